/*
 * Shows a feedback questionnaire for an outlet and submits the customer's answers to the server.
 * onCreateView inflates the layout, wires the widgets in setUpWidgets and starts FEEDBACKQTNLIST,
 * which fetches the encrypted question list into the shared jsonarray and hands it to a
 * FeedbackAdapter. Submit works only once FeedbackAdapter's static flag reports a chosen option.
 * It then strips the question text fields from each jsonarray entry and starts UPDATEFEEDBACK,
 * which sends the array and opens the success screen when the reply echoes the request timestamp.
 * Both tasks encrypt their payload with the stored transaction key and decrypt the server's Msg or
 * errormsg with it.
 */
package com.selrelix.fastlane.bowser.feedback;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.adapters.FeedbackAdapter;
import com.selrelix.fastlane.bowser.model.modelFeedback;
import com.selrelix.fastlane.bowser.utils.AES;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.SaveUtils;
import com.selrelix.fastlane.bowser.utils.ServiceHandler;
import com.selrelix.fastlane.bowser.views.FragmentSuccessfullScreen;
import com.selrelix.fastlane.bowser.views.Fragment_Home;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for clicks only from btnSubmit; the back and home icons get their own anonymous
 * listeners.
 */
public class Cls_FeedBack_Input_frag extends Fragment implements View.OnClickListener {
    /**
     * Read from preferences in setUpWidgets with a null default; it goes into both requests, in
     * the plain query and in the encrypted payload.
     */
    public String userMobileNumber;
    public String ip;
    public View rootView;
    public RecyclerView lstFeedback;
    public LinearLayoutManager layoutManager;
    public FeedbackAdapter adapter;
    public Bundle b;
    public TextView tvName, tvAddress, Distance, tvUntil, tvFuelPrices, btnSubmit;
    public ImageView back, ivHome;
    public modelFeedback modelFeedback;

    /**
     * Stays null until FEEDBACKQTNLIST decrypts a valid array; submit later edits these same
     * entries and sends them as FEEDBACKVALUE.
     */
    public JSONArray jsonarray = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment__feed_back__input, container, false);
        // setStatusBarColor exists only from Lollipop on, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        // must be set for the window to paint the colour.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.orange_logo));
        }

        // Must run before the task starts, because the request reads userMobileNumber and ip, and
        // onPostExecute fills lstFeedback.
        setUpWidgets();
        new FEEDBACKQTNLIST().execute();
        return rootView;
    }

    /**
     * Swaps the container for the given fragment under the tag "receipt" and puts it on the back
     * stack, so Back returns here; any exception from the transaction is caught and dropped,
     * leaving the current screen in place.
     */
    public void replaceScreen(Fragment replaceFragment, Bundle args) {
        try {
            replaceFragment.setArguments(args);
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.container, replaceFragment, "receipt");
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            ft.addToBackStack("receipt");
            ft.commit();

        } catch (Exception e) {

        }
    }


    public final void setUpWidgets() {

        userMobileNumber = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null);
        ConnectivityManager cm =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null) {
            cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting();
        }
        boolean isWifiConn = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();

        // A Wi-Fi link that is connected or connecting selects the Wi-Fi address helper; any other
        // state, including mobile data or no network, falls to the mobile-data helper.
        if (isWifiConn) {
            ip = ConstantDeclaration.GetDeviceipWiFiData(getActivity());
        } else {
            ip = ConstantDeclaration.GetDeviceipMobileData();

        }

        this.back = rootView.findViewById(R.id.back);
        this.back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // With more than one back-stack entry only this screen is popped; otherwise the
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
            public void onClick(View v) {
                Fragment_Home fm = new Fragment_Home();
                // This replacement is not added to the back stack.
                getFragmentManager().beginTransaction().replace(R.id.container, fm).commit();
            }
        });


        tvName = rootView.findViewById(R.id.tvName);
        tvAddress = rootView.findViewById(R.id.tvAddress);
        Distance = rootView.findViewById(R.id.Distance);
        tvUntil = rootView.findViewById(R.id.tvUntil);
        tvFuelPrices = rootView.findViewById(R.id.tvFuelPrices);
        btnSubmit = rootView.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);


        lstFeedback = rootView.findViewById(R.id.lstFeedback);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        lstFeedback.setLayoutManager(layoutManager);

        b = new Bundle();
        // getArguments replaces the fresh Bundle, so b is null when no arguments were set, and the
        // outlet labels then keep their layout text.
        b = this.getArguments();
        // Fragment_near_pump_list hands on the outlet; the drawer's testimonial hands on none.
        if (b != null) {
            tvName.setText(b.getString("Name"));
            tvAddress.setText(b.getString("Address"));
            Distance.setText(b.getString("Distance"));
            tvUntil.setText(b.getString("Hours"));
            tvFuelPrices.setText(b.getString("FuelType_with_Price"));
        }

    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnSubmit) {
            ConstantDeclaration.hideKeyboard(getActivity(), getActivity(), rootView);
            // A static flag on FeedbackAdapter, shared across instances, gates submission; with no
            // option chosen only a dialog appears and nothing is sent.
            if (FeedbackAdapter.IS_FEEDBACK_OPTIONS_SELECTED) {
                // Each entry loses its Question, QuestionType and SelectiveOption keys in place,
                // so only the remaining fields are sent; removing a key that is already gone
                // returns null, so a second submit after a failed one sends the same data.
                for (int index = 0; index < this.jsonarray.length(); index++) {

                    try {
                        jsonarray.getJSONObject(index).remove("Question");
                        jsonarray.getJSONObject(index).remove("QuestionType");
                        jsonarray.getJSONObject(index).remove("SelectiveOption");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                updateCustomerFeedBack();
            } else {
                ConstantDeclaration.showMessageDialog(getActivity(), "Select at list one feedback option !");
            }
        }
    }


    public final void updateCustomerFeedBack() {

        new UPDATEFEEDBACK().execute();

    }

    /**
     * Posts the answers; status, errormsg and currentDateandTime are set per instance and read
     * back in onPostExecute, and status starts null on each new task.
     */
    public class UPDATEFEEDBACK extends AsyncTask<String, Void, String> {
        public ProgressDialog dialog;
        /**
         * doInBackground appends the query parameters to this field, which works because each task
         * instance runs once.
         */
        public String URL = ConstantDeclaration.url + "?TxnType=UPDATEFEEDBACK",
                jsonStr,
                message,
                errormsg,
                status,
                MESSAGE,
                originalMessage;
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        /**
         * Fixed when the task is built on the UI thread in updateCustomerFeedBack; the same
         * millisecond-precision string is sent as TDTSM and must come back unchanged for success.
         */
        public String currentDateandTime = sdf.format(new Date());

        /**
         * Private, so only the enclosing fragment creates these tasks.
         */
        private UPDATEFEEDBACK() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                // ProgressDialog.show already displays the dialog; making it non-cancelable keeps
                // the user on this screen until onPostExecute dismisses it.
                dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);
                dialog.setCancelable(false);
                dialog.show();

            } catch (Exception e) {

            }
        }

        @Override
        public String doInBackground(String... params) {

            String result = null;
            try {
                ServiceHandler jsonParser = new ServiceHandler();
                modelFeedback = new modelFeedback();
                // MOBILENO appears in plain text and again inside an encrypted pipe-delimited
                // payload carrying ROLE, FEEDBACKVALUE (the stripped jsonarray), MACHINEIP, TDTSM
                // and GUID, keyed by the stored transactionKey.
                URL = URL + "&MOBILENO=" + userMobileNumber + "&Msg=" + AES.encrypt("MOBILENO=" + userMobileNumber +
                        "|ROLE=" + SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.user_role, "") +
                        "|FEEDBACKVALUE=" + jsonarray.toString() + "|MACHINEIP=" + ip +
                        "|TDTSM=" + currentDateandTime + "|GUID=" + ConstantDeclaration.GUID, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                jsonStr = jsonParser.makeServiceCall(getActivity(), URL, 1);
                if (jsonStr != null) {
                    // An HTML page instead of JSON counts as failure; the dialog goes through
                    // runOnUiThread because this runs off the UI thread, and since status stays
                    // null onPostExecute skips its own message for HTML, so only one dialog
                    // appears.
                    if (jsonStr.contains("<!DOCTYPE html>")) {
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                MESSAGE = "Something went wrong !";
                                ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                            }
                        });

                    } else {
                        JSONObject json = null;
                        try {
                            json = new JSONObject(jsonStr);
                            status = json.get("status").toString();
                            // On status "00" the decrypted Msg is returned as the result, so
                            // onPostExecute parses the decrypted text; every other path returns
                            // the raw reply body.
                            if (status.equals("00")) {
                                message = json.get("Msg").toString();
                                originalMessage = AES.decrypt(message, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));

                                return originalMessage;

                            } else {
                                // The error text comes back encrypted; once decrypted it is itself
                                // JSON, and only its "error" field is kept for display.
                                errormsg = json.get("errormsg").toString();
                                errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                JSONObject jsonObject = new JSONObject(errormsg);
                                errormsg = jsonObject.get("error").toString();
                            }

                        } catch (Exception e) {
                            // A parse or decrypt failure here leaves status as it was, possibly
                            // null, and the raw body is still returned below.
                            e.printStackTrace();
                        }

                    }

                }
                result = jsonStr;

            } catch (Exception e) {

            }

            // Stays null if makeServiceCall returned null or building the request threw.
            return result;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // The progress dialog is dismissed before any outcome is shown.
            dialog.dismiss();
            try {
                if (result != null) {
                    // A null status means the body was never parsed as JSON; an HTML body was
                    // already reported from doInBackground.
                    if (status == null) {
                        if (!result.contains("<!DOCTYPE html>")) {
                            ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong !");
                        }
                    } else if (status.equals("00")) {

                        JSONObject jObject = null;
                        jObject = new JSONObject(result);
                        String TDTSM = jObject.getString("TDTSM");

                        // Success requires the decrypted reply to carry exactly the TDTSM string
                        // this task sent; a reply with any other timestamp shows the generic error
                        // instead.
                        if (TDTSM.equals(currentDateandTime)) {

                            Bundle args = new Bundle();
                            // Tells FragmentSuccessfullScreen which flow finished and passes on
                            // the server's success text.
                            args.putString("WHICH_SCREEN", "FEEDBACK");
                            args.putString("Success_MSG", jObject.getString("Msg"));
                            replaceScreen(new FragmentSuccessfullScreen(), args);

                        } else {
                            MESSAGE = "Something went wrong !";
                            ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);

                        }


                    } else {
                        // Any status other than "00" shows the decoded server error.
                        ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                    }

                } else {
                    // A null result means no reply at all, or a failure before the reply was read.
                    MESSAGE = "Server not responding !";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);

                }
            } catch (Exception e) {

            }


        }
    }


    /**
     * Loads the questions with the same request and reply flow as UPDATEFEEDBACK, but on success
     * it stores the decrypted Msg as jsonarray and returns the raw body instead of the decrypted
     * text.
     */
    public class FEEDBACKQTNLIST extends AsyncTask<String, Void, String> {
        public ProgressDialog dialog;
        public String URL = ConstantDeclaration.url + "?TxnType=FEEDBACKQTNLIST",

                jsonStr,
                message,
                errormsg,
                MESSAGE,
                originalMessage,
                status;
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        public String currentDateandTime = sdf.format(new Date());

        private FEEDBACKQTNLIST() {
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
        public String doInBackground(String... Param) {

            String result = null;
            try {
                ServiceHandler jsonParser = new ServiceHandler();
                modelFeedback = new modelFeedback();
                // The payload has the same pipe-delimited shape as the submit request, minus
                // FEEDBACKVALUE, encrypted with the same transactionKey.
                URL = URL + "&MOBILENO=" + userMobileNumber + "&Msg=" + AES.encrypt("MOBILENO=" + userMobileNumber +
                        "|ROLE=" + SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.user_role, "") +
                        "|MACHINEIP=1533-" + ip +
                        "|TDTSM=" + currentDateandTime + "|GUID=" + ConstantDeclaration.GUID, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                jsonStr = jsonParser.makeServiceCall(getActivity(), URL, 1);
                if (jsonStr != null) {
                    if (jsonStr.contains("<!DOCTYPE html>")) {
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                MESSAGE = "Something went wrong !";
                                ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                            }
                        });

                    } else {
                        JSONObject json = null;
                        try {
                            json = new JSONObject(jsonStr);
                            status = json.get("status").toString();
                            if (status.equals("00")) {

                                message = json.get("Msg").toString();

                                originalMessage = AES.decrypt(message, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));

                                try {
                                    // If the decrypted text is not a JSON array, jsonarray keeps
                                    // its earlier value (null on first load), and no list is
                                    // shown.
                                    jsonarray = new JSONArray(originalMessage);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                            } else {
                                errormsg = json.get("errormsg").toString();
                                errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                JSONObject jsonObject = new JSONObject(errormsg);
                                errormsg = jsonObject.get("error").toString();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }
                result = jsonStr;

            } catch (Exception e) {

            }

            return result;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            dialog.dismiss();
            try {
                if (result != null) {
                    if (status == null) {
                        if (!result.contains("<!DOCTYPE html>")) {
                            ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong !");
                        }
                    } else if (status.equals("00")) {
                        // The list is bound only when jsonarray holds parsed questions, so a "00"
                        // reply with an unparseable Msg leaves the list empty without a message.
                        if (jsonarray != null) {

                            adapter = new FeedbackAdapter(getActivity(), jsonarray);
                            lstFeedback.setAdapter(adapter);
                            adapter.notifyDataSetChanged();

                        }


                    } else {
                        ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                    }

                } else {

                    // A null result here is reported as a timeout, although it also covers a
                    // request that failed before any reply.
                    MESSAGE = "Request timed out \n please try again !";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                }
            } catch (Exception e) {

            }


        }
    }

}
