/*
 * Loads the signed-in user's profile into an editable form, fills state, city and category
 * spinners from the server, and posts edits back. onCreateView restyles the host activity's
 * toolbar and drawer, binds the views, then fetches the profile. The profile callback fills the
 * text fields, records the saved state, city and category ids, then calls getState and
 * getCategory, whose callbacks build adapters and preselect the rows matching those ids. Choosing
 * a state loads that state's cities, and the spinner listeners keep the current choices in fields
 * that the update button sends with the text fields, while the next button moves on to the second
 * profile step.
 */
package com.obnedor.fillnows.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;
import com.obnedor.fillnows.constant.AppConstant;
import com.obnedor.fillnows.interfaces.ApiInterface;
import com.obnedor.fillnows.interfaces.SaveRatingModel;
import com.obnedor.fillnows.model.CategoryDetail;
import com.obnedor.fillnows.model.ProfileStepsModel;
import com.obnedor.fillnows.model.StateModel;
import com.obnedor.fillnows.network.ApiClient;
import com.obnedor.fillnows.preference.MySharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileStep1Fragment2 extends Fragment implements View.OnClickListener {

    /**
     * Current spinner choices, written only by the spinner listeners and sent by the update
     * button; each stays 0 until its listener fires.
     */
    private int stateId, cityId, category;
    private EditText et_customer_name, et_address, et_xp_id, et_customer_email, et_pincode, et_contact_person, et_designation, et_refral_code;
    private TextView et_CustomerMobile;
    private Button nextBtn, updateBtn;
    private NavigationDrawerActivity mActivity;
    private Spinner et_state, et_city, sp_category;
    private Context context;
    /**
     * Ids read from the saved profile and used only to find the row each spinner should preselect;
     * they start at 0 and keep that value when the profile leaves them empty.
     */
    private int citySelectedID, StateSlectedId, categorySelectedId;

    ArrayAdapter<CategoryDetail.Datum> arrayAdapter;
    private List<CategoryDetail.Datum> categoryDetails = new ArrayList<>();

    ArrayAdapter<StateModel.Datum> stateAdapter1, cityAdapter;
    private List<StateModel.Datum> statelist = new ArrayList<>();
    private List<StateModel.Datum> cityList = new ArrayList<>();

    /**
     * Static, so it outlives this fragment instance; it is replaced on every successful profile
     * fetch.
     */
    public static ProfileStepsModel profileStepsModel;

    /**
     * Set to true when the fetched profile has no referral code; it decides whether the update
     * request includes one.
     */
    private boolean flag = false;

    /**
     * Static like profileStepsModel; it holds the document part of the first profile entry.
     */
    public static ProfileStepsModel.DocumentDetails documentDetails;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for building adapters, reading preferences and showing toasts from network
        // callbacks, which run after this method returns.
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_profile_step1_fragment2, container, false);
        // The cast requires the host to be a NavigationDrawerActivity; the toolbar, drawer,
        // notification views and progress dialog used throughout belong to it.
        mActivity = (NavigationDrawerActivity) getActivity();
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.noticationCount.setVisibility(View.GONE);
        NavigationDrawerActivity.ivNotification.setVisibility(View.GONE);
        mActivity.mToolbar.setBackgroundColor(getResources().getColor(R.color.c_dark));
        mActivity.tvToolbar.setText("Profile Update");
        mActivity.tvToolbar.setTextColor(getResources().getColor(R.color.c_white));
        // Hides the drawer indicator and locks the drawer closed while this form is shown.
        mActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        mActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        getIds(root);
        MySharedPreferences.getInstance(context);
        // Starts the asynchronous chain: the profile first, then states and categories from its
        // callback, then cities from the state spinner.
        getDetails();
        return root;
    }

    /**
     * Fetches all categories, adds a placeholder row with id "0" at index 0, and preselects the
     * row whose id equals categorySelectedId. For example, with categorySelectedId 3 and ids [0,
     * 5, 3], index 2 is selected; with no match the placeholder stays selected.
     */
    private void getCategory() {
        Call<CategoryDetail> call = ApiClient.getClientCI().create(ApiInterface.class).getCategory();
        call.enqueue(new Callback<CategoryDetail>() {
            @Override
            public void onResponse(Call<CategoryDetail> call, Response<CategoryDetail> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSucc()) {
                        categoryDetails = response.body().getData();
                        categoryDetails.add(0, new CategoryDetail.Datum("0", "Select Category"));
                        // The adapter wraps categoryDetails directly, so the listener below reads
                        // positions from the same list the spinner shows.
                        arrayAdapter = new ArrayAdapter<CategoryDetail.Datum>(context, R.layout.spinner_layout, R.id.textview, categoryDetails);
                        sp_category.setAdapter(arrayAdapter);
                        for (int i = 0; i < categoryDetails.size(); i++) {
                            if (categorySelectedId == (Integer.valueOf(categoryDetails.get(i).getSegAutoId()))) {
                                sp_category.setSelection(i);
                            } else {
                                String s = categoryDetails.get(i).getSegAutoId() + "," + citySelectedID;
                            }
                        }
                        sp_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // Choosing the placeholder sets category to 0.
                                category = Integer.parseInt(categoryDetails.get(position).getSegAutoId());
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<CategoryDetail> call, Throwable t) {

            }
        });
    }

    /**
     * Fetches the cities of the given state id and replaces the city spinner's adapter and list;
     * unlike categories there is no placeholder row. The row whose id equals citySelectedID is
     * preselected, so a saved city appears only once the saved state has been selected.
     */
    private void getCity(int id) {

        Call<StateModel> call = ApiClient.getClientCI().create(ApiInterface.class).getCity(id);
        call.enqueue(new Callback<StateModel>() {
            @Override
            public void onResponse(Call<StateModel> call, Response<StateModel> response) {
                // On an HTTP error the city spinner keeps whatever list it had before.
                if (!response.isSuccessful()) return;
                cityList = response.body().getData();
                cityAdapter = new ArrayAdapter<StateModel.Datum>(context, R.layout.spinner_layout, R.id.textview, cityList);
                et_city.setAdapter(cityAdapter);
                for (int i = 0; i < cityList.size(); i++) {
                    if (citySelectedID == (cityList.get(i).getBmId())) {
                        et_city.setSelection(i);
                    } else {
                        String s = cityList.get(i).getBmId() + "," + citySelectedID;
                    }
                }
                et_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Reads from cityList, which this callback reassigned, so the position
                        // matches the adapter set above.
                        cityId = cityList.get(position).getBmId();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }

            @Override
            public void onFailure(Call<StateModel> call, Throwable t) {

            }
        });


    }

    /**
     * Shows the progress dialog and fetches the profile for the id stored under
     * AppConstant.LOG_Must_Id; only the first entry of the returned data is used.
     */
    private void getDetails() {
        mActivity.showProgressDialog(mActivity);
        Call<ProfileStepsModel> modelCall = ApiClient.getClientCI().create(ApiInterface.class).getProfileALL(MySharedPreferences.getString(context, AppConstant.LOG_Must_Id));
        modelCall.enqueue(new Callback<ProfileStepsModel>() {
            @Override
            public void onResponse(Call<ProfileStepsModel> call, Response<ProfileStepsModel> response) {
                // Any exception while reading the body is printed and the rest is skipped, so the
                // spinners are then never loaded.
                try {
                    // Hidden before the body is read, so the dialog closes even if reading the
                    // body throws.
                    mActivity.hideProgressDialog(mActivity);
                    if (response.isSuccessful()) {
                        profileStepsModel = response.body();
                        et_customer_name.setText(response.body().getData().get(0).getUserDetails().getName());
                        et_address.setText(response.body().getData().get(0).getUserDetails().getPresent_address());
                        et_designation.setText(response.body().getData().get(0).getUserDetails().getDesignationId());
                        et_customer_email.setText(response.body().getData().get(0).getUserDetails().getEmailId());
                        et_contact_person.setText(response.body().getData().get(0).getUserDetails().getBillContactPerson());
                        et_CustomerMobile.setText(response.body().getData().get(0).getUserDetails().getMobNo());
                        et_xp_id.setText(response.body().getData().get(0).getUserDetails().getXp_cid());
                        et_pincode.setText(response.body().getData().get(0).getUserDetails().getPinCode());
                        // A non-empty referral code is shown, made non-focusable and given one
                        // background; a null or empty one sets flag and leaves the field editable
                        // with another background.
                        if (response.body().getData().get(0).getUserDetails().getReferralCode() != null && !response.body().getData().get(0).getUserDetails().getReferralCode().equals("")) {
                            et_refral_code.setText(response.body().getData().get(0).getUserDetails().getReferralCode());
                            et_refral_code.setFocusable(false);
                            et_refral_code.setBackgroundDrawable(getResources().getDrawable(R.drawable.d_edit_blue));
                        } else {
                            flag = true;
                            et_refral_code.setBackgroundDrawable(getResources().getDrawable(R.drawable.d_edit_blue2));
                            et_refral_code.setFocusable(true);
                        }
                        // These ids must be set before getState and getCategory run, because their
                        // callbacks preselect by comparing against them. An empty city or state
                        // keeps its previous value, and so does a non-numeric one.
                        try {
                            if (response.body().getData().get(0).getUserDetails().getCity() != null && !response.body().getData().get(0).getUserDetails().getCity().equals(""))
                                citySelectedID = Integer.parseInt(response.body().getData().get(0).getUserDetails().getCity());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        try {
                            if (response.body().getData().get(0).getUserDetails().getState() != null && !response.body().getData().get(0).getUserDetails().getState().equals(""))
                                StateSlectedId = Integer.parseInt(response.body().getData().get(0).getUserDetails().getState());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        // Unlike city and state, a non-numeric category has no catch of its own
                        // and reaches the outer catch, so documentDetails is not set and neither
                        // spinner is loaded.
                        if (response.body().getData().get(0).getUserDetails().getCustomerCategory() != null && !response.body().getData().get(0).getUserDetails().getCustomerCategory().equals(""))
                            categorySelectedId = Integer.parseInt(response.body().getData().get(0).getUserDetails().getCustomerCategory());
                        documentDetails = response.body().getData().get(0).getDocumentDetails();
                        // States and categories load independently; each callback fills its own
                        // spinner whenever its response arrives.
                        getState();
                        getCategory();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ProfileStepsModel> call, Throwable t) {
                mActivity.hideProgressDialog(mActivity);
            }
        });

    }

    /**
     * Binds every form view from the inflated layout; both buttons share this fragment as click
     * listener and onClick tells them apart by id.
     */
    private void getIds(View root) {
        nextBtn = root.findViewById(R.id.nextBtn);
        updateBtn = root.findViewById(R.id.updateBtn);
        et_customer_name = root.findViewById(R.id.et_customer_name);
        et_address = root.findViewById(R.id.et_address);
        et_xp_id = root.findViewById(R.id.et_xp_id);
        et_customer_email = root.findViewById(R.id.et_customer_email);
        et_CustomerMobile = root.findViewById(R.id.et_CustomerMobile);
        et_state = root.findViewById(R.id.et_state);
        et_city = root.findViewById(R.id.et_city);
        et_pincode = root.findViewById(R.id.et_pincode);
        et_contact_person = root.findViewById(R.id.et_contact_person);
        et_designation = root.findViewById(R.id.et_designation);
        et_refral_code = root.findViewById(R.id.et_refral_code);
        sp_category = root.findViewById(R.id.sp_category);
        nextBtn.setOnClickListener(this);
        updateBtn.setOnClickListener(this);
    }

    /**
     * Fetches all states, sets the adapter and preselects the row whose id equals StateSlectedId.
     * Its listener is the only caller of getCity, so the city spinner is filled only when the
     * state spinner reports a selection.
     */
    private void getState() {
        Call<StateModel> call = ApiClient.getClientCI().create(ApiInterface.class).getState();
        call.enqueue(new Callback<StateModel>() {
            @Override
            public void onResponse(Call<StateModel> call, Response<StateModel> response) {
                if (!response.isSuccessful()) return;
                statelist = response.body().getData();
                stateAdapter1 = new ArrayAdapter<StateModel.Datum>(context, R.layout.spinner_layout, R.id.textview, statelist);
                et_state.setAdapter(stateAdapter1);
                for (int i = 0; i < statelist.size(); i++) {
                    // With StateSlectedId still 0 and no state of id 0, no row is preselected here
                    // and the spinner keeps its default.
                    if (StateSlectedId == (statelist.get(i).getBmId())) {
                        et_state.setSelection(i);
                    } else {
                        String s = statelist.get(i).getBmId() + "," + StateSlectedId;
                    }
                }
                et_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Every reported state selection also reloads the city list for that
                        // state, replacing any earlier city choice list.
                        stateId = statelist.get(position).getBmId();
                        getCity(statelist.get(position).getBmId());
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }

            @Override
            public void onFailure(Call<StateModel> call, Throwable t) {

            }
        });
    }

    /**
     * Dispatches on the clicked view's id: the next button navigates, the update button sends the
     * form.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.nextBtn) {
            Bundle bundle = new Bundle();
            ProfileStep2Fragment profileStep2Fragment;
            // Replaces the dashboard container with the second step and adds the transaction to
            // the back stack, so Back returns to this form.
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            profileStep2Fragment = new ProfileStep2Fragment();
            transaction.replace(R.id.ll_dashboard_container, profileStep2Fragment);
            transaction.addToBackStack(null);
            transaction.commit();

        } else if (v.getId() == R.id.updateBtn) {
            // Builds the update form as string pairs; the dialog shown here is hidden in both
            // callbacks below.
            mActivity.showProgressDialog(mActivity);
            HashMap<String, String> map = new HashMap<>();
            map.put("user_id", MySharedPreferences.getString(context, "userId"));
            map.put("name", et_customer_name.getText().toString());
            // City, state and category come from the fields the spinner listeners set, not from
            // the saved ids, so each is sent as "0" if its spinner never reported a selection.
            // Mobile number and designation are shown but not included in the map.
            map.put("city", cityId + "");
            map.put("state", stateId + "");
            map.put("xp_cid", et_xp_id.getText().toString());
            map.put("pin", et_pincode.getText().toString());
            map.put("cperson", et_contact_person.getText().toString());
            map.put("customer_category", category + "");
            // the referral code can only be sent while the profile has none yet
            if (flag)
                map.put("referral_code", et_refral_code.getText().toString());
            map.put("address", et_address.getText().toString());
            map.put("email_id", et_customer_email.getText().toString());
            // Sends the map through updateProfile and shows the server's reply as a toast.
            Call<SaveRatingModel> modelCall = ApiClient.getClientCI().create(ApiInterface.class).updateProfile(map);
            modelCall.enqueue(new Callback<SaveRatingModel>() {
                @Override
                public void onResponse(Call<SaveRatingModel> call, Response<SaveRatingModel> response) {
                    try {
                        mActivity.hideProgressDialog(mActivity);
                        if (response.isSuccessful()) {
                            // A successful body shows its public message, otherwise its error
                            // codes; the "" + prefix turns a null value into the text "null"
                            // rather than passing null to the toast.
                            if (response.body().getSucc())
                                Toast.makeText(context, "" + response.body().getPublicMsg(), Toast.LENGTH_SHORT).show();
                            else Toast.makeText(context, "" + response.body().getErrCodes(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<SaveRatingModel> call, Throwable t) {
                    // A network failure only hides the dialog; no message is shown and the form
                    // keeps its values.
                    mActivity.hideProgressDialog(mActivity);
                }
            });
        }
    }

}
