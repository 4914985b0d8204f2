/*
 * Lets the user pick a state, city and product to see its current approximate rate, and look up a
 * stored price for a chosen date (and, for Diesel, an OMC). Spinner selections drive a chain of
 * asynchronous Retrofit calls. States load when the view is created, picking a state loads its
 * cities, and picking a city loads both the OMC list and that city's products. Picked rows are
 * copied into fields (bmIdString, cityID, OMC_ID, product_ids, product_names, product_price,
 * dates), which the product listener and SearchOilPrice later read. Every spinner keeps a
 * placeholder at position 0, so each selection listener ignores index 0 and maps other positions
 * into parallel id lists.
 */
package com.obnedor.fillnows.fragment;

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

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;
import com.obnedor.fillnows.interfaces.ApiInterface;
import com.obnedor.fillnows.model.product_price.Datum;
import com.obnedor.fillnows.model.product_price.ProuctCityWise;
import com.obnedor.fillnows.model.productmodal.CityList;
import com.obnedor.fillnows.model.productmodal.CityModal;
import com.obnedor.fillnows.model.productmodal.Frenchise;
import com.obnedor.fillnows.model.productmodal.FrenchiseModal;
import com.obnedor.fillnows.model.productmodal.GetHistoricalModal;
import com.obnedor.fillnows.model.productmodal.HistoricalPrice;
import com.obnedor.fillnows.model.productmodal.StateList;
import com.obnedor.fillnows.model.productmodal.StateModal;
import com.obnedor.fillnows.network.ApiClient;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Must be hosted by NavigationDrawerActivity, because onCreateView casts getActivity() to it and
 * edits its toolbar, drawer and badges directly.
 */
public class FragmentProductRates extends Fragment {
    private  Spinner state,city,product,omcSpinner;
    private TextView DatePicker,textView,lastupdate,textdate;
    private NavigationDrawerActivity mActivity;
    private Calendar mCalendar;
    /**
     * Both start empty; a city pick sets cityID and clears OMC_ID, and only an OMC pick fills
     * OMC_ID.
     */
    String cityID="",OMC_ID="";
    private Button search;
    /**
     * date is set only by the picker dialog and stays null until one is chosen. dates holds the
     * first product's date from the latest getProduct response.
     */
    private  String city_name,product_price,product_ids,date,dates;
    String product_names;
    private int year, month, day;
    List<Frenchise> omcLists = new ArrayList<>();
    ArrayList<StateList> stateArray = new ArrayList<>();
    ArrayList<CityList> cities = new ArrayList<>();
    ArrayList<String> stateLists = new ArrayList<>();
    /**
     * productLists carries the placeholder at index 0 but productPrice and product_id do not, so
     * spinner position i maps to index i-1 in those two.
     */
    ArrayList<String> productLists = new ArrayList<>();
    ArrayList<String> productPrice = new ArrayList<>();
    ArrayList<String> product_id = new ArrayList<>();
    /**
     * Unlike the other id lists, omc_id also starts with a placeholder, so it shares indexes with
     * the OMC spinner directly.
     */
    ArrayList<String> omc = new ArrayList<>();
    ArrayList<String> omc_id = new ArrayList<>();
    /**
     * bmId and c_bmId hold only server ids with no placeholder, so label i in stateLists or
     * cityLists matches id i-1.
     */
    ArrayList<String> bmId = new ArrayList<>();
    ArrayList<String> cityLists = new ArrayList<>();
    ArrayList<String> c_bmId = new ArrayList<>();
    /**
     * Stays null until a state is picked; SearchOilPrice sends it as the state parameter.
     */
    private String bmIdString = null;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_product_rates, container, false);
         // A host activity of any other type would throw ClassCastException here.
         mActivity = (NavigationDrawerActivity) getActivity();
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
        // This screen hides the badges and locks the drawer closed, showing a back arrow instead
        // of the drawer toggle.
        mActivity.noticationCount.setVisibility(View.GONE);
        NavigationDrawerActivity.ivNotification.setVisibility(View.GONE);
        mActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        mActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mActivity.mToolbar.setBackgroundColor(getResources().getColor(R.color.c_dark));
        mActivity.tvToolbar.setText("Product Rate");
        mActivity.iv_backpressed.setVisibility(View.VISIBLE);
        mActivity.tvToolbar.setTextColor(getResources().getColor(R.color.c_white));
        state =  view.findViewById(R.id.tv_select_state);
        city = view.findViewById(R.id.tv_select_city);
        product = view.findViewById(R.id.tv_select_product);
        textView = view.findViewById(R.id.lbl_approx_rate);
        lastupdate = view.findViewById(R.id.last_update_date);
        omcSpinner=view.findViewById(R.id.tv_select_omc);
        // Today's date seeds year, month and day, which the date dialog opens on.
        mCalendar = Calendar.getInstance();
        day = mCalendar.get(Calendar.DATE);
        month = mCalendar.get(Calendar.MONTH);
        year = mCalendar.get(Calendar.YEAR);
        // The lists are fields, so they are cleared before the placeholder is added; the state
        // callback appends the server rows after it.
        stateLists.clear();
        bmId.clear();
        stateLists.add("Select State");
        cityLists.add("Select City");
        // Runs asynchronously; its callback appends into stateLists, the same list handed to the
        // adapter below.
        stateRecyclerview();
        final ArrayAdapter<String> stateAdapter = new ArrayAdapter<String>(mActivity,
                R.layout.state_textview, stateLists);
        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        state.setAdapter(stateAdapter);
        state.setOnItemSelectedListener(country_listener);
        omcSpinner.setOnItemSelectedListener(omcListener);
        city.setOnItemSelectedListener(city_listener);
        product.setOnItemSelectedListener(productListener);
        return view;
    }
    private AdapterView.OnItemSelectedListener country_listener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            // Position 0 is "Select State". For example, i = 2 reads bmId.get(1), the second state
            // from the server.
            if(i>0) {

                bmIdString = bmId.get(i - 1);
                // Loading cities for the new state replaces the city spinner's adapter.
                cityRecyclerview(bmIdString);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };
/**
 * Opens a dialog preset to today with its maximum date set to now, so only today or earlier can be
 * picked.
 */
private void DatePicker(){
   DatePickerDialog.OnDateSetListener onClickListener = new DatePickerDialog.OnDateSetListener() {
       @Override
       public void onDateSet(DatePicker datePicker, int year, int month, int day) {
           // DatePicker reports month zero-based, hence the +1. Month and day are not zero-padded,
           // so a month index of 2 is written as 3.
           DatePicker.setText(year + "-" + (month + 1) + "-" + day);
            // Read back from the label so the search sends exactly the text shown.
            date =DatePicker.getText().toString();
       }
   };
    DatePickerDialog dia = new DatePickerDialog(getActivity(), onClickListener, year, month, day);
    dia.getDatePicker().setMaxDate(System.currentTimeMillis());
    dia.show();
}
private AdapterView.OnItemSelectedListener city_listener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if(i>0) {
            // Cleared so an OMC picked for the previous city is not sent; the product request
            // below therefore always gets an empty OMC id.
            OMC_ID="";
         cityID = c_bmId.get(i-1);
         city_name = cityLists.get(i);
         // Hides the old rate so it is not shown against the new city.
         textView.setVisibility(View.GONE);
         textdate.setVisibility(View.GONE);
         // The OMC and product requests run in parallel and show no progress dialog.
         setOmcList(cityID);
            getProduct(cityID,OMC_ID);
        }

        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };
    private AdapterView.OnItemSelectedListener omcListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            if(i>0) {
                // No -1 here, because omc_id has its own placeholder at index 0.
                OMC_ID = omc_id.get(i);
                String a =omc.get(i);
                // Hides the shown rate, since it was fetched without this OMC.
                textView.setVisibility(View.GONE);
                textdate.setVisibility(View.GONE);
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };
 private AdapterView.OnItemSelectedListener productListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
         if(i>0) {
          // Price and id are read at i-1, while the name is read at i from productLists, which
          // holds the placeholder.
          product_price = productPrice.get(i-1);
          product_ids = product_id.get(i-1);
          product_names = productLists.get(i);

          // The OMC spinner is shown only for Diesel. For other products an OMC id picked earlier
          // is still kept in OMC_ID but is not sent by the search.
          if(product_names.contentEquals("Diesel")){
              omcSpinner.setVisibility(View.VISIBLE);
              textView.setVisibility(View.VISIBLE);
              textdate.setVisibility(View.VISIBLE);
              textView.setText("Approx Rate of:" + product_names + " in " + city_name + " is " +product_price );
               // Diesel shows the date picked in the dialog, or the server date until one is chosen.
               // Other products show the server date kept in dates by getProduct.
               textdate.setText("<Last Update " + (date != null ? date : dates) + ">");
          }else{
              omcSpinner.setVisibility(View.GONE);
              textView.setVisibility(View.VISIBLE);
              textdate.setVisibility(View.VISIBLE);
              textView.setText("Approx Rate of:" + product_names + " in " + city_name + " is " +product_price );
              textdate.setText("<Last Update " + dates + ">");
          }
         }

        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    /**
     * Fetches every state with function_name get_state and appends each name and id to the state
     * lists in the same order.
     */
    private void stateRecyclerview() {
        mActivity.showProgressDialog(mActivity);
        HashMap<String, String> getCategory = new HashMap<String, String>();
        getCategory.put("function_name", "get_state");
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<StateModal> call = apiInterface.getState(getCategory);
        call.enqueue(new Callback<StateModal>() {
            @Override
            public void onResponse(Call<StateModal> call, Response<StateModal> response) {
                if (response.isSuccessful()) {
                    Log.e("state", response.body().toString());
                    stateArray = response.body().getState();
                    for (int i = 0; i < stateArray.size(); i++) {
                        stateLists.add(stateArray.get(i).getBm_name());
                        bmId.add(stateArray.get(i).getBm_id());

                    }
                }
                // Runs even when the response is unsuccessful, so the progress dialog never stays
                // open.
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
    /**
     * Fetches the districts of the given state id and rebuilds the city spinner from them.
     */
    private void cityRecyclerview(String bmId) {
        mActivity.showProgressDialog(mActivity);
        HashMap<String, String> getCategory = new HashMap<String, String>();
        getCategory.put("function_name", "get_district");
        getCategory.put("state_id", bmId);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<CityModal> call = apiInterface.getCity(getCategory);
        call.enqueue(new Callback<CityModal>() {
            @Override
            public void onResponse(Call<CityModal> call, Response<CityModal> response) {
                if (response.isSuccessful()) {
                    Log.e("state", response.body().toString());
                    // Clearing first means a new state pick replaces the cities instead of adding
                    // to them; the placeholder is re-added at index 0.
                    cityLists.clear();
                    c_bmId.clear();
                    cityLists.add("Select City");
                    cities=  response.body().getData();
                    for (int i = 0; i < cities.size(); i++) {
                        cityLists.add(cities.get(i).getBm_name());
                        c_bmId.add(cities.get(i).getBm_id());
                    }
                    ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>
                            (mActivity,R.layout.city_textview, cityLists );
                    spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    // A fresh adapter resets the city selection to the placeholder, so no city
                    // listener work runs until the user picks again.
                    city.setAdapter(spinnerArrayAdapter);
                }
                mActivity.hideProgressDialog(mActivity);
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
     * Loads the products, prices and ids for a city, optionally filtered by OMC id, and rebuilds
     * the product spinner.
     */
    private void getProduct(String cityID,String omc) {

        HashMap<String, String> getCategory = new HashMap<String, String>();
        getCategory.put("city_id", cityID);
        getCategory.put("omc_id",omc);

        ApiInterface apiInterface = ApiClient.getClientCI().create(ApiInterface.class);
        Call<ProuctCityWise> call = apiInterface.getCurrentPrice(getCategory);
        call.enqueue(new Callback<ProuctCityWise>() {
            @Override
            public void onResponse(Call<ProuctCityWise> call, Response<ProuctCityWise> response) {
                if (response.isSuccessful()) {
                 // The spinner is emptied first; it gets a new adapter only if the server returns
                 // at least one product.
                 product.setAdapter(null);
                 productLists.clear();
                 productPrice.clear();
                    productPrice.clear();

                    productLists.add("Select Product");
                    List<Datum>  datumList = response.body().getData();
                    if(datumList!=null){

                        // With an empty list the spinner stays without an adapter and no message
                        // is shown.
                        if(datumList.size()>0){
                            productLists.clear();
                            product_id.clear();
                            productLists.add("Select Product");
                            for (int i = 0; i < datumList.size(); i++) {
                                // Always the first entry's date, so every product in the city
                                // shows the same last-update date.
                                dates = datumList.get(0).getDates();
                                productLists.add(datumList.get(i).getName());
                                productPrice.add(datumList.get(i).getPrice());
                                product_id.add(datumList.get(i).getProductId());
                            }
                            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>
                                    (mActivity, R.layout.city_textview, productLists);
                            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            product.setAdapter(spinnerArrayAdapter);
                        }
                    }  else {
                        // A null data list shows the not-found text instead of a spinner.
                        textView.setVisibility(View.VISIBLE);
                        textView.setText("No Product found in datbase");
                    }
                }else{
                    textView.setVisibility(View.VISIBLE);
                    textView.setText("No Product found in datbase");
                    Toast.makeText(mActivity, "No product found", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ProuctCityWise> call, Throwable t) {
                t.getMessage();
                // A failed call leaves the product spinner empty, so no stale prices can be
                // picked.
                product.setAdapter(null);
                Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();

            }
        });
    }
    /**
     * Sends the current selections to the historical price endpoint and shows the first returned
     * price and date.
     */
    private void SearchOilPrice() {
        mActivity.showProgressDialog(mActivity);
        // Clears the old result before the request so a failure does not leave it showing.
        textView.setText("");
        textdate.setText("");
        HashMap<String, String> getCategory = new HashMap<String, String>();
        // Each value comes from a field set by a spinner or the dialog, so anything not yet chosen
        // is sent as it stands, for example date while still null.
        getCategory.put("state", bmIdString);
        getCategory.put("district", cityID);
        getCategory.put("product", product_ids);
        getCategory.put("date",date);
        // The OMC filter applies only to Diesel; for other products an empty franchise id is sent
        // even if an OMC was picked.
        getCategory.put("franchise_id","Diesel".equals(product_names) ? OMC_ID : "");
        ApiInterface apiInterface = ApiClient.getClientCI().create(ApiInterface.class);
        Call<GetHistoricalModal> call = apiInterface.getHistoricalPrice( getCategory);
        call.enqueue(new Callback<GetHistoricalModal>() {
            @Override
            public void onResponse(Call<GetHistoricalModal> call, Response<GetHistoricalModal> response) {
                // Hidden first so every path below, including the early return, closes the dialog.
                mActivity.hideProgressDialog(mActivity);
                if (response.isSuccessful()) {
                    GetHistoricalModal historicalPrice = response.body();
                    // No price stored for the chosen date
                    if (historicalPrice.get_err_codes() == null || historicalPrice.get_err_codes().isEmpty()) {
                        textView.setVisibility(View.VISIBLE);
                        textView.setText("No Record found in datbase");
                        return;
                    }
                    // Only the first returned record is shown, even when the server sends more.
                    String get_date = historicalPrice.get_err_codes().get(0).getDate();
                    String Price = historicalPrice.get_err_codes().get(0).getPrice();
                    textView.setVisibility(View.VISIBLE);
                    textdate.setVisibility(View.VISIBLE);
                    textView.setText("Approx Rate of:" + product_names + " in " + city_name + " is " + Price);
                    textdate.setText("<Last Update " + get_date + ">");
                } else {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText("No Record found in datbase");
                }
            }

            @Override
            public void onFailure(Call<GetHistoricalModal> call, Throwable t) {
                mActivity.hideProgressDialog(mActivity);
                t.getMessage();
                textView.setVisibility(View.VISIBLE);
                textView.setText("No Record found in datbase");
                textdate.setText("");
            }
        });
    }
    /**
     * Fetches the OMCs for a city and rebuilds the OMC spinner with a placeholder at index 0.
     */
    private void setOmcList(String cityID) {
        HashMap<String,String > getFrenchise= new HashMap<>();
        getFrenchise.put("city",cityID);
        ApiInterface apiService =
                ApiClient.getClientCI().create(ApiInterface.class);
        Call<FrenchiseModal> call = apiService.getOmcList(getFrenchise);
        call.enqueue(new Callback<FrenchiseModal>() {
            @Override
            public void onResponse(Call<FrenchiseModal> call, Response<FrenchiseModal> response) {
                if(response.isSuccessful()){
                    omcLists = response.body().get_err_codes();
                    omc.clear();
                    omc_id.clear();
                    // Placeholders go into both lists so that spinner position i maps to
                    // omc_id.get(i).
                    omc_id.add("selectId");
                    omc.add("Select Omc");
                    for (Frenchise frenchise : omcLists
                    ) {
                        omc_id.add(frenchise.getId());
                        omc.add(frenchise.getName());
                    }
                    ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>
                            (mActivity, R.layout.state_textview, omc);
                    spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    // A new adapter resets the OMC selection to the placeholder without changing
                    // OMC_ID.
                    omcSpinner.setAdapter(spinnerArrayAdapter);
                }
            }

            // On failure the OMC spinner is emptied.
            @Override
            public void onFailure(Call<FrenchiseModal> call, Throwable t) {
                omcSpinner.setAdapter(null);

            }
        });
    }

}
