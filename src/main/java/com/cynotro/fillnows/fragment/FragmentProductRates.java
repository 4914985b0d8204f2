/*
 * Lets the user pick a state, city, product and, for Diesel, an OMC and a date, then shows an
 * approximate product rate. Selections chain through spinner listeners. Choosing a state fetches
 * its cities. Choosing a city fetches both the OMC list and that city's current product prices.
 * Choosing a product shows its cached price at once. The search button sends the chosen state,
 * city, product, date and OMC ids to a historical-price call and shows the first record returned.
 * Each spinner's name list holds a placeholder at index 0, while the state, city and product id
 * lists do not, so those listeners shift positions by one.
 */
package com.cynotro.fillnows.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.cynotro.fillnows.R;
import com.cynotro.fillnows.activity.NavigationDrawerActivity;
import com.cynotro.fillnows.interfaces.ApiInterface;
import com.cynotro.fillnows.model.product_price.Datum;
import com.cynotro.fillnows.model.product_price.ProuctCityWise;
import com.cynotro.fillnows.model.productmodal.CityList;
import com.cynotro.fillnows.model.productmodal.CityModal;
import com.cynotro.fillnows.model.productmodal.Frenchise;
import com.cynotro.fillnows.model.productmodal.FrenchiseModal;
import com.cynotro.fillnows.model.productmodal.GetHistoricalModal;
import com.cynotro.fillnows.model.productmodal.StateList;
import com.cynotro.fillnows.model.productmodal.StateModal;
import com.cynotro.fillnows.network.ApiClient;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentProductRates extends Fragment {
    private Spinner state, city, product, omcSpinner;
    List<Frenchise> omcLists = new ArrayList<>();
    ArrayList<StateList> stateArray = new ArrayList<>();
    ArrayList<CityList> cities = new ArrayList<>();
    ArrayList<String> stateLists = new ArrayList<>();
    ArrayList<String> productLists = new ArrayList<>();
    /**
     * Prices and ids of the current city's products, with no placeholder: productLists index n
     * matches index n-1 here.
     */
    ArrayList<String> productPrice = new ArrayList<>();
    ArrayList<String> product_id = new ArrayList<>();
    /**
     * OMC names and ids; both start with a placeholder, so a spinner position indexes them
     * directly.
     */
    ArrayList<String> omc = new ArrayList<>();
    ArrayList<String> omc_id = new ArrayList<>();

    /**
     * State ids, with no placeholder; stateLists index n matches bmId index n-1.
     */
    ArrayList<String> bmId = new ArrayList<>();
    ArrayList<String> cityLists = new ArrayList<>();
    /**
     * City ids of the selected state, offset by one from cityLists in the same way.
     */
    ArrayList<String> c_bmId = new ArrayList<>();


    private String product_price, product_ids;
    /**
     * In the date listener, the name DatePicker resolves to this TextView field rather than to the
     * widget type, because a variable name takes precedence over a type name.
     */
    private TextView DatePicker,lastupdate;
    // used for datepicker dialog
    private Calendar mCalendar;
    /**
     * Today's date, captured in onCreateView. The dialog always reopens on it, because onDateSet's
     * parameters shadow these fields instead of updating them.
     */
    private int day;
    private int month;
    private int year;
    private Button search;
    private TextView textView, textdate;
    /**
     * Date of the first product in the current-price response; it is shown as the last update for
     * non-Diesel products.
     */
    private String dates;

    /**
     * Both stay empty strings until a city or OMC is picked, and go to the search as they are.
     * Picking a city resets OMC_ID.
     */
    String cityID = "", OMC_ID = "";
    private NavigationDrawerActivity mActivity;
    /**
     * date holds the text from the date dialog and is null until the user picks one.
     */
    private String date, city_name, product_names;
    /**
     * Id of the selected state; it is null until a state is picked and is sent to the search in
     * that state.
     */
    private String bmIdString = null;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_rates, container, false);

        // The cast requires the host to be NavigationDrawerActivity, whose public toolbar, drawer
        // and icon fields are reconfigured below for this screen.
        mActivity = ((NavigationDrawerActivity) getActivity());
        mActivity.ivLogo.setVisibility(View.GONE);
        textdate = view.findViewById(R.id.last_update_date);
        DatePicker = view.findViewById(R.id.date_picker);
        search = view.findViewById(R.id.Search);
        DatePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePicker();
            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchOilPrice();

            }
        });
        mActivity.noticationCount.setVisibility(View.GONE);
        NavigationDrawerActivity.ivNotification.setVisibility(View.GONE);
        // The drawer is locked closed and its indicator disabled, so only the back arrow appears
        // in the toolbar.
        mActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        mActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mActivity.mToolbar.setBackgroundColor(getResources().getColor(R.color.c_dark));
        mActivity.tvToolbar.setText("Product Rate");
        mActivity.iv_backpressed.setVisibility(View.VISIBLE);
        mActivity.tvToolbar.setTextColor(getResources().getColor(R.color.c_white));
        state = view.findViewById(R.id.tv_select_state);
        city = view.findViewById(R.id.tv_select_city);
        product = view.findViewById(R.id.tv_select_product);
        textView = view.findViewById(R.id.lbl_approx_rate);
        lastupdate = view.findViewById(R.id.last_update_date);
        omcSpinner = view.findViewById(R.id.tv_select_omc);
        mCalendar = Calendar.getInstance();
        day = mCalendar.get(Calendar.DAY_OF_MONTH);
        month = mCalendar.get(Calendar.MONTH);
        year = mCalendar.get(Calendar.YEAR);

        // Placeholders are added before the state fetch, so fetched states land from index 1, one
        // position ahead of their ids in bmId.
        stateLists.add("Select State");
        cityLists.add("Select City");
        stateRecyclerview();

        // The adapter wraps stateLists itself, and stateRecyclerview appends to that list when its
        // response arrives.
        ArrayAdapter<String> stateAdapter = new ArrayAdapter<>(mActivity, R.layout.state_textview, stateLists);
        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        state.setAdapter(stateAdapter);
        state.setOnItemSelectedListener(country_listener);
        omcSpinner.setOnItemSelectedListener(omcListener);
        city.setOnItemSelectedListener(city_listener);
        product.setOnItemSelectedListener(productListener);
        return view;


    }

    /**
     * Loads the cities of the selected state
     *
     */

    private AdapterView.OnItemSelectedListener country_listener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Position 0 is the placeholder. For example, position 3 reads bmId index 2 and loads
            // that state's cities.
            if (position > 0) {
                // Show cities names as per selected state
                bmIdString = bmId.get(position - 1);
                cityRecyclerview(bmIdString);


            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    /***
     * Loads the omc list and the products of the selected city
     *
     */

    private AdapterView.OnItemSelectedListener city_listener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (position > 0) {
                // OMC_ID is cleared before both calls, so getProduct fetches the new city's prices
                // with an empty omc_id.
                OMC_ID = "";
                // c_bmId lacks the placeholder and needs position - 1, whereas cityLists has it,
                // so the name uses the position as is.
                cityID = c_bmId.get(position - 1);
                city_name = cityLists.get(position);
                textView.setVisibility(View.GONE);
                textdate.setVisibility(View.GONE);
                setOmcList(cityID);
                getProduct(cityID, OMC_ID);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };


    private AdapterView.OnItemSelectedListener omcListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (position > 0) {
                // omc_id carries its own "selectId" placeholder, so no offset applies. The id is
                // only stored for the next search; the product list is not fetched again.
                OMC_ID = omc_id.get(position);
                String omcName = omc.get(position);
                // Any previously shown rate is hidden because it no longer matches the selection.
                textView.setVisibility(View.GONE);
                textdate.setVisibility(View.GONE);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Show product price as per selected product
     */
    private AdapterView.OnItemSelectedListener productListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (position > 0) {

                // Price and id lists lack the placeholder. For example, position 2 reads index 1
                // of each, while the name comes from productLists index 2.
                product_price = productPrice.get(position - 1);
                product_ids = product_id.get(position - 1);
                product_names = productLists.get(position);
                // Only an exact "Diesel" name shows the OMC picker. Its last-update text uses the
                // user-picked date, while other products use the date from the price list.
                if (product_names.contentEquals("Diesel")) {
                    omcSpinner.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.VISIBLE);
                    textdate.setVisibility(View.VISIBLE);
                    textView.setText("Approx Rate of:" + product_names + " in " + city_name + " is " + product_price);
                    textdate.setText("<" + "Last Update " + date + ">");
                } else {
                    omcSpinner.setVisibility(View.GONE);
                    textView.setVisibility(View.VISIBLE);
                    textdate.setVisibility(View.VISIBLE);
                    textView.setText("Approx Rate of:" + product_names + " in " + city_name + " is " + product_price);
                    textdate.setText("<" + "Last Update " + dates + ">");
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Show DatePicker DialogBox
     */
    private void DatePicker() {
        DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The dialog reports months counting from 0, so one is added. For example, the
                // fifth of March arrives as month 2 and is shown as year-3-5, with no zero
                // padding.
                ++month;
                DatePicker.setText(year + "-" + month + "-" + dayOfMonth);
                // The field keeps this same text, which is the date value the search sends.
                date = DatePicker.getText().toString();
            }
        };
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), mDateSetListener, year, month, day);

        // Capping at the current time stops a future day from being picked.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /***
     * Call Api to get product rate as per selected date and omc
     *
     */
    private void SearchOilPrice() {
        mActivity.showProgressDialog(mActivity);
        textView.setText("");
        textdate.setText("");
        // Every value comes straight from the latest selections, so the search can send unset ones
        // as null or empty strings.
        HashMap<String, String> searchProdcut = new HashMap<>();
        searchProdcut.put("state", bmIdString);
        searchProdcut.put("district", cityID);
        searchProdcut.put("product", product_ids);
        searchProdcut.put("date", date);
        searchProdcut.put("franchise_id", OMC_ID);

        // This uses getClientCI, like the product and OMC calls, whereas the state and city lists
        // use getClient.
        ApiInterface apiInterface = ApiClient.getClientCI().create(ApiInterface.class);
        Call<GetHistoricalModal> call = apiInterface.getHistoricalPrice(searchProdcut);
        call.enqueue(new Callback<GetHistoricalModal>() {
            @Override
            public void onResponse(Call<GetHistoricalModal> call, Response<GetHistoricalModal> response) {
                if (response.isSuccessful()) {
                    mActivity.hideProgressDialog(mActivity);
                    // An empty record list means no price for the query. Otherwise only the first
                    // record's date and price are shown, labelled with the chosen product and city
                    // names.
                    if (response.body().get_err_codes().isEmpty()) {
                        textView.setVisibility(View.VISIBLE);
                        textView.setText("No Record found in datbase");
                        return;
                    }
                    String dates = response.body().get_err_codes().get(0).getDate();
                    String price = response.body().get_err_codes().get(0).getPrice();
                    textView.setVisibility(View.VISIBLE);
                    textdate.setVisibility(View.VISIBLE);
                    textView.setText("Approx Rate of:" + product_names + " in " + city_name + " is " + price);
                    textdate.setText("<" + "Last Update " + dates + ">");

                } else {
                    // A non-success response shows the same message as an empty result.
                    mActivity.hideProgressDialog(mActivity);
                    textView.setVisibility(View.VISIBLE);
                    textView.setText("No Record found in datbase");
                }
            }

            @Override
            public void onFailure(Call<GetHistoricalModal> call, Throwable t) {
                // On failure the error text is dropped, and the same no-record message replaces
                // the rate.
                mActivity.hideProgressDialog(mActivity);
                t.getMessage();
                textView.setVisibility(View.VISIBLE);
                textView.setText("No Record found in datbase");
                textdate.setText("");
            }
        });

    }
    /***
     * Loads city names of the selected state into the city spinner
     *
     * @param state id of the selected state
     */

    private void cityRecyclerview(String state) {
        mActivity.showProgressDialog(mActivity);
        HashMap<String, String> cityName = new HashMap<>();
        cityName.put("function_name", "get_district");
        cityName.put("state_id", state);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<CityModal> call = apiInterface.getCity(cityName);
        call.enqueue(new Callback<CityModal>() {
            @Override
            public void onResponse(Call<CityModal> call, Response<CityModal> response) {
                if (response.isSuccessful()) {
                    Log.e("state", response.body().toString());
                    // Both lists are cleared and the placeholder re-added. A new state then
                    // replaces the earlier cities, and names stay one position ahead of their ids.
                    cityLists.clear();
                    c_bmId.clear();
                    cityLists.add("Select City");
                    cities = response.body().getData();

                    for (int i = 0; i < cities.size(); i++) {
                        cityLists.add(cities.get(i).getBm_name());
                        c_bmId.add(cities.get(i).getBm_id());

                    }
                    // Setting a fresh adapter puts the city spinner back on the placeholder, which
                    // the city listener ignores until a real city is picked.
                    ArrayAdapter<String> cityAdapter = new ArrayAdapter<>(mActivity, R.layout.city_textview, cityLists);
                    cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    city.setAdapter(cityAdapter);
                    mActivity.hideProgressDialog(mActivity);

                } else {
                    // A non-success response only hides the progress, so the spinner keeps the
                    // previous state's cities.
                    mActivity.hideProgressDialog(mActivity);
                }

            }

            @Override
            public void onFailure(Call<CityModal> call, Throwable t) {
                Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                Log.e("failure", t.toString());
                mActivity.hideProgressDialog(mActivity);


            }
        });

    }

    /**
     * Gets Product name as per selected city and omc
     *   @param city get particular city id
     * @param omc   get particular omc id
     */
    private void getProduct(String city, String omc) {

        // Unlike the state and city loads, this call shows no progress dialog.
        HashMap<String, String> producst = new HashMap<>();
        producst.put("city_id", city);
        producst.put("omc_id", omc);
        ApiInterface apiInterface = ApiClient.getClientCI().create(ApiInterface.class);
        Call<ProuctCityWise> call = apiInterface.getCurrentPrice(producst);
        call.enqueue(new Callback<ProuctCityWise>() {
            @Override
            public void onResponse(Call<ProuctCityWise> call, Response<ProuctCityWise> response) {
                if (response.isSuccessful()) {
                    // Dropping the adapter first leaves the spinner empty unless a non-empty
                    // product list arrives.
                    product.setAdapter(null);
                    productLists.clear();
                    productPrice.clear();
                    productPrice.clear();
                    productLists.add("Select Product");
                    List<Datum> products = response.body().getData();
                    // A null list shows a message. An empty list leaves the spinner without an
                    // adapter and shows no message.
                    if (products!=null) {
                        if (products.size()>0) {
                            // productLists is cleared again, and product_id is cleared only on
                            // this path, so ids line up with names whenever products arrive.
                            productLists.clear();
                            product_id.clear();
                            productLists.add("Select Product");
                            for (int i = 0; i < products.size(); i++) {
                                // The date always comes from the first product, whatever i is.
                                dates = products.get(0).getDates();
                                productLists.add(products.get(i).getName());
                                productPrice.add(products.get(i).getPrice());
                                product_id.add(products.get(i).getProductId());
                            }
                            ArrayAdapter<String> productAdapter = new ArrayAdapter<>(mActivity, R.layout.city_textview, productLists);
                            productAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            product.setAdapter(productAdapter);
                        }
                    }else {
                        textView.setVisibility(View.VISIBLE);
                        textView.setText("No Product found in datbase");
                    }
                } else {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText("No Product found in datbase");
                    Toast.makeText(mActivity, "No product found", Toast.LENGTH_LONG).show();
                }
            }

            // On failure the spinner is emptied and the message shown, but the earlier product
            // lists are kept.
            @Override
            public void onFailure(Call<ProuctCityWise> call, Throwable t) {
                t.getMessage();
                product.setAdapter(null);
                textView.setVisibility(View.VISIBLE);
                textView.setText("No Product found in datbase");
            }
        });
    }

    /**
     * used to get omc list as per city selection
     *
     * @param city get omc list as per selected city
     */

    private void setOmcList(String city) {
        HashMap<String, String> omcList = new HashMap<>();
        omcList.put("city", city);
        ApiInterface apiInterface = ApiClient.getClientCI().create(ApiInterface.class);
        Call<FrenchiseModal> call = apiInterface.getOmcList(omcList);
        call.enqueue(new Callback<FrenchiseModal>() {
            @Override
            public void onResponse(Call<FrenchiseModal> call, Response<FrenchiseModal> response) {
                if (response.isSuccessful()) {
                    // The OMC entries are read from the response's get_err_codes list.
                    omcLists = response.body().get_err_codes();
                    omc.clear();
                    omc_id.clear();
                    // The placeholder id keeps omc_id aligned one-to-one with the names shown in
                    // the spinner.
                    omc_id.add("selectId");
                    omc.add("Select Omc");
                    for (Frenchise data : omcLists) {
                        omc_id.add(data.getId());
                        omc.add(data.getName());
                    }
                    ArrayAdapter<String> omcAdapter = new ArrayAdapter<>(
                            mActivity, R.layout.state_textview, omc);
                    omcAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    omcSpinner.setAdapter(omcAdapter);
                }
            }

            @Override
            public void onFailure(Call<FrenchiseModal> call, Throwable t) {
                // On failure the OMC spinner is emptied; a non-success response instead leaves its
                // previous list in place.
                omcSpinner.setAdapter(null);
            }
        });
    }

    /**
     * Loads state names into the state list
     */
    private void stateRecyclerview() {
        // Shown progress is hidden on every response and on failure.
        mActivity.showProgressDialog(mActivity);
        HashMap<String, String> cityName = new HashMap<>();
        cityName.put("function_name", "get_state");
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<StateModal> call = apiInterface.getState(cityName);
        call.enqueue(new Callback<StateModal>() {
            @Override
            public void onResponse(Call<StateModal> call, Response<StateModal> response) {
                if (response.isSuccessful()) {
                    Log.e("state", response.body().toString());
                    // Entries are appended after the placeholder added in onCreateView, and
                    // neither list is cleared here, so names and ids stay offset by one.
                    stateArray = response.body().getState();
                    for (int i = 0; i < stateArray.size(); i++) {
                        stateLists.add(stateArray.get(i).getBm_name());
                        bmId.add(stateArray.get(i).getBm_id());
                    }
                }
                mActivity.hideProgressDialog(mActivity);
            }
            @Override
            public void onFailure(Call<StateModal> call, Throwable t) {
                Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                Log.e("failure", t.toString());
                mActivity.hideProgressDialog(mActivity);
            }
        });

    }
}
