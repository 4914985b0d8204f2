/*
 * Holds a reply as ten public string fields: an account-linking URL, an IOCL customer id, names, a
 * one-time token, contact details, a reference, a message and a status code. Fields can be read
 * directly or through getters. They can be set by the ten-argument constructor, by the setters or
 * by direct assignment.
 */
package com.selrelix.fastlane.bowser.network.model;

public class ModelResponseXPCustomerDtls {


    public String AccountLinkingURL;
    public String IOCLCustomerID;
    public String CustomerName;
    public String NameOnCard;
    public String OneTimeToken;
    public String Mobile;
    public String Email;
    public String IOCLReference;
    public String Message;
    /**
     * StatusCode is a string, so callers compare text, for example "200" rather than the number
     * 200.
     */
    public String StatusCode;


    public String getAccountLinkingURL() {
        return AccountLinkingURL;
    }

    public void setAccountLinkingURL(String accountLinkingURL) {
        AccountLinkingURL = accountLinkingURL;
    }

    public String getIOCLCustomerID() {
        return IOCLCustomerID;
    }

    public void setIOCLCustomerID(String IOCLCustomerID) {
        this.IOCLCustomerID = IOCLCustomerID;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getNameOnCard() {
        return NameOnCard;
    }

    public void setNameOnCard(String nameOnCard) {
        NameOnCard = nameOnCard;
    }

    public String getOneTimeToken() {
        return OneTimeToken;
    }

    public void setOneTimeToken(String oneTimeToken) {
        OneTimeToken = oneTimeToken;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getIOCLReference() {
        return IOCLReference;
    }

    public void setIOCLReference(String IOCLReference) {
        this.IOCLReference = IOCLReference;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(String statusCode) {
        StatusCode = statusCode;
    }

    /**
     * Takes ten Strings in field order. They all share one type, so swapping CustomerName and
     * NameOnCard compiles and stores each value in the other's field.
     */
    public ModelResponseXPCustomerDtls(String accountLinkingURL, String IOCLCustomerID, String customerName, String nameOnCard, String oneTimeToken, String mobile, String email, String IOCLReference, String message, String statusCode) {
        AccountLinkingURL = accountLinkingURL;
        this.IOCLCustomerID = IOCLCustomerID;
        CustomerName = customerName;
        NameOnCard = nameOnCard;
        OneTimeToken = oneTimeToken;
        Mobile = mobile;
        Email = email;
        this.IOCLReference = IOCLReference;
        Message = message;
        StatusCode = statusCode;
    }
    /**
     * Leaves every field null. Gson uses a no-argument constructor like this one when the class
     * has one.
     */
    public ModelResponseXPCustomerDtls(){}
}
