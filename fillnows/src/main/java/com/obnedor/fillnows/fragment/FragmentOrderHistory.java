/*
 * Lists the user's orders for a chosen date range and status, and adds swipe buttons to cancel or
 * view an order. The user picks from and to dates in two DatePickerDialogs, which store them as
 * day-month-year strings in date and date1. A radio group, shown or hidden by tapping the status
 * label, sets the status code. Tapping Go runs a chain of checks before hitOrderHistory posts an
 * orderList request and rebuilds the RecyclerView from the reply. The SwipeHelper buttons use row
 * positions as indexes into orderHistoryList, so that field must hold the same list the adapter
 * shows. The view button sets flag and replaces this fragment with ViewOrderSummary; when the view
 * is created again on return, the kept fields restore the dates and repeat the search.
 */
package com.obnedor.fillnows.fragment;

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
import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;
import com.obnedor.fillnows.adapter.OrderHistoryAdapter;
import com.obnedor.fillnows.constant.AppConstant;
import com.obnedor.fillnows.interfaces.ApiInterface;
import com.obnedor.fillnows.model.OrderCancel;
import com.obnedor.fillnows.model.orderhistory.Datum;
import com.obnedor.fillnows.model.orderhistory.OrderHistoryResponse;
import com.obnedor.fillnows.network.ApiClient;
import com.obnedor.fillnows.preference.MySharedPreferences;
import com.obnedor.fillnows.utils.SwipeHelper;
import com.obnedor.fillnows.utils.Utility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentOrderHistory extends Fragment implements View.OnClickListener {
    private NavigationDrawerActivity mActivity;
    private RecyclerView rvOrderHistory;
    private OrderHistoryAdapter orderHistoryAdapter;
    private RecyclerView.ItemDecoration dividerDecoration;
    /**
     * Rows from the last successful reply; this same list is handed to the adapter, and swipe
     * positions index into it.
     */
    private ArrayList<Datum> orderHistoryList;
    /**
     * User id from shared preferences, sent with every order history request.
     */
    private String logMustId;
    private String TAG = FragmentOrderHistory.class.getSimpleName();
    private RadioGroup rgStatus;
    private TextView lbl_go;
    /**
     * Status code sent to the server: "1" for Open, "5" for Close, "0" for Both. It stays null
     * until a radio button is chosen, and Go refuses to search while it is null.
     */
    String status = null;
    private TextView tvStatus;

    public TextView tvFromDate;
    public TextView tvTodate;
    /**
     * Today's date, read in onCreateView; both pickers open on it.
     */
    private int day, month, year;
    private Calendar mCalendar;
    /**
     * From and to dates as shown in the labels; each is empty until picked, and validation
     * requires both.
     */
    private String date = "";
    private String date1 = "";
    /**
     * Set by the view swipe button; when true, onCreateView refills the date labels and reloads
     * the list.
     */
    private boolean flag = false;

    RadioButton radio;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_history, container, false);

        mActivity = (NavigationDrawerActivity) getActivity();
        MySharedPreferences.getInstance(mActivity);
        logMustId = MySharedPreferences.getString(mActivity, AppConstant.LOG_Must_Id);


        setViews(view);
        setVariables();

        String s = " ============ " + logMustId;
        mCalendar = Calendar.getInstance();
        day = mCalendar.get(Calendar.DAY_OF_MONTH);
        month = mCalendar.get(Calendar.MONTH);
        year = mCalendar.get(Calendar.YEAR);

        // On return from the order summary, the fields still hold the earlier search, so the list
        // reloads without Go. This path skips the status and network checks that Go applies.
        if (flag) {
            tvFromDate.setText(date);
            tvTodate.setText(date1);
            hitOrderHistory();

        }

        // Runs after setViews, because the helper needs rvOrderHistory to be bound.
        enableSwipeToDeleteAndUndo();

        return view;
    }

    private void setViews(View view) {
        tvFromDate = view.findViewById(R.id.tv_from_date);
        tvTodate = view.findViewById(R.id.tv_to_date);
        lbl_go = view.findViewById(R.id.lbl_go);

        lbl_go.setOnClickListener(this);
        tvFromDate.setOnClickListener(this);
        tvTodate.setOnClickListener(this);


        // The same toolbar and drawer setup as the other drawer fragments: logo and notifications
        // hidden, title and colours set, drawer locked closed.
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
                // Each tap on the status label toggles the radio group between visible and gone.
                if (rgStatus.getVisibility() == View.VISIBLE)
                    rgStatus.setVisibility(View.GONE);
                else
                    rgStatus.setVisibility(View.VISIBLE);
            }
        });

        rgStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // get selected radio button from radioGroup
                int selectedId = group.getCheckedRadioButtonId();
                // The button is matched by its label text, so any other label leaves status as it
                // was.
                radio = rgStatus.findViewById(selectedId);

                if (radio.getText().equals("Open"))
                    status = "1";
                if (radio.getText().equals("Close"))
                    status = "5";
                if (radio.getText().equals("Both"))
                    status = "0";
            }
        });


    }

    private void setVariables() {
        mActivity = (NavigationDrawerActivity) getActivity();
        orderHistoryList = new ArrayList<>();
    }

    private void DateDialog() {
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {

                // The picker's month is zero-based, hence the +1. For example, dayOfMonth 5 and
                // monthOfYear 2 give "5-3-" followed by the year, with no zero padding.
                tvFromDate.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                date = tvFromDate.getText().toString();

            }
        };

        // The picker opens on today, not on a date chosen earlier. The max date stops a future
        // from-date from being picked.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), dateSetListener, year, month, day);
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    private void DateDialog1() {
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {

                tvTodate.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                date1 = tvTodate.getText().toString();

            }
        };
        // No max date is set on this picker, so the to-date can be in the future.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), dateSetListener, year, month, day);
        datePickerDialog.show();
    }

    @Override
    public void onClick(View view) {

        // Handles only the three views registered in setViews: the two date labels and Go.
        int id = view.getId();
        if (id == R.id.tv_from_date) {
            DateDialog();
        } else if (id == R.id.tv_to_date) {

            DateDialog1();
        } else if (id == R.id.lbl_go) {

            // The checks run in order: status chosen, network up, both dates set. Each failure
            // shows its own toast and no request is sent.
            if (status != null) {
                if (Utility.isNetworkConnected(mActivity)) {
                    if (validation()) {
                        // Removing the adapter clears the old rows from the screen while the new
                        // request runs.
                        rvOrderHistory.setAdapter(null);
                        hitOrderHistory();
                    }
                } else {
                    Toast.makeText(mActivity, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }
            } else
                Toast.makeText(mActivity, "Please Select Status", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Reports a missing from-date before a missing to-date, so only one toast is shown.
     */
    private Boolean validation() {
        boolean result = true;
        if (date.isEmpty()) {
            Toast.makeText(mActivity, "Please select from date", Toast.LENGTH_SHORT).show();
            result = false;
        } else if (date1.isEmpty()) {
            Toast.makeText(mActivity, "Please select to date", Toast.LENGTH_SHORT).show();
            result = false;
        }

        return result;
    }

    private void hitOrderHistory() {
        mActivity.showProgressDialog(mActivity);
        // The request body is a string map. "" + status writes a null status as the text "null".
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("function_name", "orderList");
        hashMap.put("user_id", logMustId);
        hashMap.put("from", date);
        hashMap.put("to", date1);
        hashMap.put("status", "" + status);
        // Logs the request map as JSON at error level.
        Log.e(" Order History Gson ", new Gson().toJson(hashMap));

        ApiClient.getClient().create(ApiInterface.class).getOrderHistory(hashMap).enqueue(new Callback<OrderHistoryResponse>() {
            @Override
            public void onResponse(Call<OrderHistoryResponse> call, Response<OrderHistoryResponse> response) {
                mActivity.hideProgressDialog(mActivity);
                Log.e("Order history Url", "" + call.request().url());
                // A missing body, such as one from a non-2xx reply, shows the server-problem toast
                // and returns.
                if (response.body() == null) {
                    Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                    return;
                }
                // An error code of 0 means success; any other code shows the server's message
                // instead.
                if (response.body().getErrorCode() == 0) {
                    if (orderHistoryList != null) orderHistoryList.clear();
                    // The field is replaced by the reply's list. The swipe buttons read it when
                    // clicked, so they see the new rows.
                    orderHistoryList = response.body().getData();
                    if (orderHistoryList != null && orderHistoryList.size() > 0) {
                        orderHistoryAdapter = new OrderHistoryAdapter(mActivity, orderHistoryList);
                        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL);
                        // Removing the previous divider keeps dividers from stacking after
                        // repeated searches.
                        if (dividerDecoration != null) {
                            rvOrderHistory.removeItemDecoration(dividerDecoration);
                        }
                        dividerDecoration = itemDecoration;
                        rvOrderHistory.addItemDecoration(itemDecoration);
                        rvOrderHistory.setLayoutManager(new LinearLayoutManager(mActivity));
                        rvOrderHistory.setItemAnimator(new DefaultItemAnimator());
                        rvOrderHistory.setAdapter(orderHistoryAdapter);
                        orderHistoryAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(mActivity, "No Data Available", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    mActivity.hideProgressDialog(mActivity);

                    Toast.makeText(mActivity, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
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


    private void enableSwipeToDeleteAndUndo() {

        // The helper is built with the RecyclerView and is not kept in a field. For each swiped
        // row, instantiateUnderlayButton adds a red cancel button and a purple view button.
        SwipeHelper swipeHelper = new SwipeHelper(mActivity, rvOrderHistory) {
            @Override
            public void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons) {

                underlayButtons.add(new SwipeHelper.UnderlayButton(
                        "cancel",
                        0,
                        Color.parseColor("#FF0000"),
                        new SwipeHelper.UnderlayButtonClickListener() {
                            @Override
                            public void onClick(int pos) {

                                // The status is tested with contains, and "1" or "2" is tested
                                // before "7". For example, a status of "17" sends a cancel
                                // request.
                                String orderStatus = orderHistoryList.get(pos).getStatus();
                                if (orderStatus.contains("1") || orderStatus.contains("2")) {

                                    cancelOrder(pos);
                                } else if (orderStatus.contains("7")) {

                                    Toast.makeText(mActivity, "Order is already cancelled",
                                            Toast.LENGTH_LONG).show();
                                } else
                                    Toast.makeText(mActivity, "Order can not be canceled because order" +
                                                    " is out for delivery or Already cancelled",
                                            Toast.LENGTH_LONG).show();


                            }
                        }
                ));

                underlayButtons.add(new SwipeHelper.UnderlayButton(
                        "view",
                        0,
                        Color.parseColor("#7b68ee"),
                        new SwipeHelper.UnderlayButtonClickListener() {
                            @Override
                            public void onClick(int pos) {
                                // The flag must be set before the replace, so that the list
                                // reloads when the user comes back.
                                flag = true;

                                ViewOrderSummary viewOrderSummary = new ViewOrderSummary();
                                String orderId = orderHistoryList.get(pos).getLeadMastId();
                                Bundle bundle = new Bundle();
                                bundle.putString("order_id", orderId);
                                // Passes the row's order id under the key "order_id".
                                mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container, viewOrderSummary, bundle, true);

                            }
                        }
                ));


            }
        };
    }

    // Cancel order
    private void cancelOrder(int pos) {
        // Reads the transaction and order ids of the swiped row from orderHistoryList.
        String transactionId = orderHistoryList.get(pos).getTransactionId();
        String orderId = orderHistoryList.get(pos).getLeadMastId();

        mActivity.showProgressDialog(mActivity);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("transaction_id", transactionId);
        hashMap.put("order_id", orderId);
        hashMap.put("function_name", "OrderCancel");

        ApiClient.getClient().create(ApiInterface.class).CancelOrder(hashMap).enqueue(new Callback<OrderCancel>() {
            @Override
            public void onResponse(Call<OrderCancel> call, Response<OrderCancel> response) {
                mActivity.hideProgressDialog(mActivity);

                // On success only the server's message is shown; the list is not reloaded, so the
                // row keeps its old status until the next search.
                if (response.isSuccessful()) {
                    response.body().getData();
                    Toast.makeText(mActivity, "" + response.body().getMsg(), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<OrderCancel> call, Throwable t) {
                mActivity.hideProgressDialog(mActivity);
                // Shows the throwable's message, or "null" when it has none.
                Toast.makeText(mActivity, "" + t.getMessage(), Toast.LENGTH_LONG).show();

            }
        });


    }


}
