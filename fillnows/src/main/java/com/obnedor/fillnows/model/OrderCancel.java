/*
 * Gson fills three read-only fields from the data, error_code and msg keys; with no setters,
 * values come only from parsing the reply.
 */
package com.obnedor.fillnows.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the OrderCancel function of synergy_api.php.
 */
public class OrderCancel {

    @SerializedName("data")
    @Expose
    private String data;
    /**
     * If the error_code key is missing, errorCode stays at 0.
     */
    @SerializedName("error_code")
    @Expose
    private int errorCode;
    @SerializedName("msg")
    @Expose
    private String msg;

    public String getData() {
        return data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }
}
