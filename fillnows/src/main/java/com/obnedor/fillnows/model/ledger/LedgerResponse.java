/*
 * Gson fills the ledger rows, status, message and export link from one reply. errorCode is a
 * primitive int, so a missing key reads as 0, while data, msg and url stay null when absent.
 */
package com.obnedor.fillnows.model.ledger;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Ledger of a customer (ledgerList of synergy_api.php), with the export link.
 */
public class LedgerResponse {

    /**
     * The rows are the ledger Datum of this package, not the invoice Datum class.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data;
    @SerializedName("error_code")
    @Expose
    private int errorCode;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("url")
    @Expose
    private String url;

    public List<Datum> getData() {
        return data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public String getUrl() {
        return url;
    }
}
