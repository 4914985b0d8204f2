/*
 * Static wrapper around one SharedPreferences file named APP_PREF, opened through the application
 * context on first use and cached for the process. The put and get methods that take a Context
 * open it themselves and write with commit, which blocks until the value is stored. setToken,
 * setQRID, their getters, isLogin and setLogin use the cached field directly, so one of the
 * Context methods must have run first.
 */
package com.cynotro.fillnows.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class MySharedPreferences {

    private static SharedPreferences mSharedPreferences;
    private static SharedPreferences.Editor mEditor;
    private static String PREF_NAME = "APP_PREF";

    /**
     * Uses the application context so the cached object holds no activity; once the field is set,
     * later contexts are ignored.
     */
    public static SharedPreferences getInstance(Context context) {
        if (mSharedPreferences == null)
            mSharedPreferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return mSharedPreferences;
    }

    public static void putString(Context context, String key, String value) {
        getInstance(context);
        mEditor = mSharedPreferences.edit();
        mEditor.putString(key, value);
        mEditor.commit();
    }

    /**
     * A missing key reads as an empty string; getInt gives 0 and getBoolean gives false, so a
     * stored 0 or false can't be told apart from an absent key.
     */
    public static String getString(Context context, String key) {
        getInstance(context);
        return mSharedPreferences.getString(key, "");
    }

    public static void putInt(Context context, String key, int value) {
        getInstance(context);
        mEditor = mSharedPreferences.edit();
        mEditor.putInt(key, value);
        mEditor.commit();
    }

    public static int getInt(Context context, String key) {
        getInstance(context);
        return mSharedPreferences.getInt(key, 0);
    }

    public static void putBoolean(Context context, String key, Boolean value) {
        getInstance(context);
        mEditor = mSharedPreferences.edit();
        mEditor.putBoolean(key, value);
        mEditor.commit();
    }

    public static boolean getBoolean(Context context, String key) {
        getInstance(context);
        return mSharedPreferences.getBoolean(key, false);
    }


    private static final String KEY_TOKEN = "token";
    private static final String KEY_QRID = "qrid";


    /**
     * apply updates memory at once and writes to disk in the background, unlike the commit used by
     * the methods above.
     */
    public static void setToken(String token) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(KEY_TOKEN, token);
        editor.apply();
    }

    public static String getToken() {
        return mSharedPreferences.getString(KEY_TOKEN, "");
    }

    public static void setQRID(String qrid) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(KEY_QRID, qrid);
        editor.apply();
    }

    public static String getQRID() {
        return mSharedPreferences.getString(KEY_QRID, "");
    }

    /**
     * Reads the session flag from the same file; it stays false until setLogin(true) has run.
     */
    public Boolean isLogin() {
        return mSharedPreferences.getBoolean("session", false);
    }

    public void setLogin(boolean b) {
        mEditor = mSharedPreferences.edit();
        mEditor.putBoolean("session", b);
        mEditor.commit();
    }
}
