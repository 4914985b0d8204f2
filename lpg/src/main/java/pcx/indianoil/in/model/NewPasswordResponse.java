/*
 * Holds a JSON reply that Gson maps through the @SerializedName keys: an error code and message, a
 * status, a detail text, a schemas list and an EncResponse string. Keys must match the server's
 * exact casing, such as "EncResponse" and "ErrorCode", even though the Java field for ErrorCode is
 * named errorCode.
 */
package pcx.indianoil.in.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewPasswordResponse {

    @SerializedName("detail")
    @Expose
    private String detail;
    @SerializedName("EncResponse")
    @Expose
    private String EncResponse;
    @SerializedName("ErrorCode")
    @Expose
    private String errorCode;
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("schemas")
    @Expose
    private List<String> schemas = null;
    @SerializedName("status")
    @Expose
    private String status;

    public String getDetail() {
        return detail;
    }

    public String getEncResponse() {
        return EncResponse;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<String> getSchemas() {
        return schemas;
    }

    public String getStatus() {
        return status;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setEncResponse(String encResponse) {
        EncResponse = encResponse;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setSchemas(List<String> schemas) {
        this.schemas = schemas;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
