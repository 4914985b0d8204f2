/*
 * Gson-mapped reply to an order confirmation. It holds the usual error code, message and tracking
 * id plus a list of DeliveryBoyConfirmOrder entries, each with a booking, the amount paid and a
 * gateway type. It has no Room annotations, so it is never stored as a table.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.database.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfirmPlaceOrder {

    @SerializedName("ErrorCode")
    @Expose
    private String ErrorCode;
    @SerializedName("ErrorMessage")
    @Expose
    private String ErrorMessage;
    @SerializedName("TrackingId")
    @Expose
    private String TrackingId;
    /**
     * The field name must match the JSON key DeliverBoyConfirmOrder exactly. Gson leaves the list
     * null when the key is absent from the reply.
     */
    @SerializedName("DeliverBoyConfirmOrder")
    @Expose
    private List<DeliveryBoyConfirmOrder> DeliverBoyConfirmOrder;

    public List<DeliveryBoyConfirmOrder> getDeliverBoyConfirmOrder() {
        return DeliverBoyConfirmOrder;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public String getTrackingId() {
        return TrackingId;
    }

    public void setDeliverBoyConfirmOrder(List<DeliveryBoyConfirmOrder> deliverBoyConfirmOrder) {
        DeliverBoyConfirmOrder = deliverBoyConfirmOrder;
    }

    public void setErrorCode(String errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public void setTrackingId(String trackingId) {
        TrackingId = trackingId;
    }

    /**
     * The log string omits the order list.
     */
    @Override
    public String toString() {
        return "{" +
                "\"Class\":\"" + getClass().getSimpleName() + "\"" +
                ",\"ErrorCode\":\"" + getErrorCode() + "\"" +
                ",\"ErrorMessage\":\"" + getErrorMessage() + "\"" +
                ",\"TrackingId\":\"" + getTrackingId() + "\"" +
                "}";
    }
}
