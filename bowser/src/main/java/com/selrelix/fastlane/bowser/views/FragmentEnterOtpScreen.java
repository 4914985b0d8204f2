/*
 * Shows a four-digit one-time-password entry screen and sends the entered code to a remote
 * service, either to finish registration or to verify a forgotten PIN or MPIN. onCreateView reads
 * the device IP, wires the views and starts a 15-second resend countdown, while setUpViews picks
 * the mobile number from the arguments bundle or from saved preferences according to WHICH_SCREEN.
 * Typed digits go into one hidden field whose TextWatcher mirrors them into four masked boxes, and
 * the fourth digit starts ValOTP or ConfirmOTP; ResendOTP asks for a new code, up to three sends
 * in all. Each background task writes status and errormsg into shared fields, which its
 * onPostExecute reads on the main thread to open the next fragment or show a dialog.
 */
package com.selrelix.fastlane.bowser.views;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.utils.AES;
import com.selrelix.fastlane.bowser.utils.ConnectionDetector;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.Log;
import com.selrelix.fastlane.bowser.utils.SaveUtils;
import com.selrelix.fastlane.bowser.utils.ServiceHandler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own click, focus, key and text listener, so the four masked boxes, the
 * hidden field and the resend link all reach the same handlers, which tell views apart by their
 * id.
 */
public class FragmentEnterOtpScreen extends Fragment implements View.OnClickListener, View.OnFocusChangeListener, View.OnKeyListener, TextWatcher {

    public ConnectionDetector cd;
    public Boolean isInternetPresent = false;
    /**
     * Static so that the static AUTOReceiveOTP can reach it without an instance; setUpViews points
     * it at the hidden PIN field, so it always refers to the view of whichever instance ran
     * setUpViews last.
     */
    public static EditText etdEnterOTP;
    public Bundle b;
    /**
     * whichScreen selects the flow ("REGISTER", "FORGOTPIN", "FORGOTMPIN" or anything else);
     * status, jsonStr, msg, errormsg and orgnMsg are written in the tasks' doInBackground and read
     * in their onPostExecute; strMPIN holds the current text of the hidden field as stored by
     * afterTextChanged.
     */
    public String whichScreen, mobileNo, status, jsonStr, msg, errormsg, MESSAGE, strMPIN, user_first_name, user_last_name, user_dob, user_email_id, user_pin, orgnMsg;
    public TextView tvAttempt, tv2, btnResendOtp, txtResendOtpholder, tvTitle;
    /**
     * Number of OTP sends so far, counting the first code as 1; Timer turns it into the
     * attempts-left text (1 gives 3 left, 4 gives 0 left) and ResendOTP increments it after each
     * successful resend.
     */
    public int i = 1;
    public ImageView back;
    public View rootView;
    /**
     * The only field the user actually types into; the four edtPinForTxn boxes just display its
     * characters, masked.
     */
    public EditText mPinHiddenEditText;
    public EditText edtPinForTxn1;
    public EditText edtPinForTxn2;
    public EditText edtPinForTxn3;
    public EditText edtPinForTxn4;
    /**
     * strMobile is filled only in the FORGOTMPIN flow; strMerchMob is the saved mobile number that
     * ValOTP puts in its URL when the role is "A".
     */
    public String strMobile, strMerchMob;
    /**
     * Device IP address, looked up once in onCreateView and sent as MACHINEIP inside the encrypted
     * payload of ConfirmOTP and ValOTP.
     */
    public String ip;

    @Nullable
    @Override

    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_enter_otp_screen, null, false);
        if (Build.VERSION.SDK_INT >= 21) {//status bar color
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }

        ConnectivityManager ConnectionManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobNetInfo = ConnectionManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        boolean isConnected = mobNetInfo != null && mobNetInfo.isConnectedOrConnecting();
        NetworkInfo wifiNetInfo = ConnectionManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean isWiFi = wifiNetInfo.isConnectedOrConnecting();

        // The IP helper is chosen by transport: the WiFi helper when WiFi is connected or
        // connecting, the mobile-data helper in every other case.
        if (isWiFi) {
            ip = ConstantDeclaration.GetDeviceipWiFiData(getActivity());
        } else {
            ip = ConstantDeclaration.GetDeviceipMobileData();
        }

        if (Log.debugMode.equals("true")) {
            Log.e("IP", "" + ip);
        }

        back = rootView.findViewById(R.id.back);

        // Back hides the keyboard first, then pops this fragment if the back stack has more than
        // one entry, and otherwise hands the press to the activity's own back handling.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConstantDeclaration.hideKeyboard(getActivity(), getActivity(), rootView);
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    getActivity().onBackPressed();
                }
            }
        });

        // setUpViews must run before the next calls, because setPINListeners, Timer and setFocus
        // all use the views it looks up; calling them earlier would dereference null fields.
        setUpViews();
        setPINListeners();
        // Resetting the counter makes the first countdown show "3 out of 3 attempts left" for the
        // initial code.
        i = 1;
        Timer();
        // Focusing the hidden field and forcing the soft keyboard open lets digits go straight
        // into the field that drives the whole entry flow.
        setFocus(mPinHiddenEditText);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

        return rootView;
    }

    /**
     * The hidden field gets the TextWatcher, which mirrors digits and auto-submits, and the key
     * listener, which handles delete; the four boxes get focus listeners that bounce focus back to
     * the hidden field, and key listeners that fall through to onKey's default branch and return
     * false, so their key events go on normally.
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

    //Function to trigger Auto Read OTP
    public static void AUTOReceiveOTP(final String code) {


        try {

            // Null or empty codes are ignored; otherwise the code is written into the hidden
            // field, which fires onTextChanged and afterTextChanged exactly like typing (a
            // four-character code therefore submits at once), and the field is then disabled. Any
            // exception, for instance when etdEnterOTP has not been set yet, is swallowed
            // silently.
            if (code != null && !code.equalsIgnoreCase("")) {
                etdEnterOTP.setText(code);
                etdEnterOTP.setEnabled(false);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Reads the flow and numbers from the arguments and looks up every view; it runs from
     * onCreateView and again from onResume, so each resume re-reads the arguments, repeats the
     * lookups and reassigns etdEnterOTP. The arguments must contain WHICH_SCREEN and
     * FragmentLoginScreen.role must be set, since equalsIgnoreCase is called on both.
     */
    public final void setUpViews() {
        strMerchMob = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null);
        tvTitle = rootView.findViewById(R.id.tvTitle);
        // Role "A" retitles the screen as ENROLLMENT; any other role keeps the layout's title.
        if (FragmentLoginScreen.role.equalsIgnoreCase("A")) {
            tvTitle.setText("ENROLLMENT");
        }
        cd = new ConnectionDetector(getActivity());
        isInternetPresent = cd.isConnectingToInternet();
        b = getArguments();
        b = new Bundle();
        b = getArguments();
        // b ends up holding the fragment's own arguments bundle, which ConfirmOTP and ValOTP later
        // extend or pass on to the next screen.
        whichScreen = b.getString("WHICH_SCREEN");

        // REGISTER carries the full profile plus mobile number; FORGOTPIN carries only the number,
        // stored in mobileNo; FORGOTMPIN stores its number in strMobile instead; any other flow
        // falls back to the number saved in preferences.
        if (whichScreen.equalsIgnoreCase("REGISTER")) {
            mobileNo = b.getString("MOBILE_NUMBER");
            user_first_name = b.getString("FIRSTNAME");
            user_last_name = b.getString("LASTNAME");
            user_dob = b.getString("DOB");
            user_email_id = b.getString("EMAIL");
            user_pin = b.getString("PIN");
        } else if (whichScreen.equalsIgnoreCase("FORGOTPIN")) {

            mobileNo = b.getString("MOBILE_NUMBER");
        } else if (whichScreen.equalsIgnoreCase("FORGOTMPIN")) {
            strMobile = b.getString("MOBILE_NUMBER");
        } else {
            mobileNo = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null);
        }

        edtPinForTxn1 = rootView.findViewById(R.id.et1);
        edtPinForTxn2 = rootView.findViewById(R.id.et2);
        edtPinForTxn3 = rootView.findViewById(R.id.et3);
        edtPinForTxn4 = rootView.findViewById(R.id.et4);

        // Each box gets its own transformation instance, which shows every character as '*' as
        // soon as it is set.
        edtPinForTxn1.setTransformationMethod(new MyPasswordTransformationMethod());
        edtPinForTxn2.setTransformationMethod(new MyPasswordTransformationMethod());
        edtPinForTxn3.setTransformationMethod(new MyPasswordTransformationMethod());
        edtPinForTxn4.setTransformationMethod(new MyPasswordTransformationMethod());


        mPinHiddenEditText = rootView.findViewById(R.id.mPinHiddenEditText);
        // the field AUTOReceiveOTP fills with the code an SMS brings
        etdEnterOTP = mPinHiddenEditText;

        tvAttempt = rootView.findViewById(R.id.tvAttempt);
        tv2 = rootView.findViewById(R.id.tv2);
        btnResendOtp = rootView.findViewById(R.id.txtResendOtp);
        // The resend link uses this fragment's onClick, which recognises it by the id
        // txtResendOtp.
        btnResendOtp.setOnClickListener(this);
        txtResendOtpholder = rootView.findViewById(R.id.txtResendOtpholder);


        if (whichScreen.equalsIgnoreCase("REGISTER")) {

        } else if (whichScreen.equalsIgnoreCase("FORGOTPIN")) {

        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // All four boxes behave the same way: when one gains focus, focus moves to the hidden
        // field and the keyboard is shown, so the user never types into a box directly.
        switch (v.getId()) {
            case R.id.et1:
                if (hasFocus) {
                    setFocus(mPinHiddenEditText);
                    showSoftKeyboard(mPinHiddenEditText);
                }
                break;

            case R.id.et2:
                if (hasFocus) {
                    setFocus(mPinHiddenEditText);
                    showSoftKeyboard(mPinHiddenEditText);
                }
                break;

            case R.id.et3:
                if (hasFocus) {
                    setFocus(mPinHiddenEditText);
                    showSoftKeyboard(mPinHiddenEditText);
                }
                break;

            case R.id.et4:
                if (hasFocus) {
                    setFocus(mPinHiddenEditText);
                    showSoftKeyboard(mPinHiddenEditText);
                }
                break;
        }
    }


    @Override
    public void onClick(View v) {

        // btnSubmit validates the code and submits it manually, and txtResendOtp requests a new
        // code; both re-check connectivity just before starting their task.
        switch (v.getId()) {
            case R.id.btnSubmit:
                // An empty trimmed value shows "Enter OTP.", fewer than four characters shows
                // "Enter valid OTP.", and anything longer goes on to submission; for example "12 "
                // trims to "12", length 2, and is rejected.
                if (etdEnterOTP.getText().toString().trim() != null && etdEnterOTP.getText().toString().trim().length() > 0) {

                    if (etdEnterOTP.getText().toString().trim().length() < 4) {
                        MESSAGE = "Enter valid OTP.";
                        ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                    } else {


                        cd = new ConnectionDetector(getActivity());
                        isInternetPresent = cd.isConnectingToInternet();
                        try {
                            if (isInternetPresent) {
                                // Same rule as afterTextChanged: the two forgot flows verify with
                                // ValOTP, while REGISTER and every other flow confirm with
                                // ConfirmOTP.
                                if (whichScreen.equalsIgnoreCase("FORGOTPIN") || whichScreen.equalsIgnoreCase("FORGOTMPIN")) {


                                    new ValOTP().execute();
                                } else {
                                    new ConfirmOTP().execute();
                                }
                            } else {
                                MESSAGE = "No internet connection";
                                ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    MESSAGE = "Enter OTP.";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                }
                break;

            case R.id.txtResendOtp:
                cd = new ConnectionDetector(getActivity());
                isInternetPresent = cd.isConnectingToInternet();
                try {
                    if (isInternetPresent) {

                        new ResendOTP().execute();
                    } else {
                        MESSAGE = "No internet connection.";
                        ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Finishes registration by sending the entered OTP with TxnType=POSTREGISTRATION. The
     * timestamp and URL are fixed when the task object is created, so each submission needs a new
     * instance, as the callers do.
     */
    public class ConfirmOTP extends AsyncTask<String, Void, String> {
        public ProgressDialog dialog;

        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        public String currentDateandTime = sdf.format(new Date());

        /**
         * doInBackground appends MOBILENO in clear and Msg as an AES-encrypted, pipe-separated
         * payload to this base.
         */
        public String URL1 = ConstantDeclaration.url + "?TxnType=POSTREGISTRATION";

        private ConfirmOTP() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            try {
                // Shows a progress dialog the user cannot cancel while the request runs; any
                // exception while showing it is ignored.
                dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception e) {
            }
        }

        @Override
        public String doInBackground(String... sCatNameType) {
            try {
                ServiceHandler sh = new ServiceHandler();
                try {
                    // Payload layout:
                    // MOBILENO=<mobileNo>|OTP=<strMPIN>|GUID=<GUID>|TDTSM=<timestamp>|MACHINEIP=<ip>,
                    // encrypted by AES.encrypt with the fixed key string; if encryption throws,
                    // URL1 keeps only the TxnType query.
                    URL1 = URL1 + "&MOBILENO=" + mobileNo + "&Msg=" + AES.encrypt("MOBILENO=" + mobileNo + "|OTP=" + strMPIN + "|GUID=" + ConstantDeclaration.GUID + "|TDTSM=" + currentDateandTime + "|MACHINEIP=" + ip, "REPLACE_WITH_KEY");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (Log.debugMode.equals("true")) {
                    Log.e("Wallet", "URL:" + URL1);
                }

                jsonStr = sh.makeServiceCall(getActivity(), URL1, 1);

                if (Log.debugMode.equals("true")) {
                    Log.e("Response: ", "> " + jsonStr);
                }

                // An HTML page in the response is treated as a server failure; the dialog goes
                // through runOnUiThread because doInBackground runs off the main thread, and
                // status is not written in this branch.
                if (jsonStr.contains("<!DOCTYPE html>")) {

                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MESSAGE = "Something went wrong.";
                            ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                        }
                    });

                } else {

                    if (jsonStr != null) {
                        try {
                            JSONObject jsonObj = new JSONObject(jsonStr);
                            status = jsonObj.get("status").toString();
                            // Response contract: status "00" means success with an encrypted Msg;
                            // any other status carries errormsg, which decrypts to a JSON object
                            // whose "error" field is the text to show. A parse or decrypt failure
                            // sets status to "" and a generic message, so onPostExecute takes its
                            // final else branch.
                            if (status.equals("00")) {
                                msg = jsonObj.get("Msg").toString();
                                orgnMsg = AES.decrypt(msg, "REPLACE_WITH_KEY");
                                if (Log.debugMode.equals("true")) {
                                    Log.e("ORG MSG", "" + orgnMsg);
                                }

                            } else {

                                errormsg = jsonObj.get("errormsg").toString();

                                errormsg = AES.decrypt(errormsg, "REPLACE_WITH_KEY");

                                JSONObject jObj = new JSONObject(errormsg);

                                errormsg = jObj.get("error").toString();
                                if (Log.debugMode.equals("true")) {
                                    Log.e("MSG", "" + errormsg);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            status = "";
                            errormsg = "Something went wrong.";
                        }
                    } else {
                        MESSAGE = "Something went wrong.";
                        ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                    }
                }
            } catch (Exception exception) {
                return null;
            }
            // Returns the raw response text; null comes back only when an exception escapes the
            // outer try, and onPostExecute reports that as a timeout.
            return jsonStr;
        }

        @Override
        public void onPostExecute(String s) {
            try {
                dialog.dismiss();
                if (s != null) {
                    try {
                        // On success the MPIN flag is saved as NOTSET and BENEFITS_LIST is added
                        // to the original arguments bundle b before it goes to the
                        // registration-successful screen.
                        if (status.equals("00")) {

                            SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.isMpinSet, "NOTSET");

                            b.putString("BENEFITS_LIST", "abc=xyz=pqr");
                            replaceScreen(new Fragment_RegistrationSuccessfulScreen(), b);
                        } else if (status.equalsIgnoreCase("103")) {
                            edtPinForTxn1.setText("");
                            edtPinForTxn2.setText("");
                            edtPinForTxn3.setText("");
                            edtPinForTxn4.setText("");
                            mPinHiddenEditText.setText("");
                            btnResendOtp.setVisibility(View.GONE);
                            txtResendOtpholder.setVisibility(View.VISIBLE);
                            showMessageDialog(getActivity(), errormsg);

                        } else {

                            // Any other status clears the digits and shows the error in the shared
                            // dialog, leaving the user on this screen to type again.
                            edtPinForTxn1.setText("");
                            edtPinForTxn2.setText("");
                            edtPinForTxn3.setText("");
                            edtPinForTxn4.setText("");
                            mPinHiddenEditText.setText("");

                            ConstantDeclaration.showMessageDialog(getActivity(), errormsg);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    MESSAGE = "Request timed out \n please try again.";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);

                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Asks the service for a new code with TxnType=ResendOTP; the payload carries the number, GUID
     * and timestamp only, without OTP or IP.
     */
    public class ResendOTP extends AsyncTask<String, Void, String> {
        public ProgressDialog dialog;

        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        public String currentDateandTime = sdf.format(new Date());

        public String URL = ConstantDeclaration.url + "?TxnType=ResendOTP";

        private ResendOTP() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            try {
                dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception e) {
            }
        }

        @Override
        public String doInBackground(String... sCatNameType) {
            try {
                ServiceHandler sh = new ServiceHandler();
                try {
                    // REGISTER and FORGOTPIN use mobileNo and the fixed key string; every other
                    // flow, FORGOTMPIN included, reads the mobile number from preferences and
                    // encrypts with the transactionKey also saved in preferences.
                    if (whichScreen.equalsIgnoreCase("FORGOTPIN") || whichScreen.equalsIgnoreCase("REGISTER")) {
                        if (Log.debugMode.equals("true")) {
                            Log.e("URL", URL + "&MOBILENO=" + mobileNo + "&Msg=MOBILENO=" + mobileNo + "|GUID=" + ConstantDeclaration.GUID + "|TDTSM=" + currentDateandTime);
                        }
                        URL = URL + "&MOBILENO=" + mobileNo + "&Msg=" + AES.encrypt("MOBILENO=" + mobileNo + "|GUID=" + ConstantDeclaration.GUID + "|TDTSM=" + currentDateandTime, "REPLACE_WITH_KEY");
                    } else {
                        if (Log.debugMode.equals("true")) {
                            Log.e("URL", URL + "&MOBILENO=" + SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null) + "&Msg=MOBILENO=" + SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null) + "|GUID=" + ConstantDeclaration.GUID + "|TDTSM=" + currentDateandTime);
                        }
                        URL = URL + "&MOBILENO=" + SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null) + "&Msg=" + AES.encrypt("MOBILENO=" + SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null) + "|GUID=" + ConstantDeclaration.GUID + "|TDTSM=" + currentDateandTime, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (Log.debugMode.equals("true")) {
                    Log.e("Wallet", "URL:" + URL);
                }

                jsonStr = sh.makeServiceCall(getActivity(), URL, 1);

                if (Log.debugMode.equals("true")) {
                    Log.e("Response: ", "> " + jsonStr);
                }
                if (jsonStr.contains("<!DOCTYPE html>")) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MESSAGE = "Something went wrong.";
                            ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                        }
                    });
                } else {
                    if (jsonStr != null) {
                        try {
                            JSONObject jsonObj = new JSONObject(jsonStr);
                            status = jsonObj.get("status").toString();
                            // A successful resend has no payload to read; only status matters to
                            // onPostExecute.
                            if (status.equals("00")) {
                            } else {
                                errormsg = jsonObj.get("errormsg").toString();

                                errormsg = AES.decrypt(errormsg, "REPLACE_WITH_KEY");

                                JSONObject jsonObject = new JSONObject(errormsg);
                                errormsg = jsonObject.get("error").toString();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            status = "";
                            errormsg = "Something went wrong.";
                        }
                    } else {
                        MESSAGE = "Sometning went wrong.";
                        ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                    }
                }
            } catch (Exception exception) {
                return null;
            }
            return jsonStr;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);

            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (s != null) {
                    try {
                        // Each success increments i: while i stays below 4 the countdown restarts
                        // with the new attempts label, and the third resend (i becomes 4) shows "0
                        // out of 3 attempts left" and disables the link. Trace: start i=1 "3
                        // left", resend i=2 "2 left", resend i=3 "1 left", resend i=4 "0 left".
                        if (status.equals("00")) {
                            MESSAGE = "OTP sent successfully.";
                            ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);

                            i++;
                            if (i < 4) {
                                tvAttempt.setVisibility(View.VISIBLE);
                                Timer();
                            } else {
                                tvAttempt.setText("0 out of 3 attempts left");
                                btnResendOtp.setEnabled(false);
                            }
                        } else if (status.equals("01")) {
                            ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                        } else if (status.equals("02")) {
                            ConstantDeclaration.showMessageDialog(getActivity(), errormsg);

                        } else if (status.equals("03")) {
                            ConstantDeclaration.showMessageDialog(getActivity(), errormsg);

                        } else {
                            ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    MESSAGE = "Request timed out \n please try again.";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);

                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Verifies the entered code for the forgot-PIN and forgot-MPIN flows with TxnType=ValOTP and
     * routes to the matching create-PIN screen when it passes.
     */
    public class ValOTP extends AsyncTask<String, Void, String> {
        public ProgressDialog dialog;

        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        public String currentDateandTime = sdf.format(new Date());

        public String URL = ConstantDeclaration.url + "?TxnType=ValOTP";

        private ValOTP() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            try {
                dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception e) {
            }
        }

        @Override
        public String doInBackground(String... sCatNameType) {
            try {
                ServiceHandler sh = new ServiceHandler();
                try {
                    // Three payload variants: FORGOTMPIN uses strMobile throughout; role "A" puts
                    // the saved number strMerchMob in the URL but
                    // FragmentForgotPinScreen.mobilenumber inside the encrypted payload; otherwise
                    // mobileNo is used in both places.
                    if (whichScreen.equalsIgnoreCase("FORGOTMPIN")) {
                        URL = URL + "&MOBILENO=" + strMobile + "&Msg=" + AES.encrypt("MOBILENO=" + strMobile + "|OTP=" + strMPIN + "|GUID=" + ConstantDeclaration.GUID + "|TDTSM=" + currentDateandTime + "|MACHINEIP=" + ip, "REPLACE_WITH_KEY");
                    } else {

                        if (FragmentLoginScreen.role.equalsIgnoreCase("A")) {
                            URL = URL + "&MOBILENO=" + strMerchMob + "&Msg=" + AES.encrypt("MOBILENO=" + FragmentForgotPinScreen.mobilenumber + "|OTP=" + strMPIN + "|GUID=" + ConstantDeclaration.GUID + "|TDTSM=" + currentDateandTime + "|MACHINEIP=" + ip, "REPLACE_WITH_KEY");
                        } else {
                            URL = URL + "&MOBILENO=" + mobileNo + "&Msg=" + AES.encrypt("MOBILENO=" + mobileNo + "|OTP=" + strMPIN + "|GUID=" + ConstantDeclaration.GUID + "|TDTSM=" + currentDateandTime + "|MACHINEIP=" + ip, "REPLACE_WITH_KEY");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (Log.debugMode.equals("true")) {
                    Log.e("ValidateOtp", "URL:" + URL);
                }

                jsonStr = sh.makeServiceCall(getActivity(), URL, 1);

                if (jsonStr.contains("<!DOCTYPE html>")) {

                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MESSAGE = "Something went wrong.";
                            ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                        }
                    });

                } else {

                    if (jsonStr != null) {
                        try {
                            JSONObject jsonObj = new JSONObject(jsonStr);
                            status = jsonObj.get("status").toString();
                            // Unlike ConfirmOTP, the decrypted errormsg is kept as it is rather
                            // than parsed for an "error" field, so the dialog shows the whole
                            // decrypted string.
                            if (status.equals("00")) {
                                msg = jsonObj.get("Msg").toString();

                                orgnMsg = AES.decrypt(msg, "REPLACE_WITH_KEY");
                            } else {
                                errormsg = jsonObj.get("errormsg").toString();
                                errormsg = AES.decrypt(errormsg, "REPLACE_WITH_KEY");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            status = "";
                        }
                    } else {
                        MESSAGE = "Something went wrong.";
                        ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                    }
                }
            } catch (Exception exception) {
                return null;
            }
            return jsonStr;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);

            try {
                dialog.dismiss();
                if (s == null) {
                    MESSAGE = "Request timed out \n please try again.";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);

                } else {
                    try {
                        // Success routing: FORGOTMPIN opens the create-MPIN screen with a fresh
                        // bundle holding the flow and strMobile; role "A" opens Fragment_Confirm
                        // with the original arguments b; everything else goes through
                        // goToResetPinScreen.
                        if (status.equals("00")) {
                            if (whichScreen.equalsIgnoreCase("FORGOTMPIN")) {

                                Bundle bundle = new Bundle();
                                bundle.putString("WHICH_SCREEN", "FORGOTMPIN");
                                bundle.putString("MOBILE_NUMBER", strMobile);

                                replaceScreen(new Fragment_CreatemPinScreen(), bundle);

                            } else {

                                if (FragmentLoginScreen.role.equalsIgnoreCase("A")) {
                                    replaceScreen(new Fragment_Confirm(), b);

                                } else {

                                    goToResetPinScreen();

                                }
                            }
                        } else if (status.equals("01")) {
                            MESSAGE = "Wrong OTP enterd.";
                            ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                        } else if (status.equals("02")) {
                            MESSAGE = "Wrong OTP enterd.";
                            ConstantDeclaration.showMessageDialog(getActivity(), errormsg);

                        } else if (status.equals("03")) {
                            MESSAGE = "Wrong OTP enterd.";
                            ConstantDeclaration.showMessageDialog(getActivity(), errormsg);

                        } else {
                            MESSAGE = "Unable to proceed.";
                            ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Passes the mobile number and the current flow name on, so the create-PIN screen knows which
     * flow it continues.
     */
    public final void goToResetPinScreen() {
        Bundle bundle = new Bundle();
        bundle.putString("MOBILE_NUMBER", mobileNo);
        bundle.putString("WHICH_SCREEN", whichScreen);
        replaceScreen(new FragmentCreatePinScreen(), bundle);
    }

    /**
     * Swaps the content of R.id.frameLayout, tagged "successful", and records it on the back stack
     * as "forgot" so Back returns to this screen; the arguments are attached before the commit.
     */
    public void replaceScreen(Fragment fragment, Bundle arguments) {
        fragment.setArguments(arguments);
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout, fragment, "successful");
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.addToBackStack("forgot");
        fragmentTransaction.commit();
    }

    /**
     * Same transaction as replaceScreen, but into R.id.container with the tag "forgot".
     */
    public void replaceScreenMerch(Fragment fragment, Bundle arguments) {
        fragment.setArguments(arguments);
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment, "forgot");
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.addToBackStack("forgot");
        fragmentTransaction.commit();
    }

    /**
     * Version without arguments, used by the OK button of the local dialog; the tag and back-stack
     * name are both "Login".
     */
    public void replaceScreen(Fragment fragment) {
        //Obtain an instance of Fragment Manager
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout, fragment, "Login");
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.addToBackStack("Login");
        fragmentTransaction.commit();
    }

    /**
     * Sets the attempts label from i, then runs a 15-second countdown ticking each second; each
     * call starts a new independent CountDownTimer, and none is cancelled elsewhere.
     */
    public void Timer() {
        Log.e("Value of i", "" + String.valueOf(i));
        if (i == 1) {
            tvAttempt.setText("3 out of 3 attempts left");
        } else if (i == 2) {
            tvAttempt.setText("2 out of 3 attempts left");
        } else if (i == 3) {
            tvAttempt.setText("1 out of 3 attempts left");

        } else if (i == 4) {
            tvAttempt.setText("0 out of 3 attempts left");
        }
        new CountDownTimer(15000, 1000) {

            public void onFinish() {
                tv2.setVisibility(View.GONE);
                btnResendOtp.setVisibility(View.VISIBLE);
                txtResendOtpholder.setVisibility(View.GONE);
                if (i == 4) {
                    tvAttempt.setText("0 out of 3 attempts left");
                }
            }

            // While counting, the resend link stays hidden and tv2 shows whole seconds left by
            // integer division; for example 9400 ms left shows "9sec.".
            public void onTick(long millisUntilFinished) {
                btnResendOtp.setVisibility(View.GONE);
                txtResendOtpholder.setVisibility(View.VISIBLE);

                tv2.setVisibility(View.VISIBLE);
                tv2.setText(" your OTP in " + millisUntilFinished / 1000 + "sec.");
            }

        }.start();
    }

    //Function to show alert dialog
    public void showMessageDialog(final Context context, final String alertText) {

        // Builds its own dialog with centred text and a 1-pixel divider; unlike
        // ConstantDeclaration.showMessageDialog, its OK button also navigates to the login screen.
        final AlertDialog.Builder alert = new AlertDialog.Builder(context, R.style.MyDialogTheme);
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);

        TextView headingTextView = new TextView(context);
        headingTextView.setTextSize(15);
        headingTextView.setText(alertText);

        headingTextView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.setMargins(0, 20, 0, 0);
        headingTextView.setPadding(0, 55, 0, 35);
        headingTextView.setLayoutParams(params);
        alert.setView(headingTextView);
        ll.addView(headingTextView);


        View line = new View(context);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        line.setBackgroundColor(context.getResources().getColor(R.color.grey_bg1));
        line.setLayoutParams(params1);
        line.setPadding(0, 0, 0, 0);
        ll.addView(line);


        alert.setView(ll);

        alert.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                replaceScreen(new FragmentLoginScreen());
            }
        });

        final AlertDialog dialog = alert.create();

        dialog.show();

        // The positive button exists only once the dialog has been shown, so its width is
        // stretched to the full row after show().
        final Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        LinearLayout.LayoutParams positiveButtonLL = (LinearLayout.LayoutParams) positiveButton.getLayoutParams();
        positiveButtonLL.width = ViewGroup.LayoutParams.MATCH_PARENT;
        positiveButton.setLayoutParams(positiveButtonLL);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-running setUpViews re-reads the arguments and repeats the view lookups; the PIN
        // listeners are not attached again, so the ones from onCreateView stay on the same views.
        setUpViews();
        ConstantDeclaration.hideKeyboard(getActivity(), getActivity(), null);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Masks the boxes immediately: charAt always returns '*' while length keeps the source length,
     * so cursor positions still match; subSequence returns the unmasked source text.
     */
    public class MyPasswordTransformationMethod extends PasswordTransformationMethod {
        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            return new PasswordCharSequence(source);
        }

        public class PasswordCharSequence implements CharSequence {
            public CharSequence mSource;

            public PasswordCharSequence(CharSequence source) {
                mSource = source;    // Store char sequence
            }

            public char charAt(int index) {
                return '*';
            }

            public int length() {
                return mSource.length();            // Return default
            }

            public CharSequence subSequence(int start, int end) {
                return mSource.subSequence(start, end);      // Return default
            }
        }
    }

    /**
     * Null is ignored; making the field focusable in touch mode lets requestFocus succeed when
     * called from code rather than from a tap.
     */
    public static void setFocus(EditText editText) {
        if (editText == null)
            return;
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    public void showSoftKeyboard(EditText editText) {

        if (editText == null)
            return;

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    public void hideSoftKeyboard(EditText editText) {
        if (editText == null)
            return;

        InputMethodManager imm =
                (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Mirrors the hidden field into the boxes by its length: each length writes its newest
     * character into the matching box and clears the boxes after it. For example, typing "58"
     * writes '8' to box 2 and clears boxes 3 and 4; length 4 fills box 4 and hides the keyboard,
     * and lengths above 4 change nothing.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (s.length() == 0) {
            edtPinForTxn1.setText("");
        } else if (s.length() == 1) {
            edtPinForTxn1.setText("" + s.charAt(0));
            edtPinForTxn2.setText("");
            edtPinForTxn3.setText("");
            edtPinForTxn4.setText("");

        } else if (s.length() == 2) {
            edtPinForTxn2.setText("" + s.charAt(1));

            edtPinForTxn3.setText("");
            edtPinForTxn4.setText("");

        } else if (s.length() == 3) {
            edtPinForTxn3.setText("" + s.charAt(2));

            edtPinForTxn4.setText("");

        } else if (s.length() == 4) {
            edtPinForTxn4.setText("" + s.charAt(3));
            hideSoftKeyboard(edtPinForTxn4);
        }
    }

    /**
     * Keeps strMPIN equal to the hidden field, since the tasks read the OTP from it, and submits
     * automatically whenever the length is exactly 4, using the same flow rule as the submit
     * button.
     */
    @Override
    public void afterTextChanged(Editable s) {

        strMPIN = s.toString();

        if (s.length() == 4) {
            // all four digits entered: submit the OTP
            if (whichScreen.equalsIgnoreCase("FORGOTPIN") || whichScreen.equalsIgnoreCase("FORGOTMPIN")) {
                new ValOTP().execute();
            } else {
                new ConfirmOTP().execute();
            }
        }
    }


    /**
     * Only ACTION_DOWN of delete on the hidden field is handled: it clears the box matching the
     * current length, drops the last character, puts the cursor at the end and consumes the event.
     * For "123", delete clears box 3 and leaves "12"; onTextChanged then rewrites box 2 and clears
     * boxes 3 and 4. Every other key returns false, so normal handling goes on.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        if (event.getAction() == KeyEvent.ACTION_DOWN) {

            switch (v.getId()) {
                case R.id.mPinHiddenEditText:

                    if (keyCode == KeyEvent.KEYCODE_DEL) {

                        if (mPinHiddenEditText.getText().length() == 4) {
                            edtPinForTxn4.setText("");
                        } else if (mPinHiddenEditText.getText().length() == 3) {
                            edtPinForTxn3.setText("");
                        } else if (mPinHiddenEditText.getText().length() == 2) {
                            edtPinForTxn2.setText("");
                        } else if (mPinHiddenEditText.getText().length() == 1) {
                            edtPinForTxn1.setText("");
                        }

                        if (mPinHiddenEditText.length() > 0) {
                            mPinHiddenEditText.setText(mPinHiddenEditText.getText().subSequence(0, mPinHiddenEditText.length() - 1));
                            mPinHiddenEditText.setSelection(mPinHiddenEditText.length());
                        }

                        return true;
                    }

                    break;

                default:
                    return false;
            }
        }

        return false;
    }
}
