/*
 * Asks for a delivery boy's service log over a date range, holding the id, start and end dates,
 * tracking id and source. The constructor sets them and the getters read them back.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.model.postRequest;

public class ServiceLogPostRequest {

    private String DeliveryBoyId;
    /**
     * Both dates are plain strings, so no format is enforced and nothing checks that the start
     * comes before the end.
     */
    private String StartDate;
    private String EndDate;
    private String TrackingId;
    private String Source;

    public ServiceLogPostRequest(String deliveryBoyId, String startDate, String endDate, String trackingId, String source) {
        DeliveryBoyId = deliveryBoyId;
        StartDate = startDate;
        EndDate = endDate;
        TrackingId = trackingId;
        Source = source;
    }

    public String getDeliveryBoyId() {
        return DeliveryBoyId;
    }

    public void setDeliveryBoyId(String deliveryBoyId) {
        DeliveryBoyId = deliveryBoyId;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getTrackingId() {
        return TrackingId;
    }

    public void setTrackingId(String trackingId) {
        TrackingId = trackingId;
    }
}
