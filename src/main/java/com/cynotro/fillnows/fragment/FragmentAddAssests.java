/*
 * Lets a customer pick one of their saved locations and submit a list of assets, each a typed name
 * plus one of two fixed types, for that location. onCreateView sets up the host activity's
 * toolbar, binds the views, starts the map and calls hitSelectedLocation, whose response fills the
 * location spinner and drops map markers. Choosing a spinner entry sets location_id and
 * locationId, and the add button appends entries to list. The submit button calls addLocation only
 * once location_id is non-empty, and addLocation posts list, wrapped in assetClass1, for
 * locationId and closes the screen on success. Markers come from either the location response or
 * onMapReady, whichever runs later.
 */
package com.cynotro.fillnows.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.cynotro.fillnows.R;
import com.cynotro.fillnows.activity.NavigationDrawerActivity;
import com.cynotro.fillnows.adapter.AssetAdapter;
import com.cynotro.fillnows.constant.AppConstant;
import com.cynotro.fillnows.interfaces.ApiInterface;
import com.cynotro.fillnows.model.AssetClass;
import com.cynotro.fillnows.model.BasicModel;
import com.cynotro.fillnows.model.CommonModel;
import com.cynotro.fillnows.model.Location.Datum;
import com.cynotro.fillnows.network.ApiClient;
import com.cynotro.fillnows.placeOrder.view.FragmentPlaceOrder;
import com.cynotro.fillnows.preference.MySharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jsoup.Jsoup;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnMapReadyCallback so getMapAsync in onCreateView can hand back the map, and
 * OnClickListener so setViews can route the add and submit buttons to onClick.
 */
public class FragmentAddAssests extends Fragment implements OnMapReadyCallback, View.OnClickListener {

    /**
     * The host activity, cast in onCreateView; the callbacks use it for the progress dialog and
     * toasts, and the cast fails with ClassCastException under any other activity type.
     */
    private NavigationDrawerActivity mActivity;

    private String TAG = FragmentPlaceOrder.class.getSimpleName();

    /**
     * Stored in onAttach, which runs before onCreateView, so the click handlers and the
     * addLocation callbacks have a context for toasts.
     */
    private Context context;

    public TextView selected_location;

    private AppCompatSpinner tv_select_location;
    /**
     * Stays empty until a spinner location is picked; onClick checks it to decide whether submit
     * may proceed.
     */
    private String location_id = "";
    private String slot_id = "";
    TextView priceTv;
    private int slotId = 0;
    private int fuelId = 0;
    /**
     * Numeric form of the chosen location id, parsed from the same Datum, and the value sent with
     * postLocationAssets.
     */
    private int locationId = 0;
    private int lubricantId = 0;
    private int subLubricantId = 0;
    private String user_id;
    private String locationname;
    /**
     * Locations in response order; spinner position i maps to index i - 1 because position 0 holds
     * the header text.
     */
    private ArrayList<Datum> selectedLocationList;
    private AssetClass.Assetnum assetClass;
    /**
     * Assets entered so far, in the order added; nothing stops the same name and type being added
     * twice.
     */
    private List<AssetClass.Assetnum> list = new ArrayList<>();
    private EditText et_asset;
    private Spinner et_asset_type;
    private RecyclerView r_asset;
    /**
     * Request body for postLocationAssets; addLocation puts list into it just before sending.
     */
    private AssetClass assetClass1 = new AssetClass();

    SupportMapFragment mapFragment;
    private GoogleMap googleMap;

    /**
     * Sends every pending asset for the chosen location. The wrapper receives list before the
     * emptiness test, and an empty list ends here with a toast and no request.
     */
    private void addLocation() {
        String[] array = new String[list.size()];
        String[] array1 = new String[list.size()];

        for (int i = 0; i < list.size(); i++) {
            array[i] = list.get(i).getAssetName();
            array1[i] = list.get(i).getAssetType();
        }

        assetClass1.setList(list);
        if(list.isEmpty()) {
            Toast.makeText(context, " Please add an assets before continue.", Toast.LENGTH_SHORT).show();
        }
        else {
            mActivity.showProgressDialog(mActivity);
            ApiClient.getClientCI().create(ApiInterface.class)
                    .postLocationAssets(locationId, assetClass1)
                    .enqueue(new Callback<BasicModel>() {
                        // A successful response with a body that is not err 1 shows the success
                        // toast and leaves the screen; anything else shows an error and keeps it.
                        @Override
                        public void onResponse(Call<BasicModel> call, Response<BasicModel> response) {
                            mActivity.hideProgressDialog(mActivity);

                            // Integer.valueOf(1).equals compares without unboxing, so a null err
                            // counts as success and only an explicit 1 is treated as an error.
                            if (!response.isSuccessful() || response.body() == null || Integer.valueOf(1).equals(response.body().getErr())) {
                                Toast.makeText(context, context.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Toast.makeText(context, "Asset added successfully.", Toast.LENGTH_SHORT).show();
                            ((AppCompatActivity) context).onBackPressed();

                        }

                        // On failure the dialog is closed and an error is shown, and the entered
                        // assets stay in the list so the user can submit again.
                        @Override
                        public void onFailure(Call<BasicModel> call, Throwable t) {
                            mActivity.hideProgressDialog(mActivity);
                            Toast.makeText(context, context.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                            Log.e(TAG, t.toString());
                        }
                    });
        }


    }

    /**
     * Fetches the saved locations of the customer whose id is stored under user_id in preferences,
     * then builds the spinner entries and map markers from them. Each response replaces
     * selectedLocationList and the spinner adapter.
     */
    private void hitSelectedLocation() {
        user_id = MySharedPreferences.getString(context, "user_id");
        HashMap map = new HashMap<>();
        Log.e("User Id Place Order", user_id);
        map.put(AppConstant.COSTOMER_ID, user_id);
        ApiClient.getClientCI().create(ApiInterface.class)
                .getSelectedLocation(map)
                .enqueue(new Callback<CommonModel>() {

                    @Override
                    public void onResponse(Call<CommonModel> call, Response<CommonModel> response) {
                        mActivity.hideProgressDialog(mActivity);

                        if (response.body() != null) {
                            // Reset before data is read, so a body with null data leaves an empty
                            // list and the "Locations not found" toast below fires.
                            selectedLocationList = new ArrayList<>();
                            if (response.body().getData() != null) {
                                selectedLocationList = response.body().getData();
                                // One extra slot for the header; for example three locations give
                                // a four-entry array, with the header at 0 and names at 1 to 3.
                                int size = selectedLocationList.size() + 1;
                                final String[] textList = new String[size];
                                textList[0] = "Select Location";

                                for (int i = 1; i < selectedLocationList.size() + 1; i++) {
                                    textList[i] = selectedLocationList.get(i - 1).getLocationName();
                                    // Markers are only added if the map is already ready; if the
                                    // locations arrive before onMapReady, it adds them there.
                                    // The camera moves to each location in turn and ends on the
                                    // last one.
                                    setMaker(selectedLocationList.get(i-1).getLatitude(),selectedLocationList.get(i-1).getLogitude(),selectedLocationList.get(i-1).getLocationName());
                                }

                                ArrayAdapter adapter = new ArrayAdapter(mActivity, R.layout.spinerlayout, textList);
                                tv_select_location.setAdapter(adapter);
                                tv_select_location.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                                        // Position 0 is the header, so it is ignored; this guard
                                        // also absorbs the callbacks caused by setSelection(0) and
                                        // by setting the new adapter below.
                                        if (i > 0) {


                                            Log.e("Sixek", "" + i);
                                            Log.e("Sizeka", "" + selectedLocationList.size());

                                            if (selectedLocationList != null && selectedLocationList.size() > 0) {

                                                Log.e("Sizeka", "" + selectedLocationList.size());
                                                location_id = selectedLocationList.get(i - 1).getLocationId();
                                                // parseInt throws NumberFormatException unless the
                                                // server's location id is a plain integer string.
                                                locationId = Integer.parseInt(selectedLocationList.get(i - 1).getLocationId());
                                                locationname = selectedLocationList.get(i - 1).getLocationName();
                                                setanimate(selectedLocationList.get(i - 1).getLatitude(),selectedLocationList.get(i - 1).getLogitude());
                                                // Returning to position 0 keeps the header visible,
                                                // so the chosen name shows only in
                                                // selected_location, and any later pick, including
                                                // the same location, is a change of selection that
                                                // reaches this listener again.
                                                tv_select_location.setSelection(0);

                                                // Only a non-empty name is shown; an empty name
                                                // leaves the label as it was.
                                                if(!locationname.equals("")) {
                                                    selected_location.setVisibility(View.VISIBLE);
                                                    selected_location.setVisibility(View.VISIBLE);
                                                    selected_location.setText(locationname);
                                                }
                                            }

                                            // Relabel the spinner's header item now that a location is chosen
                                            final int size = selectedLocationList.size() + 1;
                                            final String[] textList = new String[size];
                                            textList[0] = "Selected Location";

                                            for (int i2 = 1; i2 < selectedLocationList.size() + 1; i2++) {
                                                textList[i2] = selectedLocationList.get(i2 - 1).getLocationName();
                                            }
                                            Log.e("sizek", "" + selectedLocationList.size() + size);
                                            ArrayAdapter adapter = new ArrayAdapter(mActivity, R.layout.spinerlayout, textList);
                                            Log.e("sizek1", "" + selectedLocationList.size());
                                            tv_select_location.setAdapter(adapter);

                                        }
                                    }


                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });


                            }


                        }
                        // Also runs when the body is null: on the first load the list is still
                        // null then, so the toast appears.
                        if (selectedLocationList == null || selectedLocationList.size() < 1)
                            Toast.makeText(mActivity, "Locations not found", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onFailure(Call<CommonModel> call, Throwable t) {
                        // The spinner keeps whatever adapter it already had; on the first load it
                        // stays without entries.
                        Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                        Log.e(TAG, t.toString());
                        mActivity.hideProgressDialog(mActivity);
                    }
                });
    }

    /**
     * Returns the visible text of an HTML string, with tags removed and whitespace collapsed by
     * Jsoup.
     */
    public static String html2text(String html) {
        return Jsoup.parse(html).text();
    }

    /**
     * Adds a titled marker and zooms the camera to level 10 on it; does nothing until onMapReady
     * has stored the map. lat and lon must parse as doubles, or Double.valueOf throws
     * NumberFormatException.
     */
    private void setMaker(String lat, String lon, String locationname) {
        if(googleMap!=null) {
            googleMap.addMarker(new MarkerOptions()
                    .position(new LatLng(Double.valueOf(lat), Double.valueOf(lon)))
                    .title(locationname));
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.valueOf(lat), Double.valueOf(lon)), 10));
        }
    }

    /**
     * Must run before hitSelectedLocation, whose response writes to tv_select_location and
     * selected_location.
     */
    private void setViews(View view) {
        priceTv = view.findViewById(R.id.price);
        tv_select_location = view.findViewById(R.id.tv_select_location);
        selected_location = view.findViewById(R.id.tv_selected_location);
        et_asset = view.findViewById(R.id.et_asset);
        et_asset_type = view.findViewById(R.id.et_asset_type);
        r_asset=view.findViewById(R.id.r_asset);
        view.findViewById(R.id.add).setOnClickListener(this);
        view.findViewById(R.id.btnSubmit).setOnClickListener(this);

    }
    /**
     * Moves the camera without adding a marker, for a spinner pick; skipped while the map is not
     * ready.
     */
    private void setanimate( String lat, String lon){
        if(googleMap!=null) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.valueOf(lat), Double.valueOf(lon)), 10));
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_add_assets, container, false);
        mActivity = (NavigationDrawerActivity) getActivity();
        mActivity.hideProgressDialog(mActivity);
        mActivity.ivLogo.setVisibility(View.GONE);
        // Hides the drawer toggle and locks the drawer closed, so this screen acts as a sub-page
        // that is left with back.
        mActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        mActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mActivity.tvToolbar.setText("Add Asset");
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.noticationCount.setVisibility(View.GONE);
        NavigationDrawerActivity.ivNotification.setVisibility(View.GONE);
        mActivity.mToolbar.setBackgroundColor(getResources().getColor(R.color.c_dark));
        mActivity.tvToolbar.setTextColor(getResources().getColor(R.color.c_white));
        // The map is a child fragment in fragment_add_assets, so it is found through the child
        // fragment manager after inflation; getMapAsync later delivers it to onMapReady.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        setViews(rootView);


        // The two fixed asset types; both are non-empty strings, so the type check in onClick
        // never fails while these are the items.
        String[] items = new String[]{"DG Set", "Stationery Equipment"};
        ArrayAdapter adapter = new ArrayAdapter(mActivity, com.cynotro.fillnows.R.layout.spinner_layout, items);
        et_asset_type.setAdapter(adapter);


        // Called last, after mActivity and the views are set, because its callbacks use both.
        hitSelectedLocation();

        return rootView;
    }


    /**
     * True only for exactly the empty string; whitespace such as a single space counts as
     * non-empty.
     */
    public boolean isEmpty(String string) {
        if (string.equals("")) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Covers locations that arrived before the map: setMaker skipped them then, so between the
        // response loop and this loop each location gets a marker once.
        if (selectedLocationList != null) {
            for (Datum d : selectedLocationList) {
                setMaker(d.getLatitude(), d.getLogitude(), d.getLocationName());
            }
        }
    }

    /**
     * Switching on R.id values trips the lint check for non-constant resource ids, which this
     * annotation silences.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add:
                // The name is required; the type comes from the spinner, so only the name can
                // really be missing.
                if (isEmpty(et_asset.getText().toString())) {
                    Toast.makeText(context, "Enter Asset Name", Toast.LENGTH_SHORT).show();

                } else if (isEmpty(et_asset_type.getSelectedItem().toString())) {
                    Toast.makeText(context, "Enter Asset Type", Toast.LENGTH_SHORT).show();
                } else {
                    // Keeps the name exactly as typed, untrimmed, with the spinner item's string
                    // form as the type.
                    assetClass = new AssetClass.Assetnum(et_asset.getText().toString(), et_asset_type.getSelectedItem().toString());
                    list.add(assetClass);
                    et_asset.setText("");
                    // A new adapter over the same list is built on every add, so the RecyclerView
                    // always shows the whole list, newest last.
                    AssetAdapter adapter = new AssetAdapter(context, list);
                    r_asset.setLayoutManager(new LinearLayoutManager(context));
                    r_asset.setAdapter(adapter);
                }
                break;

            case R.id.btnSubmit:
                // location_id starts empty and is set only by a spinner pick, so submit before any
                // pick shows a toast and sends nothing.
                if (isEmpty(location_id)) {
                    Toast.makeText(context, "No location selected", Toast.LENGTH_SHORT).show();
                } else {
                    addLocation();
                }
                break;

            default:
                break;
        }
    }

}
