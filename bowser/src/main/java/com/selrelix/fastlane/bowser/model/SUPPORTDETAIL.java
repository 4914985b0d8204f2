/*
 * Holds support and contact details that Gson parses from a JSON object with the keys EMAIL,
 * Contact, Role, Website, WebLogin, PrivacyPolicy, TermsAndCondition and FAQ. Each value is kept
 * as a plain string and returned as stored, with no validation or formatting, so a missing key
 * yields null from its getter.
 */
package com.selrelix.fastlane.bowser.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SUPPORTDETAIL {

    @SerializedName("EMAIL")
    @Expose
    private String eMAIL;
    @SerializedName("Contact")
    @Expose
    private String contact;
    @SerializedName("Role")
    @Expose
    private String role;
    @SerializedName("Website")
    @Expose
    private String website;
    @SerializedName("WebLogin")
    @Expose
    private String webLogin;
    @SerializedName("PrivacyPolicy")
    @Expose
    private String privacyPolicy;
    @SerializedName("TermsAndCondition")
    @Expose
    private String termsAndCondition;
    @SerializedName("FAQ")
    @Expose
    private String fAQ;

    /**
     * Getter names follow the JSON keys (getEMAIL, getFAQ), not the field names.
     */
    public String getEMAIL() {
        return eMAIL;
    }

    public void setEMAIL(String eMAIL) {
        this.eMAIL = eMAIL;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getWebLogin() {
        return webLogin;
    }

    public void setWebLogin(String webLogin) {
        this.webLogin = webLogin;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public void setPrivacyPolicy(String privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }

    public String getTermsAndCondition() {
        return termsAndCondition;
    }

    public void setTermsAndCondition(String termsAndCondition) {
        this.termsAndCondition = termsAndCondition;
    }

    public String getFAQ() {
        return fAQ;
    }

    public void setFAQ(String fAQ) {
        this.fAQ = fAQ;
    }

}
