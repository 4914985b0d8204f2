/*
 * Gson reads one price row. Price and dates stay Strings as sent, so any arithmetic or date
 * handling must parse them first, and a missing key gives null.
 */
package com.obnedor.fillnows.model.product_price;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product's current price in a city.
 */
public class Datum {

    @SerializedName("product_id")
    @Expose
    private String productId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("price")
    @Expose
    private String price;
    /**
     * The key is the plural dates, and the value is held as unparsed text.
     */
    @SerializedName("dates")
    @Expose
    private String dates;

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getDates() {
        return dates;
    }
}
