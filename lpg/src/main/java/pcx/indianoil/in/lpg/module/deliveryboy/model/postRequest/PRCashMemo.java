/*
 * Holds an order number with a tracking id and source for a cash memo request; the constructor
 * sets all three, and the setters can replace them without checks.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.model.postRequest;

public class PRCashMemo {

    /**
     * The order number is text, so leading zeros and any format the caller supplies are kept as
     * given.
     */
    private String OrderNumber;
    private String TrackingId;
    private String Source;

    public PRCashMemo(String orderNumber, String trackingId, String source) {
        OrderNumber = orderNumber;
        TrackingId = trackingId;
        Source = source;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        OrderNumber = orderNumber;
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
