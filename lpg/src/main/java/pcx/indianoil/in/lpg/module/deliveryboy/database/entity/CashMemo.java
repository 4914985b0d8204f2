/*
 * Gson-mapped cash memo reply, stored by Room in the CashMemo table with one row per OrderNumber.
 * Besides the server's error code, message and tracking id, it carries the invoice number, the
 * amount as a string and a delivery confirmation pass code. TaskDAO.getDeliveryPasscode reads its
 * pass code from the Task table, not from this one.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity
public class CashMemo {

    @SerializedName("ErrorCode")
    @Expose
    private String ErrorCode;
    @SerializedName("ErrorMessage")
    @Expose
    private String ErrorMessage;
    @SerializedName("TrackingId")
    @Expose
    private String TrackingId;
    /**
     * Primary key: a second memo with the same OrderNumber addresses the same row, and a null
     * value cannot be stored.
     */
    @PrimaryKey
    @NonNull
    @SerializedName("OrderNumber")
    @Expose
    private String OrderNumber;
    @SerializedName("InvoiceNumber")
    @Expose
    private String InvoiceNumber;
    /**
     * Kept as the server's text, so any arithmetic needs parsing first.
     */
    @SerializedName("Amount")
    @Expose
    private String Amount;
    @SerializedName("DeliveryConfirmationPassCode")
    @Expose
    private String DeliveryConfirmationPassCode;

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String errorCode) {
        ErrorCode = errorCode;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public String getTrackingId() {
        return TrackingId;
    }

    public void setTrackingId(String trackingId) {
        TrackingId = trackingId;
    }

    @NonNull
    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(@NonNull String orderNumber) {
        OrderNumber = orderNumber;
    }

    public String getInvoiceNumber() {
        return InvoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        InvoiceNumber = invoiceNumber;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getDeliveryConfirmationPassCode() {
        return DeliveryConfirmationPassCode;
    }

    public void setDeliveryConfirmationPassCode(String deliveryConfirmationPassCode) {
        DeliveryConfirmationPassCode = deliveryConfirmationPassCode;
    }

    /**
     * The log string covers only the error code, message and tracking id; the order number,
     * invoice, amount and pass code stay out of it.
     */
    @Override
    public String toString() {
        return "{" +
                "\"Class\":\"" + getClass().getSimpleName() + "\"" +
                ",\"ErrorCode\":\"" + getErrorCode() + "\"" +
                ",\"ErrorMessage\":\"" + getErrorMessage() + "\"" +
                ",\"TrackingId\":\"" + getTrackingId() + "\"" +
                "}";
    }
}
