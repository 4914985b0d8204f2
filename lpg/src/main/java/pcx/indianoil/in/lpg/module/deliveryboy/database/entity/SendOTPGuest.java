/*
 * Unlike SendOTP, this class has no Room annotations, so it serves only as a Gson target for an
 * OTP reply and is never stored as a table row. Besides the plain reply fields, it carries
 * EncResponse as the string received.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.database.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendOTPGuest {

    @Expose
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

    /**
     * Read from the JSON key EncResponse and never decoded here. The class has no toString
     * override, so printing an object gives only the default Object form.
     */
    @SerializedName("EncResponse")
    @Expose
    private String EncResponse;

    public String getIsSent() {
        return isSent;
    }

    public void setIsSent(String isSent) {
        this.isSent = isSent;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    public String getEncResponse() {
        return EncResponse;
    }

    public void setEncResponse(String EncResponse) {
        this.EncResponse = EncResponse;
    }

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
}
