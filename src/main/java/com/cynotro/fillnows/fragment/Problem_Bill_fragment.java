/*
 * Lets the user report a billing problem by choosing an issue from a radio group and typing a
 * description, then sends it to the backend in two chained calls. The button first posts a
 * feedback request. Only a successful reply triggers a support-ticket request, and once that
 * returns a body the code shows a confirmation dialog and clears the form. The radio listener
 * stores the checked button, which the click handler reads as the subject. onCreateView loads the
 * profile fields, order id and host activity that both requests use.
 */
package com.cynotro.fillnows.fragment;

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
import com.cynotro.fillnows.R;
import com.cynotro.fillnows.activity.NavigationDrawerActivity;
import com.cynotro.fillnows.constant.AppConstant;
import com.cynotro.fillnows.interfaces.ApiInterface;
import com.cynotro.fillnows.model.Feedback;
import com.cynotro.fillnows.network.ApiClient;
import com.cynotro.fillnows.preference.MySharedPreferences;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Problem_Bill_fragment extends Fragment {

    private RadioGroup radioGroup;
    /**
     * Filled in onCreateView: the contact fields come from preferences and are used only in the
     * ticket request, while order_id comes from the fragment arguments and is null when that key
     * is absent.
     */
    private String contactNumber, email, userid,order_id;
    /**
     * Updated by the radio group listener on every selection change. The submit handler reads its
     * label as the issue subject.
     */
    private RadioButton checkedRadioButton;
    private Button button;
    private EditText editText;
    private int CheckedID;
    String username;
    /**
     * The cast host activity, which supplies the progress dialog and the toolbar title.
     */
    private NavigationDrawerActivity mActivity;
    private MySharedPreferences mPreference;


    public Problem_Bill_fragment() {
        // Required empty public constructor
    }

    /**
     * Runs before mActivity is assigned. This works because the click handler only reads mActivity
     * when tapped, after onCreateView has returned.
     */
    private void initUI(View rootview) {

        radioGroup = rootview.findViewById(R.id.radiogroup);
        editText = rootview.findViewById(R.id.edtInput1);

        button = rootview.findViewById(R.id.report_issue);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // -1 is the id RadioGroup reports when no button is checked.
                if (radioGroup.getCheckedRadioButtonId() == -1) {
                    Toast.makeText(mActivity, "Please Select issue", Toast.LENGTH_LONG).show();
                } else {

                    //getting the selected issue
                    String Subject = checkedRadioButton.getText().toString();
                    // getting the entered text
                    String content = editText.getText().toString();

                    // Only an exactly empty description is rejected; text made only of spaces
                    // still goes through.
                    if (content.equals("")) {

                        editText.setError("Enter Description");
                    } else if (!Subject.contentEquals("") && !content.contentEquals("")) {

                        // Hidden again in both callbacks, so it never stays on screen after the
                        // call ends.
                        mActivity.showProgressDialog(mActivity);

                        HashMap<String, String> params = new HashMap<>();
                        params.put("name", username);
                        params.put("login_id", MySharedPreferences.getString(mActivity, AppConstant.LOG_Must_Id));
                        params.put("order_id", order_id);
                        params.put("type", "delivery_related");
                        params.put("subject", Subject);
                        params.put("content", content);

                        // Retrofit runs the call off the main thread and delivers both callbacks
                        // on the main thread, so the views can be touched there.
                        ApiInterface mInterface = ApiClient.getClientCI().create(ApiInterface.class);
                        Call<Feedback> mCall = mInterface.getFeedback(params);

                        mCall.enqueue(new Callback<Feedback>() {
                            @Override
                            public void onResponse(Call<Feedback> call, Response<Feedback> response) {
                                mActivity.hideProgressDialog(mActivity);
                                // A non-2xx reply hides the progress dialog and stops here without
                                // any message, so no ticket is created.
                                if (response.isSuccessful()) {
                                    ticketGeneration(Subject, content);

                                }
                            }

                            @Override
                            public void onFailure(Call<Feedback> call, Throwable t) {
                                mActivity.hideProgressDialog(mActivity);
                                // Prefixing "" turns a null message into the text "null" rather
                                // than passing null to the toast.
                                Toast.makeText(mActivity, "" + t.getMessage(), Toast.LENGTH_LONG).show();

                            }
                        });
                    }
                }

            }
        });

    }

    /**
     * Confirmation popup built from its own layout; its single button only dismisses it.
     */
    private void showDialog() {

        final Dialog dialog1 = new Dialog(mActivity);
        dialog1.setContentView(R.layout.feedback_dialog);
        Button btn = (Button) dialog1.findViewById(R.id.feed);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
            }
        });

        dialog1.show();

    }

    /**
     * Second request, sent only after the feedback call succeeds. It reuses the same subject and
     * description as the ticket query and subquery.
     */
    private void ticketGeneration(String Subject, String content) {

        mActivity.showProgressDialog(mActivity);

        final HashMap<String, String> springparams = new HashMap<>();
        springparams.put("ticket_type", "Support");
        springparams.put("customer_id", userid);
        springparams.put("customer_mobile", contactNumber);
        springparams.put("customer_email", email);
        springparams.put("customer_query", Subject);
        springparams.put("customer_subquery", content);

        ApiInterface mcall = ApiClient.getClientCI().create(ApiInterface.class);
        Call<JsonElement> call = mcall.ticketGenerationForSupport(springparams);

        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                mActivity.hideProgressDialog(mActivity);
                try {
                    // A null body, for example on an error status, skips the dialog, the reset and
                    // the toast.
                    if (response.body() != null) {
                        JsonObject jsonObject = response.body().getAsJsonObject();

                        showDialog();
                        // clearCheck fires the change listener again with -1, so the stored button
                        // is re-looked-up with that id.
                        radioGroup.clearCheck();
                        editText.setText("");
                        editText.clearFocus();

                        // If "public_msg" is missing, get returns null and getAsString throws.
                        // That exception is caught below, after the dialog and form reset have
                        // already run.
                        Toast.makeText(mActivity, jsonObject.get("public_msg").getAsString(),
                                Toast.LENGTH_SHORT).show();
                    }
                }catch (NullPointerException e){

                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                mActivity.hideProgressDialog(mActivity);
                Toast.makeText(mActivity, "" + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootview = inflater.inflate(R.layout.fragment_problem__bill_fragment, container, false);
        initUI(rootview);


        // The host must be a NavigationDrawerActivity, otherwise this cast throws.
        mActivity = (NavigationDrawerActivity) getActivity();
        MySharedPreferences.getInstance(mActivity);

        userid = MySharedPreferences.getString(mActivity, "user_id");
        contactNumber = MySharedPreferences.getString(mActivity, AppConstant.KEY_MOBILE_NO);
        email = MySharedPreferences.getString(mActivity, AppConstant.KEY_EMAIL);

        username = MySharedPreferences.getString(mActivity, "user_name");
        // Requires arguments to be set when the fragment is created; getArguments() returning null
        // would throw here.
        order_id =getArguments().getString("order_id", null);



        mActivity.tvToolbar.setText("Billing Issue");

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                CheckedID = i;
                // The new id is looked up inside this fragment's own view tree.
                checkedRadioButton = rootview.findViewById(CheckedID);
            }
        });
        return rootview;

        }
}
