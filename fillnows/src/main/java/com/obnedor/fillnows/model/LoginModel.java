/*
 * Holds a login reply made of status and response_message flags, a response code and a token. The
 * constructor sets them together, and the setters change them one at a time.
 */
package com.obnedor.fillnows.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginModel {

    public LoginModel(boolean status, boolean responseMsg, String responseCode, String token) {
        this.status = status;
        this.responseMsg = responseMsg;
        this.responseCode = responseCode;
        this.token = token;
    }

    @SerializedName("status")
    @Expose
    private boolean status;
    /**
     * A primitive boolean, so it can never be null, and a key missing from the reply reads the
     * same as an explicit false.
     */
    @SerializedName("response_message")
    @Expose
    private boolean responseMsg;
    @SerializedName("response_code")
    @Expose
    private String responseCode;
    /**
     * Kept as plain text exactly as received, with nothing here checking or trimming it.
     */
    @SerializedName("token")
    @Expose
    private String token;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isResponseMsg() {
        return responseMsg;
    }

    public void setResponseMsg(boolean responseMsg) {
        this.responseMsg = responseMsg;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
