/*
 * Pairs a mobile number with the OTP to check, plus a tracking id and source. The constructor sets
 * all four, and setters replace them with no validation.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.model.postRequest;

public class ValidateOtpPostRequest {
    private String TrackingId;
    private String Source;
    private String MobileNumber;
    private String OTP;

    public ValidateOtpPostRequest(String trackingId, String source, String mobileNumber, String OTP) {
        TrackingId = trackingId;
        Source = source;
        MobileNumber = mobileNumber;
        // OTP shares its name with the field, so the this-qualifier is needed. Because it is held
        // as text, a code like 000123 is passed on unchanged.
        this.OTP = OTP;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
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
