/*
 * Shows a success screen after an operation and picks its title, message lines and buttons from
 * the "WHICH_SCREEN" argument, which onCreateView stores in the static whichScreen before
 * setUpViews fills the views. The arguments bundle b is reused: later screens receive it with
 * extra keys such as "WHICHSCREEN". Back and home either open LoginActivity and finish the current
 * activity, or swap Fragment_Home into the container. The add button branches on a saved stage
 * code, and the no-tag controls ask for location permission and then look up nearby pumps. Both
 * background tasks send an AES-encrypted message keyed by the saved transaction key, and treat
 * status "101" or "102" as an expired session.
 */
package com.selrelix.fastlane.bowser.views;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.main.LoginActivity;
import com.selrelix.fastlane.bowser.map.GPSTracker;
import com.selrelix.fastlane.bowser.model.ModNearbyPump;
import com.selrelix.fastlane.bowser.model.Modalstatus;
import com.selrelix.fastlane.bowser.utils.AES;
import com.selrelix.fastlane.bowser.utils.ConnectionDetector;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.Log;
import com.selrelix.fastlane.bowser.utils.SaveUtils;
import com.selrelix.fastlane.bowser.utils.ServiceHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fragment that also handles clicks itself. onClick covers back, the add button and the three
 * no-tag controls, while the home icon gets its own anonymous listener.
 */
public class FragmentSuccessfullScreen extends Fragment implements View.OnClickListener {
    public String userMobileNumber;
    public View rootView, view1;
    public LocationManager lm;
    /**
     * Both flags are reset to false in setUpViews. The permission callback reassigns them, and a
     * failed provider query leaves the earlier value in place.
     */
    public boolean gps_enabled, network_enabled;
    public Intent intent;
    public TextView screenTitle, tv1, btnADD, btnNoTag, btnNOtag1;
    public TextView tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tv10, tv11, tv12;
    public TextView tv2_label, tv3_label, tv4_label,
            tv5_label, tv6_label, tv7_label, tv8_label,
            tv9_label, tv10_label, tv11_label, tv12_label;
    public ConnectionDetector cd;
    public Boolean isInternetPresent = false;
    public Typeface face;
    /**
     * ip is chosen in setUpViews from the Wi-Fi or mobile address and is sent as MACHINEIP by
     * GetVehicleListService. datetime comes from the "DATETIME" argument.
     */
    public String ip, datetime;
    public ImageView back,ivHome;

    /**
     * These values come from the "Name", "Rec_Mob", "Amount" and "MSG" arguments. Bundle.getString
     * returns null for an absent key, so unused ones stay null.
     */
    public String strName, strMobile, strAmount, strMsg;

    /**
     * Static, so every instance shares one value. onCreateView overwrites it from the incoming
     * arguments, and onClick, the home listener and GetVehicleListService read it later. It must
     * be non-null before any of them run, because each calls equalsIgnoreCase on it without a
     * check.
     */
    public static String whichScreen;
    /**
     * This empty Bundle is replaced in onCreateView by getArguments(). From then on, navigation
     * from this screen passes the incoming arguments plus the keys added here.
     */
    public Bundle b = new Bundle();

    /**
     * Parallel lists filled by GetVehicleListService, one entry per vehicle. Index i refers to the
     * same vehicle in each list that is filled unconditionally. The sticker-tag and key-tag lists
     * skip an entry when their key is missing, so their indexes need not match.
     */
    public ArrayList<String> alVehicleList = new ArrayList<>();
    public ArrayList<String> alMobileNo = new ArrayList<>();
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
    public ArrayList<String> alIsStickerTagged = new ArrayList<>();
    public ArrayList<String> alKeyTagID = new ArrayList<>();
    public ArrayList<String> alIsKeyTagged = new ArrayList<>();
    public ArrayList<String> alVehicleID = new ArrayList<>();

    public GPSTracker gps;
    public double currentLatitude, currentLongitude;

    /**
     * model holds the parsed nearby-pump reply. pumpList is static, cleared and refilled on each
     * successful reply, and also saved to preferences before the pump list screen opens.
     */
    public ModNearbyPump model[];
    public static ArrayList<ModNearbyPump> pumpList = new ArrayList<>();
    /**
     * stan and bal come from the "STAN" and "BAL" arguments. bal is stored as the saved balance
     * for ADDMONEY and SENDMONEY and is shown formatted for SENDMONEY and TOPUP.
     */
    public String stan, bal;

    /**
     * Built by permissionListner() at the start of setUpViews, so it exists before any click can
     * reach checkPermission.
     */
    public PermissionListener permissionlistener;

    public LinearLayout llNoTag;

    /**
     * Static, so it can be called without a fragment instance. It writes null to each listed
     * session key in the shared preference file. isMpinSet is written twice, so its final stored
     * value is "NotSet", not null.
     */
    public static void ClearUserSavedData(Context context) {
        SaveUtils.saveStringValue(SaveUtils.preferenceName, context, SaveUtils.transactionKey, null);
        SaveUtils.saveStringValue(SaveUtils.preferenceName, context, SaveUtils.first_name, null);
        SaveUtils.saveStringValue(SaveUtils.preferenceName, context, SaveUtils.last_name, null);
        SaveUtils.saveStringValue(SaveUtils.preferenceName, context, SaveUtils.dob, null);
        SaveUtils.saveStringValue(SaveUtils.preferenceName, context, SaveUtils.email_id, null);
        SaveUtils.saveStringValue(SaveUtils.preferenceName, context, SaveUtils.customer_id, null);
        SaveUtils.saveStringValue(SaveUtils.preferenceName, context, SaveUtils.balance, null);
        SaveUtils.saveStringValue(SaveUtils.preferenceName, context, SaveUtils.card_no, null);
        SaveUtils.saveStringValue(SaveUtils.preferenceName, context, SaveUtils.expiry_date, null);
        SaveUtils.saveStringValue(SaveUtils.preferenceName, context, SaveUtils.mobile_no, null);
        SaveUtils.saveStringValue(SaveUtils.preferenceName, context, SaveUtils.version_msg, null);
        SaveUtils.saveStringValue(SaveUtils.preferenceName, context, SaveUtils.user_role, null);
        SaveUtils.saveStringValue(SaveUtils.preferenceName, context, SaveUtils.isMpinSet, null);
        SaveUtils.saveStringValue(SaveUtils.preferenceName, context, SaveUtils.isMpinSet, "NotSet");
    }

    /**
     * Asks for fine and coarse location through TedPermission and reports the result to
     * permissionlistener, which must already be built. If the user refuses, the library shows the
     * denied title and message with a button that opens app settings.
     */
    public final void checkPermission() {
        TedPermission.with(getActivity())
                .setPermissionListener(permissionlistener)
                .setRationaleTitle(R.string.rationale_title)
                .setRationaleMessage(R.string.rationale_message_location)
                .setDeniedTitle("Permission denied")
                .setDeniedMessage("If you reject permission,you won't be able to locate Pumps near you \n\n" + "Please turn on permissions at [Setting] > [Permission]")
                .setGotoSettingButtonText("Go to Setting")
                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .check();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // For the four password and MPIN flows, back opens LoginActivity and finishes the host
        // activity, so this screen cannot be reached again with back. "ChanegPassword" also clears
        // the saved session first, which forces a fresh login. Every other flow replaces the
        // container with Fragment_Home without adding a back stack entry.
        if (id == R.id.back) {
            if (whichScreen.equalsIgnoreCase("ForgotPassword")) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
            } else if (whichScreen.equalsIgnoreCase("ChanegPassword")) {
                ClearUserSavedData(getActivity());
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
            } else if (whichScreen.equalsIgnoreCase("ForgotMpin")) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
            } else if (whichScreen.equalsIgnoreCase("RESETMPIN")) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
            } else {
                Fragment_Home profile = new Fragment_Home();
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.container, profile).commit();
            }
        } else if (id == R.id.btnADD) {

            // The stage is read again for each comparison, with "2603" as the default, so an unset
            // stage takes the first branch and fetches the vehicle list. A stage value that
            // matches none of the four codes makes the button do nothing.
            if (SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.Stage, "2603").equalsIgnoreCase("2603")) {
                new GetVehicleListService().execute();
            } else if (SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.Stage, "2603").equalsIgnoreCase("2604")) {
                b.putString("WHICHSCREEN", "ADDMONEY");
                replaceScreen(new FragmentAddMoneyFirstScreen(), b);
            } else if (SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.Stage, "2603").equalsIgnoreCase("2605")) {
                b.putString("WHICHSCREEN", "ADDMONEY");
                replaceScreen(new Fragment_PresetAmount(), b);
            } else if (SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.Stage, "2603").equalsIgnoreCase("2606")) {
                // popBackStack is asynchronous, so the count stays fixed during the loop and one
                // pop is queued per existing entry. replaceScreen then adds Fragment_Home under a
                // fresh "receipt" entry.
                FragmentManager fm = getActivity().getSupportFragmentManager();
                for (int i = 0; i < fm.getBackStackEntryCount(); ++i)
                    fm.popBackStack();
                replaceScreen(new Fragment_Home(), b);
            }

        } else if (id == R.id.btnNoTag) {
            // All three no-tag controls take the same path. Permission is checked, and on grant
            // the listener checks location providers and may start getNearMeDetails.
            checkPermission();
        } else if (id == R.id.llNoTag) {
            checkPermission();
        } else if (id == R.id.btnNOtag1) {
            checkPermission();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching it to container. The fragment manager attaches
        // the returned view.
        rootView = inflater.inflate(R.layout.activity_sucessfull_screen, null, false);

        // setStatusBarColor exists only from API 21, hence the version check. The flag lets the
        // window draw the status bar background in that color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }
        intent = getActivity().getIntent();

        // Precondition: the fragment must have been given arguments holding "WHICH_SCREEN". The
        // next line and every later comparison dereference both without a null check.
        b = getArguments();
        whichScreen = b.getString("WHICH_SCREEN");
        userMobileNumber = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null);

        // Bundle.getString returns null rather than throwing for a missing key. These catches only
        // matter for other failures, and in that case the blank fallbacks are assigned instead.
        try {
            strMsg = b.getString("MSG");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            stan = b.getString("STAN");
            bal = b.getString("BAL");
            datetime = b.getString("DATETIME");
            strName = b.getString("Name");
            strMobile = b.getString("Rec_Mob");
            strAmount = b.getString("Amount");

        } catch (Exception e) {
            e.printStackTrace();
            stan = "";
            bal = "";
            datetime = "";
        }
        // The balance returned with ADDMONEY or SENDMONEY replaces the saved balance. The ADDMONEY
        // message below reads it back from preferences, and a missing "BAL" stores null.
        if (whichScreen.equalsIgnoreCase("ADDMONEY") || whichScreen.equalsIgnoreCase("SENDMONEY")) {
            SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.balance, bal);
        }




        face = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Hero.otf");

        // The connectivity state is sampled once, when the view is created.
        cd = new ConnectionDetector(getActivity());
        isInternetPresent = cd.isConnectingToInternet();

        setUpViews();

        return rootView;
    }

    /**
     * On grant, the listener checks the GPS and network providers. If neither is on, it offers the
     * location settings screen. Otherwise it reads the current coordinates into the fields that
     * getNearMeDetails puts into its request, then starts that task.
     */
    public final void permissionListner() {
        permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {

                try {
                    gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                } catch (Exception ex) {
                }
                try {
                    network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                } catch (Exception ex) {
                }

                // With both providers off, nothing is retried automatically. After turning
                // location on in settings, the user must tap a no-tag control again.
                if (!gps_enabled && !network_enabled) {
                    /// notify user
                    AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                    dialog.setMessage("GPS Not Enabled");
                    dialog.setPositiveButton("Turn On", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface paramDialogInterface, int paramInt) {

                            Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            getActivity().startActivity(myIntent);
                        }
                    });
                    dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                        // Cancel only closes the dialog, because the builder's buttons dismiss it
                        // by default.
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {

                        }
                    });
                    dialog.show();
                } else {

                    //Getting Current Location From GPS
                    gps = new GPSTracker(getActivity());
                    // The coordinates must be stored before execute(), because doInBackground
                    // reads currentLatitude and currentLongitude when it builds the URL.
                    currentLatitude = gps.getLatitude();
                    currentLongitude = gps.getLongitude();
                    new getNearMeDetails().execute();
                }
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                Toast.makeText(getActivity(), "Permission Denied\n", Toast.LENGTH_SHORT).show();
            }
        };
    }

    /**
     * Passes bnd as the new fragment's arguments and replaces the container under tag "receipt",
     * adding a "receipt" back stack entry so back returns here. Any exception is swallowed, for
     * example a null activity after detaching, and then no navigation happens.
     */
    public void replaceScreen(Fragment frag, Bundle bnd) {
        try {
            frag.setArguments(bnd);
            FragmentActivity activity = getActivity();
            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager()
                    .beginTransaction();
            fragmentTransaction.replace(R.id.container, frag, "receipt");
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            fragmentTransaction.addToBackStack("receipt");
            fragmentTransaction.commit();
        } catch (Exception e) {

        }
    }

    /**
     * Same replace-and-fade pattern through getFragmentManager(), with tag "ADDVEHICLE" and back
     * stack name "first". It sets no arguments, and exceptions propagate to the caller.
     */
    public void replaceScreenAdd(Fragment frag) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        fragmentTransaction.replace(R.id.container, frag, "ADDVEHICLE");
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.addToBackStack("first");
        fragmentTransaction.commit();

    }

    /**
     * Targets R.id.frameLayout rather than R.id.container under tag "Login". Like
     * replaceScreenAdd, it sets no arguments and does not catch exceptions.
     */
    public void replaceScreenLogin(Fragment frag) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout, frag, "Login");
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.addToBackStack("Login");
        fragmentTransaction.commit();

    }

    /**
     * Order matters: the permission listener and LocationManager are prepared before any click
     * listener is registered, because the no-tag controls lead to checkPermission and then to lm.
     */
    public final void setUpViews() {
        permissionListner();
        lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        gps_enabled = false;
        network_enabled = false;
        ivHome =rootView.findViewById(R.id.ivHome);
        back = rootView.findViewById(R.id.back);
        back.setOnClickListener(this);
        llNoTag = rootView.findViewById(R.id.llNoTag);
        llNoTag.setOnClickListener(this);
        btnNoTag = rootView.findViewById(R.id.btnNoTag);
        // The span covers the whole string, from 0 to length, so the entire no-tag label is
        // underlined.
        SpannableString content = new SpannableString(getResources().getString(R.string.no_tag));
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        btnNoTag.setText(content);
        btnNoTag.setOnClickListener(this);

        btnNOtag1 = rootView.findViewById(R.id.btnNOtag1);
        btnNOtag1.setOnClickListener(this);
        view1 = rootView.findViewById(R.id.view1);


        // The default here is true, so back is hidden both when the first-login flag is unset and
        // when it is true.
        if (SaveUtils.getBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.isFirstLogin, true)) {
            back.setVisibility(View.GONE);
        }

        // For these three flows, back is forced visible and home hidden, whatever the first-login
        // check above decided.
        if (whichScreen.equalsIgnoreCase("RESETMPIN") || whichScreen.equalsIgnoreCase("ForgotMpin") ||
                whichScreen.equalsIgnoreCase("ForgotPassword")) {
            ivHome.setVisibility(View.GONE);
            back.setVisibility(View.VISIBLE);
        }

        // Home first sets isFirstLogin to false and then routes like back. Any later instance of
        // this screen therefore shows back and hides the tag and add buttons.
        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SaveUtils.saveBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.isFirstLogin, false);
                if (whichScreen.equalsIgnoreCase("ForgotPassword")) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                } else if (whichScreen.equalsIgnoreCase("ChanegPassword")) {
                    ClearUserSavedData(getActivity());
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                } else if (whichScreen.equalsIgnoreCase("ForgotMpin")) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                } else if (whichScreen.equalsIgnoreCase("RESETMPIN")) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                } else {
                    Fragment_Home profile = new Fragment_Home();
                    FragmentManager fragmentManager = getFragmentManager();
                    fragmentManager.beginTransaction().replace(R.id.container, profile).commit();
                }
            }
        });


        // IP Address: Wi-Fi address when Wi-Fi is up, otherwise the mobile data address
        ConnectivityManager connManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mMobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mMobile != null) {
            mMobile.isConnectedOrConnecting();
        }
        // The Wi-Fi address is used whenever Wi-Fi is connected or connecting. Otherwise the
        // mobile data address is used, even when mobile data is down.
        NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (mWifi.isConnectedOrConnecting()) {
            ip = ConstantDeclaration.GetDeviceipWiFiData(getActivity());
        } else {
            ip = ConstantDeclaration.GetDeviceipMobileData();
        }
        if (Log.debugMode.equals("true")) {
            Log.e("IP", "" + ip);
        }


        // Each value view tvN has a matching tvN_label. Only the OrderFuel branch shows the
        // labels, together with their values.
        screenTitle = rootView.findViewById(R.id.screenTitle);

        tv1 = rootView.findViewById(R.id.tv1);
        tv2 = rootView.findViewById(R.id.tv2);
        tv2_label = rootView.findViewById(R.id.tv2_label);
        tv3 = rootView.findViewById(R.id.tv3);
        tv3_label = rootView.findViewById(R.id.tv3_label);
        tv4 = rootView.findViewById(R.id.tv4);
        tv4_label = rootView.findViewById(R.id.tv4_label);
        tv5 = rootView.findViewById(R.id.tv5);
        tv5_label = rootView.findViewById(R.id.tv5_label);
        tv6 = rootView.findViewById(R.id.tv6);
        tv6_label = rootView.findViewById(R.id.tv6_label);
        tv7 = rootView.findViewById(R.id.tv7);
        tv7_label = rootView.findViewById(R.id.tv7_label);

        tv8 = rootView.findViewById(R.id.tv8);
        tv8_label = rootView.findViewById(R.id.tv8_label);
        tv9 = rootView.findViewById(R.id.tv9);
        tv9_label = rootView.findViewById(R.id.tv9_label);
        tv10 = rootView.findViewById(R.id.tv10);
        tv10_label = rootView.findViewById(R.id.tv10_label);
        tv11 = rootView.findViewById(R.id.tv11);
        tv11_label = rootView.findViewById(R.id.tv11_label);

        tv12 = rootView.findViewById(R.id.tv12);
        tv12_label = rootView.findViewById(R.id.tv12_label);

        btnADD = rootView.findViewById(R.id.btnADD);
        btnADD.setOnClickListener(this);

        // Sets the title from whichScreen. The first matching branch wins. An unmatched value
        // keeps the layout's default title, and "FEEDBACK" gets its title in the message chain
        // further down.
        if (whichScreen.equalsIgnoreCase("SENDMONEY")) {
            screenTitle.setText("SEND MONEY");
        } else if (whichScreen.equalsIgnoreCase("TOPUP")) {
            screenTitle.setText("TOP UP");
        } else if (whichScreen.equalsIgnoreCase("Profile")) {
            screenTitle.setText("EDIT PROFILE");
        } else if (whichScreen.equalsIgnoreCase("ChanegPassword")) {
            screenTitle.setText("CHANGE PASSWORD");
        } else if (whichScreen.equalsIgnoreCase("Preset")) {
            screenTitle.setText("PRESET FUEL");
        } else if (whichScreen.equalsIgnoreCase("OrderFuel")) {
            screenTitle.setText("ORDER FUEL");
        } else if (whichScreen.equalsIgnoreCase("OrderFuel1")) {
            screenTitle.setText("ORDER FUEL");

        } else if (whichScreen.equalsIgnoreCase("Postpaid")) {
            screenTitle.setText("PAYMENT");

        } else if (whichScreen.equalsIgnoreCase("AddVehicle")) {
            screenTitle.setText("MY ASSETS");
            // With the default stage "2603", or any stage other than "2606", an added vehicle
            // offers "TAG ASSETS" plus both no-tag controls. The add button itself is made visible
            // in the AddVehicle message branch below.
            if (!SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.Stage, "2603").equalsIgnoreCase("2606")) {
                btnADD.setText("TAG ASSETS");
                btnNOtag1.setVisibility(View.VISIBLE);
                btnNoTag.setVisibility(View.VISIBLE);
            }
        } else if (whichScreen.equalsIgnoreCase("Edit Asset")) {
            screenTitle.setText("Edit Asset");

        } else if (whichScreen.equalsIgnoreCase("ASSIGNTAG")) {
            screenTitle.setText("TAG ASSETS");
            // Unless the stage is "2606", the add button becomes "ADD MONEY". onClick still routes
            // it by the saved stage, not by this text.
            if (!SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.Stage, "2603").equalsIgnoreCase("2606")) {
                btnADD.setVisibility(View.VISIBLE);
                btnADD.setText("ADD MONEY");
            }
        } else if (whichScreen.equalsIgnoreCase("EDIT")) {
            screenTitle.setText("EDIT ASSETS");

        } else if (whichScreen.equalsIgnoreCase("ForgotPassword")) {
            screenTitle.setText("FORGOT PASSWORD");
        } else if (whichScreen.equalsIgnoreCase("Merch_AddVeh")) {
            screenTitle.setText("ENROLLMENTS");
        } else if (whichScreen.equalsIgnoreCase("ExistingCustomer")) {
            screenTitle.setText("ENROLLMENTS");
        } else if (whichScreen.equalsIgnoreCase("TOPUP")) {
            screenTitle.setText("TOP UP");
        } else if (whichScreen.equalsIgnoreCase("Estatement")) {
            screenTitle.setText("E-STATEMENT");
        } else if (whichScreen.equalsIgnoreCase("RESETMPIN")) {
            screenTitle.setText("SET MPIN");
        } else if (whichScreen.equalsIgnoreCase("PAYQR")) {
            screenTitle.setText("AUTHORIZE PUMP");
        } else if (whichScreen.equalsIgnoreCase("PREAUTH")) {
            screenTitle.setText("Pump Preset");
        } else if (whichScreen.equalsIgnoreCase("SETTPIN")) {
            screenTitle.setText("SET T-PIN");
        } else if (whichScreen.equalsIgnoreCase("ADDMONEY")) {
            screenTitle.setText("ADD MONEY");
        }

        // Second chain: fills the message lines for each flow. CREATE_PIN leaves the layout's own
        // text in place.
        if (whichScreen.equalsIgnoreCase("CREATE_PIN")) {


        } else if (whichScreen.equalsIgnoreCase("SENDMONEY")) {
            // Uses the recipient name, mobile and amount from the arguments. The balance goes
            // through addCommasToNumericString before being shown with the rupee sign.
            tv1.setText("You Have Successfully Sent Money");
            tv2.setText("to " + strName + " " + strMobile);
            tv3.setVisibility(View.VISIBLE);
            tv3.setText("Money Sent: \u20B9 " + strAmount);
            tv4.setVisibility(View.VISIBLE);
            tv4.setText("Total Balance: \u20B9 " + ConstantDeclaration.addCommasToNumericString(bal));
        } else if (whichScreen.equalsIgnoreCase("OrderFuel")) {
            tv1.setText("You have successfully ordered fuel");
            try {
                String orderDetails = b.getString("OrderDetails");
                Modalstatus[] mod = new Gson().fromJson(orderDetails, Modalstatus[].class);
                tv3.setVisibility(View.VISIBLE);
                tv3_label.setVisibility(View.VISIBLE);
                tv3.setText(mod[0].getBowserAttendantName());
                tv4.setVisibility(View.VISIBLE);
                tv4_label.setVisibility(View.VISIBLE);
                tv4.setText(mod[0].getBowserMobileNo());
                // OrderResponse is optional. When it is null, only the attendant rows filled above
                // are shown.
                try {
                    String orderResponse = b.getString("OrderResponse");
                    JSONObject jsonObject = null;
                    if (orderResponse != null) {
                        jsonObject = new JSONObject(orderResponse);
                        // The order ID has its own try, so a missing "OrderID" does not stop the
                        // amount rows below.
                        try {
                            tv2.setText(jsonObject.getString("OrderID"));
                            tv2.setVisibility(View.VISIBLE);
                            tv2_label.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            // Each amount string is parsed as a double and formatted with one
                            // decimal, so "1234.56" becomes "1234.6". All rows share one try: the
                            // first missing or non-numeric field stops the rest, and rows set
                            // before it stay visible.
                            tv7.setText(getResources().getString(R.string.rup_sym) + " " + String.format("%.1f", Double.parseDouble(jsonObject.getString("order_amount"))));
                            tv7.setVisibility(View.VISIBLE);
                            tv7_label.setVisibility(View.VISIBLE);

                            // Either way, order_qty is shown with an " L" suffix. A missing
                            // presetType throws here and skips every row after the amount.
                            if (jsonObject.getString("presetType").equalsIgnoreCase("Amount")) {
                                tv5.setText(jsonObject.getString("order_qty") + " L");
                                tv5.setVisibility(View.VISIBLE);
                                tv5_label.setVisibility(View.VISIBLE);
                            } else {
                                tv5.setText(jsonObject.getString("order_qty") + " L");
                                tv5.setVisibility(View.VISIBLE);
                                tv5_label.setVisibility(View.VISIBLE);
                            }

                            tv6.setText(getResources().getString(R.string.rup_sym) + " " + String.format("%.1f", Double.parseDouble(jsonObject.getString("OrderRate"))));
                            tv6.setVisibility(View.VISIBLE);
                            tv6_label.setVisibility(View.VISIBLE);

                            tv11.setText(getResources().getString(R.string.rup_sym) + " " + String.format("%.1f", Double.parseDouble(jsonObject.getString("CGST"))));
                            tv11.setVisibility(View.VISIBLE);
                            tv11_label.setVisibility(View.VISIBLE);

                            tv10.setText(getResources().getString(R.string.rup_sym) + " " + String.format("%.1f", Double.parseDouble(jsonObject.getString("SGST"))));
                            tv10.setVisibility(View.VISIBLE);
                            tv10_label.setVisibility(View.VISIBLE);

                            tv9.setText(getResources().getString(R.string.rup_sym) + " " + String.format("%.1f", Double.parseDouble(jsonObject.getString("ConvenienceCharges"))));
                            tv9.setVisibility(View.VISIBLE);
                            tv9_label.setVisibility(View.VISIBLE);


                            tv8.setText(getResources().getString(R.string.rup_sym) + " " + String.format("%.1f", Double.parseDouble(jsonObject.getString("TransportChanges"))));
                            tv8.setVisibility(View.VISIBLE);
                            tv8_label.setVisibility(View.VISIBLE);

                            tv12.setText(getResources().getString(R.string.rup_sym) + " " + String.format("%.1f", Double.parseDouble(jsonObject.getString("PaybleAmount"))));
                            tv12.setVisibility(View.VISIBLE);
                            tv12_label.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
                tv2.setText("Bowser ID. 671234652");

                tv3.setVisibility(View.VISIBLE);
                tv3.setText("Driver Name: Ravi");
                tv4.setVisibility(View.VISIBLE);
                tv4.setText("Driver Contact No. 9000000000");
            }
        } else if (whichScreen.equalsIgnoreCase("OrderFuel1")) {
            tv1.setText("You have successfully ordered fuel");
            tv2.setVisibility(View.GONE);


        } else if (whichScreen.equalsIgnoreCase("Postpaid")) {
            // Postpaid shows only the success line, with the three detail lines hidden.
            tv1.setText("Transaction Successful");
            String orderDetails = b.getString("OrderDetails");
            tv2.setVisibility(View.GONE);
            tv3.setVisibility(View.GONE);
            tv4.setVisibility(View.GONE);


        } else if (whichScreen.equalsIgnoreCase("PAYQR")) {
            tv1.setText("You Have Successfully Initiated Transaction.");
            tv2.setText("Please lift Nozzle !");


        } else if (whichScreen.equalsIgnoreCase("TOPUP")) {
            // INVISIBLE, unlike GONE, keeps tv2's space in the layout, so the amount and balance
            // lines keep their positions.
            tv1.setText("Top-Up Successfull for " + strMobile);
            tv2.setText("to " + strName + " " + strMobile);
            tv2.setVisibility(View.INVISIBLE);
            tv3.setVisibility(View.VISIBLE);
            tv3.setText("Money Sent: \u20B9 " + strAmount);
            tv4.setVisibility(View.VISIBLE);
            tv4.setText("Your Balance: \u20B9 " + ConstantDeclaration.addCommasToNumericString(bal));

        } else if (whichScreen.equalsIgnoreCase("ADDMONEY")) {
            // The balance comes from preferences, saved in onCreateView from "BAL", and defaults
            // to an empty string.
            tv1.setText("You have successfully added money");
            tv2.setText("to your wallet");

            tv4.setVisibility(View.VISIBLE);
            tv4.setText("Your Balance: \u20B9 " + ConstantDeclaration.addCommasToNumericString(SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.balance, "")));
        } else if (whichScreen.equalsIgnoreCase("ChanegPassword")) {
            tv1.setText("Successfully Changed Your Password");
            tv2.setText("Please Login to Continue");

        } else if (whichScreen.equalsIgnoreCase("Preset")) {
            // Preset shows whatever "MSG" held. A null message leaves the line empty.
            tv1.setText(strMsg);
            tv2.setVisibility(View.GONE);
        } else if (whichScreen.equalsIgnoreCase("AddVehicle")) {
            tv1.setText("You have successfully added your Asset");
            tv2.setVisibility(View.GONE);
            btnADD.setVisibility(View.VISIBLE);


        } else if (whichScreen.equalsIgnoreCase("Merch_AddVeh")) {
            tv1.setText("You have successfully added your Asset");
            tv2.setVisibility(View.GONE);
            btnADD.setVisibility(View.VISIBLE);

        } else if (whichScreen.equalsIgnoreCase("EDIT")) {
            tv1.setText("successfully updated your profile");
            tv2.setVisibility(View.GONE);

        } else if (whichScreen.equalsIgnoreCase("Edit Asset")) {
            tv1.setText("You have successfully updated your Asset");
            tv2.setVisibility(View.GONE);

        } else if (whichScreen.equalsIgnoreCase("ForgotPassword")) {
            tv1.setText("Thank you for your request. A link to reset \n your password has been sent to \n your registered Email ID");
            tv2.setVisibility(View.GONE);
        } else if (whichScreen.equalsIgnoreCase("ForgotMpin")) {
            tv1.setText("Thank you for your request. A link to reset \n your MPIN has been sent to \n your registered Email ID");
            tv2.setVisibility(View.GONE);
        } else if (whichScreen.equalsIgnoreCase("Estatement")) {
            tv1.setText("Email sent to your registered mail id");
            tv2.setVisibility(View.GONE);
        } else if (whichScreen.equalsIgnoreCase("Profile")) {
            tv1.setText("You have successfully edited your profile ");
            tv2.setVisibility(View.GONE);
        } else if (whichScreen.equalsIgnoreCase("ExistingCustomer")) {
            tv1.setText("You have succesfully saved \n changes ");
            tv2.setVisibility(View.GONE);
        } else if (whichScreen.equalsIgnoreCase("FEEDBACK")) {
            // FEEDBACK takes its text from "Success_MSG" and sets its title here, because the
            // title chain has no branch for it.
            tv1.setText(b.getString("Success_MSG"));
            tv2.setVisibility(View.GONE);
            screenTitle.setText("FEEDBACK");
        } else if (whichScreen.equalsIgnoreCase("RESETMPIN")) {
            tv1.setText("M-PIN has been successfully reset ");
            tv2.setVisibility(View.GONE);
        } else if (whichScreen.equalsIgnoreCase("PREAUTH")) {
            tv1.setText("Transaction initiated, Please lift Nozzle. ");
            tv2.setVisibility(View.GONE);
        } else if (whichScreen.equalsIgnoreCase("SETTPIN")) {
            tv1.setText("T-PIN set successfully.");
            tv2.setVisibility(View.GONE);
        } else if (whichScreen.equalsIgnoreCase("ASSIGNTAG")) {
            tv1.setText("Tag assigned successfully.");
            tv2.setVisibility(View.GONE);
        } else if (whichScreen.equalsIgnoreCase("ADDMONEY")) {
            tv1.setText("You have successfully added money");
            tv2.setText("to your Wallet");
            tv4.setVisibility(View.VISIBLE);
            tv4.setText("Your Balance: \u20B9 " + ConstantDeclaration.addCommasToNumericString(SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.balance, "")));
        }

        if(!SaveUtils.getBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.isFirstLogin, false))
        {
            btnNoTag.setVisibility(View.GONE);
            btnNOtag1.setVisibility(View.GONE);
            btnADD.setVisibility(View.GONE);
        }
    }

    /**
     * Non-cancelable dialog, so the user must press Ok. Ok clears saved data through
     * ConstantDeclaration.ClearUserSavedData and finishes the host activity; unlike back, it does
     * not start LoginActivity itself.
     */
    public void userSessionExipred() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);

        TextView message = new TextView(getActivity());

        message.setText("Session expired\nYou will need to login again.");
        message.setPadding(10, 35, 10, 10);
        message.setGravity(Gravity.CENTER);
        message.setTextSize(15);
        builder.setView(message);

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                ConstantDeclaration.ClearUserSavedData(getActivity());
                getActivity().finish();
            }
        });

        final AlertDialog dialog = builder.create();

        dialog.show();

    }

    /**
     * Looks up nearby pumps. doInBackground builds the request and records status, msg and
     * errormsg in fields. onPostExecute, which AsyncTask runs after doInBackground, reads those
     * fields to decide between the pump list screen and an error dialog. Each instance can run
     * only once.
     */
    public class getNearMeDetails extends AsyncTask<String, Void, String> {
        public String MESSAGE;
        public ProgressDialog dialog;
        public String URL = ConstantDeclaration.url + "?TxnType=NEARME";
        public String jsonStr, status, errormsg, msg;
        /**
         * The timestamp is fixed when the task object is created, just before execute(). Locale.US
         * keeps ASCII digits in the pattern yyyy-MM-dd HH:mm:ss.SSS.
         */
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        public String currentDateandTime = sdf.format(new Date());

        private getNearMeDetails() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                // ProgressDialog.show already displays the dialog. If creating it fails, dialog
                // stays null, and dismiss() in onPostExecute then throws into the outer catch, so
                // no result or error is shown.
                dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception e) {
            }
        }

        @Override
        public String doInBackground(String... arg0) {
            try {
                ServiceHandler sh = new ServiceHandler();
                try {
                    if (Log.debugMode.equals("true")) {
                        // Debug logging prints the message before encryption, which makes the
                        // plaintext fields visible in the log.
                        Log.e("URL", "" + URL + "&MOBILENO=" + SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null) + "&Msg=" + "ROLEID=C" + "|LAT=" + currentLatitude + "|LONG=" + currentLongitude + "|TDTSM=" + currentDateandTime);
                    }
                    // Only the mobile number travels in clear text. The Msg value is AES.encrypt
                    // of, for example with latitude 12.5 and longitude 77.25,
                    // "ROLEID=C|LAT=12.5|LONG=77.25|TDTSM=<timestamp>", keyed by the saved
                    // transaction key. If encryption throws, the base URL without these parameters
                    // is still sent.
                    URL = URL + "&MOBILENO=" + SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null) + "&Msg=" + AES.encrypt("ROLEID=C" + "|LAT=" + currentLatitude + "|LONG=" + currentLongitude + "|TDTSM=" + currentDateandTime, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (Log.debugMode.equals("true")) {
                        Log.e("Wallet", "URL:" + URL);
                    }

                    jsonStr = sh.makeServiceCall(getActivity(), URL, 1);
                    if (Log.debugMode.equals("true")) {
                        Log.e("Response: ", "> " + jsonStr);
                    }

                    // The HTML check runs before JSON parsing. For an HTML page, status stays
                    // null, and onPostExecute shows no second dialog. A null response throws
                    // here instead, and the catch below turns it into a null result, which
                    // onPostExecute reports as a timeout.
                    if (jsonStr.contains("<!DOCTYPE html>")) {
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                MESSAGE = "Something went wrong ";
                                ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                            }
                        });
                    } else if (jsonStr != null) {
                        try {
                            JSONObject jsonObj = new JSONObject(jsonStr);
                            // Status "00" means success, and the encrypted Msg is decrypted with
                            // the same key. Otherwise errormsg decrypts to a JSON object whose
                            // "error" field is kept. A reply that is not JSON leaves status null.
                            status = jsonObj.get("status").toString();
                            if (status.equals("00")) {
                                msg = jsonObj.get("Msg").toString();
                                msg = AES.decrypt(msg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                if (Log.debugMode.equals("true")) {
                                    Log.e("MSG", "" + msg);
                                }
                            } else {
                                errormsg = jsonObj.get("errormsg").toString();

                                errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                JSONObject jsonObject = new JSONObject(errormsg);
                                errormsg = jsonObject.get("error").toString();
                                if (Log.debugMode.equals("true")) {
                                    Log.e("MSG", "" + errormsg);
                                }
                            }

                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }

                    }
                } catch (Exception e) {
                    return null;
                }
            } catch (Exception e) {
                return null;
            }
            return jsonStr;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                dialog.dismiss();
                if (result != null) {
                    try {
                        // A null status covers an HTML page, whose dialog was already shown from
                        // doInBackground, and a reply that did not parse as JSON, which gets the
                        // generic message here.
                        if (status == null) {
                            if (!result.contains("<!DOCTYPE html>")) {
                                ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong ");
                            }
                        } else if (status.equals("00")) {
                            try {
                                if (!msg.equals("")) {
                                    Gson gson = new Gson();
                                    // The split pattern escapes the pipe, so the text is cut at
                                    // the literal "|TDTSM". For "[{...}]|TDTSM=..." only "[{...}]"
                                    // is parsed as the pump array, and without the marker the
                                    // whole msg is parsed.
                                    String[] arrayMsg = msg.split("\\|TDTSM");
                                    model = gson.fromJson(arrayMsg[0], ModNearbyPump[].class);
                                    Log.e("MEARBYPUMP", "" + model.length);
                                    // An empty pump array throws at model[0]. The catch below
                                    // swallows it, so nothing is shown and no navigation happens.
                                    Log.e("pumpname", "" + model[0].getDescription());
                                    pumpList.clear();
                                    for (int x = 0; x < model.length; x++) {
                                        pumpList.add(model[x]);
                                    }
                                    // The list is saved to preferences and kept in the static
                                    // pumpList before Fragment_Pumps opens with the shared bundle
                                    // b.
                                    SaveUtils.saveArrayList(SaveUtils.preferenceName, getActivity(), SaveUtils.PumpsList, pumpList);
                                    replaceScreen(new Fragment_Pumps(), b);

                                } else {
                                    // With an empty success message, a dialog appears only when
                                    // the raw response text equals "No Response From Server". Any
                                    // other empty reply shows nothing.
                                    if (result.equalsIgnoreCase("No Response From Server")) {
                                        ConstantDeclaration.showMessageDialog(getActivity(), errormsg);

                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Session codes go to the expiry dialog, which clears saved data and
                            // closes the activity. Other codes show the decrypted "error" text.
                            if (status.equalsIgnoreCase("101") || status.equalsIgnoreCase("102")) {
                                userSessionExipred();
                            } else {
                                ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A null result means an exception during request building or the service
                    // call, including a null response. It is reported as a timeout.
                    MESSAGE = "Request timed out \n please try again ";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                }
            } catch (Exception e) {

            }
        }

    }

    /**
     * Fetches the user's vehicles. On success it fills the parallel al* lists and chooses the next
     * screen by how many vehicles came back: the tagging list for several, or direct tag
     * assignment for one.
     */
    public class GetVehicleListService extends AsyncTask<String, Void, String> {
        public String MESSAGE;
        public ProgressDialog dialog;
        public String jsonStr, status, errormsg, MSG;
        public String URL = ConstantDeclaration.url + "?TxnType=VEHICLELIST";
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        public String currentDateandTime = sdf.format(new Date());

        private GetVehicleListService() {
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
        public String doInBackground(String... arg0) {
            try {
                ServiceHandler sh = new ServiceHandler();
                try {
                    if (Log.debugMode.equals("true")) {
                        Log.e("URLLL", "" + URL + "&MOBILENO=" + userMobileNumber + "&Msg=" + "MOBILENO=" + userMobileNumber + "|TDTSM=" + currentDateandTime + "|GUID=" + ConstantDeclaration.GUID + "|MACHINEIP=" + ip);
                    }
                    // Both branches build the same request. The encrypted message holds MOBILENO,
                    // TDTSM, GUID and MACHINEIP, which is the IP chosen in setUpViews.
                    if (whichScreen.equalsIgnoreCase("ExistingCustomer")) {
                        URL = URL + "&MOBILENO=" + userMobileNumber + "&Msg=" + AES.encrypt("MOBILENO=" + userMobileNumber + "|TDTSM=" + currentDateandTime + "|GUID=" + ConstantDeclaration.GUID + "|MACHINEIP=" + ip, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                    } else {
                        URL = URL + "&MOBILENO=" + userMobileNumber + "&Msg=" + AES.encrypt("MOBILENO=" + userMobileNumber + "|TDTSM=" + currentDateandTime + "|GUID=" + ConstantDeclaration.GUID + "|MACHINEIP=" + ip, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (Log.debugMode.equals("true")) {
                        Log.e("Wallet", "URL:" + URL);
                    }

                    jsonStr = sh.makeServiceCall(getActivity(), URL, 1);
                    if (Log.debugMode.equals("true")) {
                        Log.e("Response: ", "> " + jsonStr);
                    }

                    if (jsonStr.contains("<!DOCTYPE html>")) {
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                MESSAGE = "Something went wrong !";
                                ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                            }
                        });
                    } else if (jsonStr != null) {
                        try {
                            JSONObject jsonObj = new JSONObject(jsonStr);
                            status = jsonObj.get("status").toString();
                            // On success nothing is decoded here. onPostExecute re-parses jsonStr
                            // and decrypts Msg itself.
                            if (status.equals("00")) {

                            } else {
                                errormsg = jsonObj.get("errormsg").toString();
                                errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                JSONObject jsonObject = new JSONObject(errormsg);
                                errormsg = jsonObject.get("error").toString();
                                if (Log.debugMode.equals("true")) {
                                    Log.e("MSG", "" + errormsg);
                                }
                            }
                        } catch (Exception ee) {

                            // Unlike getNearMeDetails, a reply that fails to parse sets status to
                            // an empty string and a generic errormsg. onPostExecute then takes its
                            // error branch and shows "Something went wrong !".
                            ee.printStackTrace();
                            status = "";
                            errormsg = "Something went wrong !";
                        }
                    }
                } catch (Exception e) {
                    return null;
                }
            } catch (Exception e) {
                return null;
            }
            return jsonStr;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // If the progress dialog was never created, dismiss() throws here and the outer
                // catch ends the method silently.
                dialog.dismiss();
                if (result != null) {
                    try {
                        // After an HTML page, status is still null, so equals throws. The catch
                        // below swallows it, leaving only the dialog already shown from
                        // doInBackground.
                        if (status.equals("00")) {
                            try {
                                // Lists are cleared before refilling, so repeated taps on the add
                                // button do not append duplicate vehicles.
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
                                MSG = new JSONObject(jsonStr).get("Msg").toString();

                                MSG = AES.decrypt(MSG, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                if (Log.debugMode.equals("true")) {
                                    Log.e("MSG", "" + MSG);
                                }
                                // The decrypted Msg is a JSON array with one object per vehicle. A
                                // missing required key makes get() throw JSONException, which
                                // aborts the loop and the navigation through the catch at the end.
                                JSONArray TXNarray = new JSONArray(MSG);
                                for (int i = 0; i < TXNarray.length(); i++) {
                                    JSONObject TxnObj = TXNarray.getJSONObject(i);
                                    alVehicleID.add(TxnObj.get("VehicleID").toString());
                                    alVehicleList.add(TxnObj.get("make").toString());
                                    alMobileNo.add(TxnObj.get("vcrMobileNo").toString());
                                    alVehicleno.add(TxnObj.get("vcrVehicleno").toString());
                                    alFuelType.add(TxnObj.get("fuel_typeID").toString());
                                    alFuelName.add(TxnObj.get("vcrFuelType").toString());
                                    alModelName.add(TxnObj.get("ModelName").toString());
                                    alTankCapacity.add(TxnObj.get("vcrTankCapacity").toString());
                                    alMake.add(TxnObj.get("Make_Name").toString());
                                    alVehicleType.add(TxnObj.get("VehicleType_ID").toString());
                                    alRegDate.add(TxnObj.get("RegDate").toString());
                                    alTagId.add(TxnObj.get("TagID").toString());
                                    // These three keys are optional. A missing one only skips that
                                    // list's entry, so those lists can be shorter than the others.
                                    try {
                                        alStickerTagID.add(TxnObj.get("StickerTagID").toString());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    try {
                                        alIsStickerTagged.add(TxnObj.get("IsStickerTagIssued").toString());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        alIsKeyTagged.add(TxnObj.get("IsKeyTagTagIssued").toString());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    alIsTagAssign.add(TxnObj.get("IsTagIssued").toString());

                                    if (Log.debugMode.equals("true")) {
                                        Log.e("TransID", "" + TxnObj.get("Make_Name").toString());
                                    }
                                }
                                // More than one vehicle opens Fragment_TagVehicle with
                                // "WHICHSCREEN" set to "ADDVEHICLE". Exactly one passes that
                                // vehicle's number, fuel name (as both fuelGrade and fuelName),
                                // fuel type ID and vehicle type to Frag_Assign_Tag. With zero
                                // vehicles, get(0) throws, the catch swallows it, and the screen
                                // stays put.
                                if (alVehicleID.size() > 1) {
                                    b.putString("WHICHSCREEN", "ADDVEHICLE");
                                    replaceScreen(new Fragment_TagVehicle(), b);
                                } else {
                                    b.putString("WHICHSCREEN", "ASSIGNTAG");
                                    b.putString("vehNo", alVehicleno.get(0));
                                    b.putString("fuelGrade", alFuelName.get(0));
                                    b.putString("fuelID", alFuelType.get(0));
                                    b.putString("fuelName", alFuelName.get(0));
                                    b.putString("type", alVehicleType.get(0));
                                    replaceScreen(new Frag_Assign_Tag(), b);
                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // "101" and "102" end the session. Other failure statuses show the
                            // decrypted server error.
                            if (status.equalsIgnoreCase("101") || status.equalsIgnoreCase("102")) {
                                userSessionExipred();
                            } else {
                                ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {

            }
        }

    }

}
