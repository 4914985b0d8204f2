/*
 * Holds a status reply parsed from JSON by Gson: each field is filled from the key named in its
 * @SerializedName, and the getters and setters only read and write those fields with no checks. A
 * key absent from the JSON leaves its field null.
 */
package com.obnedor.fillnows.model.liveTracking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveStatus {


        /**
         * Declared as List<Object>, so Gson picks each element's type from the JSON: strings stay
         * String, numbers become Double and objects become maps.
         */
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
        @SerializedName("vehicle")
        @Expose
        private String vehicle;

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

        public String getVehicle() {
            return vehicle;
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

        public void setVehicle(String vehicle) {
            this.vehicle = vehicle;
        }

    }
