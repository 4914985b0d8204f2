/*
 * Gson target for a list reply: a success flag, error codes, a message, a type and the data array,
 * whose objects become Datum entries.
 */
package com.obnedor.fillnows.model.subLubricant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubLubricantResponse {

    /**
     * Boxed, so it is null when succ is missing; check for null before unboxing.
     */
    @SerializedName("succ")
    @Expose
    private Boolean succ;
    /**
     * Both lists start null and stay null if their key is absent, so guard before iterating or
     * calling size().
     */
    @SerializedName("_err_codes")
    @Expose
    private ArrayList<String> errCodes = null;
    /**
     * The setter stores the caller's list itself, not a copy, so later edits to that list show
     * through getData().
     */
    @SerializedName("data")
    @Expose
    private ArrayList<Datum> data = null;
    @SerializedName("public_msg")
    @Expose
    private String publicMsg;
    @SerializedName("type")
    @Expose
    private String type;

    public ArrayList<Datum> getData() {
        return data;
    }

    public ArrayList<String> getErrCodes() {
        return errCodes;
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

    public void setErrCodes(ArrayList<String> errCodes) {
        this.errCodes = errCodes;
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
