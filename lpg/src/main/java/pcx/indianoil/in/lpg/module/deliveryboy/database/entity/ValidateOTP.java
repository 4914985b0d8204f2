/*
 * Maps the server's OTP check reply, which holds an authentication result plus an error code,
 * message and tracking id, and is also a Room entity so the reply can be kept in a table.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity
public class ValidateOTP {

    @Expose
    @SerializedName("IsAuthenticated")
    private String isAuthenticated;
    /**
     * ErrorCode is the primary key, so the table holds at most one row per error code value, and a
     * reply without ErrorCode cannot be inserted because the column is NOT NULL.
     */
    @Expose
    @SerializedName("ErrorCode")
    @NonNull
    @PrimaryKey
    private String errorCode;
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

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getIsAuthenticated() {
        return isAuthenticated;
    }

    public void setIsAuthenticated(String isAuthenticated) {
        this.isAuthenticated = isAuthenticated;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    /**
     * Leaves IsAuthenticated out, so the printed form does not show the authentication result.
     */
    @Override
    public String toString() {
        return "{\"Class\":\"" + getClass().getSimpleName() + "\",\"ErrorCode\":\"" + getErrorCode()
                + "\",\"ErrorMessage\":\"" + getErrorMessage() + "\",\"TrackingId\":\"" + getTrackingId() + "\"}";
    }
}
