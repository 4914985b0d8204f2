/*
 * Holds the parsed list of available slots. "data" is read into SlotAvailableData entries, next to
 * the succ, public_msg, type and _err_codes values. Both lists stay null when their keys are
 * missing, so callers check them before iterating.
 */
package com.obnedor.fillnows.model.SlotAvailable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SlotAvailable {
    /**
     * Declared as ArrayList rather than List, so any caller of setData must pass an ArrayList.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<SlotAvailableData> data = null;

    @SerializedName("public_msg")
    @Expose
    private String publicMsg;

    @SerializedName("succ")
    @Expose
    private Boolean succ;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("_err_codes")
    @Expose
    private ArrayList<Object> errCodes = null;


    public ArrayList<SlotAvailableData> getData() {
        return data;
    }

    public ArrayList<Object> getErrCodes() {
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

    public void setData(ArrayList<SlotAvailableData> data) {
        this.data = data;
    }

    public void setErrCodes(ArrayList<Object> errCodes) {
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
