/*
 * Describes a query for tasks assigned to a partner employee: employee id and role, partner code,
 * a search-by key with a booking reference, UCM id, tracking id, source and a refresh flag. The
 * constructor sets all nine fields, and getters and setters read and replace them without checks.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.model.postRequest;

public class TaskAssignedPostRequest {

    private String PartnerEmployeeId;
    private String PartnerEmployeeRole;
    private String PartnerCode;
    /**
     * The search-by text and the booking reference are independent strings; nothing here ties one
     * to the other or requires either to be set.
     */
    private String SearchBy;
    private String BookingRefNo;
    private String UCMId;
    private String TrackingId;
    private String Source;
    private boolean refresh;

    /**
     * The last parameter, named await, fills the refresh field that isRefresh returns, so callers
     * pass the refresh choice in that position.
     */
    public TaskAssignedPostRequest(String partnerEmployeeId, String partnerEmployeeRole, String partnerCode, String searchBy, String bookingRefNo, String UCMId, String trackingId, String source,boolean await) {
        PartnerEmployeeId = partnerEmployeeId;
        PartnerEmployeeRole = partnerEmployeeRole;
        PartnerCode = partnerCode;
        SearchBy = searchBy;
        BookingRefNo = bookingRefNo;
        // The this-qualifier is needed because the parameter UCMId has the same name as the field.
        this.UCMId = UCMId;
        TrackingId = trackingId;
        Source = source;
        refresh=await;
    }

    public String getBookingRefNo() {
        return BookingRefNo;
    }

    public void setBookingRefNo(String bookingRefNo) {
        BookingRefNo = bookingRefNo;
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

    public String getPartnerEmployeeRole() {
        return PartnerEmployeeRole;
    }

    public void setPartnerEmployeeRole(String partnerEmployeeRole) {
        PartnerEmployeeRole = partnerEmployeeRole;
    }

    public String getSearchBy() {
        return SearchBy;
    }

    public void setSearchBy(String searchBy) {
        SearchBy = searchBy;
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

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
