/*
 * Holds the reply to a slot-availability request: a success flag, a message, error codes, a type
 * string and a list of SlotAvailableData entries that Gson builds from the data array.
 */
package com.cynotro.fillnows.model.SlotAvailable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SlotAvailable {


    /**
     * Stays null when the reply has no data key, so a caller that loops over getData() must check
     * for null first, and an empty JSON array gives an empty list.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<SlotAvailableData> data = null;
    @SerializedName("succ")
    @Expose
    private Boolean succ;
    @SerializedName("public_msg")
    @Expose
    private String publicMsg;
    @SerializedName("_err_codes")
    @Expose
    private ArrayList<Object> errCodes = null;
    @SerializedName("type")
    @Expose
    private String type;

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
