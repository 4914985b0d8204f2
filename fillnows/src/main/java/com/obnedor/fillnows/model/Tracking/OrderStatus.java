/*
 * Holds the reply to an order status query: succ, public_msg, type and _err_codes, plus a "status"
 * list of Status entries. Both lists stay null when their keys are absent, and so does the Boolean
 * succ.
 */
package com.obnedor.fillnows.model.Tracking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderStatus {

    @Expose
    @SerializedName("public_msg")
    private String public_msg;


    /**
     * Check for null before unboxing. A condition on getSucc() throws NullPointerException when
     * "succ" was missing.
     */
    @Expose
    @SerializedName("succ")
    private Boolean succ;


    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("_err_codes")
    private List<Object> errCodes = null;

    @Expose
    @SerializedName("status")
    private List<Status> status = null;


    public List<Object> getErrCodes() {
        return errCodes;
    }

    public String getPublicMsg() {
        return public_msg;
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

    public void setPublicMsg(String public_msg) {
        this.public_msg = public_msg;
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
