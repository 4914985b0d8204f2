/*
 * Builds the support screen inside the drawer activity. It restyles the host toolbar and wires the
 * social icons to open their pages, the contact texts to copy to the clipboard, and the FAQ,
 * testimonial and order entries to swap fragments into the dashboard container. It then requests
 * the user's order list and shows the first order in a card. Tapping the card opens the issue
 * screen for that order. orderHistoryList is shared between the network callback and the click
 * handlers. It stays null until a successful response arrives, so a tap before then sees no data.
 */
package com.cynotro.fillnows.fragment;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.cynotro.fillnows.R;
import com.cynotro.fillnows.activity.NavigationDrawerActivity;
import com.cynotro.fillnows.constant.AppConstant;
import com.cynotro.fillnows.interfaces.ApiInterface;
import com.cynotro.fillnows.model.orderhistory.Datum;
import com.cynotro.fillnows.model.orderhistory.OrderHistoryResponse;
import com.cynotro.fillnows.network.ApiClient;
import com.cynotro.fillnows.preference.MySharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Support extends Fragment {

    /**
     * The cast in onCreateView ties this fragment to NavigationDrawerActivity as its host. Any
     * other host throws ClassCastException.
     */
    private NavigationDrawerActivity mActivity;
    TextView invoiceid, date, location, amount, fillnow, price, syergy, emailText, mobileText, other_order, lubricant;
    private CardView cardView;
    /**
     * Null until hitOrderHistory succeeds, and replaced by each response's data.
     */
    private ArrayList<Datum> orderHistoryList;
    /**
     * Read from preferences after the listeners are attached. The click handlers read these fields
     * at tap time, so they see the stored values.
     */
    private String userId, logMustId;
    private ImageView twitterLink, facebookLink, linkedInLink, youtubeLink, instagramLink;
    TextView addTestimonialBtn;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_support2, container, false);
        mActivity = (NavigationDrawerActivity) getActivity();
        // Hides the logo and notification views, locks the drawer closed and turns off its
        // indicator, then sets the title and dark or white colours. Each screen opened from here
        // repeats the same toolbar setup.
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        mActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mActivity.tvToolbar.setText("Support");
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.noticationCount.setVisibility(View.GONE);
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

        twitterLink = view.findViewById(R.id.twitterLink);
        facebookLink = view.findViewById(R.id.faceBookLink);
        linkedInLink = view.findViewById(R.id.linkedinLink);
        youtubeLink = view.findViewById(R.id.youtubeLink);
        instagramLink = view.findViewById(R.id.instagramLink);

        // Each social icon fires an ACTION_VIEW intent for its page URI, which is handed to
        // whichever installed app can show it.
        twitterLink.setOnClickListener(v -> {

            Uri twitterLink = Uri.parse("https://twitter.com/exampleorg");
            Intent tw = new Intent(Intent.ACTION_VIEW, twitterLink);
            startActivity(tw);

        });

        facebookLink.setOnClickListener(v -> {

            Uri fbLink = Uri.parse("https://www.facebook.com/exampleorg/");
            Intent fb = new Intent(Intent.ACTION_VIEW, fbLink);
            startActivity(fb);

        });

        linkedInLink.setOnClickListener(v -> {

            Uri linkedInLinkU = Uri.parse("https://www.linkedin.com/company/exampleorg/");
            Intent linked = new Intent(Intent.ACTION_VIEW, linkedInLinkU);
            startActivity(linked);

        });

        youtubeLink.setOnClickListener(v -> {

            Uri youtube = Uri.parse("https://www.youtube.com/@exampleorg");
            Intent ytIntent = new Intent(Intent.ACTION_VIEW, youtube);
            startActivity(ytIntent);

        });

        instagramLink.setOnClickListener(v -> {

            Uri ins = Uri.parse("https://www.instagram.com/exampleorg/");
            Intent instigramLink = new Intent(Intent.ACTION_VIEW, ins);
            startActivity(instigramLink);

        });

        // Passes both stored ids to the testimonial screen under the keys cust_id and user_id.
        addTestimonialBtn.setOnClickListener(v -> {

            AddTestimonialFragment testimonialFragment = new AddTestimonialFragment();
            Bundle bundle = new Bundle();
            bundle.putString("cust_id",logMustId);
            bundle.putString("user_id",userId);
            mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container, testimonialFragment, bundle, true);

        });

        // Tapping the contact texts copies them to the clipboard
        emailText.setOnClickListener(v -> {

            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Text", emailText.getText().toString());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(getContext(), "Copied", Toast.LENGTH_SHORT).show();
        });

        mobileText.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Text", mobileText.getText().toString());
            clipboard.setPrimaryClip(clipData);
            Toast.makeText(getContext(), "Copied", Toast.LENGTH_SHORT).show();
        });

        syergy.setOnClickListener(v -> {

            SynergyFaq synergyFaq = new SynergyFaq();
            mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container, synergyFaq, null, true);

        });
        fillnow.setOnClickListener(v -> {

            Faq faq = new Faq();
            mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container, faq, null, true);

        });

        price.setOnClickListener(v -> {

            PriceFaq priceFaq = new PriceFaq();
            mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container, priceFaq, null, true);

        });

        other_order.setOnClickListener(v -> {

            All_Order_Fragment orderFragment = new All_Order_Fragment();
            Bundle bundle = new Bundle();
            // Hands over the current list, which is still null if the order request has not yet
            // succeeded.
            bundle.putSerializable("KEY_ARRAYLIST", orderHistoryList);
            mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container, orderFragment, bundle, true);


        });

        MySharedPreferences.getInstance(mActivity);
        // logMustId is also sent as the user_id of the order request. userId, from the "user_id"
        // key, only goes to the testimonial screen.
        logMustId = MySharedPreferences.getString(mActivity, AppConstant.LOG_Must_Id);
        userId = MySharedPreferences.getString(mActivity, "user_id");

        // Has to run after logMustId is read, because the request map uses it.
        hitOrderHistory();

        cardView.setOnClickListener(v -> {

            Support_Question supportQuestion = new Support_Question();
            Bundle bundle = new Bundle();
            if (orderHistoryList != null && orderHistoryList.size() > 0) {
                // Only the first order's lead mast id is forwarded, matching the order shown in
                // the card.
                bundle.putString("order_id", orderHistoryList.get(0).getLeadMastId());
                mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container, supportQuestion, bundle, true);

            } else {
                Toast.makeText(mActivity, "Data not found", Toast.LENGTH_SHORT).show();
            }
        });
        return view;
    }

    // Loads the order list and shows the latest order in the card
    private void hitOrderHistory() {
        // The dialog is hidden by whichever callback runs, or as the first step of onResponse.
        mActivity.showProgressDialog(mActivity);
        HashMap<String, String> map = new HashMap<String, String>();
        // Asks for orderList with status "1" and empty from and to values.
        map.put("function_name", "orderList");
        map.put("user_id", logMustId);
        map.put("from", "");
        map.put("to", "");
        map.put("status", "1");

        // Logs the request map as JSON under the tag " Order History Gson ".
        Log.e(" Order History Gson ", new Gson().toJson(map));
        ApiClient.getClient().create(ApiInterface.class).getOrderHistory(map).enqueue(new Callback<OrderHistoryResponse>() {
            @Override
            public void onResponse(Call<OrderHistoryResponse> call, Response<OrderHistoryResponse> response) {
                try {
                    mActivity.hideProgressDialog(mActivity);
                    Log.e("Order history Url", "" + call.request().url());
                    // An errorCode of 0 is success; any other code shows the server's msg. A null
                    // body throws, the exception is printed and a server problem message is shown,
                    // and the card keeps its layout text.
                    if (response.body().getErrorCode() == 0) {
                        // If getData returns null, the size() call below throws. The catch then
                        // shows the server problem toast.
                        orderHistoryList = response.body().getData();
                        if (orderHistoryList.size() > 0) {

                            // The card is filled only from element 0, so later orders are not
                            // shown here.
                            invoiceid.setText(orderHistoryList.get(0).getLeadNumber());
                            date.setText(orderHistoryList.get(0).getCreatedDatatime());
                            location.setText(orderHistoryList.get(0).getLocation());
                            // The amount text is the R.string.Rs resource directly followed by the
                            // order price, with no separator.
                            amount.setText(mActivity.getResources().getString(R.string.Rs) + orderHistoryList.get(0).getOrderPrice());
                            lubricant.setText(orderHistoryList.get(0).getFuelName());
                        } else {
                            Toast.makeText(mActivity, "Data not found", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // On this path the dialog was already hidden at the top of onResponse, so
                        // this second call repeats that step.
                        mActivity.hideProgressDialog(mActivity);
                        Toast.makeText(mActivity, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                    // Any exception in onResponse, such as a null body or null data, ends here.
                    e.printStackTrace();
                    Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<OrderHistoryResponse> call, Throwable t) {
                mActivity.hideProgressDialog(mActivity);
                Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
            }
        });

    }
}
