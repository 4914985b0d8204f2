/*
 * Shows the user's notifications in a list that loads further pages as the user scrolls down.
 * onCreateView resets the stored notification count to 0, sets up the toolbar and the list,
 * attaches the paging scroll listener and requests page 0. Each page goes through getNotification,
 * whose callbacks append results to the adapter; on a null body or a failed call, releasePaging
 * steps the page number back so a later scroll asks for the same page again. The scroll listener
 * and the callbacks share page_no, isLoading and previousTotal.
 */
package com.obnedor.fillnows.fragment;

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

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;
import com.obnedor.fillnows.adapter.NotificationAdapter;
import com.obnedor.fillnows.constant.AppConstant;
import com.obnedor.fillnows.interfaces.ApiInterface;
import com.obnedor.fillnows.model.notificationBean.NotificationHelper;
import com.obnedor.fillnows.model.notificationBean.NotifyBean;
import com.obnedor.fillnows.network.ApiClient;
import com.obnedor.fillnows.preference.MySharedPreferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentNotification extends Fragment{

    private NavigationDrawerActivity mActivity;

    private String logMustId;
    private List<NotifyBean> notificationList;
    private NotificationAdapter notificationAdapter;

    private RecyclerView rv_notification;
    ProgressBar progressBar;

    private boolean loading = true;
    /**
     * Rows from the end at which the next page is requested.
     */
    private int visibleThreshold = 10;
    private int page_no = 0;
    private int itemCount = 10;
    /**
     * True while a page request is outstanding or before the first page has grown the list; the
     * scroll listener requests nothing while it is set.
     */
    private boolean isLoading = true;
    /**
     * Item count when the last page arrived; isLoading is cleared only once the count grows past
     * it.
     */
    private int previousTotal = 0;


    private int ViewThresold= 10;
    LinearLayoutManager mLayoutManager;
    private int visibleitemCount, totalitemCount, pastVisibleitem;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification,container,false);
        this.mActivity =(NavigationDrawerActivity) getActivity();
        // The progress dialog covers the first request and is hidden by either callback.
        this.mActivity.showProgressDialog(mActivity);
        rv_notification = view.findViewById(R.id.rv_notification);

        MySharedPreferences.getInstance(mActivity);
        // Opening this screen resets the stored notification count to 0.
        MySharedPreferences.putInt(mActivity,"NotificationCount",0);

        progressBar = view.findViewById(R.id.loadmore_progress);

        logMustId = MySharedPreferences.getString(mActivity, AppConstant.LOG_Must_Id);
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




        mLayoutManager = new LinearLayoutManager(getActivity());
        rv_notification.setLayoutManager(mLayoutManager);
        rv_notification.setHasFixedSize(true);
        rv_notification.setItemAnimator(new DefaultItemAnimator());


        // The adapter is created once with an empty list; each page's results are passed to
        // addData rather than replacing the adapter.
        notificationAdapter = new NotificationAdapter(mActivity, notificationList);
        rv_notification.setAdapter(notificationAdapter);

        // Loads the next page once the user scrolls near the end of the list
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

                // Only downward scrolls can trigger a load.
                if (dy > 0) {
                    if (isLoading) {
                        // A grown item count means the last request delivered rows, so loading is
                        // allowed again. Example: with previousTotal 10 and 20 items now,
                        // isLoading clears and previousTotal becomes 20.
                        if (totalitemCount > previousTotal) {
                            isLoading = false;
                            previousTotal = totalitemCount;
                        }
                    }
                    // Loads when the rows not yet reached are within the threshold: with 20 items,
                    // 8 visible and the first visible at position 2, 20 - 8 = 12 is not more than
                    // 2 + 10 = 12, so page_no is increased and fetched.
                    if (!isLoading && (totalitemCount - visibleitemCount)
                            <= (pastVisibleitem + visibleThreshold)) {
                        page_no++;
                       progressBar.setVisibility(View.VISIBLE);
                       getNotification(page_no);
                        // Set straight after the request so further scrolling sends no duplicate
                        // request until the count grows or releasePaging clears it.
                        isLoading = true;
                    }

                }


            }
        });



        getNotification(page_no);


        return view;
    }

    /**
     * The parameter shadows the page_no field, so the callbacks pass the page actually requested
     * to releasePaging.
     */
    private void getNotification(int page_no) {

        Call<NotificationHelper> call = ApiClient.getClientCI().create(ApiInterface.class).getNotification(logMustId, page_no);
        call.enqueue(new Callback<NotificationHelper>() {
            @Override
            public void onResponse(@NonNull Call<NotificationHelper> call, @NonNull Response<NotificationHelper> response) {
                mActivity.hideProgressDialog(mActivity);
                if(response.body() != null) {
                    if (response.body().getSucc()) {
                        notificationList =  response.body().getData();
                        // An empty or null page adds nothing, so the item count does not grow past
                        // previousTotal and isLoading stays set, which stops further loads from
                        // scrolling.
                        if(notificationList != null && notificationList.size() > 0){
                           progressBar.setVisibility(View.GONE);
                            notificationAdapter.addData(notificationList);
                        } else {
                               progressBar.setVisibility(View.GONE);
                        }
                    } else {
                        Toast.makeText(mActivity,response.body().getErrCodes().toString(),Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    releasePaging(page_no);
                    Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<NotificationHelper> call, @NonNull Throwable t) {
                mActivity.hideProgressDialog(mActivity);
                progressBar.setVisibility(View.GONE);
                releasePaging(page_no);
                Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Steps page_no back to one before the failed page, so the next trigger's increment asks for
     * that page again: page 3 failing leaves page_no at 2, and the next scroll fetches 3. Clearing
     * isLoading lets that scroll fire.
     */
    private void releasePaging(int failedPage) {
        this.page_no = failedPage - 1;
        isLoading = false;
    }
}
