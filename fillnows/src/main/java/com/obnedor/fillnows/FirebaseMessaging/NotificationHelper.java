/*
 * Declares an empty public class with no fields or methods.
 */
package com.obnedor.fillnows.FirebaseMessaging;

public class NotificationHelper {
}
