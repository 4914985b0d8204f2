package com.obnedor.fillnows.utils;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;

/**
 * Turns push messages on at sign-in and off at sign-out.
 */
public class FcmHandler {

    private static final String TAG = "FcmHandler";

    public void enableFCM() {
        try {
            FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        } catch (IllegalStateException e) {
            // The host has not set up Firebase (FillNowSdk initialises it): no push messages.
            Log.w(TAG, "enableFCM: " + e.getMessage());
        }
    }

    /**
     * Stops the automatic token and drops the current one, so no more messages reach this user.
     */
    public void disableFCM() {
        try {
            FirebaseMessaging.getInstance().setAutoInitEnabled(false);
            final FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
            new Thread(() -> {
                try {
                    instanceId.deleteInstanceId();
                } catch (IOException e) {
                    Log.w(TAG, "disableFCM: " + e.getMessage());
                }
            }).start();
        } catch (IllegalStateException e) {
            Log.w(TAG, "disableFCM: " + e.getMessage());
        }
    }
}
