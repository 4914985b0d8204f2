/*
 * Carries the thirteen text values of a quick pay link request, set once through the constructor
 * and read back through getters. Every value, the amount included, is a String, so nothing here
 * parses, checks or formats it, and a caller gets back exactly what it set, null included. The
 * fields have no access modifier, so any class in this package can read or overwrite them directly
 * without going through the setters.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.model.postRequest;

public class GetQuickPayLinkPostRequest {
    String TrackingId;
    String Source;
    String GatewaySourceId;
    String PartnerCode;
    String RelType;
    String PartnerId;
    String PartnerUCMId;
    String PartnerRelationshipUCMId;
    String CustomerName;
    String MobileNumber;
    String OrderNo;
    /**
     * The amount stays text, so a value such as 250.50 is passed on as written with no rounding,
     * and an empty or non-numeric string is accepted too.
     */
    String Amount;
    String RelationshipID;

    /**
     * Every parameter is a String, so arguments given in the wrong order still compile. The order
     * is trackingId, source, gatewaySourceId, partnerCode, relType, partnerId, the two UCM ids,
     * customerName, mobileNumber, orderNo, amount and then relationshipID.
     */
    public GetQuickPayLinkPostRequest(String trackingId, String source, String gatewaySourceId, String partnerCode, String relType, String partnerId, String partnerUCMId, String partnerRelationshipUCMId, String customerName, String mobileNumber, String orderNo, String amount, String relationshipID) {
        TrackingId = trackingId;
        Source = source;
        GatewaySourceId = gatewaySourceId;
        PartnerCode = partnerCode;
        RelType = relType;
        PartnerId = partnerId;
        PartnerUCMId = partnerUCMId;
        PartnerRelationshipUCMId = partnerRelationshipUCMId;
        CustomerName = customerName;
        MobileNumber = mobileNumber;
        OrderNo = orderNo;
        Amount = amount;
        RelationshipID = relationshipID;
    }

    public String getAmount() {
        return Amount;
    }

    /**
     * Replaces the amount without any check, so it can be changed after construction and before
     * the request is used.
     */
    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getGatewaySourceId() {
        return GatewaySourceId;
    }

    public void setGatewaySourceId(String gatewaySourceId) {
        GatewaySourceId = gatewaySourceId;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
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

    public String getPartnerRelationshipUCMId() {
        return PartnerRelationshipUCMId;
    }

    public void setPartnerRelationshipUCMId(String partnerRelationshipUCMId) {
        PartnerRelationshipUCMId = partnerRelationshipUCMId;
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

    public String getRelationshipID() {
        return RelationshipID;
    }

    public void setRelationshipID(String relationshipID) {
        RelationshipID = relationshipID;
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
