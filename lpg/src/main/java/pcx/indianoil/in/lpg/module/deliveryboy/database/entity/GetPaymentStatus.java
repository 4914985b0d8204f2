/*
 * Holds one payment-status result: Gson fills the six exposed fields from JSON keys of the same
 * names, and Room stores the same fields in a table keyed by TrackingId. Every field is a String,
 * including Amount, so callers parse amounts and codes themselves.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity
public class GetPaymentStatus {

    @SerializedName("Amount")

    @Expose

    private String Amount;

    @SerializedName("ErrorCode")

    @Expose

    private String ErrorCode;

    @SerializedName("ErrorMessage")

    @Expose

    private String ErrorMessage;

    @SerializedName("OrderNumber")

    @Expose

    private String OrderNumber;

    @SerializedName("PaymentStatus")

    @Expose

    private String PaymentStatus;

    /**
     * Primary key, so Room needs it non-null before insert, and two results with the same
     * TrackingId map to the same row key.
     */
    @SerializedName("TrackingId")

    @Expose

    @NonNull

    @PrimaryKey

    private String TrackingId;

    public String getAmount() {

        return Amount;

    }



    public String getErrorCode() {

        return ErrorCode;

    }



    public String getErrorMessage() {

        return ErrorMessage;

    }



    public String getOrderNumber() {

        return OrderNumber;

    }



    public String getPaymentStatus() {

        return PaymentStatus;

    }



    @NonNull
    public String getTrackingId() {

        return TrackingId;

    }



    public void setAmount(String Amount) {

        this.Amount = Amount;

    }



    public void setErrorCode(String ErrorCode) {

        this.ErrorCode = ErrorCode;

    }



    public void setErrorMessage(String ErrorMessage) {

        this.ErrorMessage = ErrorMessage;

    }



    public void setOrderNumber(String OrderNumber) {

        this.OrderNumber = OrderNumber;

    }



    public void setPaymentStatus(String PaymentStatus) {

        this.PaymentStatus = PaymentStatus;

    }



    public void setTrackingId(@NonNull String TrackingId) {

        this.TrackingId = TrackingId;

    }


    /**
     * Builds a JSON-shaped string from only the class name, ErrorCode, ErrorMessage and
     * TrackingId, with values inserted as they are; for ErrorCode "0", a null message and
     * TrackingId "T1" it gives
     * {"Class":"GetPaymentStatus","ErrorCode":"0","ErrorMessage":"null","TrackingId":"T1"}.
     */
    @Override
    public String toString() {
        return
                "{" +
                        "\"Class\":\"" + getClass().getSimpleName() + "\"," +
                        "\"ErrorCode\":\"" + getErrorCode() + "\"," +
                        "\"ErrorMessage\":\"" + getErrorMessage() + "\"," +
                        "\"TrackingId\":\"" + getTrackingId() + "\"}";
    }
}
