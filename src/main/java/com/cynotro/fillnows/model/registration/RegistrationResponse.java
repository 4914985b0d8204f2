/*
 * Holds a registration reply decoded by Gson, made of a message, a success flag, error codes, a
 * service number and a data list. Keys come from the @SerializedName annotations, and the JSON
 * names differ from some Java names.
 */
package com.cynotro.fillnows.model.registration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RegistrationResponse {
    @SerializedName("public_msg")
    @Expose
    private String publicMsg;
    @SerializedName("succ")
    @Expose
    private Boolean succ;
    @SerializedName("_err_codes")
    @Expose
    private ArrayList<String> errrCodes = null;
    @SerializedName("service")
    private int Service;
    /**
     * The annotations bind to the field below, and the blank line between them has no effect.
     */
    @SerializedName("data")
    @Expose

    private List<Object> data = null;

    public List<Object> getData() {
        return data;
    }


    public ArrayList<String> getErrrCodes() {
        return errrCodes;
    }

    public String getPublicMsg() {
        return publicMsg;
    }

    public int getService() {
        return Service;
    }

    public Boolean getSucc() {
        return succ;
    }

    public void setData(List<Object> data) {
        this.data = data;
    }

    public void setErrrCodes(ArrayList<String> errrCodes) {
        this.errrCodes = errrCodes;
    }

    public void setPublicMsg(String publicMsg) {
        this.publicMsg = publicMsg;
    }

    public void setService(int service) {
        Service = service;
    }

    public void setSucc(Boolean succ) {
        this.succ = succ;
    }
}
