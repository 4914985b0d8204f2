/*
 * Shows a date-filtered list of a user's unpaid or partly paid orders and starts payment for a
 * chosen one. The user sets both dates through date pickers and may pick a status. The Go label
 * then checks the network and dates and posts user id, dates and status to the pending-orders
 * call. A successful non-empty reply replaces invoiceList and installs a fresh MakeSummaryAdapter,
 * whose check and uncheck callbacks keep the amount and invoiceId sets and the pos index in step
 * with the ticked rows. The pay button, shown while a row is checked, opens WebViewPayment for the
 * row at pos.
 */
package com.cynotro.fillnows.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.cynotro.fillnows.R;
import com.cynotro.fillnows.activity.NavigationDrawerActivity;
import com.cynotro.fillnows.activity.WebViewPayment;
import com.cynotro.fillnows.adapter.MakeSummaryAdapter;
import com.cynotro.fillnows.constant.AppConstant;
import com.cynotro.fillnows.interfaces.ApiInterface;
import com.cynotro.fillnows.model.UnpaidOrdersModel;
import com.cynotro.fillnows.network.ApiClient;
import com.cynotro.fillnows.preference.MySharedPreferences;
import com.cynotro.fillnows.utils.Utility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentMakePaymentSummary extends Fragment implements View.OnClickListener, MakeSummaryAdapter.OnItemCheckListener {
    public TextView tvFromDate;
    public TextView tvTodate;
    Double passingAmount = 0.0;
    RadioButton radio;
    int status = -1;
    /**
     * Index into invoiceList of the row whose transaction id is sent on payment; onItemCheck sets
     * it and onItemUncheck moves it.
     */
    int pos = 0;
    private NavigationDrawerActivity mActivity;
    private MakeSummaryAdapter invoiceAdapter;
    private ArrayList<UnpaidOrdersModel.UnpaidData> invoiceList;
    private RecyclerView rvInvoiceList;
    private TextView lbl_go, tvStatus;
    private TextView lbl_total;
    private Button payment;
    private String logMustId;
    private RadioGroup rgStatus;
    private String date = "";
    private String date1 = "";
    /**
     * These hold the checked rows' final payable amounts, as strings, and their transaction ids;
     * they are made once per view in onCreateView and filled and emptied only by the check
     * callbacks.
     */
    private HashSet<String> amount;
    private HashSet<String> invoiceId;
    private Calendar mCalendar;
    private int day;
    private int month;
    private int year;
    private Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building the payment Intent in makePaymentMethod.
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textView16:
                DateDialog();
                break;
            case R.id.textView17:
                DateDialog1();
                break;
            case R.id.button5:
                makePaymentMethod();
                break;
            case R.id.textView15:
                // Go label: nothing is requested while offline or until both dates have been
                // picked.
                if (Utility.isNetworkConnected(mActivity)) {
                    if (validation()) {
                        // Before the request, the pay button is hidden and the old adapter
                        // detached, so earlier rows cannot be used while the new reply is awaited.
                        payment.setVisibility(View.GONE);
                        mActivity.showProgressDialog(mActivity);
                        rvInvoiceList.setAdapter(null);
                        hitOrderHistory();
                    }
                } else {
                    Toast.makeText(mActivity, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void DateDialog() {
        final DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The picker's month is zero-based, hence the +1. Parts are not zero-padded, so
                // month index 2 and day 5 give year-3-5, and this same text becomes date.
                tvFromDate.setText((year) + "-" + ((monthOfYear + 1)) + "-" + dayOfMonth);
                date = tvFromDate.getText().toString();
            }
        };
        // The dialog opens on the day captured in onCreateView, and the from-date cannot be later
        // than the present moment.
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), dateSetListener, year, month, day);
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    private void DateDialog1() {
        final DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                tvTodate.setText((year) + "-" + ((monthOfYear + 1)) + "-" + dayOfMonth);
                date1 = tvTodate.getText().toString();
            }
        };
        // Unlike the from-date, the to-date picker has no upper limit.
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), dateSetListener, year, month, day);
        dialog.show();
    }

    private void hitOrderHistory() {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", logMustId);
        // Both dates are sent in the exact text shown on the labels. The status picked (1 Unpaid, 3
        // PartialPaid, 0 Both) is sent too; until one is picked, none is sent.
        map.put("from_date", date);
        map.put("to_date", date1);
        if (status != -1) {
            map.put("status", String.valueOf(status));
        }
        Gson gson = new Gson();
        // The JSON string is built only for the log line; the request itself is sent with the map.
        String json = gson.toJson(map);

        Log.e(" Order History Gson ", json);
        // Retrofit delivers these callbacks after the call completes, so the progress dialog shown
        // in onClick is hidden in both the failure and the response branch.
        ApiClient.getClientCI().create(ApiInterface.class).getPendingOrders(map).enqueue(new Callback<UnpaidOrdersModel>() {
            @Override
            public void onFailure(Call<UnpaidOrdersModel> call, Throwable t) {
                Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem),
                        Toast.LENGTH_SHORT).show();
                mActivity.hideProgressDialog(mActivity);
            }

            @Override
            public void onResponse(Call<UnpaidOrdersModel> call, Response<UnpaidOrdersModel> response) {
                mActivity.hideProgressDialog(mActivity);
                Log.e("Order history Url", "" + call.request().url());
                // A null body, or a reply whose success flag is false, leaves the list detached
                // and shows no message.
                if (response.body() != null && response.body().getSucc()) {
                    // invoiceList is replaced only here, and pos indexes into this latest list.
                    invoiceList = response.body().getUnpaidDataArrayList();
                    if (invoiceList != null && invoiceList.size() > 0) {

                        setAdapter(invoiceList);
                    } else {
                        Toast.makeText(mActivity, "No Data Available", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * The payment screen gets only the transaction id of the row at pos, the one checked most
     * recently, or once that is unchecked, the first row still checked.
     */
    private void makePaymentMethod() {
        ArrayList<String> list1, list2;
        list1 = new ArrayList<>(amount);
        list2 = new ArrayList<>(invoiceId);

        for (int i = 0; i < list1.size(); i++) {
            // Each stored amount string, made by String.valueOf in onItemCheck, is parsed back to
            // a double and added to passingAmount.
            passingAmount = passingAmount + Double.parseDouble(list1.get(i));
        }
        Intent i = new Intent(context, WebViewPayment.class);
        i.putExtra("extrapay", "extrapay");
        // Only the row at pos is paid for; the extrapay extra carries its own key as its value.
        i.putExtra("transationId", invoiceList.get(pos).getTransaction_id());
        startActivity(i);
    }

    private void setAdapter(ArrayList<UnpaidOrdersModel.UnpaidData> invoiceList) {
        // A new adapter is built for each reply, with this fragment as its check listener.
        invoiceAdapter = new MakeSummaryAdapter(mActivity, invoiceList, this);
        DividerItemDecoration itemDecor = new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL);
        // Decorations stay on the RecyclerView across adapter swaps, so the divider is added only
        // for the first list; adding it on every reply would stack dividers.
        if (rvInvoiceList.getItemDecorationCount() == 0) {
            rvInvoiceList.addItemDecoration(itemDecor);
        }
        rvInvoiceList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvInvoiceList.setItemAnimator(new DefaultItemAnimator());
        rvInvoiceList.setAdapter(invoiceAdapter);
        invoiceAdapter.notifyDataSetChanged();
    }

    private void setVariables() {
        mActivity = (NavigationDrawerActivity) getActivity();
        // Starts as an empty list so it is not null before the first reply.
        invoiceList = new ArrayList<>();
    }

    private void setViews(View v) {
        tvFromDate = v.findViewById(R.id.textView16);
        tvTodate = v.findViewById(R.id.textView17);
        lbl_go = v.findViewById(R.id.textView15);
        lbl_total = v.findViewById(R.id.lbl_total);
        payment = v.findViewById(R.id.button5);
        lbl_go.setOnClickListener(this);
        tvFromDate.setOnClickListener(this);
        payment.setOnClickListener(this);
        tvTodate.setOnClickListener(this);

        tvStatus = v.findViewById(R.id.lbl_summary);
        rgStatus = v.findViewById(R.id.status);
        rvInvoiceList = v.findViewById(R.id.make_recyclerview);

        tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the summary label shows or hides the status choices.
                if (rgStatus.getVisibility() == View.VISIBLE) {
                    rgStatus.setVisibility(View.GONE);
                } else {
                    rgStatus.setVisibility(View.VISIBLE);
                }
            }
        });

        rgStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Status follows the checked button's exact label text; a label matching none of
                // the three leaves status at its previous value.
                int selectedId = rgStatus.getCheckedRadioButtonId();
                radio = rgStatus.findViewById(selectedId);

                if (radio.getText().equals("Unpaid")) {
                    status = 1;
                }
                if (radio.getText().equals("PartialPaid")) {
                    status = 3;
                }
                if (radio.getText().equals("Both")) {
                    status = 0;
                }
            }
        });
    }

    private Boolean validation() {
        // Only checks that both dates were picked; their order is not compared.
        if (date.isEmpty()) {
            Toast.makeText(mActivity, "Please select from date", Toast.LENGTH_SHORT).show();
            return false;
        } else if (date1.isEmpty()) {
            Toast.makeText(mActivity, "Please select to date", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_make_payment_summary, container, false);
        mActivity = (NavigationDrawerActivity) getActivity();
        // The preferences singleton is set up with the activity before the stored user id is read;
        // that id is sent as user_id on each request.
        MySharedPreferences.getInstance(mActivity);
        logMustId = MySharedPreferences.getString(mActivity, AppConstant.LOG_Must_Id);
        setViews(v);
        // The two sets are created here, before any adapter exists that could call onItemCheck or
        // onItemUncheck.
        setVariables();
        amount = new HashSet<>();
        invoiceId = new HashSet<>();
        // The host activity's toolbar is switched to this screen: title set, logo and notification
        // views hidden, drawer locked closed and its toggle icon turned off.
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        mActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mActivity.tvToolbar.setText("Make Payment");
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.noticationCount.setVisibility(View.GONE);
        NavigationDrawerActivity.ivNotification.setVisibility(View.GONE);
        mActivity.mToolbar.setBackgroundColor(getResources().getColor(R.color.c_dark));
        mActivity.tvToolbar.setTextColor(getResources().getColor(R.color.c_white));

        // calender class's instance and get current date , month and year from calender
        mCalendar = Calendar.getInstance();
        day = mCalendar.get(Calendar.DAY_OF_MONTH); // current day
        month = mCalendar.get(Calendar.MONTH);     // current month
        // These three fields seed the initial selection of both date dialogs.
        year = mCalendar.get(Calendar.YEAR);
        return v;
    }


    @Override
    public void onItemCheck(List<UnpaidOrdersModel.UnpaidData> orderDetails, int position) {
        // The most recently checked row becomes the one paid for.
        pos = position;
        amount.add(String.valueOf(orderDetails.get(pos).getFinal_payable()));
        invoiceId.add(orderDetails.get(pos).getTransaction_id());
        // Right after an add the set is non-empty, so the pay button is shown whenever a row is
        // checked.
        if (amount.size() > 0) {
            payment.setVisibility(View.VISIBLE);
        } else {
            payment.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemUncheck(List<UnpaidOrdersModel.UnpaidData> orderDetails, int position) {
        // Removal is keyed by transaction id, and the row's amount string is removed alongside it.
        if (invoiceId.contains(orderDetails.get(position).getTransaction_id())) {
            amount.remove(String.valueOf(orderDetails.get(position).getFinal_payable()));
            invoiceId.remove(orderDetails.get(position).getTransaction_id());
        }
        if (invoiceId.isEmpty()) {
            payment.setVisibility(View.GONE);
        } else if (pos == position) {
            for (int i = 0; i < orderDetails.size(); i++) {
                if (invoiceId.contains(orderDetails.get(i).getTransaction_id())) {
                    pos = i;
                    break;
                }
            }
        }
    }
}
