/*
 * A Gson response shape carrying succ, type, public_msg and _err_codes as a success flag, a type,
 * a public message and an error list. It has plain getters and setters and no other logic.
 */
package com.obnedor.fillnows.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SaveTestimonialModel {

    /**
     * A boxed Boolean that is null when the key is missing, so unboxing it without a check can
     * throw.
     */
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
     * Declared as Object elements, so Gson stores numbers as Double, strings as String and nested
     * objects as maps.
     */
    @SerializedName("_err_codes")
    @Expose
    private List<Object> errCodes = null;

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

    public List<Object> getErrCodes() {
        return errCodes;
    }

    public void setErrCodes(List<Object> errCodes) {
        this.errCodes = errCodes;
    }

}
