/*
 * Shows an invoice list screen: the user picks an invoice type in a radio group and a from/to date
 * range, then taps a button that posts these with the stored user id to the invoice listing API
 * and shows the result in a RecyclerView. Radio-group changes set status, the date dialogs fill
 * date and date1, and onClick checks all three plus connectivity before hitInVoiceListing runs.
 * The response replaces invoiceList and builds a new adapter over it, so onItemClicked's position
 * indexes the same list the adapter shows. Tapping a row opens PerformaDialog with that row's
 * invoice number.
 */
package com.obnedor.fillnows.fragment;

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
import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;
import com.obnedor.fillnows.adapter.InvoiceAdapter;
import com.obnedor.fillnows.constant.AppConstant;
import com.obnedor.fillnows.interfaces.ApiInterface;
import com.obnedor.fillnows.model.invoice.Datum;
import com.obnedor.fillnows.model.invoice.InvoiceResponse;
import com.obnedor.fillnows.network.ApiClient;
import com.obnedor.fillnows.preference.MySharedPreferences;
import com.obnedor.fillnows.utils.Utility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentInvoice extends Fragment implements View.OnClickListener, InvoiceAdapter.OnItemClickListener {

    private RadioGroup rgInvoice;
    private TextView tvInvoice;
    /**
     * Set in onCreateView by casting the host activity, so this fragment only works inside
     * NavigationDrawerActivity; setViews and every callback depend on it being set first.
     */
    private NavigationDrawerActivity mActivity;
    private RecyclerView rvInvoiceList;
    private ArrayList<Datum> invoiceList;
    private InvoiceAdapter invoiceAdapter;
    private String logMustId;
    /**
     * Read once in onCreateView to seed day, month and year, which are the initial selection of
     * both date dialogs.
     */
    private Calendar mCalendar;
    private int day;
    private int month;
    private int year;
    private TextView go_invoice;
    public TextView tvFromDate, tvTodate;
    RadioButton radio;
    // 0 = no type selected, 1 = proforma invoice, 2 = final invoice
    int status = 0;
    /**
     * Filled only by the date dialogs in "day-month-year" form without zero padding; empty means
     * not chosen yet, which validation() rejects.
     */
    private String date = "", date1 = "";
    private String TAG = FragmentInvoice.class.getSimpleName();

    /**
     * Opens the from-date picker; the chosen date is both shown in tvFromDate and kept in date,
     * which is what the request sends.
     */
    private void DateDialog() {
        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // DatePicker months are zero-based, hence month + 1: day 5 with month index 2
                // becomes "5-3-" followed by the year.
                tvFromDate.setText(day + "-" + (month + 1) + "-" + year);
                date = tvFromDate.getText().toString();
            }
        };
        DatePickerDialog dpDialog = new DatePickerDialog(getActivity(), listener, year, month, day);
        // Caps the from date just before now, so today and past dates can be chosen but not future
        // ones.
        dpDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
        dpDialog.show();

    }

    /**
     * Same as DateDialog but for the to date, written to tvTodate and date1; this picker has no
     * maximum date.
     */
    private void DateDialog1() {
        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                tvTodate.setText(day + "-" + (month + 1) + "-" + year);
                date1 = tvTodate.getText().toString();
            }
        };
        DatePickerDialog dpDialog = new DatePickerDialog(getActivity(), listener, year, month, day);
        dpDialog.show();
    }

    /**
     * Shows a progress dialog, then sends the request asynchronously; both callbacks hide it, so
     * it is dismissed whether the call succeeds or fails.
     */
    private void hitInVoiceListing() {
        mActivity.showProgressDialog(mActivity);
        HashMap<String, String> map = new HashMap<>();
        // Only status 1 selects the proforma endpoint; status 2, and any other value, selects the
        // final invoice list.
        if (status == 1) {
            map.put("function_name", "performaList");
        } else {
            map.put("function_name", "invoiceList");
        }
        map.put("user_id", logMustId);
        map.put("from", date);
        map.put("to", date1);
        Log.e("Invoice Gson....", "" + new Gson().toJson(map));
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<InvoiceResponse> call = apiService.getInvoiceListing(map);
        call.enqueue(new Callback<InvoiceResponse>() {
            @Override
            public void onFailure(@NonNull Call<InvoiceResponse> call, @NonNull Throwable t) {
                mActivity.hideProgressDialog(mActivity);
                Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                Log.e(TAG, t.toString());

            }

            @Override
            public void onResponse(@NonNull Call<InvoiceResponse> call, @NonNull Response<InvoiceResponse> response) {
                mActivity.hideProgressDialog(mActivity);
                if (response.body() != null) {
                    // The server's data list replaces invoiceList outright, keeping
                    // onItemClicked's lookups in step with the adapter built from it below.
                    invoiceList = response.body().getData();
                    // A null or empty list only shows a toast; since onClick cleared the adapter
                    // before the request, the list then stays blank.
                    if (invoiceList != null && invoiceList.size() > 0) {
                        setAdapter(invoiceList);
                        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mActivity, LinearLayoutManager.VERTICAL);
                        // The divider is added only when none exists, so repeated searches don't
                        // stack extra dividers on the same RecyclerView.
                        if (rvInvoiceList.getItemDecorationCount() == 0) {
                            rvInvoiceList.addItemDecoration(dividerItemDecoration);
                        }
                        rvInvoiceList.setLayoutManager(new LinearLayoutManager(mActivity));
                        rvInvoiceList.setItemAnimator(new DefaultItemAnimator());
                        invoiceAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(mActivity, "No Data Found", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(mActivity, "" + mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Creates a fresh adapter for each result set instead of updating the old one, with this
     * fragment as its row click listener.
     */
    private void setAdapter(ArrayList<Datum> invoiceList) {
        invoiceAdapter = new InvoiceAdapter(mActivity, invoiceList, this);
        rvInvoiceList.setAdapter(invoiceAdapter);
    }

    /**
     * Binds views, registers click listeners and restyles the shared activity toolbar; it reads
     * mActivity, so it must run after mActivity is assigned.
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
        // Hides the drawer toggle and locks the drawer closed while this screen is shown.
        mActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        mActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        tvTodate.setOnClickListener(this);
        go_invoice.setOnClickListener(this);

        // The invoice label toggles the type radio group between visible and gone.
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
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                int selectedId = radioGroup.getCheckedRadioButtonId();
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
     * Checks only that both dates were picked, from date first, showing a toast for the first one
     * missing; it does not compare the two dates.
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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_from_date:
                DateDialog();
                break;
            case R.id.tv_to_date:
                DateDialog1();
                break;
            // Checks run in order: invoice type, then network, then dates; only when all pass is
            // the old adapter cleared and the request sent.
            case R.id.go_invoice:
                if (status != 0) {
                    if (Utility.isNetworkConnected(mActivity)) {
                        if (validation()) {
                            rvInvoiceList.setAdapter(null);
                            hitInVoiceListing();
                        }
                    } else {
                        Toast.makeText(mActivity, "" + getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mActivity, "Please Select Invoice Type", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_invoice, container, false);
        mActivity = (NavigationDrawerActivity) getActivity();
        MySharedPreferences.getInstance(mActivity);
        // Looks up the logged-in user's id from shared preferences; it is sent as user_id on every
        // listing request.
        logMustId = MySharedPreferences.getString(mActivity, AppConstant.LOG_Must_Id);
        invoiceList = new ArrayList<>();
        setViews(root);
        // Today's date is captured after setViews, but before any dialog can open, since the
        // dialogs open only from user clicks.
        mCalendar = Calendar.getInstance();
        day = mCalendar.get(Calendar.DATE);
        month = mCalendar.get(Calendar.MONTH);
        year = mCalendar.get(Calendar.YEAR);
        logMustId = MySharedPreferences.getString(mActivity, AppConstant.LOG_Must_Id);
        return root;
    }

    @Override
    public void onItemClicked(View v, int position) {
        String InvoiceNo = invoiceList.get(position).getInvoiceNo();
        Bundle bundle = new Bundle();
        bundle.putString("fav_name", InvoiceNo);
        PerformaDialog performa = new PerformaDialog();
        performa.setArguments(bundle);
        performa.show(getFragmentManager(), "dialog");
    }
}
