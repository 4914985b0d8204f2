/*
 * Holds a server reply parsed by Gson, where each @SerializedName key maps a JSON field onto a
 * property. The nested Datum entries under "data" each pair a numeric id with a display name.
 * Callers read the status fields, then the list.
 */
package com.obnedor.fillnows.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StateModel {

    @SerializedName("data")
    @Expose
    private List<Datum> data = null;
    @SerializedName("_err_codes")
    @Expose
    private List<Object> errCodes = null;
    @SerializedName("public_msg")
    @Expose
    private String publicMsg;
    /**
     * This is a boxed Boolean, so it stays null when the reply has no "succ" key. Unboxing it in a
     * condition would then throw, so check for null first.
     */
    @SerializedName("succ")
    @Expose
    private Boolean succ;
    @SerializedName("type")
    @Expose
    private String type;

    public List<Datum> getData() {
        return data;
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
     * Static, so it can be built on its own through the constructor as well as by Gson. bmId is a
     * primitive and reads as 0 when its key is missing.
     */
    public static class Datum {

        @SerializedName("bm_id")
        @Expose
        private int bmId;
        @SerializedName("bm_name")
        @Expose
        private String bmName;

        public Datum(int bmId, String bmName) {
            this.bmId = bmId;
            this.bmName = bmName;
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

        @NonNull
        @Override
        public String toString() {
            return bmName;
        }
    }
}
