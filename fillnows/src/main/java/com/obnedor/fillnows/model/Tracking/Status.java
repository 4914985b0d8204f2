/*
 * Gson fills three strings from create_date, delivery_status and message; the date stays unparsed
 * text, so sorting or formatting it needs explicit parsing.
 */
package com.obnedor.fillnows.model.Tracking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One step of an order's status timeline.
 */
public class Status {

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
