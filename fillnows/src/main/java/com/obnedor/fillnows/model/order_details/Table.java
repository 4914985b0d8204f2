/*
 * Holds the line items of one order as JSON text: fuel id, quantity, unit and total price,
 * lubricant id, quantity, unit and total price, discounts, order-type charges with their GST part,
 * and ids and timestamps for the order. Every value, numbers included, is a String, so sums and
 * comparisons need parsing first, and Gson fills each field from the key in its @SerializedName.
 */
package com.obnedor.fillnows.model.order_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Table {
    /**
     * The JSON key is "happy_hour_amt" but the field and its accessors say happyHourDiscount; the
     * annotation is the only link between them, so keep the key when renaming.
     */
    @SerializedName("happy_hour_amt")
    @Expose
    private String happyHourDiscount;
    @SerializedName("location_discount")
    @Expose
    private String locationDiscount;
    /**
     * Maps "order_type_charge" onto order_charge; the sibling keys "order_type_charge_gst" and
     * "order_type_charge_only" are separate fields, and nothing here checks that they add up.
     */
    @SerializedName("order_type_charge")
    @Expose
    private String order_charge;
    @SerializedName("order_type_charge_gst")
    @Expose
    private String order_type_charge_gst;

    @SerializedName("order_type_charge_only")
    @Expose
    private String order_type_charge_only;

    @SerializedName("fuel_id")
    @Expose
    private String fuelId;
    /**
     * Quantity is held as text; for example "10.5" must go through Double.parseDouble to yield
     * 10.5, and a null or empty value throws at that step.
     */
    @SerializedName("qty")
    @Expose
    private String qty;
    /**
     * Both a total price and a per-unit price (fuel_unit_price below) are carried as sent; this
     * class does not derive one from the other using qty.
     */
    @SerializedName("fuel_price")
    @Expose
    private String fuelPrice;

    @SerializedName("fuel_unit_price")
    @Expose
    private String fuel_unit_price;

    /**
     * Date strings are stored unparsed, with no format applied or checked here.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("insert_on")
    @Expose
    private String insertOn;
    @SerializedName("confirm_id")
    @Expose
    private String confirmId;
    @SerializedName("lube_id")
    @Expose
    private String lubeId;
    @SerializedName("login_id")
    @Expose
    private String loginId;
    @SerializedName("transaction_id")
    @Expose
    private String transactionId;
    @SerializedName("lube_qty")
    @Expose
    private String lubeQty;
    /**
     * Lubricant figures mirror the fuel ones: lube_qty, lube_price and lube_unit_price are
     * separate strings, each null when its key is missing.
     */
    @SerializedName("lube_price")
    @Expose
    private String lubePrice;

    /**
     * The field name mixes styles (lube_unitPrice) while the key is "lube_unit_price"; Gson
     * matches on the key, not on the field name.
     */
    @SerializedName("lube_unit_price")
    @Expose
    private String lube_unitPrice;

    public String getLube_unitPrice() {
        return lube_unitPrice;
    }

    public void setLube_unitPrice(String lube_unitPrice) {
        this.lube_unitPrice = lube_unitPrice;
    }

    public String getFuel_unit_price() {
        return fuel_unit_price;
    }

    public void setFuel_unit_price(String fuel_unit_price) {
        this.fuel_unit_price = fuel_unit_price;
    }

    public String getHappyHourDiscount() {
        return happyHourDiscount;
    }

    public String getLocationDiscount() {
        return locationDiscount;
    }

    public String getOrder_charge() {
        return order_charge;
    }

    public String getOrder_type_charge_gst() {
        return order_type_charge_gst;
    }

    public String getOrder_type_charge_only() {
        return order_type_charge_only;
    }

    public String getConfirmId() {
        return confirmId;
    }

    public String getDate() {
        return date;
    }

    public String getFuelId() {
        return fuelId;
    }

    public String getFuelPrice() {
        return fuelPrice;
    }

    public String getInsertOn() {
        return insertOn;
    }

    public String getLoginId() {
        return loginId;
    }

    public String getLubeId() {
        return lubeId;
    }

    public String getLubePrice() {
        return lubePrice;
    }

    public String getLubeQty() {
        return lubeQty;
    }

    public String getQty() {
        return qty;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setHappyHourDiscount(String happyHourDiscount) {
        this.happyHourDiscount = happyHourDiscount;
    }

    public void setLocationDiscount(String locationDiscount) {
        this.locationDiscount = locationDiscount;
    }

    public void setOrder_charge(String order_charge) {
        this.order_charge = order_charge;
    }

    public void setOrder_type_charge_gst(String order_type_charge_gst) {
        this.order_type_charge_gst = order_type_charge_gst;
    }

    public void setOrder_type_charge_only(String order_type_charge_only) {
        this.order_type_charge_only = order_type_charge_only;
    }

    public void setConfirmId(String confirmId) {
        this.confirmId = confirmId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFuelId(String fuelId) {
        this.fuelId = fuelId;
    }

    public void setFuelPrice(String fuelPrice) {
        this.fuelPrice = fuelPrice;
    }

    public void setInsertOn(String insertOn) {
        this.insertOn = insertOn;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public void setLubeId(String lubeId) {
        this.lubeId = lubeId;
    }

    public void setLubePrice(String lubePrice) {
        this.lubePrice = lubePrice;
    }

    public void setLubeQty(String lubeQty) {
        this.lubeQty = lubeQty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
