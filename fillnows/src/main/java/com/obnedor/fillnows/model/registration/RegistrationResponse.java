/*
 * Carries one parsed registration response: a success flag, a public message, string error codes,
 * an untyped data list and an integer service value. Gson fills each from its @SerializedName key.
 */
package com.obnedor.fillnows.model.registration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RegistrationResponse {

    @SerializedName("data")
    @Expose
    private List<Object> data = null;
    @SerializedName("_err_codes")
    @Expose
    private ArrayList<String> errrCodes = null;
    @SerializedName("public_msg")
    @Expose
    private String publicMsg;
    @SerializedName("service")
    private int Service;
    /**
     * Boxed, so it is null when the key is absent.
     */
    @SerializedName("succ")
    @Expose
    private Boolean succ;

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
