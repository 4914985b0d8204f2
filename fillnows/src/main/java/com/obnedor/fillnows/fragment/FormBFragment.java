/*
 * Builds a customer entry form whose fields, spinners and lists are filled by server requests,
 * button clicks, a location picker and stored preferences. onCreateView looks up the views first,
 * then starts the product and state requests, whose callbacks fill the spinners later. Choosing a
 * state loads its districts, and choosing a product loads its detail rows. These selections are
 * kept in shared fields (stateId, cityId, categoryIdString, productIdString) that onClick reads
 * when a product row is added. Coordinates and address come from the picker started with request
 * code 6346, from location updates, or from preferences restored in onResume; hitSignIn separately
 * posts sign-in details and switches activity on the reply.
 */
package com.obnedor.fillnows.fragment;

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

import com.obnedor.fillnows.LocationPickerActivity;
import com.obnedor.fillnows.MapUtility;
import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.FillNowMainActivity;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;
import com.obnedor.fillnows.adapter.AssetAdapter;
import com.obnedor.fillnows.constant.AppConstant;
import com.obnedor.fillnows.interfaces.ApiInterface;
import com.obnedor.fillnows.model.AssetClass;
import com.obnedor.fillnows.model.FranchiseModel;
import com.obnedor.fillnows.model.Product;
import com.obnedor.fillnows.model.ProductDetail;
import com.obnedor.fillnows.model.SignIn.SignIn;
import com.obnedor.fillnows.model.StateModel;
import com.obnedor.fillnows.network.ApiClient;
import com.obnedor.fillnows.preference.MySharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jsoup.Jsoup;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All six buttons and icons registered in getIds share the one onClick below, which tells them
 * apart by view id; the LocationListener methods write incoming coordinates into the latitude and
 * longitude fields.
 */
public class FormBFragment extends Fragment implements View.OnClickListener,LocationListener {
    private EditText et_customer_name, lattitude, et_longitude, et_location_name, et_address, et_customer_email, et_CustomerMobile, et_pincode, et_gst, et_contact_person, et_designation, et_asset, et_asset_type;
    /**
     * et_state drives et_district and et_product drives sp_category: each selection on the first
     * spinner replaces the second one's adapter.
     */
    private Spinner et_prefered, et_district, et_product, et_state;
    private RecyclerView farnchiseRcyler, productRcy, r_asset;
    private Button updateBtn,updateNewBtn,backBtn;
    private ImageView add, addProduct, addFranchise;
    NavigationDrawerActivity navigationDrawerActivity;
    private Context context;
    /**
     * Holds the detail rows of the currently chosen product; it is emptied whenever the product
     * changes and refilled by getProductDetail.
     */
    private Spinner sp_category;
    private AssetClass.Assetnum assetClass;
    /**
     * productId and categoryId are appended together in the addProduct branch, so index i in each
     * list and in productlist describes the same added row.
     */
    List<String> productId = new ArrayList<>();
    List<String> categoryId = new ArrayList<>();
    /**
     * categoryIdString follows the product spinner, and productIdString follows the detail
     * spinner; productIdString is reset to "" on each product change. frafString and
     * preferedNameString are appended as they stand by the addFranchise branch.
     */
    String frafString = "", preferedNameString = "", categoryIdString = "", productIdString = "";
    List<String> prefered = new ArrayList<>();
    List<String> preferedName = new ArrayList<>();
    String Lat = "",longe="";
    /**
     * list collects assets typed by hand and productlist collects product rows; each is shown
     * through its own AssetAdapter and only grows.
     */
    private List<AssetClass.Assetnum> list = new ArrayList<>();
    private List<AssetClass.Assetnum> productlist = new ArrayList<>();
    private AssetClass assetClass1 = new AssetClass();
    private int count = 0;
    private List<Product.Datum> productList = new ArrayList<>();
    private List<FranchiseModel.Datum> franchiseList = new ArrayList<>();
    private List<StateModel.Datum> statelist = new ArrayList<>();
    /**
     * Starts as a one-item placeholder list and is replaced wholesale by each getCity response.
     */
    private List<StateModel.Datum> cityList = new ArrayList<>();
    private List<ProductDetail.Datum> productDetailList = new ArrayList<>();
    public MySharedPreferences mSharedPerferences;
    /**
     * Both hold getBmId values of the chosen rows, not spinner positions.
     */
    int stateId;
    int cityId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_form_b, container, false);
        // Must run first: the lines below and every request callback use the views found here.
        getIds(view);
        MySharedPreferences.getInstance(context);
       navigationDrawerActivity = (NavigationDrawerActivity) getActivity();
        // The host must be a NavigationDrawerActivity or this cast throws ClassCastException; the
        // drawer toggle icon is hidden while this form is shown.
        navigationDrawerActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        // Both requests are asynchronous, so the product and state spinners stay empty until their
        // callbacks run.
        getProduct();
        getState();

        // A "Select Dist." placeholder with id 0 keeps the district spinner from being blank
        // before any state is chosen; its label comes from the model's toString.
        StateModel.Datum datum = new StateModel.Datum(0, "Select Dist.");
        cityList.add(0, datum);
        ArrayAdapter adapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, cityList);
        et_district.setAdapter(adapter);

        view.findViewById(R.id.map).setOnClickListener(view1 -> {
            // The same request code is matched in onActivityResult to read the picked place.
            startActivityForResult(new Intent(context, LocationPickerActivity.class), 6346);

        });

        return view;
    }

    /**
     * Loads the districts of one state and rebuilds the district spinner from them.
     */
    private void getCity(int id) {
        ApiClient.getClientCI().create(ApiInterface.class).getCity(id).enqueue(new Callback<StateModel>() {
            @Override
            public void onResponse(Call<StateModel> call, Response<StateModel> response) {
                // A missing body, as with an error status, leaves the current district list and
                // adapter untouched.
                if (response.body() == null) return;
                // The adapter and the listener below both use this new list, so a position
                // reported by the spinner indexes straight into it.
                cityList = response.body().getData();
                ArrayAdapter adapter = new ArrayAdapter(context, R.layout.spinner_layout, R.id.textview, cityList);
                et_district.setAdapter(adapter);
                et_district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // A spinner normally reports position 0 as soon as an adapter is set, so
                        // cityId gets the first district's id even if the user never touches the
                        // spinner.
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
     * Finds every view used elsewhere and routes the six clickable views to onClick; updateBtn is
     * looked up twice, and both lookups give the same view.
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
        backBtn=view.findViewById(R.id.backBtn);
        updateNewBtn=view.findViewById(R.id.updateNewBtn);
        updateBtn.setOnClickListener(this);
        addProduct.setOnClickListener(this);
        add.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        updateNewBtn.setOnClickListener(this);
        addFranchise.setOnClickListener(this);


    }

    /**
     * Fills the product spinner; only a successful status is handled, and its body is then read
     * without a null check.
     */
    private void getProduct() {

        ApiClient.getClientCI().create(ApiInterface.class).getProduct().enqueue(new Callback<Product>() {
            @Override
            public void onResponse(Call<Product> call, Response<Product> response) {
                if (response.isSuccessful()) {
                    productList = response.body().getData();
                    ArrayAdapter adapter = new ArrayAdapter(context, R.layout.spinner_layout, R.id.textview, productList);
                    et_product.setAdapter(adapter);
                    et_product.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // The category id is saved before the detail request so the guard in
                            // getProductDetail can compare against it. Clearing productIdString
                            // and the detail adapter keeps an old detail row from being added
                            // together with the new product.
                            categoryIdString = productList.get(position).getCatAutoId();
                            productIdString = "";
                            sp_category.setAdapter(null);
                            getProductDetail(productList.get(position).getCatAutoId());

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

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
     * Loads the detail rows of one product category into sp_category.
     */
    private void getProductDetail(String catAutoId) {
        ApiClient.getClientCI().create(ApiInterface.class).getProductDetail(catAutoId).enqueue(new Callback<ProductDetail>() {
            @Override
            public void onResponse(Call<ProductDetail> call, Response<ProductDetail> response) {
                // Drops late replies: if the user picks category A, then B, and A's reply arrives
                // last, "A" does not equal categoryIdString "B", so A's rows are ignored.
                if (response.body() == null || !catAutoId.equals(categoryIdString)) return;
                productDetailList = response.body().getData();
                ArrayAdapter adapter = new ArrayAdapter(context, R.layout.spinner_layout, R.id.textview, productDetailList);
                sp_category.setAdapter(adapter);
                sp_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // The detail selection only records the id; the row itself is read from
                        // the spinner when addProduct is tapped.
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
     * Fills the state spinner, whose selections chain into getCity.
     */
    private void getState() {
        ApiClient.getClientCI().create(ApiInterface.class).getState().enqueue(new Callback<StateModel>() {
            @Override
            public void onResponse(Call<StateModel> call, Response<StateModel> response) {
                if (response.body() == null) return;
                statelist = response.body().getData();
                ArrayAdapter adapter = new ArrayAdapter(context, R.layout.spinner_layout, R.id.textview, statelist);
                et_state.setAdapter(adapter);
                et_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // Each state selection replaces the whole district list; stateId is kept
                        // so the chosen state can be read later without the spinner.
                        getCity(statelist.get(i).getBmId());
                        stateId=statelist.get(i).getBmId();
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
     * Strips markup and returns the visible text with whitespace collapsed, so "<b>Hi</b>  there"
     * becomes "Hi there".
     */
    public static String html2text(String html) {
        return Jsoup.parse(html).text();
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Sends email, phone and name as a string map; the reply decides whether the user goes on to
     * the drawer screen or back to the main screen.
     */
    public void hitSignIn(String email, String phone, String name) {
        HashMap<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("phone", phone);
        params.put("name", name);


        ApiClient.getClientCI().create(ApiInterface.class).getSignIn(params).enqueue(new Callback<SignIn>() {
            @Override
            public void onResponse(Call<SignIn> call, Response<SignIn> response) {

                String questionURL = call.request().url() + "";
                // A reply with no body is passed to onFailure with the status code in the message,
                // so it ends the same way as a network error.
                if (response.body() == null) {
                    onFailure(call, new Exception("HTTP " + response.code()));
                    return;
                }
                if (response.body().getSucc()) {
                    // The "APP_PREF" file is cleared with a synchronous commit before the new
                    // values are stored, so nothing from an earlier login remains in it.
                    context.getSharedPreferences("APP_PREF", Context.MODE_PRIVATE).edit().clear().commit();
                    MySharedPreferences.putBoolean(context, "saveLogin", Boolean.TRUE);
                    String user_id = response.body().getData().getUserId();
                    String loginMast = response.body().getData().getLoginMastId();
                    String company_name = response.body().getData().getCompanyName();

                    String address = response.body().getData().getAddress();
                    String contactperson = response.body().getData().getBillContactPerson();
                    String mob = response.body().getData().getMobNo();
                    String designation = response.body().getData().getDesignationId();
                    // The "Login" flag stores whether the server reports the profile as complete,
                    // not just that sign-in succeeded.
                    MySharedPreferences.putBoolean(context, "Login", response.body().isComplete_profile());
                    MySharedPreferences.putString(context, AppConstant.KEY_CONTACTPERSON, contactperson);

                    MySharedPreferences.putString(context, "designation", designation);
                    MySharedPreferences.putString(context, "userId", user_id);
                    MySharedPreferences.putString(context, AppConstant.KEY_MOBILE_NO, mob);

                    // The same id is written under both "userId" and "user_id", so readers of
                    // either key get it.
                    MySharedPreferences.putString(context, "user_id", user_id);
                    MySharedPreferences.putString(context, AppConstant.KEY_CONTACTPERSON, contactperson);
                    MySharedPreferences.putString(context, AppConstant.LOG_Must_Id, loginMast);
                    MySharedPreferences.putString(context, "fname", response.body().getData().getFname());

                    // Opens the drawer screen with the profile values as extras, then finishes the
                    // host, which must be an AppCompatActivity for the cast below.
                    Intent i = new Intent(context, NavigationDrawerActivity.class);
                    i.putExtra(AppConstant.KEY_ADDRESS, address);
                    i.putExtra(AppConstant.KEY_COMPANY_NAME, company_name);
                    i.putExtra("fname", response.body().getData().getFname());
                    Log.e("Fname", String.valueOf(response.body().getData().getFname()));
                    i.putExtra(AppConstant.KEY_CONTACTNUMBER, mob);
                    i.putExtra("user_id", user_id);
                    startActivity(i);

                    ((AppCompatActivity) context).finish();

                } else {
                    // Only the first error code is shown, and the list is expected to hold at
                    // least one entry; an empty list would throw IndexOutOfBoundsException.
                    List<Object> errCodes = response.body().getErrCodes();
                    startActivity(new Intent(context, FillNowMainActivity.class));
                    Toast.makeText(context, errCodes.get(0).toString(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<SignIn> call, Throwable t) {

                // Both network errors and empty replies end here: the user is sent to the main
                // screen with the server_problem message.
                startActivity(new Intent(context, FillNowMainActivity.class));
                Toast.makeText(context, getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                Log.e("alex", t.toString());
            }
        });
    }

    /**
     * Only the exact string "" counts as empty, so " " returns false. The argument must not be
     * null, because equals is called on it.
     */
    public boolean isEmpty(String s) {


        // Check for an empty string
        if (s.equals("")) {
            return true; // Yes, the string is empty
        }
        return false; // No, String s has at least one character
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * context is set here, before onCreateView runs, and every adapter, toast and preference call
     * in the fragment depends on it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public void onLocationChanged(Location location) {
        // Concatenating with "" writes each double in Java's default form, for example 12.5
        // becomes "12.5".
        et_longitude.setText("" + location.getLongitude()); //your current location
        lattitude.setText(""+location.getLatitude());
    }



    /**
     * Only request code 1 is checked, and a granted permission is only logged here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted, start location!
                System.out.println("Location permissions granted, starting location");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result of the location picker started from the map button
        if (requestCode == 6346) {

            if (data != null) {
                try {
                    // The address extra marks a completed pick; without it nothing in the form
                    // changes.
                    if (data.getStringExtra(MapUtility.ADDRESS) != null) {

                        // A missing coordinate extra falls back to 0.0.
                        double lat_now = data.getDoubleExtra(MapUtility.LATITUDE, 0.0);
                        double longe_now = data.getDoubleExtra(MapUtility.LONGITUDE, 0.0);
                        Bundle bundle = data.getBundleExtra("fullAddress");
                        // The address parts are joined with ", ", leaving out missing or empty
                        // ones. A missing "fullAddress" bundle throws here and is caught below,
                        // before the coordinates are set.
                        et_address.setText(LocationPickerActivity.joinAddress(bundle));

                            // Reached only after the address was set without throwing, so the
                            // coordinates and the address are updated together.
                            lattitude.setText(""+lat_now);
                            et_longitude.setText(""+longe_now);


                    }
                } catch (Exception e) {
                    // Any exception is printed and the form keeps its earlier values.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    /**
     * Branches on the clicked view's id; an id that no branch matches does nothing.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
    int id=view.getId();
       if(id==R.id.add){
           // The asset name is checked before the type, so only one message is shown even when
           // both are empty.
           if(isEmpty(et_asset.getText().toString())){
               Toast.makeText(context,"Enter Asset Name",Toast.LENGTH_SHORT).show();
           }else if (isEmpty(et_asset_type.getText().toString())){
               Toast.makeText(context,"Enter Asset Type",Toast.LENGTH_SHORT).show();
       }else{
               // The entered pair becomes a new row, and both inputs are cleared for the next
               // entry.
               assetClass = new AssetClass.Assetnum(et_asset.getText().toString(), et_asset_type.getText().toString());
               list.add(assetClass);
               et_asset.setText("");
               et_asset_type.setText("");
               // A new adapter and layout manager are built on each add, so the list is redrawn in
               // full with every row in list.
               AssetAdapter assetAdapter = new AssetAdapter(context, list);
               r_asset.setLayoutManager(new LinearLayoutManager(context));
               r_asset.setAdapter(assetAdapter);
           }

         }else if(id==R.id.addFranchise){
                // Appends the current strings, which start as "", to two parallel lists that
                // therefore always stay the same length.
                preferedName.add(preferedNameString);
                prefered.add(frafString);

            }
       else if(id==R.id.addProduct){
           // Both spinners need a selection: getSelectedItem returns null while a list is loading
           // or empty. The row text comes from each model's toString.
           if (et_product.getSelectedItem() == null || sp_category.getSelectedItem() == null) {
               // Nothing is appended when either spinner has no selection, so categoryId,
               // productId and productlist stay aligned.
               Toast.makeText(context, "Select Product", Toast.LENGTH_SHORT).show();
               return;
           }
           categoryId.add(categoryIdString);
           productId.add(productIdString);

           // Shows the product and its detail as a name and type pair in the same row layout that
           // assets use.
           assetClass = new AssetClass.Assetnum(et_product.getSelectedItem().toString(), sp_category.getSelectedItem().toString());
           productlist.add(assetClass);
           AssetAdapter assetAdapter = new AssetAdapter(context, productlist);
           productRcy.setLayoutManager(new LinearLayoutManager(context));
           productRcy.setAdapter(assetAdapter);

       }
       else if(id!=R.id.updateBtn && id==R.id.backBtn){
           ((AppCompatActivity)context).onBackPressed();
      }
    }


        /**
         * Copies stored values into the matching fields, skipping empty ones so text already typed
         * is not blanked. Because onActivityResult runs before onResume, non-empty stored
         * "lattitude", "et_longitude" and "et_address" values replace what the location picker
         * just set.
         */
        @Override
        public void onResume () {
            super.onResume();
             // Each key has the same name as its field except "location", which fills
             // et_location_name.
             if(!isEmpty(MySharedPreferences.getString(context,"location"))){
           et_location_name.setText(MySharedPreferences.getString(context,"location"));
             }if(!isEmpty(MySharedPreferences.getString(context,"lattitude"))){
            lattitude.setText(MySharedPreferences.getString(context,"lattitude"));
        }
           if(!isEmpty(MySharedPreferences.getString(context,"et_longitude"))){
            et_longitude.setText(MySharedPreferences.getString(context,"et_longitude"));
          } if(!isEmpty(MySharedPreferences.getString(context,"et_address"))){
            et_address.setText(MySharedPreferences.getString(context,"et_address"));
        }
           if(!isEmpty(MySharedPreferences.getString(context,"et_pincode"))){
            et_pincode.setText(MySharedPreferences.getString(context,"et_pincode"));
        }
           if(!isEmpty(MySharedPreferences.getString(context,"et_gst"))){
            et_gst.setText(MySharedPreferences.getString(context,"et_gst"));
        }
           if(!isEmpty(MySharedPreferences.getString(context,"et_contact_person"))){
            et_contact_person.setText(MySharedPreferences.getString(context,"et_contact_person"));
        }
           if(!isEmpty(MySharedPreferences.getString(context,"et_customer_email"))){
            et_customer_email.setText(MySharedPreferences.getString(context,"et_customer_email"));
        }
           if(!isEmpty(MySharedPreferences.getString(context,"et_CustomerMobile"))){
            et_CustomerMobile.setText(MySharedPreferences.getString(context,"et_CustomerMobile"));
        }
           if(!isEmpty(MySharedPreferences.getString(context,"et_designation"))){
            et_designation.setText(MySharedPreferences.getString(context,"et_designation"));
        }


    }

        }
