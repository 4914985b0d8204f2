/*
 * Holds a login reply: a status flag, a response message flag, a response code and a token.
 */
package com.cynotro.fillnows.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginModel {

    @SerializedName("status")
    @Expose
    private boolean status;
    /**
     * "response_message" is read into a primitive boolean. A JSON string there does not become
     * text, and a missing key leaves false rather than null.
     */
    @SerializedName("response_message")
    @Expose
    private boolean responseMsg;
    @SerializedName("response_code")
    @Expose
    private String responseCode;
    @SerializedName("token")
    @Expose
    private String token;

    /**
     * Stores all four values as given, without checking them.
     */
    public LoginModel(boolean status, boolean responseMsg, String responseCode, String token) {
        this.status = status;
        this.responseMsg = responseMsg;
        this.responseCode = responseCode;
        this.token = token;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getToken() {
        return token;
    }

    public boolean isResponseMsg() {
        return responseMsg;
    }

    public boolean isStatus() {
        return status;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMsg(boolean responseMsg) {
        this.responseMsg = responseMsg;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
