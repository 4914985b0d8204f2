/*
 * Holds one item of the sub-lubricant list: an id, a name and a net price, each kept as a String
 * and mapped by Gson from auto_id, name and net_price.
 */
package com.cynotro.fillnows.model.subLubricant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @Expose
    @SerializedName("auto_id")
    private String autoId;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * The price is held as text, so it is shown as sent and any arithmetic needs parsing by the
     * caller. A JSON number here is read as its string form.
     */
    @Expose
    @SerializedName("net_price")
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
