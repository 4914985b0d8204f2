/*
 * Gson data holder for one supplier entry: each field is filled from the JSON key named in its
 * SerializedName, and Expose keeps it included when a Gson instance only handles exposed fields.
 * The getters and setters just read and write the fields, with no checks or conversion.
 */
package com.selrelix.fastlane.bowser.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelSupplier {
    @SerializedName("mid")
    @Expose
    private String mid;
    @SerializedName("shop_name")
    @Expose
    private String shopName;
    @SerializedName("Res_add1_curr")
    @Expose
    private String resAdd1Curr;
    /**
     * Prices and distance stay as the raw strings from the JSON, so any arithmetic or sorting on
     * them needs parsing first.
     */
    @SerializedName("petrol_price")
    @Expose
    private String petrolPrice;
    @SerializedName("deisel_price")
    @Expose
    private String deiselPrice;
    /**
     * Boxed Integer, like code, so a missing or null JSON value leaves null; unboxing it into an
     * int would throw NullPointerException.
     */
    @SerializedName("binded_merchant")
    @Expose
    private Integer bindedMerchant;
    @SerializedName("distance")
    @Expose
    private String distance;
    @SerializedName("code")
    @Expose
    private Integer code;

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getResAdd1Curr() {
        return resAdd1Curr;
    }

    public void setResAdd1Curr(String resAdd1Curr) {
        this.resAdd1Curr = resAdd1Curr;
    }

    public String getPetrolPrice() {
        return petrolPrice;
    }

    public void setPetrolPrice(String petrolPrice) {
        this.petrolPrice = petrolPrice;
    }

    public String getDeiselPrice() {
        return deiselPrice;
    }

    public void setDeiselPrice(String deiselPrice) {
        this.deiselPrice = deiselPrice;
    }

    public Integer getBindedMerchant() {
        return bindedMerchant;
    }

    public void setBindedMerchant(Integer bindedMerchant) {
        this.bindedMerchant = bindedMerchant;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }
}
