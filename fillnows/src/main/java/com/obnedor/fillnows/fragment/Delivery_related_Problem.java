/*
 * Lets the user report a delivery problem for one order by picking an issue from a radio group and
 * typing a description. onCreateView loads the user's id, mobile, email and name from shared
 * preferences, reads order_id from the fragment arguments, and installs a listener that keeps
 * radioButton pointing at the checked option. Submitting sends a feedback request first; only when
 * its HTTP response is successful does ticketGeneration send a second, support-ticket request. On
 * a ticket reply with a body the fragment shows a confirmation dialog, clears the form and toasts
 * the server's public_msg.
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

public class Delivery_related_Problem extends Fragment {
    private RadioGroup group;
    private Button button;
    private NavigationDrawerActivity mActivity;
    public RadioButton redio;
    /**
     * Set only by the checked-change listener in onCreateView, and read on submit for the subject
     * text.
     */
    private RadioButton radioButton;
    /**
     * Last id passed to the listener; it becomes -1 when clearCheck runs after a ticket reply.
     */
    int CheckedID;
    private EditText description;
    private String order_id;

    private MySharedPreferences mPreference;

    /**
     * Read once in onCreateView and reused for every request this fragment sends.
     */
    private String email, contactNumber,username, userid;

    public Delivery_related_Problem() {
        // Required empty public constructor
    }
     /**
      * The click handler reads username, order_id and the other fields only when tapped, so
      * assigning them after this call in onCreateView still works.
      */
     private void initview(View v){
        group=v.findViewById(R.id.issue_radios);
        button=v.findViewById(R.id.report_problem);
        description=v.findViewById(R.id.edtInput);

         button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            // -1 is the value RadioGroup reports when no option is checked, which also covers the
            // state right after the form is reset.
            if(group.getCheckedRadioButtonId() == -1)
             {
                 Toast.makeText(mActivity, "Please Select issue", Toast.LENGTH_LONG).show();


                 }

                 else
                 {
                // Relies on the listener having stored the checked button; the -1 check above
                // ensures one is checked.
                String subject = radioButton.getText().toString();
                String _description = description.getText().toString();

                if (_description.equals("")) {
                    description.setError("Enter Description");
                }
                else if (subject.contentEquals("") || _description.contentEquals("")) {

                 }
                 else {
                    // The progress dialog is hidden in both callbacks, so it never stays up after
                    // the request ends.
                    mActivity.showProgressDialog(mActivity);
                  HashMap <String, String> param =new HashMap<>();
                  param.put("name", username);
                     // The login id is read from preferences on each submit, unlike the user
                     // fields cached in onCreateView.
                     param.put("login_id", MySharedPreferences.getString(mActivity, AppConstant.LOG_Must_Id));
                    param.put("order_id", order_id);
                    param.put("type", "delivery_related");
                    param.put("subject", subject);
                    param.put("content", _description);

                 ApiInterface apiInterface= ApiClient.getClientCI().create(ApiInterface.class);
                 apiInterface.getFeedback(param).enqueue(new Callback<Feedback>() {
                     @Override
                     public void onResponse(Call<Feedback> call, Response<Feedback> response) {
                         mActivity.hideProgressDialog(mActivity);

                         // Only an HTTP 2xx status moves on to the ticket request; the Feedback
                         // body is not inspected, and any other status ends the flow with no
                         // message.
                         if (response.isSuccessful()){
                             ticketGeneration(subject,_description);
                         }
                     }

                     @Override
                     public void onFailure(Call<Feedback> call, Throwable t) {
                         mActivity.hideProgressDialog(mActivity);
                         // Prefixing "" turns a null exception message into the text "null" rather
                         // than passing null to the toast.
                         Toast.makeText(mActivity, ""+t.getMessage(), Toast.LENGTH_LONG).show();
                     }
                 });



                }
                }
            }
        });


    }


    /**
     * Builds a fresh feedback_dialog each time; its button only dismisses it.
     */
    private void showDialog(){
    Dialog myDialog= new Dialog(mActivity);
    myDialog.setContentView(R.layout.feedback_dialog);
    Button button=myDialog.findViewById(R.id.feed);
    button.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
           myDialog.dismiss();
        }
    });

    myDialog.show();

    }


    /**
     * Second step of a submit, called only after the feedback request succeeds; the chosen issue
     * becomes customer_query and the typed text customer_subquery.
     */
    private void ticketGeneration(String subject,String description) {
    mActivity.showProgressDialog(mActivity);
    HashMap<String, String> param = new HashMap<>();
    param.put("ticket_type", "Support");
    param.put("customer_id", userid);
    param.put("customer_mobile", contactNumber);
    param.put("customer_email", email);
    param.put("customer_query",subject);
    param.put("customer_subquery",description);

    ApiInterface apiInterface = ApiClient.getClientCI().create(ApiInterface.class);
    apiInterface.ticketGenerationForSupport(param).enqueue(new Callback<JsonElement>() {
        @Override
        public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
            mActivity.hideProgressDialog(mActivity);
            JsonObject localJsonObject;
            try {
                // Retrofit leaves the body null for a non-2xx reply, so the form is then left as
                // it was.
                if (response.body() != null) {
                    localJsonObject = response.body().getAsJsonObject();
                    showDialog();
                    // Clearing the group fires the listener with -1, and finding view -1 yields
                    // null, so radioButton is reset too.
                    group.clearCheck();
                    Delivery_related_Problem.this.description.setText("");
                    Delivery_related_Problem.this.description.clearFocus();

                    // If the reply lacks "public_msg", get returns null and the
                    // NullPointerException is caught below, after the dialog is shown and the form
                    // is already cleared.
                    Toast.makeText(mActivity, localJsonObject.get("public_msg").getAsString(), Toast.LENGTH_SHORT).show();
                }
            } catch (NullPointerException localNullPointerException1) {
                localNullPointerException1.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<JsonElement> call, Throwable t) {
            // A failed ticket request hides the dialog and shows the error to the user.
            mActivity.hideProgressDialog(mActivity);
            Toast.makeText(mActivity, ""+t.getMessage(), Toast.LENGTH_LONG).show();
        }
    });
}
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_delivery_related__problem, container, false);

        // The cast requires the host activity to be a NavigationDrawerActivity, whose progress
        // dialog and toolbar are used throughout.
        mActivity = ((NavigationDrawerActivity) getActivity());

        // Called before the getString reads below; its return value is not kept.
        MySharedPreferences.getInstance(mActivity);
        userid = MySharedPreferences.getString(mActivity, "user_id");

        contactNumber =MySharedPreferences.getString(mActivity, AppConstant.KEY_MOBILE_NO);
        email = MySharedPreferences.getString(mActivity,AppConstant.KEY_EMAIL);

        username =MySharedPreferences.getString(mActivity,"user_name");
        initview(v);
        // getArguments() must be non-null, so the fragment has to be created with a Bundle; a
        // missing key leaves order_id null, which is then sent as the order id.
        order_id =getArguments().getString("order_id",null);
        mActivity.tvToolbar.setText("Delivery Related Issue");
        // Looks the checked id up inside this fragment's root view so radioButton matches the
        // option in this layout.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                CheckedID = checkedId;
                radioButton = v.findViewById(CheckedID);
            }
        });
        return v;
    }
}
