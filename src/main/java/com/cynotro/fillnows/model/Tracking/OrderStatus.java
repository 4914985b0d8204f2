/*
 * Holds the reply to an order-status request as Gson parses it: a list of Status entries from this
 * package, a success flag, a public message, error codes and a type string.
 */
package com.cynotro.fillnows.model.Tracking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderStatus {
    /**
     * Null when the reply has no status key, so callers must check it before looping, and entries
     * keep the order of the JSON array.
     */
    @SerializedName("status")
    @Expose
    private List<Status> status = null;
    @SerializedName("succ")
    @Expose
    private Boolean succ;
    @SerializedName("public_msg")
    @Expose
    private String publicMsg;
    /**
     * Typed List<Object>, so Gson fills it with general JSON values rather than any specific error
     * type.
     */
    @SerializedName("_err_codes")
    @Expose
    private List<Object> errCodes = null;
    @SerializedName("type")
    @Expose
    private String type;

    public List<Object> getErrCodes() {
        return errCodes;
    }

    public String getPublicMsg() {
        return publicMsg;
    }

    public List<Status> getStatus() {
        return status;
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

    public void setStatus(List<Status> status) {
        this.status = status;
    }

    public void setSucc(Boolean succ) {
        this.succ = succ;
    }

    public void setType(String type) {
        this.type = type;
    }
}
