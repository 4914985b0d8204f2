/*
 * Wraps a location-list response: a success flag, a public message, a type, error codes and the
 * list of Site records read from the location key.
 */
package com.obnedor.fillnows.model.viewLocation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequiredLocation {
    @Expose
    @SerializedName("_err_codes")
    private List<Object> errCodes = null;
    @Expose
    @SerializedName("public_msg")
    private String publicMsg;
    /**
     * Read from the location key but exposed through getSite and setLocation. It stays null when
     * the key is absent, so callers must check before iterating.
     */
    @Expose
    @SerializedName("location")
    private List<Site> site = null;
    /**
     * A boxed Boolean that stays null when succ is missing, and unboxing it into a boolean then
     * throws NullPointerException.
     */
    @Expose
    @SerializedName("succ")
    private Boolean succ;
    @Expose
    @SerializedName("type")
    private String type;

    public List<Object> getErrCodes() {
        return errCodes;
    }

    public String getPublicMsg() {
        return publicMsg;
    }

    public List<Site> getSite() {
        return site;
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

    public void setLocation(List<Site> site) {
        this.site = site;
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
