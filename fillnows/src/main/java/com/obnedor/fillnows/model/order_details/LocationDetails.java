/*
 * Describes a location from JSON: its name, address, contact person's name and phone, and a floor
 * value, each mapped by Gson from its snake_case key and read or written by plain accessors.
 */
package com.obnedor.fillnows.model.order_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationDetails {
    @SerializedName("location_name")
    @Expose
    private String locationName;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("contact_person_name")
    @Expose
    private String contactPersonName;
    @SerializedName("contact_person_phone")
    @Expose
    private String contactPersonPhone;
    /**
     * Typed Object, so Gson keeps whatever the JSON holds: a String for text, a Double for a
     * number (3 is read as 3.0), a map for an object, or null, and callers must check the type
     * before use.
     */
    @SerializedName("floor")
    @Expose
    private Object floor;

    public String getAddress() {
        return address;
    }

    public String getContactPersonName() {
        return contactPersonName;
    }

    public String getContactPersonPhone() {
        return contactPersonPhone;
    }

    public Object getFloor() {
        return floor;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setContactPersonName(String contactPersonName) {
        this.contactPersonName = contactPersonName;
    }

    public void setContactPersonPhone(String contactPersonPhone) {
        this.contactPersonPhone = contactPersonPhone;
    }

    public void setFloor(Object floor) {
        this.floor = floor;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }
}
