/*
 * Holds only a tracking id and a source, the two values most request classes in this package
 * share, set by the constructor and replaceable through setters.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.model.postRequest;

public class FuelIoclFetchVendorPostRequest {
    private String TrackingId;
    private String Source;

    public FuelIoclFetchVendorPostRequest(String trackingId, String source) {
        TrackingId = trackingId;
        Source = source;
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
