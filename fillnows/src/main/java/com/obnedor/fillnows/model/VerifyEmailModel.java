/*
 * Gson target for a status reply with a loosely typed "data" list beside the usual succ,
 * public_msg, type and error-code fields.
 */
package com.obnedor.fillnows.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VerifyEmailModel {

    @SerializedName("_err_codes")
    @Expose
    private List<Object> errCodes = null;
    @SerializedName("public_msg")
    @Expose
    private String publicMsg;
    @SerializedName("succ")
    @Expose
    private Boolean succ;
    /**
     * Declared as List<Object>, so Gson fills it with generic values: JSON objects become maps,
     * numbers become Double and strings stay String. Callers must cast each element.
     */
    @SerializedName("data")
    @Expose
    private List<Object> Data = null;
    @SerializedName("type")
    @Expose
    private String type;

    public List<Object> getData() {
        return Data;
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

    /**
     * The field's capital D differs from the parameter name, so the plain assignment already
     * targets the field.
     */
    public void setData(List<Object> data) {
        Data = data;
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
