/*
 * Holds five string values: consumer id, partner code, UCMId, tracking id and source. These are
 * the identifying values of CashMemoRequest without its order number and delivery boy id, set by
 * the constructor and passed through unchanged.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.model.postRequest;

public class CreateOrderPostRequest {
    private String ConsumerId;
    private String PartnerCode;
    private String UCMId;
    private String TrackingId;
    private String Source;

    /**
     * All parameters are Strings, so consumer id and partner code, the first two, can be swapped
     * without a compile error.
     */
    public CreateOrderPostRequest(String consumerId, String partnerCode, String UCMId, String trackingId, String source) {
        ConsumerId = consumerId;
        PartnerCode = partnerCode;
        // this. is needed because the parameter shares the field's exact name.
        this.UCMId = UCMId;
        TrackingId = trackingId;
        Source = source;
    }

    public String getConsumerId() {
        return ConsumerId;
    }

    public void setConsumerId(String consumerId) {
        ConsumerId = consumerId;
    }

    public String getPartnerCode() {
        return PartnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        PartnerCode = partnerCode;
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

    public void setUCMId(String UCMId) {
        this.UCMId = UCMId;
    }
}
