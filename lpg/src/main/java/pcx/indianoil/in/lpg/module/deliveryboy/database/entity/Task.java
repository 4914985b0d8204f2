/*
 * Holds one assigned delivery task, both as a Room table row keyed by UniqueReferenceID and as the
 * Gson model for one element of the server's task list. Fields marked @Expose carry the JSON names
 * the server uses. The unmarked fields have no JSON mapping and are only set locally, through
 * setters or the long constructor: status, return details, delivery coordinates, confirmation
 * type, sync marker, dates, backlog values and payment method. Every value except lastRefresh is a
 * String, including amounts, counts and coordinates, so readers must parse them before comparing
 * or adding. Getters and setters do no checking or conversion.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

import pcx.indianoil.in.utils.DateConverter;

/**
 * Room names the table after the class and stores every field as its own column, exposed or not,
 * so adding, renaming or removing a field changes the table schema.
 */
@Entity
public class Task {

    private String partnerCode;
    /**
     * Delivery point latitude, with longitude on the next line, held as text and filled locally;
     * these are separate from the consumer coordinates the server sends in ConsumerLatitude and
     * ConsumerLongitude.
     */
    private String deliveryLat;
    private String deliveryLong;
    private String employeeId;
    /**
     * Nothing in this class gives status a default, so a task built by either constructor starts
     * with a null status.
     */
    private String status;
    /**
     * Local return details, together with returnReason, kept apart from the server-supplied
     * ReturnCount; no constructor sets them.
     */
    private String returnDate;
    private String returnReason;
    private String deliveryConfirmationType;
    /**
     * serverDate here and currentServerDate below are two separate local date strings; toString
     * labels currentServerDate as ServerTime, not this one.
     */
    private String serverDate;
    /**
     * The three flags that follow are kept as the server's strings; this class does not check
     * their values.
     */
    @Expose
    @SerializedName("SubsidizedFlag")
    private String SubsidizedFlag;
    @Expose
    @SerializedName("DacFlag")
    private String DacFlag;
    @Expose
    @SerializedName("HotPlateIssuedFlag")
    private String HotPlateIssuedFlag;

    /**
     * Message type, code and text arrive per task in the JSON; they are apart from the list-level
     * ErrorCode and ErrorMessage in TotalTask.
     */
    @Expose
    @SerializedName("MessageType")
    private String MessageType;
    @Expose
    @SerializedName("MessageCode")
    private String MessageCode;
    @Expose
    @SerializedName("MessageText")
    private String MessageText;

    /**
     * Backlog count and its threshold are unexposed here, while TotalTask receives both from JSON
     * at list level; a caller has to copy them across for them to reach this row.
     */
    private String backlogInDays;
    private String BackLogDaysThreshold;

    /**
     * Returns the value that toString prints under the ServerTime key.
     */
    public String getCurrentServerDate() {
        return currentServerDate;
    }

    public void setCurrentServerDate(String currentServerDate) {
        this.currentServerDate = currentServerDate;
    }

    private String currentServerDate;
    /**
     * Sync marker stored as text; the long constructor takes it as a parameter, and nothing here
     * limits its values.
     */
    private String synced;
    @TypeConverters(DateConverter.class)
    private Date lastRefresh;

    @Expose
    @SerializedName("UniqueReferenceID")
    @NonNull
    @PrimaryKey
    private String UniqueReferenceID;


    @Expose
    @SerializedName("CashMemo")
    private String CashMemo;

    @Expose
    @SerializedName("TypeOfTask")
    private String TypeOfTask;

    @Expose
    @SerializedName("ConsumerID")
    private String ConsumerID;

    @Expose
    @SerializedName("AddressLine1")
    private String AddressLine1;
    @Expose
    @SerializedName("AddressLine2")
    private String AddressLine2;
    @Expose
    @SerializedName("AddressLine3")
    private String AddressLine3;
    @Expose
    @SerializedName("AddressCity")
    private String AddressCity;
    @Expose
    @SerializedName("AddressState")
    private String AddressState;
    @Expose
    @SerializedName("AddressDistrict")
    private String AddressDistrict;
    @Expose
    @SerializedName("AddressPinCode")
    private String AddressPinCode;
    @Expose
    @SerializedName("BookingReferenceNumber")
    private String BookingReferenceNumber;
    @Expose
    @SerializedName("ConsumerNumber")
    private String ConsumerNumber;
    @Expose
    @SerializedName("ConsumerName")
    private String ConsumerName;
    @Expose
    @SerializedName("ConsumerMobileNo")
    private String ConsumerMobileNo;
    /**
     * A date as text from the server, unlike lastRefresh, which is a real Date converted by
     * DateConverter.
     */
    @Expose
    @SerializedName("OrderDate")
    private String OrderDate;
    /**
     * A count kept as text, such as "2"; Integer.parseInt turns it into a number and throws on
     * null, empty or non-numeric text.
     */
    @Expose
    @SerializedName("NumberOfCylinders")
    private String NumberOfCylinders;
    /**
     * TotalAmount, DueAmount, PrePaidAmount, and later CollectionAmount and TransactionAmount, are
     * all strings exactly as received; this class derives none of them from the others.
     */
    @Expose
    @SerializedName("TotalAmount")
    private String TotalAmount;
    @Expose
    @SerializedName("DueAmount")
    private String DueAmount;
    @Expose
    @SerializedName("PrePaidAmount")
    private String PrePaidAmount;
    @Expose
    @SerializedName("ProductType")
    private String ProductType;
    @Expose
    @SerializedName("ProductID")
    private String ProductID;
    /**
     * Stored as plain text both in the table and in the JSON model; toString leaves it out.
     */
    @Expose
    @SerializedName("DeliveryConfirmationPasscode")
    private String DeliveryConfirmationPasscode;
    @Expose
    @SerializedName("CollectionAmount")
    private String CollectionAmount;
    @Expose
    @SerializedName("Source")
    private String Source;
    @Expose
    @SerializedName("ProductMeaning")
    private String ProductMeaning;
    /**
     * Kept as received text; nothing here parses it or compares it with the current time.
     */
    @Expose
    @SerializedName("PreferredDeliveryTime")
    private String PreferredDeliveryTime;
    @Expose
    @SerializedName("OrderMobileNo")
    private String OrderMobileNo;
    /**
     * Needs Double.parseDouble before any map or distance use; a null value throws
     * NullPointerException and an empty one throws NumberFormatException.
     */
    @Expose
    @SerializedName("ConsumerLatitude")
    private String ConsumerLatitude;
    @Expose
    @SerializedName("ConsumerLongitude")
    private String ConsumerLongitude;
    @Expose
    @SerializedName("ReturnCount")
    private String ReturnCount;
    @Expose
    @SerializedName("ConnectionType")
    private String ConnectionType;
    @Expose
    @SerializedName("SchemeType")
    private String SchemeType;

    // getters and setters


    public String getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    public String getAddressCity() {
        return AddressCity;
    }

    public void setAddressCity(String addressCity) {
        AddressCity = addressCity;
    }

    public String getAddressDistrict() {
        return AddressDistrict;
    }

    public void setAddressDistrict(String addressDistrict) {
        AddressDistrict = addressDistrict;
    }

    public String getAddressLine1() {
        return AddressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        AddressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return AddressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        AddressLine2 = addressLine2;
    }

    public String getAddressLine3() {
        return AddressLine3;
    }

    public void setAddressLine3(String addressLine3) {
        AddressLine3 = addressLine3;
    }

    public String getAddressPinCode() {
        return AddressPinCode;
    }

    public void setAddressPinCode(String addressPinCode) {
        AddressPinCode = addressPinCode;
    }

    public String getAddressState() {
        return AddressState;
    }

    public void setAddressState(String addressState) {
        AddressState = addressState;
    }

    public String getBackLogDaysThreshold() {
        return BackLogDaysThreshold;
    }

    public void setBackLogDaysThreshold(String backLogDaysThreshold) {
        BackLogDaysThreshold = backLogDaysThreshold;
    }

    public String getBacklogInDays() {
        return backlogInDays;
    }

    public void setBacklogInDays(String backlogInDays) {
        this.backlogInDays = backlogInDays;
    }

    public String getBookingReferenceNumber() {
        return BookingReferenceNumber;
    }

    public void setBookingReferenceNumber(String bookingReferenceNumber) {
        BookingReferenceNumber = bookingReferenceNumber;
    }

    public String getCashMemo() {
        return CashMemo;
    }

    public void setCashMemo(String cashMemo) {
        CashMemo = cashMemo;
    }

    public String getCollectionAmount() {
        return CollectionAmount;
    }

    public void setCollectionAmount(String collectionAmount) {
        CollectionAmount = collectionAmount;
    }

    public String getConnectionType() {
        return ConnectionType;
    }

    public void setConnectionType(String connectionType) {
        ConnectionType = connectionType;
    }

    public String getConsumerID() {
        return ConsumerID;
    }

    public void setConsumerID(String consumerID) {
        ConsumerID = consumerID;
    }

    public String getConsumerLatitude() {
        return ConsumerLatitude;
    }

    public void setConsumerLatitude(String consumerLatitude) {
        ConsumerLatitude = consumerLatitude;
    }

    public String getConsumerLongitude() {
        return ConsumerLongitude;
    }

    public void setConsumerLongitude(String consumerLongitude) {
        ConsumerLongitude = consumerLongitude;
    }

    public String getConsumerMobileNo() {
        return ConsumerMobileNo;
    }

    public void setConsumerMobileNo(String consumerMobileNo) {
        ConsumerMobileNo = consumerMobileNo;
    }

    public String getConsumerName() {
        return ConsumerName;
    }

    public void setConsumerName(String consumerName) {
        ConsumerName = consumerName;
    }

    public String getConsumerNumber() {
        return ConsumerNumber;
    }

    public void setConsumerNumber(String consumerNumber) {
        ConsumerNumber = consumerNumber;
    }

    public String getDueAmount() {
        return DueAmount;
    }

    public void setDueAmount(String dueAmount) {
        DueAmount = dueAmount;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getMessageType() {
        return MessageType;
    }

    public void setMessageType(String messageType) {
        MessageType = messageType;
    }

    public String getMessageCode() {
        return MessageCode;
    }

    public void setMessageCode(String messageCode) {
        MessageCode = messageCode;
    }

    public String getMessageText() {
        return MessageText;
    }

    public void setMessageText(String messageText) {
        MessageText = messageText;
    }

    public String getNumberOfCylinders() {
        return NumberOfCylinders;
    }

    public void setNumberOfCylinders(String numberOfCylinders) {
        NumberOfCylinders = numberOfCylinders;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String orderDate) {
        OrderDate = orderDate;
    }

    public String getOrderMobileNo() {
        return OrderMobileNo;
    }

    public void setOrderMobileNo(String orderMobileNo) {
        OrderMobileNo = orderMobileNo;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    private String paymentMethod;

    public String getPrePaidAmount() {
        return PrePaidAmount;
    }

    public void setPrePaidAmount(String prePaidAmount) {
        PrePaidAmount = prePaidAmount;
    }

    public String getPreferredDeliveryTime() {
        return PreferredDeliveryTime;
    }

    public void setPreferredDeliveryTime(String preferredDeliveryTime) {
        PreferredDeliveryTime = preferredDeliveryTime;
    }


    public String getProductID() {
        return ProductID;
    }

    public void setProductID(String productID) {
        ProductID = productID;
    }

    public String getProductMeaning() {
        return ProductMeaning;
    }

    public void setProductMeaning(String productMeaning) {
        ProductMeaning = productMeaning;
    }

    public String getProductType() {
        return ProductType;
    }

    public void setProductType(String productType) {
        ProductType = productType;
    }

    public String getReturnCount() {
        return ReturnCount;
    }

    public void setReturnCount(String returnCount) {
        ReturnCount = returnCount;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    public String getSchemeType() {
        return SchemeType;
    }

    public void setSchemeType(String schemeType) {
        SchemeType = schemeType;
    }

    public String getServerDate() {
        return serverDate;
    }

    public void setServerDate(String serverDate) {
        this.serverDate = serverDate;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSubsidizedFlag() {
        return SubsidizedFlag;
    }

    public void setSubsidizedFlag(String subsidizedFlag) {
        SubsidizedFlag = subsidizedFlag;
    }

    public String getDacFlag() {
        return DacFlag;
    }

    public void setDacFlag(String dacFlag) {
        DacFlag = dacFlag;
    }

    public String getHotPlateIssuedFlag() {
        return HotPlateIssuedFlag;
    }

    public void setHotPlateIssuedFlag(String hotPlateIssuedFlag) {
        HotPlateIssuedFlag = hotPlateIssuedFlag;
    }

    public String getSynced() {
        return synced;
    }

    public void setSynced(String synced) {
        this.synced = synced;
    }

    public Date getLastRefresh() {
        return this.lastRefresh;
    }

    public void setLastRefresh(Date lastRefresh) {
        this.lastRefresh = lastRefresh;
    }

    public String getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        TotalAmount = totalAmount;
    }

    public String getTrackingId() {
        return TrackingId;
    }

    public void setTrackingId(String trackingId) {
        TrackingId = trackingId;
    }

    /**
     * TrackingId and TransactionAmount are exposed JSON fields declared after their accessors;
     * TotalTask and ValidateOTP each carry their own TrackingId as well.
     */
    @Expose
    @SerializedName("TrackingId")
    private String TrackingId;

    public String getTransactionAmount() {
        return TransactionAmount;
    }

    public void setTransactionAmount(String transactionAmount) {
        TransactionAmount = transactionAmount;
    }

    @Expose
    @SerializedName("TransactionAmount")
    private String TransactionAmount;

    /**
     * The annotation only states intent: a Task from the no-argument constructor returns null here
     * until setUniqueReferenceID runs.
     */
    @NonNull
    public String getUniqueReferenceID() {
        return UniqueReferenceID;
    }

    public void setUniqueReferenceID(@NonNull String uniqueReferenceID) {
        UniqueReferenceID = uniqueReferenceID;
    }

    public String getTypeOfTask() {
        return TypeOfTask;
    }

    public void setTypeOfTask(String typeOfTask) {
        TypeOfTask = typeOfTask;
    }

    public String getDeliveryConfirmationType() {
        return deliveryConfirmationType;
    }

    public void setDeliveryConfirmationType(String deliveryConfirmationType) {
        this.deliveryConfirmationType = deliveryConfirmationType;
    }


    public String getDeliveryConfirmationPasscode() {
        return DeliveryConfirmationPasscode;
    }

    public void setDeliveryConfirmationPasscode(String deliveryConfirmationPasscode) {
        DeliveryConfirmationPasscode = deliveryConfirmationPasscode;
    }

    public String getDeliveryLat() {
        return deliveryLat;
    }

    public void setDeliveryLat(String deliveryLat) {
        this.deliveryLat = deliveryLat;
    }

    public String getDeliveryLong() {
        return deliveryLong;
    }

    public void setDeliveryLong(String deliveryLong) {
        this.deliveryLong = deliveryLong;
    }

    /**
     * Builds a JSON-shaped string by plain concatenation of a subset of fields. A null field
     * prints as the text null inside quotes, for example "CashMemo":"null", and the ServerTime key
     * carries currentServerDate.
     */
    @Override
    public String toString() {
        return "{\"Class\":\"" + getClass().getSimpleName() + "\",\"PartnerCode\":\"" + getPartnerCode()
                + "\",\"UniqueReferenceID\":\"" + getUniqueReferenceID() + "\",\"CashMemo\":\"" + getCashMemo()
                + "\",\"TypeOfTask\":\"" + getTypeOfTask() + "\",\"ConsumerID\":\"" + getConsumerID()
                + "\",\"AddressLine1\":\"" + getAddressLine1() + "\",\"BookingReferenceNumber\":\""
                + getBookingReferenceNumber() + "\",\"ConsumerName\":\"" + getConsumerName()
                + "\",\"PreferredDeliveryTime\":\"" + getPreferredDeliveryTime() + "\",\"ServerTime\":\""
                + getCurrentServerDate() + "\",\"OrderMobileNo\":\"" + getOrderMobileNo() + "\",\"ConsumerNumber\":\""
                + getConsumerNumber() + "\"}";
    }

    /**
     * Fills the identity, address, consumer, order, amount and product fields, plus the local
     * synced, lastRefresh, employeeId and partnerCode. Every other field stays null, such as
     * status, the three flags, the message fields, CollectionAmount and the passcode.
     */
    public Task(String uniqueReferenceID, String cashMemo, String typeOfTask, String consumerID, String addressLine1, String addressLine2, String addressLine3, String addressCity, String addressState, String addressDistrict, String addressPinCode, String bookingReferenceNumber, String consumerNumber, String consumerName, String consumerMobileNo, String orderDate, String numberOfCylinders, String totalAmount, String dueAmount, String prePaidAmount, String productType, String productID, String productMeaning, String source, String synced, Date lastRefresh, String employeeId, String partnerCode, String preferredDeliveryTime) {
        UniqueReferenceID = uniqueReferenceID;
        CashMemo = cashMemo;
        TypeOfTask = typeOfTask;
        ConsumerID = consumerID;
        AddressLine1 = addressLine1;
        AddressLine2 = addressLine2;
        AddressLine3 = addressLine3;
        AddressCity = addressCity;
        AddressState = addressState;
        AddressDistrict = addressDistrict;
        AddressPinCode = addressPinCode;
        BookingReferenceNumber = bookingReferenceNumber;
        ConsumerNumber = consumerNumber;
        ConsumerName = consumerName;
        ConsumerMobileNo = consumerMobileNo;
        OrderDate = orderDate;
        NumberOfCylinders = numberOfCylinders;
        TotalAmount = totalAmount;
        DueAmount = dueAmount;
        PrePaidAmount = prePaidAmount;
        ProductType = productType;
        ProductID = productID;
        ProductMeaning = productMeaning;
        Source = source;
        this.synced = synced;
        this.lastRefresh = lastRefresh;
        this.employeeId = employeeId;
        this.partnerCode = partnerCode;
        PreferredDeliveryTime = preferredDeliveryTime;
    }

    /**
     * Leaves every field null so that Gson and Room can create the object and then fill it; the
     * long constructor is for code that builds a task itself.
     */
    public Task() {
    }
}
