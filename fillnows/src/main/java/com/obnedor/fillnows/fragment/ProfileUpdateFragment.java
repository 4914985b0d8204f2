/*
 * Loads, shows and saves the signed-in user's profile form. When the view is created it binds the
 * widgets and then requests the category list and the profile. The profile reply fills the text
 * fields and records the saved state and city ids, then requests the state list. Choosing a state
 * requests that state's districts, and each reply preselects the saved id when it is in the list.
 * Text fields and the chosen state and city are mirrored into preferences on resume and stop. The
 * next button posts the form through update(); if the server reports no error, hitSignIn stores
 * the returned login data and opens the drawer activity.
 */
package com.obnedor.fillnows.fragment;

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

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.FillNowMainActivity;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;
import com.obnedor.fillnows.constant.AppConstant;
import com.obnedor.fillnows.interfaces.ApiInterface;
import com.obnedor.fillnows.model.BasicModel;
import com.obnedor.fillnows.model.CategoryDetail;
import com.obnedor.fillnows.model.ProfileDetail;
import com.obnedor.fillnows.model.SignIn.SignIn;
import com.obnedor.fillnows.model.StateModel;
import com.obnedor.fillnows.network.ApiClient;
import com.obnedor.fillnows.preference.MySharedPreferences;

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
     * Despite the et_ prefix these are Spinners: one for states and one for districts.
     */
    private Spinner et_state, et_city;
    private Context context;
    private TextView nextBtn;
    private EditText et_refral_code, et_customer_name, et_xp_id, et_address, et_customer_email, et_CustomerMobile, et_pincode, et_contact_person, et_designation;
    /**
     * Ids read from the profile reply that getState and getCity try to preselect; they stay 0
     * unless the profile holds a non-empty, non-zero value.
     */
    private int StateSlectedId,citySelectedID;
    /**
     * Profile values copied from the profile reply; they start as empty strings until that reply
     * arrives.
     */
    String name = "", email = "", mobile = "";
    /**
     * category is written by the category spinner's listener; cityId is written only by the
     * district spinner's listener and is sent by update().
     */
    private int category,cityId;
    private List<CategoryDetail.Datum> categoryDetails = new ArrayList<>();
    private MySharedPreferences mPreference;
    /**
     * Id of the state the spinner last reported; update() sends it, and onResume and onStop store
     * it when it is non-zero.
     */
    private int stateId;
    /**
     * Both lists are replaced wholesale by server replies, so adapters built from the old list
     * object stop reflecting later changes.
     */
    private List<StateModel.Datum> statelist = new ArrayList<>();
    private List<StateModel.Datum> cityList = new ArrayList<>();
    private Spinner sp_category;
    ArrayAdapter<CategoryDetail.Datum> arrayAdapter;
    ArrayAdapter<StateModel.Datum> stateAdapter1;
    ArrayAdapter<StateModel.Datum> cityAdapter;
    /**
     * Cast of the host activity, so this fragment can only be hosted by NavigationDrawerActivity;
     * any other host throws ClassCastException here.
     */
    NavigationDrawerActivity navigationDrawerActivity;


    public ProfileUpdateFragment() {
        // Required empty public constructor
    }

    /**
     * getIds runs before the network calls because their callbacks write straight into the bound
     * views, and context is already set because onAttach precedes onCreateView.
     */
    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_profile_update, container, false);
        getIds(view);
        MySharedPreferences.getInstance(context);
        getCategory();
        navigationDrawerActivity = (NavigationDrawerActivity) getActivity();
        // Turns off the drawer indicator in the host's action bar while this form is shown.
        navigationDrawerActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        InputMethodManager imm = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(null, 0);
        ((AppCompatActivity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Gives the district spinner a single placeholder row until a state is chosen and getCity
        // swaps in a real adapter.
        cityList.add(0, new StateModel.Datum(1, "Select Dist."));
        ArrayAdapter adapter = new ArrayAdapter<StateModel.Datum>(context, R.layout.spinner_layout, R.id.textview, cityList);
        et_city.setAdapter(adapter);

        // Profile loading is the start of a chain: its reply calls getState, and the state
        // spinner's listener calls getCity.
        getProfileDetail();
        return view;
    }

    /**
     * Fetches categories and fills the category spinner only when the HTTP call succeeds and the
     * body reports success; a failed call or a non-success reply leaves the spinner empty.
     */
    private void getCategory() {
        Call<CategoryDetail> call = ApiClient.getClientCI().create(ApiInterface.class).getCategory();
        call.enqueue(new Callback<CategoryDetail>() {
            @Override
            public void onResponse(Call<CategoryDetail> call, Response<CategoryDetail> response) {
                if (response.isSuccessful() && response.body().getSucc()) {
                    categoryDetails = response.body().getData();
                    // Putting the prompt at index 0 shifts server rows by one, so spinner
                    // positions still index categoryDetails directly.
                    categoryDetails.add(0, new CategoryDetail.Datum("1", "Select Category"));
                    arrayAdapter = new ArrayAdapter<CategoryDetail.Datum>(context, R.layout.spinner_layout, R.id.textview, categoryDetails);
                    sp_category.setAdapter(arrayAdapter);
                    sp_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // The id string is parsed as a decimal int: "7" gives 7, and a
                            // non-numeric id throws NumberFormatException inside the listener.
                            category = Integer.parseInt(categoryDetails.get(position).getSegAutoId());
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });

                }
            }

            @Override
            public void onFailure(Call<CategoryDetail> call, Throwable t) {

            }
        });
    }

    /**
     * Requests the districts of state id and replaces the district spinner's contents; unlike the
     * category list, no prompt row is added, so the first server row is the default selection.
     */
    private void getCity(int id) {
        Call<StateModel> call = ApiClient.getClientCI().create(ApiInterface.class).getCity(id);
        call.enqueue(new Callback<StateModel>() {
            @Override
            public void onResponse(Call<StateModel> call, Response<StateModel> response) {
                // A missing body (for example on an error status) leaves the previous district
                // list and adapter in place.
                if (response.body() == null) return;
                cityList = response.body().getData();

                cityAdapter = new ArrayAdapter<StateModel.Datum>(context, R.layout.spinner_layout, R.id.textview, cityList);
                et_city.setAdapter(cityAdapter);

                // Scans every district and selects each whose id matches; with duplicate ids the
                // last match wins, and with citySelectedID 0 and no district of id 0 the spinner
                // stays on row 0.
                for (int j = 0; j < cityList.size(); j++) {
                    if (citySelectedID == cityList.get(j).getBmId()) {
                        et_city.setSelection(j);
                    }
                    else {
                        String str = cityList.get(j).getBmId() + "," + citySelectedID;                    }
                }

                // The listener is attached after the preselect, and cityId stays 0 until the
                // spinner reports a selection through it.
                et_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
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
     * Binds every form widget from the inflated view and registers this fragment as the next
     * button's click handler, the only view id onClick checks.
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
     * Fetches the profile for the login master id stored in preferences; an unsuccessful or
     * non-success reply is ignored without any message.
     */
    private void getProfileDetail() {
        Call<ProfileDetail> call = ApiClient.getClientCI().create(ApiInterface.class).getProfileDetail(MySharedPreferences.getString(context, AppConstant.LOG_Must_Id));
        call.enqueue(new Callback<ProfileDetail>() {
            @Override
            public void onResponse(Call<ProfileDetail> call, Response<ProfileDetail> response) {
                if (response.isSuccessful() && response.body().getSucc()) {
                    name = response.body().getData().getName();
                    email = response.body().getData().getEmailId();
                    mobile = response.body().getData().getMob_no();
                    et_address.setText(response.body().getData().getAddress());
                    et_customer_name.setText(name);
                    // The state id is taken only when the string is non-null, non-empty and parses
                    // to non-zero: "12" sets 12, while "" or "0" keeps the previous value;
                    // non-numeric text throws NumberFormatException.
                    if (response.body().getData().getState() != null && !response.body().getData().getState().equals("") && Integer.parseInt(response.body().getData().getState()) != 0) {
                        StateSlectedId = Integer.parseInt(response.body().getData().getState());

                    }
                    if (response.body().getData().getCity() != null && !response.body().getData().getCity().equals("") && Integer.parseInt(response.body().getData().getCity()) != 0) {
                        citySelectedID = Integer.parseInt(response.body().getData().getCity());

                    }
                    et_customer_email.setText(email);
                    et_CustomerMobile.setText(mobile);
                    et_contact_person.setText(response.body().getData().getName());

                    // cache name, email and mobile for later sign-in
                    mPreference.putString(context, "name", name);
                    mPreference.putString(context, "email", email);
                    mPreference.putString(context, "mobile", mobile);
                    // Called only after StateSlectedId and citySelectedID are set, so the state
                    // and district lists can preselect the profile's values when they arrive.
                    getState();

                }
            }

            @Override
            public void onFailure(Call<ProfileDetail> call, Throwable t) {
                // Only a transport failure reaches here; the toast text comes from the
                // server_problem string resource.
                Toast.makeText(context, context.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches all states, fills the state spinner and preselects StateSlectedId the same way
     * getCity does for districts; a missing body or failure leaves the spinner unchanged.
     */
    private void getState() {
        Call<StateModel> call = ApiClient.getClientCI().create(ApiInterface.class).getState();
        call.enqueue(new Callback<StateModel>() {
            @Override
            public void onResponse(Call<StateModel> call, Response<StateModel> response) {
                if (response.body() == null) return;
                statelist = response.body().getData();


                stateAdapter1 = new ArrayAdapter<StateModel.Datum>(context, R.layout.spinner_layout, R.id.textview, statelist);
                et_state.setAdapter(stateAdapter1);

                for (int i = 0; i < statelist.size(); i++) {
                    if (StateSlectedId == statelist.get(i).getBmId()) {
                        et_state.setSelection(i);
                    } else {
                        String str = statelist.get(i).getBmId() + "," + StateSlectedId;
                    }
                }
                // Every state selection, including the preselect, fires a fresh district request,
                // and citySelectedID is kept so each new district list can reselect it.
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
     * Parses the text as HTML with Jsoup and returns only its visible text, so "<b>Invalid</b>
     * pin" becomes "Invalid pin" with whitespace normalized.
     */
    public static String html2text(String html) {
        return Jsoup.parse(html).text();
    }

    /**
     * Signs in with email, phone and name sent as a map; on success it rewrites the stored login
     * data and opens the drawer activity, and on a missing body, a failed call or a non-success
     * reply it opens FillNowMainActivity with a toast.
     */
    public void hitSignIn(String emaill, String mobileno, final String name1) {

        HashMap<String, String> params = new HashMap<>();
        ApiInterface request = ApiClient.getClientCI().create(ApiInterface.class);

        params.put("email", emaill);
        params.put("phone", mobileno);
        params.put("name", name1);

        Call<SignIn> call = request.getSignIn(params);
        call.enqueue(new Callback<SignIn>() {
            @SuppressLint("ResourceType")
            @Override
            public void onResponse(Call<SignIn> call, Response<SignIn> response) {


                String i = "" + call.request().url();
                if (response.body() == null) {
                    startActivity(new Intent(context, FillNowMainActivity.class));
                    Toast.makeText(context, context.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (response.body().getSucc()) {
                    // commit() clears the APP_PREF file synchronously, so the clear is finished
                    // before the writes that follow.
                    context.getSharedPreferences("APP_PREF", Context.MODE_PRIVATE).edit().clear().commit();
                    mPreference.putBoolean(context, "saveLogin", true);
                    String userId = response.body().getData().getUserId();
                    String logMustId = response.body().getData().getLoginMastId();
                    String company = response.body().getData().getCompanyName();
                    String address = response.body().getData().getAddress();
                    String name = response.body().getData().getBillContactPerson();
                    String mobile = response.body().getData().getMobNo();
                    String designation = response.body().getData().getDesignationId();
                    // The Login flag stores the server's complete_profile value rather than a
                    // plain true.
                    mPreference.putBoolean(context, "Login", response.body().isComplete_profile());
                    mPreference.putString(context, AppConstant.KEY_CONTACTPERSON, name);
                    mPreference.putString(context, "designation", designation);
                    mPreference.putString(context, "userId", userId);
                    mPreference.putString(context, AppConstant.KEY_MOBILE_NO, mobile);
                    // The user id is written under both userId and user_id, so readers of either
                    // key find it.
                    mPreference.putString(context, "user_id", userId);
                    mPreference.putString(context, AppConstant.KEY_CONTACTPERSON, name);
                    mPreference.putString(context, AppConstant.LOG_Must_Id, logMustId);
                    mPreference.putString(context, "fname", response.body().getData().getFname());

                    Intent mIntent = new Intent(context, NavigationDrawerActivity.class);
                    mIntent.putExtra(AppConstant.KEY_ADDRESS, address);
                    mIntent.putExtra(AppConstant.KEY_COMPANY_NAME, company);
                    mIntent.putExtra("fname", response.body().getData().getFname());
                    Log.e("Fname", String.valueOf(response.body().getData().getFname()));
                    mIntent.putExtra(AppConstant.KEY_CONTACTNUMBER, mobile);
                    mIntent.putExtra("user_id", userId);
                    startActivity(mIntent);
                    ((AppCompatActivity) context).finish();

                } else {
                    // Only the first error code is shown; an empty code list makes get(0) throw
                    // IndexOutOfBoundsException after the activity start has been requested.
                    List<Object> error = response.body().getErrCodes();
                    startActivity(new Intent(context, FillNowMainActivity.class));
                    Toast.makeText(context, error.get(0).toString(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<SignIn> call, Throwable t) {
                startActivity(new Intent(context, FillNowMainActivity.class));
                Toast.makeText(context, context.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                Log.e("jordan", t.toString());
            }
        });
    }


    /**
     * Returns true only for the exact empty string, so whitespace-only text counts as filled, and
     * a null argument throws NullPointerException.
     */
    public boolean isEmpty(String s) {
        if (s.equals("")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Keeps the attached context for toasts, adapters, preferences and intents in every callback;
     * callbacks that arrive after detach still use this stored reference.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.nextBtn) {
            update();

        }
    }

    /**
     * First saves every non-empty field to preferences, then refills all fields from preferences;
     * an empty pincode field is refilled with the last saved pincode, and a filled field is
     * written and read back unchanged.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isEmpty(et_customer_name.getText().toString())) {
            mPreference.putString(context, "name", et_customer_name.getText().toString());

            String name_preferenc = mPreference.getString(context, "name");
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
        // State and city are stored only when non-zero, so the default 0 never overwrites a saved
        // choice; this method does not restore the spinners from them.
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
            // The key "designtion" is also the key read back below, so both places must change
            // together.
            mPreference.putString(context, "designtion", et_designation.getText().toString());
        }
        et_customer_name.setText(mPreference.getString(context, "name"));
        et_address.setText(mPreference.getString(context, "address"));
        et_customer_email.setText(mPreference.getString(context, "email"));
        et_CustomerMobile.setText(mPreference.getString(context, "mobile"));
        et_pincode.setText(mPreference.getString(context, "pincode"));
        et_contact_person.setText(mPreference.getString(context, "contactPerson"));
        et_designation.setText(mPreference.getString(context, "designtion"));

    }

    /**
     * Stores the same non-empty fields and non-zero ids as onResume, but does not refill the form.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (!isEmpty(et_customer_name.getText().toString())) {
            mPreference.putString(context, "name", et_customer_name.getText().toString());

            String name_preferenc = mPreference.getString(context, "name");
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
     * Builds text/plain request bodies from the form, adds the numeric pincode and the stored
     * login id, and posts them; the reply either shows the server's message or starts hitSignIn.
     */
    void update() {
        ApiInterface ai = ApiClient.getClientCI().create(ApiInterface.class);

        // pin stays 0 when the pincode field is empty; text that is not an int, such as
        // "4110011234567", makes Integer.valueOf throw NumberFormatException.
        int pin = 0;
        RequestBody name = RequestBody.create(MediaType.parse("text/plain"), "" + et_customer_name.getText().toString());
        RequestBody address = RequestBody.create(MediaType.parse("text/plain"), et_address.getText().toString());
        RequestBody mobileNo = RequestBody.create(MediaType.parse("text/plain"), "" + et_CustomerMobile.getText().toString());
        RequestBody designation = RequestBody.create(MediaType.parse("text/plain"), "" + et_designation.getText().toString());
        // This body holds the contact person field's text; the numeric pincode travels separately
        // as pin.
        RequestBody pincode = RequestBody.create(MediaType.parse("text/plain"), et_contact_person.getText().toString());
        if(!et_pincode.getText().toString().equals(""))
            pin=Integer.valueOf(et_pincode.getText().toString());


        // Both id arguments are parsed from the same logmustID preference, so a non-numeric stored
        // value throws NumberFormatException before any request is sent.
        Call<BasicModel> call = ai.postInfo(name, Integer.parseInt(mPreference.getString(context, "logmustID")), Integer.parseInt(mPreference.getString(context, "logmustID")),
                address, stateId, cityId, pin, pincode, designation, mobileNo);
        call.enqueue(new Callback<BasicModel>() {


            @Override
            public void onResponse(Call<BasicModel> call, Response<BasicModel> response) {

                // Only successful HTTP replies are handled: err equal to 1 shows the server
                // message as plain text, and any other err value signs in with the email, mobile
                // and name cached in preferences.
                if (response.isSuccessful()) {
                    BasicModel basicModel = response.body();
                    if (basicModel.getErr() == 1) {
                        Toast.makeText(context, "" + html2text(basicModel.getMsg()), Toast.LENGTH_SHORT).show();
                    } else {
                        hitSignIn(mPreference.getString(context, "email"), mPreference.getString(context, "mobile"), mPreference.getString(context, "name"));
                    }

                }

            }

            @Override
            public void onFailure(Call<BasicModel> call, Throwable t) {
                // A transport failure prints the stack trace and shows its message with a "fail"
                // prefix.
                t.printStackTrace();
                Toast.makeText(context, "fail" + t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });

    }
}
