/*
 * Lets the user choose a from date, a to date and an invoice status, fetches the matching invoices
 * from the server and lists them with checkable rows, then opens a payment web view for the
 * checked ones. The go label runs validation and hitOrderHistory, whose successful response builds
 * the list through setAdapter. The adapter reports each check and uncheck back through onItemCheck
 * and onItemUncheck, which keep the amount and invoiceId sets and the Pay button's visibility in
 * step. The Pay button calls makePaymentMethod, which totals the checked invoices from invoiceList
 * and starts WebViewPayment with their ids and total.
 */
package com.obnedor.fillnows.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;
import com.obnedor.fillnows.activity.WebViewPayment;
import com.obnedor.fillnows.adapter.MakeSummaryAdapter2;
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
import java.util.HashSet;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentMakePaymentSummary2 extends Fragment implements View.OnClickListener, MakeSummaryAdapter2.OnItemCheckListener {



    RadioButton radio;


    private RadioGroup rgStatus;

    private TextView lbl_go, lbl_total;
    private Button payment;
    private TextView tvStatus;

    private RecyclerView rvInvoiceList;

    private MakeSummaryAdapter2 invoiceAdapter;
    private NavigationDrawerActivity mActivity;


    /**
     * Amount strings and invoice ids of the checked rows. Both are cleared before each new search
     * so checks from an earlier list do not carry over, and being sets, adding the same value
     * twice keeps one copy.
     */
    private HashSet<String> amount, invoiceId;

    public TextView tvFromDate, tvTodate;

    private Context context;
    private int year, month, day;
    private Calendar mCalendar;
    /**
     * Total of the checked invoices, reset and recomputed on every Pay tap.
     */
    Double passingAmount = 0.0;


    private ArrayList<Datum> invoiceList;

    private String logMustId;


    /**
     * From and to dates as shown in the labels, in day-month-year form with no zero padding; they
     * stay empty until a date is picked, and validation rejects an empty one.
     */
    private String date = "";
    private String date1 = "";

    /**
     * status stays -1 until a radio button is chosen, and the go label refuses to search while it
     * is -1. pos is the row position from the latest onItemCheck.
     */
    int status = -1, pos = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_make_payment_summary2, container, false);
        mActivity = (NavigationDrawerActivity) getActivity();
        MySharedPreferences.getInstance(mActivity);
        logMustId = MySharedPreferences.getString(mActivity, AppConstant.LOG_Must_Id);
        setViews(view);
        setVariables();
        amount = new HashSet<>();
        invoiceId = new HashSet<>();
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        // Hides the drawer indicator and locks the drawer closed, so the drawer cannot be opened
        // from this screen.
        mActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mActivity.tvToolbar.setText("Make Payment");
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.noticationCount.setVisibility(View.GONE);
        NavigationDrawerActivity.ivNotification.setVisibility(View.GONE);
        mActivity.mToolbar.setBackgroundColor(getResources().getColor(R.color.c_dark));
        mActivity.tvToolbar.setTextColor(getResources().getColor(R.color.c_white));

        String N = " ============ " + logMustId;


        // Today's date is read once here and seeds both date pickers, so each dialog opens on this
        // day rather than on the date picked last.
        mCalendar = Calendar.getInstance();
        day = mCalendar.get(Calendar.DAY_OF_MONTH);
        month = mCalendar.get(Calendar.MONTH);
        year = mCalendar.get(Calendar.YEAR);


        return view;
    }

    /**
     * Opens the from-date picker; the chosen date goes to tvFromDate and into date, which
     * hitOrderHistory sends as from.
     */
    private void DateDialog() {
        DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int selectedYear, int selectedMonth, int selectedDay) {
                // The picker's month is zero-based, so day 5 of month index 2 is shown as 5-3
                // followed by the year.
                selectedMonth = selectedMonth + 1;
                tvFromDate.setText(selectedDay + "-" + selectedMonth + "-" + selectedYear);
                date = tvFromDate.getText().toString();

            }
        };

        DatePickerDialog dialog = new DatePickerDialog(getActivity(), dateListener, year, month, day);
        // Days after the current moment cannot be picked as a from date.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }


    /**
     * Opens the to-date picker and stores the result in date1 the same way; unlike the from
     * picker, it sets no maximum date.
     */
    private void DateDialog1() {
        DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int selectedYear, int selectedMonth, int selectedDay) {
                tvTodate.setText(selectedDay + "-" + (selectedMonth + 1) + "-" + selectedYear);
                date1 = tvTodate.getText().toString();

            }
        };

        DatePickerDialog dialog1 = new DatePickerDialog(getActivity(), dateListener, year, month, day);
        dialog1.show();
    }

    /**
     * Asks the server for the user's invoices in the chosen range and status. The caller shows the
     * progress dialog first; both callbacks hide it.
     */
    private void hitOrderHistory() {


        final HashMap<String, String> map = new HashMap<>();
        map.put("function_name", "invoiceList");
        map.put("user_id", logMustId);
        map.put("from", date);
        map.put("to", date1);
        // Sent as text: 1 for Unpaid, 3 for PartialPaid, 0 for Both, as set by the radio group
        // listener.
        map.put("status", String.valueOf(status));

        Gson gson = new Gson();

        String json = gson.toJson(map);
        Log.e(" Order History Gson ", json);

        Call<InvoiceResponse> mCall = ApiClient.getClient().create(ApiInterface.class).getInvoiceListing(map);
        mCall.enqueue(new Callback<InvoiceResponse>() {
            @Override
            public void onFailure(Call<InvoiceResponse> call, Throwable t) {
                Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                mActivity.hideProgressDialog(mActivity);

            }

            @Override
            public void onResponse(Call<InvoiceResponse> call, Response<InvoiceResponse> response) {
                mActivity.hideProgressDialog(mActivity);

                Log.e("Order history Url", "" + call.request().url());

                // Retrofit leaves the body null for a non-2xx response, which is reported as a
                // server problem.
                if (response.body() == null) {
                    Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Error code 0 is success; any other code shows the message the server sent. An
                // empty or null data list only shows a toast, leaving the list that the go handler
                // cleared.
                if (response.body().getErrorCode() == 0) {
                    invoiceList = response.body().getData();

                    if (invoiceList != null && invoiceList.size() > 0) {
                        setAdapter(invoiceList);
                    } else {

                        Toast.makeText(mActivity, "No Data Available", Toast.LENGTH_SHORT).show();

                    }

                } else {
                    Toast.makeText(mActivity, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                }


            }
        });


    }


    private void makePaymentMethod() {

        // The id set is copied to a list to be joined; the order follows set iteration, not the
        // order rows were checked. A non-numeric amount string throws NumberFormatException from
        // parseDouble. The total is summed per checked invoice, so equal amounts each count.
        ArrayList<String> invoiceId1 = new ArrayList<>(invoiceId);

        // Reset so a second tap does not add onto the previous total. For example, checked
        // invoices with amounts "10.5" and "4" give 14.5.
        passingAmount = 0.0;
        for (int i = 0; i < invoiceList.size(); i++) {
            if (invoiceId.contains(invoiceList.get(i).getInvoice_id())) {
                passingAmount = passingAmount + Double.parseDouble(invoiceList.get(i).getInvoiceAmount());
            }
        }
        String transationID = "transationId" + invoiceList.get(pos).getInvoice_id();

        Intent i = new Intent(context, WebViewPayment.class);
        // The payment screen's invoice payment takes the checked invoice ids and their total.
        i.putExtra("method_name", "invoicePayment");
        i.putExtra("invoiceid", TextUtils.join(",", invoiceId1));
        // Two decimal places, so 14.5 is sent as 14.50.
        i.putExtra("totalPayable", String.format("%.2f", passingAmount));
        startActivity(i);

    }


    /**
     * Builds a new adapter for each search result, with this fragment as its check listener, and
     * attaches it with a vertical layout.
     */
    private void setAdapter(ArrayList<Datum> invoiceList) {
        invoiceAdapter = new MakeSummaryAdapter2(mActivity, invoiceList, this);
        RecyclerView.ItemDecoration dividerItemDecoration = new DividerItemDecoration(mActivity,
                DividerItemDecoration.VERTICAL);
        // The decoration is added only while none exists, so repeated searches on the same
        // RecyclerView do not stack dividers.
        if (rvInvoiceList.getItemDecorationCount() == 0) {
            rvInvoiceList.addItemDecoration(dividerItemDecoration);
        }
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        rvInvoiceList.setLayoutManager(mLayoutManager);
        rvInvoiceList.setItemAnimator(new DefaultItemAnimator());
        rvInvoiceList.setAdapter(invoiceAdapter);
        invoiceAdapter.notifyDataSetChanged();

    }

    private void setVariables() {
        mActivity = (NavigationDrawerActivity) getActivity();
        invoiceList = new ArrayList<>();


    }

    /**
     * Binds the views and routes clicks: textView16 is the from date, textView17 the to date,
     * textView15 the go label and button5 the Pay button, all handled in onClick.
     */
    private void setViews(View view) {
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

        // Tapping the summary label shows or hides the status radio group.
        tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rgStatus.getVisibility() == View.VISIBLE) {
                    rgStatus.setVisibility(View.GONE);

                } else {
                    rgStatus.setVisibility(View.VISIBLE);
                }
            }
        });
        rgStatus
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        // Maps the checked button's label to the status code; a label matching
                        // none of the three leaves status as it was.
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
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.textView16:
                DateDialog();
                break;
            case R.id.textView17:
                DateDialog1();
                break;
            case R.id.button5:
                makePaymentMethod();
                break;
            // Searches only when a status is chosen, the network is up and both dates are set,
            // checked in that order, each failure showing its own toast.
            case R.id.textView15: {

                if (status != -1) {
                    if (Utility.isNetworkConnected(mActivity)) {
                        if (validation()) {

                            // Before the request, the Pay button is hidden, both selection sets
                            // are emptied and the adapter detached, so rows and checks from the
                            // previous result cannot be paid while the new list loads.
                            payment.setVisibility(View.GONE);
                            amount.clear();
                            invoiceId.clear();
                            mActivity.showProgressDialog(mActivity);


                            rvInvoiceList.setAdapter(null);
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

    }

    /**
     * Checks only that both dates were picked, toasting for the first one missing.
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

    /**
     * Called by the adapter when a row is checked; records the row's amount and invoice id and
     * keeps its position in pos.
     */
    @Override
    public void onItemCheck(List<Datum> orderBeanList, int pos1) {


        pos = pos1;

        amount.add(orderBeanList.get(pos1).getInvoiceAmount());

        String N = "onItemCheck: " + amount;

        invoiceId.add(orderBeanList.get(pos1).getInvoice_id());
        // A value was just added, so the set is not empty here and the Pay button ends up visible.
        if (amount.size() > 0) {
            payment.setVisibility(View.VISIBLE);
        } else {
            payment.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemUncheck(List<Datum> orderBeanList, int pos) {
        // Acts only if this invoice id was checked. The Pay button hides once nothing is checked.
        if (invoiceId.contains(orderBeanList.get(pos).getInvoice_id())) {

            // Pay button visibility is decided by invoiceId rather than amount, since amount keeps
            // only one copy of each distinct amount string.
            amount.remove(orderBeanList.get(pos).getInvoiceAmount());
            invoiceId.remove(orderBeanList.get(pos).getInvoice_id());
            payment.setVisibility(invoiceId.isEmpty() ? View.GONE : View.VISIBLE);

        }
    }


}
