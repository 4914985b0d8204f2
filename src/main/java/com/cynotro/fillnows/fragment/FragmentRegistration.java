/*
 * Collects a business registration form, letting the user pick a state from a locally cached list
 * and a district fetched for that state, then posts the form to the server. On view creation the
 * Room state table is counted; when it is empty and the device is online, the state list is
 * downloaded, parsed into stateList and inserted row by row on a background thread. Picking a
 * state sets stateId and clears any chosen district, and the district lookup needs that stateId.
 * The registration result opens a dialog that leads to the sign-in screen.
 */
package com.cynotro.fillnows.fragment;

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

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.cynotro.fillnows.R;
import com.cynotro.fillnows.activity.ActivityTermsConditions;
import com.cynotro.fillnows.activity.FillNowMainActivity;
import com.cynotro.fillnows.activity.FuelQualityAgreement;
import com.cynotro.fillnows.activity.PrivacyPolicy;
import com.cynotro.fillnows.adapter.CustomAdapterForDistrict;
import com.cynotro.fillnows.adapter.CustomAdapterForState;
import com.cynotro.fillnows.constant.AppConstant;
import com.cynotro.fillnows.database.DatabaseClient;
import com.cynotro.fillnows.databinding.FragmentRegistrationBinding;
import com.cynotro.fillnows.interfaces.ApiInterface;
import com.cynotro.fillnows.model.StateResponse.State;
import com.cynotro.fillnows.model.StateResponse.district.Datum;
import com.cynotro.fillnows.model.StateResponse.district.District;
import com.cynotro.fillnows.model.registration.RegistrationResponse;
import com.cynotro.fillnows.network.ApiClient;
import com.cynotro.fillnows.registration.Registration;
import com.cynotro.fillnows.utils.Utility;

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
     * Model bound to the layout. The state and district dialogs write the chosen names into it,
     * and the registration request reads the business name, monthly volume and address from it.
     */
    Registration registration;
    private String TAG = getClass().getSimpleName();
    private FillNowMainActivity mActivity;
    private FragmentRegistrationBinding mRegistrationBinding;
    private ArrayList<State> stateList;

    /**
     * Copied from the fragment arguments in onCreateView and sent unchanged with the registration
     * request.
     */
    private String name, contact, email;
    /**
     * Holds whichever list dialog, state or district, was opened last. Each open replaces the
     * reference, and the item click listener dismisses the dialog through it.
     */
    private Dialog mDialog;
    /**
     * Empty means nothing is selected yet. districtClick refuses to load districts while stateId
     * is empty, and choosing a new state resets districtId to empty.
     */
    private String stateId = "", districtId = "";

    /**
     * Writes the downloaded stateList into the Room state table on a background thread, one insert
     * per entry, because Room rejects database access on the main thread unless configured
     * otherwise.
     */
    private void addState() {

        class AddState extends AsyncTask<Void, Void, Void> {

            @Override
            protected Void doInBackground(Void... voids) {
                for (State state : stateList) {
                    com.cynotro.fillnows.database.roomdb.State s = new com.cynotro.fillnows.database.roomdb.State();
                    // The API's bm_id becomes the row id and bm_name the state name, matching the
                    // State objects built in hitStateApi.
                    s.setId(state.getStateCode());
                    s.setState_name(state.getStateName());

                    //adding to database
                    DatabaseClient.getmInstance(mActivity.getApplicationContext()).getAppDataBase()
                            .stateDao().insert(s);

                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                Log.i("DB Result :: ", "Successfully inserted data");
            }
        }

        AddState as = new AddState();
        as.execute();
    }

    /**
     * Decides at startup whether the state list must be fetched. It counts stored rows in the
     * background, then on the main thread calls hitAsyncStateApi only when the table is empty and
     * the device is online, so states are downloaded once and reused afterwards.
     */
    private void getCountFromDatabase() {

        class GetCount extends AsyncTask<Void, Void, Integer> {

            @Override
            protected Integer doInBackground(Void... voids) {
                int count = DatabaseClient.getmInstance(mActivity).getAppDataBase().stateDao().getCount();
                return count;

            }

            @Override
            protected void onPostExecute(Integer result) {
                super.onPostExecute(result);
                // A count of zero or less means no states are cached; any positive count skips the
                // network entirely.
                if (result <= 0) {
                    if (Utility.isNetworkConnected(mActivity))
                        hitAsyncStateApi();
                    else
                        Toast.makeText(mActivity, mActivity.getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }
            }
        }

        GetCount gc = new GetCount();
        gc.execute();
    }

    /**
     * Runs when the state field is tapped. It loads every cached row, converts each into the
     * network State model (id as state code, name as state name) and shows them in the picker. If
     * the table is still empty, for example before the first download has finished, the dialog
     * opens with an empty list.
     */
    private void getState() {

        class StateTask extends AsyncTask<Void, Void, List<com.cynotro.fillnows.database.roomdb.State>> {

            @Override
            protected List<com.cynotro.fillnows.database.roomdb.State> doInBackground(Void... voids) {
                List<com.cynotro.fillnows.database.roomdb.State> stateList =
                        DatabaseClient.getmInstance(mActivity).getAppDataBase()
                                .stateDao().getAllState();
                return stateList;

            }

            @Override
            protected void onPostExecute(List<com.cynotro.fillnows.database.roomdb.State> result) {
                super.onPostExecute(result);
                ArrayList<State> state = new ArrayList<>();
                for(com.cynotro.fillnows.database.roomdb.State s : result) {
                    Log.i("State", s.getState_name());
                    state.add(new State(s.getId(), s.getState_name()));
                }
                openStateDialog(state);
            }
        }

        StateTask gc = new StateTask();
        gc.execute();
    }

    /**
     * Calls hitStateApi from a worker thread. That call only enqueues a Retrofit request, so the
     * state data still arrives later in its callback rather than when this task finishes.
     */
    private void hitAsyncStateApi() {

        class GetState extends AsyncTask<Void, Void, Integer> {

            @Override
            protected Integer doInBackground(Void... voids) {
                hitStateApi();
                return 0;
            }

            @Override
            protected void onPostExecute(Integer result) {
                super.onPostExecute(result);

            }
        }

        GetState gc = new GetState();
        gc.execute();
    }

    /**
     * Requests the districts of the selected state by sending function_name get_district with
     * stateId, then shows them in a picker. A progress dialog covers the request and is hidden on
     * every outcome: empty body, success, error code or network failure.
     */
    private void hitDistrictApi() {

        mActivity.showProgressDialog(mActivity);

        HashMap<String, String> districtRequest = new HashMap<>();
        districtRequest.put("function_name", "get_district");
        districtRequest.put("state_id", stateId);

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        Call<District> call = apiInterface.getDistrictList(districtRequest);

        call.enqueue(new Callback<District>() {
            @Override
            public void onResponse(Call<District> call, Response<District> response) {

                // A null body, such as one from an HTTP error status, is reported as a server
                // problem before any field is read.
                if (response.body() == null) {
                    mActivity.hideProgressDialog(mActivity);
                    Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Error code 0 marks success; any other code shows the server's own message.
                if (response.body().getErrorCode() == 0) {
                    mActivity.hideProgressDialog(mActivity);
                    ArrayList<State> date = new ArrayList<>();
                    List<Datum> states = response.body().getData();
                    openDistrictDialog(states);
                } else {
                    mActivity.hideProgressDialog(mActivity);
                    Toast.makeText(mActivity, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<District> call, Throwable t) {
                Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                Log.e(TAG, t.toString());
                mActivity.hideProgressDialog(mActivity);
            }
        });
    }

    /**
     * Posts the registration. It sends the business name, monthly volume and address from the
     * bound form, the name, phone and email passed in as arguments, and the selected stateId and
     * districtId. It builds its service from ApiClient.getClientCI, not the getClient used for the
     * state and district lookups.
     */
    private void hitRegistrationApi() {

        mActivity.showProgressDialog(mActivity);

        HashMap<String, String> registationRequest = new HashMap<>();
        registationRequest.put("business_name", mRegistrationBinding.getRegistration().getBusinessName());
        registationRequest.put(AppConstant.KEY_PHONE, contact);
        registationRequest.put(AppConstant.KEY_NAME, name);
        registationRequest.put(AppConstant.KEY_EMAIL, email);
        registationRequest.put(AppConstant.KEY_STATECODE, stateId);
        registationRequest.put(AppConstant.KEY_CITYCODE, districtId);
        registationRequest.put(AppConstant.KEY_APPROXVOLUME, mRegistrationBinding.getRegistration().getMonthyVolume());
        registationRequest.put(AppConstant.KEY_ADDRESS, mRegistrationBinding.getRegistration().getAddress());

        ApiInterface apiInterface = ApiClient.getClientCI().create(ApiInterface.class);

        Call<RegistrationResponse> call = apiInterface.postRegistration(registationRequest);

        call.enqueue(new Callback<RegistrationResponse>() {
            @Override
            public void onResponse(Call<RegistrationResponse> call, Response<RegistrationResponse> response) {

                if (response.body() == null) {
                    Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                    mActivity.hideProgressDialog(mActivity);
                    return;
                }
                // On success the service value picks the dialog: 1 opens the success dialog, 2 the
                // failure dialog, and any other value opens none. On failure only the first entry
                // of the error list is shown.
                if (response.body().getSucc()) {
                    int service = response.body().getService();
                    try {
                        if (service == 1) {
                            openSuccessErroDialog();
                        } else if (service == 2) {
                            openDialogForError();
                        }
                    } catch (Exception err) {
                        err.printStackTrace();
                    }
                } else {
                    List<String> errorCodes = response.body().getErrrCodes();
                    Toast.makeText(mActivity, errorCodes.get(0), Toast.LENGTH_SHORT).show();
                }
                // Both the success and the error branches reach this line, so the progress dialog
                // closes whenever a body was received.
                mActivity.hideProgressDialog(mActivity);
            }

            @Override
            public void onFailure(Call<RegistrationResponse> call, Throwable t) {
                Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                Log.e(TAG, t.toString());
                mActivity.hideProgressDialog(mActivity);
            }
        });
    }

    /**
     * Fetches all states with function_name get_state and parses the raw body by hand. Each data
     * entry's bm_id and bm_name are appended to stateList, and addState writes them to the
     * database only after the whole array is read. error_code is read as a string and must equal 0
     * for anything to be stored.
     */
    private void hitStateApi() {

        HashMap<String, String> districtRequest = new HashMap<>();
        districtRequest.put("function_name", "get_state");

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        Call<ResponseBody> call = apiInterface.getStateList(districtRequest);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    // An IOException while reading the body, or a JSONException from a missing
                    // key, is caught below and only printed. In that case nothing is stored and no
                    // message is shown.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    String errorCode = jsonObject.getString("error_code");
                    if (errorCode.equalsIgnoreCase("0")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String bmId = jsonArray.getJSONObject(i).getString("bm_id");
                            String bmName = jsonArray.getJSONObject(i).getString("bm_name");
                            stateList.add(new State(bmId, bmName));
                        }
                        Log.e("ErrorCode:", errorCode);
                        addState();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(mActivity, getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                Log.e(TAG, t.toString());
                mActivity.hideProgressDialog(mActivity);
            }
        });
    }

    /**
     * Non-cancelable dialog shown when registration returns service 2. Back presses and outside
     * taps do not close it, so its OK button replaces the container with the sign-in fragment and
     * then dismisses the dialog.
     */
    private void openDialogForError() {
        final Dialog dialogSuccessFailure = new Dialog(mActivity);
        dialogSuccessFailure.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSuccessFailure.setContentView(R.layout.dialog_failure);
        dialogSuccessFailure.setCancelable(false);

        Button btnYes = dialogSuccessFailure.findViewById(R.id.btn_ok);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                FragmentSignIn fragment = new FragmentSignIn();
                mActivity.replaceFragment(mActivity, R.id.ll_container, fragment, null, true);
                dialogSuccessFailure.dismiss();
            }
        });

        dialogSuccessFailure.show();
    }

    /**
     * Builds the district picker from the API data. The dialog is built hidden and shown only
     * after the adapter and click listener are set.
     */
    private void openDistrictDialog(List<Datum> state) {
        mDialog = new Dialog(mActivity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_list);
        mDialog.hide();

        ListView rvState = mDialog.findViewById(R.id.rv_state);
        CustomAdapterForDistrict customAdapterForDistrict = new CustomAdapterForDistrict(mActivity, R.layout.row_state, state);
        rvState.setAdapter(customAdapterForDistrict);
        rvState.setOnItemClickListener(null);
        rvState.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
                // This local holds the district's bm_id, which becomes districtId for the
                // registration request. The district name goes into the bound model for display.
                String stateId = state.get(index).getBmId();
                String districtName = state.get(index).getBmName();
                registration.setDistrict(districtName);
                districtId = stateId;
                Log.i("District ID :: ", districtId);
                mDialog.hide();
                mDialog.dismiss();
            }
        });

        mDialog.show();
    }

    /**
     * Shows the cached states in a list dialog titled State and records the one the user taps.
     */
    private void openStateDialog(final ArrayList<State> state) {
        mDialog = new Dialog(mActivity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_list);
        TextView label = mDialog.findViewById(R.id.lbl_state_city);
        label.setText("State");

        mDialog.hide();

        ListView rvState = mDialog.findViewById(R.id.rv_state);
        CustomAdapterForState customAdapterForState = new CustomAdapterForState(mActivity, R.layout.row_state, state);
        rvState.setAdapter(customAdapterForState);
        rvState.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
                String stateId = state.get(index).getStateCode();
                String stateName = state.get(index).getStateName();
                State s = new State(stateId, stateName);
                registration.setState(stateName);
                // Choosing a different state clears the district id and text, so a district picked
                // under the old state is not kept with the new one. For example, switching from
                // state code A to B empties districtId, while tapping A twice keeps it.
                if (!stateId.equals(FragmentRegistration.this.stateId)) {
                    districtId = "";
                    registration.setDistrict("");
                }
                // The local stateId shadows the field, so the field is assigned through
                // FragmentRegistration.this.
                FragmentRegistration.this.stateId = stateId;
                mDialog.dismiss();
            }
        });

        mDialog.show();
    }

    /**
     * Non-cancelable dialog shown when registration returns service 1. Like the failure dialog,
     * its OK button moves to the sign-in fragment.
     */
    private void openSuccessErroDialog() {
        final Dialog dialogSuccessFailure = new Dialog(mActivity);
        dialogSuccessFailure.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSuccessFailure.setContentView(R.layout.dialog_success);
        dialogSuccessFailure.setCancelable(false);

        Button btnYes = dialogSuccessFailure.findViewById(R.id.btn_ok);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                FragmentSignIn fragment = new FragmentSignIn();
                mActivity.replaceFragment(mActivity, R.id.ll_container, fragment, null, true);
                dialogSuccessFailure.dismiss();

            }
        });

        dialogSuccessFailure.show();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRegistrationBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_registration,
                container, false);
        // The cast requires the host to be FillNowMainActivity, whose progress dialog and fragment
        // replacement the rest of the class relies on.
        mActivity = (FillNowMainActivity) getActivity();

        // getArguments() is dereferenced directly, so the fragment must be created with arguments
        // holding name, mobile and email.
        Bundle bundle = getArguments();
        name = bundle.getString("name");
        contact = bundle.getString("mobile");
        email = bundle.getString("email");

        registration = new Registration();
        mRegistrationBinding.setRegistration(registration);

        String myString = "By Signing up, you agree to our Fuel Quality Agreement, Terms of Use & Privacy  Policy";
        SpannableString ss = new SpannableString(myString);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mActivity, FuelQualityAgreement.class);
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
            public void onClick(View widget) {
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

        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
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

        // The offsets are character positions in myString and must change whenever the text does.
        // 32 to 54 covers "Fuel Quality Agreement", 56 to 68 covers "Terms of Use", and 71 to 86
        // covers "Privacy  Policy" with its double space; each end index is exclusive.
        ss.setSpan(clickableSpan, 32, 54, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(clickableSpan2, 56, 68, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(clickableSpan3, 71, 86, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        TextView textView = mRegistrationBinding.getRoot().findViewById(R.id.textview);
        textView.setText(ss);
        // LinkMovementMethod is what lets the clickable spans respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        RegistrationClickHandler registrationClickHandler = new RegistrationClickHandler(mActivity);
        mRegistrationBinding.setRegistrationClick(registrationClickHandler);

        // stateList must exist before getCountFromDatabase runs, because that call can lead to
        // hitStateApi appending to it.
        stateList = new ArrayList<>();
        // Database
        getCountFromDatabase();

        return mRegistrationBinding.getRoot();
    }

    /**
     * Set as the layout's registrationClick variable. The layout calls these methods with the
     * tapped view, and they act on the fragment's fields.
     */
    public class RegistrationClickHandler {

        private Context mContext;

        public RegistrationClickHandler(Context context) {
            mContext = context;
        }

        /**
         * Loads districts only once a state is chosen and the device is online; otherwise a toast
         * says which condition is missing.
         */
        public void districtClick(View view) {

            if (!stateId.equalsIgnoreCase("")) {
                if (Utility.isNetworkConnected(mActivity)) {
                    hitDistrictApi();
                } else {
                    Toast.makeText(mContext, mActivity.getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(mContext, mActivity.getResources().getString(R.string.select_state), Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * When online, sends the form as it stands; the fields are not checked here.
         */
        public void registrationClicked(View view) {
            String name = mRegistrationBinding.getRegistration().getBusinessName();
            if (Utility.isNetworkConnected(mActivity))
                hitRegistrationApi();
            else
                Toast.makeText(mContext, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }

        /**
         * Reads states from the local cache, not from the network.
         */
        public void stateClick(View view) {
            getState();
        }
    }

}
