/*
 * Holds the reply to a sign-in request as Gson parses it: a success flag, a public message, error
 * codes, a nested data object and several account-state flags. Each field takes the JSON key in
 * its @SerializedName, and a missing key leaves an object field null.
 */
package com.cynotro.fillnows.model.SignIn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SignIn {

    @SerializedName("data")
    @Expose
    private Data data;
    /**
     * A Boolean rather than a boolean, so it is null when the reply has no succ key, and unboxing
     * it in a condition would then throw a NullPointerException.
     */
    @SerializedName("succ")
    @Expose
    private Boolean succ;
    @SerializedName("public_msg")
    @Expose
    private String publicMsg;
    /**
     * Declared as List<Object>, so Gson fills it with general JSON types: strings, Doubles for
     * numbers and maps for objects.
     */
    @SerializedName("_err_codes")
    @Expose
    private List<Object> errCodes = null;
    /**
     * This flag and the next two are strings rather than booleans, so their values have to be
     * compared as text.
     */
    @SerializedName("email_verified")
    @Expose
    private String email_verified;
    @SerializedName("mobile_verified")
    @Expose
    private String mobile_verified;
    @SerializedName("location_filled")
    @Expose
    private String location_filled;
    @SerializedName("gst_filled")
    @Expose
    private String gst_filled;
    /**
     * A primitive boolean, unlike succ, so it reads false when the key is absent, and its getter
     * follows the is-prefix form as isComplete_profile.
     */
    @SerializedName("complete_profile")
    @Expose
    private boolean complete_profile;
    @SerializedName("type")
    @Expose
    private String type;

    public Data getData() {
        return data;
    }

    public String getEmail_verified() {
        return email_verified;
    }

    public List<Object> getErrCodes() {
        return errCodes;
    }

    public String getGst_filled() {
        return gst_filled;
    }

    public String getLocation_filled() {
        return location_filled;
    }

    public String getMobile_verified() {
        return mobile_verified;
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

    public boolean isComplete_profile() {
        return complete_profile;
    }

    public void setComplete_profile(boolean complete_profile) {
        this.complete_profile = complete_profile;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setEmail_verified(String email_verified) {
        this.email_verified = email_verified;
    }

    public void setErrCodes(List<Object> errCodes) {
        this.errCodes = errCodes;
    }

    public void setGst_filled(String gst_filled) {
        this.gst_filled = gst_filled;
    }

    public void setLocation_filled(String location_filled) {
        this.location_filled = location_filled;
    }

    public void setMobile_verified(String mobile_verified) {
        this.mobile_verified = mobile_verified;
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
