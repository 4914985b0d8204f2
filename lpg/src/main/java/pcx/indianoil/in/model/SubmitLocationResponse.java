/*
 * Gson-mapped reply that holds ErrorCode, ErrorMessage, TrackingId and Source strings. Unlike the
 * other replies here, code can also build it directly with all four values.
 */
package pcx.indianoil.in.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubmitLocationResponse {

    @SerializedName("ErrorCode")
    @Expose
    private String ErrorCode;

    @SerializedName("ErrorMessage")
    @Expose
    private String ErrorMessage;

    @SerializedName("TrackingId")
    @Expose
    private String TrackingId;

    @SerializedName("Source")
    @Expose
    private String Source;

    /**
     * Gson uses this no-argument constructor to create the object before it sets the fields from
     * JSON. Without it, Gson would allocate the object without running any constructor.
     */
    public SubmitLocationResponse() {
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public String getSource() {
        return Source;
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

    public void setSource(String source) {
        Source = source;
    }

    public void setTrackingId(String trackingId) {
        TrackingId = trackingId;
    }

    /**
     * The arguments run error code, message, tracking id, source. All four are strings, so a
     * swapped position still compiles without any warning.
     */
    public SubmitLocationResponse(String errorCode, String errorMessage, String trackingId, String source) {
        ErrorCode = errorCode;
        ErrorMessage = errorMessage;
        TrackingId = trackingId;
        Source = source;
    }
}
