/*
 * Runs the app's login screen. It validates a mobile number and password, then sends them to the
 * server in an AES-encrypted login request on a background thread. The decrypted JSON reply is
 * parsed into fields and saved preferences, and the user is routed to mPIN creation, an update
 * prompt or the home screen. onCreateView gathers the device data that UserLogin later puts into
 * the request: location, IP address, version code and the Firebase registration id. setUpViews
 * must run after rootView is inflated. Facebook and Google sign-in are also wired up, but they
 * only copy profile details into the str* fields.
 */
package com.selrelix.fastlane.bowser.views;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Formatter;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.main.ActivityHomeScreen;
import com.selrelix.fastlane.bowser.main.LoginActivity;
import com.selrelix.fastlane.bowser.map.GPSTracker;
import com.selrelix.fastlane.bowser.utils.AES;
import com.selrelix.fastlane.bowser.utils.ClsAppTimer;
import com.selrelix.fastlane.bowser.utils.ConnectionDetector;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.Log;
import com.selrelix.fastlane.bowser.utils.SaveUtils;
import com.selrelix.fastlane.bowser.utils.ServiceHandler;
import com.selrelix.fastlane.bowser.utils.SessionManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick switch handles Google sign-in, help, forgot password, both register buttons and
 * submit. setUpViews registers this fragment as the listener on each of those views.
 */
public class FragmentLoginScreen extends Fragment implements View.OnClickListener {
    public TextView tvHelp, btnRegister, btnLogin, txtForgotPassword, lableText, btnRegister1;
    public String jsonStr;
    public ConnectionDetector cd;
    /**
     * Set in setUpViews and checked again on submit with a fresh ConnectionDetector, so the submit
     * path always uses the connectivity state at click time.
     */
    public Boolean isInternetPresent = false;
    public String strEmail, strFirstName, strLastName, strProfilePic, strLocation, strGender, strUserID, strBirthday;
    /**
     * These are public static, so they outlive this fragment and are shared with every instance.
     * role starts as "d" until a successful login overwrites it with the server's user_role.
     * onPostExecute then only lets "C" or "A" continue.
     */
    public static String session_key, role = "d", strNearMe, strMerchentStockCount, profilepic = "", mb_no;
    public ScrollView scrollView;
    public EditText etdMobileNumber, etdEnterPassword;
    public CheckedTextView checkTextView;
    /**
     * UserLogin.doInBackground writes these on the worker thread, and onPostExecute reads them
     * once the task finishes. A field the reply never mentions keeps whatever value an earlier
     * attempt left in it.
     */
    public String errormsg, MESSAGE, strIsMpinSet, self_referral_code, MyCash, RewardAmount, NextStageID, LastStageID;
    public String status, firstName, lastName, userMobileNnumber, userPin, balance, cardNumber, expiryDate;
    public String dob, email, versionupdate, custmoreId, strPresetProfile, strPreset_Choice_List, IsNormalUpdate, TDTSM, SupportConatctNO, SupportEmailID, BowserOrder_Attempt, BowserOrder_Interval_sec, WebsiteUrl, AppAccountUrl;
    public String message, originalMessage;
    public SessionManager session;
    public View rootView;
    public static final int REQUEST_CODE = 102;
    /**
     * Written twice: first in onCreateView from the ConstantDeclaration helpers, then again in
     * setUpViews from WifiManager. Because setUpViews runs later, and again in every onResume, the
     * WifiManager value is the one sent as MACHINEIP.
     */
    public String ip;
    /**
     * Latitude and longitude stay 0.0 unless the GPS provider is enabled and gps.canGetLocation()
     * is true when the view is created. Either way they are sent as LATITUDE and LONGITUDE.
     */
    public double latitude;
    public double longitude;
    public GPSTracker gps;
    public Geocoder geocoder;
    /**
     * regId comes from displayFirebaseRegId and can be null. String concatenation then sends the
     * literal text "null" as REGIDGCM.
     */
    public String displaymsg = null, popupmsg = null, regId;
    /**
     * Filled from PackageInfo.versionCode in onCreateView and sent as VERSIONCODE. It stays 0 if
     * the package lookup fails.
     */
    public int verCode;
    /**
     * On the "registrationComplete" action it subscribes to the "global" topic and reloads regId
     * from preferences.
     */
    public BroadcastReceiver mRegistrationBroadcastReceiver;


    public LoginButton loginButton;
    /**
     * Rebuilt on every setUpViews call. onActivityResult forwards to whichever instance is
     * current, and that is the same one registered on loginButton.
     */
    public CallbackManager callbackManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent and not attached, so the fragment framework attaches the
        // returned view. The layout's root layout params from XML are not applied against a parent
        // here.
        rootView = inflater.inflate(R.layout.activity_login_screen, null, false);
        try {
            // Hashes each signing certificate with MessageDigest "SHA", which is SHA-1, and logs
            // it as Base64. A 20-byte digest becomes 28 Base64 characters, and Base64.DEFAULT adds
            // a trailing line break.
            PackageInfo info = getActivity().getPackageManager().getPackageInfo("com.selrelix.fastlane.bowser", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.e("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        try {
            // Analytics only runs when the fragment is attached. Any exception it throws is
            // caught, so screen tracking can never stop the login screen from loading.
            FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity != null)
                FirebaseAnalytics.getInstance(fragmentActivity).setCurrentScreen(fragmentActivity, "Login Screen", null);
        } catch (Exception ie) {
            ie.printStackTrace();
        }
        // Clears the pesoLocal flag each time this view is created.
        SaveUtils.saveBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.pesoLocal, false);
        // Uses the application context, so the session helper does not hold a reference to the
        // activity.
        session = new SessionManager(getActivity().getApplicationContext());
        LoginActivity.bolISLogin = false;

        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The action is compared by string. The "pushNotification" branch only reads the
                // message extra.
                if (intent.getAction().equals("registrationComplete")) {
                    FirebaseMessaging.getInstance().subscribeToTopic("global");
                    displayFirebaseRegId();
                } else if (intent.getAction().equals("pushNotification")) {
                    // new push notification is received
                    String message = intent.getStringExtra("message");
                }
            }
        };

        // Reads regId now, so it is already set before any login request can be built.
        displayFirebaseRegId();

        gps = new GPSTracker(getActivity());
        geocoder = new Geocoder(getActivity(), Locale.getDefault());
        // getting GPS status
        GPSTracker.isGPSEnabled = GPSTracker.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        // getting network status
        GPSTracker.isNetworkEnabled = GPSTracker.locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // canGetLocation is forced to true before the check. Only GPS_PROVIDER being enabled
        // decides whether coordinates are read; the network provider status is recorded but not
        // used here.
        GPSTracker.canGetLocation = true;
        if (GPSTracker.isGPSEnabled) {

            // if GPS Enabled get lat/long using GPS Services
            if (gps.canGetLocation()) {
                longitude = gps.getLongitude();
                latitude = gps.getLatitude();
            }
        }

        ConnectivityManager connManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mMobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mMobile != null) {
            mMobile.isConnectedOrConnecting();
        }
        NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // If Wi-Fi is connected or connecting, the Wi-Fi helper supplies the address; otherwise
        // the mobile-data helper does. setUpViews overwrites this value shortly afterwards.
        if (mWifi.isConnectedOrConnecting()) {
            ip = ConstantDeclaration.GetDeviceipWiFiData(getActivity());

        } else {
            ip = ConstantDeclaration.GetDeviceipMobileData();


        }
        if (Log.debugMode.equals("true"))
            Log.e("IP", "" + ip);
        // Must follow the inflate above, because setUpViews looks up every view through rootView.
        setUpViews();
        try {
            // The version code read here becomes VERSIONCODE in the login message. The server can
            // answer status "05" or IsNormalUpdate "True" in reply, which leads to the update
            // dialogs.
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            String version = pInfo.versionName;
            verCode = pInfo.versionCode;
            if (Log.debugMode.equals("true"))
                Log.e("VERSION", "" + verCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return rootView;
    }

    public String GetDeviceipMobileData() {
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface intf = en.nextElement();
                Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (Exception ex) {
            if (Log.debugMode.equals("true"))
                Log.e("Current IP", ex.toString());
        }
        return null;
    }

    public String GetDeviceipWiFiData() {
        WifiManager wm = (WifiManager) getActivity().getSystemService(Context.WIFI_SERVICE);
        return Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
    }

    /**
     * onResume follows onCreateView, so on first display setUpViews runs twice. Each run rebuilds
     * the Google client, the Facebook CallbackManager and all listeners. The app disconnect timer
     * is stopped and saved user data is cleared whenever the login screen comes to the front.
     */
    @Override
    public void onResume() {
        super.onResume();
        ClsAppTimer.stopDisconnectTimer();
        setUpViews();
        ConstantDeclaration.ClearUserSavedData(getActivity());

    }


    /**
     * Swaps the content of R.id.frameLayout for the given fragment and adds the change to the back
     * stack, so pressing Back returns to this login screen.
     */
    public void replaceScreen(Fragment fragmentName) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.frameLayout, fragmentName, "forgot");
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.addToBackStack("forgot");
        transaction.commit();
    }

    /**
     * Same as replaceScreen(Fragment, Bundle) except that the fragment tag is "Login". The back
     * stack entry is still named "forgot".
     */
    public void validatePinScreen(Fragment fragmentName, Bundle bundle) {
        fragmentName.setArguments(bundle);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.frameLayout, fragmentName, "Login");
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.addToBackStack("forgot");
        transaction.commit();
    }

    /**
     * The arguments must be set before commit so the new fragment can read them when it is
     * created. onPostExecute uses this to pass WHICH_SCREEN and MOBILE_NUMBER to the mPIN screen.
     */
    public void replaceScreen(Fragment fragmentName, Bundle bundle) {
        fragmentName.setArguments(bundle);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.frameLayout, fragmentName, "forgot");
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.addToBackStack("forgot");
        transaction.commit();
    }



    public final void setUpViews() {
        // Requests the email and an ID token for the client id in the google_clent_id string
        // resource. signIn depends on the resulting client.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(getActivity().getResources().getString(R.string.google_clent_id))
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(getActivity(), gso);
        // Activates Facebook app event logging for the application.
        AppEventsLogger.activateApp(getActivity().getApplication());
        loginButton = rootView.findViewById(R.id.login_button);
        loginButton.setReadPermissions(
                "email", "public_profile", "user_friends");
        // Binds the button to this fragment, so the Facebook login result comes back through this
        // fragment's onActivityResult and reaches callbackManager.
        loginButton.setFragment(FragmentLoginScreen.this);
        // Callback registration
        callbackManager = CallbackManager.Factory.create();
        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Logs true when the SDK holds no current access token at this point.
                android.util.Log.e("ISLOGGEDIN", "" + (AccessToken.getCurrentAccessToken() == null));
                // Asks the Graph API for the signed-in user. When the response arrives, the JSON
                // object is handed to getFacebookData.
                GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(JSONObject object, GraphResponse response) {
                                android.util.Log.e("LoginActivity", response.toString());
                                getFacebookData(object);
                            }
                        });
                Bundle parameters = new Bundle();
                // picture.type(large) returns a nested picture.data.url value, which is the path
                // getFacebookData reads.
                parameters.putString("fields", "id, first_name, last_name, email," +
                        "gender, birthday, location, picture.type(large)");
                request.setParameters(parameters);
                request.executeAsync();
            }

            // A cancelled Facebook login does nothing, and an error is only logged, so the user
            // stays on this screen in both cases.
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException exception) {
                android.util.Log.e("Exceptiom", "" + exception.toString());

            }
        });


        // Tapping it reaches onClick, then signIn, which starts the Google flow with request code
        // 0.
        rootView.findViewById(R.id.sign_in_button).setOnClickListener(this);
        WifiManager wm = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        ip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        cd = new ConnectionDetector(getActivity());
        isInternetPresent = cd.isConnectingToInternet();
        scrollView = rootView.findViewById(R.id.scrollView);
        tvHelp = rootView.findViewById(R.id.tvHelp);
        tvHelp.setOnClickListener(this);
        btnRegister = rootView.findViewById(R.id.btnRegister);
        btnRegister.setOnClickListener(this);
        btnRegister1 = rootView.findViewById(R.id.btnRegister1);
        btnRegister1.setOnClickListener(this);
        etdMobileNumber = rootView.findViewById(R.id.etdEnterMobileNumber);
        // On any focus change, gained or lost, the ScrollView is asked to scroll to y=2000.
        // ScrollView clamps this to its maximum offset, so it ends up at the bottom.
        etdMobileNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean arg1) {
                scrollView.scrollTo(0, 2000);
            }
        });
        etdEnterPassword = rootView.findViewById(R.id.etdEnterPassword);
        checkTextView = rootView.findViewById(R.id.checkTextView);
        // The checked state means the password is visible. Each tap flips the state and swaps the
        // transformation between hidden and plain text. setSelection puts the cursor back at the
        // end after the swap.
        checkTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (checkTextView.isChecked()) {
                    checkTextView.setChecked(false);
                    etdEnterPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etdEnterPassword.setSelection(etdEnterPassword.length());

                } else {
                    checkTextView.setChecked(true);
                    etdEnterPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etdEnterPassword.setSelection(etdEnterPassword.length());
                }
            }
        });


        // The submit button is a TextView with id btnSubmit. It runs the validation and the
        // UserLogin request in onClick.
        btnLogin = rootView.findViewById(R.id.btnSubmit);
        txtForgotPassword = rootView.findViewById(R.id.txtForgotPassword);
        btnLogin.setOnClickListener(this);
        txtForgotPassword.setOnClickListener(this);


        //Check if some message want to show on screen
        try {
            if (displaymsg != null) {
                if (displaymsg.equalsIgnoreCase("No Response From Server")) {
                } else if (displaymsg.contains("network")) {
                } else if (displaymsg.contains("instance")) {
                }
            } else {
                lableText.setText("");
            }
        } catch (Exception e) {
        }


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sign_in_button:
                signIn();
                break;
            case R.id.tvHelp:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Opens the help page, passed through ConstantDeclaration.onServer, in whatever
                // app handles ACTION_VIEW for that URI.
                intent.setData(Uri.parse(ConstantDeclaration.onServer("https://app.fuel-help.example/link/Faq.html")));
                startActivity(intent);

                break;
            case R.id.txtForgotPassword:
                replaceScreen(new FragmentForgotPinScreen());
                break;
            case R.id.btnRegister:
                // Stage is saved as "2601" before the question is even shown, whichever answer is
                // chosen.
                SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.Stage, "2601");
                ConstantDeclaration.hideKeyboard(getActivity(), getActivity(), rootView);
                // The cancel button is labelled "YES" and the confirm button "NO". So the cancel
                // listener handles YES, opening registration and setting isFirstLogin to true. The
                // confirm listener handles NO, showing the exit dialog.
                new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("New to Fuel@Call?")
                        .setContentText(getResources().getString(R.string.new_user))
                        .setCancelText("YES")
                        .setConfirmText("NO")
                        .showCancelButton(true)
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                                replaceScreen(new FragmentRegistrationFirstScreen());
                                SaveUtils.saveBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.isFirstLogin, true);

                            }
                        }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                        showMessageDialogExit(getActivity(), getResources().getString(R.string.register_deny));

                    }
                })
                        .show();


                break;
            case R.id.btnRegister1:
                // Same flow as btnRegister: Stage "2601", keyboard hidden, and the same YES/NO
                // dialog.
                SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.Stage, "2601");
                ConstantDeclaration.hideKeyboard(getActivity(), getActivity(), rootView);
                new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("New to Fuel@Call?")
                        .setContentText(getResources().getString(R.string.new_user))
                        .setCancelText("YES")
                        .setConfirmText("NO")
                        .showCancelButton(true)
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                                replaceScreen(new FragmentRegistrationFirstScreen());
                                SaveUtils.saveBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.isFirstLogin, true);

                            }
                        }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                        showMessageDialogExit(getActivity(), getResources().getString(R.string.register_deny));

                    }
                })
                        .show();


                break;
            case R.id.btnSubmit:
                ConstantDeclaration.hideKeyboard(getActivity(), getActivity(), rootView);

                // Checks run in order: mobile empty, mobile invalid, password empty, then password
                // too short. The first failing check shows its message and stops. A mobile number
                // needs at least 10 characters after trimming and must not start with 0 through 6.
                // For example, "9876543210" passes, "6123456789" is rejected and "98765" is too
                // short.
                if (etdMobileNumber.getText().toString().trim() == null || etdMobileNumber.getText().toString().trim().length() <= 0) {
                    MESSAGE = "Enter mobile number.";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                } else if ((etdMobileNumber.getText().toString().trim().length() < 10) || (etdMobileNumber.getText().toString().trim().startsWith("0")) || (etdMobileNumber.getText().toString().trim().startsWith("1"))
                        || (etdMobileNumber.getText().toString().trim().startsWith("2")) || (etdMobileNumber.getText().toString().trim().startsWith("3"))
                        || (etdMobileNumber.getText().toString().trim().startsWith("4"))
                        || (etdMobileNumber.getText().toString().trim().startsWith("5")) || (etdMobileNumber.getText().toString().trim().startsWith("6"))) {
                    MESSAGE = "Enter valid mobile number.";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                } else if (etdMobileNumber.getText().toString().trim().length() < 10) {
                    MESSAGE = "Enter valid mobile number.";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                } else if (etdEnterPassword.getText().toString().trim() == null || etdEnterPassword.getText().toString().trim().length() <= 0) {
                    MESSAGE = "Enter password.";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                } else if (etdEnterPassword.getText().toString().trim().length() < 6) {
                    MESSAGE = "Password length should be more than 5 characters.";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                } else {
                    // Connectivity is checked again right before sending, rather than relying on
                    // the value from setUpViews.
                    isInternetPresent = (cd = new ConnectionDetector(getActivity())).isConnectingToInternet();

                    try {
                        if (isInternetPresent) {
                            // A new task is created for every submit. An AsyncTask can run only
                            // once, and UserLogin appends its query to its own URL field.
                            new UserLogin().execute();
                        } else {
                            MESSAGE = "No internet connection.";
                            ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Facebook results go to callbackManager first, which recognises its own request codes.
        // Request code 0 matches the one signIn passes to startActivityForResult, and it is then
        // turned into a Google sign-in task.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        android.util.Log.e("dass" + requestCode, "das" + resultCode);

        if (requestCode == 0) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    /**
     * onPreExecute shows a progress dialog that cannot be cancelled. doInBackground builds the
     * encrypted request, calls the server and parses the reply into the outer fields.
     * onPostExecute decides where to route the user. The outer fields are how the worker thread
     * hands results to the UI thread.
     */
    public class UserLogin extends AsyncTask<String, Void, String> {

        public ProgressDialog dialog;
        /**
         * Starts with only the TxnType query. doInBackground appends MOBILENO and Msg exactly once
         * per task instance.
         */
        public String URL = ConstantDeclaration.url + "?TxnType=Login";
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        /**
         * Captured when the task is constructed, in a fixed pattern with Locale.US digits. It is
         * sent as TDTSM, and onPostExecute requires the server to send back exactly the same text.
         */
        public String currentDateandTime = sdf.format(new Date());

        private UserLogin() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                // ProgressDialog.show already displays the dialog. setCancelable(false) stops Back
                // from dismissing it while the request runs. Failures here, such as a detached
                // activity, are ignored.
                dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);
                dialog.setCancelable(false);
                dialog.show();

            } catch (Exception e) {
            }
        }

        @Override
        public String doInBackground(String... arg0) {
            ServiceHandler serviceHandler;
            try {
                serviceHandler = new ServiceHandler();
                // Reset so that onPostExecute can tell "no status parsed" apart from a real server
                // status.
                status = null;
                userMobileNnumber = etdMobileNumber.getText().toString().trim();
                userPin = etdEnterPassword.getText().toString().trim();
                try {
                    // The debug log masks the password as ****, while the real message below
                    // carries it inside the encrypted Msg.
                    if (Log.debugMode.equals("true"))
                        Log.e("LOGIN", "" + URL +
                                "&MOBILENO=" + userMobileNnumber +
                                "&Msg=MOBILENO=" + userMobileNnumber +
                                "|PASS=****" +
                                "|ROLE=C|GUID=" + ConstantDeclaration.GUID +
                                "|VERSIONCODE=" + verCode +
                                "|REGIDGCM=" + regId +
                                "|DEVICETYPE=ANDROID" +
                                "|DEVICEMAKE=" + Build.MANUFACTURER +
                                "|DEVICEMODEL=" + Build.MODEL +
                                "|FIREBASEAPPID=2" +
                                "|OSVERSION=" + Build.VERSION.SDK_INT +
                                "|TDTSM=" + currentDateandTime +
                                "|MACHINEIP=" + ip +
                                "|LATITUDE=" + latitude +
                                "|LONGITUDE=" + longitude);

                    // The mobile number goes in clear as a query parameter. Msg is a
                    // pipe-separated list of KEY=value pairs, for example
                    // "MOBILENO=9876543210|PASS=...|ROLE=C|...", encrypted with AES. If encryption
                    // throws, the assignment never happens and URL keeps only the TxnType query.
                    URL = URL + "&MOBILENO=" + userMobileNnumber + "&Msg=" +
                            AES.encrypt("MOBILENO=" + userMobileNnumber
                                    + "|PASS=" + userPin
                                    + "|ROLE=C|GUID=" + ConstantDeclaration.GUID
                                    + "|VERSIONCODE=" + verCode
                                    + "|REGIDGCM=" + regId
                                    + "|DEVICETYPE=ANDROID" +
                                    "|DEVICEMAKE=" + Build.MANUFACTURER +
                                    "|FIREBASEAPPID=2" +
                                    "|DEVICEMODEL=" + Build.MODEL +
                                    "|OSVERSION=" + Build.VERSION.SDK_INT +
                                    "|TDTSM=" + currentDateandTime +
                                    "|MACHINEIP=" + ip +
                                    "|LATITUDE=" + latitude +
                                    "|LONGITUDE=" + longitude, "YOUR_16_BYTE_KEY");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (Log.debugMode.equals("true"))
                    Log.e("Youpay", "URL:" + URL);
                // A null reply skips all parsing, so status stays null and doInBackground returns
                // null. onPostExecute then shows the timed-out message.
                jsonStr = serviceHandler.makeServiceCall(getActivity(), URL, 1);
                if (Log.debugMode.equals("true"))
                    Log.e("Response: ", "> " + jsonStr);
                if (jsonStr != null) {
                    try {
                        JSONObject jSonObject = new JSONObject(jsonStr);
                        // "00" means success. Any other status carries an encrypted errormsg whose
                        // plaintext is JSON holding an "error" key. For example,
                        // {"status":"01","errormsg":"<cipher>"} decrypts to {"error":"..."}, and
                        // that text is what the user sees.
                        status = jSonObject.get("status").toString();
                        if (!status.equals("00")) {
                            errormsg = jSonObject.get("errormsg").toString();
                            errormsg = AES.decrypt(errormsg, "YOUR_16_BYTE_KEY");
                            JSONObject AdJsonObject = new JSONObject(errormsg);
                            errormsg = AdJsonObject.get("error").toString();
                            if (Log.debugMode.equals("true"))
                                Log.e("MSG", "" + errormsg);
                        } else {

                            // On success, Msg decrypts to a JSON array of user objects.
                            message = jSonObject.get("Msg").toString();
                            originalMessage = AES.decrypt(message, "YOUR_16_BYTE_KEY");
                            // A JSON error here stops reading the list, the user data is still saved below
                            try {
                                JSONArray jsonarray = new JSONArray(originalMessage);
                                // Each element overwrites the same fields, so with several objects
                                // the last one wins. An empty array leaves every field as it was.
                                for (int j = 0; j < jsonarray.length(); j++) {

                                    JSONObject jsonobject = jsonarray.getJSONObject(j);

                                    // getString throws JSONException when a key is missing. Any
                                    // missing key from customer_id through LastStageID skips the
                                    // rest of this object and the remaining elements.
                                    custmoreId = jsonobject.getString("customer_id");
                                    if (Log.debugMode.equals("true"))
                                        Log.e("AMOUNT`", "" + custmoreId);
                                    firstName = jsonobject.getString("first_name");
                                    if (Log.debugMode.equals("true"))
                                        Log.e("BenificiaryCust", "" + firstName);
                                    Log.e("firstname", firstName);
                                    balance = jsonobject.getString("balance");
                                    if (Log.debugMode.equals("true"))
                                        Log.e("AMOUNT`", "" + balance);
                                    cardNumber = jsonobject.getString("MasterCardNumber");
                                    if (Log.debugMode.equals("true"))
                                        Log.e("BenificiaryCust", "" + cardNumber);
                                    expiryDate = jsonobject.getString("CardExpiryDate");
                                    if (Log.debugMode.equals("true"))
                                        Log.e("AMOUNT`", "" + expiryDate);
                                    lastName = jsonobject.getString("last_name");
                                    if (Log.debugMode.equals("true"))
                                        Log.e("BenificiaryCust", "" + lastName);
                                    dob = jsonobject.getString("dob");
                                    if (Log.debugMode.equals("true"))
                                        Log.e("AMOUNT`", "" + dob);
                                    email = jsonobject.getString("email");
                                    if (Log.debugMode.equals("true"))
                                        Log.e("BenificiaryCust", "" + email);
                                    session_key = jsonobject.getString("sessionkey");
                                    versionupdate = jsonobject.getString("appstatus");
                                    if (Log.debugMode.equals("true"))
                                        Log.e("BenificiaryCust", "" + versionupdate);
                                    role = jsonobject.getString("user_role");
                                    if (Log.debugMode.equals("true"))
                                        Log.e("BenificiaryCust", "" + role);
                                    strNearMe = jsonobject.getString("NearMeCount");
                                    strIsMpinSet = jsonobject.getString("MPINSET");
                                    if (Log.debugMode.equals("true"))
                                        Log.e("AMOUNT`", "" + strIsMpinSet);
                                    strMerchentStockCount = jsonobject.getString("MerchentStockCount");
                                    if (Log.debugMode.equals("true"))
                                        Log.e("MERCHANT", "" + strMerchentStockCount);
                                    IsNormalUpdate = jsonobject.getString("IsNormalUpdate");
                                    TDTSM = jsonobject.getString("TDTSM");
                                    self_referral_code = jsonobject.getString("self_referral_code");
                                    MyCash = jsonobject.getString("MyCash");
                                    RewardAmount = jsonobject.getString("RewardAmount");

                                    NextStageID = jsonobject.getString("NextStageID");
                                    LastStageID = jsonobject.getString("LastStageID");

                                    // Stage and lastStage are stored as soon as both IDs are read,
                                    // before the optional keys below.
                                    SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.Stage, NextStageID);
                                    SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.lastStage, LastStageID);

                                    // All six support values are read before any is saved. If even
                                    // one key is missing, none of the six is saved and the stored
                                    // values stay as they were.
                                    try {
                                        SupportConatctNO = jsonobject.getString("SupportConatctNO");
                                        SupportEmailID = jsonobject.getString("SupportEmailID");
                                        WebsiteUrl = jsonobject.getString("WebsiteUrl");
                                        AppAccountUrl = jsonobject.getString("AppAccountUrl");
                                        BowserOrder_Attempt = jsonobject.getString("BowserOrder_Attempt");
                                        BowserOrder_Interval_sec = jsonobject.getString("BowserOrder_Interval_sec");

                                        SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.SupportConatctNO, SupportConatctNO);
                                        SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.SupportEmailID, SupportEmailID);
                                        SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.WebsiteUrl, WebsiteUrl);
                                        SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.AppAccountUrl, AppAccountUrl);
                                        SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.BowserOrder_Attempt, BowserOrder_Attempt);
                                        SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.BowserOrder_Interval_sec, BowserOrder_Interval_sec);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // PresetProfile, Preset_Choice_List and IsPESODocUploaded each
                                    // have their own try, so a missing one affects only itself.
                                    try {
                                        strPresetProfile = jsonobject.getString("PresetProfile");
                                        SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.PresetProfile, strPresetProfile);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        strPreset_Choice_List = jsonobject.getString("Preset_Choice_List");
                                        SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.Preset_Choice_List, strPreset_Choice_List);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        String isPesoDocUploaded = jsonobject.getString("IsPESODocUploaded");
                                        // Boolean.parseBoolean accepts "true" in any letter case
                                        // and turns anything else into false. For example, "True"
                                        // gives true, while "1" or a missing value gives false.
                                        SaveUtils.saveBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.showPeso, Boolean.parseBoolean(isPesoDocUploaded));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.MyCash, MyCash);
                                    SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.RewardPoint, RewardAmount);
                                    try {
                                        // The limits are stored as text converted from typed JSON
                                        // reads. A double 100 is stored as "100.0", and getInt on
                                        // 5000 is stored as "5000". One missing or non-numeric key
                                        // skips the rest of this block, including the static
                                        // ConstantDeclaration assignments.
                                        SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.MinPresestAmount, String.valueOf(jsonobject.getDouble("MinPresestAmount")));

                                        SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.MaxPresetAmount, String.valueOf(jsonobject.getDouble("MaxPresetAmount")));
                                        SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.preset_zero_allow, jsonobject.getString("preset_zero_allow"));
                                        SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.MinAmountLimit, String.valueOf(jsonobject.getInt("MinAmountLimit")));
                                        SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.MonthlyAmountLimit, String.valueOf(jsonobject.getInt("MonthlyAmountLimit")));

                                        SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.Self_referral_code, self_referral_code);
                                        // These static fields are shared with the rest of the app
                                        // for the current login.
                                        ConstantDeclaration.CUSTOMER_ID = jsonobject.getString("customer_id");
                                        ConstantDeclaration.Balance =jsonobject.getDouble("balance");
                                        ConstantDeclaration.preset_zero_allow =  jsonobject.getBoolean("preset_zero_allow");




                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                // Runs even if the array loop failed partway, using whatever
                                // fields were set by then. The registration status passed in is
                                // always "complete".
                                SaveUserData(firstName, lastName, dob, email, custmoreId,
                                        balance, cardNumber, expiryDate, userMobileNnumber,
                                        userPin, session_key, profilepic, "complete", versionupdate);
                                // Saves the role from this reply, or the previous static value if
                                // user_role was never read.
                                SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.user_role, role);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } catch (Exception e) {
                // Any unexpected failure returns null, which onPostExecute reports as a timeout.
                return null;
            }
            // Returns the raw reply text. onPostExecute decides success or failure from the status
            // field, not from this string.
            return jsonStr;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                if (result != null) {
                    // A reply came back but could not be parsed into a status, for example because
                    // it was not valid JSON.
                    if (status == null) {
                        dialog.dismiss();
                        ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong.");
                    } else if (status.equals("00")) {
                        // Stores the mobile number in static mb_no and opens a session for it
                        // before any routing choice.
                        mb_no = etdMobileNumber.getText().toString().trim();
                        session.createLoginSession(etdMobileNumber.getText().toString());
                        // IsNormalUpdate "True" offers an optional update. Choosing Cancel in that
                        // dialog goes straight to the home screen, skipping the TDTSM and mPIN
                        // checks below.
                        if (IsNormalUpdate.equalsIgnoreCase("True")) {
                            dialog.dismiss();
                            showMessageDialog(getActivity(), "An Update is available, do you wish to update.");
                        } else {
                            // isFirstLogin is false only when NextStageID is "2606" and true for
                            // every other stage.
                            if (NextStageID.equalsIgnoreCase("2606")) {
                                SaveUtils.saveBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.isFirstLogin, false);
                            } else {
                                SaveUtils.saveBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.isFirstLogin, true);
                            }
                            // The server must echo the exact timestamp this task sent. Any
                            // difference shows the tdsm message and stops the login.
                            if (!currentDateandTime.equalsIgnoreCase(TDTSM)) {
                                dialog.dismiss();
                                ConstantDeclaration.showMessageDialog(getActivity(), getResources().getString(R.string.tdsm));
                            } else {
                                // Only roles "C" and "A" continue. For these, MPINSET "FALSE" in
                                // any letter case opens mPIN creation with WHICH_SCREEN
                                // "LoginCreatMpin" and the mobile number; any other value marks
                                // the mPIN as set and opens the home screen.
                                if (role.equalsIgnoreCase("C") || role.equalsIgnoreCase("A")) {
                                    if (strIsMpinSet.equalsIgnoreCase("FALSE")) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("WHICH_SCREEN", "LoginCreatMpin");
                                        bundle.putString("MOBILE_NUMBER", userMobileNnumber);
                                        Fragment_CreatemPinScreen createMpinScreen = new Fragment_CreatemPinScreen();
                                        replaceScreen(createMpinScreen, bundle);
                                        dialog.dismiss();
                                    } else {
                                        SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.isMpinSet, "set");
                                        Log.e("MPIN", "" + SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.isMpinSet, "null"));
                                        dialog.dismiss();
                                        migrate();
                                    }
                                } else {
                                    dialog.dismiss();
                                    ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong.");
                                }
                            }
                        }
                    } else if (status.equalsIgnoreCase("05")) {
                        dialog.dismiss();
                        showMessageForceUpdate(getActivity(), "Please Update App to proceed");
                    } else {
                        dialog.dismiss();
                        // Any other status shows the server's decrypted error text.
                        ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                    }
                } else {
                    dialog.dismiss();
                    MESSAGE = "Request timed out \n please try again.";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);


                }
            } catch (Exception e) {
                dialog.dismiss();
            }


        }
    }

    public void showMessageDialog(Context ctx, String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(ctx, R.style.MyDialogTheme);

        LinearLayout ll = new LinearLayout(ctx);
        ll.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams param;

        TextView tvLabel = new TextView(ctx);
        tvLabel.setTextSize(15);

        tvLabel.setText(message);
        tvLabel.setGravity(Gravity.CENTER);
        param = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        param.setMargins(0, 20, 0, 0);
        tvLabel.setPadding(0, 55, 0, 35);
        tvLabel.setLayoutParams(param);
        // The later builder.setView(ll) replaces this one, so the dialog shows the layout that
        // holds both the label and the divider.
        builder.setView(tvLabel);
        ll.addView(tvLabel);

        View v = new View(ctx);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1);
        v.setBackgroundColor(ctx.getResources().getColor(R.color.grey_bg1));
        v.setLayoutParams(params);
        v.setPadding(0, 0, 0, 0);
        ll.addView(v);

        // set the custom layout
        builder.setView(ll);

        // add a button
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
                final String appPackageName = getActivity().getPackageName(); // getPackageName() from Context or Activity object
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.isMpinSet, "set");
                migrate();
            }
        });
        // create and show the alert dialog
        AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * Builds the same centred layout with a single "ok" button. It sends the user to the
     * launcher's home screen and finishes the hosting activity, so the app closes when the user
     * declines to register.
     */
    public void showMessageDialogExit(Context ctx, String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(ctx, R.style.MyDialogTheme);

        LinearLayout ll = new LinearLayout(ctx);
        ll.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams param;

        TextView tvLabel = new TextView(ctx);
        tvLabel.setTextSize(15);

        tvLabel.setText(message);
        tvLabel.setGravity(Gravity.CENTER);
        param = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        param.setMargins(0, 20, 0, 0);
        tvLabel.setPadding(0, 55, 0, 35);
        tvLabel.setLayoutParams(param);
        builder.setView(tvLabel);
        ll.addView(tvLabel);
        View v = new View(ctx);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1);
        v.setBackgroundColor(ctx.getResources().getColor(R.color.grey_bg1));
        v.setLayoutParams(params);
        v.setPadding(0, 0, 0, 0);
        ll.addView(v);


        // set the custom layout
        builder.setView(ll);

        // add a button
        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                getActivity().finish();

            }
        });
        // create and show the alert dialog
        AlertDialog dialog = builder.create();
        dialog.show();
        // getButton returns a button only after show(), which is why the width change comes after
        // it. The cast relies on the button sitting in a LinearLayout-based button bar.
        final Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        LinearLayout.LayoutParams positiveButtonLL = (LinearLayout.LayoutParams) positiveButton.getLayoutParams();
        positiveButtonLL.width = LinearLayout.LayoutParams.MATCH_PARENT;
        positiveButton.setLayoutParams(positiveButtonLL);
    }

    /**
     * Offers only an "ok" button, which opens the store page like the optional update dialog.
     * Unlike that dialog, there is no path into the home screen. The button's background is
     * removed and it is stretched to full width after show().
     */
    public void showMessageForceUpdate(Context ctx, String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(ctx, R.style.MyDialogTheme);

        LinearLayout ll = new LinearLayout(ctx);
        ll.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams param;

        TextView tvLabel = new TextView(ctx);
        tvLabel.setTextSize(15);

        tvLabel.setText(message);
        tvLabel.setGravity(Gravity.CENTER);
        param = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        param.setMargins(0, 20, 0, 0);
        tvLabel.setPadding(0, 55, 0, 35);
        tvLabel.setLayoutParams(param);
        builder.setView(tvLabel);
        ll.addView(tvLabel);

        View v = new View(ctx);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1);
        v.setBackgroundColor(ctx.getResources().getColor(R.color.grey_bg1));
        v.setLayoutParams(params);
        v.setPadding(0, 0, 0, 0);
        ll.addView(v);

        // set the custom layout
        builder.setView(ll);

        // add a button
        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
                final String appPackageName = getActivity().getPackageName(); // getPackageName() from Context or Activity object
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }

            }
        });
        // create and show the alert dialog
        AlertDialog dialog = builder.create();
        dialog.show();
        final Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        LinearLayout.LayoutParams positiveButtonLL = (LinearLayout.LayoutParams) positiveButton.getLayoutParams();
        positiveButton.setBackground(null);
        positiveButtonLL.width = LinearLayout.LayoutParams.MATCH_PARENT;
        positiveButton.setLayoutParams(positiveButtonLL);
    }

    /**
     * Finishing the hosting activity means pressing Back from the home screen does not return to
     * login.
     */
    public final void migrate() {
        startActivity(new Intent(getActivity(), ActivityHomeScreen.class));
        getActivity().finish();
    }

    /**
     * Saves ten profile values under their SaveUtils keys. An empty versionMsg is stored as null.
     * A null versionMsg throws at equals, and the catch swallows it, leaving the earlier saves in
     * place.
     */
    public final void SaveUserData(String firstname, String
            lastname, String dob, String email, String customerid,
                             String balance, String cardnumber,
                             String expirydate, String mobileno, String pin, String transactionKey,
                             String image, String registrationStatus, String versionMsg) {
        try {
            SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.first_name, firstname);
            SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.last_name, lastname);
            SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.dob, dob);
            SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.email_id, email);
            SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.customer_id, customerid);
            SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.balance, balance);
            SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.card_no, cardnumber);
            SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.expiry_date, expirydate);
            SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, mobileno);
            SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, transactionKey);

            if (versionMsg.equals(""))
                SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.version_msg, null);
            else
                SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.version_msg, versionMsg);
        } catch (Exception e) {

        }
    }

    /**
     * Reads key "regId" from the private "ah_firebase" preferences, and gets null when the key is
     * absent.
     */
    public final void displayFirebaseRegId() {
        SharedPreferences pref = getActivity().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
        regId = pref.getString("regId", null);

        Log.e("REGID", "" + regId);
    }

    /**
     * Built in setUpViews, so signIn must not run before setUpViews has run at least once.
     */
    public GoogleSignInClient mGoogleSignInClient;

    /**
     * Request code 0 is what onActivityResult checks to recognise a Google sign-in result.
     */
    public final void signIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, 0);

    }

    /**
     * getResult(ApiException.class) throws ApiException when sign-in failed, and only its status
     * code is logged. On success the account goes to getGSignDetails.
     */
    public final void handleSignInResult(Task<GoogleSignInAccount> completedTask) {


        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            getGSignDetails(account);

        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            android.util.Log.e("FAIL", "" + e.getStatusCode());
        }
    }


    /**
     * Each field is read in its own try, so a missing key, such as email when that permission was
     * refused, leaves only that field unchanged. Nested values come from picture.data.url and
     * location.name.
     */
    public final void getFacebookData(JSONObject object) {

        try {
            strEmail = object.getString("email");
            android.util.Log.e("strEmail", "" + strEmail);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            strFirstName = object.getString("first_name");
            android.util.Log.e("strFirstName", "" + strFirstName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            strLastName = object.getString("last_name");
            android.util.Log.e("strLastName", "" + strLastName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            strProfilePic = object.getJSONObject("picture").getJSONObject("data").getString("url");
            android.util.Log.e("strProfilePic", "" + strProfilePic);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            strUserID = object.getString("id");
            android.util.Log.e("strUserID", "" + strUserID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            strLocation = object.getJSONObject("location").getString("name");
            android.util.Log.e("strLocation", "" + strLocation);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            strGender = object.getString("gender");
            android.util.Log.e("strGender", "" + strGender);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            strBirthday = object.getString("birthday");
            android.util.Log.e("strBirthday", "" + strBirthday);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Everything runs in a single try. An account without a profile photo makes getPhotoUrl()
     * null, so toString throws, and strUserID is not set while the earlier fields are.
     */
    public final void getGSignDetails(GoogleSignInAccount account) {
        try {
            android.util.Log.e("Success", "Success");
            strEmail = account.getEmail();
            android.util.Log.e("getEmail", "" + strEmail);
            strFirstName = account.getGivenName();
            android.util.Log.e("strFirstName", "" + strFirstName);
            strLastName = account.getFamilyName();
            android.util.Log.e("strLastName", "" + strLastName);
            strProfilePic = account.getPhotoUrl().toString();
            android.util.Log.e("strProfilePic", "" + strProfilePic);
            strUserID = account.getId();
            android.util.Log.e("strUserID", "" + strUserID);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
