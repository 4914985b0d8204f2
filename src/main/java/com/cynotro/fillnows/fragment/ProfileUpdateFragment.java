/*
 * A profile edit form that loads the user's saved details, lets them pick category, state and
 * district, and posts the changes. onCreateView binds the views, starts the category load and
 * shows a placeholder district, then calls getProfileDetail. That call fills the fields and
 * records the saved state and city ids, then calls getState, and each state selection calls
 * getCity, so the requests run as a chain. The Next button runs update(), and when the server
 * returns an err other than 1, hitSignIn signs in again and opens the navigation drawer screen.
 * onResume and onStop copy non-empty field values into preferences, and onResume also writes them
 * back into the fields.
 */
package com.cynotro.fillnows.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cynotro.fillnows.R;
import com.cynotro.fillnows.activity.FillNowMainActivity;
import com.cynotro.fillnows.activity.NavigationDrawerActivity;
import com.cynotro.fillnows.constant.AppConstant;
import com.cynotro.fillnows.interfaces.ApiInterface;
import com.cynotro.fillnows.model.BasicModel;
import com.cynotro.fillnows.model.CategoryDetail;
import com.cynotro.fillnows.model.ProfileDetail;
import com.cynotro.fillnows.model.SignIn.SignIn;
import com.cynotro.fillnows.model.StateModel;
import com.cynotro.fillnows.network.ApiClient;
import com.cynotro.fillnows.preference.MySharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jsoup.Jsoup;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileUpdateFragment extends Fragment implements View.OnClickListener {
    /**
     * Filled from the profile response and also written to preferences under "name", "email" and
     * "mobile", the keys hitSignIn later reads back.
     */
    String name = "", email = "", mobile = "";
    ArrayAdapter<CategoryDetail.Datum> arrayAdapter;
    private TextView nextBtn;
    private EditText et_customer_name, et_xp_id, et_address, et_customer_email, et_CustomerMobile, et_pincode, et_contact_person, et_designation, et_refral_code;
    private Spinner et_state, et_city, sp_category;
    /**
     * stateId and cityId hold the current spinner choices and are what update() sends.
     * StateSlectedId and citySelectedID hold the ids from the saved profile and are used only to
     * preselect spinner rows. Zero means nothing was chosen or loaded.
     */
    private int stateId, cityId, StateSlectedId, citySelectedID;
    /**
     * Set from the segAutoId of whichever category row is selected.
     */
    private int category;
    private List<CategoryDetail.Datum> categoryDetails = new ArrayList<>();
    private MySharedPreferences mPreference;
    NavigationDrawerActivity navigationDrawerActivity;
    private List<StateModel.Datum> statelist = new ArrayList<>();
    ArrayAdapter<StateModel.Datum> stateAdapter1;
    private List<StateModel.Datum> cityList = new ArrayList<>();
    ArrayAdapter<StateModel.Datum> cityAdapter;
    /**
     * Captured in onAttach; every network callback and adapter in this class uses it instead of
     * calling getActivity().
     */
    private Context context;


    /**
     * Fetches the category list and puts it in sp_category with a "Select Category" row at
     * position 0. Positions therefore map straight onto categoryDetails indexes. On failure, or
     * when succ is false, the spinner keeps no adapter.
     */
    private void getCategory() {
        Call<CategoryDetail> call = ApiClient.getClientCI().create(ApiInterface.class).getCategory();
        call.enqueue(new Callback<CategoryDetail>() {
            @Override
            public void onResponse(Call<CategoryDetail> call, Response<CategoryDetail> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSucc()) {

                        categoryDetails = response.body().getData();
                        // The placeholder carries id "1", so leaving the spinner on it sets
                        // category to 1, the same as a real category with that id.
                        categoryDetails.add(0, new CategoryDetail.Datum("1", "Select Category"));
                        arrayAdapter = new ArrayAdapter<>(context, R.layout.spinner_layout, R.id.textview, categoryDetails);
                        sp_category.setAdapter(arrayAdapter);
                        sp_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // Integer.parseInt throws NumberFormatException if the server
                                // sends a non-numeric segAutoId.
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
     * Loads the districts of one state and replaces the spinner's list. It then preselects the
     * district whose id equals citySelectedID from the profile.
     */
    private void getCity(int stateBmId) {
        Call<StateModel> call = ApiClient.getClientCI().create(ApiInterface.class).getCity(stateBmId);

        call.enqueue(new Callback<StateModel>() {
            @Override
            public void onResponse(Call<StateModel> call, Response<StateModel> response) {

                // On an HTTP error or an empty body the spinner keeps its previous list, which at
                // first is the "Select Dist." placeholder set in onCreateView.
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                cityList = response.body().getData();
                cityAdapter = new ArrayAdapter<>(context, R.layout.spinner_layout, R.id.textview, cityList);
                et_city.setAdapter(cityAdapter);
                // Linear scan for the saved district id. If none matches, the spinner stays on row
                // 0; if several match, the last call to setSelection wins.
                for (int i = 0; i < cityList.size(); i++) {
                    if (citySelectedID == cityList.get(i).getBmId()) {
                        et_city.setSelection(i);

                    } else {
                        String SMdetail = cityList.get(i).getBmId() + "," + citySelectedID;
                    }

                }

                et_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // cityId follows the user's pick and is sent as the district in update().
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
     * Binds every form view, so it must run before any other method touches these fields. It also
     * routes Next button clicks to onClick.
     */
    private void getIds(View view) {

        nextBtn = view.findViewById(R.id.nextBtn);
        et_customer_name = view.findViewById(R.id.et_customer_name);
        et_xp_id = view.findViewById(R.id.et_xp_id);
        et_address = view.findViewById(R.id.et_address);
        et_customer_email = view.findViewById(R.id.et_customer_email);
        et_CustomerMobile = view.findViewById(R.id.et_CustomerMobile);
        et_state = view.findViewById(R.id.et_state);
        et_city = view.findViewById(R.id.et_city);
        et_pincode = view.findViewById(R.id.et_pincode);
        et_contact_person = view.findViewById(R.id.et_contact_person);
        et_designation = view.findViewById(R.id.et_designation);
        et_refral_code = view.findViewById(R.id.et_refral_code);
        sp_category = view.findViewById(R.id.sp_category);

        nextBtn.setOnClickListener(this);

    }

    /**
     * Requests the profile for the id stored under AppConstant.LOG_Must_Id. On success it fills
     * the form and then triggers the state load.
     */
    private void getProfileDetail() {
        Call<ProfileDetail> call = ApiClient.getClientCI()
                .create(ApiInterface.class)
                .getProfileDetail(MySharedPreferences.getString(context, AppConstant.LOG_Must_Id));
        call.enqueue(new Callback<ProfileDetail>() {
            @Override
            public void onResponse(Call<ProfileDetail> call, Response<ProfileDetail> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSucc()) {

                        name = response.body().getData().getName();
                        email = response.body().getData().getEmailId();
                        mobile = response.body().getData().getMob_no();
                        String address = response.body().getData().getAddress();

                        et_address.setText(address);

                        et_customer_name.setText(name);
                        // The state id is parsed only when it is non-null, non-empty and not zero.
                        // For example, "12" sets StateSlectedId to 12, while "0" or "" leave it at
                        // its previous value, 0 at first. Non-numeric text throws
                        // NumberFormatException.
                        if (response.body().getData().getState() != null && !response.body().getData().getState().equals("") && Integer.parseInt(response.body().getData().getState()) != 0) {
                            StateSlectedId = Integer.parseInt(response.body().getData().getState());
                        }
                        if (response.body().getData().getCity() != null && !response.body().getData().getCity().equals("") && Integer.parseInt(response.body().getData().getCity()) != 0) {
                            citySelectedID = Integer.parseInt(response.body().getData().getCity());
                        }
                        et_customer_email.setText(email);
                        et_CustomerMobile.setText(mobile);
                        et_contact_person.setText(response.body().getData().getName());

                        mPreference.putString(context, "name", name);
                        mPreference.putString(context, "email", email);
                        mPreference.putString(context, "mobile", mobile);
                        // Called only after StateSlectedId and citySelectedID are set, so the
                        // state and district preselection in getState and getCity can find the
                        // saved ids.
                        getState();
                    }
                }
            }

            @Override
            public void onFailure(Call<ProfileDetail> call, Throwable t) {
                // Only the transport failure is reported. An unsuccessful HTTP response or
                // succ=false leaves the form blank with no message.
                Toast.makeText(context, context.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                Log.e("ProfileUpdate", t.toString());
            }
        });
    }

    /**
     * Loads all states into et_state, preselects the profile's state, and attaches the listener
     * that drives the district load.
     */
    private void getState() {
        Call<StateModel> call = ApiClient.getClientCI().create(ApiInterface.class).getState();

        call.enqueue(new Callback<StateModel>() {
            @Override
            public void onResponse(Call<StateModel> call, Response<StateModel> response) {

                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                statelist = response.body().getData();
                stateAdapter1 = new ArrayAdapter<>(context, R.layout.spinner_layout, R.id.textview, statelist);
                et_state.setAdapter(stateAdapter1);
                for (int i = 0; i < statelist.size(); i++) {
                    // Same matching rule as the district scan: no match leaves row 0 selected.
                    if (StateSlectedId == statelist.get(i).getBmId()) {
                        et_state.setSelection(i);
                    } else {

                        String SMdetail = statelist.get(i).getBmId() + "," + StateSlectedId;

                    }
                }

                // Each state selection stores stateId and refetches districts for that state.
                // citySelectedID is not cleared, so a district with the same id in another state
                // would also be preselected.
                et_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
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
     * Strips markup with Jsoup and returns only the text; for example, "<b>Invalid</b> pin"
     * becomes "Invalid pin".
     */
    public static String html2text(String html) {
        return Jsoup.parse(html).text();
    }

    /**
     * Posts email, phone and name as a map to the sign-in endpoint. On success it replaces the
     * stored login values and moves to the navigation drawer activity; on any failure it goes back
     * to FillNowMainActivity.
     */
    public void hitSignIn(String email, String contactNumber, String userName) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("email", email);
        map.put("phone", contactNumber);
        map.put("name", userName);
        Call<SignIn> call = ApiClient.getClientCI().
                create(ApiInterface.class).getSignIn(map);
        call.enqueue(new Callback<SignIn>() {
            @Override
            public void onFailure(Call<SignIn> call, Throwable t) {
                startActivity(new Intent(context, FillNowMainActivity.class));
                Toast.makeText(context, context.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                Log.e("ProfileUpdate", t.toString());
            }

            @SuppressLint("ResourceType")
            @Override
            public void onResponse(Call<SignIn> call, Response<SignIn> response) {
                String URL = call.request().url() + "";
                // A missing body, for example after an HTTP error, is handled like a network
                // failure.
                if (response.body() == null) {
                    startActivity(new Intent(context, FillNowMainActivity.class));
                    Toast.makeText(context, context.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (response.body().getSucc()) {
                    String user_id, logMastId, name, address, contactPerson, contactNo, design;
                    // Clears the APP_PREF file synchronously with commit() before the new login
                    // values are written, so older entries in that file don't survive the new
                    // login.
                    context.getSharedPreferences("APP_PREF", Context.MODE_PRIVATE).edit().clear().commit();
                    mPreference.putBoolean(context, "saveLogin", true);
                    user_id = response.body().getData().getUserId();
                    logMastId = response.body().getData().getLoginMastId();
                    name = response.body().getData().getCompanyName();
                    address = response.body().getData().getAddress();
                    contactPerson = response.body().getData().getBillContactPerson();
                    contactNo = response.body().getData().getMobNo();
                    design = response.body().getData().getDesignationId();
                    // "Login" takes the server's complete_profile flag.
                    mPreference.putBoolean(context, "Login", response.body().isComplete_profile());
                    mPreference.putString(context, AppConstant.KEY_CONTACTPERSON, contactPerson);
                    mPreference.putString(context, "designation", design);
                    mPreference.putString(context, "userId", user_id);
                    mPreference.putString(context, AppConstant.KEY_MOBILE_NO, contactNo);
                    mPreference.putString(context, "user_id", user_id);
                    mPreference.putString(context, AppConstant.KEY_CONTACTPERSON, contactPerson);
                    mPreference.putString(context, AppConstant.LOG_Must_Id, logMastId);
                    mPreference.putString(context, "fname", response.body().getData().getFname());
                    // The drawer activity receives address, company name, fname, contact number
                    // and user id as extras. The host is then finished, which requires context to
                    // be an AppCompatActivity.
                    Intent intent = new Intent(context, NavigationDrawerActivity.class);
                    intent.putExtra(AppConstant.KEY_ADDRESS, address);
                    intent.putExtra(AppConstant.KEY_COMPANY_NAME, name);
                    intent.putExtra("fname", response.body().getData().getFname());
                    Log.e("Fname", String.valueOf(response.body().getData().getFname()));
                    intent.putExtra(AppConstant.KEY_CONTACTNUMBER, contactNo);
                    intent.putExtra("user_id", user_id);
                    startActivity(intent);
                    ((AppCompatActivity) context).finish();
                } else {

                    // Shows only the first error code, so an empty error list would throw
                    // IndexOutOfBoundsException.
                    List<Object> error = response.body().getErrCodes();

                    startActivity(new Intent(context, FillNowMainActivity.class));
                    Toast.makeText(context, error.get(0).toString(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * True only for the exact empty string, so "  " counts as filled. A null value would throw
     * NullPointerException.
     */
    public boolean isEmpty(String value) {
        if (value.equals("")) {
            return true;
        }
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored before onCreateView runs, which is what lets getIds' callers and the network
        // callbacks use context.
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // nextBtn is the only view registered with this listener.
        switch (v.getId()) {

            case R.id.nextBtn:
                update();
                break;
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout must contain every id that getIds looks up.
        View view = inflater.inflate(R.layout.fragment_profile_update, container, false);

        getIds(view);
        MySharedPreferences.getInstance(context);
        getCategory();
        // The host must be a NavigationDrawerActivity or the cast throws ClassCastException. Its
        // drawer indicator is turned off while this form is shown.
        navigationDrawerActivity = (NavigationDrawerActivity) getActivity();
        navigationDrawerActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);

        // Hide the soft keyboard
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(null, 0);
        ((AppCompatActivity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        // Shows a "Select Dist." row with id 1 until getCity replaces the list. Leaving it
        // selected would set cityId to 1.
        cityList.add(0, new StateModel.Datum(1, "Select Dist."));
        ArrayAdapter adapter = new ArrayAdapter<>(context, R.layout.spinner_layout, R.id.textview, cityList);
        et_city.setAdapter(adapter);


        // Starts the profile, then states, then districts chain, which runs after this view is
        // returned.
        getProfileDetail();


        return view;
    }


    @Override
    public void onResume() {
        // Saves non-empty field values to preferences first, then reloads every field from
        // preferences. On a fresh view the fields are empty, so only previously stored values
        // appear.
        super.onResume();

        //save data
        if (!isEmpty(et_customer_name.getText().toString())) {
            mPreference.putString(context, "name", et_customer_name.getText().toString());
            mPreference.getString(context, "name");
        }
        if (!isEmpty(et_address.getText().toString())) {
            mPreference.putString(context, "address", et_address.getText().toString());
        }
        if (!isEmpty(et_customer_email.getText().toString())) {
            mPreference.putString(context, "email", et_customer_email.getText().toString());
        }
        if (!isEmpty(et_CustomerMobile.getText().toString())) {
            mPreference.putString(context, "mobile", et_CustomerMobile.getText().toString());
        }
        // Zero means no state has been selected yet, so no "state" entry is written.
        if (stateId != 0) {
            mPreference.putInt(context, "state", stateId);
        }
        if (cityId != 0) {
            mPreference.putInt(context, "city", cityId);
        }

        if (!isEmpty(et_pincode.getText().toString())) {
            mPreference.putString(context, "pincode", et_pincode.getText().toString());
        }
        if (!isEmpty(et_contact_person.getText().toString())) {
            mPreference.putString(context, "contactPerson", et_contact_person.getText().toString());
        }
        if (!isEmpty(et_designation.getText().toString())) {
            // The key "designtion" must stay spelled the same way in onResume, onStop and the
            // restore below, or saved values won't load.
            mPreference.putString(context, "designtion", et_designation.getText().toString());
        }


        //get data
        et_customer_name.setText(mPreference.getString(context, "name"));
        et_address.setText(mPreference.getString(context, "address"));
        et_customer_email.setText(mPreference.getString(context, "email"));
        et_CustomerMobile.setText(mPreference.getString(context, "mobile"));
        et_pincode.setText(mPreference.getString(context, "pincode"));
        et_contact_person.setText(mPreference.getString(context, "contactPerson"));
        et_designation.setText(mPreference.getString(context, "designtion"));

    }

    @Override
    public void onStop() {
        // Repeats the save half of onResume so edits made on screen persist when the fragment
        // stops, without restoring anything.
        super.onStop();
        //save data
        if (!isEmpty(et_customer_name.getText().toString())) {
            mPreference.putString(context, "name", et_customer_name.getText().toString());
            mPreference.getString(context, "name");
        }
        if (!isEmpty(et_address.getText().toString())) {
            mPreference.putString(context, "address", et_address.getText().toString());
        }
        if (!isEmpty(et_customer_email.getText().toString())) {
            mPreference.putString(context, "email", et_customer_email.getText().toString());
        }
        if (!isEmpty(et_CustomerMobile.getText().toString())) {
            mPreference.putString(context, "mobile", et_CustomerMobile.getText().toString());
        }
        if (stateId != 0) {
            mPreference.putInt(context, "state", stateId);
        }
        if (cityId != 0) {
            mPreference.putInt(context, "city", cityId);
        }

        if (!isEmpty(et_pincode.getText().toString())) {
            mPreference.putString(context, "pincode", et_pincode.getText().toString());
        }
        if (!isEmpty(et_contact_person.getText().toString())) {
            mPreference.putString(context, "contactPerson", et_contact_person.getText().toString());
        }
        if (!isEmpty(et_designation.getText().toString())) {
            mPreference.putString(context, "designtion", et_designation.getText().toString());
        }


    }

    /**
     * Wraps the text fields as text/plain RequestBody parts. It sends them with the chosen stateId
     * and cityId and the numeric pin code.
     */
    void update() {

        ApiInterface ai = ApiClient.getClientCI().create(ApiInterface.class);
        RequestBody CustName = RequestBody.create(MediaType.parse("text/plain"), et_customer_name.getText().toString() + "");
        RequestBody address = RequestBody.create(MediaType.parse("text/plain"), et_address.getText().toString());
        RequestBody mobile = RequestBody.create(MediaType.parse("text/plain"), et_CustomerMobile.getText().toString() + "");
        RequestBody designation = RequestBody.create(MediaType.parse("text/plain"), et_designation.getText().toString() + "");
        RequestBody contactPerson = RequestBody.create(MediaType.parse("text/plain"), et_contact_person.getText().toString());
        int pinCode = 0;
        // An empty pin code is sent as 0. Non-digit text or a value above 2147483647 makes
        // Integer.valueOf throw.
        if (!et_pincode.getText().toString().equals("")) {
            pinCode = Integer.valueOf(et_pincode.getText().toString());
        }

        // The stored "logmustID" string is parsed for both id arguments and must hold a number, or
        // Integer.parseInt throws before the request is made.
        Call<BasicModel> call = ai.postInfo(CustName, Integer.parseInt(mPreference.getString(context, "logmustID")), Integer.parseInt(mPreference.getString(context, "logmustID")), address, stateId, cityId, pinCode, contactPerson, designation, mobile);
        call.enqueue(new Callback<BasicModel>() {
            @Override
            public void onResponse(Call<BasicModel> call, Response<BasicModel> response) {

                if (response.isSuccessful()) {
                    // An err of 1 shows the server message with HTML removed. Any other value
                    // signs in again with the email, mobile and name last saved to preferences,
                    // which can differ from the text currently on screen.
                    if (response.body().getErr() == 1) {

                        Toast.makeText(context, "" + html2text(response.body().getMsg()), Toast.LENGTH_SHORT).show();
                    } else {
                        hitSignIn(mPreference.getString(context, "email"), mPreference.getString(context, "mobile"), mPreference.getString(context, "name"));
                    }

                }
            }

            @Override
            public void onFailure(Call<BasicModel> call, Throwable t) {
                // Shows "fail" followed by the exception message, which is "failnull" when the
                // throwable has no message.
                t.printStackTrace();
                Toast.makeText(context, "fail" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });


    }

}
