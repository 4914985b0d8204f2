/*
 * Holds five string values for a payment status lookup: tracking id, source, partner code, partner
 * employee id and order number. The constructor sets them all, and getter and setter pairs pass
 * them through unchanged.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.model.postRequest;

public class GetPaymentStatusPostRequest {
    private String TrackingId;
    private String Source;
    private String PartnerCode;
    private String PartnerEmployeeId;
    private String OrderNumber;

    /**
     * Order is tracking id, source, partner code, employee id, order number. Employee id and order
     * number are adjacent Strings, so swapping them compiles and stores them crossed.
     */
    public GetPaymentStatusPostRequest(String trackingId, String source, String partnerCode, String partnerEmployeeId, String orderNumber) {
        TrackingId = trackingId;
        Source = source;
        PartnerCode = partnerCode;
        PartnerEmployeeId = partnerEmployeeId;
        OrderNumber = orderNumber;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        OrderNumber = orderNumber;
    }

    public String getPartnerCode() {
        return PartnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        PartnerCode = partnerCode;
    }

    public String getPartnerEmployeeId() {
        return PartnerEmployeeId;
    }

    public void setPartnerEmployeeId(String partnerEmployeeId) {
        PartnerEmployeeId = partnerEmployeeId;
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
