/*
 * Holds a tracking id, a source and an email address. The address is stored exactly as passed,
 * with no format check.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.model.postRequest;

public class GenerateEmailOTPPostRequest {
    private String TrackingId;
    private String Source;
    private String EmailAddress;

    /**
     * Tracking id comes first and the email address last; all three are Strings, so swapped
     * arguments still compile.
     */
    public GenerateEmailOTPPostRequest(String trackingId, String source, String emailAddress) {
        TrackingId = trackingId;
        Source = source;
        EmailAddress = emailAddress;
    }

    public String getEmailAddress() {
        return EmailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        EmailAddress = emailAddress;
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
