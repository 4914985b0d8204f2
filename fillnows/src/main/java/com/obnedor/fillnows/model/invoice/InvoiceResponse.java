/*
 * The server's wrapper around invoice rows. errorCode is a primitive int, so a reply without
 * error_code reads as 0, the same as an explicit zero, while data and msg stay null when absent.
 */
package com.obnedor.fillnows.model.invoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Invoices or proformas of a customer (invoiceList / performaList of synergy_api.php).
 */
public class InvoiceResponse {

    @SerializedName("data")
    @Expose
    private ArrayList<Datum> data;
    @SerializedName("error_code")
    @Expose
    private int errorCode;
    @SerializedName("msg")
    @Expose
    private String msg;

    public ArrayList<Datum> getData() {
        return data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }
}
