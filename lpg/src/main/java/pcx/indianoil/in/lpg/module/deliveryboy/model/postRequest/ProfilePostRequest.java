/*
 * Carries a profile lookup: login id, partner code, UCM id, tracking id, source and a refresh
 * flag, all set by the constructor. Getters and setters read and replace these values with no
 * validation.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.model.postRequest;

public class ProfilePostRequest {

    private String LoginId;
    private String PartnerCode;
    private String UCMId;
    private String TrackingId;
    private String Source;
    /**
     * This is a primitive boolean, so it is never null. The needRefresh value from the constructor
     * is what isNeedRefresh returns until setNeedRefresh changes it.
     */
    private boolean NeedRefresh;


    public ProfilePostRequest(String loginId, String partnerCode, String ucmId, String trackingId, String source,boolean needRefresh) {
        LoginId = loginId;
        PartnerCode = partnerCode;
        UCMId = ucmId;
        TrackingId = trackingId;
        Source = source;
        NeedRefresh = needRefresh;
    }

    public String getLoginId() {
        return LoginId;
    }

    public void setLoginId(String loginId) {
        LoginId = loginId;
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
     * The parameter has the same name as the field, so this.UCMId is needed; a bare UCMId = UCMId
     * would only reassign the parameter.
     */
    public void setUCMId(String UCMId) {
        this.UCMId = UCMId;
    }

    public boolean isNeedRefresh() {
        return NeedRefresh;
    }

    public void setNeedRefresh(boolean needRefresh) {
        NeedRefresh = needRefresh;
    }
}
