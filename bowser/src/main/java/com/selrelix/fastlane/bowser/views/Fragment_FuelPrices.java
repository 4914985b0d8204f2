/*
 * Shows nearby fuel outlets and their prices. onCreateView samples the position from GPSTracker
 * and reads the saved mobile number, then starts getNearMeDetails. That task sends a NEARME
 * request encrypted with the transaction key stored in preferences and decrypts the reply.
 * onPostExecute fills parallel lists (one index per outlet) and binds a FuelPriceAdapter to the
 * RecyclerView. Status 101 or 102 instead opens a session-expired dialog that clears saved user
 * data and returns to LoginActivity.
 */
package com.selrelix.fastlane.bowser.views;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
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
import com.selrelix.fastlane.bowser.adapters.FuelPriceAdapter;
import com.selrelix.fastlane.bowser.main.LoginActivity;
import com.selrelix.fastlane.bowser.map.GPSTracker;
import com.selrelix.fastlane.bowser.utils.AES;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.SaveUtils;
import com.selrelix.fastlane.bowser.utils.ServiceHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class Fragment_FuelPrices extends Fragment {

    public ImageView back;
    public View rootView;
    public RecyclerView listFuelPrices;
    public LinearLayoutManager layoutManager;
    public FuelPriceAdapter adapter;
    // Array List of the list views
    public ArrayList<String> alPumpName = new ArrayList<>();
    public ArrayList<String> listOfFirstName = new ArrayList<String>();
    public ArrayList<String> listOfLastName = new ArrayList<String>();
    public ArrayList<String> listOfAddress = new ArrayList<String>();
    public ArrayList<String> listOfLat = new ArrayList<String>();
    public ArrayList<String> listOfLan = new ArrayList<String>();
    public ArrayList<String> listOfRole = new ArrayList<String>();
    public ArrayList<String> listOfDistance = new ArrayList<String>();
    public ArrayList<String> listOfClose = new ArrayList<String>();
    public ArrayList<String> alFuelType = new ArrayList<>();
    public ArrayList<String> alFuelPrice = new ArrayList<>();
    public ArrayList<String> alMobileMo = new ArrayList<>();
    // Current location of the user
    public double currentLatitude, currentLongitude;
    public String strUserMobileNumber;
    public GPSTracker gps;
    /**
     * Both flags start false and stay false when their provider check throws.
     */
    public boolean gps_enabled = false, network_enabled = false;
    public LocationManager lm;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment__fuel_prices, container, false);

        // setStatusBarColor and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exist only from API 21, hence
        // the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));

        }

        setUpWidgets();

        gps = new GPSTracker(getActivity());

        // The position is read once, before the task starts, so the request uses whatever
        // GPSTracker reports at this moment.
        currentLatitude = gps.getLatitude();
        currentLongitude = gps.getLongitude();

        // With no saved number this is null, and string concatenation then puts the text "null"
        // into the MOBILENO parameter.
        strUserMobileNumber = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null);

        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }
        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }

        // Runs every time the view is created, so returning to this fragment from the back stack
        // fetches the list again.
        new getNearMeDetails().execute();

        return rootView;

    }

    public final void setUpWidgets() {

        back = rootView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With more than one back stack entry, only this fragment is popped; otherwise the
                // activity's back handling runs.
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    getActivity().onBackPressed();
                }
            }
        });
        listFuelPrices = rootView.findViewById(R.id.listFuelPrices);

        // Vertical and not reversed, so outlets appear in server order from top to bottom.
        layoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        listFuelPrices.setLayoutManager(layoutManager);

    }

    /**
     * Not cancelable, so the user must press Ok. That clears saved user data, opens LoginActivity
     * and finishes the host activity, so back does not return here.
     */
    public void userSessionExipred() {

        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
        builder1.setCancelable(false);

        TextView tx = new TextView(getActivity());
        tx.setText("Session expired\nYou will need to login again ");
        tx.setPadding(10, 35, 10, 10);
        tx.setGravity(Gravity.CENTER);
        tx.setTextSize(15);

        builder1.setView(tx);

        builder1.setPositiveButton(
                "Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Clear User Information
                        ConstantDeclaration.ClearUserSavedData(getActivity());
                        Intent aloginIntent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(aloginIntent);

                        getActivity().finish();
                    }
                });

        AlertDialog alert11 = builder1.create();
        alert11.show();

    }

    public class getNearMeDetails extends AsyncTask<String, Void, String> {

        public ProgressDialog dialog;
        public String jsonStr;
        /**
         * Per-instance URL; doInBackground appends the query, so each instance is meant for a
         * single run.
         */
        public String URL = ConstantDeclaration.url + "?TxnType=NEARME";
        public String MESSAGE,errormsg,status,msg;
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        /**
         * The timestamp is fixed when the task object is created and sent as TDTSM.
         */
        public String currentDateandTime = sdf.format(new Date());

        private getNearMeDetails() {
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
        public String doInBackground(String... params) {

            try {
                ServiceHandler sh = new ServiceHandler();
                // Making a request to url and getting response
                try {

                    // The payload is ROLEID=C, LAT, LONG and TDTSM joined by pipes. For latitude
                    // 12.5 and longitude 77.25 it reads "ROLEID=C|LAT=12.5|LONG=77.25|TDTSM="
                    // followed by the timestamp. It is encrypted with the saved transactionKey.
                    URL = URL + "&MOBILENO=" + strUserMobileNumber + "&Msg=" + AES.encrypt("ROLEID=" + "C" + "|" + "LAT=" + currentLatitude + "|LONG=" + currentLongitude + "|TDTSM=" + currentDateandTime,
                            SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Blocking network call on the worker thread.
                jsonStr = sh.makeServiceCall(getActivity(), URL, 1);

                // A null response makes this contains call throw. The outer catch then returns
                // null, and onPostExecute shows the timeout message.
                if (jsonStr.contains("<!DOCTYPE html>")) {

                    // On an HTML reply status stays null, so the status check in onPostExecute
                    // throws into its catch and no second dialog appears.
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {

                            // Stuff that updates the UI
                            MESSAGE = "Something went wrong ";

                            ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);

                        }
                    });

                } else {

                    if (jsonStr != null) {

                        try {

                            JSONObject jsonObj = new JSONObject(jsonStr);
                            status = jsonObj.get("status").toString();

                            if (status.equals("00")) {

                                msg = jsonObj.get("Msg").toString();
                                // The success payload is decrypted with the same transactionKey
                                // used for the request.
                                msg = AES.decrypt(msg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));

                            } else {

                                errormsg = jsonObj.get("errormsg").toString();
                                // The error text arrives encrypted as JSON; its "error" member
                                // becomes errormsg for the dialog in onPostExecute.
                                errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));

                                JSONObject jsonErrrorObj = new JSONObject(errormsg);
                                errormsg = jsonErrrorObj.get("error").toString();

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            // Clearing jsonStr turns a parse or decrypt failure into the same null
                            // result as no response, which leads to the timeout message.
                            jsonStr = null;
                        }

                    }

                }

                return jsonStr;

            } catch (Exception e) {

            }

            return null;

        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);

            try {

                dialog.dismiss();

                // s is null when there was no response, an exception was thrown, or parsing
                // failed.
                if (s != null) {

                    try {

                        if (status.equals("00")) {

                            try {

                                // An empty decrypted message leaves the existing lists and adapter
                                // untouched.
                                if (!msg.equals("")) {

                                    // All lists are emptied before refilling so a reload does not
                                    // append duplicates.
                                    listOfFirstName.clear();
                                    listOfLastName.clear();
                                    listOfAddress.clear();
                                    listOfLat.clear();
                                    listOfLan.clear();
                                    listOfRole.clear();
                                    alPumpName.clear();
                                    listOfDistance.clear();
                                    listOfClose.clear();
                                    alFuelType.clear();
                                    alFuelPrice.clear();
                                    alMobileMo.clear();

                                    // A missing key makes getString throw a JSONException. The
                                    // catch below then leaves the lists holding only the outlets
                                    // read before the failure.
                                    JSONArray jsonArray = new JSONArray(msg);
                                    for (int j = 0; j < jsonArray.length(); j++) {

                                        JSONObject jsonObject = jsonArray.getJSONObject(j);
                                        alPumpName.add(jsonObject.getString("Name").toString());
                                        listOfAddress.add(jsonObject.getString("Address").toString());
                                        listOfLat.add(jsonObject.getString("Lat").toString());
                                        listOfLan.add(jsonObject.getString("Long").toString());
                                        listOfDistance.add(jsonObject.getString("DistanceKm").toString());
                                        listOfClose.add(jsonObject.getString("outletClosetime").toString());
                                        alFuelType.add(jsonObject.getString("FuelType").toString());
                                        alFuelPrice.add(jsonObject.getString("FuelType_with_Price").toString());
                                        alMobileMo.add(jsonObject.getString("Mobile").toString());

                                        // A new adapter with pump names, price strings and
                                        // coordinates is built and set on every pass, so after the
                                        // loop the adapter set last covers all outlets.
                                        adapter = new FuelPriceAdapter(getActivity(),getFragmentManager(),alPumpName,alFuelPrice,listOfLat,listOfLan);

                                        listFuelPrices.setAdapter(adapter);

                                    }

                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {

                            // Statuses 101 and 102 are handled as an expired session; any other
                            // non-"00" status shows the decrypted server error.
                            if (status.equalsIgnoreCase("101") || status.equalsIgnoreCase("102")) {

                                userSessionExipred();


                            } else {

                                ConstantDeclaration.showMessageDialog(getActivity(), errormsg);

                            }

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {

                    // Reached whenever s is null, whatever the cause, including parse failures.
                    MESSAGE = "Request timed out \n please try again ";

                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);

                }

            } catch (Exception e) {

            }

        }
    }

}
