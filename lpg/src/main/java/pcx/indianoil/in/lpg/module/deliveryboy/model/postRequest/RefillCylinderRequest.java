/*
 * Describes a refill request for one consumer: consumer and product ids, refill quantity, delivery
 * boy id, partner code, UCM id, tracking id and source. Everything is a String, set in the
 * constructor and reached through plain getters and setters, with no checks or conversions.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.model.postRequest;

public class RefillCylinderRequest {

    private String ConsumerId;
    private String ProductId;
    /**
     * The quantity is text, not a number, so nothing here rejects a value such as 0, -1 or an
     * empty string.
     */
    private String RefillCylinderQty;
    private String DeliveryBoyId;
    private String PartnerCode;
    private String UCMId;
    private String TrackingId;
    private String Source;

    public RefillCylinderRequest(String consumerId, String productId, String refillCylinderQty,String deliveryBoyId, String partnerCode, String UCMId, String trackingId, String source) {
        ConsumerId = consumerId;
        ProductId = productId;
        RefillCylinderQty = refillCylinderQty;
        DeliveryBoyId = deliveryBoyId;
        PartnerCode = partnerCode;
        // The constructor parameter UCMId shadows the field, so the this-qualifier is what makes
        // the value reach the field. Without it the field would stay null.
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

    public String getDeliveryBoyId() {
        return DeliveryBoyId;
    }

    public void setDeliveryBoyId(String deliveryBoyId) {
        DeliveryBoyId = deliveryBoyId;
    }

    public String getPartnerCode() {
        return PartnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        PartnerCode = partnerCode;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public String getRefillCylinderQty() {
        return RefillCylinderQty;
    }

    public void setRefillCylinderQty(String refillCylinderQty) {
        RefillCylinderQty = refillCylinderQty;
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
