/*
 * Carries one parsed location-availability response: a success flag, a public message, type text,
 * untyped error codes and a list of Locations entries. Gson fills each from its @SerializedName
 * key.
 */
package com.obnedor.fillnows.model.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocationAvailability {

    @SerializedName("_err_codes")
    @Expose
    private List<Object> errCodes = null;
    /**
     * Null, not empty, when the response lacks "location", and the getter returns this same list.
     */
    @SerializedName("location")
    @Expose
    private List<Locations> location = null;
    @SerializedName("public_msg")
    @Expose
    private String publicMsg;
    /**
     * Boxed, so a missing "succ" stays null, and unboxing it throws NullPointerException.
     */
    @SerializedName("succ")
    @Expose
    private Boolean succ;
    @SerializedName("type")
    @Expose
    private String type;

    public List<Object> getErrCodes() {
        return errCodes;
    }

    public List<Locations> getLocation() {
        return location;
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

    public void setLocation(List<Locations> location) {
        this.location = location;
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
