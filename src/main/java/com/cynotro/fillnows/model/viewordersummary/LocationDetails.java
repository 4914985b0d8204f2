/*
 * Holds the location part of an order summary: address, contact person name and phone, floor, and
 * location name. Each field is bound to its JSON key by @SerializedName and read back through
 * plain getters.
 */
package com.cynotro.fillnows.model.viewordersummary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationDetails {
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
     * This field is declared as Object, so Gson chooses the type from the JSON value. A number
     * such as 2 arrives as the Double 2.0, text arrives as a String, and null or an absent key
     * gives null. Callers must check the type before casting.
     */
    @SerializedName("floor")
    @Expose
    private Object floor;
    @SerializedName("location_name")
    @Expose
    private String locationName;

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
