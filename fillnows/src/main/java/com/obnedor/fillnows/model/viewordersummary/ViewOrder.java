/*
 * Groups one order's three parts from a summary entry: the Cal totals, the LocationDetails and the
 * Table line figures, each read from its own nested JSON object.
 */
package com.obnedor.fillnows.model.viewordersummary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ViewOrder {

    /**
     * Each part stays null when its key is missing, so check it before calling its getters.
     */
    @Expose
    @SerializedName("cal")
    private Cal cal;
    @Expose
    @SerializedName("locationDetails")
    private LocationDetails locationDetails;
    @Expose
    @SerializedName("table")
    private Table table;

    public Cal getCal() {
        return cal;
    }

    public LocationDetails getLocationDetails() {
        return locationDetails;
    }

    public Table getTable() {
        return table;
    }

    public void setCal(Cal cal) {
        this.cal = cal;
    }

    public void setLocationDetails(LocationDetails locationDetails) {
        this.locationDetails = locationDetails;
    }

    public void setTable(Table table) {
        this.table = table;
    }
}
