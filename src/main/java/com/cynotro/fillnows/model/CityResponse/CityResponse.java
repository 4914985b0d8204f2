/*
 * Carries a city lookup response with content, response code and message, all as strings. The JSON
 * keys are capitalized, as the annotations show.
 */
package com.cynotro.fillnows.model.CityResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CityResponse {

    /**
     * The key is "Content" with a capital C, while the Java field is lower-case, so the annotation
     * does the mapping.
     */
    @SerializedName("Content")
    @Expose
    private String content;
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;

    public String getContent() {
        return content;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setContent(String Content) {
        this.content = Content;
    }

    public void setResponseCode(String ResponseCode) {
        this.responseCode = ResponseCode;
    }

    public void setResponseMessage(String ResponseMessage) {
        this.responseMessage = ResponseMessage;
    }
}
