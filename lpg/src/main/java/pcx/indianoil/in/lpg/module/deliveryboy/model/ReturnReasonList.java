/*
 * Maps a return reason reply: Gson fills the status strings, a tracking id and a list of
 * ReturnReason entries. toString gives a short status line without the list.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.ReturnReason;

public class ReturnReasonList {

    @SerializedName("ErrorCode")
    @Expose
    private String ErrorCode;

    @SerializedName("ErrorMessage")
    @Expose
    private String ErrorMessage;

    /**
     * The field has the same name as its class. Inside the class, an unqualified ReturnReasonList
     * used as an expression means this list field.
     */
    @SerializedName("ReturnReasonList")
    @Expose
    private List<ReturnReason> ReturnReasonList;

    @SerializedName("TrackingId")
    @Expose
    private String TrackingId;

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String errorCode) {
        ErrorCode = errorCode;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public List<ReturnReason> getReturnReasonList() {
        return ReturnReasonList;
    }

    /**
     * Stores the given list reference as is, so later changes made through either reference show
     * up in both.
     */
    public void setReturnReasonList(List<ReturnReason> returnReasonList) {
        ReturnReasonList = returnReasonList;
    }

    public String getTrackingId() {
        return TrackingId;
    }

    public void setTrackingId(String trackingId) {
        TrackingId = trackingId;
    }

    @Override
    public String toString() {

        // For a reply where only ErrorCode "0" is set, this gives
        // {"Class":"ReturnReasonList","ErrorCode":"0","ErrorMessage":"null","TrackingId":"null"}.
        return "{"
                + "\"Class\":\"" + getClass().getSimpleName() + "\""
                + ",\"ErrorCode\":\"" + getErrorCode() + "\""
                + ",\"ErrorMessage\":\"" + getErrorMessage() + "\""
                + ",\"TrackingId\":\"" + getTrackingId() + "\""
                + "}";
    }
}
