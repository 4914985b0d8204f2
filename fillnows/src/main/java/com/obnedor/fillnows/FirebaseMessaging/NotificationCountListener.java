/*
 * Callback that the messaging service invokes, when one is registered with MyApplication, after
 * raising the stored notification count.
 */
package com.obnedor.fillnows.FirebaseMessaging;

public interface NotificationCountListener {
    void setNotificationCount();
}
