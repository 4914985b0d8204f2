/*
 * Lets a customer write a testimonial about one of their vehicles at a chosen location and send it
 * to the server. On creation it reads the customer and user ids from the arguments, restyles the
 * host activity's toolbar and requests the customer's locations. Picking a location fetches the
 * vehicles that are valid there, and picking a vehicle sets vehicleId. The submit button runs
 * validation and, when it passes, posts vehicleId, the customer id and the text. Every request
 * runs asynchronously through Retrofit and shows the activity's progress dialog until its callback
 * runs.
 */
package com.cynotro.fillnows.fragment;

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

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.cynotro.fillnows.R;
import com.cynotro.fillnows.activity.NavigationDrawerActivity;
import com.cynotro.fillnows.constant.AppConstant;
import com.cynotro.fillnows.interfaces.ApiInterface;
import com.cynotro.fillnows.model.CommonModel;
import com.cynotro.fillnows.model.GetValidateVehicles;
import com.cynotro.fillnows.model.Location.Datum;
import com.cynotro.fillnows.model.SaveTestimonialModel;
import com.cynotro.fillnows.network.ApiClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddTestimonialFragment extends Fragment {

    private Spinner vehicleSpinner, locationSpinner;
    private EditText testimonialText;
    private Button submitBtn;
    /**
     * An empty string means no vehicle is chosen. Validation blocks submission while it stays
     * empty, and an empty or failed vehicle lookup resets it.
     */
    private String vehicleId = "";
    /**
     * Parallel lists: stringArrayList holds the titles shown in the vehicle spinner, with index i
     * matching element i here, so a spinner position maps back to a vehicle.
     */
    private ArrayList<GetValidateVehicles.VehicleOrder> vehicleOrderArrayList = new ArrayList<>();
    private ArrayList<String> stringArrayList = new ArrayList<>();
    /**
     * Same pairing for locations: locationStringArrayList holds the names shown in the location
     * spinner, index for index with these items.
     */
    private ArrayList<Datum> locationArrayList = new ArrayList<>();
    private ArrayList<String> locationStringArrayList = new ArrayList<>();

    /**
     * loginMastId comes from the cust_id argument and userId from user_id. The requests below send
     * both of them.
     */
    private String loginMastId, userId;
    private NavigationDrawerActivity mActivity;

    /**
     * Today's date as yyyy-MM-dd in the device locale, sent with the vehicle lookup.
     */
    private String presentDate;
    /**
     * Set only when a location is picked, so it is null until the location spinner reports a
     * selection.
     */
    private String locationId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_add_testimonial, container, false);
        // The cast assumes the host is NavigationDrawerActivity. Its toolbar, drawer and progress
        // dialog are used throughout.
        mActivity = (NavigationDrawerActivity) getActivity();
        // The fragment needs an arguments bundle carrying cust_id and user_id. A null bundle
        // throws a NullPointerException on the next line.
        Bundle bundle = getArguments();
        loginMastId = bundle.getString("cust_id");
        userId = bundle.getString("user_id");

        presentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

        // Hides the logo and notification icons, turns off the drawer indicator and locks the
        // drawer closed, so this screen shows only its own title.
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        mActivity.mDrawerLayout.setDrawerLockMode(androidx.drawerlayout.widget.DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mActivity.tvToolbar.setText("Add Testimonial");
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.noticationCount.setVisibility(View.GONE);
        NavigationDrawerActivity.ivNotification.setVisibility(View.GONE);
        mActivity.mToolbar.setBackgroundColor(getResources().getColor(R.color.c_dark));
        mActivity.tvToolbar.setTextColor(getResources().getColor(R.color.c_white));
        // Views must be bound before the click listener is set and before the location reply fills
        // locationSpinner.
        setIds(view);
        clickListener();
        getLocations();
        return view;
    }

    private void clickListener() {
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The save request is sent only when validation passes.
                if (validation()) {
                    saveTestimonials();
                }
            }
        });
    }

    /**
     * Asks the server for the customer's locations by user id and fills the location spinner. From
     * then on the spinner's selection listener drives the vehicle lookup.
     */
    private void getLocations() {
        mActivity.showProgressDialog(mActivity);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("customer_id", userId);
        ApiClient.getClientCI()
                .create(ApiInterface.class)
                .getSelectedLocation(hashMap)
                .enqueue(new Callback<CommonModel>() {
                    @Override
                    public void onResponse(Call<CommonModel> call, Response<CommonModel> response) {
                        mActivity.hideProgressDialog(mActivity);
                        // A null body, as Retrofit gives for a non-2xx reply, leaves the lists
                        // unchanged and shows no message.
                        if (response.body() != null) {
                            // Both lists are cleared before refilling so names and items stay at
                            // matching indexes.
                            locationStringArrayList.clear();
                            locationArrayList.clear();
                            locationArrayList.addAll(response.body().getData());
                            if (locationArrayList != null && locationArrayList.size() > 0) {
                                for (int i = 0; i < locationArrayList.size(); i++) {
                                    locationStringArrayList.add(locationArrayList.get(i).getLocationName());
                                }
                                setLocationSpinner(locationArrayList);
                            } else {
                                Toast.makeText(mActivity, "No Data Available", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonModel> call, Throwable t) {
                        // On network failure only the dialog is hidden, so no location is picked
                        // and no vehicle can be chosen.
                        mActivity.hideProgressDialog(mActivity);
                    }
                });
    }


    /**
     * Asks the server which of the customer's vehicles are valid at the selected location. It
     * sends today's date with fixed values for fuel, service type, slot, delivery type, quantity
     * and the check flag. On success it refills the vehicle spinner; otherwise it clears the
     * spinner and resets vehicleId so validation stops a submit.
     */
    private void getVehicles() {
        mActivity.showProgressDialog(mActivity);
        HashMap<String, String> stringMap = new HashMap<>();
        stringMap.put(AppConstant.KEY_LOCATION_ID, locationId);
        stringMap.put("fuel_id", "3");
        stringMap.put("service_type", "1");
        stringMap.put("user_id", userId);
        stringMap.put("slot_id", "4");
        stringMap.put("type_of_delivery", "2");
        stringMap.put("qty", "100");
        stringMap.put(AppConstant.KEY_CUST_ID, loginMastId);
        stringMap.put("chcek_with_other", "0");
        stringMap.put("date", presentDate);
        // Logs the request map as JSON at error level, which makes it visible in logcat.
        Log.e("Valdates Gson.....", new Gson().toJson(stringMap));
        ApiClient.getClientCI()
                .create(ApiInterface.class)
                .getValidateVehicles(stringMap)
                .enqueue(new Callback<GetValidateVehicles>() {
                    @Override
                    public void onResponse(Call<GetValidateVehicles> call, final Response<GetValidateVehicles> response) {
                        mActivity.hideProgressDialog(mActivity);

                        // A reply needs both a body and a true success flag. Anything else is
                        // handled like an empty result.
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
                                // Removing the adapter and clearing vehicleId keeps a vehicle
                                // picked for an earlier location from being saved against this
                                // one.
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

                    @Override
                    public void onFailure(Call<GetValidateVehicles> call, Throwable t) {
                        // A network failure leaves the previous vehicle list and vehicleId as they
                        // were.
                        mActivity.hideProgressDialog(mActivity);
                    }
                });

    }


    /**
     * Posts the chosen vehicle id, the customer id and the current text. A successful reply shows
     * a confirmation and clears the field. A reply without success shows nothing, while a network
     * failure shows a toast.
     */
    private void saveTestimonials() {
        mActivity.showProgressDialog(mActivity);
        ApiClient.getClientCI().create(ApiInterface.class).saveTestimonials(vehicleId,
                loginMastId,
                testimonialText.getText().toString())
                .enqueue(new Callback<SaveTestimonialModel>() {
                    @Override
                    public void onResponse(Call<SaveTestimonialModel> call, Response<SaveTestimonialModel> response) {
                        mActivity.hideProgressDialog(mActivity);
                        if (response.body() != null && response.body().getSucc()) {
                            Toast.makeText(mActivity, "Testimonial Saved", Toast.LENGTH_SHORT).show();
                            // Clearing the text means pressing submit again fails validation
                            // instead of resending the same testimonial.
                            testimonialText.setText("");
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
     * The spinner shows locationStringArrayList, but the listener reads ids from the list passed
     * in, so both must share indexes. Picking position p takes the id of item p and reloads
     * vehicles.
     */
    private void setLocationSpinner(ArrayList<Datum> arrayList) {
        final ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mActivity,
                R.layout.spinner_textview,
                locationStringArrayList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        locationSpinner.setAdapter(dataAdapter);
        locationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                locationId = arrayList.get(position).getLocationId();
                // Each selection sends a fresh vehicle request, including the one the spinner
                // normally reports for its first item once filled.
                getVehicles();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Same pattern as the location spinner: titles from stringArrayList are shown and ids are read
     * from the passed list at the same position.
     */
    private void setVehicleSpinner(ArrayList<GetValidateVehicles.VehicleOrder> arrayList) {
        final ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mActivity,
                R.layout.spinner_textview,
                stringArrayList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        vehicleSpinner.setAdapter(dataAdapter);
        vehicleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This is the only place vehicleId becomes non-empty, which is what lets
                // validation pass.
                vehicleId = arrayList.get(position).getVehicle_id();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Checks in order that a vehicle is chosen, the text is not empty and it is long enough. The
     * first check that fails shows its message and returns false.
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
