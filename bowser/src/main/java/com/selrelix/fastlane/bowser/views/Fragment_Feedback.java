/*
 * Shows a list of nearby fuel pumps fetched from the server and opens the feedback input screen
 * for the pump the user taps. onCreateView inflates the layout and calls setUpWidgets.
 * setUpWidgets wires the back and home buttons, reads the stored mobile number and the current GPS
 * position, then starts getNearMeDetails. That task sends a NEARME request with an AES-encrypted
 * payload, decrypts the reply and refills the fragment's parallel lists, which the MapList adapter
 * renders. onItemClick reads the same lists by row position, so each list must hold exactly one
 * entry per pump, in the same order.
 */
package com.selrelix.fastlane.bowser.views;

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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.main.LoginActivity;
import com.selrelix.fastlane.bowser.map.GPSTracker;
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
import org.json.JSONObject;

/**
 * Registers itself as the ListView's item click listener in setUpWidgets, so row taps arrive in
 * onItemClick.
 */
public class Fragment_Feedback  extends Fragment implements AdapterView.OnItemClickListener{


    public ListView lstFeedback;
    public String strUserMobileNumber;
    public View rootView;
    public double currentLatitude, currentLongitude;
    public GPSTracker gps;
    /**
     * These lists are filled in lockstep in onPostExecute, one entry per JSON object, so index i
     * in every list describes the same pump.
     */
    public ArrayList<String> listOfFirstName = new ArrayList<String>();
    public ArrayList<String> listOfLastName = new ArrayList<String>();
    public ArrayList<String> listOfAddress = new ArrayList<String>();
    public ArrayList<String> listOfLat = new ArrayList<String>();
    public ArrayList<String> listOfLan = new ArrayList<String>();
    public ArrayList<String> listOfRole = new ArrayList<String>();
    public ArrayList<String> listOfDistance = new ArrayList<String>();
    public ArrayList<String> listOfClose = new ArrayList<String>();
    public ArrayList<String> alFuelType = new ArrayList<String>();
    public ArrayList<String> alFuelPrice = new ArrayList<String>();
    public ArrayList<String> alMobileMo = new ArrayList<String>();
    public ImageView back, ivHome;
    public String alSelLan, alSelLat;
    public LocationManager lm;
    public boolean gps_enabled = false;
    public boolean network_enabled = false;
    public Bundle selectedPumpBundle;
    /**
     * Shared by every getView call, which overwrites it with the holder of the row being bound.
     */
    public ViewHolder holder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment__feedback, container, false);
        // setStatusBarColor exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }
        setUpWidgets();
        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position comes from the ListView and indexes the parallel lists directly, because
        // MapList.getItem returns null. The tapped pump's values go into the next fragment's
        // arguments under these keys.
        selectedPumpBundle = new Bundle();
        selectedPumpBundle.putString("Name", listOfFirstName.get(position));
        selectedPumpBundle.putString("Address", listOfAddress.get(position));
        selectedPumpBundle.putString("Distance", listOfDistance.get(position));
        selectedPumpBundle.putString("Hours", listOfClose.get(position));
        selectedPumpBundle.putString("FuelType", alFuelType.get(position));
        selectedPumpBundle.putString("FuelPrice", alFuelPrice.get(position));

        Fragment_FeedBack_Input feedBackInput = new Fragment_FeedBack_Input();
        replaceScreen(feedBackInput, selectedPumpBundle);
    }

    /**
     * Arguments are attached before the commit so the new fragment has them when it is created.
     * The "first" back stack entry lets Back return to this list.
     */
    public void replaceScreen(Fragment fragment, Bundle bundle) {
        fragment.setArguments(bundle);

        FragmentTransaction mFragmentTransaction = getFragmentManager().beginTransaction();
        mFragmentTransaction.replace(R.id.container, fragment, "VehicleMake");
        mFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        mFragmentTransaction.addToBackStack("first");
        mFragmentTransaction.commit();
    }

    public final void setUpWidgets() {
        lstFeedback=rootView.findViewById(R.id.lstFeedback);
        lstFeedback.setOnItemClickListener(this);
        lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // Falls back to null when no mobile number has been saved.
        strUserMobileNumber = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null);
        back=rootView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back and home both swap in Fragment_Home without adding to the back stack, so
                // Back from home does not return here.
                Fragment_Home simpleFragment = new Fragment_Home();
                getFragmentManager().beginTransaction().replace(R.id.container, simpleFragment).commit();
            }
        });

        ivHome=rootView.findViewById(R.id.ivHome);
        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment_Home simpleFragment = new Fragment_Home();
                getFragmentManager().beginTransaction().replace(R.id.container, simpleFragment).commit();
            }
        });

        // The position is read once, before the task starts, so the request carries the location
        // from when the screen opened, not a live one.
        gps = new GPSTracker(getActivity());
        currentLatitude = gps.getLatitude();
        currentLongitude = gps.getLongitude();
            // If isProviderEnabled throws, the flag keeps its initial false.
            try {
                gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception ex) {
            }
            try {
                network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            } catch (Exception ex) {
            }
                try {
                    // Started last so the mobile number and coordinates it reads are already set.
                    new getNearMeDetails().execute();
                } catch (Exception ex) {
                }

    }

    /**
     * The dialog cannot be cancelled, so Ok is the only way out. Ok clears the saved user data,
     * opens LoginActivity and finishes the host activity.
     */
    public void userSessionExipred() {
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setCancelable(false);
        TextView txt = new TextView(getActivity());
        txt.setText("Session expired\nYou will need to login again ");
        txt.setPadding(10, 35, 10, 10);
        txt.setGravity(Gravity.CENTER);
        txt.setTextSize(15);
        alert.setView(txt);

        alert.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        ConstantDeclaration.ClearUserSavedData(getActivity());
                        Intent i = new Intent(getActivity(), LoginActivity.class);
                        startActivity(i);
                        getActivity().finish();

                    }
                });
        AlertDialog dialog = alert.create();
        dialog.show();


    }

    /**
     * doInBackground writes status, msg and errormsg, and onPostExecute reads them. AsyncTask
     * delivers onPostExecute on the UI thread after the background work has finished, so the reads
     * see those values.
     */
    public class getNearMeDetails extends AsyncTask<String, Void, String> {

        public String MESSAGE;
        public ProgressDialog dialog;
        public String URL = ConstantDeclaration.url + "?TxnType=NEARME";
        public String jsonStr;
        public String status, msg, errormsg;
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        /**
         * The timestamp is fixed when the task object is constructed, using the pattern above with
         * millisecond precision.
         */
        public String currentDateandTime = sdf.format(new Date());

        private getNearMeDetails() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                // The non-cancelable progress dialog blocks the screen until onPostExecute
                // dismisses it.
                dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception ex) {
            }

        }

        @Override
        public String doInBackground(String... arg0) {

            try {
                ServiceHandler sh = new ServiceHandler();
                try {
                    // The payload is KEY=VALUE pairs joined by "|". For example, latitude 12.9 and
                    // longitude 77.6 give ROLEID=C|LAT=12.9|LONG=77.6|TDTSM= followed by the
                    // timestamp, encrypted with the stored transaction key. If this throws, the
                    // URL stays without MOBILENO and Msg.
                    URL = URL + "&MOBILENO=" + strUserMobileNumber
                            + "&Msg=" + AES.encrypt("ROLEID=C|LAT=" + currentLatitude + "|LONG=" + currentLongitude
                            + "|TDTSM=" + currentDateandTime, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                jsonStr = sh.makeServiceCall(getActivity(), URL, 1);
                // An HTML page instead of JSON is treated as a failure. The dialog is posted to
                // the UI thread because views cannot be touched from doInBackground. status stays
                // null, and onPostExecute then shows nothing more, because the result contains the
                // doctype.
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
                            JSONObject jsobj = new JSONObject(jsonStr);
                            status = jsobj.get("status").toString();
                            // On "00", Msg decrypts to the JSON array of pumps. Otherwise errormsg
                            // decrypts to a JSON object whose "error" field becomes the text shown
                            // to the user.
                            if (status.equals("00")) {
                                msg = jsobj.get("Msg").toString();
                                msg = AES.decrypt(msg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                if (Log.debugMode.equals("true")) {
                                    Log.e("MSG", "" + msg);
                                }
                            } else {
                                errormsg = jsobj.get("errormsg").toString();
                                errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                JSONObject json = new JSONObject(errormsg);
                                errormsg = json.get("error").toString();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                // Returns the raw reply, not the decrypted text; onPostExecute works from the
                // fields set above and only checks the result for null or HTML.
                return jsonStr;
            } catch (Exception ex) {
            }
            // Reached only when something outside the inner catches throws; onPostExecute turns
            // null into the timed-out message.
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // The dialog is dismissed first so it closes whatever the outcome.
                dialog.dismiss();
                if (result != null) {
                    try {
                        // A null status means the reply had no readable "status" field, or parsing
                        // failed before it was read. The raw reply is then shown unless it is an
                        // HTML page.
                        if (status == null) {
                            if (!result.contains("<!DOCTYPE html>")) {
                                ConstantDeclaration.showMessageDialog(getActivity(), result);
                            }
                        } else if (status.equals("00")) {
                            try {
                                // When Msg is empty the lists and adapter are left as they were.
                                // Clearing every list before refilling keeps them equal in length.
                                if (!msg.equals("")) {
                                    listOfFirstName.clear();
                                    listOfLastName.clear();
                                    listOfAddress.clear();
                                    listOfLat.clear();
                                    listOfLan.clear();
                                    listOfRole.clear();
                                    listOfDistance.clear();
                                    listOfClose.clear();
                                    alFuelType.clear();
                                    alFuelPrice.clear();
                                    alMobileMo.clear();

                                    JSONArray jsonArray = new JSONArray(msg);
                                    for (int iLoop = 0; iLoop < jsonArray.length(); iLoop++) {
                                        JSONObject obj = jsonArray.getJSONObject(iLoop);
                                        // getString throws if a key is missing. The catch below
                                        // then leaves the lists partly filled and the old adapter
                                        // in place.
                                        listOfFirstName.add(obj.getString("Name").toString());
                                        listOfAddress.add(obj.getString("Address").toString());
                                        listOfLat.add(obj.getString("Lat").toString());
                                        listOfLan.add(obj.getString("Long").toString());
                                        listOfDistance.add(obj.getString("DistanceKm").toString());
                                        listOfClose.add(obj.getString("outletClosetime").toString());
                                        alFuelType.add(obj.getString("FuelType").toString());
                                        alFuelPrice.add(obj.getString("FuelPrice").toString());
                                        alMobileMo.add(obj.getString("Mobile").toString());
                                    }
                                    // The adapter gets these same list objects. Names are passed
                                    // as vehicleNo and addresses as VehicleMake, which getView
                                    // shows in tvName and tvAddress.
                                    MapList mAppList = new MapList(getActivity(), listOfFirstName, listOfAddress, listOfLat,
                                            listOfLan, listOfDistance, listOfClose, alFuelType, alFuelPrice, alMobileMo);
                                    lstFeedback.setAdapter(mAppList);

                                } else if (jsonStr.equalsIgnoreCase("No Response From Server")) {
                                    ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else if (status.equalsIgnoreCase("101") || status.equalsIgnoreCase("102")) {
                            userSessionExipred();
                        } else {
                            // Any other status shows the decrypted error text.
                            ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    // A null result means doInBackground hit an exception outside its inner
                    // handlers.
                    MESSAGE = "Request timed out \n please try again ";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                }
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Binds one pump_item row per entry. Row count comes from vehicleNo, so the other lists must
     * be at least as long.
     */
    public class MapList extends BaseAdapter {
        public ArrayList<String> alLat = new ArrayList<String>();
        public ArrayList<String> vehicleNo = new ArrayList<String>();
        public ArrayList<String> VehicleMake = new ArrayList<String>();
        public ArrayList<String> alLon = new ArrayList<String>();
        public ArrayList<String> listOfDistance = new ArrayList<String>();
        public ArrayList<String> listOfClose = new ArrayList<String>();
        public ArrayList<String> alFuelType = new ArrayList<String>();
        public ArrayList<String> alFuelPrice = new ArrayList<String>();
        public ArrayList<String> alMobileMo = new ArrayList<String>();
        public Context mContext;

        public MapList(Context context,
                       ArrayList<String> vehicleNo, ArrayList<String> VehicleMake,
                       ArrayList<String> lat, ArrayList<String> alLon, ArrayList<String> listOfDistance,
                       ArrayList<String> listOfClose, ArrayList<String> alFuelType, ArrayList<String> alFuelPrice,
                       ArrayList<String> alMobileMo) {
            mContext = context;
            this.vehicleNo = vehicleNo;
            this.VehicleMake = VehicleMake;
            this.alLat = lat;
            this.alLon = alLon;
            this.listOfDistance = listOfDistance;
            this.listOfClose = listOfClose;
            this.alFuelType = alFuelType;
            this.alFuelPrice = alFuelPrice;
            this.alMobileMo = alMobileMo;
        }

        @Override
        public int getItemViewType(int pos) {
            return pos;
        }

        @Override
        public int getCount() {
            return vehicleNo.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns no item; click handling reads the fragment's lists by position instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            // Row ids are simply positions.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated only when the ListView has none to recycle. Its child views
            // are cached in a ViewHolder stored as the tag, so recycled rows skip findViewById.
            if (convertView == null) {
                convertView = getActivity().getLayoutInflater().inflate(R.layout.pump_item, null);
                holder = new ViewHolder();
                holder.rlCall = convertView.findViewById(R.id.rlCall);
                holder.tvName = convertView.findViewById(R.id.tvName);
                holder.tvAddress = convertView.findViewById(R.id.tvAddress);
                holder.Distance = convertView.findViewById(R.id.Distance);
                holder.tvUntil = convertView.findViewById(R.id.tvUntil);
                holder.tvDirections = convertView.findViewById(R.id.tvDirections);
                holder.tvFuel1 = convertView.findViewById(R.id.tvFuel1);
                holder.tvFuel2 = convertView.findViewById(R.id.tvFuel2);
                holder.tvFuel3 = convertView.findViewById(R.id.tvFuel3);
                holder.tvFuel4 = convertView.findViewById(R.id.tvFuel4);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            // The call area is hidden on every row.
            holder.rlCall.setVisibility(View.GONE);
            holder.tvName.setText(vehicleNo.get(position));
            holder.tvAddress.setText(VehicleMake.get(position));
            holder.Distance.setText(listOfDistance.get(position));
            // The closing time from outletClosetime is shown after the "Until " prefix.
            holder.tvUntil.setText("Until " +listOfClose.get(position));

            // Fuel types and prices come as "|"-separated lists; hide the rows if fewer than four are present
            holder.tvFuel1.setVisibility(View.VISIBLE);
            // All four rows are made visible again first, because a recycled row may still be
            // hidden from a pump bound earlier.
            holder.tvFuel2.setVisibility(View.VISIBLE);
            holder.tvFuel3.setVisibility(View.VISIBLE);
            holder.tvFuel4.setVisibility(View.VISIBLE);
            try {
                // Index k of the type list is paired with index k of the price list. For example,
                // "Petrol|Diesel" with "101|94" gives "Petrol: 101" and "Diesel: 94", then index 2
                // throws. The catch then hides all four rows, including the two already filled.
                holder.tvFuel1.setText("" + alFuelType.get(position).split("\\|")[0] + ": " + alFuelPrice.get(position).split("\\|")[0]);
                holder.tvFuel2.setText("" + alFuelType.get(position).split("\\|")[1] + ": " + alFuelPrice.get(position).split("\\|")[1]);
                holder.tvFuel3.setText("" + alFuelType.get(position).split("\\|")[2] + ": " + alFuelPrice.get(position).split("\\|")[2]);
                holder.tvFuel4.setText("" + alFuelType.get(position).split("\\|")[3] + ": " + alFuelPrice.get(position).split("\\|")[3]);
            } catch (Exception ex) {
                holder.tvFuel1.setVisibility(View.GONE);
                holder.tvFuel2.setVisibility(View.GONE);
                holder.tvFuel3.setVisibility(View.GONE);
                holder.tvFuel4.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

    /**
     * Caches a row's child views so getView can rebind a recycled row without searching its layout
     * again.
     */
    public class ViewHolder {
        public RelativeLayout rlCall;
        public TextView tvName, tvAddress, Distance, tvUntil, tvDirections, tvFuel1, tvFuel2, tvFuel3, tvFuel4;

        private ViewHolder() {
        }
    }

}
