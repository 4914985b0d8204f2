/*
 * Lists the vehicles from a pump's preset list whose fuel grade matches the grade passed in the
 * fragment's arguments, and when a row is tapped, sends an encrypted pre-authorization request for
 * that pump and nozzle to the QR service. setUpWidgets reads the argument bundle into fields,
 * starts a session-key fetch when none is stored for pump plus nozzle, and then fills the list
 * through parseJson. The two AsyncTask inner classes work through the fragment's shared fields.
 * The pre-auth task reads the stored session key and writes response fields that its onPostExecute
 * then inspects. The session-key task stores a new key and, once isPreAuth is set, starts the
 * pre-auth request again. A "950" status from either task starts a fresh session-key fetch, and a
 * "101" result leads to the session-expired dialog and the login screen.
 */
package com.selrelix.fastlane.bowser.views;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.main.LoginActivity;
import com.selrelix.fastlane.bowser.utils.AES;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.Log;
import com.selrelix.fastlane.bowser.utils.SaveUtils;
import com.selrelix.fastlane.bowser.utils.ServiceHandler;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the two amount radio buttons and the pay button; setUpWidgets
 * registers all three.
 */
public class FragmentPayByQR extends Fragment implements View.OnClickListener {

    public View rootView;
    public TextView tvPumpName;
    public ImageView back, ivHome;
    public TextView btnPayNow;
    /**
     * Merchant number taken from the "mobile" argument; it is sent both as the MERCHANTNO query
     * parameter and as TOMOBILENO inside the encrypted message.
     */
    public String toMobileNumber;
    /**
     * Filled by position from the first five pipe-separated pairs of the decrypted pre-auth reply.
     */
    public String preAuthAmount, preAuthID, preAuthStan, preAuthDateTime, preAuthTerminalId;
    /**
     * strVehicleList holds the raw JSON array from "PresetList". strAmount is either a preset
     * amount string or the sentinel "FULL TANK". strPump and strNozzle together form the
     * preference key under which the session key is stored.
     */
    public String strFUELINGMODE, validate_otp_error, strVehicleList, strMerchantCountry, strVehicleNo, strAmount, strPump, strNozzle, strPumpName, strGradeType, strMobileNo;
    /**
     * These lists run in parallel: parseJson appends to every one of them for each matching JSON
     * entry, so index i in each list refers to the same vehicle, and the adapter and the row click
     * handler read them by row position.
     */
    public ArrayList<String> alVehicleList = new ArrayList<String>();
    public ArrayList<String> vehicleType = new ArrayList<String>();
    public ArrayList<String> makeid = new ArrayList<String>();
    public ArrayList<String> fuelId = new ArrayList<String>();
    public ArrayList<String> fixed_preset_Amount = new ArrayList<String>();
    public ArrayList<String> alfixed_preset = new ArrayList<String>();
    public ArrayList<String> alSetFevSymbol = new ArrayList<String>();
    public ArrayList<String> alSHOW_FAVOURITE_PRESET = new ArrayList<String>();
    public ArrayList<String> alFuelSignal = new ArrayList<String>();
    public ArrayList<String> alisFull = new ArrayList<String>();

    public ArrayList<String> fuelName = new ArrayList<String>();
    public ArrayList<String> alPresetAmount = new ArrayList<String>();
    /**
     * The same PresetAmount values parsed as doubles; here they serve only to log the smallest
     * preset.
     */
    public ArrayList<Double> alPresetMin = new ArrayList<Double>();
    public ArrayList<String> alGradeType = new ArrayList<String>();

    public Spinner spinVehicle;
    public EditText etdAmount;
    /**
     * Session key read from preferences at the start of each pre-auth request. It is a separate
     * field from the one with the same name inside ClsGetSessionKeyService.
     */
    public String strSessionKey;
    /**
     * Written in SendOTPOrValidateOtpService.doInBackground and read in its onPostExecute, which
     * runs after it on the UI thread.
     */
    public String validate_otp_status, validate_otp_encryptedmessage, request_response_validate_otp;
    /**
     * Holds the fragment's arguments; the same bundle is passed on to the success screen with
     * WHICH_SCREEN added.
     */
    public Bundle b;
    public RadioButton btnDesiredAmount, btnFullAmount;
    public EditText etMPin;
    public LinearLayout AmountView;
    public VehicleList adapter;
    public String txnType;
    public TextView tvPumpNO, tvMobileNo;
    /**
     * Overwritten on every getView call, so it only refers to the row built most recently.
     */
    public ViewHolder holder;
    /**
     * Set to true the first time a pre-auth request runs and never set back to false, so from then
     * on every successful session-key fetch starts the pre-auth request again.
     */
    public boolean isPreAuth = false;
    public ListView lstVehicle;
    public String userMobileNumber;
    public RadioGroup chooser;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnDesiredAmount:
                AmountView.setVisibility(View.VISIBLE);
                txnType = "desired";
                break;

            case R.id.btnFullAmount:
                AmountView.setVisibility(View.GONE);
                txnType = "full";
                break;

            case R.id.btnPayNow:
                Log.e("Selected radio button", "" + chooser.getCheckedRadioButtonId());
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_pay_by_qr, container, false);
        setUpWidgets();
        return rootView;
    }

    /**
     * Keeps only the entries whose GradeType equals strGradeType, ignoring case; for example,
     * "PETROL" matches "petrol". Every key is read with getString, so a missing key throws
     * JSONException. That exception is caught below before the adapter is created, which leaves
     * the list view without rows.
     */
    public final void parseJson() {
        try {
            JSONArray jArr = new JSONArray(strVehicleList);
            for (int i = 0; i < jArr.length(); i++) {
                JSONObject jObj = jArr.getJSONObject(i);

                if (jObj.getString("GradeType").equalsIgnoreCase(strGradeType)) {
                    alVehicleList.add(jObj.getString("vcrVehicleno"));
                    vehicleType.add(jObj.getString("VehicleType_ID"));
                    makeid.add(jObj.getString("Make_Name"));
                    fuelId.add(jObj.getString("fuel_typeID"));
                    fuelName.add(jObj.getString("vcrFuelType"));
                    alPresetAmount.add(jObj.getString("PresetAmount"));
                    alSetFevSymbol.add(jObj.getString("SetFevSymbol"));
                    alSHOW_FAVOURITE_PRESET.add(jObj.getString("SHOW_FAVOURITE_PRESET"));
                    alFuelSignal.add(jObj.getString("FuelSignal"));
                    // Throws NumberFormatException when PresetAmount is not numeric; the general
                    // catch below handles it the same way as a JSON error.
                    alPresetMin.add(new Double(jObj.getString("PresetAmount")));
                    fixed_preset_Amount.add(jObj.getString("fixed_preset_Amount"));
                    alisFull.add(jObj.getString("full_tank"));
                    alfixed_preset.add(jObj.getString("fixed_preset"));
                    alGradeType.add(jObj.getString("GradeType"));
                }
            }
            // The adapter is given the fragment's own list objects, not copies, and reads several
            // more lists directly from the fragment.
            adapter = new VehicleList(getActivity(), alVehicleList, vehicleType, makeid, fuelId, alPresetAmount, fuelName);
            // Collections.min throws on an empty collection, so the minimum is logged only when at
            // least one vehicle matched.
            if (!alPresetMin.isEmpty()) {
                Log.e("MINIMUM", "" + Collections.min(alPresetMin));
            }
            lstVehicle.setAdapter(adapter);

        } catch (final JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one row per vehicle number. The row count comes from vehicleNo, and each row reads
     * the same index from both the lists passed in and the fragment's lists.
     */
    public class VehicleList extends BaseAdapter {
        public ArrayList<String> vehicleType = new ArrayList<String>();
        public ArrayList<String> vehicleNo = new ArrayList<String>();
        public ArrayList<String> VehicleMake = new ArrayList<String>();
        public ArrayList<String> alFuelType = new ArrayList<String>();
        public ArrayList<String> alPresetAmnt = new ArrayList<String>();
        public ArrayList<String> alFuelName = new ArrayList<String>();
        public Context mContext;

        public VehicleList(Context context, ArrayList<String> vehicleNo, ArrayList<String> vehicleType, ArrayList<String> VehicleMake, ArrayList<String> alFuelType, ArrayList<String> alPresetAmnt, ArrayList<String> alFuelName) {
            mContext = context;
            this.vehicleNo = vehicleNo;
            this.vehicleType = vehicleType;
            this.VehicleMake = VehicleMake;
            this.alFuelType = alFuelType;
            this.alPresetAmnt = alPresetAmnt;
            this.alFuelName = alFuelName;
        }

        @Override
        public int getCount() {
            return vehicleNo.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns null; rows are built straight from the lists by position, so no item object
            // is needed.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public int getItemViewType(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup parent) {
            View myView = getActivity().getLayoutInflater().inflate(R.layout.view_vehicles_item, null);

            holder = new ViewHolder();
            holder.llMainLayout = myView.findViewById(R.id.llMainLayout);
            holder.ivVehicle = myView.findViewById(R.id.ivVehicle);
            holder.tvVehicleNo = myView.findViewById(R.id.tvVehicleNo);
            holder.tvMake = myView.findViewById(R.id.tvMake);
            holder.tvFuelType = myView.findViewById(R.id.tvFuelType);
            holder.tvPreset = myView.findViewById(R.id.tvPreset);
            holder.tvSetPreset = myView.findViewById(R.id.tvSetPreset);
            // The set-preset label is always hidden in this screen.
            holder.tvSetPreset.setVisibility(View.GONE);
            holder.ivFav = myView.findViewById(R.id.ivFav);
            holder.llMain = myView.findViewById(R.id.llMain);
            holder.ivDot = myView.findViewById(R.id.ivDot);

            myView.setTag(holder);

            // Maps the vehicle type ID string to a drawable; any ID not listed leaves whatever
            // image the row layout defines.
            switch (vehicleType.get(i).toString()) {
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
            }

            holder.tvVehicleNo.setText(vehicleNo.get(i));
            holder.tvMake.setText(VehicleMake.get(i));
            holder.tvFuelType.setText(alFuelName.get(i));

            // Full-tank label only when full_tank is "1" and the preset parses to 0. For example,
            // "1" with "0.0" shows "Full Tank", while "1" with "500" falls through and shows "₹
            // 500". The stop label needs the exact string "-1.0", so "-1" would show "₹ -1".
            if (alisFull.get(i).toString().equalsIgnoreCase("1") && (Double.parseDouble(alPresetAmount.get(i).toString()) == 0)) {
                holder.tvPreset.setText("Full Tank");
            } else {

                if (alPresetAmnt.get(i).toString().equalsIgnoreCase("-1.0")) {
                    holder.tvPreset.setText("Stop Fueling");
                } else {
                    holder.tvPreset.setText("\u20b9 " + alPresetAmnt.get(i));
                }
            }

            // The handler captures the final position i, so it reads the parallel lists at the row
            // that was tapped.
            holder.llMainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        // Checks the row's grade against the fragment's grade again. Since
                        // parseJson kept only matching grades, the mismatch dialog shows only if
                        // strGradeType changes after the list is built.
                        if (strGradeType.equalsIgnoreCase(alGradeType.get(i))) {
                            // Same full-tank rule as the row label. The sentinel "FULL TANK" makes
                            // doInBackground send AMT=0 with ISFULLTANK=true; any other string is
                            // sent as the amount itself.
                            if ((Double.parseDouble(alPresetAmount.get(i)) == 0) && alisFull.get(i).equalsIgnoreCase("1")) {
                                strAmount = "FULL TANK";
                                strVehicleNo = alVehicleList.get(i);
                            } else {
                                strAmount = alPresetAmount.get(i);
                                strVehicleNo = alVehicleList.get(i);
                            }

                            // executeOnExecutor with the thread pool lets this task run alongside
                            // other AsyncTasks instead of waiting in the default serial queue.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                new SendOTPOrValidateOtpService(strPump, strAmount).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            } else {
                                new SendOTPOrValidateOtpService(strPump, strAmount).execute();
                            }

                        } else {
                            ConstantDeclaration.showMessageDialog(getActivity(), "Fuel Grade Mismatch.");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            return myView;
        }
    }

    /**
     * Holds the views of one row; getView stores it as the row's tag.
     */
    public class ViewHolder {

        public LinearLayout llMain, llMainLayout;
        public TextView tvVehicleNo, tvMake, tvFuelType, tvPreset;
        public ImageView ivVehicle;
        public ImageView ivFav, ivDot;
        public TextView tvSetPreset;

        private ViewHolder() {
        }
    }

    /**
     * Sends the pre-auth request for one pump, then routes on the reply: success screen,
     * session-key refresh, session expiry, or an error dialog.
     */
    public class SendOTPOrValidateOtpService extends AsyncTask<Void, Void, Void> {

        public ProgressDialog pDialog;
        /**
         * The base URL is set per instance and doInBackground appends the parameters to it, which
         * works because an AsyncTask instance can run only once.
         */
        public String URL_VALIDATE_OTP = ConstantDeclaration.qrURL + "?TxnType=PAYBYQRLOCATION_VEHICLEBASE";
        public String whichOption;
        public String whichPump, fullOrAmount;

        public SendOTPOrValidateOtpService(String whichPump, String fullOrAmount) {
            this.whichPump = whichPump;
            this.fullOrAmount = fullOrAmount;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled, so it blocks the screen until onPostExecute
            // dismisses it.
            pDialog = ProgressDialog.show(getActivity(), "", "Please wait...", true);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        public Void doInBackground(Void... arg0) {

            ServiceHandler sh = new ServiceHandler();
            try {
                // Set before the request so that, if the server answers "950", the session-key
                // task knows to send this request again with the new key.
                isPreAuth = true;

                // The key is stored under the pump and nozzle strings joined together; for
                // example, pump "3" with nozzle "2" is looked up as "32", the same key
                // ClsGetSessionKeyService saves under.
                strSessionKey = SaveUtils.getStringValue("Preference", getActivity(), whichPump + strNozzle, null);

                // The plain query parameters carry routing fields. The payment fields are joined
                // as key=value pairs separated by '|' and encrypted with the session key stored
                // for this pump and nozzle.
                if (fullOrAmount.equalsIgnoreCase("FULL TANK")) {
                    Log.e("AMT", "0");
                    URL_VALIDATE_OTP = URL_VALIDATE_OTP + "&SOURCEID=" + ConstantDeclaration.GUID + "&MOBILENO=" + userMobileNumber.trim() +
                            "&MERCHANTNO=" + toMobileNumber.trim() + "&PUMPNO=" + whichPump + "&CUSTCOUNTRY=10003" +
                            "&MERCHANTCOUNTRY=10003" + "&NOZZLENO=" + strNozzle + "&Msg=" +
                            AES.encrypt("MOBILENO=" + userMobileNumber.trim() + "|TRANTYPE=PREAUTH|GUID=" + ConstantDeclaration.GUID +
                                    "|REMARK=REMARK|MPIN=100000|NOZZLENO=" + strNozzle + "|AMT=" + 0 + "|ISFULLTANK=" + true
                                    + "|VEHICLENO=" + strVehicleNo + "|FUELINGMODE=" + strFUELINGMODE + "|TOMOBILENO=" + toMobileNumber.trim() + "|PUMPNO=" + whichPump, strSessionKey);
                } else {
                    Log.e("AMT", fullOrAmount);
                    URL_VALIDATE_OTP = URL_VALIDATE_OTP + "&SOURCEID=" + ConstantDeclaration.GUID + "&MOBILENO=" + userMobileNumber +
                            "&MERCHANTNO=" + toMobileNumber.trim() + "&PUMPNO=" + whichPump + "&CUSTCOUNTRY=10003" +
                            "&MERCHANTCOUNTRY=10003" + "&NOZZLENO=" + strNozzle + "&Msg=" +
                            AES.encrypt("MOBILENO=" + userMobileNumber + "|TRANTYPE=PREAUTH|GUID=" + ConstantDeclaration.GUID +
                                    "|REMARK=REMARK|MPIN=100000|NOZZLENO=" + strNozzle + "|FUELINGMODE=" + strFUELINGMODE + "|AMT=" + fullOrAmount + "|ISFULLTANK=" + false + "|VEHICLENO=" + strVehicleNo
                                    + "|TOMOBILENO=" + toMobileNumber.trim() + "|PUMPNO=" + whichPump, strSessionKey);
                }

                Log.e("URL_VALIDATE_OTP", "" + URL_VALIDATE_OTP);

                request_response_validate_otp = sh.makeServiceCall(getActivity(), URL_VALIDATE_OTP, 1);
                Log.e(whichOption + " RES1: ", "> " + request_response_validate_otp);

                Log.e(whichOption + " RES: ", "> " + request_response_validate_otp);
                // Starts out equal to the raw response and is replaced by the JSON status only if
                // parsing gets that far. onPostExecute uses this: when the two are still equal, it
                // treats the reply as unreadable.
                validate_otp_status = request_response_validate_otp;

                // The literal text "null" is handled the same way as a missing response.
                if (request_response_validate_otp != null && !request_response_validate_otp.equalsIgnoreCase("null")) {
                    JSONObject jsonObj = new JSONObject(request_response_validate_otp);
                    validate_otp_status = jsonObj.get("status").toString();

                    if (jsonObj.has("Msg")) {
                        validate_otp_encryptedmessage = jsonObj.get("Msg").toString();

                        // Decrypted message is "key=value" pairs separated by '|'
                        Log.e("ENCRYPTED MESSAGE", "" + AES.decrypt(validate_otp_encryptedmessage, "AES_KEY_PLACEHOLDER"));
                        // Fields are taken by position, and the key names are ignored: the n-th
                        // pair split on '|' supplies the value after its first '='. For example,
                        // "A=500|B=77" gives preAuthAmount "500" and preAuthID "77". A reply with
                        // fewer than five pairs throws an index exception, which the outer catch
                        // handles, leaving the fields assigned up to that point.
                        preAuthAmount = (AES.decrypt(validate_otp_encryptedmessage, "AES_KEY_PLACEHOLDER").split("\\|")[0]).split("\\=")[1];
                        preAuthID = (AES.decrypt(validate_otp_encryptedmessage, "AES_KEY_PLACEHOLDER").split("\\|")[1]).split("\\=")[1];
                        preAuthStan = (AES.decrypt(validate_otp_encryptedmessage, "AES_KEY_PLACEHOLDER").split("\\|")[2]).split("\\=")[1];
                        preAuthDateTime = (AES.decrypt(validate_otp_encryptedmessage, "AES_KEY_PLACEHOLDER").split("\\|")[3]).split("\\=")[1];
                        preAuthTerminalId = (AES.decrypt(validate_otp_encryptedmessage, "AES_KEY_PLACEHOLDER").split("\\|")[4]).split("\\=")[1];

                        Log.e("preAuthAmount", "" + preAuthAmount);
                        Log.e("preAuthID", "" + preAuthID);
                        Log.e("preAuthStan", "" + preAuthStan);
                        Log.e("preAuthDateTime", "" + preAuthDateTime);
                        Log.e("preAuthTerminalId", "" + preAuthTerminalId);
                    }

                    if (jsonObj.has("errormsg")) {
                        validate_otp_error = jsonObj.get("errormsg").toString();
                    }
                } else {
                    // doInBackground runs off the UI thread, so the dialog is posted to the
                    // activity's UI thread.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ConstantDeclaration.showMessageDialog(getActivity(), "Failed to get data !");

                        }
                    });
                }
            } catch (Exception e) {
                // Errors are only printed here; onPostExecute then decides from whichever fields
                // were set before the failure.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();

            try {
                if (request_response_validate_otp == null) {
                    ConstantDeclaration.showMessageDialog(getActivity(), "No Response from server!");
                } else {
                    try {
                        // Status "00" means the pre-auth succeeded: the arguments bundle, tagged
                        // with WHICH_SCREEN "PAYQR", is passed to the success fragment.
                        if (validate_otp_status.trim().equals("00")) {
                            ConstantDeclaration.hideKeyboard(getActivity(), getActivity(), rootView);
                            b.putString("WHICH_SCREEN", "PAYQR");
                            replaceScreen(new FragmentSuccessfullScreen(), b);
                        } else if (validate_otp_status.equalsIgnoreCase("950")) {
                            try {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                    new ClsGetSessionKeyService(whichPump).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                } else {
                                    new ClsGetSessionKeyService(whichPump).execute();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // These checks compare the raw response, not the parsed status; the
                            // third one catches replies whose JSON never parsed, as set up in
                            // doInBackground.
                            if (request_response_validate_otp.equals("null")) {
                                ConstantDeclaration.showMessageDialog(getActivity(), "No Response");
                            } else if (request_response_validate_otp.equals("101")) {
                                userSessionExipred();
                            } else if (request_response_validate_otp.equals(validate_otp_status)) {
                                ConstantDeclaration.showMessageDialog(getActivity(), "Failed to get data !");
                            } else {
                                ConstantDeclaration.showMessageDialog(getActivity(), validate_otp_encryptedmessage);
                            }
                        }
                    } catch (Exception ex) {

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Places the given fragment in R.id.container with the tag "successful" and adds it to the
     * back stack under the name "forgot", so Back returns to this screen.
     */
    public void replaceScreen(Fragment fragment, Bundle bundle) {
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment, "successful");
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.addToBackStack("forgot");
        fragmentTransaction.commit();
    }

    /**
     * The order matters here: the argument fields are read before the session-key check and before
     * parseJson, because both use strPump, strNozzle, strGradeType and strVehicleList.
     */
    public final void setUpWidgets() {

        // Colour the status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));

        }

        back = rootView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Pops this screen when more than one entry is on the back stack; otherwise it
                // leaves the decision to the activity's back handling.
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    getActivity().getSupportFragmentManager().popBackStack();

                } else {
                    getActivity().onBackPressed();
                }

            }
        });

        // Home button
        ivHome = rootView.findViewById(R.id.ivHome);
        ivHome.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ConstantDeclaration.hideKeyboard(getActivity(), getActivity(), rootView);
                // The home screen replaces the container without a back stack entry.
                Fragment fr_Home = new Fragment_Home();
                FragmentManager fm_Home = getFragmentManager();
                FragmentTransaction ft_Home = fm_Home.beginTransaction();
                ft_Home.replace(R.id.container, fr_Home);
                ft_Home.commit();

            }
        });

        strMobileNo = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null);

        txnType = "desired";
        spinVehicle = rootView.findViewById(R.id.spinVehicle);

        tvPumpNO = rootView.findViewById(R.id.tvPumpNo);

        lstVehicle = rootView.findViewById(R.id.lstVehicle);

        AmountView = rootView.findViewById(R.id.AmountView);
        btnPayNow = rootView.findViewById(R.id.btnPayNow);
        btnPayNow.setOnClickListener(this);

        btnDesiredAmount = rootView.findViewById(R.id.btnDesiredAmount);
        btnDesiredAmount.setOnClickListener(this);
        btnFullAmount = rootView.findViewById(R.id.btnFullAmount);
        btnFullAmount.setOnClickListener(this);

        tvPumpName = rootView.findViewById(R.id.tvPumpName);

        chooser = rootView.findViewById(R.id.chooser);

        etdAmount = rootView.findViewById(R.id.etdAmount);


        etdAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ConstantDeclaration.addCommasToNumericString(etdAmount.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etMPin = rootView.findViewById(R.id.etMPin);

        b = new Bundle();

        // b now holds the fragment's arguments. The getString call on the next line is outside any
        // try block, so the fragment must be created with an arguments bundle.
        b = getArguments();
        strFUELINGMODE = b.getString("FUELINGMODE");

        strGradeType = b.getString("GradeType");

        // Pump number
        try {
            tvPumpNO.setText(b.getString("pump"));
        } catch (Exception e) {
            e.printStackTrace();
            tvPumpNO.setVisibility(View.GONE);
        }

        try {
            tvMobileNo.setText(b.getString("mobile"));
        } catch (Exception e) {
        }

        try {
            toMobileNumber = b.getString("mobile");
        } catch (Exception e) {
        }

        try {
            strPump = b.getString("pump");
            // Overwrites the plain pump text set above with a "Pump No: " prefix.
            tvPumpNO.setText("Pump No: " + strPump);
        } catch (Exception e) {

        }

        try {
            strPumpName = b.getString("PumpName");
            tvPumpName.setText(strPumpName);
        } catch (Exception e) {
        }

        try {
            strNozzle = b.getString("nozzle");
        } catch (Exception e) {

        }

        try {
            strMerchantCountry = b.getString("CountryID");
        } catch (Exception e) {

        }

        try {
            strVehicleList = b.getString("PresetList");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Fetch a session key when none is stored for this pump and nozzle
        if ((SaveUtils.getStringValue("Preference", getActivity(), strPump + strNozzle, null) == null) || (SaveUtils.getStringValue("Preference", getActivity(), strPump + strNozzle, null)).equalsIgnoreCase("null")) {

            // Fetches a key when the pump-plus-nozzle preference is missing or holds the text
            // "null". isPreAuth is still false at this point, so the task only stores the key.
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    new ClsGetSessionKeyService(strPump).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    new ClsGetSessionKeyService(strPump).execute();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Sent as MOBILENO in every pre-auth request.
        userMobileNumber = SaveUtils.getStringValue("PREFERENCE", getActivity(), SaveUtils.mobile_no, null);
        // Runs last because it needs strVehicleList and strGradeType, which are read above.
        parseJson();
    }

    /**
     * Asks the QR service for a session key for one pump and stores it for the pre-auth task, with
     * the Msg parameter left empty.
     */
    public class ClsGetSessionKeyService extends AsyncTask<Void, Void, Void> {
        public ProgressDialog pDialog;
        public String whichPump, strSessionKey;
        public String
                URL = ConstantDeclaration.qrURL + "?TxnType=GetSession",
                response, MSG, status;

        public ClsGetSessionKeyService(String whichPump) {
            this.whichPump = whichPump;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            pDialog = ProgressDialog.show(getActivity(), "", "Please wait...", true);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        public Void doInBackground(Void... arg0) {
            ServiceHandler sh = new ServiceHandler();
            try {
                URL = URL + "&MERCHANTNO=" + toMobileNumber + "&SOURCEID=" + ConstantDeclaration.GUID +
                        "&PUMPNO=" + whichPump + "&NOZZLENO=" + strNozzle + "&" + "CUSTCOUNTRY=10003" + "&MERCHANTCOUNTRY=10003" + "&Msg=";
                Log.e("URL", "" + URL);
                response = sh.makeServiceCall(getActivity(), URL, 1);
                Log.e("SessionKLey RES1: ", "> " + response);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();
            try {
                if (response != null) {
                    JSONObject jsonObj = new JSONObject(response);
                    status = jsonObj.get("status").toString();
                    // On "00", the key is the text after the first '=' in Msg; for example,
                    // "K=abc" yields "abc". It is saved under whichPump plus strNozzle.
                    if (status.equals("00")) {
                        MSG = new JSONObject(response).get("Msg").toString();

                        // The session key is the value after '='
                        strSessionKey = (MSG.split("\\=")[1]).toString();
                        Log.e("SessionKey", "received");

                        SaveUtils.saveStringValue("Preference", getActivity(), whichPump + strNozzle, strSessionKey);

                        // The retry uses the fragment's strPump and strAmount fields, not the pump
                        // this task was created with.
                        if (isPreAuth) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                new SendOTPOrValidateOtpService(strPump, strAmount).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            } else {
                                new SendOTPOrValidateOtpService(strPump, strAmount).execute();
                            }
                        }
                    } else if (status.equalsIgnoreCase("950")) {
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                new ClsGetSessionKeyService(whichPump).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            } else {
                                new ClsGetSessionKeyService(whichPump).execute();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (status.equals("101")) {
                        userSessionExipred();
                    } else if (status.equals("null")) {
                        // Uses this fragment's own dialog, whose OK button goes to the home
                        // screen, unlike ConstantDeclaration.showMessageDialog used by the
                        // pre-auth task.
                        showMessageDialog(getActivity(), "No Response");
                    } else {
                        showMessageDialog(getActivity(), jsonObj.get("Msg").toString());
                    }
                } else {
                    showMessageDialog(getActivity(), "No Response from server!");
                }

            } catch (Exception e) {
                e.printStackTrace();
                // The fragment may have been detached while the request ran, and getActivity would
                // then be null, so the dialog is shown only while it is attached.
                if (isAdded()) {
                    showMessageDialog(getActivity(), "Failed to get data !");
                }
            }
        }
    }

    /**
     * Shows a dialog that cannot be cancelled. Its OK button closes the dialog and replaces the
     * container with the home screen, adding the change to the back stack.
     */
    public void showMessageDialog(Context mContext, String msg) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setCancelable(false);
        TextView tvMessage = new TextView(mContext);
        tvMessage.setText(msg);
        tvMessage.setPadding(10, 28, 10, 10);
        tvMessage.setGravity(Gravity.CENTER);
        tvMessage.setTextSize(15);
        builder.setView(tvMessage);

        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                // To home screen
                Fragment fragment_home = new Fragment_Home();
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.container, fragment_home);
                ft.addToBackStack(null);
                ft.commit();
            }
        });

        AlertDialog mShowDialog = builder.create();
        mShowDialog.show();
    }

    /**
     * On OK, clears the saved user data, opens LoginActivity and finishes the current activity, so
     * Back cannot return to this screen.
     */
    public void userSessionExipred() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        TextView tvMessage = new TextView(getActivity());
        tvMessage.setText("Session expired\nYou will need to login again !");
        tvMessage.setPadding(10, 35, 10, 10);
        tvMessage.setGravity(Gravity.CENTER);
        tvMessage.setTextSize(15);
        builder.setView(tvMessage);

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ConstantDeclaration.ClearUserSavedData(getActivity());
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });

        AlertDialog mShowDialog = builder.create();
        mShowDialog.show();
    }
}
