/*
 * Holds a list-of-values query: consumer id, list type, partner code, count, tracking id, UCMId,
 * source and an optional parent value. The two constructors differ only in ParentLOV; the
 * seven-argument form leaves it null. Getters and setters read or replace each field without
 * checks.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.model.postRequest;

public class FetchStateRequest {
    private String ConsumerId;
    private String ListOfValType;
    private String PartnerCode;
    /**
     * Count is a string and never parsed here, so "10" and any other text are accepted alike.
     */
    private String Count;
    private String TrackingId;
    private String UCMId;
    private String Source;
    /**
     * Null unless the eight-argument constructor or setParentLOV supplies it.
     */
    private String ParentLOV;

    /**
     * Seven-argument form; ParentLOV stays null.
     */
    public FetchStateRequest(String consumerId, String listOfValType, String partnerCode, String count, String trackingId, String UCMId, String source) {
        ConsumerId = consumerId;
        ListOfValType = listOfValType;
        PartnerCode = partnerCode;
        Count = count;
        TrackingId = trackingId;
        this.UCMId = UCMId;
        Source = source;
    }

    /**
     * Same parameter order as the seven-argument form with the parent value appended, so a call
     * switches forms by adding or dropping the last argument.
     */
    public FetchStateRequest(String consumerId, String listOfValType, String partnerCode, String count, String trackingId, String UCMId, String source, String parentLOV) {
        ConsumerId = consumerId;
        ListOfValType = listOfValType;
        PartnerCode = partnerCode;
        Count = count;
        TrackingId = trackingId;
        this.UCMId = UCMId;
        Source = source;
        ParentLOV = parentLOV;
    }

    public String getConsumerId() {
        return ConsumerId;
    }

    public void setConsumerId(String consumerId) {
        ConsumerId = consumerId;
    }

    public String getCount() {
        return Count;
    }

    public void setCount(String count) {
        Count = count;
    }

    public String getListOfValType() {
        return ListOfValType;
    }

    public void setListOfValType(String listOfValType) {
        ListOfValType = listOfValType;
    }

    public String getParentLOV() {
        return ParentLOV;
    }

    /**
     * Can set a parent value after the seven-argument constructor, or clear it with null.
     */
    public void setParentLOV(String parentLOV) {
        ParentLOV = parentLOV;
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
