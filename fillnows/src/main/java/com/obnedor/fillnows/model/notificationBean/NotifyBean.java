package com.obnedor.fillnows.model.notificationBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notification: its text, time and the delivery status it tells of.
 */
public class NotifyBean {

    @SerializedName("create_date")
    @Expose
    private String createDate;
    @SerializedName("delivery_status")
    @Expose
    private String deliveryStatus;
    @SerializedName("message")
    @Expose
    private String message;

    public String getCreateDate() {
        return createDate;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public String getMessage() {
        return message;
    }
}
