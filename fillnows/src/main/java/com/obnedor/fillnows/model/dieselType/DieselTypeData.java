/*
 * One element of the data array, read by Gson key by key; every value, price included, stays a
 * String, so callers must parse it themselves.
 */
package com.obnedor.fillnows.model.dieselType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One fuel with its price for a location.
 */
public class DieselTypeData {

    @SerializedName("auto_id")
    @Expose
    private String autoId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("price")
    @Expose
    private String price;
    /**
     * Kept as text exactly as sent; nothing here parses it as a date.
     */
    @SerializedName("last_updated_date")
    @Expose
    private String lastUpdatedDate;

    public String getAutoId() {
        return autoId;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getLastUpdatedDate() {
        return lastUpdatedDate;
    }
}
