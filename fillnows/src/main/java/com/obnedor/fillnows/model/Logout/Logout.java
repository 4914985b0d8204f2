/*
 * Maps a response envelope with error codes, an empty Data payload, a public message, a Boolean
 * success flag and a type string. Data has no fields, so whatever arrives under data is dropped
 * and only the envelope fields carry information.
 */
package com.obnedor.fillnows.model.Logout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Logout {

    /**
     * As in ForgotResponse, Gson reads the elements untyped, so numbers arrive as Double.
     */
    @SerializedName("_err_codes")
    @Expose
    private List<Object> errCodes = null;
    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("public_msg")
    @Expose
    private String publicMsg;
    @SerializedName("succ")
    @Expose
    private Boolean succ;
    @SerializedName("type")
    @Expose
    private String type;

    public List<Object> getErrCodes() {
        return errCodes;
    }

    public Data getData() {
        return data;
    }

    public String getPublicMsg() {
        return publicMsg;
    }

    /**
     * Returns a boxed Boolean that is null when succ is absent, so unboxing it directly in a
     * condition would throw NullPointerException.
     */
    public Boolean getSucc() {
        return succ;
    }

    public String getType() {
        return type;
    }

    public void setErrCodes(List<Object> errCodes) {
        this.errCodes = errCodes;
    }

    public void setData(Data data) {
        this.data = data;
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
