/*
 * Bundles a delivery confirmation in one of two shapes: a single new order with one payment
 * record, or lists of tasks, payments and image uploads. Both shapes share the confirmer, partner
 * code, partner role, UCMId, source and tracking id. The constructor used decides the shape, and
 * the other shape's fields start out null. The setters can fill either set later, so one instance
 * can end up holding both.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.model.postRequest;

import java.util.List;

import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.DeliveryCheckInUniversal;
import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.NewOrderTask;
import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.PaymentDetails;
import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.Task;

public class ConfirmationPostRequest {

    /**
     * Filled only by the list constructor or setTasks; null after the single-order constructor.
     */
    private List<Task> tasks;
    private List<PaymentDetails> paymentList;
    /**
     * Filled only by the single-order constructor or setNewOrder; null after the list constructor.
     */
    private NewOrderTask newOrder;
    private PaymentDetails paymentDetails;
    private List<DeliveryCheckInUniversal> imageUploadList;
    private String ConfirmedBy;
    private String PartnerCode;
    private String PartnerRole;
    private String UCMId;
    private String Source;
    private String TrackingId;

    /**
     * Single-order form: tasks, paymentList and imageUploadList stay null, so any reader of those
     * fields must allow for null.
     */
    public ConfirmationPostRequest(NewOrderTask newOrder, PaymentDetails paymentDetails, String confirmedBy, String partnerCode, String partnerRole, String UCMId, String source, String trackingId) {
        this.newOrder = newOrder;
        this.paymentDetails = paymentDetails;
        ConfirmedBy = confirmedBy;
        PartnerCode = partnerCode;
        PartnerRole = partnerRole;
        this.UCMId = UCMId;
        Source = source;
        TrackingId = trackingId;
    }

    /**
     * List form: newOrder and paymentDetails stay null. The three lists are stored by reference,
     * so later changes the caller makes to them show up in this request.
     */
    public ConfirmationPostRequest(List<Task> tasks, List<PaymentDetails> paymentList, List<DeliveryCheckInUniversal> imageUploadList, String confirmedBy, String partnerCode, String partnerRole, String UCMId, String source, String trackingId) {
        this.tasks = tasks;
        this.paymentList = paymentList;
        this.imageUploadList = imageUploadList;
        ConfirmedBy = confirmedBy;
        PartnerCode = partnerCode;
        PartnerRole = partnerRole;
        this.UCMId = UCMId;
        Source = source;
        TrackingId = trackingId;
    }

    public String getConfirmedBy() {
        return ConfirmedBy;
    }

    public void setConfirmedBy(String confirmedBy) {
        ConfirmedBy = confirmedBy;
    }

    public List<DeliveryCheckInUniversal> getImageUploadList() {
        return imageUploadList;
    }

    public void setImageUploadList(List<DeliveryCheckInUniversal> imageUploadList) {
        // Stores the caller's list reference itself; no copy is made.
        this.imageUploadList = imageUploadList;
    }

    public NewOrderTask getNewOrder() {
        return newOrder;
    }

    public void setNewOrder(NewOrderTask newOrder) {
        this.newOrder = newOrder;
    }

    public String getPartnerCode() {
        return PartnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        PartnerCode = partnerCode;
    }

    public String getPartnerRole() {
        return PartnerRole;
    }

    public void setPartnerRole(String partnerRole) {
        PartnerRole = partnerRole;
    }

    public PaymentDetails getPaymentDetails() {
        return paymentDetails;
    }

    public void setPaymentDetails(PaymentDetails paymentDetails) {
        this.paymentDetails = paymentDetails;
    }

    public List<PaymentDetails> getPaymentList() {
        return paymentList;
    }

    public void setPaymentList(List<PaymentDetails> paymentList) {
        this.paymentList = paymentList;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public List<Task> getTasks() {
        return tasks;
    }

    public void setTasks(List<Task> tasks) {
        this.tasks = tasks;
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

    public void setUCMId(String UCMId) {
        this.UCMId = UCMId;
    }
}
