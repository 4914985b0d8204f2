/*
 * Runs the signed-in part of the app. On creation it sets up the API managers, a Room database,
 * the device IP and the version code. It then shows a home fragment chosen by role, or, when the
 * launching intent carries a "data" JSON extra, signs in with it. The decrypted login reply is
 * written to SharedPreferences through SaveUtils and to static fields. AddMoneyOptionService then
 * downloads option data, which saveAddMoneyOptions stores in preferences and the database before
 * showing Fragment_Home. Back presses are routed by getVisibleFragment, which maps fragment tags
 * to numeric codes, and leaving from the exit dialog sends a logout through LogoutService.
 */
package com.selrelix.fastlane.bowser.main;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.room.Room;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.gson.Gson;
import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.Service.LocationMonitoringService;
import com.selrelix.fastlane.bowser.database.AppDatabase;
import com.selrelix.fastlane.bowser.database.data.AddMoneyOptions;
import com.selrelix.fastlane.bowser.model.IOCLSERVICETYPE;
import com.selrelix.fastlane.bowser.model.LIVEFUELINGSTATUSIMGAE;
import com.selrelix.fastlane.bowser.model.ModelData;
import com.selrelix.fastlane.bowser.network.ApiManager;
import com.selrelix.fastlane.bowser.network.ApiManager1;
import com.selrelix.fastlane.bowser.network.model.ModelLogin;
import com.selrelix.fastlane.bowser.network.model.ModelRequestIOCL;
import com.selrelix.fastlane.bowser.network.model.ModelResponse;
import com.selrelix.fastlane.bowser.utils.AES;
import com.selrelix.fastlane.bowser.utils.ActionChangeFrag;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.SaveUtils;
import com.selrelix.fastlane.bowser.utils.ServiceHandler;
import com.selrelix.fastlane.bowser.Merchant.Fragment_Merchant;
import com.selrelix.fastlane.bowser.views.FragmentLoginScreen;
import com.selrelix.fastlane.bowser.views.FragmentSuccessfullScreen;
import com.selrelix.fastlane.bowser.views.Fragment_CreatemPinScreen;
import com.selrelix.fastlane.bowser.views.Fragment_Home;
import com.selrelix.fastlane.bowser.views.Fragment_Trans_history;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityHomeScreen extends AppCompatActivity implements ActionChangeFrag {

    /**
     * Starts true and onStart sets it to false; nothing in this class sets it back to true.
     */
    public boolean isBackGround = true;
    public String LastStageID;
    public ProgressDialog dialog;
    /**
     * userMobileNnumber is set by doLogin and passed to SaveUserData, which stores it as the saved
     * mobile number.
     */
    public String userMobileNnumber, userPin;
    public int currentapiVersion;
    public Intent intent;
    public String notification;
    /**
     * These static values are copied from the last login reply, so they outlive this activity
     * instance and can be read by any class.
     */
    public static String strMerchentStockCount;
    public static String strNearMe;
    public String strEmail;
    public String custmoreId;
    public String firstName, lastName, dob;
    /**
     * Session key from the login reply; SaveUserData also stores it under transactionKey, which
     * LogoutService later uses as its encryption key.
     */
    public static String session_key;
    /**
     * Both managers are assigned in onCreate and are null until the first instance of this
     * activity is created.
     */
    public static ApiManager apiManager;
    public static ApiManager1 apiManager1;
    public static String whichFragment = "";
    public String strIsMpinSet;
    /**
     * Device address sent in the logout and add-money request messages; set in onCreate from Wi-Fi
     * or mobile data, and set again by isConnectedToInternet.
     */
    public String ip;
    /**
     * Package version code, sent as a string in the login payload; it stays 0 if the package
     * lookup fails.
     */
    public int verCode;
    public String SupportConatctNO;
    public String SupportEmailID;
    public String WebsiteUrl;
    public String AppAccountUrl;
    public String BowserOrder_Attempt;
    public String BowserOrder_Interval_sec;
    public String self_referral_code;
    public String NextStageID;
    /**
     * Read from preferences in onCreate and used by LogoutService; a separate field from
     * userMobileNnumber, which doLogin fills.
     */
    public String userMobileNumber;
    public String strPresetProfile;
    public String strAddMonOptionversion;
    /**
     * Built in onCreate; its DAO calls are made from the AddMoneyOptionService background thread.
     */
    public AppDatabase db;
    /**
     * Filled by AddMoneyOptionService before saveAddMoneyOptions runs; saveAddMoneyOptions reads
     * every option field from here, so it must be set first.
     */
    public ModelData model;
    /**
     * obj and objimg are loop slots in saveAddMoneyOptions and keep the last entry checked.
     */
    public IOCLSERVICETYPE obj;
    public LIVEFUELINGSTATUSIMGAE objimg;
    public String role;
    /**
     * message holds the encrypted login payload and originalMessage its decrypted JSON array text.
     */
    public String originalMessage;
    public String message;
    /**
     * Argument bundle passed to ForgotMpin when onBackPressed reopens the create-mPIN screen.
     */
    public Bundle b;

    /**
     * Clears the saved profile and session keys by writing null to each, so a later read falls
     * back to the caller's default. onBackPressed calls this after a password change before
     * finishing.
     */
    public static void ClearUserSavedData(Context context) {
        SaveUtils.saveStringValue(SaveUtils.preferenceName, context, SaveUtils.transactionKey, null);
        SaveUtils.saveStringValue(SaveUtils.preferenceName, context, SaveUtils.first_name, null);
        SaveUtils.saveStringValue(SaveUtils.preferenceName, context, SaveUtils.last_name, null);
        SaveUtils.saveStringValue(SaveUtils.preferenceName, context, SaveUtils.dob, null);
        SaveUtils.saveStringValue(SaveUtils.preferenceName, context, SaveUtils.email_id, null);
        SaveUtils.saveStringValue(SaveUtils.preferenceName, context, SaveUtils.customer_id, null);
        SaveUtils.saveStringValue(SaveUtils.preferenceName, context, SaveUtils.balance, null);
        SaveUtils.saveStringValue(SaveUtils.preferenceName, context, SaveUtils.card_no, null);
        SaveUtils.saveStringValue(SaveUtils.preferenceName, context, SaveUtils.expiry_date, null);
        SaveUtils.saveStringValue(SaveUtils.preferenceName, context, SaveUtils.mobile_no, null);
        SaveUtils.saveStringValue(SaveUtils.preferenceName, context, SaveUtils.version_msg, null);
        SaveUtils.saveStringValue(SaveUtils.preferenceName, context, SaveUtils.user_role, null);
        SaveUtils.saveStringValue(SaveUtils.preferenceName, context, SaveUtils.isMpinSet, null);
        // This write follows the null write to the same key, so the stored mPIN flag ends up as
        // "NotSet".
        SaveUtils.saveStringValue(SaveUtils.preferenceName, context, SaveUtils.isMpinSet, "NotSet");
    }

    /**
     * Shows the given fragment tagged "forgotMpin", which getVisibleFragment reports as 16. The
     * transaction is added to the back stack under "first", so popBackStack can return to the
     * previous screen.
     */
    public void ForgotMpin(Fragment fragment, Bundle bundle) {
        fragment.setArguments(bundle);
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.replace(R.id.container, fragment, "forgotMpin");
        mFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        mFragmentTransaction.addToBackStack("first");
        mFragmentTransaction.commit();
    }

    /**
     * Stores eight values: first name, last name, dob, email, customer id, balance, mobile number
     * and the session key. cardNo, expiryDate, pin, isMpinSet, userRole and isPesoDocUploaded are
     * accepted but not written here. Any exception from a save is swallowed, so saves before it
     * stay stored and later ones are skipped.
     */
    public final void SaveUserData(String firstName, String lastName, String dob, String strEmail, String custmoreId, String balance, String cardNo, String expiryDate, String MobileNo, String pin, String session, String isMpinSet, String userRole,String isPesoDocUploaded) {
        try {
            SaveUtils.saveStringValue(SaveUtils.preferenceName, ActivityHomeScreen.this, SaveUtils.first_name, firstName);
            SaveUtils.saveStringValue(SaveUtils.preferenceName, ActivityHomeScreen.this, SaveUtils.last_name, lastName);
            SaveUtils.saveStringValue(SaveUtils.preferenceName, ActivityHomeScreen.this, SaveUtils.dob, dob);
            SaveUtils.saveStringValue(SaveUtils.preferenceName, ActivityHomeScreen.this, SaveUtils.email_id, strEmail);
            SaveUtils.saveStringValue(SaveUtils.preferenceName, ActivityHomeScreen.this, SaveUtils.customer_id, custmoreId);
            SaveUtils.saveStringValue(SaveUtils.preferenceName, ActivityHomeScreen.this, SaveUtils.balance, balance);
            SaveUtils.saveStringValue(SaveUtils.preferenceName, ActivityHomeScreen.this, SaveUtils.mobile_no, MobileNo);
            // The session key goes under transactionKey, the same key LogoutService reads to
            // encrypt its message.
            SaveUtils.saveStringValue(SaveUtils.preferenceName, ActivityHomeScreen.this, SaveUtils.transactionKey, session);
        } catch (Exception ex) {
        }
    }

    /**
     * Builds a referral deep link carrying the saved self_referral_code, or an empty code when
     * none is saved, and asks Firebase Dynamic Links to shorten it. The request runs
     * asynchronously. Only a success listener is attached, so on failure nothing is stored and any
     * earlier referralURL value stays.
     */
    public void createLink() {
        String link = "https://links.example/fast-lane/?invitedby=" + SaveUtils.getStringValue(SaveUtils.preferenceName, ActivityHomeScreen.this, SaveUtils.Self_referral_code, "");
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(link))
                .setDomainUriPrefix("https://links.example/")
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder("com.selrelix.fastlane.wallet")
                        .setMinimumVersion(20).build())
                .setIosParameters(new DynamicLink.IosParameters.Builder("com.selrelix.fastlane.wallet")
                        .setAppStoreId("APP_STORE_ID").setMinimumVersion("1.5.6").build())
                .buildShortDynamicLink()
                .addOnSuccessListener(new OnSuccessListener<ShortDynamicLink>() {
                    @Override
                    public void onSuccess(ShortDynamicLink shortDynamicLink) {
                        // The shortened link is saved under referralURL once the Firebase request
                        // succeeds.
                        String shortLink = shortDynamicLink.getShortLink().toString();
                        SaveUtils.saveStringValue(SaveUtils.preferenceName, ActivityHomeScreen.this, SaveUtils.referralURL, shortLink);
                    }
                });
    }

    /**
     * Sets up shared state before any fragment or network call needs it. It then either shows a
     * home fragment or signs in, depending on whether the intent has a "data" extra.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_screen);
        ConstantDeclaration.useServerSetting(this);
        apiManager = ApiManager.getInstance();
        apiManager1 = ApiManager1.getInstance();
        b = new Bundle();
        // The database file is "fastlane_db". Room rejects queries on the main thread unless told
        // otherwise, which is why the option writes below run from
        // AddMoneyOptionService.doInBackground.
        db = Room.databaseBuilder(this,
                AppDatabase.class, "fastlane_db").build();
        // Null when no number has been saved yet; LogoutService sends whatever value is here.
        userMobileNumber = SaveUtils.getStringValue(SaveUtils.preferenceName, ActivityHomeScreen.this, SaveUtils.mobile_no, null);
        // Marks the session as active for LoginActivity; onDestroy sets it back to false.
        LoginActivity.bolISLogin = true;
        try {
            // The notification extra is read once here; any exception while reading the intent is
            // ignored.
            intent = getIntent();
            notification = intent.getStringExtra("isNotification");
        } catch (Exception ex) {
        }

        // Picks the IP helper by transport: a connected or connecting Wi-Fi network uses the Wi-Fi
        // lookup, and any other state uses the mobile-data lookup.
        ConnectivityManager cm =
                (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        boolean isMobileConn = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        NetworkInfo activeNetwork1 = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean isWifiConn = activeNetwork1.isConnectedOrConnecting();

        if (isWifiConn) {
            ip = ConstantDeclaration.GetDeviceipWiFiData(ActivityHomeScreen.this);
        } else {
            ip = ConstantDeclaration.GetDeviceipMobileData();
        }

        currentapiVersion = Build.VERSION.SDK_INT;
        try {
            // On NameNotFoundException the trace is printed and verCode keeps its default of 0.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            verCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Without a "data" extra the container shows Fragment_Merchant when
        // FragmentLoginScreen.role equals "A" (case ignored), and Fragment_Home for any other
        // role, including null. No tag or back stack entry is added.
        if (getIntent().getStringExtra("data") == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, "A".equalsIgnoreCase(FragmentLoginScreen.role) ? new Fragment_Merchant() : new Fragment_Home()).commit();
        }
        // With a "data" extra such as {"mobile_no":…, "email_id":…, "user_name":…}, the user_name
        // value is passed to doLogin as the password. Without the extra, new JSONObject(null)
        // throws and the catch only prints it, so no login starts.
        try {
            String data = getIntent().getStringExtra("data");
            JSONObject json = new JSONObject(data);
            String mobile = json.getString("mobile_no");
            String email = json.getString("email_id");
            String pass = json.getString("user_name");
            doLogin(pass, mobile, email);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }


    }

    /**
     * Signs in by sending an AES-encrypted JSON login model through ApiManager. The callback
     * stores the decrypted profile and then starts AddMoneyOptionService. Every failure path ends
     * in a dialog or toast that finishes the activity. The progress dialog shown here is dismissed
     * only inside the callback.
     */
    public final void doLogin(String pass, String mobile, String email) {

        try {
            // The dialog is not cancelable, so the user waits until onResponse or onFailure
            // dismisses it.
            dialog = ProgressDialog.show(ActivityHomeScreen.this, "", getResources().getString(R.string.pro_dialog_title), true);
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        String strMobileNumber = mobile;
        String strPIN = pass;
        // Kept in a field because the asynchronous callback needs it later, when SaveUserData
        // runs.
        this.userMobileNnumber = strMobileNumber;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        String currentDateandTime = sdf.format(new Date());
        Gson gson = new Gson();
        // The login model takes its values by position: the number, email and password, then
        // verCode, the SDK level, "ANDROID", the manufacturer and the model, among constant codes.
        // Any change to the ModelLogin constructor's parameter order must be matched here.
        String json = gson.toJson(new ModelLogin(strMobileNumber, email,
                strPIN, "", "C", "", "",
                "", String.valueOf(verCode),
                String.valueOf(Build.VERSION.SDK_INT), "ANDROID",
                Build.MANUFACTURER, Build.MODEL,
                "1", "IOCL", "6"));
        try {
            // Any exception while encrypting or starting the call is only printed at the outer
            // catch.
            String encryptedText = AES.encrypt(json, "YOUR-16-CHAR-KEY");
            ModelRequestIOCL modelRequestIOCL = new ModelRequestIOCL(encryptedText);

            ApiManager.getInstance().doIOCLOGIN(modelRequestIOCL, new Callback<ModelResponse>() {
                // Runs when the server answers, whatever its HTTP status.
                @Override
                public void onResponse(Call<ModelResponse> call, Response<ModelResponse> response) {
                    // The progress dialog is dismissed before any parsing, so a parse failure
                    // still leaves the screen usable for the message dialog.
                    dialog.dismiss();
                    try {
                        // Status "00" is success. Any other status shows the decrypted message,
                        // and that dialog's OK button finishes the activity. A non-2xx reply has a
                        // null body; the exception lands in the outer catch, which shows a message
                        // whose OK button also finishes the activity.
                        if (!response.body().getStatus().equalsIgnoreCase("00")) {
                            String errormessage = AES.decrypt(response.body().getMsg(), "YOUR-16-CHAR-KEY");
                            showMessageDialog(ActivityHomeScreen.this, errormessage);
                        } else {
                            // The decrypted text is expected to be a JSON array. Each element
                            // overwrites the same fields, so with several elements the last one
                            // read supplies the stored values.
                            message = response.body().getMsg();
                            originalMessage = AES.decrypt(message, "YOUR-16-CHAR-KEY");
                            Log.e("InputDataActivity", "Login response received");
                            // A JSON error on a required field stops the loop; the collected data is still saved below
                            try {
                                JSONArray array = new JSONArray(originalMessage);
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject jsonObject = array.getJSONObject(i);
                                    // customer_id and first_name are required: a missing one
                                    // throws and the loop stops before anything else from that
                                    // element is stored.
                                    custmoreId = jsonObject.getString("customer_id");
                                    SaveUtils.saveStringValue(SaveUtils.preferenceName, ActivityHomeScreen.this, SaveUtils.CUSTOMERID_LOGIN, custmoreId);
                                    firstName = jsonObject.getString("first_name");
                                    try {
                                        // The map key is optional; its absence only prints a
                                        // trace.
                                        SaveUtils.saveStringValue(SaveUtils.preferenceName, ActivityHomeScreen.this, SaveUtils.GOOGLEMAPKEY, jsonObject.getString("GoogleMapKey"));
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    try {
                                        lastName = jsonObject.getString("last_name");
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    try {
                                        dob = jsonObject.getString("dob");
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    try {
                                        strEmail = jsonObject.getString("email");
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }

                                    try {
                                        // Saved in order, so if a later key such as
                                        // timer_for_xpstatuscheck_millisecond is missing, the
                                        // earlier flags are already stored and the rest of this
                                        // block is skipped.
                                        SaveUtils.saveBooleanValue(SaveUtils.preferenceName, ActivityHomeScreen.this, SaveUtils.is_xpower_user, jsonObject.getBoolean("is_xpower_user"));
                                        SaveUtils.saveStringValue(SaveUtils.preferenceName, ActivityHomeScreen.this, SaveUtils.xPowerID, jsonObject.getString("xpower_userid"));
                                        SaveUtils.saveBooleanValue(SaveUtils.preferenceName, ActivityHomeScreen.this, SaveUtils.is_xpower_user_register, jsonObject.getBoolean("is_xpower_user_register"));
                                        SaveUtils.saveBooleanValue(SaveUtils.preferenceName, ActivityHomeScreen.this, SaveUtils.IS_ENABLE_CUSTOMER_XPREG, jsonObject.getBoolean("is_enable_customer_xpregitration"));
                                        SaveUtils.saveIntValue(SaveUtils.preferenceName, ActivityHomeScreen.this, SaveUtils.TIMER_FOR_XPSTATUSCHECK, jsonObject.getInt("timer_for_xpstatuscheck_millisecond"));
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }

                                    // sessionkey, NearMeCount, MPINSET and MerchentStockCount are
                                    // read outside any inner try, so a missing one skips every
                                    // optional field that follows in this element.
                                    session_key = jsonObject.getString("sessionkey");
                                    try {
                                        role = jsonObject.getString("user_role");
                                        SaveUtils.saveStringValue(SaveUtils.preferenceName, ActivityHomeScreen.this, SaveUtils.user_role, role);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }

                                    strNearMe = jsonObject.getString("NearMeCount");
                                    strIsMpinSet = jsonObject.getString("MPINSET");
                                    strMerchentStockCount = jsonObject.getString("MerchentStockCount");

                                    try {
                                        self_referral_code = jsonObject.getString("self_referral_code");
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    // Both stage ids are read before either is saved, so a missing
                                    // NextStageID stores neither.
                                    try {
                                        NextStageID = jsonObject.getString("NextStageID");
                                        LastStageID = jsonObject.getString("LastStageID");
                                        SaveUtils.saveStringValue(SaveUtils.preferenceName, ActivityHomeScreen.this, SaveUtils.Stage, NextStageID);
                                        SaveUtils.saveStringValue(SaveUtils.preferenceName, ActivityHomeScreen.this, SaveUtils.lastStage, LastStageID);

                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    // All six support values are read before any is saved, so one
                                    // missing key leaves all six unsaved. The fields set before it
                                    // keep their values.
                                    try {
                                        SupportConatctNO = jsonObject.getString("SupportConatctNO");
                                        SupportEmailID = jsonObject.getString("SupportEmailID");
                                        WebsiteUrl = jsonObject.getString("WebsiteUrl");
                                        AppAccountUrl = jsonObject.getString("AppAccountUrl");
                                        BowserOrder_Attempt = jsonObject.getString("BowserOrder_Attempt");
                                        BowserOrder_Interval_sec = jsonObject.getString("BowserOrder_Interval_sec");
                                        SaveUtils.saveStringValue(SaveUtils.preferenceName, ActivityHomeScreen.this, SaveUtils.SupportConatctNO, SupportConatctNO);
                                        SaveUtils.saveStringValue(SaveUtils.preferenceName, ActivityHomeScreen.this, SaveUtils.SupportEmailID, SupportEmailID);
                                        SaveUtils.saveStringValue(SaveUtils.preferenceName, ActivityHomeScreen.this, SaveUtils.WebsiteUrl, WebsiteUrl);
                                        SaveUtils.saveStringValue(SaveUtils.preferenceName, ActivityHomeScreen.this, SaveUtils.AppAccountUrl, AppAccountUrl);
                                        SaveUtils.saveStringValue(SaveUtils.preferenceName, ActivityHomeScreen.this, SaveUtils.BowserOrder_Attempt, BowserOrder_Attempt);
                                        SaveUtils.saveStringValue(SaveUtils.preferenceName, ActivityHomeScreen.this, SaveUtils.BowserOrder_Interval_sec, BowserOrder_Interval_sec);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    try {
                                        strPresetProfile = jsonObject.getString("PresetProfile");
                                        SaveUtils.saveStringValue(SaveUtils.preferenceName, ActivityHomeScreen.this, SaveUtils.PresetProfile, strPresetProfile);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    try {
                                        // The flag arrives as text and Boolean.parseBoolean
                                        // returns true only for "true" in any case. For example,
                                        // "TRUE" gives true, while "1" or "yes" give false.
                                        SaveUtils.saveBooleanValue(SaveUtils.preferenceName,ActivityHomeScreen.this,SaveUtils.showPeso, Boolean.parseBoolean(jsonObject.getString("IsPESODocUploaded")));
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }

                                    try {
                                        // getDouble accepts numbers or numeric strings, so a reply
                                        // of "500" is stored as "500.0". getInt truncates, so 99.9
                                        // for MinAmountLimit is stored as "99".
                                        // AddMoneyOptionService later overwrites both preset
                                        // amounts from its own data.
                                        SaveUtils.saveStringValue(SaveUtils.preferenceName, ActivityHomeScreen.this, SaveUtils.MinPresestAmount, String.valueOf(jsonObject.getDouble("MinPresestAmount")));
                                        SaveUtils.saveStringValue(SaveUtils.preferenceName, ActivityHomeScreen.this, SaveUtils.MaxPresetAmount, String.valueOf(jsonObject.getDouble("MaxPresetAmount")));
                                        SaveUtils.saveStringValue(SaveUtils.preferenceName, ActivityHomeScreen.this, SaveUtils.preset_zero_allow, jsonObject.getString("preset_zero_allow"));
                                        SaveUtils.saveStringValue(SaveUtils.preferenceName, ActivityHomeScreen.this, SaveUtils.MinAmountLimit, String.valueOf(jsonObject.getInt("MinAmountLimit")));
                                        SaveUtils.saveStringValue(SaveUtils.preferenceName, ActivityHomeScreen.this, SaveUtils.MonthlyAmountLimit, String.valueOf(jsonObject.getInt("MonthlyAmountLimit")));
                                        // The referral code is saved only here, after the preset
                                        // limits, so a missing preset key also leaves
                                        // Self_referral_code unsaved and createLink then uses an
                                        // empty code.
                                        SaveUtils.saveStringValue(SaveUtils.preferenceName, ActivityHomeScreen.this, SaveUtils.Self_referral_code, self_referral_code);
                                        ConstantDeclaration.CUSTOMER_ID = jsonObject.getString("customer_id");
                                        // preset_zero_allow is stored as text above and read again
                                        // as a boolean here. getBoolean accepts true/false or the
                                        // strings "true"/"false" in any case, and throws for
                                        // anything else. Because this is the last read, that throw
                                        // skips only this assignment.
                                        ConstantDeclaration.preset_zero_allow = jsonObject.getBoolean("preset_zero_allow");
                                    } catch (JSONException ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // Runs even when the array loop stopped early, saving whatever fields
                            // were filled. Missing values are passed as null or empty strings.
                            SaveUserData(firstName, lastName, dob, strEmail, custmoreId, "", "", "", userMobileNnumber, userPin, session_key, "", "complete","");
                            // Starts the option download only after a successful status; that task
                            // shows its own progress dialog.
                            new AddMoneyOptionService().execute();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        showMessageDialog(ActivityHomeScreen.this, "Something went wrong !");
                    }
                }

                // A transport failure, such as no network or a timeout, shows a toast and ends the
                // activity.
                @Override
                public void onFailure(Call<ModelResponse> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(ActivityHomeScreen.this, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
                    finish();
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    /**
     * Shows a non-cancelable message dialog with centred text above a one-pixel grey divider. Its
     * OK button dismisses the dialog and finishes the activity, so every caller ends the screen
     * when the user confirms.
     */
    public void showMessageDialog(Context context, String msg) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.MyDialogTheme);
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        TextView view = new TextView(context);
        view.setTextSize(15);
        view.setText(msg);
        view.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams pm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins and padding are in pixels, not dp, so the spacing scales with screen density.
        pm.setMargins(0, 20, 0, 0);
        view.setPadding(0, 55, 0, 35);
        view.setLayoutParams(pm);
        builder.setView(view);
        ll.addView(view);

        View v = new View(context);
        LinearLayout.LayoutParams pm1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        v.setBackgroundColor(context.getResources().getColor(R.color.grey_bg1));
        v.setLayoutParams(pm1);
        v.setPadding(0, 0, 0, 0);
        ll.addView(v);

        // This replaces the view set earlier; the TextView appears only as the first child of ll.
        builder.setView(ll);
        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                finish();

            }
        });

        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
        // Dialog buttons exist only after show(), so the OK button is looked up and widened to
        // full width here.
        Button bq = dialog.getButton(DialogInterface.BUTTON_POSITIVE);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bq.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        bq.setLayoutParams(layoutParams);
    }


    /**
     * Sends a logout request whose message is encrypted with the saved session key. A "00" status
     * ends the activity. Other results are reported in onPostExecute, except an HTML reply, which
     * is reported from the background thread.
     */
    public class LogoutService extends AsyncTask<String, Void, String> {
        public String MESSAGE, status, errormsg;
        public ProgressDialog dialog;

        /**
         * The base URL is captured when the task is created and extended in doInBackground. An
         * AsyncTask can run only once, so each logout needs a new instance.
         */
        public String URL = ConstantDeclaration.url + "?TxnType=LOGOUT";
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        /**
         * The timestamp is taken when the task is constructed, not when the request is sent.
         */
        public String currentDateandTime = sdf.format(new Date());

        public String jsonStr;

        /**
         * Private, but the outer class can still create it, as showExitDialog does.
         */
        private LogoutService() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                dialog = ProgressDialog.show(ActivityHomeScreen.this, "", getResources().getString(R.string.pro_dialog_title), true);
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception ex) {
            }
        }

        /**
         * Builds the request URL, calls the service and records status and errormsg for
         * onPostExecute. It returns the raw reply, or null when the call produced none.
         */
        @Override
        public String doInBackground(String... arg0) {
            try {
                ServiceHandler sh = new ServiceHandler();

                try {
                    // The plaintext has the form
                    // "MOBILENO=<number>|TDTSM=<timestamp>|MACHINEIP=<ip>". If encryption throws,
                    // the catch prints it and the request goes to the URL without these
                    // parameters.
                    URL = URL + "&MOBILENO=" + userMobileNumber + "&Msg=" + AES.encrypt("MOBILENO=" + userMobileNumber + "|TDTSM=" + currentDateandTime + "|MACHINEIP=" + ip, SaveUtils.getStringValue(SaveUtils.preferenceName, ActivityHomeScreen.this, SaveUtils.transactionKey, null));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Making a request to url and getting response
                jsonStr = sh.makeServiceCall(ActivityHomeScreen.this, URL, 1);

                // A null reply throws here, before the null check below. The outer catch swallows
                // it, so null reaches onPostExecute, which shows the timeout message.
                if (jsonStr.contains("<!DOCTYPE html>")) {
                    // An HTML page instead of JSON is reported at once on the UI thread, because
                    // dialogs cannot be shown from this background thread. status stays null, so
                    // onPostExecute adds no second dialog.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MESSAGE = "Something went wrong !";
                            ConstantDeclaration.showMessageDialog(getHomeScreen(), "Something went wrong !");
                        }
                    });
                } else {

                    if (jsonStr != null) {
                        try {
                            JSONObject json = new JSONObject(jsonStr);
                            status = json.get("status").toString();
                            if (status.equals("00")) {
                                // A "00" status finishes the activity. Any other status keeps
                                // errormsg for onPostExecute to show.
                                finish();
                            } else {
                                errormsg = json.get("errormsg").toString();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception ex) {

            }
            return jsonStr;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                dialog.dismiss();
                if (result != null) {
                    try {
                        if (status == null) {
                            if (!result.contains("<!DOCTYPE html>")) {
                                ConstantDeclaration.showMessageDialog(ActivityHomeScreen.this, "Something went wrong !");
                            }
                        } else if (!status.equals("00")) {
                            if (status.equals("01")) {
                                ConstantDeclaration.showMessageDialog(ActivityHomeScreen.this, errormsg);

                            } else if (status.equals("02")) {
                                ConstantDeclaration.showMessageDialog(ActivityHomeScreen.this, errormsg);
                            } else {
                                MESSAGE = "Something went wrong !";

                                ConstantDeclaration.showMessageDialog(ActivityHomeScreen.this, "Something went wrong !");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    MESSAGE = "Request timed out \n please try again !";
                    ConstantDeclaration.showMessageDialog(ActivityHomeScreen.this, "Request timed out \n please try again !");
                }
            } catch (Exception ex) {
            }
        }

        /**
         * Returns the outer activity for use inside the anonymous Runnable, where "this" means the
         * Runnable.
         */
        final ActivityHomeScreen getHomeScreen() {
            return ActivityHomeScreen.this;
        }
    }

    /**
     * Runs a Room query, so it has to be called off the main thread. In the flow shown, it runs at
     * the end of saveAddMoneyOptions inside the background task.
     */
    public final void getAddMoneyData() {
        db.getOptionsDao().getAll();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Checks a fixed list of fragment tags in order and returns the code of the first visible one,
     * from 1 for "Login" to 19 for "ADDMONEYPG", or 0 when none is visible. An absent tag gives
     * null, and the resulting exception is caught so the scan moves on. If two tagged fragments
     * were visible, the earlier tag in this list wins. For example, any screen opened through
     * replaceScreen carries "first" and returns 2.
     */
    public int getVisibleFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        try {
            if (fragmentManager.findFragmentByTag("Login").isVisible()) {
                return 1;
            }
        } catch (Exception ex) {
        }

        try {
            if (fragmentManager.findFragmentByTag("first").isVisible()) {
                return 2;
            }
        } catch (Exception ex) {
        }
        try {
            if (fragmentManager.findFragmentByTag("registerSecondScreen").isVisible()) {
                return 3;
            }
        } catch (Exception ex) {
        }

        try {
            if (fragmentManager.findFragmentByTag("Otp").isVisible()) {
                return 4;
            }
        } catch (Exception ex) {
        }
        try {
            if (fragmentManager.findFragmentByTag("ADDVEHICLE").isVisible()) {
                return 5;
            }
        } catch (Exception ex) {
        }

        try {
            if (fragmentManager.findFragmentByTag("successful").isVisible()) {
                return 6;
            }
        } catch (Exception ex) {
        }

        try {
            if (fragmentManager.findFragmentByTag("VehicleType").isVisible()) {
                return 7;
            }
        } catch (Exception ex) {
        }

        try {
            if (fragmentManager.findFragmentByTag("VehicleMake").isVisible()) {
                return 8;
            }
        } catch (Exception ex) {
        }

        try {
            if (fragmentManager.findFragmentByTag("confirm").isVisible()) {
                return 9;
            }
        } catch (Exception ex) {
        }

        try {
            if (fragmentManager.findFragmentByTag("preset2").isVisible()) {
                return 10;
            }
        } catch (Exception ex) {
        }

        try {
            if (fragmentManager.findFragmentByTag("receipt").isVisible()) {
                return 11;
            }
        } catch (Exception ex) {
        }

        try {
            if (fragmentManager.findFragmentByTag("TxnHistory").isVisible()) {
                return 12;
            }
        } catch (Exception ex) {
        }
        try {
            if (fragmentManager.findFragmentByTag("RaiseDispute").isVisible()) {
                return 13;
            }
        } catch (Exception ex) {
        }

        try {
            if (fragmentManager.findFragmentByTag("MyStock2").isVisible()) {
                return 14;
            }
        } catch (Exception ex) {
        }

        try {
            if (fragmentManager.findFragmentByTag("Merc_Success").isVisible()) {
                return 15;
            }
        } catch (Exception ex) {
        }

        try {
            if (fragmentManager.findFragmentByTag("forgotMpin").isVisible()) {
                return 16;
            }
        } catch (Exception ex) {
        }

        try {
            if (fragmentManager.findFragmentByTag("Forgotsuccessful").isVisible()) {
                return 17;
            }
        } catch (Exception ex) {
        }
        try {
            if (fragmentManager.findFragmentByTag("third").isVisible()) {
                return 18;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            if (fragmentManager.findFragmentByTag("ADDMONEYPG").isVisible()) {
                return 19;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return 0;
    }

    /**
     * Returns true only when the active network is in the CONNECTED state; a connecting network or
     * no network returns false. On success it also sets ip using the mobile-data lookup, whatever
     * the network type.
     */
    public boolean isConnectedToInternet() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            //noinspection SimplifiableIfStatement, deprecation
            if (activeNetwork != null) {
                if (activeNetwork.getState() == NetworkInfo.State.CONNECTED) {
                    ip = ConstantDeclaration.GetDeviceipMobileData();
                    return true;
                }
            }
            return false;
        }
        return false;
    }


    /**
     * Asks for confirmation before going back. Yes pops the back stack when it holds more than one
     * entry, and otherwise calls onBackPressed, which routes again by the visible fragment. No
     * only closes the dialog.
     */
    public final void goBack(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        TextView tv = new TextView(this);
        tv.setText(msg);
        tv.setPadding(10, 28, 10, 10);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(15);
        builder.setView(tv);
        builder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                            getSupportFragmentManager().popBackStack();
                        } else {
                            onBackPressed();
                        }
                    }
                });
        builder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Returns true only for ConnectionResult.SUCCESS. For errors the user can resolve, it also
     * shows Google's error dialog with request code 2404, but it still returns false.
     */
    public boolean isGooglePlayServicesAvailable() {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int status = googleApiAvailability.isGooglePlayServicesAvailable(this);
        if (status != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(status)) {
                googleApiAvailability.getErrorDialog(this, status, 2404).show();
            }
            return false;
        }
        return true;
    }

    /**
     * Confirms exit. EXIT starts LogoutService and then finishes straight away, without waiting
     * for the logout reply. CANCEL only closes the dialog. Any exception while building the dialog
     * is ignored.
     */
    public final void showExitDialog() {
        try {

            androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog
                    .Builder(ActivityHomeScreen.this, R.style.MyDialogTheme);
            TextView tv = new TextView(ActivityHomeScreen.this);
            tv.setTextSize(15);
            tv.setText("Do you want to Exit?");
            tv.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            p.setMargins(0, 20, 0, 0);
            tv.setPadding(0, 35, 0, 0);
            tv.setLayoutParams(p);
            dialog.setView(tv);
            dialog.setPositiveButton("EXIT", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        new LogoutService().execute();
                    } catch (Exception ignored) {
                    }
                    finish();
                }
            });
            dialog.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            androidx.appcompat.app.AlertDialog alertDialog = dialog.create();
            alertDialog.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Routes the back key by the code from getVisibleFragment. Each else-if calls it again, so
     * each test rescans the tags. Codes 1, 3 and 4 have no branch and fall through to the exit
     * dialog, as does 0.
     */
    @Override
    public void onBackPressed() {
        ConstantDeclaration.hideKeyboard(ActivityHomeScreen.this, ActivityHomeScreen.this, getCurrentFocus());

        getSupportFragmentManager().getBackStackEntryCount();
        getSupportFragmentManager().findFragmentById(R.id.container);

        // Code 2 covers every screen opened through replaceScreen, which all carry the "first"
        // tag. Back from any of them returns to the role's home fragment instead of popping one
        // step.
        if (getVisibleFragment() == 2) {
            Fragment fragment = "A".equalsIgnoreCase(FragmentLoginScreen.role) ? new Fragment_Merchant() : new Fragment_Home();
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        } else if (getVisibleFragment() == 5) {
            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                getSupportFragmentManager().popBackStack();
            } else {
                super.onBackPressed();
            }
        } else if (getVisibleFragment() == 6) {
            try {
                // A null whichScreen throws and the catch only prints it, so back then does
                // nothing. "ChanegPassword" (case ignored) clears the saved user data and ends the
                // activity; any other value returns to Fragment_Home.
                if (FragmentSuccessfullScreen.whichScreen.equalsIgnoreCase("ChanegPassword")) {
                    ClearUserSavedData(ActivityHomeScreen.this);
                    finish();
                } else {
                    Fragment_Home fragment = new Fragment_Home();
                    getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (getVisibleFragment() == 7) {
            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                getSupportFragmentManager().popBackStack();
            } else {
                super.onBackPressed();
            }
        } else if (getVisibleFragment() == 8) {
            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                getSupportFragmentManager().popBackStack();
            } else {
                super.onBackPressed();
            }
        } else if (getVisibleFragment() == 9) {
            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                getSupportFragmentManager().popBackStack();
            } else {
                super.onBackPressed();
            }
        } else if (getVisibleFragment() == 10) {
            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                getSupportFragmentManager().popBackStack();
            } else {
                super.onBackPressed();
            }
        } else if (getVisibleFragment() == 11) {
            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                getSupportFragmentManager().popBackStack();
            } else {
                super.onBackPressed();
            }
        } else if (getVisibleFragment() == 12) {
            // From the "TxnHistory" screen, back opens a new history fragment through
            // replaceScreen, tagged "first" and added to the back stack.
            replaceScreen(new Fragment_Trans_history());
        } else if (getVisibleFragment() == 13) {
            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                getSupportFragmentManager().popBackStack();
            } else {
                super.onBackPressed();
            }
        } else if (getVisibleFragment() == 14) {
            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                getSupportFragmentManager().popBackStack();
            } else {
                super.onBackPressed();
            }
        } else if (getVisibleFragment() == 15) {
            Fragment_Home fragment = new Fragment_Home();
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        } else if (getVisibleFragment() == 16) {
            // Fragment_CreatemPinScreen.i decides the path. At 0 the home service flag is set and
            // the stack pops one step. At any other value, the counter is reset to 0 and the
            // create-mPIN screen is reopened with WHICH_SCREEN set to FORGOTMPIN.
            if (Fragment_CreatemPinScreen.i == 0) {
                Fragment_Home.startService = true;
                if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    getSupportFragmentManager().popBackStack();
                } else {
                    super.onBackPressed();
                }
            } else {
                Fragment_Home.startService = false;
                getSupportFragmentManager().popBackStack();
                Fragment_CreatemPinScreen.i = 0;
                b = new Bundle();
                b.putString("WHICH_SCREEN", "FORGOTMPIN");
                ForgotMpin(new Fragment_CreatemPinScreen(), b);
            }
        } else if (getVisibleFragment() == 17) {
            finish();
        } else if (getVisibleFragment() == 18) {
            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                getSupportFragmentManager().popBackStack();
            } else {
                super.onBackPressed();
            }
        } else if (getVisibleFragment() == 19) {
            // The add-money screen asks for confirmation before leaving.
            goBack("Do you want to go back ?");
        } else {
            showExitDialog();
        }
    }

    @Override
    public void removeFragFromBackStack(int size) {
        for (int i = 0; i < size; i++) {
            onBackPressed();
        }
    }

    /**
     * The snackbar is indefinite, so it stays until its action is tapped or it is dismissed.
     */
    public final void showSnackbar(final int mainTextStringId, final int actionStringId, View.OnClickListener listener) {
        Snackbar.make(findViewById(android.R.id.content),
                getString(mainTextStringId),
                Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(actionStringId), listener).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoginActivity.bolISLogin = false;
    }

    @Override
    public void onPause() {
        super.onPause();

        try {
            ConstantDeclaration.hideKeyboard(ActivityHomeScreen.this, ActivityHomeScreen.this, getCurrentFocus());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        isBackGround = false;
    }


    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 34 must match the request code used when the permission was asked for. An empty
        // grantResults, as when the request is interrupted, does nothing. Only the first result is
        // checked.
        if (requestCode == 34 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startStep3();
            } else {
                // On denial the snackbar's action opens the system app-details settings screen, so
                // the user can grant the permission there.
                showSnackbar(R.string.rationale_message_location, R.string.settings, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Build intent that displays the App settings screen.
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // NEW_TASK launches the settings screen in its own task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

                    }
                });
            }
        }
    }

    /**
     * Starts LocationMonitoringService once the permission is granted.
     */
    public final void startStep3() {
        startService(new Intent(this, LocationMonitoringService.class));
    }

    /**
     * Replaces the container with a fragment tagged "first" and adds it to the back stack. Because
     * of that tag, onBackPressed treats the result as code 2 and goes home instead of popping.
     */
    public void replaceScreen(Fragment targetFragment) {

        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.replace(R.id.container, targetFragment, "first");
        mFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        mFragmentTransaction.addToBackStack("first");
        mFragmentTransaction.commit();
    }

    /**
     * Same as the single-argument version, but sets the arguments bundle on the fragment first.
     */
    public void replaceScreen(Fragment newFragment, Bundle bundle) {
        newFragment.setArguments(bundle);
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.replace(R.id.container, newFragment, "first");
        mFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        mFragmentTransaction.addToBackStack("first");
        mFragmentTransaction.commit();
    }

    /**
     * Downloads add-money option data after login. The request carries no mobile number, and its
     * message is encrypted with the fixed key. On "00" it decrypts Msg, parses it into model and
     * calls saveAddMoneyOptions on this background thread, as the Room writes there require.
     */
    public class AddMoneyOptionService extends AsyncTask<String, Void, String> {

        public ProgressDialog dialog;
        public String status, Msg, errormsg;

        public String URL = ConstantDeclaration.nUrl + "?TxnType=DADDMONEYOPTIONS";
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        /**
         * The timestamp is fixed when the task is created.
         */
        public String currentDateandTime = sdf.format(new Date());

        public String jsonStr, MESSAGE;

        private AddMoneyOptionService() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                dialog = ProgressDialog.show(ActivityHomeScreen.this, "", getResources().getString(R.string.pro_dialog_title), true);
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception ex) {
            }
        }

        @Override
        public String doInBackground(String... arg0) {
            try {
                ServiceHandler sh = new ServiceHandler();
                try {
                    // The plaintext has the form
                    // "COUNTRYID=…|V=<version>|MACHINEIP=<ip>|GUID=<guid>|TDTSM=<timestamp>". If
                    // encryption throws, the request goes to the URL without these parameters.
                    Log.e("CLEARURL", "COUNTRYID=10003|V=" + strAddMonOptionversion + "|MACHINEIP=" + ip + "|GUID=" + ConstantDeclaration.GUID + "|TDTSM=" + currentDateandTime);
                    URL = URL + "&MOBILENO=" + "" + "&Msg=" + AES.encrypt("COUNTRYID=10003|V=" + strAddMonOptionversion + "|MACHINEIP=" + ip + "|GUID=" + ConstantDeclaration.GUID + "|TDTSM=" + currentDateandTime, "YOUR-16-CHAR-KEY");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.e("URL:", URL + "");
                // Making a request to url and getting response
                jsonStr = sh.makeServiceCall(ActivityHomeScreen.this, URL, 1);
                Log.e("Response: ", "> " + jsonStr);
                if (jsonStr != null) {
                    // HTML instead of JSON is reported from here on the UI thread. status stays
                    // null, so onPostExecute shows nothing more.
                    if (jsonStr.contains("<!DOCTYPE html>")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MESSAGE = "Something went wrong.";
                                ConstantDeclaration.showMessageDialog(getHomeScreen(), "Something went wrong.");
                            }
                        });
                    } else {
                        try {
                            JSONObject json = new JSONObject(jsonStr);

                            status = json.get("status").toString();

                            if (status.equalsIgnoreCase("00")) {

                                Msg = json.get("Msg").toString();

                                Msg = AES.decrypt(Msg, "YOUR-16-CHAR-KEY");
                                Log.e("Message", Msg + "");
                                Log.i("APP=>DDMONEY", Msg);
                                if (Msg.split("\\|")[0] != null || !Msg.split("\\|")[0].isEmpty()) {
                                    // model has to be filled before saveAddMoneyOptions, which
                                    // takes every option value from model and uses its argument
                                    // only as the raw data stored in the database row.
                                    model = new Gson().fromJson(Msg, ModelData.class);
                                    saveAddMoneyOptions(Msg);
                                }
                            } else {
                                // On a failure status, errormsg is decrypted and parsed as a JSON
                                // object, and its "error" field becomes the text onPostExecute
                                // shows.
                                errormsg = json.get("errormsg").toString();
                                errormsg = AES.decrypt(errormsg, "YOUR-16-CHAR-KEY");
                                JSONObject jsonObject = new JSONObject(errormsg);
                                errormsg = jsonObject.get("error").toString();
                            }


                        } catch (Exception e) {
                            // Any decrypt, parse or save failure still shows Fragment_Home, so the
                            // user reaches home without fresh options saved.
                            Fragment_Home fragment = new Fragment_Home();
                            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
                            e.printStackTrace();
                        }

                    }
                } else {
                    // A null reply is reported on the UI thread; status stays null, so
                    // onPostExecute adds no second dialog.
                    MESSAGE = "Sometning went wrong.";

                    runOnUiThread(() -> ConstantDeclaration.showMessageDialog(ActivityHomeScreen.this, "Sometning went wrong."));
                }

                return jsonStr;
            } catch (Exception ex) {
                // An exception outside the inner handlers returns null. onPostExecute then shows
                // nothing, because a null status throws inside its own catch.
                return null;
            }
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                dialog.dismiss();
                // Only a non-null status other than "00" shows errormsg. A null status throws, and
                // the empty catch suppresses it.
                if (!status.equals("00")) {
                    ConstantDeclaration.showMessageDialog(ActivityHomeScreen.this, errormsg);
                }
            } catch (Exception ex) {
            }

        }

        final ActivityHomeScreen getHomeScreen() {
            return ActivityHomeScreen.this;
        }
    }

    /**
     * Stores the downloaded options. It builds one database row from the first version entry and
     * the raw data, and saves the whole model as JSON under "MyObject" when the first constitution
     * entry has a non-empty government value. It then saves service-type names and fueling-status
     * images, replaces the database rows and saves preset and slot settings. After that it posts
     * Fragment_Home to the UI thread and runs getAddMoneyData. In the flow shown, it runs on the
     * AsyncTask background thread.
     */
    public final void saveAddMoneyOptions(String data) {
        Log.i("APP=>SAVE", data);
        AddMoneyOptions addMoneyOptions = new AddMoneyOptions();
        // An empty version or constitution list throws here or below. Nothing is then saved, and
        // the caller's catch shows Fragment_Home.
        addMoneyOptions.setVersion(model.getVersion().get(0).getV());
        addMoneyOptions.setData(data);
        if(!TextUtils.isEmpty(model.getConstitution().get(0).getGovernment())){
            SharedPreferences settings = getSharedPreferences(SaveUtils.preferenceName, MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            Gson gson = new Gson();
            String json = gson.toJson(model);
            editor.putString("MyObject", json);
            // commit() writes synchronously, which this background thread can afford.
            editor.commit();
        }
        try {
            if (model.getIoclservicetype() != null) {

                for (int i = 0; i < model.getIoclservicetype().size(); i++) {
                    if (model.getIoclservicetype().get(i) != null) {
                        obj = model.getIoclservicetype().get(i);
                        // Only the two listed service type ids are kept, each under its own
                        // preference key. A null id throws, which ends the loop and skips the
                        // remaining entries.
                        if (obj.getServiceTypeid().equalsIgnoreCase("3181")) {
                            SaveUtils.saveStringValue(SaveUtils.preferenceName, ActivityHomeScreen.this, "servicetypename3181", obj.getServiceTypename());
                        }
                        if (obj.getServiceTypeid().equalsIgnoreCase("3182")) {
                            SaveUtils.saveStringValue(SaveUtils.preferenceName, ActivityHomeScreen.this, "servicetypename3182", obj.getServiceTypename());
                        }
                    }
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {

            if (model.getLivefuelingstatusimgaes() != null) {
                for (int i = 0; i < model.getLivefuelingstatusimgaes().size(); i++) {

                    objimg = model.getLivefuelingstatusimgaes().get(i);
                    // Statuses are matched ignoring case. A null status ends the loop, so later
                    // images are not saved.
                    if (objimg.getStatus().equalsIgnoreCase("Authorized")) {
                        SaveUtils.saveStringValue(SaveUtils.preferenceName, ActivityHomeScreen.this, "livefuelingstatusauthorized", objimg.getImage());
                    }
                    if (objimg.getStatus().equalsIgnoreCase("Fueling")) {
                        SaveUtils.saveStringValue(SaveUtils.preferenceName, ActivityHomeScreen.this, "livefuelingstatusfueling", objimg.getImage());
                    }
                    if (objimg.getStatus().equalsIgnoreCase("Complete")) {
                        SaveUtils.saveStringValue(SaveUtils.preferenceName, ActivityHomeScreen.this, "livefuelingstatuscomplete", objimg.getImage());
                    }

                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Deleting before inserting leaves the options table holding only this latest row.
        db.getOptionsDao().deleteAll();
        db.getOptionsDao().insertAll(addMoneyOptions);

        try {


            // Every value in this block comes from the first entry of its list. A missing entry or
            // list stops the remaining saves and skips the switch to Fragment_Home, but
            // getAddMoneyData below still runs.
            String mail = model.getaSSETCOMMUNICATIONBY().get(0).getMail();
            String mobile = model.getaSSETCOMMUNICATIONBY().get(0).getMobile();
            String government = model.getConstitution().get(0).getGovernment();
            SaveUtils.saveStringValue(SaveUtils.preferenceName, ActivityHomeScreen.this, "ASSET_EMAILID", mail);
            SaveUtils.saveStringValue(SaveUtils.preferenceName, ActivityHomeScreen.this, "ASSET_MOBILE", mobile);
            String Preset_Choice_List= model.getPRESETINFO().get(0).getAmountList();
            SaveUtils.saveStringValue(SaveUtils.preferenceName, ActivityHomeScreen.this,SaveUtils.Preset_Choice_List, Preset_Choice_List);
            String Preset_Choice_Quantity_List=model.getPRESETINFO().get(0).getQuantityList();
            String Preset_Choice_JCQuantities=model.getPRESETINFO().get(0).getJCQuantityList();
            SaveUtils.saveStringValue(SaveUtils.preferenceName, ActivityHomeScreen.this, SaveUtils.JCQuantityList, Preset_Choice_JCQuantities);

            String Preset_ChoiceJCMaxQty=model.getPRESETINFO().get(0).getJCMaxQty();
            String  Preset_ChoiceJCMinQty=model.getPRESETINFO().get(0).getJCMinQty();

            SaveUtils.saveStringValue(SaveUtils.preferenceName, ActivityHomeScreen.this, SaveUtils.JCMaxQuantity, Preset_ChoiceJCMaxQty);
            SaveUtils.saveStringValue(SaveUtils.preferenceName, ActivityHomeScreen.this, SaveUtils.JCMinQuantity, Preset_ChoiceJCMinQty);
            SaveUtils.saveStringValue(SaveUtils.preferenceName, ActivityHomeScreen.this,SaveUtils.Preset_Quantity_List, Preset_Choice_Quantity_List);
            // These preset amounts overwrite the MinPresestAmount and MaxPresetAmount values saved
            // from the login reply, because this runs after that save.
            SaveUtils.saveStringValue(SaveUtils.preferenceName, ActivityHomeScreen.this, SaveUtils.MinPresestAmount, String.valueOf(model.getPRESETINFO().get(0).getMinAmount()));
            SaveUtils.saveStringValue(SaveUtils.preferenceName, ActivityHomeScreen.this, SaveUtils.MaxPresetAmount, String.valueOf(model.getPRESETINFO().get(0).getMaxAmount()));
            SaveUtils.saveStringValue(SaveUtils.preferenceName, ActivityHomeScreen.this,SaveUtils.MinPresestQuantity, String.valueOf(model.getPRESETINFO().get(0).getMinQty()));
            SaveUtils.saveStringValue(SaveUtils.preferenceName, ActivityHomeScreen.this,SaveUtils.MaxPresetQuantity, String.valueOf(model.getPRESETINFO().get(0).getMaxQty()));
            SaveUtils.saveStringValue(SaveUtils.preferenceName, ActivityHomeScreen.this,SaveUtils.EnableQuantityPreset, String.valueOf(model.getPRESETINFO().get(0).getEnableQuantityPreset()));
            SaveUtils.saveStringValue(SaveUtils.preferenceName, ActivityHomeScreen.this,SaveUtils.EnableAllVehiclePreset, String.valueOf(model.getPRESETINFO().get(0).getEnableAllVehiclePreset()));

            // Slot infos are kept as a JSON string; a null list is saved as the text "null".
            String slotinfoJson = new Gson().toJson(model.getSlotinfos());
            SaveUtils.saveStringValue(SaveUtils.preferenceName, ActivityHomeScreen.this, SaveUtils.SLOT_INFO, slotinfoJson);
            // Fragment transactions must run on the main thread, and this method is called from
            // the background task, so the switch is posted.
            ActivityHomeScreen.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Fragment_Home fragment = new Fragment_Home();
                    getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Runs on the calling thread, which in the flow shown is the background task, as the Room
        // query requires.
        getAddMoneyData();
    }

}
