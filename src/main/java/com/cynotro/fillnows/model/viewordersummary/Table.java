/*
 * Carries the stored order row of one summary entry: confirmation and transaction ids, date and
 * insert time, login id, fuel and lube ids with their prices, quantities and tax, discounts, and
 * the order type charges. Every field is a String bound by @SerializedName, so nothing is parsed
 * here. A price such as "78.50" must be converted by the reader, and a missing key leaves null.
 * The getters and setters only read and write single fields, and instances share no state.
 */
package com.cynotro.fillnows.model.viewordersummary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Table {
    @SerializedName("confirm_id")
    @Expose
    private String confirmId;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * The fuel fields, from fuelId through fuelUnitPrice, are filled from fuel_id, fuel_price,
     * fuel_tax_amt, fuel_tax_name and fuel_unit_price. The class computes none of them from the
     * others.
     */
    @SerializedName("fuel_id")
    @Expose
    private String fuelId;
    @SerializedName("fuel_price")
    @Expose
    private String fuelPrice;
    /**
     * The tax amount and the tax name are separate strings. The name is text, and the amount needs
     * parsing before use.
     */
    @SerializedName("fuel_tax_amt")
    @Expose
    private String fuelTaxAmt;
    @SerializedName("fuel_tax_name")
    @Expose
    private String fuelTaxName;
    @SerializedName("fuel_unit_price")
    @Expose
    private String fuelUnitPrice;
    /**
     * The happy hour amount and the location discount are numbers in text form. An absent key
     * gives null, not "0", so parsing code must handle both.
     */
    @SerializedName("happy_hour_amt")
    @Expose
    private String happyHourAmt;
    /**
     * Both insertOn and date are plain strings with no format check. The class does not relate one
     * to the other.
     */
    @SerializedName("insert_on")
    @Expose
    private String insertOn;
    @SerializedName("location_discount")
    @Expose
    private String locationDiscount;
    @SerializedName("login_id")
    @Expose
    private String loginId;
    /**
     * The lube fields mirror the fuel ones but have no tax fields. lubeQty is separate from qty,
     * so the two quantities are read from different keys.
     */
    @SerializedName("lube_id")
    @Expose
    private String lubeId;
    @SerializedName("lube_price")
    @Expose
    private String lubePrice;
    @SerializedName("lube_qty")
    @Expose
    private String lubeQty;
    @SerializedName("lube_unit_price")
    @Expose
    private String lubeUnitPrice;
    @SerializedName("order_type_charge")
    @Expose
    private String orderTypeCharge;

    @SerializedName("order_type_charge_gst")
    @Expose
    private String order_type_charge_gst;

    @SerializedName("order_type_charge_only")
    @Expose
    private String order_type_charge_only;

    /**
     * This quantity is distinct from lubeQty.
     */
    @SerializedName("qty")
    @Expose
    private String qty;
    @SerializedName("transaction_id")
    @Expose
    private String transactionId;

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

    public String getFuelTaxAmt() {
        return fuelTaxAmt;
    }

    public String getFuelTaxName() {
        return fuelTaxName;
    }

    public String getFuelUnitPrice() {
        return fuelUnitPrice;
    }

    public String getHappyHourAmt() {
        return happyHourAmt;
    }

    public String getInsertOn() {
        return insertOn;
    }

    public String getLocationDiscount() {
        return locationDiscount;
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

    public String getLubeUnitPrice() {
        return lubeUnitPrice;
    }

    public String getOrderTypeCharge() {
        return orderTypeCharge;
    }

    public String getOrder_type_charge_gst() {
        return order_type_charge_gst;
    }

    public String getOrder_type_charge_only() {
        return order_type_charge_only;
    }

    public String getQty() {
        return qty;
    }

    public String getTransactionId() {
        return transactionId;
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

    public void setFuelTaxAmt(String fuelTaxAmt) {
        this.fuelTaxAmt = fuelTaxAmt;
    }

    public void setFuelTaxName(String fuelTaxName) {
        this.fuelTaxName = fuelTaxName;
    }

    public void setFuelUnitPrice(String fuelUnitPrice) {
        this.fuelUnitPrice = fuelUnitPrice;
    }

    public void setHappyHourAmt(String happyHourAmt) {
        this.happyHourAmt = happyHourAmt;
    }

    public void setInsertOn(String insertOn) {
        this.insertOn = insertOn;
    }

    public void setLocationDiscount(String locationDiscount) {
        this.locationDiscount = locationDiscount;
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

    public void setLubeUnitPrice(String lubeUnitPrice) {
        this.lubeUnitPrice = lubeUnitPrice;
    }

    public void setOrderTypeCharge(String orderTypeCharge) {
        this.orderTypeCharge = orderTypeCharge;
    }

    public void setOrder_type_charge_gst(String order_type_charge_gst) {
        this.order_type_charge_gst = order_type_charge_gst;
    }

    public void setOrder_type_charge_only(String order_type_charge_only) {
        this.order_type_charge_only = order_type_charge_only;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
