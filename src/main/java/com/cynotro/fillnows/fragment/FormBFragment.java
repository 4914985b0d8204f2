/*
 * Collects a customer's contact, location, product and asset details in a form. When the view is
 * created it loads products and states from the API. Picking a product fetches its detail list
 * into a second spinner, and picking a state fetches that state's districts. Location fields are
 * filled from a map picker result, from location updates, or on resume from saved preferences.
 * Asset and product rows build up in in-memory lists shown through AssetAdapter. hitSignIn posts
 * sign-in fields, stores the returned session values and routes to the drawer or main activity.
 */
package com.cynotro.fillnows.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynotro.fillnows.LocationPickerActivity;
import com.cynotro.fillnows.MapUtility;
import com.cynotro.fillnows.R;
import com.cynotro.fillnows.activity.FillNowMainActivity;
import com.cynotro.fillnows.activity.NavigationDrawerActivity;
import com.cynotro.fillnows.adapter.AssetAdapter;
import com.cynotro.fillnows.constant.AppConstant;
import com.cynotro.fillnows.interfaces.ApiInterface;
import com.cynotro.fillnows.model.AssetClass;
import com.cynotro.fillnows.model.FranchiseModel;
import com.cynotro.fillnows.model.Product;
import com.cynotro.fillnows.model.ProductDetail;
import com.cynotro.fillnows.model.SignIn.SignIn;
import com.cynotro.fillnows.model.StateModel;
import com.cynotro.fillnows.network.ApiClient;
import com.cynotro.fillnows.preference.MySharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jsoup.Jsoup;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for the buttons wired in getIds, and as a LocationListener whose
 * updates write into the latitude and longitude fields.
 */
public class FormBFragment extends Fragment implements View.OnClickListener, LocationListener {

    /**
     * Set in onCreateView by casting getActivity(), so this fragment must be hosted by
     * NavigationDrawerActivity or that cast throws ClassCastException.
     */
    NavigationDrawerActivity navigationDrawerActivity;
    private ImageView add, addFranchise, addProduct;
    private Button updateBtn, backBtn, updateNewBtn;
    private Context context;
    /**
     * lattitude is the latitude input; onActivityResult, onLocationChanged and onResume all write
     * into it and et_longitude.
     */
    private EditText et_asset, et_address, et_location_name, et_customer_name, et_customer_email, et_CustomerMobile, et_gst, et_contact_person, et_designation, lattitude, et_longitude, et_pincode, et_asset_type;
    private Spinner et_product, sp_category, et_district, et_state;
    private Spinner et_prefered;
    /**
     * productId and categoryId are appended together in the addProduct click, so index i of each
     * matches row i of productlist.
     */
    List<String> productId = new ArrayList<>();
    List<String> categoryId = new ArrayList<>();
    /**
     * frafString and preferedNameString are appended as they stand to prefered and preferedName on
     * each addFranchise tap.
     */
    String frafString = "", preferedNameString = "";
    /**
     * Category id of the product currently selected; getProductDetail compares against it to drop
     * responses for an earlier selection.
     */
    String categoryIdString = "";
    /**
     * Detail id chosen in sp_category; cleared to "" whenever the product changes, and set again
     * when a detail item is selected.
     */
    String productIdString = "";
    private RecyclerView productRcy, r_asset, farnchiseRcyler;
    List<String> prefered = new ArrayList<>();

    List<String> preferedName = new ArrayList<>();
    String Lat = "", longe = "";
    /**
     * list holds asset name/type rows; productlist holds product/detail text rows; each is shown
     * by its own recycler view.
     */
    private List<AssetClass.Assetnum> list = new ArrayList<>();
    private List<AssetClass.Assetnum> productlist = new ArrayList<>();
    private AssetClass.Assetnum assetClass;
    private AssetClass assetClass1 = new AssetClass();
    private int count = 0;
    private List<Product.Datum> productList = new ArrayList<>();
    private List<FranchiseModel.Datum> franchiseList = new ArrayList<>();
    private List<StateModel.Datum> statelist = new ArrayList<>();
    private List<StateModel.Datum> cityList = new ArrayList<>();
    private List<ProductDetail.Datum> productDetailList = new ArrayList<>();
    /**
     * Bm ids taken from the selected state and district spinner items.
     */
    int cityId, stateId;
    public MySharedPreferences mSharedPerferences;

    /**
     * Fetches the districts for a state id and rebinds et_district to the returned list. A null
     * body or a network failure leaves the current spinner as it was.
     */
    private void getCity(int id) {
        ApiInterface apiInterface = ApiClient.getClientCI().create(ApiInterface.class);
        retrofit2.Call<StateModel> call = apiInterface.getCity(id);
        call.enqueue(new Callback<StateModel>() {
            @Override
            public void onResponse(Call<StateModel> call, Response<StateModel> response) {
                // response.body() is null for unsuccessful HTTP codes, so those return here
                // without touching the spinner.
                if (response.body() == null) return;
                // Replaces the list object, so the "Select Dist." placeholder added in
                // onCreateView is no longer part of the adapter from here on.
                cityList = response.body().getData();
                ArrayAdapter adapter = new ArrayAdapter<StateModel.Datum>(context, R.layout.spinner_layout, R.id.textview, cityList);
                et_district.setAdapter(adapter);
                et_district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // Position i indexes cityList directly, which works because the adapter
                        // wraps this same list object.
                        cityId = cityList.get(i).getBmId();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            }

            @Override
            public void onFailure(Call<StateModel> call, Throwable t) {

            }
        });
    }

    /**
     * Binds the layout's views to fields and registers this fragment for six buttons. It must run
     * before the network calls in onCreateView, because their callbacks write into these spinners.
     */
    private void getIds(View view) {
        updateBtn = view.findViewById(R.id.updateBtn);
        productRcy = view.findViewById(R.id.productRcy);
        addFranchise = view.findViewById(R.id.addFranchise);
        farnchiseRcyler = view.findViewById(R.id.farnchiseRcyler);

        et_customer_name = view.findViewById(R.id.et_customer_name);
        lattitude = view.findViewById(R.id.et_lattitude);
        et_longitude = view.findViewById(R.id.et_longitude);
        et_location_name = view.findViewById(R.id.et_location_name);
        et_address = view.findViewById(R.id.et_address);
        et_customer_email = view.findViewById(R.id.et_customer_email);
        et_CustomerMobile = view.findViewById(R.id.et_CustomerMobile);
        et_district = view.findViewById(R.id.et_district);
        et_state = view.findViewById(R.id.et_state);
        et_pincode = view.findViewById(R.id.et_pincode);
        et_gst = view.findViewById(R.id.et_gst);
        et_product = view.findViewById(R.id.et_product);
        et_contact_person = view.findViewById(R.id.et_contact_person);
        et_designation = view.findViewById(R.id.et_designation);
        r_asset = view.findViewById(R.id.r_asset);
        et_asset = view.findViewById(R.id.et_asset);
        et_asset_type = view.findViewById(R.id.et_asset_type);
        add = view.findViewById(R.id.add);
        et_prefered = view.findViewById(R.id.et_prefered);
        sp_category = view.findViewById(R.id.sp_category);
        addProduct = view.findViewById(R.id.addProduct);
        backBtn = view.findViewById(R.id.backBtn);
        updateNewBtn = view.findViewById(R.id.updateNewBtn);
        updateBtn.setOnClickListener(this);
        addProduct.setOnClickListener(this);
        add.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        updateNewBtn.setOnClickListener(this);
        addFranchise.setOnClickListener(this);
    }

    /**
     * Loads the product list into et_product. Only a successful response is handled; failures are
     * ignored and leave the spinner empty.
     */
    private void getProduct() {
        ApiInterface apiInterface = ApiClient.getClientCI().create(ApiInterface.class);
        retrofit2.Call<Product> call = apiInterface.getProduct();
        call.enqueue(new Callback<Product>() {
            @Override
            public void onResponse(Call<Product> call, Response<Product> response) {
                if (response.isSuccessful()) {
                    // A successful response is assumed to carry a body; a null body here would
                    // throw on getData.
                    productList = response.body().getData();
                    ArrayAdapter adapter = new ArrayAdapter<Product.Datum>(context, R.layout.spinner_layout, R.id.textview, productList);
                    et_product.setAdapter(adapter);
                    et_product.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            categoryIdString = productList.get(i).getCatAutoId();
                            // Clearing the id and the detail adapter before the new fetch keeps an
                            // old product's detail from being paired with the new product in
                            // addProduct.
                            productIdString = "";
                            sp_category.setAdapter(null);
                            getProductDetail(productList.get(i).getCatAutoId());
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<Product> call, Throwable t) {

            }
        });
    }

    /**
     * Fetches the detail items for a product's category id and binds them to sp_category.
     */
    private void getProductDetail(String id) {
        ApiInterface apiInterface = ApiClient.getClientCI().create(ApiInterface.class);
        retrofit2.Call<ProductDetail> call = apiInterface.getProductDetail(id);
        call.enqueue(new Callback<ProductDetail>() {
            @Override
            public void onResponse(Call<ProductDetail> call, Response<ProductDetail> response) {
                // Drops the response if the selection moved on. Example: a request for "3" is in
                // flight, the user picks a product whose id is "5", categoryIdString becomes "5",
                // and the reply for "3" is discarded.
                if (response.body() == null || !id.equals(categoryIdString)) return;
                productDetailList = response.body().getData();
                ArrayAdapter adapter = new ArrayAdapter<ProductDetail.Datum>(context, R.layout.spinner_layout, R.id.textview, productDetailList);
                sp_category.setAdapter(adapter);
                sp_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // Holds the detail id that addProduct appends to productId.
                        productIdString = productDetailList.get(i).getAutoId();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            }

            @Override
            public void onFailure(Call<ProductDetail> call, Throwable t) {

            }
        });
    }

    /**
     * Loads the state list into et_state. Each state selection triggers getCity, so the district
     * spinner follows the chosen state.
     */
    private void getState() {
        ApiInterface apiInterface = ApiClient.getClientCI().create(ApiInterface.class);
        retrofit2.Call<StateModel> call = apiInterface.getState();
        call.enqueue(new Callback<StateModel>() {
            @Override
            public void onResponse(Call<StateModel> call, Response<StateModel> response) {
                if (response.body() == null) return;
                statelist = response.body().getData();
                ArrayAdapter adapter = new ArrayAdapter<StateModel.Datum>(context, R.layout.spinner_layout, R.id.textview, statelist);
                et_state.setAdapter(adapter);
                et_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // Starts the district fetch and records stateId. A quick change of state
                        // can still let an older district reply land last, because getCity has no
                        // guard like getProductDetail's.
                        getCity(statelist.get(i).getBmId());
                        stateId = statelist.get(i).getBmId();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            }

            @Override
            public void onFailure(Call<StateModel> call, Throwable t) {

            }
        });
    }

    /**
     * Strips tags and decodes entities into plain text, e.g. "<b>A</b> &amp; B" becomes "A & B".
     */
    public static String html2text(String html) {
        return Jsoup.parse(html).text();
    }

    /**
     * Joins the non-null, non-empty parts with ", ". Example: ("12 Main Rd", null, "560001", "")
     * gives "12 Main Rd, 560001". The separator is added only when the builder already holds text,
     * so there is never a leading comma; if every part is empty the result is "".
     */
    static String joinParts(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part == null || part.isEmpty()) continue;
            if (sb.length() > 0) sb.append(", ");
            sb.append(part);
        }
        return sb.toString();
    }

    /**
     * Posts email, phone and name as a field map. On success it stores the session values and
     * opens the drawer activity; on rejection or failure it opens FillNowMainActivity.
     */
    public void hitSignIn(String email, String phone, String name) {
        HashMap<String, String> map = new HashMap<>();
        map.put("email", email);
        map.put("phone", phone);
        map.put("name", name);
        ApiInterface apiInterface = ApiClient.getClientCI().create(ApiInterface.class);
        Call<SignIn> call = apiInterface.getSignIn(map);
        call.enqueue(new Callback<SignIn>() {
            @SuppressLint("ResourceType")
            @Override
            public void onResponse(Call<SignIn> call, Response<SignIn> response) {
                String call_Name = call.request().url() + "";
                // A missing body is routed to onFailure with the HTTP code, so that case gets the
                // same redirect and server-problem toast as a network error.
                if (response.body() == null) {
                    onFailure(call, new Exception("HTTP " + response.code()));
                    return;
                }
                if (response.body().getSucc()) {
                    // Wipes the "APP_PREF" file before the new values are written; commit() is
                    // synchronous, so the clear completes first.
                    context.getSharedPreferences("APP_PREF", Context.MODE_PRIVATE).edit().clear().commit();

                    MySharedPreferences.putBoolean(context, "saveLogin", true);
                    String user_id = response.body().getData().getUserId();
                    String login_id = response.body().getData().getLoginMastId();
                    String company_name = response.body().getData().getCompanyName();
                    String address = response.body().getData().getAddress();
                    String contact_person = response.body().getData().getBillContactPerson();
                    String mobile = response.body().getData().getMobNo();
                    String designation = response.body().getData().getDesignationId();

                    // The "Login" flag records whether the server reports the profile as complete.
                    MySharedPreferences.putBoolean(context, "Login", response.body().isComplete_profile());
                    MySharedPreferences.putString(context, AppConstant.KEY_CONTACTPERSON, contact_person);
                    MySharedPreferences.putString(context, "designation", designation);
                    MySharedPreferences.putString(context, "userId", user_id);
                    MySharedPreferences.putString(context, AppConstant.KEY_MOBILE_NO, mobile);
                    MySharedPreferences.putString(context, "user_id", user_id);
                    MySharedPreferences.putString(context, AppConstant.KEY_CONTACTPERSON, contact_person);
                    MySharedPreferences.putString(context, AppConstant.LOG_Must_Id, login_id);
                    MySharedPreferences.putString(context, "fname", response.body().getData().getFname());

                    // Company name and address go only into the intent extras, not into
                    // preferences.
                    Intent mIntent = new Intent(context, NavigationDrawerActivity.class);
                    mIntent.putExtra(AppConstant.KEY_ADDRESS, address);
                    mIntent.putExtra(AppConstant.KEY_COMPANY_NAME, company_name);
                    mIntent.putExtra("fname", response.body().getData().getFname());
                    Log.e("Fname", String.valueOf(response.body().getData().getFname()));
                    mIntent.putExtra(AppConstant.KEY_CONTACTNUMBER, mobile);
                    mIntent.putExtra("user_id", user_id);
                    startActivity(mIntent);

                    ((AppCompatActivity) context).finish();
                } else {
                    // Shows only the first error code; an empty errCodes list would throw at
                    // get(0).
                    List<Object> errCodes = response.body().getErrCodes();
                    Intent rIntent = new Intent(context, FillNowMainActivity.class);
                    startActivity(rIntent);
                    Toast.makeText(context, errCodes.get(0).toString(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<SignIn> call, Throwable t) {
                Intent rIntent = new Intent(context, FillNowMainActivity.class);
                startActivity(rIntent);
                Toast.makeText(context, getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                Log.e("devtag", t.toString());
            }
        });
    }

    /**
     * Returns true only for ""; a null argument throws NullPointerException at equals.
     */
    public boolean isEmpty(String str) {
        if (str.equals("")) {
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // 6346 is the request code used when the map button starts LocationPickerActivity in
        // onCreateView.
        if (requestCode == 6346 && data != null) {

            try {
                String add = data.getStringExtra(MapUtility.ADDRESS);
                // The ADDRESS extra serves only as a presence check; the shown address is rebuilt
                // from the "fullAddress" bundle parts.
                if (add != null) {
                    // A missing coordinate extra defaults to 0.
                    double lat = data.getDoubleExtra(MapUtility.LATITUDE, 0);
                    double lon = data.getDoubleExtra(MapUtility.LONGITUDE, 0);
                    Bundle bundle = data.getBundleExtra("fullAddress");
                    // If the "fullAddress" bundle is absent, bundle is null and the exception is
                    // caught below, leaving every field unchanged.
                    add = joinParts(bundle.getString("addressline2"), bundle.getString("city"), bundle.getString("postalcode"), bundle.getString("state"));
                    et_address.setText(add);
                    lattitude.setText(lat + "");
                    et_longitude.setText(lon + "");

                }
            } catch (Exception e) {
                // Any failure while reading the result is logged and otherwise ignored.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the network callbacks, adapters and toasts, which all run against this context.
        this.context = context;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add:
                // Validates the name first and then the type, so only one toast appears per tap.
                if (isEmpty(et_asset.getText().toString())) {
                    Toast.makeText(context, "Enter Asset Name", Toast.LENGTH_SHORT).show();
                } else if (isEmpty(et_asset_type.getText().toString())) {
                    Toast.makeText(context, "Enter Asset Type", Toast.LENGTH_SHORT).show();
                } else {
                    // Appends the row, clears both inputs, and rebuilds the adapter and layout
                    // manager so the new row is displayed.
                    assetClass = new AssetClass.Assetnum(et_asset.getText().toString(), et_asset_type.getText().toString());
                    list.add(assetClass);
                    et_asset.setText("");
                    et_asset_type.setText("");
                    AssetAdapter adapter = new AssetAdapter(context, list);
                    r_asset.setLayoutManager(new LinearLayoutManager(context));
                    r_asset.setAdapter(adapter);
                }
                break;

            case R.id.addFranchise:
                // Appends the current name and id strings as a pair, keeping the two lists the
                // same length.
                preferedName.add(preferedNameString);
                prefered.add(frafString);

                break;

            case R.id.addProduct:
                // sp_category has no selection while a product's details are still loading,
                // because its adapter was cleared, so adding is blocked until they arrive.
                if (et_product.getSelectedItem() == null || sp_category.getSelectedItem() == null) {
                    Toast.makeText(context, "Select Product", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Ids and display row are appended together to keep productId, categoryId and
                // productlist index-aligned.
                categoryId.add(categoryIdString);
                productId.add(productIdString);
                // Row text comes from the selected items' toString(), which is also what the
                // ArrayAdapter shows in the spinners.
                assetClass = new AssetClass.Assetnum(et_product.getSelectedItem().toString(), sp_category.getSelectedItem().toString());
                productlist.add(assetClass);
                AssetAdapter adapter1 = new AssetAdapter(context, productlist);
                productRcy.setLayoutManager(new LinearLayoutManager(context));
                productRcy.setAdapter(adapter1);
                break;

            case R.id.updateBtn:

                break;

            case R.id.backBtn:
                ((AppCompatActivity) context).onBackPressed();
                break;
        }
    }

    /**
     * Inflates the form, binds views, starts the product and state loads, and seeds the district
     * spinner with a placeholder until a state is chosen.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_form_b, container, false);
        getIds(view);
        MySharedPreferences.getInstance(context);
        navigationDrawerActivity = (NavigationDrawerActivity) getActivity();
        // Turns off the drawer toggle's hamburger indicator while this form is shown.
        navigationDrawerActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        // Both loads are asynchronous; their callbacks rebind spinners found by getIds, which is
        // why getIds runs first.
        getProduct();
        getState();
        // The placeholder has id 0 at index 0, and it is shown until the first getCity reply
        // replaces cityList.
        cityList.add(0, new StateModel.Datum(0, "Select Dist."));
        // Uses the platform's simple_spinner_item layout, unlike the spinner_layout adapters set
        // by the network callbacks.
        ArrayAdapter adapter = new ArrayAdapter<StateModel.Datum>(context, android.R.layout.simple_spinner_item, cityList);
        et_district.setAdapter(adapter);
        // Opens the map picker; its result comes back in onActivityResult under request code 6346.
        view.findViewById(R.id.map)
                .setOnClickListener(v -> startActivityForResult(new Intent(context, LocationPickerActivity.class), 6346));

        return view;
    }

    @Override
    public void onLocationChanged(Location location) {
        et_longitude.setText(location.getLongitude() + "");
        lattitude.setText(location.getLatitude() + "");
    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    System.out.println("Location permissions granted, starting location");

                }
                return;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isEmpty(MySharedPreferences.getString(context, "location"))) {
            et_location_name.setText(MySharedPreferences.getString(context, "location"));
        }

        if (!isEmpty(MySharedPreferences.getString(context, "lattitude"))) {
            lattitude.setText(MySharedPreferences.getString(context, "lattitude"));
        }

        if (!isEmpty(MySharedPreferences.getString(context, "et_longitude"))) {
            et_longitude.setText(MySharedPreferences.getString(context, "et_longitude"));
        }

        if (!isEmpty(MySharedPreferences.getString(context, "et_address"))) {
            et_address.setText(MySharedPreferences.getString(context, "et_address"));
        }

        if (!isEmpty(MySharedPreferences.getString(context, "et_pincode"))) {
            et_pincode.setText(MySharedPreferences.getString(context, "et_pincode"));
        }

        if (!isEmpty(MySharedPreferences.getString(context, "et_gst"))) {
            et_gst.setText(MySharedPreferences.getString(context, "et_gst"));
        }

        if (!isEmpty(MySharedPreferences.getString(context, "et_contact_person"))) {
            et_contact_person.setText(MySharedPreferences.getString(context, "et_contact_person"));
        }
        if (!isEmpty(MySharedPreferences.getString(context, "et_customer_email"))) {
            et_customer_email.setText(MySharedPreferences.getString(context, "et_customer_email"));
        }

        if (!isEmpty(MySharedPreferences.getString(context, "et_CustomerMobile"))) {
            et_CustomerMobile.setText(MySharedPreferences.getString(context, "et_CustomerMobile"));
        }

        if (!isEmpty(MySharedPreferences.getString(context, "et_designation"))) {
            et_designation.setText(MySharedPreferences.getString(context, "et_designation"));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
