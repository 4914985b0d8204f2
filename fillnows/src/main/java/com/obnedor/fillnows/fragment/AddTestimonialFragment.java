/*
 * Lets a logged-in customer pick a location and one of its vehicles, type a testimonial and send
 * it to the server. Creating the view reads the customer and user ids from the arguments, restyles
 * the host activity's toolbar and requests the location list. Choosing a location stores its id
 * and requests the vehicles for it. Choosing a vehicle stores vehicleId, which is cleared whenever
 * a vehicle request fails or returns nothing. The submit button validates the vehicle and text
 * before posting, and each network call shows the activity's progress dialog and hides it in both
 * callbacks.
 */
package com.obnedor.fillnows.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;
import com.obnedor.fillnows.constant.AppConstant;
import com.obnedor.fillnows.interfaces.ApiInterface;
import com.obnedor.fillnows.model.CommonModel;
import com.obnedor.fillnows.model.GetValidateVehicles;
import com.obnedor.fillnows.model.SaveTestimonialModel;
import com.obnedor.fillnows.network.ApiClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddTestimonialFragment extends Fragment {

    private NavigationDrawerActivity mActivity;
    /**
     * vehicleId starts as an empty string because validation compares it with empty text to mean
     * no vehicle is chosen; the other ids stay null until the arguments or a spinner set them.
     */
    private String vehicleId="", locationId,loginMastId, userId,presentDate;

    private Button submitBtn;
    private EditText testimonialText;
    private Spinner vehicleSpinner, locationSpinner;

    /**
     * Object lists and their display-name lists are filled together in the same order, so a
     * spinner position picked from a name list indexes the matching object list.
     */
    private ArrayList<GetValidateVehicles.VehicleOrder> vehicleOrderArrayList = new ArrayList<>();
    private ArrayList<String> stringArrayList = new ArrayList<>();
    private ArrayList<com.obnedor.fillnows.model.Location.Datum> locationArrayList = new ArrayList<>();
    private ArrayList<String> locationStringArrayList = new ArrayList<>();

    public AddTestimonialFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_testimonial, container, false);

        mActivity = (NavigationDrawerActivity) getActivity();
        Bundle dashBoardBundle = getArguments();
        // Arguments must be present, since with none this getString call throws. userId is later
        // sent as customer_id for locations and as user_id for vehicles; loginMastId goes out as
        // the customer id for vehicles and with the saved testimonial.
        loginMastId = dashBoardBundle.getString("cust_id");
        userId = dashBoardBundle.getString("user_id");
        // Today's date in the device time zone, as year-month-day joined by hyphens, becomes the
        // date parameter of the vehicle request.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        presentDate = sdf.format(new Date());
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        mActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mActivity.tvToolbar.setText("Add Testimonial");
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.noticationCount.setVisibility(View.GONE);
        NavigationDrawerActivity.ivNotification.setVisibility(View.GONE);
        mActivity.mToolbar.setBackgroundColor(getResources().getColor(R.color.c_dark));
        mActivity.tvToolbar.setTextColor(getResources().getColor(R.color.c_white));

        setIds(view);

        clickListener();

        // Only locations are fetched here; vehicles are requested later from the location
        // spinner's selection listener.
        getLocations();

        return view;
    }

    private void clickListener() {
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The save request goes out only when validation passes, and validation shows the
                // reason when it does not.
                if (validation()){
                    saveTestimonials();
                }
            }
        });
    }

    private void getLocations() {
        mActivity.showProgressDialog(mActivity);
        HashMap<String,String> param = new HashMap<>();
        param.put("customer_id",userId);
        ApiClient.getClientCI().create(ApiInterface.class).getSelectedLocation(param)
                .enqueue(new Callback<CommonModel>() {
                    @Override
                    public void onResponse(Call<CommonModel> call, Response<CommonModel> response) {
                        mActivity.hideProgressDialog(mActivity);
                        // A response without a body changes nothing beyond hiding the dialog.
                        if (response.body() != null) {
                            // Both lists are cleared before refilling so names and objects stay
                            // aligned by index across repeated loads.
                            locationStringArrayList.clear();
                            locationArrayList.clear();
                            locationArrayList.addAll(response.body().getData());
                            if (locationArrayList != null && locationArrayList.size() > 0) {
                                for (int i = 0; i < locationArrayList.size(); i++) {
                                    locationStringArrayList.add(locationArrayList.get(i).getLocationName());
                                }
                                // Setting the adapter lets the spinner report its first item as
                                // selected once laid out, which in turn starts a vehicle request
                                // for that location.
                                setLocationSpinner(locationArrayList);
                            } else {
                                // An empty list leaves the location spinner as it was, so no
                                // vehicle request follows.
                                Toast.makeText(mActivity, "No Data Available", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonModel> call, Throwable t) {
                        mActivity.hideProgressDialog(mActivity);
                    }
                });
    }

    private void getVehicles() {
        mActivity.showProgressDialog(mActivity);

        HashMap<String, String> params = new HashMap<String, String>();
        params.put(AppConstant.KEY_LOCATION_ID, locationId);
        // Except for location, user, customer and date, every parameter is a fixed literal sent
        // unchanged on each call.
        params.put("fuel_id", "3");
        params.put("service_type", "1");
        params.put("user_id", userId);
        params.put("slot_id", "4");
        params.put("type_of_delivery", "2");
        params.put("qty", "100");
        params.put(AppConstant.KEY_CUST_ID, loginMastId);
        params.put("chcek_with_other", "0");
        params.put("date", presentDate);
        // The full parameter map is logged as JSON at error level before the call.
        Log.e("Valdates Gson.....", new Gson().toJson(params));

        ApiClient.getClientCI().create(ApiInterface.class).getValidateVehicles(params).enqueue(new Callback<GetValidateVehicles>() {
            @Override
            public void onFailure(Call<GetValidateVehicles> call, Throwable t) {
                mActivity.hideProgressDialog(mActivity);
                // Failure clears the vehicle spinner and vehicleId, so a vehicle from the
                // previously chosen location cannot be submitted.
                vehicleSpinner.setAdapter(null);
                vehicleId = "";
            }

            @Override
            public void onResponse(Call<GetValidateVehicles> call, Response<GetValidateVehicles> response) {
                mActivity.hideProgressDialog(mActivity);
                // The vehicle list is used only when the body exists and reports success; any
                // other outcome clears the selection the same way the failure path does.
                if (response.body() != null && response.body().getSucc()) {
                    stringArrayList.clear();
                    vehicleOrderArrayList.clear();
                    vehicleOrderArrayList.addAll(response.body().getVehicleOrders());

                    if (vehicleOrderArrayList != null && vehicleOrderArrayList.size() > 0) {
                        for (int i = 0; i < vehicleOrderArrayList.size(); i++) {
                            stringArrayList.add(vehicleOrderArrayList.get(i).getTitle());
                        }
                        setVehicleSpinner(vehicleOrderArrayList);
                    } else {
                        vehicleSpinner.setAdapter(null);
                        vehicleId = "";
                        Toast.makeText(mActivity, "No Data Available", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    vehicleSpinner.setAdapter(null);
                    vehicleId = "";
                    Toast.makeText(mActivity, "No Data Available", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void saveTestimonials() {
        mActivity.showProgressDialog(mActivity);
        // Sends the chosen vehicleId, loginMastId and the raw testimonial text as read at the
        // moment of submit.
        ApiClient.getClientCI().create(ApiInterface.class).saveTestimonials(vehicleId,loginMastId,testimonialText.getText().toString())
                .enqueue(new Callback<SaveTestimonialModel>() {
                    @Override
                    public void onResponse(Call<SaveTestimonialModel> call, Response<SaveTestimonialModel> response) {
                        mActivity.hideProgressDialog(mActivity);
                        if (response.body() != null && response.body().getSucc()){
                            Toast.makeText(mActivity, "Testimonial Saved", Toast.LENGTH_SHORT).show();
                            // Only the text is cleared after a successful save; the location and
                            // vehicle choices stay, so another testimonial can go straight out.
                            testimonialText.setText("");
                        } else {
                            Toast.makeText(mActivity, "Testimonial not saved", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<SaveTestimonialModel> call, Throwable t) {
                        mActivity.hideProgressDialog(mActivity);
                        Toast.makeText(mActivity, "Testimonial not saved", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void setIds(View view) {
        vehicleSpinner = view.findViewById(R.id.vehcileSpinner);
        locationSpinner = view.findViewById(R.id.locationSpinner);
        testimonialText = view.findViewById(R.id.testimonialText);
        submitBtn = view.findViewById(R.id.submitBtn);
    }

    /**
     * The list passed in is the locationArrayList field itself, so the listener reads whatever the
     * latest response left there.
     */
    private void setLocationSpinner(final ArrayList<com.obnedor.fillnows.model.Location.Datum> arrayList) {
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(mActivity,
                R.layout.spinner_textview, locationStringArrayList);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        locationSpinner.setAdapter(spinnerArrayAdapter);
        locationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View view, int position, long id) {
                // Each new location selection fires another vehicle request, which replaces the
                // vehicle spinner's adapter when it answers.
                locationId = arrayList.get(position).getLocationId();
                getVehicles();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * As with locations, the parameter is the vehicleOrderArrayList field, and the adapter shows
     * stringArrayList built from it in the same order.
     */
    private void setVehicleSpinner(final ArrayList<GetValidateVehicles.VehicleOrder> vehicleOrderArrayList) {
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(mActivity,
                R.layout.spinner_textview, stringArrayList);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        vehicleSpinner.setAdapter(spinnerArrayAdapter);
        vehicleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View view, int position, long id) {
                // The picked position maps straight to the object list; for example, position 2
                // takes the vehicle id of the third vehicle order.
                vehicleId = vehicleOrderArrayList.get(position).getVehicle_id();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Checks run in order and stop at the first failure: no vehicle, then empty text, then a
     * length under 20, where the length check counts characters. For example, a 19-character text
     * reaches the third check and gets an inline error on the field instead of a toast.
     */
    private Boolean validation() {
        if (vehicleId.equals("")) {
            Toast.makeText(mActivity, "Please select vehicle", Toast.LENGTH_SHORT).show();
            return false;
        } else if (testimonialText.getText().toString().isEmpty()) {
            Toast.makeText(mActivity, "Please write testimonial", Toast.LENGTH_SHORT).show();
            return false;
        } else if (testimonialText.getText().toString().length() < 20) {
            testimonialText.setError("Testimonial Should be greater than or equals to 20 words");
            return false;
        } else {
            return true;
        }
    }
}
