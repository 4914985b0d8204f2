/*
 * Shows the user's notifications page by page in a RecyclerView, fetching the next page when
 * scrolling nears the end. Opening it resets the stored notification count to zero, reads the
 * login id from preferences, restyles the toolbar and requests page 1. The scroll listener raises
 * currentPage, flags isLoading and, after a one-second delay, calls loadNextPage, whose callbacks
 * clear the flag. A loading footer is appended while currentPage is at most TOTAL_PAGES, and
 * isLastPage is set once it passes that bound.
 */
package com.obnedor.fillnows.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;
import com.obnedor.fillnows.adapter.PaginationAdapter;
import com.obnedor.fillnows.constant.AppConstant;
import com.obnedor.fillnows.interfaces.ApiInterface;
import com.obnedor.fillnows.model.notificationBean.NotificationHelper;
import com.obnedor.fillnows.model.notificationBean.NotifyBean;
import com.obnedor.fillnows.network.ApiClient;
import com.obnedor.fillnows.preference.MySharedPreferences;
import com.obnedor.fillnows.utils.PaginationScrollListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlankFragment extends Fragment {
    RecyclerView rv;
    private NavigationDrawerActivity mActivity;
    ProgressBar progressBar;
    PaginationAdapter adapter;
    LinearLayoutManager linearLayoutManager;


    /**
     * isLoading and isLastPage are read by the scroll listener through its overrides; isLoading is
     * set when a next-page load is scheduled and cleared in both of that load's callbacks.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * The page count is fixed here and is never updated from a response.
     */
    private int TOTAL_PAGES = 5;
    private int currentPage = 1;
    private String logMustId;

    private List<NotifyBean> notificationList;

    private void loadFirstPage() {


            ApiClient.getClientCI().create(ApiInterface.class).getNotification(logMustId, currentPage)
                    .enqueue(new Callback<NotificationHelper>() {
                        @Override
                        public void onResponse(Call<NotificationHelper> call, Response<NotificationHelper> response) {
                            progressBar.setVisibility(View.GONE);
                            mActivity.hideProgressDialog(mActivity);
                            // A missing body is handled like an empty answer: the list becomes
                            // null and the toast below is shown.
                            notificationList = response.body() != null ? response.body().getData() : null;


                            if (notificationList!= null) {

                                adapter.addAll(notificationList);


                                // On the first page currentPage is 1, so a loading footer is
                                // always added when data arrives, which lets the next scroll load
                                // begin.
                                if (currentPage <= TOTAL_PAGES) adapter.addLoadingFooter();
                                else isLastPage = true;
                            }
                            else
                                Toast.makeText(mActivity, "NO Notification found", Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onFailure(Call<NotificationHelper> call, Throwable t) {
                            mActivity.hideProgressDialog(mActivity);
                            progressBar.setVisibility(View.GONE);


                        }
                    });

    }

    private void loadNextPage() {

        ApiClient.getClientCI().create(ApiInterface.class).getNotification(logMustId,currentPage)
                .enqueue(new Callback<NotificationHelper>() {
                    @Override
                    public void onResponse(Call<NotificationHelper> call, Response<NotificationHelper> response) {
                        progressBar.setVisibility(View.GONE);
                        // The footer is removed before the new items are added, so it stays the
                        // last row once it is added again.
                        adapter.removeLoadingFooter();
                        isLoading = false;

                        notificationList = response.body() != null ? response.body().getData() : null;
                        mActivity.hideProgressDialog(mActivity);
                        if (notificationList != null) adapter.addAll(notificationList);
                        // Trace with TOTAL_PAGES 5: pages 2 to 5 each add a footer again, and when
                        // page 6 answers, 6 is past the bound, so isLastPage becomes true and no
                        // footer follows. This runs even when the page brought no data.
                        if (currentPage <= TOTAL_PAGES) adapter.addLoadingFooter();
                        else isLastPage = true;
                    }

                    @Override
                    public void onFailure(Call<NotificationHelper> call, Throwable t) {
                        mActivity.hideProgressDialog(mActivity);
                        progressBar.setVisibility(View.GONE);
                        // Step back so the same page is requested on the next scroll.
                        currentPage -= 1;
                        isLoading = false;
                        Toast.makeText(mActivity, "Could not load more notifications", Toast.LENGTH_LONG).show();

                    }
                });

    }


    public BlankFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blank, container, false);
        mActivity = (NavigationDrawerActivity)getActivity();
        // The preferences helper is obtained before the count reset and the id read that follow.
        MySharedPreferences.getInstance(mActivity);
        // Opening the list stores a notification count of zero under NotificationCount.
        MySharedPreferences.putInt(mActivity, "NotificationCount" ,0);

        progressBar = view.findViewById(R.id.loadmore_progress);

        logMustId = MySharedPreferences.getString(mActivity, AppConstant.LOG_Must_Id);
        // The dialog shown here is hidden by either callback of the first-page request, or by the
        // first delayed next-page run.
        mActivity.showProgressDialog(mActivity);
        notificationList = new ArrayList<>();

        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        mActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mActivity.tvToolbar.setTextColor(getResources().getColor(R.color.c_white));
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.noticationCount.setVisibility(View.GONE);
        NavigationDrawerActivity.ivNotification.setVisibility(View.GONE);

        mActivity.mToolbar.setBackgroundColor(getResources().getColor(R.color.c_dark));
        mActivity.tvToolbar.setText("Notification");
        mActivity.tvToolbar.setTextColor(getResources().getColor(R.color.c_white));




        rv = view.findViewById(R.id.main_recycler);
        progressBar = view.findViewById(R.id.main_progress);

        notificationList = new ArrayList<>();

        adapter = new PaginationAdapter(mActivity);

        linearLayoutManager = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
        rv.setLayoutManager(linearLayoutManager);

        rv.setItemAnimator(new DefaultItemAnimator());

        rv.setAdapter(adapter);
        rv.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // The page number is raised before the delayed request so loadNextPage asks for
                // the new page; its failure callback lowers it again.
                isLoading = true;
                currentPage += 1;

                // load the next page after a short delay
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The full-screen dialog is hidden and the inline progress bar is shown
                        // while the next-page request runs.
                        mActivity.hideProgressDialog(mActivity);
                        progressBar.setVisibility(View.VISIBLE);
                        loadNextPage();
                    }
                }, 1000);
            }

            @Override
            public int getTotalPageCount() {
                return TOTAL_PAGES;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });
        // The first page is requested last, after the adapter and scroll listener exist, because
        // its callback adds rows to the adapter.
        loadFirstPage();




        return view;
    }
}
