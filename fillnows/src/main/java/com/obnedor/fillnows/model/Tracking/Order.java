/*
 * One order in a tracking reply, with every value kept as the String Gson reads: ids, dates,
 * quantity, fuel, slot, status and flags. Getters and setters mostly use camelCase names while the
 * fields keep the JSON's underscore names, so an accessor name alone does not show its key. Two
 * fields lack @Expose, and one field's name does not match its key.
 */
package com.obnedor.fillnows.model.Tracking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public  class Order {

    @SerializedName("performa_invoice_date")
    private String  cancelDate;

    @Expose
    @SerializedName("create_date")
    private String create_date;

    @Expose
    @SerializedName("cust_id")
    private String cust_id;

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("duty_id")
    private String duty_id;

    @Expose
    @SerializedName("flag")
    private String flag;

    @Expose
    @SerializedName("fuel")
    private String fuel;

    @Expose
    @SerializedName("location_id")
    private String location_id;

    @Expose
    @SerializedName("no_show")
    private String no_show;

    @Expose
    @SerializedName("order_id")
    private String order_id;

    @Expose
    @SerializedName("order_type")
    private String order_type;

    /**
     * Quantity is text, so arithmetic needs parsing first, for example Integer.parseInt("2") gives
     * 2. A missing value is null, and a non-numeric one throws NumberFormatException at that step.
     */
    @Expose
    @SerializedName("qty")
    private String qty;

    @Expose
    @SerializedName("slot_id")
    private String slot_id;

    /**
     * The key is spelled "staus", and the field and accessors keep that spelling. Changing the
     * annotation string would stop the value from being read.
     */
    @Expose
    @SerializedName("staus")
    private String staus;

    @SerializedName("ticket_id")
    private String ticket_id;

    @Expose
    @SerializedName("transaction_id")
    private String transaction_id;

    @Expose
    @SerializedName("vehicle_id")
    private String vehicle_id;


    public String getCancelDate() {
        return cancelDate;
    }

    public String getCreateDate() {
        return create_date;
    }

    public String getCustId() {
        return cust_id;
    }

    public String getDate() {
        return date;
    }

    public String getDutyId() {
        return duty_id;
    }

    public String getFlag() {
        return flag;
    }

    public String getFuel() {
        return fuel;
    }

    public String getLocationId() {
        return location_id;
    }

    public String getNoShow() {
        return no_show;
    }

    public String getOrderId() {
        return order_id;
    }

    public String getOrderType() {
        return order_type;
    }

    public String getQty() {
        return qty;
    }

    public String getSlotId() {
        return slot_id;
    }

    public String getStaus() {
        return staus;
    }

    public String getTicket_id() {
        return ticket_id;
    }

    public String getTransactionId() {
        return transaction_id;
    }

    public String getVehicleId() {
        return vehicle_id;
    }

    public void setCancelDate(String cancelDate) {
        this.cancelDate = cancelDate;
    }

    public void setCreateDate(String create_date) {
        this.create_date = create_date;
    }

    public void setCustId(String cust_id) {
        this.cust_id = cust_id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDutyId(String duty_id) {
        this.duty_id = duty_id;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setFuel(String fuel) {
        this.fuel = fuel;
    }

    public void setLocationId(String location_id) {
        this.location_id = location_id;
    }

    public void setNoShow(String no_show) {
        this.no_show = no_show;
    }

    public void setOrderId(String order_id) {
        this.order_id = order_id;
    }

    public void setOrderType(String order_type) {
        this.order_type = order_type;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setSlotId(String slot_id) {
        this.slot_id = slot_id;
    }

    public void setStaus(String staus) {
        this.staus = staus;
    }

    public void setTicket_id(String ticket_id) {
        this.ticket_id = ticket_id;
    }

    public void setTransactionId(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public void setVehicleId(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }
}
