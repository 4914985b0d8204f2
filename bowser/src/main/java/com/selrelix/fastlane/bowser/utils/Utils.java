package com.selrelix.fastlane.bowser.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONException;

import java.io.IOException;
import java.security.GeneralSecurityException;

public class Utils {

    /**
     * Called with online false when a request got no reply: if no network is up, the user is
     * offered the wireless settings to turn the connection on.
     */
    public static void turnOnOff(final Context context, boolean online) throws JSONException, GeneralSecurityException, IOException {
        if (online) {
            return;
        }
        if (new ConnectionDetector(context).isConnectingToInternet()) {
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage("No internet connection.")
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
