/*
 * Lets the user pick a from date, a to date and an invoice status, fetches the matching invoices,
 * lists them with checkboxes and sends the checked ones to the payment web view. The Go label
 * checks that a status and both dates are set, clears the previous list and selection, and calls
 * hitOrderHistory, whose callback stores the list and builds the adapter. The adapter reports each
 * check and uncheck through onItemCheck and onItemUncheck, which keep the shared invoice_id and
 * amount sets and show or hide the payment button. makePaymentMethod then totals the listed rows
 * whose ids are in invoice_id and passes the ids and the total to WebViewPayment.
 */
package com.cynotro.fillnows.fragment;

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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.cynotro.fillnows.R;
import com.cynotro.fillnows.activity.NavigationDrawerActivity;
import com.cynotro.fillnows.activity.WebViewPayment;
import com.cynotro.fillnows.adapter.MakeSummaryAdapter2;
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
import java.util.HashSet;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentMakePaymentSummary2 extends Fragment  implements MakeSummaryAdapter2.OnItemCheckListener, View.OnClickListener {

    /**
     * Today's date, captured in onCreateView and used as the starting selection of both date
     * pickers; month is zero-based, as Calendar returns it.
     */
    private int day, month, year;
    /**
     * From and to dates as the "day-month-year" text shown on the labels; each stays empty until
     * its picker is confirmed, and validation rejects an empty one.
     */
    private String date = "", date1 = "";
    public TextView tvFromDate, tvTodate;
    private TextView tvStatus, lbl_go, lbl_total;


    private NavigationDrawerActivity mActivity;
    private MakeSummaryAdapter2 invoiceAdapter;
    private RadioGroup rgStatus;
    private RecyclerView rvInvoiceList;
    private String logMustId;
    private Calendar mCalendar;
    private Button payment;

    private ArrayList<Datum> invoiceList;

    private Context context;

    /**
     * Sum of the checked invoices' amounts, rebuilt from zero on each payment tap.
     */
    Double passingAmount = 0.0;
    RadioButton radio;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    public FragmentMakePaymentSummary2() {
        // Required empty public constructor
    }


    /* DATE PICKER ON FROM AND TO DATE */
    private void DateDialog() {
        DatePickerDialog.OnDateSetListener fromDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                // DatePicker reports the month zero-based, so 1 is added; month index 2 and day 5
                // show as "5-3-" followed by the year, with no zero padding.
                tvFromDate.setText(i2 + "-" + (i1 + 1) + "-" + i);
                // Read back from the label so the request's "from" value is exactly the text the
                // user sees.
                date = tvFromDate.getText().toString();
            }
        };

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), fromDateListener, year, month, day);
        DatePicker datePicker = datePickerDialog.getDatePicker();
        // A maximum of the current time keeps the from date from being set in the future.
        datePicker.setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    private void DateDialog1() {

        DatePickerDialog.OnDateSetListener fromDateListener1 = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                // Same format as the from date; date1 becomes the request's "to" value.
                tvTodate.setText(i2 + "-" + (i1 + 1) + "-" + i);
                date1 = tvTodate.getText().toString();
            }
        };
        DatePickerDialog datePickerDialog1 = new DatePickerDialog(getActivity(), fromDateListener1, year, month, day);
        datePickerDialog1.show();
    }

    /* ORDER HISTORY */
    private void hitOrderHistory() {
        // Dates go out in the label's day-month-year form and status as its number (1, 3 or 0);
        // onClick only calls this once status is no longer -1.
        HashMap<String, String> map = new HashMap<>();
        map.put("function_name", "invoiceList");
        map.put("user_id", logMustId);
        map.put("from", date);
        map.put("to", date1);
        map.put("status", String.valueOf(status));

        Gson gson = new Gson();
        String data = gson.toJson(map);
        Log.e(" Order History Gson ", data);

        // The call runs asynchronously; the progress dialog shown in onClick is hidden in both
        // callbacks so it never stays up.
        ApiClient.getClient().create(ApiInterface.class).getInvoiceListing(map).enqueue(new Callback<InvoiceResponse>() {
            @Override
            public void onResponse(Call<InvoiceResponse> call, Response<InvoiceResponse> response) {
                mActivity.hideProgressDialog(mActivity);
                Log.e("Order history Url", "" + call.request().url());
                if (response.body() == null) {
                    Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                    return;
                }
                // An error code of 0 means success; any other code shows the server's message. On
                // an empty result the list stays blank, because onClick already removed the old
                // adapter.
                if (response.body().getErrorCode() == 0) {
                    // Replacing invoiceList here keeps makePaymentMethod summing against the rows
                    // currently shown.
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

            @Override
            public void onFailure(Call<InvoiceResponse> call, Throwable t) {
                Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                mActivity.hideProgressDialog(mActivity);
            }
        });
    }


    private void makePaymentMethod() {
        // Copies the checked ids into a list. The amount of each checked row is added to
        // passingAmount. A non-numeric amount string makes Double.parseDouble throw
        // NumberFormatException.
        ArrayList<String> payid = new ArrayList<>(invoice_id);

        // Reset on every tap so a second tap does not add onto the previous total.
        passingAmount = 0.0;
        for (int i = 0; i < invoiceList.size(); i++) {
            // Rows are matched by id, not by the amount set, so two checked rows with equal
            // amounts are both counted; checked rows of "100.50" and "20" give 120.5.
            if (invoice_id.contains(invoiceList.get(i).getInvoice_id())) {
                passingAmount = passingAmount + Double.parseDouble(invoiceList.get(i).getInvoiceAmount());
            }
        }

        String transationId = "transationId" + invoiceList.get(pos).getInvoice_id();

        Intent intent = new Intent(context, WebViewPayment.class);
        // The payment screen's invoice payment takes the checked invoice ids and their total.
        intent.putExtra("method_name", "invoicePayment");
        // Ids are joined with commas in HashSet iteration order, which need not be the order they
        // were checked.
        intent.putExtra("invoiceid", TextUtils.join(",", payid));
        // Two decimals, so a total of 120.5 is sent as "120.50".
        intent.putExtra("totalPayable", String.format("%.2f", passingAmount));
        startActivity(intent);
    }

    /* RECYCLERVIEW DISPLAY */
    private void setAdapter(ArrayList<Datum> orderResponses) {
        // A new adapter is built for each result, with this fragment as its check listener.
        invoiceAdapter = new MakeSummaryAdapter2(mActivity, orderResponses, this);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL);
        // The same RecyclerView is reused on every reload, so the divider is only added the first
        // time to avoid stacking dividers.
        if (rvInvoiceList.getItemDecorationCount() == 0) {
            rvInvoiceList.addItemDecoration(dividerItemDecoration);
        }
        rvInvoiceList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvInvoiceList.setItemAnimator(new DefaultItemAnimator());
        rvInvoiceList.setAdapter(invoiceAdapter);
        invoiceAdapter.notifyDataSetChanged();
    }

    /**
     * -1 means no status chosen yet; onClick refuses to fetch until a radio button sets it.
     */
    int status = -1;

    /* INITIALIZATION OF VARIABLES */
    private void setVariables() {
        // Runs after setViews in onCreateView and starts invoiceList empty until a response
        // replaces it.
        mActivity = (NavigationDrawerActivity) getActivity();
        /* ARRAYLIST INITIALIZATION */
        invoiceList = new ArrayList<>();

    }

    /* INITIALIZATION OF VIEWS */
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
        /* STATUS TEXTVIEW */
        tvStatus = view.findViewById(R.id.lbl_summary);
        /* STATUS RADIOGROUP */
        rgStatus = view.findViewById(R.id.status);
        /* RECYCLERVIEW */
        rvInvoiceList = view.findViewById(R.id.make_recyclerview);

        /* ON CLICK OF STATUS TEXTVIEW */
        tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the status label toggles the radio group between shown and gone.
                if (rgStatus.getVisibility() == View.VISIBLE) {
                    /* RADIOGROUP GONE */
                    rgStatus.setVisibility(View.GONE);
                } else {
                    /* RADIOGROUP VISIBLE */
                    rgStatus.setVisibility(View.VISIBLE);
                }
            }
        });

        /* ON CHECK OF RADIOBUTTON */
        rgStatus.setOnCheckedChangeListener((group, checkedId) -> {
            int selectedId = group.getCheckedRadioButtonId();
            radio = rgStatus.findViewById(selectedId);
            /* CHECKING FOR EACH SELECTED RADIOBUTTON AND
                ASSIGN VALUE TO STATUS ON SELECTED RADIOBUTTON */
            if (radio.getText().equals("Unpaid")) {
                status = 1;
            }
            if (radio.getText().equals("PartialPaid")) {
                status = 3;
            }
            if (radio.getText().equals("Both")) {
                status = 0;
            }
        });
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

       View view = inflater.inflate(R.layout.fragment_make_payment_summary2, container, false);
        /*mActivity*/
        mActivity = (NavigationDrawerActivity) getActivity();
        /*PREFERENCES*/
        MySharedPreferences preference = MySharedPreferences.getInstance(mActivity);
        // The stored user id, read once here, is sent as user_id with every invoice request.
        logMustId = preference.getString(mActivity, AppConstant.LOG_Must_Id);
        setViews(view);
        setVariables();
        // The sets are created before any list exists, so adapter callbacks always find them;
        // onClick clears them before each new fetch.
        amount = new HashSet<>();
        invoice_id = new HashSet<>();

        mActivity.ivLogo.setVisibility(View.GONE);
        /*TOOL BAR*/
        mActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        // Drawer lock mode 1 is DrawerLayout.LOCK_MODE_LOCKED_CLOSED, keeping the drawer shut on
        // this screen.
        mActivity.mDrawerLayout.setDrawerLockMode(1);
        mActivity.tvToolbar.setText("Make Payment");
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.noticationCount.setVisibility(View.GONE);
        NavigationDrawerActivity.ivNotification.setVisibility(View.GONE);
        mActivity.mToolbar.setBackgroundColor(getResources().getColor(R.color.c_dark));
        mActivity.tvToolbar.setTextColor(getResources().getColor(R.color.c_white));

        /* CALENDER INSTANCE */
        mCalendar = Calendar.getInstance();
        day = mCalendar.get(Calendar.DAY_OF_MONTH);
        month = mCalendar.get(Calendar.MONTH);
        year = mCalendar.get(Calendar.YEAR);

        return view;
    }

    int pos = 0;

    @Override
    public void onItemCheck(List<Datum> invoice, int pos) {
       // Keeps the position of the last checked row, which makePaymentMethod reads.
       this.pos=pos;
        // Sets ignore repeats, so the same row reported twice is stored once; after an add the set
        // is non-empty, so the payment button is shown.
        amount.add(invoice.get(pos).getInvoiceAmount());
        invoice_id.add(invoice.get(pos).getInvoice_id());
        if(amount.size() > 0 ){
            payment.setVisibility(View.VISIBLE);
        }else{
            payment.setVisibility(View.GONE);
        }

    }

    @Override
    public void onItemUncheck(List<Datum> invoice , int position) {
       // Removes the row only if its id is selected; once no ids remain the payment button is
       // hidden.
       if (invoice_id.contains(invoice.get(position).getInvoice_id())) {
            amount.remove(invoice.get(position).getInvoiceAmount());
            invoice_id.remove(invoice.get(position).getInvoice_id());
         }
       if (invoice_id.isEmpty()) {
            payment.setVisibility(View.GONE);
       }

    }

    /**
     * Selected amounts and invoice ids as strings, shared by the adapter callbacks, onClick and
     * makePaymentMethod.
     */
    private HashSet<String> amount, invoice_id;
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textView16:
                /*FROM DATE*/
                DateDialog();
                break;
            case R.id.textView17:
                /*TO DATE*/
                DateDialog1();
                break;
            case R.id.button5:
                /*PAYMENT*/
                makePaymentMethod();
                break;
            case R.id.textView15:
                /*GET SELECTED DATE AND STATUS*/
                if (status != -1) {
                    if (Utility.isNetworkConnected(mActivity)) {
                    /*CONDITION*/
                        if (validation()) {
                        /*API CALL*/
                            payment.setVisibility(View.GONE);
                            mActivity.showProgressDialog(mActivity);
                            rvInvoiceList.setAdapter(null);
                            amount.clear();
                            invoice_id.clear();
                            hitOrderHistory();
                        }
                    } else {
                        Toast.makeText(mActivity, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mActivity, "Please Select Status", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    private Boolean validation() {
        // This local shadows the status field and only holds the validation result; an empty from
        // date is reported before the to date is checked.
        boolean status = true;
        /*DATE*/
        if (date.isEmpty()) {
            Toast.makeText(mActivity, "Please select from date", Toast.LENGTH_SHORT).show();
            status = false;
        }
        /*DATE1*/
        else if (date1.isEmpty()) {
            Toast.makeText(mActivity, "Please select to date", Toast.LENGTH_SHORT).show();
            status = false;
        }
        return status;
    }

}
