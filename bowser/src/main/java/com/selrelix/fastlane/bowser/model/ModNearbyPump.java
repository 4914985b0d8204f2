package com.selrelix.fastlane.bowser.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModNearbyPump {

    @SerializedName("Address")
    @Expose
    private String address;
    @SerializedName("City")
    @Expose
    private String city;
    /**
     * The key spelling must match exactly; the field and accessor names follow it.
     */
    @SerializedName("deisel_price")
    @Expose
    private String deiselPrice;
    @SerializedName("Description")
    @Expose
    private String description;
    /**
     * This is text, not a number. Parse it before sorting or comparing distances, since "10.2"
     * sorts before "9.5" as a string.
     */
    @SerializedName("DistanceKm")
    @Expose
    private String distanceKm;
    @SerializedName("FuelPrice")
    @Expose
    private String fuelPrice;
    @SerializedName("FuelType")
    @Expose
    private String fuelType;
    @SerializedName("FuelType_with_Price")
    @Expose
    private String fuelTypeWithPrice;
    @SerializedName("Hours")
    @Expose
    private String hours;
    /**
     * Lat and Long must be parsed, e.g. Double.parseDouble("12.97"), before building a LatLng;
     * null or malformed text throws.
     */
    @SerializedName("Lat")
    @Expose
    private String lat;
    /**
     * Named _long because long is a Java keyword. The JSON key is still "Long", and the accessors
     * are getLong and setLong.
     */
    @SerializedName("Long")
    @Expose
    private String _long;
    /**
     * Mobile is text, so leading zeros or a plus sign survive as given.
     */
    @SerializedName("Mobile")
    @Expose
    private String mobile;
    @SerializedName("Name")
    @Expose
    private String name;
    /**
     * Held as text in whatever format the JSON carries; no time parsing happens here.
     */
    @SerializedName("outletClosetime")
    @Expose
    private String outletClosetime;
    /**
     * Prices are Strings. Parse them before arithmetic, and allow for null when a key is absent.
     */
    @SerializedName("petrol_price")
    @Expose
    private String petrolPrice;
    @SerializedName("power_price")
    @Expose
    private String powerPrice;
    @SerializedName("state")
    @Expose
    private String state;
    /**
     * StatusCode is a String; compare it as text, not as an int.
     */
    @SerializedName("StatusCode")
    @Expose
    private String statusCode;
    @SerializedName("turbo_price")
    @Expose
    private String turboPrice;

    /**
     * 
     * @return
     *     The address
     */
    public String getAddress() {
        return address;
    }

    /**
     * 
     * @param address
     *     The Address
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * 
     * @return
     *     The city
     */
    public String getCity() {
        return city;
    }

    /**
     * 
     * @param city
     *     The City
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * 
     * @return
     *     The deiselPrice
     */
    public String getDeiselPrice() {
        return deiselPrice;
    }

    /**
     * 
     * @param deiselPrice
     *     The deisel_price
     */
    public void setDeiselPrice(String deiselPrice) {
        this.deiselPrice = deiselPrice;
    }

    /**
     * 
     * @return
     *     The description
     */
    public String getDescription() {
        return description;
    }

    /**
     * 
     * @param description
     *     The Description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 
     * @return
     *     The distanceKm
     */
    public String getDistanceKm() {
        return distanceKm;
    }

    /**
     * 
     * @param distanceKm
     *     The DistanceKm
     */
    public void setDistanceKm(String distanceKm) {
        this.distanceKm = distanceKm;
    }

    /**
     * 
     * @return
     *     The fuelPrice
     */
    public String getFuelPrice() {
        return fuelPrice;
    }

    /**
     * 
     * @param fuelPrice
     *     The FuelPrice
     */
    public void setFuelPrice(String fuelPrice) {
        this.fuelPrice = fuelPrice;
    }

    /**
     * 
     * @return
     *     The fuelType
     */
    public String getFuelType() {
        return fuelType;
    }

    /**
     * 
     * @param fuelType
     *     The FuelType
     */
    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    /**
     * 
     * @return
     *     The fuelTypeWithPrice
     */
    public String getFuelTypeWithPrice() {
        return fuelTypeWithPrice;
    }

    /**
     * 
     * @param fuelTypeWithPrice
     *     The FuelType_with_Price
     */
    public void setFuelTypeWithPrice(String fuelTypeWithPrice) {
        this.fuelTypeWithPrice = fuelTypeWithPrice;
    }

    /**
     * 
     * @return
     *     The hours
     */
    public String getHours() {
        return hours;
    }

    /**
     * 
     * @param hours
     *     The Hours
     */
    public void setHours(String hours) {
        this.hours = hours;
    }

    /**
     * 
     * @return
     *     The lat
     */
    public String getLat() {
        return lat;
    }

    /**
     * 
     * @param lat
     *     The Lat
     */
    public void setLat(String lat) {
        this.lat = lat;
    }

    /**
     * 
     * @return
     *     The _long
     */
    public String getLong() {
        return _long;
    }

    /**
     * 
     * @param _long
    *     The Long
     */
    public void setLong(String _long) {
        this._long = _long;
    }

    /**
     * 
     * @return
     *     The mobile
     */
    public String getMobile() {
        return mobile;
    }

    /**
     * 
     * @param mobile
     *     The Mobile
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @param name
     *     The Name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @return
     *     The outletClosetime
     */
    public String getOutletClosetime() {
        return outletClosetime;
    }

    /**
     * 
     * @param outletClosetime
     *     The outletClosetime
     */
    public void setOutletClosetime(String outletClosetime) {
        this.outletClosetime = outletClosetime;
    }

    /**
     * 
     * @return
     *     The petrolPrice
     */
    public String getPetrolPrice() {
        return petrolPrice;
    }

    /**
     * 
     * @param petrolPrice
     *     The petrol_price
     */
    public void setPetrolPrice(String petrolPrice) {
        this.petrolPrice = petrolPrice;
    }

    /**
     * 
     * @return
     *     The powerPrice
     */
    public String getPowerPrice() {
        return powerPrice;
    }

    /**
     * 
     * @param powerPrice
     *     The power_price
     */
    public void setPowerPrice(String powerPrice) {
        this.powerPrice = powerPrice;
    }

    /**
     * 
     * @return
     *     The state
     */
    public String getState() {
        return state;
    }

    /**
     * 
     * @param state
     *     The state
     */
    public void setState(String state) {
        this.state = state;
    }

    /**
     * 
     * @return
     *     The statusCode
     */
    public String getStatusCode() {
        return statusCode;
    }

    /**
     * 
     * @param statusCode
     *     The StatusCode
     */
    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * 
     * @return
     *     The turboPrice
     */
    public String getTurboPrice() {
        return turboPrice;
    }

    /**
     * 
     * @param turboPrice
     *     The turbo_price
     */
    public void setTurboPrice(String turboPrice) {
        this.turboPrice = turboPrice;
    }

}
