/*
 * Gson reads a response envelope into this class, with "succ", "data", "_err_codes", "public_msg",
 * "min_qty" and "type". The entries under "data" reuse Location.Datum instead of a nested type of
 * their own. Every field defaults to null when its key is absent.
 */
package com.cynotro.fillnows.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cynotro.fillnows.model.Location.Datum;

import java.util.ArrayList;

public class CommonModel {
    /**
     * A null succ, which appears when the key is missing, must not be unboxed directly in a
     * condition.
     */
    @SerializedName("succ")
    @Expose
    private Boolean succ;
    /**
     * The entries are deserialized as Location.Datum, so their JSON keys follow that class's
     * mappings.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<Datum> data = null;
    @SerializedName("_err_codes")
    @Expose
    private ArrayList<Object> errCodes = null;
    @SerializedName("public_msg")
    @Expose
    private String publicMsg;
    /**
     * Kept as a String, so callers must parse it, for example with Integer.parseInt("5"), and
     * handle a null or non-numeric value.
     */
    @SerializedName("min_qty")
    @Expose
    private String minQty;
    @SerializedName("type")
    @Expose
    private String type;

    public ArrayList<Datum> getData() {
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

    public void setData(ArrayList<Datum> data) {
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
