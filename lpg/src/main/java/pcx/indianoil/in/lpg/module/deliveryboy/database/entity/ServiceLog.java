/*
 * Records the state of one delivery order as a Room row keyed by OrderId. The row holds
 * confirmation, invoice, payment and tracking details, which Gson maps from the JSON keys named in
 * @SerializedName. employeeId is also a plain column but has no JSON annotations. Saving a second
 * log for the same OrderId targets the same key as the first. toString gives a JSON-like dump of
 * every annotated field.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity
public class ServiceLog {

    /**
     * OrderId is the primary key and is NOT NULL, so it must be set before the row is inserted.
     */
    @Expose
    @PrimaryKey
    @NonNull
    @SerializedName("OrderId")
    private String OrderId;

    /**
     * ConfirmationStatus and its description are separate strings, and nothing here keeps the two
     * consistent.
     */
    @Expose
    @SerializedName("ConfirmationStatus")
    private String ConfirmationStatus;

    @Expose
    @SerializedName("ConfirmationStatusDescription")
    private String ConfirmationStatusDescription;

    @Expose
    @SerializedName("TypeofAction")
    private String TypeofAction;

    @Expose
    @SerializedName("InvoiceId")
    private String InvoiceId;

    /**
     * The class keeps two tracking ids, TrackingId and UniqueTrackingId. Both are plain strings,
     * and neither is part of the key.
     */
    @Expose
    @SerializedName("TrackingId")
    private String TrackingId;

    /**
     * The date-time stays the string received from the JSON; this class applies no parsing or
     * converter to it.
     */
    @Expose
    @SerializedName("UpdateDateTime")
    private String UpdateDateTime;

    @Expose
    @SerializedName("UniqueTrackingId")
    private String UniqueTrackingId;

    /**
     * The amount is stored as a string, so any arithmetic requires the caller to parse it first.
     */
    @Expose
    @SerializedName("PaymentAmount")
    private String PaymentAmount;

    @Expose
    @SerializedName("PaymentMethod")
    private String PaymentMethod;

    @Expose
    @SerializedName("PaymentStatus")
    private String PaymentStatus;

    @Expose
    @SerializedName("DeliveryBoyOrderStatus")
    private String DeliveryBoyOrderStatus;

    private String employeeId;

    @NonNull
    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(@NonNull String orderId) {
        OrderId = orderId;
    }

    public String getConfirmationStatus() {
        return ConfirmationStatus;
    }

    public void setConfirmationStatus(String confirmationStatus) {
        ConfirmationStatus = confirmationStatus;
    }

    public String getConfirmationStatusDescription() {
        return ConfirmationStatusDescription;
    }

    public void setConfirmationStatusDescription(String confirmationStatusDescription) {
        ConfirmationStatusDescription = confirmationStatusDescription;
    }

    public String getTypeofAction() {
        return TypeofAction;
    }

    public void setTypeofAction(String typeofAction) {
        TypeofAction = typeofAction;
    }

    public String getInvoiceId() {
        return InvoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        InvoiceId = invoiceId;
    }

    public String getTrackingId() {
        return TrackingId;
    }

    public void setTrackingId(String trackingId) {
        TrackingId = trackingId;
    }

    public String getUpdateDateTime() {
        return UpdateDateTime;
    }

    public void setUpdateDateTime(String updateDateTime) {
        UpdateDateTime = updateDateTime;
    }

    public String getUniqueTrackingId() {
        return UniqueTrackingId;
    }

    public void setUniqueTrackingId(String uniqueTrackingId) {
        UniqueTrackingId = uniqueTrackingId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getPaymentAmount() {
        return PaymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        PaymentAmount = paymentAmount;
    }

    public String getPaymentMethod() {
        return PaymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        PaymentMethod = paymentMethod;
    }

    public String getPaymentStatus() {
        return PaymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        PaymentStatus = paymentStatus;
    }

    public String getDeliveryBoyOrderStatus() {
        return DeliveryBoyOrderStatus;
    }

    public void setDeliveryBoyOrderStatus(String deliveryBoyOrderStatus) {
        DeliveryBoyOrderStatus = deliveryBoyOrderStatus;
    }

    @NonNull
    @Override
    public String toString() {
        // Emits every field except employeeId in the fixed order shown, with each value wrapped in
        // quotes. A null field therefore prints as "null".
        return "{"
                + "\"Class\"" + ":" + "\"" + this.getClass().getSimpleName() + "\","
                + "\"OrderId\"" + ":" + "\"" + getOrderId() + "\","
                + "\"ConfirmationStatus\"" + ":" + "\"" + getConfirmationStatus() + "\","
                + "\"ConfirmationStatusDescription\"" + ":" + "\"" + getConfirmationStatusDescription() + "\","
                + "\"TypeofAction\"" + ":" + "\"" + getTypeofAction() + "\","
                + "\"InvoiceId\"" + ":" + "\"" + getInvoiceId() + "\","
                + "\"UpdateDateTime\"" + ":" + "\"" + getUpdateDateTime() + "\","
                + "\"DeliveryBoyOrderStatus\"" + ":" + "\"" + getDeliveryBoyOrderStatus() + "\","
                + "\"PaymentMethod\"" + ":" + "\"" + getPaymentMethod() + "\","
                + "\"PaymentStatus\"" + ":" + "\"" + getPaymentStatus() + "\","
                + "\"PaymentAmount\"" + ":" + "\"" + getPaymentAmount() + "\","
                + "\"TrackingId\"" + ":" + "\"" + getTrackingId() + "\","
                + "\"UniqueTrackingId\"" + ":" + "\"" + getUniqueTrackingId() + "\""
                + "}";
    }
}
