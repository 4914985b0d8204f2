/*
 * Room entity keyed by TrackingId that holds the reply to a delivery confirmation submission
 * together with local bookkeeping. Gson fills the error fields, DeliveryConfResCount and the
 * OrderList of SubmittedOrders. The list is marked @Ignore, so Room keeps no copy, and a row read
 * back from the database has it null. The remaining columns hold counts, an order-failure flag, a
 * record date stored through DateConverter, and the employee id.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import pcx.indianoil.in.utils.DateConverter;

@Entity
public class DeliveryConfirmation {

    @SerializedName("ErrorCode")
    @Expose
    private String ErrorCode;
    @SerializedName("ErrorMessage")
    @Expose
    private String ErrorMessage;
    /**
     * The tracking id doubles as the primary key, so each confirmation reply is one row, and a
     * null id cannot be stored.
     */
    @SerializedName("TrackingId")
    @Expose
    @NonNull
    @PrimaryKey
    private String TrackingId;
    @SerializedName("DeliveryConfResCount")
    @Expose
    private String DeliveryConfResCount;

    @Ignore
    @SerializedName("OrderList")
    @Expose
    private List<SubmittedOrders> OrderList;

    /**
     * These counts are strings, like the server's DeliveryConfResCount, so comparing them
     * numerically needs parsing first.
     */
    private String totalCount;
    private String SiebelConfirmedCount;

    /**
     * Kept as an int column rather than a boolean, and it stays 0 until a setter changes it.
     */
    private int hasOrderFailure;

    /**
     * Room cannot store a Date directly, so DateConverter maps it to a storable column value and
     * back on read.
     */
    @TypeConverters(DateConverter.class)
    private Date recordDate;

    private String employeeId;

    public String getDeliveryConfResCount() {
        return DeliveryConfResCount;
    }

    public void setDeliveryConfResCount(String deliveryConfResCount) {
        DeliveryConfResCount = deliveryConfResCount;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String errorCode) {
        ErrorCode = errorCode;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public int getHasOrderFailure() {
        return hasOrderFailure;
    }

    public void setHasOrderFailure(int hasOrderFailure) {
        this.hasOrderFailure = hasOrderFailure;
    }

    public List<SubmittedOrders> getOrderList() {
        return OrderList;
    }

    public void setOrderList(List<SubmittedOrders> orderList) {
        OrderList = orderList;
    }

    public Date getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(Date recordDate) {
        this.recordDate = recordDate;
    }

    public String getSiebelConfirmedCount() {
        return SiebelConfirmedCount;
    }

    public void setSiebelConfirmedCount(String siebelConfirmedCount) {
        SiebelConfirmedCount = siebelConfirmedCount;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    @NonNull
    public String getTrackingId() {
        return TrackingId;
    }

    public void setTrackingId(@NonNull String trackingId) {
        TrackingId = trackingId;
    }

    /**
     * The log string leaves out the counts, order list, failure flag, date and employee id.
     */
    @Override
    public String toString() {
        return "{" +
                "\"Class\":\"" + getClass().getSimpleName() + "\"" +
                ",\"ErrorCode\":\"" + getErrorCode() + "\"" +
                ",\"ErrorMessage\":\"" + getErrorMessage() + "\"" +
                ",\"TrackingId\":\"" + getTrackingId() + "\"" +
                "}";
    }
}
