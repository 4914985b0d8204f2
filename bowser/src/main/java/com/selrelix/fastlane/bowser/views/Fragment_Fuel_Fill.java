/*
 * Shows the fuel-fill records for the saved mobile number. On view creation the fragment wires its
 * widgets, then runs a background task that builds a pipe-separated request, encrypts it with the
 * stored transaction key, calls the FUELFILL service and decrypts the returned JSON array into
 * parallel string lists. Those lists are wrapped in one modelFuelFill that the adapter renders,
 * and the first TotalFuel value fills the total field. Status "00" means success, "101" or "102"
 * leads to a session-expired dialog, and any other status shows the server's decrypted error text.
 */
package com.selrelix.fastlane.bowser.views;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.selrelix.fastlane.bowser.adapters.FuelFillAdapter;
import com.selrelix.fastlane.bowser.main.LoginActivity;
import com.selrelix.fastlane.bowser.model.modelFuelFill;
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

public class Fragment_Fuel_Fill extends Fragment {

    public View rootView;

    public ImageView back;
    public RecyclerView lstFuelFill;
    public LinearLayoutManager layoutManager;
    public TextView tvTotFUel, tvRecord;
    /**
     * These lists are parallel: index i of each holds one field of the i-th record from the
     * decrypted response, so they must be filled together and in the same order.
     */
    public ArrayList<String> alVehicleNo = new ArrayList<>();
    public ArrayList<String> alFuelType = new ArrayList<>();
    public ArrayList<String> alMilage = new ArrayList<>();
    public ArrayList<String> alDate = new ArrayList<>();
    public ArrayList<String> alMake = new ArrayList<>();
    public ArrayList<String> alTotFuel = new ArrayList<>();
    public ArrayList<String> alFuelQty=new ArrayList<>();
    public ArrayList<String> alAmtSpent=new ArrayList<>();
    public ArrayList<String> alVehicle=new ArrayList<>();
    public ArrayList<String> alFuelDesc=new ArrayList<>();
    /**
     * Read from preferences in setUpWidgets with a null default, and sent to the service both
     * inside the encrypted message and as a query parameter.
     */
    public String userMobileNumber;
    public modelFuelFill modelFuel;
    /**
     * Rebuilt on every task run and given exactly one element, the single model whose lists carry
     * all records.
     */
    public ArrayList<modelFuelFill> arrayListModelTran;
    public FuelFillAdapter fuelAdapter;
    public Fragment_Fuel_Fill() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment__fuel__fill, container, false);
        // setStatusBarColor exists only from API 21, so older devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }
        // Must run before the task starts, because the task reads userMobileNumber and writes into
        // the views found here.
        setUpWidgets();

        try {
            new FuelFillService().execute();

        } catch (Exception e) {
        }
        return rootView;
    }
    public final void setUpWidgets()
    {
        back=rootView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops this fragment when more than one back-stack entry exists; otherwise the
                // activity's own back handling decides what happens.
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    getActivity().onBackPressed();
                }
            }
        });
        userMobileNumber = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null);
        tvTotFUel=rootView.findViewById(R.id.tvTotFUel);
        tvRecord=rootView.findViewById(R.id.tvRecord);
        lstFuelFill=rootView.findViewById(R.id.lstFuelFill);
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        lstFuelFill.setLayoutManager(layoutManager);
    }
    /**
     * onPreExecute shows a progress dialog on the UI thread, doInBackground calls the service and
     * parses off the UI thread, and onPostExecute reads the status and errormsg fields it left
     * behind to choose what to show.
     */
    public class FuelFillService extends AsyncTask<String, Void, String> {

        public String URL;
        public ProgressDialog dialog;
        public String MESSAGE, status, jsonStr, MSG, errormsg;
        public SimpleDateFormat sdf;
        public String currentDateandTime;

        /**
         * The timestamp is fixed when the task is created, not when the request is sent; Locale.US
         * keeps the digits ASCII whatever the device language.
         */
        private FuelFillService() {
            URL = ConstantDeclaration.url + "?TxnType=FUELFILL";
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
            currentDateandTime = sdf.format(new Date());
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                // Indeterminate and non-cancelable, so the user waits until onPostExecute
                // dismisses it.
                dialog = ProgressDialog.show(getActivity(), "",
                        getResources().getString(R.string.pro_dialog_title), true);
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception e) {
            }
        }

        @Override
        public String doInBackground(String... params) {
            String result = null;
            try {
                modelFuel = new modelFuelFill();
                arrayListModelTran = new ArrayList<modelFuelFill>();

                ServiceHandler sh = new ServiceHandler();


                try {
                    // Plaintext is KEY=VALUE pairs joined by "|", e.g.
                    // "MOBILENO=<number>|VEHICLENO=|TDTSM=<timestamp>|GUID=<guid>", with VEHICLENO
                    // sent empty.
                    String dataString = "MOBILENO=" + userMobileNumber;
                    dataString = dataString + "|VEHICLENO=";
                    dataString = dataString + "|TDTSM=" + currentDateandTime;
                    dataString = dataString + "|" + "GUID" + "=" + ConstantDeclaration.GUID;
                    // If building or encrypting the message throws, the catch below leaves URL
                    // with only its TxnType parameter and the call still goes ahead.
                    URL = URL + "&MOBILENO=" + userMobileNumber + "&Msg=" + AES.encrypt(dataString, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                jsonStr = sh.makeServiceCall(getActivity(), URL, 1);
                // An HTML page instead of JSON means the server failed
                if (jsonStr.contains("<!DOCTYPE html>")) {
                    // Dialogs must be shown on the UI thread, so the HTML-error message is posted
                    // there from the background thread.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MESSAGE = "Something went wrong ";
                            ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                        }
                    });
                } else if (jsonStr != null) {
                    try {

                        JSONObject jsonmain = new JSONObject(jsonStr);
                        // The status read here steers both the parsing below and the branch taken
                        // in onPostExecute.
                        status = jsonmain.get("status").toString();

                        if (status.equals("00")) {
                            // Cleared before refilling so a repeated run does not append
                            // duplicates to the previous result.
                            alVehicleNo.clear();
                            alFuelType.clear();
                            alFuelDesc.clear();
                            alMilage.clear();
                            alDate.clear();
                            alMake.clear();
                            alTotFuel.clear();
                            alFuelQty.clear();
                            alAmtSpent.clear();
                            alVehicle.clear();

                            JSONObject jsonObject = new JSONObject(jsonStr);
                            MSG = jsonObject.get("Msg").toString();
                            // Msg holds an encrypted JSON array string, decrypted with the same
                            // preference key used to encrypt the request.
                            MSG = AES.decrypt(MSG, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                            JSONArray jsonArray = new JSONArray(MSG);
                            // JSONObject.get throws when a key is missing, so one incomplete
                            // record stops the loop and the catch below leaves the lists filled
                            // only up to that record.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject json = jsonArray.getJSONObject(i);
                                        alVehicleNo.add(json.get("vcrVehicleno").toString());
                                        alFuelType.add(json.get("FuelName").toString());
                                        alFuelDesc.add(json.get("FuelDescription").toString());
                                        alMilage.add(json.get("Milage").toString());
                                        alDate.add(json.get("TillDate").toString());
                                        alMake.add(json.get("MakeName").toString());
                                        alFuelQty.add(json.get("VehicleFuel").toString());
                                        alTotFuel.add(json.get("TotalFuel").toString());
                                        alAmtSpent.add(json.get("Vehicleamount").toString());
                                        alVehicle.add(json.get("VehicleTypeID").toString());
                            }
                            // alTotFuel is not put into the model; onPostExecute reads it directly
                            // for the total field.
                            modelFuel.setAlDate(alDate);
                            modelFuel.setAlAmtSpent(alAmtSpent);
                            modelFuel.setAlFuelDesc(alFuelDesc);
                            modelFuel.setAlFuelQty(alFuelQty);
                            modelFuel.setAlFuelType(alFuelType);
                            modelFuel.setAlMilage(alMilage);
                            modelFuel.setAlMake(alMake);
                            modelFuel.setAlVehicle(alVehicle);
                            modelFuel.setAlVehicleNo(alVehicleNo);
                            arrayListModelTran.add(modelFuel);
                        } else {
                            // On any non-"00" status, including the session codes, errormsg is an
                            // encrypted JSON object whose "error" field becomes the text shown in
                            // tvRecord.
                            errormsg = jsonmain.get("errormsg").toString();
                            errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                            JSONObject jsonObject = new JSONObject(errormsg);
                            errormsg = jsonObject.get("error").toString();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // If the service returned null, the contains check above throws, the outer catch
                // swallows it and result stays null, which onPostExecute reports as a timeout.
                result = jsonStr;
            } catch (Exception e) {
            }
            return result;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // Dismissed first so the progress dialog closes in every branch below.
                dialog.dismiss();
                if (result != null) {
                    try {

                        // A null status means no status was parsed, for instance from an HTML page
                        // or invalid JSON; the HTML case was already reported from doInBackground,
                        // so only the non-HTML case shows a dialog here.
                        if (status == null) {
                            if (!result.contains("<!DOCTYPE html>")) {
                                ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong ");
                            }
                        } else if (status.equals("00")) {
                            // Success with an empty array shows the "No records found" label
                            // instead of a list.
                            if (alTotFuel.isEmpty()) {
                                tvRecord.setText("No records found");
                                tvRecord.setVisibility(View.VISIBLE);
                            } else {
                            // Only the first record's TotalFuel is shown: with records whose
                            // TotalFuel values are "150" and "90", the field reads "150".
                            tvTotFUel.setText(alTotFuel.get(0));
                            fuelAdapter = new FuelFillAdapter(getActivity(), arrayListModelTran);
                            lstFuelFill.setAdapter(fuelAdapter);
                            }
                        } else if (status.equalsIgnoreCase("101") || status.equalsIgnoreCase("102")) {
                            userSessionExipred();
                        } else {
                            // errormsg can still be null here if decrypting or parsing the error
                            // failed.
                            tvRecord.setText(errormsg);
                            tvRecord.setVisibility(View.VISIBLE);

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
     * The dialog cannot be dismissed without pressing Ok, which clears the saved user data, opens
     * LoginActivity and finishes this activity so Back does not return to it.
     */
    public void userSessionExipred() {
        AlertDialog.Builder adb= new AlertDialog.Builder(getActivity());
        adb.setCancelable(false);
        TextView mString = new TextView(getActivity());
        mString.setText("Session expired\nYou will need to login again ");
        mString.setPadding(10, 35, 10, 10);
        mString.setGravity(Gravity.CENTER);
        mString.setTextSize(15);
        adb.setView(mString);
        adb.setPositiveButton("Ok",new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog,int id) {
                ConstantDeclaration.ClearUserSavedData(getActivity());
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                getActivity().finish();
            }});
        AlertDialog ad=adb.create();
        ad.show();
    }
}
