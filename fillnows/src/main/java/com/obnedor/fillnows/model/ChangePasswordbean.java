/*
 * Carries the server's reply to a password change: a success flag, a type, a public message and
 * string error codes, read by Gson from the keys given in @SerializedName.
 */
package com.obnedor.fillnows.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implements Serializable, so the whole reply, including its ArrayList of codes, can pass through
 * Java serialization, for example as an Intent extra.
 */
public class ChangePasswordbean implements Serializable {

    @SerializedName("_err_codes")
    private ArrayList<String> errCodes = null;
    @SerializedName("succ")
    private Boolean succ;
    @SerializedName("type")
    private String type;
    @SerializedName("public_msg")
    private String publicMsg;

    public ArrayList<String> getErrCodes() {
        return errCodes;
    }

    public void setErrCodes(ArrayList<String> errCodes) {
        this.errCodes = errCodes;
    }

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

}
