/*
 * Holds the sub-lubricant response envelope: Gson fills succ, public_msg, type and _err_codes and
 * parses each element of "data" into a Datum. The getters return the stored references, so callers
 * read the Datum list directly, and nothing is checked or copied.
 */
package com.cynotro.fillnows.model.subLubricant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubLubricantResponse {

    @Expose
    @SerializedName("public_msg")
    private String publicMsg;
    @Expose
    @SerializedName("succ")
    private Boolean succ;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("_err_codes")
    private ArrayList<String> errCodes = null;
    /**
     * This list is null, not empty, when the response has no "data" key, so check it for null
     * before iterating.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<Datum> data = null;

    public ArrayList<Datum> getData() {
        return data;
    }

    public ArrayList<String> getErrCodes() {
        return errCodes;
    }

    public String getPublicMsg() {
        return publicMsg;
    }

    /**
     * Returns null when "succ" is absent, and unboxing that null throws NullPointerException.
     */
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
