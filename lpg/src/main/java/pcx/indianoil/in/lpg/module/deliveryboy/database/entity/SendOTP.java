/*
 * Holds an OTP-send reply that Gson fills from the keys named in @SerializedName and Room stores
 * as a row. Its getters, setters and toString only expose the four fields.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity
public class SendOTP {

    /**
     * ErrorCode, not TrackingId, is the primary key. Stored replies with the same error code
     * therefore share one key, and the error code must be non-null before insert.
     */
    @Expose
    @PrimaryKey
    @NonNull
    @SerializedName("ErrorCode")
    private String errorCode;

    @Expose
    @SerializedName("IsSent")
    private String isSent;

    @Expose
    @SerializedName("ErrorMessage")
    private String errorMessage;

    @Expose
    @SerializedName("TrackingId")
    private String trackingId;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getIsSent() {
        return isSent;
    }

    public void setIsSent(String isSent) {
        this.isSent = isSent;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints the class name, ErrorCode, ErrorMessage and TrackingId but not IsSent. A null
        // field prints as "null".
        return "{"
                + "\"Class\"" + ":" + "\"" + this.getClass().getSimpleName() + "\","
                + "\"ErrorCode\"" + ":" + "\"" + getErrorCode() + "\","
                + "\"ErrorMessage\"" + ":" + "\"" + getErrorMessage() + "\","
                + "\"TrackingId\"" + ":" + "\"" + getTrackingId() + "\""
                + "}";
    }
}
