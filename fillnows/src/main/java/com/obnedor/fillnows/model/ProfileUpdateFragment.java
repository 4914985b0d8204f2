/*
 * Collects a customer's profile in a form, checks it field by field, and hands the accepted values
 * to KycFragment as arguments. onCreateView binds the views and then starts asynchronous Retrofit
 * calls for categories, states and the stored profile. Each response fills a spinner or text
 * fields. Choosing a state sets stateId and requests that state's cities, whose response installs
 * the city spinner and the listener that sets cityId. onClick reads these ids along with the text
 * fields and saves each accepted value to MySharedPreferences, so onResume can refill the text
 * fields when the user returns from the back stack.
 */
package com.obnedor.fillnows.model;

import android.content.Context;
import android.os.Bundle;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.constant.AppConstant;
import com.obnedor.fillnows.fragment.KycFragment;
import com.obnedor.fillnows.interfaces.ApiInterface;
import com.obnedor.fillnows.network.ApiClient;
import com.obnedor.fillnows.preference.MySharedPreferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The host must be an AppCompatActivity, because onCreateView casts the context to one to hide the
 * keyboard.
 */
public class ProfileUpdateFragment extends Fragment implements View.OnClickListener {
    private EditText et_customer_name, et_address, et_customer_email, et_contact_person, et_designation, et_refral_code,
            et_pincode, et_CustomerMobile;
    private TextView nextBtn;
    /**
     * et_state and et_city are Spinners despite their prefix; their selection listeners write
     * stateId and cityId.
     */
    private Spinner sp_category, et_state, et_city;
    private Context context;
    /**
     * The category response replaces this list wholesale and then inserts a placeholder at index
     * 0.
     */
    private List<CategoryDetail.Datum> categoryDetails = new ArrayList<>();
    private List<StateModel.Datum> statelist = new ArrayList<>();
    /**
     * Holds only a placeholder with id 0 until the first city response replaces the list.
     */
    private List<StateModel.Datum> cityList = new ArrayList<>();
    /**
     * Ids picked in the spinners, where 0 means none picked; onClick rejects a 0 state or city.
     * category holds the parsed id of the chosen category.
     */
    private int category, cityId, stateId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_profile_update, container, false);
        // Views must be bound before the network calls, because their callbacks write straight
        // into these fields.
        getIds(view);

        MySharedPreferences.getInstance(context);
        getCategory();
        getState();

        // Hides any open soft keyboard and sets the window mode so the keyboard stays hidden when
        // the form appears.
        InputMethodManager mgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.hideSoftInputFromWindow(((AppCompatActivity) context).getWindow().getDecorView().getWindowToken(), 0);
        ((AppCompatActivity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Until a state is chosen and its cities arrive, the city spinner offers only this
        // placeholder with id 0, so cityId stays 0 and onClick asks for a city.
        cityList.add(0,new StateModel.Datum(0,"Select Dist."));
        ArrayAdapter arrayAdapter = new ArrayAdapter(context, R.layout.spinner_layout, R.id.textview, cityList);
        et_city.setAdapter(arrayAdapter);

       // Asynchronous; on success its response replaces whatever the name and email fields hold at
       // that moment.
       getProfileDetail();

        return view;
    }


    /**
     * Nothing is changed on failure or on an unsuccessful reply, so the category spinner keeps no
     * adapter and onClick's position check keeps rejecting the form.
     */
    private void getCategory() {
        ApiInterface apiInterface = ApiClient.getClientCI().create(ApiInterface.class);
        Call<CategoryDetail> call = apiInterface.getCategory();
        call.enqueue(new Callback<CategoryDetail>() {
            @Override
            public void onResponse(Call<CategoryDetail> call, Response<CategoryDetail> response) {
                // The server's getSucc flag must be true as well as the HTTP status being
                // successful.
                if (response.isSuccessful() && response.body().getSucc()) {
                    categoryDetails = response.body().getData();

                    // The placeholder carries id "1", so selecting it still sets category to 1;
                    // onClick rejects it by position, not by id.
                    categoryDetails.add(0, new CategoryDetail.Datum("1", "Select Category"));
                    ArrayAdapter arrayAdapter = new ArrayAdapter(context, R.layout.spinner_layout, R.id.textview, categoryDetails);
                    sp_category.setAdapter(arrayAdapter);

                    sp_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Parses the string id, so "7" gives category 7; an id that is not
                            // numeric would throw NumberFormatException here.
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
     * Binds every form view and routes nextBtn clicks to onClick.
     */
    private void getIds(View view) {
        nextBtn = view.findViewById(R.id.nextBtn);
        et_customer_name = view.findViewById(R.id.et_customer_name);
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
     * Only the exact empty string counts, so a value made of spaces passes as filled.
     */
    public boolean isEmpty(String value) {
        if (value.equals(""))
            return true;
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for the callbacks and preference calls; onCreateView depends on it, and the
        // fragment lifecycle runs onAttach first.
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // Fields are checked in a fixed order, and the first failure stops with a toast. Each
        // field that passes is written to preferences and the bundle before the next one is
        // checked. A rejected form therefore still keeps the earlier values: a filled name with an
        // empty address saves only the name.
        switch (view.getId()) {
            case R.id.nextBtn:
                Bundle bundle = new Bundle();
                if (isEmpty(et_customer_name.getText().toString()))
                    Toast.makeText(context, "Enter Coustomer Name", Toast.LENGTH_SHORT).show();
                else {
                    MySharedPreferences.putString(context, "name", et_customer_name.getText().toString());
                    bundle.putString("name", et_customer_name.getText().toString());
                    if (isEmpty(et_address.getText().toString()))
                        Toast.makeText(context, "Enter Address", Toast.LENGTH_SHORT).show();
                    else {
                        MySharedPreferences.putString(context, "address", et_address.getText().toString());
                        bundle.putString("address", et_address.getText().toString());
                        if (isEmpty(et_customer_email.getText().toString()))
                            Toast.makeText(context, "Enter Email", Toast.LENGTH_SHORT).show();
                        else {
                            MySharedPreferences.putString(context, "email", et_customer_email.getText().toString());
                            bundle.putString("email", et_customer_email.getText().toString());

                            if (isEmpty(et_CustomerMobile.getText().toString()))
                                Toast.makeText(context, "Enter Mobile", Toast.LENGTH_SHORT).show();
                            else {
                                MySharedPreferences.putString(context, "mobile", et_CustomerMobile.getText().toString());
                                bundle.putString("mobile", et_CustomerMobile.getText().toString());
                                // stateId is set by the state spinner's listener; 0 means no state
                                // has been chosen yet.
                                if (stateId == 0)
                                    Toast.makeText(context, "Enter State", Toast.LENGTH_SHORT).show();
                                else {
                                    MySharedPreferences.putInt(context, "state", stateId);
                                    bundle.putInt("state", stateId);
                                    // cityId is reset to 0 whenever the state changes, so a city
                                    // left over from a previous state cannot pass.
                                    if (cityId == 0)
                                        Toast.makeText(context, "Enter City", Toast.LENGTH_SHORT).show();
                                    else {
                                        MySharedPreferences.putInt(context, "city", cityId);
                                        bundle.putInt("city", cityId);
                                        if (isEmpty(et_pincode.getText().toString()))
                                            Toast.makeText(context, "Enter Pincode", Toast.LENGTH_SHORT).show();
                                        else {
                                            MySharedPreferences.putString(context, "pincode", et_pincode.getText().toString());
                                            bundle.putString("pincode", et_pincode.getText().toString());
                                            if (isEmpty(et_contact_person.getText().toString()))
                                                Toast.makeText(context, "Enter Contact Person", Toast.LENGTH_SHORT).show();
                                            else {
                                                MySharedPreferences.putString(context, "contactPerson", et_contact_person.getText().toString());
                                                bundle.putString("contactPerson", et_contact_person.getText().toString());
                                                if (isEmpty(et_designation.getText().toString()))
                                                    Toast.makeText(context, "Enter Designation", Toast.LENGTH_SHORT).show();
                                                else {
                                                    // The key is spelled "designtion" and onResume reads
                                                    // the same spelling, so both must change together.
                                                    MySharedPreferences.putString(context, "designtion", et_designation.getText().toString());
                                                    bundle.putString("designtion", et_designation.getText().toString());
                                                    // Position 0 is the placeholder, and -1 means no
                                                    // category list was ever installed; both are
                                                    // rejected.
                                                    if (sp_category.getSelectedItemPosition() <= 0)
                                                        Toast.makeText(context, "Select Category", Toast.LENGTH_SHORT).show();
                                                    else {
                                                        // Category and referral code go only into the bundle
                                                        // and are not saved to preferences, so onResume does
                                                        // not restore them.
                                                        bundle.putInt("category", category);
                                                        // The referral code is optional and is passed as
                                                        // typed, possibly empty, under the key "prefrance".
                                                        bundle.putString("prefrance", et_refral_code.getText().toString());
                                                        KycFragment kycFragment = new KycFragment();
                                                        kycFragment.setArguments(bundle);
                                                        // Replaces the dashboard container and records the
                                                        // change on the back stack, so Back returns to this
                                                        // form and onResume refills it.
                                                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                                        transaction.replace(R.id.ll_dashboard_container, kycFragment);
                                                        transaction.addToBackStack(null);
                                                        transaction.commit();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
        }
    }
   /**
    * The state list has no placeholder, so once the spinner is laid out it reports the first state
    * as selected, which sets stateId and requests that state's cities.
    */
   private void getState(){
        ApiInterface apiInterface= ApiClient.getClientCI().create(ApiInterface.class);
        Call<StateModel> call=apiInterface.getState();
        call.enqueue(new Callback<StateModel>() {
            @Override
            public void onResponse(Call<StateModel> call, Response<StateModel> response) {
                // Retrofit gives a null body for error replies, so the state spinner stays empty
                // in that case too.
                if (response.body() == null) return;
                statelist=response.body().getData();
                Toast.makeText(context, ""+statelist.size(), Toast.LENGTH_SHORT).show();
                ArrayAdapter arrayAdapter=new ArrayAdapter(context,R.layout.spinner_layout,R.id.textview,statelist);
                et_state.setAdapter(arrayAdapter);

                et_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // cityId is reset before fetching, so validation fails until a city of the
                        // new state is picked. stateId is assigned after the request is queued,
                        // but both assignments run before any response arrives.
                        cityId = 0;
                        getCity(statelist.get(position).getBmId());
                        stateId=statelist.get(position).getBmId();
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
     * Fetches the cities of the given state id and installs a new list and adapter in the city
     * spinner.
     */
    private void getCity(int state) {
        ApiInterface apiInterface = ApiClient.getClientCI().create(ApiInterface.class);
        Call<StateModel> call = apiInterface.getCity(state);
        call.enqueue(new Callback<StateModel>() {
            @Override
            public void onResponse(Call<StateModel> call, Response<StateModel> response) {
                if (response.body() == null) return;
                // The list is replaced, not appended to, so the placeholder is dropped; the
                // listener reads this same field, so its positions match the adapter.
                cityList = response.body().getData();
                ArrayAdapter arrayAdapter = new ArrayAdapter(context, R.layout.spinner_layout, R.id.textview, cityList);
                et_city.setAdapter(arrayAdapter);
                et_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                       // The fetched list has no placeholder, so the first city is selected
                       // automatically and sets cityId without any tap.
                       cityId=cityList.get(position).getBmId();
                        Toast.makeText(context, ""+cityId, Toast.LENGTH_SHORT).show();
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
     * Requests the profile for the id stored under AppConstant.LOG_Must_Id. On success it writes
     * only the name and email; the other fields keep what onResume restored.
     */
    private  void getProfileDetail(){
        ApiInterface apiInterface= ApiClient.getClientCI().create(ApiInterface.class);
        Call<ProfileDetail> call=apiInterface.getProfileDetail(MySharedPreferences.getString(context, AppConstant.LOG_Must_Id));
        call.enqueue(new Callback<ProfileDetail>() {
            @Override
            public void onResponse(Call<ProfileDetail> call, Response<ProfileDetail> response) {
                if (response.isSuccessful()&& response.body().getSucc()) {
                    et_customer_name.setText(response.body().getData().getName());
                    et_customer_email.setText(response.body().getData().getEmailId());
                }
            }

            @Override
            public void onFailure(Call<ProfileDetail> call, Throwable t) {

            }
        });
    }
    /**
     * Runs on every resume, including after Back from KycFragment, and reads the same keys onClick
     * writes. Spinner selections and the category are not restored here.
     */
    @Override
    public void onResume() {
        super.onResume();
        et_customer_name.setText(MySharedPreferences.getString(context,"name"));
        et_address.setText(MySharedPreferences.getString(context,"address"));
        et_customer_email.setText(MySharedPreferences.getString(context,"email"));
        et_CustomerMobile.setText(MySharedPreferences.getString(context,"mobile"));
        et_pincode.setText(MySharedPreferences.getString(context,"pincode"));
        et_contact_person.setText(MySharedPreferences.getString(context,"contactPerson"));
        et_designation.setText(MySharedPreferences.getString(context,"designtion"));
    }
}
