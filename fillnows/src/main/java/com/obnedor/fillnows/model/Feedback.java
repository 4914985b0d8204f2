/*
 * Models a reply with no data payload. Gson reads a success flag, a type, a public message and
 * untyped error codes from the matching keys, and plain accessors expose them.
 */
package com.obnedor.fillnows.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Feedback {
    @SerializedName("_err_codes")
    @Expose
    private List<Object> errCodes = null;

    /**
     * Boxed, so a missing "succ" key leaves it null, and a check like if (getSucc()) would then
     * throw on unboxing.
     */
    @SerializedName("succ")
    @Expose
    private Boolean succ;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("public_msg")
    @Expose
    private String publicMsg;

    public List<Object> getErrCodes() {
        return errCodes;
    }

    public String getPublicMsg() {
        return publicMsg;
    }

    public Boolean getSucc() {
        return succ;
    }

    public String getType() {
        return type;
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

    public void setType(String type) {
        this.type = type;
    }
}
