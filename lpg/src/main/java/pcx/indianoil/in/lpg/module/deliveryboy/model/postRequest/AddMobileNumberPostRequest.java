/*
 * Holds the eleven string values of a request to add a mobile number. The constructor sets all of
 * them, and matching getter and setter pairs read or replace each one. Nothing is checked or
 * converted: flags, identifiers and the number are kept exactly as passed, null included.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.model.postRequest;

public class AddMobileNumberPostRequest {
    /**
     * Field names begin with a capital letter, so any tool that maps fields by name sees these
     * exact spellings, and renaming a field changes that mapping.
     */
    private String MobileNumber;
    /**
     * VerifiedFlag and SetPrimaryFlag are strings rather than booleans, so whatever text the
     * caller passes is stored unchanged and never interpreted here.
     */
    private String VerifiedFlag;
    private String SetPrimaryFlag;
    private String UCMId;
    private String ConsumerId;
    private String TrackingId;
    private String Source;
    private String PartnerCode;
    private String RelationshipUCMId;
    private String PartnerId;
    private String ConfirmedBy;

    /**
     * All eleven parameters are Strings, so passing two in the wrong order still compiles. The
     * order runs from mobile number first to confirmedBy last.
     */
    public AddMobileNumberPostRequest(String mobileNumber, String verifiedFlag, String setPrimaryFlag, String UCMId, String consumerId, String trackingId, String source, String partnerCode, String relationshipUCMId, String partnerId, String confirmedBy) {
        MobileNumber = mobileNumber;
        VerifiedFlag = verifiedFlag;
        SetPrimaryFlag = setPrimaryFlag;
        // The parameter has the same name as the field, so this. is required; without it the
        // parameter would be assigned to itself and the field would stay null. The other
        // parameters differ from their fields by letter case and need no qualifier.
        this.UCMId = UCMId;
        ConsumerId = consumerId;
        TrackingId = trackingId;
        Source = source;
        PartnerCode = partnerCode;
        RelationshipUCMId = relationshipUCMId;
        PartnerId = partnerId;
        ConfirmedBy = confirmedBy;
    }

    public String getConfirmedBy() {
        return ConfirmedBy;
    }

    public void setConfirmedBy(String confirmedBy) {
        ConfirmedBy = confirmedBy;
    }

    public String getConsumerId() {
        return ConsumerId;
    }

    public void setConsumerId(String consumerId) {
        ConsumerId = consumerId;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

    public String getPartnerCode() {
        return PartnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        PartnerCode = partnerCode;
    }

    public String getPartnerId() {
        return PartnerId;
    }

    public void setPartnerId(String partnerId) {
        PartnerId = partnerId;
    }

    public String getRelationshipUCMId() {
        return RelationshipUCMId;
    }

    public void setRelationshipUCMId(String relationshipUCMId) {
        RelationshipUCMId = relationshipUCMId;
    }

    public String getSetPrimaryFlag() {
        return SetPrimaryFlag;
    }

    public void setSetPrimaryFlag(String setPrimaryFlag) {
        SetPrimaryFlag = setPrimaryFlag;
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

    public String getUCMId() {
        return UCMId;
    }

    /**
     * Same shadowing as in the constructor: dropping this. would leave the field unchanged.
     */
    public void setUCMId(String UCMId) {
        this.UCMId = UCMId;
    }

    public String getVerifiedFlag() {
        return VerifiedFlag;
    }

    public void setVerifiedFlag(String verifiedFlag) {
        VerifiedFlag = verifiedFlag;
    }
}
