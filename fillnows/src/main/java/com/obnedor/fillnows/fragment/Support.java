/*
 * Builds the support screen inside NavigationDrawerActivity, restyling that activity's toolbar and
 * drawer and then binding its views. It wires icons that open fixed web pages and text fields
 * whose content is copied to the clipboard. Other views open testimonial, FAQ, all-orders and
 * issue screens through the activity's replaceFragment. It then reads two ids from
 * MySharedPreferences and requests the order history, whose first order fills the card.
 * orderHistoryList is written by that request's callback and read by the click handlers, so what
 * they pass on depends on whether the request has answered yet.
 */
package com.obnedor.fillnows.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;
import com.obnedor.fillnows.constant.AppConstant;
import com.obnedor.fillnows.interfaces.ApiInterface;
import com.obnedor.fillnows.model.orderhistory.Datum;
import com.obnedor.fillnows.model.orderhistory.OrderHistoryResponse;
import com.obnedor.fillnows.network.ApiClient;
import com.obnedor.fillnows.preference.MySharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Support extends Fragment {
    private ImageView facebookLink,instagramLink,twitterLink,youtubeLink,linkedInLink;
    private NavigationDrawerActivity mActivity;

    TextView invoiceid, date, amount, lubricant, location, fillnow, price,syergy,other_order;
    private CardView cardView;
    /**
     * Null until the history request succeeds; replaced wholesale by each successful response.
     */
    private ArrayList<Datum> orderHistoryList;
    /**
     * Read from preferences in onCreateView before hitOrderHistory runs, because the request and
     * the testimonial bundle both use them.
     */
    private String logMustId,userId;
    TextView emailText,addTestimonialBtn,mobileText;

    /**
     * Shows the activity's progress dialog, then posts the order-list request for logMustId with
     * empty from and to values and status "1". Both callbacks hide the dialog again.
     */
    private void hitOrderHistory() {
        mActivity.showProgressDialog(mActivity);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("function_name", "orderList");
        hashMap.put("user_id",  logMustId);
        hashMap.put("from", "");
        hashMap.put("to", "");
        hashMap.put("status", "1");
        // Logs the request map as JSON so the exact parameters sent can be seen in the log.
        Log.e(" Order History Gson ", new Gson().toJson(hashMap));

        Call<OrderHistoryResponse> call = ApiClient.getClient().create(ApiInterface.class).getOrderHistory(hashMap);
        call.enqueue(new Callback<OrderHistoryResponse>() {
            @Override
            public void onResponse(Call<OrderHistoryResponse> call, Response<OrderHistoryResponse> response) {
                try {
                    mActivity.hideProgressDialog(mActivity);
                    Log.e("Order history Url", call.request().url() + "");
                    // A null body or null data throws here and the catch shows a message. The card
                    // then stays empty and orderHistoryList keeps its earlier value.
                    if (response.body().getErrorCode() == 0) {
                        orderHistoryList = response.body().getData();
                        if (orderHistoryList.size() > 0) {

                            // Only the first order in the list is shown on the card.
                            invoiceid.setText(orderHistoryList.get(0).getLeadNumber());
                            date.setText(orderHistoryList.get(0).getCreatedDatatime());
                            location.setText(orderHistoryList.get(0).getLocation());
                            // The amount is the string resource R.string.Rs followed directly by
                            // the order price, with no separator.
                            amount.setText(mActivity.getResources().getString(R.string.Rs) + orderHistoryList.get(0).getOrderPrice());
                            lubricant.setText(orderHistoryList.get(0).getFuelName());

                        } else {
                            // An empty list leaves orderHistoryList as that empty list, so the
                            // card click later shows the same message.
                            Toast.makeText(mActivity, "Data not found", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        mActivity.hideProgressDialog(mActivity);
                        // A nonzero error code shows the server's own message; a null message
                        // prints as "null".
                        Toast.makeText(mActivity, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception in handling the response, such as a null body, ends here with
                    // the generic server message.
                    Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<OrderHistoryResponse> call, Throwable t) {
                // On a network failure orderHistoryList is left untouched, so it stays null if no
                // earlier request succeeded.
                mActivity.hideProgressDialog(mActivity);

                Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_support2, container, false);
        // The cast fails with a ClassCastException if the host is any other activity; every line
        // below relies on its public fields.
        mActivity = (NavigationDrawerActivity) getActivity();
        // Hides the logo and notifications, disables the drawer toggle, locks the drawer closed
        // and recolours the toolbar. Support_Question and SynergyFaq repeat the same steps with
        // their own titles.
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        mActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mActivity.tvToolbar.setText("Support");
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.noticationCount.setVisibility(View.GONE);
        // ivNotification is reached statically, unlike the other toolbar views, which belong to
        // the activity instance.
        NavigationDrawerActivity.ivNotification.setVisibility(View.GONE);
        mActivity.mToolbar.setBackgroundColor(getResources().getColor(R.color.c_dark));
        mActivity.tvToolbar.setTextColor(getResources().getColor(R.color.c_white));
        invoiceid = view.findViewById(R.id.tv_urn);
        cardView = view.findViewById(R.id.cl_row);
        date = view.findViewById(R.id.tv_date);
        location = view.findViewById(R.id.tv_location);
        amount = view.findViewById(R.id.tv_amount);
        lubricant = view.findViewById(R.id.tv_quantity);
        fillnow = view.findViewById(R.id.fillnow_faq);
        price = view.findViewById(R.id.Question_ID);
        syergy = view.findViewById(R.id.syergy);
        other_order = view.findViewById(R.id.otherOrder);
        emailText = view.findViewById(R.id.emailText);
        mobileText = view.findViewById(R.id.mobileText);
        addTestimonialBtn = view.findViewById(R.id.addTestimonialsBtn);
        twitterLink=view.findViewById(R.id.twitterLink);
        facebookLink=view.findViewById(R.id.faceBookLink);
        linkedInLink=view.findViewById(R.id.linkedinLink);
        youtubeLink=view.findViewById(R.id.youtubeLink);
        instagramLink=view.findViewById(R.id.instagramLink);


        // Each social icon sends an ACTION_VIEW intent for a fixed web address; startActivity
        // throws ActivityNotFoundException if nothing on the device can handle it.
        twitterLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://twitter.com/examplecompany");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        facebookLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://www.facebook.com/examplecompany/");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        linkedInLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://www.linkedin.com/company/examplecompany/");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        youtubeLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://www.youtube.com/@examplecompany");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        instagramLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://www.instagram.com/examplecompany/");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });


        // The ids are read from the fields at click time, so they hold the values loaded from
        // preferences in this method.
        addTestimonialBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddTestimonialFragment addTestimonialFragment = new AddTestimonialFragment();
                Bundle bundle = new Bundle();
                bundle.putString("cust_id", logMustId);
                bundle.putString("user_id", userId);
                mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container, addTestimonialFragment, bundle, true);
            }
        });


        // Copies whatever text the view currently shows, then confirms with a toast.
        emailText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Text",emailText.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getContext(), "Copied", Toast.LENGTH_SHORT).show();
            }
        });

        mobileText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Text",mobileText.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getContext(), "Copied", Toast.LENGTH_SHORT).show();
            }
        });

        // The FAQ screens open in the dashboard container with no arguments.
        syergy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SynergyFaq synergy = new SynergyFaq();
                mActivity.replaceFragment(mActivity,R.id.ll_dashboard_container, synergy,null

                        , true);


            }
        });
        fillnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Faq fillnow = new Faq();
                mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container, fillnow, null

        , true);
            }
        });

        price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PriceFaq fragment= new PriceFaq();
                mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container,fragment,null
                        ,true);
            }
        });

        other_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is put into the bundle as it is at click time: null before the first
                // successful response, possibly empty after one.
                All_Order_Fragment allOrderFragment = new All_Order_Fragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("KEY_ARRAYLIST", orderHistoryList);
                mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container, allOrderFragment, bundle, true);
            }
        });

        // Preferences are set up with the activity before the two ids are read, and the ids are
        // read before hitOrderHistory, which sends logMustId.
        MySharedPreferences.getInstance(mActivity);
        logMustId = MySharedPreferences.getString(mActivity, AppConstant.LOG_Must_Id);
        userId = MySharedPreferences.getString(mActivity, "user_id");
        hitOrderHistory();
        // Opens the issue screen for the order shown on the card, identified by its lead mast id
        // rather than the lead number displayed.
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Support_Question support= new Support_Question();
                Bundle bundle= new Bundle();
                // the order list stays null until the history request has answered
                if(orderHistoryList != null && orderHistoryList.size() > 0) {
                    bundle.putString("order_id", orderHistoryList.get(0).getLeadMastId());
                    mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container,support, bundle
                            ,true);
                }
                else{
                    Toast.makeText(mActivity, "Data not found", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return view;
    }


}
