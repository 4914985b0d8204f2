/*
 * Unlocks the app for a returning user with a four-digit M-PIN and routes them on from the
 * server's answer. Digits go into a hidden EditText, and its TextWatcher copies each character
 * into four masked boxes. When four characters are present, the watcher starts
 * ValidateMPINService. The task encrypts the mobile number, PIN, push token, app version, device
 * details, a timestamp, the Wi-Fi IP and the coordinates, and sends them through ServiceHandler.
 * On success it parses the decrypted profile into fields, SaveUtils preferences and static fields
 * on ConstantDeclaration and FragmentLoginScreen, then opens the home screen, a
 * registration-success screen or an update dialog. The progress dialog in the shared `dialog`
 * field is created in onPreExecute and must be dismissed by whichever result branch runs.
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
import android.graphics.Typeface;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.Formatter;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.messaging.FirebaseMessaging;
import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.main.ActivityHomeScreen;
import com.selrelix.fastlane.bowser.main.LoginActivity;
import com.selrelix.fastlane.bowser.map.GPSTracker;
import com.selrelix.fastlane.bowser.utils.AES;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.Log;
import com.selrelix.fastlane.bowser.utils.SaveUtils;
import com.selrelix.fastlane.bowser.utils.ServiceHandler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("ALL")
public class FragmentValidateMPIN extends Fragment implements View.OnClickListener, View.OnFocusChangeListener, View.OnKeyListener, TextWatcher {

    /**
     * Filled from the response's "sessionkey" value and then saved as the transactionKey
     * preference through SaveUserData; being static, it stays readable after this fragment is
     * gone.
     */
    public static String session_key;
    public TextView tvHelp;
    /**
     * The four numbered boxes only display characters; mPinHiddenEditText holds the real input,
     * and the other four are kept in step with it by onTextChanged and onKey.
     */
    public EditText edtPinForTxn1, edtPinForTxn2, edtPinForTxn3, edtPinForTxn4, mPinHiddenEditText;
    public TextView btnSubmit, btnForgotMpin, btnLogout, btnRegister;
    /**
     * mobileNo is read from preferences in setUpWidgets and regId from the "ah_firebase"
     * preferences; both go into the request, and either can be null.
     */
    public String mobileNo, versionupdate, BowserOrder_Attempt, BowserOrder_Interval_sec, regId;
    public String firstName, strPresetProfile, strPreset_Choice_List;
    /**
     * strMPIN holds the whole current text of the hidden field, copied in afterTextChanged; the
     * remaining fields are overwritten by each successful response.
     */
    public String lastName, dob, email, custmoreId, balance, expiryDate, IsNormalUpdate, self_referral_code, strMPIN, NextStageID, LastStageID, strIsMpinSet, cardNumber;
    public View rootView;
    public Bundle b;
    /**
     * Shared progress dialog: onPreExecute assigns it, and migrate and the onPostExecute branches
     * dismiss it, so those must not run before a task has started.
     */
    public ProgressDialog dialog;
    /**
     * Left at 0 when the package lookup in setUpWidgets fails, and then sent as VERSIONCODE=0.
     */
    public int verCode;
    public Typeface face;
    /**
     * TDTSM is the server's timestamp string; onPostExecute compares it with the timestamp the
     * task took when it was built.
     */
    public String TDTSM, MyCash, RewardAmount, SupportConatctNO, SupportEmailID, WebsiteUrl, AppAccountUrl;
    public GPSTracker gps;
    /**
     * Both stay 0.0 unless the GPS provider is enabled and the tracker reports a location, and
     * they are sent in the request either way.
     */
    public double latitude, longitude;
    public Geocoder geocoder;
    public Boolean isInternetPresent = false;
    public LinearLayout llLogout;
    public ImageView ivLogout;
    public FragmentLoginScreen role;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The view must be inflated and stored first, because setUpWidgets looks up every widget
        // through rootView.
        rootView = inflater.inflate(R.layout.fragment_fragment_validate_mpin, container, false);
        // Resets the pesoLocal flag to false each time this screen builds its view.
        SaveUtils.saveBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.pesoLocal, false);
        face = Typeface.createFromAsset(getActivity().getAssets(), "opensans_regular.ttf");
        // Clears the static login flag on LoginActivity while the PIN screen is showing.
        LoginActivity.bolISLogin = false;
        // Handles two actions: "registrationComplete" subscribes to the "global" topic and
        // re-reads the stored token into regId, and "pushNotification" reads the message extra
        // without using it.
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("registrationComplete")) {
                    FirebaseMessaging.getInstance().subscribeToTopic("global");
                    displayFirebaseRegId();
                } else if (intent.getAction().equals("pushNotification")) {
                    intent.getStringExtra("message");
                }
            }
        };
        // Loads regId before any request can be built, so a token saved earlier reaches the
        // REGIDGCM field.
        displayFirebaseRegId();
        // setUpWidgets binds the views that setPINListeners later attaches listeners to, so this
        // call has to come before setPINListeners.
        setUpWidgets();
        gps = new GPSTracker(getActivity());
        geocoder = new Geocoder(getActivity(),
                Locale.getDefault());
        // Records on GPSTracker's static flags whether the GPS and network providers are on,
        // querying them after the tracker has been constructed.
        GPSTracker.isGPSEnabled = GPSTracker.locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        GPSTracker.isNetworkEnabled = GPSTracker.locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // Forces the static flag to true before gps.canGetLocation() is asked below.
        GPSTracker.canGetLocation = true;
        // Only an enabled GPS provider leads to reading coordinates; with GPS off, the request
        // carries 0.0 for both values.
        if (GPSTracker.isGPSEnabled) {
            if (gps.canGetLocation()) {

                longitude = gps.getLongitude();
                latitude = gps.getLatitude();
            }
        }
        // Runs last, after every widget reference has been assigned.
        setPINListeners();
        return rootView;
    }

    public BroadcastReceiver mRegistrationBroadcastReceiver;

    /**
     * Does nothing for null. Otherwise it makes the field focusable, also in touch mode, before
     * requesting focus, because requestFocus alone fails on a view that is not focusable.
     */
    public static void setFocus(EditText editText) {
        if (editText == null)
            return;
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    /**
     * Writes null over each listed profile key and then sets isMpinSet to "NotSet", so the earlier
     * null write for that key is replaced. Keys such as Stage, the support contacts and the
     * referral code are not touched here.
     */
    public void ClearUserSavedData(Context context) {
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
        SaveUtils.saveStringValue(SaveUtils.preferenceName, context, SaveUtils.isMpinSet, "NotSet");
    }

    /**
     * Writes the profile values into the shared preferences, storing transactionKey under its own
     * key; an empty version_msg is saved as null. A null version_msg throws inside the try, and
     * the catch swallows it, so the keys written before that point remain saved.
     */
    public final void SaveUserData(String firstName, String lastName, String dob, String email,
                              String customer_id, String balance, String card_no, String expiry_date, String mobileNo, String type, String transactionKey,
                              String calling, String status, String version_msg) {
        try {
            SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.first_name, firstName);
            SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.last_name, lastName);
            SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.dob, dob);
            SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.email_id, email);

            SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.customer_id, customer_id);
            SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.balance, balance);
            SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.card_no, card_no);
            SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.expiry_date, expiry_date);
            SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, mobileNo);
            SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, transactionKey);

            if (version_msg.equals("")) {
                SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.version_msg, null);
            } else {
                SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.version_msg, version_msg);
            }
        } catch (Exception e) {
        }
    }


    /**
     * Runs after every change to the hidden field. Reaching exactly four characters submits at
     * once, without the Submit button; lengths 0 to 3 only update strMPIN.
     */
    @Override
    public void afterTextChanged(Editable s) {
        strMPIN = s.toString();
        if (strMPIN.length() == 4) {
            new ValidateMPINService().execute();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    /**
     * regId becomes null when no token has been stored under "regId".
     */
    public final void displayFirebaseRegId() {
        SharedPreferences pref = getActivity().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
        regId = pref.getString("regId", null);
    }

    /**
     * Does nothing for null. Otherwise it hides the keyboard through the window token of the given
     * field, which works from any view in the same window.
     */
    public void hideSoftKeyboard(EditText editText) {
        if (editText == null)
            return;
        InputMethodManager imm =
                (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Starts the home screen, finishes the host activity and then dismisses the shared progress
     * dialog, so `dialog` must already be set by onPreExecute, or this throws.
     */
    public final void migrate() {
        startActivity(new Intent(getActivity(), ActivityHomeScreen.class));
        getActivity().finish();
        dialog.dismiss();
    }

    /**
     * Dispatches on the clicked view's id; the three logout ids run the same clearing and restart
     * sequence.
     */
    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.tvHelp) {

            // The help page address is passed through ConstantDeclaration.onServer before it is
            // opened in a viewer activity.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ConstantDeclaration.onServer("https://help.example/link/Faq.html")));
            startActivity(browserIntent);
        } else if (id == R.id.btnSubmit) {
            // Null or empty input shows "Please enter M-PIN", and one to three characters show
            // "Please enter proper M-PIN". Exactly four characters start a request; any other
            // length does nothing.
            if (strMPIN == null || strMPIN.isEmpty() || strMPIN.equalsIgnoreCase("")) {
                ConstantDeclaration.showMessageDialog(getActivity(), "Please enter M-PIN");
            } else if (strMPIN.length() < 4) {
                ConstantDeclaration.showMessageDialog(getActivity(), "Please enter proper M-PIN");
            } else {
                if (strMPIN.length() == 4) {


                    new ValidateMPINService().execute();
                }
            }
        } else if (id == R.id.btnRegister) {
            // Goes through replaceFragment, which reuses an existing back-stack entry for the same
            // class instead of adding another.
            replaceFragment(new FragmentRegistrationFirstScreen());
        } else if (id == R.id.btnForgotMpin) {
            replaceScreen(new Fragment_ForgotmPIN());
        } else if (id == R.id.btnLogout) {
            // The progress dialog is shown and dismissed on the same thread with no work waiting
            // in between. The saved data is cleared before LoginActivity is started, and the host
            // is finished last.
            ConstantDeclaration.hideKeyboard(getActivity(), getActivity(), rootView);
            final ProgressDialog progressTandC = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);
            progressTandC.setCancelable(false);
            progressTandC.show();
            ClearUserSavedData(getActivity());
            startActivity(new Intent(getActivity(), LoginActivity.class));
            progressTandC.dismiss();
            getActivity().finish();
        } else if (id == R.id.llLogout) {
            final ProgressDialog progressTandClogout = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);
            progressTandClogout.setCancelable(false);
            progressTandClogout.show();
            ClearUserSavedData(getActivity());
            startActivity(new Intent(getActivity(), LoginActivity.class));
            progressTandClogout.dismiss();
            getActivity().finish();
        } else if (id == R.id.ivLogout) {
            final ProgressDialog progressTandCLogout = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);
            progressTandCLogout.setCancelable(false);
            progressTandCLogout.show();
            ClearUserSavedData(getActivity());
            startActivity(new Intent(getActivity(), LoginActivity.class));
            progressTandCLogout.dismiss();
            getActivity().finish();
        }

    }

    /**
     * Whenever one of the four display boxes gains focus, focus moves to the hidden field and the
     * keyboard is shown, so all typing lands in mPinHiddenEditText.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        int id = v.getId();
        if (id == R.id.et1) {
            if (hasFocus) {
                setFocus(mPinHiddenEditText);
                showSoftKeyboard(mPinHiddenEditText);
            }
        } else if (id == R.id.et2) {
            if (hasFocus) {
                setFocus(mPinHiddenEditText);
                showSoftKeyboard(mPinHiddenEditText);
            }
        } else if (id == R.id.et3) {
            if (hasFocus) {
                setFocus(mPinHiddenEditText);
                showSoftKeyboard(mPinHiddenEditText);
            }
        } else if (id == R.id.et4) {
            if (hasFocus) {
                setFocus(mPinHiddenEditText);
                showSoftKeyboard(mPinHiddenEditText);
            }
        }
    }

    /**
     * Only a DEL key-down on the hidden field is handled, although the listener is also attached
     * to the four boxes.
     */
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (view.getId() == R.id.mPinHiddenEditText) {


                // Clears the box at the current length and then trims one character. For example,
                // with "123", box 3 is emptied and the text becomes "12", which makes
                // onTextChanged show "2" in box 2. Returning true consumes the key, so the field's
                // own delete does not remove a second character.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (mPinHiddenEditText.getText().length() == 4)
                        edtPinForTxn4.setText("");
                    else if (mPinHiddenEditText.getText().length() == 3)
                        edtPinForTxn3.setText("");
                    else if (mPinHiddenEditText.getText().length() == 2)
                        edtPinForTxn2.setText("");
                    else if (mPinHiddenEditText.getText().length() == 1)
                        edtPinForTxn1.setText("");

                    // The length check keeps subSequence from being called with an end of -1 on an
                    // empty field, and the selection is moved to the end so the next digit is
                    // appended.
                    if (mPinHiddenEditText.length() > 0) {
                        mPinHiddenEditText.setText(mPinHiddenEditText.getText().
                                subSequence(0, mPinHiddenEditText.length() - 1));
                        mPinHiddenEditText.setSelection(mPinHiddenEditText.length());
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Mirrors the hidden text into the boxes by length. At length n, box n gets character n and
     * the later boxes are cleared; at length 0 only box 1 is cleared.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() == 0) {
            edtPinForTxn1.setText("");
        } else if (s.length() == 1) {
            edtPinForTxn1.setText(s.charAt(0) + "");
            edtPinForTxn2.setText("");
            edtPinForTxn3.setText("");
            edtPinForTxn4.setText("");
        } else if (s.length() == 2) {
            edtPinForTxn2.setText(s.charAt(1) + "");
            edtPinForTxn3.setText("");
            edtPinForTxn4.setText("");
        } else if (s.length() == 3) {
            edtPinForTxn3.setText(s.charAt(2) + "");
            edtPinForTxn4.setText("");
        } else if (s.length() == 4) {
            // For "1234", box 4 gets '4' and the keyboard is hidden; afterTextChanged then submits
            // the same text.
            edtPinForTxn4.setText(s.charAt(3) + "");
            hideSoftKeyboard(edtPinForTxn4);
        }
    }


    /**
     * The field initializers run when `new ValidateMPINService()` is called on the UI thread, so
     * the timestamp and IP are fixed before the request is built. The timestamp pattern gives
     * values such as "yyyy-MM-dd HH:mm:ss.SSS" filled in; the IP is formatted from the Wi-Fi
     * connection info.
     */
    public class ValidateMPINService extends AsyncTask<String, Void, String> {

        public String MESSAGE, MSG, errormsg, jsonStr;
        /**
         * Base address with the transaction type; doInBackground appends the mobile number and the
         * encrypted payload to this field.
         */
        public String URL = ConstantDeclaration.url + "?TxnType=MPINLOGIN";
        public String status;
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        public String currentDateandTime = sdf.format(new Date());
        public WifiManager wm = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        public String ip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());

        /**
         * Private, so only code inside this fragment can create the task, which always runs with
         * the outer fragment's state.
         */
        private ValidateMPINService() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {

                // The dialog is stored in the outer field so later steps can close it, and any
                // failure while showing it is ignored.
                dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception e) {
                // do nothing
            }
        }

        /**
         * Runs off the UI thread. It returns the raw response, leaving status and errormsg in
         * fields for onPostExecute to read.
         */
        @Override
        public String doInBackground(String... args) {

            try {
                ServiceHandler serviceClient = new ServiceHandler();

                try {
                    // In debug mode it logs the request with the PIN masked and the coordinates
                    // left empty.
                    if (Log.debugMode.equals("true")) {
                        Log.e("URLL", "" + URL + "&MOBILENO=" + mobileNo + "&Msg=" + "MOBILENO=" + mobileNo + "|MPIN=****|ROLE=C|REGIDGCM=" + regId + "|VERSIONCODE=" + verCode + "|GUID=" + ConstantDeclaration.GUID + "|DEVICETYPE=ANDROID|DEVICEMAKE=" + Build.MANUFACTURER + "|DEVICEMODEL=" + Build.MODEL + "|FIREBASEAPPID=2|OSVERSION=" + Build.VERSION.SDK_INT + "|TDTSM=" + currentDateandTime + "|MACHINEIP=" + ip + "|LATITUDE=|LONGITUDE=");
                    }

                    // The plaintext is key=value pairs joined by '|', encrypted with AES.encrypt
                    // and sent as Msg, while MOBILENO also goes unencrypted in the query. The same
                    // key string decrypts errormsg and Msg in the response.
                    URL = URL + "&MOBILENO=" + mobileNo + "&Msg=" + AES.encrypt("MOBILENO=" + mobileNo + "|MPIN=" + strMPIN + "|ROLE=C|REGIDGCM=" + regId + "|VERSIONCODE=" + verCode + "|GUID=" + ConstantDeclaration.GUID + "|DEVICETYPE=ANDROID|DEVICEMAKE=" + Build.MANUFACTURER + "|DEVICEMODEL=" + Build.MODEL + "|FIREBASEAPPID=2|OSVERSION=" + Build.VERSION.SDK_INT + "|TDTSM=" + currentDateandTime + "|MACHINEIP=" + ip + "|LATITUDE=" + latitude + "|LONGITUDE=" + longitude, "YOUR_AES_KEY_16B");

                    if (Log.debugMode.equals("true")) {
                        Log.e("URL", "" + URL + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The network call happens here; if it returns null, the contains check below
                // throws, the outer catch logs it and null is returned, which leads to the timeout
                // message.
                jsonStr = serviceClient.makeServiceCall(getActivity(), URL, 1);
                if (Log.debugMode.equals("true")) {
                    Log.e("Response: ", "> " + jsonStr);
                }


                // An HTML page is treated as a failure, and its message dialog is posted to the UI
                // thread because this method runs in the background. status stays null, so the
                // status check in onPostExecute throws and its catch just dismisses the progress
                // dialog.
                if (jsonStr.contains("<!DOCTYPE html>")) {
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            MESSAGE = "Something went wrong ";

                            ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);

                        }
                    });
                } else {
                    if (jsonStr != null) {
                        try {
                            JSONObject json = new JSONObject(jsonStr);
                            // A status other than "00" means the error text is in "errormsg": it
                            // is decrypted, parsed as JSON, and its "error" value is kept.
                            status = json.get("status").toString();
                            if (!status.equals("00")) {
                                errormsg = json.get("errormsg").toString();
                                errormsg = AES.decrypt(errormsg, "YOUR_AES_KEY_16B");
                                JSONObject c = new JSONObject(errormsg);
                                errormsg = c.get("error").toString();
                                if (Log.debugMode.equals("true")) {
                                    Log.e("MSG", "" + errormsg);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            if (status == null) {
                                status = "";
                            }
                            errormsg = "Something went wrong ";
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return jsonStr;
        }


        /**
         * Branches on the status set in doInBackground: "00" processes the profile, "01" and any
         * other code clear the PIN and show errormsg, "05" forces an update, and a null result
         * shows a timeout message.
         */
        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);

            try {
                if (result != null) {


                    if (status.equals("00")) {

                        // Parses the response again from the jsonStr field, which holds the same
                        // text as result.
                        JSONObject json = new JSONObject(jsonStr);

                        MSG = json.get("Msg").toString();
                        // The decrypted Msg is expected to be a JSON array of profile objects.
                        MSG = AES.decrypt(MSG, "YOUR_AES_KEY_16B");
                        if (Log.debugMode.equals("true")) {
                            Log.e("MSG", "" + MSG);
                        }
                        try {


                            JSONArray forheroes = new JSONArray(MSG);

                            // Every element is processed and writes the same fields, so with
                            // several elements the last one's values are the ones saved and routed
                            // on.
                            for (int k = 0; k < forheroes.length(); k++) {

                                JSONObject c = forheroes.getJSONObject(k);

                                // getString throws JSONException when a key is missing. For the
                                // keys outside the inner try blocks, that jumps to the outer
                                // catch, which shows a generic error and returns before
                                // SaveUserData runs.
                                custmoreId = c.getString("customer_id");

                                if (Log.debugMode.equals("true")) {
                                    Log.e("AMOUNT`", custmoreId + "");
                                }
                                firstName = c.getString("first_name");
                                if (Log.debugMode.equals("true")) {
                                    Log.e("BenificiaryCust", firstName + "");
                                }

                                balance = c.getString("balance");
                                if (Log.debugMode.equals("true")) {
                                    Log.e("AMOUNT`", balance + "");
                                }

                                cardNumber = c.getString("MasterCardNumber");
                                if (Log.debugMode.equals("true")) {
                                    Log.e("BenificiaryCust", cardNumber + "");
                                }

                                expiryDate = c.getString("CardExpiryDate");
                                if (Log.debugMode.equals("true")) {
                                    Log.e("AMOUNT`", expiryDate + "");
                                }

                                lastName = c.getString("last_name");
                                if (Log.debugMode.equals("true")) {
                                    Log.e("BenificiaryCust", lastName + "");
                                }

                                dob = c.getString("dob");
                                if (Log.debugMode.equals("true")) {
                                    Log.e("AMOUNT`", dob + "");
                                }


                                email = c.getString("email");
                                if (Log.debugMode.equals("true")) {
                                    Log.e("BenificiaryCust", email + "");
                                }

                                // Kept in the static field and passed as the transactionKey
                                // argument of SaveUserData below.
                                session_key = c.getString("sessionkey");

                                versionupdate = c.getString("appstatus");
                                if (Log.debugMode.equals("true")) {
                                    Log.e("BenificiaryCust", versionupdate + "");
                                }

                                // These values go into static fields on FragmentLoginScreen rather
                                // than into this fragment.
                                FragmentLoginScreen.role = c.getString("user_role");
                                if (Log.debugMode.equals("true")) {
                                    Log.e("BenificiaryCust", role + "");
                                }

                                FragmentLoginScreen.strNearMe = c.getString("NearMeCount");

                                strIsMpinSet = c.getString("MPINSET");
                                if (Log.debugMode.equals("true")) {
                                    Log.e("AMOUNT`", strIsMpinSet + "");
                                }

                                FragmentLoginScreen.strMerchentStockCount = c.getString("MerchentStockCount");
                                if (Log.debugMode.equals("true")) {
                                    Log.e("MERCHANT", FragmentLoginScreen.strMerchentStockCount + "");
                                }

                                IsNormalUpdate = c.getString("IsNormalUpdate");
                                TDTSM = c.getString("TDTSM");
                                MyCash = c.getString("MyCash");
                                RewardAmount = c.getString("RewardAmount");
                                // Optional key: if it is missing, the exception is logged and
                                // processing goes on without saving a referral code.
                                try {
                                    self_referral_code = c.getString("self_referral_code");

                                    SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.Self_referral_code, self_referral_code);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                NextStageID = c.getString("NextStageID");
                                LastStageID = c.getString("LastStageID");

                                // The saved Stage is read back below to choose the screen for
                                // first-login users.
                                SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.Stage, NextStageID);
                                SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.lastStage, LastStageID);

                                try {
                                    // Boolean.parseBoolean gives true only for "true" in any case;
                                    // any other string, including an empty one, saves false.
                                    SaveUtils.saveBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.showPeso, Boolean.parseBoolean(c.getString("IsPESODocUploaded")));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // All six values are read before any is saved, so one missing key
                                // means none of this group is stored, while the rest of the
                                // element is still processed.
                                try {
                                    SupportConatctNO = c.getString("SupportConatctNO");
                                    SupportEmailID = c.getString("SupportEmailID");
                                    WebsiteUrl = c.getString("WebsiteUrl");
                                    AppAccountUrl = c.getString("AppAccountUrl");
                                    BowserOrder_Attempt = c.getString("BowserOrder_Attempt");
                                    BowserOrder_Interval_sec = c.getString("BowserOrder_Interval_sec");

                                    SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.SupportConatctNO, SupportConatctNO);
                                    SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.SupportEmailID, SupportEmailID);
                                    SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.WebsiteUrl, WebsiteUrl);
                                    SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.AppAccountUrl, AppAccountUrl);
                                    SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.BowserOrder_Attempt, BowserOrder_Attempt);
                                    SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.BowserOrder_Interval_sec, BowserOrder_Interval_sec);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Only a NextStageID of "2606" marks the user as not first-login;
                                // every other value saves true, which the routing below reads
                                // back.
                                if (NextStageID.equalsIgnoreCase("2606")) {
                                    SaveUtils.saveBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.isFirstLogin, false);
                                } else {
                                    SaveUtils.saveBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.isFirstLogin, true);
                                }
                                SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.MyCash, MyCash);
                                SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.RewardPoint, RewardAmount);
                                try {
                                    strPresetProfile = c.getString("PresetProfile");
                                    SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.PresetProfile, strPresetProfile);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    strPreset_Choice_List = c.getString("Preset_Choice_List");
                                    Log.e("PresetChoiceList", strPreset_Choice_List + "");
                                    SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.Preset_Choice_List, strPreset_Choice_List);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {

                                    // getDouble and getInt accept numbers or numeric strings, and
                                    // the value is stored as text, so a limit of 500 is saved as
                                    // "500.0" by getDouble and "500" by getInt. The first failing
                                    // key stops this group, including the ConstantDeclaration
                                    // assignments.
                                    SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.MinPresestAmount, c.getDouble("MinPresestAmount") + "");
                                    SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.MaxPresetAmount, c.getDouble("MaxPresetAmount") + "");

                                    SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.preset_zero_allow, c.getString("preset_zero_allow"));

                                    SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.MinAmountLimit, c.getInt("MinAmountLimit") + "");
                                    SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.MonthlyAmountLimit, c.getInt("MonthlyAmountLimit") + "");
                                    ConstantDeclaration.CUSTOMER_ID = c.getString("customer_id");
                                    ConstantDeclaration.Balance = c.getDouble("balance");
                                    ConstantDeclaration.preset_zero_allow = c.getBoolean("preset_zero_allow");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showMessageDialogError(getActivity(), "Something went wrong ");
                            dialog.dismiss();
                            return;
                        }


                        // The session key is saved as the transaction key and the "appstatus"
                        // value as version_msg; the other literal arguments are passed as
                        // placeholders for the type, calling and status parameters.
                        SaveUserData(firstName, lastName, dob, email, custmoreId, balance, cardNumber, expiryDate, mobileNo,
                                "", session_key, "", "complete", versionupdate);


                        // With "True" in any case, the optional-update dialog is shown and the
                        // progress dialog stays open; that dialog's Cancel button calls migrate,
                        // which dismisses it.
                        if ((IsNormalUpdate.equalsIgnoreCase("True"))) {
                            showMessageDialog(getActivity(), "An Update is available, do you wish to update.");
                        } else {
                            // First-login users, or users whose MPINSET is "FALSE", are routed by
                            // the saved stage, which defaults to "2601" when none is stored.
                            if ((SaveUtils.getBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.isFirstLogin, true)) || (strIsMpinSet.equalsIgnoreCase("FALSE"))) {
                                String strStageName = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.Stage, "2601");
                                switch (strStageName) {
                                    // Stage "2602" opens the registration-success screen with
                                    // WHICH_SCREEN set to MPINSUCCESS; every other stage goes to
                                    // the home screen.
                                    case "2602":
                                        dialog.dismiss();
                                        b = new Bundle();
                                        b.putString("WHICH_SCREEN", "MPINSUCCESS");
                                        replaceScreen(new Fragment_RegistrationSuccessfulScreen(), b);
                                        break;
                                    default:
                                        dialog.dismiss();
                                        migrate();
                                }
                            } else {
                                // A returning user goes on only when the local timestamp matches
                                // the server's TDTSM exactly, ignoring case; a difference in any
                                // character, even the milliseconds, shows the R.string.tdsm
                                // message.
                                if (currentDateandTime.equalsIgnoreCase(TDTSM)) {
                                    migrate();
                                } else {
                                    ConstantDeclaration.showMessageDialog(getActivity(), getResources().getString(R.string.tdsm));
                                    dialog.dismiss();
                                }
                            }
                        }
                    } else if (status.equals("01")) {
                        edtPinForTxn1.setText("");
                        edtPinForTxn2.setText("");
                        edtPinForTxn3.setText("");
                        edtPinForTxn4.setText("");
                        mPinHiddenEditText.setText("");
                        showMessageDialogError(getActivity(), errormsg);
                        dialog.dismiss();
                    } else if (status.equalsIgnoreCase("05")) {

                        showMessageForceUpdate(getActivity(), "Please Update App to proceed");
                        dialog.dismiss();

                    } else {
                        edtPinForTxn1.setText("");
                        edtPinForTxn2.setText("");
                        edtPinForTxn3.setText("");
                        edtPinForTxn4.setText("");
                        mPinHiddenEditText.setText("");
                        showMessageDialogError(getActivity(), errormsg);
                        dialog.dismiss();
                    }
                } else {
                    MESSAGE = "Request timed out \n please try again ";
                    showMessageDialogError(getActivity(), MESSAGE);
                    dialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
            }


        }
    }

    /**
     * Avoids stacking duplicates. If a back-stack entry is named after the fragment's class, the
     * stack is popped back to it; if the container already shows that class, nothing more happens;
     * otherwise the fragment replaces the container and is added under its class name.
     */
    public void replaceFragment(Fragment fragment) {

        FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();

        String backStateName = fragment.getClass().getName();
        // Read before the pop, so the same-class check below compares against what was showing
        // when the method was called.
        Fragment currentFragment = supportFragmentManager.findFragmentById(R.id.frameLayout);
        if (Log.debugMode.equals("true")) {
            Log.e("Current Fragment", "" + currentFragment);
        }
        // Flag 0 pops only the entries above the named one and keeps that entry, so it becomes the
        // visible fragment.
        boolean fragmentPopped = supportFragmentManager.popBackStackImmediate(backStateName, 0);
        int entryCount = supportFragmentManager.getBackStackEntryCount();
        if (Log.debugMode.equals("true")) {
            Log.e("Count", "" + entryCount);
        }

        if (currentFragment != null &&
                currentFragment.getClass().getName().equalsIgnoreCase(fragment.getClass().getName()))
            return;

        FragmentTransaction ft = supportFragmentManager.beginTransaction();

        if (!fragmentPopped) {

            // The transaction tag is always "forgot", while the back-stack name is the class name
            // used for the lookup above.
            ft.replace(R.id.frameLayout, fragment, "forgot");
            ft.addToBackStack(backStateName);
            ft.commit();
        }
        currentFragment = supportFragmentManager.findFragmentById(R.id.frameLayout);
        if (Log.debugMode.equals("true")) {
            Log.e("Current Fragment", "" + currentFragment);
        }
    }

    /**
     * Unlike replaceFragment, this always adds a new back-stack entry named "forgot", even if the
     * same screen is already stacked.
     */
    public void replaceScreen(Fragment fragment) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.frameLayout, fragment, "forgot");
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.addToBackStack("forgot");
        ft.commit();
    }

    /**
     * Arguments are set before the transaction is committed, so the new fragment can read them
     * when it is created.
     */
    public void replaceScreen(Fragment fragment, Bundle bundle) {
        fragment.setArguments(bundle);
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.frameLayout, fragment, "forgot");
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.addToBackStack("forgot");
        ft.commit();
    }

    /**
     * The text watcher goes only on the hidden field, the focus listeners only on the four boxes,
     * and the key listener on all five views.
     */
    public final void setPINListeners() {
        mPinHiddenEditText.addTextChangedListener(this);
        edtPinForTxn1.setOnFocusChangeListener(this);
        edtPinForTxn2.setOnFocusChangeListener(this);
        edtPinForTxn3.setOnFocusChangeListener(this);
        edtPinForTxn4.setOnFocusChangeListener(this);

        edtPinForTxn1.setOnKeyListener(this);
        edtPinForTxn2.setOnKeyListener(this);
        edtPinForTxn3.setOnKeyListener(this);
        edtPinForTxn4.setOnKeyListener(this);
        mPinHiddenEditText.setOnKeyListener(this);
    }

    /**
     * Binds every widget, loads the stored mobile number and version code, masks the four boxes,
     * and gives the hidden field focus with the keyboard forced open.
     */
    public final void setUpWidgets() {

        ConstantDeclaration.hideKeyboard(getActivity(), getActivity(), rootView);
        b = new Bundle();
        // The arguments replace the freshly created Bundle, so b is null when this fragment was
        // added without arguments.
        b = getArguments();
        mobileNo = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null);
        try {
            // versionCode is taken from the installed package's own info; if the lookup throws,
            // verCode stays 0.
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            String version = pInfo.versionName;
            verCode = pInfo.versionCode;
            if (Log.debugMode.equals("true")) {
                Log.e("VERSION", verCode + "");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        tvHelp = rootView.findViewById(R.id.tvHelp);
        tvHelp.setOnClickListener(this);
        edtPinForTxn1 = rootView.findViewById(R.id.et1);
        edtPinForTxn2 = rootView.findViewById(R.id.et2);
        edtPinForTxn3 = rootView.findViewById(R.id.et3);
        edtPinForTxn4 = rootView.findViewById(R.id.et4);

        mPinHiddenEditText = rootView.findViewById(R.id.mPinHiddenEditText);
        btnSubmit = rootView.findViewById(R.id.btnSubmit);
        btnSubmit.setTypeface(face);
        btnSubmit.setOnClickListener(this);

        btnRegister = rootView.findViewById(R.id.btnRegister);
        btnRegister.setTypeface(face);
        btnRegister.setOnClickListener(this);

        btnForgotMpin = rootView.findViewById(R.id.btnForgotMpin);
        btnForgotMpin.setTypeface(face);
        btnForgotMpin.setOnClickListener(this);

        btnLogout = rootView.findViewById(R.id.btnLogout);
        btnLogout.setOnClickListener(this);

        llLogout = rootView.findViewById(R.id.llLogout);
        llLogout.setOnClickListener(this);

        ivLogout = rootView.findViewById(R.id.ivLogout);
        ivLogout.setOnClickListener(this);

        // Each display box gets its own masking transformation, so it shows '*' however the digit
        // was set.
        edtPinForTxn1.setTransformationMethod(new MyPasswordTransformationMethod());
        edtPinForTxn2.setTransformationMethod(new MyPasswordTransformationMethod());
        edtPinForTxn3.setTransformationMethod(new MyPasswordTransformationMethod());
        edtPinForTxn4.setTransformationMethod(new MyPasswordTransformationMethod());

        // The hidden field receives focus first, so the keyboard that is forced open right after
        // types into it.
        setFocus(mPinHiddenEditText);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Masks a box's displayed text by returning a view of the source in which each character reads
     * as '*'.
     */
    public class MyPasswordTransformationMethod extends PasswordTransformationMethod {

        public CharSequence getTransformation(CharSequence source, View view) {
            return new MyPasswordTransformationMethod.PasswordCharSequence(source);
        }

        /**
         * A live view over the source: length follows the source, charAt always gives '*', and
         * subSequence hands back the source's own characters.
         */
        public class PasswordCharSequence implements CharSequence {
            public CharSequence mSource;

            public PasswordCharSequence(CharSequence source) {
                mSource = source; // Store char sequence
            }

            public char charAt(int index) {
                return '*';
            }

            public int length() {
                return mSource.length();
            }

            public CharSequence subSequence(int start, int end) {
                return mSource.subSequence(start, end); // Return default
            }

        }
    }

    /**
     * Optional-update prompt. setView is called twice, and the LinearLayout with the message and a
     * one-pixel divider is the view that is used. Yes opens the store app and falls back to the
     * store's web page when no activity handles the market link; Cancel saves isMpinSet as "set"
     * and calls migrate.
     */
    public void showMessageDialog(Context mActivity, String message) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.MyDialogTheme);
        LinearLayout layout = new LinearLayout(mActivity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView messageText = new TextView(mActivity);
        messageText.setTextSize(15);
        messageText.setText(message);
        messageText.setGravity(Gravity.CENTER);
        LayoutParams textViewLayout = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        textViewLayout.setMargins(0, 20, 0, 0);
        messageText.setPadding(0, 55, 0, 35);
        messageText.setLayoutParams(textViewLayout);
        builder.setView(messageText);
        layout.addView(messageText);
        final View view = new View(mActivity);
        LayoutParams viewLayout = new LayoutParams(LayoutParams.WRAP_CONTENT, 1);
        view.setBackgroundColor(getResources().getColor(R.color.grey_bg1));
        view.setLayoutParams(viewLayout);
        view.setPadding(0, 0, 0, 0);
        layout.addView(view);
        builder.setView(layout);

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                dialog.dismiss();

                // Uses this app's own package name to build both store addresses.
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
            public void onClick(DialogInterface diagalogInterface, int i) {

                diagalogInterface.dismiss();
                SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.isMpinSet, "set");
                // migrate also dismisses the progress dialog that was left open when this prompt
                // was shown.
                migrate();
            }
        });
        final AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * Non-cancelable error dialog. Its OK button is the only way out, and it puts focus back on
     * the hidden field and forces the keyboard open so a new PIN can be typed.
     */
    public void showMessageDialogError(Context mActivity, String message) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.MyDialogTheme);
        LinearLayout layout = new LinearLayout(mActivity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView messageText = new TextView(mActivity);
        messageText.setTextSize(15);
        messageText.setText(message);
        messageText.setGravity(Gravity.CENTER);
        LayoutParams textViewLayout = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        textViewLayout.setMargins(0, 20, 0, 0);
        messageText.setPadding(0, 55, 0, 35);
        messageText.setLayoutParams(textViewLayout);
        builder.setView(messageText);
        layout.addView(messageText);
        final View view = new View(mActivity);
        LayoutParams viewLayout = new LayoutParams(LayoutParams.WRAP_CONTENT, 1);
        view.setBackgroundColor(mActivity.getResources().getColor(R.color.grey_bg1));
        view.setLayoutParams(viewLayout);
        view.setPadding(0, 0, 0, 0);
        layout.addView(view);
        builder.setView(layout);
        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                dialog.dismiss();
                setFocus(mPinHiddenEditText);
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        });

        // The button can only be widened after show(), because the dialog creates its buttons at
        // that point and getButton would return null before it.
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
        Button theButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        LinearLayout.LayoutParams positiveButtonLL = (LinearLayout.LayoutParams) theButton.getLayoutParams();
        positiveButtonLL.width = ViewGroup.LayoutParams.MATCH_PARENT;
        theButton.setLayoutParams(positiveButtonLL);
    }

    /**
     * Update-required prompt. OK opens the store the same way as the optional prompt, while the
     * dialog keeps the default cancelable setting, so Back closes it without opening the store.
     */
    public void showMessageForceUpdate(Context mActivity, String message) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.MyDialogTheme);
        LinearLayout layout = new LinearLayout(mActivity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView messageText = new TextView(mActivity);
        messageText.setTextSize(15);
        messageText.setText(message);
        messageText.setGravity(Gravity.CENTER);
        LayoutParams textViewLayout = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        textViewLayout.setMargins(0, 20, 0, 0);
        messageText.setPadding(0, 55, 0, 35);
        messageText.setLayoutParams(textViewLayout);
        builder.setView(messageText);
        layout.addView(messageText);
        final View view = new View(mActivity);
        LayoutParams viewLayout = new LayoutParams(LayoutParams.WRAP_CONTENT, 1);
        view.setBackgroundColor(getResources().getColor(R.color.grey_bg1));
        view.setLayoutParams(viewLayout);
        view.setPadding(0, 0, 0, 0);
        layout.addView(view);
        builder.setView(layout);


        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                dialog.dismiss();
                final String appPackageName = getActivity().getPackageName(); // getPackageName() from Context or Activity object
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });

        final AlertDialog dialog = builder.create();
        dialog.show();
        Button theButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        LinearLayout.LayoutParams positiveButtonLL = (LinearLayout.LayoutParams) theButton.getLayoutParams();
        // Removes the positive button's background on API level 16 and above, where
        // View.setBackground exists.
        if (Build.VERSION.SDK_INT >= 16)
            theButton.setBackground(null);
        positiveButtonLL.width = ViewGroup.LayoutParams.MATCH_PARENT;
        theButton.setLayoutParams(positiveButtonLL);
    }

    /**
     * Does nothing for null. Otherwise it asks the input method to show the keyboard for the given
     * field with no flags.
     */
    public void showSoftKeyboard(EditText editText) {
        if (editText == null)
            return;
        InputMethodManager imm =
                (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }
}
