/*
 * Identifies the partner for a return reason request by partner code and UCM id, along with a
 * tracking id and source. It carries no reason value of its own.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.model.postRequest;

public class ReturnReasonPostRequest {

    private String PartnerCode;
    private String UCMId;
    private String TrackingId;
    private String Source;

    public ReturnReasonPostRequest(String partnerCode, String UCMId, String trackingId, String source) {
        PartnerCode = partnerCode;
        // The parameter shadows the field, so the this-qualifier is required for the UCM id to be
        // stored.
        this.UCMId = UCMId;
        TrackingId = trackingId;
        Source = source;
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
