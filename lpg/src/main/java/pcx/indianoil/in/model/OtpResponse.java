/*
 * Gson-mapped reply that holds an error code and message, a TrackingId, an EncResponse string, and
 * IsAuthenticated and IsSent values that are held as strings.
 */
package pcx.indianoil.in.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtpResponse {

    @SerializedName("EncResponse")
    @Expose
    private String EncResponse;
    /**
     * This is a primitive long, so a reply without an ErrorCode key leaves 0, and a missing code
     * cannot be told apart from a zero code. The five String fields stay null instead.
     */
    @SerializedName("ErrorCode")
    @Expose
    private long ErrorCode;
    @SerializedName("ErrorMessage")
    @Expose
    private String ErrorMessage;
    /**
     * This is held as a String rather than a Boolean, so callers must compare its text themselves,
     * just as they do for IsSent below.
     */
    @SerializedName("IsAuthenticated")
    @Expose
    private String IsAuthenticated;
    @SerializedName("IsSent")
    @Expose
    private String IsSent;
    @SerializedName("TrackingId")
    @Expose
    private String TrackingId;

    public String getEncResponse() {
        return EncResponse;
    }

    public long getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public String getIsAuthenticated() {
        return IsAuthenticated;
    }

    public String getIsSent() {
        return IsSent;
    }

    public String getTrackingId() {
        return TrackingId;
    }

    public void setEncResponse(String encResponse) {
        EncResponse = encResponse;
    }

    public void setErrorCode(long errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public void setIsAuthenticated(String isAuthenticated) {
        IsAuthenticated = isAuthenticated;
    }

    public void setIsSent(String isSent) {
        IsSent = isSent;
    }

    public void setTrackingId(String trackingId) {
        TrackingId = trackingId;
    }
}
