/*
 * Entry point a host app uses to launch the module. The constructor records a Context in a static
 * field and initializes Firebase. initializeSdk then turns a User or a JSON object into extras and
 * starts SplashActivity. The static URL fields and the exit activity are global settings read by
 * other screens; for example, FuelQualityAgreement loads URL_FUEL_QUALITY_AGREEMENT_TERMS. A
 * FillNowSdk must be constructed, or setContext called, before init or exitSdk, because both start
 * activities from the static context.
 */
package com.obnedor.fillnows.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseApp;
import com.obnedor.fillnows.MapUtility;
import com.obnedor.fillnows.MyApplication;
import com.obnedor.fillnows.network.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

public class FillNowSdk {
    private SDK sdk = SDK.SYNERGY;
    /**
     * Static, so it is shared by all instances; the last constructor call or setContext wins.
     */
    private static Context context;
    private static Class exitToActivity;

    /**
     * Does nothing unless setExitToActivity was given a non-null class.
     */
    public static void exitSdk() {
        if (exitToActivity != null) {
            Intent intent = new Intent(context, exitToActivity);
            context.startActivity(intent);
        }
    }

    public static void setApiKey(String apiKey) {
        // Stored statically in MapUtility for later use.
        MapUtility.apiKey = apiKey;
    }

    public static void setExitToActivity(Class exitToActivity) {
        FillNowSdk.exitToActivity = exitToActivity;
    }


    public enum SDK {SYNERGY, GVR}

    private static final String TAG = "FillNowSdk";
    /**
     * Fields initialized to "" start as empty strings. Those with no initializer stay null until
     * the host assigns them.
     */
    public static String URL = "";
    public static String URL_BILLING = "";
    public static String URL_PERFORMA_DOWNLOAD;
    public static String URL_DOWNLOAD_ORDER_LIST;
    public static String URL_CI = "";
    public static String URL_PAY_ONLINE = "";
    public static String URL_TERMS = "";
    public static String URL_PRIVACY_POLICY;
    public static String URL_XP_LINKING = "";
    public static String URL_FAQ;
    public static String URL_DOWNLOAD_REPORT;

    public static String URL_POSTPAID_BILLING = "";
    public static String URL_FUEL_QUALITY_AGREEMENT_TERMS = "";

    public FillNowSdk(Context context) {
        FillNowSdk.context = context;
        FirebaseApp.initializeApp(context);
        Log.i(TAG, "initializeFirebaseSdk: Done");

        new MyApplication();
    }

    public Class getExitToActivity() {
        return exitToActivity;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        FillNowSdk.context = context;
    }

    public void initializeSdk(@NonNull User user) {
        init(user);
    }

    /**
     * The key check only logs or shows a toast. A missing mobile_no, email_id or user_name still
     * makes getString below throw JSONException. "state" is optional: optString returns "" when it
     * is absent. For example, {"mobile_no":"1","email_id":"a","user_name":"b"} builds a User with
     * state "".
     */
    public void initializeSdk(@NonNull JSONObject object) throws JSONException {
        {
            if (object.has("mobile_no") && object.has("email_id") && object.has("user_name")) {
                Log.i(TAG, "initializeSdk: Done, Initialized User with params,this data is for testing purpose only{\" +: " + object.toString());
            } else {
                Toast.makeText(context, "Some fields are missing", Toast.LENGTH_SHORT).show();
            }
        }
        User user = new User(object.getString("mobile_no"), object.getString("email_id"), object.getString("user_name"), object.optString("state"));
        init(user);
    }

    public void init(User user) {
        // The three client getters are called before the splash screen starts; their return values
        // are discarded.
        ApiClient.getClientCI();
        ApiClient.getBillingClient();
        ApiClient.getClient();
        Log.i(TAG, "initializeSdk: Done with : " + user.toString());
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra("mobile", user.mobile_no);
        intent.putExtra("email", user.email_id);
        intent.putExtra("name", user.user_name);
        // The three-argument User constructor leaves state null, so null is mapped to "" before it
        // is sent as the extra.
        intent.putExtra("state", user.state == null ? "" : user.state);


        context.startActivity(intent);
    }

    /**
     * Plain holder of the values passed to SplashActivity; its public fields are read directly by
     * init.
     */
    public static class User {
        public String mobile_no;
        public String email_id;
        public String user_name;
        public String state;

        public User(String mobile_no, String email_id, String user_name) {
            this.mobile_no = mobile_no;
            this.email_id = email_id;
            this.user_name = user_name;
        }

        /**
         * Includes all four fields; init logs this string at info level.
         */
        @Override
        public String toString() {
            return "User{" +
                    "mobile_no='" + mobile_no + '\'' +
                    ", email_id='" + email_id + '\'' +
                    ", user_name='" + user_name + '\'' +
                    ", state='" + state + '\'' +
                    '}';
        }

        public User(String mobile_no, String email_id, String user_name, String state) {
            this.mobile_no = mobile_no;
            this.email_id = email_id;
            this.user_name = user_name;
            this.state = state;
        }
    }
}
