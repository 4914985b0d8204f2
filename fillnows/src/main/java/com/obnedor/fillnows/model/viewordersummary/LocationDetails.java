/*
 * Holds the delivery location shown on an order summary: address, location name, contact name and
 * phone, and floor. Each field is bound to the same key name that Site uses for it.
 */
package com.obnedor.fillnows.model.viewordersummary;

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
     * Typed Object, so the runtime value follows the JSON and may be a String, Double, Map or
     * List. Concatenation or toString works on any of them, but a cast must check the type first.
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
