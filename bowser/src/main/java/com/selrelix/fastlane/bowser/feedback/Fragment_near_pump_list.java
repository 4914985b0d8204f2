/*
 * Lists nearby pumps fetched from the server and opens the feedback input screen for the tapped
 * one. onCreateView reads the stored mobile number and a one-time location fix, checks the
 * location providers, then starts getNearMeDetails. That task builds a NEARME request whose Msg
 * parameter is AES-encrypted with the stored transaction key, calls ServiceHandler off the main
 * thread, and leaves the decrypted reply in its status, msg and errormsg fields. onPostExecute
 * reads those fields on the UI thread and either fills the list, shows an error, or runs the
 * session-expired flow. Row taps read the same jsonArray that the list shows.
 */
package com.selrelix.fastlane.bowser.feedback;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.main.LoginActivity;
import com.selrelix.fastlane.bowser.map.GPSTracker;
import com.selrelix.fastlane.bowser.utils.AES;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.SaveUtils;
import com.selrelix.fastlane.bowser.utils.ServiceHandler;
import com.selrelix.fastlane.bowser.views.Fragment_Home;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_near_pump_list extends Fragment implements PumpNearMeListAdapter.ItemClickListener {
    public View rootView;
    public RecyclerView rv_pump_list;
    /**
     * Set only when the reply succeeds and the adapter is attached, so rows and this array always
     * come from the same data when onItemClick indexes it.
     */
    public JSONArray jsonArray;
    public TextView tv_no_record;
    public GPSTracker gps;
    /**
     * Captured once in onCreateView and sent as-is; the list is not refreshed if the device moves.
     */
    public double currentLatitude;
    public double currentLongitude;
    public ImageView back, ivHome;
    public LocationManager lm;
    public String strUserMobileNumber;
    public boolean gps_enabled = false;
    public boolean network_enabled = false;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment__near_me_pump, container, false);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }

        lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // Read once here; the request URL carries it as the MOBILENO parameter.
        strUserMobileNumber = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null);

        back = rootView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Back does the same as home: it replaces the container without a back stack entry
                // rather than popping.
                Fragment_Home newFragment = new Fragment_Home();
                getFragmentManager().beginTransaction().replace(R.id.container, newFragment).commit();
            }
        });

        ivHome = rootView.findViewById(R.id.ivHome);
        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Fragment_Home newFragment = new Fragment_Home();
                getFragmentManager().beginTransaction().replace(R.id.container, newFragment).commit();
            }
        });

        tv_no_record = rootView.findViewById(R.id.tv_no_record);
        rv_pump_list = rootView.findViewById(R.id.rv_pump_list);
        rv_pump_list.setLayoutManager(new LinearLayoutManager(getActivity()));

        gps = new GPSTracker(getActivity());
        // The GPSTracker is created and read straight away, before the request is built, so the
        // request uses whatever fix it holds at this moment.
        currentLatitude = gps.getLatitude();
        currentLongitude = gps.getLongitude();

        try {
            // Each provider check has its own try, so a failure in one leaves only that flag false
            // and the other check still runs.
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }
        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }

        try {
            // Starts the request; onPreExecute shows the progress dialog on the UI thread before
            // the background work begins.
            new getNearMeDetails().execute();
        } catch (Exception ex) {
        }

        return rootView;
    }

    @Override
    public void onItemClick(View view, int position) {
        try {
            Bundle bundle=new Bundle();
            // The bundle keys do not all match the JSON keys: "Distance" comes from DistanceKm and
            // "Hours" from outletClosetime. A missing key throws JSONException, which skips the
            // navigation entirely.
            bundle.putString("Name", jsonArray.getJSONObject(position).getString("Name"));
            bundle.putString("Address", jsonArray.getJSONObject(position).getString("Address"));
            bundle.putString("Distance", jsonArray.getJSONObject(position).getString("DistanceKm"));
            bundle.putString("Hours", jsonArray.getJSONObject(position).getString("outletClosetime"));
            bundle.putString("FuelType", jsonArray.getJSONObject(position).getString("FuelType"));
            bundle.putString("FuelPrice", jsonArray.getJSONObject(position).getString("FuelPrice"));
            bundle.putString("FuelType_with_Price", jsonArray.getJSONObject(position).getString("FuelType_with_Price"));
            replaceScreen(new Cls_FeedBack_Input_frag(), bundle);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The back stack entry lets back return from the input screen to this list rather than to
     * home.
     */
    public void replaceScreen(Fragment fragment, Bundle vBundle) {
        fragment.setArguments(vBundle);
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.container, fragment, "VehicleMake");
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.addToBackStack("first");
        ft.commit();
    }

    /**
     * One instance per request. The URL field is extended in doInBackground, and an AsyncTask can
     * run only once, so each fetch needs a new instance.
     */
    public class getNearMeDetails extends AsyncTask<String, Void, String> {
        public ProgressDialog dialog;
        public String URL = ConstantDeclaration.url + "?TxnType=NEARME";
        public String jsonStr, msg, errormsg, status, MESSAGE;
        /**
         * Locale.US keeps the digits ASCII whatever the device locale. The timestamp is fixed when
         * the task object is constructed, not when it runs.
         */
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        public String currentDateandTime = sdf.format(new Date());

        private getNearMeDetails() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                // Not cancelable, so the user waits until onPostExecute dismisses it.
                dialog = ProgressDialog.show(getActivity(), "",
                        getResources().getString(R.string.pro_dialog_title), true);
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception ex) {
            }
        }

        @Override
        public String doInBackground(String... params) {
            String s = null;
            try {
                ServiceHandler jsonParser = new ServiceHandler();
                try {
                    // The plaintext has pipe-separated fields, e.g.
                    // ROLEID=3|LAT=12.5|LONG=77.25|TDTSM= followed by the timestamp. If encryption
                    // throws, the stack trace is printed and the call goes out with only TxnType.
                    URL = URL + "&MOBILENO=" + strUserMobileNumber + "&Msg=" + AES.encrypt("ROLEID=" + SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.user_role, "") +
                            "|LAT=" + currentLatitude + "|LONG=" + currentLongitude + "|TDTSM=" + currentDateandTime, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Blocks this background thread until the server answers.
                jsonStr = jsonParser.makeServiceCall(getActivity(), URL, 1);
                // An HTML page is treated as a failure. The dialog must be posted to the UI thread
                // because this runs off the main thread. Status stays null, which onPostExecute
                // uses to avoid a second dialog.
                if (jsonStr.contains("<!DOCTYPE html>")) {
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            MESSAGE = "Something went wrong !";
                            ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                        }
                    });
                } else if (jsonStr != null) {
                    try {
                        JSONObject object = new JSONObject(jsonStr);
                        // Status "00" puts the decrypted list text in msg. Any other status
                        // decrypts errormsg, parses it as JSON and keeps its "error" field. A
                        // parse failure leaves whichever fields were already set.
                        status = object.get("status").toString();
                        if (status.equals("00")) {
                            msg = object.get("Msg").toString();
                            msg = AES.decrypt(msg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                        } else {
                            errormsg = object.get("errormsg").toString();
                            errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                            JSONObject error = new JSONObject(errormsg);
                            errormsg = error.get("error").toString();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                // The raw reply is returned whatever the parse outcome. Any exception before this
                // line, including a null reply reaching contains, leaves s null, and onPostExecute
                // reports null as a timeout.
                s = jsonStr;
            } catch (Exception e) {
            }
            return s;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // Dismissed first, so no error path leaves the dialog up.
                dialog.dismiss();
                if (result != null) {
                    try {
                        // A null status means the reply never parsed. For HTML the message was
                        // already shown from doInBackground, so only non-HTML replies get a dialog
                        // here.
                        if (status == null) {
                            if (!result.contains("<!DOCTYPE html>")) {
                                ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong !");
                            }
                        } else if (status.equals("00")) {
                            try {
                                // An empty msg leaves the no-record text showing and the list
                                // hidden.
                                if (!msg.equals("")) {
                                    jsonArray = new JSONArray(msg);
                                    PumpNearMeListAdapter adapter = new PumpNearMeListAdapter(getActivity(), jsonArray);
                                    // Registering the fragment routes row taps to onItemClick,
                                    // which reads the same jsonArray.
                                    adapter.setClickListener(Fragment_near_pump_list.this);
                                    rv_pump_list.setAdapter(adapter);
                                    tv_no_record.setVisibility(View.GONE);
                                    rv_pump_list.setVisibility(View.VISIBLE);
                                } else if (jsonStr.equalsIgnoreCase("No Response From Server")) {
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else if (status.equalsIgnoreCase("101") || status.equalsIgnoreCase("102")) {
                            userSessionExipred();
                        } else {
                            // Shows the text taken from the decrypted error JSON.
                            ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    // Reached when doInBackground returned null.
                    MESSAGE = "Request timed out \n please try again !";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                }
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Builds a non-cancelable dialog with a centred TextView as its body. OK clears the saved user
     * data, starts LoginActivity and finishes this activity, so back cannot return to the list.
     */
    public void userSessionExipred() {
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(getActivity());
        builderSingle.setCancelable(false);
        TextView title = new TextView(getActivity());
        title.setText("Session expired\nYou will need to login again !");
        title.setPadding(10, 35, 10, 10);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(15);
        builderSingle.setView(title);
        builderSingle.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ConstantDeclaration.ClearUserSavedData(getActivity());
                        Intent intentSignInActivity = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intentSignInActivity);
                        getActivity().finish();
                    }
                });
        builderSingle.create().show();
    }

}
