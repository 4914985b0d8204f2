/*
 * Shows a grid of vehicle makes for the type handed in through the arguments and forwards the
 * chosen make to the vehicle form. onCreateView wires the back and home buttons, works out the
 * device IP, and then calls setUpWidgets, which reads the arguments and starts
 * GetVehicleDataService. The item listener is attached only after that. The task sends an
 * encrypted request and decrypts the reply on a worker thread. onPostExecute then fills the two
 * parallel lists that back both the grid and the click handler, and ends the session through
 * userSessionExipred when the status is 101 or 102.
 */
package com.selrelix.fastlane.bowser.views;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.adapters.GridviewAdapter;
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

/**
 * Lists the makes for the vehicle type passed in as "type". Tapping a make adds make and makeID to
 * the incoming bundle and opens FragmentAddVehicle.
 */
public class Fragment_Addvehicle_Make extends Fragment {

    public View rootView;
    public GridView gridMake;
    public TextView tvTitle;
    public String userMobileNumber,strType,ip;
    /**
     * Make names in server order; index i here always pairs with index i in alVehMakId, because
     * both lists are cleared and filled together.
     */
    public ArrayList alVehicleMake = new ArrayList<>();
    public ArrayList alVehMakId = new ArrayList<>();
    public ImageView ivHome,back;
    /**
     * After setUpWidgets this is the very Bundle the caller set as arguments, not a copy, so every
     * putString on it also changes this fragment's own arguments.
     */
    public Bundle b;
    public String strWhichScrren;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment__addvehicle__make, container, false);

        // Window.setStatusBarColor exists only from API 21, so older devices keep the theme's
        // status bar colour.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }
        back = rootView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With more than one back stack entry the previous screen is popped; with one or
                // none the activity's own back handling decides what happens.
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
                // Unlike replaceScreen, this transaction is not added to the back stack, so
                // earlier entries stay as they are.
                getFragmentManager().beginTransaction().replace(R.id.container, fragobj).commit();
            }
        });

        // The IP is read from Wi-Fi when Wi-Fi is connected or connecting, and otherwise from
        // mobile data. It is sent as MACHINEIP.
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isMobileConn = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting();
        boolean isWifiConn = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();
        // Wi-Fi takes priority: when both Wi-Fi and mobile data are up, the Wi-Fi address is the
        // one sent.
        if (isWifiConn) {

            ip = ConstantDeclaration.GetDeviceipWiFiData(getActivity());
        } else {

            ip = ConstantDeclaration.GetDeviceipMobileData();
        }
        // Read once here and later appended to the request URL as MOBILENO; the default is null
        // when nothing is stored.
        userMobileNumber = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null);
        // setUpWidgets assigns gridMake and b, so it must run before the item click listener is
        // attached.
        setUpWidgets();
        // This try covers only attaching the listener; an exception thrown later inside
        // onItemClick is not caught here.
        try {
            gridMake.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                   // Names and ids are added in step, so the same position gives the matching id.
                   if(alVehicleMake.get(position).toString()!=null) {

                       // This writes into the arguments bundle, so type and WHICHSCREEN from the
                       // previous screen reach FragmentAddVehicle unchanged.
                       b.putString("make", alVehicleMake.get(position).toString());
                       b.putString("makeID", alVehMakId.get(position).toString());
                       // The same bundle becomes the next fragment's arguments, so
                       // FragmentAddVehicle sees type, WHICHSCREEN, make and makeID together.
                       replaceScreen(new FragmentAddVehicle(), b);
                   }
                }

            });
        }catch (Exception es){
        }
        return rootView;
    }

    public void replaceScreen(Fragment frag, Bundle b){

        frag.setArguments(b);
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes this fragment from R.id.container; the tag lets the new fragment be
        // found later by name.
        fragmentTransaction.replace(R.id.container, frag,"VehicleMake");
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // The back stack entry is what lets the back button's count check return here from
        // FragmentAddVehicle.
        fragmentTransaction.addToBackStack("first");
        fragmentTransaction.commit();
    }

    public final void setUpWidgets() {

        // The new Bundle is discarded on the next line, so b ends up as the arguments object, or
        // null when none were set.
        b       = new Bundle();
        b       = getArguments();
        // Arguments must include WHICHSCREEN and type. type is sent to the server as VEHICLETYPE.
        strWhichScrren  = b.getString("WHICHSCREEN");
        strType         = b.getString("type");

        gridMake = rootView.findViewById(R.id.gridMake);
        tvTitle = rootView.findViewById(R.id.tvTitle);


        // Only the merchant enrolment flow renames the title; any other WHICHSCREEN keeps the
        // title from the layout.
        if(strWhichScrren.equalsIgnoreCase("Merch_AddVeh")){
            tvTitle.setText("ENROLLMENTS");
        }
        try {
            // A fresh task instance is built on each call, since an AsyncTask instance can be
            // executed only once.
            new GetVehicleDataService().execute();
        }catch (Exception e){
        }

    }
    /**
     * Runs doInBackground on a worker thread, while onPreExecute and onPostExecute run on the UI
     * thread, so the grid and dialogs are touched only from the UI thread.
     */
    public class GetVehicleDataService extends AsyncTask<String, Void, String> {

        /**
         * doInBackground appends MOBILENO and then Msg to this base, giving
         * url?TxnType=VEHICLEPREDATA&MOBILENO=<number>&Msg=<cipher text>.
         */
        public String URL = ConstantDeclaration.url + "?TxnType=VEHICLEPREDATA";
        public String jsonStr, MESSAGE;
        public ProgressDialog dialog;
        public String status, errormsg;
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        /**
         * Fixed to the US locale so the timestamp uses ASCII digits whatever the device language;
         * it carries millisecond precision.
         */
        public String currentDateandTime = sdf.format(new Date());
        /**
         * All four values are decrypted, but onPostExecute reads only strMake.
         */
        public String strMake, strModel, strVehicleType, strFuel;

        private GetVehicleDataService() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                // If showing fails, the exception is swallowed and dialog stays null; dismiss in
                // onPostExecute then throws into its outer catch and no result is shown.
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
                // strType and ip are assigned before execute() is called, so the worker thread
                // reads values that are already set.
                final String msg = "GUID=" + ConstantDeclaration.GUID
                        + "|VEHICLETYPE="+strType+"" +
                        "|TDTSM=" + currentDateandTime+"|MACHINEIP=" + ip;

                URL = URL + "&MOBILENO=" + userMobileNumber + "&Msg=" + AES.encrypt(msg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(),
                        SaveUtils.transactionKey, null));
                // The raw response body, or null; it is returned as is so onPostExecute can tell a
                // missing body from a failed parse.
                jsonStr = sh.makeServiceCall(getActivity(), URL, 1);
                if (jsonStr != null) {
                    // An HTML page instead of JSON means the server returned an error page
                    if (jsonStr.contains("<!DOCTYPE html>")) {
                        // The error dialog is posted to the UI thread, but status stays null, so
                        // onPostExecute shows nothing more.
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                MESSAGE = "Something went wrong ";
                                ConstantDeclaration.showMessageDialog(
                                        getActivity(), MESSAGE);
                            }
                        });

                    } else {

                        try {
                            JSONObject jObject = new JSONObject(jsonStr);
                            status = jObject.get("status").toString();
                            // Only the exact string "00" counts as success; every field below is
                            // decrypted with a key read again from preferences on each call.
                            if (status.equals("00")) {
                                strMake = jObject.get("Make").toString();
                                strMake = AES.decrypt(strMake, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(),
                                        SaveUtils.transactionKey, null));
                                strModel = jObject.get("Model").toString();
                                strModel = AES.decrypt(strModel, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(),
                                        SaveUtils.transactionKey, null));
                                strVehicleType = jObject.get("VehicleType").toString();
                                strVehicleType = AES.decrypt(strVehicleType, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(),
                                        SaveUtils.transactionKey, null));
                                strFuel = jObject.get("Fuel").toString();
                                strFuel = AES.decrypt(strFuel, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(),
                                        SaveUtils.transactionKey, null));

                            } else {
                                errormsg = jObject.get("errormsg").toString();
                                // Here the error text arrives encrypted and is decrypted with the
                                // same transaction key as the data fields.
                                errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(),
                                        SaveUtils.transactionKey, null));


                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            // A decrypt or parse error can come after status was already set to
                            // "00", so it is reset to make onPostExecute take a failure path
                            // instead of parsing half-filled fields.
                            status = null;
                            getActivity().runOnUiThread(new Runnable() {
                                public void run() {
                                    MESSAGE = "Something went wrong ";
                                    ConstantDeclaration.showMessageDialog(
                                            getActivity(), MESSAGE);
                                }
                            });
                        }

                    }
                }
                return jsonStr;
            } catch (Exception uee) {
                // Any exception, including a failed encryption or network call, ends here, and
                // onPostExecute reports it as a timeout.
                return null;
            }
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // Dismissing first means the spinner closes before any message dialog or session
                // dialog opens on top of it.
                dialog.dismiss();
                if (result != null) {
                    try {

                        // status stays null when the body was HTML or not JSON. This check then
                        // throws into the catch below, and no further dialog is shown.
                        if (status.equals("00")) {

                            // Both lists are cleared together so that their positions stay aligned
                            // for the grid and the click handler.
                            alVehicleMake.clear();
                            alVehMakId.clear();

                            // The decrypted Make value is a JSON array of objects with name and id
                            // fields.
                            JSONArray jsonArray = new JSONArray(strMake);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                alVehicleMake.add(jsonObject.get("name").toString());
                                alVehMakId.add(jsonObject.get("id").toString());
                            }

                            // The adapter gets the same list objects the click handler reads, so a
                            // tapped grid position maps to the right name and id.
                            gridMake.setAdapter(new GridviewAdapter(getActivity(), alVehicleMake, alVehMakId));

                        } else if(status.equalsIgnoreCase("101") || status.equalsIgnoreCase("102")) {
                            // Statuses 101 and 102 are treated as an expired session rather than
                            // an ordinary error.
                            userSessionExipred();
                        }else{
                            // For any other status the decrypted errormsg is shown.
                            ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // Reached when result is null, which covers both a null body and an exception
                    // inside doInBackground.
                    MESSAGE = "Request timed out \n please try again ";
                    ConstantDeclaration.showMessageDialog(getActivity(),
                            MESSAGE);

                }
            } catch (Exception ee) {
            }
        }
    }

    /**
     * This dialog cannot be cancelled, so the only way out is Ok. Ok clears the saved user data
     * and finishes the hosting activity.
     */
    public void userSessionExipred(){

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setCancelable(false);
            TextView dtitle = new TextView(getActivity());
            dtitle.setText("Session expired\nYou will need to login again ");
            // setPadding takes pixels, so this spacing changes with screen density.
            int topPadding = 35;
            dtitle.setPadding(10,topPadding, 10, 10);
            dtitle.setGravity(Gravity.CENTER);
            dtitle.setTextSize(15);
            builder.setView(dtitle);
            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Saved user data is cleared before the activity closes, so no session values
                    // remain for the next start.
                    ConstantDeclaration.ClearUserSavedData(getActivity());
                    // Only the hosting activity is finished; the rest of the app's task is left to
                    // the platform.
                    getActivity().finish();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();

    }
}
