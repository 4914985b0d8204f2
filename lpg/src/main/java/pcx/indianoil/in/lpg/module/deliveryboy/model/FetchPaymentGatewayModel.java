/*
 * Maps a payment gateway lookup reply. Gson fills the error code, message, tracking id and a list
 * of GatewaySourceDetail entries. toString reports only the three strings.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.GatewaySourceDetail;

public class FetchPaymentGatewayModel {

    @SerializedName("ErrorCode")
    @Expose
    private String ErrorCode;

    @SerializedName("ErrorMessage")
    @Expose
    private String ErrorMessage;

    /**
     * Has no initializer, so it is null when the key is absent. An empty JSON array gives an empty
     * list instead.
     */
    @SerializedName("GatewaySourceDetails")
    @Expose
    private List<GatewaySourceDetail> GatewaySourceDetails;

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

    public List<GatewaySourceDetail> getGatewaySourceDetails() {
        return GatewaySourceDetails;
    }

    public void setGatewaySourceDetails(List<GatewaySourceDetail> gatewaySourceDetails) {
        GatewaySourceDetails = gatewaySourceDetails;
    }

    public String getTrackingId() {
        return TrackingId;
    }

    public void setTrackingId(String trackingId) {
        TrackingId = trackingId;
    }

    @Override
    public String toString() {
        // The gateway list is left out, so a reply with many gateways still logs as one short
        // line. Null fields print as the quoted text "null".
        return "{"
                + "\"Class\":\"" + getClass().getSimpleName() + "\""
                + ",\"ErrorCode\":\"" + getErrorCode() + "\""
                + ",\"ErrorMessage\":\"" + getErrorMessage() + "\""
                + ",\"TrackingId\":\"" + getTrackingId() + "\""
                + "}";
    }
}
