/*
 * Describes one list entry as eight string fields, each filled from the JSON key in its
 * SerializedName annotation. The getters and setters only read and write those fields, so nothing
 * here parses, checks or converts a value.
 */
package com.obnedor.fillnows.model.product_price;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Omc {

    /**
     * The id is kept as a string, as is status, so any numeric comparison needs the caller to
     * parse it first.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("omc_code")
    @Expose
    private String omcCode;
    /**
     * The three sms_ fields are stored exactly as received, and nothing here joins or validates
     * them.
     */
    @SerializedName("sms_format")
    @Expose
    private String smsFormat;
    @SerializedName("sms_keyword")
    @Expose
    private String smsKeyword;
    @SerializedName("sms_number")
    @Expose
    private String smsNumber;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Unlike the other keys, this one is camelCase, so the JSON must spell it updatedDate exactly.
     */
    @SerializedName("updatedDate")
    @Expose
    private String updatedDate;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOmcCode() {
        return omcCode;
    }

    public String getSmsFormat() {
        return smsFormat;
    }

    public String getSmsKeyword() {
        return smsKeyword;
    }

    public String getSmsNumber() {
        return smsNumber;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOmcCode(String omcCode) {
        this.omcCode = omcCode;
    }

    public void setSmsFormat(String smsFormat) {
        this.smsFormat = smsFormat;
    }

    public void setSmsKeyword(String smsKeyword) {
        this.smsKeyword = smsKeyword;
    }

    public void setSmsNumber(String smsNumber) {
        this.smsNumber = smsNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

}
