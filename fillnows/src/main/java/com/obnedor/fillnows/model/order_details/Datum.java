/*
 * Groups one order-detail record: the order line in Table, the location in LocationDetails and the
 * price breakdown in Cal, each parsed by Gson from nested JSON objects, plus the "qr_user_id" and
 * "qr_user_password" strings.
 */
package com.obnedor.fillnows.model.order_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {


    /**
     * Each nested object is null when its key is missing, so chained calls such as
     * getCal().getTotalPayable() need a null check at each step.
     */
    @SerializedName("table")
    @Expose
    private Table table;
    @SerializedName("qr_user_id")
    @Expose
    private String qr_user_id;
    @SerializedName("qr_user_password")
    @Expose
    private String qr_user_password;
    /**
     * This key is camelCase ("locationDetails"), unlike the snake_case keys beside it, and must
     * match the JSON exactly as written.
     */
    @SerializedName("locationDetails")
    @Expose
    private LocationDetails locationDetails;
    @SerializedName("cal")
    @Expose
    private Cal cal;

    public Cal getCal() {
        return cal;
    }

    public LocationDetails getLocationDetails() {
        return locationDetails;
    }

    public String getQr_user_id() {
        return qr_user_id;
    }

    public String getQr_user_password() {
        return qr_user_password;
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

    public void setQr_user_id(String qr_user_id) {
        this.qr_user_id = qr_user_id;
    }

    public void setQr_user_password(String qr_user_password) {
        this.qr_user_password = qr_user_password;
    }

    public void setTable(Table table) {
        this.table = table;
    }
}
