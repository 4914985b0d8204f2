/*
 * Gathers the values for one sign-in as sixteen strings: user contact details and role, a
 * signature, a registration id, a location, app and device details, a firebaseappid value and two
 * domain values. The constructor sets all of them at once, and each field also has a getter and
 * setter, so the object stays mutable after it is built. No field is checked or converted.
 */
package com.selrelix.fastlane.bowser.network.model;

public class ModelLogin {
    private String mobileno;
    private String email;
    private String username;
    /**
     * signature is stored as given, and this class neither creates nor verifies it.
     */
    private String signature;
    private String role;
    private String reg_id;
    /**
     * lat and lng are strings, so "-33.8" and "abc" are both accepted; any parsing or range check
     * belongs to the caller.
     */
    private String lat;
    private String lng;
    /**
     * appversion and osversion are free text, so nothing here compares them or enforces a format.
     */
    private String appversion;
    private String osversion;
    private String devicetype;
    private String devicemake;
    private String devicemodel;
    private String firebaseappid;
    private String customerdomain;
    private String authdomain;

    /**
     * Takes sixteen Strings in field order. Because every parameter has the same type, passing lat
     * and lng reversed, or devicemake and devicemodel, compiles and stores each value in the wrong
     * field.
     */
    public ModelLogin(String mobileno, String email, String username, String signature, String role, String reg_id, String lat, String lng, String appversion, String osversion, String devicetype, String devicemake, String devicemodel, String firebaseappid, String customerdomain, String authdomain) {
        this.mobileno = mobileno;
        this.email = email;
        this.username = username;
        this.signature = signature;
        this.role = role;
        this.reg_id = reg_id;
        this.lat = lat;
        this.lng = lng;
        this.appversion = appversion;
        this.osversion = osversion;
        this.devicetype = devicetype;
        this.devicemake = devicemake;
        this.devicemodel = devicemodel;
        this.firebaseappid = firebaseappid;
        this.customerdomain = customerdomain;
        this.authdomain = authdomain;
    }

    /**
     * Each getter returns the stored reference and each setter replaces it without a null check. A
     * null passed to the constructor or a setter therefore comes back unchanged.
     */
    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getReg_id() {
        return reg_id;
    }

    public void setReg_id(String reg_id) {
        this.reg_id = reg_id;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getAppversion() {
        return appversion;
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    public String getOsversion() {
        return osversion;
    }

    public void setOsversion(String osversion) {
        this.osversion = osversion;
    }

    public String getDevicetype() {
        return devicetype;
    }

    public void setDevicetype(String devicetype) {
        this.devicetype = devicetype;
    }

    public String getDevicemake() {
        return devicemake;
    }

    public void setDevicemake(String devicemake) {
        this.devicemake = devicemake;
    }

    public String getDevicemodel() {
        return devicemodel;
    }

    public void setDevicemodel(String devicemodel) {
        this.devicemodel = devicemodel;
    }

    public String getFirebaseappid() {
        return firebaseappid;
    }

    public void setFirebaseappid(String firebaseappid) {
        this.firebaseappid = firebaseappid;
    }

    public String getCustomerdomain() {
        return customerdomain;
    }

    public void setCustomerdomain(String customerdomain) {
        this.customerdomain = customerdomain;
    }

    public String getAuthdomain() {
        return authdomain;
    }

    public void setAuthdomain(String authdomain) {
        this.authdomain = authdomain;
    }
}
