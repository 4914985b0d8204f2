/*
 * Gson reads one ledger row; every value, amount and closing balance included, arrives as a
 * String, is left unparsed and is null when its key is missing.
 */
package com.obnedor.fillnows.model.ledger;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One ledger entry.
 */
public class Datum {

    /**
     * The b_ keys map to fields with a b prefix, and the getters capitalise it, as in
     * getBVdatetime.
     */
    @SerializedName("b_vdatetime")
    @Expose
    private String bVdatetime;
    @SerializedName("entry_type")
    @Expose
    private String entryType;
    /**
     * Kept as the server's text; this class neither checks nor interprets it.
     */
    @SerializedName("entry_type_dr_cr")
    @Expose
    private String entryTypeDrCr;
    @SerializedName("b_amount")
    @Expose
    private String bAmount;
    @SerializedName("b_narration")
    @Expose
    private String bNarration;
    @SerializedName("closing_balance")
    @Expose
    private String closingBalance;

    public String getBVdatetime() {
        return bVdatetime;
    }

    public String getEntryType() {
        return entryType;
    }

    public String getEntryTypeDrCr() {
        return entryTypeDrCr;
    }

    public String getBAmount() {
        return bAmount;
    }

    public String getBNarration() {
        return bNarration;
    }

    public String getClosingBalance() {
        return closingBalance;
    }
}
