/*
 * Shows a list of orders passed in through the arguments and opens the support-question screen for
 * a touched row. Creating the view restyles the host toolbar, reads the serialized list and hands
 * it to FlipperAdapter together with this fragment as its callback, whose onTouch receives the row
 * position.
 */
package com.obnedor.fillnows.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class All_Order_Fragment extends Fragment implements FlipperAdapter.Touchs{
    RecyclerView recyclerView;
    NavigationDrawerActivity mActivity;
    ArrayList<com.obnedor.fillnows.model.orderhistory.Datum> orderHistoryList;
    FlipperAdapter orderHistoryAdapter;

    public All_Order_Fragment() {
        // Required empty public constructor
    }



    /**
     * Builds the adapter over the same list object that onTouch later indexes, so adapter
     * positions and list indexes agree.
     */
    private void setData(ArrayList<com.obnedor.fillnows.model.orderhistory.Datum> orderHistoryList) {
         orderHistoryAdapter = new FlipperAdapter(mActivity, orderHistoryList, this);
        DividerItemDecoration itemDecorator = new DividerItemDecoration(mActivity,DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecorator);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(orderHistoryAdapter);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_all__order_, container, false);

        recyclerView = view.findViewById(R.id.allorder);

        mActivity = (NavigationDrawerActivity) getActivity();
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        mActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mActivity.tvToolbar.setText("All Order");
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.noticationCount.setVisibility(View.GONE);
        NavigationDrawerActivity.ivNotification.setVisibility(View.GONE);
        mActivity.mToolbar.setBackgroundColor(getResources().getColor(R.color.c_dark));
        mActivity.tvToolbar.setTextColor(getResources().getColor(R.color.c_white));

       // Arguments must be present, and the list under KEY_ARRAYLIST must have been stored as an
       // ArrayList for this cast to hold.
       orderHistoryList =(ArrayList<com.obnedor.fillnows.model.orderhistory.Datum>) getArguments().getSerializable("KEY_ARRAYLIST");
       // Support passes no list while its history request has not answered or has found no open order.
       if (orderHistoryList == null) orderHistoryList = new ArrayList<>();

         setData(orderHistoryList);
       return view;
    }

    /**
     * The position picks the order whose lead id is passed as order_id to a new Support_Question,
     * which replaces the content of the dashboard container.
     */
    @Override
   public void onTouch(int pos) {

        Support_Question supportQuestion =new Support_Question();
        Bundle bundle =new Bundle();
        bundle.putString("order_id",orderHistoryList.get(pos).getLeadMastId());

        mActivity.replaceFragment(mActivity,R.id.ll_dashboard_container,supportQuestion,bundle,true);

    }
}
