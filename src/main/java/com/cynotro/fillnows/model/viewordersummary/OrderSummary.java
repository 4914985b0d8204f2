/*
 * Top-level reply for an order summary: an integer error code, a message, and the list of
 * ViewOrder entries under the "data" key.
 */
package com.cynotro.fillnows.model.viewordersummary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderSummary {
    /**
     * This is an Integer wrapper and is null when the key is absent. Unbox it only after a null
     * check.
     */
    @SerializedName("error_code")
    @Expose
    private Integer errorCode;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * This stays null, not an empty list, when "data" is missing. Check for null before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<ViewOrder> data = null;

    public List<ViewOrder> getData() {
        return data;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setData(List<ViewOrder> data) {
        this.data = data;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
