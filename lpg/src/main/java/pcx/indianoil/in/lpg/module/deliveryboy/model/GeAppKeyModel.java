/*
 * Maps an app key reply: Gson fills the error code, the message and a list of AppKeys. toString
 * prints only the class name, the code and the message.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.model;

import androidx.room.Ignore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.AppKeys;

public class GeAppKeyModel {

    @SerializedName("ErrorCode")
    @Expose
    private String ErrorCode;

    @SerializedName("ErrorMessage")
    @Expose
    private String ErrorMessage;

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

    @SerializedName("AppKeys")
    @Expose
    @Ignore
    private List<AppKeys> appKeysList;

    public List<AppKeys> getAppKeysList() {
        return appKeysList;
    }

    public void setAppKeysList(List<AppKeys> appKeysList) {
        this.appKeysList = appKeysList;
    }

    @Override
    public String toString() {
        // The key list is never added here, so key values do not appear in this string.
        return "{"
                + "\"Class\":\"" + getClass().getSimpleName() + "\""
                + ",\"ErrorCode\":\"" + getErrorCode() + "\""
                + ",\"ErrorMessage\":\"" + getErrorMessage() + "\""
                + "}";
    }
}
