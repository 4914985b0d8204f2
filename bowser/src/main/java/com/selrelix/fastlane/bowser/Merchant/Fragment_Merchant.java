/*
 * Runs the merchant home screen: it inflates the layout, picks the device IP from Wi-Fi or mobile
 * data, loads the saved user profile from preferences, binds the dashboard tiles and builds a
 * ten-group navigation drawer. The calls in onCreateView must run in order. getDataFromDataBase
 * fills the user fields that setUpWidgets prints, and setUpWidgets assigns dList, which
 * setUpDrawer and the listeners need. Tile taps, drawer group taps and drawer child taps all open
 * their screens through replaceScreen, which swaps a fragment into R.id.container and pushes it on
 * the back stack. The tag-writer item starts MainActivity for result code 1, and onActivityResult
 * passes the returned vehicle tag to FragmentRead. Logout runs LogoutService, which sends an
 * encrypted request and, on status "00", returns to LoginActivity and clears the saved data.
 */
package com.selrelix.fastlane.bowser.Merchant;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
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
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.selrelix.fastlane.bowser.Device_Bundle.MainActivity;
import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.adapters.NavigationDrawerAdapter;
import com.selrelix.fastlane.bowser.feedback.Fragment_near_pump_list;
import com.selrelix.fastlane.bowser.main.LoginActivity;
import com.selrelix.fastlane.bowser.map.GPSTracker;
import com.selrelix.fastlane.bowser.utils.AES;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.Log;
import com.selrelix.fastlane.bowser.utils.SaveUtils;
import com.selrelix.fastlane.bowser.utils.ServiceHandler;
import com.selrelix.fastlane.bowser.views.FragmentAddMoneyFirstScreen;
import com.selrelix.fastlane.bowser.views.FragmentLoginScreen;
import com.selrelix.fastlane.bowser.views.Fragment_AccountDetailsScreen;
import com.selrelix.fastlane.bowser.views.Fragment_ChangePwd;
import com.selrelix.fastlane.bowser.views.Fragment_CreatemPinScreen;
import com.selrelix.fastlane.bowser.views.Fragment_Dispute_Transaction;
import com.selrelix.fastlane.bowser.views.Fragment_Notification_List;
import com.selrelix.fastlane.bowser.views.Fragment_Trans_history;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Serves as the click listener for its own dashboard views, so onClick tells tiles apart by view
 * id.
 */
public class Fragment_Merchant extends Fragment implements View.OnClickListener {
    public View rootView;

    /**
     * View references assigned in setUpWidgets; they are null until onCreateView has run.
     */
    public ImageView homeButton, ivRefresh, ivAddMoney, ivTopUP, ivEnrolment, ivManageTag, ivCash, ivNotify;
    public Button btnMyStock;
    public TextView location, txtUserName, txtBalanceRs, txtNotCount, tvAddMoney, tvTopUp,tvENrolment,tvManageTag,tvMyStock,tvCash;
    public LinearLayout llAddMoney, llTopUp,llEnrolment,llManageTag,llFastlaneCash;
    public DrawerLayout drawer_layout;
    /**
     * Records whether the home button last opened the drawer; only onClick flips it.
     */
    public boolean isOpen = false;
    public ExpandableListView dList;
    public NavigationDrawerAdapter adapter;
    /**
     * Arrow flags passed to NavigationDrawerAdapter, indexed by group position; the group listener
     * sets entries 1 and 3 to true when those groups are tapped.
     */
    public ArrayList<Boolean> headerArrow = new ArrayList<>();
    /**
     * Drawer icons by group position, matching the header order in setUpDrawer: index 0 is
     * ENROLLMENT and index 9 is LOGOUT, and indexes 6 and 7 use the same drawable.
     */
    public int[] headerIcon = new int[]{
            R.drawable.about, R.drawable.managetag, R.drawable.transaction_history,
            R.drawable.profilexhdpi, R.drawable.managequery, R.drawable.feedback,
            R.drawable.rfid_chip, R.drawable.rfid_chip,
            R.drawable.help_faq, R.drawable.logout};

    /**
     * Used by drawer group 5 to check whether the GPS or network provider is on before opening the
     * nearby pump list.
     */
    public LocationManager lm;
    /**
     * Filled by getCurrentAddress: currentLocation is "city,subLocality" or just the city, and
     * current_locality is the city alone.
     */
    public String currentLocation, current_locality;
    /**
     * Last known network-provider fix, read in getCurrentAddress and passed to the Geocoder.
     */
    public Location location1;

    /**
     * Android re-creates fragments through a public no-argument constructor, so it must stay.
     */
    public Fragment_Merchant() {
    }
    /**
     * Drawer data: the header texts in display order, and a map from each header text to its child
     * labels.
     */
    public List<String> listDrawerHeader;
    public HashMap<String, List<String>> listDrawerChild;

    /**
     * ip is set in onCreateView and sent inside the logout message; the user fields are read from
     * preferences.
     */
    public String ip,userFirstName,userMobileNumber,userBalance;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment__merchant, container,
                false);

        // setStatusBarColor exists only from API 21, and the status bar color has no effect unless
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(android.R.color.white));
        }

        // The IP lookup depends on the network type: Wi-Fi, connected or connecting, uses the
        // Wi-Fi helper; anything else, including no network at all, falls through to the
        // mobile-data helper.
        ConnectivityManager connManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mMobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if (mWifi.isConnectedOrConnecting()) {
            ip = ConstantDeclaration.GetDeviceipWiFiData(getActivity());
        } else {
            ip = ConstantDeclaration.GetDeviceipMobileData();
        }

        // debugMode is a string, so logging is on only when it equals "true" exactly.
        if (Log.debugMode.equals("true"))
            Log.e("IP", "" + ip);

        lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

        // Must run before setUpWidgets, which writes userFirstName and userBalance into the
        // greeting and balance views.
        getDataFromDataBase();
        setUpWidgets();
        setUpDrawer();

        // groupPosition follows the listDrawerHeader order from setUpDrawer. Returning false lets
        // ExpandableListView run its default expand and collapse, which is how groups 1 and 3 show
        // their children.
        dList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                 switch (groupPosition) {
                    case 0:
                        replaceScreen(new Fragment_Enrollment());
                        drawer_layout.closeDrawers();
                        break;
                    case 1:
                        // Flags the MANAGE TAG arrow and asks the adapter to redraw the groups;
                        // its children are handled in the child listener.
                        headerArrow.set(1, true);
                        adapter.notifyDataSetChanged();
                        break;
                    case 2:
                        replaceScreen(new Fragment_Trans_history());
                        drawer_layout.closeDrawers();
                        break;
                    case 3:
                        // Same as group 1, for the PROFILE group, whose children are also handled
                        // in the child listener.
                        headerArrow.set(3, true);
                        adapter.notifyDataSetChanged();
                        break;
                    case 4:
                        replaceScreen(new Fragment_Dispute_Transaction());
                        drawer_layout.closeDrawers();
                        break;
                    case 5:
                        drawer_layout.closeDrawers();
                        // Both flags start false, so a provider check that throws counts as
                        // disabled.
                        boolean gps_enabled = false;
                        boolean network_enabled = false;
                        try {
                            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        try {
                            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        if (!gps_enabled && !network_enabled) {
                            // No location provider is on: offer the location settings
                            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                            dialog.setMessage("GPS Not Enabled");
                            dialog.setPositiveButton("Turn On", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                                    Intent myIntent = new Intent(
                                            Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    getActivity().startActivity(myIntent);
                                }
                            });
                            dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                                }
                            });
                            dialog.show();
                        } else {
                            // At least one of GPS or network is on, so the nearby pump list can
                            // open straight away.
                            replaceScreen(new Fragment_near_pump_list());
                        }

                        break;
                    case 6:
                        drawer_layout.closeDrawers();
                        // The stored BT_ADDRESS is blanked before the device screen opens; request
                        // code 1 is the case that onActivityResult handles.
                        SaveUtils.saveBluetoothAddress("PREF", getActivity(), "BT_ADDRESS", "");
                        Intent devices = new Intent(getActivity(), MainActivity.class);
                        devices.putExtra("callFrom", "ConnectBluetooth");
                        startActivityForResult(devices, 1);
                        break;
                    case 7:
                        drawer_layout.closeDrawers();
                        replaceScreen(new Fragment_Setting());
                        break;
                    case 8:
                        // HELP & FAQ only closes the drawer.
                        drawer_layout.closeDrawers();
                        break;
                    case 9:
                        drawer_layout.closeDrawers();
                        // Logout needs the network, so it runs on an AsyncTask; its progress
                        // dialog blocks the screen until the reply arrives.
                        LogoutService cdt = new LogoutService();
                        cdt.execute();
                        break;

                    default:
                        break;
                }
                return false;
            }
        });


        // Only groups 1 and 3 are given child lists in setUpDrawer. Child positions follow those
        // lists: 0 Request Tag, 1 Accept Tags and 2 My Stock under MANAGE TAG; 0 Change Password,
        // 1 Re-set M-PIN and 2 Edit Profile under PROFILE.
        dList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                if (groupPosition == 1) {
                    if (childPosition == 0) {
                        replaceScreen(new Fragment_Place());
                        drawer_layout.closeDrawers();

                    } else if (childPosition == 1) {
                        replaceScreen(new Frag_Accept_Tag_Screen1());
                        drawer_layout.closeDrawers();
                    }
                    else if (childPosition == 2) {
                        replaceScreen(new Fragment_MyStock_FirstPage());
                        drawer_layout.closeDrawers();
                    }

                }
                else if (groupPosition == 3){
                     if (childPosition == 0) {
                        drawer_layout.closeDrawers();
                        replaceScreen(new Fragment_ChangePwd());
                    }
                    else if (childPosition == 1) {
                        drawer_layout.closeDrawers();
                        Bundle args = new Bundle();
                        Bundle mobileNumber = new Bundle();
                        // The WHICH_SCREEN value FORGOTMPIN is handed to Fragment_CreatemPinScreen
                        // as its arguments.
                        mobileNumber.putString("WHICH_SCREEN", "FORGOTMPIN");
                        ForgotMpin(new Fragment_CreatemPinScreen(), mobileNumber);
                    }
                    else if (childPosition == 2) {
                         drawer_layout.closeDrawers();
                         replaceScreen(new Fragment_AccountDetailsScreen());
                    }

                }

                return false;
            }
        });

        return rootView;
    }

    /**
     * Works like replaceScreen with arguments but uses the tag "forgotMpin", so the fragment
     * manager can find this fragment by that tag; the back stack entry is still named "first".
     */
    public void ForgotMpin(Fragment f, Bundle args) {
        f.setArguments(args);
        FragmentTransaction transaction = getFragmentManager()
                .beginTransaction();
        transaction.replace(R.id.container, f, "forgotMpin");
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.addToBackStack("first");
        transaction.commit();

    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. A layout, its icon and its label all share one target, so a tap
        // anywhere on the tile opens the same screen.
        int id = v.getId();
        if (id == R.id.homeButton) {
            // As on the customer's home: the button opens the drawer and closes it again.
            if (isOpen) {
                drawer_layout.closeDrawers();
            } else {
                drawer_layout.openDrawer(Gravity.LEFT);
            }
            isOpen = !isOpen;
        } else if (id == R.id.ivNotify) {
            replaceScreen(new Fragment_Notification_List());
        } else if (id == R.id.llAddMoney || id == R.id.ivAddMoney || id == R.id.tvAddMoney) {
            replaceScreen(new FragmentAddMoneyFirstScreen());
        } else if (id == R.id.llTopUp || id == R.id.ivTopUP || id == R.id.tvTopUp) {
            replaceScreen(new FragmentTopUpScreen());
        } else if (id == R.id.llEnrolment || id == R.id.ivEnrolment || id == R.id.tvENrolment) {
            replaceScreen(new Fragment_Enrollment());
        } else if (id == R.id.tvMyStock || id == R.id.btnMyStock) {
            replaceScreen(new Fragment_MyStock_FirstPage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {

            // A no-argument Handler uses the looper of the thread that makes it, here the main
            // thread. The drawer is closed 200 ms after the fragment resumes, for example when
            // Back returns here from a screen opened from the drawer.
            final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        drawer_layout.closeDrawers();
                    }
                }, 200);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads through SaveUtils with null defaults, so a key that was never saved gives null. It
     * also writes the user role into the static FragmentLoginScreen.role, where other screens can
     * read it.
     */
    public final void getDataFromDataBase() {
        userFirstName = SaveUtils.getStringValue(SaveUtils.preferenceName,
                getActivity(), SaveUtils.first_name, null);
        userMobileNumber = SaveUtils.getStringValue(SaveUtils.preferenceName,
                getActivity(), SaveUtils.mobile_no, null);
        userBalance = SaveUtils.getStringValue(SaveUtils.preferenceName,
                getActivity(), SaveUtils.balance, null);
        FragmentLoginScreen.role = SaveUtils.getStringValue(SaveUtils.preferenceName,
                getActivity(), SaveUtils.user_role, null);
    }

    /**
     * Replaces whatever fragment is in R.id.container, fades it in, and adds a back stack entry
     * named "first", so Back returns to this screen. Each call adds one more entry.
     */
    public void replaceScreen(Fragment f) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.container, f, "first");
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.addToBackStack("first");
        transaction.commit();
    }

    /**
     * Arguments are set before the transaction commits, so the new fragment can read them when it
     * is created.
     */
    public void replaceScreen(Fragment f, Bundle args) {
        f.setArguments(args);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.container, f, "first");
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.addToBackStack("first");
        transaction.commit();

    }

    /**
     * Needs dList, which setUpWidgets assigns, so it must run after that method.
     */
    public final void setUpDrawer() {

        listDrawerHeader = new ArrayList<String>();
        listDrawerChild = new HashMap<String, List<String>>();

        listDrawerHeader.add("ENROLLMENT");
        listDrawerHeader.add("MANAGE TAG");
        listDrawerHeader.add("TRANSACTION REPORTS");
        listDrawerHeader.add("PROFILE");
        listDrawerHeader.add("MANAGE QUERY");
        listDrawerHeader.add("FEEDBACK");
        listDrawerHeader.add("SET TAG WRITER");
        listDrawerHeader.add("FCC SETTINGS");
        listDrawerHeader.add("HELP & FAQ");
        listDrawerHeader.add("LOGOUT");

        // The flags start false; headerArrow is a field, so each call to this method appends to
        // the same list.
        headerArrow.add(false);
        headerArrow.add(false);
        headerArrow.add(false);
        headerArrow.add(false);
        headerArrow.add(false);
        headerArrow.add(false);
        headerArrow.add(false);
        headerArrow.add(false);
        headerArrow.add(false);


         List<String> byFuelTransAdd = new ArrayList<String>();
        byFuelTransAdd.add("Add Money");
        byFuelTransAdd.add("Top Up");

       List<String> mergedReport = new ArrayList<String>();
        mergedReport.add("Request Tag");
        mergedReport.add("Accept Tags");
        mergedReport.add("My Stock");


         List<String> profile = new ArrayList<String>();
        profile.add("Change Password");
        profile.add("Re-set M-PIN");
        profile.add("Edit Profile");

        List<String> settings = new ArrayList<String>();
        settings.add("Raise Query");
        settings.add("About us");

        settings.add(getResources().getString(R.string.help));
        List<String> logout=new ArrayList<String>();

        // Groups without children all map to one shared empty list, so tapping them only runs the
        // group listener. The map is keyed by header text, so two headers with the same text would
        // overwrite each other's children.
        listDrawerChild.put(listDrawerHeader.get(0), logout); // Header, Child data
        listDrawerChild.put(listDrawerHeader.get(1), mergedReport);
        listDrawerChild.put(listDrawerHeader.get(2), logout);
        listDrawerChild.put(listDrawerHeader.get(3), profile);
        listDrawerChild.put(listDrawerHeader.get(4), logout);
        listDrawerChild.put(listDrawerHeader.get(5), logout);
        listDrawerChild.put(listDrawerHeader.get(6), logout);
        listDrawerChild.put(listDrawerHeader.get(7), logout);
        listDrawerChild.put(listDrawerHeader.get(8), logout);
        listDrawerChild.put(listDrawerHeader.get(9), logout);

        // The adapter receives the header list, the child map, the icon array and the arrow flags,
        // and reads them by group position.
        adapter = new NavigationDrawerAdapter(getActivity(),
                listDrawerHeader, listDrawerChild, headerIcon, headerArrow);
        dList.setAdapter(adapter);
    }

    /**
     * Finds each view in rootView, fills the greeting and balance, and registers this fragment as
     * the click listener. The balance becomes the rupee symbol, a space, and the digits run
     * through addCommasToNumericString.
     */
    public final void setUpWidgets() {

        userMobileNumber = SaveUtils.getStringValue(SaveUtils.preferenceName,
                getActivity(), SaveUtils.mobile_no, null);

        dList = rootView.findViewById(R.id.left_drawer);
        homeButton = rootView.findViewById(R.id.homeButton);
        location = rootView.findViewById(R.id.location);
        homeButton.setOnClickListener(this);
        drawer_layout = rootView.findViewById(R.id.drawer_layout);
        txtUserName = rootView.findViewById(R.id.txtUserName);
        txtUserName.setText("Hello " + userFirstName);
        txtBalanceRs = rootView.findViewById(R.id.tvBalance);
        txtBalanceRs.setText((getResources().getString(R.string.rup_sym)) + " " + ConstantDeclaration.addCommasToNumericString(userBalance));
        ivRefresh = rootView.findViewById(R.id.ivRefresh);
        ivRefresh.setOnClickListener(this);
        llAddMoney = rootView.findViewById(R.id.llAddMoney);
        llAddMoney.setOnClickListener(this);
        ivAddMoney = rootView.findViewById(R.id.ivAddMoney);
        ivAddMoney.setOnClickListener(this);
        tvAddMoney = rootView.findViewById(R.id.tvAddMoney);
        tvAddMoney.setOnClickListener(this);
        llEnrolment = rootView.findViewById(R.id.llEnrolment);
        llEnrolment.setOnClickListener(this);
        ivEnrolment = rootView.findViewById(R.id.ivEnrolment);
        ivEnrolment.setOnClickListener(this);
        tvENrolment = rootView.findViewById(R.id.tvENrolment);
        tvENrolment.setOnClickListener(this);
        llManageTag = rootView.findViewById(R.id.llManageTag);
        llManageTag.setOnClickListener(this);
        ivManageTag = rootView.findViewById(R.id.ivManageTag);
        ivManageTag.setOnClickListener(this);
        tvManageTag= rootView.findViewById(R.id.tvManageTag);
        tvManageTag.setOnClickListener(this);
        llTopUp = rootView.findViewById(R.id.llTopUp);
        llTopUp.setOnClickListener(this);
        ivTopUP = rootView.findViewById(R.id.ivTopUP);
        ivTopUP.setOnClickListener(this);
        tvTopUp = rootView.findViewById(R.id.tvTopUp);
        tvTopUp.setOnClickListener(this);
        tvMyStock= rootView.findViewById(R.id.tvMyStock);
        tvMyStock.setOnClickListener(this);
        // The stock count comes from a static field on FragmentLoginScreen, not from this
        // fragment's preferences.
        tvMyStock.setText(FragmentLoginScreen.strMerchentStockCount);
        llFastlaneCash = rootView.findViewById(R.id.llFastlaneCash);
        llFastlaneCash.setOnClickListener(this);
        ivCash= rootView.findViewById(R.id.ivCash);
        ivCash.setOnClickListener(this);
        tvCash= rootView.findViewById(R.id.tvCash);
        tvCash.setOnClickListener(this);
        btnMyStock = rootView.findViewById(R.id.btnMyStock);
        btnMyStock.setOnClickListener(this);
        // The notification count view is found here, but nothing shown in this class sets its
        // text.
        txtNotCount = rootView.findViewById(R.id.txtNotCount);
        ivNotify= rootView.findViewById(R.id.ivNotify);
        ivNotify.setOnClickListener(this);
    }

    /**
     * Puts the system LocationManager into the static GPSTracker.locationManager, reads the last
     * network fix and reverse-geocodes one address into the location label. For example, city
     * "Pune" and sub-locality "Kothrud" give "You're in Pune,Kothrud". Any exception, including a
     * null fix when the device has no last known location, is caught and printed, and the label is
     * left as it was.
     */
    public void getCurrentAddress() {
        GPSTracker.locationManager = (LocationManager) getActivity().getSystemService(
                Context.LOCATION_SERVICE);
        if (GPSTracker.locationManager != null) {
            try {
                // Runtime permissions exist only from API 23. The method returns early only when
                // neither fine nor coarse location is granted, and if the check itself throws, the
                // method goes on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                        getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                                != PackageManager.PERMISSION_GRANTED &&
                        getActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                                != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            } catch (Exception e) {

            }

            if (GPSTracker.locationManager != null) {
                location1 = GPSTracker.locationManager
                        .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }

            Geocoder gcd = new Geocoder(getActivity(), Locale.getDefault());
            List<Address> addresses;
            try {
                addresses = gcd.getFromLocation(location1.getLatitude(),
                        location1.getLongitude(), 1);

                // Only the first Geocoder result is used; an empty list leaves the label and both
                // location fields unchanged.
                if (addresses.size() > 0) {
                    String address;
                    address = addresses.get(0).getAddressLine(0);
                    String city;
                    city = addresses.get(0).getLocality();
                    String subLoc;
                    subLoc = addresses.get(0).getSubLocality();
                    String state;
                    state = addresses.get(0).getAdminArea();
                    String country;
                    country = addresses.get(0).getCountryName();
                    String postalCode;
                    postalCode = addresses.get(0).getPostalCode();
                    String knownName;
                    knownName = addresses.get(0).getFeatureName();

                    if (subLoc != null) {
                        currentLocation = city + "," + subLoc;
                    } else {
                        currentLocation = city;
                    }

                    location.setText("You're in "+ currentLocation);
                    current_locality = city;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        Bundle args = new Bundle();
                        args.putString("TYPE", "Normal");
                        // The \s regex strips every whitespace character from the tag, so "AB 12
                        // CD" becomes "AB12CD". A null intent or a missing extra throws here, the
                        // exception is swallowed, and no screen opens.
                        args.putString("vehicleTag", data.getStringExtra("vehicleTag").replaceAll("\\s",""));
                        replaceScreen(new FragmentRead(), args);
                    } catch (Exception ex) {

                    }
                }
            default:
                break;
        }
    }

    /**
     * The AsyncTask flow is: onPreExecute shows a progress dialog on the UI thread, doInBackground
     * builds the URL and calls the service, and onPostExecute acts on the parsed status. The outer
     * class creates it through the private constructor.
     */
    public class LogoutService extends AsyncTask<String, Void, String> {

        public String status, errormsg, MESSAGE, jsonStr;
        /**
         * The timestamp is fixed when the task object is built, not when doInBackground runs; the
         * pattern gives year-month-day, 24-hour time and milliseconds.
         */
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        public String currentDateandTime = sdf.format(new Date());
        public ProgressDialog dialog;

        /**
         * Base endpoint with the transaction type set to LOGOUT; doInBackground appends the rest
         * of the query.
         */
        public String URL = ConstantDeclaration.url + "?TxnType=LOGOUT";

        private LogoutService() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                // The dialog cannot be cancelled, so it stays up until onPostExecute dismisses it.
                dialog = ProgressDialog.show(getActivity(), "", getResources()
                        .getString(R.string.pro_dialog_title), true);
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception ex) {
            }
        }

        @Override
        public String doInBackground(String... params) {
            String result = null;
            try {
                ServiceHandler sh = new ServiceHandler();
                try {
                    // The mobile number is sent in the clear. Msg holds the pipe-separated
                    // MOBILENO, TDTSM and MACHINEIP fields, AES-encrypted with the transactionKey
                    // saved in preferences. If encryption throws, the URL keeps only the TxnType
                    // parameter.
                    URL = URL + "&MOBILENO=" + userMobileNumber + "&Msg="
                            + AES.encrypt("MOBILENO=" + userMobileNumber + "|TDTSM="
                                    + currentDateandTime + "|MACHINEIP=" + ip,
                            SaveUtils.getStringValue(SaveUtils.preferenceName,
                                    getActivity(), SaveUtils.transactionKey, null));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                jsonStr = sh.makeServiceCall(getActivity(), URL, 1);
                // An HTML page in place of JSON is treated as a server error. The dialog is posted
                // with runOnUiThread because UI work cannot be done on this background thread.
                if (jsonStr.contains("<!DOCTYPE html>")) {
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            MESSAGE = "Something went wrong !";
                            ConstantDeclaration.showMessageDialog(getActivity(),
                                    MESSAGE);

                        }
                    });

                } else {
                    if (jsonStr != null) {
                        try {
                            JSONObject jsonObj = new JSONObject(jsonStr);
                            // "00" means success. For any other status the errormsg field is
                            // decrypted with the same transactionKey, to be shown in
                            // onPostExecute.
                            status = jsonObj.get("status").toString();
                            if(!status.equals("00")){
                                errormsg=jsonObj.get("errormsg").toString();
                                errormsg = AES.decrypt(errormsg,
                                        SaveUtils.getStringValue(
                                                SaveUtils.preferenceName,
                                                getActivity(),
                                                SaveUtils.transactionKey, null));

                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }
                }

                // The raw response is returned even when it was HTML, so onPostExecute gets a
                // non-null result. A null jsonStr makes the contains call throw, the outer catch
                // takes it, and the result stays null.
                result = jsonStr;
            } catch (Exception ex) {
            }
            return result;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // The dialog is dismissed first, so it never stays on screen whichever branch
                // follows.
                dialog.dismiss();
                // A null result means doInBackground failed before it got a response, so a timeout
                // message is shown.
                if (result == null) {
                    MESSAGE = "Request timed out \n please try again !";
                    ConstantDeclaration.showMessageDialog(getActivity(),
                            MESSAGE);
                } else {
                    try {
                        // This runs only when the response was parsed. If parsing failed, status
                        // is null and the generic error message is shown.
                        if ("00".equals(status)) {
                            // On success it opens LoginActivity, finishes the host activity, and
                            // clears the saved user data through ClearUserSavedData.
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                            getActivity().finish();
                            ConstantDeclaration.ClearUserSavedData(getActivity());

                        } else if ("01".equals(status)) {
                            MESSAGE = "Failed to set password !";
                            ConstantDeclaration.showMessageDialog(getActivity(),
                                    errormsg);
                        } else if ("02".equals(status)) {
                            MESSAGE = "Failed to set password !";
                            ConstantDeclaration.showMessageDialog(getActivity(),
                                    errormsg);
                        } else if (!result.contains("<!DOCTYPE html>")) {
                            MESSAGE = "Something went wrong !";
                            ConstantDeclaration.showMessageDialog(getActivity(),
                                    MESSAGE);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (Exception ex) {
            }
        }
    }

}
