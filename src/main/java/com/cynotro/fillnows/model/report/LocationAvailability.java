/*
 * Holds a response listing location entries decoded by Gson, with the same message, success flag,
 * type and error-code fields as the other responses. Each entry is built from the Locations class,
 * and a missing key leaves its field null.
 */
package com.cynotro.fillnows.model.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocationAvailability {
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
     * Elements arrive as whatever JSON types the response holds, because the list type is Object.
     */
    @SerializedName("_err_codes")
    @Expose
    private List<Object> errCodes = null;
    /**
     * Exposed as the List interface, unlike the ArrayList fields in the ratings models. A null
     * list means the key was absent, while an empty one means no entries.
     */
    @SerializedName("location")
    @Expose
    private List<Locations> location = null;

    public List<Object> getErrCodes() {
        return errCodes;
    }

    /**
     * Returns the internal list itself, so changes made by a caller show in this object.
     */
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
