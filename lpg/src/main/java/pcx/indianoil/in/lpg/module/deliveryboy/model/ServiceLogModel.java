/*
 * Maps a delivery confirmation query reply. Gson fills the delivery boy id, the partner code, the
 * status strings and a list of ServiceLog records from "QueryDeliveryConfirmationRes". toString
 * reports only the class name, the code and the message.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.model;

import androidx.room.Ignore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.ServiceLog;

public class ServiceLogModel {

    @SerializedName("DeliveryBoyId")
    @Expose
    private String DeliveryBoyId;
    @SerializedName("ErrorCode")
    @Expose
    private String ErrorCode;
    @SerializedName("ErrorMessage")
    @Expose
    private String ErrorMessage;
    @SerializedName("PartnerCode")
    @Expose
    private String PartnerCode;
    @SerializedName("QueryDeliveryConfirmationRes")
    @Expose
    @Ignore
    private List<ServiceLog> QueryDeliveryConfirmationRes;

    public String getDeliveryBoyId() {
        return DeliveryBoyId;
    }

    public void setDeliveryBoyId(String DeliveryBoyId) {
        this.DeliveryBoyId = DeliveryBoyId;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String ErrorMessage) {
        this.ErrorMessage = ErrorMessage;
    }

    public String getPartnerCode() {
        return PartnerCode;
    }

    public void setPartnerCode(String PartnerCode) {
        this.PartnerCode = PartnerCode;
    }

    public List<ServiceLog> getQueryDeliveryConfirmationRes() {
        return QueryDeliveryConfirmationRes;
    }

    /**
     * Keeps the caller's list reference. A null argument is accepted, and the getter then returns
     * null.
     */
    public void setQueryDeliveryConfirmationRes(List<ServiceLog> QueryDeliveryConfirmationRes) {
        this.QueryDeliveryConfirmationRes = QueryDeliveryConfirmationRes;
    }

    @Override
    public String toString() {
        // DeliveryBoyId and PartnerCode are not printed, so replies for different delivery staff
        // log identically when their code and message match.
        return "{"
                + "\"Class\":\"" + getClass().getSimpleName() + "\""
                + ",\"ErrorCode\":\"" + getErrorCode() + "\""
                + ",\"ErrorMessage\":\"" + getErrorMessage() + "\""
                + "}";
    }
}
