/*
 * Maps a response with three string fields from the JSON keys Content, ResponseCode and
 * ResponseMessage. The capitalised keys differ from the field names, so Gson matches on the
 * @SerializedName strings. ResponseCode is kept as text rather than parsed as a number, and a
 * missing key leaves its field null.
 */
package com.obnedor.fillnows.model.CityResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CityResponse {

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

    public void setContent(String content) {
        this.content = content;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

}
