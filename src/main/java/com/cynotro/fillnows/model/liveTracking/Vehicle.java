/*
 * Gson-bound record of one vehicle position: an address, a date-time, an id, and a latitude and
 * longitude, each read from the JSON key named in its SerializedName. All five are kept as strings
 * exactly as received, so nothing is parsed or validated here.
 */
package com.cynotro.fillnows.model.liveTracking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Vehicle {
    /**
     * The Java field names can change freely; only the SerializedName value ties each field to its
     * JSON key.
     */
    @SerializedName("live_current_address")
    @Expose
    private String liveCurrentAddress;
    @SerializedName("live_date_time")
    @Expose
    private String liveDateTime;
    @SerializedName("live_vehicle_id")
    @Expose
    private String liveVehicleId;
    @SerializedName("live_vehicle_lat")
    @Expose
    private String liveVehicleLat;
    @SerializedName("live_vehicle_lng")
    @Expose
    private String liveVehicleLng;

    public String getLiveCurrentAddress() {
        return liveCurrentAddress;
    }

    public String getLiveDateTime() {
        return liveDateTime;
    }

    public String getLiveVehicleId() {
        return liveVehicleId;
    }

    /**
     * Latitude comes back as text, so a caller that needs a number must parse it and handle null
     * or malformed values.
     */
    public String getLiveVehicleLat() {
        return liveVehicleLat;
    }

    public String getLiveVehicleLng() {
        return liveVehicleLng;
    }

    public void setLiveCurrentAddress(String liveCurrentAddress) {
        this.liveCurrentAddress = liveCurrentAddress;
    }

    public void setLiveDateTime(String liveDateTime) {
        this.liveDateTime = liveDateTime;
    }

    public void setLiveVehicleId(String liveVehicleId) {
        this.liveVehicleId = liveVehicleId;
    }

    public void setLiveVehicleLat(String liveVehicleLat) {
        this.liveVehicleLat = liveVehicleLat;
    }

    public void setLiveVehicleLng(String liveVehicleLng) {
        this.liveVehicleLng = liveVehicleLng;
    }
}
