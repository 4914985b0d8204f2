/*
 * Maps a location reply through Gson into five fields: a success flag, error codes, a public
 * message, a type string, and the list of Site entries read from the "location" key. The getters
 * return the stored references, so callers share the same lists.
 */
package com.cynotro.fillnows.model.viewLocation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequiredLocation {
    /**
     * This is a Boolean wrapper, so it is null when the key is absent. Unboxing it in a condition
     * would then throw NullPointerException.
     */
    @SerializedName("succ")
    @Expose
    private Boolean succ;
    @SerializedName("_err_codes")
    @Expose
    private List<Object> errCodes = null;
    @SerializedName("public_msg")
    @Expose
    private String publicMsg;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * The JSON key "location" fills the field site. The setter is named setLocation and the getter
     * getSite, but both work on this one list.
     */
    @SerializedName("location")
    @Expose
    private List<Site> site = null;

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
