/*
 * Maps one order record from JSON via Gson, one field per key named in @SerializedName, with
 * getters and setters that only read and write the fields. Gson creates instances through the
 * implicit no-arg constructor and writes fields by reflection, so the setters play no part in
 * parsing. Numeric and flag fields are boxed types that stay null when a key is absent, so
 * unboxing them into int, double or boolean throws NullPointerException. Keys are case-sensitive
 * and must match the payload exactly, including Orderddress and OrderValue_with_prifix as written.
 */
package com.selrelix.fastlane.bowser.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelOnlineOrder {

    @SerializedName("AssetID")
    @Expose
    private String assetID;
    /**
     * BookingType holds the number and BookingTypeName its text; nothing here keeps them
     * consistent, so setting one leaves the other unchanged.
     */
    @SerializedName("BookingType")
    @Expose
    private Integer bookingType;
    @SerializedName("BookingTypeName")
    @Expose
    private String bookingTypeName;
    /**
     * Gson rejects a fractional JSON number such as 3.5 for an Integer field with a
     * JsonSyntaxException, which fails the whole parse rather than only this field.
     */
    @SerializedName("bowser_id")
    @Expose
    private Integer bowser_id;
    @SerializedName("bowser_mobile_no")
    @Expose
    private String bowserMobileNo;
    @SerializedName("driver")
    @Expose
    private String driver;
    /**
     * EnableTrackingOption, IsFeedback, IsorderFeedBack and IsViewReceipt are Integer, not
     * Boolean, so callers compare numbers, and a JSON true or false under these keys makes the
     * parse fail.
     */
    @SerializedName("EnableTrackingOption")
    @Expose
    private Integer EnableTrackingOption;
    @SerializedName("IsFeedback")
    @Expose
    private Integer IsFeedback;
    /**
     * Only deserialization writes this field, as the class has no setter for it; its getter is
     * getIs0rderFeedBack, spelled with a digit zero, and must be called as written.
     */
    @SerializedName("IsorderFeedBack")
    @Expose
    private Integer IsorderFeedBack;
    @SerializedName("IsViewReceipt")
    @Expose
    private Integer IsViewReceipt;
    /**
     * ispayment_done is the only Boolean, so it expects JSON true or false; a numeric 0 or 1 here
     * makes Gson's parse fail.
     */
    @SerializedName("ispayment_done")
    @Expose
    private Boolean ispaymentDone;
    @SerializedName("merchant_mobile_no")
    @Expose
    private String merchantMobileNo;
    /**
     * Order_Amount and Order_Qty are Double while OrderValue and OrderValue_with_prifix are
     * String; Gson fills a String field from a JSON number with its literal text, so 250 arrives
     * as "250".
     */
    @SerializedName("Order_Amount")
    @Expose
    private Double orderAmount;
    @SerializedName("OrderID")
    @Expose
    private Integer orderID;
    @SerializedName("Order_Qty")
    @Expose
    private Double orderQty;
    @SerializedName("Order_date")
    @Expose
    private String orderDate;
    /**
     * order_lat and order_long are kept as text; Double.parseDouble on them throws
     * NumberFormatException for non-numeric text and NullPointerException when the key was absent.
     */
    @SerializedName("order_lat")
    @Expose
    private String orderLat;
    @SerializedName("order_long")
    @Expose
    private String orderLong;
    @SerializedName("order_pin")
    @Expose
    private String orderPin;
    @SerializedName("Order_status")
    @Expose
    private Integer orderStatus;
    @SerializedName("OrderStatusdesc")
    @Expose
    private String orderStatusdesc;
    @SerializedName("OrderValue")
    @Expose
    private String orderValue;
    @SerializedName("OrderValue_with_prifix")
    @Expose
    private String orderValueWithPrifix;
    @SerializedName("Orderddress")
    @Expose
    private String orderddress;
    @SerializedName("OrdervalueRate")
    @Expose
    private Double ordervalueRate;
    /**
     * outlet_id and SupplierID are Double, so an id of 12 in JSON reads as 12.0 and String.valueOf
     * gives "12.0", not "12"; use intValue or longValue where an integer form is needed.
     */
    @SerializedName("outlet_id")
    @Expose
    private Double outletId;
    @SerializedName("outlet_name")
    @Expose
    private String outletName;
    @SerializedName("ScheduleDate")
    @Expose
    private String scheduleDate;
    @SerializedName("ScheduleName")
    @Expose
    private String scheduleName;
    @SerializedName("SlotID")
    @Expose
    private Integer slotID;
    @SerializedName("SupplierID")
    @Expose
    private Double supplierID;
    @SerializedName("SupplierName")
    @Expose
    private String supplierName;
    @SerializedName("TDTSM")
    @Expose
    private String tDTSM;

    public String getAssetID() {
        return assetID;
    }

    public Integer getBookingType() {
        return bookingType;
    }

    public String getBookingTypeName() {
        return bookingTypeName;
    }

    public String getBowserMobileNo() {
        return bowserMobileNo;
    }

    public Integer getBowser_id() {
        return bowser_id;
    }

    public String getDriver() {
        return driver;
    }

    public Integer getEnableTrackingOption() {
        return EnableTrackingOption;
    }

    public Integer getIs0rderFeedBack() {
        return IsorderFeedBack;
    }

    public Integer getIsFeedback() {
        return IsFeedback;
    }

    public Integer getIsViewReceipt() {
        return IsViewReceipt;
    }

    public Boolean getIspaymentDone() {
        return ispaymentDone;
    }

    public String getMerchantMobileNo() {
        return merchantMobileNo;
    }

    public Double getOrderAmount() {
        return orderAmount;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public Integer getOrderID() {
        return orderID;
    }

    public String getOrderLat() {
        return orderLat;
    }

    public String getOrderLong() {
        return orderLong;
    }

    public String getOrderPin() {
        return orderPin;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusdesc() {
        return orderStatusdesc;
    }

    public String getOrderValue() {
        return orderValue;
    }

    public String getOrderValueWithPrifix() {
        return orderValueWithPrifix;
    }

    public String getOrderddress() {
        return orderddress;
    }

    public Double getOrdervalueRate() {
        return ordervalueRate;
    }

    public Double getOutletId() {
        return outletId;
    }

    public String getOutletName() {
        return outletName;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public String getScheduleName() {
        return scheduleName;
    }

    public Integer getSlotID() {
        return slotID;
    }

    public Double getSupplierID() {
        return supplierID;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getTDTSM() {
        return tDTSM;
    }

    /**
     * Reads the Order_Qty value; its name does not pair with setOrderQty, so code that matches
     * getX with setX will not see one property here.
     */
    public Double getorderquantity() {
        return orderQty;

    }

    public void setAssetID(String assetID) {
        this.assetID = assetID;
    }

    public void setBookingType(Integer bookingType) {
        this.bookingType = bookingType;
    }

    public void setBookingTypeName(String bookingTypeName) {
        this.bookingTypeName = bookingTypeName;
    }

    public void setBowserMobileNo(String bowserMobileNo) {
        this.bowserMobileNo = bowserMobileNo;
    }

    public void setBowser_id(Integer bowser_id) {
        this.bowser_id = bowser_id;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    /**
     * These setters assign the capitalized fields without this., which works because the lowercase
     * parameter names do not shadow them.
     */
    public void setEnableTrackingOption(Integer enableTrackingOption) {
        EnableTrackingOption = enableTrackingOption;
    }

    public void setIsFeedback(Integer isFeedback) {
        IsFeedback = isFeedback;
    }

    public void setIsViewReceipt(Integer isViewReceipt) {
        IsViewReceipt = isViewReceipt;
    }

    public void setIspaymentDone(Boolean ispaymentDone) {
        this.ispaymentDone = ispaymentDone;
    }

    public void setMerchantMobileNo(String merchantMobileNo) {
        this.merchantMobileNo = merchantMobileNo;
    }

    public void setOrderAmount(Double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setOrderID(Integer orderID) {
        this.orderID = orderID;
    }

    public void setOrderLat(String orderLat) {
        this.orderLat = orderLat;
    }

    public void setOrderLong(String orderLong) {
        this.orderLong = orderLong;
    }

    public void setOrderPin(String orderPin) {
        this.orderPin = orderPin;
    }

    public void setOrderQty(Double orderQty) {
        this.orderQty = orderQty;
    }

    /**
     * Nothing links orderStatus to orderStatusdesc, so changing one leaves the other as it was.
     */
    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderStatusdesc(String orderStatusdesc) {
        this.orderStatusdesc = orderStatusdesc;
    }

    public void setOrderValue(String orderValue) {
        this.orderValue = orderValue;
    }

    public void setOrderValueWithPrifix(String orderValueWithPrifix) {
        this.orderValueWithPrifix = orderValueWithPrifix;
    }

    public void setOrderddress(String orderddress) {
        this.orderddress = orderddress;
    }

    public void setOrdervalueRate(Double ordervalueRate) {
        this.ordervalueRate = ordervalueRate;
    }

    public void setOutletId(Double outletId) {
        this.outletId = outletId;
    }

    public void setOutletName(String outletName) {
        this.outletName = outletName;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public void setScheduleName(String scheduleName) {
        this.scheduleName = scheduleName;
    }

    public void setSlotID(Integer slotID) {
        this.slotID = slotID;
    }

    public void setSupplierID(Double supplierID) {
        this.supplierID = supplierID;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setTDTSM(String tDTSM) {
        this.tDTSM = tDTSM;
    }
}
