/*
 * Holds one log record of an app call as plain text: app name, platform, version code and name,
 * request time, endpoint, and the request and response bodies, plus a tracking id and source. The
 * constructor sets the values, and getters and setters read or replace them with no checks on any
 * of them.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.model.postRequest;

public class LoggingPostRequest {
    String AppName;
    String AppPlatform;
    String AppVersionCode;
    /**
     * Request time is a String, so no date format is enforced and whatever text the caller builds
     * is kept.
     */
    String AppRequestTime;
    String AppEndpointURL;
    /**
     * Request and response bodies are held as strings, and any text is accepted, including empty
     * text and null.
     */
    String AppRequestJSON;
    String AppResponseJSON;
     String AppVersionName;
    String TrackingId;
    String Source;

    /**
     * The parameter order differs from the field order: trackingId and source come before
     * appVersionName, which is last. A call written in field order would therefore put the version
     * name into the tracking id.
     */
    public LoggingPostRequest(String appName, String appPlatform, String appVersionCode, String appRequestTime, String appEndpointURL, String appRequestJSON, String appResponseJSON,String trackingId, String source,String appVersionName) {
        AppName = appName;
        AppPlatform = appPlatform;
        AppVersionCode = appVersionCode;
        AppRequestTime = appRequestTime;
        AppEndpointURL = appEndpointURL;
        AppRequestJSON = appRequestJSON;
        AppResponseJSON = appResponseJSON;
        AppVersionName = appVersionName;
        TrackingId = trackingId;
        Source = source;
    }

    public String getAppEndpointURL() {
        return AppEndpointURL;
    }

    public void setAppEndpointURL(String appEndpointURL) {
        AppEndpointURL = appEndpointURL;
    }

    public String getAppName() {
        return AppName;
    }

    public void setAppName(String appName) {
        AppName = appName;
    }

    public String getAppPlatform() {
        return AppPlatform;
    }

    public void setAppPlatform(String appPlatform) {
        AppPlatform = appPlatform;
    }

    public String getAppRequestJSON() {
        return AppRequestJSON;
    }

    public void setAppRequestJSON(String appRequestJSON) {
        AppRequestJSON = appRequestJSON;
    }

    public String getAppRequestTime() {
        return AppRequestTime;
    }

    public void setAppRequestTime(String appRequestTime) {
        AppRequestTime = appRequestTime;
    }

    public String getAppResponseJSON() {
        return AppResponseJSON;
    }

    public void setAppResponseJSON(String appResponseJSON) {
        AppResponseJSON = appResponseJSON;
    }

    public String getAppVersionCode() {
        return AppVersionCode;
    }

    public void setAppVersionCode(String appVersionCode) {
        AppVersionCode = appVersionCode;
    }

    public String getAppVersionName() {
        return AppVersionName;
    }

    public void setAppVersionName(String appVersionName) {
        AppVersionName = appVersionName;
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
}
