/*
 * Holds the parsed form of a JSON reply that carries a success flag, a type, a public message, a
 * list of error codes and a list of records. Each record gives a date, a location name and a
 * quantity, all as text. Gson fills the fields by the keys in @SerializedName, and the getters and
 * setters only read and write them, with no checks.
 */
package com.obnedor.fillnows.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LastTranctionModerl {

    @SerializedName("succ")
    @Expose
    private Boolean succ;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("public_msg")
    @Expose
    private String publicMsg;
    /**
     * The element type is Object, so each error code keeps whatever shape Gson gives it, such as a
     * Double for a JSON number or a String for text.
     */
    @SerializedName("_err_codes")
    @Expose
    private List<Object> errCodes = null;

    /**
     * Stays null when the reply has no "data" key, so callers must check it before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public List<Object> getErrCodes() {
        return errCodes;
    }

    public void setErrCodes(List<Object> errCodes) {
        this.errCodes = errCodes;
    }

    public String getPublicMsg() {
        return publicMsg;
    }

    public void setPublicMsg(String publicMsg) {
        this.publicMsg = publicMsg;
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

    /**
     * A non-static inner class, so each instance is tied to an enclosing LastTranctionModerl
     * object.
     */
    public class Datum {

        @SerializedName("insert_date")
        @Expose
        private String insert_date;
        @SerializedName("location_name")
        @Expose
        private String location_name;
        /**
         * The quantity is kept as text, so any arithmetic on it needs a parse first.
         */
        @SerializedName("qty")
        @Expose
        private String qty;

        public String getInsert_date() {
            return insert_date;
        }

        public void setInsert_date(String insert_date) {
            this.insert_date = insert_date;
        }


        /**
         * This pair and the Location_name pair below read and write the same location_name field.
         */
        public String getlocation_name() {
            return location_name;
        }

        public void setlocation_name(String location_name) {
            this.location_name = location_name;
        }

        public String getLocation_name() {
            return location_name;
        }

        public void setLocation_name(String location_name) {
            this.location_name = location_name;
        }

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }
    }
}
