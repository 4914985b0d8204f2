/*
 * One element of the data array in SubLubricantResponse, with its three JSON keys bound to String
 * fields.
 */
package com.obnedor.fillnows.model.subLubricant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("auto_id")
    @Expose
    private String autoId;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Kept as text, so it must be parsed before any arithmetic, e.g. new
     * BigDecimal(getNetPrice()), which throws on null or non-numeric text.
     */
    @SerializedName("net_price")
    @Expose
    private String netPrice;

    public String getAutoId() {
        return autoId;
    }

    public String getName() {
        return name;
    }

    public String getNetPrice() {
        return netPrice;
    }

    public void setAutoId(String autoId) {
        this.autoId = autoId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNetPrice(String netPrice) {
        this.netPrice = netPrice;
    }
}
