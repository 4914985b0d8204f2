/*
 * Order row from the "table" object. It holds confirmation and transaction ids, the date and
 * insert time, the login id, fuel and lube ids, prices, unit prices and quantities, discounts, and
 * the order-type charge as a total, a charge-only part and a GST part. Every field is a String
 * exactly as received, so arithmetic needs a null check and parsing first. The order in which
 * fields and accessors are declared has no effect; only the SerializedName values tie fields to
 * JSON keys.
 */
package com.cynotro.fillnows.model.order_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Table {

   @SerializedName("confirm_id")
   @Expose
   private String confirmId;
   @SerializedName("date")
   @Expose
   private String date;
   @SerializedName("fuel_id")
   @Expose
   private String fuelId;
   @SerializedName("fuel_price")
   @Expose
   private String fuelPrice;
   @SerializedName("insert_on")
   @Expose
   private String insertOn;
   @SerializedName("login_id")
   @Expose
   private String loginId;
   @SerializedName("lube_id")
   @Expose
   private String lubeId;
   @SerializedName("lube_price")
   @Expose
   private String lubePrice;
   /**
    * Quantity is kept as text; no unit or numeric range is enforced here.
    */
   @SerializedName("qty")
   @Expose
   private String qty;

   /**
    * Returns the value of "fuel_unit_price", whose field is declared further down with the other
    * later fields.
    */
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

   @SerializedName("fuel_unit_price")
   @Expose
   private String fuel_unit_price;

   /**
    * Read from "happy_hour_amt", not from a key named after the field, so the JSON key must stay
    * as written in the annotation.
    */
   @SerializedName("happy_hour_amt")
   @Expose
   private String happyHourDiscount;
   @SerializedName("location_discount")
   @Expose
   private String locationDiscount;
   /**
    * Mapped from "lube_unit_price"; the field's own spelling plays no part in parsing.
    */
   @SerializedName("lube_unit_price")
   @Expose
   private String lube_unitPrice;
   @SerializedName("lube_qty")
   @Expose
   private String lubeQty;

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

   public String getLube_unitPrice() {
      return lube_unitPrice;
   }

   public String getQty() {
      return qty;
   }

   /**
    * Null when "transaction_id" is missing from the reply.
    */
   public String getTransactionId() {
      return transactionId;
   }

   /**
    * Holds the "order_type_charge" key, while its getter and setter use the shorter name
    * order_charge.
    */
   @SerializedName("order_type_charge")
   @Expose
   private String order_charge;

   public String getOrder_type_charge_only() {
      return order_type_charge_only;
   }

   public void setOrder_type_charge_only(String order_type_charge_only) {
      this.order_type_charge_only = order_type_charge_only;
   }

   /**
    * Paired with order_type_charge_gst. The server supplies both as separate strings, and no
    * relation among the three charge strings is computed or enforced here.
    */
   @SerializedName("order_type_charge_only")
   @Expose
   private String order_type_charge_only;

   public String getOrder_type_charge_gst() {
      return order_type_charge_gst;
   }

   public void setOrder_type_charge_gst(String order_type_charge_gst) {
      this.order_type_charge_gst = order_type_charge_gst;
   }

   @SerializedName("order_type_charge_gst")
   @Expose
   private String order_type_charge_gst;


   public String getOrder_charge() {
      return order_charge;
   }

   public void setOrder_charge(String order_charge) {
      this.order_charge = order_charge;
   }




   /**
    * Declared after its getter; Java allows this, and Gson maps the field by its annotation, not
    * by its position.
    */
   @SerializedName("transaction_id")
   @Expose
   private String transactionId;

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

   public void setHappyHourDiscount(String happyHourDiscount) {
      this.happyHourDiscount = happyHourDiscount;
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

   public void setLube_unitPrice(String lube_unitPrice) {
      this.lube_unitPrice = lube_unitPrice;
   }

   public void setQty(String qty) {
      this.qty = qty;
   }

   public void setTransactionId(String transactionId) {
      this.transactionId = transactionId;
   }
}
