/*
 * Static logging wrappers that pass the tag and message to android.util.Log, but only while the
 * constant LOG equals "true".
 */
package com.selrelix.fastlane.bowser.utils;

/**
 * Controlador de Logs
 */
public class Log {
    public static final String LOG = "true";
    /**
     * A mutable flag kept apart from LOG: SSLConection checks it before logging, while the methods
     * here check only LOG.
     */
    public static String debugMode = "true";

    public static void isLoggable(String TAG, int INFO) {
        if (LOG.equals("true")) android.util.Log.isLoggable(TAG, INFO);
    }

    public static void d(String TAG, String msg) {
        LOG.equals("true");
    }

    public static void v(String TAG, String msg) {
        LOG.equals("true");
    }

    public static void i(String TAG, String msg) {
        if (LOG.equals("true")) android.util.Log.i(TAG, msg);
    }

    public static void w(String TAG, String msg) {
        if (LOG.equals("true")) android.util.Log.w(TAG, msg);
    }

    public static void e(String TAG, String msg) {
        if (LOG.equals("true")) android.util.Log.e(TAG, msg);
    }

    public static void e1(String TAG, String msg) {
        if (LOG.equals("true")) android.util.Log.e(TAG, msg);
    }

    public static String getStackTraceString(Throwable tr) {
        // When logging is off, an empty string is returned instead of the formatted trace, so
        // callers never receive null from this path.
        if (LOG.equals("true")) return android.util.Log.getStackTraceString(tr);
        return "";
    }
}
