/*
 * Room entity keyed by DID that records a document check-in result. Gson fills the DID, revision
 * id, revision class, label and dDocName from the reply. The other fields tie that result to a
 * delivery: the task reference, file name, document title, image count and employee id. Rows can
 * be built in one step with the full constructor, or empty and then filled through setters.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity
public class DeliveryCheckInUniversal {

    /**
     * An int primary key without autoGenerate, so the DID from the reply is used as-is; a second
     * row with the same DID conflicts with the first.
     */
    @SerializedName("DID")
    @Expose
    @NonNull
    @PrimaryKey
    private int DID;
    @SerializedName("DRevisionID")
    @Expose
    private int DRevisionID;
    @SerializedName("DRevClassID")
    @Expose
    private int DRevClassID;
    @SerializedName("DRevLabel")
    @Expose
    private String DRevLabel;
    /**
     * The JSON key starts with a lower-case d and must match the reply exactly, while the getter
     * and setter are spelled DDocName.
     */
    @SerializedName("dDocName")
    @Expose
    private String dDocName;
    
    private String uniqueReferenceId;
    private String fileName;
    private String docTitle;
    private int ImageCount;
    private String employeeId;

    public String getDDocName() {
        return dDocName;
    }

    @NonNull
    public int getDID() {
        return DID;
    }

    public int getDRevClassID() {
        return DRevClassID;
    }

    public String getDRevLabel() {
        return DRevLabel;
    }

    public int getDRevisionID() {
        return DRevisionID;
    }

    public String getDocTitle() {
        return docTitle;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getFileName() {
        return fileName;
    }

    public int getImageCount() {
        return ImageCount;
    }

    public String getUniqueReferenceId() {
        return uniqueReferenceId;
    }

    public void setDDocName(String DDocName) {
        this.dDocName = DDocName;
    }

    public void setDID(@NonNull int DID) {
        this.DID = DID;
    }

    public void setDRevClassID(int DRevClassID) {
        this.DRevClassID = DRevClassID;
    }

    public void setDRevLabel(String DRevLabel) {
        this.DRevLabel = DRevLabel;
    }

    public void setDRevisionID(int DRevisionID) {
        this.DRevisionID = DRevisionID;
    }

    public void setDocTitle(String docTitle) {
        this.docTitle = docTitle;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setImageCount(int imageCount) {
        ImageCount = imageCount;
    }

    public void setUniqueReferenceId(String uniqueReferenceId) {
        this.uniqueReferenceId = uniqueReferenceId;
    }

    /**
     * Copies each argument into the matching field, and did becomes the primary key.
     */
    public DeliveryCheckInUniversal(@NonNull int did, int DRevisionID, int DRevClassID,
                                    String DRevLabel, String dDocName, String uniqueReferenceId,
                                    String fileName, String docTitle, int ImageCount,
                                    String employeeId) {
        this.DID = did;
        this.DRevisionID = DRevisionID;
        this.DRevClassID = DRevClassID;
        this.DRevLabel = DRevLabel;
        this.dDocName = dDocName;
        this.uniqueReferenceId = uniqueReferenceId;
        this.fileName = fileName;
        this.docTitle = docTitle;
        this.ImageCount = ImageCount;
        this.employeeId = employeeId;
    }

    /**
     * No-argument constructor for building an empty row and filling it through setters.
     */
    public DeliveryCheckInUniversal() {}
}
