/*
 * Collects a four-digit M-PIN through one hidden EditText whose text is mirrored, one masked digit
 * per box, into four display boxes, and moves through enter, choose and re-enter prompts selected
 * by the "WHICH_SCREEN" argument. Once a re-entry matches, it sends a change request (ReSetPIN) or
 * a set request (SetPIN). Each request AES-encrypts a pipe-separated summary of the mobile number,
 * PIN values and a timestamp and appends it to the service URL. The reply's JSON "status" decides
 * whether the next screen opens or an error dialog appears. The static step counter i and the
 * fields strMPIN, strVerify, strOldmPin, status and errormsg are shared by onClick, the text
 * watcher, the key listener and both AsyncTasks. onCreateView must call setUpViews before
 * setPINListeners, because the listeners attach to views that setUpViews looks up.
 */
package com.selrelix.fastlane.bowser.views;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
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
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.main.ActivityHomeScreen;
import com.selrelix.fastlane.bowser.main.LoginActivity;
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

/**
 * Serves as its own click, focus, key and text listener, so one instance of each callback handles
 * both the four display boxes and the hidden input field.
 */
public class Fragment_CreatemPinScreen extends Fragment implements View.OnClickListener,
        View.OnFocusChangeListener, View.OnKeyListener, TextWatcher {
    public ImageView back;
    public String mobileNo;
    public ConnectionDetector cd;
    /**
     * Refreshed from ConnectionDetector in setUpViews and again just before the "change" request,
     * so the submit path uses a fresh reading.
     */
    public Boolean isInternetPresent = false;
    // Current step of the PIN entry flow
    public static int i = 0;
    /**
     * Read only by the "change" branch of onClick, which checks them for emptiness, length and
     * equality before sending ReSetPIN.
     */
    public EditText etdOldPin, etdNewPin, etdReNewPin;
    /**
     * Holds the PIN captured at step 0 of the create/FORGOTMPIN flow; ReSetPIN sends it as
     * OLDMPIN.
     */
    public String strOldmPin;
    /**
     * MESSAGE is the last message text shown, jsonStr the raw service reply, status the reply's
     * "status" value, and strVerify the chosen PIN that the re-entered PIN must equal.
     */
    public String MESSAGE, jsonStr, status, strVerify;
    /**
     * Set only when a reply's status is not "00": it becomes the "error" field of the decrypted
     * errormsg payload, and onPostExecute shows it.
     */
    public String errormsg;

    /**
     * After setUpViews this is the fragment's own arguments bundle; navigation paths later replace
     * it with new bundles, and SetPIN's success path writes into it.
     */
    public Bundle b;
    /**
     * One of "create", "FORGOTMPIN", "LoginCreatMpin" or "change", compared case-insensitively; it
     * picks the branch in onClick, the title in setUpViews and the target activity in migrate.
     */
    public String whichScreen;
    public TextView tvTitle;
    /**
     * A TextView used as the submit control; its label switches between CONTINUE and SUBMIT as the
     * step changes.
     */
    public TextView btnSubmit;
    /**
     * The four boxes only display digits; typing is redirected to mPinHiddenEditText, and
     * onTextChanged writes each digit into the matching box.
     */
    public EditText edtPinForTxn1;
    public EditText edtPinForTxn2;
    public EditText edtPinForTxn3;
    public EditText edtPinForTxn4;
    /**
     * The field that actually receives the keystrokes; its full text is the PIN being entered.
     */
    public EditText mPinHiddenEditText;
    public View rootView;
    /**
     * Copied from the hidden field by afterTextChanged on every edit, including programmatic
     * clears. It is null until the first edit and "" after each step resets the field.
     */
    public String strMPIN;

    /**
     * Inflates the layout, colours the status bar, wires the back control, prepares the views and
     * listeners, then focuses the hidden field and opens the keyboard so the user can type at
     * once.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent and attachToRoot false returns the layout root unattached;
        // the fragment manager attaches it.
        rootView = inflater.inflate(R.layout.activity_mpin, null, false);
        // Window.setStatusBarColor exists only from API 21, hence the version guard.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }

        back = rootView.findViewById(R.id.back);
        // Hides the keyboard first so it does not stay open over the previous screen, then leaves
        // this fragment.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConstantDeclaration.hideKeyboard(getActivity(), getActivity(), rootView);
                // With more than one back-stack entry, popping returns to the previous fragment;
                // otherwise the activity's own back handling runs and may close it.
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    getActivity().onBackPressed();
                }

                // Cleared on every back press from this screen.
                Fragment_Home.startService = false;
            }
        });

        // Must come before setPINListeners, which dereferences the views this call looks up.
        setUpViews();
        setPINListeners();
        // Focus goes to the hidden field, not a display box, so every keystroke lands where the
        // text watcher sees it.
        setFocus(mPinHiddenEditText);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED opens the keyboard even though focus was set from code rather than by a tap.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        return rootView;
    }

    /**
     * Replaces the frameLayout container with the given fragment under tag "forgot" and adds the
     * change to the back stack so back returns here.
     */
    public void replaceScreen(Fragment fragment) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.frameLayout, fragment, "forgot");
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.addToBackStack("forgot");
        ft.commit();
    }

    /**
     * Unlike the other helpers, it targets R.id.container under back-stack name "first".
     * showMessageDialogBack uses it to reopen this screen in FORGOTMPIN mode.
     */
    public void ForgotMpin(Fragment fragment, Bundle bundle) {
        fragment.setArguments(bundle);
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.container, fragment, "forgotMpin");
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.addToBackStack("first");
        ft.commit();
    }

    /**
     * Attaches the bundle as arguments, then swaps frameLayout to the fragment tagged
     * "successful"; SetPIN uses it after a successful set.
     */
    public void replaceScreen(Fragment fragment, Bundle bundle) {
        fragment.setArguments(bundle);
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.frameLayout, fragment, "successful");
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.addToBackStack("forgot");
        ft.commit();
    }

    /**
     * Attaches the bundle and swaps R.id.container to the fragment tagged "Forgotsuccessful";
     * ReSetPIN uses it when the reply status is "00".
     */
    public void replaceSuccess(Fragment fragment, Bundle bundle) {
        fragment.setArguments(bundle);
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.container, fragment, "Forgotsuccessful");
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.addToBackStack("first");
        ft.commit();
    }

    /**
     * Only btnSubmit is handled; the branch taken depends on whichScreen, and within each flow on
     * the static step counter i.
     */
    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.btnSubmit) {

            // Three-step flow. Step 0 stores the current PIN in strOldmPin, step 1 stores the new
            // PIN in strVerify, and step 2 checks the re-entry and sends ReSetPIN. Example: 1234,
            // then 5678, then 5678 sends OLDMPIN=1234 and NEWMPIN=5678; entering 5679 at step 2
            // instead returns to step 1.
            if (whichScreen.equalsIgnoreCase("create") || whichScreen.equalsIgnoreCase("FORGOTMPIN")) {
                try {
                    // strMPIN is null only if nothing has been typed since the fragment was
                    // created.
                    if (strMPIN != null) {
                        // Each case handles one press of the submit control and leaves i pointing
                        // at the next prompt.
                        switch (i) {
                            case 0:
                                // Fewer than four characters means the PIN is incomplete; the step
                                // does not advance.
                                if (strMPIN.length() < 4)
                                    ConstantDeclaration.showMessageDialog(getActivity(), "Please enter M-PIN.");
                                else {
                                    // Captured before the fields are cleared, because clearing the
                                    // hidden field fires afterTextChanged and resets strMPIN to
                                    // "".
                                    strOldmPin = strMPIN;
                                    tvTitle.setText("Choose your M-PIN");
                                    i++;
                                    // Clearing the boxes and the hidden field gives the next
                                    // prompt an empty PIN; the hidden-field clear also empties
                                    // strMPIN.
                                    edtPinForTxn1.setText("");
                                    edtPinForTxn2.setText("");
                                    edtPinForTxn3.setText("");
                                    edtPinForTxn4.setText("");
                                    mPinHiddenEditText.setText("");
                                    // Focus and keyboard are re-requested because the previous
                                    // dialog or button press may have taken them.
                                    setFocus(mPinHiddenEditText);
                                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                                }
                                break;
                            case 1:
                                if (strMPIN.length() < 4)
                                    ConstantDeclaration.showMessageDialog(getActivity(), "Please re-enter M-PIN.");
                                else {
                                    // Kept separately because strMPIN is overwritten as soon as
                                    // the user types the re-entry.
                                    strVerify = strMPIN;
                                    i++;
                                    tvTitle.setText("Re-enter your M-PIN");
                                    // The label switches to SUBMIT because the next press sends
                                    // the request.
                                    btnSubmit.setText("SUBMIT");
                                    edtPinForTxn1.setText("");
                                    edtPinForTxn2.setText("");
                                    edtPinForTxn3.setText("");
                                    edtPinForTxn4.setText("");
                                    mPinHiddenEditText.setText("");
                                    setFocus(mPinHiddenEditText);
                                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                                }
                                break;

                            case 2:
                                if (strMPIN.length() < 4)
                                    ConstantDeclaration.showMessageDialog(getActivity(), "Please re-enter M-PIN.");
                                else if (!strMPIN.equals(strVerify)) {
                                    // On mismatch the flow goes back to step 1, so the user
                                    // chooses the new PIN again; strOldmPin is kept.
                                    ConstantDeclaration.showMessageDialog(getActivity(), "Re- Entered M-PIN mismatched.");
                                    i--;
                                    setFocus(mPinHiddenEditText);
                                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                                    tvTitle.setText("Choose your M-PIN");
                                    btnSubmit.setText("CONTINUE");
                                    edtPinForTxn1.setText("");
                                    edtPinForTxn2.setText("");
                                    edtPinForTxn3.setText("");
                                    edtPinForTxn4.setText("");
                                    mPinHiddenEditText.setText("");
                                } else {
                                    // The request reads strOldmPin and strMPIN while the fields
                                    // still hold them. i drops to 1 as soon as the task starts,
                                    // and ReSetPIN's success path sets it to 0.
                                    new ReSetPIN().execute();
                                    i--;
                                }

                                break;


                        }
                    } else {
                        // No text has been entered yet, so the step counter stays where it is.
                        ConstantDeclaration.showMessageDialog(getActivity(), "Please enter M-PIN");
                    }
                } catch (Exception e) {

                }

            } else if (whichScreen.equalsIgnoreCase("LoginCreatMpin")) {
                // Two-step flow with no old PIN. Step 0 stores the chosen PIN in strVerify, and
                // step 1 compares the re-entry and sends SetPIN.
                try {
                    if (strMPIN != null) {
                        switch (i) {
                            case 0:
                                if (strMPIN.length() < 4)
                                    ConstantDeclaration.showMessageDialog(getActivity(), "Please re-enter M-PIN.");
                                else {
                                    // Same role as step 1 of the create flow: remember the choice
                                    // for comparison at the next step.
                                    strVerify = strMPIN;
                                    i++;
                                    tvTitle.setText("Re-enter your M-PIN");
                                    btnSubmit.setText("SUBMIT");
                                    edtPinForTxn1.setText("");
                                    edtPinForTxn2.setText("");
                                    edtPinForTxn3.setText("");
                                    edtPinForTxn4.setText("");
                                    mPinHiddenEditText.setText("");
                                    setFocus(mPinHiddenEditText);
                                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

                                }
                                break;

                            case 1:
                                if (strMPIN.length() < 4)
                                    ConstantDeclaration.showMessageDialog(getActivity(), "Please re-enter M-PIN.");
                                else if (!strMPIN.equals(strVerify)) {
                                    // A mismatch returns to step 0 with the choose prompt and
                                    // CONTINUE label restored.
                                    ConstantDeclaration.showMessageDialog(getActivity(), "Re- Entered M-PIN Mismatched.");
                                    i--;
                                    tvTitle.setText("Choose your M-PIN");
                                    btnSubmit.setText("CONTINUE");
                                    edtPinForTxn1.setText("");
                                    edtPinForTxn2.setText("");
                                    edtPinForTxn3.setText("");
                                    edtPinForTxn4.setText("");
                                    mPinHiddenEditText.setText("");
                                    setFocus(mPinHiddenEditText);
                                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

                                } else {
                                    // SetPIN sends strMPIN; i goes back to 0 at once, which
                                    // matches the choose prompt that SetPIN's failure branches
                                    // restore.
                                    new SetPIN().execute();
                                    i--;
                                }
                                break;


                        }
                    } else {
                        ConstantDeclaration.showMessageDialog(getActivity(), "Please enter M-PIN.");
                    }
                } catch (Exception e) {

                }

            } else if (whichScreen.equalsIgnoreCase("change")) {

                // Checks run in order and the first failure shows its message and stops: old PIN
                // empty, old PIN under four characters, new PIN empty, confirmation empty, either
                // under four characters, then new and confirmation unequal.
                if (etdOldPin.getText().toString().trim().isEmpty()) {
                    MESSAGE = "Enter old mPIN.";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                } else if (etdOldPin.getText().toString().trim().length() < 4) {
                    MESSAGE = "Old mPIN length should be 4 characters.";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                } else if (etdNewPin.getText().toString().trim().length() <= 0) {
                    MESSAGE = "Enter new mPIN.";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                } else if (etdReNewPin.getText().toString().trim().length() <= 0) {
                    MESSAGE = "Enter confirm mPIN.";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                } else if (etdNewPin.getText().toString().trim().length() < 4 || etdReNewPin.getText().toString().trim().length() < 4) {
                    MESSAGE = "mPIN length should be 4 characters.";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                } else if (!etdNewPin.getText().toString().trim().equalsIgnoreCase(etdReNewPin.getText().toString().trim())) {
                    MESSAGE = "Re-enterd mPIN mis-matched.";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                } else {
                    // Connectivity is checked again at submit time, since the value read in
                    // setUpViews may be stale.
                    cd = new ConnectionDetector(getActivity());
                    isInternetPresent = cd.isConnectingToInternet();

                    try {
                        if (isInternetPresent) {


                            new ReSetPIN().execute();

                        } else {
                            MESSAGE = "No internet connection.";
                            ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                        }
                    } catch (Exception e) {
                        // Exceptions from starting the request are only printed; the screen stays
                        // as it is.
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Reads the screen mode from the arguments, resets the step counter, loads the stored mobile
     * number, binds the views, masks the display boxes and sets the title and label for the mode.
     */
    public final void setUpViews() {
        b = new Bundle();
        // Precondition: the fragment must be created with arguments holding "WHICH_SCREEN"; a null
        // bundle throws here, and a missing key makes later equalsIgnoreCase calls throw.
        b = this.getArguments();
        whichScreen = b.getString("WHICH_SCREEN");
        // i is static, so an earlier instance may have left a value; each new view starts at step
        // 0.
        i = 0;
        tvTitle = rootView.findViewById(R.id.tvTitle);
        try {
            // If the preference is absent or the read throws, mobileNo stays null, and string
            // concatenation then puts "null" into the request URL and summary.
            mobileNo = SaveUtils.getStringValue(SaveUtils.preferenceName
                    , getActivity(), SaveUtils.mobile_no, null);
        } catch (Exception e) {

        }

        cd = new ConnectionDetector(getActivity());
        isInternetPresent = cd.isConnectingToInternet();

        edtPinForTxn1 = rootView.findViewById(R.id.et1);
        edtPinForTxn2 = rootView.findViewById(R.id.et2);
        edtPinForTxn3 = rootView.findViewById(R.id.et3);
        edtPinForTxn4 = rootView.findViewById(R.id.et4);
        mPinHiddenEditText = rootView.findViewById(R.id.mPinHiddenEditText);
        // Each box shows '*' instead of its digit; see MyPasswordTransformationMethod.
        edtPinForTxn1.setTransformationMethod(new MyPasswordTransformationMethod());
        edtPinForTxn2.setTransformationMethod(new MyPasswordTransformationMethod());
        edtPinForTxn3.setTransformationMethod(new MyPasswordTransformationMethod());
        edtPinForTxn4.setTransformationMethod(new MyPasswordTransformationMethod());
        btnSubmit = rootView.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);
        // "create" and "FORGOTMPIN" keep the title and button label from the layout; only these
        // two modes override them.
        if (whichScreen.equalsIgnoreCase("change")) {
            tvTitle.setText("Change MPIN");
            btnSubmit.setText("SUBMIT");
        } else if (whichScreen.equalsIgnoreCase("LoginCreatMpin")) {
            tvTitle.setText("Choose your M-PIN");
        }

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Mirrors the hidden field into the boxes by length: only the newest digit is written, and
     * every later box is cleared so no stale digit remains. Example: "12" writes '2' into box 2
     * and clears boxes 3 and 4; box 1 keeps the '1' written when the length was 1. Characters
     * beyond the fourth are not shown.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        // At length 0 only box 1 needs clearing; the other boxes were already cleared at shorter
        // lengths or by onKey.
        if (charSequence.length() == 0) {
            edtPinForTxn1.setText("");
        } else if (charSequence.length() == 1) {
            edtPinForTxn1.setText("" + charSequence.charAt(0));
            edtPinForTxn2.setText("");
            edtPinForTxn3.setText("");
            edtPinForTxn4.setText("");
        } else if (charSequence.length() == 2) {
            edtPinForTxn2.setText("" + charSequence.charAt(1));
            edtPinForTxn3.setText("");
            edtPinForTxn4.setText("");
        } else if (charSequence.length() == 3) {
            edtPinForTxn3.setText("" + charSequence.charAt(2));
            edtPinForTxn4.setText("");
        } else if (charSequence.length() == 4) {
            edtPinForTxn4.setText("" + charSequence.charAt(3));
            // The keyboard closes on the fourth digit so the submit control is not covered.
            hideSoftKeyboard(edtPinForTxn4);
        }
    }

    /**
     * Runs after every change, including setText("") calls made by the step logic, so strMPIN
     * always reflects the hidden field's current text.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        strMPIN = editable.toString();
        int strMPINlen = strMPIN.length();
    }


    /**
     * Sends the CHANGEMPIN request. onPreExecute shows a blocking progress dialog, doInBackground
     * builds the encrypted URL, calls the service and parses status and errormsg into outer
     * fields, and onPostExecute picks the next screen from them.
     */
    public class ReSetPIN extends AsyncTask<String, Void, String> {
        public ProgressDialog dialog;
        /**
         * These fields are initialised when the task object is constructed in onClick, so TDTSM is
         * the press time in yyyy-MM-dd HH:mm:ss.SSS, US locale.
         */
        public String URL = ConstantDeclaration.url + "?TxnType=CHANGEMPIN";
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        public String currentDateandTime = sdf.format(new Date());

        /**
         * The private constructor limits creation to this outer fragment.
         */
        private ReSetPIN() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                // ProgressDialog.show already displays the dialog; making it non-cancelable keeps
                // it up until onPostExecute dismisses it. A failure here, such as a detached
                // activity, is swallowed.
                dialog = ProgressDialog.show(getActivity(), "",
                        getResources().getString(R.string.pro_dialog_title), true);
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

                    // KEY=value pairs joined by "|": MOBILENO, OLDMPIN, NEWMPIN and TDTSM. The
                    // whole string is encrypted with the transaction key stored in preferences;
                    // only the mobile number also travels unencrypted as its own query parameter.
                    String Summery = "MOBILENO=" + mobileNo + "" + "|" + "OLDMPIN=" + strOldmPin + "|" + "NEWMPIN=" + strMPIN + "|" + "TDTSM=" + currentDateandTime;
                    // If building or encrypting throws, URL keeps only the TxnType parameter and
                    // the service call below still runs with it.
                    URL = URL + "&MOBILENO=" + mobileNo + "&Msg=" + AES.encrypt(Summery, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // debugMode is a string flag, so only the exact value "true" enables logging.
                if (Log.debugMode.equals("true")) {
                    Log.e("Wallet", "URL:" + URL);
                }


                // Runs off the UI thread; the reply text is kept in the outer jsonStr as well as
                // returned.
                jsonStr = sh.makeServiceCall(getActivity(), URL, 1);

                if (Log.debugMode.equals("true")) {
                    Log.e("Response: ", "> " + jsonStr);
                }
                // An HTML page instead of JSON counts as a server failure. The message is posted
                // to the UI thread because dialogs cannot be shown from doInBackground, and status
                // is left as it was.
                if (jsonStr.contains("<!DOCTYPE html>")) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            MESSAGE = "Something went wrong ";
                            ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);

                        }
                    });

                } else {
                    if (jsonStr != null) {
                        try {
                            JSONObject jsonObj = new JSONObject(jsonStr);
                            // "00" means success and carries nothing else to read; any other
                            // status comes with an encrypted errormsg.
                            status = jsonObj.get("status").toString();

                            if (!status.equals("00")) {
                                String gotText = jsonObj.get("errormsg").toString();
                                errormsg = gotText;
                                // errormsg is decrypted with the same stored transaction key and
                                // parsed as a second JSON object, whose "error" field becomes the
                                // text shown to the user.
                                errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                jsonObj = new JSONObject(errormsg);
                                errormsg = jsonObj.get("error").toString();
                                if (Log.debugMode.equals("true")) {
                                    Log.e("MSG", "" + errormsg);
                                }

                            }
                        } catch (Exception e) {
                            // Parse or decrypt failures are only printed; status may already be
                            // set, and errormsg may keep an earlier value.
                            e.printStackTrace();
                        }
                    }
                }

            } catch (Exception e) {
                // Any unexpected failure returns null, which onPostExecute reports as a timeout.
                return null;
            }
            // The raw reply is returned; the parsed outcome reaches onPostExecute through the
            // outer status and errormsg fields.
            return jsonStr;

        }


        /**
         * Runs on the UI thread. It dismisses the progress dialog, reports a null result as a
         * timeout, shows the success screen for "00", and otherwise shows the error dialog that
         * restarts the screen in FORGOTMPIN mode.
         */
        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                dialog.dismiss();
                if (result != null) {
                    try {
                        // A null status means the reply was not parsed. An HTML reply was already
                        // reported from doInBackground, so it is skipped here to avoid a second
                        // dialog.
                        if (status == null) {
                            if (!result.contains("<!DOCTYPE html>")) {
                                ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong ");
                            }
                        } else if (status.equals("00")) {
                            // A fresh bundle is used so the success screen gets only the
                            // "RESETMPIN" marker.
                            b = new Bundle();
                            b.putString("WHICH_SCREEN", "RESETMPIN");
                            replaceSuccess(new FragmentSuccessfullScreen(), b);

                            // Resets the step counter, which onClick left at 1 when it started the
                            // request.
                            i = 0;
                        } else {
                            // Pressing OK in this dialog pops the current entry and opens a new
                            // instance of this screen in FORGOTMPIN mode.
                            showMessageDialogBack(getActivity(), errormsg);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    MESSAGE = "Request timed out \n please try again ";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                }

            } catch (Exception e) {

            }
        }
    }

    /**
     * Sends the SETMPIN request with the same structure as ReSetPIN. The payload is encrypted with
     * the key literal passed below rather than the stored transaction key, and on success the
     * stage IDs from the reply are saved.
     */
    public class SetPIN extends AsyncTask<String, Void, String> {
        public ProgressDialog dialog;
        /**
         * Built at construction time, like ReSetPIN's URL and timestamp.
         */
        public String URL = ConstantDeclaration.url + "?" + "TxnType=SETMPIN";
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        public String currentDateandTime = sdf.format(new Date());

        private SetPIN() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                dialog = ProgressDialog.show(getActivity(), "",
                        getResources().getString(R.string.pro_dialog_title), true);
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
                    // Pairs joined by "|": MOBILENO, MPIN (the PIN that matched at re-entry) and
                    // TDTSM.
                    String Summery = "MOBILENO=" + mobileNo + "|" + "MPIN=" + strMPIN + "|" + "TDTSM=" + currentDateandTime;
                    URL = URL + "&MOBILENO=" + mobileNo + "&Msg=" + AES.encrypt(Summery, "AES_KEY_PLACEHOLDER");

                    if (Log.debugMode.equals("true")) {
                        Log.e("URL", "" + URL);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


                // The call and the HTML-page check below behave as in ReSetPIN.
                jsonStr = sh.makeServiceCall(getActivity(), URL, 1);
                if (Log.debugMode.equals("true")) {
                    Log.e("Response: ", "> " + jsonStr);
                }
                if (jsonStr.contains("<!DOCTYPE html>")) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MESSAGE = "Something went wrong ";
                            ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);

                        }
                    });

                } else {
                    if (jsonStr != null) {
                        try {
                            JSONObject jsonObj = new JSONObject(jsonStr);
                            status = jsonObj.get("status").toString();
                            // On "00" the reply's Msg1 field decrypts to JSON whose NextStageID
                            // and LastStageID are stored under the Stage and lastStage
                            // preferences. A failure there is only printed, and status stays "00".
                            if (status.equals("00")) {
                                String stageJson = AES.decrypt(jsonObj.get("Msg1").toString(), "AES_KEY_PLACEHOLDER");
                                try {
                                    JSONObject obj = new JSONObject(stageJson);
                                    SaveUtils.saveStringValue(SaveUtils.preferenceName,
                                            getActivity(), SaveUtils.Stage, obj.getString("NextStageID"));

                                    SaveUtils.saveStringValue(SaveUtils.preferenceName,
                                            getActivity(), SaveUtils.lastStage, obj.getString("LastStageID"));

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else {
                                // Error path matching ReSetPIN: decrypt errormsg, parse it as JSON
                                // and keep its "error" field.
                                String gotText = jsonObj.get("errormsg").toString();
                                errormsg = gotText;
                                errormsg = AES.decrypt(errormsg, "AES_KEY_PLACEHOLDER");
                                jsonObj = new JSONObject(errormsg);
                                errormsg = jsonObj.get("error").toString();
                                if (Log.debugMode.equals("true")) {
                                    Log.e("MSG", "" + errormsg);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            } catch (Exception e) {
                // Returning null makes onPostExecute show the timeout message.
                return null;
            }
            return jsonStr;
        }


        /**
         * Chooses the outcome from the outer status: success marks the PIN as set and moves on,
         * while "01", "02" and any other code show errormsg and reset the prompt to the choose
         * step.
         */
        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                dialog.dismiss();
                if (result != null) {
                    try {
                        if (status == null) {
                            if (!result.contains("<!DOCTYPE html>")) {
                                ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong ");
                            }
                        } else if (status.equals("00")) {
                            // The isMpinSet preference is written as "set" only after the server
                            // confirms with "00".
                            SaveUtils.saveStringValue(SaveUtils.preferenceName,
                                    getActivity(), SaveUtils.isMpinSet, "set");

                            // b is the bundle setUpViews took from getArguments, so this put also
                            // updates this fragment's own arguments.
                            b.putString("WHICH_SCREEN", "MPINSUCCESS");
                            replaceScreen(new Fragment_RegistrationSuccessfulScreen(), b);

                        } else if (status.equals("01")) {
                            ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                            // The prompt returns to the choose step, matching i, which onClick
                            // already reset to 0.
                            tvTitle.setText("Choose your M-PIN");
                            btnSubmit.setText("CONTINUE");
                            edtPinForTxn1.setText("");
                            edtPinForTxn2.setText("");
                            edtPinForTxn3.setText("");
                            edtPinForTxn4.setText("");
                            mPinHiddenEditText.setText("");
                        } else if (status.equals("02")) {
                            // The user sees the server's errormsg; MESSAGE only records a generic
                            // text.
                            MESSAGE = "Failed to set password ";
                            ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                            tvTitle.setText("Choose your M-PIN");
                            btnSubmit.setText("CONTINUE");
                            edtPinForTxn1.setText("");
                            edtPinForTxn2.setText("");
                            edtPinForTxn3.setText("");
                            edtPinForTxn4.setText("");
                            mPinHiddenEditText.setText("");
                        } else {
                            MESSAGE = "Something went wrong ";
                            ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                            tvTitle.setText("Choose your M-PIN");
                            btnSubmit.setText("CONTINUE");
                            edtPinForTxn1.setText("");
                            edtPinForTxn2.setText("");
                            edtPinForTxn3.setText("");
                            edtPinForTxn4.setText("");
                            mPinHiddenEditText.setText("");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    MESSAGE = "Request timed out \n please try again ";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                }

            } catch (Exception e) {

            }
        }
    }


    /**
     * Tapping any display box gives its focus straight to the hidden field and opens the keyboard,
     * so input never collects in a box.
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
     * Static and null-tolerant; enabling focusable-in-touch-mode lets requestFocus succeed from
     * code while the device is in touch mode.
     */
    public static void setFocus(EditText editText) {
        if (editText == null)
            return;

        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    /**
     * Handles delete on the hidden field: it clears the box for the current last digit, removes
     * that character and keeps the cursor at the end. It returns true so the default delete does
     * not remove a second character, and returns false for other keys and views. Example: "123"
     * plus DEL clears box 3 and leaves "12".
     */
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (view.getId() == R.id.mPinHiddenEditText) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {

                    // Because of the length checks, only the box holding the digit being removed
                    // is cleared.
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
                        // This setText fires the text watcher, which updates strMPIN and redraws
                        // the boxes for the shorter text.
                        mPinHiddenEditText.setText(mPinHiddenEditText.getText().subSequence(0, mPinHiddenEditText.length() - 1));
                        // Moving the cursor to the end makes the next digit append rather than
                        // insert.
                        mPinHiddenEditText.setSelection(mPinHiddenEditText.length());
                    }
                    return true;
                }
            }
        }
        // Events on the display boxes or keys other than delete fall through to default handling.
        return false;
    }

    /**
     * Dialog fragment showing layout_dialog; its done control runs migrate and then finishes the
     * host activity.
     */
    public class CustomDialog extends DialogFragment {



        /**
         * Needs the dialog's host activity for both the migrate navigation and the finish call.
         */
        public View.OnClickListener doneAction = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                migrate();
             getActivity().finish();
            }
        };

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // Unlike the outer onCreateView, this inflates against the container, so the
            // container's layout parameters apply.
            View rootView = inflater.inflate(R.layout.layout_dialog, container, false);
            getDialog().setTitle("");
            TextView done = rootView.findViewById(R.id.done_convert);
            done.setOnClickListener(doneAction);

            return rootView;
        }
    }

    /**
     * Builds an alert with centred message text above a one-pixel grey divider. OK dismisses it,
     * runs migrate and finishes the activity.
     */
    public void showMessageDialog(Context context, String message) {
        AlertDialog.Builder builder = null;
        builder = new AlertDialog.Builder(context, R.style.MyDialogTheme);
        LinearLayout parent = new LinearLayout(context);
        parent.setOrientation(LinearLayout.VERTICAL);
        TextView textView = new TextView(context);
        textView.setTextSize(15);
        textView.setText(message);
        textView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 20, 0, 0);
        textView.setPadding(0, 55, 0, 35);
        textView.setLayoutParams(layoutParams);

        // The later setView(parent) replaces this view; the text view is shown as a child of
        // parent.
        builder.setView(textView);
        parent.addView(textView);

        View view = new View(context);

        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        // A height of one pixel turns this plain View into a divider line.
        view.setBackgroundColor(context.getResources().getColor(R.color.grey_bg1));
        view.setLayoutParams(layoutParams1);
        view.setPadding(0, 0, 0, 0);
        parent.addView(view);

        builder.setView(parent);
        // Set up the buttons
        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                migrate();
               getActivity().finish();
            }
        });

        final AlertDialog alertDialog = builder.create();
        // getButton returns the button only after show() has built the dialog, so the width change
        // must follow show().
        alertDialog.show();
        Button okButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) okButton.getLayoutParams();
        layoutParam.width = WindowManager.LayoutParams.MATCH_PARENT;
        okButton.setLayoutParams(layoutParam);
    }


    /**
     * Same layout as showMessageDialog, but it cannot be cancelled and its OK keeps the user here,
     * refocusing the hidden field and reopening the keyboard for another attempt.
     */
    public void showMessageDialogError(Context context, String message) {
        AlertDialog.Builder builder = null;
        builder = new AlertDialog.Builder(context, R.style.MyDialogTheme);
        LinearLayout parent = new LinearLayout(context);
        parent.setOrientation(LinearLayout.VERTICAL);
        TextView textView = new TextView(context);
        textView.setTextSize(15);
        textView.setText(message);
        textView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 20, 0, 0);
        textView.setPadding(0, 55, 0, 35);
        textView.setLayoutParams(layoutParams);

        builder.setView(textView);
        parent.addView(textView);

        View view = new View(context);

        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        view.setBackgroundColor(context.getResources().getColor(R.color.grey_bg1));
        view.setLayoutParams(layoutParams1);
        view.setPadding(0, 0, 0, 0);
        parent.addView(view);

        builder.setView(parent);
        // Set up the buttons
        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                setFocus(mPinHiddenEditText);
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

            }
        });

        final AlertDialog alertDialog = builder.create();
        // Non-cancelable, so the user must press OK, which restores focus to the PIN field.
        alertDialog.setCancelable(false);
        alertDialog.show();
        Button okButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) okButton.getLayoutParams();
        layoutParam.width = WindowManager.LayoutParams.MATCH_PARENT;
        okButton.setLayoutParams(layoutParam);
    }

    /**
     * Same layout as showMessageDialog; its OK restarts the PIN flow from step 0 in FORGOTMPIN
     * mode.
     */
    public void showMessageDialogBack(Context context, String message) {
        AlertDialog.Builder builder = null;
        builder = new AlertDialog.Builder(context, R.style.MyDialogTheme);
        LinearLayout parent = new LinearLayout(context);
        parent.setOrientation(LinearLayout.VERTICAL);
        TextView textView = new TextView(context);
        textView.setTextSize(15);
        textView.setText(message);
        textView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 20, 0, 0);
        textView.setPadding(0, 55, 0, 35);
        textView.setLayoutParams(layoutParams);

        builder.setView(textView);
        parent.addView(textView);

        View view = new View(context);

        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        view.setBackgroundColor(context.getResources().getColor(R.color.grey_bg1));
        view.setLayoutParams(layoutParams1);
        view.setPadding(0, 0, 0, 0);
        parent.addView(view);

        builder.setView(parent);
        // Set up the buttons
        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                // Pops the current entry, resets the static step counter and pushes a new instance
                // with a fresh bundle, so the next screen starts at step 0.
                getFragmentManager().popBackStack();
                i = 0;
                b = new Bundle();
                b.putString("WHICH_SCREEN", "FORGOTMPIN");
                ForgotMpin(new Fragment_CreatemPinScreen(), b);

            }
        });

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        Button okButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) okButton.getLayoutParams();
        layoutParam.width = WindowManager.LayoutParams.MATCH_PARENT;
        okButton.setLayoutParams(layoutParam);
    }

    /**
     * Regex check for a password, unrelated to the four-digit PIN flow.
     */
    public class PasswordValidator {
        public Matcher matcher;

        /**
         * The lookaheads require at least one digit, one lowercase letter, one uppercase letter
         * and one listed symbol, and .{6,20} sets the total length. Example: "Abc1!x" passes;
         * "abc1!x" fails because it has no uppercase letter.
         */
        public Pattern pattern = Pattern.compile("((?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[.!@#$%&*()_+=|<>?{}\\[\\]~-]).{6,20})");

        /**
         * Validate password with regular expression
         * @param password password for validation
         * @return true valid password, false invalid password
         */
        public boolean validate(final String password) {

            // matches() must cover the whole string. The matcher is stored in a field and replaced
            // on every call.
            matcher = pattern.matcher(password);
            return matcher.matches();

        }
    }

    /**
     * Null-tolerant; shows the keyboard for the given field with default flags.
     */
    public void showSoftKeyboard(EditText editText) {
        if (editText == null)
            return;

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.showSoftInput(editText, 0);
    }

    /**
     * Null-tolerant; closes the keyboard using the field's window token, as onTextChanged does
     * after the fourth digit.
     */
    public void hideSoftKeyboard(EditText editText) {
        if (editText == null)
            return;

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

    }

    /**
     * Masks each display box by wrapping the source text so every character reads as '*'.
     */
    public class MyPasswordTransformationMethod extends PasswordTransformationMethod {
        public CharSequence getTransformation(CharSequence source,
                                              View view) {
            return
                    new PasswordCharSequence(source);
        }

        /**
         * A lazy view over the source: length and subSequence use the live source, so the mask
         * tracks edits.
         */
        public class PasswordCharSequence
                implements CharSequence {
            public CharSequence mSource;

            public PasswordCharSequence(CharSequence source) {
                mSource = source; // Store char sequence
            }

            public char charAt(int index) {
                // The index is ignored; every position is '*'.
                return '*'; // Every character is shown masked
            }

            public int length() {
                return mSource.length(); // Return default
            }

            public CharSequence subSequence(int start, int end) {
                return mSource.subSequence(start, end); // Return default
            }
        }
    }

    /**
     * The text watcher goes only on the hidden field, since the boxes are written from code. Focus
     * listeners redirect taps on the boxes, and the key listener's delete handling acts only for
     * the hidden field's id.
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
     * Picks where to go after a completed flow: FORGOTMPIN and change lead to LoginActivity, and
     * every other mode leads to ActivityHomeScreen. CustomDialog and showMessageDialog call it
     * just before finishing the activity.
     */
    public final void migrate() {

        if (whichScreen.equalsIgnoreCase("FORGOTMPIN") || (whichScreen.equalsIgnoreCase("change"))) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            startActivity(new Intent(getActivity(), ActivityHomeScreen.class));
        }
    }

}
