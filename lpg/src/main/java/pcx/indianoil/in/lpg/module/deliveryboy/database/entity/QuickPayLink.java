/*
 * Holds one quick-pay-link reply. Gson fills the fields from the JSON keys named in
 * @SerializedName, and Room stores each object as a row in this class's table, keyed by
 * TrackingId. A second row with the same tracking id therefore targets the same key as the first.
 * The getters and setters only read and write the fields.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity
public class QuickPayLink {

    @Expose
    @PrimaryKey
    @NonNull
    @SerializedName("TrackingId")
    private String TrackingId;

    @Expose
    @SerializedName("ErrorCode")
    private String ErrorCode;

    @Expose
    @SerializedName("QRCode")
    private String QRCode;

    /**
     * The JSON key, field, getter and setter all use the spelling PaymentStaus, so a rename has to
     * change all of them together.
     */
    @Expose
    @SerializedName("PaymentStaus")
    private String PaymentStaus;

    @Expose
    @SerializedName("PaymentURL")
    private String PaymentURL;

    @Expose
    @SerializedName("ErrorMessage")
    private String ErrorMessage;

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String errorCode) {
        ErrorCode = errorCode;
    }

    public String getQRCode() {
        return QRCode;
    }

    public void setQRCode(String QRCode) {
        this.QRCode = QRCode;
    }

    public String getPaymentStaus() {
        return PaymentStaus;
    }

    public void setPaymentStaus(String paymentStaus) {
        PaymentStaus = paymentStaus;
    }

    public String getPaymentURL() {
        return PaymentURL;
    }

    public void setPaymentURL(String paymentURL) {
        PaymentURL = paymentURL;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    @NonNull
    public String getTrackingId() {
        return TrackingId;
    }

    public void setTrackingId(@NonNull String trackingId) {
        TrackingId = trackingId;
    }

    @NonNull
    @Override
    public String toString() {
        // Builds a JSON-like string with only the class name, ErrorCode, ErrorMessage and
        // TrackingId. Each value is put between quotes as it is, so a null field prints as "null".
        return "{"
                + "\"Class\"" + ":" + "\"" + this.getClass().getSimpleName() + "\","
                + "\"ErrorCode\"" + ":" + "\"" + getErrorCode() + "\","
                + "\"ErrorMessage\"" + ":" + "\"" + getErrorMessage() + "\","
                + "\"TrackingId\"" + ":" + "\"" + getTrackingId() + "\""
                + "}";
    }
}
