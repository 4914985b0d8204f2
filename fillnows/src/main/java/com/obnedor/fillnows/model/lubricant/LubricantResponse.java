/*
 * Wraps a lubricant list reply: alongside the status fields (succ, public_msg, type, _err_codes)
 * it carries a "data" array that Gson turns into Datum objects from this package. Fields without a
 * matching key stay null.
 */
package com.obnedor.fillnows.model.lubricant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LubricantResponse {
    @SerializedName("_err_codes")
    @Expose
    private ArrayList<String> errCodes = null;
    @SerializedName("public_msg")
    @Expose
    private String publicMsg;
    @SerializedName("succ")
    @Expose
    private Boolean succ;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * This is null, not an empty list, when the reply has no "data" key, while an empty JSON array
     * gives an empty list, so code that iterates must tell the two apart.
     */
    @SerializedName("data")
    @Expose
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
