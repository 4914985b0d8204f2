/*
 * Maps the profile JSON reply onto a tree of plain holders: a top-level data list of Datum
 * entries, each with one user block, one document block and a list of locations, and each location
 * with lists of assets, products and preferred franchisee names and ids. Gson fills the private
 * fields by reflection, since no class here has setters or non-default constructors, and the
 * getters hand back the stored references. Any key missing from the JSON leaves its field null.
 * LocationDetails alone implements Parcelable, and it does so by turning itself into JSON, so its
 * nested lists need no Parcelable of their own.
 */
package com.obnedor.fillnows.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The complete customer profile (getcompletecustomerprofile): user, documents and locations.
 */
public class ProfileStepsModel {

    /**
     * Null when the reply has no "data" key, so callers check before iterating; an empty JSON
     * array gives an empty list instead.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        @SerializedName("user_details")
        @Expose
        private UserDetails userDetails;
        @SerializedName("document_details")
        @Expose
        private DocumentDetails documentDetails;
        /**
         * Unlike the two single blocks above, locations arrive as an array, so one profile may
         * hold zero or more of them.
         */
        @SerializedName("location_details")
        @Expose
        private List<LocationDetails> locationDetails;

        public UserDetails getUserDetails() {
            return userDetails;
        }

        public DocumentDetails getDocumentDetails() {
            return documentDetails;
        }

        public List<LocationDetails> getLocationDetails() {
            return locationDetails;
        }
    }

    public static class UserDetails {

        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("present_address")
        @Expose
        private String present_address;
        @SerializedName("city")
        @Expose
        private String city;
        @SerializedName("state")
        @Expose
        private String state;
        /**
         * Kept as a string, so a code with leading zeros keeps them; parse only where a number is
         * needed.
         */
        @SerializedName("pin_code")
        @Expose
        private String pinCode;
        @SerializedName("email_id")
        @Expose
        private String emailId;
        @SerializedName("mob_no")
        @Expose
        private String mobNo;
        @SerializedName("bill_contact_person")
        @Expose
        private String billContactPerson;
        @SerializedName("designation_id")
        @Expose
        private String designationId;
        @SerializedName("customer_category")
        @Expose
        private String customerCategory;
        @SerializedName("referral_code")
        @Expose
        private String referralCode;
        /**
         * A separate key from referral_code above; the two are mapped independently and either may
         * be null on its own.
         */
        @SerializedName("user_referral_code")
        @Expose
        private String user_referral_code;
        @SerializedName("xp_cid")
        @Expose
        private String xp_cid;

        public String getName() {
            return name;
        }

        public String getPresent_address() {
            return present_address;
        }

        public String getCity() {
            return city;
        }

        public String getState() {
            return state;
        }

        public String getPinCode() {
            return pinCode;
        }

        public String getEmailId() {
            return emailId;
        }

        public String getMobNo() {
            return mobNo;
        }

        public String getBillContactPerson() {
            return billContactPerson;
        }

        public String getDesignationId() {
            return designationId;
        }

        public String getCustomerCategory() {
            return customerCategory;
        }

        public String getReferralCode() {
            return referralCode;
        }

        public String getUser_referral_code() {
            return user_referral_code;
        }

        public String getXp_cid() {
            return xp_cid;
        }
    }

    public static class DocumentDetails {

        @SerializedName("adhar_card")
        @Expose
        private String adharCard;
        @SerializedName("pan_card")
        @Expose
        private String panCard;
        @SerializedName("gstn_no")
        @Expose
        private String gstnNo;
        /**
         * The file fields are their own keys, so a number above can be present while its file
         * field is null, or the reverse.
         */
        @SerializedName("adhar_file")
        @Expose
        private String adharFile;
        @SerializedName("pan_file")
        @Expose
        private String panFile;
        @SerializedName("gst_file")
        @Expose
        private String gstFile;
        @SerializedName("pso_file")
        @Expose
        private String psoFile;
        @SerializedName("address_file")
        @Expose
        private String addressFile;

        public String getAdharCard() {
            return adharCard;
        }

        public String getPanCard() {
            return panCard;
        }

        public String getGstnNo() {
            return gstnNo;
        }

        public String getAdharFile() {
            return adharFile;
        }

        public String getPanFile() {
            return panFile;
        }

        public String getGstFile() {
            return gstFile;
        }

        public String getPsoFile() {
            return psoFile;
        }

        public String getAddressFile() {
            return addressFile;
        }
    }

    public static class LocationDetails implements Parcelable {

        /**
         * A string id, while the state and district spinner entries carry int ids, so convert
         * explicitly before comparing.
         */
        @SerializedName("location_id")
        @Expose
        private String location_id;
        @SerializedName("location_name")
        @Expose
        private String locationName;
        @SerializedName("address")
        @Expose
        private String address;
        /**
         * city and state hold one value and city_name and state_name another, each filled from its
         * own key.
         */
        @SerializedName("city")
        @Expose
        private String city;
        @SerializedName("city_name")
        @Expose
        private String city_name;
        @SerializedName("state")
        @Expose
        private String state;
        @SerializedName("state_name")
        @Expose
        private String state_name;
        @SerializedName("pin")
        @Expose
        private String pin;
        /**
         * Coordinates arrive as strings; Double.parseDouble is needed before using them, and it
         * throws on null or non-numeric text.
         */
        @SerializedName("latitude")
        @Expose
        private String latitude;
        /**
         * The JSON key is spelled "logitude"; the annotation must keep that exact spelling or this
         * field stays null.
         */
        @SerializedName("logitude")
        @Expose
        private String logitude;
        @SerializedName("gst_number")
        @Expose
        private String gstNumber;
        @SerializedName("contact_person_name")
        @Expose
        private String contactPersonName;
        @SerializedName("contact_person_designation")
        @Expose
        private String contactPersonDesignation;
        @SerializedName("contact_person_email")
        @Expose
        private String contactPersonEmail;
        @SerializedName("contact_person_phone")
        @Expose
        private String contactPersonPhone;
        /**
         * Nested lists ride along inside the JSON written by writeToParcel, which is why AssetInfo
         * and ProductInfo need not be Parcelable.
         */
        @SerializedName("asset_info")
        @Expose
        private List<AssetInfo> assetInfo;
        @SerializedName("product_info")
        @Expose
        private List<ProductInfo> productInfo;
        @SerializedName("fill_preferred_franchisee")
        @Expose
        private List<String> fillPreferredFranchisee;
        /**
         * Held apart from the names list above; nothing in this class checks that the two lists
         * share a length or an order.
         */
        @SerializedName("fill_preferred_franchisee_id")
        @Expose
        private List<String> fill_preferred_franchisee_id;

        public String getLocation_id() {
            return location_id;
        }

        public String getLocationName() {
            return locationName;
        }

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getState() {
            return state;
        }

        public String getState_name() {
            return state_name;
        }

        public String getPin() {
            return pin;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLogitude() {
            return logitude;
        }

        public String getGstNumber() {
            return gstNumber;
        }

        public String getContactPersonName() {
            return contactPersonName;
        }

        public String getContactPersonDesignation() {
            return contactPersonDesignation;
        }

        public String getContactPersonEmail() {
            return contactPersonEmail;
        }

        public String getContactPersonPhone() {
            return contactPersonPhone;
        }

        public List<AssetInfo> getAssetInfo() {
            return assetInfo;
        }

        public List<ProductInfo> getProductInfo() {
            return productInfo;
        }

        public List<String> getFillPreferredFranchisee() {
            return fillPreferredFranchisee;
        }

        public List<String> getFill_preferred_franchisee_id() {
            return fill_preferred_franchisee_id;
        }

        /**
         * 0 because the parcel carries only one string and no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Travels in a Bundle (MyLocations hands it to ProfileStep3Fragment) as its own JSON.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The whole object, nested lists included, becomes one string, and flags are ignored.
            // This plain Gson ignores @Expose, which changes nothing while every field carries it,
            // and it skips null fields and the static CREATOR. A location with only location_id
            // set therefore writes just that key and reads back with every other field null.
            dest.writeString(new Gson().toJson(this));
        }

        /**
         * Android looks this field up by reflection under the name CREATOR, so it must stay public
         * static final with that name.
         */
        public static final Creator<LocationDetails> CREATOR = new Creator<LocationDetails>() {
            @Override
            public LocationDetails createFromParcel(Parcel in) {
                // Reads the single string that writeToParcel wrote, so the two must keep writing
                // and reading exactly one string each; Gson builds a new instance.
                return new Gson().fromJson(in.readString(), LocationDetails.class);
            }

            @Override
            public LocationDetails[] newArray(int size) {
                return new LocationDetails[size];
            }
        };
    }

    public static class AssetInfo {

        @SerializedName("asset_name")
        @Expose
        private String assetName;
        @SerializedName("asset_type")
        @Expose
        private String assetType;

        public String getAssetName() {
            return assetName;
        }

        public String getAssetType() {
            return assetType;
        }
    }

    /**
     * Holds only the product name; any other keys inside a product_info object are dropped by
     * Gson.
     */
    public static class ProductInfo {

        @SerializedName("product_name")
        @Expose
        private String productName;

        public String getProductName() {
            return productName;
        }
    }

}
