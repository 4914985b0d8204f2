/*
 * Shows the user's notifications as a paged list that loads more as the user scrolls. On creation
 * it zeroes the stored notification count, reads the login id from preferences, restyles the host
 * toolbar and fetches page 1. When PaginationScrollListener calls loadMoreItems, the fragment
 * bumps currentPage, waits one second and requests that page. The listener reads isLoading and
 * isLastPage to decide whether to ask for more, and the adapter's loading footer row marks that
 * another page may follow.
 */
package com.cynotro.fillnows.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynotro.fillnows.R;
import com.cynotro.fillnows.activity.NavigationDrawerActivity;
import com.cynotro.fillnows.adapter.PaginationAdapter;
import com.cynotro.fillnows.constant.AppConstant;
import com.cynotro.fillnows.interfaces.ApiInterface;
import com.cynotro.fillnows.model.notificationBean.NotificationHelper;
import com.cynotro.fillnows.model.notificationBean.NotifyBean;
import com.cynotro.fillnows.network.ApiClient;
import com.cynotro.fillnows.preference.MySharedPreferences;
import com.cynotro.fillnows.utils.PaginationScrollListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlankFragment extends Fragment {

    /**
     * True while a next-page request is pending. The scroll listener reads it through isLoading().
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Fixed limit: a loading footer is added after each page while currentPage is at most 5, and
     * isLastPage is set once it is higher.
     */
    private int TOTAL_PAGES = 5;
    /**
     * One-based page number sent with each request. loadMoreItems raises it before requesting, and
     * a failed next-page request lowers it back.
     */
    private int currentPage = 1;
    private NavigationDrawerActivity mActivity;

    PaginationAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    RecyclerView rv;
    ProgressBar progressBar;
    private String logMustId;
    /**
     * Holds the rows of the last page received; each response reassigns it.
     */
    private List<NotifyBean> notificationList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blank, container, false);
        mActivity = (NavigationDrawerActivity) getActivity();
        MySharedPreferences.getInstance(mActivity);
        // Resets the stored notification count to zero as this screen opens.
        MySharedPreferences.putInt(mActivity, "NotificationCount", 0);
        progressBar = view.findViewById(R.id.loadmore_progress);
        logMustId = MySharedPreferences.getString(mActivity, AppConstant.LOG_Must_Id);
        // Stays up until the first page returns or fails.
        mActivity.showProgressDialog(mActivity);
        notificationList = new ArrayList<>();
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        mActivity.mDrawerLayout.setDrawerLockMode(androidx.drawerlayout.widget.DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mActivity.tvToolbar.setTextColor(getResources().getColor(R.color.c_white));
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.noticationCount.setVisibility(View.GONE);
        NavigationDrawerActivity.ivNotification.setVisibility(View.GONE);
        mActivity.mToolbar.setBackgroundColor(getResources().getColor(R.color.c_dark));
        mActivity.tvToolbar.setText("Notification");
        mActivity.tvToolbar.setTextColor(getResources().getColor(R.color.c_white));
        rv = view.findViewById(R.id.main_recycler);
        // Replaces the loadmore_progress view assigned above, so progressBar refers to
        // main_progress from here on.
        progressBar = view.findViewById(R.id.main_progress);
        notificationList = new ArrayList<>();
        adapter = new PaginationAdapter(mActivity);
        linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(linearLayoutManager);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setAdapter(adapter);
        rv.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // Set before the delay so scroll events during the wait do not start a second
                // load.
                isLoading = true;
                currentPage += 1;
                // After one second on the current thread's Handler, shows the progress bar and
                // requests the new page.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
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

        loadFirstPage();
        return view;
    }

    /**
     * Requests the page in currentPage for the stored login id. A non-null list is appended and
     * followed by a footer, since page 1 is within TOTAL_PAGES 5. A null body shows a toast
     * instead.
     */
    private void loadFirstPage() {
        ApiClient.getClientCI()
                .create(ApiInterface.class)
                .getNotification(logMustId, currentPage)
                .enqueue(new Callback<NotificationHelper>() {
                    @Override
                    public void onResponse(Call<NotificationHelper> call, Response<NotificationHelper> response) {
                        progressBar.setVisibility(View.GONE);
                        mActivity.hideProgressDialog(mActivity);
                        // A null body, for example from a non-2xx reply, leaves notificationList
                        // null, which selects the toast branch.
                        notificationList = response.body() != null ? response.body().getData() : null;
                        if (notificationList != null) {
                            adapter.addAll(notificationList);
                            if (currentPage <= TOTAL_PAGES) adapter.addLoadingFooter();
                            else isLastPage = true;
                        } else {
                            Toast.makeText(mActivity, "NO Notification found", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<NotificationHelper> call, Throwable t) {
                        mActivity.hideProgressDialog(mActivity);
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Fetches the page that loadMoreItems moved to, appends any rows and adds a new footer while
     * currentPage is still at most TOTAL_PAGES. Example: pages 2 to 5 each end with a footer; the
     * reply for page 6 adds none and sets isLastPage.
     */
    private void loadNextPage() {
        ApiClient.getClientCI()
                .create(ApiInterface.class)
                .getNotification(logMustId, currentPage)
                .enqueue(new Callback<NotificationHelper>() {
                    @Override
                    public void onResponse(Call<NotificationHelper> call, Response<NotificationHelper> response) {
                        progressBar.setVisibility(View.GONE);
                        // The old footer is removed before new rows are added, so a footer only
                        // ever sits at the end.
                        adapter.removeLoadingFooter();
                        isLoading = false;
                        notificationList = response.body() != null ? response.body().getData() : null;
                        mActivity.hideProgressDialog(mActivity);
                        if (notificationList != null) adapter.addAll(notificationList);
                        // This runs even when the body is null, so the page still counts toward
                        // the limit.
                        if (currentPage <= TOTAL_PAGES) adapter.addLoadingFooter();
                        else isLastPage = true;
                    }

                    @Override
                    public void onFailure(Call<NotificationHelper> call, Throwable t) {
                        mActivity.hideProgressDialog(mActivity);
                        progressBar.setVisibility(View.GONE);
                        // Rolling the page back means the next load asks for the same page again.
                        currentPage -= 1;
                        isLoading = false;
                    }
                });
    }
}
