/*
 * Models a reply holding a list of Datum entries, a numeric error code and a message, each mapped
 * to its JSON key by annotation.
 */
package com.obnedor.fillnows.model.orderhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrderHistoryResponse {

    /**
     * This field is public even though it has accessors, so callers can bypass setData. It is null
     * when the reply has no data key.
     */
    @SerializedName("data")
    @Expose
    public ArrayList<Datum> data;
    /**
     * It is an Integer, not an int, so a missing key reads as null.
     */
    @SerializedName("error_code")
    @Expose
    private Integer errorCode;
    @SerializedName("msg")
    @Expose
    private String msg;

    public ArrayList<Datum> getData() {
        return data;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setData(ArrayList<Datum> data) {
        this.data = data;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
