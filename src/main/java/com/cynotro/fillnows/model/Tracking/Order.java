/*
 * Describes one order in an order-tracking reply, with every value, dates and quantity included,
 * kept as an unparsed string. Each field takes the JSON key in its @SerializedName, and most also
 * carry @Expose.
 */
package com.cynotro.fillnows.model.Tracking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Order {

    @SerializedName("ticket_id")
    private String ticket_id;
    @Expose
    @SerializedName("transaction_id")
    private String transactionId;
    @Expose
    @SerializedName("cust_id")
    private String custId;
    @Expose
    @SerializedName("fuel")
    private String fuel;
    @Expose
    @SerializedName("staus")
    private String staus;
    /**
     * The quantity arrives as text, so any arithmetic needs a parse, and a parse of null or
     * non-numeric text fails.
     */
    @Expose
    @SerializedName("qty")
    private String qty;
    @Expose
    @SerializedName("order_type")
    private String orderType;
    @Expose
    @SerializedName("no_show")
    private String noShow;
    @Expose
    @SerializedName("duty_id")
    private String dutyId;
    /**
     * Both date and create_date are raw strings with no set format, so callers must parse them
     * themselves.
     */
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("create_date")
    private String createDate;
    @Expose
    @SerializedName("flag")
    private String flag;
    @Expose
    @SerializedName("order_id")
    private String orderId;
    @Expose
    @SerializedName("slot_id")
    private String slotId;
    @Expose
    @SerializedName("vehicle_id")
    private String vehicleId;
    @Expose
    @SerializedName("location_id")
    private String locationId;

    @SerializedName("performa_invoice_date")
    private String cancelDate;

    public String getCancelDate() {
        return cancelDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCustId() {
        return custId;
    }

    public String getDate() {
        return date;
    }

    public String getDutyId() {
        return dutyId;
    }

    public String getFlag() {
        return flag;
    }

    public String getFuel() {
        return fuel;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getNoShow() {
        return noShow;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getQty() {
        return qty;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getStaus() {
        return staus;
    }

    public String getTicket_id() {
        return ticket_id;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setCancelDate(String cancelDate) {
        this.cancelDate = cancelDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDutyId(String dutyId) {
        this.dutyId = dutyId;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setFuel(String fuel) {
        this.fuel = fuel;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setNoShow(String noShow) {
        this.noShow = noShow;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setStaus(String staus) {
        this.staus = staus;
    }

    public void setTicket_id(String ticket_id) {
        this.ticket_id = ticket_id;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }
}
