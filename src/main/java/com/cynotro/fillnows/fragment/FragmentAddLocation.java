/*
 * Drives a form that registers a customer location and posts it to the server through Retrofit.
 * Loading runs as a chain of callbacks. A product choice fetches that product's details. A state
 * choice fetches its districts, and a district choice fetches the fuel suppliers for that state
 * and district. The add buttons copy the current spinner choices into the shared id and label
 * lists, and sendData sends those lists along with the typed fields. Typed values are also saved
 * as drafts in MySharedPreferences, and onResume restores them. The flag argument decides which
 * progress dialog is used, and after a successful post it decides whether the screen goes back (0)
 * or runs a sign-in check (1).
 */
package com.cynotro.fillnows.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynotro.fillnows.LocationPickerActivity;
import com.cynotro.fillnows.MapUtility;
import com.cynotro.fillnows.R;
import com.cynotro.fillnows.activity.AddGSTActivity;
import com.cynotro.fillnows.activity.FillNowMainActivity;
import com.cynotro.fillnows.activity.NavigationDrawerActivity;
import com.cynotro.fillnows.adapter.AssetAdapter;
import com.cynotro.fillnows.adapter.FranchiseAdapter;
import com.cynotro.fillnows.constant.AppConstant;
import com.cynotro.fillnows.interfaces.ApiInterface;
import com.cynotro.fillnows.model.Address;
import com.cynotro.fillnows.model.AssetClass;
import com.cynotro.fillnows.model.BasicModel;
import com.cynotro.fillnows.model.CategortInput;
import com.cynotro.fillnows.model.FranchiseModel;
import com.cynotro.fillnows.model.PrefranceInput;
import com.cynotro.fillnows.model.Product;
import com.cynotro.fillnows.model.ProductDetail;
import com.cynotro.fillnows.model.ProductInput;
import com.cynotro.fillnows.model.SignIn.SignIn;
import com.cynotro.fillnows.model.StateModel;
import com.cynotro.fillnows.network.ApiClient;
import com.cynotro.fillnows.preference.MySharedPreferences;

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
 * Implements the click, location and supplier-delete callbacks itself. getIds registers this
 * instance on each button, the location manager delivers fixes to onLocationChanged, and
 * FranchiseAdapter calls onDelete.
 */
public class FragmentAddLocation extends Fragment implements View.OnClickListener,
		LocationListener, FranchiseAdapter.ItemClickListener {

	/**
	 * The state spinner. Its adapter is set by getState, and a choice here starts getCity.
	 */
	private Spinner et_state;
	/**
	 * The district spinner. It shows a placeholder from onCreateView until getCity replaces its
	 * adapter.
	 */
	private Spinner et_district;
	/**
	 * Form fields bound in getIds. sendData saves most of them as drafts that onResume puts back.
	 */
	private EditText et_customer_name, et_address, et_gst, et_customer_email,
			et_contact_person, et_asset, et_designation, et_pincode, et_longitude,
			et_asset_type, et_CustomerMobile;
	/**
	 * Shows the assets added with the add button, backed by list.
	 */
	private RecyclerView r_asset;

	/**
	 * et_product lists the products. et_prefered lists the suppliers from getFranchise, with a
	 * "None" row always at position 0.
	 */
	private Spinner et_product, et_prefered;
	private ImageView addFranchise, addProduct, add, getLocation;
	private Button updateBtn, updateNewBtn, backBtn;
	/**
	 * productRcy shows productlist. farnchiseRcyler shows preferedName through franchiseAdapter.
	 */
	private RecyclerView productRcy, farnchiseRcyler;
	/**
	 * Asset name and type pairs added by the add button. sendData hands this list to assetClass1,
	 * and a successful post clears it.
	 */
	private final List<AssetClass.Assetnum> list = new ArrayList<>();
	/**
	 * Product and detail labels added by addProduct. Entry i sits in step with entry i of
	 * categoryId and productId.
	 */
	private final List<AssetClass.Assetnum> productlist = new ArrayList<>();
	private final AssetClass assetClass1 = new AssetClass();
	private AssetClass.Assetnum assetClass;
	private EditText et_location_name;
	public MySharedPreferences mSharedPerferences;
	private Spinner sp_category;

	private final int count = 0;
	/**
	 * Created by showProgressDialog only when flag is not 0, and dismissed by hideProgressDialog.
	 */
	private ProgressDialog progressDialog;
	/**
	 * productId and categoryId grow by one entry per addProduct click, so index i of each belongs
	 * to the same pick. sendData sends them through ProductInput and CategortInput.
	 */
	List<String> productId = new ArrayList<>();
	List<String> categoryId = new ArrayList<>();
	/**
	 * Hold the current spinner choices. An empty string means nothing is chosen or the choice was
	 * reset by a reload.
	 */
	String franchiseID = "", preferedNameString = "", categoryIdString = "",
			productIdString = "";

	/**
	 * Supplier ids and their names, kept at matching indexes. addFranchise appends to both lists
	 * and onDelete removes the same position from both.
	 */
	List<String> prefered = new ArrayList<>();
	List<String> preferedName = new ArrayList<>();
	FranchiseAdapter franchiseAdapter;

	String Lat = "";
	String longe = "";
	private EditText lattitude;

	/**
	 * Set only when the getLocation button starts updates. onDestroyView removes the updates when
	 * this field is set.
	 */
	LocationManager locationManager;
	private Bundle bundle;
	/**
	 * Read from the fragment arguments in onCreateView. userLogin sends email, mobile, name and
	 * state, and passes the rest to the next activity.
	 */
	private String email, mobile, name, state, address, companyName, contactNumber,
			userId, Fname;
	private Context context;

	/**
	 * Each of these lists is replaced whole by its latest response. The spinner listeners index
	 * into the current list by position.
	 */
	private List<Product.Datum> productList = new ArrayList<>();
	private List<FranchiseModel.Datum> franchiseList = new ArrayList<>();
	private List<StateModel.Datum> statelist = new ArrayList<>();
	/**
	 * Ids of the chosen state and district. A cityId of 0 means no district is chosen, and
	 * sendData refuses to post in that case.
	 */
	int stateId, cityId;

	private List<StateModel.Datum> cityList = new ArrayList<>();
	private List<ProductDetail.Datum> productDetailList = new ArrayList<>();
	/**
	 * Assigned only when flag is 0. Every progress-dialog call that runs with flag 0 goes through
	 * this field.
	 */
	NavigationDrawerActivity navigationDrawerActivity;
	/**
	 * Comes from the "flag" argument. It stays 0 when the argument is missing, because
	 * Bundle.getInt returns 0 by default and a missing bundle is caught in onCreateView.
	 */
	private int flag = 0;

	/**
	 * Fetches the districts of a state and rebinds et_district. Each district choice stores cityId
	 * and reloads the suppliers. A null body changes nothing. An empty or null data list clears
	 * the district and supplier spinners, the added suppliers and cityId, so sendData will then
	 * ask for a district.
	 */
	private void getCity(int id) {

		ApiInterface apiInterface = ApiClient.getClientCI().create(ApiInterface.class);
		Call<StateModel> call = apiInterface.getCity(id);
		call.enqueue(new Callback<StateModel>() {
			@Override
			public void onResponse(Call<StateModel> call, Response<StateModel> response) {
				if (response.body() != null) {
					cityList = response.body().getData();
					if (cityList != null && cityList.size() > 0) {
						// The row text comes from each item's toString, written into R.id.textview
						// of spinner_layout.
						ArrayAdapter adapter = new ArrayAdapter(context, R.layout.spinner_layout, R.id.textview, cityList);
						et_district.setAdapter(adapter);
						// The spinner reports its first selection after the adapter is set. So
						// getFranchise runs for the first district without a tap, and again for
						// each later pick.
						et_district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
							@Override
							public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
								cityId = cityList.get(i).getBmId();
								String message = "city id: " + cityId;
								getFranchise();

							}

							@Override
							public void onNothingSelected(AdapterView<?> adapterView) {

							}
						});
					} else {
						// Clears every choice that depends on a district. Suppliers picked for the
						// previous state are therefore never posted with a state that has no
						// districts.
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

			// A failed request leaves the district spinner and cityId as they were.
			@Override
			public void onFailure(Call<StateModel> call, Throwable t) {

			}
		});
	}

	/**
	 * Requests the suppliers for the current stateId and cityId. It shows a progress dialog chosen
	 * by flag and hides it in both callbacks. On success a "None" entry with id "0" goes in at
	 * index 0, so the spinner starts on it and addFranchise refuses it until a real supplier is
	 * picked. Every new non-empty list also clears the suppliers already added, so ids from a
	 * previous district are never posted.
	 */
	private void getFranchise() {
		if (flag == 0) {
			navigationDrawerActivity.showProgressDialog(navigationDrawerActivity);
		} else {
			showProgressDialog(context);
		}
		HashMap<String, String> params = new HashMap<>();
		params.put("state", String.valueOf(stateId));
		params.put("city", String.valueOf(cityId));
		ApiInterface apiInterface = ApiClient.getClientCI().create(ApiInterface.class);
		Call<FranchiseModel> call = apiInterface.getFranchise(params);
		call.enqueue(new Callback<FranchiseModel>() {
			@Override
			public void onResponse(Call<FranchiseModel> call, Response<FranchiseModel> response) {
				if (flag == 0) {
					navigationDrawerActivity.hideProgressDialog(navigationDrawerActivity);
				} else {
					hideProgressDialog(context);
				}
				// Both a body and a 2xx status are required. Any other response only hides the
				// dialog and keeps the current supplier choices.
				if (response.body() != null && response.isSuccessful()) {
					franchiseList = response.body().getData();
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
								// Picking the "None" row sets the name to "None", which
								// addFranchise rejects.
								preferedNameString = franchiseList.get(i).getName();
								franchiseID = franchiseList.get(i).getId();
								String message = "franchise id: " + franchiseID;
							}

							@Override
							public void onNothingSelected(AdapterView<?> adapterView) {

							}
						});
					} else {
						// No suppliers for this district: the spinner and the added suppliers are
						// cleared.
						et_prefered.setAdapter(null);
						prefered.clear();
						preferedName.clear();
						preferedNameString = "";
						farnchiseRcyler.setAdapter(null);
						Toast.makeText(context, "No Fuel Supplier found at this District", Toast.LENGTH_SHORT).show();
					}

				}
			}

			@Override
			public void onFailure(Call<FranchiseModel> call, Throwable t) {
				if (flag == 0) {
					navigationDrawerActivity.hideProgressDialog(navigationDrawerActivity);
				} else {
					hideProgressDialog(context);
				}
				// On failure only the spinner and the current name are cleared. Suppliers already
				// added stay in prefered.
				et_prefered.setAdapter(null);
				preferedNameString = "";
			}
		});

	}

	/**
	 * Binds the layout's views to fields and routes seven buttons to onClick. onCreateView calls
	 * it before reading the arguments or starting any load, because the callbacks write into these
	 * fields.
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
		et_state = view.findViewById(R.id.et_state);

		et_district = view.findViewById(R.id.et_district);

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
		// The request is async. The listener below is only attached once the product list arrives.
		ApiInterface apiInterface = ApiClient.getClientCI().create(ApiInterface.class);
		Call<Product> call = apiInterface.getProduct();
		call.enqueue(new Callback<Product>() {
			@Override
			public void onResponse(Call<Product> call, Response<Product> response) {
				if (response.body() != null) {
					productList = response.body().getData();
					ArrayAdapter adapter = new ArrayAdapter(context, R.layout.spinner_layout, R.id.textview, productList);
					et_product.setAdapter(adapter);
					et_product.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
							// Choosing a product resets productIdString and empties sp_category
							// before requesting details. This stops a detail of the previous
							// product from being added under the new category.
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
	 * Loads the details of one product into sp_category. Each choice there sets productIdString.
	 */
	private void getProductDetail(String catAutoId) {
		ApiInterface apiInterface = ApiClient.getClientCI().create(ApiInterface.class);
		Call<ProductDetail> call = apiInterface.getProductDetail(catAutoId);
		call.enqueue(new Callback<ProductDetail>() {
			@Override
			public void onResponse(Call<ProductDetail> call, Response<ProductDetail> response) {
				// Drops a response for a product that is no longer selected. For example, if
				// product A and then B are chosen and A's details arrive last, categoryIdString
				// already holds B's id, so A's list is ignored.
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
	 * Loads the states into et_state. Each choice stores stateId and starts getCity for that
	 * state.
	 */
	private void getState() {
		ApiInterface apiInterface = ApiClient.getClientCI().create(ApiInterface.class);
		Call<StateModel> call = apiInterface.getState();
		call.enqueue(new Callback<StateModel>() {
			@Override
			public void onResponse(Call<StateModel> call, Response<StateModel> response) {
				if (response.body() != null) {
					statelist = response.body().getData();
					ArrayAdapter adapter = new ArrayAdapter(context, R.layout.spinner_layout, R.id.textview, statelist);
					et_state.setAdapter(adapter);
					et_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
							// getCity is asynchronous, so stateId below is already set by the time
							// its district callback calls getFranchise.
							getCity(statelist.get(i).getBmId());
							stateId = statelist.get(i).getBmId();
							String message = "state id: " + stateId;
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
	 * Does nothing when no dialog exists or it is already closed, so the callbacks can call it
	 * unconditionally.
	 */
	private void hideProgressDialog(Context context) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

	}

	/**
	 * Parses the string as HTML with Jsoup and returns only its text, so "<b>Error</b> here"
	 * becomes "Error here".
	 */
	public static String html2text(String html) {
		return Jsoup.parse(html).text();
	}

	/**
	 * Validates the form, saves the typed values as drafts and posts the location. The checks run
	 * in order and stop at the first failure with a toast, or with an error mark on the email
	 * field. The order is location name, latitude, longitude, address, district, contact person,
	 * email presence and format, mobile presence and length, then pincode. Each draft is saved as
	 * its check passes, so a later failure still keeps the earlier values for onResume. On success
	 * the drafts and lists are cleared and flag picks the next screen.
	 */
	private void sendData(int val) {

		ApiInterface apiInterface = ApiClient.getClientCI().create(ApiInterface.class);
		String category[] = new String[35];
		String product[] = new String[35];

		for (int i = 0; i < list.size(); i++) {
			category[i] = list.get(i).getAssetName();
			product[i] = list.get(i).getAssetType();
		}
		assetClass1.setList(list);
		JSONArray jsArray = new JSONArray();
		// Builds one object with asset_name and asset_type for each entry in list.
		for (int i = 0; i < list.size(); i++) {
			JSONObject assets = new JSONObject();
			try {
				assets.put("asset_name", list.get(i).getAssetName());
				assets.put("asset_type", list.get(i).getAssetType());

			} catch (JSONException e) {
				e.printStackTrace();
			}
			jsArray.put(assets);
		}
		// Wraps the supplier, product and category id lists for the request body.
		PrefranceInput prefranceInput = new PrefranceInput();
		prefranceInput.setPreferredFranchisee(prefered);
		Log.e("tariklog", "" + list.size());
		ProductInput productInput = new ProductInput();
		productInput.setProduct(productId);

		CategortInput categortInput = new CategortInput();
		categortInput.setCategory(categoryId);
		// A single business address built from the address and pincode fields.
		List<Address.business_address> businessAddresses = new ArrayList<>();
		businessAddresses.add(new Address.business_address(et_address.getText().toString(),
				et_pincode.getText().toString()));

		Address address = new Address();
		address.setB_address(businessAddresses);
		// isEmpty only matches "", so a name made only of spaces passes this check.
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
					} else if (!Patterns.EMAIL_ADDRESS.matcher(et_customer_email.getText().toString()).matches()) {
						et_customer_email.setError("Enter valid email address");
					} else if (et_CustomerMobile.getText().toString().isEmpty()) {
						Toast.makeText(context, "Enter Contact No.", Toast.LENGTH_SHORT).show();
					} else if (et_CustomerMobile.getText().toString().length() < 10) {
						Toast.makeText(context, "Enter 10 digit Contact No.", Toast.LENGTH_SHORT).show();
					} else {

						MySharedPreferences.putString(context, "et_address", "" + et_address.getText().toString());
						if (isEmpty(et_pincode.getText().toString())) {
							Toast.makeText(context, "Enter Pincode", Toast.LENGTH_SHORT).show();
						} else {
							MySharedPreferences.putString(context, "et_pincode", "" + et_pincode.getText().toString());
							MySharedPreferences.putString(context, "et_gst", et_gst.getText().toString());
							MySharedPreferences.putString(context, "et_contact_person", et_contact_person.getText().toString());
							MySharedPreferences.putString(context, "et_customer_email", et_customer_email.getText().toString());
							MySharedPreferences.putString(context, "et_CustomerMobile", et_CustomerMobile.getText().toString());
							MySharedPreferences.putString(context, "et_designation", et_designation.getText().toString());
							// Each text field goes out as a text/plain request part.
							RequestBody location_name = RequestBody.create(MediaType.parse("text/plain"), et_location_name.getText().toString());
							RequestBody gst_no = RequestBody.create(MediaType.parse("text/plain"), et_gst.getText().toString());
							RequestBody contact_name = RequestBody.create(MediaType.parse("text/plain"), et_contact_person.getText().toString());
							RequestBody designation = RequestBody.create(MediaType.parse("text/plain"), et_designation.getText().toString());
							RequestBody mobileNumber = RequestBody.create(MediaType.parse("text/plain"), et_CustomerMobile.getText().toString());
							RequestBody email = RequestBody.create(MediaType.parse("text/plain"), et_customer_email.getText().toString());
							if (flag == 0) {
								navigationDrawerActivity.showProgressDialog(navigationDrawerActivity);
							} else {
								showProgressDialog(context);
							}
							// user_id comes from the value stored by hitSignIn. Non-numeric text
							// in user_id, latitude, longitude or pincode (for example a latitude
							// of "12,5") makes these parse calls throw NumberFormatException
							// before the request is sent.
							apiInterface.postLocationInfo(Integer.parseInt(MySharedPreferences.getString(context, "user_id")),
									location_name, stateId, cityId,
									address, gst_no, Double.parseDouble(lattitude.getText().toString()), Double.parseDouble(et_longitude.getText().toString()),
									contact_name, designation, email, mobileNumber, categortInput,
									productInput, prefranceInput,
									Long.parseLong(et_pincode.getText().toString()))
									.enqueue(new Callback<BasicModel>() {
										@Override
										public void onResponse(Call<BasicModel> call, Response<BasicModel> response) {
											if (flag == 0) {
												navigationDrawerActivity.hideProgressDialog(navigationDrawerActivity);
											} else {
												hideProgressDialog(context);
											}
											// An err of 1 means the server refused the entry. Its
											// message is shown as plain text and the form keeps
											// its values.
											if (response.isSuccessful()) {
												if (response.body().getErr() == 1) {
													Toast.makeText(context, "" + html2text(response.body().getMsg()), Toast.LENGTH_SHORT).show();
												} else {
													// Empties every draft, then fills each field from
													// its now-empty draft, which blanks the form. The id
													// and label lists are cleared so the next location
													// starts with no picks.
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
													// flag 0 returns to the previous screen. flag 1 runs
													// the sign-in check to find the next step.
													if (flag == 0) {
														((AppCompatActivity) context).onBackPressed();
													}
													if (flag == 1) {
														userLogin();
													}
												}
											}
										}

										@Override
										public void onFailure(Call<BasicModel> call, Throwable t) {
											if (flag == 0) {
												navigationDrawerActivity.hideProgressDialog(navigationDrawerActivity);
											} else {
												hideProgressDialog(context);
											}
											t.printStackTrace();
											Toast.makeText(context, "fail" + t.getMessage(), Toast.LENGTH_SHORT).show();
										}
									});

						}
					}
				}
			}
		}


	}


	/**
	 * Builds a new dialog each time that cannot be dismissed by the user. The field keeps only the
	 * latest one, so hideProgressDialog can close only that one.
	 */
	private void showProgressDialog(Context context) {
		progressDialog = new ProgressDialog(context);
		progressDialog.setCancelable(false);
		progressDialog.setMessage(getResources().getString(R.string.please_wait));
		progressDialog.show();
	}


	/**
	 * Calls sign-in with the user details from the arguments and routes by the reply's flags. If
	 * the location is filled but GST is not, it opens AddGSTActivity with flag 1. If both are
	 * filled, it opens NavigationDrawerActivity. If the location is not filled, it shows a toast.
	 * A false succ does nothing.
	 */
	private void userLogin() {
		HashMap<String, String> params = new HashMap<>();
		params.put("email", email);
		params.put("phone", mobile);
		params.put("name", name);
		params.put("state", state);
		Call<SignIn> call = ApiClient.getClientCI().create(ApiInterface.class).getSignIn(params);
		call.enqueue(new Callback<SignIn>() {
			@Override
			public void onResponse(Call<SignIn> call, Response<SignIn> response) {
				try {
					if (response.body() != null) {
						if (response.body().getSucc()) {
							// The match is exact, so any value other than "Yes" counts as not
							// filled. A null value throws and is caught below without any message.
							String location_filled = response.body().getLocation_filled();
							if (location_filled.equals("Yes")) {
								String gst_filled = response.body().getGst_filled();
								if (!gst_filled.equals("Yes")) {
									Intent intent = new Intent(context, AddGSTActivity.class);
									intent.putExtra("email", email);
									intent.putExtra("mobile", mobile);
									intent.putExtra("name", name);
									intent.putExtra("state", state);
									intent.putExtra(AppConstant.KEY_ADDRESS, address);
									intent.putExtra(AppConstant.KEY_COMPANY_NAME, companyName);
									intent.putExtra(AppConstant.KEY_CONTACTNUMBER,
											contactNumber);
									intent.putExtra("user_id", userId);
									intent.putExtra("fname", response.body().getData().getFname());
									intent.putExtra("flag", 1);
									Log.e("Fname", String.valueOf(response.body().getData().getFname()));

									startActivity(intent);
								} else {
									Intent intent = new Intent(context, NavigationDrawerActivity.class);
									intent.putExtra(AppConstant.KEY_ADDRESS, address);
									intent.putExtra(AppConstant.KEY_COMPANY_NAME, companyName);
									intent.putExtra(AppConstant.KEY_CONTACTNUMBER,
											contactNumber);
									intent.putExtra("user_id", userId);
									intent.putExtra("fname", response.body().getData().getFname());
									startActivity(intent);
								}
							} else {
								Toast.makeText(context, "Please Add Location", Toast.LENGTH_SHORT).show();
							}
						}

					}

				} catch (NullPointerException nullPointerException) {
					nullPointerException.printStackTrace();
				}
			}

			// Any failure only shows the server-problem toast; the fragment stays open.
			@Override
			public void onFailure(Call<SignIn> call, Throwable t) {
				Toast.makeText(context, context.getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Signs in with email, phone and name. On success it clears the APP_PREF preferences, stores
	 * the returned user data, opens NavigationDrawerActivity and finishes the host activity. On a
	 * refusal or a failure it opens FillNowMainActivity instead.
	 */
	public void hitSignIn(String email, String phone, String name) {
		HashMap<String, String> params = new HashMap<>();
		params.put("email", email);
		params.put("phone", phone);
		params.put("name", name);
		Call<SignIn> call = ApiClient.getClientCI().create(ApiInterface.class).getSignIn(params);
		call.enqueue(new Callback<SignIn>() {
			@Override
			public void onFailure(Call<SignIn> call, Throwable t) {
				startActivity(new Intent(context,
						FillNowMainActivity.class));
				Toast.makeText(
						context,
						getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
				Log.e("tarik", t.toString());
			}

			@SuppressLint("ResourceType")
			@Override
			public void onResponse(Call<SignIn> call,
			                       Response<SignIn> response) {
				String url = call.request().url() + "";
				// A reply with no body goes through onFailure, carrying the HTTP code in the
				// exception text.
				if (response.body() == null) {
					onFailure(call, new Exception("HTTP " + response.code()));
					return;
				}
				if (response.body().getSucc()) {
					SharedPreferences pref = context.getSharedPreferences("APP_PREF", Context.MODE_PRIVATE);
					SharedPreferences.Editor edit = pref.edit();
					// commit writes the clear at once, before the values below are stored.
					edit.clear().commit();
					MySharedPreferences.putBoolean(context, "saveLogin", true);
					String mUserId = response.body().getData().getUserId();
					String loginMastId = response.body().getData().getLoginMastId();
					String companyName = response.body().getData().getCompanyName();
					String address = response.body().getData().getAddress();
					String cntPerson = response.body().getData().getBillContactPerson();
					String mobile = response.body().getData().getMobNo();
					String designationId = response.body().getData().getDesignationId();
					// "Login" holds the server's complete-profile flag.
					MySharedPreferences.putBoolean(context, "Login", response.body().isComplete_profile());
					MySharedPreferences.putString(context, AppConstant.KEY_CONTACTPERSON, cntPerson);
					MySharedPreferences.putString(context, "designation", designationId);
					MySharedPreferences.putString(context, "userId", mUserId);
					MySharedPreferences.putString(context, AppConstant.KEY_MOBILE_NO, mobile);
					// The same id is stored under "userId" and "user_id". sendData reads the
					// "user_id" key.
					MySharedPreferences.putString(context, "user_id", mUserId);
					MySharedPreferences.putString(context, AppConstant.KEY_CONTACTPERSON, cntPerson);
					MySharedPreferences.putString(context, AppConstant.LOG_Must_Id, loginMastId);
					MySharedPreferences.putString(context, "fname",
							response.body().getData().getFname());
					Intent intent = new Intent(context,
							NavigationDrawerActivity.class);
					intent.putExtra(AppConstant.KEY_ADDRESS, address);
					intent.putExtra(AppConstant.KEY_COMPANY_NAME, companyName);
					intent.putExtra("fname", response.body().getData().getFname());
					Log.e("Fname", String.valueOf(response.body().getData().getFname()));
					intent.putExtra(AppConstant.KEY_CONTACTNUMBER, mobile);
					intent.putExtra("user_id", mUserId);
					startActivity(intent);
					((AppCompatActivity) context).finish();
				} else {
					// Shows only the first error code. An empty list makes get(0) throw
					// IndexOutOfBoundsException.
					List<Object> mMessage = response.body().getErrCodes();
					startActivity(new Intent(context,
							FillNowMainActivity.class));
					Toast.makeText(context, mMessage.get(0).toString(), Toast.LENGTH_LONG).show();
				}
			}

		});

	}

	/**
	 * True only for exactly "". Whitespace counts as filled, and a null argument throws
	 * NullPointerException.
	 */
	public boolean isEmpty(String s) {
		return s.equals("");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 6346 is the request code that the map click in onCreateView uses to start
		// LocationPickerActivity.
		if (requestCode == 6346 && null != data) {
			try {
				if (data.getStringExtra(MapUtility.ADDRESS) != null) {
					// Missing coordinates default to 0.0.
					double lat = data.getDoubleExtra(MapUtility.LATITUDE, 0.0);
					double lng = data.getDoubleExtra(MapUtility.LONGITUDE, 0.0);
					Bundle bundle = data.getBundleExtra("fullAddress");
					// The address text joins the picker's address line, city, postal code and
					// state.
					et_address.setText(FormBFragment.joinParts(bundle.getString("addressline2"), bundle.getString("city"), bundle.getString("postalcode"), bundle.getString("state")));
					lattitude.setText(lat + "");
					et_longitude.setText(lng + "");
					// A missing postal code becomes the text "null" through the concatenation.
					et_pincode.setText(bundle.getString("postalcode") + "");
					// The picked values are saved as drafts because onResume runs after this and
					// sets the fields from those drafts.
					MySharedPreferences.putString(context, "lattitude", lattitude.getText().toString());
					MySharedPreferences.putString(context, "et_longitude", et_longitude.getText().toString());
					MySharedPreferences.putString(context, "et_address", et_address.getText().toString());
					MySharedPreferences.putString(context, "et_pincode", et_pincode.getText().toString());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Keeps the host context used by every callback, toast and preference call. It is set before
	 * onCreateView runs.
	 */
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
	}

	@SuppressLint("NonConstantResourceId")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Needs both an asset name and a type. Each add appends to list and rebuilds the
			// adapter over the whole list.
			case R.id.add:
				if (isEmpty(et_asset.getText().toString())) {
					Toast.makeText(context, "Enter Asset Name", Toast.LENGTH_SHORT).show();
				} else if (isEmpty(et_asset_type.getText().toString())) {
					Toast.makeText(context, "Enter Asset Type", Toast.LENGTH_SHORT).show();
				} else {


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
				// Rejects the "None" row and an empty choice. A supplier id that is already in
				// prefered is not added twice.
				if(preferedNameString.equalsIgnoreCase("None") || preferedNameString.equals("")) {
					Toast.makeText(context, "Please Select Fuel Supplier", Toast.LENGTH_SHORT).show();
				} else {
					if (!prefered.contains(franchiseID)) {
						preferedName.add(preferedNameString);
						prefered.add(franchiseID);
					} else {
						Toast.makeText(context, "Supplier Already Added", Toast.LENGTH_SHORT).show();
					}
				}
				// The adapter is reattached on every click, even a rejected one, so the list
				// always shows the current preferedName.
				farnchiseRcyler.setLayoutManager(new LinearLayoutManager(context));
				farnchiseRcyler.setAdapter(franchiseAdapter);
				break;

			case R.id.addProduct:
				// categoryId and productId get one entry per click, in step with productlist. The
				// spinner labels go to the visible list and the id strings go to the request.
				// Both spinners need a selection: getSelectedItem returns null while their lists load.
				if (et_product.getSelectedItem() == null || sp_category.getSelectedItem() == null) {
					Toast.makeText(context, "Please Select Product", Toast.LENGTH_SHORT).show();
					break;
				}
				// Stores the ids from the spinner listeners, while the visible labels come from
				// the spinners' selected items.
				categoryId.add(categoryIdString);
				productId.add(productIdString);
				assetClass = new AssetClass.Assetnum(et_product.getSelectedItem().toString(), sp_category.getSelectedItem().toString());


				productlist.add(assetClass);
				AssetAdapter adapter = new AssetAdapter(context, productlist);

				productRcy.setLayoutManager(new LinearLayoutManager(context));
				productRcy.setAdapter(adapter);

				break;
			case R.id.updateBtn:
				sendData(1);
				break;
			case R.id.backBtn:
				((AppCompatActivity) context).onBackPressed();
				break;
			case R.id.updateNewBtn:
				sendData(2);
				break;
			// Asks for permission only when both fine and coarse location are denied. Request code
			// 1 is checked in onRequestPermissionsResult, which only logs, so updates start on the
			// next tap.
			case R.id.getLocation:
				if (ContextCompat.checkSelfPermission(context,
						Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
						ContextCompat.checkSelfPermission(context,
								Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

					ActivityCompat.requestPermissions(getActivity(),
							new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
									Manifest.permission.ACCESS_COARSE_LOCATION,
									Manifest.permission.BLUETOOTH,
									Manifest.permission.BLUETOOTH_ADMIN},
							1);
				} else {

					locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
					// A minimum time and distance of 0 delivers every fix, and each one overwrites
					// the latitude and longitude fields in onLocationChanged. GPS needs fine
					// location; with only coarse granted, the network provider is used.
					locationManager.requestLocationUpdates(ContextCompat.checkSelfPermission(context,
							Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
							? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER, 0, 0, this);

				}

				break;
		}

	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_form_add_location, container, false);
		getIds(view);
		try {
			// A missing arguments bundle throws on the first getString. The exception is caught,
			// the remaining fields stay null and flag stays 0.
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
			flag = bundle.getInt("flag");
			String message = "onCreateView: " + flag;
		} catch (NullPointerException nullPointerException) {
			nullPointerException.printStackTrace();
		}
		// This screen hides the secondary buttons and the asset section.
		updateNewBtn.setVisibility(View.GONE);
		backBtn.setVisibility(View.GONE);

		view.findViewById(R.id.assetLayer).setVisibility(View.GONE);
		MySharedPreferences.getInstance(context);
		// With flag 0 the host must be NavigationDrawerActivity; otherwise this cast throws
		// ClassCastException.
		if (flag == 0) {
			navigationDrawerActivity = (NavigationDrawerActivity) getActivity();
			navigationDrawerActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
			navigationDrawerActivity.setToolbarTitle("Add Location");
		} else {
			Toast.makeText(context, "Please Add location", Toast.LENGTH_SHORT).show();
		}

		// Both loads are async, so their spinners fill only after this method returns.
		getProduct();
		getState();

		// Retrofit delivers its callbacks on the main thread after onCreateView returns, so this
		// placeholder is always in place before getCity replaces it. It has no listener, so cityId
		// stays 0 until a real district is chosen.
		cityList.add(0, new StateModel.Datum(0, "Select Dist."));
		ArrayAdapter adapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, cityList);
		et_district.setAdapter(adapter);

		view.findViewById(R.id.map).setOnClickListener(v -> {
			Intent intent = new Intent(context, LocationPickerActivity.class);
			startActivityForResult(intent, 6346);
		});
		// The adapter shares preferedName, so list changes appear after a notify call or after it
		// is reattached.
		franchiseAdapter = new FranchiseAdapter(context, preferedName,this);


		return view;

	}

	@Override
	public void onStart() {
		super.onStart();

	}


	@Override
	public void onStop() {
		super.onStop();

	}

	/**
	 * Stops location updates so no fix reaches onLocationChanged after the views are gone.
	 */
	@Override
	public void onDestroyView() {
		if (locationManager != null) {
			locationManager.removeUpdates(this);
		}
		super.onDestroyView();
	}


	/**
	 * Removes the same index from both lists so ids and names stay aligned.
	 */
	@Override
	public void onDelete(int position) {
		prefered.remove(position);
		preferedName.remove(position);
		franchiseAdapter.notifyDataSetChanged();
		franchiseAdapter.notifyItemRemoved(position);
	}

	/**
	 * Each fix overwrites both fields. Unlike map picks, these values are not saved as drafts
	 * until sendData runs.
	 */
	@Override
	public void onLocationChanged(Location loc) {

		et_longitude.setText(loc.getLongitude() + "");
		lattitude.setText(loc.getLatitude() + "");
	}

	/**
	 * Provider changes are ignored, so the fields keep the last fix.
	 */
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
		// grantResults[0] holds the result for fine location, the first permission requested.
		if (requestCode == 1) {
			if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

				System.out.println("Location permissions granted, starting location");
			}
		}

	}

	/**
	 * Fragment.onActivityResult runs before onResume, and the map picker's values are saved as
	 * drafts there, so those are the values restored here. Empty saved values are skipped so they
	 * never blank out typed or picked input.
	 */
	@Override
	public void onResume() {
		super.onResume();

		// Each draft is restored only when it is non-empty, so an empty draft never blanks a value
		// the user typed or picked.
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
}
