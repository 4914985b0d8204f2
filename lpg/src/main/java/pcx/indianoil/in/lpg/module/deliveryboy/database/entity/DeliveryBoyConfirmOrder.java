/*
 * Plain Gson model for one confirmed order, with the booking id, amount paid and payment gateway
 * type read as strings from the BookingId, AmountPaid and AmountPaidGatewayType keys. It has no
 * table of its own and is reached through ConfirmPlaceOrder's list.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.database.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeliveryBoyConfirmOrder {

    @SerializedName("BookingId")
    @Expose
    private String BookingId;
    @SerializedName("AmountPaid")
    @Expose
    private String AmountPaid;
    @SerializedName("AmountPaidGatewayType")
    @Expose
    private String AmountPaidGatewayType;

    public String getAmountPaid() {
        return AmountPaid;
    }

    public String getAmountPaidGatewayType() {
        return AmountPaidGatewayType;
    }

    public String getBookingId() {
        return BookingId;
    }

    public void setAmountPaid(String amountPaid) {
        AmountPaid = amountPaid;
    }

    public void setAmountPaidGatewayType(String amountPaidGatewayType) {
        AmountPaidGatewayType = amountPaidGatewayType;
    }

    public void setBookingId(String bookingId) {
        BookingId = bookingId;
    }
}
