/*
 * Lists past orders handed in by the caller and opens a support screen for the one tapped. The
 * list arrives in the arguments as a serializable ArrayList under KEY_ARRAYLIST and is shown
 * through FlipperAdapter. The fragment registers itself as the adapter's Touchs callback. A tap at
 * position i reads item i of the same list and passes that order's id to Support_Question.
 */
package com.cynotro.fillnows.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynotro.fillnows.R;
import com.cynotro.fillnows.activity.NavigationDrawerActivity;
import com.cynotro.fillnows.model.orderhistory.Datum;

import java.util.ArrayList;

public class All_Order_Fragment extends Fragment implements FlipperAdapter.Touchs  {
    RecyclerView recyclerView;
    /**
     * onTouch indexes this list with the position the adapter reports, so it must hold the same
     * items, in the same order, that the adapter shows.
     */
    ArrayList<Datum> orderHistoryList;
    FlipperAdapter orderHistoryAdapter;
    NavigationDrawerActivity mActivity;
    public All_Order_Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_all__order_, container, false);

        recyclerView = view.findViewById(R.id.allorder);
        // The cast assumes the host is NavigationDrawerActivity, whose toolbar, drawer and
        // replaceFragment are used below.
        mActivity = (NavigationDrawerActivity) getActivity();

        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        mActivity.mDrawerLayout.setDrawerLockMode(androidx.drawerlayout.widget.DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mActivity.tvToolbar.setText("All Order");
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.noticationCount.setVisibility(View.GONE);
        NavigationDrawerActivity.ivNotification.setVisibility(View.GONE);
        mActivity.mToolbar.setBackgroundColor(getResources().getColor(R.color.c_dark));
        mActivity.tvToolbar.setTextColor(getResources().getColor(R.color.c_white));
        Bundle bundle = getArguments();
        // Needs an arguments bundle, or this line throws. If the key is absent, getSerializable
        // returns null and that null goes on to the adapter.
        orderHistoryList = (ArrayList<Datum>) bundle.getSerializable("KEY_ARRAYLIST");

        setData(orderHistoryList);
        return view;
    }

    private void setData(ArrayList<Datum> list) {
        orderHistoryAdapter = new FlipperAdapter(mActivity, list,this);
        // Draws a divider line between rows of the vertical list.
        DividerItemDecoration itemDecor = new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecor);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(orderHistoryAdapter);

    }

    @Override
    public void onTouch(int i) {
        Support_Question support_question = new Support_Question();
            Bundle bundle = new Bundle();
            bundle.putString("order_id", orderHistoryList.get(i).getLeadMastId());
            mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container, support_question, bundle, true);



    }
}
