/*
 * Lets a user ask for a forgotten mPIN by mobile number. The submit handler checks the entered
 * number against the one saved in preferences and then starts ForgotPasswordService. That task
 * builds a URL carrying the number plus an AES-encrypted, pipe-delimited payload and calls
 * ServiceHandler off the UI thread. It writes status and errormsg into fields of the enclosing
 * fragment, and onPostExecute reads them to either replace this screen with
 * FragmentSuccessfullScreen or show the error. onCreateView must run first, because it sets
 * rootView, the widgets and the device ip that the payload includes.
 */
package com.selrelix.fastlane.bowser.views;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.utils.AES;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.Log;
import com.selrelix.fastlane.bowser.utils.SaveUtils;
import com.selrelix.fastlane.bowser.utils.ServiceHandler;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class Fragment_ForgotmPIN extends Fragment  implements View.OnClickListener{

    public View rootView;
    public ImageView back;

    public EditText etdMobileNumber;

    /**
     * jsonStr, status and errormsg are written by ForgotPasswordService in doInBackground and read
     * later in its onPostExecute, so the outer fragment's fields carry the result between the two
     * threads.
     */
    public String  jsonStr, MESSAGE,status,errormsg,ip;
    public TextView btnSubmit,txtDateOfBirth;
    public Bundle b;


    public Fragment_ForgotmPIN() {
        // Required empty public constructor
    }

    @Override
    public void onClick(View x) {

        // Only btnSubmit is handled; clicks from any other view id fall through the switch and do
        // nothing.
        switch (x.getId()) {

            case R.id.btnSubmit:

                // Checks run in order and stop at the first failure: empty after trimming, then
                // fewer than 10 characters, then not equal (ignoring case) to the saved mobile_no.
                // For example "98765" fails the length check. A missing saved number returns null,
                // equalsIgnoreCase(null) is false, and the third message is shown.
                if (etdMobileNumber.getText().toString().trim().isEmpty()) {

                    ConstantDeclaration.showMessageDialog(getActivity(),"Please enter Mobile Number.");

                } else if (etdMobileNumber.getText().toString().trim().length() < 10) {

                    ConstantDeclaration.showMessageDialog(getActivity(), "Please enter valid Mobile Number.");

                }else if(!etdMobileNumber.getText().toString().trim().equalsIgnoreCase(SaveUtils.getStringValue(SaveUtils.preferenceName,getActivity(),SaveUtils.mobile_no,null))){

                    ConstantDeclaration.showMessageDialog(getActivity(), "Please enter valid Mobile Number.");

                } else {

                    ConstantDeclaration.hideKeyboard(getActivity(), getActivity(), rootView);

                    // A fresh task is created per submit, because an AsyncTask instance can be
                    // executed only once.
                    new ForgotPasswordService().execute();

                }

                break;

        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_fragment__forgotm_pin, container, false);

        // setUpWidgets looks views up through rootView, so it has to run after the inflate above.
        setUpWidgets();

        back = rootView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConstantDeclaration.hideKeyboard(getActivity(), getActivity(), rootView);
                // With more than one back stack entry, only this fragment is popped; otherwise the
                // activity's own back handling runs.
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    getActivity().onBackPressed();
                }
            }
        });


        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null) {
            connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting();
        }
        // If Wi-Fi is connected or connecting, the Wi-Fi address lookup supplies ip; in every
        // other case the mobile-data lookup does. ip is later sent as MACHINEIP.
        boolean isWifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();
        if (isWifi) {
            ip = ConstantDeclaration.GetDeviceipWiFiData(getActivity());
        } else {
            ip = ConstantDeclaration.GetDeviceipMobileData();
        }
        // debugMode is a string compared with "true", so logging happens only when it holds
        // exactly that text.
        if (com.selrelix.fastlane.bowser.utils.Log.debugMode.equals("true")) {
            Log.e("IP", "" + ip);
        }

        return rootView;

    }

    /**
     * The fragment receives the bundle as its arguments and replaces the content of frameLayout.
     * The transaction is pushed under the name "successful", so pressing back returns to this
     * screen.
     */
    public void replaceScreen(Fragment fragment, Bundle bundle) {

        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout, fragment, "successful");
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.addToBackStack("successful");
        fragmentTransaction.commit();

    }



    public final void setUpWidgets() {

        b= new Bundle();

        etdMobileNumber = rootView.findViewById(R.id.etdMobileNumber);

        btnSubmit = rootView.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);

    }


    /**
     * Builds day-month-year without zero padding, because MONTH is 0-based; a Calendar set to the
     * 5th of March yields "5-3-" followed by the year.
     */
    public static String getDate(Calendar mCalendar){

        //1 is added to the month because January is denoted as 0 in Java
        String date = mCalendar.get(Calendar.DATE) + "-" + (mCalendar.get(Calendar.MONTH) + 1) + "-" +  mCalendar.get(Calendar.YEAR);

        return date;

    }


    /**
     * As a non-static inner class it can write into the enclosing fragment's txtDateOfBirth; the
     * annotation suppresses the lint check that objects to such fragments.
     */
    @SuppressLint("ValidFragment")
    public class SelectDateFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            // The picker opens on the current date.
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(getActivity(), this, year, month, day);

        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {

            // DatePicker reports months from 0, so March arrives as 2 and is shown as 3.
            populateSetDate(year, month + 1, day);

        }

        public void populateSetDate(int year, int month, int day) {

            // Formats as day/month/year with slashes and no padding, for example 5/3 followed by
            // the year.
            txtDateOfBirth.setText( day+ "/" + month + "/" + year);

        }

    }


    /**
     * The dialog is not cancelable, so only its "ok" button closes it.
     */
    public void showMessageDialog(Context context, String message) {

        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        builder1.setCancelable(false);

        final TextView tx = new TextView(context);
        tx.setText(message);
        tx.setPadding(10, 28, 10, 10);
        tx.setGravity(Gravity.CENTER);
        tx.setTextSize(15);

        builder1.setView(tx);

        builder1.setPositiveButton(
                "ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.dismiss();

                    }
                });

        AlertDialog alert11 = builder1.create();
        alert11.show();

    }


    public class ForgotPasswordService extends AsyncTask<String, Void, String> {

        /**
         * Each instance keeps its own URL, and doInBackground appends the query to it, so reusing
         * an instance would append twice.
         */
        public String URL = ConstantDeclaration.url + "?TxnType=MAILFORGETPIN";
        public ProgressDialog dialog;
        public String regId, Msg;
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        /**
         * The timestamp is taken when the task object is constructed, not when doInBackground
         * runs. The US locale keeps the digits ASCII, and the pattern gives millisecond precision.
         */
        public String currentDateandTime = sdf.format(new Date());

        private ForgotPasswordService() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // regId falls back to an empty string when the "ah_firebase" preferences have no
            // "regId" entry.
            SharedPreferences preferences = getActivity().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
            regId = preferences.getString("regId", "");
            try {
                // ProgressDialog.show already displays the dialog. If this throws, dialog stays
                // null, and the dismiss in onPostExecute then throws into its own catch, so no
                // result dialog is shown.
                dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception e) {

            }
        }

        @Override
        public String doInBackground(String... strings) {

            try {
                ServiceHandler sh = new ServiceHandler();
                // Making a request to url and getting response
                try {

                    // The payload is pipe-separated key=value pairs: MOBILENO, an empty EMAIL,
                    // TOTYPE=M, MACHINEIP, REGIDGCM filled from the saved customer_id, and TDTSM.
                    // It is encrypted and appended after a plain MOBILENO parameter. If encryption
                    // throws, URL stays at its TxnType-only form and the request is still sent.
                    URL = URL + "&MOBILENO=" + etdMobileNumber.getText().toString() + "&Msg=" + AES.encrypt("MOBILENO=" + etdMobileNumber.getText().toString()
                            + "|EMAIL=" + "" + "|TOTYPE=" + "M" + "|MACHINEIP=" + ip + "|REGIDGCM=" + SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.customer_id, "") +
                            "|TDTSM=" + currentDateandTime, "YOUR_AES_KEY_16B");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (com.selrelix.fastlane.bowser.utils.Log.debugMode.equals("true")) {
                    Log.e("URL:", "" + URL);
                }
                // This is a blocking network call, which is why it runs inside doInBackground; a
                // null result is handled in the else branch below.
                jsonStr = sh.makeServiceCall(getActivity(), URL, 1);
                if (com.selrelix.fastlane.bowser.utils.Log.debugMode.equals("true")) {
                    Log.e("Response: ", "> " + jsonStr);
                }

                if (jsonStr != null) {

                    // An HTML page in the body is treated as a server failure. The dialog is
                    // posted to the UI thread because this method runs on a worker thread. status
                    // is not set on this path, so onPostExecute shows nothing further except an
                    // errormsg left from an earlier attempt.
                    if (jsonStr.contains("<!DOCTYPE html>")) {

                        getActivity().runOnUiThread(new Runnable() {
                            @SuppressLint("InflateParams")
                            public void run() {

                                // Stuff that updates the UI
                                MESSAGE = "Something went wrong.";

                                ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);

                            }
                        });

                    } else {

                        try {
                            JSONObject jsonObj = new JSONObject(jsonStr);

                            status = jsonObj.get("status").toString();

                            // On "00", Msg is decrypted with the same key used for the request and
                            // is only logged; onPostExecute needs only status to move on.
                            if (status.equalsIgnoreCase("00")) {

                                Msg = jsonObj.get("Msg").toString();
                                Msg = AES.decrypt(Msg, "YOUR_AES_KEY_16B");

                                if (com.selrelix.fastlane.bowser.utils.Log.debugMode.equals("true")) {
                                    Log.e("Message", "" + Msg);
                                }

                            } else {

                                // On failure, errormsg holds encrypted JSON; after decryption its
                                // "error" member becomes the text that onPostExecute shows.
                                errormsg = jsonObj.get("errormsg").toString();
                                errormsg = AES.decrypt(errormsg, "YOUR_AES_KEY_16B");

                                JSONObject jsonErrrorObj = new JSONObject(errormsg);
                                errormsg = jsonErrrorObj.get("error").toString();

                                if (com.selrelix.fastlane.bowser.utils.Log.debugMode.equals("true")) {
                                    Log.e("MSG", "" + errormsg);
                                }

                            }

                        } catch (Exception e) {
                            // A missing key, a decrypt error or malformed JSON anywhere in this
                            // block replaces errormsg with a generic message, so the user still
                            // sees a dialog.
                            e.printStackTrace();
                            errormsg = "Something went wrong.";
                        }
                    }

                } else {

                    if (com.selrelix.fastlane.bowser.utils.Log.debugMode.equals("true")) {
                        Log.e("ServiceHandler", "Couldn't get any data from the url");
                    }

                    // A null response sets errormsg as well, because onPostExecute reads errormsg
                    // rather than MESSAGE.
                    MESSAGE = "Sometning went wrong.";

                    errormsg = MESSAGE;

                }

                // onPostExecute decides from the status and errormsg fields, not from this return
                // value.
                return jsonStr;

            } catch (Exception e) {

                return null;

            }

        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);

            try {

                dialog.dismiss();

                // Putting the literal first keeps the comparison null-safe when the response was
                // never parsed and status is still null.
                if ("00".equals(status)) {

                    Bundle bundle = new Bundle();
                    // The success screen receives WHICH_SCREEN=ForgotMpin among its arguments.
                    bundle.putString("WHICH_SCREEN","ForgotMpin");

                    replaceScreen(new FragmentSuccessfullScreen(),bundle);

                } else if (errormsg != null) {

                    ConstantDeclaration.showMessageDialog(getActivity(),errormsg);

                }

            } catch (Exception e) {

            }

        }
    }


}
