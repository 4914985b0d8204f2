/*
 * Holds an employee's profile and dealer details read from JSON by Gson, plus a locally kept
 * image, stored by Room in a table keyed by EmployeeID. Every exposed value is a String.
 * ErrorCode, ErrorMessage and TrackingId arrive in the same payload and are the values toString
 * reports. The image exists in two forms: EmployeeImage as a String from the JSON, and
 * ProfileImage as raw bytes held only locally.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.database.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity
public class Profile {
    @SerializedName("Address")
    @Expose
    private String Address;
    @SerializedName("DealerName")
    @Expose
    private String DealerName;
    @SerializedName("EmailID")
    @Expose
    private String EmailID;
    @SerializedName("EmployeeEmailID")
    @Expose
    private String EmployeeEmailID;
    /**
     * Primary key, so each employee has at most one stored profile, and it must be non-null before
     * insert; Id is a separate, ordinary column that plays no part in row identity.
     */
    @SerializedName("EmployeeID")
    @Expose
    @PrimaryKey
    @NonNull
    private String EmployeeID;
    @SerializedName("EmployeeImage")
    @Expose
    private String EmployeeImage;
    @SerializedName("EmployeeMobileNo")
    @Expose
    private String EmployeeMobileNo;
    @SerializedName("EmployeeName")
    @Expose
    private String EmployeeName;
    @SerializedName("ErrorCode")
    @Expose
    private String ErrorCode;
    @SerializedName("ErrorMessage")
    @Expose
    private String ErrorMessage;
    @SerializedName("Id")
    @Expose
    private String Id;
    @ColumnInfo(typeAffinity = ColumnInfo.BLOB)

    private byte[] ProfileImage;
    @SerializedName("RelType")
    @Expose
    private String RelType;
    @SerializedName("StockistCode")
    @Expose
    private String StockistCode;
    @SerializedName("Telephone")
    @Expose
    private String Telephone;
    @SerializedName("TrackingId")
    @Expose
    private String TrackingId;

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        this.Address = address;
    }

    public String getDealerName() {
        return DealerName;
    }

    public void setDealerName(String dealerName) {
        this.DealerName = dealerName;
    }

    public String getEmailID() {
        return EmailID;
    }

    public void setEmailID(String emailID) {
        this.EmailID = emailID;
    }

    public String getEmployeeEmailID() {
        return EmployeeEmailID;
    }

    public void setEmployeeEmailID(String employeeEmailID) {
        this.EmployeeEmailID = employeeEmailID;
    }

    @NonNull
    public String getEmployeeID() {
        return EmployeeID;
    }

    public void setEmployeeID(@NonNull String employeeID) {
        this.EmployeeID = employeeID;
    }

    public String getEmployeeImage() {
        return EmployeeImage;
    }

    public void setEmployeeImage(String employeeImage) {
        this.EmployeeImage = employeeImage;
    }

    public String getEmployeeMobileNo() {
        return EmployeeMobileNo;
    }

    public void setEmployeeMobileNo(String employeeMobileNo) {
        this.EmployeeMobileNo = employeeMobileNo;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.EmployeeName = employeeName;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String errorCode) {
        this.ErrorCode = errorCode;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.ErrorMessage = errorMessage;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    /**
     * Returns the stored array itself, so writing into it changes this profile's image without a
     * setter call.
     */
    public byte[] getProfileImage() {
        return ProfileImage;
    }

    /**
     * Keeps a reference to the caller's array rather than a copy, so later changes to that array
     * show through here.
     */
    public void setProfileImage(byte[] profileImage) {
        this.ProfileImage = profileImage;
    }

    public String getRelType() {
        return RelType;
    }

    public void setRelType(String relType) {
        this.RelType = relType;
    }

    public String getStockistCode() {
        return StockistCode;
    }

    public void setStockistCode(String stockistCode) {
        this.StockistCode = stockistCode;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String telephone) {
        this.Telephone = telephone;
    }

    public String getTrackingId() {
        return TrackingId;
    }

    public void setTrackingId(String trackingId) {
        this.TrackingId = trackingId;
    }

    /**
     * Gives the same short JSON-shaped summary as the other entities: class name, ErrorCode,
     * ErrorMessage and TrackingId only, with null values printed as "null" in quotes. For example,
     * {"Class":"Profile","ErrorCode":"0","ErrorMessage":"null","TrackingId":"T1"} when only
     * ErrorCode and TrackingId are set.
     */
    @Override
    public String toString() {
        return "{" +
                "\"Class\":\"" + getClass().getSimpleName() + "\"," +
                "\"ErrorCode\":\"" + getErrorCode() + "\"," +
                "\"ErrorMessage\":\"" + getErrorMessage() + "\"," +
                "\"TrackingId\":\"" + getTrackingId() + "\"" +
                "}";
    }
}
