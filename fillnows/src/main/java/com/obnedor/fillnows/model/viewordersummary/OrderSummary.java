/*
 * Top-level order-summary response holding an error code, a message and a list of ViewOrder
 * entries under data.
 */
package com.obnedor.fillnows.model.viewordersummary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderSummary {

    @Expose
    @SerializedName("error_code")
    private Integer errorCode;
    @Expose
    @SerializedName("msg")
    private String msg;
    /**
     * Stays null when data is absent, while an empty JSON array gives an empty list. Callers must
     * test for both before reading the first entry.
     */
    @Expose
    @SerializedName("data")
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
