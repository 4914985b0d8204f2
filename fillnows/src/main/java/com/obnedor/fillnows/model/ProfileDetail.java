/*
 * Gson fills a succ flag and a nested Data record of name, address, city, state, email and mobile,
 * and every field is read-only. ProfileUpdateFragment checks succ before reading data, fills its
 * form from Data, and parses state and city into spinner ids.
 */
package com.obnedor.fillnows.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Customer details (CustomerDetails).
 */
public class ProfileDetail {

    @SerializedName("succ")
    @Expose
    private boolean succ;
    @SerializedName("data")
    @Expose
    private Data data;

    public boolean getSucc() {
        return succ;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("address")
        @Expose
        private String address;
        /**
         * City and state arrive as strings holding numeric ids. The profile screen treats null,
         * empty or "0" as unset and parses any other value with parseInt.
         */
        @SerializedName("city")
        @Expose
        private String city;
        @SerializedName("state")
        @Expose
        private String state;
        @SerializedName("email_id")
        @Expose
        private String emailId;
        @SerializedName("mob_no")
        @Expose
        private String mob_no;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getState() {
            return state;
        }

        public String getEmailId() {
            return emailId;
        }

        public String getMob_no() {
            return mob_no;
        }
    }

}
