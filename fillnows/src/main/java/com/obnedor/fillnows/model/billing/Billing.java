/*
 * Gson fills each field from the key named in its annotation, and every value but the error code
 * is kept as text. The reply carries the invoice link, its number and the ids tied to it.
 */
package com.obnedor.fillnows.model.billing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the billing scripts: the invoice (or proforma) made from an order, its link and numbers.
 */
public class Billing {

    /**
     * The error code is a boxed Integer, so a reply without error_code leaves it null rather than
     * 0; unboxing it unchecked would then throw.
     */
    @SerializedName("error_code")
    @Expose
    private Integer errorCode;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("url")
    @Expose
    private String url;
    /**
     * These snake_case field names copy the keys, but only the annotation decides which key is
     * read.
     */
    @SerializedName("invoice_no")
    @Expose
    private String invoice_no;
    @SerializedName("pid")
    @Expose
    private String pid;
    @SerializedName("lead_number")
    @Expose
    private String lead_number;
    @SerializedName("billing_id")
    @Expose
    private String billing_id;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public String getUrl() {
        return url;
    }

    public String getInvoice_no() {
        return invoice_no;
    }

    public String getPid() {
        return pid;
    }

    public String getLead_number() {
        return lead_number;
    }

    public String getBilling_id() {
        return billing_id;
    }
}
