/*
 * Collects a customer delivery location (name, coordinates, address, pincode, GST, contact
 * details), chosen fuel suppliers and products, and posts them to the server in one call.
 * onCreateView reads the arguments and starts the product and state requests. Picking a state
 * loads its districts, and picking a district loads its suppliers; picking a product loads its
 * details. Button presses add rows to shared lists, and sendData validates the fields and posts
 * them together with those lists. Text fields are kept as drafts in MySharedPreferences and
 * restored in onResume. The flag argument chooses which progress dialog is used and what happens
 * after a successful save.
 */
package com.obnedor.fillnows.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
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
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnedor.fillnows.LocationPickerActivity;
import com.obnedor.fillnows.MapUtility;
import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.AddGSTActivity;
import com.obnedor.fillnows.activity.FillNowMainActivity;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;
import com.obnedor.fillnows.adapter.AssetAdapter;
import com.obnedor.fillnows.adapter.FranchiseAdapter;
import com.obnedor.fillnows.constant.AppConstant;
import com.obnedor.fillnows.interfaces.ApiInterface;
import com.obnedor.fillnows.model.Address;
import com.obnedor.fillnows.model.AssetClass;
import com.obnedor.fillnows.model.BasicModel;
import com.obnedor.fillnows.model.CategortInput;
import com.obnedor.fillnows.model.FranchiseModel;
import com.obnedor.fillnows.model.PrefranceInput;
import com.obnedor.fillnows.model.Product;
import com.obnedor.fillnows.model.ProductDetail;
import com.obnedor.fillnows.model.ProductInput;
import com.obnedor.fillnows.model.SignIn.SignIn;
import com.obnedor.fillnows.model.StateModel;
import com.obnedor.fillnows.network.ApiClient;
import com.obnedor.fillnows.preference.MySharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One onClick handles every button. As LocationListener it gets device fixes after the location
 * button is tapped, and as FranchiseAdapter.ItemClickListener it is told which preferred supplier
 * row to remove.
 */
public class FragmentAddLocation extends Fragment implements View.OnClickListener, LocationListener, FranchiseAdapter.ItemClickListener {
    /**
     * Asset rows from the add button, shown in r_asset and passed on in sendData; cleared after a
     * successful save.
     */
    private final List<AssetClass.Assetnum> list = new ArrayList<>();
    /**
     * Display rows for the chosen products, shown in productRcy; addProduct appends here together
     * with categoryId and productId.
     */
    private final List<AssetClass.Assetnum> productlist = new ArrayList<>();
    /**
     * Given the asset list in sendData just before the request is built.
     */
    private final AssetClass assetClassModel = new AssetClass();
    private final int count = 0;
    public MySharedPreferences mSharedPerferences;
    /**
     * cityId stays 0 until a district is chosen, and getCity puts it back to 0 when a state has no
     * districts; sendData refuses to post while it is 0.
     */
    int cityId;
    int stateId;
    /**
     * Assigned only when flag is 0, so it is non-null only in that mode; in that mode every
     * progress dialog is shown and hidden through it.
     */
    NavigationDrawerActivity navigationDrawerActivity;
    /**
     * Product and category ids, one pair per addProduct press; sendData wraps them in ProductInput
     * and CategortInput.
     */
    List<String> productId = new ArrayList<>();
    List<String> categoryId = new ArrayList<>();
    /**
     * Id of the supplier currently selected in et_prefered; it is "0" while the prepended "None"
     * row is selected.
     */
    String franchiseID = "";
    /**
     * Name of the selected supplier. addFranchise refuses it while it is "" (nothing loaded) or
     * "None".
     */
    String preferedNameString = "";
    /**
     * Current product and detail choices; they are copied into categoryId and productId only when
     * addProduct is pressed.
     */
    String categoryIdString = "";
    String productIdString = "";
    /**
     * Parallel lists: prefered holds supplier ids for the request and preferedName holds names for
     * franchiseAdapter. Index i in one matches index i in the other, which onDelete depends on.
     */
    List<String> prefered = new ArrayList<>();
    List<String> preferedName = new ArrayList<>();
    String Lat = "";
    String longe = "";
    private EditText lattitude;
    private Spinner et_state;
    private EditText et_location_name;
    private Spinner et_product;
    private EditText et_address;
    private EditText et_gst;
    private EditText et_asset;
    private EditText et_longitude;
    private EditText et_customer_email;
    private EditText et_customer_name;
    private EditText et_pincode;
    private EditText et_contact_person;
    private EditText et_CustomerMobile;
    private EditText et_designation;
    private EditText et_asset_type;
    private Button updateBtn, updateNewBtn, backBtn;
    private RecyclerView r_asset, productRcy;
    private Spinner et_district;
    private ImageView add, addFranchise, addProduct;
    /**
     * The fragment's own dialog, used only when flag is not 0; showProgressDialog replaces it on
     * each call.
     */
    private ProgressDialog progressDialog;
    private AssetClass.Assetnum assetClass;
    /**
     * userId, email, mobile, name, state and the profile strings below come from the fragment
     * arguments; userLogin sends them again and passes them to the next screen.
     */
    private String userId, Fname;
    private Bundle bundle;
    private String email;
    private String mobile;
    private String name;
    private String state;
    /**
     * Server lists behind the spinners: position i in a spinner is read back as index i of the
     * matching list, so a list must not be changed without resetting its adapter.
     */
    private List<Product.Datum> productList = new ArrayList<>();
    private List<FranchiseModel.Datum> franchiseList = new ArrayList<>();
    private List<StateModel.Datum> statelist = new ArrayList<>();
    private List<StateModel.Datum> cityList = new ArrayList<>();
    private List<ProductDetail.Datum> productDetailList = new ArrayList<>();
    /**
     * Read from the "flag" argument. 0 means the host is NavigationDrawerActivity and a save
     * returns to the previous screen; 1 means a save is followed by userLogin. If the argument is
     * missing the value stays 0.
     */
    private int flag = 0;
    private Spinner et_prefered;
    private Spinner sp_category;
    private RecyclerView farnchiseRcyler;
    /**
     * Created in onCreateView over preferedName itself, so names added to that list show up once
     * the RecyclerView is bound again or notified.
     */
    FranchiseAdapter franchiseAdapter;
    private String companyName;
    private String contactNumber;
    private String address;
    /**
     * Set in onAttach to the host, so it is available before onCreateView and for every network
     * callback.
     */
    private Context context;
    ImageView getLocation;
    /**
     * Kept so onDestroyView can remove the listener; it stays null until location updates are
     * first requested.
     */
    LocationManager locationManager;

    /**
     * Loads the districts of state e into et_district. Choosing a district stores its id in cityId
     * and fetches that district's suppliers. A null response body leaves the previous district
     * list in place, and failures are ignored.
     */
    private void getCity(int e) {
        ApiInterface apiInterface = ApiClient.getClientCI().create(ApiInterface.class);
        Call<StateModel> call = apiInterface.getCity(e);
        call.enqueue(new Callback<StateModel>() {
            @Override
            public void onResponse(Call<StateModel> call, Response<StateModel> response) {
                if (response.body() != null) {
                    // The list is replaced by each response, so the selection listener below
                    // always indexes the list that backs the current adapter.
                    cityList = response.body().getData();
                    if (cityList != null && cityList.size() > 0) {
                        ArrayAdapter<StateModel.Datum> arrayAdapter =
                                new ArrayAdapter<>(context, R.layout.spinner_layout, R.id.textview, cityList);
                        et_district.setAdapter(arrayAdapter);
                        et_district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                // A Spinner normally reports its first item once after a new
                                // adapter is set, so the first district is usually chosen, and its
                                // suppliers requested, without a tap.
                                cityId = cityList.get(i).getBmId();
                                String s = "city id: " + cityId;
                                getFranchise();

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });
                    } else {
                        // With no districts, every choice that depends on a district is cleared:
                        // the supplier spinner, the preferred suppliers already added and cityId.
                        // A save is then blocked until another state is chosen.
                        et_district.setAdapter(null);
                        et_prefered.setAdapter(null);
                        prefered.clear();
                        preferedName.clear();
                        preferedNameString = "";
                        farnchiseRcyler.setAdapter(null);
                        cityId = 0;
                        Toast.makeText(context, "No district available", Toast.LENGTH_SHORT).show();
                    }


                }
            }

            @Override
            public void onFailure(Call<StateModel> call, Throwable t) {

            }
        });
    }

    /**
     * Fetches the suppliers for the current stateId and cityId and fills et_prefered. The dialog
     * is shown before the request and hidden in both callbacks, through the same owner that flag
     * selects here.
     */
    private void getFranchise() {
        if (flag == 0) {
            navigationDrawerActivity.showProgressDialog(navigationDrawerActivity);
        } else {
            showProgressDialog(context);
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("state", String.valueOf(stateId));
        map.put("city", String.valueOf(cityId));
        ApiClient.getClientCI().create(ApiInterface.class).getFranchise(map).enqueue(new Callback<FranchiseModel>() {
            @Override
            public void onFailure(Call<FranchiseModel> call, Throwable t) {
                // On failure only the spinner and the selected name are reset. Suppliers already
                // added to prefered stay.
                if (flag == 0) {
                    navigationDrawerActivity.hideProgressDialog(navigationDrawerActivity);
                } else {
                    hideProgressDialog(context);
                }
                et_prefered.setAdapter(null);
                preferedNameString = "";
            }

            @Override
            public void onResponse(Call<FranchiseModel> call, Response<FranchiseModel> response) {
                if (flag == 0) {
                    navigationDrawerActivity.hideProgressDialog(navigationDrawerActivity);
                } else {
                    hideProgressDialog(context);
                }
                // A body is used only for a 2xx response. Otherwise the dialog is hidden and the
                // screen keeps its earlier supplier state.
                if (response.body() != null && response.isSuccessful()) {
                    franchiseList = response.body().getData();
                    if (franchiseList != null && franchiseList.size() > 0) {
                        // The "None" row, with id "0", is put first so spinner positions match
                        // list indexes. Example: server rows [A, B] become [None, A, B], and
                        // position 2 is B.
                        franchiseList.add(0, new FranchiseModel.Datum("0", "None"));
                        // Suppliers added for the previous district are dropped whenever a new
                        // non-empty list arrives, so prefered only holds suppliers of the district
                        // being saved.
                        prefered.clear();
                        preferedName.clear();
                        preferedNameString = "";
                        farnchiseRcyler.setAdapter(null);

                        ArrayAdapter<FranchiseModel.Datum> arrayAdapter =
                                new ArrayAdapter<>(context, R.layout.spinner_layout, R.id.textview, franchiseList);
                        et_prefered.setAdapter(arrayAdapter);
                        et_prefered.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                // Only the selection is recorded here. The supplier reaches
                                // prefered only when addFranchise is pressed.
                                preferedNameString = franchiseList.get(i).getName();
                                franchiseID = franchiseList.get(i).getId();
                                String s = "franchise id: " + franchiseID;
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });
                    } else {
                        et_prefered.setAdapter(null);
                        prefered.clear();
                        preferedName.clear();
                        preferedNameString = "";
                        farnchiseRcyler.setAdapter(null);
                        Toast.makeText(context, "No Fuel Supplier found at this District", Toast.LENGTH_SHORT).show();
                    }


                }
            }
        });
    }

    /**
     * Binds every view field and must run before any other method touches them. The seven
     * clickable views listed below are all routed to this fragment's onClick; the map view gets
     * its own listener in onCreateView.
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
        getLocation = view.findViewById(R.id.getLocation);

        updateBtn.setOnClickListener(this);
        addProduct.setOnClickListener(this);
        add.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        updateNewBtn.setOnClickListener(this);
        addFranchise.setOnClickListener(this);
        getLocation.setOnClickListener(this);
    }

    /**
     * Loads the products into et_product. Choosing one sets categoryIdString and loads its details
     * into sp_category, whose choice sets productIdString; addProduct copies both into the id lists.
     */
    private void getProduct() {
        ApiInterface apiInterface = ApiClient.getClientCI().create(ApiInterface.class);
        Call<Product> call = apiInterface.getProduct();
        call.enqueue(new Callback<Product>() {
            @Override
            public void onResponse(Call<Product> call, Response<Product> response) {
                if (response.body() != null) {
                    // No size check is made: an empty list just gives an empty spinner, and
                    // addProduct then stays blocked.
                    productList = response.body().getData();
                    ArrayAdapter<Product.Datum> arrayAdapter =
                            new ArrayAdapter<>(context, R.layout.spinner_layout, R.id.textview, productList);
                    et_product.setAdapter(arrayAdapter);
                    et_product.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // Changing the product clears the detail choice and the detail spinner
                            // before the new details load, so addProduct cannot pair the new
                            // category with the old detail.
                            categoryIdString = productList.get(i).getCatAutoId();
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
     * Loads the details of category catAutoId into sp_category; choosing one sets productIdString.
     */
    private void getProductDetail(String catAutoId) {
        ApiInterface apiInterface = ApiClient.getClientCI().create(ApiInterface.class);
        Call<ProductDetail> call = apiInterface.getProductDetail(catAutoId);
        call.enqueue(new Callback<ProductDetail>() {
            @Override
            public void onResponse(Call<ProductDetail> call, Response<ProductDetail> response) {
                // A late reply for a product that is no longer selected is dropped. Example: pick
                // A, then B; if A's reply arrives last, "A" does not equal categoryIdString "B"
                // and sp_category keeps B's details.
                if (response.body() == null || !catAutoId.equals(categoryIdString)) return;
                productDetailList = response.body().getData();
                ArrayAdapter<ProductDetail.Datum> arrayAdapter =
                        new ArrayAdapter<>(context, R.layout.spinner_layout, R.id.textview, productDetailList);
                sp_category.setAdapter(arrayAdapter);
                sp_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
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
     * Loads all states into et_state. Choosing a state starts the district request and records
     * stateId.
     */
    private void getState() {
        ApiInterface apiInterface = ApiClient.getClientCI().create(ApiInterface.class);
        Call<StateModel> call = apiInterface.getState();
        call.enqueue(new Callback<StateModel>() {

            @Override
            public void onResponse(Call<StateModel> call, Response<StateModel> response) {
                if (response.body() != null) {
                    statelist = response.body().getData();
                    ArrayAdapter<StateModel.Datum> arrayAdapter =
                            new ArrayAdapter<>(context, R.layout.spinner_layout, R.id.textview, statelist);
                    et_state.setAdapter(arrayAdapter);
                    et_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // getCity is called before stateId is set, but its reply arrives in a
                            // later main-thread callback, so getFranchise reads the new stateId.
                            getCity(statelist.get(i).getBmId());
                            stateId = statelist.get(i).getBmId();
                            String s = "state id: " + stateId;
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<StateModel> call, Throwable t) {
            }
        });
    }

    /**
     * dismiss closes the dialog and releases its window.
     */
    private void hideProgressDialog(Context context) {
        // The check makes this a no-op when no dialog was shown or it was already dismissed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Jsoup parses the string as HTML and returns only its text, so a message such as
     * "<b>Invalid</b>" is shown as "Invalid".
     */
    public static String html2text(String html) {
        return Jsoup.parse(html).text();
    }

    /**
     * Builds the request parts first, then checks the fields in a fixed order and stops at the
     * first failure with a toast. The request is sent only when every check passes.
     */
    private void sendData(int check) {
        ApiInterface apiInterface = ApiClient.getClientCI().create(ApiInterface.class);
        String[] asssetName = new String[35];
        String[] asssetType = new String[35];
        for (int i = 0; i < list.size(); i++) {
            asssetName[i] = list.get(i).getAssetName();
            asssetType[i] = list.get(i).getAssetType();
        }
        // The model receives the same list object that the add button appends to.
        assetClassModel.setList(list);
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            JSONObject jsonObject1 = new JSONObject();
            try {
                jsonObject1.put("asset_name", list.get(i).getAssetName());
                jsonObject1.put("asset_type", list.get(i).getAssetType());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(jsonObject1);
        }
        // The wrapper objects are built before validation, so they always reflect the lists as
        // they are at the moment of the press.
        PrefranceInput preference = new PrefranceInput();
        preference.setPreferredFranchisee(prefered);
        Log.e("devlog", "" + list.size());
        ProductInput input = new ProductInput();
        input.setProduct(productId);
        CategortInput input1 = new CategortInput();
        input1.setCategory(categoryId);

        // The business address is a single entry made from the address and pincode fields.
        List<Address.business_address> listAdd = new ArrayList<>();
        listAdd.add(new Address.business_address(et_address.getText().toString(), et_pincode.getText().toString()));
        Address address2 = new Address();
        address2.setB_address(listAdd);


        // Each field that passes is saved as a draft before the next one is checked. Example: name
        // and latitude filled but longitude empty saves "location" and "lattitude", then shows
        // "Enter Longitude".
        if (isEmpty(et_location_name.getText().toString())) {
            Toast.makeText(context, "Enter Location Name", Toast.LENGTH_SHORT).show();
        } else {
            MySharedPreferences.putString(context, "location", et_location_name.getText().toString());
            if (isEmpty(lattitude.getText().toString())) {
                Toast.makeText(context, "Enter lattitude", Toast.LENGTH_SHORT).show();
            } else {
                MySharedPreferences.putString(context, "lattitude", lattitude.getText().toString());
                if (isEmpty(et_longitude.getText().toString())) {
                    Toast.makeText(context, "Enter Longitude", Toast.LENGTH_SHORT).show();
                } else {
                    MySharedPreferences.putString(context, "et_longitude", et_longitude.getText().toString());
                    if (isEmpty(et_address.getText().toString())) {
                        Toast.makeText(context, "Enter address", Toast.LENGTH_SHORT).show();
                    } else if (cityId == 0) {
                        Toast.makeText(context, "Please select District", Toast.LENGTH_SHORT).show();
                    } else if (et_contact_person.getText().toString().isEmpty()) {
                        Toast.makeText(context, "Enter Contact person", Toast.LENGTH_SHORT).show();
                    } else if (et_customer_email.getText().toString().isEmpty()) {
                        Toast.makeText(context, "Enter Email", Toast.LENGTH_SHORT).show();
                    } else if (!android.util.Patterns.EMAIL_ADDRESS.matcher(et_customer_email.getText().toString()).matches()) {
                        et_customer_email.setError("Enter valid email address");
                    } else if (et_CustomerMobile.getText().toString().isEmpty()) {
                        Toast.makeText(context, "Enter Contact No.", Toast.LENGTH_SHORT).show();
                    } else if (et_CustomerMobile.getText().toString().length() < 10) {
                        Toast.makeText(context, "Enter 10 digit Contact No.", Toast.LENGTH_SHORT).show();
                    } else {
                        // The address draft is saved only after the contact checks pass, even
                        // though the address itself was checked earlier.
                        MySharedPreferences.putString(context, "et_address", et_address.getText().toString() + "");
                        if (isEmpty(et_pincode.getText().toString())) {
                            Toast.makeText(context, "Enter Pincode", Toast.LENGTH_SHORT).show();
                        } else {
                            MySharedPreferences.putString(context, "et_pincode", et_pincode.getText().toString() + "");
                            MySharedPreferences.putString(context, "et_gst", et_gst.getText().toString());
                            MySharedPreferences.putString(context, "et_contact_person", et_contact_person.getText().toString());
                            MySharedPreferences.putString(context, "et_customer_email", et_customer_email.getText().toString());
                            MySharedPreferences.putString(context, "et_CustomerMobile", et_CustomerMobile.getText().toString());
                            MySharedPreferences.putString(context, "et_designation", et_designation.getText().toString());


                            // Free-text fields are sent as text/plain request bodies.
                            RequestBody requestLocation_name = RequestBody.create(MediaType.parse("text/plain"), et_location_name.getText().toString());
                            RequestBody requestgst = RequestBody.create(MediaType.parse("text/plain"), et_gst.getText().toString());
                            RequestBody requestcpn_person = RequestBody.create(MediaType.parse("text/plain"), et_contact_person.getText().toString());
                            RequestBody requestDegination = RequestBody.create(MediaType.parse("text/plain"), et_designation.getText().toString());
                            RequestBody requestCustomerMobile = RequestBody.create(MediaType.parse("text/plain"), et_CustomerMobile.getText().toString());
                            RequestBody requestCustomerEmail = RequestBody.create(MediaType.parse("text/plain"), et_customer_email.getText().toString());
                            // The dialog is shown only after validation, so a rejected form never
                            // shows it.
                            if (flag == 0) {
                                navigationDrawerActivity.showProgressDialog(navigationDrawerActivity);
                            } else {
                                showProgressDialog(context);
                            }
                            // user_id is read from preferences and parsed here, and latitude,
                            // longitude and pincode are parsed from the fields, so all of them
                            // must hold numeric text when this line runs.
                            apiInterface.postLocationInfo(Integer.parseInt(MySharedPreferences.getString(context, "user_id")), requestLocation_name, stateId,
                                            cityId, address2, requestgst, Double.parseDouble(lattitude.getText().toString()),
                                            Double.parseDouble(et_longitude.getText().toString()), requestcpn_person, requestDegination, requestCustomerEmail, requestCustomerMobile, input1, input, preference, Long.parseLong(et_pincode.getText().toString()))
                                    .enqueue(new Callback<BasicModel>() {
                                        @Override
                                        public void onFailure(Call<BasicModel> call, Throwable t) {
                                            // On a network failure the dialog is hidden, the stack
                                            // trace is printed and the message is shown after
                                            // "fail".
                                            if (flag == 0) {
                                                navigationDrawerActivity.hideProgressDialog(navigationDrawerActivity);
                                            } else {
                                                hideProgressDialog(context);
                                            }
                                            t.printStackTrace();
                                            Toast.makeText(context, "fail" + t.getMessage(), Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void onResponse(Call<BasicModel> call, Response<BasicModel> response) {
                                            if (flag == 0) {
                                                navigationDrawerActivity.hideProgressDialog(navigationDrawerActivity);
                                            } else {
                                                hideProgressDialog(context);
                                            }
                                            // A non-2xx response only hides the dialog. An err
                                            // value of 1 shows the server message, and any other
                                            // value counts as success.
                                            if (response.isSuccessful()) {
                                                if (response.body().getErr() == 1) {
                                                    Toast.makeText(context, "" + html2text(response.body().getMsg()), Toast.LENGTH_SHORT).show();

                                                } else {
                                                    // Clears the drafts and then reads them back into
                                                    // the fields, so the form shows what is now stored.
                                                    // All row lists and id lists are emptied so the next
                                                    // location starts fresh.
                                                    MySharedPreferences.putString(context, "location", "");
                                                    MySharedPreferences.putString(context, "lattitude", "");
                                                    MySharedPreferences.putString(context, "et_longitude", "");
                                                    MySharedPreferences.putString(context, "et_address", "");
                                                    MySharedPreferences.putString(context, "et_gst", "");
                                                    MySharedPreferences.putString(context, "et_pincode", "");
                                                    MySharedPreferences.putString(context, "et_customer_email", "");
                                                    MySharedPreferences.putString(context, "et_contact_person", "");
                                                    MySharedPreferences.putString(context, "address", "");
                                                    MySharedPreferences.putString(context, "et_CustomerMobile", "");
                                                    list.clear();
                                                    productlist.clear();
                                                    productRcy.setAdapter(null);
                                                    prefered.clear();
                                                    preferedName.clear();
                                                    productId.clear();
                                                    categoryId.clear();
                                                    MySharedPreferences.putString(context, "et_designation", "");
                                                    et_location_name.setText(MySharedPreferences.getString(context, "location"));
                                                    lattitude.setText(MySharedPreferences.getString(context, "lattitude"));
                                                    et_longitude.setText(MySharedPreferences.getString(context, "et_longitude"));
                                                    et_address.setText(MySharedPreferences.getString(context, "et_address"));
                                                    et_pincode.setText(MySharedPreferences.getString(context, "et_pincode"));
                                                    et_gst.setText(MySharedPreferences.getString(context, "et_gst"));
                                                    et_contact_person.setText(MySharedPreferences.getString(context, "et_contact_person"));
                                                    et_customer_email.setText(MySharedPreferences.getString(context, "et_customer_email"));
                                                    et_CustomerMobile.setText(MySharedPreferences.getString(context, "et_CustomerMobile"));
                                                    et_designation.setText(MySharedPreferences.getString(context, "et_designation"));
                                                    Toast.makeText(context, "Location added successfully.", Toast.LENGTH_SHORT).show();

                                                    // With flag 0 the host goes back. With flag 1
                                                    // userLogin decides the next screen. With any other
                                                    // flag the cleared form stays open.
                                                    if (flag == 0) {
                                                        ((AppCompatActivity) context).onBackPressed();
                                                    }
                                                    if (flag == 1) {
                                                        userLogin();
                                                    }
                                                }
                                            }
                                        }
                                    });
                        }
                    }
                }
            }
        }
    }

    /**
     * Creates a fresh dialog on each call and cannot be cancelled by the user, so each show must
     * be matched by a hide in the request callbacks.
     */
    private void showProgressDialog(Context context) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(this.getResources().getString(R.string.please_wait));
        progressDialog.show();
    }

    /**
     * Signs in again with the argument values and routes by the reply. Location and GST both "Yes"
     * opens NavigationDrawerActivity. Location "Yes" but GST not "Yes" opens AddGSTActivity with
     * flag 1. Location not "Yes" shows a toast.
     */
    private void userLogin() {
        HashMap<String, String> map = new HashMap<>();
        map.put("email", email);
        map.put("phone", mobile);
        map.put("name", name);
        map.put("state", state);
        Call<SignIn> call = ApiClient.getClientCI().create(ApiInterface.class).getSignIn(map);
        call.enqueue(new Callback<SignIn>() {
            @Override
            public void onResponse(Call<SignIn> call, Response<SignIn> response) {
                try {
                    // A null body or a false success flag does nothing. A NullPointerException
                    // from a missing field in the reply is caught and printed.
                    if (response.body() != null && response.body().getSucc()) {
                        // The comparison is exact and case-sensitive: only "Yes" counts as filled.
                        if (response.body().getLocation_filled().equals("Yes")) {
                            if (!response.body().getGst_filled().equals("Yes")) {
                                Intent intent = new Intent(context, AddGSTActivity.class);
                                intent.putExtra("email", email);
                                intent.putExtra("mobile", mobile);
                                intent.putExtra("name", name);
                                intent.putExtra("state", state);
                                intent.putExtra(AppConstant.KEY_ADDRESS, address);
                                intent.putExtra(AppConstant.KEY_COMPANY_NAME, companyName);
                                intent.putExtra(AppConstant.KEY_CONTACTNUMBER, contactNumber);
                                // The user id comes from the fragment arguments, not from the
                                // reply; only fname is taken from the reply.
                                intent.putExtra("user_id", userId);
                                intent.putExtra("fname", response.body().getData().getFname());
                                intent.putExtra("flag", 1);
                                Log.e("Fname", String.valueOf(response.body().getData().getFname()));
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, NavigationDrawerActivity.class);
                                intent.putExtra(AppConstant.KEY_ADDRESS, address);
                                intent.putExtra(AppConstant.KEY_COMPANY_NAME, companyName);
                                intent.putExtra(AppConstant.KEY_CONTACTNUMBER, contactNumber);
                                intent.putExtra("user_id", userId);
                                intent.putExtra("fname", response.body().getData().getFname());
                                startActivity(intent);
                            }
                        } else {
                            Toast.makeText(context, "Please Add Location", Toast.LENGTH_SHORT).show();

                        }
                    }
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<SignIn> call, Throwable t) {
                // On a network failure the user stays on this screen with the server-problem
                // toast.
                Toast.makeText(context, context.getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                Log.e("dev", t.toString());
            }
        });
    }

    /**
     * Signs in with email, phone and name. On success it stores the session values, opens
     * NavigationDrawerActivity and finishes the host. On any failure it opens FillNowMainActivity.
     */
    public void hitSignIn(String email, String mobileNumber, String name) {
        HashMap<String, String> map = new HashMap<>();
        map.put("email", email);
        map.put("phone", mobileNumber);
        map.put("name", name);
        Call<SignIn> call = ApiClient.getClientCI().create(ApiInterface.class).getSignIn(map);
        call.enqueue(new Callback<SignIn>() {
            @Override
            public void onFailure(Call<SignIn> call, Throwable t) {
                startActivity(new Intent(context, FillNowMainActivity.class));
                Toast.makeText(context, getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                Log.e("dev", t.toString());

            }

            @SuppressLint("ResourceType")
            @Override
            public void onResponse(Call<SignIn> call, Response<SignIn> response) {
                String s = call.request().url() + "";
                // A missing body, for example from an HTTP error, takes the failure path, with the
                // status code in the message.
                if (response.body() == null) {
                    onFailure(call, new Exception("HTTP " + response.code()));
                    return;
                }
                if (response.body().getSucc()) {
                    // commit writes synchronously, so the "APP_PREF" file is fully cleared before
                    // the values below are stored.
                    context.getSharedPreferences("APP_PREF", Context.MODE_PRIVATE)
                            .edit()
                            .clear()
                            .commit();
                    MySharedPreferences.putBoolean(context, "saveLogin", true);
                    String userId = response.body().getData().getUserId();
                    String logId = response.body().getData().getLoginMastId();
                    String companyName = response.body().getData().getCompanyName();
                    String address = response.body().getData().getAddress();
                    String contactPerson = response.body().getData().getBillContactPerson();
                    String mobileNo = response.body().getData().getMobNo();
                    String desination = response.body().getData().getDesignationId();
                    // "Login" records whether the server reports the profile as complete.
                    MySharedPreferences.putBoolean(context, "Login", response.body().isComplete_profile());
                    MySharedPreferences.putString(context, AppConstant.KEY_CONTACTPERSON, contactPerson);
                    MySharedPreferences.putString(context, "designation", desination);
                    MySharedPreferences.putString(context, "userId", userId);
                    MySharedPreferences.putString(context, AppConstant.KEY_MOBILE_NO, mobileNo);
                    MySharedPreferences.putString(context, "user_id", userId);
                    MySharedPreferences.putString(context, AppConstant.KEY_CONTACTPERSON, contactPerson);
                    MySharedPreferences.putString(context, AppConstant.LOG_Must_Id, logId);
                    MySharedPreferences.putString(context, "fname", response.body().getData().getFname());
                    Intent intent = new Intent(context, NavigationDrawerActivity.class);
                    intent.putExtra(AppConstant.KEY_ADDRESS, address);
                    intent.putExtra(AppConstant.KEY_COMPANY_NAME, companyName);
                    intent.putExtra("fname", response.body().getData().getFname());
                    Log.e("Fname", String.valueOf(response.body().getData().getFname()));
                    intent.putExtra(AppConstant.KEY_CONTACTNUMBER, mobileNo);
                    intent.putExtra("user_id", userId);
                    startActivity(intent);
                    ((AppCompatActivity) context).finish();
                } else {
                    // Only the first error code is shown, after the user is sent to
                    // FillNowMainActivity.
                    List<Object> errCodes = response.body().getErrCodes();
                    startActivity(new Intent(context, FillNowMainActivity.class));
                    Toast.makeText(context, "" + errCodes.get(0).toString(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Only the exact empty string counts, so text made only of spaces passes. The argument must
     * not be null, or equals throws.
     */
    public boolean isEmpty(String s) {
        return s.equals("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 6346 must match the request code used to start LocationPickerActivity in onCreateView. A
        // result counts only when it carries an address extra. Missing coordinates default to 0.0.
        // The address parts are joined with ", ", leaving out empty ones. Any exception is logged
        // and leaves the fields as they were.
        if (requestCode == 6346 && data != null) {
            try {
                if (data.getStringExtra(MapUtility.ADDRESS) != null) {
                    double slat = data.getDoubleExtra(MapUtility.LATITUDE, 0.0);
                    double slong = data.getDoubleExtra(MapUtility.LONGITUDE, 0.0);
                    // A missing "fullAddress" bundle throws on the postal code read below, and
                    // that throw is caught by the handler at the end.
                    Bundle bundle = data.getBundleExtra("fullAddress");
                    et_address.setText(LocationPickerActivity.joinAddress(bundle));

                    // Concatenation with "" uses Java's double formatting, so 12.5 is shown as
                    // "12.5".
                    lattitude.setText("" + slat);
                    et_longitude.setText("" + slong);
                    et_pincode.setText("" + bundle.getString("postalcode"));
                    // Storing the new values under the draft keys makes onResume, which runs right
                    // after, show them instead of older drafts.
                    MySharedPreferences.putString(context, "lattitude", lattitude.getText().toString());
                    MySharedPreferences.putString(context, "et_longitude", et_longitude.getText().toString());
                    MySharedPreferences.putString(context, "et_address", et_address.getText().toString());
                    MySharedPreferences.putString(context, "et_pincode", et_pincode.getText().toString());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context stored here is the host, which lets the callbacks cast it to
        // AppCompatActivity to go back or finish.
        this.context = context;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Handles the seven clickable views wired up in getIds by comparing their ids.
        int id = v.getId();
        if (id == R.id.add) {
            if (isEmpty(et_asset.getText().toString())) {
                Toast.makeText(context, "Enter Asset Name", Toast.LENGTH_SHORT).show();
            } else if (isEmpty(et_asset_type.getText().toString())) {
                Toast.makeText(context, "Enter Asset Type", Toast.LENGTH_SHORT).show();
            } else {

                // A new adapter and layout manager are set on every add, so the whole asset list
                // is shown again, including the new row.
                assetClass = new AssetClass.Assetnum(et_asset.getText().toString(), et_asset_type.getText().toString());
                list.add(assetClass);

                et_asset.setText("");
                et_asset_type.setText("");
                AssetAdapter assetAdapter = new AssetAdapter(context, list);
                r_asset.setLayoutManager(new LinearLayoutManager(context));
                r_asset.setAdapter(assetAdapter);


            }
        } else if (id == R.id.addFranchise) {
            // "None" is matched ignoring case, and an empty name means no supplier list has
            // loaded.
            if (preferedNameString.equalsIgnoreCase("None") || preferedNameString.equals("")) {
                Toast.makeText(context, "Please Select Fuel Supplier", Toast.LENGTH_SHORT).show();
            } else {
                // Duplicates are found by supplier id. Example: with prefered holding "7",
                // choosing that supplier again shows "Supplier Already Added".
                if (!prefered.contains(franchiseID)) {
                    preferedName.add(preferedNameString);
                    prefered.add(franchiseID);
                } else {
                    Toast.makeText(context, "Supplier Already Added", Toast.LENGTH_SHORT).show();
                }
            }
            // The list is bound again even after a rejected press; since the adapter wraps
            // preferedName, any new name shows up here.
            farnchiseRcyler.setLayoutManager(new LinearLayoutManager(context));
            farnchiseRcyler.setAdapter(franchiseAdapter);


        } else if (id == R.id.addProduct) {
            // categoryId, productId and productlist each get one entry per press, so one row keeps
            // the same index in all three. No duplicate check is made. Both spinners need a
            // selection: getSelectedItem returns null while their lists load.
            if (et_product.getSelectedItem() == null || sp_category.getSelectedItem() == null) {
                Toast.makeText(context, "Please Select Product", Toast.LENGTH_SHORT).show();
                return;
            }
            categoryId.add(categoryIdString);
            productId.add(productIdString);
            // The row text is whatever the two selected spinner items give from toString.
            assetClass = new AssetClass.Assetnum(et_product.getSelectedItem().toString(), sp_category.getSelectedItem().toString());
            productlist.add(assetClass);
            AssetAdapter assetAdapter = new AssetAdapter(context, productlist);
            productRcy.setLayoutManager(new LinearLayoutManager(context));
            productRcy.setAdapter(assetAdapter);
        } else if (id == R.id.updateBtn) {
            // updateNewBtn is hidden in onCreateView, so updateBtn is the visible way to save.
            sendData(1);

        } else if (id == R.id.backBtn) {
            ((AppCompatActivity) context).onBackPressed();
        } else if (id == R.id.updateNewBtn) {
            sendData(2);
        } else if (id == R.id.getLocation) {
            // Permission is requested only when neither fine nor coarse location has been granted.
            // After granting, the user must tap again to start updates, because the result handler
            // only prints a line.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN}, 1);
            } else {
                // Updates are requested with a minimum time of 0 ms and a minimum distance of 0 m.
                // Every fix reaches onLocationChanged and overwrites both coordinate fields. GPS
                // needs fine location; with only coarse granted, the network provider is used.
                locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                //noinspection MissingPermission
                locationManager.requestLocationUpdates(ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER, 0, 0, this);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_form_add_location, container, false);
        // Views are bound before the arguments are read, because later steps hide and configure
        // them.
        getIds(view);
        // A missing argument bundle throws here, and the throw is caught, so all argument fields
        // stay null and flag stays 0.
        try {
            bundle = getArguments();
            email = bundle.getString("email");
            mobile = bundle.getString("mobile");
            name = bundle.getString("name");
            state = bundle.getString("state");


            address = bundle.getString(AppConstant.KEY_ADDRESS);
            companyName = bundle.getString(AppConstant.KEY_COMPANY_NAME);
            Fname = bundle.getString("fname");
            contactNumber = bundle.getString(AppConstant.KEY_CONTACTNUMBER);
            userId = bundle.getString("user_id");
            // Bundle.getInt returns 0 for a missing key, which selects the
            // NavigationDrawerActivity mode.
            flag = bundle.getInt("flag");
            String s = "onCreateView: " + flag;
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
        // The second save button, the back button and the asset section are hidden, so only the
        // product and supplier lists are reachable on this screen.
        updateNewBtn.setVisibility(View.GONE);
        backBtn.setVisibility(View.GONE);
        view.findViewById(R.id.assetLayer).setVisibility(View.GONE);
        MySharedPreferences.getInstance(context);
        // In mode 0 the host must be a NavigationDrawerActivity, because the cast below has no
        // check.
        if (flag == 0) {
            navigationDrawerActivity = (NavigationDrawerActivity) getActivity();
            navigationDrawerActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
            navigationDrawerActivity.setToolbarTitle("Add Location");

        } else {
            Toast.makeText(context, "Please Add location", Toast.LENGTH_SHORT).show();
        }
        // Both requests run at the same time; each fills its spinner when its reply arrives, in
        // either order.
        getProduct();
        getState();
        // A placeholder shows in the district spinner until a state's districts arrive and replace
        // cityList and its adapter.
        cityList.add(0, new StateModel.Datum(0, "Select Dist."));
        ArrayAdapter<StateModel.Datum> arrayAdapter =
                new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, cityList);
        et_district.setAdapter(arrayAdapter);
        view.findViewById(R.id.map).setOnClickListener((view1) -> {
            Intent intent = new Intent(context, LocationPickerActivity.class);
            // The result arrives in onActivityResult, which matches this same request code.
            startActivityForResult(intent, 6346);
        });
        // Built after getIds and before any supplier can be added, so addFranchise always has an
        // adapter to bind.
        franchiseAdapter = new FranchiseAdapter(context, preferedName, this);
        return view;
    }

    @Override
    public void onDelete(int position) {
        prefered.remove(position);
        preferedName.remove(position);
        // notifyDataSetChanged already redraws every row; notifyItemRemoved then also reports the
        // removed position.
        franchiseAdapter.notifyDataSetChanged();
        franchiseAdapter.notifyItemRemoved(position);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each fix overwrites both coordinate fields until onDestroyView removes the listener. The
        // values reach the draft keys only when sendData checks them.
        et_longitude.setText(location.getLongitude() + "");
        lattitude.setText(location.getLatitude() + "");
    }

    /**
     * Provider status and on/off changes are ignored; only onLocationChanged updates the form.
     */
    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked, and only a log line is printed, so no location updates
        // start from here.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            System.out.println("Location permissions granted, starting location");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs after onActivityResult when the map picker returns. The picker saves its
        // values as drafts first, so those are the values restored here. Only non-empty saved
        // values are restored, so a cleared key never blanks a field.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the fixes from writing into views that are being destroyed; the manager is null if
        // location updates were never requested.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }
}
