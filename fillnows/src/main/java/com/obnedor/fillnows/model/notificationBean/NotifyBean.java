package com.obnedor.fillnows.model.notificationBean;

import com.obnedor.fillnows.model.Tracking.Status;

/**
 * One notification: a status step of one of the customer's orders, with the keys of a tracking Status
 * (its text, time and the delivery status it tells of).
 */
public class NotifyBean extends Status {
}
