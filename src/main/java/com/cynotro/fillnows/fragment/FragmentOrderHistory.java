/*
 * Lets the user pick a from date, a to date and a status (Open, Close or Both), then posts these
 * with the stored user id to the order list endpoint and shows the results in a RecyclerView.
 * Swiping a row reveals cancel and view buttons. onCreateView binds views and the toolbar through
 * setViews, resets the list in setVariables, records today's date as the pickers' default, then
 * installs the swipe buttons. The Go label checks status, network and both dates before
 * hitOrderHistory replaces orderHistoryList and builds a fresh adapter. The swipe buttons index
 * into orderHistoryList, and flag lets a recreated view of this same instance repeat the last
 * query.
 */
package com.cynotro.fillnows.fragment;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.cynotro.fillnows.R;
import com.cynotro.fillnows.activity.NavigationDrawerActivity;
import com.cynotro.fillnows.adapter.OrderHistoryAdapter;
import com.cynotro.fillnows.constant.AppConstant;
import com.cynotro.fillnows.interfaces.ApiInterface;
import com.cynotro.fillnows.model.OrderCancel;
import com.cynotro.fillnows.model.orderhistory.Datum;
import com.cynotro.fillnows.model.orderhistory.OrderHistoryResponse;
import com.cynotro.fillnows.network.ApiClient;
import com.cynotro.fillnows.preference.MySharedPreferences;
import com.cynotro.fillnows.utils.SwipeHelper;
import com.cynotro.fillnows.utils.Utility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentOrderHistory extends Fragment implements View.OnClickListener {

    //Activity
    private NavigationDrawerActivity mActivity;
    //Calendar
    private Calendar mCalendar;

    /**
     * Results list; its adapter, layout manager and divider are all replaced on each successful
     * query.
     */
    private RecyclerView rvOrderHistory;

    private TextView tvStatus;

    private TextView lbl_go;
    private RadioGroup rgStatus;
    RadioButton radio;
    public TextView tvFromDate, tvTodate;
    /**
     * Rows currently shown; swipe positions index into it, so it must match the list given to the
     * adapter.
     */
    private ArrayList<Datum> orderHistoryList;
    private OrderHistoryAdapter orderHistoryAdapter;
    /**
     * Last divider added, kept so the next query can remove it before adding a new one.
     */
    private RecyclerView.ItemDecoration dividerDecoration;
    private String TAG = FragmentOrderHistory.class.getSimpleName();
    /**
     * User id read from shared preferences in onCreateView and sent as user_id.
     */
    private String logMustId;
     /**
      * Null until a radio button is picked; it becomes "1" for Open, "5" for Close and "0" for
      * Both, and the Go click refuses a null value.
      */
     String status = null;

    /**
     * Today's day, zero-based month and year, captured in onCreateView as the initial selection of
     * both date pickers.
     */
    private int day, month, year;
    /**
     * From and to dates as "day-month-year" text with no zero padding; an empty string means not
     * chosen yet, which validation rejects.
     */
    private String date = "", date1 = "";

    /**
     * Set by the swipe view button; when true, onCreateView restores both date labels and reruns
     * the query.
     */
    private boolean flag = false;

    public FragmentOrderHistory() {

    }

    // DateDialog
    private void DateDialog() {
        // monthOfYear is zero-based, so dayOfMonth 5 with monthOfYear 2 gives a label starting
        // "5-3-".
        DatePickerDialog.OnDateSetListener o = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                tvFromDate.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                date = tvFromDate.getText().toString();
            }
        };

        DatePickerDialog dpd = new DatePickerDialog(getActivity(), o, year, month, day);
        // Caps the from date at the current time, so no future date can be picked.
        dpd.getDatePicker().setMaxDate(System.currentTimeMillis());
        dpd.show();

    }

    // DateDialog
    private void DateDialog1() {
        DatePickerDialog.OnDateSetListener o = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                tvTodate.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                date1 = tvTodate.getText().toString();
            }
        };

        // Unlike the from picker, no maximum date is set on this dialog.
        DatePickerDialog dpd = new DatePickerDialog(getActivity(), o, year, month, day);
        dpd.show();
    }

    /**
     * Sends the row's transaction id and lead mast id with function_name OrderCancel, then shows
     * the server message; the displayed list is not reloaded here.
     */
    private void cancelOrder(int position) {
        String transactionID = orderHistoryList.get(position).getTransactionId();
        String orderID = orderHistoryList.get(position).getLeadMastId();

        mActivity.showProgressDialog(mActivity);
        HashMap<String, String> map = new HashMap<>();
        map.put("transaction_id", transactionID);
        map.put("order_id", orderID);
        map.put("function_name", "OrderCancel");

        Call<OrderCancel> orderCancel = ApiClient.getClient().create(ApiInterface.class).CancelOrder(map);
        orderCancel.enqueue(new Callback<OrderCancel>() {
            @Override
            public void onResponse(Call<OrderCancel> call, Response<OrderCancel> response) {
                mActivity.hideProgressDialog(mActivity);
                if (response.isSuccessful()) {
                    response.body().getData();
                    Toast.makeText(mActivity, response.body().getMsg() + "", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<OrderCancel> call, Throwable t) {
                mActivity.hideProgressDialog(mActivity);
                Toast.makeText(mActivity, t.getMessage() + "", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Anonymous SwipeHelper subclass built on rvOrderHistory; it supplies two underlay buttons per
     * row, and the instance is not stored in a field.
     */
    private void enableSwipeToDeleteAndUndo() {
        SwipeHelper swipeHelper = new SwipeHelper(mActivity, rvOrderHistory) {
            @Override
            public void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, final List<UnderlayButton> underlayButtons) {
                underlayButtons.add(new UnderlayButton("cancel", 0, Color.parseColor("#FF0000"),
                        new UnderlayButtonClickListener() {
                            @Override
                            public void onClick(int pos) {
                                String status = orderHistoryList.get(pos).getStatus();
                                // These are substring checks, so a status of "17" matches the "1"
                                // test and goes to cancelOrder before the "7" test is reached.
                                if (status.contains("1") || status.contains("2")) {
                                    cancelOrder(pos);
                                } else if (status.contains("7")) {
                                    Toast.makeText(mActivity,"Order is already cancelled", Toast.LENGTH_LONG).show();
                                    return;
                                } else {
                                    Toast.makeText(mActivity,"Order can not be canceled because order is out for delivery or Already cancelled", Toast.LENGTH_LONG).show();
                                    return;
                                }                            }
                        }
                ));
                underlayButtons.add(new UnderlayButton("view", 0, Color.parseColor("#7b68ee"),
                        new UnderlayButtonClickListener() {
                            @Override
                            public void onClick(int pos) {
                                // Marks that the user left to the summary screen, so onCreateView
                                // reloads this list when this instance builds its view again.
                                flag = true;
                                ViewOrderSummary viewOrderSummary = new ViewOrderSummary();
                                String OrderId = orderHistoryList.get(pos).getLeadMastId();
                                Bundle orderSummary = new Bundle();
                                orderSummary.putString("order_id", OrderId);
                                // Opens ViewOrderSummary in the dashboard container, passing the
                                // row's lead mast id under "order_id"; the last argument is true.
                                mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container, viewOrderSummary, orderSummary, true);
                            }
                        }
                ));
            }
        };
    }

    /**
     * Posts function_name orderList with the user id, both date strings and the status code. The
     * request map is also serialized to JSON with Gson for the log line.
     */
    private void hitOrderHistory() {
        mActivity.showProgressDialog(mActivity);
        HashMap<String, String> map = new HashMap<>();
        map.put("function_name", "orderList");
        map.put("user_id", logMustId);
        map.put("from", date);
        map.put("to", date1);
        // Concatenation turns a null status into the text "null". The Go path blocks null, and the
        // flag path in onCreateView only follows a view click on a loaded list.
        map.put("status", status + "");
        Gson gson = new Gson();
        String jsonObject = gson.toJson(map);

        Log.e(" Order History Gson ", jsonObject);
        Call<OrderHistoryResponse> response = ApiClient.getClient().create(ApiInterface.class).getOrderHistory(map);
        response.enqueue(new Callback<OrderHistoryResponse>() {
            @Override
            public void onResponse(Call<OrderHistoryResponse> call, Response<OrderHistoryResponse> response) {
                mActivity.hideProgressDialog(mActivity);
                Log.e("Order history Url", call.request().url() + "");
                // A null body, such as a non-2xx response or an unparseable one, is reported as a
                // server problem and handling stops.
                if (response.body() == null) {
                    Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                    return;
                }
                // An error code of 0 means success. The body is non-null here.
                if (response.body().getErrorCode() == 0) {
                    // Clears the old list, which the previous adapter still references, before the
                    // reference is switched to the new data.
                    if (orderHistoryList != null) {
                        orderHistoryList.clear();
                    }
                    orderHistoryList = response.body().getData();
                    if (orderHistoryList != null && orderHistoryList.size() > 0) {
                        orderHistoryAdapter = new OrderHistoryAdapter(mActivity, orderHistoryList);
                        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mActivity,
                                DividerItemDecoration.VERTICAL);
                        // Removes the previous divider so repeated searches do not stack dividers
                        // between rows.
                        if (dividerDecoration != null) {
                            rvOrderHistory.removeItemDecoration(dividerDecoration);
                        }
                        dividerDecoration = dividerItemDecoration;
                        rvOrderHistory.addItemDecoration(dividerItemDecoration);
                        rvOrderHistory.setLayoutManager(new LinearLayoutManager(mActivity));
                        rvOrderHistory.setItemAnimator(new DefaultItemAnimator());
                        rvOrderHistory.setAdapter(orderHistoryAdapter);
                        orderHistoryAdapter.notifyDataSetChanged();
                    } else {
                        // An empty or missing data list leaves the RecyclerView without an
                        // adapter, since onClick set it to null before the request.
                        Toast.makeText(mActivity, "No Data Available", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    mActivity.hideProgressDialog(mActivity);
                    // A non-zero error code shows the server's msg text instead of loading rows.
                    Toast.makeText(mActivity, response.body().getMsg() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<OrderHistoryResponse> call, Throwable t) {
                mActivity.hideProgressDialog(mActivity);
                Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                Log.e(TAG, t.toString());
            }
        });
    }

    /**
     * Runs after setViews, re-reading the host activity and starting with an empty list until the
     * first successful query.
     */
    private void setVariables() {
        mActivity = (NavigationDrawerActivity) getActivity();
        orderHistoryList = new ArrayList<>();
    }

    /**
     * Relies on mActivity being set before it runs, because it restyles the host's toolbar and
     * drawer in the same pass.
     */
    private void setViews(View view) {
        tvFromDate = view.findViewById(R.id.tv_from_date);
        tvTodate = view.findViewById(R.id.tv_to_date);
        lbl_go = view.findViewById(R.id.lbl_go);
        lbl_go.setOnClickListener(this);
        tvFromDate.setOnClickListener(this);
        tvTodate.setOnClickListener(this);
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.noticationCount.setVisibility(View.GONE);
        NavigationDrawerActivity.ivNotification.setVisibility(View.GONE);
        mActivity.mToolbar.setBackgroundColor(getResources().getColor(R.color.c_dark));
        mActivity.tvToolbar.setText("Order History");
        mActivity.tvToolbar.setTextColor(getResources().getColor(R.color.c_white));
        mActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        mActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        tvStatus = view.findViewById(R.id.lbl_status);
        rgStatus = view.findViewById(R.id.lbl_rg);

        rvOrderHistory = view.findViewById(R.id.rv_open_close_summary);

        tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rgStatus.getVisibility() == View.VISIBLE) {
                    rgStatus.setVisibility(View.GONE);
                } else {
                    rgStatus.setVisibility(View.VISIBLE);
                }
            }
        });

        // Maps the checked button's label text to a status code. A label matching none of the
        // three strings leaves status unchanged.
        rgStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                int selectedId = radioGroup.getCheckedRadioButtonId();
                radio = rgStatus.findViewById(selectedId);
                if (radio.getText().equals("Open")) {
                    status = "1";
                }
                if (radio.getText().equals("Close")) {
                    status = "5";
                }
                if (radio.getText().equals("Both")) {
                    status = "0";
                }

            }
        });
    }

    /**
     * Only checks that both dates were picked; the from date is not compared with the to date.
     */
    private Boolean validation() {
        if (date.isEmpty()) {
            Toast.makeText(mActivity, "Please select from date", Toast.LENGTH_SHORT).show();
            return false;
        } else if (date1.isEmpty()) {
            Toast.makeText(mActivity, "Please select to date", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Routes taps on both date labels and Go. Go checks status first, then network, then the
     * dates, and shows a toast for the first check that fails.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_from_date) {
            DateDialog();
        } else if (id == R.id.tv_to_date) {
            DateDialog1();
        } else if (id == R.id.lbl_go) {
            if (status != null) {
                if (Utility.isNetworkConnected(mActivity)) {
                    if (validation()) {
                        // Detaches the previous results before the request, so stale rows are not
                        // shown while it runs.
                        rvOrderHistory.setAdapter(null);
                        hitOrderHistory();
                    }
                } else {
                    Toast.makeText(mActivity, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(mActivity, "Please Select Status", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_history, container, false);
        // The host must be a NavigationDrawerActivity; the cast throws otherwise.
        mActivity = (NavigationDrawerActivity) getActivity();
        MySharedPreferences.getInstance(mActivity);
        logMustId = MySharedPreferences.getString(mActivity, AppConstant.LOG_Must_Id);

        // setViews uses mActivity, which is assigned just above, before setVariables assigns it
        // again.
        setViews(view);
        setVariables();
        String str = " ============ " + logMustId;
        // Calendar
        mCalendar = Calendar.getInstance();
        day = mCalendar.get(Calendar.DAY_OF_MONTH);
        month = mCalendar.get(Calendar.MONTH);
        year = mCalendar.get(Calendar.YEAR);

        // Only true when a swipe view click happened on this instance; the earlier date strings
        // and status are reused unchanged.
        if (flag) {
            tvFromDate.setText(date);
            tvTodate.setText(date1);
            hitOrderHistory();
        }

        // Installed after rvOrderHistory is bound in setViews, since SwipeHelper is constructed
        // with that view.
        enableSwipeToDeleteAndUndo();
        return view;
    }

}
