/*
 * Runs the signed-in customer's home screen. It shows wallet figures, order shortcuts, a strip of
 * quick links and a side drawer whose rows move down by one when a register row is inserted at
 * index 3, which depends on stored registration flags. onCreateView reads saved preferences first,
 * then binds views and builds the drawer, so later listeners find their fields set. Order and
 * nearby-pump taps set isOrder and isSchedule, then ask for location permission; the shared
 * permission listener either opens the amount screen or runs the nearby-pump request. Each of the
 * four HTTP AsyncTasks encrypts a pipe-delimited payload with the stored transaction key, decrypts
 * the reply, and treats status 101 or 102 as an expired session. A document prompt leads through a
 * file picker and onActivityResult to an upload whose success sets the preference that keeps the
 * prompt from showing again.
 */
package com.selrelix.fastlane.bowser.views;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.aditya.filebrowser.Constants;
import com.aditya.filebrowser.FileChooser;
import com.google.gson.Gson;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.adapters.HomeQuickLinksAdapter;
import com.selrelix.fastlane.bowser.adapters.NavigationDrawerAdapter;
import com.selrelix.fastlane.bowser.database.AppDatabase;
import com.selrelix.fastlane.bowser.database.data.AddMoneyOptions;
import com.selrelix.fastlane.bowser.feedback.Cls_FeedBack_Input_frag;
import com.selrelix.fastlane.bowser.map.GPSTracker;
import com.selrelix.fastlane.bowser.model.ModNearbyPump;
import com.selrelix.fastlane.bowser.model.ModelData;
import com.selrelix.fastlane.bowser.model.ModelOnlineOrder;
import com.selrelix.fastlane.bowser.network.ApiManager;
import com.selrelix.fastlane.bowser.network.model.ModelData1;
import com.selrelix.fastlane.bowser.network.model.ModelPesoReq;
import com.selrelix.fastlane.bowser.network.model.ModelRequest;
import com.selrelix.fastlane.bowser.network.model.ModelResponse;
import com.selrelix.fastlane.bowser.utils.AES;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.Log;
import com.selrelix.fastlane.bowser.utils.SaveUtils;
import com.selrelix.fastlane.bowser.utils.ServiceHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every view click is routed through onClick, which tells views apart by id. Taps on the
 * quick-link strip come back through onItemClick by position, so the positions there must match
 * the order of the lists built in setUpWidgets.
 */
public class Fragment_Home extends Fragment implements View.OnClickListener, HomeQuickLinksAdapter.ItemClickListener {

    /**
     * Request code given to startActivityForResult for the file chooser. onActivityResult handles
     * two cases under this one code: RESULT_OK starts the upload, and result code 100 refreshes
     * the registration label and the drawer.
     */
    public static final int PICKFILE_RESULT_CODE = 1;
    public AppDatabase db;
    public View rootView;
    /**
     * Mirrors the showPeso preference, read in getDataFromDataBase. setUpWidgets shows the
     * document dialog only when this and isPesoLocal are both false.
     */
    public boolean isPesoUploaded = false;
    /**
     * Mirrors the pesoLocal preference. Skipping or cancelling the document dialog sets it to
     * true, and so does a successful upload, which keeps the dialog from showing on later
     * launches.
     */
    public boolean isPesoLocal = false;
    /**
     * Tracks whether the drawer was opened through homeButton, so the next tap on that button
     * closes it instead.
     */
    public boolean isOpen = false;
    public TextView tvAddMoney, tvSendMoney, tvRefer, tvPumpsNear, tvTagVehicle, tvAddvehicle, txtNotCount, txtUserName, tvCash, tvReward, location;
    public Button btnNearMe, btnPumpText, btnSchedule, btnScheduleMerchant;
    public LinearLayout llAddMoney, llSendMoney, llReferral, llPumpsNear, llScheduledOrder, locationLayout,
            llTagVehicle, llAddVehicle, llChatBot, llLiveFuelStatus, llPumpsNearME;
    public ImageView ivNotify, homeButton, ivAddMoney, ivSendMoney, ivReferfriend, ivPumpsNear, ivTagVehicle, ivAddVeh, ivRefresh, rightarrow, leftarrow;
    public TextView txtBalanceRs;
    public NavigationDrawerAdapter adapter;
    public Activity activity;
    public DrawerLayout drawer_layout;
    public ExpandableListView dList;
    public HashMap<String, List<String>> listDrawerChild;
    public List<String> listDrawerHeader;
    public ArrayList<Boolean> headerArrow = new ArrayList();
    /**
     * Ten icons, one per row of the ten-row drawer used when the register row is absent. The
     * adapter pairs icons with header rows by index, so this array must keep the same order and
     * length as the header list built in setUpDrawer.
     */
    public int headerIcon[] = new int[]{R.drawable.wallethdpi, R.drawable.profilexhdpi, R.drawable.myorders, R.drawable.transaction_history, R.drawable.rewards, R.drawable.my_vehicle, R.drawable.refer_friend, R.drawable.feedback,
            R.drawable.logout, R.drawable.version};
    /**
     * Eleven icons for the layout that has the extra register row at index 3. It is filled in the
     * constructor, and onCreateView picks it under the same flag test that decides whether
     * setUpDrawer adds that row.
     */
    public int headerIcon1[];
    public ImageView img_jerrycan, img_truck;
    /**
     * Order-type selection shared by all instances: 1 means the jerry can is chosen. onClick keeps
     * at most one of the two values at 1, and onResume resets both to 0.
     */
    public static int val_jeerycan = 0;
    /**
     * Truck counterpart of val_jeerycan; the scheduled-order entry points check that either value
     * is 1 before going on.
     */
    public static int val_trunck = 0;
    /**
     * Both flags start false and are written only in the permission listener, which reads the two
     * location providers through lm.
     */
    public boolean network_enabled, gps_enabled;

    public String userFirstName, userMobileNumber, userBalance, FUELSIGNAL, current_locality;
    public String strNotificationCount;
    public String strXtraPowerID;
    public String strFileExtension, strBase64File;
    public ArrayList<String> ALBannerImagesResp = new ArrayList();
    /**
     * Index of the drawer group expanded last. -1 means no group yet; the expand listener reads it
     * to collapse the previous group.
     */
    public int lastExpandedPosition = -1;
    /**
     * Coordinates sent by getNearMeDetails. The permission listener fills them from a fresh
     * GPSTracker just before it starts that task.
     */
    public double currentLatitude, currentLongitude;
    public GPSTracker gps;
    public LocationManager lm;
    public PermissionListener permissionlistener;

    public TextView tv_registerForXpower;
    /**
     * Pump array parsed from the last successful nearby-pump reply; its entries are also copied
     * into pumpList.
     */
    public ModNearbyPump[] model;
    public LocationManager locationMangaer = null;
    /**
     * Set by the click handlers before checkPermission. The permission listener reads isOrder to
     * choose between the amount screen and the nearby-pump request, and reads isSchedule to pick
     * the Trantype sent to that screen.
     */
    public boolean isOrder = false;
    public boolean isSchedule = false;

    /**
     * Filled in onCreateView from the GPSTracker when GPS is on. The nearby-pump request uses
     * currentLatitude and currentLongitude instead.
     */
    public double latitude;
    public double longitude;
    public Location location1;
    public Geocoder geocoder;
    public String currentLocation;
    public ArrayList<String> ALQuickLinkOptions;
    public ArrayList<Integer> ALQuickLinkOptionsImages;
    public ArrayList<Integer> ALBannerImages;
    public HomeQuickLinksAdapter homeQuickLinksAdapter;
    public LinearLayoutManager layoutManager, layoutManager2;

    public RecyclerView recylerViewQuickLink, recylerViewBanner;
    public ArrayList<ModelData> alMasterJson = new ArrayList();

    /**
     * Static list shared by all instances. getNearMeDetails clears and refills it on each
     * successful reply, then saves it through SaveUtils before opening the pump screen.
     */
    public static ArrayList<ModNearbyPump> pumpList = new ArrayList();
    /**
     * Static list that getOnlineOrdersList clears and refills with the latest orders, then saves
     * before it opens the current-order screen.
     */
    public static ArrayList<ModelOnlineOrder> orderList = new ArrayList();
    /**
     * When true, onCreateView starts the notification-count request. It is static, so the value is
     * shared across instances.
     */
    public static boolean startService = true;
    /**
     * Set to true by onPause; nothing in this class sets it back to false.
     */
    public static boolean IS_ON_PAUSE = false;
    public ProgressDialog dialog;
    public String versionName;
    public Bundle bundle1;
    public String ip;
    public int casepos4 = 4;
    public int casepos5 = 5;

    /**
     * The eleven-row icon array is assigned here rather than at its declaration, but either way it
     * is ready before onCreateView chooses between the two arrays.
     */
    public Fragment_Home() {
        this.headerIcon1 = new int[]{R.drawable.preset_value, R.drawable.profilexhdpi, R.drawable.myorders, R.drawable.feedback, R.drawable.transaction_history, R.drawable.rewards, R.drawable.my_vehicle, R.drawable.refer_friend, R.drawable.feedback, R.drawable.logout, R.drawable.version};
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root view is kept in a field because setUpWidgets looks up every widget
        // through it.
        this.rootView = inflater.inflate(R.layout.fragment__home, container, false);

        // setUpDrawer adds this text as the last drawer row, so it has to be assigned before
        // setUpDrawer runs.
        this.versionName = "2.2.0";

        // The Room database is built once per fragment instance. The null check keeps a later
        // onCreateView on the same instance, such as a return from the back stack, from building a
        // second one.
        if (this.db == null) {
            this.db = Room.databaseBuilder(getActivity(), AppDatabase.class, "fastlane_db").build();
        }

        // Must come before setUpWidgets, which reads userFirstName, userBalance and the two
        // document flags loaded here.
        getDataFromDataBase();

        // Reads the add-money options table on a worker thread; it depends on db being assigned
        // just above.
        new getAddMoneyOptionsVersion().execute(new Void[0]);


        this.lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        this.gps_enabled = false;
        this.network_enabled = false;
        // setUpWidgets finds dList and creates homeQuickLinksAdapter. The drawer adapter, which is
        // set on dList, and NotificationCountService's onPostExecute, which refreshes
        // homeQuickLinksAdapter, both need those fields first.
        setUpWidgets();
        // Builds listDrawerHeader, listDrawerChild and headerArrow, which the drawer adapter
        // receives below.
        setUpDrawer();

        setNearMeCounter();
        setUpOffers();
        // The try absorbs any exception thrown while starting the task, so a failure there does
        // not stop the rest of the view setup.
        if (startService) {
            try {
                new NotificationCountService().execute(new String[0]);
            } catch (Exception e) {
            }
        }
        this.userMobileNumber = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null);
        ConnectivityManager mgr = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null) {
            mgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting();
        }
        // With Wi-Fi connected or connecting, the device address comes from the Wi-Fi helper;
        // otherwise it comes from the mobile-data helper. The notification and logout payloads
        // send this value as MACHINEIP.
        if (mgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting()) {
            this.ip = ConstantDeclaration.GetDeviceipWiFiData(getActivity());
        } else {
            this.ip = ConstantDeclaration.GetDeviceipMobileData();
        }
        // On API 21 and above, the window is set up so the status bar can be painted white.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getActivity().getWindow();
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(getResources().getColor(android.R.color.white));
        }

        this.gps = new GPSTracker(getActivity());
        this.geocoder = new Geocoder(getActivity(), Locale.getDefault());


        // setUpDrawer inserts the register row exactly when neither IS_ENABLE_CUSTOMER_XPREG nor
        // is_xpower_user is set. This test is the same, so the eleven-icon array always goes with
        // the eleven-row list and the ten-icon array with the ten-row list.
        if (!SaveUtils.getBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.IS_ENABLE_CUSTOMER_XPREG, false) && !SaveUtils.getBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.is_xpower_user, false)) {
            this.adapter = new NavigationDrawerAdapter(getActivity(), this.listDrawerHeader, this.listDrawerChild, this.headerIcon1, this.headerArrow);
        } else {
            this.adapter = new NavigationDrawerAdapter(getActivity(), this.listDrawerHeader, this.listDrawerChild, this.headerIcon, this.headerArrow);
        }
        this.dList.setAdapter(this.adapter);

        // Updates GPSTracker's static provider flags from its static location manager, and forces
        // canGetLocation to true before the check below.
        GPSTracker.isGPSEnabled = GPSTracker.locationManager.isProviderEnabled("gps");
        GPSTracker.isNetworkEnabled = GPSTracker.locationManager.isProviderEnabled("network");
        GPSTracker.canGetLocation = true;
        // The address label is filled only when the GPS provider is on; getCurrentAddress itself
        // reads the network provider's last fix.
        if (GPSTracker.isGPSEnabled && this.gps.canGetLocation()) {
            this.longitude = this.gps.getLongitude();
            this.latitude = this.gps.getLatitude();
            getCurrentAddress();
        }


        // Returning false lets ExpandableListView apply its default expand or collapse to the
        // tapped group. Rows with children, PROFILE and HELP & SUPPORT, open that way, and the
        // other rows only navigate. From index 3 on, the meaning of each case depends on whether
        // the register row is present.
        this.dList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                switch (groupPosition) {
                    case 0:
                        Fragment_Home.this.drawer_layout.closeDrawers();
                        Fragment_Home.this.replaceScreen(new Fragment_PresetAmount());
                        break;
                    case 1:
                        // PROFILE opens to its children: change password, re-set M-PIN and edit profile.
                        return false;
                    case 2:
                        Fragment_Home.this.drawer_layout.closeDrawers();
                        new getOnlineOrdersList().execute(new String[0]);
                        return false;
                    // With the register row present, index 3 is that row. A user not yet
                    // registered goes to the upload form; a registered user who is not yet an
                    // xpower user gets the ID dialog. Without the register row, index 3 is MY
                    // TRANSACTIONS.
                    case 3:
                        if (!SaveUtils.getBooleanValue(SaveUtils.preferenceName, Fragment_Home.this.getActivity(), SaveUtils.IS_ENABLE_CUSTOMER_XPREG, false) && !SaveUtils.getBooleanValue(SaveUtils.preferenceName, Fragment_Home.this.getActivity(), SaveUtils.is_xpower_user, false)) {
                            Fragment_Home.this.drawer_layout.closeDrawers();
                            if (!SaveUtils.getBooleanValue(SaveUtils.preferenceName, Fragment_Home.this.getActivity(), SaveUtils.is_xpower_user_register, false)) {
                                Fragment_Home.this.replaceScreen(new UploadXpowerdataFragment());
                                return false;
                            } else if (SaveUtils.getBooleanValue(SaveUtils.preferenceName, Fragment_Home.this.getActivity(), SaveUtils.is_xpower_user_register, false) && !SaveUtils.getBooleanValue(SaveUtils.preferenceName, Fragment_Home.this.getActivity(), SaveUtils.is_xpower_user, false)) {
                                Fragment_Home.this.showXtraPowerDialog();
                                return false;
                            } else {
                                return false;
                            }
                        }
                        Fragment_Home.this.drawer_layout.closeDrawers();
                        Fragment_Home.this.replaceScreen(new Fragment_Trans_history());
                        return false;
                    // With the register row, index 4 is MY TRANSACTIONS. Without it, index 4 is
                    // HELP & SUPPORT: arrow entry 3 is marked and the adapter refreshed, and
                    // returning false lets the group expand.
                    case 4:
                        if (!SaveUtils.getBooleanValue(SaveUtils.preferenceName, Fragment_Home.this.getActivity(), SaveUtils.IS_ENABLE_CUSTOMER_XPREG, false) && !SaveUtils.getBooleanValue(SaveUtils.preferenceName, Fragment_Home.this.getActivity(), SaveUtils.is_xpower_user, false)) {
                            Fragment_Home.this.drawer_layout.closeDrawers();
                            Fragment_Home.this.replaceScreen(new Fragment_Trans_history());
                            break;
                        }
                        Fragment_Home.this.headerArrow.set(3, Boolean.valueOf(true));
                        Fragment_Home.this.adapter.notifyDataSetChanged();
                        return false;
                    // With the register row, index 5 is HELP & SUPPORT, and arrow entry 4 is
                    // marked before the default expansion. Without it, index 5 is ASSET
                    // COMMUNICATION.
                    case 5:
                        if (!SaveUtils.getBooleanValue(SaveUtils.preferenceName, Fragment_Home.this.getActivity(), SaveUtils.IS_ENABLE_CUSTOMER_XPREG, false) && !SaveUtils.getBooleanValue(SaveUtils.preferenceName, Fragment_Home.this.getActivity(), SaveUtils.is_xpower_user, false)) {
                            Fragment_Home.this.headerArrow.set(4, Boolean.valueOf(true));
                            Fragment_Home.this.adapter.notifyDataSetChanged();
                            return false;
                        }
                        Fragment_Home.this.drawer_layout.closeDrawers();
                        Fragment_Home.this.replaceScreen(new Fragment_AssetCommunication());
                        return false;
                    // Index 6 is ASSET COMMUNICATION when the register row is present and
                    // REFER-A-FRIEND otherwise.
                    case 6:
                        if (!SaveUtils.getBooleanValue(SaveUtils.preferenceName, Fragment_Home.this.getActivity(), SaveUtils.IS_ENABLE_CUSTOMER_XPREG, false) && !SaveUtils.getBooleanValue(SaveUtils.preferenceName, Fragment_Home.this.getActivity(), SaveUtils.is_xpower_user, false)) {
                            Fragment_Home.this.drawer_layout.closeDrawers();
                            Fragment_Home.this.replaceScreen(new Fragment_AssetCommunication());
                            return false;
                        }
                        Fragment_Home.this.drawer_layout.closeDrawers();
                        Fragment_Home.this.replaceScreen(new Fragment_ShareApp());
                        return false;
                    // This test is the inverse of the others: when either flag is set there is no
                    // register row, so index 7 is TESTIMONIAL and the feedback screen opens while
                    // the drawer stays as it is. With the register row, index 7 is REFER-A-FRIEND.
                    case 7:
                        if (SaveUtils.getBooleanValue(SaveUtils.preferenceName, Fragment_Home.this.getActivity(), SaveUtils.IS_ENABLE_CUSTOMER_XPREG, false) || SaveUtils.getBooleanValue(SaveUtils.preferenceName, Fragment_Home.this.getActivity(), SaveUtils.is_xpower_user, false)) {
                            Fragment_Home.this.replaceScreen(new Cls_FeedBack_Input_frag());
                            return false;
                        }
                        Fragment_Home.this.drawer_layout.closeDrawers();
                        Fragment_Home.this.replaceScreen(new Fragment_ShareApp());
                        return false;
                    // Without the register row, index 8 is LOGOUT and the confirmation dialog
                    // opens. With it, index 8 is TESTIMONIAL.
                    case 8:
                        if (SaveUtils.getBooleanValue(SaveUtils.preferenceName, Fragment_Home.this.getActivity(), SaveUtils.IS_ENABLE_CUSTOMER_XPREG, false) || SaveUtils.getBooleanValue(SaveUtils.preferenceName, Fragment_Home.this.getActivity(), SaveUtils.is_xpower_user, false)) {
                            Fragment_Home.this.drawer_layout.closeDrawers();
                            Fragment_Home.this.showLogoutDialog();
                            return false;
                        }
                        Fragment_Home.this.replaceScreen(new Cls_FeedBack_Input_frag());
                        return false;
                    // With the register row, index 9 is LOGOUT. Otherwise index 9 is the version
                    // row; with no break it falls into case 10 and only closes the drawer.
                    case 9:
                        if (!SaveUtils.getBooleanValue(SaveUtils.preferenceName, Fragment_Home.this.getActivity(), SaveUtils.IS_ENABLE_CUSTOMER_XPREG, false) && !SaveUtils.getBooleanValue(SaveUtils.preferenceName, Fragment_Home.this.getActivity(), SaveUtils.is_xpower_user, false)) {
                            Fragment_Home.this.drawer_layout.closeDrawers();
                            Fragment_Home.this.showLogoutDialog();
                            break;
                        }
                    // The version row of the eleven-row layout does nothing but close the drawer.
                    case 10:
                        Fragment_Home.this.drawer_layout.closeDrawers();
                        break;
                }
                return false;
            }
        });
        // Keeps a single group open. Expanding a new group collapses the one recorded last, and on
        // the first expansion the recorded value is -1, which names no group.
        this.dList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                if (groupPosition != Fragment_Home.this.lastExpandedPosition) {
                    Fragment_Home.this.dList.collapseGroup(Fragment_Home.this.lastExpandedPosition);
                }
                Fragment_Home.this.lastExpandedPosition = groupPosition;
            }
        });
        // Group 0 has a single child, Add Money, and group 1, PROFILE, has three. Group 4 or 5 holds the
        // help menu, depending on the registration flags.
        this.dList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // PROFILE children map to the change-password screen, the create-M-PIN screen
                // opened in its FORGOTMPIN mode through ForgotMpin, and the account-details
                // screen, in that order. Any child index above 1 falls to the account-details
                // screen.
                if (groupPosition == 1) {
                    Fragment_Home.this.drawer_layout.closeDrawers();
                    if (childPosition == 0) {
                        Fragment_Home.this.replaceScreen(new Fragment_ChangePwd());
                    } else if (childPosition == 1) {
                        Bundle args = new Bundle();
                        args.putString("WHICH_SCREEN", "FORGOTMPIN");
                        Fragment_Home.this.ForgotMpin(new Fragment_CreatemPinScreen(), args);
                    } else {
                        Fragment_Home.this.replaceScreen(new Fragment_AccountDetailsScreen());
                    }
                    return false;
                }
                // Only group 0 and groups 4 and 5 have children handled below; taps on children of
                // other groups return false with no action.
                if (groupPosition != 0) {
                    if (groupPosition != 4 && groupPosition != 5) {
                        return false;
                    }
                    // Group 4 (10 rows) or 5 (11 rows) is HELP & SUPPORT, with its four children.
                    if (childPosition == 0) {
                        Fragment_Home.this.drawer_layout.closeDrawers();
                        Fragment_Home.this.replaceScreen(new Fragment_Raise_Query());
                    } else if (childPosition == 1) {
                        Fragment_Home.this.drawer_layout.closeDrawers();
                        Fragment_Home.this.replaceScreen(new Fragment_AboutUsScreen());
                    } else if (childPosition == 2) {
                        Fragment_Home.this.drawer_layout.closeDrawers();
                        Fragment_Home.this.replaceScreen(new Fragment_AboutUsScreen());
                    } else if (childPosition == 3) {
                        Fragment_Home.this.drawer_layout.closeDrawers();
                        Fragment_Home.this.replaceScreen(new Fragment_help());
                    }
                } else if (childPosition == 0) {
                    Fragment_Home.this.drawer_layout.closeDrawers();
                    Fragment_Home.this.replaceScreen(new FragmentAddMoneyFirstScreen());
                }
                return false;
            }
        });
        return this.rootView;
    }

    /**
     * Uploads the document picked in onActivityResult. It reads strBase64File and
     * strFileExtension, so it must run only after that method has set both. A non-cancelable
     * progress dialog blocks the screen until the callback dismisses it.
     */
    public final void setPESODoc() {
        try {
            this.dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);
            this.dialog.setCancelable(false);
            this.dialog.show();
        } catch (Exception e) {
        }
        // Locale.US keeps the digits of the timestamp in ASCII whatever the device locale is; the
        // pattern gives milliseconds, such as a value ending in ":05.123".
        String currentDateandTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        // The header object carries a fixed country id, the saved customer id and mobile number,
        // and the timestamp. Missing saved values fall back to "NA".
        ModelData1 modelData1 = new ModelData1();
        modelData1.setCOUNTRYID("10003");
        modelData1.setCUSTID(SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.customer_id, "NA"));
        modelData1.setMOBILENO(SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, "NA"));
        modelData1.setTDSM(currentDateandTime);
        SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.customer_id, "");
        try {
            // The request has three parts: the header serialized with Gson and then AES-encrypted,
            // an empty second argument, and plain JSON of ModelPesoReq carrying the Base64 file
            // content, its extension and two empty fields.
            ModelRequest reqBody = new ModelRequest(AES.encrypt(new Gson().toJson(modelData1), "KEY_PLACEHOLDER1")
                    , "",
                    new Gson().toJson(new ModelPesoReq(strBase64File,
                            strFileExtension,
                            "", "")));
            // Retrofit delivers this callback on the main thread, so the dialogs below can be
            // shown directly.
            ApiManager.getInstance().setPESODOC(reqBody,
                    new Callback<ModelResponse>() {
                        @Override
                        public void onResponse(Call<ModelResponse> call, Response<ModelResponse> response) {
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Retrofit leaves body() null for a response that is not successful,
                            // so any HTTP error status ends here with the generic message.
                            if (response.body() == null) {
                                ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong ");
                                return;
                            }
                            // Status "00" means success. Setting showPeso to false and pesoLocal
                            // to true makes getDataFromDataBase load isPesoLocal as true next
                            // time, which keeps setUpWidgets from showing the dialog again.
                            if (response.body().getStatus().equalsIgnoreCase("00")) {
                                ConstantDeclaration.showMessageDialog(getActivity(), "Document uploaded successfully.");
                                SaveUtils.saveBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.showPeso, false);
                                SaveUtils.saveBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.pesoLocal, true);
                            } else {
                                ConstantDeclaration.showMessageDialog(getActivity(), response.body().getMsg());
                            }
                        }

                        @Override
                        public void onFailure(Call<ModelResponse> call, Throwable t) {
                            // On a network failure the progress dialog closes and a message is
                            // shown. No flag changes, so the dialog offers upload again next time.
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The message is shown only while the fragment is still attached,
                            // because a late failure can arrive after the user has left the
                            // screen.
                            if (isAdded()) {
                                ConstantDeclaration.showMessageDialog(getActivity(), "Request timed out \n please try again ");
                            }
                        }
                    });
        } catch (Exception e) {
            // An exception while building or encrypting the request is only printed; no request
            // goes out.
            e.printStackTrace();
        }
    }

    /**
     * Shows "You're in <city>" using the last network-provider fix. On API 23 and above, it
     * returns early when neither location permission is granted.
     */
    public void getCurrentAddress() {
        // Replaces GPSTracker's static location manager with a fresh system service, so later
        // readers of that static field see this instance.
        GPSTracker.locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        if (GPSTracker.locationManager != null) {
            try {
                // On API 23 and above, the method returns when neither fine nor coarse location is
                // granted. An exception thrown by the check itself is swallowed, and the lookup
                // goes on.
                if (Build.VERSION.SDK_INT >= 23 && getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && getActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            } catch (Exception e) {
            }
            if (GPSTracker.locationManager != null) {
                // getLastKnownLocation returns null when the network provider has no cached fix.
                // The getLatitude call below then throws inside the try, and the label keeps its
                // earlier text.
                this.location1 = GPSTracker.locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }

            Geocoder gcd = new Geocoder(getActivity(), Locale.getDefault());
            try {
                // The geocoder is asked for at most one address, and only the first result is
                // used.
                List<Address> addresses = gcd.getFromLocation(this.location1.getLatitude(), this.location1.getLongitude(), 1);
                if (addresses.size() > 0) {
                    String address = addresses.get(0).getAddressLine(0);
                    String city = addresses.get(0).getLocality();
                    String state = addresses.get(0).getSubLocality();
                    String address3 = addresses.get(0).getAdminArea();
                    String country = addresses.get(0).getCountryName();
                    String postalCode = addresses.get(0).getPostalCode();
                    String fullAddress = addresses.get(0).getFeatureName();
                    // For locality "Springfield" and sub-locality "Downtown" the label reads
                    // "You're in Springfield,Downtown"; with no sub-locality it reads "You're in
                    // Springfield".
                    if (state != null) {
                        this.currentLocation = city + "," + state;
                    } else {
                        this.currentLocation = city;
                    }
                    this.location.setText("You're in " + this.currentLocation);
                    this.location.setSelected(true);
                    // Only the city is kept in current_locality; the sub-locality appears on the
                    // label alone.
                    this.current_locality = city;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }



    /**
     * Loads the signed-in user's name, mobile number, balance and the two document flags through
     * SaveUtils preferences, not the Room database. Missing strings load as null and missing flags
     * as false. It also copies the saved role into FragmentLoginScreen's static role field.
     */
    public final void getDataFromDataBase() {
        this.userFirstName = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.first_name, null);
        this.userMobileNumber = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null);
        this.userBalance = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.balance, null);
        this.isPesoUploaded = SaveUtils.getBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.showPeso, false);
        this.isPesoLocal = SaveUtils.getBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.pesoLocal, false);
        FragmentLoginScreen.role = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.user_role, null);
    }

    /**
     * Fetches the unread notification count. It runs the request on a worker thread, leaves the
     * parsed values in the fields of this task and the fragment, and updates the badge in
     * onPostExecute. An AsyncTask instance can run only once, and doInBackground also appends to
     * URL, so each run needs a new instance.
     */
    public class NotificationCountService extends AsyncTask<String, Void, String> {

        public String status, message, jsonStr, errormsg, originalMessage;
        public SimpleDateFormat sdf;
        public String currentDateandTime;
        /**
         * Starts as the base URL plus the transaction type; doInBackground appends the mobile
         * number and the encrypted message as more query parameters.
         */
        public String URL = ConstantDeclaration.url + "?TxnType=NOTIFICATION";
        public ProgressDialog dialog;
        public String MESSAGE;

        /**
         * The timestamp is taken when the task is created, not when the request is sent.
         */
        private NotificationCountService() {
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
            currentDateandTime = sdf.format(new Date());
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                // An exception while showing the dialog, for example once the fragment is
                // detached, is printed and the request still runs.
                dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public String doInBackground(String... params) {

            // Making a request to url and getting response
            String jsonStr1 = null;
            try {
                ServiceHandler serviceHandler = new ServiceHandler();

                // Key=value pairs are joined with "|" and encrypted as one string with the saved
                // transaction key. The mobile number is also sent unencrypted as its own query
                // parameter.
                String encstring = "MOBILENO=" + userMobileNumber + "|FLAG=1|" +
                        "NOTIFICATIONID=0|MSGVIEW=0|MSGCLEAR=0|MACHINEIP=" + ip
                        + "|TDTSM=" + currentDateandTime + "|GUID=" + ConstantDeclaration.GUID;

                final String enc_msg = AES.encrypt(encstring, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                URL = URL + "&MOBILENO=" + userMobileNumber + "&Msg=" + enc_msg;
                jsonStr = serviceHandler.makeServiceCall(getActivity(), URL, 1);
                if (jsonStr != null) {
                    // An HTML error page is reported right away. doInBackground runs on a worker
                    // thread, so the dialog goes through runOnUiThread. status stays null, and
                    // onPostExecute skips its own message for bodies containing the same marker.
                    if (jsonStr.contains("<!DOCTYPE html>")) {
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                MESSAGE = "Something went wrong ";
                                ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                            }
                        });
                    } else {
                        try {
                            // On status "00" the encrypted "Msg" is decrypted into JSON holding
                            // NotificationCount and FUELSIGNAL. On any other status the decrypted
                            // "errormsg" is itself JSON, and its "error" field is kept. Parse or
                            // decrypt failures are printed and leave later fields unset.
                            JSONObject jsonObj = new JSONObject(jsonStr);
                            status = jsonObj.get("status").toString();
                            if (status.equals("00")) {
                                message = jsonObj.get("Msg").toString();

                                originalMessage = AES.decrypt(message, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                JSONObject jsonObj1 = new JSONObject(originalMessage);
                                strNotificationCount = jsonObj1.get("NotificationCount").toString();
                                FUELSIGNAL = jsonObj1.getString("FUELSIGNAL");

                            } else {
                                errormsg = jsonObj.get("errormsg").toString();
                                errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                JSONObject jsonObj1 = new JSONObject(errormsg);
                                errormsg = jsonObj1.get("error").toString();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

                // Returns the raw body; the result is null when the service call gave null or an
                // earlier step threw.
                jsonStr1 = jsonStr;

            } catch (Exception e) {
            }
            return jsonStr1;

        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                dialog.dismiss();
                // The quick-link adapter is refreshed on every completion, whatever the status.
                homeQuickLinksAdapter.notifyDataSetChanged();
                if (result != null) {
                    // A null status with a body means the JSON could not be parsed up to the
                    // status field. HTML pages were already reported in doInBackground, so only
                    // other bodies get the generic message here.
                    if (status == null) {
                        if (!result.contains("<!DOCTYPE html>")) {
                            ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong ");
                        }
                    } else if (status.equals("00")) {

                        // A count of "0" hides the badge. Any other value, such as "3", shows the
                        // badge with that text.
                        if (strNotificationCount.equalsIgnoreCase("0")) {
                            txtNotCount.setVisibility(View.GONE);
                        } else {
                            txtNotCount.setVisibility(View.VISIBLE);
                            txtNotCount.setText(strNotificationCount);
                        }
                    } else if (status.equals("01")) {
                        txtNotCount.setVisibility(View.GONE);
                    } else if (status.equals("03")) {
                        txtNotCount.setVisibility(View.GONE);
                    } else if (status.equals("04")) {
                        txtNotCount.setVisibility(View.GONE);
                    } else if (status.equalsIgnoreCase("101") || status.equalsIgnoreCase("102")) {
                        userSessionExipred();
                    } else {
                        txtNotCount.setVisibility(View.GONE);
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
     * Loads the customer's online orders from the server and opens the current-order screen with
     * them. It follows the same request, decrypt and status pattern as the notification task, but
     * it uses the nUrl base instead of url.
     */
    public class getOnlineOrdersList extends AsyncTask<String, Void, String> {
        public String status, msg, jsonStr, errormsg;
        public SimpleDateFormat sdf;
        public String currentDateandTime;
        public String URL = ConstantDeclaration.nUrl + "?TxnType=SCUSTOMERORDERLIST";
        public ProgressDialog dialog;
        public String MESSAGE;


        private getOnlineOrdersList() {
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
            currentDateandTime = sdf.format(new Date());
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
        public String doInBackground(String... params) {

            try {
                // Making a request to url and getting response
                ServiceHandler serviceHandler = new ServiceHandler();
                String encstring = "";
                try {
                    // The payload is the saved mobile number and the timestamp, joined by "|". If
                    // encryption throws, the exception is printed and the request goes out to the
                    // bare base URL.
                    encstring = "MOBILENO=" + SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null) + "|" + "TDTSM=" + currentDateandTime;
                    final String encyrypted = AES.encrypt(encstring, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                    URL = URL + "&MOBILENO=" + SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null) + "&Msg=" + encyrypted;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The URL and the response are logged only when Log.debugMode holds the string
                // "true".
                if (Log.debugMode.equals("true")) {

                    Log.e("Wallet", "URL:" + URL);
                }
                jsonStr = serviceHandler.makeServiceCall(getActivity(), URL, 1);
                if (Log.debugMode.equals("true")) {
                    Log.e("Response: ", "> " + jsonStr);

                }

                if (jsonStr != null) {
                    if (jsonStr.contains("<!DOCTYPE html>")) {
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                MESSAGE = "Something went wrong ";
                                ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                            }
                        });
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            status = jsonObject.get("status").toString();
                            if (status.equals("00")) {
                                msg = jsonObject.get("Msg").toString();

                                msg = AES.decrypt(msg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                if (Log.debugMode.equals("true")) {

                                    Log.e("MSG", "" + msg);
                                }
                                // Gson maps the decrypted JSON array onto ModelOnlineOrder.
                                // Clearing first means the shared static list holds only this
                                // reply's orders.
                                ModelOnlineOrder model[] = new Gson().fromJson(msg,
                                        ModelOnlineOrder[].class);
                                orderList.clear();
                                for (int i = 0; i < model.length; i++) {
                                    orderList.add(model[i]);

                                }
                            } else {
                                errormsg = jsonObject.get("errormsg").toString();
                                errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                JSONObject jsonObj1 = new JSONObject(errormsg);
                                errormsg = jsonObj1.get("error").toString();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                    }
                }
                return jsonStr;

            } catch (Exception e1) {
                return null;
            }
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

                            // With a non-empty decrypted message, the orders are saved under the
                            // OnlineOrder preference key before Fragment_Current_Order opens, so
                            // that screen can read them back.
                            try {
                                if (!msg.equals("")) {
                                    SaveUtils.saveOnlineArrayList(SaveUtils.preferenceName, getActivity(), SaveUtils.OnlineOrder, orderList);
                                    replaceScreen(new Fragment_Current_Order());

                                } else {
                                    ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else if (status.equalsIgnoreCase("101") || status.equalsIgnoreCase("102")) {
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
     * Asks the server for pumps near the current position and opens the pump list. The coordinates
     * come from the fragment fields that the permission listener sets just before this task
     * starts.
     */
    public class getNearMeDetails extends AsyncTask<String, Void, String> {
        public String status, msg, jsonStr, errormsg;
        public SimpleDateFormat sdf;
        public String currentDateandTime;
        public String URL = ConstantDeclaration.url + "?TxnType=NEARME";
        public ProgressDialog dialog;
        public String MESSAGE;

        private getNearMeDetails() {
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
            currentDateandTime = sdf.format(new Date());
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
        public String doInBackground(String... params) {

            String jsonStr1 = null;
            try {
                // Making a request to url and getting response
                ServiceHandler serviceHandler = new ServiceHandler();
                String encstring = "";
                try {
                    // The payload is role "C", the coordinates and the timestamp, joined by "|".
                    // For example, a position of 18.52, 73.85 gives the pairs
                    // "LAT=18.52|LONG=73.85".
                    encstring = "ROLEID=" + "C" + "|" +
                            "LAT=" + currentLatitude + "|" +
                            "LONG=" + currentLongitude + "|" +
                            "TDTSM=" + currentDateandTime;
                    final String encyrypted = AES.encrypt(encstring, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                    URL = URL + "&MOBILENO=" + SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null) + "&Msg=" + encyrypted;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                jsonStr = serviceHandler.makeServiceCall(getActivity(), URL, 1);
                if (jsonStr != null) {
                    if (jsonStr.contains("<!DOCTYPE html>")) {
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                MESSAGE = "Something went wrong ";
                                ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                            }
                        });
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            status = jsonObject.get("status").toString();
                            if (status.equals("00")) {
                                msg = jsonObject.get("Msg").toString();

                                msg = AES.decrypt(msg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));

                            } else {
                                errormsg = jsonObject.get("errormsg").toString();
                                errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                JSONObject jsonObj1 = new JSONObject(errormsg);
                                errormsg = jsonObj1.get("error").toString();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                    }
                }
                return jsonStr;

            } catch (Exception e1) {
            }
            return jsonStr1;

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

                            try {
                                if (!msg.equals("")) {

                                    // The decrypted text can carry a trailing "|TDTSM" part after
                                    // the JSON. Splitting there and keeping element 0 leaves just
                                    // the array: "[{…}]|TDTSM=…" gives "[{…}]", and text without
                                    // the marker is kept whole.
                                    String[] strsplitd = msg.split("\\|TDTSM");
                                    model = new Gson().fromJson(strsplitd[0], ModNearbyPump[].class);
                                    // An empty array makes the model[0] access below throw. The
                                    // surrounding catch absorbs it, so no pump screen opens.
                                    Log.e("MEARBYPUMP", "" + model.length);
                                    Log.e("pumpname", "" + model[0].getDescription());
                                    pumpList.clear();
                                    for (int i = 0; i < model.length; i++) {
                                        pumpList.add(model[i]);

                                    }
                                    // The list is saved under the PumpsList key before
                                    // Fragment_Pumps opens, so that screen can read it back.
                                    SaveUtils.saveArrayList(SaveUtils.preferenceName, getActivity(), SaveUtils.PumpsList, pumpList);
                                    replaceScreen(new Fragment_Pumps());

                                } else {
                                    // With an empty message, errormsg is shown only when the raw
                                    // body equals the text "No Response From Server"; otherwise
                                    // nothing is shown.
                                    if (result.equalsIgnoreCase("No Response From Server")) {
                                        ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (status.equalsIgnoreCase("101") || status.equalsIgnoreCase("102")) {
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
 * Signs the user out on the server. On success it closes the hosting activity and wipes the saved
 * user fields, and it shows the server's text on other statuses.
 */
public class LogoutService extends AsyncTask<String, Void, String> {
        public ProgressDialog dialog;
        public String jsonStr, errormsg;
        public String MESSAGE, status;
        public SimpleDateFormat sdf;
        public String currentDateandTime;
        public String URL = ConstantDeclaration.url + "?TxnType=LOGOUT";

        private LogoutService() {
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
            currentDateandTime = sdf.format(new Date());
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
        public String doInBackground(String... params) {


            String jsonStr1 = null;
            try {
                // Making a request to url and getting response
                ServiceHandler serviceHandler = new ServiceHandler();
                String encstring = "";
                try {
                    // The payload is the mobile number, the timestamp and the device address,
                    // joined by "|" and encrypted with the saved transaction key.
                    encstring = "MOBILENO=" + userMobileNumber + "|" +
                            "TDTSM=" + currentDateandTime + "|"
                            + "MACHINEIP=" + ip;
                    final String encyrypted = AES.encrypt(encstring, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                    URL = URL + "&MOBILENO=" + userMobileNumber + "&Msg=" + encyrypted;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                jsonStr = serviceHandler.makeServiceCall(getActivity(), URL, 1);
                if (jsonStr != null) {
                    if (jsonStr.contains("<!DOCTYPE html>")) {
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                MESSAGE = "Something went wrong ";
                                ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                            }
                        });
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            status = jsonObject.get("status").toString();
                            // Only a non-"00" reply has its errormsg decrypted. Unlike the other
                            // tasks, the decrypted text is shown as it is, not read as JSON for an
                            // "error" field.
                            if (!status.equals("00")) {
                                errormsg = jsonObject.get("errormsg").toString();
                                errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                    }
                }


                return jsonStr;

            } catch (Exception e1) {
            }

            return jsonStr1;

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
                            // Finishes the activity first, then clears saved data through this
                            // fragment's own ClearUserSavedData, not the ConstantDeclaration
                            // helper that the session-expired path uses.
                            getActivity().finish();
                            ClearUserSavedData(getActivity());
                        } else if (status.equals("01")) {
                            ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                        } else if (status.equals("02")) {
                            ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                        } else if (status.equalsIgnoreCase("101") || status.equalsIgnoreCase("102")) {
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

    public final void setUpOffers() {
    }

    /**
     * Builds the drawer's header rows and their child lists from the saved flags. With neither
     * IS_ENABLE_CUSTOMER_XPREG nor is_xpower_user set, the list has eleven rows with a register
     * row at index 3, using one of two label strings; otherwise it has ten rows. The group and
     * child click handlers depend on these exact positions.
     */
    public final void setUpDrawer() {
        this.listDrawerHeader = new ArrayList();
        this.listDrawerChild = new HashMap();
        this.listDrawerHeader.add("ORDER FUEL");
        this.listDrawerHeader.add("PROFILE");
        this.listDrawerHeader.add("MY ORDERS");
        if (!SaveUtils.getBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.IS_ENABLE_CUSTOMER_XPREG, false)) {
            // A registered user who is not yet an xpower user gets the registerLink_withlink
            // label; a user who is neither gets registerLink. With is_xpower_user set, no register
            // row is added.
            if (SaveUtils.getBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.is_xpower_user_register, false) && !SaveUtils.getBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.is_xpower_user, false)) {
                this.listDrawerHeader.add(getResources().getString(R.string.registerLink_withlink));
            } else if (!SaveUtils.getBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.is_xpower_user, false) && !SaveUtils.getBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.is_xpower_user_register, false)) {
                this.listDrawerHeader.add(getResources().getString(R.string.registerLink));
            }
        }
        this.listDrawerHeader.add("MY TRANSACTIONS");
        this.listDrawerHeader.add("HELP & SUPPORT");
        this.listDrawerHeader.add("ASSET COMMUNICATION");
        this.listDrawerHeader.add("REFER-A-FRIEND");
        this.listDrawerHeader.add("TESTIMONIAL");
        this.listDrawerHeader.add("LOGOUT");

        // When the base URL contains the string tested here, the version row gets a " Dev" suffix.
        if (ConstantDeclaration.url.contains("203.0.113.10"))
            this.listDrawerHeader.add(this.versionName + " Dev");
        else
            this.listDrawerHeader.add(this.versionName);

        // Arrow flags for the adapter, all false at first. The group click handler sets entry 3 or
        // 4 to true when HELP & SUPPORT is tapped.
        this.headerArrow.add(Boolean.valueOf(false));
        this.headerArrow.add(Boolean.valueOf(false));
        this.headerArrow.add(Boolean.valueOf(false));
        this.headerArrow.add(Boolean.valueOf(false));
        this.headerArrow.add(Boolean.valueOf(false));
        this.headerArrow.add(Boolean.valueOf(false));
        List<String> addbalance = new ArrayList();
        addbalance.add("Add Money");
        List<String> about = new ArrayList();
        about.add("Change Password");
        about.add("Re-set M-PIN");
        about.add("Edit Profile");
        List<String> facilities = new ArrayList();
        facilities.add("Raise Query");
        facilities.add("About us");
        facilities.add("Contact us");
        facilities.add(getResources().getString(R.string.help));
        ArrayList<String> blankList = new ArrayList();

        // Children are keyed by header text. The rows without children share one empty list, and
        // HELP & SUPPORT gets the four help entries at index 5 or 4, matching the child click
        // handler.
        this.listDrawerChild.put(this.listDrawerHeader.get(0), blankList);
        this.listDrawerChild.put(this.listDrawerHeader.get(1), about);
        this.listDrawerChild.put(this.listDrawerHeader.get(2), blankList);
        if (!SaveUtils.getBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.IS_ENABLE_CUSTOMER_XPREG, false) && !SaveUtils.getBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.is_xpower_user, false)) {
            this.listDrawerChild.put(this.listDrawerHeader.get(3), blankList);
            this.listDrawerChild.put(this.listDrawerHeader.get(4), blankList);
            this.listDrawerChild.put(this.listDrawerHeader.get(5), facilities);
            return;
        }
        this.listDrawerChild.put(this.listDrawerHeader.get(3), blankList);
        this.listDrawerChild.put(this.listDrawerHeader.get(4), facilities);
    }

    /**
     * Each return to this screen clears the order-type selection, so a scheduled order needs a
     * fresh choice of jerry can or truck.
     */
    public void onResume() {
        super.onResume();
        Log.i("CKm=>onResume()", "onResume()");
        val_jeerycan = 0;
        val_trunck = 0;
        this.img_jerrycan.setImageDrawable(getResources().getDrawable(R.drawable.jerry_can_white));
        this.img_truck.setImageDrawable(getResources().getDrawable(R.drawable.truck_white));

        try {
            // After a 200 ms delay on the main thread, the drawer lists are rebuilt from the
            // current flags, the adapter is refreshed and the drawer is closed, so flags changed
            // on other screens show up here.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    Fragment_Home.this.setUpDrawer();
                    Fragment_Home.this.adapter.notifyDataSetChanged();
                    Fragment_Home.this.drawer_layout.closeDrawers();
                    // Same label rules as in setUpWidgets, except that with
                    // IS_ENABLE_CUSTOMER_XPREG set the label is left as it is here.
                    if (!SaveUtils.getBooleanValue(SaveUtils.preferenceName, Fragment_Home.this.getActivity(), SaveUtils.IS_ENABLE_CUSTOMER_XPREG, false)) {
                        if (SaveUtils.getBooleanValue(SaveUtils.preferenceName, Fragment_Home.this.getActivity(), SaveUtils.is_xpower_user_register, false) && !SaveUtils.getBooleanValue(SaveUtils.preferenceName, Fragment_Home.this.getActivity(), SaveUtils.is_xpower_user, false)) {
                            Fragment_Home.this.tv_registerForXpower.setText(Fragment_Home.this.getResources().getString(R.string.registerLink_withlink));
                        } else if (SaveUtils.getBooleanValue(SaveUtils.preferenceName, Fragment_Home.this.getActivity(), SaveUtils.is_xpower_user, false) || SaveUtils.getBooleanValue(SaveUtils.preferenceName, Fragment_Home.this.getActivity(), SaveUtils.is_xpower_user_register, false)) {
                            Fragment_Home.this.tv_registerForXpower.setVisibility(View.GONE);
                        } else {
                            Fragment_Home.this.tv_registerForXpower.setText(Fragment_Home.this.getResources().getString(R.string.registerLink));
                        }
                    }
                }
            }, 200);
        } catch (Exception e222) {
            e222.printStackTrace();
        }
    }

    public void onPause() {
        super.onPause();
        IS_ON_PAUSE = true;
        Log.i("CKm=>OnPause", "OnPause");

    }

    public final void setNearMeCounter() {
        try {
            if (FragmentLoginScreen.strNearMe != null && IS_ON_PAUSE) {
                String counter;
                if (Integer.parseInt(FragmentLoginScreen.strNearMe) >= ConstantDeclaration.PUMP_COUNT) {
                    counter = FragmentLoginScreen.strNearMe;
                } else {
                    counter = String.valueOf(ConstantDeclaration.PUMP_COUNT);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up every widget, attaches this fragment as the click listener, fills the greeting and
     * the balance figures, and builds the quick-link strip. It ends by showing the document dialog
     * when neither document flag is set.
     */
    public final void setUpWidgets() {


        // The permission listener is created first, so any later click that calls checkPermission
        // finds it assigned.
        permissionListner();
        this.llAddMoney = this.rootView.findViewById(R.id.llAddMoney);
        this.llAddMoney.setOnClickListener(this);
        this.llSendMoney = this.rootView.findViewById(R.id.llSendMoney);
        this.llReferral = this.rootView.findViewById(R.id.llReferral);
        this.llPumpsNear = this.rootView.findViewById(R.id.llPumpsNear);
        this.llScheduledOrder = this.rootView.findViewById(R.id.llScheduledOrder);
        this.llTagVehicle = this.rootView.findViewById(R.id.llTagVehicle);
        this.llAddVehicle = this.rootView.findViewById(R.id.llAddVehicle);
        this.llChatBot = this.rootView.findViewById(R.id.llChatBot);
        this.llLiveFuelStatus = this.rootView.findViewById(R.id.llLiveFuelStatus);
        llSendMoney.setOnClickListener(this);
        this.llPumpsNear.setOnClickListener(this);
        this.llScheduledOrder.setOnClickListener(this);
        this.llReferral.setOnClickListener(this);
        this.llTagVehicle.setOnClickListener(this);
        this.llAddVehicle.setOnClickListener(this);
        this.llTagVehicle.setOnClickListener(this);
        this.llAddVehicle.setOnClickListener(this);
        this.llChatBot.setOnClickListener(this);
        this.llLiveFuelStatus.setOnClickListener(this);
        this.locationLayout = this.rootView.findViewById(R.id.locationLayout);
        this.img_jerrycan = this.rootView.findViewById(R.id.img_jerrycan);
        this.img_jerrycan.setOnClickListener(this);
        this.img_truck = this.rootView.findViewById(R.id.img_truck);
        this.img_truck.setOnClickListener(this);
        this.tv_registerForXpower = this.rootView.findViewById(R.id.tv_registerForXpower);
        this.tv_registerForXpower.setOnClickListener(this);
        // With IS_ENABLE_CUSTOMER_XPREG set the registration link is hidden. Otherwise a
        // registered user who is not yet an xpower user sees the with-link text, a user who is
        // neither sees the plain register text, and an xpower user sees no link.
        if (SaveUtils.getBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.IS_ENABLE_CUSTOMER_XPREG, false)) {
            this.tv_registerForXpower.setVisibility(View.GONE);
        } else {
            if (SaveUtils.getBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.is_xpower_user_register, false) && !SaveUtils.getBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.is_xpower_user, false)) {
                this.tv_registerForXpower.setText(getResources().getString(R.string.registerLink_withlink));
            } else if (!SaveUtils.getBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.is_xpower_user, false) && !SaveUtils.getBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.is_xpower_user_register, false)) {
                this.tv_registerForXpower.setText(getResources().getString(R.string.registerLink));
            } else {
                this.tv_registerForXpower.setVisibility(View.GONE);
            }
        }
        this.ivAddMoney = this.rootView.findViewById(R.id.ivAddMoney);
        this.ivAddMoney.setOnClickListener(this);
        this.ivSendMoney = this.rootView.findViewById(R.id.ivSendMoney);
        this.ivSendMoney.setOnClickListener(this);
        this.ivReferfriend = this.rootView.findViewById(R.id.ivReferfriend);
        this.ivReferfriend.setOnClickListener(this);
        this.ivPumpsNear = this.rootView.findViewById(R.id.ivPumpsNear);
        this.ivPumpsNear.setOnClickListener(this);
        this.ivTagVehicle = this.rootView.findViewById(R.id.ivTagVehicle);
        this.ivTagVehicle.setOnClickListener(this);
        this.ivAddVeh = this.rootView.findViewById(R.id.ivAddVeh);
        this.ivAddVeh.setOnClickListener(this);

        this.homeButton = this.rootView.findViewById(R.id.homeButton);
        this.homeButton.setOnClickListener(this);
        this.drawer_layout = this.rootView.findViewById(R.id.drawer_layout);
        this.tvAddMoney = this.rootView.findViewById(R.id.tvAddMoney);
        this.tvAddMoney.setOnClickListener(this);
        this.tvSendMoney = this.rootView.findViewById(R.id.tvSendMoney);
        this.tvSendMoney.setOnClickListener(this);
        this.tvRefer = this.rootView.findViewById(R.id.tvRefer);
        this.tvRefer.setOnClickListener(this);
        this.tvPumpsNear = this.rootView.findViewById(R.id.tvPumpsNear);
        this.tvPumpsNear.setOnClickListener(this);
        this.tvTagVehicle = this.rootView.findViewById(R.id.tvTagVehicle);
        this.tvTagVehicle.setOnClickListener(this);
        this.tvAddvehicle = this.rootView.findViewById(R.id.tvAddvehicle);
        this.tvAddvehicle.setOnClickListener(this);
        this.btnNearMe = this.rootView.findViewById(R.id.btnNearMe);
        this.btnNearMe.setOnClickListener(this);

        this.btnPumpText = this.rootView.findViewById(R.id.btnPumpText);
        this.btnPumpText.setOnClickListener(this);
        this.btnSchedule = this.rootView.findViewById(R.id.btnSchedule);
        this.btnSchedule.setOnClickListener(this);
        this.btnScheduleMerchant = this.rootView.findViewById(R.id.btnScheduleMerchant);
        this.btnScheduleMerchant.setOnClickListener(this);
        this.txtUserName = this.rootView.findViewById(R.id.txtUserName);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Hello ");
        stringBuilder.append(this.userFirstName);
        this.txtUserName.setText(stringBuilder.toString());
        this.location = this.rootView.findViewById(R.id.location);
        this.txtBalanceRs = this.rootView.findViewById(R.id.tvBalance);
        this.txtBalanceRs.setOnClickListener(this);
        this.txtNotCount = this.rootView.findViewById(R.id.txtNotCount);
        TextView textView2 = this.txtBalanceRs;
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append(getResources().getString(R.string.rup_sym));
        stringBuilder2.append(" ");
        // The saved balance goes through ConstantDeclaration.addCommasToNumericString and is
        // prefixed with the rupee symbol string and a space.
        stringBuilder2.append(ConstantDeclaration.addCommasToNumericString(this.userBalance));
        textView2.setText(stringBuilder2.toString());

        this.ivRefresh = this.rootView.findViewById(R.id.ivRefresh);


        this.rightarrow = this.rootView.findViewById(R.id.rightarrow);
        this.leftarrow = this.rootView.findViewById(R.id.leftarrow);

        llPumpsNearME = this.rootView.findViewById(R.id.llPumpsNearME);
        llPumpsNearME.setOnClickListener(this);

        tvCash = this.rootView.findViewById(R.id.tvCash);
        // Cash and reward figures fall back to "NA" when no value is saved, and they are passed to
        // the same comma helper.
        tvCash.setText(getResources().getString(R.string.rup_sym) + " " + ConstantDeclaration.addCommasToNumericString(SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.MyCash, "NA")));

        tvReward = this.rootView.findViewById(R.id.tvReward);
        tvReward.setText(getResources().getString(R.string.rup_sym) + " " + ConstantDeclaration.addCommasToNumericString(SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.RewardPoint, "NA")));

        this.ivNotify = this.rootView.findViewById(R.id.ivNotify);
        this.ivNotify.setOnClickListener(this);


        this.dList = this.rootView.findViewById(R.id.left_drawer);

        // The label and image lists are parallel: index i of one goes with index i of the other,
        // and onItemClick uses the same positions 0 to 6. Reward history and dispute share the
        // rewards image.
        this.ALQuickLinkOptions = new ArrayList();
        this.ALQuickLinkOptionsImages = new ArrayList();
        this.ALBannerImages = new ArrayList();
        this.ALQuickLinkOptions.add(getResources().getString(R.string.refer_a_friend));
        this.ALQuickLinkOptions.add(getResources().getString(R.string.pumps_near_you));
        this.ALQuickLinkOptions.add(getResources().getString(R.string.txn_history));
        this.ALQuickLinkOptions.add(getResources().getString(R.string.add_vehicle));
        this.ALQuickLinkOptions.add(getResources().getString(R.string.tag_vehicle));
        this.ALQuickLinkOptions.add(getResources().getString(R.string.reward_history));
        this.ALQuickLinkOptions.add(getResources().getString(R.string.dispute_txn));


        this.ALQuickLinkOptionsImages.add(Integer.valueOf(R.drawable.refer_friend));
        this.ALQuickLinkOptionsImages.add(Integer.valueOf(R.drawable.pumps_near_you));
        this.ALQuickLinkOptionsImages.add(Integer.valueOf(R.drawable.transaction_history));
        this.ALQuickLinkOptionsImages.add(Integer.valueOf(R.drawable.add_vehicle));
        this.ALQuickLinkOptionsImages.add(Integer.valueOf(R.drawable.tag_vehicle));
        this.ALQuickLinkOptionsImages.add(Integer.valueOf(R.drawable.rewards));
        this.ALQuickLinkOptionsImages.add(Integer.valueOf(R.drawable.rewards));


        this.homeQuickLinksAdapter = new HomeQuickLinksAdapter(getActivity(), this.ALQuickLinkOptions, this.ALQuickLinkOptionsImages, getFragmentManager(), this.activity);


        this.recylerViewQuickLink = this.rootView.findViewById(R.id.recylerViewQuickLink);
        this.recylerViewBanner = this.rootView.findViewById(R.id.recylerViewBanner);

        // Both strips scroll sideways.
        this.layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        this.layoutManager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

        this.recylerViewQuickLink.setLayoutManager(this.layoutManager);
        this.recylerViewBanner.setLayoutManager(this.layoutManager2);

        // The adapter gets this fragment as its click listener, so strip taps reach onItemClick.
        this.recylerViewQuickLink.setAdapter(this.homeQuickLinksAdapter);
        this.homeQuickLinksAdapter.notifyDataSetChanged();
        this.homeQuickLinksAdapter.setClickListener(this);


        // The dialog is skipped when the document is already uploaded or the user has dismissed it
        // before.
        if (this.isPesoUploaded || this.isPesoLocal)
            return;
        else
            showKycDialog();
    }

    /**
     * Asks for the identity document. The dialog cannot be cancelled, so the cancel icon, Skip and
     * Upload are its only ways out.
     */
    public final void showKycDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.kyc_dialog);
        dialog.setCancelable(false);
        EditText etDocNumber = dialog.findViewById(R.id.etDocNumber);
        EditText etDocName = dialog.findViewById(R.id.etDocName);

        ImageView ivCancel = dialog.findViewById(R.id.ivCancel);
        // The cancel icon and Skip do the same thing: they close the dialog and store pesoLocal as
        // true, in memory and in preferences, so the dialog does not come back.
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Fragment_Home.this.isPesoLocal = true;
                SaveUtils.saveBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.pesoLocal, true);

            }
        });
        TextView btnSkip = dialog.findViewById(R.id.btnSkip);
        TextView btnUpload = dialog.findViewById(R.id.btnUpload);
        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Fragment_Home.this.isPesoLocal = true;
                SaveUtils.saveBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.pesoLocal, true);
            }
        });
        btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Opens the file browser in single-selection mode. Its result comes back to
                // onActivityResult under PICKFILE_RESULT_CODE.
                Intent chooseFile = new Intent(getActivity(), FileChooser.class);
                chooseFile.putExtra("SELECTION_MODE", Constants.SELECTION_MODES.SINGLE_SELECTION.ordinal());
                startActivityForResult(chooseFile, PICKFILE_RESULT_CODE);

            }
        });
        dialog.show();
    }

    /**
     * Asks before signing out. EXIT starts LogoutService, which does the server call and the
     * cleanup, and CANCEL just closes the dialog.
     */
    public final void showLogoutDialog() {
        try {
            androidx.appcompat.app.AlertDialog.Builder dialogbuilder = new androidx.appcompat.app.AlertDialog.Builder(getActivity(), R.style.MyDialogTheme);
            TextView widget = new TextView(getActivity());
            widget.setTextSize(15.0f);
            widget.setText("Do you want to Sign out?");
            widget.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 20, 0, 0);
            widget.setPadding(0, 35, 0, 0);
            widget.setLayoutParams(params);
            dialogbuilder.setView(widget);
            dialogbuilder.setPositiveButton("EXIT", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    try {
                        new LogoutService().execute(new String[0]);
                    } catch (Exception e) {
                    }
                }
            });
            dialogbuilder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            dialogbuilder.create().show();
        } catch (Exception e) {
        }
    }

    /**
     * Lets a registered user enter an xpower ID and go to the upload form with it. A previously
     * saved ID is pre-filled.
     */
    public final void showXtraPowerDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.xpower_dialog);
        dialog.setCancelable(false);
        final EditText etXtrapowerId = dialog.findViewById(R.id.etXtrapowerId);


        TextView btnCancel = dialog.findViewById(R.id.btnCancel);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        // The saved ID is pre-filled only when it is non-empty, so an empty preference leaves the
        // field blank.
        if (!TextUtils.isEmpty(SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.xPowerID, ""))) {
            etXtrapowerId.setText(SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.xPowerID, ""));
        }
        TextView btnSubmit = dialog.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The emptiness test runs after trim, so an input of only spaces does not go
                // ahead.
                if (!TextUtils.isEmpty(etXtrapowerId.getText().toString().trim())) {

                    strXtraPowerID = etXtrapowerId.getText().toString().trim();
                    Log.i("CKM=>FragmentHOME", "fragmentHome");
                    bundle1 = new Bundle();
                    bundle1.putString("XTRAPOWERID", strXtraPowerID);
                    // The trimmed ID is passed under the XTRAPOWERID key in the arguments of the
                    // upload form.
                    replaceScreen(new UploadXpowerdataFragment(), bundle1);

                }

            }
        });

        dialog.show();
    }

    /**
     * Handles results under PICKFILE_RESULT_CODE only. On RESULT_OK the picked file is read,
     * Base64-encoded and uploaded. Result code 100 refreshes the registration label and rebuilds
     * the drawer.
     */
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent returnedIntent) {
        switch (requestCode) {
            case PICKFILE_RESULT_CODE:
                if (resultCode == Activity.RESULT_OK) {

                    // The path comes straight from the returned URI's path, so this works for URIs
                    // that map to a file path.
                    File file = new File(returnedIntent.getData().getPath());

                    try {
                        // The text after the last dot becomes the extension: "report.final.pdf"
                        // splits into three parts and gives "pdf". A name with no dot, such as
                        // "scan", gives the whole name.
                        String[] FileArray = file.getName().split("\\.");
                        strFileExtension = FileArray[FileArray.length - 1];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    //init array with file length
                    byte[] bytesArray = new byte[(int) file.length()];

                    FileInputStream fis = null;
                    try {
                        fis = new FileInputStream(file);
                        fis.read(bytesArray); //read file into bytes[]
                        fis.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // NO_WRAP keeps line breaks out of the Base64 text, so it stays on one line
                    // inside the JSON request.
                    strBase64File = Base64.encodeToString(bytesArray, Base64.NO_WRAP);

                    setPESODoc();

                } else if (resultCode == 100) {
                    if (SaveUtils.getBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.is_xpower_user_register, false) && !SaveUtils.getBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.is_xpower_user, false)) {
                        this.tv_registerForXpower.setText(getResources().getString(R.string.registerLink_withlink));
                    } else if (SaveUtils.getBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.is_xpower_user, false) || SaveUtils.getBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.is_xpower_user_register, false)) {
                        this.tv_registerForXpower.setVisibility(View.GONE);
                    } else {
                        this.tv_registerForXpower.setText(getResources().getString(R.string.registerLink));
                    }
                    setUpDrawer();
                    this.adapter.notifyDataSetChanged();

                }
                break;

        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; ids that appear in no branch do nothing.
        int id = view.getId();
        if (id == R.id.homeButton) {
            // isOpen changes only through this button.
            if (this.isOpen) {
                this.drawer_layout.closeDrawers();
                this.isOpen = false;
                return;
            }
            this.drawer_layout.openDrawer(Gravity.LEFT);
            this.isOpen = true;
        } else if (id == R.id.img_jerrycan) {
            if (val_jeerycan == 0) {
                this.img_jerrycan.setImageDrawable(getResources().getDrawable(R.drawable.jerry_can_fill));
                this.img_truck.setImageDrawable(getResources().getDrawable(R.drawable.truck_white));
                val_jeerycan = 1;
                val_trunck = 0;
                return;
            }
            this.img_jerrycan.setImageDrawable(getResources().getDrawable(R.drawable.jerry_can_white));
            val_jeerycan = 0;
        } else if (id == R.id.img_truck) {
            if (val_trunck == 0) {
                this.img_truck.setImageDrawable(getResources().getDrawable(R.drawable.truck_fill));
                this.img_jerrycan.setImageDrawable(getResources().getDrawable(R.drawable.jerry_can_white));
                val_trunck = 1;
                val_jeerycan = 0;
                return;
            }
            this.img_truck.setImageDrawable(getResources().getDrawable(R.drawable.truck_white));
            val_trunck = 0;
        } else if (id == R.id.tvBalance) {
            return;
        } else if (id == R.id.ivNotify) {
            replaceScreen(new Fragment_Notification_List());
        } else if (id == R.id.llPumpsNearME) {
            this.isOrder = true;
            this.isSchedule = false;
            checkPermission();
        } else if (id == R.id.btnNearMe) {
            this.isOrder = true;
            this.isSchedule = false;
            checkPermission();
        } else if (id == R.id.btnPumpText) {
            this.isOrder = true;
            this.isSchedule = false;
            checkPermission();
        } else if (id == R.id.btnScheduleMerchant) {
            // A scheduled order through this button needs a jerry can or truck selection first;
            // otherwise only a toast is shown.
            if (val_jeerycan == 1 || val_trunck == 1) {
                this.isSchedule = true;
                this.isOrder = true;
                checkPermission();
            } else {
                Toast.makeText(getActivity(), "Please select order type", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.btnSchedule) {
            this.isSchedule = true;
            this.isOrder = true;
            checkPermission();
        } else if (id == R.id.llScheduledOrder) {
            if (val_jeerycan == 1 || val_trunck == 1) {
                this.isSchedule = true;
                this.isOrder = true;
                checkPermission();
            } else {
                Toast.makeText(getActivity(), "Please select order type", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.llAddMoney || id == R.id.ivAddMoney || id == R.id.tvAddMoney) {
            replaceScreen(new FragmentAddMoneyFirstScreen());
        } else if (id == R.id.llReferral || id == R.id.ivReferfriend || id == R.id.tvRefer) {
            replaceScreen(new Fragment_ShareApp());
        } else if (id == R.id.llPumpsNear || id == R.id.ivPumpsNear || id == R.id.tvPumpsNear) {
            // With isOrder false, the permission listener runs the nearby-pump request instead of
            // opening the order screen; isSchedule is not read on that path.
            this.isOrder = false;
            checkPermission();
        } else if (id == R.id.llTagVehicle || id == R.id.ivTagVehicle || id == R.id.tvTagVehicle) {
            Bundle bundle = new Bundle();
            // The WHICHSCREEN argument tells the shared vehicle screens which mode to open in.
            bundle.putString("WHICHSCREEN", "VIEWVEHICLE");
            replaceScreen(new Fragment_MyVehicle(), bundle);
        } else if (id == R.id.llAddVehicle || id == R.id.ivAddVeh || id == R.id.tvAddvehicle) {
            Bundle bundle = new Bundle();
            bundle.putString("WHICHSCREEN", "AddVehicle");
            replaceScreen(new Fragment_AddVehicle_Type(), bundle);
        } else if (id == R.id.llSendMoney || id == R.id.ivSendMoney || id == R.id.tvSendMoney) {
            replaceScreen(new FragmentSendMoneyScreen());
        } else if (id == R.id.llChatBot) {
            replaceScreen(new Fragment_ChatBotCommunication());
        } else if (id == R.id.llLiveFuelStatus) {
            replaceScreen(new Fragment_LiveFuelStatus());
        } else if (id == R.id.tv_registerForXpower) {
            // A user not yet registered goes to the upload form. A registered user who is not an
            // xpower user gets the ID dialog, and an xpower user gets nothing.
            if (!SaveUtils.getBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.is_xpower_user_register, false)) {
                replaceScreen(new UploadXpowerdataFragment());
            } else if (SaveUtils.getBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.is_xpower_user_register, false) && !SaveUtils.getBooleanValue(SaveUtils.preferenceName, getActivity(), SaveUtils.is_xpower_user, false)) {
                showXtraPowerDialog();
            }
        }
    }

    /**
     * Requests fine and coarse location through TedPermission, with a rationale and a settings
     * hint for denial. The outcome arrives in permissionlistener, which reads isOrder and
     * isSchedule as they were just set.
     */
    public final void checkPermission() {
        TedPermission.with(getActivity()).setPermissionListener(this.permissionlistener).setRationaleTitle(R.string.rationale_title).setRationaleMessage(R.string.rationale_message_location).setDeniedTitle("Permission denied").setDeniedMessage("If you reject permission,you won't be able to locate Pumps near you \n\nPlease turn on permissions at [Setting] > [Permission]").setGotoSettingButtonText("Go to Setting").setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).check();
    }

    /**
     * Builds the single listener that checkPermission uses for every location-gated action.
     */
    public final void permissionListner() {


        this.permissionlistener = new PermissionListener() {
            public void onPermissionGranted() {
                try {
                    // Each provider check has its own try, so a failure on one leaves only that
                    // flag false.
                    Fragment_Home.this.gps_enabled = Fragment_Home.this.lm.isProviderEnabled("gps");
                } catch (Exception e) {
                }
                try {
                    Fragment_Home.this.network_enabled = Fragment_Home.this.lm.isProviderEnabled("network");
                } catch (Exception e2) {
                }
                try {
                    // With both providers off, the user is offered the system location-settings
                    // screen; Cancel does nothing, and the requested action is dropped.
                    if (!Fragment_Home.this.gps_enabled && !Fragment_Home.this.network_enabled) {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(Fragment_Home.this.getActivity());

                        dialog.setMessage("GPS Not Enabled");
                        dialog.setPositiveButton("Turn On", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                                Intent myIntent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                                Fragment_Home.this.getActivity().startActivity(myIntent);
                            }
                        });
                        dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                            }
                        });
                        dialog.show();
                    } else if (Fragment_Home.this.isOrder) {
                        Bundle bundle = new Bundle();

                        if (Fragment_Home.this.isSchedule) {
                            bundle.putString("Trantype", "Schedule");
                        } else {
                            bundle.putString("Trantype", "Normal");
                        }
                        bundle.putString("WHICHSCREEN", "OrderFuel");
                        Fragment_Home.this.replaceScreen(new Fragment_PresetAmount(), bundle);
                        return;
                    } else {
                        // The pump path takes a fresh GPS fix into currentLatitude and
                        // currentLongitude right before the nearby-pump task reads them.
                        FragmentActivity activity = Fragment_Home.this.getActivity();
                        Fragment_Home.this.gps = new GPSTracker(activity);
                        Fragment_Home.this.currentLatitude = Fragment_Home.this.gps.getLatitude();
                        Fragment_Home.this.currentLongitude = Fragment_Home.this.gps.getLongitude();
                        new getNearMeDetails().execute(new String[0]);
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }

            public void onPermissionDenied(List<String> deniedPermissions) {
                Toast.makeText(Fragment_Home.this.getActivity(), "Permission Denied\n", Toast.LENGTH_SHORT).show();
            }
        };
    }

    /**
     * Positions match the label order built in setUpWidgets: 0 refer, 1 pumps near you, 2
     * transaction history, 3 add vehicle, 4 tag vehicle, 5 reward history, 6 dispute.
     */
    public void onItemClick(View view, int position) {
        Bundle bundle;
        switch (position) {
            case 0:

                replaceScreen(new Fragment_ShareApp());

                return;
            case 1:
                // Like the pumps-near tiles in onClick, this sends the permission listener down
                // the nearby-pump path.
                isOrder = false;
                checkPermission();
                return;
            case 2:

                replaceScreen(new Fragment_Trans_history());
                return;

            case 3:

                bundle = new Bundle();
                bundle.putString("WHICHSCREEN", "AddVehicle");
                replaceScreen(new Fragment_AddVehicle_Type(), bundle);
                return;
            case 4:

                bundle = new Bundle();
                bundle.putString("WHICHSCREEN", "ADDVEHICOLE");
                replaceScreen(new Fragment_TagVehicle(), bundle);
                return;

            case 5:

                replaceScreen(new FragmentRewards());
                return;


            case 6:

                replaceScreen(new Fragment_Dispute_Transaction());
                return;

        }
    }

    /**
     * Swaps the container content and adds it to the back stack, so Back returns to this screen.
     */
    public void replaceScreen(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment, "first");
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.addToBackStack("first");
        fragmentTransaction.commit();
    }

    /**
     * Arguments are attached before the transaction, so the new fragment can read them once it is
     * created. Otherwise the steps match the one-argument overload.
     */
    public void replaceScreen(Fragment fragment, Bundle bundle) {
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment, "first");
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.addToBackStack("first");
        fragmentTransaction.commit();
    }

    /**
     * Same transaction as replaceScreen with arguments, but the fragment is tagged "forgotMpin"
     * instead of "first"; the back stack entry is still named "first".
     */
    public void ForgotMpin(Fragment fragment, Bundle bundle) {
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment, "forgotMpin");
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.addToBackStack("first");
        fragmentTransaction.commit();
    }

    /**
     * Shown for status 101 or 102. It cannot be dismissed without OK, which clears saved data
     * through ConstantDeclaration.ClearUserSavedData and then finishes the activity.
     */
    public void userSessionExipred() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        TextView tv = new TextView(getActivity());
        tv.setText("Session expired\nYou will need to login again ");
        tv.setPadding(10, 35, 10, 10);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(15.0f);
        builder.setView(tv);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ConstantDeclaration.ClearUserSavedData(getActivity());
                getActivity().finish();
            }
        });
        builder.create().show();
    }

    /**
     * Writes null into the saved key, name, identity, card, contact and role fields. isMpinSet is
     * written twice, so its final value is "NotSet", not null.
     */
    public void ClearUserSavedData(Context context) {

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
     * Reads the add-money options on a worker thread, where Room queries are allowed by default,
     * and returns the version of the first row. An empty table makes get(0) throw, which is
     * printed, and the task returns null.
     */
    public class getAddMoneyOptionsVersion extends AsyncTask<Void, Void, String> {
        public List<AddMoneyOptions> options;

        private getAddMoneyOptionsVersion() {
        }

        @Override
        public String doInBackground(Void... voids) {
            try {
                options = db.getOptionsDao().getAll();
                return options.get(0).getVersion();

            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(String aVoid) {
        }
    }


}
