/*
 * Holds a JSON reply whose "business_address" array Gson maps into a list of nested
 * business_address entries, each with an address and a zip code string. The outer getter and
 * setter pass the list through unchanged.
 */
package com.obnedor.fillnows.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Address {

    /**
     * Stays null when the JSON has no "business_address" key, so callers of getB_address must
     * handle null as well as an empty list.
     */
    @SerializedName("business_address")
    @Expose
    private List<business_address> b_address;

    public List<business_address> getB_address() {
        return b_address;
    }

    public void setB_address(List<business_address> b_address) {
        this.b_address = b_address;
    }

    public static class business_address {

        @SerializedName("address")
        @Expose
        String adress;

        @SerializedName("zip_code")
        @Expose
        String zip_code;

        public business_address(String adress, String zip_code) {
            this.adress = adress;
            this.zip_code = zip_code;
        }

        public String getAdress() {
            return adress;
        }

        public String getZipCode() {
            return zip_code;
        }

        public void setAdress(String adress) {
            this.adress = adress;
        }

        public void setZipCode(String zip_code) {
            this.zip_code = zip_code;
        }
    }
}
