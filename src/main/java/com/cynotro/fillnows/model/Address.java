/*
 * Gson maps a payload whose "business_address" key holds an array into a list of nested
 * business_address entries, each carrying an "address" and a "zip_code" string. The getters and
 * setters pass the list and the values through unchanged, without copying or validating them.
 * @Expose only takes effect when the Gson instance is built with
 * excludeFieldsWithoutExposeAnnotation.
 */
package com.cynotro.fillnows.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Address {

    /**
     * Stays null until Gson sees "business_address" or setB_address runs, so callers must check it
     * before iterating.
     */
    @SerializedName("business_address")
    @Expose
    private List<business_address> b_address;

    public List<com.cynotro.fillnows.model.Address.business_address> getB_address() {
        return b_address;
    }

    public void setB_address(List<com.cynotro.fillnows.model.Address.business_address> b_address) {
        this.b_address = b_address;
    }

    public static class business_address {

        /**
         * The JSON key "address" fills the Java field adress.
         */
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
