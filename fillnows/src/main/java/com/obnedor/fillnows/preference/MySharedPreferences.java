/*
 * Wraps one app-wide SharedPreferences file with static typed getters and setters. getInstance
 * opens the file and caches it in a static field, and the helpers that take a Context call it
 * first. The token, QR id and login helpers read the cached field directly, so one of those calls
 * must have happened earlier.
 */
package com.obnedor.fillnows.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class MySharedPreferences {


    private static String PREF_NAME = "APP_PREF";
    private static SharedPreferences mSharedPreferences;
    private static SharedPreferences.Editor mEditor;

    /**
     * Opens the file through the application context, so any context passed after the file is
     * cached is ignored.
     */
    public static SharedPreferences getInstance(Context context) {
        if (mSharedPreferences == null) {
            mSharedPreferences = context.getApplicationContext()
                    .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        }
        return mSharedPreferences;
    }

    public static boolean getBoolean(Context context, String key){

        MySharedPreferences.getInstance(context);
        // Missing keys read as false here; getInt gives 0 and getString gives an empty string.
        return mSharedPreferences.getBoolean(key, false);
    }
    public static void putBoolean(Context context, String key, Boolean str){

        MySharedPreferences.getInstance(context);
        mEditor = mSharedPreferences.edit();
        mEditor.putBoolean(key, str);
        // commit writes synchronously and blocks the caller, unlike the apply used by setToken and
        // setQRID, which queues the write.
        mEditor.commit();
    }

    public static int getInt(Context context, String key){

        MySharedPreferences.getInstance(context);
        return mSharedPreferences.getInt(key, 0);
    }
    public static void putInt(Context context, String key, int value){


        MySharedPreferences.getInstance(context);
        mEditor = mSharedPreferences.edit();
        mEditor.putInt(key, value);
        mEditor.commit();
    }

    public static String getString(Context context, String key){

        MySharedPreferences.getInstance(context);
        return mSharedPreferences.getString(key, "");
    }

    public static void putString(Context context, String key, String value){

        MySharedPreferences.getInstance(context);
        mEditor = mSharedPreferences.edit();
        mEditor.putString(key, value);
        mEditor.commit();
    }

    public static String getToken() {
        return mSharedPreferences.getString("token", "");
    }

    public static void setToken(String token) {
        SharedPreferences.Editor mEditor = mSharedPreferences.edit();
        mEditor.putString("token", token);
        mEditor.apply();
    }

    public static String getQRID() {
        return mSharedPreferences.getString("qrid", "");
    }

    public static void setQRID(String qrid) {
        SharedPreferences.Editor mEditor = mSharedPreferences.edit();
        mEditor.putString("qrid", qrid);
        mEditor.apply();
    }
    /**
     * Although this is an instance method, it writes the shared static preferences, so every
     * instance sees the same session flag.
     */
    public void setLogin(boolean isLoggedIn){
        mEditor = mSharedPreferences.edit();
        mEditor.putBoolean("session", isLoggedIn);
        mEditor.commit();
    }

    public Boolean isLogin() {
        return mSharedPreferences.getBoolean("session", false);
    }
}
