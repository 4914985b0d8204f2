/*
 * Gson fills each field from the JSON key in its annotation, and a key missing from the row leaves
 * that field null. Field names mix camelCase and snake_case, but only the annotation values decide
 * which key is read.
 */
package com.obnedor.fillnows.model.invoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One invoice or proforma row.
 */
public class Datum {

    @SerializedName("invoice_no")
    @Expose
    private String invoiceNo;
    @SerializedName("invoice_id")
    @Expose
    private String invoice_id;
    /**
     * Both amounts are Strings, so parse them before comparing or adding: as text, "100" sorts
     * before "20".
     */
    @SerializedName("invoice_amount")
    @Expose
    private String invoiceAmount;
    @SerializedName("final_amount")
    @Expose
    private String final_amount;
    @SerializedName("invoice_date")
    @Expose
    private String invoiceDate;
    @SerializedName("fuelname")
    @Expose
    private String fuelname;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("lead_number")
    @Expose
    private String lead_number;
    /**
     * Holds the value of the download key; the field and its getter spell it downLoad.
     */
    @SerializedName("download")
    @Expose
    private String downLoad;

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getInvoice_id() {
        return invoice_id;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public String getFinal_amount() {
        return final_amount;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public String getFuelname() {
        return fuelname;
    }

    public String getLocation() {
        return location;
    }

    public String getLead_number() {
        return lead_number;
    }

    public String getDownLoad() {
        return downLoad;
    }
}
