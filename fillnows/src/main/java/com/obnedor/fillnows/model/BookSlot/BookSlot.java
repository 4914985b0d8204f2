/*
 * Holds a booking reply that Gson decodes from JSON: an outer object with a success flag, a public
 * message, a type string and a list of error codes, plus two nested objects. One nested object
 * carries the booked order's values and the other a location record. Each JSON key is bound to a
 * Java field through @SerializedName. Every value in the nested objects is kept as a String, so
 * numbers, dates and coordinates arrive unparsed and any conversion is left to the caller. Getters
 * and setters only read or assign fields; no method here checks or derives a value.
 */
package com.obnedor.fillnows.model.BookSlot;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Outer reply object. succ and publicMsg describe the outcome, while data and locations hold the
 * payload; any of them is null when its key is missing from the JSON.
 */
public class BookSlot implements Parcelable {

    /**
     * Public and set to null up front, so Gson leaves it null when "_err_codes" is absent and only
     * replaces it when the key is present. Null-check it before iterating.
     */
    @Expose
    @SerializedName("_err_codes")
    public ArrayList<String> errCodes = null;
    /**
     * Filled from the "data" object. It stays null if the key is missing or the JSON value is
     * null.
     */
    @Expose
    @SerializedName("data")
    private DataForBookSlot data;
    /**
     * Filled from the "locations" object, which is modelled as a single object here rather than an
     * array.
     */
    @Expose
    @SerializedName("locations")
    private LocationsVechice locations;
    /**
     * Message text from the server, kept exactly as received.
     */
    @Expose
    @SerializedName("public_msg")
    private String publicMsg;
    /**
     * A boxed Boolean, so a missing "succ" key gives null rather than false; writing if
     * (getSucc()) then throws NullPointerException on unboxing.
     */
    @Expose
    @SerializedName("succ")
    private Boolean succ;
    /**
     * Raw "type" string. No value is checked or mapped to constants in this class.
     */
    @Expose
    @SerializedName("type")
    private String type;

    protected BookSlot(Parcel in) {
    }

    /**
     * Android looks this field up by the exact name CREATOR when unparcelling. newArray only
     * allocates the array, so its slots start as null.
     */
    public static final Creator<BookSlot> CREATOR = new Creator<BookSlot>() {
        @Override
        public BookSlot createFromParcel(Parcel in) {
            return new BookSlot(in);
        }

        @Override
        public BookSlot[] newArray(int size) {
            return new BookSlot[size];
        }
    };

    /**
     * Hands back the same static CREATOR instance each time; it does not create a new one.
     */
    public static Creator<BookSlot> getCREATOR() {
        return CREATOR;
    }

    /**
     * Returns the stored reference itself, so changes made through the returned object show up in
     * this BookSlot.
     */
    public DataForBookSlot getData() {
        return data;
    }

    public ArrayList<String> getErrCodes() {
        return errCodes;
    }

    public LocationsVechice getLocations() {
        return locations;
    }

    public String getPublicMsg() {
        return publicMsg;
    }

    public Boolean getSucc() {
        return succ;
    }

    public String getType() {
        return type;
    }

    public void setData(DataForBookSlot data) {
        this.data = data;
    }

    public void setErrCodes(ArrayList<String> errCodes) {
        this.errCodes = errCodes;
    }

    public void setLocations(LocationsVechice locations) {
        this.locations = locations;
    }

    public void setPublicMsg(String publicMsg) {
        this.publicMsg = publicMsg;
    }

    public void setSucc(Boolean succ) {
        this.succ = succ;
    }

    public void setType(String type) {
        this.type = type;
    }


    /**
     * Returning 0 declares that the parcelled contents include no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }


    public class DataForBookSlot {

        @SerializedName("create_date")
        private String create_date;
        @SerializedName("cust_id")
        private String cust_id;
        @SerializedName("date")
        private String date;
        @SerializedName("duty_id")
        private String duty_id;
        @SerializedName("fuel")
        private String fuel;
        @SerializedName("fuel_name")
        private String fuel_name;
        /**
         * Price and amount values stay Strings, so arithmetic needs parsing first; for example,
         * Double.parseDouble("95.50") gives 95.5. A non-numeric string throws
         * NumberFormatException.
         */
        @SerializedName("fuel_price")
        private String fuel_price;
        @SerializedName("location_id")
        private String location_id;
        @SerializedName("lub_id")
        private String lub_id;
        @SerializedName("order_id")
        private String order_id;
        /**
         * "qty" and "quantity" are two separate keys bound to two independent fields. Nothing here
         * copies one into the other or compares them.
         */
        @SerializedName("qty")
        private String qty;
        @SerializedName("quantity")
        private String quantity;
        @SerializedName("slot_id")
        private String slot_id;
        /**
         * The string must match the JSON key spelling exactly. Renaming the Java field keeps the
         * mapping, but editing this string changes which key is read.
         */
        @SerializedName("staus")
        private String staus;
        @SerializedName("total_amount")
        private String total_amount;
        @SerializedName("transaction_id")
        private String transaction_id;
        @SerializedName("vehicle_id")
        private String vehicle_id;

        /**
         * Each getter returns its field unchanged, which is null when that key was absent.
         */
        public String getCreate_date() {
            return create_date;
        }

        public String getCust_id() {
            return cust_id;
        }

        public String getDate() {
            return date;
        }

        public String getDuty_id() {
            return duty_id;
        }

        public String getFuel() {
            return fuel;
        }

        public String getFuel_name() {
            return fuel_name;
        }

        public String getFuel_price() {
            return fuel_price;
        }

        public String getLocation_id() {
            return location_id;
        }

        public String getLub_id() {
            return lub_id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getQty() {
            return qty;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getSlot_id() {
            return slot_id;
        }

        public String getStaus() {
            return staus;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public String getTransaction_id() {
            return transaction_id;
        }

        public String getVehicle_id() {
            return vehicle_id;
        }

        /**
         * Setters assign without validation and accept null and empty strings alike.
         */
        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public void setCust_id(String cust_id) {
            this.cust_id = cust_id;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDuty_id(String duty_id) {
            this.duty_id = duty_id;
        }

        public void setFuel(String fuel) {
            this.fuel = fuel;
        }

        public void setFuel_name(String fuel_name) {
            this.fuel_name = fuel_name;
        }

        public void setFuel_price(String fuel_price) {
            this.fuel_price = fuel_price;
        }

        public void setLocation_id(String location_id) {
            this.location_id = location_id;
        }

        public void setLub_id(String lub_id) {
            this.lub_id = lub_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public void setSlot_id(String slot_id) {
            this.slot_id = slot_id;
        }

        public void setStaus(String staus) {
            this.staus = staus;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public void setTransaction_id(String transaction_id) {
            this.transaction_id = transaction_id;
        }

        public void setVehicle_id(String vehicle_id) {
            this.vehicle_id = vehicle_id;
        }
    }

    public class LocationsVechice {

        @Expose
        @SerializedName("address")
        private String address;
        @Expose
        @SerializedName("all_assets")
        private String all_assets;
        @Expose
        @SerializedName("city")
        private String city;
        @Expose
        @SerializedName("contact_person_designation")
        private String contact_person_designation;
        @Expose
        @SerializedName("contact_person_email")
        private String contact_person_email;
        @Expose
        @SerializedName("contact_person_email_alert")
        private String contact_person_email_alert;
        @Expose
        @SerializedName("contact_person_name")
        private String contact_person_name;
        @Expose
        @SerializedName("contact_person_phone")
        private String contact_person_phone;
        @Expose
        @SerializedName("contact_person_sms_alert")
        private String contact_person_sms_alert;
        @Expose
        @SerializedName("contact_person_web_alert")
        private String contact_person_web_alert;
        /**
         * This key is camelCase while the others in this class use underscores, so the annotation
         * string must keep that exact form.
         */
        @Expose
        @SerializedName("createdDate")
        private String createdDate;
        @Expose
        @SerializedName("floor")
        private String floor;
        @Expose
        @SerializedName("gst_number")
        private String gst_number;
        /**
         * Coordinates arrive as Strings; a map needs them parsed, for example
         * Double.parseDouble("12.97") gives 12.97. A missing key leaves null, which makes
         * parseDouble throw NullPointerException.
         */
        @Expose
        @SerializedName("latitude")
        private String latitude;
        @Expose
        @SerializedName("location_id")
        private String location_id;
        @Expose
        @SerializedName("location_name")
        private String location_name;
        /**
         * Bound to the key spelled "logitude". The annotation string must match the JSON, whatever
         * the field is named.
         */
        @Expose
        @SerializedName("logitude")
        private String logitude;
        /**
         * A count held as a String; Integer.parseInt("3") gives 3 when a number is needed.
         */
        @Expose
        @SerializedName("nb_of_asstes")
        private String nb_of_asstes;
        @Expose
        @SerializedName("pin")
        private String pin;
        @Expose
        @SerializedName("profile_img")
        private String profile_img;
        @Expose
        @SerializedName("rack")
        private String rack;
        @Expose
        @SerializedName("state")
        private String state;
        @Expose
        @SerializedName("status")
        private String status;
        @Expose
        @SerializedName("user_id")
        private String user_id;

        public String getAddress() {
            return address;
        }

        public String getAll_assets() {
            return all_assets;
        }

        public String getCity() {
            return city;
        }

        public String getContact_person_designation() {
            return contact_person_designation;
        }

        public String getContact_person_email() {
            return contact_person_email;
        }

        public String getContact_person_email_alert() {
            return contact_person_email_alert;
        }

        public String getContact_person_name() {
            return contact_person_name;
        }

        public String getContact_person_phone() {
            return contact_person_phone;
        }

        public String getContact_person_sms_alert() {
            return contact_person_sms_alert;
        }

        public String getContact_person_web_alert() {
            return contact_person_web_alert;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public String getFloor() {
            return floor;
        }

        public String getGst_number() {
            return gst_number;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLocation_id() {
            return location_id;
        }

        public String getLocation_name() {
            return location_name;
        }

        public String getLogitude() {
            return logitude;
        }

        public String getNb_of_asstes() {
            return nb_of_asstes;
        }

        public String getPin() {
            return pin;
        }

        public String getProfile_img() {
            return profile_img;
        }

        public String getRack() {
            return rack;
        }

        public String getState() {
            return state;
        }

        public String getStatus() {
            return status;
        }

        public String getUser_id() {
            return user_id;
        }

        /**
         * Setters store what they are given. No format check is made on addresses, emails, phone
         * numbers or coordinates.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        public void setAll_assets(String all_assets) {
            this.all_assets = all_assets;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setContact_person_designation(String contact_person_designation) {
            this.contact_person_designation = contact_person_designation;
        }

        public void setContact_person_email(String contact_person_email) {
            this.contact_person_email = contact_person_email;
        }

        public void setContact_person_email_alert(String contact_person_email_alert) {
            this.contact_person_email_alert = contact_person_email_alert;
        }

        public void setContact_person_name(String contact_person_name) {
            this.contact_person_name = contact_person_name;
        }

        public void setContact_person_phone(String contact_person_phone) {
            this.contact_person_phone = contact_person_phone;
        }

        public void setContact_person_sms_alert(String contact_person_sms_alert) {
            this.contact_person_sms_alert = contact_person_sms_alert;
        }

        public void setContact_person_web_alert(String contact_person_web_alert) {
            this.contact_person_web_alert = contact_person_web_alert;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public void setGst_number(String gst_number) {
            this.gst_number = gst_number;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLocation_id(String location_id) {
            this.location_id = location_id;
        }

        public void setLocation_name(String location_name) {
            this.location_name = location_name;
        }

        public void setLogitude(String logitude) {
            this.logitude = logitude;
        }

        public void setNb_of_asstes(String nb_of_asstes) {
            this.nb_of_asstes = nb_of_asstes;
        }

        public void setPin(String pin) {
            this.pin = pin;
        }

        public void setProfile_img(String profile_img) {
            this.profile_img = profile_img;
        }

        public void setRack(String rack) {
            this.rack = rack;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Last plain setter; it stores user_id with no link to any user field in the outer
         * BookSlot.
         */
        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

    }
}
