/*
 * A screen for adding assets to one of the user's saved locations. On creation it sets up the host
 * toolbar, asks for the map asynchronously, and fetches the user's locations. Those locations fill
 * a spinner and are drawn as map markers. Tapping "add" appends a name-and-type entry to an
 * in-memory asset list shown in a RecyclerView. Tapping "submit" first requires a chosen location,
 * then posts the whole list for that location's numeric id. The network callbacks, the map
 * callback and the click handlers all share selectedLocationList, locationId, list and googleMap.
 */
package com.obnedor.fillnows.fragment;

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
import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;
import com.obnedor.fillnows.adapter.AssetAdapter;
import com.obnedor.fillnows.constant.AppConstant;
import com.obnedor.fillnows.interfaces.ApiInterface;
import com.obnedor.fillnows.model.AssetClass;
import com.obnedor.fillnows.model.BasicModel;
import com.obnedor.fillnows.model.CommonModel;
import com.obnedor.fillnows.model.Location.Datum;
import com.obnedor.fillnows.network.ApiClient;
import com.obnedor.fillnows.placeOrder.view.FragmentPlaceOrder;
import com.obnedor.fillnows.preference.MySharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jsoup.Jsoup;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentAddAssests extends Fragment implements OnMapReadyCallback, View.OnClickListener {
    private NavigationDrawerActivity mActivity;
    private Context context;
    private AppCompatSpinner tv_select_location;
    private GoogleMap googleMap;
    TextView priceTv;
    SupportMapFragment mapFragment;
    private String TAG = FragmentPlaceOrder.class.getSimpleName();
    /**
     * Holds the locations from the last fetch. Spinner position p maps to index p - 1 here,
     * because position 0 is always a header entry.
     */
    private ArrayList<Datum> selectedLocationList;
    private String user_id;
    public TextView selected_location;
    /**
     * Stays "" until the user picks a location from the spinner; submit uses this emptiness as its
     * "no location chosen" test.
     */
    private String location_id = "";
    private String locationname;
    private String slot_id = "";
    private int slotId = 0;
    private int fuelId = 0;
    /**
     * Numeric form of the chosen location id; it is the value passed to postLocationAssets.
     */
    private int locationId = 0;
    private int lubricantId = 0;
    private int subLubricantId = 0;
    private EditText et_asset;
    private Spinner et_asset_type;
    private RecyclerView r_asset;
    private AssetClass.Assetnum assetClass;
    /**
     * Assets added in this session, in the order they were entered. The same list object is given
     * to each AssetAdapter and to the request body.
     */
    private List<AssetClass.Assetnum> list = new ArrayList<>();
    /**
     * Request body wrapper; addLocation points it at the current asset list before posting.
     */
    private AssetClass assetClass1 = new AssetClass();


    /**
     * Posts the asset list for locationId. An empty list only shows a toast and sends no request.
     * Otherwise a progress dialog covers the call until either callback hides it. On success the
     * screen is popped with onBackPressed.
     */
    private void addLocation() {
        String[] assetname = new String[list.size()];
        String[] assettype = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            assetname[i] = list.get(i).getAssetName();
            assettype[i] = list.get(i).getAssetType();
        }
        // Done before the emptiness check, so the wrapper always refers to the current list.
        assetClass1.setList(list);
        if (list.isEmpty()) {
            Toast.makeText(context, " Please add an assets before continue.", Toast.LENGTH_SHORT).show();
        } else {
            mActivity.showProgressDialog(mActivity);
            final ApiInterface apiService = ApiClient.getClientCI().create(ApiInterface.class);
            retrofit2.Call<BasicModel> call = apiService.postLocationAssets(locationId, assetClass1);
            call.enqueue(new Callback<BasicModel>() {
                @Override
                public void onResponse(Call<BasicModel> call, Response<BasicModel> response) {
                    mActivity.hideProgressDialog(mActivity);
                    // The server reports failure by an err value of 1. Calling equals on
                    // Integer.valueOf(1) avoids unboxing a null err, so a null err counts as
                    // success while err 1 shows the server_problem toast.
                    if (response.isSuccessful() && response.body() != null && !Integer.valueOf(1).equals(response.body().getErr())) {
                        Toast.makeText(context, "Asset added successfully.", Toast.LENGTH_SHORT).show();
                        ((AppCompatActivity) context).onBackPressed();
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BasicModel> call, Throwable t) {
                    // The dialog is hidden on both callback paths so it never outlives the
                    // request.
                    mActivity.hideProgressDialog(mActivity);
                    Toast.makeText(context, context.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Loads the user's locations using the user_id stored in shared preferences, sent under the
     * COSTOMER_ID key. It fills the spinner and markers from the response and wires the selection
     * handler. This method never shows the progress dialog; it only hides one left open by the
     * host.
     */
    private void hitSelectedLocation() {
        user_id = MySharedPreferences.getString(context, "user_id");
        HashMap<String, String> params = new HashMap<>();
        Log.e("User Id Place Order", user_id);
        params.put(AppConstant.COSTOMER_ID, user_id);

        final ApiInterface apiService = ApiClient.getClientCI().create(ApiInterface.class);
        retrofit2.Call<CommonModel> call = apiService.getSelectedLocation(params);
        call.enqueue(new Callback<CommonModel>() {
            @Override
            public void onResponse(Call<CommonModel> call, Response<CommonModel> response) {
                mActivity.hideProgressDialog(mActivity);
                if (response.body() != null) {
                    // Reset first, so a body whose data is null leaves an empty list and still
                    // reaches the "Locations not found" toast below.
                    selectedLocationList = new ArrayList<>();
                    if (response.body().getData() != null) {
                        selectedLocationList = response.body().getData();
                        // One slot larger for the header; with two locations the array is ["Select
                        // Location", name1, name2].
                        String[] stringArray = new String[selectedLocationList.size() + 1];
                        stringArray[0] = "Select Location";
                        for (int i = 1; i < selectedLocationList.size() + 1; i++) {
                            stringArray[i] = selectedLocationList.get(i - 1).getLocationName();
                            // A marker is only drawn here if onMapReady has already run. If this
                            // response arrives first, onMapReady draws the markers instead.
                            setMaker(selectedLocationList.get(i - 1).getLatitude(), selectedLocationList.get(i - 1).getLogitude(), selectedLocationList.get(i - 1).getLocationName());
                        }
                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(mActivity, R.layout.spinerlayout, stringArray);
                        tv_select_location.setAdapter(dataAdapter);
                        tv_select_location.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // Position 0 is the header and is ignored. Because the handler
                                // resets the spinner to 0 after each pick, choosing the same
                                // location again fires this handler again.
                                if (position > 0) {
                                    Log.e("Sixek", position + "");
                                    Log.e("Sizeka", selectedLocationList.size() + "");
                                    if (selectedLocationList != null && selectedLocationList.size() > 0) {
                                        Log.e("Sizeka", selectedLocationList.size() + "");
                                        location_id = selectedLocationList.get(position - 1).getLocationId();
                                        // The location id must be a numeric string; otherwise
                                        // parseInt throws. Example: picking position 2 uses index
                                        // 1, the second location.
                                        locationId = Integer.parseInt(selectedLocationList.get(position - 1).getLocationId());
                                        locationname = selectedLocationList.get(position - 1).getLocationName();
                                        setanimate(selectedLocationList.get(position - 1).getLatitude(), selectedLocationList.get(position - 1).getLogitude());
                                        // Reset the spinner to its header entry; the choice is shown in selected_location
                                        tv_select_location.setSelection(0);
                                        if (!locationname.equals("")) {
                                            selected_location.setVisibility(View.VISIBLE);
                                            selected_location.setVisibility(View.VISIBLE);
                                            selected_location.setText(locationname);
                                        }
                                    }
                                    // Replaces the adapter so the header now reads "Selected
                                    // Location", while the location entries stay in the same order
                                    // so positions keep mapping to index - 1.
                                    String[] stringArray = new String[selectedLocationList.size() + 1];
                                    stringArray[0] = "Selected Location";
                                    for (int i = 1; i < selectedLocationList.size() + 1; i++) {
                                        stringArray[i] = selectedLocationList.get(i - 1).getLocationName();
                                    }

                                    Log.e("sizek", selectedLocationList.size() + "" + stringArray.length);
                                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(mActivity, R.layout.spinerlayout, stringArray);
                                    Log.e("sizek1", selectedLocationList.size() + "");
                                    tv_select_location.setAdapter(dataAdapter);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    }
                }

                // Runs for every response, including one with a null body; then
                // selectedLocationList keeps its earlier value, which is null on a first fetch, so
                // the toast appears.
                if (selectedLocationList == null || selectedLocationList.size() < 1) {
                    Toast.makeText(mActivity, "Locations not found", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<CommonModel> call, Throwable t) {
                Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                Log.e(TAG, t.toString());
                mActivity.hideProgressDialog(mActivity);
            }
        });
    }

    /**
     * Returns only the visible text of an HTML string, with tags removed, using Jsoup's parser.
     */
    public static String html2text(String html) {
        return Jsoup.parse(html).text();
    }

    /**
     * Does nothing until the map is ready. Coordinates arrive as strings and are parsed with
     * Double.valueOf, which throws on non-numeric text. Each call also moves the camera to zoom 10
     * on its marker, so after a loop the camera rests on the last location.
     */
    private void setMaker(String latitude, String longitude, String title) {
        if (googleMap != null) {
            googleMap.addMarker(new MarkerOptions().
                    position(new LatLng(Double.valueOf(latitude), Double.valueOf(longitude))).title(title));
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(Double.valueOf(latitude), Double.valueOf(longitude)), 10.0f));
        }
    }

    /**
     * Must run on the freshly inflated view before the spinners are given adapters or the fetch
     * callbacks touch them. It also routes the add and submit buttons to onClick.
     */
    private void setViews(View view) {
        priceTv = view.findViewById(R.id.price);
        tv_select_location = view.findViewById(R.id.tv_select_location);
        selected_location = view.findViewById(R.id.tv_selected_location);
        et_asset = view.findViewById(R.id.et_asset);
        et_asset_type = view.findViewById(R.id.et_asset_type);
        r_asset = view.findViewById(R.id.r_asset);
        view.findViewById(R.id.add).setOnClickListener(this);
        view.findViewById(R.id.btnSubmit).setOnClickListener(this);
    }


    /**
     * Moves the camera like setMaker but adds no marker; used to centre the map on a spinner pick.
     */
    private void setanimate(String latitude, String longitude) {
        if (googleMap != null) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(Double.valueOf(latitude), Double.valueOf(longitude)), 10.0f));
        }
    }

    /**
     * True only for an exact empty string, so whitespace-only input counts as filled; a null
     * argument would throw.
     */
    public boolean isEmpty(String editText) {
        if (editText.equals("")) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for toasts, preferences and the cast in addLocation's success path.
        this.context = context;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add:
                if (isEmpty(et_asset.getText().toString())) {
                    Toast.makeText(context, "Enter Asset Name", Toast.LENGTH_SHORT).show();

                } else if (isEmpty(et_asset_type.getSelectedItem().toString())) {
                    Toast.makeText(context, "Enter Asset Type", Toast.LENGTH_SHORT).show();
                } else {
                    // Each add creates a new entry, so adding the same name twice keeps both.
                    assetClass = new AssetClass.Assetnum(et_asset.getText().toString(), et_asset_type.getSelectedItem().toString());

                    list.add(assetClass);
                    et_asset.setText("");
                    // A new adapter is built and attached on every add; since it gets the shared
                    // list, it shows every entry so far.
                    AssetAdapter adapter = new AssetAdapter(context, list);

                    r_asset.setLayoutManager(new LinearLayoutManager(context));
                    r_asset.setAdapter(adapter);
                }
                break;
            case R.id.btnSubmit:
                // Blocks submission until a spinner pick has set location_id.
                if (isEmpty(location_id)) {
                    Toast.makeText(context, "No location selected", Toast.LENGTH_SHORT).show();
                } else {
                    addLocation();
                }
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_assets, container, false);
        mActivity = (NavigationDrawerActivity) getActivity();
        mActivity.hideProgressDialog(mActivity);
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        mActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mActivity.tvToolbar.setText("Add Asset");
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.noticationCount.setVisibility(View.GONE);
        NavigationDrawerActivity.ivNotification.setVisibility(View.GONE);
        mActivity.mToolbar.setBackgroundColor(getResources().getColor(R.color.c_dark));
        mActivity.tvToolbar.setTextColor(getResources().getColor(R.color.c_white));
        // The map is a child fragment declared in this layout, so it is found through the child
        // fragment manager. getMapAsync calls onMapReady later on.
        mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        setViews(view);
        // The only asset types offered, so the type spinner always has a non-empty selection.
        String[] arraySpinner = new String[]{
                "DG Set", "Stationery Equipment"
        };
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mActivity, R.layout.spinner_layout, arraySpinner);
        et_asset_type.setAdapter(adapter);

        // Started after the views exist, because its callback fills tv_select_location and
        // selected_location.
        hitSelectedLocation();
        return view;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        if (selectedLocationList != null) {
            for (Datum d : selectedLocationList) {
                setMaker(d.getLatitude(), d.getLogitude(), d.getLocationName());
            }
        }

    }

}
