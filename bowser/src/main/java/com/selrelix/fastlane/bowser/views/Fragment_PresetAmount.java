/*
 * Shows the signed-in user's vehicles with their current fuel preset and lets the user open the
 * preset editor for one vehicle or for all, or stop fueling a vehicle. Each onResume calls
 * setUpWidgets, which binds the views and runs getVehicleService. That task fetches and decrypts
 * the vehicle list, refills the fragment's parallel lists (index k is the same vehicle in every
 * list) and hands them to the VehicleList adapter. Row buttons either pass a Bundle of that
 * vehicle's values to Fragment_Preset or, after a confirmation, run setPresetAmountService, which
 * sends a stop-fueling preset and opens the success screen. Both tasks use the same request shape:
 * an AES-encrypted Msg built with the stored transaction key, status "00" for success, and
 * "101"/"102" ending the session.
 */
package com.selrelix.fastlane.bowser.views;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.utils.AES;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.Log;
import com.selrelix.fastlane.bowser.utils.SaveUtils;
import com.selrelix.fastlane.bowser.utils.ServiceHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for tvAllVehicle and the header tvStopFueling. Row buttons get their
 * own listeners inside VehicleList.getView.
 */
public class Fragment_PresetAmount extends Fragment implements View.OnClickListener {
    public View rootView;
    public ImageView back, ivHome;
    public ListView lstVehicle;
    public VehicleList adapter;
    public TextView tvNoRecords, tvStopFueling, tvAllVehicle;
    public LinearLayout llALL;
    /**
     * Holds this fragment's arguments once setUpWidgets has run, and may be null when none were
     * given. The set-preset row click writes vehicle values into this same object and passes it on
     * as the next fragment's arguments.
     */
    public Bundle b;
    /**
     * Parallel per-vehicle lists filled by getVehicleService. Entry k of each list belongs to the
     * k-th object of the response, and getView and the click handlers read all of them with the
     * same position.
     */
    public ArrayList<String> alVehicleID = new ArrayList<>();
    public ArrayList<String> alVehicleList = new ArrayList<>();
    public ArrayList<String> vehicleType = new ArrayList<>();
    public ArrayList<String> makeid = new ArrayList<>();
    public ArrayList<String> fuelId = new ArrayList<>();
    /**
     * Fixed-preset amount, fixed-preset flag, favourite symbol and show-favourite values per
     * vehicle, forwarded to Fragment_Preset as FixedPreset, isFixed, FavValue and ShowFav.
     */
    public ArrayList<String> fixed_preset_Amount = new ArrayList<>();
    public ArrayList<String> alfixed_preset = new ArrayList<>();
    public ArrayList<String> alSetFevSymbol = new ArrayList<>();
    public ArrayList<String> alSHOW_FAVOURITE_PRESET = new ArrayList<>();
    public ArrayList<String> alFuelSignal = new ArrayList<>();
    public ArrayList<String> alBindedMerchant = new ArrayList<>();
    public ArrayList<String> alIsTagged = new ArrayList<>();
    public ArrayList<String> alStickerTagged = new ArrayList<>();
    /**
     * full_tank per vehicle. The text "1" together with a zero preset makes the row read Full
     * Tank, and the value is forwarded as isFull.
     */
    public ArrayList<String> alisFull = new ArrayList<>();
    public ArrayList<String> fuelName = new ArrayList<>();
    public ArrayList<String> alPresetAmount = new ArrayList<>();
    public ArrayList<String> alSiteAddress = new ArrayList<>();
    public ArrayList<String> alGetLocation = new ArrayList<>();
    /**
     * PresetAmount parsed as Double. Parsing happens in the row loop, so a non-numeric amount ends
     * the loop there, and the lists are trimmed. Its minimum is only logged.
     */
    public ArrayList<Double> alPresetMin = new ArrayList<>();
    public ArrayList<String> alIsKeyTagged = new ArrayList<>();
    /**
     * strMobileNo comes from preferences with a null default and is sent as MOBILENO in both
     * requests. strTranType is read from the "Trantype" argument.
     */
    public String strMobileNo, strTranType;
    /**
     * Overwritten on every getView call. The row listeners capture position rather than reading
     * this field.
     */
    public ViewHolder holder;

    //GPS
    public ArrayList<String> allat = new ArrayList<String>();
    /**
     * Asset latitude, longitude and state name per vehicle. A missing key stores an empty string
     * so the lists stay aligned, and the set-preset click saves the chosen vehicle's values to
     * preferences.
     */
    public ArrayList<String> allong = new ArrayList<String>();
    public ArrayList<String> alstate= new ArrayList<String>();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAllVehicle:
                // The all-vehicles editor opens only after at least one vehicle has loaded. VehNo
                // "ALL" and ShowFav "false" take the place of the per-vehicle values a row would
                // send.
                if (alVehicleList != null && alVehicleList.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("VehNo", "ALL");
                    bundle.putString("ShowFav", "false");
                    replaceScreen(new Fragment_Preset(), bundle);
                }
                break;
            case R.id.tvStopFueling:
                // The header button uses the same confirmation as a row button, but its request
                // carries an empty vehicle number. The dialog's cancel button is labelled YES and
                // its listener starts the request. The confirm button is labelled NO and only
                // dismisses the dialog.
                new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Preset Fuel")
                        .setContentText("You will not be able to fuel this vehicle until you change the preset value to a non-zero amount. Continue ?")
                        .setCancelText("YES")
                        .setConfirmText("NO")
                        .showCancelButton(true)
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                                new setPresetAmountService("").execute();
                            }
                        })
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                            }
                        })

                        .show();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and so its list fields, across configuration changes instead of
        // recreating the fragment.
        setRetainInstance(true);

        try {
            // setUpWidgets replaces this with getArguments before b is read anywhere.
            b = savedInstanceState;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment__preset_amount, container, false);
        // setStatusBarColor exists only from API 21. The colour is drawn only while
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set on the window.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }
        return rootView;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Widgets are bound and the vehicle list is fetched again on every resume. Coming back via
        // back from Fragment_Preset or the success screen therefore shows the updated presets.
        setUpWidgets();
    }

    /**
     * Swaps the fragment in R.id.container and records the transaction on the back stack under
     * "preset2", so back returns here and onResume reloads the list. extras become the new
     * fragment's arguments.
     */
    public void replaceScreen(Fragment fragment, Bundle extras) {
        fragment.setArguments(extras);
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.container, fragment, "preset2");
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.addToBackStack("preset2");
        ft.commit();
    }

    /**
     * Must run after onCreateView, because every view is looked up in rootView. It reads the
     * Trantype argument, wires the back, home, all-vehicles and stop-fueling controls, loads the
     * mobile number and starts getVehicleService.
     */
    public final void setUpWidgets() {
        b = new Bundle();
        // getArguments can return null. In that case b.getString below throws, the exception is
        // caught, and strTranType keeps its previous value.
        b = getArguments();
        try {
            strTranType = b.getString("Trantype");
        } catch (Exception e) {
            e.printStackTrace();
        }
        back = rootView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConstantDeclaration.hideKeyboard(getActivity(), getActivity(), rootView);
                // Pops this fragment when another entry lies beneath it on the support back stack.
                // Otherwise the activity handles back itself.
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1)
                    getActivity().getSupportFragmentManager().popBackStack();
                else
                    getActivity().onBackPressed();
            }
        });
        ivHome = rootView.findViewById(R.id.ivHome);
        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment_Home fragment_home = new Fragment_Home();
                // Home replaces the container without a back stack entry, so back from home does
                // not return to this list.
                getFragmentManager().beginTransaction().replace(R.id.container, fragment_home).commit();
            }
        });
        llALL = rootView.findViewById(R.id.llALL);
        tvNoRecords = rootView.findViewById(R.id.tvNoRecords);
        tvStopFueling = rootView.findViewById(R.id.tvStopFueling);
        tvStopFueling.setOnClickListener(this);
        // Defaults to null when no number is saved. It is concatenated into both request URLs as
        // it is.
        strMobileNo = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null);
        lstVehicle = rootView.findViewById(R.id.lstVehicle);
        tvAllVehicle = rootView.findViewById(R.id.tvAllVehicle);
        tvAllVehicle.setOnClickListener(this);
        try {
            new getVehicleService().execute();
        } catch (Exception e) {

        }
    }
    /**
     * Fetches and parses the vehicle list for strMobileNo. Each instance builds its URL and
     * timestamp when it is created, and an AsyncTask runs only once, so setUpWidgets creates a new
     * instance for every load.
     */
    public class getVehicleService extends AsyncTask<String, Void, String> {

        public ProgressDialog dialog;
        /**
         * URL starts as the VEHICLELIST endpoint, and doInBackground appends MOBILENO and the
         * encrypted Msg. status stays null unless the response parses as JSON.
         */
        public String status, errormsg, jsonStr, URL = ConstantDeclaration.url + "?TxnType=VEHICLELIST", MESSAGE, message, originalMessage;
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        /**
         * Formatted when the task object is created, not when the request is sent. It enters the
         * encrypted payload as TDTSM.
         */
        public String currentDateandTime = sdf.format(new Date());

        private getVehicleService() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The old adapter shares the lists that doInBackground refills, so it is detached first.
            lstVehicle.setAdapter(null);
            try {
                // Shows a non-cancelable spinner that stays until onPostExecute dismisses it.
                dialog = ProgressDialog.show(getActivity(), "",
                        getResources().getString(R.string.pro_dialog_title), true);
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception e) {
            }
        }

        /**
         * Runs off the UI thread. It sends the request, fills status and either the lists or
         * errormsg, and returns the raw body for onPostExecute to branch on.
         */
        @Override
        public String doInBackground(String... params) {
            try {
                ServiceHandler sh = new ServiceHandler();
                URL += "&MOBILENO=" + strMobileNo;
                // The plaintext has the form MOBILENO=<no>|TDTSM=<time>|GUID=<guid>. It is
                // encrypted with the transaction key saved in preferences.
                URL += "&Msg=" + AES.encrypt("MOBILENO=" + strMobileNo + "|TDTSM=" + currentDateandTime + "|GUID="
                        + ConstantDeclaration.GUID, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                jsonStr = sh.makeServiceCall(getActivity(), URL, 1);
                if (jsonStr != null) {
                    // An HTML page instead of JSON counts as a server error. The message is posted
                    // to the UI thread and status stays null, so onPostExecute does not show its
                    // own generic dialog for the same response.
                    if (jsonStr.contains("<!DOCTYPE html>")) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MESSAGE = "Something went wrong.";
                                ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                            }
                        });
                    } else {
                        try {
                            JSONObject jsonObj = new JSONObject(jsonStr);
                            // status decides the outcome in onPostExecute. "00" carries an
                            // encrypted Msg, and other codes carry an encrypted errormsg.
                            status = jsonObj.get("status").toString();
                            if (status.equals("00")) {
                                message = jsonObj.get("Msg").toString();
                                // Decrypted with the same transaction key into a JSON array
                                // holding one object per vehicle.
                                originalMessage = AES.decrypt(message, SaveUtils.getStringValue(SaveUtils.preferenceName,
                                        getActivity(), SaveUtils.transactionKey, null));
                                if (com.selrelix.fastlane.bowser.utils.Log.debugMode.equals("true"))
                                    com.selrelix.fastlane.bowser.utils.Log.e("originalMessage", originalMessage);
                                // Every parallel list is emptied before parsing, so a reload
                                // replaces the previous vehicles instead of appending to them.
                                alVehicleList.clear();
                                alisFull.clear();
                                vehicleType.clear();
                                makeid.clear();
                                fuelId.clear();
                                fuelName.clear();
                                alPresetAmount.clear();
                                alSetFevSymbol.clear();
                                alSHOW_FAVOURITE_PRESET.clear();
                                alFuelSignal.clear();
                                alBindedMerchant.clear();
                                alIsTagged.clear();
                                alStickerTagged.clear();
                                alVehicleID.clear();
                                alIsKeyTagged.clear();
                                alGetLocation.clear();
                                alfixed_preset.clear();
                                allat.clear();
                                allong.clear();
                                alstate.clear();
                                fixed_preset_Amount.clear();
                                alSiteAddress.clear();
                                alPresetMin.clear();
                                try {
                                    JSONArray jsonArray = new JSONArray(originalMessage);
                                    // Each object appends one entry to every list. Keys read with
                                    // getString and no local catch (vehicle number, type, make,
                                    // fuel, tags, vehid, fixed_preset_Amount, full_tank,
                                    // fixed_preset) abort the loop when missing. Optional keys get
                                    // defaults instead: IsKeyTagIssued and GetLocation "false",
                                    // and AssetLat, AssetLong, statename and site_address empty.
                                    for (int k = 0; k < jsonArray.length(); k++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(k);
                                        alVehicleList.add(jsonObject.getString("vcrVehicleno"));
                                        vehicleType.add(jsonObject.getString("VehicleType_ID"));
                                        makeid.add(jsonObject.getString("Make_Name"));
                                        fuelId.add(jsonObject.getString("fuel_typeID"));
                                        fuelName.add(jsonObject.getString("vcrFuelType"));
                                        // A missing PresetAmount is only logged here. The same key
                                        // is read again for alPresetMin below, where the exception
                                        // ends the loop and the partial row is trimmed away.
                                        try {
                                            alPresetAmount.add(jsonObject.getString("PresetAmount"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        alSetFevSymbol.add(jsonObject.getString("SetFevSymbol"));
                                        alSHOW_FAVOURITE_PRESET.add(jsonObject.getString("SHOW_FAVOURITE_PRESET"));
                                        alFuelSignal.add(jsonObject.getString("FuelSignal"));
                                        alBindedMerchant.add(jsonObject.getString("binded_merchant_id"));
                                        alIsTagged.add(jsonObject.getString("IsTagIssued"));
                                        alStickerTagged.add(jsonObject.getString("IsStickerTagIssued"));
                                        alVehicleID.add(jsonObject.getString("vehid"));
                                        try {
                                            alIsKeyTagged.add(jsonObject.get("IsKeyTagTagIssued").toString());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            alIsKeyTagged.add("false");
                                        }
                                        // Example: "250" gives 250.0. Text such as "abc" throws
                                        // NumberFormatException, which the outer catch handles
                                        // like a JSON error.
                                        alPresetMin.add(new Double(jsonObject.getString("PresetAmount")));
//GPS
                                        try {
                                            allat.add(jsonObject.getString("AssetLat"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            allat.add("");
                                        }

                                        try {
                                            allong.add(jsonObject.getString("AssetLong"));

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            allong.add("");
                                        }
                                        try {
                                            alstate.add(jsonObject.getString("statename"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            alstate.add("");
                                        }

                                        try {
                                            alGetLocation.add(jsonObject.get("GetLocation").toString());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            alGetLocation.add("false");
                                        }

                                        try {
                                            alSiteAddress.add(jsonObject.get("site_address").toString());
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                            alSiteAddress.add("");
                                        }

                                        fixed_preset_Amount.add(jsonObject.getString("fixed_preset_Amount"));
                                        alisFull.add(jsonObject.getString("full_tank"));
                                        // fixed_preset is the last list appended for each object.
                                        // Its size therefore equals the number of vehicles parsed
                                        // completely, and the trim below relies on that.
                                        alfixed_preset.add(jsonObject.getString("fixed_preset"));
                                        if (com.selrelix.fastlane.bowser.utils.Log.debugMode.equals("true"))
                                            com.selrelix.fastlane.bowser.utils.Log.e("alVehicleList", "" + alVehicleList.get(k));
                                    }
                                } catch (JSONException | NumberFormatException e) {
                                    e.printStackTrace();
                                    trimLists(alfixed_preset.size(), alVehicleList, alisFull, vehicleType, makeid, fuelId, fuelName,
                                            alPresetAmount, alSetFevSymbol, alSHOW_FAVOURITE_PRESET, alFuelSignal, alBindedMerchant,
                                            alIsTagged, alStickerTagged, alVehicleID, alIsKeyTagged, alGetLocation, allat, allong,
                                            alstate, fixed_preset_Amount, alSiteAddress, alPresetMin);
                                }
                            } else {
                                // A non-success response carries errormsg as encrypted JSON. Its
                                // "error" value becomes the text shown in tvNoRecords.
                                errormsg = jsonObj.get("errormsg").toString();
                                errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName,
                                        getActivity(), SaveUtils.transactionKey, null));
                                JSONObject errorobj = new JSONObject(errormsg);
                                errormsg = errorobj.get("error").toString();
                                if (com.selrelix.fastlane.bowser.utils.Log.debugMode.equals("true"))
                                    com.selrelix.fastlane.bowser.utils.Log.e("MSG", "" + errormsg);
                            }
                        } catch (Exception e) {
                            // Parse or decrypt failures are swallowed here. If one happens before
                            // status is set, onPostExecute sees a null status and shows a generic
                            // message.
                            e.printStackTrace();
                        }
                    }
                }
                // The raw body is returned even for an error page, so onPostExecute can tell a
                // timeout (null) from a bad response.
                return jsonStr;
            } catch (Exception e) {
                // A null result is reported to the user as a request timeout.
                return null;
            }
        }

        @Override
        public void onPostExecute(String jsonStr) {
            super.onPostExecute(jsonStr);
            try {
                dialog.dismiss();
                if (jsonStr != null) {
                    // A null status with a non-null body means the body could not be read as the
                    // expected JSON. HTML pages were already reported in doInBackground and are
                    // skipped here.
                    if (status == null) {
                        if (!jsonStr.contains("<!DOCTYPE html>")) {
                            ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong.");
                        }
                    } else if (status.equals("00")) {
                        // The adapter receives the fragment's own list objects, so the next refill
                        // of those lists changes what it shows.
                        adapter = new VehicleList(getActivity(), alVehicleList, vehicleType, makeid, fuelId, alPresetAmount, fuelName, alIsTagged, alStickerTagged, alVehicleID,allat,allong,alstate);
                        // Logs the smallest preset among the loaded vehicles.
                        com.selrelix.fastlane.bowser.utils.Log.e("MINIMUM", "" + Collections.min(alPresetMin));
                        lstVehicle.setAdapter(adapter);
                        if (alVehicleList != null && alVehicleList.size() > 1)
                            llALL.setVisibility(View.GONE);
                    } else if (status.equalsIgnoreCase("101") || status.equalsIgnoreCase("102")) {
                        // Statuses "101" and "102" end the session instead of showing the error
                        // text.
                        userSessionExipred();
                    } else {
                        // Any other status shows the decrypted server error in place of the list
                        // and hides the all-vehicles controls.
                        tvNoRecords.setVisibility(View.VISIBLE);
                        tvNoRecords.setText(errormsg);
                        tvAllVehicle.setVisibility(View.GONE);
                        llALL.setVisibility(View.GONE);
                    }
                } else {
                    MESSAGE = "Request timed out \n please try again.";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Adapter over the lists passed in by getVehicleService, sharing those list objects with the
     * fragment. getView also reads fragment-only lists (key tag, favourite, fuel signal, full
     * tank, fixed preset, merchant, location, site address) at the same position. This works
     * because every list is filled and trimmed together.
     */
    public class VehicleList extends BaseAdapter {
        public ArrayList<String> vehicleType = new ArrayList<>();
        public ArrayList<String> vehicleNo = new ArrayList<>();
        public ArrayList<String> VehicleMake = new ArrayList<>();
        public ArrayList<String> alFuelType = new ArrayList<>();
        public ArrayList<String> alPresetAmnt = new ArrayList<>();
        public ArrayList<String> alFuelName = new ArrayList<>();
        public ArrayList<String> alIsTagged = new ArrayList<>();
        public ArrayList<String> alStickerTagged = new ArrayList<>();
        public ArrayList<String> alVehicleID = new ArrayList<>();
        public ArrayList<String> allat = new ArrayList<String>();
        public ArrayList<String> allong = new ArrayList<String>();
        public ArrayList<String> alstate= new ArrayList<String>();
        public Context mContext;

        public VehicleList(Context context, ArrayList<String> alVehicleList, ArrayList<String> vehicleType,
                           ArrayList<String> mobileMake, ArrayList<String> alFuelType, ArrayList<String> alPresetAmount,
                           ArrayList<String> alFuelName, ArrayList<String> alIsTagged, ArrayList<String> alStickerTagged,
                           ArrayList<String> alVehicleID, ArrayList<String> allat, ArrayList<String> allong, ArrayList<String> alstate) {
            // Stores references only. The mobileMake parameter receives the makeid list (Make_Name
            // values), which becomes VehicleMake.
            mContext = context;
            this.vehicleNo = alVehicleList;
            this.vehicleType = vehicleType;
            this.VehicleMake = mobileMake;
            this.alFuelType = alFuelType;
            this.alPresetAmnt = alPresetAmount;
            this.alFuelName = alFuelName;
            this.alIsTagged = alIsTagged;
            this.alStickerTagged = alStickerTagged;
            this.alVehicleID = alVehicleID;
            this.allat = allat;
            this.allong =allong;
            this.alstate = alstate;
        }

        @Override
        public int getCount() {
            // The row count follows the vehicle number list, and every other list is read at each
            // of these positions.
            return vehicleNo.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public int getItemViewType(int position) {

            return position;
        }

        @Override
        public View getView(final int position, View rowView, ViewGroup parent) {
            // A new row is inflated on every call instead of reusing rowView. Each row's views and
            // listeners therefore start from the layout's defaults.
            rowView = getActivity().getLayoutInflater().inflate(R.layout.view_preset_item, null);
            holder = new ViewHolder();
            holder.ivVehicle = rowView.findViewById(R.id.ivVehicle);
            holder.tvVehicleNo = rowView.findViewById(R.id.tvVehicleNo);
            holder.tvMake = rowView.findViewById(R.id.tvMake);
            holder.tvFuelType = rowView.findViewById(R.id.tvFuelType);
            holder.tvPreset = rowView.findViewById(R.id.tvPreset);
            holder.tvSetPreset = rowView.findViewById(R.id.tvSetPreset);
            holder.tvStopFueling = rowView.findViewById(R.id.tvStopFueling);
            holder.ivFav = rowView.findViewById(R.id.ivFav);
            holder.llMain = rowView.findViewById(R.id.llMain);
            holder.ivDot = rowView.findViewById(R.id.ivDot);
            holder.tvTagged = rowView.findViewById(R.id.tvTagged);
            holder.tvStickerTagged = rowView.findViewById(R.id.tvStickerTagged);
            rowView.setTag(holder);
            // The vehicle type code selects the icon. A code not listed here leaves whatever icon
            // the layout sets.
            switch (vehicleType.get(position).toString()) {
                case "1013":
                    holder.ivVehicle.setImageResource(R.drawable.two_wheeler);
                    break;
                case "1015":
                    holder.ivVehicle.setImageResource(R.drawable.smallcar);
                    break;
                case "1016":
                    holder.ivVehicle.setImageResource(R.drawable.sedan);
                    break;
                case "1017":
                    holder.ivVehicle.setImageResource(R.drawable.suv);
                    break;
                case "1018":
                    holder.ivVehicle.setImageResource(R.drawable.commercial);
                    break;
                case "1104":
                    holder.ivVehicle.setImageResource(R.drawable.generator);
                    break;
                case "1105":
                    holder.ivVehicle.setImageResource(R.drawable.antenna);
                    break;
                case "1445":
                    holder.ivVehicle.setImageResource(R.drawable.sedan);
                    break;
                case "1446":
                    holder.ivVehicle.setImageResource(R.drawable.suv);
                    break;
                case "1447":
                    holder.ivVehicle.setImageResource(R.drawable.commercial);
                    break;
            }
            // A true IsTagIssued shows tvTagged, and a true sticker flag shows tvStickerTagged.
            // When the sticker flag is not true, a true key-tag flag shows that same view with the
            // text Keychain. Key-tag values default to "false" when the response omits them.
            if (alIsTagged.get(position).equalsIgnoreCase("true"))
                holder.tvTagged.setVisibility(View.VISIBLE);
            if (alStickerTagged.get(position).equalsIgnoreCase("true"))
                holder.tvStickerTagged.setVisibility(View.VISIBLE);
            else if (alIsKeyTagged.get(position).equalsIgnoreCase("true")) {
                holder.tvStickerTagged.setVisibility(View.VISIBLE);
                holder.tvStickerTagged.setText("Keychain");
            }
            // Both labels are hidden only when all three flags read "false", ignoring case. Any
            // other combination keeps what the checks above set.
            if (alIsTagged.get(position).equalsIgnoreCase("false")
                    && alStickerTagged.get(position).equalsIgnoreCase("false")
                    && alIsKeyTagged.get(position).equalsIgnoreCase("false")) {
                holder.tvTagged.setVisibility(View.GONE);
                holder.tvStickerTagged.setVisibility(View.GONE);
            }
            holder.tvVehicleNo.setText(vehicleNo.get(position));
            holder.tvSetPreset.setVisibility(View.VISIBLE);
            holder.tvMake.setText(VehicleMake.get(position));
            holder.tvFuelType.setText(alFuelName.get(position));
            // Shows the favourite mark only for the text "1".
            if (alSetFevSymbol.get(position).toString().equalsIgnoreCase("1"))
                holder.ivFav.setVisibility(View.VISIBLE);
            // GREEN, YELLOW and RED each show the dot in that colour. Any other signal leaves the
            // dot as the layout defines it.
            switch (alFuelSignal.get(position).toString()) {
                case "GREEN":
                    holder.ivDot.setVisibility(View.VISIBLE);
                    holder.ivDot.setBackgroundResource(R.drawable.greendot);
                    break;
                case "YELLOW":
                    holder.ivDot.setVisibility(View.VISIBLE);
                    holder.ivDot.setBackgroundResource(R.drawable.yellowdot);
                    break;
                case "RED":
                    holder.ivDot.setVisibility(View.VISIBLE);
                    holder.ivDot.setBackgroundResource(R.drawable.reddot);
                    break;
            }
            // A preset of exactly "-1.0" marks a vehicle whose fueling is stopped, so the row and
            // its stop button are greyed. A value such as "-1" does not match and stays white with
            // the red stop button.
            if (alPresetAmnt.get(position).toString().equalsIgnoreCase("-1.0")) {
                holder.llMain.setBackgroundResource(R.drawable.rounded_edittext_with_grey_background);
                holder.tvStopFueling.setBackgroundResource(R.drawable.rounded_edittext_with_grey_background);
                holder.tvStopFueling.setTextColor(getResources().getColor(R.color.grey_bgtext));
            } else {
                holder.llMain.setBackgroundResource(R.drawable.rounded_button_with_white_background);
                holder.tvStopFueling.setBackgroundResource(R.drawable.rounded_button_with_red_border);
                holder.tvStopFueling.setTextColor(getResources().getColor(R.color.red));
            }

            // Label order: Full Tank when full_tank is "1" and the preset parses to 0, then Stop
            // Fueling for "-1.0", else the rupee sign and the amount. Examples: ("1", "0.0") gives
            // Full Tank; ("1", "-1.0") gives Stop Fueling, because -1.0 is not 0; ("0", "500")
            // gives the rupee sign and 500.
            if (alisFull.get(position).toString().equalsIgnoreCase("1") && Double.parseDouble(alPresetAmount.get(position).toString()) == 0)
                holder.tvPreset.setText("Full Tank");
            else if (alPresetAmnt.get(position).toString().equalsIgnoreCase("-1.0")) {
                holder.tvPreset.setText("Stop Fueling");
            } else {
                holder.tvPreset.setText("\u20B9 " + alPresetAmnt.get(position));
            }
            // Writes this vehicle's values into b, creating it if the fragment had no arguments,
            // then opens Fragment_Preset with it. b is the fragment's own arguments object, so it
            // also carries keys such as Trantype into Fragment_Preset.
            holder.tvSetPreset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (b == null)
                        b = new Bundle();
                    b.putString("isFull", alisFull.get(position));
                    b.putString("isFixed", alfixed_preset.get(position));
                    b.putString("bindedmerchant", alBindedMerchant.get(position));
                    b.putString("FixedPreset", fixed_preset_Amount.get(position));
                    b.putString("VehNo", alVehicleList.get(position));
                    b.putString("ShowFav", alSHOW_FAVOURITE_PRESET.get(position));
                    b.putString("FavValue", alSetFevSymbol.get(position));
                    b.putString("VehicleType", vehicleType.get(position));
                    b.putString("VehicleID", alVehicleID.get(position));
                    b.putString("VehicleMake", VehicleMake.get(position));
                    // Any GetLocation text other than "true" (ignoring case) gives false.
                    b.putBoolean("getLocation", Boolean.parseBoolean(alGetLocation.get(position)));
                    b.putString("siteAddress", alSiteAddress.get(position));
//GPS//
                    Log.i("CKM=>vehical_LAT",allat.get(position).toString());
                    Log.i("CKM=>vehical_LONG",allong.get(position).toString());
                    Log.i("CKM=>vehical_STATE", alstate.get(position).toString());
                    // Saves the chosen vehicle's latitude, longitude and state under the
                    // preference keys strlatitude, strlongitu and strstate before navigating.
                    // Missing values are saved as empty strings.
                    SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), "strlatitude", allat.get(position).toString());
                    SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), "strlongitu", allong.get(position).toString());
                    SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), "strstate", alstate.get(position).toString());
                    replaceScreen(new Fragment_Preset(), b);
                }
            });
            // An already-stopped vehicle ("-1.0") gets a notice instead of a request. Otherwise
            // the dialog's YES button is wired as its cancel action and starts
            // setPresetAmountService with this row's vehicle number, while NO only dismisses.
            holder.tvStopFueling.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (alPresetAmnt.get(position).equalsIgnoreCase("-1.0"))
                        ConstantDeclaration.showMessageDialog(getActivity(), "Fueling is already stopped for this vehicle.");
                    else {
                        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("Preset Fuel")
                                .setContentText("You will not be able to fuel this vehicle until you change the preset value to a non-zero amount. Continue ?")
                                .setCancelText("YES")
                                .setConfirmText("NO")
                                .showCancelButton(true)
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismissWithAnimation();
                                        new setPresetAmountService(alVehicleList.get(position)).execute();
                                    }
                                })
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismissWithAnimation();
                                    }
                                })

                                .show();
                    }
                }
            });
            return rowView;
        }
    }

    /**
     * View lookups for one inflated row. getView creates a new instance per call and attaches it
     * as the row's tag.
     */
    public class ViewHolder {
        public ImageView ivVehicle, ivFav, ivDot;
        public TextView tvVehicleNo, tvMake, tvFuelType, tvPreset, tvSetPreset, tvStopFueling, tvTagged, tvStickerTagged;
        public LinearLayout llMain;

        private ViewHolder() {
        }
    }

    /**
     * Sends a PRESETAMOUNT request that sets the given vehicle's preset to Stop Fueling with full
     * tank and fixed preset off. It then shows the success screen or the server's error.
     */
    public class setPresetAmountService extends AsyncTask<String, Void, String> {

        public ProgressDialog dialog;
        public String status, errormsg, jsonStr,
                URL = ConstantDeclaration.url + "?TxnType=PRESETAMOUNT", MESSAGE, message, originalMessage, strMsg, strSelectedVehicle;
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        public String currentDateandTime = sdf.format(new Date());

        /**
         * The argument is the vehicle number sent as VEHICLENO. The header button passes an empty
         * string.
         */
        public setPresetAmountService(String position) {
            this.strSelectedVehicle = position;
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
                e.printStackTrace();
            }
        }

        @Override
        public String doInBackground(String... params) {
            try {
                ServiceHandler sh = new ServiceHandler();
                URL += "&MOBILENO=" + strMobileNo;
                // The plaintext fields are joined by "|": MOBILENO, VEHICLENO, PRESETAMOUNT=Stop
                // Fueling, TDTSM, GUID, FULLTANK=0 and FIXEDPRESET=0. They are encrypted with the
                // stored transaction key.
                URL += "&Msg=" + AES.encrypt("MOBILENO=" + strMobileNo + "|VEHICLENO=" + strSelectedVehicle
                        + "|PRESETAMOUNT=Stop Fueling" + "|TDTSM=" + currentDateandTime + "|GUID="
                        + ConstantDeclaration.GUID + "|FULLTANK=0|FIXEDPRESET=0", SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));

                jsonStr = sh.makeServiceCall(getActivity(), URL, 1);
                if (jsonStr != null) {
                    // Handles an HTML body the same way as getVehicleService: the message is
                    // posted on the UI thread and status stays null.
                    if (jsonStr.contains("<!DOCTYPE html>")) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MESSAGE = "Something went wrong.";
                                ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                            }
                        });
                    } else {
                        try {
                            JSONObject jsonObj = new JSONObject(jsonStr);
                            status = jsonObj.get("status").toString();

                            if (status.equals("00")) {
                                message = jsonObj.get("Msg").toString();
                                originalMessage = AES.decrypt(message, SaveUtils.getStringValue(SaveUtils.preferenceName,
                                        getActivity(), SaveUtils.transactionKey, null));
                                // The decrypted success payload is a JSON object. Its Msg text is
                                // shown on the success screen.
                                JSONObject jsonObject = new JSONObject(originalMessage);
                                strMsg = jsonObject.getString("Msg");
                            } else {
                                // On failure the encrypted errormsg is decrypted and its "error"
                                // value kept for display.
                                errormsg = jsonObj.get("errormsg").toString();
                                errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName,
                                        getActivity(), SaveUtils.transactionKey, null));
                                JSONObject errorobj = new JSONObject(errormsg);
                                errormsg = errorobj.get("error").toString();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return jsonStr;
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public void onPostExecute(String jsonStr) {
            super.onPostExecute(jsonStr);
            try {
                dialog.dismiss();
                if (jsonStr != null) {
                    // A null status with a body means parsing failed. The generic message is
                    // skipped for HTML, which was already reported.
                    if (status == null) {
                        if (!jsonStr.contains("<!DOCTYPE html>")) {
                            ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong.");
                        }
                    } else if (status.equals("00")) {
                        // Success opens FragmentSuccessfullScreen with the server text and
                        // WHICH_SCREEN "Preset", recorded on the back stack under "preset2".
                        Bundle bundle = new Bundle();
                        bundle.putString("MSG", strMsg);
                        bundle.putString("WHICH_SCREEN", "Preset");
                        replaceScreen(new FragmentSuccessfullScreen(), bundle);
                    } else if (status.equals("01")) {
                        ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                    } else if (status.equals("03")) {
                        ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                    } else if (status.equals("04")) {
                        ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                    } else if (status.equalsIgnoreCase("101") || status.equalsIgnoreCase("102")) {
                        userSessionExipred();
                    } else {
                        ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                    }
                } else {
                    // A null body means the request failed or threw, and the user is asked to
                    // retry.
                    MESSAGE = "Request timed out \n please try again.";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                }
            } catch (Exception e) {
            }
        }
    }


    /**
     * Shows a non-cancelable dialog with a centred message. Its only button clears the saved user
     * data through ConstantDeclaration and finishes the activity, so the user cannot dismiss it
     * and stay on this screen.
     */
    public void userSessionExipred() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        TextView txtView = new TextView(getActivity());
        txtView.setText("Session expired\nYou will need to login again ");
        txtView.setPadding(10, 35, 10, 10);
        txtView.setGravity(Gravity.CENTER);
        txtView.setTextSize(15.0f);
        builder.setView(txtView);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                ConstantDeclaration.ClearUserSavedData(getActivity());
                getActivity().finish();
                return;
            }
        });
        android.app.AlertDialog alert = builder.create();
        alert.show();
        return;
    }

    /**
     * Removes entries from the end of each list until it holds at most size items. Lists already
     * at or below size are left unchanged, and size 0 empties every list.
     */
    private static void trimLists(int size, ArrayList<?>... lists) {
        for (ArrayList<?> list : lists)
            while (list.size() > size)
                list.remove(list.size() - 1);
    }
}
