/*
 * Maps the JSON reply of the live tracking call, which Service declares as returning this type.
 * Gson fills the top-level status, message and PlainData strings and a nested Data object holding
 * the order's latitude and longitude, each matched by the key in @SerializedName rather than by
 * field name.
 */
package com.selrelix.fastlane.bowser.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class modelLiveLocation {

    @SerializedName("PlainData")
    @Expose
    private String plainData;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("Data")
    @Expose
    private Data data;
    @SerializedName("message")
    @Expose
    private String message;

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getPlainData() {
        return plainData;
    }

    public String getStatus() {
        return status;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPlainData(String plainData) {
        this.plainData = plainData;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Static so Gson can build it without an outer instance; both coordinates arrive as strings,
     * so callers must parse them before doing any arithmetic.
     */
    public static class Data {

        @SerializedName("order_long")
        @Expose
        private String order_long;
        @SerializedName("order_lat")
        @Expose
        private String order_lat;

        public String getOrder_lat() {
            return order_lat;
        }

        public String getOrder_long() {
            return order_long;
        }

        public void setOrder_lat(String order_lat) {
            this.order_lat = order_lat;
        }

        public void setOrder_long(String order_long) {
            this.order_long = order_long;
        }
    }
}
