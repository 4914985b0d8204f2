/*
 * Carries one vehicle position record from JSON, with Gson mapping each snake_case key such as
 * "live_vehicle_lat" onto the matching camelCase field; the accessors just read and write them.
 */
package com.obnedor.fillnows.model.liveTracking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Vehicle {
    @SerializedName("live_current_address")
    @Expose
    private String liveCurrentAddress;
    /**
     * The timestamp is kept as raw text, with no format applied or checked here.
     */
    @SerializedName("live_date_time")
    @Expose
    private String liveDateTime;
    @SerializedName("live_vehicle_id")
    @Expose
    private String liveVehicleId;
    /**
     * Latitude and longitude are kept as strings exactly as sent, so code that plots or compares
     * them must parse them to numbers first, and a null or non-numeric value fails at that parse,
     * not here.
     */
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
