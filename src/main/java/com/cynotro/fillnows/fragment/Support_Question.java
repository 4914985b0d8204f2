/*
 * Lets the user choose a billing or delivery issue for one order. After restyling the host
 * toolbar, it reads order_id from its arguments and passes that same id on to whichever problem
 * fragment is tapped. The new fragment replaces this one in the dashboard container.
 */
package com.cynotro.fillnows.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.cynotro.fillnows.R;
import com.cynotro.fillnows.activity.NavigationDrawerActivity;

public class Support_Question extends Fragment {
    private NavigationDrawerActivity mActivity;


    TextView billingProblem, deliveryProblem;
    String order_id;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_support__question, container, false);
        // The host must be NavigationDrawerActivity, because its toolbar and drawer fields are
        // used directly.
        mActivity = (NavigationDrawerActivity) getActivity();
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        mActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mActivity.tvToolbar.setText("Issue");
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.noticationCount.setVisibility(View.GONE);
        NavigationDrawerActivity.ivNotification.setVisibility(View.GONE);
        mActivity.mToolbar.setBackgroundColor(getResources().getColor(R.color.c_dark));
        mActivity.tvToolbar.setTextColor(getResources().getColor(R.color.c_white));

        billingProblem = view.findViewById(R.id.billing_issue);
        deliveryProblem = view.findViewById(R.id.delivery_issue);
        // This requires arguments to be set, since getArguments() returning null throws here.
        // Support always supplies a bundle. A missing key yields null, which is forwarded as is.
        order_id = getArguments().getString("order_id", null);

        // Both options build a fresh bundle with the same order_id key, so the two problem screens
        // receive identical input.
        billingProblem.setOnClickListener(v -> {

            Problem_Bill_fragment billFragment = new Problem_Bill_fragment();
            Bundle bundle = new Bundle();
            bundle.putString("order_id", order_id);

            mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container, billFragment, bundle, true);
        });
        deliveryProblem.setOnClickListener(v -> {
            Delivery_related_Problem delivery_related_problem = new Delivery_related_Problem();
            Bundle bundle = new Bundle();
            bundle.putString("order_id", order_id);
            mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container, delivery_related_problem, bundle, true);
        });

        return view;
    }
}
