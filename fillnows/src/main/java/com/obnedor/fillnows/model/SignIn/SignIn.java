/*
 * Holds the parsed reply to a sign-in request: a success flag, a public message, a list of error
 * codes, the nested "data" object and several profile status values. Gson fills fields by their
 * @SerializedName keys. Any key absent from the JSON leaves its field at the Java default.
 */
package com.obnedor.fillnows.model.SignIn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SignIn {

    /**
     * Primitive boolean, so a missing "complete_profile" key reads as false and cannot be told
     * apart from an explicit false.
     */
    @SerializedName("complete_profile")
    @Expose
    private boolean complete_profile;

    @SerializedName("data")
    @Expose
    private Data data;

    /**
     * This and the other verified and filled values are Strings, not booleans, so callers compare
     * their text instead of testing true or false.
     */
    @SerializedName("email_verified")
    @Expose
    private String email_verified;


    @SerializedName("gst_filled")
    @Expose
    private String gst_filled;


    @SerializedName("location_filled")
    @Expose
    private String location_filled;


    @SerializedName("mobile_verified")
    @Expose
    private String mobile_verified;


    @SerializedName("public_msg")
    @Expose
    private String publicMsg;


    /**
     * Boolean wrapper that is null when "succ" is absent. Unboxing it directly in a condition then
     * throws NullPointerException, so check for null first.
     */
    @SerializedName("succ")
    @Expose
    private Boolean succ;


    @SerializedName("type")
    @Expose
    private String type;

    /**
     * Elements are typed Object, so Gson keeps whatever the JSON holds, for example a Double for a
     * JSON number and a String for a JSON string. The list stays null when the key is missing.
     */
    @SerializedName("_err_codes")
    @Expose
    private List<Object> errCodes = null;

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
