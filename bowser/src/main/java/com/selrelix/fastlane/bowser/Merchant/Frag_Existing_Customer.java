/*
 * Looks up an existing customer by the mobile number the merchant types and opens the confirm
 * screen with that customer's details. A click on the search button checks the number's shape and
 * then starts ClsGetCustomerDataAsync, which builds an AES-encrypted request, calls the service
 * off the UI thread, decrypts the reply and fills the fragment's customer fields. onPostExecute
 * reads those fields back on the UI thread and either replaces the screen with Fragment_Confirm or
 * shows an error dialog. setUpWidgets must run, from onCreateView, before any search, because it
 * sets ip, strMobileNo and the views the task reads.
 */
package com.selrelix.fastlane.bowser.Merchant;

import android.app.ProgressDialog;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.utils.AES;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.SaveUtils;
import com.selrelix.fastlane.bowser.utils.ServiceHandler;
import com.selrelix.fastlane.bowser.views.Fragment_Confirm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener so that btnSearch can register the fragment itself as its listener,
 * routing presses to onClick.
 */
public class Frag_Existing_Customer extends Fragment implements View.OnClickListener{

    public View rootView;
    public Bundle b;
    public ImageView back;
    /**
     * Set once in setUpWidgets from the Wi-Fi or the mobile-data address and sent inside the
     * encrypted payload as MACHINEIP.
     */
    public String ip;
    public EditText etdMobileNumber;
    public TextView btnSearch;
    /**
     * Number stored in preferences, sent unencrypted as the MOBILENO query parameter; the number
     * typed in the search box goes separately inside the encrypted payload.
     */
    public String strMobileNo;
    /**
     * Written by doInBackground on a worker thread and read by onPostExecute; a null mobile_no
     * after a "00" reply means no customer was found.
     */
    public String firstName,lastName,email,mobile_no;

    public String MESSAGE;

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnSearch:
                // An empty or whitespace-only entry drops to the "Enter mobile number" dialog.
                if (etdMobileNumber.getText().toString().trim() != null && etdMobileNumber.getText().toString().trim().length() > 0){

                    // Accepts trimmed input of at least 10 characters whose first character is not
                    // 0 through 6. For example, "9876543210" passes, "6123456789" fails on its
                    // first digit and "98765" fails on length; no maximum length or all-digit
                    // check is made here.
                    if (etdMobileNumber.getText().toString().trim().length() >= 10
                            && !(etdMobileNumber.getText().toString().trim().startsWith("0"))
                            && !(etdMobileNumber.getText().toString().trim().startsWith("1"))
                            && !(etdMobileNumber.getText().toString().trim().startsWith("2"))
                            && !(etdMobileNumber.getText().toString().trim().startsWith("3"))
                            && !(etdMobileNumber.getText().toString().trim().startsWith("4"))
                            && !(etdMobileNumber.getText().toString().trim().startsWith("5"))
                            && !(etdMobileNumber.getText().toString().trim().startsWith("6"))){

                        // A new task instance is needed for every search because an AsyncTask can
                        // run only once.
                        new ClsGetCustomerDataAsync().execute();

                    }else {
                        MESSAGE = "Enter valid mobile number!";
                        ConstantDeclaration.showMessageDialog(Frag_Existing_Customer.this.getActivity(), MESSAGE);
                    }

                }else {
                    MESSAGE = "Enter mobile number !";
                    ConstantDeclaration.showMessageDialog(Frag_Existing_Customer.this.getActivity(), MESSAGE);
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView=inflater.inflate(R.layout.frag__existing__customer, container, false);

        setUpWidgets();

        return rootView;
    }

    /**
     * Arguments are set before the commit so the new fragment can read them when it is created.
     * Adding to the back stack under "VehicleType" lets the back button return to this search
     * screen.
     */
    public void replaceScreen(Fragment fragment, Bundle arguments) {
        fragment.setArguments(arguments);
        FragmentTransaction fragmentTransaction = getFragmentManager()
                .beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment, "VehicleType");
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.addToBackStack("VehicleType");
        fragmentTransaction.commit();
    }

    public final void setUpWidgets() {
        // setStatusBarColor exists only from API 21, and the system-bar flag is needed for the
        // color to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }

        back = rootView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ConstantDeclaration.hideKeyboard(getActivity(), getActivity(), rootView);
                // With more than one back-stack entry, only this screen is popped; otherwise the
                // activity's own back handling runs.
                if (Frag_Existing_Customer.this.getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    Frag_Existing_Customer.this.getActivity().getSupportFragmentManager()
                            .popBackStack();
                } else {
                    Frag_Existing_Customer.this.getActivity().onBackPressed();
                }
            }
        });

        ConnectivityManager connMan =
                (ConnectivityManager) getActivity().getSystemService(getActivity().CONNECTIVITY_SERVICE);

        if (connMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null) {
            connMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting();
        }

        // When Wi-Fi is connected or connecting, the Wi-Fi address is used; in every other case
        // the mobile-data address is used.
        if(connMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting())
        {
            ip = ConstantDeclaration.GetDeviceipWiFiData(getActivity());
        }
        else
        {
            ip = ConstantDeclaration.GetDeviceipMobileData();
        }

        strMobileNo = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null);
        etdMobileNumber = rootView.findViewById(R.id.etdMobileNumber);

        btnSearch = rootView.findViewById(R.id.btnSearch);
        btnSearch.setOnClickListener(this);

    }

    /**
     * Runs one customer lookup: onPreExecute shows a progress dialog and finishes the URL,
     * doInBackground calls the service and parses the reply into fields, and onPostExecute acts on
     * status, errormsg and the customer fields.
     */
    public class ClsGetCustomerDataAsync extends AsyncTask<String, Void, String> {
        public ProgressDialog dialog;
        /**
         * Per instance, onPreExecute appends the query parameters to this URL once.
         */
        public String URL = ConstantDeclaration.url + "?TxnType=GETUSERDATA";
        public String errormsg, status, message, originalMessage;
        public String MESSAGE, jsonStr;
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        /**
         * Captured when the task is constructed and sent as TDTSM, so the timestamp reflects the
         * click rather than the moment the request is sent.
         */
        public String currentDateandTime = sdf.format(new Date());

        private ClsGetCustomerDataAsync() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            try {
                dialog = ProgressDialog.show(getActivity(), "",
                        getResources().getString(R.string.pro_dialog_title), true);
                // A non-cancelable dialog keeps the user from dismissing it and starting another
                // search while this one is running.
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception e) {
            }

            try {

                // The plaintext is pipe-separated KEY=VALUE pairs, for example
                // "MOBILENO=9876543210|TDTSM=<timestamp>|GUID=<guid>|MACHINEIP=<ip>", encrypted
                // with the transaction key from preferences. If encryption throws, the URL keeps
                // only the TxnType parameter.
                URL += "&MOBILENO=" + strMobileNo + "&Msg="
                        + AES.encrypt("MOBILENO="
                        + etdMobileNumber.getText().toString().trim()
                        + "|TDTSM=" + currentDateandTime + "|GUID="
                                + ConstantDeclaration.GUID + "|MACHINEIP=" + ip,
                        SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(),
                                SaveUtils.transactionKey, null));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public String doInBackground(String... params) {
            try
            {
                ServiceHandler sh = new ServiceHandler();

                // Making a request to url and getting response
                int method = 1;
                jsonStr = sh.makeServiceCall( getActivity(), URL, method);

                // An HTML page is treated as a server error page. The dialog is posted to the UI
                // thread from here, and status stays null, so the method returns null.
                if (jsonStr != null && jsonStr.contains("<!DOCTYPE html>")) {
                    getActivity().runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            MESSAGE = "Something went wrong.";
                            ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                        }
                    });
                } else if (jsonStr != null) {

                    try {

                        JSONObject jsonObj = new JSONObject(jsonStr);
                        status = jsonObj.get("status").toString();

                        // "00" is the success status; its Msg field decrypts to a JSON array of
                        // customer objects.
                        if (status.equals("00")) {
                            message = jsonObj.get("Msg").toString();
                            originalMessage = AES.decrypt(message, SaveUtils
                                    .getStringValue(SaveUtils.preferenceName,
                                            getActivity(), SaveUtils.transactionKey, null));

                            // The fields belong to the fragment and outlive earlier searches, so
                            // they are cleared first to keep an earlier customer from being
                            // reused. The default errormsg is what the user sees if no customer is
                            // found.
                            firstName = lastName = email = mobile_no = null;
                            errormsg = "Something went wrong";
                            try {
                                JSONArray array = new JSONArray(originalMessage);

                                // With several entries the last one wins. With an empty array the
                                // fields stay null.
                                for (int i = 0; i < array.length(); i++){

                                    JSONObject obj = array.getJSONObject(i);

                                    firstName = obj.getString("first_name");
                                    lastName = obj.getString("last_name");
                                    email = obj.getString("email");
                                    mobile_no = obj.getString("Mobile");

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A malformed array clears mobile_no, so onPostExecute will not
                                // navigate and instead shows "Something went wrong".
                                mobile_no = null;
                            }

                        } else {
                            // Any other status carries an encrypted JSON object in errormsg; after
                            // decryption with the same key, its "error" field becomes the message
                            // shown to the user.
                            errormsg = jsonObj.get("errormsg").toString();
                            errormsg = AES.decrypt(errormsg,
                                    SaveUtils.getStringValue(SaveUtils.preferenceName,
                                            getActivity(), SaveUtils.transactionKey, null));

                            JSONObject object = new JSONObject(errormsg);
                            errormsg= object.get("error").toString();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        // If parsing fails after status is already set, a non-"00" status still
                        // returns this fallback text, which onPostExecute then displays.
                        errormsg = "Something went wrong";
                    }
                }
                // A "00" reply returns originalMessage and any other status returns errormsg.
                // Network failures, HTML pages and unparsable replies return null here.
                return (status != null && !status.equals("00")) ? errormsg : originalMessage;
            }
            catch (Exception e)
            {
                return null;
            }
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // The UI is touched only while the fragment is attached; otherwise the progress dialog
            // is simply dismissed.
            if(!isDetached() && isAdded()){
                try
                {
                    dialog.dismiss();

                    // A null result covers network failures, HTML pages and unparsable replies.
                    if (result != null) {
                        try {
                            // Navigation needs both the success status and a parsed mobile number.
                            // A "00" reply with an empty array leaves mobile_no null and falls
                            // through to the last else branch, which shows "Something went wrong".
                            if(status.equals("00") && mobile_no != null)
                            {
                                b = new Bundle();
                                b.putString("WHICHSCREEN", "ExistingCustomer");
                                b.putString("FIRSTNAME", firstName);
                                b.putString("LASTNAME", lastName);
                                b.putString("MOBILE_NUMBER", mobile_no);
                                b.putString("EMAIL", email);
                                replaceScreen(new Fragment_Confirm(), b);
                            }
                            else if(status.equals("01"))
                            {
                                ConstantDeclaration.showMessageDialog(Frag_Existing_Customer.this.getActivity(), errormsg);
                            }
                            else if(status.equals("03"))
                            {
                                ConstantDeclaration.showMessageDialog(Frag_Existing_Customer.this.getActivity(), errormsg);
                            }
                            else if(status.equals("04"))
                            {
                                ConstantDeclaration.showMessageDialog(Frag_Existing_Customer.this.getActivity(), errormsg);
                            }
                            else
                            {
                                ConstantDeclaration.showMessageDialog(Frag_Existing_Customer.this.getActivity(), errormsg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            MESSAGE="Something went wrong.";
                            ConstantDeclaration.showMessageDialog(Frag_Existing_Customer.this.getActivity(), MESSAGE);
                        }
                    } else if (jsonStr == null || !jsonStr.contains("<!DOCTYPE html>")) {
                        MESSAGE="Request timed out \n please try again.";
                        ConstantDeclaration.showMessageDialog(Frag_Existing_Customer.this.getActivity(), MESSAGE);
                    }
                }
                catch (Exception e)
                {
                }
            }
            else
            {
                try
                {
                    // Dismissing here prevents the dialog from staying on screen after the
                    // fragment has left the activity.
                    dialog.dismiss();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

}
