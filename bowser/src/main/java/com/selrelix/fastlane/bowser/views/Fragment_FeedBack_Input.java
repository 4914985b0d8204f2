/*
 * Shows a selected station's details, passed in as fragment arguments, and loads that station's
 * feedback questions from a server. onCreateView tints the status bar, then calls setUpWidgets,
 * which reads the stored mobile number, picks a device IP, wires the back and home buttons and
 * fills the station text views. It then starts FEEDBACKQTNLIST, which must come second because the
 * task reads userMobileNumber and ip. The task sends an AES-encrypted request on a background
 * thread and decrypts the reply. It fills the fragment's eight parallel question lists and wraps
 * them in one modelFeedback, and onPostExecute reports any error in a dialog.
 */
package com.selrelix.fastlane.bowser.views;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.model.modelFeedback;
import com.selrelix.fastlane.bowser.utils.AES;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.Log;
import com.selrelix.fastlane.bowser.utils.SaveUtils;
import com.selrelix.fastlane.bowser.utils.ServiceHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_FeedBack_Input extends Fragment implements View.OnClickListener {

    /**
     * These eight lists run in parallel: entry i of each describes the same question, in server
     * order. Only FEEDBACKQTNLIST writes them, from its background thread.
     */
    public ArrayList<String> QuestionID = new ArrayList<>();
    public ArrayList<String> Question = new ArrayList<>();
    public ArrayList<String> QuestionType_ID = new ArrayList<>();
    public ArrayList<String> QuestionType = new ArrayList<>();
    public ArrayList<String> SelectiveOption = new ArrayList<>();
    public ArrayList<String> RatingAns = new ArrayList<>();
    public ArrayList<String> SelecvtiveAns = new ArrayList<>();
    public ArrayList<String> DescriptiveAns = new ArrayList<>();
    public String strName, strAddress, strDistance, strOpen, strFuelType, strFuelPrice;
    public Bundle b;
    public ImageView back, ivHome;
    public View rootView;
    public RecyclerView lstFeedback;
    public TextView tvName, tvAddress, Distance, tvUntil, tvFuel1, tvFuel2, tvFuel3, tvFuel4, btnSubmit;
    public LinearLayoutManager layoutManager;
    /**
     * After a successful parse this holds exactly one model carrying every question, because
     * clearQuestions empties it just before the single add.
     */
    public ArrayList<modelFeedback> arrayListModelTran = new ArrayList<>();
    /**
     * ip is chosen in setUpWidgets from the active network type and sent inside the encrypted
     * request message.
     */
    public String userMobileNumber, ip;
    /**
     * doInBackground replaces this with a fresh instance on each run, before any network call.
     */
    public com.selrelix.fastlane.bowser.model.modelFeedback modelFeedback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment__feed_back__input, container, false);

        // setStatusBarColor exists only from API 21. The system-bar-backgrounds flag is what lets
        // the window paint the status bar in that colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }

        // setUpWidgets has to run before the task starts, since the task reads userMobileNumber
        // and ip, which are set there.
        setUpWidgets();

        FEEDBACKQTNLIST fEEDBACKQTNLIST = new FEEDBACKQTNLIST();
        // execute runs onPreExecute on the main thread, doInBackground on a worker thread, then
        // onPostExecute back on the main thread.
        fEEDBACKQTNLIST.execute();

        return rootView;
    }

    public final void setUpWidgets() {

        // The default null is returned when no mobile number has been stored under this key.
        userMobileNumber = SaveUtils.getStringValue(SaveUtils.preferenceName,
                getActivity(), SaveUtils.mobile_no, null);
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        boolean isMobile = mobile != null && mobile.isConnectedOrConnecting();
        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean isWifi = wifi.isConnectedOrConnecting();
        // If Wi-Fi is connected or connecting, the Wi-Fi helper supplies the address. Every other
        // case, including no connection at all, falls through to the mobile-data helper.
        if (isWifi) {
            ip = ConstantDeclaration.GetDeviceipWiFiData(getActivity());
        } else {
            ip = ConstantDeclaration.GetDeviceipMobileData();
        }

        back = rootView.findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When more than one back-stack entry exists, only this fragment is popped.
                // Otherwise the activity's own back handling runs.
                if (getActivity().getSupportFragmentManager().
                        getBackStackEntryCount() > 1) {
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
                Fragment_Home fragment_home = new Fragment_Home();
                // The home fragment replaces the container content without addToBackStack, so
                // pressing back afterwards does not return here.
                getFragmentManager().beginTransaction().replace(R.id.container, fragment_home).commit();
            }
        });

        tvName = rootView.findViewById(R.id.tvName);
        tvAddress = rootView.findViewById(R.id.tvAddress);
        Distance = rootView.findViewById(R.id.Distance);
        tvUntil = rootView.findViewById(R.id.tvUntil);
        tvFuel1 = rootView.findViewById(R.id.tvFuel1);
        tvFuel2 = rootView.findViewById(R.id.tvFuel2);
        tvFuel3 = rootView.findViewById(R.id.tvFuel3);
        tvFuel4 = rootView.findViewById(R.id.tvFuel4);
        btnSubmit = rootView.findViewById(R.id.btnSubmit);

        btnSubmit.setOnClickListener(this);

        lstFeedback = rootView.findViewById(R.id.lstFeedback);
        layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        lstFeedback.setLayoutManager(layoutManager);

        b = new Bundle();
        // The caller must have set arguments on this fragment, because b is dereferenced right
        // away. A missing key gives a null string for that field.
        b = this.getArguments();

        strName = b.getString("Name");
        strAddress = b.getString("Address");
        strDistance = b.getString("Distance");
        strOpen = b.getString("Hours");
        strFuelType = b.getString("FuelType");
        strFuelPrice = b.getString("FuelPrice");

        tvName.setText(strName);
        tvAddress.setText(strAddress);
        Distance.setText(strDistance);
        tvUntil.setText(strOpen);

        try {
            // FuelType and FuelPrice are parallel '|'-separated lists, escaped because split takes
            // a regex. "A|B|C|D" with "1|2|3|4" gives "A: 1" through "D: 4". Rows without an
            // entry are hidden. A null string makes the catch hide all four rows.
            String[] fuelTypes = strFuelType.split("\\|");
            String[] fuelPrices = strFuelPrice.split("\\|");
            TextView[] fuelRows = {tvFuel1, tvFuel2, tvFuel3, tvFuel4};
            // Only as many rows as the shorter list are filled. With "A|B" and "1|2|3", rows one
            // and two show "A: 1" and "B: 2", and rows three and four are hidden.
            for (int i = 0; i < fuelRows.length; i++) {
                if (i < fuelTypes.length && i < fuelPrices.length) {
                    fuelRows[i].setText(fuelTypes[i] + ": " + fuelPrices[i]);
                } else {
                    fuelRows[i].setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            tvFuel1.setVisibility(View.GONE);
            tvFuel2.setVisibility(View.GONE);
            tvFuel3.setVisibility(View.GONE);
            tvFuel4.setVisibility(View.GONE);
        }
    }

    /**
     * Registered as the click listener of btnSubmit in setUpWidgets.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {


        }
    }

    /**
     * Empties the eight question lists and the model list together, so they stay the same length.
     * It is called before a parse, and again after a failed one, so partial data does not remain.
     */
    private void clearQuestions() {
        QuestionID.clear();
        Question.clear();
        QuestionType_ID.clear();
        QuestionType.clear();
        SelectiveOption.clear();
        RatingAns.clear();
        SelecvtiveAns.clear();
        DescriptiveAns.clear();
        arrayListModelTran.clear();
    }

    // Loads the feedback questions for the selected station
    public class FEEDBACKQTNLIST extends AsyncTask<String, Void, String> {
        public ProgressDialog dialog;
        /**
         * The query parameters are appended to this field in doInBackground, so each task instance
         * builds its URL once.
         */
        public String URL = ConstantDeclaration.url + "?TxnType=FEEDBACKQTNLIST";
        public String jsonStr, originalMessage, status, message, errormsg;

        /**
         * Being a non-static inner class, the task reads and writes the enclosing fragment's
         * fields directly.
         */
        private FEEDBACKQTNLIST() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            try {
                // ProgressDialog.show already displays the dialog. Making it non-cancelable stops
                // the user dismissing it with back before onPostExecute closes it.
                dialog = ProgressDialog.show(getActivity(), "",
                        getResources().getString(R.string.pro_dialog_title), true);
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception e) {
            }
        }


        /**
         * Both fields are initialised when the task object is built, so TDTSM records construction
         * time rather than the moment the request is sent. Locale.US keeps the formatted digits
         * ASCII on any device locale.
         */
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        public String currentDateandTime = sdf.format(new Date());

        @Override
        public String doInBackground(String... arg0) {

            try {
                // Creating service handler class instance
                ServiceHandler sh = new ServiceHandler();

                modelFeedback = new modelFeedback();

                // Logging is controlled by a string flag compared with "true". This line logs the
                // message text before it is encrypted.
                if (Log.debugMode.equals("true")) {
                    Log.e("URL", URL + "&MOBILENO=" + userMobileNumber + "&" + "Msg=" + "MOBILENO=" + userMobileNumber + "|MACHINEIP=" + ip + "|TDTSM=" + currentDateandTime + "|GUID=" + ConstantDeclaration.GUID);
                }

                // forming the request URL with the encrypted message

                URL +=
                        "&MOBILENO=" + userMobileNumber + "&" +
                                "Msg=" + AES.
                                encrypt("MOBILENO=" + userMobileNumber + "|MACHINEIP=" + ip + "|TDTSM=" + currentDateandTime + "|GUID=" + ConstantDeclaration.GUID,
                                        SaveUtils.getStringValue(SaveUtils.preferenceName,
                                                getActivity(), SaveUtils.transactionKey, null));


                if (Log.debugMode.equals("true")) {
                    Log.e("SEND URL", "" + URL);
                }

                // Making a request to url and getting response
                jsonStr = sh.makeServiceCall(getActivity(), URL, 1);


                if (Log.debugMode.equals("true")) {
                    Log.e("Response: ", "> " + jsonStr);
                }

                // A null response skips all parsing, and doInBackground returns null, so
                // onPostExecute shows the timed-out message.
                if (jsonStr != null) {

                    // An HTML page in place of JSON is treated as a failure. The dialog is posted
                    // with runOnUiThread because doInBackground does not run on the main thread.
                    if (jsonStr.contains("<!DOCTYPE html>")) {
                        if (Log.debugMode.equals("true")) {
                            Log.e("here", "here");
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MESSAGE = "Something went wrong ";
                                ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                            }
                        });
                    } else {
                        try {

                            final JSONObject jsonObjMain = new JSONObject(jsonStr);

                            status = jsonObjMain.get("status").toString();

                            // The reply reports success as "00". On success, its "Msg" value
                            // decrypts to a JSON array with one object per question.
                            if (status.equals("00")) {

                                message = jsonObjMain.get("Msg").toString();
                                originalMessage = AES.decrypt(message, SaveUtils.getStringValue(SaveUtils.preferenceName,
                                        getActivity(), SaveUtils.transactionKey, null));

                                if (Log.debugMode.equals("true")) {
                                    Log.e("originalMessage", originalMessage);
                                }

                                try {

                                    JSONArray jsonArray = new JSONArray(originalMessage);

                                    // The eight lists are filled in step, so index i refers to the
                                    // same question in each. They are cleared first, so each load
                                    // replaces the previous one.
                                    clearQuestions();
                                    // The bound i <= length - 1 is the same as i < length. An
                                    // empty array leaves every list empty, and a model holding
                                    // empty lists is still added.
                                    for (int i = 0; i <= jsonArray.length() - 1; i++) {
                                        JSONObject jsonObjsub = jsonArray.getJSONObject(i);

                                        // getString throws if a key is absent. The catch below
                                        // then clears the lists and reports an error, and the
                                        // model is not added.
                                        QuestionID.add(jsonObjsub.getString("QuestionID"));
                                        if (Log.debugMode.equals("true")) {
                                            Log.e("QuestionID`", "" + QuestionID.get(i));
                                        }

                                        Question.add(jsonObjsub.getString("Question"));
                                        if (Log.debugMode.equals("true")) {
                                            Log.e("Question", "" + Question.get(i));
                                        }

                                        QuestionType_ID.add(jsonObjsub.getString("QuestionType_ID"));
                                        if (Log.debugMode.equals("true")) {
                                            Log.e("QuestionType_ID`", "" + QuestionType_ID.get(i));
                                        }

                                        QuestionType.add(jsonObjsub.getString("QuestionType"));
                                        if (Log.debugMode.equals("true")) {
                                            Log.e("QuestionType", "" + QuestionType.get(i));
                                        }

                                        SelectiveOption.add(jsonObjsub.getString("SelectiveOption"));
                                        if (Log.debugMode.equals("true")) {
                                            Log.e("SelectiveOption`", "" + SelectiveOption.get(i));
                                        }

                                        RatingAns.add(jsonObjsub.getString("RatingAns"));
                                        if (Log.debugMode.equals("true")) {
                                            Log.e("RatingAns", "" + RatingAns.get(i));
                                        }

                                        SelecvtiveAns.add(jsonObjsub.getString("SelecvtiveAns"));
                                        if (Log.debugMode.equals("true")) {
                                            Log.e("SelecvtiveAns`", "" + SelecvtiveAns.get(i));
                                        }

                                        DescriptiveAns.add(jsonObjsub.getString("DescriptiveAns"));
                                        if (Log.debugMode.equals("true")) {
                                            Log.e("DescriptiveAns", "" + DescriptiveAns.get(i));
                                        }

                                    }

                                    // One model carries all the questions as eight lists, not one
                                    // model per question.
                                    modelFeedback.setQuestionID(QuestionID);
                                    modelFeedback.setQuestion(Question);
                                    modelFeedback.setQuestionType_ID(QuestionType_ID);
                                    modelFeedback.setQuestionType(QuestionType);
                                    modelFeedback.setSelectiveOption(SelectiveOption);
                                    modelFeedback.setRatingAns(RatingAns);
                                    modelFeedback.setSelecvtiveAns(SelecvtiveAns);
                                    modelFeedback.setDescriptiveAns(DescriptiveAns);
                                    arrayListModelTran.add(modelFeedback);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    clearQuestions();
                                    status = "";
                                    errormsg = "Something went wrong ";
                                }

                            } else {
                                // On failure the reply's "errormsg" is itself encrypted. It
                                // decrypts to a JSON object whose "error" value becomes the text
                                // shown, so a decrypted {"error":"X"} shows "X".
                                errormsg = jsonObjMain.get("errormsg").toString();

                                errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName,
                                        getActivity(), SaveUtils.transactionKey, null));

                                errormsg = new JSONObject(errormsg).
                                        get("error").toString();

                                if (Log.debugMode.equals("true")) {
                                    Log.e("MSG", "" + errormsg);
                                }
                            }

                        } catch (Exception e) {
                            // Parse or decrypt failures are reported as an error; the method still
                            // returns the raw response and onPostExecute takes the non-null branch.
                            e.printStackTrace();
                            status = "";
                            errormsg = "Something went wrong ";
                        }
                    }
                } else {
                    if (Log.debugMode.equals("true")) {
                        Log.e("ServiceHandler",
                                "Couldn't get any data from the url");
                    }
                }

            } catch (Exception e) {
                // Any exception that escapes the inner handling makes the task return null, and
                // onPostExecute then shows the timed-out message whatever the actual cause.
                return null;

            }
            // The raw response string is returned only to signal that a reply came back.
            // onPostExecute decides what to show from the status and errormsg fields.
            return jsonStr;
        }
        /**
         * MESSAGE holds the text for the HTML-page dialog and the timed-out dialog.
         */
        public String MESSAGE;

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);

            try {
                // The progress dialog is dismissed first, so an error dialog is not drawn behind
                // it.
                dialog.dismiss();
                if (result != null) {
                    // Status "00" shows nothing further here. The loaded data stays in the
                    // fragment's lists and arrayListModelTran.
                    if (status.equals("00")) {

                    } else {
                        // errormsg is either the server's decrypted "error" text or the fixed
                        // "Something went wrong " set when parsing or decryption failed.
                        ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                    }
                } else {
                    MESSAGE = "Request timed out \n please try again ";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                }

            } catch (Exception e) {

            }
        }

    }
}
