/*
 * Offers two kinds of problem for one order, billing or delivery, and opens the matching fragment.
 * Each option forwards the order_id received from the fragment's arguments unchanged. As in
 * Support, the NavigationDrawerActivity toolbar is restyled and the drawer is locked closed.
 */
package com.obnedor.fillnows.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;

public class Support_Question extends Fragment {


    TextView billingProblem,deliveryProblem;
    String order_id;
    /**
     * Set in onCreateView and used by the click listeners to navigate, so both listeners depend on
     * the host being NavigationDrawerActivity.
     */
    private NavigationDrawerActivity mActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_support__question, container, false);
        mActivity= (NavigationDrawerActivity)getActivity();
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        mActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // The title is the only toolbar setting that differs from the support screen.
        mActivity.tvToolbar.setText("Issue");
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.noticationCount.setVisibility(View.GONE);
        NavigationDrawerActivity.ivNotification.setVisibility(View.GONE);
        mActivity.mToolbar.setBackgroundColor(getResources().getColor(R.color.c_dark));
        mActivity.tvToolbar.setTextColor(getResources().getColor(R.color.c_white));
        billingProblem= view.findViewById(R.id.billing_issue);
        deliveryProblem= view.findViewById(R.id.delivery_issue);
        // getArguments() is used unchecked, so this fragment needs a bundle; Support always
        // supplies one. A missing key yields null, which is then passed on as is.
        order_id = getArguments().getString("order_id",null);
        // Both options build a fresh bundle carrying only order_id and open their fragment in the
        // dashboard container.
        billingProblem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Problem_Bill_fragment bill= new Problem_Bill_fragment();
                Bundle bundle= new Bundle();
                bundle.putString("order_id", order_id);
                mActivity.replaceFragment(mActivity,R.id.ll_dashboard_container, bill, bundle

                        , true);
            }
        });

        deliveryProblem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Delivery_related_Problem relatedProblem= new Delivery_related_Problem();
                Bundle b= new Bundle();
                b.putString("order_id", order_id);
                mActivity.replaceFragment(mActivity,R.id.ll_dashboard_container, relatedProblem, b

                        , true);
            }
        });
        return view;
    }
}
