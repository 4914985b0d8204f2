/*
 * Holds the reply to an order tracking query: the same succ, public_msg, type and _err_codes
 * values as OrderStatus, with an "order" list parsed into Order entries.
 */
package com.obnedor.fillnows.model.Tracking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderTracker {

    @Expose
    @SerializedName("public_msg")
    private String public_msg;

    @Expose
    @SerializedName("succ")
    private Boolean succ;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("_err_codes")
    private List<Object> errCodes = null;

    /**
     * Null, not empty, when the "order" key is missing, so check it before iterating. An empty
     * JSON array gives an empty list instead.
     */
    @Expose
    @SerializedName("order")
    private List<Order> order = null;


    public List<Object> getErrCodes() {
        return errCodes;
    }

    public List<Order> getOrder() {
        return order;
    }

    public String getPublicMsg() {
        return public_msg;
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

    public void setOrder(List<Order> order) {
        this.order = order;
    }

    public void setPublicMsg(String public_msg) {
        this.public_msg = public_msg;
    }

    public void setSucc(Boolean succ) {
        this.succ = succ;
    }

    public void setType(String type) {
        this.type = type;
    }
}
