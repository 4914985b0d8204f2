/*
 * Shows a read-only confirmation screen for several flows (asset add and edit, send money, top up,
 * merchant enrolment, existing-customer vehicle tagging, tag self-assignment) and submits the
 * confirmed data to the server. setUpWidgets reads the "WHICHSCREEN" argument into strWhichScreen,
 * fills the labelled rows for that flow and copies the needed arguments into fields. onClick then
 * picks a request for the same strWhichScreen value: saveAssets through the Retrofit ApiManager,
 * or one of the inner AsyncTasks that build an AES-encrypted query URL and call ServiceHandler.
 * Each success path replaces the container with a result or OTP fragment, passing along the shared
 * bundle b or a fresh one built from fields the tasks filled in.
 */
package com.selrelix.fastlane.bowser.views;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.selrelix.fastlane.bowser.Merchant.Frag_Merc_EnterOtpScreen;
import com.selrelix.fastlane.bowser.Merchant.Fragment_Merchant_Successful;
import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.network.ApiManager;
import com.selrelix.fastlane.bowser.network.model.ModelAssetD2;
import com.selrelix.fastlane.bowser.network.model.ModelData1;
import com.selrelix.fastlane.bowser.network.model.ModelRequest;
import com.selrelix.fastlane.bowser.network.model.ModelResponse;
import com.selrelix.fastlane.bowser.utils.AES;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.SaveUtils;
import com.selrelix.fastlane.bowser.utils.ServiceHandler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fields are shared between setUpWidgets, onClick and the inner tasks. setUpWidgets must run
 * first, from onCreateView, so that strWhichScreen, b, the request values and the views are set
 * before any button can be pressed.
 */
public class Fragment_Confirm extends Fragment implements View.OnClickListener {

    public View rootView;
    public TextView tv1, tv2, tv3, tv4, tvRegNo, tvTankCapacity, tvFuelGrade, tvTitle, tvVehMake, tvSubHeader, tvEmail, tvAddress, tvCoordinates;
    public TextView btnSubmit, btnAddAnother, btnCancel;
    public LinearLayout llFour, llTank, llFuel, llCorodinate, llAddress;
    /**
     * strWhichScreen is the flow selector that both setUpWidgets and onClick branch on. The other
     * strings are argument values copied in setUpWidgets and later placed into request payloads;
     * each flow fills only the subset it reads.
     */
    public String strVehicleType, strMake, strVehNO, strWhichScreen, strTankCapacity, strFuel, strLatitude, strLongitue, strAddress,
            strState, strDistrict, strPincode, strMakeId, strVehID, strFuelId, strFuelName, strCustMob, strAmount,
            strMPIN, strMobile, strTagRef, strTagTypeAssign, strTagType, ip, strTagNo,
            strEmailID, strCommMobile, strFuelGrade, strVEHICLEID, stSupplierID;
    public ImageView ivVehType, back, ivHome;
    /**
     * userMobileNumber is read from preferences in setUpWidgets and sent as MOBILENO in every
     * AsyncTask URL. stan, bal, datetime and u_name are written by SendMoney and TopUpService on
     * their background thread, and migrate or migrateTopUp reads them after onPostExecute sees
     * status "00".
     */
    public String userMobileNumber, stan, bal, strTranType, u_name, datetime, rec_mob;
    /**
     * After setUpWidgets, b refers to the fragment's argument bundle. Later puts add keys to that
     * bundle before it is handed to the next fragment. migrate and migrateTopUp replace b with a
     * new bundle.
     */
    public Bundle b;
    /**
     * Progress dialog used only by saveAssets; each inner AsyncTask declares its own dialog field,
     * which hides this one inside the task.
     */
    public ProgressDialog dialog;
    /**
     * Set by the "add another" button before it starts the same save as submit. The success
     * handlers of saveAssets and SELFASSIGNTAGService read it to choose between starting a new
     * entry and showing the success screen.
     */
    public boolean doAddAnother = false;

    public Fragment_Confirm() {
        // Required empty public constructor
    }

    /**
     * Same transaction as replaceScreen but under the tag and back-stack name "ADDVEHICLE".
     * Pressing back therefore returns to this confirmation screen.
     */
    public void addVehicle(Fragment fragment, Bundle bundle1) {
        fragment.setArguments(bundle1);
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.container, fragment, "ADDVEHICLE");
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.addToBackStack("ADDVEHICLE");
        ft.commit();
    }

    /**
     * Builds a new bundle for the send-money success screen from the values SendMoney parsed out
     * of the decrypted response. stan and datetime get + "" so that a null field is passed as the
     * text "null" rather than as a missing value. WHICH_SCREEN is hard-coded to "SENDMONEY".
     */
    public final void migrate() {

        b = new Bundle();
        b.putString("WHICH_SCREEN", "SENDMONEY");
        b.putString("STAN", stan + "");
        b.putString("BAL", bal);
        b.putString("DATETIME", datetime + "");
        b.putString("Amount",strAmount);
        b.putString("Name",u_name);
        b.putString("Rec_Mob",strMobile);
        replaceScreen(new FragmentSuccessfullScreen(), b);

    }

    /**
     * Same as migrate but passes the current strWhichScreen as WHICH_SCREEN, so the success screen
     * sees "TOPUP" (or whatever case it arrived in) instead of "SENDMONEY".
     */
    public final void migrateTopUp() {

        b = new Bundle();
        b.putString("WHICH_SCREEN", strWhichScreen);
        b.putString("STAN", stan + "");
        b.putString("BAL", bal);
        b.putString("DATETIME", datetime + "");
        b.putString("Amount",strAmount);
        b.putString("Name",u_name);
        b.putString("Rec_Mob",strMobile);
        replaceScreen(new FragmentSuccessfullScreen(), b);

    }

    @Override
    public void onClick(View v) {

        // Submit, add another and cancel share this listener; back and home use their own
        // anonymous listeners set in setUpWidgets.
        switch (v.getId()) {

            case R.id.btnSubmit:

                try {
                    // The strWhichScreen comparisons ignore case and must match the same strings
                    // that setUpWidgets branched on to fill the screen. A value not listed here
                    // makes submit do nothing.
                    if (strWhichScreen.equalsIgnoreCase("AddVehicle") || strWhichScreen.equalsIgnoreCase("Edit")) {

                        saveAssets();

                    } else if (strWhichScreen.equalsIgnoreCase("Edit Asset")) {

                        saveAssets();

                    } else if (strWhichScreen.equalsIgnoreCase("SendMoney")) {

                        new SendMoney().execute();

                    } else if (strWhichScreen.equalsIgnoreCase("Merc_Reg")) {

                        new ConfirmOTP().execute();

                    } else if (strWhichScreen.equalsIgnoreCase("Merch_AddVeh")) {

                        new EnggAddVehicleService().execute();

                    } else if (strWhichScreen.equalsIgnoreCase("ExistingCustomer")) {

                        // "ExistingCustomer" only navigates and sends no request: it marks the
                        // next screen and passes on the mobile number through the argument bundle.
                        b.putString("WHICHSCREEN", "ExistingCustomer");
                        b.putString("MOBILE_NUMBER", strMobile);
                        addVehicle(new Fragment_TagVehicle(), b);

                    } else if (strWhichScreen.equalsIgnoreCase("ExistingCustomer2")) {

                        // "ExistingCustomer2" is the vehicle-confirmation step. It sends the
                        // pre-assign request and moves to OTP entry on success.
                        new ClsPreTagAssignAsyncTask().execute();

                    } else if (strWhichScreen.equalsIgnoreCase("TOPUP")) {

                        new TopUpService().execute();

                    } else if (strWhichScreen.equalsIgnoreCase("ASSIGNTAG")) {

                        new SELFASSIGNTAGService().execute();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.btnAddAnother:
                // The flag is set before the save starts, because the response callback reads it.
                // Only "AddVehicle", "Edit Asset" and "ASSIGNTAG" offer this path; for other flows
                // the flag is set and nothing is sent.
                doAddAnother = true;
                if (strWhichScreen.equalsIgnoreCase("AddVehicle")) {
                    saveAssets();
                } else if (strWhichScreen.equalsIgnoreCase("Edit Asset")) {
                    saveAssets();
                } else if (strWhichScreen.equalsIgnoreCase("ASSIGNTAG")) {
                    new SELFASSIGNTAGService().execute();
                }
                break;

            case R.id.btnCancel:
                // With more than one back-stack entry, only the top transaction is popped. With
                // one entry or none, the press goes to the activity, which may close it. For
                // example, with 3 entries, cancel returns to the screen before this one.
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    getActivity().onBackPressed();
                }
                break;

        }
    }

    /**
     * Replaces the container with the given fragment and adds the transaction to the back stack as
     * "successful", with a fade. The bundle becomes that fragment's arguments, so any keys put
     * into b just before the call reach the next screen.
     */
    public void replaceScreen(Fragment fragment, Bundle bundle1) {

        fragment.setArguments(bundle1);
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.container, fragment, "successful");
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.addToBackStack("successful");
        ft.commit();
    }

    /**
     * Inflates the layout and wires it through setUpWidgets, then picks the device IP helper. ip
     * is later sent as MACHINEIP in most requests.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment__confirm, container, false);
        setUpWidgets();


        ConnectivityManager connManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobile != null) {
            mobile.isConnectedOrConnecting();
        }
        NetworkInfo wifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // The Wi-Fi NetworkInfo alone decides the source: while Wi-Fi is connected or connecting,
        // the Wi-Fi helper is used; otherwise the mobile-data helper is used, whether or not
        // mobile data is up.
        if (wifi.isConnectedOrConnecting()) {

            //Wifi data
            ip = ConstantDeclaration.GetDeviceipWiFiData(getActivity());

        } else {
            //Mobile data
            ip = ConstantDeclaration.GetDeviceipMobileData();

        }



        return rootView;
    }

    /**
     * Binds views, copies arguments into fields and configures labels, visibility and icons for
     * the current flow. The argument bundle must be present and carry "WHICHSCREEN", because every
     * branch below calls equalsIgnoreCase on that value.
     */
    public final void setUpWidgets() {

        // The default is null when no mobile number has been saved, and the value is appended as
        // is to the AsyncTask URLs.
        userMobileNumber = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null);

        tvSubHeader = rootView.findViewById(R.id.tvSubHeader);
        llFuel = rootView.findViewById(R.id.llFuel);
        llFour = rootView.findViewById(R.id.llFour);
        llTank = rootView.findViewById(R.id.llTank);


        btnAddAnother = rootView.findViewById(R.id.btnAddAnother);
        btnAddAnother.setOnClickListener(this);
        llCorodinate = rootView.findViewById(R.id.llCorodinate);
        llAddress = rootView.findViewById(R.id.llAddress);

        tvAddress = rootView.findViewById(R.id.tvAddress);
        tvCoordinates = rootView.findViewById(R.id.tvCoordinates);
        back = rootView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // Home replaces the container without adding to the back stack, so back from the
                // home screen does not return here.
                Fragment fragment = null;
                fragment = new Fragment_Home();
                getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
            }
        });

        // The fresh Bundle is discarded at once; from here on b is the argument bundle itself,
        // shared with the fragment's arguments.
        b = new Bundle();
        b = getArguments();
        strWhichScreen = b.getString("WHICHSCREEN");

        // Despite the field name, strFuelGrade holds the "fuelID" argument; EnggAddVehicleService
        // sends it as FUELTYPE.
        strFuelGrade = b.getString("fuelID");

        strCustMob = b.getString("CustMob");
        // Bundle.getString returns null for absent keys rather than throwing, so these try blocks
        // leave the fields null when the caller did not supply them.
        try {
            strTagType = b.getString("TagType");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Location, supplier and contact values are read for every flow; "Edit Asset" reads them
        // again below. saveAssets puts them into the asset payload.
        try {
            strLatitude = b.getString("latitude");
            strLongitue = b.getString("longitude");
            strAddress = b.getString("address");
            strState = b.getString("state");
            strDistrict = b.getString("district");
            strPincode = b.getString("pincode");
            stSupplierID = b.getString("SupplierID");
            strEmailID = b.getString("emailID");
            strCommMobile = b.getString("mobile");
        } catch (Exception e) {
            e.printStackTrace();
        }


        tvTitle = rootView.findViewById(R.id.tvTitle);

        tv1 = rootView.findViewById(R.id.tv1);
        tv2 = rootView.findViewById(R.id.tv2);
        tv3 = rootView.findViewById(R.id.tv3);
        tv4 = rootView.findViewById(R.id.tv4);
        tvEmail = rootView.findViewById(R.id.tvEmail);

        ivVehType = rootView.findViewById(R.id.ivVehType);

        tvVehMake = rootView.findViewById(R.id.tvVehMake);
        tvRegNo = rootView.findViewById(R.id.tvRegNo);
        tvTankCapacity = rootView.findViewById(R.id.tvTankCapacity);
        tvFuelGrade = rootView.findViewById(R.id.tvFuelGrade);

        btnSubmit = rootView.findViewById(R.id.btnSubmit);
        btnCancel = rootView.findViewById(R.id.btnCancel);

        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        // The first chain sets the title, the add-another label and the transaction type per flow.
        // The second chain below loads the flow's data and fills the rows. A flow missing here
        // keeps the layout's default title.
        if (strWhichScreen.equalsIgnoreCase("AddVehicle")) {
            // strTranType is set for "AddVehicle", "Edit" and "ExistingCustomer2" only; no request
            // in this class reads it.
            strTranType = "VEHICLEADD";
            tvTitle.setText("MY ASSETS");
            btnAddAnother.setText(getResources().getString(R.string.save_addvehicle));
            llCorodinate.setVisibility(View.VISIBLE);
            llAddress.setVisibility(View.VISIBLE);

            // Coordinates are shown as latitude and longitude joined by ";", for example
            // "12.9;77.6". A missing value appears as the text "null".
            tvCoordinates.setText(strLatitude + ";" + strLongitue);
            tvAddress.setText(strAddress);
        } else if (strWhichScreen.equalsIgnoreCase("Edit")) {
            strTranType = "VEHICLEUPDATE";
            tvTitle.setText("EDIT ASSETS");
        } else if (strWhichScreen.equalsIgnoreCase("Merc_Reg")) {
            tvTitle.setText("ENROLLMENT");
        } else if (strWhichScreen.equalsIgnoreCase("Merch_AddVeh")) {
            tvTitle.setText("ENROLLMENTS");
        } else if (strWhichScreen.equalsIgnoreCase("ExistingCustomer")) {
            tvTitle.setText("ENROLLMENTS");
        } else if (strWhichScreen.equalsIgnoreCase("ExistingCustomer2")) {
            tvTitle.setText("ENROLLMENTS");
        } else if (strWhichScreen.equalsIgnoreCase("TOPUP")) {
            tvTitle.setText("TOP UP");
        } else if (strWhichScreen.equalsIgnoreCase("ASSIGNTAG")) {
            btnAddAnother.setText(getResources().getString(R.string.save_assigntag));
            tvTitle.setText("ASSIGN TAG");
        }

        // Vehicle flows read the vehicle arguments and show make, registration number and fuel
        // name; the tank row is hidden in this branch.
        if (strWhichScreen.equalsIgnoreCase("AddVehicle") || strWhichScreen.equalsIgnoreCase("Edit") || strWhichScreen.equalsIgnoreCase("Merch_AddVeh")) {

            strVehicleType = b.getString("type");
            strMake = b.getString("make");
            strVehNO = b.getString("vehicleNo");
            strMakeId = b.getString("makeID");
            strFuel = b.getString("fuelGrade");
            strFuelName = b.getString("fuelName");
            strFuelId = b.getString("fuelID");
            // strVehID takes the "makeID" argument, the same value as strMakeId.
            // EnggAddVehicleService sends it as MAKE.
            strVehID = b.getString("makeID");
            strEmailID = b.getString("emailID");
            strCommMobile = b.getString("mobile");

            // The type code only selects an icon: "1445", "1446" and "1447" reuse the images for
            // "1016", "1017" and "1018". An unlisted code leaves the layout's default image. A
            // null "type" argument makes the string switch throw.
            switch (strVehicleType) {
                case "1013":
                    ivVehType.setImageResource(R.drawable.two_wheeler);
                    break;
                case "1015":
                    ivVehType.setImageResource(R.drawable.smallcar);
                    break;
                case "1016":
                    ivVehType.setImageResource(R.drawable.sedan);
                    break;
                case "1017":
                    ivVehType.setImageResource(R.drawable.suv);
                    break;
                case "1018":
                    ivVehType.setImageResource(R.drawable.commercial);
                    break;
                case "1104":
                    ivVehType.setImageResource(R.drawable.generator);
                    break;
                case "1105":
                    ivVehType.setImageResource(R.drawable.antenna);
                    break;
                case "1445":
                    ivVehType.setImageResource(R.drawable.sedan);
                    break;
                case "1446":
                    ivVehType.setImageResource(R.drawable.suv);
                    break;
                case "1447":
                    ivVehType.setImageResource(R.drawable.commercial);
                    break;
            }
            tvVehMake.setText(b.getString("make"));
            llTank.setVisibility(View.GONE);
            tvRegNo.setText(strVehNO);
            tvFuelGrade.setText(strFuelName);

            try {
                // Only the merchant add-vehicle flow shows cancel and a fourth row, reused here to
                // show the tag number from "TagNo" under the label "Tag No.".
                if (strWhichScreen.equalsIgnoreCase("Merch_AddVeh")) {
                    btnCancel.setVisibility(View.VISIBLE);
                    llFour.setVisibility(View.VISIBLE);
                    strTagNo = b.getString("TagNo");
                    tv4.setText("Tag No.");
                    tvEmail.setText(strTagNo);
                }
            } catch (Exception e) {

            }

        } else if (strWhichScreen.equalsIgnoreCase("ASSIGNTAG")) {

            // Tag assignment uses different argument keys ("vehNo", "TAGREF", "StiickerTagType")
            // from the vehicle flows. SELFASSIGNTAGService sends the last two as TAGINFO and
            // TAGTYPEID.
            strVehicleType = b.getString("type");
            strMake = b.getString("make");
            strVehNO = b.getString("vehNo");
            strTagRef = b.getString("TAGREF");
            strTagTypeAssign = b.getString("StiickerTagType");

            switch (strVehicleType) {
                case "1013":
                    ivVehType.setImageResource(R.drawable.two_wheeler);
                    break;
                case "1015":
                    ivVehType.setImageResource(R.drawable.smallcar);
                    break;
                case "1016":
                    ivVehType.setImageResource(R.drawable.sedan);
                    break;
                case "1017":
                    ivVehType.setImageResource(R.drawable.suv);
                    break;
                case "1018":
                    ivVehType.setImageResource(R.drawable.commercial);
                    break;
                case "1104":
                    ivVehType.setImageResource(R.drawable.generator);
                    break;
                case "1105":
                    ivVehType.setImageResource(R.drawable.antenna);
                    break;
                case "1445":
                    ivVehType.setImageResource(R.drawable.sedan);
                    break;
                case "1446":
                    ivVehType.setImageResource(R.drawable.suv);
                    break;
                case "1447":
                    ivVehType.setImageResource(R.drawable.commercial);
                    break;
            }
            tvVehMake.setText(b.getString("make"));
            tvRegNo.setText(strVehNO);
            tv2.setText("Tag Type");
            // The second row is relabelled to show the tag type: "1368" displays "STICKER" and
            // "1369" displays "Keychain". Any other code leaves the row's text unchanged.
            if (strTagTypeAssign.equalsIgnoreCase("1368")) {
                tvTankCapacity.setText("STICKER");
            } else if (strTagTypeAssign.equalsIgnoreCase("1369")) {
                tvTankCapacity.setText("Keychain");
            }
            tv3.setText("Tag Reference No.");
            tvFuelGrade.setText(strTagRef);


        } else if (strWhichScreen.equalsIgnoreCase("SendMoney")) {
            // Send money and top-up reuse the first two rows for mobile number and amount, hide
            // the vehicle icon, make and fuel row, and relabel submit as "CONFIRM".
            tvTitle.setText("SEND MONEY");
            ivVehType.setVisibility(View.GONE);
            tvVehMake.setVisibility(View.INVISIBLE);
            llFuel.setVisibility(View.GONE);
            strMobile = b.getString("Mobile");
            strAmount = b.getString("Amount");
            tv1.setText("Mobile No.");
            tv2.setText("Amount");
            // The mobile number is shown with a "+91 " prefix, for example "+91 9000000000", but
            // strMobile keeps the bare number that is sent to the server.
            tvRegNo.setText("+91 " + strMobile);
            // The amount is shown as the user entered it, after the currency symbol string
            // resource. Conversion to the sent value happens in SendMoney.
            tvTankCapacity.setText(getResources().getString(R.string.rup_sym) + " " + strAmount);
            btnSubmit.setText("CONFIRM");
            btnCancel.setVisibility(View.VISIBLE);

        } else if (strWhichScreen.equalsIgnoreCase("TOPUP")) {
            tvTitle.setText("TOP UP");
            ivVehType.setVisibility(View.GONE);
            tvVehMake.setVisibility(View.INVISIBLE);
            llFuel.setVisibility(View.GONE);
            strMobile = b.getString("Mobile");
            strAmount = b.getString("Amount");
            tv1.setText("Mobile No.");
            tv2.setText("Amount");
            tvRegNo.setText("+91 " + strMobile);
            tvTankCapacity.setText(getResources().getString(R.string.rup_sym) + " " + strAmount);
            btnSubmit.setText("CONFIRM");
            btnCancel.setVisibility(View.VISIBLE);
        } else if (strWhichScreen.equalsIgnoreCase("Merc_Reg")) {

            // The enrolment review maps first name, last name, mobile and email onto the four
            // generic rows. Only strMobile and strMPIN are kept, because ConfirmOTP sends them as
            // MOBILENO and OTP.
            btnSubmit.setText("ENROLL");
            ivVehType.setVisibility(View.GONE);
            tvVehMake.setVisibility(View.INVISIBLE);
            llFuel.setVisibility(View.VISIBLE);
            llFour.setVisibility(View.VISIBLE);
            btnCancel.setVisibility(View.VISIBLE);
            strMobile = b.getString("MOBILE_NUMBER");
            strMPIN = b.getString("MPIN");

            tv1.setText("First Name");
            tv2.setText("Last Name");
            tv3.setText("Mobile No.");
            tv4.setText("Email ID");

            tvRegNo.setText(b.getString("FIRSTNAME"));
            tvTankCapacity.setText(b.getString("LASTNAME"));
            tvFuelGrade.setText(strMobile);
            tvEmail.setText(b.getString("EMAIL"));

        } else if (strWhichScreen.equalsIgnoreCase("ExistingCustomer")) {

            // Same four-row layout as enrolment, but submit reads "NEXT" and onClick moves on to
            // Fragment_TagVehicle instead of sending a request.
            tvSubHeader.setText("Customer Details");
            btnSubmit.setText("NEXT");
            ivVehType.setVisibility(View.GONE);
            tvVehMake.setVisibility(View.INVISIBLE);
            llFuel.setVisibility(View.VISIBLE);
            llFour.setVisibility(View.VISIBLE);
            btnCancel.setVisibility(View.VISIBLE);
            strMobile = b.getString("MOBILE_NUMBER");
            strMPIN = b.getString("MPIN");

            tv1.setText("First Name");
            tv2.setText("Last Name");
            tv3.setText("Mobile No.");
            tv4.setText("Email ID");

            tvRegNo.setText(b.getString("FIRSTNAME"));
            tvTankCapacity.setText(b.getString("LASTNAME"));
            tvFuelGrade.setText(strMobile);
            tvEmail.setText(b.getString("EMAIL"));

        } else if (strWhichScreen.equalsIgnoreCase("ExistingCustomer2")) {

            // The labels are set before the data. The fourth label is set again to "Tag No." in
            // the try block below, and that later text is the one displayed.
            tv1.setText("Registration No.");
            tv2.setText("Tank Capacity");
            tv3.setText("Fuel Grade");
            tv4.setText("Tag No");

            // Vehicle arguments come from the "vehNo" key here, as in tag assignment, rather than
            // "vehicleNo" as in the add and edit flows.
            strTranType = "VEHICLEUPDATE";

            strVehicleType = b.getString("type");
            strMake = b.getString("make");
            strVehNO = b.getString("vehNo");
            strFuel = b.getString("fuelGrade");
            strFuelName = b.getString("fuelName");
            strVehID = b.getString("makeID");

            // Same icon mapping as the other vehicle branches; an unlisted code keeps the default
            // image.
            switch (strVehicleType) {
                case "1013":
                    ivVehType.setImageResource(R.drawable.two_wheeler);
                    break;
                case "1015":
                    ivVehType.setImageResource(R.drawable.smallcar);
                    break;
                case "1016":
                    ivVehType.setImageResource(R.drawable.sedan);
                    break;
                case "1017":
                    ivVehType.setImageResource(R.drawable.suv);
                    break;
                case "1018":
                    ivVehType.setImageResource(R.drawable.commercial);
                    break;
                case "1104":
                    ivVehType.setImageResource(R.drawable.generator);
                    break;
                case "1105":
                    ivVehType.setImageResource(R.drawable.antenna);
                    break;
                case "1445":
                    ivVehType.setImageResource(R.drawable.sedan);
                    break;
                case "1446":
                    ivVehType.setImageResource(R.drawable.suv);
                    break;
                case "1447":
                    ivVehType.setImageResource(R.drawable.commercial);
                    break;
            }
            tvVehMake.setText(b.getString("make"));
            llTank.setVisibility(View.GONE);
            tvRegNo.setText(strVehNO);
            tvFuelGrade.setText(strFuelName);

            // The tag number shown here is stored in strTagNo, which ClsPreTagAssignAsyncTask
            // sends as TAGNO.
            try {
                btnCancel.setVisibility(View.VISIBLE);
                llFour.setVisibility(View.VISIBLE);
                strTagNo = b.getString("TagNo");
                tv4.setText("Tag No.");
                tvEmail.setText(strTagNo);
            } catch (Exception e) {

            }

        }

        // "Edit Asset" is handled separately from the chains above. It reloads every asset field,
        // including the server's vehicle ID, so that saveAssets updates the existing record.
        if (strWhichScreen.equalsIgnoreCase("Edit Asset")) {

            strVEHICLEID = b.getString("VehicleID");
            strVehNO = b.getString("vehicleNo");
            strVehicleType = b.getString("type");
            strFuelId = b.getString("fuelID");
            strMakeId = b.getString("makeID");
            strLatitude = b.getString("latitude");
            strLongitue = b.getString("longitude");
            strAddress = b.getString("address");
            strState = b.getString("state");
            strDistrict = b.getString("district");
            strPincode = b.getString("pincode");
            stSupplierID = b.getString("SupplierID");
            strFuelName = b.getString("fuelName");
            strTankCapacity = b.getString("tankCapacity");
            strEmailID = b.getString("emailID");
            strCommMobile = b.getString("mobile");

        // Vehicle icon for the edited asset, using the same code mapping as the other branches.
        switch (strVehicleType) {
            case "1013":
                ivVehType.setImageResource(R.drawable.two_wheeler);
                break;
            case "1015":
                ivVehType.setImageResource(R.drawable.smallcar);
                break;
            case "1016":
                ivVehType.setImageResource(R.drawable.sedan);
                break;
            case "1017":
                ivVehType.setImageResource(R.drawable.suv);
                break;
            case "1018":
                ivVehType.setImageResource(R.drawable.commercial);
                break;
            case "1104":
                ivVehType.setImageResource(R.drawable.generator);
                break;
            case "1105":
                ivVehType.setImageResource(R.drawable.antenna);
                break;
            case "1445":
                ivVehType.setImageResource(R.drawable.sedan);
                break;
            case "1446":
                ivVehType.setImageResource(R.drawable.suv);
                break;
            case "1447":
                ivVehType.setImageResource(R.drawable.commercial);
                break;
        }
        tvRegNo.setText(b.getString("vehicleNo"));
        tvFuelGrade.setText(strFuelName);
        tvTankCapacity.setText(strTankCapacity);
        tvVehMake.setText(b.getString("make"));

        try {
            // An empty or missing tank capacity hides both the value and its label row instead of
            // showing a blank entry.
            if (strTankCapacity == null || strTankCapacity.equals("")) {
                tvTankCapacity.setVisibility(View.GONE);
                tv2.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        } else {

            // Every flow other than "Edit Asset" sends an empty vehicle ID in the asset payload.
            strVEHICLEID = "";
        }

    }

    /**
     * Sends the asset as a two-part encrypted request through ApiManager.saveAsset. On success it
     * saves the next stage and moves on; on failure it shows a message. The progress dialog is
     * closed in both callbacks.
     */
    public final void saveAssets() {

        try {
            // The dialog is shown before the request is built, so if building fails after this
            // point, the dialog stays open.
            dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The timestamp uses the pattern year-month-day hour:minute:second.milliseconds in the US
        // locale and is sent as TDSM in the header part.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        String currentDateandTime = sdf.format(new Date());
        final String countryID = "10003";
        // The defaults differ: a missing mobile number is sent as "NA", a missing customer ID as
        // an empty string.
        String mobileNo = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, "NA");
        String customerID = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.customer_id, "");

        ModelData1 modelData = new ModelData1();
        modelData.setCOUNTRYID(countryID);
        modelData.setCUSTID(customerID);
        modelData.setMOBILENO(mobileNo);
        modelData.setTDSM(currentDateandTime);

        // The vehicle number is upper-cased and its spaces removed, for example "ka 01 ab 1234"
        // becomes "KA01AB1234". A null strVehNO throws before any request is built. The literal
        // "0" and "" arguments are fixed values in the payload.
        ModelAssetD2 modelAssetD2 = new ModelAssetD2(customerID, mobileNo, strVehNO.toUpperCase().replace(" ", ""), strVEHICLEID, strVehicleType,
                strFuelId, strMakeId, "", "", strLatitude, strLongitue, strAddress, "0", strState, "0", strDistrict, strPincode, stSupplierID, strCommMobile, strEmailID);

        Gson gson = new Gson();
        String jsonD1 = gson.toJson(modelData);
        String jsond2 = gson.toJson(modelAssetD2);
        Log.e("jsond2", jsond2 + "");
        try {

            // The header part (D1) is encrypted with this fixed key string, while the asset part
            // (D2) uses the transactionKey saved in preferences. The server has to decrypt each
            // part with its matching key.
            final String key = "AES_KEY_16_CHARS";

            final String encryptedData = AES.encrypt(jsonD1, key);
            String encryptedD2 = AES.encrypt(jsond2, SaveUtils.getStringValue
                    (SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, ""));
            // ModelRequest carries the two ciphertexts and an empty third value.
            ModelRequest modelRequest = new ModelRequest(encryptedData, encryptedD2, "");

            ApiManager.getInstance().saveAsset(modelRequest, new Callback<ModelResponse>() {
                @Override
                public void onResponse(Call<ModelResponse> call, Response<ModelResponse> response) {
                    // The dialog is dismissed before the body is examined, so every response, good
                    // or bad, closes it.
                    dialog.dismiss();
                    try {
                        // "00" marks success; any failure in decrypting, parsing or navigating is
                        // caught, logged and reported with a message, leaving the user on this
                        // screen with the dialog gone.
                        if (response.body().getStatus().equalsIgnoreCase("00")) {
                            String decryptedResponse = AES.decrypt(response.body().getMsg(), SaveUtils.getStringValue
                                    (SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                            JSONObject jsonObject = new JSONObject(decryptedResponse);
                            // The decrypted response must be JSON with a "Nextstageid" key; that
                            // value is stored as the user's stage. A missing key throws and lands
                            // in the catch below, which shows "Something went wrong".
                            SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.Stage, jsonObject.getString("Nextstageid"));

                            // With the add-another flag set, the whole back stack is cleared and
                            // the vehicle-type picker opens, so the user starts a new asset from
                            // the beginning.
                            if (doAddAnother) {
                                FragmentManager fm = getActivity().getSupportFragmentManager();
                                // popBackStack only queues a pop, so getBackStackEntryCount does
                                // not fall inside the loop. With 3 entries, 3 pops are queued,
                                // leaving none.
                                for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
                                    fm.popBackStack();
                                }
                                b.putString("WHICHSCREEN", "AddVehicle");
                                replaceScreen(new Fragment_AddVehicle_Type(), b);
                            } else {
                                FragmentManager fm = getActivity().getSupportFragmentManager();
                                // Here one entry fewer is popped: with 3 entries, 2 pops are
                                // queued and the first entry stays under the success screen.
                                for (int i = 0; i < fm.getBackStackEntryCount() - 1; ++i) {
                                    fm.popBackStack();
                                }
                                // The success screen gets the flow name under "WHICH_SCREEN" and
                                // the whole decrypted response under "MSG", added to the current
                                // argument bundle.
                                b.putString("WHICH_SCREEN", strWhichScreen);
                                b.putString("MSG", decryptedResponse);
                                replaceScreen(new FragmentSuccessfullScreen(), b);

                            }
                        } else {
                            // Any non-"00" status shows the decrypted server message as is, using
                            // the transactionKey for decryption.
                            ConstantDeclaration.showMessageDialog(getActivity(), AES.decrypt
                                    (response.body().getMsg(), SaveUtils.getStringValue
                                            (SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, "")));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // isAdded guards the message because the fragment may have been removed
                        // while the request was in flight.
                        if (isAdded()) {
                            ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong ");
                        }
                    }

                }

                @Override
                public void onFailure(Call<ModelResponse> call, Throwable t) {
                    // A network failure closes the dialog and shows a message.
                    dialog.dismiss();
                    if (isAdded()) {
                        ConstantDeclaration.showMessageDialog(getActivity(), "Request timed out \n please try again ");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the enrolment OTP check. The mobile number and strMPIN are encrypted with the fixed
     * key rather than the transactionKey. On status "00" it opens the merchant success screen.
     */
    public class ConfirmOTP extends AsyncTask<String, Void, String> {

        public String jsonStr, MESSAGE;
        public ProgressDialog dialog;
        /**
         * The URL starts with only the TxnType parameter; doInBackground appends MOBILENO and the
         * encrypted Msg once.
         */
        public String URL1 = ConstantDeclaration.url + "?TxnType=ENGG_POSTREGISTRATION";
        public String status, errormsg, msg;
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        /**
         * The timestamp is taken when the task object is constructed, which happens just before
         * execute in onClick.
         */
        public String currentDateandTime = sdf.format(new Date());

        /**
         * The private constructor limits creation to this fragment, which is the only code that
         * starts the task.
         */
        private ConfirmOTP() {
        }

        /**
         * Runs on the UI thread before doInBackground. If the dialog cannot be shown, the
         * exception is swallowed and dismiss later fails inside onPostExecute's own try.
         */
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
        public String doInBackground(String... arg) {
            try {
                ServiceHandler sh = new ServiceHandler();
                try {
                    // The payload is pipe-separated KEY=value pairs. strMPIN is sent as OTP, with
                    // the GUID, the timestamp and the device IP. If encryption throws, the URL
                    // stays without MOBILENO and Msg and is still sent.
                    URL1 = URL1 + "&MOBILENO=" + userMobileNumber
                            + "&Msg=" + AES.encrypt("MOBILENO=" + strMobile + "|OTP=" + strMPIN + "|GUID=" + ConstantDeclaration.GUID
                            + "|TDTSM=" + currentDateandTime + "|MACHINEIP=" + ip, "AES_KEY_16_CHARS");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The third argument to makeServiceCall is passed as 1 by every task in this
                // class.
                jsonStr = sh.makeServiceCall(getActivity(), URL1, 1);
                // An HTML page instead of JSON is reported from the background thread through
                // runOnUiThread. status stays null, and onPostExecute skips its own message
                // because result still contains the HTML marker.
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
                            JSONObject jsonObj = new JSONObject(jsonStr);
                            // Only "00" is treated as success. Any other status takes errormsg,
                            // which is decrypted with the fixed key and must be JSON with an
                            // "error" field; that field becomes the text shown to the user.
                            status = jsonObj.get("status").toString();
                            if (status.equals("00")) {
                                msg = jsonObj.get("Msg").toString();
                            } else {
                                errormsg = jsonObj.get("errormsg").toString();
                                final String key = "AES_KEY_16_CHARS";
                                errormsg = AES.decrypt(errormsg, key);
                                errormsg = new JSONObject(errormsg).get("error").toString();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    } else {


                        MESSAGE = "Something went wrong";
                        ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);

                    }
                }
                // jsonStr is returned even when parsing failed, so a non-null result with a null
                // status means the body was not the expected JSON.
                return jsonStr;
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * Every task here resolves the same way: a null result (no response, or any exception in
         * doInBackground) shows the timeout message. A null status shows "Something went wrong"
         * unless the HTML case was already reported. "00" moves on, and other codes show errormsg.
         */
        @Override
        public void onPostExecute(String result) {

            try {
                dialog.dismiss();
                if (result != null) {
                    try {
                        if (status == null) {
                            if (!result.contains("<!DOCTYPE html>")) {
                                ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong ");
                            }
                        } else if (status.equals("00")) {

                            // The merchant success screen gets the current argument bundle
                            // unchanged.
                            replaceScreen(new Fragment_Merchant_Successful(), b);

                        } else {
                            ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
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
     * Registers a customer's vehicle and tag on a merchant's behalf. The payload is encrypted with
     * the saved transactionKey, and on success the flow moves to OTP entry with the current
     * arguments.
     */
    public class EnggAddVehicleService extends AsyncTask<String, Void, String> {

        public String jsonStr, MESSAGE, MSG;
        public ProgressDialog dialog;
        /**
         * TxnType ENGG_VEHICLEADD; MOBILENO is the logged-in user and the customer's number goes
         * inside the encrypted Msg.
         */
        public String URL = ConstantDeclaration.url + "?TxnType=ENGG_VEHICLEADD";
        public String status, errormsg, strRefNo;
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        public String currentDateandTime = sdf.format(new Date());

        private EnggAddVehicleService() {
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
        public String doInBackground(String... arg) {

            String result = null;
            try {
                ServiceHandler sh = new ServiceHandler();
                try {
                    // Payload fields: MOBILENO is strCustMob, VEHICLENO is upper-cased with spaces
                    // removed, FUELTYPE is strFuelGrade (the fuelID argument), MAKE is strVehID
                    // (the makeID argument) and TAGNO is strTagNo. TANKCAPACITY is fixed at 0 and
                    // PRESETAMOUNT is empty.
                    URL = URL + "&MOBILENO=" + userMobileNumber
                            + "&Msg=" + AES.encrypt("MOBILENO=" + strCustMob + "|VEHICLENO=" + strVehNO.toUpperCase().replace(" ", "") + "|" +
                                    "FUELTYPE=" + strFuelGrade + "|TANKCAPACITY=0|VEHICLETYPE=" + strVehicleType + "|MAKE=" + strVehID + "|TAGNO=" + strTagNo + "" +
                                    "|TDTSM=" + currentDateandTime + "|GUID=" + ConstantDeclaration.GUID + "|PRESETAMOUNT=|MACHINEIP=" + ip, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                jsonStr = sh.makeServiceCall(getActivity(), URL, 1);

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
                            JSONObject jsonObj = new JSONObject(jsonStr);
                            status = jsonObj.get("status").toString();
                            if (status.equals("00")) {
                                MSG = jsonObj.get("Msg").toString();
                                MSG = AES.decrypt(MSG, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                // The reference number is the text before the first '|' in the
                                // decrypted message; "R1|OK" gives "R1", and a message without '|'
                                // is taken whole.
                                strRefNo = MSG.split("\\|")[0];
                            } else {
                                errormsg = jsonObj.get("errormsg").toString();
                                errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                errormsg = new JSONObject(errormsg).get("error").toString();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                }
                result = jsonStr;
            } catch (Exception e) {

            }

            return result;
        }

        /**
         * The same outcome rules as ConfirmOTP, plus status "101" or "102", which ends the session
         * through userSessionExipred.
         */
        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                dialog.dismiss();
                if (result != null) {
                    try {
                        if (status == null) {
                            if (!result.contains("<!DOCTYPE html>")) {
                                ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong ");
                            }
                        } else if (status.equals("00")) {

                            // The OTP screen learns which flow called it from "WHICH_SCREEN", here
                            // "Merch_AddVeh".
                            b.putString("WHICH_SCREEN", strWhichScreen);
                            replaceScreen(new Frag_Merc_EnterOtpScreen(), b);

                        } else if (status.equalsIgnoreCase("101") || status.equalsIgnoreCase("102")) {

                            // Session-expired codes clear saved user data and close the activity
                            // once the user taps Ok, instead of showing errormsg.
                            userSessionExipred();

                        } else {
                            ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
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
     * Transfers money from the logged-in user to strMobile. On success it stores the server's
     * stan, balance, timestamp and recipient name in outer fields, then shows the success screen
     * through migrate.
     */
    public class SendMoney extends AsyncTask<String, Void, String> {

        public String jsonStr;
        public String MESSAGE;
        public ProgressDialog dialog;
        public String URL = ConstantDeclaration.url + "?TxnType=FUNDTRANSFER";
        public String status, errormsg, message, originalMessage;

        private SendMoney() {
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
        public String doInBackground(String... arg) {

            String result = null;
            try {
                ServiceHandler sh = new ServiceHandler();
                // The amount is converted to hundredths of a unit and rounded, for example "12.5"
                // becomes 1250 and "10.005" about 1000 or 1001 depending on floating-point
                // rounding. A non-numeric amount throws here, leaving result null and producing
                // the timeout message.
                URL = URL + "&MOBILENO=" + userMobileNumber + "&Msg=" + AES.encrypt("FROMMOB=" + userMobileNumber + "|TOMOB=" + strMobile
                        + "|AMOUNT=" + Math.round(Double.parseDouble(strAmount) * 100) + "|TRANTYPE=SENDMONEY|GUID=" + ConstantDeclaration.GUID
                        + "|MACHINEIP=" + ip, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                jsonStr = sh.makeServiceCall(getActivity(), URL, 1);
                if (jsonStr != null) {
                    if (jsonStr.contains("<!DOCTYPE html>")) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MESSAGE = "Something went wrong ";
                                ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                            }
                        });

                    } else {
                        try {
                            JSONObject jsonObj = new JSONObject(jsonStr);
                            status = jsonObj.get("status").toString();
                            if (status.equals("00")) {
                                message = jsonObj.get("Msg").toString();
                                final String key = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null);
                                originalMessage = AES.decrypt(message, key);
                                JSONObject jsonObject = new JSONObject(originalMessage);
                                // These four keys must all be present in the decrypted JSON. If
                                // one is missing, the exception is caught, status stays "00", and
                                // migrate runs with whatever fields were set before the failure.
                                stan = jsonObject.getString("stan");
                                bal = jsonObject.getString("bal");
                                datetime = jsonObject.getString("datetime");
                                u_name = jsonObject.getString("name");
                            } else {
                                errormsg = jsonObj.get("errormsg").toString();
                                final String key = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null);
                                errormsg = AES.decrypt(errormsg, key);
                                errormsg = new JSONObject(errormsg).get("error").toString();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }
                result = jsonStr;
            } catch (Exception e) {

            }
            return result;
        }

        /**
         * Status "01", "03", "04" and any unlisted code all show the decrypted errormsg. Only
         * "101" and "102" differ, by ending the session.
         */
        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                dialog.dismiss();
                if (result != null) {
                    // A null status with a non-null result means the body was HTML, already
                    // reported from doInBackground, or JSON without a readable status.
                    if (status == null) {
                        if (!result.contains("<!DOCTYPE html>")) {
                            ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong ");
                        }
                    } else if (status.equals("00")) {

                        // migrate reads the fields filled in doInBackground; onPostExecute runs
                        // after doInBackground finishes, so they are set by then.
                        migrate();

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


                    MESSAGE = "Request timed out \n please try again ";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);

                }
            } catch (Exception e) {

            }
        }

    }

    /**
     * Top-up uses the same FUNDTRANSFER endpoint and amount conversion as SendMoney but sends
     * TRANTYPE=TOPUP and no MACHINEIP. On "00" it opens the success screen through migrateTopUp.
     */
    public class TopUpService extends AsyncTask<String, Void, String> {

        public String jsonStr;
        public String MESSAGE, originalMessage, message;
        public ProgressDialog dialog;
        public String URL = ConstantDeclaration.url + "?TxnType=FUNDTRANSFER";
        public String status, errormsg;

        private TopUpService() {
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
        public String doInBackground(String... arg) {
            String result = null;
            try {
                ServiceHandler sh = new ServiceHandler();
                // The amount becomes hundredths rounded to a long, so "250" is sent as 25000.
                // strAmount must parse as a double.
                URL = URL + "&MOBILENO=" + userMobileNumber + "&Msg=" + AES.encrypt("FROMMOB=" + userMobileNumber + "|TOMOB=" + strMobile
                        + "|AMOUNT=" + Math.round(Double.parseDouble(strAmount) * 100) + "|TRANTYPE=TOPUP|GUID=" + ConstantDeclaration.GUID, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                jsonStr = sh.makeServiceCall(getActivity(), URL, 1);
                if (jsonStr != null) {
                    if (jsonStr.contains("<!DOCTYPE html>")) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MESSAGE = "Something went wrong ";
                                ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                            }
                        });

                    } else {
                        try {
                            JSONObject jsonObj = new JSONObject(jsonStr);
                            status = jsonObj.get("status").toString();
                            if (status.equals("00")) {
                                message = jsonObj.get("Msg").toString();
                                final String key = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null);
                                originalMessage = AES.decrypt(message, key);
                                JSONObject jsonObject = new JSONObject(originalMessage);
                                stan = jsonObject.getString("stan");
                                bal = jsonObject.getString("bal");
                                datetime = jsonObject.getString("datetime");
                                u_name = jsonObject.getString("name");
                            } else {
                                errormsg = jsonObj.get("errormsg").toString();
                                final String key = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null);
                                errormsg = AES.decrypt(errormsg, key);
                                errormsg = new JSONObject(errormsg).get("error").toString();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            dialog.dismiss();
                        }

                    }

                }
                result = jsonStr;
            } catch (Exception e) {

            }
            return result;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // Unlike SendMoney, this task has no session-expiry branch: "101" and "102" fall
                // through to the final else and show errormsg.
                dialog.dismiss();
                if (result != null) {
                    if (status == null) {
                        if (!result.contains("<!DOCTYPE html>")) {
                            ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong ");
                        }
                    } else if (status.equals("00")) {

                        migrateTopUp();

                    } else if (status.equals("01")) {
                        ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                    } else if (status.equals("03")) {
                        ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                    } else if (status.equals("04")) {
                        ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                    } else if (status.equals("98")) {


                    } else {
                        // Status "98" goes to the empty branch above and shows nothing. Any code
                        // not listed shows errormsg; the MESSAGE assignment does not change what
                        // is displayed.
                        MESSAGE = "Something went wrong ";
                        ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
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
     * Sends the pre-assignment of a tag to an existing customer's vehicle. On "00" it moves to OTP
     * entry marked as "ExistingCustomer".
     */
    public class ClsPreTagAssignAsyncTask extends AsyncTask<String, Void, String> {
        public String jsonStr, MESSAGE, originalMessage;
        public ProgressDialog dialog;
        public String URL = ConstantDeclaration.url + "?TxnType=PRETAGASSIGN";
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        public String currentDateandTime = sdf.format(new Date());
        /**
         * The timestamp is fixed when the task is constructed and copied so that onPreExecute can
         * embed it in the payload.
         */
        public String strTimeStamp = currentDateandTime;
        public String status, errormsg;

        private ClsPreTagAssignAsyncTask() {
        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                // The URL is built in onPreExecute on the UI thread. The customer number comes
                // from the static Fragment_TagVehicle.strCustomerMobile, not from this fragment's
                // arguments. The vehicle number is sent as stored, without the upper-casing and
                // space removal used when adding a vehicle.
                URL = URL + "&MOBILENO=" + userMobileNumber + "&Msg=" + AES.encrypt("MOBILENO=" + Fragment_TagVehicle.strCustomerMobile + "|VEHICLENO=" + strVehNO + "|TAGNO=" + strTagNo + "|GUID=" + ConstantDeclaration.GUID + "|MACHINEIP=" + ip + "|TDTSM=" + strTimeStamp, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception e) {

            }
        }

        @Override
        public String doInBackground(String... arg) {
            String result = null;
            try {
                ServiceHandler sh = new ServiceHandler();

                // The request uses the URL finished in onPreExecute; if building it failed there,
                // only the TxnType parameter is sent.
                jsonStr = sh.makeServiceCall(getActivity(), URL, 1);
                if (jsonStr.contains("<!DOCTYPE html>")) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MESSAGE = "Something went wrong.";
                            ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                        }
                    });

                } else {
                    if (jsonStr != null) {
                        try {
                            JSONObject jsonObj = new JSONObject(jsonStr);

                            status = jsonObj.get("status").toString();
                            if (status.equals("00")) {
                                originalMessage = jsonObj.get("Msg").toString();
                                final String key = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null);
                                originalMessage = AES.decrypt(originalMessage, key);
                            } else {
                                errormsg = jsonObj.get("errormsg").toString();
                                final String key = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null);
                                errormsg = AES.decrypt(errormsg, key);
                                errormsg = new JSONObject(errormsg).get("error").toString();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
                result = jsonStr;

            } catch (Exception e) {

            }
            return result;
        }


        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // Results are handled only while the fragment is still attached and added. Otherwise
            // the dialog is just dismissed and the outcome is dropped with no navigation or
            // message.
            if (!isDetached() && isAdded()) {
                try {
                    dialog.dismiss();
                    if (result != null) {
                        if (status == null) {
                            if (!result.contains("<!DOCTYPE html>")) {
                                ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong ");
                            }
                        } else if (status.equals("00")) {

                            // The OTP screen gets "ExistingCustomer" as WHICH_SCREEN, not
                            // "ExistingCustomer2".
                            b.putString("WHICH_SCREEN", "ExistingCustomer");
                            replaceScreen(new Frag_Merc_EnterOtpScreen(), b);

                        } else if (status.equalsIgnoreCase("101") || status.equalsIgnoreCase("102")) {

                            userSessionExipred();

                        } else {
                            ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                        }
                    } else {
                        MESSAGE = "Request timed out \n please try again.";
                        ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // The dialog is dismissed even when the fragment is gone, inside its own try
                // because the window may already be invalid.
                try {
                    dialog.dismiss();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }

    }

    /**
     * Assigns a tag to the user's own vehicle. On success it stores the next and last stage IDs,
     * then either restarts tag entry (add another) or shows the success screen.
     */
    public class SELFASSIGNTAGService extends AsyncTask<String, Void, String> {

        public String MESSAGE, jsonStr;
        public ProgressDialog dialog;

        public String URL = ConstantDeclaration.url + "?TxnType=SELFASSIGNTAG";
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        public String currentDateandTime = sdf.format(new Date());
        public String status, errormsg;

        private SELFASSIGNTAGService() {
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
        public String doInBackground(String... arg) {
            String result = null;
            try {
                ServiceHandler sh = new ServiceHandler();

                // MOBILENO appears both in the URL and in the payload, in both cases as the
                // logged-in user. TAGTYPEID is the tag type argument, TAGINFO the tag reference,
                // and the TAGCATEGORY, MOP and AMOUNT values are fixed literals.
                URL = URL + "&MOBILENO=" + userMobileNumber
                        + "&Msg=" + AES.encrypt("MOBILENO=" + userMobileNumber + "|VEHICLENO=" + strVehNO + "|TAGTYPEID=" + strTagTypeAssign
                        + "|TAGCATEGORY=1396" + "|TAGINFO=" + strTagRef + "|MOP=1803|AMOUNT=0" + "|MACHINEIP=" + ip + "" +
                        "|GUID=" + ConstantDeclaration.GUID + "|TDTSM=" + currentDateandTime, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));


                jsonStr = sh.makeServiceCall(getActivity(), URL, 1);

                if (jsonStr != null) {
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
                            // The stage update has its own try block, so a decrypted message
                            // without "NextStageID" or "LastStageID" still counts as success; a
                            // missing second key leaves only the first saved.
                            if (status.equals("00")) {
                                final String key = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null);
                                String Msg = jsonObj.get("Msg").toString();
                                Msg = AES.decrypt(Msg, key);
                                try {
                                    JSONObject jsonObject1 = new JSONObject(Msg);
                                    // The key spelling differs from saveAssets, which reads
                                    // "Nextstageid"; each matches its own endpoint's response.
                                    SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.Stage, jsonObject1.getString("NextStageID"));
                                    SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.lastStage, jsonObject1.getString("LastStageID"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                errormsg = jsonObj.get("errormsg").toString();
                                final String key = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null);
                                errormsg = AES.decrypt(errormsg, key);
                                errormsg = new JSONObject(errormsg).get("error").toString();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                result = jsonStr;
            } catch (Exception e) {
            }

            return result;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                dialog.dismiss();
                if (result != null) {
                    try {
                        if (status == null) {
                            if (!result.contains("<!DOCTYPE html>")) {
                                ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong ");
                            }
                        } else if (status.equals("00")) {

                            // Both branches queue one pop per current back-stack entry, clearing
                            // the stack, before opening the next screen on top.
                            if (doAddAnother) {
                                FragmentManager fm = getActivity().getSupportFragmentManager();
                                // popBackStack is asynchronous, so the count stays the same during
                                // the loop: 4 entries queue 4 pops.
                                for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
                                    fm.popBackStack();
                                }
                                b.putString("WHICHSCREEN", "ADDVEHICLE");
                                replaceScreen(new Fragment_TagVehicle(), b);
                            } else {
                                FragmentManager fm = getActivity().getSupportFragmentManager();
                                // The success path clears the whole stack, unlike saveAssets,
                                // which keeps the first entry.
                                for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
                                    fm.popBackStack();
                                }
                                b.putString("WHICH_SCREEN", "ASSIGNTAG");
                                replaceScreen(new FragmentSuccessfullScreen(), b);

                            }

                        } else {
                            // Failures use this class's own dialog, whose OK button also pops the
                            // back stack, instead of the shared message dialog.
                            showMessageDialogSelfTagAssign(getActivity(), errormsg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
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
     * Builds a message dialog whose only OK button dismisses it and pops one back-stack entry,
     * taking the user away from this confirmation screen after a failed tag assignment.
     */
    public void showMessageDialogSelfTagAssign(final Context context, String message) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, R.style.MyDialogTheme);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        // Add some Text
        final TextView messagetxt = new TextView(context);
        messagetxt.setTextSize(15);
        messagetxt.setText(message);
        messagetxt.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.setMargins(0, 20, 0, 0);
        messagetxt.setPadding(0, 55, 0, 35);
        messagetxt.setLayoutParams(layoutParams1);

        // setView is called again below with the outer layout, and the later call is the one the
        // dialog uses; the message is shown through linearLayout.
        dialogBuilder.setView(messagetxt);
        linearLayout.addView(messagetxt);


        View v = new View(context);

        // A 1-pixel-high view with the grey background colour acts as a divider between the
        // message and the button.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        v.setBackgroundColor(context.getResources().getColor(R.color.grey_bg1));
        v.setLayoutParams(layoutParams);
        v.setPadding(0, 0, 0, 0);

        linearLayout.addView(v);
        dialogBuilder.setView(linearLayout);

        // getFragmentManager here is the fragment's manager, so the pop assumes the fragment is
        // still attached when OK is tapped.
        dialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                getFragmentManager().popBackStack();
            }
        });
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        // The positive button only exists after show(), so its width is changed after the dialog
        // is displayed, stretching it to the dialog's full width.
        Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        LinearLayout.LayoutParams buttonParams = (LinearLayout.LayoutParams) positiveButton.getLayoutParams();
        buttonParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

        positiveButton.setLayoutParams(buttonParams);


    }

    /**
     * Shows a non-cancellable notice for session-expiry status codes; the only way out is Ok,
     * which clears saved user data and finishes the activity.
     */
    public void userSessionExipred() {
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(getActivity());
        // Cancelling is disabled so that back or an outside tap cannot dismiss the dialog while
        // the session is left in place.
        alertDialogBuilder.setCancelable(false);

        final TextView input = new TextView(getActivity());

        input.setText("Session expired\nYou will need to login again ");
        input.setPadding(10, 35, 10, 10);
        input.setGravity(Gravity.CENTER);
        input.setTextSize(15);
        alertDialogBuilder.setView(input);


        alertDialogBuilder.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Saved data is cleared before finish, while getActivity is still valid,
                        // so the next launch asks for login again.
                        ConstantDeclaration.ClearUserSavedData(getActivity());
                        getActivity().finish();
                    }
                });


        android.app.AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
}
