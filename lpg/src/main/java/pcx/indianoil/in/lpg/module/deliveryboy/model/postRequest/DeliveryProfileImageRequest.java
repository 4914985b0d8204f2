/*
 * Holds five string values, among them a rendition name and an employee id, set by the constructor
 * and read or replaced through getters and setters.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.model.postRequest;

public class DeliveryProfileImageRequest {
    /**
     * The five fields are package-private, not private, so other classes in this package can read
     * or change them directly and bypass the setters.
     */
    String DDID, Rendition, TrackingId, Source, EmployeeId;

    public DeliveryProfileImageRequest(String DDID, String rendition, String trackingId, String source, String employeeId) {
        // DDID needs this. because the parameter has the field's exact name.
        this.DDID = DDID;
        Rendition = rendition;
        TrackingId = trackingId;
        Source = source;
        EmployeeId = employeeId;
    }

    public String getDDID() {
        return DDID;
    }

    public void setDDID(String DDID) {
        this.DDID = DDID;
    }

    public String getEmployeeId() {
        return EmployeeId;
    }

    public void setEmployeeId(String employeeId) {
        EmployeeId = employeeId;
    }

    public String getRendition() {
        return Rendition;
    }

    public void setRendition(String rendition) {
        Rendition = rendition;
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
