/*
 * Lets the user choose a from date, a to date and an optional status, then fetches matching unpaid
 * orders and lists them with checkable rows. Date pickers fill date and date1, and the radio group
 * sets status. The Go label checks those dates, clears the list and calls hitOrderHistory, which
 * binds the results. Adapter check callbacks keep the amount and invoiceId sets and the pos index
 * up to date, and show or hide the pay button. Pressing pay opens the payment web view for the row
 * at pos, so a fetch and at least one check must come first.
 */
package com.obnedor.fillnows.fragment;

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
import com.obnedor.fillnows.activity.WebViewPayment;
import com.obnedor.fillnows.adapter.MakeSummaryAdapter;
import com.obnedor.fillnows.constant.AppConstant;
import com.obnedor.fillnows.interfaces.ApiInterface;
import com.obnedor.fillnows.model.UnpaidOrdersModel;
import com.obnedor.fillnows.network.ApiClient;
import com.obnedor.fillnows.preference.MySharedPreferences;
import com.obnedor.fillnows.utils.Utility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered as the adapter's check listener in setAdapter, so onItemCheck and onItemUncheck run
 * on row toggles.
 */
public class FragmentMakePaymentSummary extends Fragment implements View.OnClickListener, MakeSummaryAdapter.OnItemCheckListener {

    public TextView tvFromDate, tvTodate;
    private TextView lbl_go, lbl_total;
    private Context context;
    private MakeSummaryAdapter invoiceAdapter;
    private String logMustId;
    private NavigationDrawerActivity mActivity;
    private RecyclerView rvInvoiceList;
    private ArrayList<UnpaidOrdersModel.UnpaidData> invoiceList;
    /**
     * Holds the string form of each checked row's payable value; being a set, equal strings are
     * stored once.
     */
    private HashSet<String> amount;
    /**
     * Transaction ids of the checked rows; an empty set means the pay button is hidden.
     */
    private HashSet<String> invoiceId;
    private TextView tvStatus;
    private RadioGroup rgStatus;
    RadioButton radio;
    /**
     * Running sum that makePaymentMethod adds to.
     */
    Double passingAmount = 0.0;
    private Button payment;
    /**
     * -1 means no status has been chosen yet, and hitOrderHistory then leaves the status parameter
     * out.
     */
    int status = -1;
    /**
     * Index into invoiceList of the row whose transaction id is sent to the payment screen; set on
     * check and moved on uncheck.
     */
    int pos = 0;
    private Calendar mCalendar;

    /**
     * Today's date, captured in onCreateView and used as the starting selection of both pickers;
     * month is zero-based, as in Calendar.MONTH.
     */
    private int day, month, year;

    /**
     * Both stay empty until a picker sets them, and validation blocks a fetch while either is
     * empty.
     */
    private String date = "";
    private String date1 = "";


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building the Intent in makePaymentMethod.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_make_payment_summary, container, false);
        // The cast fails with ClassCastException if the host activity is not a
        // NavigationDrawerActivity.
        mActivity = (NavigationDrawerActivity) getActivity();
        // The preferences instance is set up before the saved id is read on the next line.
        MySharedPreferences.getInstance(mActivity);
        logMustId = MySharedPreferences.getString(mActivity, AppConstant.LOG_Must_Id);
        setViews(view);
        setVariables();
        // The sets are created here, after the listeners are attached, but still before the view
        // is returned, so no click can reach them first.
        amount = new HashSet<>();
        invoiceId = new HashSet<>();
        mActivity.ivLogo.setVisibility(View.GONE);
        // Turns off the drawer toggle icon and locks the drawer closed while this screen is shown.
        mActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        mActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mActivity.tvToolbar.setText("Make Payment");
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.noticationCount.setVisibility(View.GONE);
        NavigationDrawerActivity.ivNotification.setVisibility(View.GONE);
        mActivity.mToolbar.setBackgroundColor(getResources().getColor(R.color.c_dark));
        mActivity.tvToolbar.setTextColor(getResources().getColor(R.color.c_white));
        String logText = " ============ " + logMustId;
        mCalendar = Calendar.getInstance();
        day = mCalendar.get(Calendar.DAY_OF_MONTH);
        month = mCalendar.get(Calendar.MONTH);
        year = mCalendar.get(Calendar.YEAR);
        return view;
    }

    /**
     * Picks the from date; the listener adds 1 because DatePicker months are zero-based, so
     * choosing the 5th of March gives month 2 and text ending in -3-5.
     */
    private void DateDialog() {

        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                int monthCal = month + 1;
                tvFromDate.setText(year + "-" + (monthCal) + "-" + dayOfMonth);
                // The stored value is read back from the label, so it has exactly the unpadded
                // text shown.
                date = tvFromDate.getText().toString();

            }
        };

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), listener, year, month, day);
        // Days after today cannot be picked as the from date.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Same as DateDialog, but for the to date and with no maximum date set.
     */
    private void DateDialog1() {

        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                tvTodate.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                date1 = tvTodate.getText().toString();

            }
        };

        // Both pickers open on the date captured in onCreateView, not on the last date picked.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), listener, year, month, day);
        datePickerDialog.show();
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.textView16) {
            DateDialog();
        } else if (id == R.id.textView17) {
            DateDialog1();
        } else if (id == R.id.button5) {

            makePaymentMethod();

        } else if (id == R.id.textView15) {


            // A network check and the date validation come before the fetch; the pay button is
            // hidden and the old adapter removed so earlier rows vanish while loading.
            if (Utility.isNetworkConnected(mActivity)) {
                if (validation()) {
                    payment.setVisibility(View.GONE);
                    mActivity.showProgressDialog(mActivity);
                    rvInvoiceList.setAdapter(null);
                    hitOrderHistory();
                }

            } else {
                Toast.makeText(mActivity, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Posts the parameters through ApiClient's CI client; on failure it shows a server-problem
     * toast, and on success it replaces invoiceList and binds a new adapter.
     */
    private void hitOrderHistory() {
        HashMap<String, String> params = new HashMap<>();
        // Both dates are in year-month-day form with no padding. The status picked (1 Unpaid, 3
        // PartialPaid, 0 Both) is sent too; until one is picked, none is sent.
        params.put("user_id", logMustId);
        params.put("from_date", date);
        params.put("to_date", date1);
        if (status != -1) {
            params.put("status", String.valueOf(status));
        }
        Log.e(" Order History Gson ", "" + new Gson().toJson(params));

        Call<UnpaidOrdersModel> call = ApiClient.getClientCI().create(ApiInterface.class).getPendingOrders(params);
        call.enqueue(new Callback<UnpaidOrdersModel>() {
            @Override
            public void onFailure(Call<UnpaidOrdersModel> call, Throwable t) {
                Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                mActivity.hideProgressDialog(mActivity);
            }

            @Override
            public void onResponse(Call<UnpaidOrdersModel> call, Response<UnpaidOrdersModel> response) {
                // The progress dialog is dismissed first, so it closes on every response, even one
                // with an empty body.
                mActivity.hideProgressDialog(mActivity);
                Log.e("Order history Url", "" + call.request().url());
                if (response.body() != null) {
                    // When the body is null or getSucc is false, nothing is shown and the list
                    // stays empty, since its adapter was cleared before the call.
                    if (response.body().getSucc()) {
                        // invoiceList is replaced here, and pos indexes into this list when
                        // paying.
                        invoiceList = response.body().getUnpaidDataArrayList();
                        if (invoiceList != null && invoiceList.size() > 0) {
                            setAdapter(invoiceList);
                        } else {
                            Toast.makeText(mActivity, "No Data Available", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
    }

    /**
     * Adds each stored amount to passingAmount, then starts WebViewPayment with an "extrapay" flag
     * and only the transaction id of the row at pos, even if several rows are checked.
     */
    private void makePaymentMethod() {

        ArrayList<String> finalAmount = new ArrayList<>(amount);
        ArrayList<String> finalInvoice = new ArrayList<>(invoiceId);
        for (int i =0; i< finalAmount.size(); i++){
            // Each amount string is parsed back to a double; a string that is not a number throws
            // NumberFormatException.
            passingAmount= passingAmount + Double.parseDouble(finalAmount.get(i));
        }
        Intent intent = new Intent(context, WebViewPayment.class);
        intent.putExtra("extrapay", "extrapay");
        intent.putExtra("transationId",invoiceList.get(pos).getTransaction_id());
        startActivity(intent);
    }

    private void setAdapter(ArrayList<UnpaidOrdersModel.UnpaidData> orderHistoryArrayList) {
        // A new adapter is built on every successful fetch, with this fragment as its check
        // listener.
        invoiceAdapter = new MakeSummaryAdapter(mActivity, orderHistoryArrayList, this);
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL);
        // Decorations pile up with each call to addItemDecoration, so the divider is added only on
        // the first fetch.
        if (rvInvoiceList.getItemDecorationCount() == 0) {
            rvInvoiceList.addItemDecoration(mDividerItemDecoration);
        }
        rvInvoiceList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvInvoiceList.setItemAnimator(new DefaultItemAnimator());
        rvInvoiceList.setAdapter(invoiceAdapter);
        invoiceAdapter.notifyDataSetChanged();

    }

    private void setVariables() {
        // Makes invoiceList non-null before any fetch.
        mActivity = (NavigationDrawerActivity) getActivity();
        invoiceList = new ArrayList<>();
    }

    private void setViews(@NonNull View view) {
        tvFromDate = view.findViewById(R.id.textView16);
        tvTodate = view.findViewById(R.id.textView17);
        lbl_go = view.findViewById(R.id.textView15);
        lbl_total = view.findViewById(R.id.lbl_total);
        payment = view.findViewById(R.id.button5);

        lbl_go.setOnClickListener(this);
        tvFromDate.setOnClickListener(this);
        payment.setOnClickListener(this);
        tvTodate.setOnClickListener(this);
        tvStatus = view.findViewById(R.id.lbl_summary);
        rgStatus = view.findViewById(R.id.status);
        rvInvoiceList = view.findViewById(R.id.make_recyclerview);
        // Tapping the status label shows or hides the status radio group.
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

        rgStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Status is chosen by exact label text: Unpaid gives 1, PartialPaid gives 3, Both
                // gives 0; any other label leaves status unchanged.
                int selectedId = group.getCheckedRadioButtonId();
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

    @Override
    public void onItemUncheck(List<UnpaidOrdersModel.UnpaidData> data, int position) {
        if (invoiceId.contains(data.get(position).getTransaction_id())) {
            amount.remove(String.valueOf(data.get(position).getFinal_payable()));
            invoiceId.remove(data.get(position).getTransaction_id());
        }
        if (invoiceId.isEmpty()) {
            payment.setVisibility(View.GONE);
        } else if (position == pos) {
            for (int i = 0; i < data.size(); i++) {
                if (invoiceId.contains(data.get(i).getTransaction_id())) {
                    pos = i;
                    break;
                }
            }
        }
    }

    @Override
    public void onItemCheck(List<UnpaidOrdersModel.UnpaidData> data, int position) {
        pos = position;
        amount.add(String.valueOf(data.get(position).getFinal_payable()));
        String message = "onItemCheck: " + amount;
        invoiceId.add(data.get(position).getTransaction_id());
        if (amount.size() > 0) {
            payment.setVisibility(View.VISIBLE);
        } else {
            payment.setVisibility(View.GONE);
        }
    }

    /**
     * The from date is checked before the to date, so only one toast shows at a time.
     */
    private Boolean validation() {
        if (date.isEmpty()) {
            Toast.makeText(mActivity, "Please select from date", Toast.LENGTH_SHORT).show();
            return false;
        } else if (date1.isEmpty()) {
            Toast.makeText(mActivity, "Please select to date", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
