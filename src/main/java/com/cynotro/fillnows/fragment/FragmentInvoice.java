/*
 * Lets the user pick a from date, a to date and an invoice type, then fetches the matching
 * invoices from the server and lists them in a RecyclerView. onCreateView reads the stored user id
 * and today's date, and binds the views. The two date pickers fill the date and date1 strings, and
 * the radio group sets status. Tapping the go view checks that a type is chosen, the network is up
 * and both dates are set, then posts a parameter map whose function name depends on status.
 * Tapping a row opens a PerformaDialog for that row's invoice number.
 */
package com.cynotro.fillnows.fragment;

import android.app.DatePickerDialog;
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
import com.cynotro.fillnows.adapter.InvoiceAdapter;
import com.cynotro.fillnows.constant.AppConstant;
import com.cynotro.fillnows.interfaces.ApiInterface;
import com.cynotro.fillnows.model.invoice.Datum;
import com.cynotro.fillnows.model.invoice.InvoiceResponse;
import com.cynotro.fillnows.network.ApiClient;
import com.cynotro.fillnows.preference.MySharedPreferences;
import com.cynotro.fillnows.utils.Utility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentInvoice extends Fragment implements View.OnClickListener, InvoiceAdapter.OnItemClickListener {
    public TextView tvFromDate, tvTodate;
    RadioButton radio;
    /**
     * Holds 0 until a type is chosen, 1 after the "Proforma Invoice" button and 2 after the "Final
     * Invoice" button. onClick refuses to send a request while it is 0.
     */
    int status = 0;
    /**
     * Holds the from date, and date1 below holds the to date, as the day-month-year text shown on
     * screen. Both stay empty until a date is picked, and validation relies on that.
     */
    private String date = "";
    private String date1 = "";
    private RadioGroup rgInvoice;
    private TextView tvInvoice, go_invoice;
    private RecyclerView rvInvoiceList;
    private NavigationDrawerActivity mActivity;
    private InvoiceAdapter invoiceAdapter;
    private Calendar mCalendar;
    /**
     * Set to today's date in onCreateView and used as the starting selection of both pickers. The
     * month is zero-based, as Calendar returns it.
     */
    private int day, month, year;
    private ArrayList<Datum> invoiceList;
    private String logMustId;
    private String TAG = FragmentInvoice.class.getSimpleName();


    /**
     * Opens a picker at today's date, capped just before the current time so a future from date
     * can't be chosen. The listener writes day-month-year and adds one to the zero-based month.
     * For example, day 5 of the third month arrives as month 2 and is written as "5-3-" followed
     * by the year, with no zero padding.
     */
    private void DateDialog() {

        DatePickerDialog.OnDateSetListener dpl = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {

                tvFromDate.setText(i2 + "-" + (i1 + 1) + "-" + i);
                // The string is read back from the TextView, so the field and the screen always
                // hold the same text.
                date = tvFromDate.getText().toString();

            }
        };
        DatePickerDialog dpd = new DatePickerDialog(getActivity(), dpl, year, month, day);
        dpd.getDatePicker().setMaxDate(System.currentTimeMillis()-1000);
        dpd.show();
    }

    /**
     * Works the same way as DateDialog but for the to date, and sets no maximum date on the
     * picker.
     */
    private void DateDialog1() {

        DatePickerDialog.OnDateSetListener dpl = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {

                tvTodate.setText(i2 + "-" + (i1 + 1) + "-" + i);
                date1 = tvTodate.getText().toString();
            }
        };
        DatePickerDialog dpd = new DatePickerDialog(getActivity(), dpl, year, month, day);
        dpd.show();
    }

    /**
     * Shows a progress dialog, which both callbacks hide. Status 1 asks for "performaList" and any
     * other value asks for "invoiceList". The user id and both date strings are sent exactly as
     * displayed.
     */
    private void hitInVoiceListing() {
        mActivity.showProgressDialog(mActivity);

        Map<String, String> param = new HashMap<>();
        if (status == 1) {
            param.put("function_name", "performaList");

        } else {
            param.put("function_name", "invoiceList");
        }

        param.put("user_id", logMustId);
        param.put("from", date);
        param.put("to", date1);

        Log.e("Invoice Gson....", "" + new Gson().toJson(param));

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<InvoiceResponse> responseCall = apiInterface.getInvoiceListing(param);
        responseCall.enqueue(new Callback<InvoiceResponse>() {
            @Override
            public void onFailure(Call<InvoiceResponse> call, Throwable t) {
                mActivity.hideProgressDialog(mActivity);
                Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                Log.e(TAG, t.toString());
            }

            @Override
            public void onResponse(Call<InvoiceResponse> call, Response<InvoiceResponse> response) {
                mActivity.hideProgressDialog(mActivity);
                // Retrofit gives a null body for a non-success HTTP response, so this branch shows
                // the response's status message instead.
                if (response.body() != null) {
                    invoiceList = response.body().getData();
                    if (invoiceList != null && invoiceList.size() > 0) {

                        // Builds a new adapter for each result. The divider is added only when
                        // none exists, because decorations would otherwise pile up over repeated
                        // searches.
                        setAdapter(invoiceList);
                        DividerItemDecoration itemDecoration = new DividerItemDecoration(mActivity, LinearLayoutManager.VERTICAL);
                        if (rvInvoiceList.getItemDecorationCount() == 0) {
                            rvInvoiceList.addItemDecoration(itemDecoration);
                        }
                        rvInvoiceList.setLayoutManager(new LinearLayoutManager(mActivity));
                        rvInvoiceList.setItemAnimator(new DefaultItemAnimator());
                        invoiceAdapter.notifyDataSetChanged();
                    } else {
                        // An empty or missing list binds nothing. The list stays blank because
                        // onClick cleared the adapter before sending the request.
                        Toast.makeText(mActivity, "No Data Found", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(mActivity, "" + response.message(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The list given here is the same one onItemClicked indexes, so positions in the adapter match
     * positions in invoiceList.
     */
    private void setAdapter(ArrayList<Datum> invoiceList) {
        invoiceAdapter = new InvoiceAdapter(mActivity, invoiceList, this);
        rvInvoiceList.setAdapter(invoiceAdapter);
    }


    /**
     * Binds the views and restyles the host activity's toolbar. It hides the logo and notification
     * views, sets the title and colours, and turns off the drawer indicator. It also locks the
     * drawer closed while this screen is shown.
     */
    private void setViews(View view) {
        rgInvoice = view.findViewById(R.id.rg_invoice);
        tvInvoice = view.findViewById(R.id.lbl_invoice);
        rvInvoiceList = view.findViewById(R.id.rv_invoice_list);
        go_invoice = view.findViewById(R.id.go_invoice);
        tvFromDate = view.findViewById(R.id.tv_from_date);
        tvTodate = view.findViewById(R.id.tv_to_date);

        tvFromDate.setOnClickListener(this);

        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.noticationCount.setVisibility(View.GONE);
        NavigationDrawerActivity.ivNotification.setVisibility(View.GONE);
        mActivity.mToolbar.setBackgroundColor(getResources().getColor(R.color.c_dark));
        mActivity.tvToolbar.setText("Invoice");
        mActivity.tvToolbar.setTextColor(getResources().getColor(R.color.c_white));
        mActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        mActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        tvTodate.setOnClickListener(this);
        go_invoice.setOnClickListener(this);

        // Tapping the label shows or hides the invoice type radio group.
        tvInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (rgInvoice.getVisibility() == View.VISIBLE) {
                    rgInvoice.setVisibility(View.GONE);
                } else {
                    rgInvoice.setVisibility(View.VISIBLE);
                }

            }
        });

        rgInvoice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // The type is decided by the checked button's label text, so status depends on
                // these exact strings. A label that matches neither string leaves status
                // unchanged.
                int selectedId = group.getCheckedRadioButtonId();
                radio = rgInvoice.findViewById(selectedId);
                if (radio.getText().equals("Proforma Invoice")) {
                    status = 1;
                }
                if (radio.getText().equals("Final Invoice")) {
                    status = 2;
                }
            }
        });
    }

    /**
     * Stops at the first empty date with a toast, checking the from date before the to date.
     */
    private Boolean validation() {

        if (date.isEmpty()) {
            Toast.makeText(mActivity, "Please select from date", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (date1.isEmpty()) {
            Toast.makeText(mActivity, "Please select to date", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_invoice, container, false);
        // The assignment inside the call sets mActivity before getInstance receives it. It has to
        // run before setViews, which uses mActivity's toolbar fields.
        MySharedPreferences.getInstance(mActivity = (NavigationDrawerActivity) getActivity());
        logMustId = MySharedPreferences.getString(mActivity, AppConstant.LOG_Must_Id);
        invoiceList = new ArrayList<>();
        setViews(view);

        //get current day month and year
        mCalendar = Calendar.getInstance();
        day = mCalendar.get(Calendar.DAY_OF_MONTH);
        month = mCalendar.get(Calendar.MONTH);
        year = mCalendar.get(Calendar.YEAR);
        logMustId = MySharedPreferences.getString(mActivity, AppConstant.LOG_Must_Id);

        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_from_date) {
            DateDialog();
        } else if (id == R.id.tv_to_date) {
            DateDialog1();
        } else if (id == R.id.go_invoice) {

            // The checks run in this order: type first, then network, then both dates. Each
            // failure shows its own toast and sends no request.
            if (status != 0) {
                if (Utility.isNetworkConnected(mActivity)) {
                    if (validation()) {
                        // Removing the adapter clears the old results, so a failed or empty search
                        // doesn't leave them on screen.
                        rvInvoiceList.setAdapter(null);
                        hitInVoiceListing();
                    }
                } else {
                    Toast.makeText(mActivity, "" + getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(mActivity, "Please Select Invoice Type", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onItemClicked(View view, int position) {
        // The position indexes invoiceList, which holds the latest response. The row's invoice
        // number is passed to PerformaDialog under the "fav_name" key.
        String perefname = invoiceList.get(position).getInvoiceNo();
        Bundle bundle = new Bundle();
        bundle.putString("fav_name", perefname);
        PerformaDialog fragment = new PerformaDialog();
        fragment.setArguments(bundle);
        fragment.show(getFragmentManager(), "dialog");
    }
}
