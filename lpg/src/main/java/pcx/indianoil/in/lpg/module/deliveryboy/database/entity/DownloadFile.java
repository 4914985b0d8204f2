/*
 * Room entity holding one downloaded file per employee, keyed by EmployeeID, with Gson mapping the
 * file name, content, size and extension from the reply. EmployeeID has no JSON name, so a parsed
 * object has it null until setEmployeeID runs, and Room cannot store a null key. A second file for
 * the same employee addresses the same row.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity
public class DownloadFile {

    @SerializedName("FileName")
    @Expose
    private String FileName;
    @SerializedName("FileContent")
    @Expose
    private String FileContent;
    @SerializedName("FileSize")
    @Expose
    private String FileSize;
    /**
     * FileExtention is spelled as in the JSON key, and renaming the field would stop Gson from
     * filling it.
     */
    @SerializedName("FileExtention")
    @Expose
    private String FileExtention;
    @NonNull
    @PrimaryKey
    private String EmployeeID;

    public String getEmployeeID() {
        return EmployeeID;
    }

    public String getFileContent() {
        return FileContent;
    }

    public String getFileExtention() {
        return FileExtention;
    }

    public String getFileName() {
        return FileName;
    }

    public String getFileSize() {
        return FileSize;
    }

    public void setEmployeeID(String employeeID) {
        EmployeeID = employeeID;
    }

    public void setFileContent(String fileContent) {
        FileContent = fileContent;
    }

    public void setFileExtention(String fileExtention) {
        FileExtention = fileExtention;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public void setFileSize(String fileSize) {
        FileSize = fileSize;
    }
}
