/*
 * Request body of four strings: tracking id, source, mobile number and role. It has no no-argument
 * constructor, so code must supply all four values when it creates the object.
 */
package pcx.indianoil.in.model;

public class UserValidationPostRequest {

    private String TrackingId;
    private String Source;
    private String MobileNo;
    private String Role;

    /**
     * The parameters run trackingId, source, mobileNo, role. All four are strings, so swapped
     * arguments compile without error.
     */
    public UserValidationPostRequest(String trackingId, String source, String mobileNo, String role) {
        TrackingId = trackingId;
        Source = source;
        MobileNo = mobileNo;
        Role = role;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public String getRole() {
        return Role;
    }

    public String getSource() {
        return Source;
    }

    public String getTrackingId() {
        return TrackingId;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public void setRole(String role) {
        Role = role;
    }

    public void setSource(String source) {
        Source = source;
    }

    public void setTrackingId(String trackingId) {
        TrackingId = trackingId;
    }
}
