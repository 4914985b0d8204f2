/*
 * Keeps the text of a business registration form in string fields that data-binding layouts read
 * through the getters and fill through the setters. Getters marked @Bindable get BR ids, and the
 * matching setters pass those ids to notifyPropertyChanged. The fields city, pincode,
 * contactPerson, designation and monthyVolume have neither and act as plain storage. Every field
 * starts null, so each getter returns null until its setter has run.
 */
package com.obnedor.fillnows.registration;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.obnedor.fillnows.BR;

/**
 * Form model for data binding. A setter without a notifyPropertyChanged call updates the field,
 * but views already showing the old value are not refreshed.
 */
public class Registration extends BaseObservable {

    private String businessName;
    private String address;
    private String district;
    private String city;
    private String state;
    private String pincode;
    private String phone;
    private String mobileNumber;
    private String email;
    private String password;
    /**
     * Second password entry, stored next to password; no method here compares the two.
     */
    private String confromPassword;
    private String contactPerson;
    private String designation;

    public String getMonthyVolume() {
        return monthyVolume;
    }

    private String monthyVolume;

    @Bindable
    public String getBusinessName() {
        return businessName;
    }

    @Bindable
    public String getAddress() {
        return address;
    }

    @Bindable
    public String getDistrict() {
        return district;
    }

    public String getCity() {
        return city;
    }

    @Bindable
    public String getState() {
        return state;
    }

    public String getPincode() {
        return pincode;
    }

    @Bindable
    public String getPhone() {
        return phone;
    }

    @Bindable
    public String getMobileNumber() {
        return mobileNumber;
    }

    @Bindable
    public String getEmail() {
        return email;
    }

    @Bindable
    public String getPassword() {
        return password;
    }

    /**
     * BR.confromPassword follows this getter's spelling. Setter and layouts must change with it.
     */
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

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
        // BR.businessName pairs with the @Bindable getter getBusinessName, so renaming one means
        // renaming the other.
        notifyPropertyChanged(BR.businessName);
    }

    /**
     * notifyPropertyChanged with the matching BR id makes bound views redraw and keeps two-way
     * bindings in step.
     */
    public void setAddress(String address) {
        this.address = address;
        notifyPropertyChanged(BR.address);
    }

    public void setDistrict(String district) {
        this.district = district;
        notifyPropertyChanged(BR.district);
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
        notifyPropertyChanged(BR.state);
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(BR.phone);
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
        notifyPropertyChanged(BR.mobileNumber);
    }

    public void setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(BR.email);
    }

    public void setPassword(String password) {
        // Stores the value as given, including null or an empty string, and still notifies bound
        // views.
        this.password = password;
        notifyPropertyChanged(BR.password);
    }

    public void setConfromPassword(String confromPassword) {
        this.confromPassword = confromPassword;
        // Notifies even when the new value equals the old one, since no comparison is made first.
        // The same holds for every notifying setter here.
        notifyPropertyChanged(BR.confromPassword);
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    /**
     * The property keeps the spelling monthyVolume in both getter and setter, so a layout must
     * refer to it by that name.
     */
    public void setMonthyVolume(String monthyVolume) {
        this.monthyVolume = monthyVolume;
    }


}
