/*
 * Carries preset settings that Gson reads from JSON: minimum and maximum quantity and amount, the
 * quantity and amount lists, enable switches, a JC-prefixed set of the same limits, and a country
 * ID. Every value, numbers and switches included, is held as a String, so whoever applies these
 * limits must parse them and decide how to handle null or unparsable text. The class only stores
 * and returns values. It enforces no relation between fields, such as a minimum not exceeding its
 * maximum.
 */
package com.selrelix.fastlane.bowser.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PRESETINFO {

    /**
     * Limits arrive as text and are never parsed here, so a value like "10.5" stays a string until
     * a caller converts it, and a missing MinQty key leaves this null.
     */
    @SerializedName("MinQty")
    @Expose
    private String minQty;
    @SerializedName("MaxQty")
    @Expose
    private String maxQty;
    @SerializedName("MinAmount")
    @Expose
    private String minAmount;
    @SerializedName("MaxAmount")
    @Expose
    private String maxAmount;
    /**
     * QuantityList and AmountList are each one string, not a Java collection; any splitting into
     * separate preset values happens outside this class.
     */
    @SerializedName("QuantityList")
    @Expose
    private String quantityList;
    @SerializedName("AmountList")
    @Expose
    private String amountList;
    /**
     * The enable switches are strings too, so their on/off meaning depends on the text the caller
     * checks for.
     */
    @SerializedName("EnableQuantityPreset")
    @Expose
    private String enableQuantityPreset;
    @SerializedName("EnableAllVehiclePreset")
    @Expose
    private String enableAllVehiclePreset;
    /**
     * The JC fields mirror the unprefixed ones key for key (MinQty to JCMinQty and so on). There
     * is no JC form of EnableAllVehiclePreset or CountryID.
     */
    @SerializedName("JCMinQty")
    @Expose
    private String jCMinQty;
    @SerializedName("JCMaxQty")
    @Expose
    private String jCMaxQty;
    @SerializedName("JCMinAmount")
    @Expose
    private String jCMinAmount;
    @SerializedName("JCMaxAmount")
    @Expose
    private String jCMaxAmount;
    @SerializedName("JCQuantityList")
    @Expose
    private String jCQuantityList;
    @SerializedName("JCAmountList")
    @Expose
    private String jCAmountList;
    @SerializedName("JCEnableQuantityPreset")
    @Expose
    private String jCEnableQuantityPreset;
    @SerializedName("CountryID")
    @Expose
    private String countryID;

    public String getMinQty() {
        return minQty;
    }

    public void setMinQty(String minQty) {
        this.minQty = minQty;
    }

    public String getMaxQty() {
        return maxQty;
    }

    public void setMaxQty(String maxQty) {
        this.maxQty = maxQty;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(String maxAmount) {
        this.maxAmount = maxAmount;
    }

    public String getQuantityList() {
        return quantityList;
    }

    public void setQuantityList(String quantityList) {
        this.quantityList = quantityList;
    }

    public String getAmountList() {
        return amountList;
    }

    public void setAmountList(String amountList) {
        this.amountList = amountList;
    }

    public String getEnableQuantityPreset() {
        return enableQuantityPreset;
    }

    public void setEnableQuantityPreset(String enableQuantityPreset) {
        this.enableQuantityPreset = enableQuantityPreset;
    }

    public String getEnableAllVehiclePreset() {
        return enableAllVehiclePreset;
    }

    public void setEnableAllVehiclePreset(String enableAllVehiclePreset) {
        this.enableAllVehiclePreset = enableAllVehiclePreset;
    }

    /**
     * Accessor names capitalize the JC prefix (getJCMinQty for the field jCMinQty), following the
     * JSON key rather than the field name.
     */
    public String getJCMinQty() {
        return jCMinQty;
    }

    public void setJCMinQty(String jCMinQty) {
        this.jCMinQty = jCMinQty;
    }

    public String getJCMaxQty() {
        return jCMaxQty;
    }

    public void setJCMaxQty(String jCMaxQty) {
        this.jCMaxQty = jCMaxQty;
    }

    public String getJCMinAmount() {
        return jCMinAmount;
    }

    public void setJCMinAmount(String jCMinAmount) {
        this.jCMinAmount = jCMinAmount;
    }

    public String getJCMaxAmount() {
        return jCMaxAmount;
    }

    public void setJCMaxAmount(String jCMaxAmount) {
        this.jCMaxAmount = jCMaxAmount;
    }

    public String getJCQuantityList() {
        return jCQuantityList;
    }

    public void setJCQuantityList(String jCQuantityList) {
        this.jCQuantityList = jCQuantityList;
    }

    public String getJCAmountList() {
        return jCAmountList;
    }

    public void setJCAmountList(String jCAmountList) {
        this.jCAmountList = jCAmountList;
    }

    public String getJCEnableQuantityPreset() {
        return jCEnableQuantityPreset;
    }

    public void setJCEnableQuantityPreset(String jCEnableQuantityPreset) {
        this.jCEnableQuantityPreset = jCEnableQuantityPreset;
    }

    public String getCountryID() {
        return countryID;
    }

    public void setCountryID(String countryID) {
        this.countryID = countryID;
    }

}
