/*
 * Gson model for a server reply that holds a success flag, a public message, a type string, a list
 * of error codes and a list of records, each record carrying customer, duty manager, transaction
 * and vehicle fields. Gson fills the fields by their @SerializedName keys; the class itself only
 * exposes getters and setters and has no logic. Both lists start as null and stay null when the
 * reply omits their key.
 */
package com.obnedor.fillnows.fragment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckRating {

    /**
     * Because the element type is Object, Gson builds each error code as a generic value: a JSON
     * number becomes a Double, a string a String, an object a map.
     */
    @SerializedName("_err_codes")
    @Expose
    private List<Object> errCodes = null;
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;
    @SerializedName("public_msg")
    @Expose
    private String publicMsg;
    /**
     * Boxed Boolean, so it is null when "succ" is missing, and unboxing it in a condition would
     * then throw NullPointerException.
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
     * One entry of the "data" array; every field is held as a String, so ids are compared and
     * shown as text.
     */
    public class Datum {

        @SerializedName("cust_id")
        @Expose
        private String custId;
        @SerializedName("duty_manager_id")
        @Expose
        private String duty_manager_id;
        @SerializedName("transaction_id")
        @Expose
        private String transactionId;
        @SerializedName("vehicle_name")
        @Expose
        private String vehicleName;
        @SerializedName("vehicle_id")
        @Expose
        private String vehicle_id;

        public String getCustId() {
            return custId;
        }

        public String getDuty_manager_id() {
            return duty_manager_id;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public String getVehicleName() {
            return vehicleName;
        }

        public String getVehicle_id() {
            return vehicle_id;
        }

        public void setCustId(String custId) {
            this.custId = custId;
        }

        public void setDuty_manager_id(String duty_manager_id) {
            this.duty_manager_id = duty_manager_id;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public void setVehicleName(String vehicleName) {
            this.vehicleName = vehicleName;
        }

        public void setVehicle_id(String vehicle_id) { this.vehicle_id = vehicle_id; }
    }

}
