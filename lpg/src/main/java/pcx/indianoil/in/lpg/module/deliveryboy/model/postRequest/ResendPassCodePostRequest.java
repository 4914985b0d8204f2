/*
 * Holds the data for resending a pass code: a mobile number and cash memo, with partner code, UCM
 * id, tracking id and source, all set in the constructor. Getters and setters pass the values
 * through unchanged.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.model.postRequest;

public class ResendPassCodePostRequest {

    /**
     * The mobile number is a String, so a leading zero or a plus sign is kept exactly as typed.
     */
    private String MobileNumber;
    private String CashMemo;
    private String PartnerCode;
    private String UCMId;
    private String TrackingId;
    private String Source;

    public ResendPassCodePostRequest(String mobileNumber, String cashMemo, String partnerCode, String UCMId, String trackingId, String source) {
        MobileNumber = mobileNumber;
        CashMemo = cashMemo;
        PartnerCode = partnerCode;
        // UCMId needs the this-qualifier because the parameter shares its name; the other fields
        // differ from their parameters only in case.
        this.UCMId = UCMId;
        TrackingId = trackingId;
        Source = source;
    }

    public String getCashMemo() {
        return CashMemo;
    }

    public void setCashMemo(String cashMemo) {
        CashMemo = cashMemo;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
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
