/*
 * Builds an OTP send request for a mobile number in three shapes. The three-argument constructor
 * sets only tracking id, source and mobile number; the five-argument one adds identifier and
 * mapping code; the six-argument one also sets the user's primary number. Any field a constructor
 * skips stays null until a setter fills it.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.model.postRequest;

public class SendOtpPostRequest {
    private String TrackingId;
    private String Source;
    private String MobileNumber;
    private String Identifier;
    private String MappingCode;
    /**
     * Only the six-argument constructor or setUserPrimaryNum sets this field; the other two
     * constructors leave it null.
     */
    private String userPrimaryNum;

    public SendOtpPostRequest(String trackingId, String source, String mobileNumber) {
        TrackingId = trackingId;
        Source = source;
        MobileNumber = mobileNumber;
    }

    public String getIdentifier() {
        return Identifier;
    }

    public void setIdentifier(String identifier) {
        Identifier = identifier;
    }

    public String getMappingCode() {
        return MappingCode;
    }

    public void setMappingCode(String mappingCode) {
        MappingCode = mappingCode;
    }


    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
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

    public String getUserPrimaryNum() {
        return userPrimaryNum;
    }

    public void setUserPrimaryNum(String userPrimaryNum) {
        this.userPrimaryNum = userPrimaryNum;
    }

    /**
     * The three constructors each repeat the same assignments instead of chaining, so a new field
     * must be added to every constructor that should set it.
     */
    public SendOtpPostRequest(String trackingId, String source, String mobileNumber, String identifier, String mappingCode) {
        TrackingId = trackingId;
        Source = source;
        MobileNumber = mobileNumber;
        Identifier = identifier;
        MappingCode = mappingCode;
    }

    public SendOtpPostRequest(String trackingId, String source, String mobileNumber, String identifier, String mappingCode,String userPrimaryNum) {
        TrackingId = trackingId;
        Source = source;
        MobileNumber = mobileNumber;
        Identifier = identifier;
        MappingCode = mappingCode;
        this.userPrimaryNum = userPrimaryNum;
    }
}
