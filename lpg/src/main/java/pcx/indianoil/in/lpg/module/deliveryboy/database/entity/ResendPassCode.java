/*
 * Holds the reply to a pass-code resend. Gson fills the fields from the keys named in
 * @SerializedName, and Room keeps one row per TrackingId in this class's table.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity
public class ResendPassCode {

    /**
     * TrackingId is the primary key and a NOT NULL column, so each tracking id maps to one stored
     * reply and must be set before insert.
     */
    @Expose
    @PrimaryKey
    @NonNull
    @SerializedName("TrackingId")
    private String TrackingId;

    @Expose
    @SerializedName("ErrorCode")
    private String ErrorCode;

    @Expose
    @SerializedName("DeliveryConfirmationPassCode")
    private String DeliveryConfirmationPassCode;

    /**
     * Kept as the raw string from the JSON. Nothing here turns it into a boolean, so callers
     * compare the text themselves.
     */
    @Expose
    @SerializedName("SuccessFlag")
    private String SuccessFlag;

    @Expose
    @SerializedName("ErrorMessage")
    private String ErrorMessage;

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String errorCode) {
        ErrorCode = errorCode;
    }

    public String getDeliveryConfirmationPassCode() {
        return DeliveryConfirmationPassCode;
    }

    public void setDeliveryConfirmationPassCode(String deliveryConfirmationPassCode) {
        DeliveryConfirmationPassCode = deliveryConfirmationPassCode;
    }

    public String getSuccessFlag() {
        return SuccessFlag;
    }

    public void setSuccessFlag(String successFlag) {
        SuccessFlag = successFlag;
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
        // Builds a JSON-like string of the class name, ErrorCode, ErrorMessage and TrackingId
        // only, leaving out the pass code and success flag. A null field prints as "null".
        return "{"
                + "\"Class\"" + ":" + "\"" + this.getClass().getSimpleName() + "\","
                + "\"ErrorCode\"" + ":" + "\"" + getErrorCode() + "\","
                + "\"ErrorMessage\"" + ":" + "\"" + getErrorMessage() + "\","
                + "\"TrackingId\"" + ":" + "\"" + getTrackingId() + "\""
                + "}";
    }
}
