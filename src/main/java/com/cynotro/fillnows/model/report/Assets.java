/*
 * Maps one per-asset dispensing record from JSON onto string fields through Gson's @SerializedName
 * keys. Readings, counts, quantities, ids and times all stay as text, and the class does no
 * conversion or checking. A caller computing with them parses each value and handles null for keys
 * the JSON leaves out. The accessors only read or replace single fields.
 */
package com.cynotro.fillnows.model.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Assets {
    @SerializedName("asset_other_reading")
    @Expose
    private String assetOtherReading;
    @SerializedName("rfid_status")
    @Expose
    private String rfidStatus;
    @SerializedName("meter_reading")
    @Expose
    private String meterReading;
    /**
     * A count kept as text. Integer.parseInt("3") gives 3, but null or non-numeric text throws, so
     * check before parsing.
     */
    @SerializedName("no_of_event_start_stop")
    @Expose
    private String noOfEventStartStop;
    /**
     * Totalizer reading as the JSON gives it. Decimal text has to be parsed with Double or
     * BigDecimal, not Integer.
     */
    @SerializedName("volume_totalizer")
    @Expose
    private String volumeTotalizer;
    @SerializedName("created_date")
    @Expose
    private String createdDate;
    /**
     * Passed through as text, with no set of allowed values checked here.
     */
    @SerializedName("dispensed_in")
    @Expose
    private String dispensedIn;
    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("asset_name")
    @Expose
    private String assetName;
    /**
     * End and start tank readings are both text. A difference such as 1500.0 − 1450.5 = 49.5 needs
     * both parsed first, and nothing in this class computes it.
     */
    @SerializedName("atg_tank_end_reading")
    @Expose
    private String atgTankEndReading;
    @SerializedName("dispense_qty")
    @Expose
    private String dispenseQty;
    /**
     * transactionId and transactionNumber are separate keys, and either can be present without the
     * other.
     */
    @SerializedName("transaction_id")
    @Expose
    private String transactionId;
    @SerializedName("fueling_stop_time")
    @Expose
    private String fuelingStopTime;
    @SerializedName("transaction_number")
    @Expose
    private String transactionNumber;
    @SerializedName("atg_tank_start_reading")
    @Expose
    private String atgTankStartReading;
    @SerializedName("amount")
    @Expose
    private String amount;
    /**
     * Raw time text. The start and stop fields are not checked against each other.
     */
    @SerializedName("fueling_start_time")
    @Expose
    private String fuelingStartTime;
    @SerializedName("asset_id")
    @Expose
    private String assetId;
    /**
     * Record id as text, kept apart from assetId and orderId.
     */
    @SerializedName("id")
    @Expose
    private String id;

    /**
     * Returns the stored string unchanged, or null if the key was missing.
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
