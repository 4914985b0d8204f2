/*
 * Holds one parsed reply: a success flag, a type, a public message, untyped error codes and a
 * "data" list of Datum rows. Each row has a quantity, a location name and an insert date. Gson
 * fills all fields from the keys in @SerializedName, and keys missing from the JSON leave their
 * fields null.
 */
package com.cynotro.fillnows.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LastTranctionModerl {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("succ")
    @Expose
    private Boolean succ;
    @SerializedName("public_msg")
    @Expose
    private String publicMsg;
    /**
     * Declared as List<Object>, so Gson turns each element into its default Java form, for example
     * a String, a Double for numbers, or a map for objects.
     */
    @SerializedName("_err_codes")
    @Expose
    private List<Object> errCodes = null;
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
     * An inner class rather than a static nested one. Each instance holds a hidden reference to a
     * LastTranctionModerl, and new Datum(...) needs an enclosing instance.
     */
    public class Datum {

        @SerializedName("qty")
        @Expose
        private String qty;
        @SerializedName("location_name")
        @Expose
        private String location_name;
        @SerializedName("insert_date")
        @Expose
        private String insert_date;

        public String getInsert_date() {
            return insert_date;
        }

        public String getLocation_name() {
            return location_name;
        }

        public String getQty() {
            return qty;
        }

        /**
         * Returns the same field as getLocation_name, and setlocation_name likewise writes the
         * same field as setLocation_name.
         */
        public String getlocation_name() {
            return location_name;
        }

        public void setInsert_date(String insert_date) {
            this.insert_date = insert_date;
        }

        public void setLocation_name(String location_name) {
            this.location_name = location_name;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public void setlocation_name(String location_name) {
            this.location_name = location_name;
        }
    }

}
