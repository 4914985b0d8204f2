/*
 * Fetches a vehicle list from a server and shows it in a RecyclerView, either for the signed-in
 * user or for an existing customer named in the arguments. onCreateView inflates the layout, reads
 * the arguments in setUpWidgets, picks the device IP from Wi-Fi or mobile data, then starts
 * GetVehicleListService. That task sends an AES-encrypted request off the main thread, decrypts
 * the reply and fills many parallel lists, which are then handed together to DataAdapter. The
 * WHICHSCREEN argument steers the title, the mobile number sealed into the request, the adapter's
 * role label and the WHICHSCREEN value given to the add-vehicle screen. Session-expiry statuses
 * close the activity once the user confirms.
 */
package com.selrelix.fastlane.bowser.views;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import org.json.JSONObject;

/**
 * The public ArrayList fields filled in onPostExecute are parallel: after a full parse, index i in
 * each of them describes the same vehicle, and DataAdapter receives them side by side.
 */
public class Fragment_TagVehicle extends Fragment implements View.OnClickListener {
    public View rootView;
    public TextView tvTitle, tvStock, tvRecord, tvName;
    public int Available_Qty = 0;
    public ArrayList alVehicles = new ArrayList();
    public LinearLayout llAddVehicle, llBuyTag;
    public ArrayList<String> alVehicleList = new ArrayList<String>();
    public ArrayList<String> alMobileNo = new ArrayList<String>();
    public ArrayList<String> alVehicleno = new ArrayList<String>();
    public ArrayList<String> alFuelType = new ArrayList<String>();
    public ArrayList<String> alFuelName = new ArrayList<String>();
    public ArrayList<String> alTankCapacity = new ArrayList<String>();
    public ArrayList<String> alModelName = new ArrayList<String>();
    public ArrayList<String> alVehicleType = new ArrayList<String>();
    public ArrayList<String> alMake = new ArrayList<String>();
    public ArrayList<String> alRegDate = new ArrayList<String>();
    public ArrayList<String> alTagId = new ArrayList<String>();
    public ArrayList<String> alIsTagAssign = new ArrayList<String>();
    public ArrayList<String> alStickerTagID = new ArrayList<String>();
    public ArrayList<String> alIsStickerTagged = new ArrayList<String>();
    public ArrayList<String> alKeyTagID = new ArrayList<String>();
    public ArrayList<String> alIsKeyTagged = new ArrayList<String>();
    public ArrayList<String> alVehicleID = new ArrayList<String>();
    public ArrayList<String> alCommMail = new ArrayList<String>();
    public ArrayList<String> alCommMobile = new ArrayList<String>();
    public ArrayList<String> alAddress = new ArrayList<String>();
    public ArrayList<String> alAssetLat = new ArrayList<String>();
    public ArrayList<String> alAssetLong = new ArrayList<String>();
    public ArrayList<String> alStatename = new ArrayList<String>();
    public ArrayList<String> alIsMerchantBinded = new ArrayList<String>();
    public ArrayList<String> alPincode = new ArrayList<String>();
    /**
     * Passed unchanged as the last argument of every DataAdapter built here.
     */
    public String frag_switch_flag = "Tagvehical";
    public RecyclerView listVehicle;
    public DataAdapter adapter;
    public String strWhichScreen, userMobileNumber, ip;
    public ImageView back, ivHome;
    public Paint p = new Paint();
    /**
     * Being static, this keeps the last ExistingCustomer mobile number across instances of the
     * fragment; it is written only when WHICHSCREEN is ExistingCustomer.
     */
    public static String strCustomerMobile;
    /**
     * Holds the fragment's own arguments once setUpWidgets runs; onClick copies it to build the
     * next screen's arguments.
     */
    public Bundle b;
    public View viewAdjust;

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.llAddVehicle: {

                // Both branches open the same screen; only WHICHSCREEN differs. A copy of the
                // arguments is passed, so this fragment's own WHICHSCREEN is kept, and the other
                // argument keys travel along.
                Bundle args = new Bundle(b);
                // strWhichScreen is set in setUpWidgets, which runs in onCreateView before any
                // click can arrive.
                if (strWhichScreen.equalsIgnoreCase("ExistingCustomer")) {
                    args.putString("WHICHSCREEN", "Merch_AddVeh");
                    replaceScreen(new Fragment_AddVehicle_Type(), args);
                } else {
                    args.putString("WHICHSCREEN", "AddVehicle");
                    replaceScreen(new Fragment_AddVehicle_Type(), args);
                }
                break;
            }

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment__tag_vehicle, container, false);
        // setUpWidgets must follow the inflate because it looks up views on rootView. The
        // network request starts at the end, once ip is set.
        setUpWidgets();

        // setStatusBarColor exists only from API 21, and the color shows only when the window
        // draws the system bar backgrounds, so the flag is added first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }


        back = rootView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With more than one entry on the back stack this fragment's transaction is
                // popped; with one or none the activity's own back handling runs instead.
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
                Fragment_Home f2 = new Fragment_Home();
                // The home screen replaces the container without addToBackStack, so no back-stack
                // entry is added for this step.
                getFragmentManager().beginTransaction().replace(R.id.container, f2).commit();

            }
        });


        //GetIp address
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The mobile NetworkInfo is checked for null before use.
        boolean is3g = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null
                && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting();
        boolean isWifi = connectivityManager.getNetworkInfo(
                ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();

        // Wi-Fi wins when it is connected or connecting; in every other case the mobile-data
        // address is used, even if that network is down too.
        if (isWifi) {

            ip = ConstantDeclaration.GetDeviceipWiFiData(getActivity());
        } else {

            ip = ConstantDeclaration.GetDeviceipMobileData();
        }
        if (Log.debugMode.equals("true"))
            Log.e("IP", "" + ip);

        // A fresh task instance is made for each view creation, so its URL field starts from the
        // base value and is not appended to twice.
        new GetVehicleListService().execute();

        return rootView;
    }

    /**
     * Replaces the container with the given fragment under the tag ADDVEHICLE and adds the step to
     * the back stack as "first", so Back returns here.
     */
    public void replaceScreen(Fragment fragment, Bundle bundle) {
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment, "ADDVEHICLE");
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.addToBackStack("first");
        fragmentTransaction.commit();
    }

    public final void setUpWidgets() {
        b = new Bundle();
        // The empty bundle is replaced at once by the fragment's arguments, which must exist and
        // carry WHICHSCREEN, or the next equalsIgnoreCase call throws.
        b = getArguments();
        tvTitle = rootView.findViewById(R.id.tvTitle);
        strWhichScreen = b.getString("WHICHSCREEN");

        if (strWhichScreen.equalsIgnoreCase("ExistingCustomer")) {
            // An ExistingCustomer screen expects MOBILE_NUMBER, FIRSTNAME and LASTNAME; a missing
            // name is concatenated as the text "null".
            strCustomerMobile = b.getString("MOBILE_NUMBER");
            tvName = rootView.findViewById(R.id.tvName);
            tvName.setVisibility(View.VISIBLE);
            tvName.setText("Customer Name: " + b.getString("FIRSTNAME") + " " + b.getString("LASTNAME"));

        }

        // Only VIEWVEHICLE, in any letter case, gets the view-added title; every other WHICHSCREEN
        // shows the default one.
        if (strWhichScreen.equalsIgnoreCase("VIEWVEHICLE")) {
            tvTitle.setText("VIEW ADDED ASSETS");

        } else {
            tvTitle.setText("My ASSETS");

        }

        // Defaults to null when no number was saved, and is then used as-is in the request URL.
        userMobileNumber = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null);
        tvRecord = rootView.findViewById(R.id.tvRecord);
        viewAdjust = rootView.findViewById(R.id.viewAdjust);
        tvStock = rootView.findViewById(R.id.tvStock);
        listVehicle = rootView.findViewById(R.id.listVehicle);
        llAddVehicle = rootView.findViewById(R.id.llAddVehicle);
        llAddVehicle.setOnClickListener(this);
        llBuyTag = rootView.findViewById(R.id.llBuyTag);
        llBuyTag.setOnClickListener(this);


        // Fixed size plus a vertical LinearLayoutManager; the adapter itself is attached only
        // after the list arrives.
        listVehicle.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity().getApplicationContext());
        listVehicle.setLayoutManager(llm);

    }

    /**
     * Shows a dialog that cannot be dismissed by Back or an outside tap; its only button clears
     * saved user data and finishes the activity. The top padding works out to 10 * 35 / 10 = 35
     * pixels.
     */
    public void userSessionExipred() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        TextView myMsg = new TextView(getActivity());
        myMsg.setText("Session expired\nYou will need to login again.");
        myMsg.setPadding(10, 10 * 35 / 10, 10, 10);
        myMsg.setGravity(Gravity.CENTER);
        myMsg.setTextSize(15);
        builder.setView(myMsg);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                ConstantDeclaration.ClearUserSavedData(getActivity());
                getActivity().finish();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Runs the VEHICLELIST request: onPreExecute shows a progress dialog, doInBackground builds
     * the URL and reads status and errormsg from the reply, and onPostExecute parses the list and
     * fills the outer fragment's lists and views.
     */
    public class GetVehicleListService extends AsyncTask<String, Void, String> {


        public String jsonStr, MESSAGE, MSG, status, errormsg;
        /**
         * Initialised per instance, so each new task starts from the base URL with only the
         * transaction type in its query.
         */
        public String URL = ConstantDeclaration.url + "?TxnType=VEHICLELIST";
        public ProgressDialog dialog;
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        /**
         * The timestamp is taken when the task object is constructed, not when doInBackground
         * runs, and is formatted as year-month-day hours:minutes:seconds.milliseconds.
         */
        public String currentDateandTime = sdf.format(new Date());

        private GetVehicleListService() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {

                // Any failure here is swallowed and leaves dialog null, in which case
                // dialog.dismiss in onPostExecute throws and the outer catch there shows tvRecord.
                dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);
                dialog.setCancelable(false);
                dialog.show();

            } catch (Exception e) {
            }

        }

        @Override
        public String doInBackground(String... args) {
            String strMessage = null;
            ServiceHandler sh;
            try {
                sh = new ServiceHandler();
            } catch (Exception e) {
                // A null return makes onPostExecute show the timed-out message.
                return strMessage;
            }
            try {
                // Both branches send the signed-in user's number as MOBILENO; they differ only in
                // the number sealed inside the encrypted Msg, which for ExistingCustomer is the
                // customer's. Msg is a pipe-separated list of key=value pairs encrypted with the
                // saved transaction key.
                if (strWhichScreen.equalsIgnoreCase("ExistingCustomer"))
                    URL = URL + "&MOBILENO=" + userMobileNumber + "&Msg=" + AES.encrypt("MOBILENO=" + strCustomerMobile + "|TDTSM=" + currentDateandTime + "|GUID=" + ConstantDeclaration.GUID + "|MACHINEIP=" + ip, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                else
                    URL = URL + "&MOBILENO=" + userMobileNumber + "&Msg=" + AES.encrypt("MOBILENO=" + userMobileNumber + "|TDTSM=" + currentDateandTime + "|GUID=" + ConstantDeclaration.GUID + "|MACHINEIP=" + ip, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
            } catch (Exception e) {
                // If building the encrypted part throws, URL keeps whatever had been built before
                // the failure and the request below is still sent.
                e.printStackTrace();
            }
            try {
                // Making a request to url and getting response
                jsonStr = sh.makeServiceCall(getActivity(), URL, 1);
                // An HTML page in place of JSON raises a dialog on the UI thread, but jsonStr is
                // still returned, so onPostExecute gets a non-null result while status is still
                // unset. A null response throws here instead, and the catch below leads to a null
                // result.
                if (jsonStr.contains("<!DOCTYPE html>")) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MESSAGE = "Something went wrong !";
                            ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                        }
                    });
                } else {
                    // Reached only for a non-HTML reply, which has already passed the contains
                    // call above.
                    if (jsonStr != null) {
                        try {
                            JSONObject jsnobject = new JSONObject(jsonStr);
                            status = jsnobject.get("status").toString();
                            // For a non-"00" status the errormsg field is itself encrypted: it is
                            // decrypted with the transaction key into a JSON object whose error
                            // field becomes the text shown later.
                            if (!status.equals("00")) {
                                errormsg = jsnobject.get("errormsg").toString();
                                errormsg = (AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null)));
                                JSONObject jsonObjError = new JSONObject(errormsg);
                                errormsg = jsonObjError.get("error").toString();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The raw response is returned, not the decrypted list; onPostExecute parses
                // jsonStr again to reach Msg.
                strMessage = jsonStr;
                return strMessage;
            } catch (Exception e) {
            }
            // Reached when makeServiceCall or a call before the parsing throws; the null result
            // leads to the timed-out message.
            return strMessage;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);

            try {
                // The progress dialog is closed before any branch, so it never outlives the
                // request.
                dialog.dismiss();
                if (result == null) {
                    MESSAGE = "Request timed out \n please try again.";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                    return;
                }
                try {
                    // status is null when the reply could not be parsed, which throws here and
                    // lands in the catch that shows tvRecord.
                    if (status.equals("00")) {


                        // All lists are cleared first so a repeated request replaces the previous
                        // rows rather than adding to them.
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
                        alCommMail.clear();
                        alCommMobile.clear();
                        alAddress.clear();
                        alAssetLat.clear();
                        alAssetLong.clear();
                        alStatename.clear();
                        alIsMerchantBinded.clear();
                        alPincode.clear();


                        JSONObject jsnobjectdecrypt = new JSONObject(jsonStr);

                        // The success payload is in Msg, encrypted with the same transaction key;
                        // once decrypted it is a JSON array with one object per vehicle.
                        MSG = jsnobjectdecrypt.get("Msg").toString();
                        MSG = (AES.decrypt(MSG, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null)));

                        // a failure while parsing the list still shows what was read so far
                        try {
                            JSONArray arVehicleTXN = new JSONArray(MSG);

                            // An empty array leaves every list empty, and the adapter is still
                            // built below with no rows.
                            for (int i = 0; i < arVehicleTXN.length(); i++) {
                                final JSONObject object = arVehicleTXN.getJSONObject(i);


                                // get throws for a missing key, which ends the loop at that
                                // vehicle; only lists already added to for that object hold its
                                // values.
                                alVehicleID.add(object.get("VehicleID").toString());
                                alVehicleList.add(object.get("make").toString());
                                alMobileNo.add(object.get("vcrMobileNo").toString());
                                alVehicleno.add(object.get("vcrVehicleno").toString());
                                alFuelType.add(object.get("fuel_typeID").toString());
                                alFuelName.add(object.get("vcrFuelType").toString());
                                alModelName.add(object.get("ModelName").toString());
                                alTankCapacity.add(object.get("vcrTankCapacity").toString());
                                alMake.add(object.get("Make_Name").toString());
                                alVehicleType.add(object.get("VehicleType_ID").toString());
                                alRegDate.add(object.get("RegDate").toString());
                                alTagId.add(object.get("TagID").toString());


                                //Sticker tag ID and issued status
                                try {
                                    // optString gives an empty string when the key is absent, so
                                    // these three lists still gain one entry per vehicle in that
                                    // case.
                                    alStickerTagID.add(object.optString("StickerTagID"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    alIsStickerTagged.add(object.optString("IsStickerTagIssued"));

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // KeyTag issued status
                                try {
                                    alIsKeyTagged.add(object.optString("IsKeyTagTagIssued"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // The tag-issued flag is added after the sticker and key-tag
                                // values, so a missing IsTagIssued leaves this list one entry
                                // shorter than those.
                                alIsTagAssign.add(object.get("IsTagIssued").toString());

                                if (Log.debugMode.equals("true"))
                                    Log.e("TransID", "" + object.get("Make_Name").toString());

                                // Empty values are added as empty strings, so these eight lists
                                // keep one entry per vehicle.
                                if (!object.get("email").toString().isEmpty() || !object.get("email").toString().equals(""))
                                    alCommMail.add(object.get("email").toString());
                                else alCommMail.add("");
                                if (!object.get("site_address").toString().isEmpty() || !object.get("site_address").toString().equals(""))
                                    alAddress.add(object.get("site_address").toString());
                                else alAddress.add("");
                                if (!object.get("AssetLat").toString().isEmpty() || !object.get("AssetLat").toString().equals(""))
                                    alAssetLat.add(object.get("AssetLat").toString());
                                else alAssetLat.add("");
                                if (!object.get("AssetLong").toString().isEmpty() || !object.get("AssetLong").toString().equals(""))
                                    alAssetLong.add(object.get("AssetLong").toString());
                                else alAssetLong.add("");
                                if (!object.get("statename").toString().isEmpty() || !object.get("statename").toString().equals(""))
                                    alStatename.add(object.get("statename").toString());
                                else alStatename.add("");
                                if (!object.get("comm_mobile").toString().isEmpty() || !object.get("comm_mobile").toString().equals(""))
                                    alCommMobile.add(object.get("comm_mobile").toString());
                                else alCommMobile.add("");
                                if (!object.get("IsMerchantBinded").toString().isEmpty() || !object.get("IsMerchantBinded").toString().equals(""))
                                    alIsMerchantBinded.add(object.get("IsMerchantBinded").toString());
                                else alIsMerchantBinded.add("");
                                if (!object.get("pinno").toString().isEmpty() || !object.get("pinno").toString().equals(""))
                                    alPincode.add(object.get("pinno").toString());
                                else alPincode.add("");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (status.equalsIgnoreCase("101") || status.equalsIgnoreCase("102")) {

                        userSessionExipred();
                        return;

                    } else {


                        // Any other status shows the decrypted error text from doInBackground in
                        // place of a list.
                        tvRecord.setVisibility(View.VISIBLE);
                        tvRecord.setText(errormsg);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    tvRecord.setVisibility(View.VISIBLE);
                    return;
                }
                try {
                    // The adapter gets the same lists in both cases; only the role label differs,
                    // Merchant for an existing customer and Customer otherwise, along with
                    // strWhichScreen itself.
                    if (strWhichScreen.equalsIgnoreCase("ExistingCustomer")) {
                        adapter = new DataAdapter(getFragmentManager(), alVehicleType, alVehicleno, alRegDate, alMake, alFuelType, alIsTagAssign, alMobileNo, alTankCapacity, alVehicleList, alTagId, "Merchant", alFuelName, alVehicleID, alStickerTagID, alIsStickerTagged, alIsKeyTagged, alCommMail, alCommMobile, strWhichScreen, alAddress, alAssetLat, alAssetLong, alStatename, alIsMerchantBinded, alPincode, frag_switch_flag);

                    } else {
                        adapter = new DataAdapter(getFragmentManager(), alVehicleType, alVehicleno, alRegDate, alMake, alFuelType, alIsTagAssign, alMobileNo, alTankCapacity, alVehicleList, alTagId, "Customer", alFuelName, alVehicleID, alStickerTagID, alIsStickerTagged, alIsKeyTagged, alCommMail, alCommMobile, strWhichScreen, alAddress, alAssetLat, alAssetLong, alStatename, alIsMerchantBinded, alPincode, frag_switch_flag);
                    }
                    listVehicle.setAdapter(adapter);

                } catch (Exception e) {
                    e.printStackTrace();
                    tvRecord.setVisibility(View.VISIBLE);

                }

            } catch (Exception e) {

                // Any failure not caught nearer down, such as a null dialog, ends with the
                // no-record text shown.
                tvRecord.setVisibility(View.VISIBLE);
            }
        }
    }

}
