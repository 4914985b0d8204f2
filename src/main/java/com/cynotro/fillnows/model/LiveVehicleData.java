/*
 * Holds a live-tracking reply: a success flag, a type, a message, error codes and one nested Data
 * object. Data carries a vehicle id, the vehicle's latitude and longitude, and the customer's
 * latitude and longitude. Both classes take all their fields through a constructor and also expose
 * setters. Gson fills the fields from the keys named in @SerializedName.
 */
package com.cynotro.fillnows.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveVehicleData {

    @SerializedName("succ")
    @Expose
    private Boolean succ;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("public_msg")
    @Expose
    private String publicMsg;
    @SerializedName("_err_codes")
    @Expose
    private List<Object> errCodes = null;
    @SerializedName("data")
    @Expose
    private Data data;

    /**
     * The only constructor, and it takes every field. Because there is no no-argument constructor,
     * Gson cannot call it when parsing. Fields whose keys are missing from the JSON stay null.
     */
    public LiveVehicleData(Boolean succ, String type, String publicMsg, List<Object> errCodes, Data data) {
        this.succ = succ;
        this.type = type;
        this.publicMsg = publicMsg;
        this.errCodes = errCodes;
        this.data = data;
    }

    public Data getData() {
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

    public void setData(Data data) {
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
     * A static nested class, so it can be created without a LiveVehicleData instance. All four
     * coordinates are boxed Doubles and may be null when their keys are absent.
     */
    public static class Data {

        @SerializedName("live_vehicle_id")
        @Expose
        private String vehicleId;
        @SerializedName("live_vehicle_lat")
        @Expose
        private Double vehicleLat;
        @SerializedName("live_vehicle_lng")
        @Expose
        private Double vehicleLng;

        @SerializedName("customer_lat")
        @Expose
        private Double customerLat;

        /**
         * The JSON key here is "customer_lon", while the vehicle's longitude uses
         * "live_vehicle_lng". Renaming either key breaks only that one mapping.
         */
        @SerializedName("customer_lon")
        @Expose
        private Double customerLng;

        /**
         * Stores the values in the order given, with no range check on the coordinates.
         */
        public Data(String vehicleId, Double vehicleLat, Double vehicleLng, Double customerLat, Double customerLng) {
            this.vehicleId = vehicleId;
            this.vehicleLat = vehicleLat;
            this.vehicleLng = vehicleLng;
            this.customerLat = customerLat;
            this.customerLng = customerLng;
        }

        public Double getCustomerLat() {
            return customerLat;
        }

        public Double getCustomerLng() {
            return customerLng;
        }

        public String getVehicleId() {
            return vehicleId;
        }

        public Double getVehicleLat() {
            return vehicleLat;
        }

        public Double getVehicleLng() {
            return vehicleLng;
        }

        public void setCustomerLat(Double customerLat) {
            this.customerLat = customerLat;
        }

        public void setCustomerLng(Double customerLng) {
            this.customerLng = customerLng;
        }

        public void setVehicleId(String vehicleId) {
            this.vehicleId = vehicleId;
        }

        public void setVehicleLat(Double vehicleLat) {
            this.vehicleLat = vehicleLat;
        }

        public void setVehicleLng(Double vehicleLng) {
            this.vehicleLng = vehicleLng;
        }
    }
}
