/*
 * Describes one location as returned inside RequiredLocation: address, city and state, the contact
 * person and their alert settings, spending limits, coordinates, and the AvailableAsset records
 * held there. All but three fields are Strings kept exactly as sent, so limits, counts and
 * coordinates must be parsed before any arithmetic. Each field is bound to its JSON key by
 * @SerializedName, so Java names can change without touching the payload, but the annotation
 * strings cannot. Two fields lack @Expose and two are typed Object, which changes how they are
 * read.
 */
package com.obnedor.fillnows.model.viewLocation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Site {

    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("adhoc_limit")
    @Expose
    private String adhocLimit;
    @SerializedName("all_assets")
    @Expose
    private String allAssets;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("city_name")
    private String city_name;
    @SerializedName("contact_person_designation")
    @Expose
    private String contactPersonDesignation;
    @SerializedName("contact_person_email")
    @Expose
    private String contactPersonEmail;
    /**
     * The email, SMS and web alert values are kept as text, one per channel. The class does not
     * interpret them, so any comparison happens in the caller against the exact strings the server
     * sends.
     */
    @SerializedName("contact_person_email_alert")
    @Expose
    private String contactPersonEmailAlert;
    @SerializedName("contact_person_name")
    @Expose
    private String contactPersonName;
    @SerializedName("contact_person_phone")
    @Expose
    private String contactPersonPhone;
    @SerializedName("contact_person_sms_alert")
    @Expose
    private String contactPersonSmsAlert;
    @SerializedName("contact_person_web_alert")
    @Expose
    private String contactPersonWebAlert;
    @SerializedName("createdDate")
    @Expose
    private String createdDate;
    /**
     * The adhoc, daily and monthly limits arrive as text, so comparing an order against them needs
     * a parse first. For example, Double.parseDouble("5000") gives 5000.0, while a blank value
     * throws NumberFormatException and null throws NullPointerException.
     */
    @SerializedName("daily_limit")
    @Expose
    private String dailyLimit;
    /**
     * Typed Object, so Gson picks the Java type from the JSON value: a string gives String, a
     * number gives Double, an object gives a Map and an array gives a List. Check the type before
     * casting.
     */
    @SerializedName("floor")
    @Expose
    private Object floor;
    @SerializedName("gst_number")
    @Expose
    private String gstNumber;
    /**
     * Latitude and the logitude field below are strings, so using them as numbers needs parsing. A
     * null or non-numeric value throws at the parse, not here.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("location_id")
    @Expose
    private String locationId;
    @SerializedName("location_name")
    @Expose
    private String locationName;
    @SerializedName("location_serial_no")
    @Expose
    private String locationSerialNo;
    @SerializedName("login_mast_id")
    @Expose
    private String loginMastId;
    /**
     * The annotation string must match the payload key character for character. Renaming the Java
     * field is harmless, but editing the annotation stops the value being read.
     */
    @SerializedName("logitude")
    @Expose
    private String logitude;
    @SerializedName("monthly_limit")
    @Expose
    private String monthlyLimit;
    /**
     * A count kept as text, with nothing in the class linking it to the size of the assets list,
     * which is filled separately from its own key.
     */
    @SerializedName("nb_of_asstes")
    @Expose
    private String nbOfAsstes;
    @SerializedName("pin")
    @Expose
    private String pin;
    @SerializedName("profile_img")
    @Expose
    private String profileImg;
    /**
     * Mapped like floor: the runtime type follows the JSON value sent for rack, so a cast that
     * works for one response can fail for another.
     */
    @SerializedName("rack")
    @Expose
    private Object rack;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("state_name")
    private String stateName;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("user_id")
    @Expose
    private String userId;

    /**
     * Filled from the assets key with AvailableAsset objects. It stays null when the key is
     * absent, while an empty JSON array gives an empty list, so check for null before iterating.
     */
    @SerializedName("assets")
    @Expose
    private List<AvailableAsset> assets = null;

    public String getAddress() {
        return address;
    }

    public String getAdhocLimit() {
        return adhocLimit;
    }

    public String getAllAssets() {
        return allAssets;
    }

    public List<AvailableAsset> getAssets() {
        return assets;
    }

    public String getCity() {
        return city;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getContactPersonDesignation() {
        return contactPersonDesignation;
    }

    public String getContactPersonEmail() {
        return contactPersonEmail;
    }

    public String getContactPersonEmailAlert() {
        return contactPersonEmailAlert;
    }

    public String getContactPersonName() {
        return contactPersonName;
    }

    public String getContactPersonPhone() {
        return contactPersonPhone;
    }

    public String getContactPersonSmsAlert() {
        return contactPersonSmsAlert;
    }

    public String getContactPersonWebAlert() {
        return contactPersonWebAlert;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDailyLimit() {
        return dailyLimit;
    }

    public Object getFloor() {
        return floor;
    }

    public String getGstNumber() {
        return gstNumber;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getLocationSerialNo() {
        return locationSerialNo;
    }

    public String getLoginMastId() {
        return loginMastId;
    }

    public String getLogitude() {
        return logitude;
    }

    public String getMonthlyLimit() {
        return monthlyLimit;
    }

    public String getNbOfAsstes() {
        return nbOfAsstes;
    }

    public String getPin() {
        return pin;
    }

    public String getProfileImg() {
        return profileImg;
    }

    public Object getRack() {
        return rack;
    }

    public String getState() {
        return state;
    }

    public String getStateName() {
        return stateName;
    }

    public String getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAdhocLimit(String adhocLimit) {
        this.adhocLimit = adhocLimit;
    }

    public void setAllAssets(String allAssets) {
        this.allAssets = allAssets;
    }

    public void setAssets(List<AvailableAsset> assets) {
        this.assets = assets;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setContactPersonDesignation(String contactPersonDesignation) {
        this.contactPersonDesignation = contactPersonDesignation;
    }

    public void setContactPersonEmail(String contactPersonEmail) {
        this.contactPersonEmail = contactPersonEmail;
    }

    public void setContactPersonEmailAlert(String contactPersonEmailAlert) {
        this.contactPersonEmailAlert = contactPersonEmailAlert;
    }

    public void setContactPersonName(String contactPersonName) {
        this.contactPersonName = contactPersonName;
    }

    public void setContactPersonPhone(String contactPersonPhone) {
        this.contactPersonPhone = contactPersonPhone;
    }

    public void setContactPersonSmsAlert(String contactPersonSmsAlert) {
        this.contactPersonSmsAlert = contactPersonSmsAlert;
    }

    public void setContactPersonWebAlert(String contactPersonWebAlert) {
        this.contactPersonWebAlert = contactPersonWebAlert;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDailyLimit(String dailyLimit) {
        this.dailyLimit = dailyLimit;
    }

    public void setFloor(Object floor) {
        this.floor = floor;
    }

    public void setGstNumber(String gstNumber) {
        this.gstNumber = gstNumber;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setLocationSerialNo(String locationSerialNo) {
        this.locationSerialNo = locationSerialNo;
    }

    public void setLoginMastId(String loginMastId) {
        this.loginMastId = loginMastId;
    }

    public void setLogitude(String logitude) {
        this.logitude = logitude;
    }

    public void setMonthlyLimit(String monthlyLimit) {
        this.monthlyLimit = monthlyLimit;
    }

    public void setNbOfAsstes(String nbOfAsstes) {
        this.nbOfAsstes = nbOfAsstes;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setProfileImg(String profileImg) {
        this.profileImg = profileImg;
    }

    public void setRack(Object rack) {
        this.rack = rack;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
