/*
 * Holds a provider selection reply: tracking id, error code, error message and a list of
 * GatewaySourceDetail entries. It is filled either by Gson through the annotated camelCase fields
 * or directly by the four-argument constructor.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.GatewaySourceDetail;

public class SelectProvider {

    @SerializedName("TrackingId")
    @Expose
    private String trackingId;
    @SerializedName("ErrorCode")
    @Expose
    private String errorCode;
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;
    /**
     * The explicit null initializer matches the default, so a reply without "GatewaySourceDetails"
     * leaves this field null.
     */
    @SerializedName("GatewaySourceDetails")
    @Expose
    private List<GatewaySourceDetail> gatewaySourceDetails = null;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<GatewaySourceDetail> getGatewaySourceDetails() {
        return gatewaySourceDetails;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setGatewaySourceDetails(List<GatewaySourceDetail> gatewaySourceDetails) {
        this.gatewaySourceDetails = gatewaySourceDetails;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    /**
     * Arguments come in the order trackingId, errorCode, errorMessage, list. The three strings
     * share one type, so mixing them up compiles unnoticed.
     */
    public SelectProvider(String trackingId, String errorCode, String errorMessage, List<GatewaySourceDetail> gatewaySourceDetails) {
        this.trackingId = trackingId;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.gatewaySourceDetails = gatewaySourceDetails;
    }

    /**
     * This no-argument constructor gives Gson a way to create the object, and it leaves every
     * field null.
     */
    public SelectProvider() {

    }
}
