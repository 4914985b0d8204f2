/*
 * Carries a refill-order reply. Gson maps JSON keys onto the fields, and Room stores the scalar
 * fields as one row per order, keyed by OrderNum rather than TrackingId. Room skips the Payment
 * and PTD lists, so they exist only in memory. An object read back from the table has both lists
 * null until they are set again. Callers read or replace every field through plain getters and
 * setters.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Entity
public class RefillCylinder {
    @Expose
    @SerializedName("TrackingId")
    private String TrackingId;
    @Expose
    @SerializedName("LastBookingDate")
    private String LastBookingDate;
    /**
     * OrderNum is the primary key and is NOT NULL, so each order number maps to one row and must
     * be set before insert.
     */
    @Expose
    @PrimaryKey
    @NonNull
    @SerializedName("OrderNum")
    private String OrderNum;
    @Expose
    @SerializedName("OrderTotal")
    private String OrderTotal;
    @Expose
    @SerializedName("ErrorCode")
    private String ErrorCode;
    @Ignore
    private List<Payment> Payment;
    @Expose
    @SerializedName("OrderStatus")
    private String OrderStatus;
    @Ignore
    private List<PTD> PTD;
    @Expose
    @SerializedName("ErrorMessage")
    private String ErrorMessage;
    @Expose
    @SerializedName("ReferenceNumber")
    private String ReferenceNumber;
    @Expose
    @SerializedName("DeliveryMessage")
    private String DeliveryMessage;

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public String getOrderTotal() {
        return OrderTotal;
    }

    public void setOrderTotal(String orderTotal) {
        OrderTotal = orderTotal;
    }

    public String getReferenceNumber() {
        return ReferenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        ReferenceNumber = referenceNumber;
    }

    public String getDeliveryMessage() {
        return DeliveryMessage;
    }

    public void setDeliveryMessage(String deliveryMessage) {
        DeliveryMessage = deliveryMessage;
    }

    public String getLastBookingDate() {
        return LastBookingDate;
    }

    public void setLastBookingDate(String lastBookingDate) {
        LastBookingDate = lastBookingDate;
    }

    @NonNull
    public String getOrderNum() {
        return OrderNum;
    }

    public void setOrderNum(@NonNull String orderNum) {
        OrderNum = orderNum;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String errorCode) {
        ErrorCode = errorCode;
    }


    public List<Payment> getPayment() {
        return Payment;
    }

    public void setPayment(List<Payment> payment) {
        Payment = payment;
    }

    public String getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        OrderStatus = orderStatus;
    }

    public List<PTD> getPTD() {
        return PTD;
    }

    public void setPTD(List<PTD> PTD) {
        this.PTD = PTD;
    }

    public String getTrackingId() {
        return TrackingId;
    }

    public void setTrackingId(String trackingId) {
        TrackingId = trackingId;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints only the class name, ErrorCode, ErrorMessage and TrackingId in a JSON-like form.
        // The order number, totals and lists are left out, and a null field prints as "null".
        return "{"
                + "\"Class\"" + ":" + "\"" + this.getClass().getSimpleName() + "\","
                + "\"ErrorCode\"" + ":" + "\"" + getErrorCode() + "\","
                + "\"ErrorMessage\"" + ":" + "\"" + getErrorMessage() + "\","
                + "\"TrackingId\"" + ":" + "\"" + getTrackingId() + "\""
                + "}";
    }
}
