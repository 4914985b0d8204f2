/*
 * Holds a response with "type", "succ", "public_msg" and "_err_codes", and implements Serializable
 * so the whole object, including its ArrayList, can travel through Java serialization, for example
 * in an Android Bundle. No field carries @Expose, so a Gson instance built to exclude unexposed
 * fields would leave every field null.
 */
package com.cynotro.fillnows.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ChangePasswordbean implements Serializable {

    @SerializedName("type")
    private String type;
    @SerializedName("succ")
    private Boolean succ;
    @SerializedName("public_msg")
    private String publicMsg;
    /**
     * Null unless the JSON holds "_err_codes", and each element must be read as a String.
     */
    @SerializedName("_err_codes")
    private ArrayList<String> errCodes = null;

    public ArrayList<String> getErrCodes() {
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

    public void setErrCodes(ArrayList<String> errCodes) {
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
