/*
 * Room entity keyed by FileName for one image in a delivery upload. Gson maps the file name,
 * content, document title, tracking id and source. The content is held as a string inside the row,
 * so a large image makes a large row. Three unannotated fields link the image to a task reference,
 * an image count and an employee.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity
public class DeliveryImageUpload {

    /**
     * The file name is the primary key, so two uploads that share a name address the same row.
     */
    @SerializedName("FileName")
    @Expose
    @NonNull
    @PrimaryKey
    private String FileName;
    @SerializedName("FileContent")
    @Expose
    private String FileContent;
    @SerializedName("DDocTitle")
    @Expose
    private String DDocTitle;
    @SerializedName("TrackingId")
    @Expose
    private String TrackingId;
    @SerializedName("Source")
    @Expose
    private String Source;
    
    /**
     * Local columns without JSON names; Room stores them under their field names.
     */
    private String uniqueReferenceId;
    private int ImageCount;
    private String employeeId;

    public String getDDocTitle() {
        return DDocTitle;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getFileContent() {
        return FileContent;
    }

    @NonNull
    public String getFileName() {
        return FileName;
    }

    public int getImageCount() {
        return ImageCount;
    }

    public String getSource() {
        return Source;
    }

    public String getTrackingId() {
        return TrackingId;
    }

    public String getUniqueReferenceId() {
        return uniqueReferenceId;
    }

    public void setDDocTitle(String DDocTitle) {
        this.DDocTitle = DDocTitle;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setFileContent(String fileContent) {
        FileContent = fileContent;
    }

    public void setFileName(@NonNull String fileName) {
        FileName = fileName;
    }

    public void setImageCount(int imageCount) {
        ImageCount = imageCount;
    }

    public void setSource(String source) {
        Source = source;
    }

    public void setTrackingId(String trackingId) {
        TrackingId = trackingId;
    }

    public void setUniqueReferenceId(String uniqueReferenceId) {
        this.uniqueReferenceId = uniqueReferenceId;
    }

    /**
     * Empty constructor, used when the fields are filled through setters.
     */
    public DeliveryImageUpload() {
    }

    /**
     * Sets every field at once. docTitle goes into DDocTitle, and fileName must be non-null
     * because it is the key.
     */
    public DeliveryImageUpload(@NonNull String fileName, String fileContent, String docTitle,
                               String trackingId, String source, String uniqueReferenceId,
                               int imageCount, String employeeId) {
        FileName = fileName;
        FileContent = fileContent;
        DDocTitle = docTitle;
        TrackingId = trackingId;
        Source = source;
        this.uniqueReferenceId = uniqueReferenceId;
        ImageCount = imageCount;
        this.employeeId = employeeId;
    }
}
