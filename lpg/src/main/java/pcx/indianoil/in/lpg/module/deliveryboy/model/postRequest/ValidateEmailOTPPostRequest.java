/*
 * Pairs an email address with the OTP to check against it, plus a tracking id and source, all set
 * in the constructor and readable through getters.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.model.postRequest;

public class ValidateEmailOTPPostRequest {
    private String TrackingId;
    private String Source;
    private String EmailAddress;
    /**
     * The OTP is a String, so a code such as 004512 keeps its leading zeros, and no length or
     * digit check is made.
     */
    private String OTP;

    public ValidateEmailOTPPostRequest(String trackingId, String source, String emailAddress, String OTP) {
        TrackingId = trackingId;
        Source = source;
        EmailAddress = emailAddress;
        this.OTP = OTP;
    }

    public String getEmailAddress() {
        return EmailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        EmailAddress = emailAddress;
    }

    public String getOTP() {
        return OTP;
    }

    public void setOTP(String OTP) {
        this.OTP = OTP;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public String getTrackingId() {
        return TrackingId;
    }

    public void setTrackingId(String trackingId) {
        TrackingId = trackingId;
    }
}
