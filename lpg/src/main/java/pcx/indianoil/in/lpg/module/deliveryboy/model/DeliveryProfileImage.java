/*
 * Maps a download-by-id response: Gson fills the "GetFileByIDResult" wrapper and a tracking id.
 * The wrapper's inner FileByIdResult holds a DownloadFile. toString walks the chain from wrapper
 * to DownloadFile to file content to report either success or a fixed error code.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.DownloadFile;

public class DeliveryProfileImage {

    @SerializedName("GetFileByIDResult")
    @Expose
    private FileByIdResult GetFileByIDResult;
    @SerializedName("TrackingId")
    @Expose
    private String TrackingId;

    public FileByIdResult getGetFileByIDResult() {
        return GetFileByIDResult;
    }

    public void setGetFileByIDResult(FileByIdResult getFileByIDResult) {
        GetFileByIDResult = getFileByIDResult;
    }

    public String getTrackingId() {
        return TrackingId;
    }

    public void setTrackingId(String trackingId) {
        TrackingId = trackingId;
    }

    /**
     * A non-static inner class, so creating one outside Gson needs an outer instance, as in
     * outer.new FileByIdResult().
     */
    public class FileByIdResult {
        @SerializedName("DownloadFile")
        @Expose
        private DownloadFile DownloadFile;

        public DownloadFile getDownloadFile() {
            return DownloadFile;
        }

        public void setDownloadFile(DownloadFile downloadFile) {
            DownloadFile = downloadFile;
        }
    }

    @Override
    public String toString() {

        String errorCode = null;
        String errorMessage = null;

        // Success only when the wrapper, its DownloadFile and that file's content are all
        // non-null. Any null step in the chain gives WCC-100 and "WCC Error".
        if (getGetFileByIDResult() != null && getGetFileByIDResult().getDownloadFile() != null && getGetFileByIDResult().getDownloadFile().getFileContent() != null) {
            errorCode = "0";
            errorMessage = "Success";
        } else {
            errorCode = "WCC-100";
            errorMessage = "WCC Error";
        }

        return "{"
                + "\"Class\":\"" + getClass().getSimpleName() + "\""
                + ",\"ErrorCode\":\"" + errorCode + "\""
                + ",\"ErrorMessage\":\"" + errorMessage + "\""
                + "}";
    }
}
