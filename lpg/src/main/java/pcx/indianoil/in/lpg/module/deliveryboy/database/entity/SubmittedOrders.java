/*
 * Tracks submitted orders as Room rows keyed by the pair OrderId and TrackingId, so one order can
 * have several rows with different tracking ids. Only OrderId carries a JSON key. The status, cash
 * memo, employee and date fields have no @SerializedName and are filled through the setters or the
 * seven-argument constructor.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.database.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

import pcx.indianoil.in.utils.DateConverter;

/**
 * The names in primaryKeys must match column names. TrackingId's column is named explicitly, and
 * OrderId's column takes its field name.
 */
@Entity(primaryKeys = {"OrderId", "TrackingId"})
public class SubmittedOrders {

    @Expose
    @NonNull
    @SerializedName(value = "OrderId")
    private String OrderId;

    private String cashMemo;

    private String submittedStatus;

    private String confirmedStatus;

    private String confirmedStatusDescription;

    private String employeeId;

    // Part of the composite key, so it must be non-null before insert, even though its getter and
    // setter carry no @NonNull.
    @NonNull
    @ColumnInfo(name = "TrackingId")
    private String TrackingId;

    // Room has no built-in column type for Date, so this field is stored through DateConverter.
    @TypeConverters(DateConverter.class)
    private Date recordDate;

    public SubmittedOrders() {
    }

    public String getCashMemo() {
        return cashMemo;
    }

    public void setCashMemo(String cashMemo) {
        this.cashMemo = cashMemo;
    }

    public String getConfirmedStatus() {
        return confirmedStatus;
    }

    public void setConfirmedStatus(String confirmedStatus) {
        this.confirmedStatus = confirmedStatus;
    }

    public String getConfirmedStatusDescription() {
        return confirmedStatusDescription;
    }

    public void setConfirmedStatusDescription(String confirmedStatusDescription) {
        this.confirmedStatusDescription = confirmedStatusDescription;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    @NonNull
    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(@NonNull String orderId) {
        OrderId = orderId;
    }

    public Date getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(Date recordDate) {
        this.recordDate = recordDate;
    }

    public String getSubmittedStatus() {
        return submittedStatus;
    }

    public void setSubmittedStatus(String submittedStatus) {
        this.submittedStatus = submittedStatus;
    }

    public String getTrackingId() {
        return TrackingId;
    }

    public void setTrackingId(String trackingId) {
        TrackingId = trackingId;
    }

    // Copies the arguments into the fields, except that trackingId comes before employeeId in the
    // argument order. recordDate is not set and stays null until setRecordDate is called.
    public SubmittedOrders(@NonNull String orderId, String cashMemo, String submittedStatus, String confirmedStatus, String confirmedStatusDescription, String trackingId, String employeeId) {
        OrderId = orderId;
        this.cashMemo = cashMemo;
        this.submittedStatus = submittedStatus;
        this.confirmedStatus = confirmedStatus;
        this.confirmedStatusDescription = confirmedStatusDescription;
        TrackingId = trackingId;
        this.employeeId = employeeId;
    }
}
