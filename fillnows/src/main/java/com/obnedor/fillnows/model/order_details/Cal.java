/*
 * Carries the price breakdown of an order as sent in JSON: lubricant amount and tax, fuel tax,
 * location, happy-hour and total discounts, subtotal, taxable amount, round-off and total payable,
 * plus the lube and fuel names. Gson fills each field from its named key, and nothing here
 * computes or checks a total, so the figures are exactly what the reply holds.
 */
package com.obnedor.fillnows.model.order_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Cal {
    /**
     * Amounts come in mixed types: these Double fields are read as numbers (Gson also accepts a
     * quoted numeric string here), while the String amounts below hold whatever text was sent and
     * need parsing before arithmetic.
     */
    @SerializedName("lubeAmtWithoutTax")
    @Expose
    private Double lubeAmtWithoutTax;
    @SerializedName("lubeTaxAmt")
    @Expose
    private Double lubeTaxAmt;
    /**
     * The JSON key is "fuelTaxAmt" while the field is fueltaxAmount; the annotation ties them, so
     * the field may be renamed but the key must stay.
     */
    @SerializedName("fuelTaxAmt")
    @Expose
    private String fueltaxAmount;
    @SerializedName("location_discount")
    @Expose
    private String locationDiscount;
    @SerializedName("happy_hour_discount")
    @Expose
    private String happyHourDiscount;
    @SerializedName("total_discount")
    @Expose
    private String totalDiscount;
    @SerializedName("lube_name")
    @Expose
    private String lubeName;
    @SerializedName("fuel_name")
    @Expose
    private String fuelName;
    /**
     * Null if the reply lacks "total_payable"; unboxing it for display or arithmetic then throws
     * NullPointerException.
     */
    @SerializedName("total_payable")
    @Expose
    private Double totalPayable;
    @SerializedName("sub_total")
    @Expose
    private Double subTotal;
    @SerializedName("taxableamount")
    @Expose
    private String taxableamount;

    /**
     * A primitive double, unlike the Double fields: an absent "round_off" key leaves 0.0 rather
     * than null, so a missing round-off cannot be told apart from a zero one.
     */
    @SerializedName("round_off")
    @Expose
    private double round_off;

    public double getRound_off() {
        return round_off;
    }

    public void setRound_off(double round_off) {
        this.round_off = round_off;
    }

    public Double getLubeAmtWithoutTax() {
        return lubeAmtWithoutTax;
    }

    public String getFuelName() {
        return fuelName;
    }

    public String getFueltaxAmount() {
        return fueltaxAmount;
    }

    public String getHappyHourDiscount() {
        return happyHourDiscount;
    }

    public String getLocationDiscount() {
        return locationDiscount;
    }

    public String getLubeName() {
        return lubeName;
    }

    public Double getLubeTaxAmt() {
        return lubeTaxAmt;
    }

    public String getTotalDiscount() {
        return totalDiscount;
    }

    public Double getTotalPayable() {
        return totalPayable;
    }

    public String getTaxableamount() {
        return taxableamount;
    }

    public Double getSubTotal() {
        return subTotal;
    }

    public void setFuelName(String fuelName) {
        this.fuelName = fuelName;
    }

    public void setFueltaxAmount(String fueltaxAmount) {
        this.fueltaxAmount = fueltaxAmount;
    }

    public void setHappyHourDiscount(String happyHourDiscount) {
        this.happyHourDiscount = happyHourDiscount;
    }

    public void setLocationDiscount(String locationDiscount) {
        this.locationDiscount = locationDiscount;
    }

    public void setLubeAmtWithoutTax(Double lubeAmtWithoutTax) {
        this.lubeAmtWithoutTax = lubeAmtWithoutTax;
    }

    public void setLubeName(String lubeName) {
        this.lubeName = lubeName;
    }

    public void setLubeTaxAmt(Double lubeTaxAmt) {
        this.lubeTaxAmt = lubeTaxAmt;
    }

    public void setTotalDiscount(String totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public void setTotalPayable(Double totalPayable) {
        this.totalPayable = totalPayable;
    }

    public void setTaxableamount(String taxableamount) {
        this.taxableamount = taxableamount;
    }

    public void setSubTotal(Double subTotal) {
        this.subTotal = subTotal;
    }
}
