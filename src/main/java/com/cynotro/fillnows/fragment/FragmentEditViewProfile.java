/*
 * Shows the signed-in user's profile as a read-only form. onCreateView reads the stored user id,
 * starts an asynchronous profile request, binds and disables every input field, then restyles the
 * toolbar and drawer of the host NavigationDrawerActivity. When a successful response arrives, its
 * values are copied into the String fields and then written into the views, and the activity's
 * progress dialog is hidden. A button swaps this screen for Fragment_location in the dashboard
 * container.
 */
package com.cynotro.fillnows.fragment;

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
import androidx.fragment.app.Fragment;

import com.cynotro.fillnows.R;
import com.cynotro.fillnows.activity.NavigationDrawerActivity;
import com.cynotro.fillnows.interfaces.ApiInterface;
import com.cynotro.fillnows.model.userProfile.Data;
import com.cynotro.fillnows.model.userProfile.MyPojo;
import com.cynotro.fillnows.network.ApiClient;
import com.cynotro.fillnows.preference.MySharedPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentEditViewProfile extends Fragment {
    /**
     * Each of these is looked up and disabled in setViews, so the form can only be read; the
     * response callback fills them later.
     */
    private EditText etCustomerName, etAddress, etDistrict, etEmail, etCity, etContactNo, et_creditdays, et_creditLitre, et_category, etPincode, et_retainership_fee, etDesignation;
    private NavigationDrawerActivity mActivity;
    /**
     * Profile values copied from the response; they stay null until a successful reply has been
     * read.
     */
    private String customername, designation;
    private String creditLitre;
    private String pincode;
    private String ratainershipFee;
    private String address;
    private String district_name;
    private String category;
    private String creditday;
    private String cityName;
    private String email, user_id,companyName;
    private String phoneNumber;
    private Button viewLocation;


    /**
     * Fetches the profile for user_id through the CI client. The call is enqueued, so this returns
     * at once and onResponse fills the fields and views later; user_id must already have been read
     * from preferences.
     */
    private void getUserProfile() {

        ApiInterface apiInterface = ApiClient.getClientCI().create(ApiInterface.class);
        retrofit2.Call<MyPojo> call = apiInterface.getUserProfile(user_id);
        call.enqueue(new Callback<MyPojo>() {
            @Override
            public void onResponse(retrofit2.Call<MyPojo> call, Response<MyPojo> response) {


                // A successful HTTP response is expected to carry a body with data and user data,
                // which are read directly.
                if (response.isSuccessful()) {

                    String url = "" + call.request().url();
                    Data.UserData userData = response.body().getData().getUserData();
                    customername = userData.getBillContactPerson();
                    // The response's city goes into district_name and is shown in etDistrict,
                    // while its state goes into cityName and is shown in etCity.
                    district_name = userData.getCity();
                    cityName = userData.getState();
                    companyName = userData.getCompanyName();
                    email = userData.getEmailId();
                    phoneNumber = userData.getPhoneNo();
                    address = userData.getPresentAddress();
                    pincode = userData.getPinCode();
                    creditday = userData.getCreditDays();
                    creditLitre = userData.getCreditLimit();
                    category = userData.getCustomerCategory();
                    designation = userData.getDesignationId();
                    ratainershipFee = userData.getRetainershipFee();
                    // Retrofit on Android already delivers onResponse on the main thread, so
                    // runOnUiThread runs this block straight away there.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            et_category.setText(category);
                            et_retainership_fee.setText(ratainershipFee);
                            et_creditdays.setText(creditday);
                            et_creditLitre.setText(creditLitre);
                            etCustomerName.setText(customername);
                            etAddress.setText(address);
                            // etDesignation is written twice, first with the company name and then
                            // with the designation, so the designation is what stays visible.
                            etDesignation.setText(companyName);
                            etCity.setText(cityName);
                            etEmail.setText(email);
                            etDistrict.setText(district_name);
                            etContactNo.setText(phoneNumber);
                            etPincode.setText(pincode);
                            etDesignation.setText(designation);

                        }
                    });
                    // Hides the activity's progress dialog once the values have been written to
                    // the views.
                    mActivity.hideProgressDialog(mActivity);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<MyPojo> call, Throwable t) {
                // On a network or conversion failure, shows a generic server message from
                // resources, logs the throwable and hides the progress dialog.
                Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                Log.e("failure", t.toString());
                mActivity.hideProgressDialog(mActivity);
            }

        });
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_edit, container, false);
        mActivity = (NavigationDrawerActivity) getActivity();
        MySharedPreferences.getInstance(mActivity);
        // The id is read from shared preferences under "user_id" and must be set before
        // getUserProfile builds the call.
        user_id = MySharedPreferences.getString(mActivity, "user_id");
        // The request starts before setViews runs. This works because the callback is delivered on
        // the main thread only after onCreateView has returned and the views are bound.
        getUserProfile();
        setViews(view);
        // These changes are made on the activity's shared widgets, so they stay in place after
        // this fragment leaves unless something resets them.
        setVariable();
        return view;
    }

    /**
     * Hides the drawer toggle, the logo and the notification views, locks the drawer and sets a
     * dark toolbar with a white "Profile" title.
     */
    private void setVariable() {
        mActivity = (NavigationDrawerActivity) getActivity();
        MySharedPreferences.getInstance(mActivity);
        mActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        // 1 is DrawerLayout's locked-closed mode, which keeps the drawer shut and stops it opening
        // with a swipe.
        mActivity.mDrawerLayout.setDrawerLockMode(0x00000001);
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.noticationCount.setVisibility(View.GONE);
        // ivNotification is read as a static field of the activity class, unlike the other widgets
        // here.
        NavigationDrawerActivity.ivNotification.setVisibility(View.GONE);
        mActivity.mToolbar.setBackgroundColor(getResources().getColor(R.color.c_dark));
        mActivity.tvToolbar.setText("Profile");
        mActivity.tvToolbar.setTextColor(getResources().getColor(R.color.c_white));
    }

    /**
     * Binds each EditText by id and disables it. The setText calls here copy whatever the String
     * fields hold at this moment, which is null before the response; the callback sets the text
     * again later.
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
        // et_category was first looked up with R.id.et_credit; this later lookup with
        // R.id.et_category is the one kept.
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

        // Replaces this screen with a new Fragment_location inside R.id.ll_dashboard_container,
        // passing true as the last flag.
        viewLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment_location fragment_location = new Fragment_location();
               mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container, fragment_location, null, Boolean.TRUE);
            }
        });


    }
}
