/*
 * Shows a vehicle-type picker that first fetches vehicle reference data from the server, then
 * reveals the type choices and hands the chosen type to the add-vehicle form. onCreateView
 * inflates the layout and calls setUpWidgets, which reads the WHICHSCREEN argument, wires the
 * buttons and starts GetVehicleDataService. That task shows a blocking progress dialog and sends
 * an AES-encrypted GUID and timestamp with the stored mobile number. It decrypts the returned
 * fields on the background thread, then on the UI thread fills alVehID and switches the type
 * layouts to visible. All navigation goes through replaceScreen, which swaps fragments in
 * R.id.container and adds to the back stack.
 */
package com.selrelix.fastlane.bowser.views;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selrelix.fastlane.bowser.R;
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

public class Fragment_AddVehicle_Type extends Fragment implements View.OnClickListener {

    public TextView tvTitle;
    public ImageView ivSedan,ivSuv;
    public LinearLayout llVehicleTYpe,llTwoWheller;
    public View rootView;
    public String userMobileNumber;
    /**
     * VTypeID values from the last successful fetch; cleared before each refill so a repeated
     * fetch does not add duplicates.
     */
    public ArrayList<String>alVehID = new ArrayList<String>();
    public ImageView ivHome,back;
    /**
     * Holds the caller's own arguments Bundle (set in setUpWidgets), not a copy, and onClick
     * writes into it before passing it on.
     */
    public Bundle b;
    public TextView btnViewVehicle;
    /**
     * setUpWidgets and onClick both call equalsIgnoreCase on this, so the arguments must carry a
     * WHICHSCREEN value.
     */
    public String strWhichScrren;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment__add_vehicle__type, container, false);
        setUpWidgets();
        return rootView;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            // Viewing vehicles uses a fresh bundle, so none of the caller's arguments reach
            // Fragment_TagVehicle.
            case R.id.btnViewVehicle:

                Bundle datei = new Bundle();
                datei.putString("WHICHSCREEN","VIEWVEHICLE");
                replaceScreen(new Fragment_TagVehicle(),datei);
                break;

            case R.id.ivSedan:
                // This writes into the caller's own arguments bundle, so any other keys the caller
                // passed in carry on to FragmentAddVehicle. WHICHSCREEN stays Merch_AddVeh for a merchant's enrolment.
                b.putString("type","1104");
                // Writing "-1" here overwrites any make left in the shared bundle by an earlier
                // pick.
                b.putString("make","-1");
                b.putString("makeID","-1");
                b.putString("WHICHSCREEN", strWhichScrren.equalsIgnoreCase("Merch_AddVeh") ? "Merch_AddVeh" : "AddVehicle");
                replaceScreen(new FragmentAddVehicle(),b);

                break;

            // Same path as the sedan case; only the type code differs, 1105 instead of 1104.
            case R.id.ivSuv:
                b.putString("type","1105");
                b.putString("make","-1");
                b.putString("makeID","-1");
                b.putString("WHICHSCREEN", strWhichScrren.equalsIgnoreCase("Merch_AddVeh") ? "Merch_AddVeh" : "AddVehicle");
                replaceScreen(new FragmentAddVehicle(),b);

                break;

        }

    }

    /**
     * Attaches the bundle as the new fragment's arguments, replaces the contents of R.id.container
     * under the tag "VehicleType", and adds the step to the back stack so Back returns to this
     * screen.
     */
    public void replaceScreen(Fragment frag,Bundle b){

        frag.setArguments(b);
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, frag,"VehicleType");
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.addToBackStack("first");
        fragmentTransaction.commit();

    }

    /**
     * Must run after rootView is inflated, because every view lookup goes through it.
     */
    public final void setUpWidgets() {
        // setStatusBarColor needs API 21, so older devices keep their default status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }


        // The new Bundle is discarded at once; b ends up as the caller's arguments object.
        b = new Bundle();
        b      = getArguments();
        strWhichScrren = b.getString("WHICHSCREEN");
        // Read with a null default; whatever is stored is sent as MOBILENO in the request.
        userMobileNumber = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null);

        back = rootView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pops this fragment only when more than one entry is stacked; otherwise the
                // activity's own back handling decides what happens.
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
            public void onClick(View v) {
                Fragment_Home fragobj = new Fragment_Home();
                // This replace is not added to the back stack, so Back from home does not return
                // here.
                getFragmentManager().beginTransaction().replace(R.id.container, fragobj).commit();
            }
        });
        tvTitle = rootView.findViewById(R.id.tvTitle);
        btnViewVehicle = rootView.findViewById(R.id.btnViewVehicle);
        btnViewVehicle.setOnClickListener(this);

        llVehicleTYpe = rootView.findViewById(R.id.llVehicleTYpe);
        llTwoWheller = rootView.findViewById(R.id.llTwoWheller);

        ivSedan = rootView.findViewById(R.id.ivSedan);
        ivSedan.setOnClickListener(this);

        ivSuv = rootView.findViewById(R.id.ivSuv);
        ivSuv.setOnClickListener(this);
        // The type layouts are only made visible in onPostExecute, after this fetch succeeds.
        new GetVehicleDataService().execute();

        if(strWhichScrren.equalsIgnoreCase("Merch_AddVeh")){
            tvTitle.setText("ENROLLMENTS");
        }

    }
    /**
     * Runs the VEHICLEPREDATA request; doInBackground stores status, errormsg and the decrypted
     * fields in this task's fields, and onPostExecute reads them on the UI thread.
     */
    public class GetVehicleDataService extends AsyncTask<String, Void, String> {

        public String URL = ConstantDeclaration.url + "?TxnType=VEHICLEPREDATA";
        public String jsonStr, MESSAGE;
        public ProgressDialog dialog;
        public String status, errormsg;
        /**
         * The timestamp is taken once, when the task is built, with milliseconds; Locale.US keeps
         * the digits ASCII.
         */
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        public String currentDateandTime = sdf.format(new Date());

        public String strMake, strModel, VehicleType, strFuel;

        private GetVehicleDataService() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                // Showing the dialog can fail if the fragment is no longer attached; the empty
                // catch lets the request go ahead anyway.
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
                // Plain text of the form "GUID=...|TDTSM=...", pipe-separated, which is then
                // encrypted.
                final String msg = "GUID=" + ConstantDeclaration.GUID
                        + "|TDTSM=" + currentDateandTime;

                // Encrypted with the transactionKey kept in preferences; the same key decrypts
                // every field of the reply.
                URL = URL + "&MOBILENO=" + userMobileNumber + "&Msg=" + AES.encrypt(msg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(),
                        SaveUtils.transactionKey, null));
                jsonStr = sh.makeServiceCall(getActivity(), URL, 1);
                // A null response skips all parsing and is returned as null, which onPostExecute
                // reports as a timeout.
                if (jsonStr != null) {
                    // An HTML page instead of JSON means the server returned an error page
                    if (jsonStr.contains("<!DOCTYPE html>")) {
                        Log.e("here","here");
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                // status is never set on this path, so onPostExecute's status
                                // check throws inside its own catch and this dialog is the only
                                // message shown.
                                MESSAGE = "Something went wrong.";
                                ConstantDeclaration.showMessageDialog(
                                        getActivity(), MESSAGE);
                            }
                        });

                    } else {

                        try {
                            JSONObject jObject = new JSONObject(jsonStr);
                            status = jObject.get("status").toString();
                            // "00" marks success; each of the four fields arrives encrypted and is
                            // decrypted separately.
                            if (status.equals("00")) {
                                strMake = jObject.get("Make").toString();
                                strMake = AES.decrypt(strMake, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(),
                                        SaveUtils.transactionKey, null));
                                strModel = jObject.get("Model").toString();
                                strModel = AES.decrypt(strModel, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(),
                                        SaveUtils.transactionKey, null));
                                VehicleType = jObject.get("VehicleType").toString();
                                VehicleType = AES.decrypt(VehicleType, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(),
                                        SaveUtils.transactionKey, null));
                                strFuel = jObject.get("Fuel").toString();
                                strFuel = AES.decrypt(strFuel, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(),
                                        SaveUtils.transactionKey, null));

                            } else {
                                // Any other status keeps only errormsg, which onPostExecute shows
                                // in a dialog.
                                errormsg = jObject.get("errormsg").toString();

                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            // Cleared so onPostExecute cannot act on a status from a reply that
                            // failed to parse.
                            status = null;
                            getActivity().runOnUiThread(new Runnable() {
                                public void run() {
                                    MESSAGE = "Something went wrong.";
                                    ConstantDeclaration.showMessageDialog(
                                            getActivity(), MESSAGE);
                                }
                            });
                        }

                    }
                }
                // The raw body is returned even for a failure status; onPostExecute uses status,
                // not this value, to tell success from failure.
                return jsonStr;
            } catch (Exception uee) {
                return null;
            }
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // Dismissed before any branch, so the dialog closes whether the call succeeded or
                // not.
                dialog.dismiss();
                if (result != null) {
                    try {

                        if (status.equals("00")) {

                            alVehID.clear();
                            // The decrypted VehicleType text is itself a JSON array of objects,
                            // each with a VTypeID.
                            JSONArray jsonArray = new JSONArray(VehicleType);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                alVehID.add(jsonObject.get("VTypeID").toString());
                            }

                            // Any ID equal to "1013", compared case-insensitively, reveals the
                            // two-wheeler layout; with no match its visibility stays as the layout
                            // left it.
                            for(int i=0;i<alVehID.size();i++){

                                if(alVehID.get(i).equalsIgnoreCase("1013")){
                                    llTwoWheller.setVisibility(View.VISIBLE);
                                }
                            }
                            // Shown for every "00" reply, even when the type list is empty.
                            llVehicleTYpe.setVisibility(View.VISIBLE);

                        } else {
                            // Both branches show the same errormsg, so "04" gets no special
                            // handling.
                            if(status.equals("04")){
                                ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                            }else {
                                ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // A null result covers both a null response and an exception in
                    // doInBackground.
                    MESSAGE = "Request timed out \n please try again.";
                    ConstantDeclaration.showMessageDialog(getActivity(),
                            MESSAGE);

                }
            } catch (Exception ee) {
            }
        }
    }
}
