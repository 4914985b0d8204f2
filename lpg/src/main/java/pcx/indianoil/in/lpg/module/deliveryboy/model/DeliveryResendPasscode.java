/*
 * Holds the reply to a passcode resend request. Gson fills the passcode, error code, error message
 * and tracking id from PascalCase JSON keys. toString echoes only the status fields for logs.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeliveryResendPasscode {

    /**
     * Left out of toString, which prints only the class name, the status fields and the tracking
     * id.
     */
    @SerializedName("DeliveryConfirmationPassCode")
    @Expose
    private String DeliveryConfirmationPassCode;
    /**
     * Kept exactly as the server sent it; nothing here checks it, so callers decide which code
     * counts as success.
     */
    @SerializedName("ErrorCode")
    @Expose
    private String ErrorCode;
    @SerializedName("ErrorMessage")
    @Expose
    private String ErrorMessage;
    @SerializedName("TrackingId")
    @Expose
    private String TrackingId;

    public String getDeliveryConfirmationPassCode() {
        return DeliveryConfirmationPassCode;
    }

    public void setDeliveryConfirmationPassCode(String DeliveryConfirmationPassCode) {
        this.DeliveryConfirmationPassCode = DeliveryConfirmationPassCode;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String ErrorMessage) {
        this.ErrorMessage = ErrorMessage;
    }

    public String getTrackingId() {
        return TrackingId;
    }

    public void setTrackingId(String TrackingId) {
        this.TrackingId = TrackingId;
    }

    @Override
    public String toString() {
        // Nulls are concatenated as the text null inside quotes; for example, a missing tracking
        // id prints "TrackingId":"null".
        return "{"
                + "\"Class\":\"" + getClass().getSimpleName() + "\""
                + ",\"ErrorCode\":\"" + getErrorCode() + "\""
                + ",\"ErrorMessage\":\"" + getErrorMessage() + "\""
                + ",\"TrackingId\":\"" + getTrackingId() + "\""
                + "}";
    }
}
