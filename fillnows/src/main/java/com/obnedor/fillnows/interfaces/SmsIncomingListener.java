/*
 * Callback that receives the text of an incoming SMS message.
 */
package com.obnedor.fillnows.interfaces;

public interface SmsIncomingListener {
    public void messageReceived(String messageText);

}
