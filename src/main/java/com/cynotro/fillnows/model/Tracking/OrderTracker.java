/*
 * Holds the reply to an order-tracking request: a success flag, a message, error codes, a type
 * string and the list of Order entries that Gson builds from the order array.
 */
package com.cynotro.fillnows.model.Tracking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderTracker {

    @SerializedName("succ")
    @Expose
    private Boolean succ;
    @SerializedName("public_msg")
    @Expose
    private String publicMsg;
    @SerializedName("_err_codes")
    @Expose
    private List<Object> errCodes = null;
    /**
     * Null when the reply lacks the order key and empty when the array is empty, so callers should
     * handle both cases before reading any Order.
     */
    @SerializedName("order")
    @Expose
    private List<Order> order = null;
    @SerializedName("type")
    @Expose
    private String type;

    public List<Object> getErrCodes() {
        return errCodes;
    }

    public List<Order> getOrder() {
        return order;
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

    public void setOrder(List<Order> order) {
        this.order = order;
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
