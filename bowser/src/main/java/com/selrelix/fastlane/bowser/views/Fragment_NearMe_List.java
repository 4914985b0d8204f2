/*
 * Shows a searchable list of nearby pumps that were saved earlier in preferences. onCreateView
 * colours the status bar, reads the user's mobile number and wires back and home to replace the
 * activity's container with Fragment_Home. It then sets up the RecyclerView and a SearchView that
 * filters through the adapter, records the current GPS position and provider states, and finally
 * loads the saved pump list into a PumpsAdapter. userSessionExipred shows a non-cancelable dialog
 * that clears saved user data and finishes the activity.
 */
package com.selrelix.fastlane.bowser.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.adapters.PumpsAdapter;
import com.selrelix.fastlane.bowser.map.GPSTracker;
import com.selrelix.fastlane.bowser.model.ModNearbyPump;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.SaveUtils;

import java.util.ArrayList;

//Near me fragment

public class Fragment_NearMe_List extends Fragment {

    public View rootView;
    public RecyclerView lstMap;
    public LinearLayoutManager layoutManager;
    /**
     * Static, so it outlives this fragment and is shared by all instances. Each onCreateView
     * assigns it the list read from preferences.
     */
    public static ArrayList<ModNearbyPump> pumpList = new ArrayList<>();
    public PumpsAdapter adapter;
    public SearchView searchView;
    public ImageView back, ivHome;
    public String strUserMobileNumber;
    //Searchbar
    public ArrayList<String> listOfFirstName = new ArrayList<>();
    public ArrayList<String> listOfLastName = new ArrayList<>();
    public ArrayList<String> listOfAddress = new ArrayList<>();
    public ArrayList<String> listOfLat = new ArrayList<>();
    public ArrayList<String> listOfLan = new ArrayList<>();
    public ArrayList<String> listOfRole = new ArrayList<>();
    public ArrayList<String> listOfDistance = new ArrayList<>();
    public ArrayList<String> listOfClose = new ArrayList<>();
    public ArrayList<String> alFuelType = new ArrayList<>();
    public ArrayList<String> alFuelPrice = new ArrayList<>();
    public ArrayList<String> alMobileMo = new ArrayList<>();
    //Location and map
    public GPSTracker gps;
    /**
     * Read once from GPSTracker in onCreateView; nothing in this class updates them afterwards.
     */
    public double currentLatitude, currentLongitude;
    public LocationManager lm;
    public boolean gps_enabled = false;
    public boolean network_enabled = false;
    public String alSelLat, alSelLan;


    public Fragment_NearMe_List() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment__near_me__list, container, false);

        // setStatusBarColor exists only from API 21, and the colour is drawn only when
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }
        lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

        strUserMobileNumber = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null);
        back = rootView.findViewById(R.id.back);
        // Back goes to Fragment_Home by replacing the container instead of popping the back stack.
        // This page sits in Fragment_Pumps' child manager, so the activity's manager holds the container.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment_Home fragment_home = new Fragment_Home();
                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.container, fragment_home)
                        .commit();
            }
        });
        ivHome = rootView.findViewById(R.id.ivHome);
        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard, which the search box may have opened, before leaving;
                // Back does not do this.
                ConstantDeclaration.hideKeyboard(getActivity(), getActivity(), rootView);
                Fragment_Home fragment_home = new Fragment_Home();
                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.container, fragment_home)
                        .commit();
            }
        });
        // Searchbar
        lstMap = rootView.findViewById(R.id.lstMap);
        // Vertical and not reversed, so the first pump in the list is at the top.
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        lstMap.setLayoutManager(layoutManager);

        searchView = rootView.findViewById(R.id.searchView);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning true marks the submit as handled, so SearchView takes no default
                // action on Enter; the list is already filtered on each keystroke.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // adapter is null until the saved list loads below, so if that load fails, typing
                // does nothing.
                if (adapter != null) {
                    adapter.filter(newText);
                }
                // Returning false lets SearchView apply its default handling of the text change.
                return false;
            }
        });


        gps = new GPSTracker(getActivity());
        currentLatitude = gps.getLatitude();
        currentLongitude = gps.getLongitude();

        // Each provider check has its own try, so a failure leaves only that flag at false.
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }
        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }

        try {
            // PUMP_COUNT is reset before the adapter is built from the saved pump list. Any
            // failure here is logged and reported to the user, and leaves lstMap without an adapter.
            ConstantDeclaration.PUMP_COUNT = 0;
            pumpList = SaveUtils.getArrayList(SaveUtils.preferenceName, getActivity(), SaveUtils.PumpsList);
            adapter = new PumpsAdapter(getActivity(), pumpList);
            lstMap.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } catch (Exception error) {
            Log.e("Fragment_NearMe_List", "Could not load the saved pump list", error);
            ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong ");
        }
        return rootView;
    }

    public void userSessionExipred() {
        // Non-cancelable, so the dialog closes only through Ok, which clears data and ends the
        // activity.
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setCancelable(false);
        TextView message = new TextView(getActivity());
        message.setText("Session expired\nYou will need to login again ");
        // Padding is in pixels: 10 left, 35 top, 10 right, 10 bottom.
        message.setPadding(10, 35, 10, 10);
        message.setGravity(Gravity.CENTER);
        message.setTextSize(15);
        dialog.setView(message);
        dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Saved user data is cleared first, while getActivity still returns the activity,
                // and then the activity is finished.
                ConstantDeclaration.ClearUserSavedData(getActivity());
                getActivity().finish();
            }
        });
        AlertDialog alert = dialog.create();
        alert.show();
    }
}
