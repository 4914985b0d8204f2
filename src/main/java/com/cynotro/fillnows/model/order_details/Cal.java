/*
 * Amount breakdown for one order, read from the "cal" object: fuel tax, happy-hour and location
 * discounts, lube amounts with and without tax, sub-total, taxable amount, total discount, total
 * payable, round-off, and the fuel and lube names. Amounts arrive in mixed types, some as strings
 * and some as numbers. Callers must use the getter's declared type and parse the string amounts
 * themselves.
 */
package com.cynotro.fillnows.model.order_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Cal {

   /**
    * The JSON key "fuelTaxAmt" differs in form from the field name; the annotation, not the field
    * name, decides which key is read.
    */
   @SerializedName("fuelTaxAmt")
   @Expose
   private String fueltaxAmount;


   @SerializedName("happy_hour_discount")
   @Expose
   private String happyHourDiscount;
   @SerializedName("location_discount")
   @Expose
   private String locationDiscount;
   /**
    * Boxed Double, so an absent key leaves null, and unboxing that into a double throws a
    * NullPointerException.
    */
   @SerializedName("lubeAmtWithoutTax")
   @Expose
   private Double lubeAmtWithoutTax;
   @SerializedName("lubeTaxAmt")
   @Expose
   private Double lubeTaxAmt;
   @SerializedName("sub_total")
   @Expose
   private Double subTotal;
   @SerializedName("taxableamount")
   @Expose
   private String taxableamount;
   @SerializedName("total_discount")
   @Expose
   private String totalDiscount;
   @SerializedName("total_payable")
   @Expose
   private Double totalPayable;
   /**
    * Primitive, so an absent "round_off" reads as 0.0 rather than null, unlike the boxed Double
    * amounts above.
    */
   @SerializedName("round_off")
   @Expose
   private double round_off;


   @SerializedName("lube_name")
   @Expose
   private String lubeName;

   @SerializedName("fuel_name")
   @Expose
   private String fuelName;

   public String getFuelName() {
      return fuelName;
   }

   public void setFuelName(String fuelName) {
      this.fuelName = fuelName;
   }

   public String getFueltaxAmount() {
      return fueltaxAmount;
   }

   public void setFueltaxAmount(String fueltaxAmount) {
      this.fueltaxAmount = fueltaxAmount;
   }

   public String getLubeName() {
      return lubeName;
   }

   public void setLubeName(String lubeName) {
      this.lubeName = lubeName;
   }

   /**
    * Returns 0.0 both when the server sent zero and when the key was missing; the two cases cannot
    * be told apart here.
    */
   public double getRound_off() {
      return round_off;
   }

   public void setRound_off(double round_off) {
      this.round_off = round_off;
   }

   public String getHappyHourDiscount() {
      return happyHourDiscount;
   }

   public String getLocationDiscount() {
      return locationDiscount;
   }

   public Double getLubeAmtWithoutTax() {
      return lubeAmtWithoutTax;
   }

   public Double getLubeTaxAmt() {
      return lubeTaxAmt;
   }

   public Double getSubTotal() {
      return subTotal;
   }

   public String getTaxableamount() {
      return taxableamount;
   }

   public String getTotalDiscount() {
      return totalDiscount;
   }

   public Double getTotalPayable() {
      return totalPayable;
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

   public void setLubeTaxAmt(Double lubeTaxAmt) {
      this.lubeTaxAmt = lubeTaxAmt;
   }

   public void setSubTotal(Double subTotal) {
      this.subTotal = subTotal;
   }

   public void setTaxableamount(String taxableamount) {
      this.taxableamount = taxableamount;
   }

   public void setTotalDiscount(String totalDiscount) {
      this.totalDiscount = totalDiscount;
   }

   public void setTotalPayable(Double totalPayable) {
      this.totalPayable = totalPayable;
   }
}
