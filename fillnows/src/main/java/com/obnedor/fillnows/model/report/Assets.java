/*
 * Holds one per-asset reading record from a report. It carries the asset's identity, its order and
 * transaction, dispense quantity and dispensed_in text, and fueling start and stop times. It also
 * holds meter, totalizer and tank start and end readings, RFID status and a start-stop event
 * count. Gson fills each field from its @SerializedName key, and the class only stores and returns
 * Strings. Keys such as amount, asset_name, dispense_qty, order_id and the fueling times also
 * appear in Asset. The two classes share no code, so changing a key in one leaves the other
 * unchanged.
 */
package com.obnedor.fillnows.model.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Assets {

    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("asset_id")
    @Expose
    private String assetId;
    @SerializedName("asset_name")
    @Expose
    private String assetName;
    @SerializedName("asset_other_reading")
    @Expose
    private String assetOtherReading;
    /**
     * Start and end tank readings are separate strings, and a difference needs both parsed first;
     * for example, 1500.0 minus 1320.5 is 179.5.
     */
    @SerializedName("atg_tank_end_reading")
    @Expose
    private String atgTankEndReading;
    @SerializedName("atg_tank_start_reading")
    @Expose
    private String atgTankStartReading;
    @SerializedName("created_date")
    @Expose
    private String createdDate;
    @SerializedName("dispense_qty")
    @Expose
    private String dispenseQty;
    /**
     * dispense_qty and dispensed_in are independent strings; nothing here links or converts them.
     */
    @SerializedName("dispensed_in")
    @Expose
    private String dispensedIn;
    @SerializedName("fueling_start_time")
    @Expose
    private String fuelingStartTime;
    @SerializedName("fueling_stop_time")
    @Expose
    private String fuelingStopTime;
    /**
     * A row id separate from asset_id, order_id and transaction_id, and each getter returns only
     * the value of its own key.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("meter_reading")
    @Expose
    private String meterReading;
    /**
     * A count delivered as text such as "3". Integer.parseInt gives 3 and throws
     * NumberFormatException for "" or null.
     */
    @SerializedName("no_of_event_start_stop")
    @Expose
    private String noOfEventStartStop;
    @SerializedName("order_id")
    @Expose
    private String orderId;
    /**
     * Returned exactly as received; no set of allowed values is checked here.
     */
    @SerializedName("rfid_status")
    @Expose
    private String rfidStatus;
    @SerializedName("transaction_id")
    @Expose
    private String transactionId;
    @SerializedName("transaction_number")
    @Expose
    private String transactionNumber;
    /**
     * Meter and totalizer readings are strings too, so parse them with Double.parseDouble before
     * comparing.
     */
    @SerializedName("volume_totalizer")
    @Expose
    private String volumeTotalizer;

    /**
     * Getters add no defaults, so any key missing from the response reads as null.
     */
    public String getAmount() {
        return amount;
    }

    public String getAssetId() {
        return assetId;
    }

    public String getAssetName() {
        return assetName;
    }

    public String getAssetOtherReading() {
        return assetOtherReading;
    }

    public String getAtgTankEndReading() {
        return atgTankEndReading;
    }

    public String getAtgTankStartReading() {
        return atgTankStartReading;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDispenseQty() {
        return dispenseQty;
    }

    public String getDispensedIn() {
        return dispensedIn;
    }

    public String getFuelingStartTime() {
        return fuelingStartTime;
    }

    public String getFuelingStopTime() {
        return fuelingStopTime;
    }

    public String getId() {
        return id;
    }

    public String getMeterReading() {
        return meterReading;
    }

    public String getNoOfEventStartStop() {
        return noOfEventStartStop;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getRfidStatus() {
        return rfidStatus;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public String getVolumeTotalizer() {
        return volumeTotalizer;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public void setAssetOtherReading(String assetOtherReading) {
        this.assetOtherReading = assetOtherReading;
    }

    public void setAtgTankEndReading(String atgTankEndReading) {
        this.atgTankEndReading = atgTankEndReading;
    }

    public void setAtgTankStartReading(String atgTankStartReading) {
        this.atgTankStartReading = atgTankStartReading;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDispenseQty(String dispenseQty) {
        this.dispenseQty = dispenseQty;
    }

    public void setDispensedIn(String dispensedIn) {
        this.dispensedIn = dispensedIn;
    }

    public void setFuelingStartTime(String fuelingStartTime) {
        this.fuelingStartTime = fuelingStartTime;
    }

    public void setFuelingStopTime(String fuelingStopTime) {
        this.fuelingStopTime = fuelingStopTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMeterReading(String meterReading) {
        this.meterReading = meterReading;
    }

    public void setNoOfEventStartStop(String noOfEventStartStop) {
        this.noOfEventStartStop = noOfEventStartStop;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRfidStatus(String rfidStatus) {
        this.rfidStatus = rfidStatus;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    public void setVolumeTotalizer(String volumeTotalizer) {
        this.volumeTotalizer = volumeTotalizer;
    }
}
