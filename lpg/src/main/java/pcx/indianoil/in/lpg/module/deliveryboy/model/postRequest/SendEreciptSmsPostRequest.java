/*
 * Carries one SMS send request: tracking id, source, target mobile number, message content, type,
 * request type and a unique id. The constructor sets all seven, and setters can replace any of
 * them later, with no checks on length, format or emptiness.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.model.postRequest;

public class SendEreciptSmsPostRequest {
    private String TrackingId;
    private String Source;
    private String MobileNumber;
    /**
     * No length limit or encoding is applied here; the content is stored exactly as given.
     */
    private String SMSContent;
    private String SMSType;
    private String SMSRequestType;
    private String SMSUniqueId;


    public SendEreciptSmsPostRequest(String trackingId, String source, String mobileNumber, String SMSContent, String SMSType, String SMSRequestType, String SMSUniqueId) {

        TrackingId = trackingId;
        Source = source;
        MobileNumber = mobileNumber;
        // The four SMS parameters share their field names, so they need the this-qualifier. The
        // first three do not, because their parameter names differ from the fields in case.
        this.SMSContent = SMSContent;
        this.SMSType = SMSType;
        this.SMSRequestType = SMSRequestType;
        this.SMSUniqueId = SMSUniqueId;
    }


    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

    public String getSMSContent() {
        return SMSContent;
    }

    public void setSMSContent(String SMSContent) {
        this.SMSContent = SMSContent;
    }

    public String getSMSRequestType() {
        return SMSRequestType;
    }

    public void setSMSRequestType(String SMSRequestType) {
        this.SMSRequestType = SMSRequestType;
    }

    public String getSMSType() {
        return SMSType;
    }

    public void setSMSType(String SMSType) {
        this.SMSType = SMSType;
    }

    public String getSMSUniqueId() {
        return SMSUniqueId;
    }

    public void setSMSUniqueId(String SMSUniqueId) {
        this.SMSUniqueId = SMSUniqueId;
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
