/*
 * Gson-mapped reply to a mobile-number request, also stored by Room in the AddMobileNumber table
 * keyed by ServiceRequest. A later reply with the same ServiceRequest therefore addresses the same
 * row. Apart from the key, the fields hold the server's error code, message and tracking id as
 * strings.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity
public class AddMobileNumber {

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
     * Primary key. Room requires it to be non-null, so a reply parsed without ServiceRequest
     * cannot be stored until it is set.
     */
    @SerializedName("ServiceRequest")
    @Expose
    @PrimaryKey
    @NonNull
    private String ServiceRequest;

    public String getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    @NonNull
    public String getServiceRequest() {
        return ServiceRequest;
    }

    public String getTrackingId() {
        return TrackingId;
    }

    public void setErrorCode(String errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public void setServiceRequest(@NonNull String serviceRequest) {
        ServiceRequest = serviceRequest;
    }

    public void setTrackingId(String trackingId) {
        TrackingId = trackingId;
    }

    /**
     * Builds a JSON-like log string from the getters. A null field prints as the text null, and
     * ServiceRequest is left out.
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
