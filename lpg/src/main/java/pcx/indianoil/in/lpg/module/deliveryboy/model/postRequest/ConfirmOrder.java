/*
 * Holds twelve string values describing a confirmed delivery: the cash memo, how and where
 * delivery was confirmed, the payment method, bank, reference and amount, and the partner, UCMId,
 * tracking and source identifiers. The constructor sets every field at once, and getter and setter
 * pairs read or replace single values afterwards. No value is parsed, so location and amount stay
 * text throughout.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.model.postRequest;

public class ConfirmOrder {
    private String CashMemo;
    private String DeliveryConfirmationType;
    /**
     * Latitude and longitude are strings, so they are neither parsed nor range-checked; "28.61"
     * and an empty string are stored alike.
     */
    private String DeliveryConfirmationLatitude;
    private String DeliveryConfirmationLongitude;
    private String PaymentMethod;
    private String PaymentBankName;
    private String PaymentTransactionReferenceNumber;
    /**
     * The amount is text too, so "450.00" and "450" are different values here, and no arithmetic
     * or rounding happens in this class.
     */
    private String PaymentAmount;
    private String PartnerCode;
    private String UCMId;
    private String TrackingId;
    private String Source;

    /**
     * Parameter order: cash memo, confirmation type, latitude, longitude, payment method, bank
     * name, transaction reference, amount, partner code, UCMId, tracking id, source. Latitude and
     * longitude are adjacent Strings, so swapping them compiles and silently stores them reversed.
     */
    public ConfirmOrder(String cashMemo, String deliveryConfirmationType, String deliveryConfirmationLatitude, String deliveryConfirmationLongitude, String paymentMethod, String paymentBankName, String paymentTransactionReferenceNumber, String paymentAmount, String partnerCode, String UCMId, String trackingId, String source) {
        CashMemo = cashMemo;
        DeliveryConfirmationType = deliveryConfirmationType;
        DeliveryConfirmationLatitude = deliveryConfirmationLatitude;
        DeliveryConfirmationLongitude = deliveryConfirmationLongitude;
        PaymentMethod = paymentMethod;
        PaymentBankName = paymentBankName;
        PaymentTransactionReferenceNumber = paymentTransactionReferenceNumber;
        PaymentAmount = paymentAmount;
        PartnerCode = partnerCode;
        // this. is required because the parameter shadows the field; without it UCMId would stay
        // null.
        this.UCMId = UCMId;
        TrackingId = trackingId;
        Source = source;
    }

    public String getCashMemo() {
        return CashMemo;
    }

    public void setCashMemo(String cashMemo) {
        CashMemo = cashMemo;
    }

    public String getDeliveryConfirmationLatitude() {
        return DeliveryConfirmationLatitude;
    }

    public void setDeliveryConfirmationLatitude(String deliveryConfirmationLatitude) {
        DeliveryConfirmationLatitude = deliveryConfirmationLatitude;
    }

    public String getDeliveryConfirmationLongitude() {
        return DeliveryConfirmationLongitude;
    }

    public void setDeliveryConfirmationLongitude(String deliveryConfirmationLongitude) {
        DeliveryConfirmationLongitude = deliveryConfirmationLongitude;
    }

    public String getDeliveryConfirmationType() {
        return DeliveryConfirmationType;
    }

    public void setDeliveryConfirmationType(String deliveryConfirmationType) {
        DeliveryConfirmationType = deliveryConfirmationType;
    }

    public String getPartnerCode() {
        return PartnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        PartnerCode = partnerCode;
    }

    public String getPaymentAmount() {
        return PaymentAmount;
    }

    /**
     * Replaces only the amount; nothing compares it with the payment method or reference fields.
     */
    public void setPaymentAmount(String paymentAmount) {
        PaymentAmount = paymentAmount;
    }

    public String getPaymentBankName() {
        return PaymentBankName;
    }

    public void setPaymentBankName(String paymentBankName) {
        PaymentBankName = paymentBankName;
    }

    public String getPaymentMethod() {
        return PaymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        PaymentMethod = paymentMethod;
    }

    public String getPaymentTransactionReferenceNumber() {
        return PaymentTransactionReferenceNumber;
    }

    public void setPaymentTransactionReferenceNumber(String paymentTransactionReferenceNumber) {
        PaymentTransactionReferenceNumber = paymentTransactionReferenceNumber;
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

    public String getUCMId() {
        return UCMId;
    }

    /**
     * Same shadowing as in the constructor, so this. must stay.
     */
    public void setUCMId(String UCMId) {
        this.UCMId = UCMId;
    }
}
