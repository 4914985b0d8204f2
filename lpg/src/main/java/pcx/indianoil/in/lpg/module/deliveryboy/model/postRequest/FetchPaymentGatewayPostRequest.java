/*
 * Holds seven string values identifying a partner and its relationship for a payment gateway
 * lookup, plus tracking id and source. The fields are package-private, and the constructor and the
 * getter and setter pairs pass values through without checks.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.model.postRequest;

public class FetchPaymentGatewayPostRequest {

    /**
     * Package-private fields: classes in the same package can access them without the accessors.
     */
    String TrackingId;
    String Source;
    String PartnerCode;
    String PartnerRelationShipUCMId;
    String PartnerUCMId;
    String RelType;
    String PartnerId;

    /**
     * Tracking id and source come first here, while most request classes in this package put them
     * last. All seven parameters are Strings, so an argument order copied from another class still
     * compiles.
     */
    public FetchPaymentGatewayPostRequest(String trackingId, String source, String partnerCode, String partnerRelationShipUCMId, String partnerUCMId, String relType, String partnerId) {
        TrackingId = trackingId;
        Source = source;
        PartnerCode = partnerCode;
        // PartnerRelationShipUCMId and PartnerUCMId are separate fields, and passing one for the
        // other compiles but stores them crossed.
        PartnerRelationShipUCMId = partnerRelationShipUCMId;
        PartnerUCMId = partnerUCMId;
        RelType = relType;
        PartnerId = partnerId;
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

    public String getPartnerRelationShipUCMId() {
        return PartnerRelationShipUCMId;
    }

    public void setPartnerRelationShipUCMId(String partnerRelationShipUCMId) {
        PartnerRelationShipUCMId = partnerRelationShipUCMId;
    }

    public String getPartnerUCMId() {
        return PartnerUCMId;
    }

    public void setPartnerUCMId(String partnerUCMId) {
        PartnerUCMId = partnerUCMId;
    }

    public String getRelType() {
        return RelType;
    }

    public void setRelType(String relType) {
        RelType = relType;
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
