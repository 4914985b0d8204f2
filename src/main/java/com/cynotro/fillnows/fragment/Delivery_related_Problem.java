/*
 * Fragment for reporting a delivery problem: the user picks an issue from a radio group, types a
 * description and presses a button. onCreateView loads user details from preferences and reads the
 * order id argument. It also installs a listener that keeps radioButton pointing at the checked
 * option. A valid submission first posts the report to the feedback endpoint, and only after a
 * successful HTTP reply does ticketGeneration post a support ticket with the same subject and
 * text. When the ticket reply has a body, the form is cleared, a confirmation dialog opens and the
 * server's public message is shown. A progress dialog spans each request and is hidden in both the
 * success and failure callbacks.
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

public class Delivery_related_Problem extends Fragment {
    private NavigationDrawerActivity mActivity;
    private com.cynotro.fillnows.preference.MySharedPreferences mPreference;
    private RadioGroup group;
    public RadioButton    redio;
    /**
     * Id of the radio button last reported by the group's change listener.
     */
    int CheckedID;
    /**
     * Set only by the change listener in onCreateView, and read on submit to get the subject text.
     */
    private RadioButton radioButton;
    private Button      button;
    private EditText    description;
    private String      username;
    private String      userid;
    private String      contactNumber;
    private String      email;
    private String      order_id;

    /**
     * Needs mActivity to be assigned first, because the click handler uses it for toasts and the
     * progress dialog; onCreateView does this before calling initview.
     */
    private void initview(View view){
        group = view.findViewById(R.id.issue_radios);
        button = view.findViewById(R.id.report_problem);
        description = view.findViewById(R.id.edtInput);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // -1 is the RadioGroup value for "nothing checked", so no request is sent until an
                // issue is picked.
                if(group.getCheckedRadioButtonId() == -1) {
                    Toast.makeText(mActivity,"Please Select issue",Toast.LENGTH_LONG).show();
                }else{
                    String Subject = radioButton.getText().toString();
                    String content = description.getText().toString();
                    // An empty description only puts an error on the field and stops there.
                    if (content.equals("")) {
                        description.setError("Enter Description");
                    }
                    else if (Subject.contentEquals("") || content.contentEquals("")) {
                        return;
                    }else {
                        mActivity.showProgressDialog(mActivity);
                        HashMap<String, String> params = new HashMap<>();
                        params.put("name", username);
                        // The login id comes from a separate preference key, while the name comes
                        // from the username cached in onCreateView.
                        params.put("login_id", MySharedPreferences.getString(mActivity,AppConstant.LOG_Must_Id));
                        params.put("order_id", order_id);
                        params.put("type", "delivery_related");
                        params.put("subject", Subject);
                        params.put("content", content);

                        Call<Feedback> call;
                        call = ApiClient.getClientCI().create(ApiInterface.class).getFeedback(params);
                        call.enqueue(new Callback<Feedback>() {
                            @Override
                            public void onResponse(Call<Feedback> call, Response<Feedback> response) {
                                mActivity.hideProgressDialog(mActivity);
                                // Only a 2xx status moves on to the ticket, and the body is not
                                // inspected; any other status just hides the progress dialog
                                // without a message.
                                if (response.isSuccessful()) {
                                    ticketGeneration(Subject,content);
                                }
                            }

                            @Override
                            public void onFailure(Call<Feedback> call, Throwable t) {
                                mActivity.hideProgressDialog(mActivity);
                                // The "" + prefix turns a null message into the text "null" rather
                                // than throwing.
                                Toast.makeText(mActivity, "" + t.getMessage(), Toast. LENGTH_LONG).show();
                            }
                        });
                    }

                }
            }
        });
    }

    /**
     * Plain confirmation dialog whose single button only dismisses it.
     */
    private void showDialog(){
        final Dialog dialog = new Dialog(mActivity);
        dialog.setContentView(R.layout.feedback_dialog);
        Button   button1 = dialog.findViewById(R.id.feed);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Uses the userid, contactNumber and email cached in onCreateView, so preference changes made
     * later are not seen until the view is created again.
     */
    private void ticketGeneration(final String Subject, String content){
        mActivity.showProgressDialog(mActivity);
        HashMap<String,String> params = new HashMap<>();
        params.put("ticket_type","Support");
        params.put("customer_id",userid);
        params.put("customer_mobile",contactNumber);
        params.put("customer_email",email);
        params.put("customer_query",Subject);
        params.put("customer_subquery",content);

        Call<JsonElement> call = ApiClient.getClientCI().create(ApiInterface.class).ticketGenerationForSupport(params);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                mActivity.hideProgressDialog(mActivity);
                try {
                    // A null body, as with an error status, leaves the form as filled in and shows
                    // nothing.
                    if (response.body() != null) {
                        JsonObject jsonObject = response.body().getAsJsonObject();
                        showDialog();
                        // Clearing the group fires the change listener with id -1, which replaces
                        // radioButton with that lookup's result.
                        group.clearCheck();
                        description.setText("");
                        description.clearFocus();
                        // A string message is shown without its JSON quotes. A missing key yields
                        // null, and the catch below handles it after the form has already been
                        // reset.
                        JsonElement msg = jsonObject.get("public_msg");
                        Toast.makeText(mActivity, msg.isJsonPrimitive() ? msg.getAsString() : msg.toString(), Toast.LENGTH_SHORT).show();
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
        View view = inflater.inflate(R.layout.fragment_delivery_related__problem, container, false);
        // The cast assumes the fragment is hosted by NavigationDrawerActivity; any other host
        // throws ClassCastException.
        mActivity = (NavigationDrawerActivity) getActivity();
        MySharedPreferences.getInstance(mActivity);
        userid = MySharedPreferences.getString(mActivity,"user_id");
        contactNumber = MySharedPreferences.getString(mActivity,AppConstant.KEY_MOBILE_NO);
        email = MySharedPreferences.getString(mActivity,AppConstant.KEY_EMAIL);
        username = MySharedPreferences.getString(mActivity,"user_name");
        initview(view);
        // getArguments() must not be null here; an argument bundle without "order_id" gives null,
        // which is then sent as the order id.
        order_id = getArguments().getString("order_id", null);
        mActivity.tvToolbar.setText("Delivery Related Issue");

        /*Getting selected radio button from radio layout*/
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                CheckedID = i;
                // The checked button is looked up in this fragment's inflated view by the id the
                // group reports.
                radioButton = view.findViewById(CheckedID);

            }
        });
        return view;
    }


}
