/*
 * Shows the signed-in user's profile as a read-only form and offers a button that opens the
 * location screen. onCreateView reads the stored user id and queues the profile request, then
 * finds and disables the fields, then restyles the host activity's toolbar. When the response
 * arrives, its callback copies each profile value into a string field and then into the matching
 * EditText. The fields and the activity reference are shared between the view setup and that
 * callback.
 */
package com.obnedor.fillnows.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;
import com.obnedor.fillnows.interfaces.ApiInterface;
import com.obnedor.fillnows.model.userProfile.Data;
import com.obnedor.fillnows.model.userProfile.MyPojo;
import com.obnedor.fillnows.network.ApiClient;
import com.obnedor.fillnows.preference.MySharedPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentEditViewProfile extends Fragment
{
    private NavigationDrawerActivity mActivity;
    /**
     * Profile strings are written by the response callback and then read by the Runnable that
     * fills the views. Until that callback runs, they are null.
     */
    private String address, pincode, customername, email, phoneNumber, district_name, cityName, designation, companyName;
    private EditText etCustomerName, etAddress,etEmail, etCity, etDistrict, etContactNo, etDesignation,
    et_creditdays, et_category, et_creditLitre, etPincode, et_retainership_fee;
    private Button viewLocation;
    /**
     * user_id comes from shared preferences. The other four hold credit, category and retainership
     * values from the response.
     */
    private String user_id, creditday, creditLitre, category, ratainershipFee;

    public FragmentEditViewProfile() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_edit, container, false);
        mActivity = ((NavigationDrawerActivity) getActivity());
        MySharedPreferences.getInstance(mActivity);

        // user_id must be read before getUserProfile, because the request is built from it.
        user_id = MySharedPreferences.getString(mActivity, "user_id");
        // The request is queued before setViews runs. Retrofit on Android delivers callbacks on
        // the main thread, so the response is handled only after onCreateView returns. By then
        // every EditText that the callback writes to has been assigned.
        getUserProfile();

        setViews(view);
        setVariable();
        return view;
    }

    /**
     * Each field is looked up and disabled, which keeps the whole form read-only. The setText
     * calls here use the string fields as they are when the view is built, which is before the
     * response has filled them.
     */
    private void setViews(View view) {
        etCustomerName = view.findViewById(R.id.et_customer_name);
        etCustomerName.setEnabled(false);
        viewLocation = view.findViewById(R.id.viewLocation);
        etCustomerName.setText(customername);

        etAddress = view.findViewById(R.id.et_address);
        etAddress.setEnabled(false);
        etDistrict = view.findViewById(R.id.et_state);
        etDistrict.setEnabled(false);
        etAddress.setText(address);
        etAddress.setEnabled(false);

        etEmail = view.findViewById(R.id.et_customer_email);
        etEmail.setEnabled(false);
        etCity = view.findViewById(R.id.et_city);
        etCity.setEnabled(false);
        etPincode = view.findViewById(R.id.et_pincode);
        etPincode.setEnabled(false);
        et_creditdays = view.findViewById(R.id.et_credit);
        et_creditdays.setEnabled(false);
        et_category = view.findViewById(R.id.et_credit);
        et_category.setEnabled(false);
        et_creditLitre = view.findViewById(R.id.et_creditLitre);
        et_creditLitre.setEnabled(false);
        et_category = view.findViewById(R.id.et_category);
        et_category.setEnabled(false);
        et_retainership_fee = view.findViewById(R.id.et_retainership_fee);
        et_retainership_fee.setEnabled(false);
        etDesignation = view.findViewById(R.id.et_designation);
        etDesignation.setEnabled(false);
        etCity.setText(cityName);
        etCity.setEnabled(false);
        etEmail.setText(email);
        etEmail.setEnabled(false);
        etContactNo = view.findViewById(R.id.et_CustomerMobile);
        etContactNo.setText(phoneNumber);
        etContactNo.setEnabled(false);
        // Tapping the location button hands a new Fragment_location to the activity's
        // replaceFragment, aimed at the dashboard container.
        viewLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                Fragment_location fragment_location = new Fragment_location();
                mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container, fragment_location, null, true);
            }
        });
    }

    /**
     * Hides the drawer toggle, logo and notification views, and locks the drawer closed. It then
     * colours the toolbar and titles it "Profile". This runs on every onCreateView, so the toolbar
     * gets this look again each time the view is rebuilt.
     */
    private void setVariable() {
        mActivity = ((NavigationDrawerActivity) getActivity());
        MySharedPreferences.getInstance(mActivity);
        mActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        mActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.noticationCount.setVisibility(View.GONE);
        NavigationDrawerActivity.ivNotification.setVisibility(View.GONE);
        mActivity.mToolbar.setBackgroundColor(getResources().getColor(R.color.c_dark));
        mActivity.tvToolbar.setText("Profile");
        mActivity.tvToolbar.setTextColor(getResources().getColor(R.color.c_white));
    }

    private void getUserProfile() {
        // The user id is sent through the client from ApiClient.getClientCI. The reply is parsed
        // into MyPojo, whose data holds a UserData record.
        Call<MyPojo> call = ApiClient.getClientCI().create(ApiInterface.class).getUserProfile(user_id);
        call.enqueue(new Callback<MyPojo>() {
            @Override
            public void onResponse(Call<MyPojo> call, Response<MyPojo> response) {
                // On an unsuccessful status, no field or view is changed.
                if (response.isSuccessful()) {
                    String url = call.request().url() + "";
                    Data userProfileData = response.body().getData();
                    Data.UserData userData = userProfileData.getUserData();

                    // The bill contact person becomes the customer name, and the state value goes
                    // into the district field.
                    customername = userData.getBillContactPerson();
                    district_name = userData.getState();
                    cityName = userData.getCity();
                    companyName = userData.getCompanyName();
                    email = userData.getEmailId();
                    phoneNumber = userData.getPhoneNo();
                    address = userData.getPresentAddress();
                    pincode = userData.getPinCode();
                    creditday = userData.getCreditDays();
                    creditLitre = userData.getCreditLimit();
                    category = userData.getCustomerCategory();
                    designation = userData.getDesignationId();
                    ratainershipFee=userData.getRetainershipFee();

                    // Copies the strings into the views. etDesignation is set first to the company
                    // name and then to the designation, so the designation is what stays.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            et_category.setText(category);
                            et_retainership_fee.setText(ratainershipFee);
                            et_creditdays.setText(creditday);
                            et_creditLitre.setText(creditLitre);
                            etCustomerName.setText(customername);
                            etAddress.setText(address);
                            etDesignation.setText(companyName);
                            etCity.setText(cityName);
                            etEmail.setText(email);
                            etDistrict.setText(district_name);
                            etContactNo.setText(phoneNumber);
                            etPincode.setText(pincode);
                            etDesignation.setText(designation);
                        }
                    });

                    // Runs after the Runnable is posted, not after it completes.
                    mActivity.hideProgressDialog(mActivity);
                }
            }

            @Override
            public void onFailure(Call<MyPojo> call, Throwable t) {
                // On a network or parsing failure, a server-problem toast is shown, the throwable
                // is logged and the progress dialog is dismissed.
                Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                Log.e("failure", t.toString());
                mActivity.hideProgressDialog(mActivity);
            }
        });
    }
}
