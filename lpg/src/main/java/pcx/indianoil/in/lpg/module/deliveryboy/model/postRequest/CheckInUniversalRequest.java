/*
 * Holds six string values for a document check-in: a reference id, a title, a file name and the
 * file content, plus the tracking id and source pair that the other request classes here also
 * carry. The constructor sets them all, and getters and setters pass them through unchanged.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.model.postRequest;

public class CheckInUniversalRequest {
    private String uniqueReferenceId;
    private String docTitle;
    private String fileName;
    /**
     * The content is kept as one String, so the caller has to turn any binary data into text
     * first; this class does no encoding.
     */
    private String fileContent;
    private String TrackingId;
    private String Source;

    public CheckInUniversalRequest(String uniqueReferenceId, String docTitle, String fileName, String fileContent, String trackingId, String source) {
        // The first four fields need this. because their parameters share their exact names;
        // TrackingId and Source differ by case and are assigned directly.
        this.uniqueReferenceId = uniqueReferenceId;
        this.docTitle = docTitle;
        this.fileName = fileName;
        this.fileContent = fileContent;
        TrackingId = trackingId;
        Source = source;
    }

    public String getDocTitle() {
        return docTitle;
    }

    public void setDocTitle(String docTitle) {
        this.docTitle = docTitle;
    }

    public String getFileContent() {
        return fileContent;
    }

    public void setFileContent(String fileContent) {
        this.fileContent = fileContent;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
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

    public String getUniqueReferenceId() {
        return uniqueReferenceId;
    }

    public void setUniqueReferenceId(String uniqueReferenceId) {
        this.uniqueReferenceId = uniqueReferenceId;
    }
}
