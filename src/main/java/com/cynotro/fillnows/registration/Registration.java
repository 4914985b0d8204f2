/*
 * Data-binding model for a registration form with fourteen text fields, from phone and password to
 * address and pincode. Getters marked @Bindable get a generated BR id, and setters that call
 * notifyPropertyChanged with that id make bound views reload the value, which two-way bindings
 * rely on. The other properties are plain: a bound view reads them when the binding evaluates, but
 * it gets no signal when code changes them later.
 */
package com.cynotro.fillnows.registration;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class Registration extends BaseObservable {
    /**
     * Every field starts null until a setter or a binding fills it.
     */
    private String phone;
    private String email;
    private String password;
    private String confromPassword;
    private String contactPerson;
    private String businessName;
    private String designation;
    private String mobileNumber;
    private String monthyVolume;
    private String state;
    private String district;
    private String city;
    private String address;
    private String pincode;

    @Bindable
    public String getAddress() {
        return address;
    }

    /**
     * Marked Bindable, so it has a BR id, but setBusinessName sends no change notice; a bound view
     * shows a new value only when the whole binding is refreshed.
     */
    @Bindable
    public String getBusinessName() {
        return businessName;
    }

    public String getCity() {
        return city;
    }

    @Bindable
    public String getConfromPassword() {
        return confromPassword;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public String getDesignation() {
        return designation;
    }

    @Bindable
    public String getDistrict() {
        return district;
    }

    @Bindable
    public String getEmail() {
        return email;
    }

    @Bindable
    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getMonthyVolume() {
        return monthyVolume;
    }

    @Bindable
    public String getPassword() {
        return password;
    }

    @Bindable
    public String getPhone() {
        return phone;
    }

    public String getPincode() {
        return pincode;
    }

    @Bindable
    public String getState() {
        return state;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyPropertyChanged(com.cynotro.fillnows.BR.address);
    }

    /**
     * Plain assignment; no listener hears of the change.
     */
    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setConfromPassword(String confromPassword) {
        this.confromPassword = confromPassword;
        notifyPropertyChanged(com.cynotro.fillnows.BR.confromPassword);
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setDistrict(String district) {
        this.district = district;
        notifyPropertyChanged(com.cynotro.fillnows.BR.district);
    }

    public void setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(com.cynotro.fillnows.BR.email);
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
        notifyPropertyChanged(com.cynotro.fillnows.BR.mobileNumber);
    }

    public void setMonthyVolume(String monthyVolume) {
        this.monthyVolume = monthyVolume;
    }

    public void setPassword(String password) {
        this.password = password;
        notifyPropertyChanged(com.cynotro.fillnows.BR.password);
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(com.cynotro.fillnows.BR.phone);
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setState(String state) {
        this.state = state;
        notifyPropertyChanged(com.cynotro.fillnows.BR.state);
    }
}
