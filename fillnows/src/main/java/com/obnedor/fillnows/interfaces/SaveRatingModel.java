/*
 * Holds a generic server reply parsed by Gson: a success flag, error codes, a type string and a
 * display message, each read from the JSON key in its SerializedName annotation.
 */
package com.obnedor.fillnows.interfaces;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SaveRatingModel {
    /**
     * Boxed, so a reply without succ leaves null, and unboxing that into a boolean throws.
     */
    @SerializedName("succ")
    @Expose
    private Boolean succ;
    @SerializedName("_err_codes")
    @Expose
    private List<Object> errCodes = null;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("public_msg")
    @Expose
    private String publicMsg;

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
