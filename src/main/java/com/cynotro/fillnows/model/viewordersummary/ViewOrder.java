/*
 * Groups one order summary entry. Gson fills a LocationDetails, a Table and a Cal from the keys
 * locationDetails, table and cal. Any of the three is null when its key is absent.
 */
package com.cynotro.fillnows.model.viewordersummary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ViewOrder {
    /**
     * The key locationDetails is camelCase, unlike the snake_case keys inside the nested classes,
     * and the reply must use exactly this spelling.
     */
    @SerializedName("locationDetails")
    @Expose
    private LocationDetails locationDetails;
    @SerializedName("table")
    @Expose
    private Table table;
    @SerializedName("cal")
    @Expose
    private Cal cal;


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
