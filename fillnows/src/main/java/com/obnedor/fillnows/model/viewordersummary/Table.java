/*
 * Holds the line-level figures of one order: identifiers for the confirmation, login, transaction,
 * fuel and lube, the date and insert time, and the prices, taxes, discounts and charges. Every
 * field is a String bound by @SerializedName and marked @Expose, so nothing is parsed or checked
 * on arrival. Each amount keeps the exact text the server sent. ViewOrder pairs one Table with a
 * Cal and a LocationDetails.
 */
package com.obnedor.fillnows.model.viewordersummary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Table {
    @Expose
    @SerializedName("confirm_id")
    private String confirmId;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("fuel_id")
    private String fuelId;
    /**
     * Fuel price, unit price and tax amount are not numbers here, so summing them needs a parse.
     * With "100" and "18", string concatenation gives "10018", not 118.
     */
    @Expose
    @SerializedName("fuel_price")
    private String fuelPrice;
    @Expose
    @SerializedName("fuel_tax_amt")
    private String fuelTaxAmt;
    /**
     * A label kept beside fuel_tax_amt. The class does not link the two, so a caller shows them
     * together by reading both.
     */
    @Expose
    @SerializedName("fuel_tax_name")
    private String fuelTaxName;
    @Expose
    @SerializedName("fuel_unit_price")
    private String fuelUnitPrice;
    /**
     * happy_hour_amt and location_discount are separate keys with no relation enforced here. Any
     * use of them against a total happens in caller code.
     */
    @Expose
    @SerializedName("happy_hour_amt")
    private String happyHourAmt;
    /**
     * insert_on and date are both kept as text, and no date format is parsed here.
     */
    @Expose
    @SerializedName("insert_on")
    private String insertOn;
    @Expose
    @SerializedName("location_discount")
    private String locationDiscount;
    @Expose
    @SerializedName("login_id")
    private String loginId;
    @Expose
    @SerializedName("lube_id")
    private String lubeId;
    @Expose
    @SerializedName("lube_price")
    private String lubePrice;
    /**
     * lube_qty and qty are quantities kept as text, so a decimal such as "2.5" arrives unchanged.
     * Integer.parseInt on that value would throw NumberFormatException.
     */
    @Expose
    @SerializedName("lube_qty")
    private String lubeQty;
    @Expose
    @SerializedName("lube_unit_price")
    private String lubeUnitPrice;
    /**
     * order_type_charge, order_type_charge_gst and order_type_charge_only are three independent
     * keys. The last two keep snake_case Java names, so their accessors are
     * getOrder_type_charge_gst and getOrder_type_charge_only.
     */
    @Expose
    @SerializedName("order_type_charge")
    private String orderTypeCharge;
    @Expose
    @SerializedName("order_type_charge_gst")
    private String order_type_charge_gst;

    @Expose
    @SerializedName("order_type_charge_only")
    private String order_type_charge_only;
    @Expose
    @SerializedName("qty")
    private String qty;
    /**
     * transaction_id and confirm_id are kept as strings, so leading zeros or letters survive
     * unchanged.
     */
    @Expose
    @SerializedName("transaction_id")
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
