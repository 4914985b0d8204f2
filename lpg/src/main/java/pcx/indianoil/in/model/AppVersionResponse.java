/*
 * Gson model for an app version check reply. It carries the package id, OS, new and last version
 * codes and names, and the shared ErrorCode, ErrorMessage, TrackingId and Source fields.
 * @SerializedName maps the capitalised JSON keys onto the same-named fields, and @Expose marks
 * every field for a Gson built to skip unexposed fields.
 */
package pcx.indianoil.in.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppVersionResponse {

    @SerializedName("AppPackageId")
    @Expose
    private String AppPackageId;
    @SerializedName("AppOS")
    @Expose
    private String AppOS;
    /**
     * Version codes are kept as String. Comparing them as text orders "10" before "9", so a
     * numeric check must parse them first.
     */
    @SerializedName("AppNewVersionCode")
    @Expose
    private String AppNewVersionCode;
    @SerializedName("AppLastVersionCode")
    @Expose
    private String AppLastVersionCode;
    @SerializedName("AppNewVersionName")
    @Expose
    private String AppNewVersionName;
    @SerializedName("AppLastVersionName")
    @Expose
    private String AppLastVersionName;
    /**
     * These four fields sit alongside the version data in the same object, so one reply can carry
     * both a result and an error code.
     */
    @SerializedName("ErrorCode")
    @Expose
    private String ErrorCode;
    @SerializedName("ErrorMessage")
    @Expose
    private String ErrorMessage;
    @SerializedName("TrackingId")
    @Expose
    private String TrackingId;
    @SerializedName("Source")
    @Expose
    private String Source;

    /**
     * Gson can fill this object through the no-argument constructor; until set, every field is
     * null.
     */
    public AppVersionResponse() {
    }

    public String getAppLastVersionCode() {
        return AppLastVersionCode;
    }

    public String getAppLastVersionName() {
        return AppLastVersionName;
    }

    public String getAppNewVersionCode() {
        return AppNewVersionCode;
    }

    public String getAppNewVersionName() {
        return AppNewVersionName;
    }

    public String getAppOS() {
        return AppOS;
    }

    public String getAppPackageId() {
        return AppPackageId;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public String getSource() {
        return Source;
    }

    public String getTrackingId() {
        return TrackingId;
    }

    public void setAppLastVersionCode(String appLastVersionCode) {
        AppLastVersionCode = appLastVersionCode;
    }

    public void setAppLastVersionName(String appLastVersionName) {
        AppLastVersionName = appLastVersionName;
    }

    public void setAppNewVersionCode(String appNewVersionCode) {
        AppNewVersionCode = appNewVersionCode;
    }

    public void setAppNewVersionName(String appNewVersionName) {
        AppNewVersionName = appNewVersionName;
    }

    public void setAppOS(String appOS) {
        AppOS = appOS;
    }

    public void setAppPackageId(String appPackageId) {
        AppPackageId = appPackageId;
    }

    public void setErrorCode(String errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public void setSource(String source) {
        Source = source;
    }

    public void setTrackingId(String trackingId) {
        TrackingId = trackingId;
    }

    /**
     * Every argument is a String, so swapping two arguments still compiles. Keep to this order:
     * package id, OS, new code, last code, new name, last name, error code, error message,
     * tracking id, source.
     */
    public AppVersionResponse(String appPackageId, String appOS, String appNewVersionCode, String appLastVersionCode, String appNewVersionName, String appLastVersionName, String errorCode, String errorMessage, String trackingId, String source) {
        AppPackageId = appPackageId;
        AppOS = appOS;
        AppNewVersionCode = appNewVersionCode;
        AppLastVersionCode = appLastVersionCode;
        AppNewVersionName = appNewVersionName;
        AppLastVersionName = appLastVersionName;
        ErrorCode = errorCode;
        ErrorMessage = errorMessage;
        TrackingId = trackingId;
        Source = source;
    }
}
