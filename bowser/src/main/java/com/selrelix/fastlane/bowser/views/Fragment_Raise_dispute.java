/*
 * Shows a transaction's vehicle, sale, product and address details taken from the fragment
 * arguments and lets the user submit a dispute description for that transaction. Tapping submit
 * rejects a blank description, otherwise it runs RaiseDisputeService. That task builds a
 * pipe-delimited KEY=VALUE payload from the stored mobile number, the transaction id, the
 * description and a timestamp, encrypts it with the stored transaction key and sends it in the
 * request URL. The background step parses the JSON reply into the status, message and error fields
 * of the task, and onPostExecute reads those fields rather than the raw reply to choose a dialog.
 * Success and error replies use the local showMessageDialog, whose button leaves this screen.
 */
package com.selrelix.fastlane.bowser.views;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.utils.AES;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.SaveUtils;
import com.selrelix.fastlane.bowser.utils.ServiceHandler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class Fragment_Raise_dispute extends Fragment implements View.OnClickListener {

    public View rootView;
    public ImageView back;
    public ImageView ivHome;
    public TextView btnSubmit, tvVehNo, tvMake, tvTotSale, tvReciptNo, tvGrade, tvAddress;
    /**
     * Holds the arguments bundle read in setUpWidgets; after a successful dispute onPostExecute
     * replaces it with a new bundle carrying Option=All.
     */
    public Bundle b;
    public EditText etDescription;
    /**
     * strUserMobileNumber comes from preferences and strTransID from the "TxnId" argument, both in
     * setUpWidgets; the background task concatenates both into the request payload.
     */
    public String strUserMobileNumber, strTransID;

    @Override
    public void onClick(View v) {
        // Only btnSubmit is handled here; back and home have their own listeners set in
        // onCreateView.
        switch (v.getId()) {

            case R.id.btnSubmit:
                // Hides the keyboard before either the validation dialog or the progress dialog
                // appears.
                ConstantDeclaration.hideKeyboard(getActivity(), getActivity(), rootView);
                // Trimming makes whitespace-only input count as empty, so a description of only
                // spaces shows the prompt and sends nothing.
                if (etDescription.getText().toString().trim().isEmpty()) {
                    ConstantDeclaration.showMessageDialog(getActivity(), "Please enter Description.");
                } else {
                    // A new task instance is created on each tap because an AsyncTask instance can
                    // be executed only once.
                    new RaiseDisputeService().execute();
                }
                break;
        }
    }


    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment__raise_dispute, container, false);
        // setUpWidgets must run after inflation because it looks up every view through rootView
        // and fills them from the arguments.
        setUpWidgets();
        back = rootView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With more than one back stack entry this fragment's entry is popped; with one or
                // none the activity's own back handling runs instead.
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
            public void onClick(View view) {

                ConstantDeclaration.hideKeyboard(getActivity(), getActivity(), rootView);

                Fragment_Home customerDet = new Fragment_Home();
                // Replaces the container with a new home fragment without adding the transaction
                // to the back stack.
                getFragmentManager().beginTransaction().replace(R.id.container, customerDet).commit();
            }
        });
        return rootView;
    }


    /**
     * Installs the given fragment with the bundle as its arguments under tag and back stack name
     * "TxnHistory", with a fade, so back returns here.
     */
    public void replaceScreen(Fragment fragment, Bundle bundle)// Replace This Fragment With New Fragment
    {
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment, "TxnHistory");
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.addToBackStack("TxnHistory");
        transaction.commit();
    }


    public final void setUpWidgets() {

        // Falls back to null when no mobile number is stored.
        strUserMobileNumber = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null);

        etDescription = rootView.findViewById(R.id.etDescription);
        tvMake = rootView.findViewById(R.id.tvMake);
        tvVehNo = rootView.findViewById(R.id.tvVehNo);
        tvTotSale = rootView.findViewById(R.id.tvTotSale);
        tvReciptNo = rootView.findViewById(R.id.tvReciptNo);
        tvGrade = rootView.findViewById(R.id.tvGrade);
        tvAddress = rootView.findViewById(R.id.tvAddress);

        btnSubmit = rootView.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);

        b = new Bundle();
        // The fragment must be created with arguments: getArguments() replaces the new bundle, and
        // a null result would make the getString calls below throw.
        b = getArguments();

        // These keys match those Fragment_Receipt puts in its own arguments, which it passes
        // unchanged when opening this screen.
        strTransID = b.getString("TxnId");
        tvMake.setText(b.getString("make"));
        tvVehNo.setText(b.getString("vehicleNo"));
        tvTotSale.setText(b.getString("amount"));
        tvGrade.setText(b.getString("Product"));
        tvAddress.setText(b.getString("Address"));

    }


    // For Send Raise Dispute Service
    public class RaiseDisputeService extends AsyncTask<String, Void, String> {
        public ProgressDialog dialog = null;
        public String jsonStr;
        public String MSG, status, errormsg;
        public String MESSAGE;

        /**
         * Base endpoint with the transaction type; doInBackground appends MOBILENO and the
         * encrypted Msg.
         */
        public String URL = ConstantDeclaration.url + "?TxnType=RAISEDISPUTE";
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        /**
         * The timestamp is taken when the task object is built on the click, not when the request
         * runs; Locale.US keeps the digits ASCII whatever the device locale.
         */
        public String currentDateandTime = sdf.format(new Date());

        private RaiseDisputeService() {}

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            try {

                // Indeterminate, non-cancelable progress dialog; any exception while showing it is
                // swallowed, so the task still runs.
                dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);

                dialog.setCancelable(false);

                dialog.show();
            } catch (Exception e) {

            }

        }


        @Override
        public String doInBackground(String... arg0) {

            try {

                ServiceHandler serviceHelper = new ServiceHandler();

                try {
                    // Fields are joined as KEY=VALUE pairs separated by "|", and the description
                    // is read from the EditText on the background thread.
                    String encrypted_data = AES.encrypt("MOBILENO=" + strUserMobileNumber
                                    + "|TRANSID=" + strTransID
                                    + "|DESCRIPTION=" + etDescription.getText().toString().trim()
                                    + "|TDTSM=" + currentDateandTime,
                            SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));

                    // The mobile number is sent both as a plain parameter and inside the encrypted
                    // payload; if encryption throws, the URL keeps only TxnType and the request is
                    // still sent.
                    URL = URL + "&MOBILENO=" + strUserMobileNumber + "&Msg=" + encrypted_data;

                } catch (Exception ex) {

                    ex.printStackTrace();
                }

                jsonStr = serviceHelper.makeServiceCall(getActivity(), URL, 1);

                // An HTML page instead of JSON counts as failure; the dialog is posted to the UI
                // thread because this runs off it, and status stays null so onPostExecute shows
                // nothing more.
                if (jsonStr.contains("<!DOCTYPE html>")) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            MESSAGE = "Something went wrong.";
                            ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);

                        }
                    });
                } else if (jsonStr != null) {
                    try {

                        // Status "00" decrypts Msg into MSG; any other status decrypts errormsg,
                        // which itself holds JSON whose "error" field becomes the text shown
                        // later.
                        JSONObject jsonObj = new JSONObject(jsonStr);

                        status = jsonObj.get("status").toString();

                        if (status.equals("00")) {

                            String originalMessage = jsonObj.get("Msg").toString();
                            MSG = AES.decrypt(originalMessage, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));


                        } else  //fail case
                        {

                            errormsg = jsonObj.get("errormsg").toString();
                            errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                            errormsg = new JSONObject(errormsg).get("error").toString();

                        }


                    } catch (Exception ex) {

                        ex.printStackTrace();
                    }
                }

                // The raw reply is returned; onPostExecute uses it only for the null and HTML
                // checks and relies on the fields set above for everything else.
                return jsonStr;

            } catch (Exception e) {

                // Any exception outside the inner handlers yields null, which onPostExecute
                // reports as a timeout.
                return null;
            }
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);

            try {
                dialog.dismiss();

                if (result != null) {
                    try {
                        // A null status with a non-HTML reply means parsing failed before status
                        // was read, so a generic message is shown.
                        if (status == null) {
                            if (!result.contains("<!DOCTYPE html>")) {
                                ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong.");
                            }
                        } else if (status.equals("00")) {


                            // Parses the reply again and decrypts Msg into MSG; the success dialog
                            // shows fixed text rather than MSG.
                            JSONObject jsonObj = new JSONObject(jsonStr);

                            String originalMessage = jsonObj.get("Msg").toString();
                            MSG = AES.decrypt(originalMessage, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));


                            try {
                                b = new Bundle();
                                b.putString("Option", "All");

                                // The local dialog is used so that pressing OK leaves the dispute
                                // screen.
                                showMessageDialog(getActivity(),"Dispute rasied successfully.");

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else if (status.equals("01")) {
                            showMessageDialog(getActivity(), errormsg);

                        } else if (status.equals("02")) {
                            showMessageDialog(getActivity(), errormsg);

                        } else {

                            showMessageDialog(getActivity(), errormsg);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {

                    // A null result means doInBackground caught an exception, reported as a
                    // timeout.
                    MESSAGE = "Request timed out \n please try again.";

                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);

                }

            } catch (Exception ex) {

            }


        }
    }

    /**
     * Builds a dialog with the centered message above a one-pixel grey divider and a full-width
     * "ok" button without background; pressing it pops the back stack when it has more than one
     * entry, otherwise calls the activity's onBackPressed.
     */
    public void showMessageDialog(Context context, String message) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.MyDialogTheme);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView tvTitle = new TextView(context);
        tvTitle.setTextSize(15);
        tvTitle.setText(message);
        tvTitle.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams paraMsg = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        paraMsg.setMargins(0, 20, 0, 0);
        tvTitle.setPadding(0, 55, 0, 35);
        tvTitle.setLayoutParams(paraMsg);
        // The later setView(layout) replaces this view, so the text is shown only as a child of
        // the layout.
        alertDialog.setView(tvTitle);
        layout.addView(tvTitle);

        View view = new View(context);
        // The divider is one pixel tall and as wide as its content.
        LinearLayout.LayoutParams paraView = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        view.setBackgroundColor(getResources().getColor(R.color.grey_bg1));
        view.setLayoutParams(paraView);
        view.setPadding(0, 0, 0, 0);
        layout.addView(view);

        alertDialog.setView(layout);
        alertDialog.setPositiveButton("ok",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();

                        if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                            getActivity().getSupportFragmentManager().popBackStack();
                        } else {
                            getActivity().onBackPressed();
                        }
                    }
                });


        AlertDialog alert = alertDialog.create();
        alert.show();

        // The button is styled only after show(), since the dialog creates its buttons then; the
        // cast assumes the button sits in a LinearLayout.
        Button nbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) nbutton.getLayoutParams();
        nbutton.setBackground(null);
        para.width = LinearLayout.LayoutParams.MATCH_PARENT;

        nbutton.setLayoutParams(para);

    }


}
