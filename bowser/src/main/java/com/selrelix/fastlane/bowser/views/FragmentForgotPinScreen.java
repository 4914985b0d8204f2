/*
 * Lets the user request a PIN reset for a mobile number and then moves to a success screen.
 * Tapping submit checks the typed number and starts a ForgotPasswordService task. That task sends
 * the number, the device IP found in onCreateView and a timestamp to the service, partly
 * AES-encrypted, and parses the JSON reply in the background. The reply goes into the shared
 * fields status, errormsg and MESSAGE. onPostExecute reads those fields to choose between the
 * success screen and an error dialog. A date-picker listener and dialog factory keep the chosen
 * date in year, month and day.
 */
package com.selrelix.fastlane.bowser.views;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.utils.AES;
import com.selrelix.fastlane.bowser.utils.ConnectionDetector;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.Log;
import com.selrelix.fastlane.bowser.utils.ServiceHandler;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class FragmentForgotPinScreen extends Fragment implements View.OnClickListener {
    public static String originalMessage, mobilenumber;
    public ConnectionDetector cd;
    public ImageView back;
    public EditText etdMobileNumber;
    /**
     * status, errormsg and MESSAGE carry the outcome from doInBackground to onPostExecute, so each
     * run resets them first.
     */
    public String MESSAGE, jsonStr, ip, errormsg, status;
    public TextView txtDateOfBirth, btnSubmit;
    public Boolean isInternetPresent = false;
    public String strSelectedDate;
    public View rootView;
    public int year;
    public int month;
    public int day;

    /**
     * Calendar.MONTH is zero-based, hence the +1, and nothing is zero-padded: DAY_OF_MONTH 5 with
     * MONTH 2 gives "5-3-" followed by the year.
     */
    public static String getDate(Calendar c) {
        String currentDate = c.get(Calendar.DAY_OF_MONTH) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.YEAR);
        return currentDate;
    }

    /**
     * Seeds year, month and day with today, so a picker built by onCreateDialog opens on the
     * current date; month stays zero-based here.
     */
    public final void getCalender(){
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
    }

@Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
               // Only the trimmed length is checked: 9 characters shows the invalid-number dialog,
               // while 10 or more go on to the request.
               if (etdMobileNumber.getText().toString().trim().isEmpty()) {
                    ConstantDeclaration.showMessageDialog(getActivity(), "Please enter Mobile Number ");
                } else if (etdMobileNumber.getText().toString().trim().length() < 10) {
                    ConstantDeclaration.showMessageDialog(getActivity(), "Please enter valid Mobile Number ");
                } else {
                    ConstantDeclaration.hideKeyboard(getActivity(), getActivity(), rootView);
                    // A fresh task is created on every tap because an AsyncTask instance can be
                    // executed only once, and its URL field is appended to during the run.
                    new ForgotPasswordService().execute();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Stores the picked date in the shared fields and shows it as day-month-year with a trailing
     * space. strSelectedDate holds year-month-day unpadded, so day 7 of zero-based month 0 becomes
     * year + "-1-7".
     */
    public DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        @Override
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            year = selectedYear;
            month = selectedMonth;
            day = selectedDay;

            // Show selected date
            txtDateOfBirth.setText(new StringBuilder().append(day).append("-")
                    .append(month + 1).append("-").append(year).append(" "));


            strSelectedDate = year + "-"
                    + (month + 1) + "-" + day;

        }
    };

    /**
     * Only id 1111 produces a dialog, a DatePickerDialog seeded from the current year, month and
     * day fields; any other id returns null.
     */
    public Dialog onCreateDialog(int id) {
        switch (id) {
            case 1111:
                return new DatePickerDialog(getActivity(), pickerListener, year,
                        month, day);
        }
        return null;
    }

@Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
         // rootView must be set before setUpViews, which looks up its child views in it.
         rootView = inflater.inflate(R.layout.activity_forgot_pin_screen, null, false);
        setUpViews();
        getCalender();

        back = rootView.findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConstantDeclaration.hideKeyboard(getActivity(), getActivity(), rootView);
                // Pops this screen when the back stack holds more than one entry; otherwise it
                // defers to the activity's own back handling.
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    getActivity().onBackPressed();
                }
            }
        });

        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        boolean is3g = mobileInfo != null && mobileInfo.isConnectedOrConnecting();
        boolean isWifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();
        // The IP comes from the Wi-Fi helper when Wi-Fi is connected or connecting, and from the
        // mobile-data helper otherwise; it is later sent as MACHINEIP.
        if (isWifi) {
            ip = ConstantDeclaration.GetDeviceipWiFiData(getActivity());

        } else {
            ip = (ConstantDeclaration.GetDeviceipMobileData());
        }
        if(Log.debugMode.equals("true"))
            Log.e("IP", "" + ip);

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-binds the views and refreshes isInternetPresent each time the fragment resumes.
        setUpViews();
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
     * Replaces the content of R.id.frameLayout with the given fragment under the tag "successful"
     * and adds it to the back stack, so back returns here.
     */
    public void replaceScreen(Fragment fragment, Bundle bundle) {

        fragment.setArguments(bundle);
        FragmentTransaction fragTransaction = getFragmentManager().beginTransaction();
        fragTransaction.replace(R.id.frameLayout, fragment, "successful");
        fragTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragTransaction.addToBackStack("successful");
        fragTransaction.commit();
    }


    public final void setUpViews() {
        cd = new ConnectionDetector(getActivity());
        isInternetPresent = cd.isConnectingToInternet();
        etdMobileNumber = rootView.findViewById(R.id.etdMobileNumber);
        btnSubmit = rootView.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);
    }

    /**
     * Runs the forgot-PIN request: onPreExecute shows a blocking progress dialog, doInBackground
     * calls the service and fills the shared result fields, and onPostExecute acts on them.
     */
    public class ForgotPasswordService extends AsyncTask<String, Void, String> {
        public String URL = ConstantDeclaration.url + "?TxnType=MAILFORGETPIN";
        public ProgressDialog dialog;
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        /**
         * Captured when the task is constructed, in US locale with milliseconds, and sent as TDTSM
         * inside the encrypted message.
         */
        public String currentDateandTime = sdf.format(new Date());
        public String Msg;

        private ForgotPasswordService() {}

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Clears the previous outcome so a stale status or message cannot steer this run's
            // onPostExecute.
            status = null;
            errormsg = null;
            MESSAGE = null;
            try {
                // The dialog cannot be cancelled, and any failure to show it is swallowed so the
                // request still runs.
                dialog = ProgressDialog.show(getActivity(), "",
                        getResources().getString(R.string.pro_dialog_title), true);
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception e) {

            }

        }

        @Override
        public String doInBackground(String... arg0) {
            try {

                ServiceHandler sh = new ServiceHandler();
                // Building the request url with the encrypted message
                try {

                    // MOBILENO is sent in plain form and again inside Msg, which encrypts a
                    // pipe-separated key=value string. If building this throws, the URL keeps only
                    // TxnType and the call still goes out.
                    URL = URL + "&MOBILENO=" + etdMobileNumber.getText().toString() + "&Msg=" +
                            AES.encrypt("MOBILENO=" + etdMobileNumber.getText().toString() + "|EMAIL=|TOTYPE=P|MACHINEIP=" + ip + "|REGIDGCM=" + ConstantDeclaration.CUSTOMER_ID + "|TDTSM=" + currentDateandTime,
                                    "YOUR_AES_KEY");

                } catch (Exception e) {
                    e.printStackTrace();
                }

                if(Log.debugMode.equals("true"))
                    Log.e("URL:", "" + URL);

                jsonStr = sh.makeServiceCall(getActivity(), URL, 1);

                if(Log.debugMode.equals("true"))
                    Log.e("Response: ", "> " + jsonStr);

                if (jsonStr != null) {

                    // An HTML page counts as a failure; the dialog is posted to the UI thread
                    // because this method runs off it.
                    if (jsonStr.contains("<!DOCTYPE html>")) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MESSAGE = "Something went wrong.";
                                ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                            }
                        });

                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            status = jsonObject.get("status").toString();
                            // A "00" status, in any letter case, means success: Msg is decrypted
                            // and only logged. Otherwise errormsg is decrypted, parsed as JSON and
                            // reduced to its "error" field; parse failures leave errormsg null.
                            if (status.equalsIgnoreCase("00")) {
                                Msg = jsonObject.get("Msg").toString();
                                Msg = AES.decrypt(Msg, "YOUR_AES_KEY");
                                if(Log.debugMode.equals("true"))
                                    Log.e("Message", "" + Msg);


                            } else {
                                errormsg = jsonObject.get("errormsg").toString();
                                errormsg = AES.decrypt(errormsg, "YOUR_AES_KEY");
                                JSONObject jsonErrorObject = new JSONObject(errormsg);
                                errormsg = jsonErrorObject.get("error").toString();
                                if(Log.debugMode.equals("true"))
                                    Log.e("MSG", "" + errormsg);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    if(Log.debugMode.equals("true"))
                        Log.e("ServiceHandler", "Couldn't get any data from the url");
                    // Setting MESSAGE here means onPostExecute sees a non-null MESSAGE and a null
                    // errormsg, so it does not show a second dialog.
                    MESSAGE = "Sometning went wrong.";
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                        }
                    });
                }
                // onPostExecute does not use the returned string; it decides from the shared
                // fields instead.
                return jsonStr;
            } catch (Exception ex) {
                return null;
            }
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                if (dialog != null)
                    dialog.dismiss();
                // Trace: "00" opens the success screen. A decrypted error is shown as is. If
                // neither errormsg nor MESSAGE is set, for example on a parse failure, the generic
                // text is shown.
                if ("00".equals(status)) {
                    Bundle bnd = new Bundle();
                    bnd.putString("WHICH_SCREEN", "ForgotPassword");
                    replaceScreen(new FragmentSuccessfullScreen(), bnd);
                } else if (errormsg != null || MESSAGE == null) {
                    MESSAGE = "Sometning went wrong.";
                    ConstantDeclaration.showMessageDialog(getActivity(), errormsg != null ? errormsg : MESSAGE);
                }
            } catch (Exception e) {

            }

        }
    }
}
