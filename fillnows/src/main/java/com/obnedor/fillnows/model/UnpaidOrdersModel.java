/*
 * Maps a server reply listing unpaid orders into objects through Gson. The top-level status fields
 * sit beside a list read from the JSON key "data". Each entry in that list becomes an UnpaidData
 * record holding an order's date, amount, fuel, location, quantity and identifiers. Callers check
 * succ and the message, then walk the list through its getter.
 */
package com.obnedor.fillnows.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UnpaidOrdersModel {

    /**
     * Named for its element type but filled from "data", because the key string decides the
     * mapping, not the field name. Left null when the reply has no such key.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<UnpaidData> unpaidDataArrayList = null;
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
     * Hands back the stored list itself, so edits by the caller change this model.
     */
    public ArrayList<UnpaidData> getUnpaidDataArrayList() {
        return unpaidDataArrayList;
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

    public void setUnpaidDataArrayList(ArrayList<UnpaidData> unpaidDataArrayList) {
        this.unpaidDataArrayList = unpaidDataArrayList;
    }

    /**
     * Non-static inner class, so each instance keeps a reference to an enclosing
     * UnpaidOrdersModel. Creating one in code therefore needs an outer instance.
     */
    public class UnpaidData {

        @SerializedName("delivery_date")
        @Expose
        private String delivery_date;
        /**
         * Primitive float, so it reads as 0 when the key is absent. It keeps about seven
         * significant digits, so 1234567.89 is stored as 1234567.875.
         */
        @SerializedName("final_payable")
        @Expose
        private float final_payable;

        @SerializedName("fuelName")
        @Expose
        private String fuelName;

        @SerializedName("lead_number")
        @Expose
        private String lead_number;

        @SerializedName("location")
        @Expose
        private String location;

        /**
         * Kept as text, not a number, so callers that need arithmetic must parse it and handle a
         * non-numeric value.
         */
        @SerializedName("total_qty")
        @Expose
        private String total_qty;

        @SerializedName("transaction_id")
        @Expose
        private String transaction_id;

        public String getDelivery_date() {
            return delivery_date;
        }

        public float getFinal_payable() {
            return final_payable;
        }

        public String getFuelName() {
            return fuelName;
        }

        public String getLead_number() {
            return lead_number;
        }

        public String getLocation() {
            return location;
        }

        public String getTotal_qty() {
            return total_qty;
        }

        public String getTransaction_id() {
            return transaction_id;
        }

        public void setDelivery_date(String delivery_date) {
            this.delivery_date = delivery_date;
        }

        public void setFinal_payable(float final_payable) {
            this.final_payable = final_payable;
        }

        public void setFuelName(String fuelName) {
            this.fuelName = fuelName;
        }

        public void setLead_number(String lead_number) {
            this.lead_number = lead_number;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setTotal_qty(String total_qty) {
            this.total_qty = total_qty;
        }

        public void setTransaction_id(String transaction_id) {
            this.transaction_id = transaction_id;
        }

    }
}
