/*
 * Lets the user report a billing problem for one order by picking an issue from a radio group and
 * typing a description. Pressing the report button posts feedback with the user's name, login id
 * and order id, and only a successful reply triggers a second request that creates a support entry
 * with the same subject and text plus the user's id, phone and email. Profile values and the order
 * id are read once when the view is created. After the second reply has a body, the form is reset
 * and a confirmation dialog shown.
 */
package com.obnedor.fillnows.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;
import com.obnedor.fillnows.constant.AppConstant;
import com.obnedor.fillnows.interfaces.ApiInterface;
import com.obnedor.fillnows.model.Feedback;
import com.obnedor.fillnows.network.ApiClient;
import com.obnedor.fillnows.preference.MySharedPreferences;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Problem_Bill_fragment extends Fragment {
    private EditText editText;
    private Button button;
    private NavigationDrawerActivity mActivity;

    String username;
    /**
     * Filled in onCreateView and reused by both requests, so they reflect the preferences as they
     * were when the view was built.
     */
    private String order_id, userid, contactNumber, email;
    /**
     * Tracks the currently checked radio button and is updated by the group's listener; the click
     * handler reads the issue subject from its label.
     */
    private RadioButton rb;
    private RadioGroup radioGroup;
    private int CheckedID;
    private MySharedPreferences mPreference;

    public Problem_Bill_fragment() {
        // Required empty public constructor
    }


    /**
     * Only binds views and the click handler; mActivity is still unset here but is first used
     * inside the handler, after onCreateView has assigned it.
     */
    private void initUI(View view) {
        radioGroup = view.findViewById(R.id.radiogroup);
        editText = view.findViewById(R.id.edtInput1);
        button = view.findViewById(R.id.report_issue);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 is RadioGroup's value for no selection, so the user must pick an issue before
                // anything is sent.
                if (radioGroup.getCheckedRadioButtonId() == -1) {
                    Toast.makeText(mActivity, "Please Select issue", Toast.LENGTH_LONG).show();

                } else {

                    String Subject = rb.getText().toString();
                    String content = editText.getText().toString();
                    // An empty description marks the field with an error and sends nothing.
                    if (content.equals("")) {
                        editText.setError("Enter Description");

                    } else if (Subject.contentEquals("") || content.contentEquals("")) {

                    } else {
                        // The progress dialog is hidden in both callbacks, so it stays up for the
                        // whole feedback round trip.
                        mActivity.showProgressDialog(mActivity);
                        HashMap<String, String> map = new HashMap<>();
                        map.put("name", username);
                        map.put("login_id", MySharedPreferences.getString(mActivity, AppConstant.LOG_Must_Id));
                        map.put("order_id", order_id);
                        map.put("type", "delivery_related");
                        map.put("subject", Subject);
                        map.put("content", content);
                        Call<Feedback> call = ApiClient.getClientCI().
                                create(ApiInterface.class)
                                .getFeedback(map);
                        call.enqueue(new Callback<Feedback>() {
                            @Override
                            public void onFailure(Call<Feedback> call, Throwable t) {
                                mActivity.hideProgressDialog(mActivity);
                                Toast.makeText(mActivity, "" + t.getMessage(), Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onResponse(Call<Feedback> call, Response<Feedback> response) {
                                mActivity.hideProgressDialog(mActivity);
                                // A non-2xx reply hides the progress dialog with no message, and
                                // the support request is skipped.
                                if (response.isSuccessful()) {
                                   // The chosen issue label becomes the support query and the
                                   // typed text its subquery.
                                   ticketGeneration(Subject, content);
                                }
                            }
                        });
                    }

                }
            }
        });
    }

    /**
     * Confirmation popup whose single button only dismisses it.
     */
    private void showDialog() {
        Dialog dialog = new Dialog(mActivity);
        dialog.setContentView(R.layout.feedback_dialog);
        Button button = dialog.findViewById(R.id.feed);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Shows its own progress dialog, because the feedback callback has already hidden the previous
     * one.
     */
    private void ticketGeneration(String query , String subquery) {
        mActivity.showProgressDialog(mActivity);
        HashMap<String, String> map = new HashMap<>();
        map.put("ticket_type", "Support");
        map.put("customer_id", userid);
        map.put("customer_mobile", contactNumber);
        map.put("customer_email", email);
        map.put("customer_query", query);
        map.put("customer_subquery", subquery);
        ApiInterface apiInterface = ApiClient.getClientCI().create(ApiInterface.class);
        Call<JsonElement> call = apiInterface.ticketGenerationForSupport(map);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                mActivity.hideProgressDialog(mActivity);
                Toast.makeText(mActivity, "" + t.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                mActivity.hideProgressDialog(mActivity);
                try {
                    // A reply without a body shows nothing and leaves the form filled.
                    if (response.body() != null) {

                        JsonObject jsonObject = response.body().getAsJsonObject();
                        showDialog();
                        // Clearing the group fires the checked-change listener with -1, and
                        // findViewById(-1) returns null, so rb is null until the user picks again.
                        radioGroup.clearCheck();
                        editText.setText("");
                        editText.clearFocus();
                        // Gson's get returns null when "public_msg" is absent, so getAsString
                        // throws there; the catch below swallows it after the form has already
                        // been reset.
                        Toast.makeText(mActivity, jsonObject.get("public_msg").getAsString(), Toast.LENGTH_SHORT).show();
                    }

                } catch (NullPointerException e) {
                    e.printStackTrace();

                }

            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_problem__bill_fragment, container, false);
        initUI(view);
        // Assigned after initUI, which is fine because the handlers that use it run only later.
        mActivity = (NavigationDrawerActivity) getActivity();
        MySharedPreferences.getInstance(mActivity);
        userid = MySharedPreferences.getString(mActivity, "user_id");
        contactNumber = MySharedPreferences.getString(mActivity, AppConstant.KEY_MOBILE_NO);
        email = MySharedPreferences.getString(mActivity, AppConstant.KEY_EMAIL);
        username = MySharedPreferences.getString(mActivity, "user_name");
        // Requires the fragment to be created with an arguments bundle; without one,
        // getArguments() returns null and this line throws.
        order_id = getArguments().getString("order_id", null);
        mActivity.tvToolbar.setText("Billing Issue");

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                CheckedID = i;
                // Looks up the checked id inside the inflated layout so the click handler can read
                // the selected label.
                rb = view.findViewById(CheckedID);

            }
        });
        return view;
    }

 
}
