/*
 * Models a JSON reply with a success flag, a type, a public message and error codes. It adds a
 * minimum quantity string and a data list whose entries reuse the Location.Datum type. Gson fills
 * each field from its @SerializedName key, and the accessors pass the values through unchanged.
 */
package com.obnedor.fillnows.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CommonModel {
    @SerializedName("_err_codes")
    @Expose
    private ArrayList<Object> errCodes = null;
    @SerializedName("succ")
    @Expose
    private Boolean succ;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("data")
    @Expose
    private ArrayList<Location.Datum> data = null;

    @SerializedName("public_msg")
    @Expose
    private String publicMsg;

    @SerializedName("min_qty")
    @Expose
    private String minQty;

    public ArrayList<Location.Datum> getData() {
        return data;
    }

    public ArrayList<Object> getErrCodes() {
        return errCodes;
    }

    public String getMinQty() {
        return minQty;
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

    public void setData(ArrayList<Location.Datum> data) {
        this.data = data;
    }

    public void setErrCodes(ArrayList<Object> errCodes) {
        this.errCodes = errCodes;
    }

    public void setMinQty(String minQty) {
        this.minQty = minQty;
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
