/*
 * Lets the user change their password. onCreateView inflates the form, and setUpScreen wires the
 * eye toggles, back, home and submit controls to listeners. Pressing submit runs a chain of local
 * checks in onClick, using PasswordValidator for the character-class rule. If all pass and a
 * connection is detected, it starts ChangePasswordService, which sends the mobile number and an
 * AES.encrypt result of the old and new passwords through ServiceHandler off the main thread. The
 * task parses the reply into its status and errormsg fields, and onPostExecute reads those to open
 * FragmentSuccessfullScreen or show the server's error.
 */
package com.selrelix.fastlane.bowser.views;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class Fragment_ChangePwd extends Fragment implements View.OnClickListener {
    public View rootView;
    public ImageView back, ivHome;
    public CheckedTextView checkTextView, checkTextViewNew, checkTextViewConfirm;
    public EditText etdOldEnterPin, etdNewEnterPin, etdConfirmPin;
    public Boolean isInternetPresent = false;
    public ConnectionDetector cd;
    public TextView btnSubmit;
    public PasswordValidator passwordValidator;


    @Override
    public void onClick(View v) {
        // Each eye toggle flips its own CheckedTextView and switches the matching field between
        // masked and plain text; submit runs the validation chain.
        int id = v.getId();
        if (id == R.id.checkTextView) {
            if (checkTextView.isChecked()) {
                checkTextView.setChecked(false);
                etdOldEnterPin.setTransformationMethod(PasswordTransformationMethod.getInstance());
                // The cursor is put back at the end of the text after the transformation method
                // changes, so typing continues after the last character.
                etdOldEnterPin.setSelection(etdOldEnterPin.length());
            } else {
                checkTextView.setChecked(true);
                etdOldEnterPin.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                etdOldEnterPin.setSelection(etdOldEnterPin.length());
            }

        } else if (id == R.id.checkTextViewNew) {
            if (checkTextViewNew.isChecked()) {
                checkTextViewNew.setChecked(false);
                etdNewEnterPin.setTransformationMethod(PasswordTransformationMethod.getInstance());
                etdNewEnterPin.setSelection(etdNewEnterPin.length());
            } else {
                checkTextViewNew.setChecked(true);
                etdNewEnterPin.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                etdNewEnterPin.setSelection(etdNewEnterPin.length());
            }

        } else if (id == R.id.checkTextViewConfirm) {
            if (checkTextViewConfirm.isChecked()) {
                checkTextViewConfirm.setChecked(false);
                etdConfirmPin.setTransformationMethod(PasswordTransformationMethod.getInstance());
                etdConfirmPin.setSelection(etdConfirmPin.length());
            } else {
                checkTextViewConfirm.setChecked(true);
                etdConfirmPin.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                etdConfirmPin.setSelection(etdConfirmPin.length());
            }

        } else if (id == R.id.btnSubmit) {
            // Checks run in order and stop at the first failure, so only one dialog shows. Every
            // check compares trimmed text, and doInBackground also sends trimmed text, so leading
            // or trailing spaces are neither counted nor sent.
            if (etdOldEnterPin.getText().toString().trim().isEmpty()) {
                ConstantDeclaration.showMessageDialog(getActivity(), "Please enter your old password.");
            } else if (etdNewEnterPin.getText().toString().trim().isEmpty()) {
                ConstantDeclaration.showMessageDialog(getActivity(), "Please enter your new password.");
            } else if (etdNewEnterPin.getText().toString().trim().length() < 6) {
                // Reached when the trimmed new password has fewer than 6 characters, e.g. "Ab1"
                // with length 3. This check runs before the regex, so the validator's own
                // 4-character minimum never decides the outcome.
                ConstantDeclaration.showMessageDialog(getActivity(), "Password should contain minimum of 6 characters.");
            } else if (!passwordValidator.validate(etdNewEnterPin.getText().toString().trim())) {
                // Reached for e.g. "abc123", which has a digit and lowercase letters but no
                // uppercase letter; "Abc123" passes.
                ConstantDeclaration.showMessageDialog(getActivity(), "Password must contain Uppercase,Lowercase and Number character.");
            } else if (etdConfirmPin.getText().toString().trim().isEmpty()) {
                ConstantDeclaration.showMessageDialog(getActivity(), "Please confirm your new password.");
            } else if (etdOldEnterPin.getText().toString().trim().equals(etdConfirmPin.getText().toString().trim())) {
                // Reached when the old password equals the confirmation. New and confirm must also
                // match to get past the next check, so this rejects reusing the old password.
                ConstantDeclaration.showMessageDialog(getActivity(), "Can not update same password.");
            } else if (!etdNewEnterPin.getText().toString().trim().equals(etdConfirmPin.getText().toString().trim())) {
                // Reached when new and confirm differ after trimming, e.g. "Abc123" against
                // "Abc124".
                ConstantDeclaration.showMessageDialog(getActivity(), "New password and Confirm password should match.");
            } else {
                // Connectivity is checked again on each submit rather than cached, and only after
                // all local checks pass.
                cd = new ConnectionDetector(getActivity());
                isInternetPresent = cd.isConnectingToInternet();
                if (isInternetPresent) {
                    ConstantDeclaration.hideKeyboard(getActivity(), getActivity(), rootView);
                    // A new task instance is created for each submit, because an AsyncTask
                    // instance can run only once and its URL field is appended to during the run.
                    new ChangePasswordService().execute();
                } else
                    ConstantDeclaration.showMessageDialog(getActivity(), "No internet connection ");
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Uses the fragment_forgot_password layout; setUpScreen depends on it holding every id it
        // looks up.
        rootView = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        // Status bar colouring requires API 21 (LOLLIPOP) or later; older devices keep the default
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }
        setUpScreen();
        // The validator is set before the view is returned, so it exists before any submit click
        // can reach onClick.
        passwordValidator = new PasswordValidator();
        return rootView;
    }

    /**
     * Puts the given fragment in R.id.container with b as its arguments. The change is added to
     * the back stack under "successful", so popping it restores this screen.
     */
    public void replaceScreen(Fragment fragment, Bundle b) {
        fragment.setArguments(b);
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.container, fragment, "successful");
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.addToBackStack("successful");
        ft.commit();
    }


    public final void setUpScreen() {
        back = rootView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConstantDeclaration.hideKeyboard(getActivity(), getActivity(), rootView);
                // With more than one back stack entry, the top one is popped; otherwise the
                // activity's own back handling runs.
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    getActivity().onBackPressed();
                }
            }
        });

        ivHome = rootView.findViewById(R.id.ivHome);
        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment_Home fragment = new Fragment_Home();
                // Home replaces the container content without adding to the back stack.
                getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
            }
        });

        etdOldEnterPin = rootView.findViewById(R.id.etdOldEnterPin);
        etdNewEnterPin = rootView.findViewById(R.id.etdNewEnterPin);
        etdConfirmPin = rootView.findViewById(R.id.etdConfirmPin);

        // Caps the new and confirm fields at 15 characters; the old password field gets no such
        // filter.
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(15);

        etdNewEnterPin.setFilters(filterArray);
        etdConfirmPin.setFilters(filterArray);

        checkTextView = rootView.findViewById(R.id.checkTextView);
        checkTextViewNew = rootView.findViewById(R.id.checkTextViewNew);
        checkTextViewConfirm = rootView.findViewById(R.id.checkTextViewConfirm);

        // All three eye toggles and submit share this fragment's onClick, which tells them apart
        // by view id.
        checkTextView.setOnClickListener(this);
        checkTextViewNew.setOnClickListener(this);
        checkTextViewConfirm.setOnClickListener(this);
        btnSubmit = rootView.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);
    }


    /**
     * onPreExecute shows a blocking progress dialog, and doInBackground builds and sends the
     * request, filling status and errormsg. onPostExecute reads those fields on the main thread.
     */
    public class ChangePasswordService extends AsyncTask<String, Void, String> {
        public ProgressDialog dialog;
        /**
         * Base URL with the transaction type. doInBackground appends the mobile number and the Msg
         * parameter to it, so an instance serves one run only.
         */
        public String URL = ConstantDeclaration.url + "?TxnType=CHANGEPASSWORD";
        public String jsonStr = null;
        public String status;
        public String errormsg;
        public String MESSAGE;
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        /**
         * The timestamp is taken when the task object is constructed, on submit, and is sent as
         * TDTSM with millisecond precision in the US locale.
         */
        public String currentDateandTime = sdf.format(new Date());

        /**
         * The private constructor is still reachable from the enclosing fragment, which is the
         * only place the task is created.
         */
        private ChangePasswordService() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title),
                        true);
                // The dialog is not cancelable, so it stays until onPostExecute dismisses it. Any
                // exception while showing it is swallowed.
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception e) {

            }
        }

        @Override
        public String doInBackground(String... strings) {
            String result = null;
            try {
                // The stored transaction key is read once here for the request; the decrypt step
                // below reads it again from preferences.
                String key = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null);
                ServiceHandler sh = new ServiceHandler();
                try {
                    // Msg carries pipe-separated KEY=value pairs passed through AES.encrypt.
                    // NEWPASS takes the confirm field, which onClick has already required to equal
                    // the new field. If building this throws, the assignment does not happen and
                    // URL keeps only its base.
                    URL += "&MOBILENO=" + SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null) + "&Msg=" + AES.encrypt(
                            "MOBILENO=" + SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null)
                                    + "|OLDPASS=" + etdOldEnterPin.getText().toString().trim()
                                    + "|NEWPASS=" + etdConfirmPin.getText().toString().trim()
                                    + "|GUID=" + ConstantDeclaration.GUID
                                    + "|TDTSM=" + currentDateandTime, key);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Blocking network call on the background thread; the raw reply is kept in jsonStr
                // and later returned as the result.
                jsonStr = sh.makeServiceCall(getActivity(), URL, 1);
                // An HTML page instead of JSON is reported as a generic failure. The dialog is
                // posted to the UI thread because it cannot be shown from this background thread.
                if (jsonStr.contains("<!DOCTYPE html>")) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MESSAGE = "Something went wrong ";
                            ConstantDeclaration.showMessageDialog(Fragment_ChangePwd.this.getActivity(), MESSAGE);
                        }
                    });
                } else {
                    if (jsonStr != null) {
                        try {
                            JSONObject object = new JSONObject(jsonStr);
                            status = object.get("status").toString();
                            // Any status other than "00" carries an errormsg. That value is
                            // decrypted with the transaction key and parsed as JSON, and its
                            // "error" field becomes the message shown later.
                            if (!status.equals("00")) {
                                errormsg = object.get("errormsg").toString();
                                errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                JSONObject jsonObject = new JSONObject(errormsg);
                                errormsg = jsonObject.get("error").toString();

                                if (Log.debugMode.equals("true"))
                                    Log.e("MSG", errormsg + "");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            // The generic dialog appears only if no status was read. If status was
                            // set before the failure, errormsg keeps whatever value it last held
                            // for onPostExecute.
                            if (status == null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        MESSAGE = "Something went wrong ";
                                        ConstantDeclaration.showMessageDialog(Fragment_ChangePwd.this.getActivity(), MESSAGE);
                                    }
                                });
                            }
                        }
                    }
                }

                // The raw reply is returned. onPostExecute uses it only for a null check and reads
                // status and errormsg from the fields.
                result = jsonStr;
            } catch (Exception e) {

            }

            // Null here means no reply was received or an exception escaped, which onPostExecute
            // reports as a timeout.
            return result;
        }

        @Override
        public void onPostExecute(String status1) {
            super.onPostExecute(status1);
            try {
                dialog.dismiss();
                if (status1 != null) {
                    try {
                        // "00" opens the success screen tagged via WHICH_SCREEN, "98" shows
                        // nothing, and every other status shows the decoded server error.
                        if (status.equals("00")) {
                            Bundle b = new Bundle();
                            b.putString("WHICH_SCREEN", "ChanegPassword");
                            replaceScreen(new FragmentSuccessfullScreen(), b);


                        } else if (status.equals("01")) {
                            ConstantDeclaration.showMessageDialog(getActivity(), errormsg);

                        } else if (status.equals("02")) {
                            ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                        } else if (status.equals("98")) {
                            // no message for this status
                        } else {
                            ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Reached when doInBackground returned null.
                    MESSAGE = "Request timed out \n please try again ";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Checks new passwords against one pattern compiled in the constructor. The matcher field is
     * overwritten on each call, so concurrent calls on one instance share it.
     */
    public class PasswordValidator {

        public Pattern pattern;
        public Matcher matcher;

        /**
         * The lookaheads require at least one digit, one lowercase and one uppercase ASCII letter
         * anywhere, and .{4,} needs four or more characters. For example, "Abc1" matches and
         * "ABC1" does not.
         */
        private static final String PASSWORD_PATTERN = "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z]).{4,}$";

        public PasswordValidator() {
            //Initialize validator
            pattern = Pattern.compile(PASSWORD_PATTERN);
        }


        /**
         * Validate password with regular expression
         *
         * @param password password for validation
         * @return true valid password, false invalid password
         */
        public boolean validate(final String password) {

            // matches() tests the whole string, so the anchors and lookaheads apply to the full
            // password.
            matcher = pattern.matcher(password);
            return matcher.matches();

        }
    }


}
