/*
 * Shows the user's notifications as a paged list: the first page is requested when the view is
 * created and further pages as the user scrolls near the end. onCreateView resets the stored
 * unread count, sets up the toolbar and wires the RecyclerView with a scroll listener; that
 * listener and getNotification share page_no, isLoading and previousTotal. Each page with items is
 * appended through the adapter's addData. When a response has no body or the call fails, page_no
 * is rolled back and loading is re-enabled so the same page can be requested again.
 */
package com.cynotro.fillnows.fragment;

import android.os.Bundle;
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

import com.cynotro.fillnows.R;
import com.cynotro.fillnows.activity.NavigationDrawerActivity;
import com.cynotro.fillnows.adapter.NotificationAdapter;
import com.cynotro.fillnows.constant.AppConstant;
import com.cynotro.fillnows.interfaces.ApiInterface;
import com.cynotro.fillnows.model.notificationBean.NotificationHelper;
import com.cynotro.fillnows.model.notificationBean.NotifyBean;
import com.cynotro.fillnows.network.ApiClient;
import com.cynotro.fillnows.preference.MySharedPreferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentNotification extends Fragment{

    //START DECLARATION-----------------------------------------------------------------------------
    private NavigationDrawerActivity mActivity;
    private String logMustId;
    private RecyclerView rv_notification;
    /**
     * Starts as the adapter's list, then is overwritten by each response page; pages reach the
     * adapter only through addData.
     */
    private List<NotifyBean> notificationList;
    private NotificationAdapter notificationAdapter;
    LinearLayoutManager mLayoutManager;
    private boolean loading = true;
    private int visibleThreshold = 10;
    /**
     * Zero-based page index sent to the server; raised before each scroll request and rolled back
     * on failure.
     */
    private int page_no = 0;
    private int itemCount = 10;
    private boolean isLoading = true;
    /**
     * Item count when the last page arrived; growth beyond it tells the listener a new page has
     * landed.
     */
    private int previousTotal = 0;
    private int ViewThresold = 10;
    private int visibleitemCount;
    private int totalitemCount;
    private int pastVisibleitem;

    ProgressBar progressBar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification, container, false);
        mActivity = (NavigationDrawerActivity)getActivity();
        // The dialog covers the first page and is hidden in both callbacks.
        mActivity.showProgressDialog(mActivity);

        //START INITIALIZATION--------------------------------------------------------------------------
        rv_notification = view.findViewById(R.id.rv_notification);
        MySharedPreferences preferences = MySharedPreferences.getInstance(mActivity);
        // Opening this screen resets the stored notification count to 0.
        preferences.putInt(mActivity, "NotificationCount",0);

        progressBar = view.findViewById(R.id.loadmore_progress);
        logMustId = preferences.getString(mActivity, AppConstant.LOG_Must_Id);
        notificationList = new ArrayList<>();

        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        mActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mActivity.tvToolbar.setTextColor(getResources().getColor(R.color.c_white));

        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.noticationCount.setVisibility(View.GONE);
        mActivity.ivNotification.setVisibility(View.GONE);
        mActivity.mToolbar.setBackgroundColor(getResources().getColor(R.color.c_dark));
        mActivity.tvToolbar.setText("Notification");
        mActivity.tvToolbar.setTextColor(getResources().getColor(R.color.c_white));

        mLayoutManager = new LinearLayoutManager(getActivity());
        rv_notification.setLayoutManager(mLayoutManager);
        rv_notification.setHasFixedSize(true);
        rv_notification.setItemAnimator(new DefaultItemAnimator());
        notificationAdapter = new NotificationAdapter(mActivity, notificationList);
        rv_notification.setAdapter(notificationAdapter);

        rv_notification.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                visibleitemCount = mLayoutManager.getChildCount();
                totalitemCount = mLayoutManager.getItemCount();
                pastVisibleitem = mLayoutManager.findFirstVisibleItemPosition();

                // Only downward scrolls can start loading.
                if (dy > 0) //check for scroll down
                {
                    if (isLoading) {

                        // A larger item count than before means the pending page arrived, so
                        // loading ends; a successful page with no items leaves the count
                        // unchanged, so no further page is requested.
                        if (totalitemCount > previousTotal) {
                            isLoading = false;
                            previousTotal = totalitemCount;
                        }
                    }
                    // Loads when the items below the visible window fall within visibleThreshold
                    // (10): with 20 items, 5 visible and the first visible at 5, 20 - 5 = 15 <= 5
                    // + 10, so the next page is fetched.
                    if (!isLoading && (totalitemCount - visibleitemCount)
                            <= (pastVisibleitem + visibleThreshold)) {
                        page_no++;
                        progressBar.setVisibility(View.VISIBLE);
                        getNotification(page_no);
                        // Stays true until the item count grows or the request fails, which blocks
                        // repeat requests for the same page while scrolling.
                        isLoading = true;

                    }
                }
            }
        });

        getNotification(page_no);
        return view;
    }

    private void getNotification(int page) {
        // Sends the stored user id and the requested page number.
        ApiInterface apiInterface = ApiClient.getClientCI().create(ApiInterface.class);
        Call<NotificationHelper> call  =apiInterface.getNotification(logMustId, page);
        call.enqueue(new Callback<NotificationHelper>() {
            @Override
            public void onResponse(Call<NotificationHelper> call, Response<NotificationHelper> response) {
                mActivity.hideProgressDialog(mActivity);
                if (response.body() !=null){
                    // On success, a page with items is appended; an empty page only hides the
                    // progress bar.
                    if (response.body().getSucc()){

                        notificationList = response.body().getData();
                        if (notificationList !=null  && notificationList.size() > 0){
                            progressBar.setVisibility(View.GONE);
                            notificationAdapter.addData(notificationList);
                        }else{
                            progressBar.setVisibility(View.GONE);
                        }

                    }else{
                        // When the success flag is false, the server's error codes are shown as
                        // text.
                        Toast.makeText(mActivity, response.body().getErrCodes().toString(), Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                    }

                }else{
                    progressBar.setVisibility(View.GONE);
                    // Rolling back page_no and clearing isLoading lets the next downward scroll
                    // request the same page again.
                    page_no = page - 1;
                    isLoading = false;
                    Toast.makeText(mActivity, "Unable to load notifications", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<NotificationHelper> call, Throwable t) {
                mActivity.hideProgressDialog(mActivity);
                progressBar.setVisibility(View.GONE);
                page_no = page - 1;
                isLoading = false;
                Toast.makeText(mActivity, "Unable to load notifications", Toast.LENGTH_SHORT).show();
            }
        });

    }
}
