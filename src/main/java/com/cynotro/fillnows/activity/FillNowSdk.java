/*
 * Acts as the entry point for a host app. Constructing it initializes Firebase with the given
 * context, and initializeSdk turns user details into a User and launches SplashActivity with them
 * as extras. The context, the exit target and the URL_* strings are static, so every instance and
 * every other class share them; FuelQualityAgreement, for example, reads
 * URL_FUEL_QUALITY_AGREEMENT_TERMS. exitSdk opens the activity registered with setExitToActivity,
 * using the stored context.
 */
package com.cynotro.fillnows.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseApp;
import com.cynotro.fillnows.MapUtility;
import com.cynotro.fillnows.MyApplication;
import com.cynotro.fillnows.network.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

public class FillNowSdk {

    private static final String TAG = FillNowSdk.class.getSimpleName();
    /**
     * Because this field is static, the latest constructor or setContext call decides the context
     * for all instances and for the static methods.
     */
    private static Context context;
    private static Class<?> exitToActivity;

    /**
     * These start as empty strings, or as null where no initializer is given, until they are
     * assigned elsewhere.
     */
    public static String URL = "";
    public static String URL_BILLING="";
    public static String URL_POSTPAID_BILLING="";
    public static String URL_CI="";
    public static String URL_PAY_ONLINE="";
    public static String URL_TERMS="";
    public static String URL_PRIVACY_POLICY;
    public static String URL_XP_LINKING="";
    public static String URL_FUEL_QUALITY_AGREEMENT_TERMS="";
    public static String URL_FAQ;
    public static String URL_DOWNLOAD_REPORT;
    public static String URL_DOWNLOAD_ORDER_LIST;
    public static String URL_PERFORMA_DOWNLOAD;

    public FillNowSdk(Context context) {
        this.context = context;
        FirebaseApp.initializeApp(context);
        Log.i(TAG, "initializeFirebaseSdk: Done");
        new MyApplication();
    }


    public void initializeSdk(@NonNull JSONObject params) throws JSONException {
        // The check only chooses between a log line and a toast, and execution goes on to init
        // either way.
        if (params.has("mobile_no")
                && params.has("email_id")
                && params.has("user_name")) {
            Log.i(TAG, "initializeSdk: Done, Initialized User with params,this data is for testing purpose only{\" +: " + params.toString());
        } else
            Toast.makeText(context, "Some fields are missing", Toast.LENGTH_SHORT).show();
        // getString throws JSONException for a missing key, so when a required field is absent the
        // toast is followed by that exception reaching the caller. "state" uses optString, which
        // gives an empty string when the key is absent.
        init(new User(params.getString("mobile_no"), params.getString("email_id"),params.getString("user_name"),params.optString("state")));
    }

    public void initializeSdk(@NonNull User params) {
        init(params);
    }

    public static void exitSdk() {
        // Does nothing until setExitToActivity has been called.
        if (exitToActivity != null)
        {
            Intent intent = new Intent(context, exitToActivity);
            context.startActivity(intent);
        }
    }

    public static void setApiKey(String apiKey) {
        MapUtility.apiKey = apiKey;
    }

    public static void setExitToActivity(Class<?> exitToActivity) {
        FillNowSdk.exitToActivity = exitToActivity;
    }

    public enum SDK {SYNERGY, GVR};

    private SDK sdk = SDK.SYNERGY;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Class<?> getExitToActivity() {
        return exitToActivity;
    }

    /**
     * Calls the three ApiClient getters before launching. It then passes the user fields as the
     * extras mobile, email, name and state, and a null state is sent as "".
     */
    public void init(User params ) {
        ApiClient.getClientCI();
        ApiClient.getBillingClient();
        ApiClient.getClient();
        Log.i(TAG, "initializeSdk: Done with : " + params.toString());
        Intent intent=new Intent(context, SplashActivity.class);
        intent.putExtra("mobile",params.mobile_no);
        intent.putExtra("email",params.email_id);
        intent.putExtra("name",params.user_name);
        intent.putExtra("state",params.state != null ?  params.state : "");
        context.startActivity(intent);
    }

    public static class User{
        public String mobile_no;
        public String email_id;
        public String user_name;
        public String state;


        /**
         * Leaves state null, which init later sends as an empty string.
         */
        public User(String mobile_no, String email_id, String user_name) {
            this.mobile_no = mobile_no;
            this.email_id = email_id;
            this.user_name = user_name;
        }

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
