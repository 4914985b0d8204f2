/*
 * Holds one past order as Gson reads it, with every value a String taken from the key in its
 * annotation. The class is Serializable, so a whole row can travel in an Intent or Bundle; all its
 * fields are Strings, which serialize without extra work. Public setters let code other than Gson
 * fill or change a row after parsing.
 */
package com.obnedor.fillnows.model.orderhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes it, and a row serialized before such a change cannot be read back after
 * it.
 */
public class Datum implements Serializable {

    @SerializedName("category_id")
    @Expose
    private String categoryId;
    /**
     * The key reads "datatime", not "datetime"; correcting the spelling here would leave this
     * field null.
     */
    @SerializedName("created_datatime")
    @Expose
    private String createdDatatime;
    /**
     * This key is camelCase while most others are snake_case; both forms are kept exactly as the
     * server sends them.
     */
    @SerializedName("fuelName")
    @Expose
    private String fuelName;
    /**
     * lead_mast_id and lead_number are separate keys with separate fields; neither is derived from
     * the other here.
     */
    @SerializedName("lead_mast_id")
    @Expose
    private String leadMastId;
    @SerializedName("lead_number")
    @Expose
    private String leadNumber;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("login_id")
    @Expose
    private String loginId;
    /**
     * Prices and quantity arrive as strings and must be parsed before any arithmetic. A missing
     * key leaves the field null, not zero.
     */
    @SerializedName("orderPrice")
    @Expose
    private String orderPrice;
    @SerializedName("product_id")
    @Expose
    private String productId;
    @SerializedName("quantity")
    @Expose
    private String quantity;
    /**
     * Status is free text as sent, so compare it as a String; nothing here maps it to fixed
     * values.
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Null when the key is missing, as with every field in this row.
     */
    @SerializedName("transaction_id")
    @Expose
    private String transactionId;
    @SerializedName("unitPrice")
    @Expose
    private String unitPrice;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCreatedDatatime() {
        return createdDatatime;
    }

    public String getFuelName() {
        return fuelName;
    }

    public String getLeadMastId() {
        return leadMastId;
    }

    public String getLeadNumber() {
        return leadNumber;
    }

    public String getLocation() {
        return location;
    }

    public String getLoginId() {
        return loginId;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public String getProductId() {
        return productId;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getStatus() {
        return status;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    /**
     * Each setter stores its value as given, with no parsing, trimming or null check;
     * setQuantity("2.5"), for example, keeps the text "2.5".
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCreatedDatatime(String createdDatatime) {
        this.createdDatatime = createdDatatime;
    }

    public void setFuelName(String fuelName) {
        this.fuelName = fuelName;
    }

    public void setLeadMastId(String leadMastId) {
        this.leadMastId = leadMastId;
    }

    public void setLeadNumber(String leadNumber) {
        this.leadNumber = leadNumber;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }
}
