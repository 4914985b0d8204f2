/*
 * Collects a customer profile as twenty-seven public string fields: identity and tax numbers, a
 * contact person, and a communication address with its own phone and email. Values can be set
 * through the twenty-six-argument constructor, the setters, or by writing the public fields
 * directly. All three routes have the same effect because the setters add no checks. The
 * no-argument constructor leaves every field null for callers that fill the object piecemeal.
 */
package com.selrelix.fastlane.bowser.network.model;

public class ModelRequestXPCustomerDtls {
    /**
     * The fields are public and also have accessors, so code elsewhere may read or write them
     * without going through getCustID or setCustID.
     */
    public String custID;
    /**
     * saluation and contactPersonSaluation use this spelling in the field, getter and setter names
     * alike, and callers must use it as written.
     */
    public String saluation;
    public String customerName;
    public String nameOnCard;
    public String constitution;
    /**
     * pan, dob, gst and tan are plain strings with no format check, so dob holds whatever date
     * text the caller chose.
     */
    public String pan;
    public String dob;
    /**
     * The contact-person fields are separate from customerName and from communicationMobile and
     * communicationEmail, so filling one group does not fill the other.
     */
    public String contactPersonSaluation;
    public String contactPersonName;
    public String contactPersonMobile;
    public String contactPersonEmail;
    /**
     * ioclFormId is stored as given; this class does not look it up or check it.
     */
    public String ioclFormId;
    public String gst;
    /**
     * totalFeetSize is text, not a number, so "25" and "twenty-five" are both accepted.
     */
    public String totalFeetSize;
    public String operationArea;
    public String insuranceNominee;
    /**
     * The communication address is split across three lines plus pincode, city, state, district
     * and location. None of these is combined or checked against the others here.
     */
    public String communicationAdd1;
    public String communicationAdd2;
    public String communicationAdd3;
    public String communicationPincode;
    public String communicationCity;
    public String communicationEmail;
    public String communicationState;
    public String communicationDistrict;
    public String communicationMobile;
    public String communicationLocation;
    /**
     * tan has no constructor parameter, so it stays null unless setTan is called or the public
     * field is assigned.
     */
    public String tan;

    /**
     * Each getter returns the field as it is and each setter overwrites it, null included.
     */
    public String getCustID() {
        return custID;
    }

    public void setCustID(String custID) {
        this.custID = custID;
    }

    public String getSaluation() {
        return saluation;
    }

    public void setSaluation(String saluation) {
        this.saluation = saluation;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getNameOnCard() {
        return nameOnCard;
    }

    public void setNameOnCard(String nameOnCard) {
        this.nameOnCard = nameOnCard;
    }

    public String getConstitution() {
        return constitution;
    }

    public void setConstitution(String constitution) {
        this.constitution = constitution;
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getContactPersonSaluation() {
        return contactPersonSaluation;
    }

    public void setContactPersonSaluation(String contactPersonSaluation) {
        this.contactPersonSaluation = contactPersonSaluation;
    }

    public String getContactPersonName() {
        return contactPersonName;
    }

    public void setContactPersonName(String contactPersonName) {
        this.contactPersonName = contactPersonName;
    }

    public String getContactPersonMobile() {
        return contactPersonMobile;
    }

    public void setContactPersonMobile(String contactPersonMobile) {
        this.contactPersonMobile = contactPersonMobile;
    }

    public String getContactPersonEmail() {
        return contactPersonEmail;
    }

    public void setContactPersonEmail(String contactPersonEmail) {
        this.contactPersonEmail = contactPersonEmail;
    }

    public String getIoclFormId() {
        return ioclFormId;
    }

    public void setIoclFormId(String ioclFormId) {
        this.ioclFormId = ioclFormId;
    }

    public String getGst() {
        return gst;
    }

    public void setGst(String gst) {
        this.gst = gst;
    }

    public String getTotalFeetSize() {
        return totalFeetSize;
    }

    public void setTotalFeetSize(String totalFeetSize) {
        this.totalFeetSize = totalFeetSize;
    }

    public String getOperationArea() {
        return operationArea;
    }

    public void setOperationArea(String operationArea) {
        this.operationArea = operationArea;
    }

    public String getInsuranceNominee() {
        return insuranceNominee;
    }

    public void setInsuranceNominee(String insuranceNominee) {
        this.insuranceNominee = insuranceNominee;
    }

    public String getCommunicationAdd1() {
        return communicationAdd1;
    }

    public void setCommunicationAdd1(String communicationAdd1) {
        this.communicationAdd1 = communicationAdd1;
    }

    public String getCommunicationAdd2() {
        return communicationAdd2;
    }

    public void setCommunicationAdd2(String communicationAdd2) {
        this.communicationAdd2 = communicationAdd2;
    }

    public String getCommunicationAdd3() {
        return communicationAdd3;
    }

    public void setCommunicationAdd3(String communicationAdd3) {
        this.communicationAdd3 = communicationAdd3;
    }

    public String getCommunicationPincode() {
        return communicationPincode;
    }

    public void setCommunicationPincode(String communicationPincode) {
        this.communicationPincode = communicationPincode;
    }

    public String getCommunicationCity() {
        return communicationCity;
    }

    public void setCommunicationCity(String communicationCity) {
        this.communicationCity = communicationCity;
    }

    public String getCommunicationEmail() {
        return communicationEmail;
    }

    public void setCommunicationEmail(String communicationEmail) {
        this.communicationEmail = communicationEmail;
    }

    public String getCommunicationState() {
        return communicationState;
    }

    public void setCommunicationState(String communicationState) {
        this.communicationState = communicationState;
    }

    public String getCommunicationDistrict() {
        return communicationDistrict;
    }

    public void setCommunicationDistrict(String communicationDistrict) {
        this.communicationDistrict = communicationDistrict;
    }

    public String getCommunicationMobile() {
        return communicationMobile;
    }

    public void setCommunicationMobile(String communicationMobile) {
        this.communicationMobile = communicationMobile;
    }

    public String getCommunicationLocation() {
        return communicationLocation;
    }

    public void setCommunicationLocation(String communicationLocation) {
        this.communicationLocation = communicationLocation;
    }

    /**
     * Returns null on an object built by either constructor unless tan was assigned afterwards.
     */
    public String getTan() {
        return tan;
    }

    public void setTan(String tan) {
        this.tan = tan;
    }

    /**
     * Takes twenty-six Strings by position in field order, ending at communicationLocation. They
     * all share one type, so swapping neighbours such as communicationCity and communicationEmail
     * compiles and stores each value in the wrong field.
     */
    public ModelRequestXPCustomerDtls(String custID, String saluation, String customerName, String nameOnCard, String constitution, String pan, String dob, String contactPersonSaluation, String contactPersonName, String contactPersonMobile, String contactPersonEmail, String ioclFormId, String gst, String totalFeetSize, String operationArea, String insuranceNominee, String communicationAdd1, String communicationAdd2, String communicationAdd3, String communicationPincode, String communicationCity, String communicationEmail, String communicationState, String communicationDistrict, String communicationMobile, String communicationLocation) {

        this.custID = custID;
        this.saluation = saluation;
        this.customerName = customerName;
        this.nameOnCard = nameOnCard;
        this.constitution = constitution;
        this.pan = pan;
        this.dob = dob;
        this.contactPersonSaluation = contactPersonSaluation;
        this.contactPersonName = contactPersonName;
        this.contactPersonMobile = contactPersonMobile;
        this.contactPersonEmail = contactPersonEmail;
        this.ioclFormId = ioclFormId;
        this.gst = gst;
        this.totalFeetSize = totalFeetSize;
        this.operationArea = operationArea;
        this.insuranceNominee = insuranceNominee;
        this.communicationAdd1 = communicationAdd1;
        this.communicationAdd2 = communicationAdd2;
        this.communicationAdd3 = communicationAdd3;
        this.communicationPincode = communicationPincode;
        this.communicationCity = communicationCity;
        this.communicationEmail = communicationEmail;
        this.communicationState = communicationState;
        this.communicationDistrict = communicationDistrict;
        this.communicationMobile = communicationMobile;
        this.communicationLocation = communicationLocation;
    }

    /**
     * Leaves all twenty-seven fields null; callers then set what they need through setters or the
     * public fields.
     */
    public ModelRequestXPCustomerDtls(){}
}
