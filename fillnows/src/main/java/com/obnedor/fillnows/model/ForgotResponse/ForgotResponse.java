/*
 * Maps a response envelope: a success flag, a public message, a list of error codes and a Data
 * payload. succ is a boxed Boolean, so callers must handle null for an absent key before unboxing.
 * errCodes holds untyped Objects, so Gson turns JSON numbers into Double and strings into String.
 */
package com.obnedor.fillnows.model.ForgotResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ForgotResponse {

    @SerializedName("data")
    @Expose
    private Data data;
    /**
     * Starts null and stays null unless the JSON carries the _err_codes key.
     */
    @SerializedName("_err_codes")
    @Expose
    private List<Object> errCodes = null;
    @SerializedName("public_msg")
    @Expose
    private String publicMsg;
    @SerializedName("succ")
    @Expose
    private Boolean succ;

    public Data getData() {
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

    public void setData(Data data) {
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
