/*
 * Application subclass that keeps static app-wide state. At startup it stores the application
 * context and passes four typeface names, with one font asset, to FontsOverride.setDefaultFont.
 * resetDisconnectTimer and stopDisconnectTimer manage a single pending disconnectCallback on
 * disconnectHandler, which gives a five-minute inactivity timer. isAppOnBackground checks the
 * importance of this app's process.
 */
package com.selrelix.fastlane.bowser.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.List;

public class ClsAppTimer extends Application {

    public static boolean wasInBackground;
    public static Context context;
    public static final long DISCONNECT_TIMEOUT = 1000 * 60 * 5; // 5 min = 1000 * 60 * 5 ms
    /**
     * The no-argument Handler binds to the Looper of the thread that initialises this class, so
     * that first access must happen on a thread with a Looper, such as the main thread.
     */
    public static Handler disconnectHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    public static boolean isAppOnBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
        // getRunningAppProcesses can return null, and that case counts as not being in the
        // background.
        if (runningProcesses == null) {
            return false;
        }

        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : runningProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND &&
                    appProcess.processName.equals(packageName)) {
                // Side effect: sets the shared flag, which nothing in this class resets to false.
                wasInBackground = true;
                return true;
            }
        }

        return false;
    }


    public static Runnable disconnectCallback = new Runnable() {
        @Override
        public void run() {
            if (Log.debugMode.equals("true"))
                Log.e("disconnectCallback","disconnectCallback");
        }
    };

    public static void resetDisconnectTimer() {
        if (Log.debugMode.equals("true"))
            Log.e("resetDisconnectTimer","resetDisconnectTimer");
        // Removing first keeps at most one callback pending, so each call restarts the full
        // five-minute countdown instead of queueing another.
        disconnectHandler.removeCallbacks(disconnectCallback);
        disconnectHandler.postDelayed(disconnectCallback, DISCONNECT_TIMEOUT);
    }

    public static void stopDisconnectTimer() {
        if (Log.debugMode.equals("true"))
            Log.e("stopDisconnectTimer","stopDisconnectTimer");
        disconnectHandler.removeCallbacks(disconnectCallback);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ClsAppTimer.context = getApplicationContext();

        FontsOverride.setDefaultFont(this, "DEFAULT", "opensans_regular.ttf");
        FontsOverride.setDefaultFont(this, "MONOSPACE", "opensans_regular.ttf");
        FontsOverride.setDefaultFont(this, "SERIF", "opensans_regular.ttf");
        FontsOverride.setDefaultFont(this, "SANS_SERIF", "opensans_regular.ttf");
    }


}
