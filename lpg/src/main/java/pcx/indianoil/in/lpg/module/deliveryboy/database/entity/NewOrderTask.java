/*
 * Describes one delivery order for a consumer: Gson fills the exposed fields from the order JSON,
 * and Room stores the row keyed by ConsumerId. Alongside the server data, it carries five locally
 * set fields (cashMemoCreated, deliveryLat, deliveryLong, deliveryConfirmationType,
 * orderNumberCreated). These have no @Expose, so they sit outside the JSON mapping when Gson
 * honours @Expose. The product list travels only in memory and JSON, because Room skips it.
 * toString gives a short error summary built from the getters.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Room derives the table name and the column names from the class and field names, so renaming a
 * field changes the stored schema.
 */
@Entity
public class NewOrderTask {

    private String cashMemoCreated;
    /**
     * Position values are kept as two Strings in separate columns, so any numeric use needs
     * parsing and a null check.
     */
    private String deliveryLat, deliveryLong;
    private String deliveryConfirmationType;
    private String orderNumberCreated;
    @SerializedName("AddressCity")
    @Expose
    private String AddressCity;
    @SerializedName("AddressDistrict")
    @Expose
    private String AddressDistrict;
    @SerializedName("AddressLine1")
    @Expose
    private String AddressLine1;
    /**
     * The JSON key is lowercase "addressLine2", while the other address keys start in uppercase;
     * Gson matches keys by exact case, so a payload that sends "AddressLine2" leaves this field
     * null.
     */
    @SerializedName("addressLine2")
    @Expose
    private String AddressLine2;
    @SerializedName("AddressLine3")
    @Expose
    private String AddressLine3;
    @SerializedName("AddressPinCode")
    @Expose
    private String AddressPinCode;
    @SerializedName("AddressState")
    @Expose
    private String AddressState;
    @SerializedName("ConsumerEmail")
    @Expose
    private String ConsumerEmail;
    /**
     * Primary key of the table: each stored order is identified by its consumer, so a second order
     * for the same ConsumerId maps to the same key; it must be set non-null before insert.
     */
    @SerializedName("ConsumerId")
    @Expose

    @PrimaryKey
    @NonNull
    private String ConsumerId;
    @SerializedName("ConsumerLPGDetailsPreferredDeliveryTime")
    @Expose
    private String ConsumerLPGDetailsPreferredDeliveryTime;
    @SerializedName("ConsumerMobileNo")
    @Expose
    private String ConsumerMobileNo;
    @SerializedName("ConsumerName")
    @Expose
    private String ConsumerName;
    @SerializedName("ConsumerNo")
    @Expose
    private String ConsumerNo;
    @SerializedName("DistributorName")
    @Expose
    private String DistributorName;
    /**
     * The error fields arrive in the same payload as the order data and are the values toString
     * reports.
     */
    @SerializedName("ErrorCode")
    @Expose
    private String ErrorCode;
    @SerializedName("ErrorMessage")
    @Expose
    private String ErrorMessage;
    @SerializedName("PartnerCode")
    @Expose
    private String PartnerCode;
    @SerializedName("RelationshipConsumerNumber")
    @Expose
    private String RelationshipConsumerNumber;
    @SerializedName("RelationshipUCMId")
    @Expose
    private String RelationshipUCMId;
    /**
     * The JSON key here is "TrackingID" with an uppercase D, unlike the "TrackingId" key in the
     * other entities; toString relabels it as "TrackingId".
     */
    @SerializedName("TrackingID")
    @Expose
    private String TrackingID;
    @SerializedName("UCMId")
    @Expose
    private String UCMId;
    /**
     * Room ignores this list, so it is lost when the order is read back from the table. It starts
     * as null and stays null unless the JSON supplies it or setTypeOfProduct is called, so callers
     * must check it before iterating.
     */
    @SerializedName("TypeOfProduct")
    @Expose
    @Ignore
    private List<ProductType> TypeOfProduct = null;

    public String getAddressCity() {
        return AddressCity;
    }

    public void setAddressCity(String addressCity) {
        this.AddressCity = addressCity;
    }

    public String getAddressDistrict() {
        return AddressDistrict;
    }

    public void setAddressDistrict(String addressDistrict) {
        this.AddressDistrict = addressDistrict;
    }

    public String getAddressLine1() {
        return AddressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.AddressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return AddressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.AddressLine2 = addressLine2;
    }

    public String getAddressLine3() {
        return AddressLine3;
    }

    public void setAddressLine3(String addressLine3) {
        this.AddressLine3 = addressLine3;
    }

    public String getAddressPinCode() {
        return AddressPinCode;
    }

    public void setAddressPinCode(String addressPinCode) {
        this.AddressPinCode = addressPinCode;
    }

    public String getAddressState() {
        return AddressState;
    }

    public void setAddressState(String addressState) {
        this.AddressState = addressState;
    }

    public String getCashMemoCreated() {
        return cashMemoCreated;
    }

    public void setCashMemoCreated(String cashMemoCreated) {
        this.cashMemoCreated = cashMemoCreated;
    }

    public String getConsumerEmail() {
        return ConsumerEmail;
    }

    public void setConsumerEmail(String consumerEmail) {
        this.ConsumerEmail = consumerEmail;
    }

    @NonNull
    public String getConsumerId() {
        return ConsumerId;
    }

    public void setConsumerId(@NonNull String consumerId) {
        this.ConsumerId = consumerId;
    }

    public String getConsumerLPGDetailsPreferredDeliveryTime() {
        return ConsumerLPGDetailsPreferredDeliveryTime;
    }

    public void setConsumerLPGDetailsPreferredDeliveryTime(String consumerLPGDetailsPreferredDeliveryTime) {
        this.ConsumerLPGDetailsPreferredDeliveryTime = consumerLPGDetailsPreferredDeliveryTime;
    }

    public String getConsumerMobileNo() {
        return ConsumerMobileNo;
    }

    public void setConsumerMobileNo(String consumerMobileNo) {
        this.ConsumerMobileNo = consumerMobileNo;
    }

    public String getConsumerName() {
        return ConsumerName;
    }

    public void setConsumerName(String consumerName) {
        this.ConsumerName = consumerName;
    }

    public String getConsumerNo() {
        return ConsumerNo;
    }

    public void setConsumerNo(String consumerNo) {
        this.ConsumerNo = consumerNo;
    }

    public String getDeliveryConfirmationType() {
        return deliveryConfirmationType;
    }

    public void setDeliveryConfirmationType(String deliveryConfirmationType) {
        this.deliveryConfirmationType = deliveryConfirmationType;
    }

    public String getDeliveryLat() {
        return deliveryLat;
    }

    public void setDeliveryLat(String deliveryLat) {
        this.deliveryLat = deliveryLat;
    }

    public String getDeliveryLong() {
        return deliveryLong;
    }

    public void setDeliveryLong(String deliveryLong) {
        this.deliveryLong = deliveryLong;
    }

    public String getDistributorName() {
        return DistributorName;
    }

    public void setDistributorName(String distributorName) {
        this.DistributorName = distributorName;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String errorCode) {
        this.ErrorCode = errorCode;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.ErrorMessage = errorMessage;
    }

    public String getOrderNumberCreated() {
        return orderNumberCreated;
    }

    public void setOrderNumberCreated(String orderNumberCreated) {
        this.orderNumberCreated = orderNumberCreated;
    }

    public String getPartnerCode() {
        return PartnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.PartnerCode = partnerCode;
    }

    public String getRelationshipConsumerNumber() {
        return RelationshipConsumerNumber;
    }

    public void setRelationshipConsumerNumber(String relationshipConsumerNumber) {
        this.RelationshipConsumerNumber = relationshipConsumerNumber;
    }

    public String getRelationshipUCMId() {
        return RelationshipUCMId;
    }

    public void setRelationshipUCMId(String relationshipUCMId) {
        this.RelationshipUCMId = relationshipUCMId;
    }

    public String getTrackingID() {
        return TrackingID;
    }

    public void setTrackingID(String trackingID) {
        this.TrackingID = trackingID;
    }

    /**
     * Returns the list itself, not a copy, so changes made by the caller show up in this order.
     */
    public List<ProductType> getTypeOfProduct() {
        return TypeOfProduct;
    }

    public void setTypeOfProduct(List<ProductType> typeOfProduct) {
        this.TypeOfProduct = typeOfProduct;
    }

    public String getUCMId() {
        return UCMId;
    }

    public void setUCMId(String UCMId) {
        this.UCMId = UCMId;
    }

    /**
     * Reports only the class name, the two error fields and TrackingID under the key "TrackingId";
     * null values print as the word null inside quotes, and values are inserted without escaping.
     */
    @Override
    public String toString() {
        return "{" +
                "\"Class\":\"" + getClass().getSimpleName() + "\"," +
                "\"ErrorCode\":\"" + getErrorCode() + "\"," +
                "\"ErrorMessage\":\"" + getErrorMessage() + "\"," +
                "\"TrackingId\":\"" + getTrackingID() + "\"" +
                "}";
    }

}
