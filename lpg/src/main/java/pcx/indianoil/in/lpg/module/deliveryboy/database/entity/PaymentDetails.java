/*
 * Records the outcome of one payment attempt for an order: the constructor takes the thirteen
 * values mapped from JSON, and Room stores them in a table keyed by orderNumber. employeeId is the
 * one field outside both the JSON mapping and the constructor; it starts null and is filled only
 * through setEmployeeId. Every value, including the amount and the date, is a String, so no
 * parsing or validation happens here.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity
public class PaymentDetails {
    /**
     * The JSON key is "id" rather than "orderNumber", so the server's id becomes the order number
     * and the table key. It must be non-null before insert, and a second record with the same id
     * maps to the same row.
     */
    @SerializedName("id")
    @Expose
    @PrimaryKey
    @NonNull
    private String orderNumber;

    private String employeeId;

    @SerializedName("orderType")
    @Expose
    private String orderType;

    @SerializedName("paymentDate")
    @Expose
    private String paymentDate;

    @SerializedName("paymentId")
    @Expose
    private String paymentId;

    @SerializedName("paymentMethod")
    @Expose
    private String paymentMethod;

    @SerializedName("paymentType")
    @Expose
    private String paymentType;

    @SerializedName("paymentBank")
    @Expose
    private String paymentBank;

    @SerializedName("paymentAmount")
    @Expose
    private String paymentAmount;

    @SerializedName("paymentStatus")
    @Expose
    private String paymentStatus;

    @SerializedName("transactionId")
    @Expose
    private String transactionId;

    @SerializedName("channel")
    @Expose
    private String channel;

    @SerializedName("gatewaySource")
    @Expose
    private String gatewaySource;

    @SerializedName("failureReason")
    @Expose
    private String failureReason;

    /**
     * Every parameter is a String, so passing them in the wrong order still compiles and stores
     * values in the wrong columns. The order is orderNumber, orderType, paymentDate, paymentId,
     * paymentMethod, paymentType, paymentBank, paymentAmount, paymentStatus, transactionId,
     * channel, gatewaySource, failureReason. Room also builds rows through this constructor by
     * matching parameter names to fields, then sets employeeId through its setter.
     */
    public PaymentDetails(String orderNumber, String orderType, String paymentDate, String paymentId, String paymentMethod, String paymentType, String paymentBank, String paymentAmount, String paymentStatus, String transactionId, String channel, String gatewaySource, String failureReason) {
        this.orderNumber = orderNumber;
        this.orderType = orderType;
        this.paymentDate = paymentDate;
        this.paymentId = paymentId;
        this.paymentMethod = paymentMethod;
        this.paymentType = paymentType;
        this.paymentBank = paymentBank;
        this.paymentAmount = paymentAmount;
        this.paymentStatus = paymentStatus;
        this.transactionId = transactionId;
        this.channel = channel;
        this.gatewaySource = gatewaySource;
        this.failureReason = failureReason;
    }

    public String getChannel() {
        return channel;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getFailureReason() {
        return failureReason;
    }

    public String getGatewaySource() {
        return gatewaySource;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public String getPaymentBank() {
        return paymentBank;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setFailureReason(String failureReason) {
        this.failureReason = failureReason;
    }

    public void setGatewaySource(String gatewaySource) {
        this.gatewaySource = gatewaySource;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setPaymentBank(String paymentBank) {
        this.paymentBank = paymentBank;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
