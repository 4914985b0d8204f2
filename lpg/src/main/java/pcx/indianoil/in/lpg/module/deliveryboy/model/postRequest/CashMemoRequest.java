/*
 * Holds seven string values keyed by an order number and a delivery boy id, together with
 * consumer, partner and tracking identifiers. The constructor fills every field, and getter and
 * setter pairs expose them without any validation.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.model.postRequest;

public class CashMemoRequest {
    private String OrderNumber;
    private String DeliveryBoyId;
    private String ConsumerId;
    private String PartnerCode;
    private String UCMId;
    private String TrackingId;
    private String Source;

    /**
     * Parameters are all Strings in the order order number, delivery boy id, consumer id, partner
     * code, UCMId, tracking id, source; swapping any two still compiles.
     */
    public CashMemoRequest(String orderNumber, String deliveryBoyId, String consumerId, String partnerCode, String UCMId, String trackingId, String source) {
        OrderNumber = orderNumber;
        DeliveryBoyId = deliveryBoyId;
        ConsumerId = consumerId;
        PartnerCode = partnerCode;
        // Qualified with this. because the parameter shadows the field of the same name.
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
     * Replaces the value given at construction; no other field depends on it.
     */
    public void setUCMId(String UCMId) {
        this.UCMId = UCMId;
    }
}
