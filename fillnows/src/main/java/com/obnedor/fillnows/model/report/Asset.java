/*
 * Holds one flat report record about a fueling order. It carries order, transaction, terminal and
 * batch identifiers, the asset and vehicle involved, fueling start and stop times, and location
 * and coordinates. It also holds money fields such as unit price, amount, delivery charge,
 * penalty, wallet and payable totals. Gson fills each field from its @SerializedName key. The Java
 * names mix camelCase and snake_case, but only the annotation strings decide the JSON mapping. No
 * method computes anything: every value, numeric or not, is stored and returned as text.
 */
package com.obnedor.fillnows.model.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Asset {

    /**
     * Money values are all strings, so parse them before adding. For example, new
     * BigDecimal("120.50").add(new BigDecimal("18.00")) gives 138.50, while joining the strings
     * gives "120.5018.00".
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("asset_name")
    @Expose
    private String assetName;
    @SerializedName("asset_type")
    @Expose
    private String assetType;
    @SerializedName("batch_no")
    @Expose
    private String batchNo;
    /**
     * Dates and times stay as unparsed text; any format check or conversion happens in callers.
     */
    @SerializedName("deliver_date")
    @Expose
    private String deliverDate;
    @SerializedName("dispense_qty")
    @Expose
    private String dispenseQty;
    @SerializedName("delivery_charge_with_gst")
    @Expose
    private String delivery_charge_with_gst;
    @SerializedName("duty_manager_name")
    @Expose
    private String dutyManagerName;
    @SerializedName("final_order_id")
    @Expose
    private String finalOrderId;
    @SerializedName("final_transaction_id")
    @Expose
    private String finalTransactionId;
    @SerializedName("final_payable")
    @Expose
    private String final_payable;
    @SerializedName("franchisee_name")
    @Expose
    private String franchisee_name;
    @SerializedName("fueling_start_time")
    @Expose
    private String fuelingStartTime;
    @SerializedName("fueling_stop_time")
    @Expose
    private String fuelingStopTime;
    /**
     * Latitude and longitude are text. Double.parseDouble turns "12.97" into 12.97, throws
     * NumberFormatException on empty text, and throws NullPointerException if the key was absent.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("location_name")
    @Expose
    private String locationName;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    /**
     * order_id and final_order_id map to separate fields, so the two values can differ, and each
     * getter returns only the value of its own key.
     */
    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("penalty_amount")
    @Expose
    private String penalty_amount;
    @SerializedName("order_created_date")
    @Expose
    private String order_created_date;
    @SerializedName("product")
    @Expose
    private String product;
    @SerializedName("terminal_id")
    @Expose
    private String terminalId;
    @SerializedName("total_payable")
    @Expose
    private String total_payable;
    @SerializedName("unit_price")
    @Expose
    private String unitPrice;
    /**
     * Kept as given, with no change to case or spacing.
     */
    @SerializedName("vehicle_reg_no")
    @Expose
    private String vehicle_reg_no;
    @SerializedName("wallet_amount")
    @Expose
    private String wallet_amount;

    /**
     * Each getter returns the raw field with no default, so any key missing from the response
     * reads as null.
     */
    public String getAmount() {
        return amount;
    }

    public String getAssetName() {
        return assetName;
    }

    public String getAssetType() {
        return assetType;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public String getDeliverDate() {
        return deliverDate;
    }

    public String getDispenseQty() {
        return dispenseQty;
    }

    public String getDelivery_charge_with_gst() {
        return delivery_charge_with_gst;
    }

    public String getDutyManagerName() {
        return dutyManagerName;
    }

    public String getFinalOrderId() {
        return finalOrderId;
    }

    public String getFinalTransactionId() {
        return finalTransactionId;
    }

    public String getFinal_payable() {
        return final_payable;
    }

    public String getFranchisee_name() {
        return franchisee_name;
    }

    public String getFuelingStartTime() {
        return fuelingStartTime;
    }

    public String getFuelingStopTime() {
        return fuelingStopTime;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPenalty_amount() {
        return penalty_amount;
    }

    public String getOrder_created_date() {
        return order_created_date;
    }

    public String getProduct() {
        return product;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getTotal_payable() {
        return total_payable;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getVehicle_reg_no() {
        return vehicle_reg_no;
    }

    public String getWallet_amount() {
        return wallet_amount;
    }

    /**
     * Setters only assign; nothing checks the format or keeps the money fields consistent with one
     * another.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public void setAssetType(String assetType) {
        this.assetType = assetType;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public void setDeliverDate(String deliverDate) {
        this.deliverDate = deliverDate;
    }

    public void setDispenseQty(String dispenseQty) {
        this.dispenseQty = dispenseQty;
    }

    public void setDelivery_charge_with_gst(String delivery_charge_with_gst) {
        this.delivery_charge_with_gst = delivery_charge_with_gst;
    }

    public void setDutyManagerName(String dutyManagerName) {
        this.dutyManagerName = dutyManagerName;
    }

    public void setFinalOrderId(String finalOrderId) {
        this.finalOrderId = finalOrderId;
    }

    public void setFinalTransactionId(String finalTransactionId) {
        this.finalTransactionId = finalTransactionId;
    }

    public void setFinal_payable(String final_payable) {
        this.final_payable = final_payable;
    }

    public void setFranchisee_name(String franchisee_name) {
        this.franchisee_name = franchisee_name;
    }

    public void setFuelingStartTime(String fuelingStartTime) {
        this.fuelingStartTime = fuelingStartTime;
    }

    public void setFuelingStopTime(String fuelingStopTime) {
        this.fuelingStopTime = fuelingStopTime;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPenalty_amount(String penalty_amount) {
        this.penalty_amount = penalty_amount;
    }

    public void setOrder_created_date(String order_created_date) {
        this.order_created_date = order_created_date;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setTotal_payable(String total_payable) {
        this.total_payable = total_payable;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setVehicle_reg_no(String vehicle_reg_no) {
        this.vehicle_reg_no = vehicle_reg_no;
    }

    public void setWallet_amount(String wallet_amount) {
        this.wallet_amount = wallet_amount;
    }
}
