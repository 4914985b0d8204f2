/*
 * Holds a parsed reply with the usual status envelope plus a "data" array mapped to UnpaidData
 * entries, each with a transaction id, payable amount, fuel name, quantity, lead number, location
 * and delivery date. Gson fills every field from its @SerializedName key. The getters hand back
 * the stored objects themselves, so changing the returned list changes this model.
 */
package com.cynotro.fillnows.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UnpaidOrdersModel {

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
    /**
     * Declared as ArrayList rather than List, so callers get ArrayList methods directly. It is
     * null when the reply has no "data" key and an empty list when the array is empty.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<UnpaidData> unpaidDataArrayList = null;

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
     * Non-static inner class, so code outside Gson needs an UnpaidOrdersModel to create one, as in
     * model.new UnpaidData().
     */
    public class UnpaidData {
        @SerializedName("transaction_id")
        @Expose
        private String transaction_id;

        /**
         * Primitive float, so a missing or null "final_payable" reads as 0.0 rather than null, and
         * a zero amount can't be told from an absent one. Float also stores amounts approximately;
         * for example, 0.1 is not held exactly.
         */
        @SerializedName("final_payable")
        @Expose
        private float final_payable;
        @SerializedName("fuelName")
        @Expose
        private String fuelName;
        /**
         * Kept as text, so quantities must be parsed before any arithmetic.
         */
        @SerializedName("total_qty")
        @Expose
        private String total_qty;
        @SerializedName("lead_number")
        @Expose
        private String lead_number;
        @SerializedName("location")
        @Expose
        private String location;

        @SerializedName("delivery_date")
        @Expose
        private String delivery_date;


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
