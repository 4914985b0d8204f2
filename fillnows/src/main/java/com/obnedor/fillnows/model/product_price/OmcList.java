/*
 * Wraps a list reply made of a success flag, a type, a public message, a list of error codes of
 * unspecified shape, and the Omc entries under data, each bound to its JSON key by annotation.
 */
package com.obnedor.fillnows.model.product_price;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OmcList {

    /**
     * The elements are typed Object, so they hold whatever generic values the JSON carries, and
     * callers must check the type before casting.
     */
    @SerializedName("_err_codes")
    @Expose
    private List<Object> errCodes = null;
    @SerializedName("data")
    @Expose
    private List<Omc> data = null;
    @SerializedName("public_msg")
    @Expose
    private String publicMsg;
    /**
     * It is boxed, so a reply without succ leaves it null, and unboxing it then throws.
     */
    @SerializedName("succ")
    @Expose
    private Boolean succ;
    @SerializedName("type")
    @Expose
    private String type;

    public List<Omc> getData() {
        return data;
    }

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

    public void setData(List<Omc> data) {
        this.data = data;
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
