/*
 * Receives a Gson-mapped reply as twelve public string fields: form ids, an address, the name on
 * the card, customer and contact-person details, a status code and a message. Each field is pinned
 * to its JSON key by @SerializedName, so renaming a Java field leaves the expected key unchanged.
 * No constructor is declared, so Java supplies the no-argument one and every field starts null
 * until it is filled.
 */
package com.selrelix.fastlane.bowser.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelResponseXpower {

    @Expose
    @SerializedName("formid")
    public String formid;

    @Expose
    @SerializedName("ioclformid")
    public String ioclformid;

    @Expose
    @SerializedName("addressline1")
    public String addressline1;

    @Expose
    @SerializedName("addressline2")
    public String addressline2;

    @Expose
    @SerializedName("pincode")
    public String pincode;

    /**
     * The key strings mix case: lowercase up to this one, capitalised from CustomerName on. Gson
     * matches keys case-sensitively, so each must equal the reply's key exactly, and a reply
     * spelling "namoncard" differently leaves this field null.
     */
    @Expose
    @SerializedName("namoncard")
    public String namoncard;

    @Expose
    @SerializedName("CustomerName")
    public String CustomerName;
    @Expose
    @SerializedName("ContactPersonName")
    public String ContactPersonName;
    @Expose
    @SerializedName("ContactPersonMobile")
    public String ContactPersonMobile;
    @Expose
    @SerializedName("ContactPersonEmail")
    public String ContactPersonEmail;
    /**
     * StatusCode and Message are plain text; nothing here turns StatusCode into a number or ties
     * it to success or failure.
     */
    @Expose
    @SerializedName("StatusCode")
    public String StatusCode;
    @Expose
    @SerializedName("Message")
    public String Message;

    /**
     * Getters and setters reach the same public fields that other code may read or write directly,
     * and they add no checks.
     */
    public String getFormid() {
        return formid;
    }

    public void setFormid(String formid) {
        this.formid = formid;
    }

    public String getIoclformid() {
        return ioclformid;
    }

    public void setIoclformid(String ioclformid) {
        this.ioclformid = ioclformid;
    }

    public String getAddressline1() {
        return addressline1;
    }

    public void setAddressline1(String addressline1) {
        this.addressline1 = addressline1;
    }

    public String getAddressline2() {
        return addressline2;
    }

    public void setAddressline2(String addressline2) {
        this.addressline2 = addressline2;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getNamoncard() {
        return namoncard;
    }

    public void setNamoncard(String namoncard) {
        this.namoncard = namoncard;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getContactPersonName() {
        return ContactPersonName;
    }

    public void setContactPersonName(String contactPersonName) {
        ContactPersonName = contactPersonName;
    }

    public String getContactPersonMobile() {
        return ContactPersonMobile;
    }

    public void setContactPersonMobile(String contactPersonMobile) {
        ContactPersonMobile = contactPersonMobile;
    }

    public String getContactPersonEmail() {
        return ContactPersonEmail;
    }

    public void setContactPersonEmail(String contactPersonEmail) {
        ContactPersonEmail = contactPersonEmail;
    }

    public String getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(String statusCode) {
        StatusCode = statusCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
