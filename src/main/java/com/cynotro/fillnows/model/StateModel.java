/*
 * Holds one parsed server reply: a status envelope of success flag, public message, type and error
 * codes, plus a "data" list of id and name pairs. Gson matches each field to the JSON key in its
 * @SerializedName, so renaming a Java field is harmless, but editing a key string stops that value
 * from being read.
 */
package com.cynotro.fillnows.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StateModel {

    @SerializedName("_err_codes")
    @Expose
    private List<Object> errCodes = null;
    @SerializedName("public_msg")
    @Expose
    private String publicMsg;
    @SerializedName("succ")
    @Expose
    private Boolean succ;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }

    public List<Object> getErrCodes() {
        return errCodes;
    }

    public String getPublicMsg() {
        return publicMsg;
    }

    /**
     * Boxed, so it is null when the reply has no "succ" key, and unboxing it directly, as in if
     * (getSucc()), would then throw.
     */
    public Boolean getSucc() {
        return succ;
    }

    public String getType() {
        return type;
    }

    public void setData(List<Datum> data) {
        this.data = data;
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
    /**
     * Static, so Gson and other code can create it without an outer StateModel instance.
     */
    public static class Datum{

        @SerializedName("bm_id")
        @Expose
        private int bmId;
        @SerializedName("bm_name")
        @Expose
        private String bmName;

        public Datum( int id, String name) {
            this.bmId = id;
            this.bmName = name;
        }

        public int getBmId() {
            return bmId;
        }

        public String getBmName() {
            return bmName;
        }

        public void setBmId(int bmId) {
            this.bmId = bmId;
        }

        public void setBmName(String bmName) {
            this.bmName = bmName;
        }

        /**
         * Returns only the name, so printing a Datum or showing it through toString gives bm_name
         * and never the id.
         */
        @NonNull
        @Override
        public String toString() {
            return  bmName;
        }
    }// End Datum Class
    }
