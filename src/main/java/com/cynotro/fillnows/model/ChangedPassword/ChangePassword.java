/*
 * Receives a password-change reply through Gson: a nullable Boolean success flag, a public
 * message, and data and error lists typed as List<Object>, which a default Gson fills with plain
 * JSON values such as strings, Doubles and maps.
 */
package com.cynotro.fillnows.model.ChangedPassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChangePassword {
    @Expose
    @SerializedName("data")
    private List<Object> data = null;
    @Expose
    @SerializedName("succ")
    private Boolean succ;
    @Expose
    @SerializedName("_err_codes")
    private List<Object> errCodes = null;
    @Expose
    @SerializedName("public_msg")
    private String publicMsg;

    public List<Object> getData() {
        return data;
    }

    public List<Object> getErrCodes() {
        return errCodes;
    }

    public String getPublicMsg() {
        return publicMsg;
    }

    public Boolean getSucc() {
        return succ;
    }

    public void setData(List<Object> data) {
        this.data = data;
    }

    public void setErrCodes(List<Object> errCodes) {
        this.errCodes = errCodes;
    }

    public void setPublicMsg(String publicMsg) {
        this.publicMsg = publicMsg;
    }

    public void setSucc(Boolean succ) {
        this.succ = succ;
    }

}
