/*
 * A Gson response shape with a success flag, a type, a public message and a list of error code
 * strings, mapped from the JSON keys succ, type, public_msg and _err_codes.
 */
package com.obnedor.fillnows.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReferralModel {

    @SerializedName("succ")
    @Expose
    private Boolean succ;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("public_msg")
    @Expose
    private String publicMsg;
    /**
     * Package-private, unlike the other fields; it is null unless set or deserialized.
     */
    @SerializedName("_err_codes")
    @Expose
    ArrayList<String> errCodes = null;

    /**
     * Sets all four fields at once from the given values.
     */
    public ReferralModel(Boolean succ, String type, String publicMsg, ArrayList<String> errCodes) {
        super();
        this.succ = succ;
        this.type = type;
        this.publicMsg = publicMsg;
        this.errCodes = errCodes;
    }

    public Boolean getSucc() {
        return succ;
    }

    public void setSucc(Boolean succ) {
        this.succ = succ;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPublicMsg() {
        return publicMsg;
    }

    public void setPublicMsg(String publicMsg) {
        this.publicMsg = publicMsg;
    }

    public ArrayList<String> getErrCodes() {
        return errCodes;
    }

    public void setErrCodes(ArrayList<String> errCodes) {
        this.errCodes = errCodes;
    }

}
