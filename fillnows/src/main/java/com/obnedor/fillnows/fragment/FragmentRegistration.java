/*
 * Lets a user sign up a business. Name, mobile and email come from the fragment arguments, the
 * other fields come from a data-bound Registration object, and a state and district are chosen
 * from list dialogs; all of these are then posted to the server. States are cached in a local
 * database: when the view is created, a background count decides whether to fetch them from the
 * server, and the fetched list is then inserted row by row. The state dialog always reads from
 * that database, while districts are fetched from the server each time for the current stateId.
 * stateId, districtId and registration are shared between the dialogs and the request, and a
 * district can only be picked after a state.
 */
package com.obnedor.fillnows.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.ActivityTermsConditions;
import com.obnedor.fillnows.activity.FillNowMainActivity;
import com.obnedor.fillnows.activity.FuelQualityAgreement;
import com.obnedor.fillnows.activity.PrivacyPolicy;
import com.obnedor.fillnows.adapter.CustomAdapterForDistrict;
import com.obnedor.fillnows.adapter.CustomAdapterForState;
import com.obnedor.fillnows.constant.AppConstant;
import com.obnedor.fillnows.database.DatabaseClient;
import com.obnedor.fillnows.databinding.FragmentRegistrationBinding;
import com.obnedor.fillnows.interfaces.ApiInterface;
import com.obnedor.fillnows.model.StateResponse.State;
import com.obnedor.fillnows.model.StateResponse.district.Datum;
import com.obnedor.fillnows.model.StateResponse.district.District;
import com.obnedor.fillnows.model.registration.RegistrationResponse;
import com.obnedor.fillnows.network.ApiClient;
import com.obnedor.fillnows.registration.Registration;
import com.obnedor.fillnows.utils.Utility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentRegistration extends Fragment {

    /**
     * Bound into the layout in onCreateView. The dialogs write the chosen state and district names
     * into it, and hitRegistrationApi reads the typed fields back through the binding.
     */
    Registration registration;
    private FragmentRegistrationBinding mRegistrationBinding;

    private FillNowMainActivity mActivity;
    private String TAG = getClass().getSimpleName();
    /**
     * Hold the codes, not the names, of the current picks. Both stay "" until chosen, and choosing
     * a different state resets districtId to "".
     */
    private String stateId = "", districtId = "";
    /**
     * Filled by hitStateApi from the server response and read by addState. It is created in
     * onCreateView before any fetch can start.
     */
    private ArrayList<State> stateList;
    /**
     * Holds whichever picker dialog was opened last, so that its item listener can dismiss it.
     */
    private Dialog mDialog;

    private String name, contact, email;

    private void addState() {
        class AddState extends AsyncTask<Void, Void, Void> {

            @Override
            protected Void doInBackground(Void... voids) {
                for (State state : stateList) {
                    // Fully qualified because the imported State is the network model; this one is
                    // the database row type.
                    com.obnedor.fillnows.database.roomdb.State mState = new com.obnedor.fillnows.database.roomdb.State();
                    // The server's state code becomes the row id, which getState later turns back
                    // into the model's state code.
                    mState.setId(state.getStateCode());
                    mState.setState_name(state.getStateName());

                    // Each row is inserted in a separate call, all inside doInBackground, so the
                    // database work stays off the main thread.
                    DatabaseClient.getmInstance(mActivity.getApplicationContext()).getAppDataBase()
                            .stateDao().insert(mState);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                Log.i("DB Result :: ", "Successfully inserted data");
                return;
            }
        }

        AddState addState = new AddState();
        addState.execute();
    }

    private void getCountFromDatabase() {

        class GetCount extends AsyncTask<Void, Void, Integer> {
            @Override
            protected Integer doInBackground(Void... voids) {
                // Only the number of stored states is read; onPostExecute uses it to decide
                // whether a fetch is needed.
                return DatabaseClient.getmInstance(mActivity).getAppDataBase().stateDao().getCount();

            }

            @Override
            protected void onPostExecute(Integer integer) {
                super.onPostExecute(integer);

                // The server is asked for states only when the table is empty, so once a fetch has
                // been stored, the state picker works from the cache alone. With no network the
                // user is told, and nothing is retried here.
                if (integer <= 0) {
                    if (Utility.isNetworkConnected(mActivity)) {
                        hitAsyncStateApi();

                    } else {
                        Toast.makeText(mActivity, mActivity.getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                    }
                }

            }
        }
        GetCount getCount = new GetCount();
        getCount.execute();
    }

    private void getState() {

        class StateTask extends AsyncTask<Void, Void, List<com.obnedor.fillnows.database.roomdb.State>> {

            @Override
            protected List<com.obnedor.fillnows.database.roomdb.State> doInBackground(Void... voids) {
                // Reads every stored row off the main thread; onPostExecute then builds the dialog
                // on the main thread.
                return DatabaseClient.getmInstance(mActivity).getAppDataBase().stateDao().getAllState();

            }

            @Override
            protected void onPostExecute(List<com.obnedor.fillnows.database.roomdb.State> states) {
                super.onPostExecute(states);
                // This local list shadows the field. The dialog shows only rows already in the
                // database, so with an empty table it opens with no entries.
                ArrayList<State> stateList = new ArrayList<>();
                for (com.obnedor.fillnows.database.roomdb.State cState : states) {
                    Log.i("State", cState.getState_name());
                    // Maps each row back to the network State model, with the id becoming the
                    // state code, because the dialog adapter works on that type.
                    stateList.add(new State(cState.getId(), cState.getState_name()));
                }

                openStateDialog(stateList);

            }
        }

        StateTask getTask = new StateTask();
        getTask.execute();
    }

    private void hitAsyncStateApi() {

        class GetState extends AsyncTask<Void, Void, Integer> {
            @Override
            protected Integer doInBackground(Void... voids) {
                // hitStateApi only enqueues a Retrofit call and returns at once. The states arrive
                // later in its callback, and the 0 returned here is not used.
                hitStateApi();

                return 0;
            }

            @Override
            protected void onPostExecute(Integer integer) {
                super.onPostExecute(integer);

            }
        }
        GetState getState = new GetState();
        getState.execute();
    }

    private void hitDistrictApi() {

        // Every branch of both callbacks below hides this progress dialog again.
        mActivity.showProgressDialog(mActivity);
        HashMap<String, String> params = new HashMap<>();
        params.put("function_name", "get_district");
        // stateId is never "" here, because districtClick returns before calling this when no
        // state is chosen.
        params.put("state_id", stateId);

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<District> call = apiService.getDistrictList(params);
        call.enqueue(new Callback<District>() {
            @Override
            public void onResponse(@NonNull Call<District> call, Response<District> response) {

                if (response.body() == null) {
                    mActivity.hideProgressDialog(mActivity);
                    Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                    return;
                }
                // An error code of 0 means the list is valid. Any other value shows the server's
                // message and opens no dialog.
                if (response.body().getErrorCode().intValue() == 0) {
                    mActivity.hideProgressDialog(mActivity);
                    ArrayList<Datum> stateList = new ArrayList<>();
                    List<Datum> districtList = response.body().getData();
                    // The dialog keeps this list and indexes it by the tapped position.
                    openDistrictDialog(districtList);
                } else {
                    mActivity.hideProgressDialog(mActivity);
                    Toast.makeText(mActivity, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<District> call, @NonNull Throwable t) {
                // Log error here since request failed
                Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                Log.e(TAG, t.toString());
                mActivity.hideProgressDialog(mActivity);
            }

        });
    }

    private void hitRegistrationApi() {

        mActivity.showProgressDialog(mActivity);
        HashMap<String, String> params = new HashMap<>();
        // Business name, monthly volume and address come from the bound Registration. Name, phone
        // and email come from the fragment arguments, and the state and district codes come from
        // the picker dialogs, sent as "" if never chosen.
        params.put("business_name", mRegistrationBinding.getRegistration().getBusinessName());
        params.put(AppConstant.KEY_PHONE, contact);
        params.put(AppConstant.KEY_NAME, name);
        params.put(AppConstant.KEY_EMAIL, email);
        params.put(AppConstant.KEY_STATECODE, stateId);
        params.put(AppConstant.KEY_CITYCODE, districtId);
        params.put(AppConstant.KEY_APPROXVOLUME, mRegistrationBinding.getRegistration().getMonthyVolume());
        params.put(AppConstant.KEY_ADDRESS, mRegistrationBinding.getRegistration().getAddress());

        ApiInterface apiService = ApiClient.getClientCI().create(ApiInterface.class);
        Call<RegistrationResponse> call = apiService.postRegistration(params);
        call.enqueue(new Callback<RegistrationResponse>() {
            @Override
            public void onResponse(@NonNull Call<RegistrationResponse> call, @NonNull Response<RegistrationResponse> response) {
                if (response.body() == null) {
                    mActivity.hideProgressDialog(mActivity);
                    Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                    return;
                }
                // On success the service value picks the dialog: 1 opens the success dialog, 2
                // opens the failure dialog, and any other value opens none. Without success, the
                // first entry of the error list is shown.
                if(response.body().getSucc()){
                    int user = response.body().getService();
                    try {
                        if (user == 1) {
                            openSuccessErroDialog();
                        }
                        else if(user == 2){
                            openDialogForError();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    Toast.makeText(mActivity, response.body().getErrrCodes().get(0), Toast.LENGTH_SHORT).show();
                }
                // Placed after both branches so the progress dialog closes whether or not the
                // request succeeded. The null-body case above closes it before returning.
                mActivity.hideProgressDialog(mActivity);
            }

            @Override
            public void onFailure(@NonNull Call<RegistrationResponse> call, @NonNull Throwable t) {
                // Log error here since request failed
                Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                Log.e(TAG, t.toString());
                mActivity.hideProgressDialog(mActivity);
            }
        });
    }

    private void hitStateApi() {

        HashMap<String, String> params = new HashMap<>();
        params.put("function_name", "get_state");

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> call = apiService.getStateList(params);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {

                    if (response.body() == null) {
                        Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The body is parsed by hand rather than into a model. string() reads it and
                    // may throw IOException, which is caught below together with JSON errors. In
                    // that case the list is left unchanged or partly filled, and nothing is
                    // stored.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    String errorCode = jsonObject.getString("error_code");

                    // error_code is read as a string, so "0" is matched as text. Any other value
                    // skips parsing without a message.
                    if (errorCode.equalsIgnoreCase("0")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String bmId = jsonArray.getJSONObject(i).getString("bm_id");
                            String bmName = jsonArray.getJSONObject(i).getString("bm_name");
                            // Appends to the field list. For a data array of three objects, three
                            // State entries are added here and then three rows are inserted by
                            // addState.
                            stateList.add(new State(bmId, bmName));
                        }
                        Log.e("ErrorCode:", errorCode);
                        // Called once, after the loop, so the background insert sees the whole
                        // list.
                        addState();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // Log error here since request failed
                Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                Log.e(TAG, t.toString());
                mActivity.hideProgressDialog(mActivity);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        //--> Binding Layout
        mRegistrationBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_registration, container, false);

        //-->Initializing activity
        this.mActivity = (FillNowMainActivity) getActivity();

        // The caller must supply arguments. The keys "name", "mobile" and "email" become the name,
        // phone and email of the registration request.
        Bundle bundle = getArguments();
        name = bundle.getString("name");
        contact = bundle.getString("mobile");

        email = bundle.getString("email");

        registration = new Registration();
        mRegistrationBinding.setRegistration(registration);

        // The spans below use fixed character offsets into this exact text, so any change to the
        // wording must move them.
        SpannableString ss = new SpannableString("By Signing up, you agree to our Fuel Quality Agreement, Terms of Use & Privacy  Policy");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {


                // Each of the three spans opens its own screen; only the target activity differs
                // between them.
                Intent intent = new Intent(mActivity, FuelQualityAgreement.class);
                startActivity(intent);

            }

            //will call if u want to change any color of the text
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // super applies the default link style; the colour is then overridden with blue
                // and the text kept underlined.
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(true);
            }
        };
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent intent = new Intent(mActivity, ActivityTermsConditions.class);
                startActivity(intent);


            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(true);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent intent = new Intent(mActivity, PrivacyPolicy.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(true);
            }
        };


        // Offsets are start-inclusive and end-exclusive. 32 to 54 covers the 22 characters of
        // "Fuel Quality Agreement", 56 to 68 the 12 of "Terms of Use", and 71 to 86 the 15 of
        // "Privacy  Policy" with its double space, ending at the text's length of 86.
        ss.setSpan(clickableSpan, 32, 54, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(clickableSpan1, 56, 68, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(clickableSpan2, 71, 86, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView textView = mRegistrationBinding.getRoot().findViewById(R.id.textview);
        textView.setText(ss);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        //-->Initializing Click Handler
        RegistrationClickHandler registrationClickHandler = new RegistrationClickHandler(mActivity);
        // Exposes the handler to the layout as the registrationClick binding variable, through
        // which the state, district and register actions reach the methods below.
        mRegistrationBinding.setRegistrationClick(registrationClickHandler);

        // Must be created before getCountFromDatabase, because the state fetch it may trigger
        // appends to this list.
        stateList = new ArrayList<>();
        getCountFromDatabase();
        return mRegistrationBinding.getRoot();
    }

    //--> Click Handler For the state, district and registration buttons
    public class RegistrationClickHandler {

        private Context mContext;

        public RegistrationClickHandler(Context mContext) {
            // mContext is used only for the toasts below; the requests themselves go through the
            // fragment's mActivity.
            this.mContext = mContext;
        }

        public void stateClick(View view) {
            // No network check is made here, since the state list comes from the local database.
            getState();
        }

        public void registrationClicked(View view) {
            String businessName = mRegistrationBinding.getRegistration().getBusinessName();

            if (Utility.isNetworkConnected(mActivity)) {
                // Only connectivity is checked before sending; the fields are sent as they are.
                hitRegistrationApi();
            } else {
                Toast.makeText(mContext, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        }

        public void districtClick(View view) {
            // A district list can be requested only once a state pick has set stateId.
            if (stateId.equalsIgnoreCase("")) {
                Toast.makeText(mContext, mActivity.getResources().getString(R.string.select_state), Toast.LENGTH_SHORT).show();
                return;
            } else {
                if (Utility.isNetworkConnected(mActivity)) {
                    hitDistrictApi();
                } else {
                    Toast.makeText(mContext, mActivity.getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private void openDialogForError() {

        // Not cancelable, so the OK button is the only way out. It replaces this fragment with a
        // new FragmentSignIn and then dismisses the dialog.
        final Dialog dialogSuccessFailure = new Dialog(mActivity);
        dialogSuccessFailure.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSuccessFailure.setContentView(R.layout.dialog_failure);
        dialogSuccessFailure.setCancelable(false);
        final Button button = dialogSuccessFailure.findViewById(R.id.btn_ok);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentSignIn fragmentSignIn = new FragmentSignIn();
                mActivity.replaceFragment(mActivity, R.id.ll_container, fragmentSignIn, null, true);
                dialogSuccessFailure.dismiss();
            }
        });
        dialogSuccessFailure.show();



    }

        private void openSuccessErroDialog() {

            // Same steps as openDialogForError but with the success layout; both lead to the
            // sign-in screen.
            final Dialog dialogSuccessFailure = new Dialog(mActivity);
            dialogSuccessFailure.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogSuccessFailure.setContentView(R.layout.dialog_success);
            dialogSuccessFailure.setCancelable(false);
            final Button button = dialogSuccessFailure.findViewById(R.id.btn_ok);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentSignIn fragmentSignIn = new FragmentSignIn();
                    mActivity.replaceFragment(mActivity, R.id.ll_container, fragmentSignIn, null, true);
                    dialogSuccessFailure.dismiss();
                }
            });
            dialogSuccessFailure.show();

        }


    private void openDistrictDialog(List<Datum> districtList) {

        // Each call builds a new dialog and overwrites mDialog, which the item listener then
        // dismisses.
        mDialog = new Dialog(mActivity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_list);
        // Kept hidden while the list is set up; the show call at the end displays it.
        mDialog.hide();

        ListView lv = mDialog.findViewById(R.id.rv_state);
        lv.setAdapter(new CustomAdapterForDistrict(mActivity, R.layout.row_state, districtList));

        lv.setOnItemClickListener(null);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same list the adapter was built from, so the code and
                // name match the tapped row.
                String dCode = districtList.get(position).getBmId();
                String dName = districtList.get(position).getBmName();

                registration.setDistrict(dName);
                // Only the code is kept for the request; the name goes to registration for
                // display.
                districtId = dCode;
                Log.i("District ID :: ", dCode);
                mDialog.hide();
                mDialog.dismiss();

            }
        });
        mDialog.show();
    }


    private void openStateDialog(ArrayList<State> stateList) {

        mDialog = new Dialog(mActivity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_list);

        TextView textView = mDialog.findViewById(R.id.lbl_state_city);
        // The dialog_list layout serves both pickers; this label gives the state picker its
        // heading.
        textView.setText("State");
        mDialog.hide();

        ListView lv = mDialog.findViewById(R.id.rv_state);
        lv.setAdapter(new CustomAdapterForState(mActivity, R.layout.row_state, stateList));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String sCode = stateList.get(position).getStateCode();
                String sName = stateList.get(position).getStateName();

                State iState = new State(sCode, sName);
                registration.setState(sName);
                // Picking a different state clears the district code and name; picking the same
                // state keeps them. For example, with state A and one of its districts chosen,
                // picking A again keeps the district, while picking B leaves districtId as "".
                if (!sCode.equals(stateId)) {
                    districtId = "";
                    registration.setDistrict("");
                }
                stateId = sCode;

                mDialog.dismiss();

            }
        });
        mDialog.show();
    }

}
