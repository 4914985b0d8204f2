/*
 * Edits one saved customer location. The fragment fills a form from the "locationData" argument,
 * then lets the user change fields, build lists of assets, products and preferred fuel suppliers,
 * and send everything in one update call. Choosing a state loads its districts through getCity,
 * and choosing a district loads its suppliers through getFranchise. Choosing a product loads its
 * details through getProductDetail. The spinners' listeners write the chosen ids into shared
 * fields such as stateId, cityId, franchiseID and productIdString, and the add buttons copy those
 * into the lists that sendData posts. The map icon opens LocationPickerActivity, and its result
 * overwrites address, coordinates and pincode.
 */
package com.obnedor.fillnows.fragment;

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

import com.obnedor.fillnows.LocationPickerActivity;
import com.obnedor.fillnows.MapUtility;
import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;
import com.obnedor.fillnows.adapter.AssetAdapter;
import com.obnedor.fillnows.adapter.FranchiseAdapter;
import com.obnedor.fillnows.interfaces.ApiInterface;
import com.obnedor.fillnows.model.Address;
import com.obnedor.fillnows.model.AssetClass;
import com.obnedor.fillnows.model.CategortInput;
import com.obnedor.fillnows.model.FranchiseModel;
import com.obnedor.fillnows.model.PrefranceInput;
import com.obnedor.fillnows.model.Product;
import com.obnedor.fillnows.model.ProductDetail;
import com.obnedor.fillnows.model.ProductInput;
import com.obnedor.fillnows.model.ProfileStepsModel;
import com.obnedor.fillnows.model.StateModel;
import com.obnedor.fillnows.model.UpdateLoc;
import com.obnedor.fillnows.network.ApiClient;
import com.obnedor.fillnows.preference.MySharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileStep3Fragment extends Fragment implements View.OnClickListener , LocationListener,FranchiseAdapter.ItemClickListener{

    /**
     * Host context saved in onAttach. The adapters, toasts and preference reads below all use it.
     */
    private Context context;
    private Spinner et_asset_type, et_prefered, et_district, et_state, sp_category,et_product;
    private RecyclerView r_asset,productRcy;
    private EditText et_asset, et_customer_name, lattitude, et_longitude, et_location_name, et_address, et_customer_email, et_CustomerMobile, et_pincode, et_gst, et_contact_person, et_designation;
    private ImageView add,addProduct,addFranchise;
    /**
     * Assets shown in r_asset. It starts with the saved assets and grows by the add button.
     * sendData posts it through assetClass1.
     */
    private final List<AssetClass.Assetnum> list = new ArrayList<>();
    /**
     * Product rows shown in productRcy. Rows loaded from locationData are display-only. Only rows
     * added with addProduct also append to productId and categoryId.
     */
    private final List<AssetClass.Assetnum> productlist = new ArrayList<>();
    private AssetClass.Assetnum assetClass;
    /**
     * Wrapper for the asset payload. sendData sets its list to the current assets before each
     * request.
     */
    private final AssetClass assetClass1 = new AssetClass();
    private Button backBtn;
    private Button updateBtn;
    private final int count = 0;
    ImageView map;
    /**
     * productId and categoryId are appended together by addProduct, so index i in each refers to
     * the same product row.
     */
    List<String> productId = new ArrayList<>();
    List<String> categoryId = new ArrayList<>();
    /**
     * Scratch values written by spinner listeners. franchiseID and preferedNameString come from
     * the supplier spinner, and categoryIdString and productIdString from the product spinners.
     * The add buttons read them.
     */
    String franchiseID = "", preferedNameString = "", categoryIdString = "", productIdString = "";
    /**
     * prefered holds supplier ids and preferedName holds the matching display names at the same
     * index. franchiseAdapter shows preferedName, and onDelete removes the same index from both
     * lists.
     */
    List<String> prefered = new ArrayList<>();
    List<String> preferedName = new ArrayList<>();
    private List<Product.Datum> productList = new ArrayList<>();
    private RecyclerView farnchiseRcyler;
    private List<FranchiseModel.Datum> franchiseList = new ArrayList<>();
    private List<StateModel.Datum> statelist = new ArrayList<>();
    private NavigationDrawerActivity mActivity;
    /**
     * Value of the "position" argument, passed through getData to setLocationData.
     */
    private int locPos;
    private List<StateModel.Datum> cityList = new ArrayList<>();
    private ProfileStepsModel.LocationDetails locationData;
    private List<ProductDetail.Datum> productDetailList = new ArrayList<>();
    /**
     * Id of the location being edited, taken from locationData. sendData parses it as an integer.
     */
    private String locationId;
    FranchiseAdapter franchiseAdapter;
    /**
     * These start from the saved state and city, preselect the spinners, then follow the user's
     * choices. A cityId of 0 means no district is chosen, and validation rejects it.
     */
    int stateId, cityId;
    /**
     * 0 until the supplier spinner first reports a selection, then 1. While it is 0, a supplier
     * load keeps the suppliers read from locationData. Once it is 1, each later load clears the
     * chosen suppliers.
     */
    int flag = 0;

    public ProfileStep3Fragment() {
        // Required empty public constructor
    }

    /**
     * Loads the districts of state id and rebuilds et_district. If cityId matches an entry, that
     * entry is preselected, and the spinner's listener then updates cityId and reloads suppliers.
     * A null body or a failed call leaves the form as it is.
     */
    private void getCity(int id) {
        ApiClient.getClientCI().create(ApiInterface.class).getCity(id).enqueue(new Callback<StateModel>() {
            @Override
            public void onResponse(Call<StateModel> call, Response<StateModel> response) {
                if (response.body() != null) {
                    cityList = response.body().getData();
                    if (cityList != null && cityList.size() > 0) {
                        // The ArrayAdapter labels each district with its toString text, inside the
                        // textview of spinner_layout.
                        ArrayAdapter arrayAdapter = new ArrayAdapter(context, R.layout.spinner_layout, R.id.textview, cityList);
                        et_district.setAdapter(arrayAdapter);
                        // Preselects the entry whose id equals the current cityId. For example,
                        // cityId 12 with ids [5, 12, 30] selects index 1. With no match the
                        // spinner stays at index 0, and that item's id becomes cityId once its
                        // selection is reported.
                        for (int i = 0; i < cityList.size(); i++) {
                            if (cityId == cityList.get(i).getBmId()) {
                                String text = cityList.get(i).getBmId() + "," + cityId;
                                et_district.setSelection(i);
                            } else {
                                String text = cityList.get(i).getBmId() + "," + cityId;
                            }
                        }
                        // The listener is attached after preselection, so the reported selection
                        // is the preselected district. cityId keeps its saved value and
                        // getFranchise runs for it.
                        et_district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                cityId = cityList.get(i).getBmId();
                                String text="city id: "+cityId;

                                getFranchise();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });
                    } else {
                        // With no districts, the supplier spinner, the chosen suppliers and their
                        // list view are cleared. cityId is set to 0 so that validationForUpdation
                        // asks for a district.
                        et_district.setAdapter(null);
                        et_prefered.setAdapter(null);
                        prefered.clear();
                        preferedName.clear();
                        preferedNameString="";
                        farnchiseRcyler.setAdapter(null);
                        cityId=0;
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
     * Resets the lists that setLocationData fills, then refills the form and starts the state,
     * then district, then supplier loading chain. Clearing first keeps a second call from
     * duplicating assets, suppliers and products.
     */
    private void getData(int locPos) {
        cityList.clear();
        statelist.clear();
        list.clear();
        preferedName.clear();
        prefered.clear();
        productlist.clear();
        // The placeholder is added after the adapter is built. ArrayAdapter keeps the list it is
        // given, so "Select Dist." with id 0 still shows until getCity installs the real
        // districts.
        ArrayAdapter stateListAdapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, cityList);
        cityList.add(0,new StateModel.Datum(0,"Select Dist."));
        et_district.setAdapter(stateListAdapter);
        setLocationData(locationData, locPos);
        getState();
    }

    /**
     * Loads the suppliers for the current stateId and cityId, sent as text values under "state"
     * and "city". A progress dialog covers the request and is hidden on every reply or failure.
     */
    private void getFranchise() {
        mActivity.showProgressDialog(mActivity);
        HashMap<String, String> map = new HashMap<>();
        map.put("state", String.valueOf(stateId));
        map.put("city", String.valueOf(cityId));
        ApiClient.getClientCI().create(ApiInterface.class).getFranchise(map).enqueue(new Callback<FranchiseModel>() {
            @Override
            public void onResponse(Call<FranchiseModel> call, Response<FranchiseModel> response) {
                mActivity.hideProgressDialog(mActivity);
                // An unsuccessful reply or null body only hides the dialog.
                if (response.body() != null && response.isSuccessful()) {
                    franchiseList = response.body().getData();
                    if(flag == 0) {
                        if (franchiseList != null && franchiseList.size() > 0) {
                            // A "None" entry with id "0" goes first, so the spinner starts without
                            // a real supplier. The addFranchise button rejects "None".
                            franchiseList.add(0, new FranchiseModel.Datum("0", "None"));
                            ArrayAdapter adapter = new ArrayAdapter(context, R.layout.spinner_layout, R.id.textview, franchiseList);
                            et_prefered.setAdapter(adapter);
                            et_prefered.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    preferedNameString = franchiseList.get(i).getName();
                                    franchiseID = franchiseList.get(i).getId();
                                    // The first reported selection marks later supplier loads as
                                    // district changes. Those loads reset the chosen suppliers in
                                    // the other branch.
                                    flag=1;
                                    String text = "franchise id: " + franchiseID;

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
                            Toast.makeText(mActivity, "No Fuel Supplier found at this District", Toast.LENGTH_SHORT).show();
                        }
                    }else if(flag == 1){
                        if (franchiseList != null && franchiseList.size() > 0) {
                            franchiseList.add(0, new FranchiseModel.Datum("0", "None"));
                            prefered.clear();
                            preferedName.clear();
                            preferedNameString = "";
                            farnchiseRcyler.setAdapter(null);
                            ArrayAdapter adapter = new ArrayAdapter(context, R.layout.spinner_layout, R.id.textview, franchiseList);
                            et_prefered.setAdapter(adapter);
                            et_prefered.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    preferedNameString = franchiseList.get(i).getName();
                                    franchiseID = franchiseList.get(i).getId();

                                    String text = "franchise id: " + franchiseID;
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
                            Toast.makeText(mActivity, "No Fuel Supplier found at this District", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

            }

            // On failure the spinner is emptied and preferedNameString is blanked, so addFranchise
            // asks the user to pick a supplier.
            @Override
            public void onFailure(Call<FranchiseModel> call, Throwable t) {
                mActivity.hideProgressDialog(mActivity);
                et_prefered.setAdapter(null);
                preferedNameString = "";
            }
        });
    }

    /**
     * Binds every view field and routes all button clicks to onClick. It must run before getData,
     * because setLocationData writes into these views.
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
        map = view.findViewById(R.id.map);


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
        ApiClient.getClientCI().create(ApiInterface.class).getProduct().enqueue(new Callback<Product>() {
            @Override
            public void onResponse(Call<Product> call, Response<Product> response) {
                // With a null body the product spinner stays empty, and addProduct then refuses
                // because nothing is selected.
                if (response.body() != null) {
                    productList = response.body().getData();
                    ArrayAdapter adapter = new ArrayAdapter(context, R.layout.spinner_layout, R.id.textview, productList);
                    et_product.setAdapter(adapter);
                    et_product.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // A new product clears the old detail choice and the detail spinner.
                            // This keeps an earlier productIdString from being paired with the new
                            // category.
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

    private void getProductDetail(String catAutoId) {
        ApiClient.getClientCI().create(ApiInterface.class).getProductDetail(catAutoId).enqueue(new Callback<ProductDetail>() {
            @Override
            public void onResponse(Call<ProductDetail> call, Response<ProductDetail> response) {
                // Replies for a category that is no longer selected are dropped. For example, if
                // the user picks A and then B, a late reply for A fails the check against
                // categoryIdString B and does not replace B's details.
                if (response.body() == null || !catAutoId.equals(categoryIdString)) return;
                productDetailList = response.body().getData();
                ArrayAdapter adapter = new ArrayAdapter(context, R.layout.spinner_layout, R.id.textview, productDetailList);
                sp_category.setAdapter(adapter);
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
     * Loads all states into et_state and preselects the saved stateId. Each state selection loads
     * that state's districts through getCity.
     */
    private void getState() {
        ApiClient.getClientCI().create(ApiInterface.class).getState().enqueue(new Callback<StateModel>() {
            @Override
            public void onResponse(Call<StateModel> call, Response<StateModel> response) {
                if (response.body() != null) {
                    statelist = response.body().getData();
                    ArrayAdapter arrayAdapter = new ArrayAdapter(context, R.layout.spinner_layout, R.id.textview, statelist);
                    et_state.setAdapter(arrayAdapter);

                    Log.e("kakState", stateId + "");

                    // The index of the entry matching stateId is selected. The Log lines trace the
                    // stored id against each entry's id.
                    for (int i = 0; i < statelist.size(); i++) {
                        if (stateId == statelist.get(i).getBmId()) {
                            et_state.setSelection(i);
                            Log.e("kakState1", stateId + "," + statelist.get(i).getBmId());
                        } else {
                            Log.e("kakState", stateId + "," + statelist.get(i).getBmId());
                        }
                    }


                    et_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // getCity takes the id as a parameter, so its order against the
                            // stateId update does not matter. stateId is set before the district
                            // reply can call getFranchise, which reads it.
                            getCity(statelist.get(i).getBmId());
                            stateId = statelist.get(i).getBmId();
                            String text="state id: "+stateId;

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
     * Collects the form into one UpdateCustomerInfo call. Suppliers, products, categories and
     * assets are wrapped in their input objects. The address and pincode form a single business
     * address entry. Text fields are sent as text/plain request bodies.
     */
    private void sendData() {
        ApiInterface apiInterface = ApiClient.getClientCI().create(ApiInterface.class);
        PrefranceInput prefranceInput = new PrefranceInput();
        prefranceInput.setPreferredFranchisee(prefered);
        Log.e("kamallog", list.size() + "");
        assetClass1.setList(list);
        ProductInput productInput = new ProductInput();
        productInput.setProduct(productId);
        CategortInput category_ids = new CategortInput();
        category_ids.setCategory(categoryId);
        List<Address.business_address> business_addressList = new ArrayList<>();
        business_addressList.add(new Address.business_address(et_address.getText().toString(), et_pincode.getText().toString()));
        Address address = new Address();
        address.setB_address(business_addressList);
        // The dialog is dismissed on any reply or failure.
        final ProgressDialog progressDialog = new ProgressDialog(requireContext());
        progressDialog.setMessage("Please wait");
        progressDialog.show();
        // locationId and the stored "userId" must be integer text. Latitude and longitude must be
        // decimal text, which validation has checked.
        apiInterface.UpdateCustomerInfo(Integer.valueOf(locationId),
                Integer.valueOf(MySharedPreferences.getString(context, "userId")),
                RequestBody.create(MediaType.parse("text/plain"), et_location_name.getText().toString()),
                stateId,
                cityId,
                address,
                RequestBody.create(MediaType.parse("text/plain"), et_gst.getText().toString()),
                Double.parseDouble(lattitude.getText().toString()),
                Double.parseDouble(et_longitude.getText().toString()),
                RequestBody.create(MediaType.parse("text/plain"), et_contact_person.getText().toString()),
                RequestBody.create(MediaType.parse("text/plain"), et_designation.getText().toString()),
                RequestBody.create(MediaType.parse("text/plain"), et_customer_email.getText().toString()),
                RequestBody.create(MediaType.parse("text/plain"), et_CustomerMobile.getText().toString()),
                category_ids, productInput, prefranceInput, assetClass1).enqueue(new Callback<UpdateLoc>() {

            @Override
            public void onResponse(Call<UpdateLoc> call, Response<UpdateLoc> response) {
                progressDialog.dismiss();
                // An HTTP error only dismisses the dialog. On success, getErr 0 shows the success
                // toast, and any other value shows the server's getMsg text.
                if (response.isSuccessful()) {
                    if (response.body().getErr() == 0) {
                        Toast.makeText(context, "Updated  successfully", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<UpdateLoc> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(context, "Something went wrong ,Please retry", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Runs the checks in order and stops at the first failure, showing a toast for each except the
     * email format. The email format error is shown with setError on the field. GST number and
     * designation are not checked.
     */
    private Boolean validationForUpdation() {

        if (et_location_name.getText().toString().isEmpty()) {
            Toast.makeText(context, "Enter location name", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (lattitude.getText().toString().isEmpty()) {
            Toast.makeText(context, "Enter latitude", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (et_longitude.getText().toString().isEmpty()) {
            Toast.makeText(context, "Enter longitude", Toast.LENGTH_SHORT).show();
            return false;
        }
        // After this check both coordinates parse as doubles, which sendData relies on when it
        // calls Double.parseDouble.
        if (!isDecimal(lattitude.getText().toString()) || !isDecimal(et_longitude.getText().toString())) {
            Toast.makeText(context, "Enter valid latitude and longitude", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (et_address.getText().toString().isEmpty()) {
            Toast.makeText(context, "Enter address", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (cityId == 0) {
            Toast.makeText(context, "Please select District", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (et_pincode.getText().toString().isEmpty()) {
            Toast.makeText(context, "Enter pincode", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (et_contact_person.getText().toString().isEmpty()) {
            Toast.makeText(context, "Enter Contact person", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (et_customer_email.getText().toString().isEmpty()) {
            Toast.makeText(context, "Enter Email", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(et_customer_email.getText().toString()).matches()) {
            et_customer_email.setError("Enter valid email address");
            return false;
        }
        if (et_CustomerMobile.getText().toString().isEmpty()) {
            Toast.makeText(context, "Enter Contact No.", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Only the length is checked. "98765" fails, while any text of 10 or more characters
        // passes.
        if ((et_CustomerMobile.getText().toString()).length() < 10) {
            Toast.makeText(context, "Enter 10 digit Contact No.", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Accepts any text that Double.parseDouble accepts, such as "12.5", "-7" or "1e3". An empty
     * string throws NumberFormatException and gives false.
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
        // 6346 is the request code used when the map icon starts LocationPickerActivity.
        if (requestCode == 6346) {
            if (data != null) {
                try {
                    // Only a result carrying the ADDRESS extra is applied. A missing latitude or
                    // longitude extra falls back to 0.0.
                    if (data.getStringExtra(MapUtility.ADDRESS) != null) {
                        double latitude = data.getDoubleExtra(MapUtility.LATITUDE, 0.0);
                        double longitude = data.getDoubleExtra(MapUtility.LONGITUDE, 0.0);
                        Bundle bundle = data.getBundleExtra("fullAddress");
                        // The parts are joined with ", ", leaving out missing or empty ones.
                        String pinCode = bundle.getString("postalcode");
                        et_address.setText(LocationPickerActivity.joinAddress(bundle));
                        // latitude + "" writes Double's text form, so 12.97 becomes "12.97".
                        lattitude.setText(latitude + "");
                        et_longitude.setText(longitude + "");
                        et_pincode.setText(pinCode+"");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context_) {
        super.onAttach(context_);
        // Saved here so that onCreateView and the callbacks have a context for their adapters and
        // toasts.
        context = context_;
    }

    @Override
    public void onClick(View view) {
        // The back button asks the host activity to go back, which it reaches by casting the saved
        // context.
        if (view.getId() == R.id.backBtn) {
            ((AppCompatActivity) (context)).onBackPressed();
        } else if (view.getId() == R.id.updateBtn) {
            if (validationForUpdation()) {

                sendData();

            }
        } else if (view.getId() == R.id.addFranchise) {
            // The "None" placeholder or an empty name means no supplier is chosen. A supplier is
            // added only if its id is not already in prefered, which keeps ids and names paired
            // and free of duplicates.
            if (preferedNameString.equalsIgnoreCase("None") || preferedNameString.equals("")) {
                Toast.makeText(context, "Please Select Fuel Supplier", Toast.LENGTH_SHORT).show();
            } else {
                if (!prefered.contains(franchiseID)) {
                    preferedName.add(preferedNameString);
                    prefered.add(franchiseID);
                } else {
                    Toast.makeText(context, "Supplier Already Added", Toast.LENGTH_SHORT).show();
                }

            }
            // The adapter already wraps preferedName, so setting it again redraws the list with
            // the new name. This also happens after either toast.
            farnchiseRcyler.setLayoutManager(new LinearLayoutManager(context));
            farnchiseRcyler.setAdapter(franchiseAdapter);
        } else if (view.getId() == R.id.addProduct) {
            // Both spinners need a selection: getSelectedItem returns null while their lists load.
            if (et_product.getSelectedItem() == null || sp_category.getSelectedItem() == null) {
                Toast.makeText(context, "Please Select Product", Toast.LENGTH_SHORT).show();
                return;
            }
            // Both ids are appended in the same order, so index i in categoryId and productId
            // describes the same product row.
            categoryId.add(categoryIdString);
            productId.add(productIdString);
            // The display row pairs the product spinner's text with the detail spinner's text.
            assetClass = new AssetClass.Assetnum(et_product.getSelectedItem().toString(), sp_category.getSelectedItem().toString());
            productlist.add(assetClass);
            AssetAdapter adapter = new AssetAdapter(context, productlist);
            productRcy.setLayoutManager(new LinearLayoutManager(context));
            productRcy.setAdapter(adapter);

        } else if (view.getId() == R.id.add) {
            if (TextUtils.isEmpty(et_asset.getText().toString())) {
                Toast.makeText(context, "Enter Asset Name", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(et_asset_type.getSelectedItem().toString())) {
                Toast.makeText(context, "Enter Asset Type", Toast.LENGTH_SHORT).show();
            } else {
                assetClass = new AssetClass.Assetnum(et_asset.getText().toString(), et_asset_type.getSelectedItem().toString());
                list.add(assetClass);
                et_asset.setText("");


                // A new adapter over the same asset list is set on each add, so the view shows the
                // grown list.
                AssetAdapter adapter = new AssetAdapter(context, list);
                r_asset.setLayoutManager(new LinearLayoutManager(context));
                r_asset.setAdapter(adapter);
            }
        } else if (view.getId() == R.id.map) {
            startActivityForResult(new Intent(context, LocationPickerActivity.class), 6346);
        }
    }

    /**
     * Requires a NavigationDrawerActivity host and an arguments bundle with "position" and
     * "locationData". It hides the host's logo and notification views, styles the toolbar and
     * locks the drawer closed.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_step3, container, false);
        mActivity = (NavigationDrawerActivity) getActivity();
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.noticationCount.setVisibility(View.GONE);
        NavigationDrawerActivity.ivNotification.setVisibility(View.GONE);
        mActivity.mToolbar.setBackgroundColor(getResources().getColor(R.color.c_dark));
        mActivity.tvToolbar.setText("Location Update");
        mActivity.tvToolbar.setTextColor(getResources().getColor(R.color.c_white));
        mActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        mActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        Bundle bundle = getArguments();
        // A missing "position" key reads as 0.
        locPos = bundle.getInt("position");
        locationData = bundle.getParcelable("locationData");
        getIds(view);
        String[] items = {"DG Set", "Stationery Equipment"};

        ArrayAdapter arrayAdapter = new ArrayAdapter(mActivity, R.layout.spinner_layout, items);
        et_asset_type.setAdapter(arrayAdapter);
        // franchiseAdapter must exist before getData, because setLocationData attaches it to the
        // supplier list.
        franchiseAdapter = new FranchiseAdapter(context, preferedName, this);
        // The product loading and the state loading started by getData run independently.
        getProduct();

        getData(locPos);

        return view;
    }


    /**
     * Removes index pos from both parallel supplier lists so that ids and names stay paired, then
     * tells the adapter to refresh.
     */
    @Override
    public void onDelete(int pos) {
        prefered.remove(pos);
        preferedName.remove(pos);
        franchiseAdapter.notifyDataSetChanged();
        franchiseAdapter.notifyItemRemoved(pos);
    }

    /**
     * Writes a reported fix into the coordinate fields as plain text, using Double's text form.
     */
    @Override
    public void onLocationChanged(@NonNull Location location) {
        et_longitude.setText(""+location.getLongitude());
        lattitude.setText(""+location.getLatitude());
    }

    /**
     * Copies the saved location into the form and lists. Most values come from the locationData
     * field, and the name fields come from the parameter. getData passes the field, so both are
     * the same object there. Any exception, such as a non-numeric state, stops the remaining steps
     * and is only printed.
     */
    public void setLocationData(ProfileStepsModel.LocationDetails locationData, int pos) {

        try {
            locationId = this.locationData.getLocation_id();

            et_customer_name.setText(locationData.getLocationName());
            lattitude.setText(this.locationData.getLatitude());
            et_location_name.setText(locationData.getLocationName());
            et_address.setText(this.locationData.getAddress());
            et_customer_email.setText(this.locationData.getContactPersonEmail());
            et_CustomerMobile.setText(this.locationData.getContactPersonPhone());
            et_pincode.setText(this.locationData.getPin());
            et_gst.setText(this.locationData.getGstNumber());
            et_contact_person.setText(this.locationData.getContactPersonName());
            et_designation.setText(this.locationData.getContactPersonDesignation());
            et_longitude.setText(this.locationData.getLogitude());
            // The saved state and city are text ids, so "29" becomes 29. These ids drive the
            // spinner preselection in getState and getCity.
            stateId=Integer.parseInt(this.locationData.getState());
            cityId=Integer.parseInt(this.locationData.getCity());

            for (int i = 0; i < this.locationData.getAssetInfo().size(); i++) {

                list.add(new AssetClass.Assetnum(this.locationData.getAssetInfo().get(i).getAssetName(), this.locationData.getAssetInfo().get(i).getAssetType()));

            }

            AssetAdapter adapter = new AssetAdapter(context, list);
            r_asset.setLayoutManager(new LinearLayoutManager(context));
            r_asset.setAdapter(adapter);
            // Names and ids are appended in the order locationData gives them, forming the
            // parallel supplier lists that onDelete and sendData use.
            preferedName.addAll(this.locationData.getFillPreferredFranchisee());
            prefered.addAll(this.locationData.getFill_preferred_franchisee_id());
            farnchiseRcyler.setLayoutManager(new LinearLayoutManager(context));
            farnchiseRcyler.setAdapter(franchiseAdapter);

            for (int i = 0; i < this.locationData.getProductInfo().size(); i++) {

                // Saved products are shown with the label "Fuel" and their product name. They add
                // nothing to productId or categoryId.
                productlist.add(new AssetClass.Assetnum("Fuel", this.locationData.getProductInfo().get(i).getProductName()));

            }

            AssetAdapter adapter1 = new AssetAdapter(context, productlist);
            productRcy.setLayoutManager(new LinearLayoutManager(context));
            productRcy.setAdapter(adapter1);

        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }
}
