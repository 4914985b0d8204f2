/*
 * Loads one saved customer location into an edit form and sends the edited record back to the
 * server. onCreateView reads the location and its list position from the fragment arguments, binds
 * the views, requests the product list and calls getData. getData fills the form and then starts a
 * chain of lookups: the state list, then the districts of the chosen state, then the fuel
 * suppliers for that state and district. Each reply fills the next spinner and installs a listener
 * that starts the following request. The add buttons append assets, products and preferred
 * suppliers to shared lists that back the recycler views, and the update button validates the form
 * and posts the fields and those lists in one request.
 */
package com.cynotro.fillnows.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynotro.fillnows.LocationPickerActivity;
import com.cynotro.fillnows.MapUtility;
import com.cynotro.fillnows.R;
import com.cynotro.fillnows.activity.NavigationDrawerActivity;
import com.cynotro.fillnows.adapter.AssetAdapter;
import com.cynotro.fillnows.adapter.FranchiseAdapter;
import com.cynotro.fillnows.interfaces.ApiInterface;
import com.cynotro.fillnows.model.Address;
import com.cynotro.fillnows.model.AssetClass;
import com.cynotro.fillnows.model.CategortInput;
import com.cynotro.fillnows.model.FranchiseModel;
import com.cynotro.fillnows.model.PrefranceInput;
import com.cynotro.fillnows.model.Product;
import com.cynotro.fillnows.model.ProductDetail;
import com.cynotro.fillnows.model.ProductInput;
import com.cynotro.fillnows.model.ProfileStepsModel;
import com.cynotro.fillnows.model.StateModel;
import com.cynotro.fillnows.model.UpdateLoc;
import com.cynotro.fillnows.network.ApiClient;
import com.cynotro.fillnows.preference.MySharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles clicks for all six bound buttons and images, writes incoming device locations into the
 * coordinate fields, and receives delete callbacks from the supplier list rows.
 */
public class ProfileStep3Fragment extends Fragment implements View.OnClickListener, LocationListener,FranchiseAdapter.ItemClickListener {
    private RecyclerView productRcy, r_asset, farnchiseRcyler;
    private NavigationDrawerActivity mActivity;
    private Context context;
    private ImageView add, addProduct, addFranchise;
    private Button updateBtn, backBtn;
    private AssetClass.Assetnum assetClass;
    private EditText et_customer_name, lattitude, et_longitude, et_address, et_customer_email, et_CustomerMobile, et_pincode, et_gst, et_contact_person, et_designation, et_asset, et_location_name;
    /**
     * Assets for this location, loaded from the saved record and extended by the add button; shown
     * in r_asset and sent as the asset payload of the update.
     */
    private final List<AssetClass.Assetnum> list = new ArrayList<>();
    /**
     * Rows shown in productRcy. setLocationData adds saved products here only, while the
     * add-product button also appends to productId and categoryId, so these lists can differ in
     * length.
     */
    private final List<AssetClass.Assetnum> productlist = new ArrayList<>();
    private Spinner et_asset_type, et_product, et_prefered, sp_category, et_district, et_state;
    private final AssetClass assetClassData = new AssetClass();
    private  final int count =0;
    private ProfileStepsModel.LocationDetails locationData;
    List<String> productId =new ArrayList<>();
    List<String> categoryId =new ArrayList<>();
    /**
     * franchiseID and preferedNameString hold the current supplier spinner choice;
     * categoryIdString and productIdString hold the current product and product-detail choices
     * until an add button copies them.
     */
    String franchiseID ="",preferedNameString ="",categoryIdString="",productIdString="";
    /**
     * prefered holds supplier ids and preferedName the matching names at the same index;
     * preferedName backs franchiseAdapter, and onDelete removes one index from both to keep them
     * aligned.
     */
    List<String> prefered = new ArrayList<>(),preferedName = new ArrayList<>();
    private List<Product.Datum> productList = new ArrayList<>();
    private List<FranchiseModel.Datum> franchiseList = new ArrayList<>();
    private List<StateModel.Datum> statelist = new ArrayList<>();
    private List<StateModel.Datum> cityList = new ArrayList<>();
    private List<ProductDetail.Datum> productDetailList = new ArrayList<>();
    /**
     * Taken from the saved location and parsed with Integer.valueOf when the update is sent.
     */
    private String locationId;
    private int locPos;
    /**
     * Both start from the saved location and are replaced by spinner choices. A cityId of 0 means
     * no district, and validationForUpdation rejects the form then.
     */
    int stateId,cityId;
    FranchiseAdapter franchiseAdapter;
    ImageView map;
    // 0 until a supplier has been picked once; afterwards a district change resets the chosen suppliers
    int flag =0;

    public ProfileStep3Fragment() {
    }

    /**
     * Requests the districts of one state. It preselects the district whose id equals cityId, and
     * its listener stores each new district choice in cityId and reloads the suppliers for it.
     */
    private void getCity(int id) {
        ApiInterface mApiInterface = ApiClient.getClientCI().create(ApiInterface.class);
        Call<StateModel> call1 = mApiInterface.getCity(id);
        call1.enqueue(new Callback<StateModel>() {
            @Override
            public void onResponse(Call<StateModel> call, Response<StateModel> response) {
                if (response.body() != null) {
                    // The reply replaces cityList, including the "Select Dist." placeholder that
                    // getData put there.
                    cityList = response.body().getData();
                    if (cityList != null && cityList.size() > 0) {
                        ArrayAdapter<StateModel.Datum> vehicleIds = new ArrayAdapter<>(context, R.layout.spinner_layout, R.id.textview, cityList);
                        et_district.setAdapter(vehicleIds);
                        // Finds the saved district. For example, with cityId 12 and district ids
                        // [5, 12, 30], index 1 is selected.
                        for (int i = 0; i < cityList.size(); i++) {
                            if (cityId == cityList.get(i).getBmId()) {
                                String id = cityList.get(i).getBmId()+","+cityId;
                                et_district.setSelection(i);
                            } else {
                                String id = cityList.get(i).getBmId()+","+cityId;
                            }
                        }

                        et_district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                cityId = cityList.get(i).getBmId();
                                String msg = "city id: "+cityId;
                                getFranchise();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });

                    } else {
                        // A state with no districts drops the district and supplier spinners and
                        // the chosen suppliers. cityId becomes 0, so an update is refused until a
                        // district is found.
                        et_district.setAdapter(null);
                        et_prefered.setAdapter(null);
                        prefered.clear();
                        preferedName.clear();
                        preferedNameString="";
                        farnchiseRcyler.setAdapter(null);
                        cityId =0;
                        Toast.makeText(mActivity, "No district available", Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<StateModel> call, Throwable t) {
            }
        });
    }
    /**
     * Clears every list, shows a district placeholder at once, refills the form and lists from the
     * saved location, then requests the states. setLocationData must run before getState, because
     * getState preselects the state using the stateId that setLocationData sets.
     */
    private void getData(int pos){
        cityList.clear();
        statelist.clear();
        list.clear();
        preferedName.clear();
        prefered.clear();
        productlist.clear();

        // The placeholder carries id 0, the same value that validationForUpdation treats as no
        // district.
        cityList.add(0, new StateModel.Datum(0, "Select Dist."));
        ArrayAdapter<StateModel.Datum> stateAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item,cityList);
        et_district.setAdapter(stateAdapter);
        setLocationData(locationData,pos);
        getState();
    }
    /**
     * Posts the current stateId and cityId as strings, for example state "4" and city "12", and
     * fills the supplier spinner from the reply. The progress dialog opened here is hidden in both
     * callbacks.
     */
    private void getFranchise() {
        mActivity.showProgressDialog(mActivity);
        HashMap<String, String> map = new HashMap<>();
        map.put("state", String.valueOf(stateId));
        map.put("city", String.valueOf(cityId));
        ApiInterface mApiInterface = ApiClient.getClientCI().create(ApiInterface.class);
        Call<FranchiseModel> call1 = mApiInterface.getFranchise(map);
        call1.enqueue(new Callback<FranchiseModel>() {
            @Override
            public void onFailure(Call<FranchiseModel> call, Throwable t) {
                mActivity.hideProgressDialog(mActivity);
                // On failure the supplier spinner is emptied and the current choice cleared, so
                // addFranchise asks for a supplier again.
                et_prefered.setAdapter(null);
                preferedNameString="";
            }

            @Override
            public void onResponse(Call<FranchiseModel> call, Response<FranchiseModel> response) {
                mActivity.hideProgressDialog(mActivity);
                if (response.body() != null && response.isSuccessful()) {
                    franchiseList = response.body().getData();
                    // While flag is 0 the chosen-supplier list is left as loaded from the saved
                    // location; after a supplier has been picked, the flag 1 branch clears it
                    // before showing the new district's suppliers.
                    if (flag==0){
                        if (franchiseList != null && franchiseList.size() > 0) {
                            // A "None" entry with id "0" is put at index 0, so spinner position i
                            // maps straight to franchiseList.get(i). Choosing it sets
                            // preferedNameString to "None", which addFranchise refuses.
                            franchiseList.add(0, new FranchiseModel.Datum("0", "None"));
                            ArrayAdapter<FranchiseModel.Datum> vehicleIds = new ArrayAdapter<>(context, R.layout.spinner_layout, R.id.textview, franchiseList);
                            et_prefered.setAdapter(vehicleIds);
                            et_prefered.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    preferedNameString = franchiseList.get(i).getName();
                                    franchiseID = (franchiseList.get(i).getId());
                                    // Any choice in this spinner, "None" included, sets flag to 1,
                                    // so later district changes take the clearing branch below.
                                    flag =1;
                                    String msg = "franchise id: "+franchiseID;
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });

                        } else {
                            et_prefered.setAdapter(null);
                            prefered.clear();
                            preferedName.clear();
                            preferedNameString="";
                            farnchiseRcyler.setAdapter(null);
                            Toast.makeText(mActivity, "No Fuel Supplier found at this District", Toast.LENGTH_SHORT).show();
                        }
                    }else if (flag ==1) {
                        if (franchiseList != null && franchiseList.size() > 0) {
                            franchiseList.add(0, new FranchiseModel.Datum("0", "None"));
                            // The chosen suppliers belonged to the previous district, so the ids,
                            // the names and the list view are all reset.
                            prefered.clear();
                            preferedName.clear();
                            preferedNameString="";
                            farnchiseRcyler.setAdapter(null);
                            ArrayAdapter<FranchiseModel.Datum> vehicleIds = new ArrayAdapter<>(context, R.layout.spinner_layout, R.id.textview, franchiseList);
                            et_prefered.setAdapter(vehicleIds);
                            et_prefered.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    preferedNameString = franchiseList.get(i).getName();
                                    franchiseID = (franchiseList.get(i).getId());
                                    String msg = "franchise id: "+franchiseID;
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });

                        } else {
                            et_prefered.setAdapter(null);
                            prefered.clear();
                            preferedName.clear();
                            preferedNameString="";
                            farnchiseRcyler.setAdapter(null);
                            Toast.makeText(mActivity, "No Fuel Supplier found at this District", Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            }
        });
    }

    /**
     * Binds every view field and routes clicks from six of them to onClick. It must run before any
     * method that touches a view; onCreateView calls it before getProduct and getData.
     */
    private void getIds(View bindView) {
        updateBtn = bindView.findViewById(R.id.updateBtn);
        productRcy = bindView.findViewById(R.id.productRcy);
        addFranchise = bindView.findViewById(R.id.addFranchise);
        farnchiseRcyler = bindView.findViewById(R.id.farnchiseRcyler);
        et_customer_name = bindView.findViewById(R.id.et_customer_name);
        lattitude = bindView.findViewById(R.id.et_lattitude);
        et_longitude = bindView.findViewById(R.id.et_longitude);
        et_location_name = bindView.findViewById(R.id.et_location_name);
        et_address = bindView.findViewById(R.id.et_address);
        et_customer_email = bindView.findViewById(R.id.et_customer_email);
        et_CustomerMobile = bindView.findViewById(R.id.et_CustomerMobile);
        et_district = bindView.findViewById(R.id.et_district);
        et_state = bindView.findViewById(R.id.et_state);
        et_pincode = bindView.findViewById(R.id.et_pincode);
        et_gst = bindView.findViewById(R.id.et_gst);
        et_product = bindView.findViewById(R.id.et_product);
        et_contact_person = bindView.findViewById(R.id.et_contact_person);
        et_designation = bindView.findViewById(R.id.et_designation);
        r_asset = bindView.findViewById(R.id.r_asset);
        et_asset = bindView.findViewById(R.id.et_asset);
        et_asset_type = bindView.findViewById(R.id.et_asset_type);
        add = bindView.findViewById(R.id.add);
        et_prefered = bindView.findViewById(R.id.et_prefered);
        sp_category = bindView.findViewById(R.id.sp_category);
        addProduct = bindView.findViewById(R.id.addProduct);
        backBtn = bindView.findViewById(R.id.backBtn);
        map = bindView.findViewById(R.id.map);

        updateBtn.setOnClickListener(this);
        addProduct.setOnClickListener(this);
        add.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        addFranchise.setOnClickListener(this);
        map.setOnClickListener(this);
    }

    /**
     * Fills the product spinner. Choosing a product sets categoryIdString and loads its details
     * into sp_category, whose choice sets productIdString; addProduct copies both into the id lists.
     */
    private void getProduct() {
        ApiInterface mApiInterface = ApiClient.getClientCI().create(ApiInterface.class);
        Call<Product> call1 = mApiInterface.getProduct();
        call1.enqueue(new Callback<Product>() {
            @Override
            public void onResponse(Call<Product> call, Response<Product> response) {
                if (response.body() != null) {
                    productList = response.body().getData();
                    ArrayAdapter<Product.Datum> vehicleIds = new ArrayAdapter<>(context, R.layout.spinner_layout, R.id.textview, productList);
                    et_product.setAdapter(vehicleIds);
                    et_product.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // The product's category id is stored and the detail spinner is
                            // cleared, so a detail from the previous product cannot be paired with
                            // the new one while the new details load.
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

    private void getProductDetail(String catAutoId) {
        ApiInterface mApiInterface = ApiClient.getClientCI().create(ApiInterface.class);
        Call<ProductDetail> call1 = mApiInterface.getProductDetail(catAutoId);
        call1.enqueue(new Callback<ProductDetail>() {
            @Override
            public void onResponse(Call<ProductDetail> call, Response<ProductDetail> response) {
                // Replies for a product that is no longer selected are dropped. If the user picks
                // product A and then B, and A's reply arrives last, its id no longer equals
                // categoryIdString and the spinner keeps B's details.
                if (response.body() == null || !catAutoId.equals(categoryIdString)) return;
                productDetailList = response.body().getData();
                ArrayAdapter<ProductDetail.Datum> vehicleIds = new ArrayAdapter<>(context, R.layout.spinner_layout, R.id.textview, productDetailList);
                sp_category.setAdapter(vehicleIds);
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
     * Requests all states, preselects the one matching stateId, and installs a listener that loads
     * the districts for each state choice.
     */
    private void getState() {
        ApiInterface mApiInterface = ApiClient.getClientCI().create(ApiInterface.class);
        Call<StateModel> call1 = mApiInterface.getState();
        call1.enqueue(new Callback<StateModel>() {
            @Override
            public void onResponse(Call<StateModel> call, Response<StateModel> response) {
                if (response.body() != null) {
                    statelist = response.body().getData();
                    ArrayAdapter<StateModel.Datum> vehicleIds = new ArrayAdapter<>(context, R.layout.spinner_layout, R.id.textview, statelist);
                    et_state.setAdapter(vehicleIds);
                    Log.e("kakState",""+stateId);
                    // Selection is by id, not by position. For example, stateId 4 with state ids
                    // [1, 4, 9] selects index 1.
                    for (int i = 0;i<statelist.size();i++){
                        if (stateId == statelist.get(i).getBmId()){
                            et_state.setSelection(i);
                            Log.e("kakState1",stateId+","+statelist.get(i).getBmId());
                        }else {
                            Log.e("kakState",stateId+","+statelist.get(i).getBmId());

                        }
                    }
                    et_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // getCity is asynchronous, so stateId has already been updated by the
                            // time its district listener calls getFranchise with the pair.
                            getCity(statelist.get(i).getBmId());
                            stateId = statelist.get(i).getBmId();
                            String msg = "state id: "+stateId;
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
     * Wraps the supplier ids, asset list, product ids and category ids in their request objects,
     * builds one business address, and sends everything with the text fields in a single update
     * call. A progress dialog stays up until either callback dismisses it.
     */
    private void sendData() {
        ApiInterface mApiInterface =
                ApiClient.getClientCI().create(ApiInterface.class);
        PrefranceInput prefInput = new PrefranceInput();
        prefInput.setPreferredFranchisee(prefered);
        Log.e("kamallog",""+list.size());
        assetClassData.setList(list);

        ProductInput productInput = new ProductInput();
        productInput.setProduct(productId);

        CategortInput categoryInput=new CategortInput();
        categoryInput.setCategory(categoryId);

        List<Address.business_address> b_addressList = new ArrayList<>();
        // The address and pincode fields become the only entry of the business address list.
        b_addressList.add(new Address.business_address(et_address.getText().toString(),et_pincode.getText().toString()));

        Address address = new Address();
        address.setB_address(b_addressList);
        final ProgressDialog progressDialog;
        progressDialog = new ProgressDialog(requireContext());
        progressDialog.setMessage("Please wait");
        progressDialog.show();
        // locationId and the stored userId must hold integers, and both coordinate fields must
        // hold decimals. validationForUpdation checks that the coordinates parse as decimals. For
        // example, "18.52" parses and "18,52" does not.
        mApiInterface.UpdateCustomerInfo(Integer.valueOf(locationId),
                Integer.valueOf(MySharedPreferences.getString(context,"userId")),
                RequestBody.create(MediaType.parse("text/plain"), et_location_name.getText().toString()), stateId, cityId,
                address, RequestBody.create(MediaType.parse("text/plain"), et_gst.getText().toString()),
                Double.parseDouble(lattitude.getText().toString()), Double.parseDouble(et_longitude.getText().toString()), RequestBody.create(MediaType.parse("text/plain"), et_contact_person.getText().toString()),
                RequestBody.create(MediaType.parse("text/plain"), et_designation.getText().toString()), RequestBody.create(MediaType.parse("text/plain"), et_customer_email.getText().toString()),
                RequestBody.create(MediaType.parse("text/plain"), et_CustomerMobile.getText().toString()), categoryInput, productInput,
                prefInput,assetClassData).enqueue(new Callback<UpdateLoc>() {
            @Override
            public void onFailure(Call<UpdateLoc> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(context, "Something went wrong ,Please retry", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<UpdateLoc> call, Response<UpdateLoc> response) {
                progressDialog.dismiss();
                // A non-2xx reply only dismisses the dialog. A 2xx body whose err is 0 counts as
                // success, and any other err shows the server's msg.
                if (response.isSuccessful()) {
                    if (response.body().getErr()==0) {
                        Toast.makeText(context, "Updated  successfully", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }


                }
            }
        });
    }
    /**
     * Checks the fields in a fixed order and stops at the first failure, showing a single toast
     * for it, except for email format, which marks the email field with an error instead. The
     * contact number is only checked for length: "98765" fails, while any text of ten or more
     * characters passes.
     */
    private Boolean validationForUpdation() {
        if (et_location_name.getText().toString().isEmpty()) {
            Toast.makeText(context, "Enter location name", Toast.LENGTH_SHORT).show();
            return false;
        } else if (lattitude.getText().toString().isEmpty()) {
            Toast.makeText(context, "Enter latitude", Toast.LENGTH_SHORT).show();
            return false;
        } else if (et_longitude.getText().toString().isEmpty()) {
            Toast.makeText(context, "Enter longitude", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!isDecimal(lattitude.getText().toString()) || !isDecimal(et_longitude.getText().toString())) {
            Toast.makeText(context, "Enter valid latitude and longitude", Toast.LENGTH_SHORT).show();
            return false;
        } else if (et_address.getText().toString().isEmpty()) {
            Toast.makeText(context, "Enter address", Toast.LENGTH_SHORT).show();
            return false;
        } else if (cityId ==0) {
            Toast.makeText(context, "Please select District", Toast.LENGTH_SHORT).show();
            return false;
        } else if ( et_pincode.getText().toString().isEmpty()) {
            Toast.makeText(context, "Enter pincode", Toast.LENGTH_SHORT).show();
            return false;
        } else if ( et_contact_person.getText().toString().isEmpty()) {
            Toast.makeText(context, "Enter Contact person", Toast.LENGTH_SHORT).show();
            return false;
        } else if ( et_customer_email.getText().toString().isEmpty()) {
            Toast.makeText(context, "Enter Email", Toast.LENGTH_SHORT).show();
            return false;
        }else if (!Patterns.EMAIL_ADDRESS.matcher(et_customer_email.getText().toString()).matches()) {
            et_customer_email.setError("Enter valid email address");
            return false;
        }
        else if ( et_CustomerMobile.getText().toString().isEmpty()) {
            Toast.makeText(context, "Enter Contact No.", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if ( et_CustomerMobile.getText().toString().length()<10) {
            Toast.makeText(context, "Enter 10 digit Contact No.", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Double.parseDouble also accepts forms such as "1e2" and surrounding spaces, so those pass as
     * coordinates.
     */
    private boolean isDecimal(String value) {
        try {
            Double.parseDouble(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code the map click passes to startActivityForResult; other results
        // and null intents are ignored.
        if (requestCode == 6346 && data != null) {
            try {
                String address = data.getStringExtra(MapUtility.ADDRESS);

                if (address != null) {
                    // Coordinates default to 0.0 when the picker leaves them out.
                    double currentLatitude = data.getDoubleExtra(MapUtility.LATITUDE, 0.0);
                    double currentLongitude = data.getDoubleExtra(MapUtility.LONGITUDE, 0.0);

                    Bundle b = data.getBundleExtra("fullAddress");
                    // The parts are joined with ", ", leaving out missing or empty ones. A missing
                    // fullAddress bundle throws, the catch below absorbs it, and the fields stay unchanged.
                    et_address.setText(FormBFragment.joinParts(b.getString("addressline2"), b.getString("city"), b.getString("postalcode"), b.getString("state")));
                    lattitude.setText(currentLatitude+"");
                    et_longitude.setText(currentLongitude+"");
                    et_pincode.setText(b.getString("postalcode")+"");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored for adapters, toasts and dialogs. onAttach runs before onCreateView, so the field
        // is set by the time getIds and the network calls use it.
        this.context = context;
    }

    /**
     * Dispatches on the clicked view's id. Update sends only after validation passes, and the add
     * handlers grow the shared lists and re-attach an adapter so the list views redraw.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.backBtn) {
            ((AppCompatActivity) context).onBackPressed();
        } else if (view.getId() == R.id.updateBtn) {
            if (validationForUpdation()) {
                sendData();
            }
        }else if ( view.getId() == R.id.addFranchise){
           // A supplier is added only when one other than "None" is chosen and its id is not
           // already present. Choosing supplier "7" twice shows "Supplier Already Added" the
           // second time.
           if (!preferedNameString.equalsIgnoreCase("None") &&  !preferedNameString.equals("")){
               if (!prefered.contains(franchiseID)) {
                   preferedName.add(preferedNameString);
                   prefered.add(franchiseID);
               }else{
                   Toast.makeText(context, "Supplier Already Added", Toast.LENGTH_SHORT).show();
               }
           }else{
               Toast.makeText(context, "Please Select Fuel Supplier", Toast.LENGTH_SHORT).show();
           }
            // The adapter is re-attached after every click, valid or not, so the view shows the
            // current preferedName list.
            farnchiseRcyler.setLayoutManager(new LinearLayoutManager(context));
            farnchiseRcyler.setAdapter(franchiseAdapter);
        } else if (view.getId() == R.id.addProduct) {
            // Both spinners need a selection: getSelectedItem returns null while their lists load.
            if (et_product.getSelectedItem() == null || sp_category.getSelectedItem() == null) {
                Toast.makeText(context, "Please Select Product", Toast.LENGTH_SHORT).show();
                return;
            }
            // The ids chosen through the two product spinners are appended here, and the visible
            // row is built from the spinners' display text.
            categoryId.add(categoryIdString);
            productId.add(productIdString);
            assetClass = new AssetClass.Assetnum( et_product.getSelectedItem().toString(), sp_category.getSelectedItem().toString());
            productlist.add(assetClass);
            AssetAdapter adapter = new AssetAdapter(context, productlist);
            productRcy.setLayoutManager(new LinearLayoutManager(context));
            productRcy.setAdapter(adapter);
        } else if (view.getId() == R.id.add) {
            // The asset name must be non-empty; the type comes from the fixed two-item spinner set
            // in onCreateView.
            if (TextUtils.isEmpty(et_asset.getText().toString())) {
                Toast.makeText(context, "Enter Asset Name", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(et_asset_type.getSelectedItem().toString())) {
                Toast.makeText(context, "Enter Asset Type", Toast.LENGTH_SHORT).show();
            } else {
                assetClass = new AssetClass.Assetnum(et_asset.getText().toString(),et_asset_type.getSelectedItem().toString());
                list.add(assetClass);
                // The name field is cleared so the next asset can be typed.
                et_asset.setText("");
                AssetAdapter adapter = new AssetAdapter(context, list);
                r_asset.setLayoutManager(new LinearLayoutManager(context));
                r_asset.setAdapter(adapter);
            }
        }else if (view.getId() == R.id.map){
            // Opens the location picker; its result comes back to onActivityResult with the same
            // request code.
            Intent intent = new Intent(context, LocationPickerActivity.class);
            startActivityForResult(intent, 6346);
        }
    }

    /**
     * Inflates the form and restyles the host activity's toolbar as "Location Update", hiding the
     * logo and notification views and locking the drawer closed. The host must be a
     * NavigationDrawerActivity, and the arguments must carry "position" and "locationData".
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View bindView = inflater.inflate(R.layout.fragment_profile_step3, container, false);
        mActivity = (NavigationDrawerActivity) getActivity();
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.noticationCount.setVisibility(View.GONE);
        NavigationDrawerActivity.ivNotification.setVisibility(View.GONE);
        mActivity.mToolbar.setBackgroundColor(getResources().getColor(R.color.c_dark));
        mActivity.tvToolbar.setText("Location Update");
        mActivity.tvToolbar.setTextColor(getResources().getColor(R.color.c_white));
        mActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        mActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        Bundle getData = getArguments();
        locPos = getData.getInt("position");

        locationData = getData.getParcelable("locationData");
        getIds(bindView);
        String[] asset_type = {"DG Set", "Stationery Equipment"};
        ArrayAdapter adapter = new ArrayAdapter(mActivity, R.layout.spinner_layout, asset_type);
        et_asset_type.setAdapter(adapter);
        // The supplier adapter is built over preferedName before getData runs, because
        // setLocationData attaches it to the supplier list view.
        franchiseAdapter = new FranchiseAdapter(context, preferedName,this);
        getProduct();
        getData(locPos);
        return bindView;
    }

    /**
     * Removes the same index from the id and name lists so they stay aligned, then refreshes the
     * supplier list.
     */
    @Override
    public void onDelete(int pos) {
        prefered.remove(pos);
        preferedName.remove(pos);
        franchiseAdapter.notifyDataSetChanged();
        franchiseAdapter.notifyItemRemoved(pos);
    }

    /**
     * Writes longitude and latitude into their fields as decimal text, overwriting anything typed
     * there.
     */
    @Override
    public void onLocationChanged(@NonNull Location location) {
        et_longitude.setText(location.getLongitude()+"");
        lattitude.setText(location.getLatitude()+"");
    }

    /**
     * Copies the saved location into the form, stateId, cityId and the asset, supplier and product
     * lists, and attaches the recycler adapters. Text comes from the locationData field; the
     * parameter supplies only the location name. Any exception ends the copy at that step, for
     * example a non-numeric state, and leaves the earlier fields filled.
     */
    public void setLocationData(ProfileStepsModel.LocationDetails locationDetails,int pos) {
        try {
            locationId = locationData.getLocation_id();
            et_customer_name.setText(locationDetails.getLocationName());
            lattitude.setText(locationData.getLatitude());
            et_location_name.setText(locationDetails.getLocationName());
            et_address.setText(locationData.getAddress());
            et_customer_email.setText(locationData.getContactPersonEmail());
            et_CustomerMobile.setText(locationData.getContactPersonPhone());
            et_pincode.setText(locationData.getPin());
            et_gst.setText(locationData.getGstNumber());
            et_contact_person.setText(locationData.getContactPersonName());
            et_designation.setText(locationData.getContactPersonDesignation());
            et_longitude.setText(locationData.getLogitude());
            // State and city arrive as strings and must parse as integers; getState and getCity
            // later select by these ids.
            stateId = Integer.parseInt(locationData.getState());
            cityId = Integer.parseInt(locationData.getCity());
            for (int i = 0; i < locationData.getAssetInfo().size(); i++) {
                list.add(new AssetClass.Assetnum(locationData.getAssetInfo().get(i).getAssetName(), locationData.getAssetInfo().get(i).getAssetType()));
            }
            AssetAdapter adapter = new AssetAdapter(context, list);

            r_asset.setLayoutManager(new LinearLayoutManager(context));
            r_asset.setAdapter(adapter);
            preferedName.addAll(locationData.getFillPreferredFranchisee());
            prefered.addAll(locationData.getFill_preferred_franchisee_id());
            farnchiseRcyler.setLayoutManager(new LinearLayoutManager(context));
            farnchiseRcyler.setAdapter(franchiseAdapter);
            for (int i = 0; i < locationData.getProductInfo().size(); i++) {
                // Saved products are shown with the fixed label "Fuel" next to each product name.
                productlist.add(new AssetClass.Assetnum( "Fuel",locationData.getProductInfo().get(i).getProductName()));
            }
            AssetAdapter productAdapter = new AssetAdapter(context, productlist);
            productRcy.setLayoutManager(new LinearLayoutManager(context));
            productRcy.setAdapter(productAdapter);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
