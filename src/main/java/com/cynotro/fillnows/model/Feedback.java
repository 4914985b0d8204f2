/*
 * Gson reads a response envelope with "succ", "_err_codes", "public_msg" and "type" into this
 * class. There is no data field, so Gson skips any "data" key in the response.
 */
package com.cynotro.fillnows.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Feedback {

    /**
     * Null when the key is missing, so compare it with Boolean.TRUE.equals(...) rather than
     * unboxing it.
     */
    @SerializedName("succ")
    @Expose
    private Boolean succ;
    /**
     * Untyped elements, so a numeric code such as 2 arrives as the Double 2.0.
     */
    @SerializedName("_err_codes")
    @Expose
    private List<Object> errCodes = null;
    @SerializedName("public_msg")
    @Expose
    private String publicMsg;
    @SerializedName("type")
    @Expose
    private String type;

    public List<Object> getErrCodes() {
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

    public void setErrCodes(List<Object> errCodes) {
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
