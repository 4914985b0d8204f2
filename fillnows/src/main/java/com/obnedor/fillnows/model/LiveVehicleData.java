/*
 * Holds a JSON reply with a success flag, type, public message, error codes and one nested Data
 * object. Data gives a vehicle's id and position and a customer's position. Both classes can set
 * every field through their constructors, and Gson can also fill them by the @SerializedName keys.
 * The setters overwrite single fields afterwards.
 */
package com.obnedor.fillnows.model;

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
    /**
     * Null unless it is set by the constructor, by a setter or by a "_err_codes" key in the reply.
     */
    @SerializedName("_err_codes")
    @Expose
    private List<Object> errCodes = null;
    /**
     * A single object here, not a list as in the transaction reply model.
     */
    @SerializedName("data")
    @Expose

    private Data data;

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
     * A static nested class, so it can be created without an enclosing LiveVehicleData instance.
     */
    public static class Data {
        @SerializedName("live_vehicle_id")
        @Expose

        private String vehicleId;

        /**
         * Uses the wrapper Double rather than double, so a missing coordinate stays null, and
         * unboxing that null into a double throws NullPointerException.
         */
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
         * The JSON key ends in "_lon" while the vehicle keys end in "_lng". Renaming the field
         * leaves the mapping intact, but changing the key string breaks it.
         */
        @SerializedName("customer_lon")
        @Expose

        private Double customerLng;

        /**
         * Stores the arguments as given, with no range check on latitude or longitude.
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
