/*
 * Callback that receives the text of an incoming SMS as one string.
 */
package com.cynotro.fillnows.interfaces;

public interface SmsIncomingListener {
    void messageReceived(String smsMessage);
}
