/*
 * Holds an e-receipt SMS reply. Gson fills it from the keys named in @SerializedName, and Room
 * stores each reply as a new row, because the key is a generated index rather than TrackingId.
 * Several rows may therefore share one tracking id.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity
public class SendSmsEreceipt {

    /**
     * Declared as a long, so when the JSON has no ErrorCode key the field stays 0, not null.
     */
    @Expose
    @SerializedName("ErrorCode")
    private long ErrorCode;

    @Expose
    @SerializedName("ErrorMessage")
    private String ErrorMessage;

    @Expose
    @SerializedName("IsSent")
    private String IsSent;

    @Expose
    @SerializedName("IsAuthenticated")
    private String IsAuthenticated;

    @PrimaryKey(autoGenerate = true)
    @NonNull
    private int index;

    @Expose
    @SerializedName("TrackingId")
    private String TrackingId;

    public long getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(long errorCode) {
        ErrorCode = errorCode;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public String getIsSent() {
        return IsSent;
    }

    public void setIsSent(String isSent) {
        IsSent = isSent;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getIsAuthenticated() {
        return IsAuthenticated;
    }

    public void setIsAuthenticated(String isAuthenticated) {
        IsAuthenticated = isAuthenticated;
    }

    public String getTrackingId() {
        return TrackingId;
    }

    public void setTrackingId(String trackingId) {
        TrackingId = trackingId;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints ErrorCode as a number inside quotes, together with ErrorMessage and TrackingId.
        // IsSent, IsAuthenticated and index are left out.
        return "{"
                + "\"Class\"" + ":" + "\"" + this.getClass().getSimpleName() + "\","
                + "\"ErrorCode\"" + ":" + "\"" + getErrorCode() + "\","
                + "\"ErrorMessage\"" + ":" + "\"" + getErrorMessage() + "\","
                + "\"TrackingId\"" + ":" + "\"" + getTrackingId() + "\""
                + "}";
    }
}
