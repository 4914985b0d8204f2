/*
 * Collects a new password twice, checks it locally, and sends it to the server's RESETPIN
 * transaction for the mobile number passed in the fragment arguments. A tap on submit runs the
 * checks in onClick, and only when all of them pass and a connection is reported does it start a
 * ResetPIN task. That task encrypts the mobile number, trimmed password, GUID and a timestamp into
 * the request, then parses the JSON reply into the shared status and errormsg fields.
 * onPostExecute picks a dialog by status: success returns to the login screen, 101 or 102 forces a
 * fresh login, and anything else shows the server's message.
 */
package com.selrelix.fastlane.bowser.views;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.main.LoginActivity;
import com.selrelix.fastlane.bowser.utils.AES;
import com.selrelix.fastlane.bowser.utils.ConnectionDetector;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.SaveUtils;
import com.selrelix.fastlane.bowser.utils.ServiceHandler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Both the submit button and the main layout use this as their click listener, but onClick only
 * reacts to the submit button's id.
 */
public class FragmentCreatePinScreen extends Fragment implements View.OnClickListener {
    public View rootView;
    public LinearLayout mainLayout;
    public TextView btnSubmit;

    public EditText etdNewPin,etdReNewPin;
    public ConnectionDetector cd;
    public Boolean isInternetPresent = false;
    /**
     * MESSAGE holds the text of the latest dialog. status and errormsg are written on the worker
     * thread in doInBackground and read afterwards in onPostExecute.
     */
    public String  jsonStr,status,errormsg,whichScreen,MESSAGE,mobileNo;
    public Bundle b;
    public PasswordValidator passwordValidator;
    /**
     * Writes into b, which after setUpViews is the fragment's own arguments bundle, so it must not
     * run before setUpViews has assigned b.
     */
    public void migrate() {
        b.putString("WHICH_SCREEN", "CREATE_PIN");
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
            // Checks run in a fixed order (empty new, empty confirm, length, match, pattern,
            // connection), and only the first failing one is reported.
            if (etdNewPin.getText().toString().trim().length() <=0){
                MESSAGE = "Enter new password.";
                ConstantDeclaration.showMessageDialog(getActivity(),MESSAGE);
            }else if(etdReNewPin.getText().toString().trim().length() <=0){
                MESSAGE = "Enter confirm password.";
                ConstantDeclaration.showMessageDialog(getActivity(),MESSAGE);
            }
            else if (etdNewPin.getText().toString().trim().length() >= 7 && etdReNewPin.getText().toString().trim().length() >= 7) {
                if (!(etdNewPin.getText().toString().trim().equals(etdReNewPin.getText().toString().trim()))) {
                    MESSAGE = "Re-enterd password mis-matched.";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                }
                else if(!passwordValidator.validate(etdReNewPin.getText().toString().trim())){
                    MESSAGE = "New Password must contain 1 Upper case, 1 Lower case, 1 Number and 1 Special character.";
                ConstantDeclaration.showMessageDialog(getActivity(),MESSAGE);
            }
            else {
                    // Connectivity is checked again at tap time instead of reusing the value read
                    // in setUpViews.
                    cd = new ConnectionDetector(getActivity());
                    isInternetPresent = cd.isConnectingToInternet();
                    try {
                        if (isInternetPresent) {
                            new ResetPIN().execute();
                        } else {
                            MESSAGE = "No internet connection.";
                            ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }else {
                MESSAGE = "Password length should be more than 6 characters.";
                ConstantDeclaration.showMessageDialog(getActivity(),MESSAGE);
            }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_create_pin_screen,null,false);
        // setUpViews needs rootView to be inflated already, because every findViewById call runs
        // against it.
        setUpViews();
        passwordValidator = new PasswordValidator();
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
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
     * Swaps whatever fills frameLayout for the given fragment, tagged "Login". Because the
     * transaction is added to the back stack, pressing back undoes the swap.
     */
    public void replaceScreen(Fragment fragment) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.frameLayout, fragment, "Login");
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.addToBackStack("successful");
        ft.commit();
    }
    public final void setUpViews() {
        ConstantDeclaration.hideKeyboard(getActivity(),getActivity(),rootView);
        // The new Bundle is replaced at once by getArguments(). The fragment therefore has to be
        // created with arguments, or the getString calls below fail.
        b = new Bundle();
        b = getArguments();
        whichScreen = b.getString("WHICH_SCREEN");
        mobileNo = b.getString("MOBILE_NUMBER");
        cd = new ConnectionDetector(getActivity());
        isInternetPresent = cd.isConnectingToInternet();
        mainLayout = rootView.findViewById(R.id.mainLayout);
        mainLayout.setOnClickListener(this);
        etdNewPin = rootView.findViewById(R.id.etdNewPin);
        etdReNewPin = rootView.findViewById(R.id.etdReNewPin);
        btnSubmit = rootView.findViewById(R.id.btnSubmit);
        btnSubmit .setOnClickListener(this);
    }
    /**
     * A dialog that can't be cancelled, so OK is the only way out. OK dismisses it, shows the
     * login fragment and saves isMpinSet as "notset".
     */
    public void showMessageDialog(Context context, String strMessage)  {
        final AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        builder1.setCancelable(false);
        final TextView tvMessage = new TextView(context);
        tvMessage.setText(strMessage);
        tvMessage.setPadding(10, 28, 10, 10);
        tvMessage.setGravity(Gravity.CENTER);
        tvMessage.setTextSize(15);
        builder1.setView(tvMessage);
        builder1.setPositiveButton("ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        replaceScreen(new FragmentLoginScreen());
                        SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.isMpinSet, "notset");
                    }
                });
        AlertDialog alert11 = builder1.create();
        alert11.show();
        return;
    }
    //Asynctask for Reset PIN
    public class ResetPIN extends AsyncTask<String, Void, String> {
        public ProgressDialog dialog;
        /**
         * The field initialisers run when the task is built on the UI thread, so TDTSM carries the
         * time of the tap, not the time the request is sent.
         */
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        public String currentDateandTime = sdf.format(new Date());
        /**
         * URL starts with only the transaction type. doInBackground appends MOBILENO and the
         * encrypted Msg to it.
         */
        public String URL = ConstantDeclaration.url + "?TxnType=RESETPIN";

        private ResetPIN() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                dialog = ProgressDialog.show(getActivity(), "", getResources()
                        .getString(R.string.pro_dialog_title), true);
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception e) {

            }
        }

        @Override
        public String doInBackground(String... strings) {
            try {
                ServiceHandler sh = new ServiceHandler();
                try {
                    // The plain text is pipe-separated key=value pairs. If AES.encrypt throws, the
                    // assignment is skipped and the request goes out with only TxnType.
                    URL = URL + "&MOBILENO=" + mobileNo + "&Msg=" + AES.encrypt("MOBILENO="+mobileNo+"|PIN="+etdReNewPin.getText().toString().trim()+"|GUID="+ConstantDeclaration.GUID+"|TDTSM="+currentDateandTime,"AES_KEY_16_BYTES");
                }catch(Exception e){
                    e.printStackTrace();
                }
                // An HTML page instead of JSON is treated as a failure and reported on the UI
                // thread. status and errormsg are not touched on that path.
                jsonStr = sh.makeServiceCall(getActivity(), URL, 1);
                if (jsonStr.contains("<!DOCTYPE html>")) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MESSAGE = "Something went wrong ";
                            ConstantDeclaration.showMessageDialog(getActivity(),MESSAGE);
                        }
                    });

                } else {
                    if (jsonStr != null) {
                        try {
                            JSONObject jsonObj = new JSONObject(jsonStr);
                            // errormsg is read only for non-"00" replies. On success it keeps its
                            // earlier value.
                            status = jsonObj.get("status").toString();
                            if (!status.equals("00")) {
                                errormsg = jsonObj.get("errormsg").toString();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A reply that isn't parseable JSON ends with an empty status, which
                            // falls through to the final else in onPostExecute and shows the
                            // generic errormsg.
                            status = "";
                            errormsg = "Something went wrong ";
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception in the outer try makes the result null, which onPostExecute
                // reports as a timeout.
                return null;
            }
            return jsonStr;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // The progress dialog is dismissed first, so it closes whichever branch follows. A
                // failure anywhere in this method is swallowed by the outer catch.
                dialog.dismiss();
                if(result != null) {
                    try {
                        // "00" uses this fragment's own showMessageDialog so that OK leads to the
                        // login screen. The other codes use the shared helper, which has no such
                        // action.
                        if (status.equals("00")) {
                            showMessageDialog(getActivity(), "Password changed successfully.");
                        } else if (status.equals("01")) {
                            ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                        } else if (status.equals("02")) {
                            ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                        } else if (status.equalsIgnoreCase("101") || status.equalsIgnoreCase("102")) {
                            userSessionExipred();
                        } else {
                            ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                        MESSAGE = "Request timed out \n please try again.";
                        ConstantDeclaration.showMessageDialog(getActivity(),MESSAGE);

                }
            } catch (Exception e) {
            }
        }
    }
    /**
     * The dialog can't be cancelled. Its OK clears saved user data through ConstantDeclaration,
     * starts LoginActivity and finishes the host activity, so the user can't go back to this
     * screen.
     */
    public void userSessionExipred() {
        final AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
        builder1.setCancelable(false);
        final TextView tvMessage = new TextView(getActivity());
        tvMessage.setText("Session expired\nYou will need to login again.");
        tvMessage.setPadding(10, 35, 10, 10);
        tvMessage.setGravity(Gravity.CENTER);
        tvMessage.setTextSize(15);
        builder1.setView(tvMessage);
        builder1.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        ConstantDeclaration.ClearUserSavedData(getActivity());
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }
                });
        AlertDialog alert11 = builder1.create();
        alert11.show();
        return;
    }
    /**
     * The lookaheads require at least one digit, one lowercase letter, one uppercase letter and
     * one character from the listed special set. matches() then limits the whole string to 6–20
     * characters, so anything longer than 20 fails even though onClick only enforces a minimum of
     * 7.
     */
    public class PasswordValidator{
        public Pattern pattern;
        public Matcher matcher;
        // Password must contain 1 Upper case, 1 Lower case, 1 Number and 1 Special character.
        private static final String PASSWORD_PATTERN = "((?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[.!@#$%&*()_+=|<>?{}\\[\\]~-]).{6,20})";
        public PasswordValidator(){
            pattern = Pattern.compile(PASSWORD_PATTERN);
        }
        /**
         * Each call replaces the stored matcher. For example, "Abcd12!" matches, while "abcd12!"
         * fails because it has no uppercase letter.
         */
        public boolean validate(final String password){
            matcher = pattern.matcher(password);
            return matcher.matches();
        }
    }
}
