/*
 * Shows the signed-in user's vehicles and links to the add-vehicle and tag-vehicle screens.
 * onCreateView picks the device IP from Wi-Fi or mobile data, then setUpWidgets reads the screen
 * arguments and the saved mobile number, prepares the RecyclerView and starts
 * GetVehicleListService. That task sends an AES-encrypted request built from the mobile number, a
 * timestamp, ConstantDeclaration.GUID and the IP, keyed by the saved transaction key. It decrypts
 * the reply and fills the fragment's parallel lists, which are then handed to DataAdapter. Status
 * 101 or 102 opens a session-expired dialog that clears saved user data and finishes the activity.
 */
package com.selrelix.fastlane.bowser.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.adapters.DataAdapter;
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

/**
 * Each vehicle attribute has its own ArrayList, and GetVehicleListService fills them in one loop,
 * so index i refers to the same vehicle across the lists it fills. These same list objects are
 * passed to the DataAdapter constructor.
 */
public class Fragment_MyVehicle extends Fragment implements View.OnClickListener,RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {
    /**
     * Set in onCreateView before the fetch starts and sent as MACHINEIP inside the encrypted
     * request message.
     */
    public String ip;
    public TextView tvTitle,tvRecord;
    public ImageView back,ivHome;
    public View rootView;
    public Bundle b;
    /**
     * strWhichScreen comes from the WHICHSCREEN argument and decides whether DataAdapter gets
     * "Merchant" or "Customer". userMobileNumber is read from SaveUtils with a null default;
     * string concatenation turns a null value into the text "null" in the request.
     */
    public String strWhichScreen,userMobileNumber;
    public RecyclerView listVehicle;
    public DataAdapter adapter;
    public LinearLayout llAddVehicle, llTagVehicle;
    public ArrayList alVehicles = new ArrayList();
    public ArrayList<String> alVehicleList = new ArrayList<String>();
    public ArrayList<String> alMobileNo = new ArrayList<String>();
    public ArrayList<String> alVehicleno = new ArrayList<>();
    public ArrayList<String> alFuelType = new ArrayList<>();
    public ArrayList<String> alFuelName = new ArrayList<>();
    public ArrayList<String> alTankCapacity = new ArrayList<>();
    public ArrayList<String> alModelName = new ArrayList<>();
    public ArrayList<String> alVehicleType = new ArrayList<>();
    public ArrayList<String> alMake = new ArrayList<>();
    public ArrayList<String> alRegDate = new ArrayList<>();
    public ArrayList<String> alTagId = new ArrayList<>();
    public ArrayList<String> alIsTagAssign = new ArrayList<>();
    public ArrayList<String> alStickerTagID = new ArrayList<>();
    public ArrayList<String> alIsStickerTagged= new ArrayList<>();
    public ArrayList<String> alKeyTagID = new ArrayList<>();
    public ArrayList<String> alIsKeyTagged = new ArrayList<>();
    public ArrayList<String> alVehicleID = new ArrayList<>();
    public ArrayList<String> alCommmail = new ArrayList<>();
    public ArrayList<String> alCommMobile = new ArrayList<>();
    public ArrayList<String> alAddress = new ArrayList<>();
    public ArrayList<String> alAssetLat = new ArrayList<>();
    public ArrayList<String> alAssetLong = new ArrayList<>();
    public ArrayList<String> alStatename = new ArrayList<>();
    public ArrayList<String> alIsMerchantBinded = new ArrayList<>();
    public ArrayList<String> alPincode = new ArrayList<>();
    public ArrayList<String> alFulegrade = new ArrayList<>();
    public ArrayList<String> alFulename = new ArrayList<>();
    public ArrayList<String> alCustmobile = new ArrayList<>();
    /**
     * Passed unchanged as the last DataAdapter argument.
     */
    public String frag_switch_flag = "MyVehical";


    /**
     * Both rows open a new screen through replaceScreen, each with its own WHICHSCREEN value, so
     * the target fragment can tell how it was reached.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
                case R.id.llAddVehicle:
                    b = new Bundle();
                    b.putString("WHICHSCREEN", "AddVehicle");
                    replaceScreen(new Fragment_AddVehicle_Type(), b);
                    break;
                case R.id.llTagVehicle:
                    b = new Bundle();
                    b.putString("WHICHSCREEN", "ADDVEHICOLE");
                    replaceScreen(new Fragment_TagVehicle(), b);
                    break;
            }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment__my_vehicle,container, false);

        // setStatusBarColor exists only from API 21. The window must also carry
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS before the colour is drawn.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }

        back = rootView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // With more than one back-stack entry, only the top entry is popped. Otherwise the
                // activity's own back handling runs.
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    getActivity().onBackPressed();
                }
            }
        });

        ivHome = rootView.findViewById(R.id.ivHome);
        ivHome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // This replacement is committed without addToBackStack, so the home screen adds no
                // back-stack entry.
                Fragment_Home fragment = new Fragment_Home();
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, fragment).commit();
            }
        });

        // Wi-Fi that is connected or connecting uses the Wi-Fi address helper; anything else falls
        // back to the mobile-data helper. The chosen address ends up in the request message.
        ConnectivityManager connec = (ConnectivityManager) getActivity()
                .getSystemService(Activity.CONNECTIVITY_SERVICE);
        // Mobile
        if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null) {
            connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting();
        }
        // Wifi
        if(connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting()){
            ip=ConstantDeclaration.GetDeviceipWiFiData(getActivity());
        }else{
            ip=ConstantDeclaration.GetDeviceipMobileData();
        }
        if (Log.debugMode.equals("true")) {
            Log.e("IP", "" + ip);
        }

        // Must run after rootView is inflated, because setUpWidgets looks up every view on it.
        setUpWidgets();
        return rootView;
    }

    /**
     * Needs non-null arguments carrying WHICHSCREEN. The fetch is started last so that tvRecord,
     * listVehicle and strWhichScreen are already set when onPostExecute reads them.
     */
    public final void setUpWidgets() {
        b = new Bundle();
        // The new Bundle created above is immediately replaced by the fragment's arguments.
        b = this.getArguments();

        tvTitle = rootView.findViewById(R.id.tvTitle);
        strWhichScreen = b.getString("WHICHSCREEN");
        userMobileNumber = SaveUtils.getStringValue(
                SaveUtils.preferenceName, getActivity(),
                SaveUtils.mobile_no, null);

        tvRecord =rootView.findViewById(R.id.tvRecord);
        listVehicle = rootView.findViewById(R.id.listVehicle);

        llAddVehicle = rootView.findViewById(R.id.llAddVehicle);
        llAddVehicle.setOnClickListener(this);
        llTagVehicle = rootView.findViewById(R.id.llTagVehicle);
        llTagVehicle.setOnClickListener(this);

        listVehicle.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        listVehicle.setLayoutManager(mLayoutManager);

        // Runs every time the view is created, so coming back to this fragment from the back stack
        // loads the list again.
        new GetVehicleListService().execute();

    }

    /**
     * The swiped row's adapter position indexes alVehicleID, because the adapter rows follow the
     * order of the parallel lists.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {

        if (viewHolder instanceof DataAdapter.ViewHolder) {

            String vehicleID = alVehicleID.get(viewHolder.getAdapterPosition());

        }
    }

    /**
     * onPreExecute shows a blocking progress dialog on the UI thread. doInBackground performs the
     * request and decrypts any error message. onPostExecute fills the lists and the view. status
     * and errormsg are set in the background and read afterwards, so they carry the outcome
     * between phases.
     */
    public class GetVehicleListService extends AsyncTask<String, Void, String> {

        public ProgressDialog dialog;
        public String jsonStr, MESSAGE, status, MSG, errormsg;
        /**
         * The timestamp is formatted once, when the task object is built in setUpWidgets, down to
         * milliseconds in a fixed US locale. It is sent as TDTSM.
         */
        public SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        public String currentDateandTime = sdf.format(new Date());

        /**
         * Only the transaction type is set here. doInBackground appends the mobile number and
         * encrypted message before the call.
         */
        public String URL = ConstantDeclaration.url+ "?TxnType=VEHICLELIST";

        /**
         * Private, so only the enclosing fragment can create the task.
         */
        private GetVehicleListService() {
        }

        @Override
        public void onPreExecute() {

            super.onPreExecute();
            // Any failure while showing the dialog is ignored. In that case dialog stays null, and
            // dismiss in onPostExecute throws into the outer catch, which just shows tvRecord.
            try {
                dialog = ProgressDialog.show(getActivity(), "", getResources()
                        .getString(R.string.pro_dialog_title), true);
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception e1) {
            }
        }

        @Override
        public String doInBackground(String... arg0) {

            // Stays null if anything below throws, and onPostExecute reports a null result as a
            // timed-out request.
            String result = null;
            try {

                ServiceHandler sh = new ServiceHandler();

                try {

                    // MOBILENO is sent in plain text, and Msg carries the AES-encrypted
                    // pipe-separated pairs MOBILENO, TDTSM, GUID and MACHINEIP, keyed by the saved
                    // transaction key. If encryption throws, the request goes out with only the
                    // base URL and transaction type.
                    URL = URL + "&MOBILENO="
                            + userMobileNumber + "&Msg="
                            + AES.encrypt(
                            "MOBILENO=" + userMobileNumber
                                    + "|TDTSM=" + currentDateandTime
                                    + "|GUID=" + ConstantDeclaration.GUID + "|MACHINEIP=" + ip, SaveUtils
                                    .getStringValue(
                                            SaveUtils.preferenceName,
                                            getActivity(),
                                            SaveUtils.transactionKey, null));

                } catch (Exception e1) {

                    e1.printStackTrace();
                }
                // Runs on the background thread. A null reply makes the contains check below throw
                // into the outer catch, so result stays null.
                jsonStr = sh.makeServiceCall(getActivity(), URL,
                        1);


                // An HTML page is treated as a failure. The message dialog is posted to the UI
                // thread because dialogs cannot be shown from doInBackground. status stays null,
                // so in onPostExecute status.equals throws and the catch there shows tvRecord.
                if(jsonStr.contains("<!DOCTYPE html>")){
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MESSAGE ="Something went wrong !";
                            ConstantDeclaration.showMessageDialog(getActivity(),
                                    MESSAGE);

                        }
                    });
                }else{
                    if (jsonStr != null)
                    {
                        try {

                            JSONObject jsonObj = new JSONObject(jsonStr);
                            status = jsonObj.get("status").toString();

                            // For a failure status, errormsg holds encrypted JSON. It is decrypted
                            // with the same key and reduced to its "error" text here, off the UI
                            // thread, so onPostExecute only has to display it.
                            if(!status.equals("00")){

                                errormsg = jsonObj.get("errormsg").toString();
                                errormsg = AES
                                        .decrypt(
                                                errormsg,
                                                SaveUtils
                                                        .getStringValue(
                                                                SaveUtils.preferenceName,
                                                                getActivity(),
                                                                SaveUtils.transactionKey, null));

                                JSONObject json = new JSONObject(errormsg);
                                errormsg = json.get("error").toString();

                                if (Log.debugMode.equals("true")) {
                                    Log.e("MSG", ""+errormsg);
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                // The raw reply is returned; status and errormsg reach onPostExecute through the
                // task's fields.
                result = jsonStr;
            } catch (Exception e1) {

            }
            return result;
        }

        @Override
        public void onPostExecute(String result) {

            super.onPostExecute(result);
            try {

                // Dismissed before any branch, so the dialog closes whatever the outcome.
                dialog.dismiss();

                if (result == null) {
                    MESSAGE = "Request timed out \n please try again.";
                    ConstantDeclaration.showMessageDialog(getActivity(),
                            MESSAGE);
                } else {
                    try {
                        // "00" is the only status that leads to the list being shown.
                        if (status.equals("00")) {

                            // Clearing first stops a repeated fetch from appending to the previous
                            // vehicles, which would break the one-entry-per-vehicle alignment.
                            alVehicleID.clear();
                            alVehicleList.clear();
                            alMobileNo.clear();
                            alVehicleno.clear();
                            alFuelType.clear();
                            alFuelName.clear();
                            alModelName.clear();
                            alTankCapacity.clear();
                            alMake.clear();
                            alVehicleType.clear();
                            alRegDate.clear();
                            alIsTagAssign.clear();
                            alStickerTagID.clear();
                            alIsStickerTagged.clear();
                            alTagId.clear();
                            alIsKeyTagged.clear();
                            alCommmail.clear();
                            alCommMobile.clear();
                            alAddress.clear();
                            alAssetLat.clear();
                            alAssetLong.clear();
                            alStatename.clear();
                            alIsMerchantBinded.clear();
                            alPincode.clear();

                            // Msg is decrypted with the saved transaction key into a JSON array
                            // text with one object per vehicle.
                            JSONObject jsonObj = new JSONObject(jsonStr);
                            MSG = jsonObj.get("Msg").toString();
                            MSG = AES
                                    .decrypt(
                                            MSG,
                                            SaveUtils
                                                    .getStringValue(
                                                            SaveUtils.preferenceName,
                                                            getActivity(),
                                                            SaveUtils.transactionKey, null));

                            try {

                                JSONArray jsonarray = new JSONArray(MSG);

                                for (int i = 0; i < jsonarray.length(); i++) {

                                    JSONObject jsonobject = jsonarray.getJSONObject(i);

                                    // get throws JSONException for an absent key, which leaves the
                                    // loop at that vehicle and lands in the catch below.
                                    alVehicleID.add(jsonobject.get("VehicleID").toString());
                                    // alVehicleList takes the "make" field, while alMake takes
                                    // "Make_Name".
                                    alVehicleList.add(jsonobject.get("make").toString());
                                    alMobileNo.add(jsonobject.get("vcrMobileNo").toString());
                                    alVehicleno.add(jsonobject.get("vcrVehicleno").toString());
                                    alFuelType.add(jsonobject.get("fuel_typeID").toString());
                                    alFuelName.add(
                                            jsonobject.get("vcrFuelType").toString());
                                    alModelName.add(jsonobject.get("ModelName").toString());
                                    alTankCapacity.add(jsonobject.get("vcrTankCapacity").toString());
                                    alMake.add(jsonobject.get("Make_Name").toString());
                                    alVehicleType.add(
                                            jsonobject.get("VehicleType_ID").toString());
                                    alRegDate.add(jsonobject.get("RegDate").toString());
                                    alTagId.add(jsonobject.get("TagID").toString());


                                    // StickerTagID, IsStickerTagIssued and IsKeyTagTagIssued are
                                    // optional. A missing key adds an empty string, so these three
                                    // lists keep one entry per vehicle, like alVehicleID.
                                    try {
                                        alStickerTagID.add(jsonobject.optString("StickerTagID"));
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    try {
                                        alIsStickerTagged.add(jsonobject.optString("IsStickerTagIssued"));
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    try {
                                        alIsKeyTagged.add(jsonobject.optString("IsKeyTagTagIssued"));
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }

                                    // Unlike the three optional tag flags above, IsTagIssued is
                                    // read with get, so it must be present.
                                    alIsTagAssign.add(jsonobject.get("IsTagIssued").toString());

                                    if (Log.debugMode.equals("true")) {
                                        Log.e("TransID",""+jsonobject.get("Make_Name").toString());
                                    }
                                    // Every field is added, an empty one as an empty string, so
                                    // alCommmail through alPincode keep one entry per vehicle,
                                    // in the same order as alVehicleID.
                                    alCommmail.add(jsonobject.get("email").toString());
                                    alCommMobile.add(jsonobject.get("comm_mobile").toString());
                                    alAddress.add(jsonobject.get("site_address").toString());
                                    alAssetLat.add(jsonobject.get("AssetLat").toString());
                                    alAssetLong.add(jsonobject.get("AssetLong").toString());
                                    alStatename.add(jsonobject.get("statename").toString());
                                    alIsMerchantBinded.add(jsonobject.get("IsMerchantBinded").toString());
                                    alPincode.add(jsonobject.get("pinno").toString());

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The list is shown with whatever was parsed, even after a parse error
                            try {


                                // The match on "ExistingCustomer" ignores case and selects
                                // "Merchant"; every other screen value selects "Customer". The two
                                // constructor calls differ only in that string. A null
                                // strWhichScreen throws here, and the catch shows tvRecord instead
                                // of a list.
                                if(strWhichScreen.equalsIgnoreCase("ExistingCustomer")){
                                    adapter = new DataAdapter(
                                            getFragmentManager(),
                                            alVehicleType, alVehicleno,
                                            alRegDate, alMake, alFuelType,
                                            alIsTagAssign, alMobileNo, alTankCapacity,
                                            alVehicleList, alTagId, "Merchant",
                                            alFuelName,alVehicleID,alStickerTagID,alIsStickerTagged,alIsKeyTagged,
                                            alCommmail, alCommMobile,strWhichScreen,
                                            alAddress, alAssetLat, alAssetLong,
                                            alStatename, alIsMerchantBinded, alPincode,frag_switch_flag);
                                }else{
                                    adapter = new DataAdapter(getFragmentManager(), alVehicleType, alVehicleno,
                                            alRegDate, alMake, alFuelType, alIsTagAssign, alMobileNo, alTankCapacity,
                                            alVehicleList, alTagId, "Customer",
                                            alFuelName,alVehicleID,alStickerTagID,alIsStickerTagged,alIsKeyTagged,
                                            alCommmail, alCommMobile,strWhichScreen,
                                            alAddress, alAssetLat, alAssetLong,
                                            alStatename, alIsMerchantBinded, alPincode,frag_switch_flag);
                                }
                                // Replaces any earlier adapter on each successful fetch.
                                listVehicle.setAdapter(adapter);

                            } catch (Exception e) {
                                e.printStackTrace();
                                tvRecord.setVisibility(View.VISIBLE);
                            }


                        } else {
                            // 101 and 102 both mean the session is no longer valid. Any other
                            // failure status shows the server's decrypted error text in tvRecord.
                            if(status.equalsIgnoreCase("101") || status.equalsIgnoreCase("102")){
                                userSessionExipred();
                            }else{
                                tvRecord.setVisibility(View.VISIBLE);
                                tvRecord.setText(errormsg);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        tvRecord.setVisibility(View.VISIBLE);
                    }
                }
            }catch (Exception e){
                // Catches a null dialog or any other failure in the steps above, and leaves only
                // tvRecord visible.
                tvRecord.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so its only exit is Ok. Ok clears the saved user data
     * through ConstantDeclaration and finishes the hosting activity.
     */
    public void userSessionExipred() {
        android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(getActivity());
        alertDialog.setCancelable(false);

        TextView myMsg = new TextView(getActivity());
        myMsg.setText("Session expired\nYou will need to login again.");
        // Padding and text size are raw numbers here; setPadding takes pixels and setTextSize
        // takes scaled pixels.
        myMsg.setPadding(10, 35, 10, 10);
        myMsg.setGravity(Gravity.CENTER);
        myMsg.setTextSize(15);
        alertDialog.setView(myMsg);
        alertDialog.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ConstantDeclaration.ClearUserSavedData(getActivity());
                        getActivity().finish();

                    }
                });

        android.app.AlertDialog alert11 = alertDialog.create();
        alert11.show();
    }

    /**
     * Arguments are attached before the commit so the new fragment can read them when it creates
     * its view. Both targets share the tag "ADDVEHICLE" and the back-stack name "first". Because
     * the transaction is added to the back stack, pressing back returns here and onCreateView
     * fetches the list again.
     */
    public void replaceScreen(Fragment fragment, Bundle argumentBundle) {

        fragment.setArguments(argumentBundle);

        FragmentManager manager = getFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();

        ft.replace(R.id.container, fragment,
                "ADDVEHICLE");
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.addToBackStack("first");
        ft.commit();
    }

}
