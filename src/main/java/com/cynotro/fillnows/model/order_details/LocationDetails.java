/*
 * Location attached to an order: address, contact name and phone, floor, and location name, each
 * taken from the JSON key named in its SerializedName.
 */
package com.cynotro.fillnows.model.order_details;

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
    * Typed Object, so Gson stores whatever JSON type arrives: a String for text, a Double for any
    * number (3 becomes 3.0), a map for an object, a list for an array, or null. Check the type
    * with instanceof before using it.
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
