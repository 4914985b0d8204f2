/*
 * Shows a customer's ledger for a chosen date range and lets the user download it as a spreadsheet
 * or PDF. The user picks from and to dates in two date dialogs, which fill the shared date and
 * date1 strings. A refresh tap checks that both are set, posts them with the stored customer id to
 * the ledger API, and binds the returned rows to the RecyclerView. The same response supplies
 * pdfUrl, which gates both downloads, so a successful load must come before either download can
 * start. Downloads go through the system DownloadManager, and a receiver registered for the view's
 * lifetime reports when the latest one completes.
 */
package com.cynotro.fillnows.fragment;

import android.app.DatePickerDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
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

import com.cynotro.fillnows.R;
import com.cynotro.fillnows.activity.NavigationDrawerActivity;
import com.cynotro.fillnows.adapter.LedgerAdapter;
import com.cynotro.fillnows.constant.AppConstant;
import com.cynotro.fillnows.interfaces.ApiInterface;
import com.cynotro.fillnows.model.ledger.Datum;
import com.cynotro.fillnows.model.ledger.LedgerResponse;
import com.cynotro.fillnows.network.ApiClient;
import com.cynotro.fillnows.preference.MySharedPreferences;
import com.cynotro.fillnows.utils.Utility;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentLedger extends Fragment implements View.OnClickListener {
    private NavigationDrawerActivity mActivity;
    private RecyclerView rvLedger;
    private TextView  tv_balance, excel;
    public TextView tvFromDate, tvTodate, openBallance, go;
    public LedgerAdapter ledgerAdapter;
    private Calendar mCalendar;
    /**
     * Both start empty, so validation() rejects a refresh until each date dialog has set its value
     * in d-M-yyyy form.
     */
    private String date = "", date1 = "";
    private int day;
    private int month;
    private int year;
    private RadioGroup radioGroup;
    /**
     * Holds the spreadsheet export address built in beginDownload from the customer id and both
     * dates.
     */
    private StringBuffer url;
    private Button downloadnow;
    private RadioButton pdfs, exel;
    private List<Datum> listLedger;
    private String logMustId, urls;
    private int MY_PERMISSIONS_REQUEST_SMS_RECEIVE = 10;
    /**
     * Starts empty and is replaced by the url field of each successful ledger response, even one
     * with no rows, so both download paths stay blocked until a load succeeds.
     */
    private String pdfUrl = "";
    private String TAG = FragmentLedger.class.getSimpleName();
    /**
     * Only the id of the most recent enqueued download is kept, and the completion receiver
     * compares against it alone.
     */
    private long downloadID;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ledger, container, false);
        // The cast requires the host to be NavigationDrawerActivity, whose toolbar, drawer and
        // progress dialog are used throughout.
        mActivity = (NavigationDrawerActivity) getActivity();
        MySharedPreferences.getInstance(mActivity);
        // The customer id read here is sent as user_id to the ledger API and as customer_id in the
        // spreadsheet export address.
        logMustId = MySharedPreferences.getString(mActivity, AppConstant.LOG_Must_Id);
        setViews(view);
        // Today's day, month and year become the starting selection of both date dialogs; they are
        // never updated from a picked date.
        mCalendar = Calendar.getInstance();
        day = mCalendar.get(Calendar.DAY_OF_MONTH);
        month = mCalendar.get(Calendar.MONTH);
        year = mCalendar.get(Calendar.YEAR);
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        filter.setPriority(100);
        // Registered on the activity, not the fragment, so it must be balanced by the unregister
        // in onDestroyView on every view creation.
        mActivity.registerReceiver(onDownloadComplete, filter);
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        mActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mActivity.tvToolbar.setText("Ledger");
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.noticationCount.setVisibility(View.GONE);
        NavigationDrawerActivity.ivNotification.setVisibility(View.GONE);
        mActivity.mToolbar.setBackgroundColor(getResources().getColor(R.color.c_dark));
        mActivity.tvToolbar.setTextColor(getResources().getColor(R.color.c_white));
        rvLedger = view.findViewById(R.id.rv_ledger_entry);
        excel = view.findViewById(R.id.lbl_download_excel);
        listLedger = new ArrayList<>();
        // Offline, only a toast is shown; the view is still returned and a later refresh tap still
        // tries the request.
        if (!Utility.isNetworkConnected(mActivity)) {
            Toast.makeText(mActivity, "" + getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            mCalendar = Calendar.getInstance();
            day = mCalendar.get(Calendar.DAY_OF_MONTH);
            month = mCalendar.get(Calendar.MONTH);
            year = mCalendar.get(Calendar.YEAR);
        }
        return view;
    }

    /**
     * Binds the controls and routes taps on the two date labels, the download button and the
     * refresh label to onClick.
     */
    public void setViews(View view) {
        tvFromDate = view.findViewById(R.id.tv_from_date);
        openBallance = view.findViewById(R.id.open_balance);
        tvTodate = view.findViewById(R.id.tv_to_date);
        exel = view.findViewById(R.id.lbl_download_excel);
        pdfs = view.findViewById(R.id.lbl_download_pdf);
        radioGroup = view.findViewById(R.id.lbl);
        downloadnow = view.findViewById(R.id.btn_download_now);
        tv_balance = view.findViewById(R.id.opening_balance);
        go = view.findViewById(R.id.lbl_refeesh);
        tvFromDate.setOnClickListener(this);
        tvTodate.setOnClickListener(this);
        downloadnow.setOnClickListener(this);
        go.setOnClickListener(this);
    }

    /**
     * Opens the from-date picker; the picker months are zero-based, so day 5 with month index 2 is
     * shown and stored as 5-3-year.
     */
    private void DateDialog() {
        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                tvFromDate.setText(dayOfMonth + "-" + (month + 1) + "-" + year);
                date = tvFromDate.getText().toString();
            }
        };
        final DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), listener, year, month, day);
        // One second before now is the latest choosable from date, which keeps future days out of
        // the range start.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }

    /**
     * Opens the to-date picker, which has no maximum date, and stores the result in date1 the same
     * way as the from date.
     */
    private void DateDialog1() {
        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                tvTodate.setText(dayOfMonth + "-" + (month + 1) + "-" + year);
                date1 = tvTodate.getText().toString();
            }
        };
        final DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), listener, year, month, day);
        datePickerDialog.show();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.lbl_refeesh:
                if (validation()) {
                    // The old adapter is removed before the request, so stale rows disappear even
                    // if the new request fails or returns nothing.
                    rvLedger.setAdapter(null);
                    hitLedger();
                }
                break;
            case R.id.tv_from_date:
                DateDialog();
                break;
            case R.id.tv_to_date:
                DateDialog1();
                break;
            case R.id.btn_download_now:
                if (validationForDownloadFile()) {
                    // The radio group has already been checked to have a selection, so one of
                    // these two branches runs.
                    if (exel.isChecked()) {
                        beginDownload();
                    } else if (pdfs.isChecked()) {
                        // PDF download needs the url from the last successful ledger load; a null
                        // or empty url gives only a toast.
                        if (pdfUrl != null) {
                            if (!pdfUrl.contentEquals("")) {
                                Log.e("downloadPdf", pdfUrl);
                                beginDownloads();
                            } else {
                                Toast.makeText(mActivity, "Data not found", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(mActivity, "Data not found", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        }
    }

    /**
     * Spreadsheet export is fetched from a separate export address built from the current dates,
     * but it still requires a non-empty pdfUrl, so a ledger load must have succeeded first.
     */
    private void beginDownload() {
        if (pdfUrl != null && !pdfUrl.contentEquals("") && pdfUrl.length() > 0) {
            url = new StringBuffer("https://api.example/smart_oms/bms/export_ledger_api.php?flag=1");
            url.append("&customer_id=" + logMustId);
            url.append("&from=" + date);
            url.append("&to=" + date1);
            urls = url.toString();
            File file = new File(mActivity.getExternalFilesDir(null), "Ledger.xls");
            // Creates the public Downloads folder if absent, since the request below saves into
            // it.
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(urls))
                    .setTitle("Ledger Xls") // Title of the Download Notification
                    .setDescription("Downloading") // Description of the Download Notification
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)// Visibility of the download Notification
                    .setDestinationUri(Uri.fromFile(file)) // Uri of the destination file
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "ledger-report.xls")
                    .setAllowedOverMetered(true) // Set if download is allowed on Mobile network
                    .setAllowedOverRoaming(true); // Set if download is allowed on roaming network
            DownloadManager downloadManager = (DownloadManager) mActivity.getSystemService(Context.DOWNLOAD_SERVICE);
            // Keeping the returned id lets onDownloadComplete recognise this download's completion
            // broadcast.
            downloadID = downloadManager.enqueue(request);// enqueue puts the download request in the queue.
        } else {
            Toast.makeText(mActivity, "Data not found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Downloads the PDF straight from the url returned by the last ledger load, saving it as
     * ledger.pdf in Downloads.
     */
    private void beginDownloads() {
        if (pdfUrl != null && !pdfUrl.contentEquals("") && pdfUrl.length() > 0) {
            Log.e("ledgerXls", "" + pdfUrl.length());
            File file = new File(mActivity.getExternalFilesDir(null), "Ledger.pdf");
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(pdfUrl))
                    .setTitle("Ledger Pdf") // Title of the Download Notification
                    .setDescription("Downloading") // Description of the Download Notification
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)// Visibility of the download Notification
                    .setDestinationUri(Uri.fromFile(file)) // Uri of the destination file
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "ledger.pdf")
                    .setAllowedOverMetered(true) // Set if download is allowed on Mobile network
                    .setAllowedOverRoaming(true); // Set if download is allowed on roaming network
            DownloadManager downloadManager = (DownloadManager) mActivity.getSystemService(Context.DOWNLOAD_SERVICE);
            downloadID = downloadManager.enqueue(request);// enqueue puts the download request in the queue.
        } else {
            Toast.makeText(mActivity, "" + pdfUrl.length(), Toast.LENGTH_SHORT).show();
            Toast.makeText(mActivity, "" + "No data found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts the function name, customer id and both dates as a form map; the callback runs on the
     * main thread, so it updates views and toasts directly.
     */
    private void hitLedger() {

        mActivity.showProgressDialog(mActivity);
        HashMap<String, String> map = new HashMap<>();
        map.put("function_name", "ledgerList");
        map.put("user_id", logMustId);
        map.put("from", date);
        map.put("to", date1);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<LedgerResponse> call = apiInterface.getLedger(map);
        call.enqueue(new Callback<LedgerResponse>() {
            @Override
            public void onResponse(Call<LedgerResponse> call, Response<LedgerResponse> response) {
                mActivity.hideProgressDialog(mActivity);
                if (response.body() == null) {
                    Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                } else if (response.body().getErrorCode() == 0) {
                    if (listLedger != null) {
                        // Clears the previous list, which the old adapter may still hold, before
                        // the reference is swapped for the new data.
                        listLedger.clear();
                    }
                    listLedger = response.body().getData();
                    pdfUrl = response.body().getUrl();
                    if (listLedger != null && listLedger.size() > 0) {
                        ledgerAdapter = new LedgerAdapter(mActivity, listLedger);
                        DividerItemDecoration decoration = new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL);
                        // Adding the divider only once stops dividers stacking up on every
                        // refresh.
                        if (rvLedger.getItemDecorationCount() == 0) {
                            rvLedger.addItemDecoration(decoration);
                        }
                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
                        rvLedger.setLayoutManager(mLayoutManager);
                        rvLedger.setItemAnimator(new DefaultItemAnimator());
                        rvLedger.setAdapter(ledgerAdapter);
                        ledgerAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(mActivity, "" + "No data found", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(mActivity, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                }
                // The dialog is hidden again here; on the null-body path this is a second hide
                // after the one at the start of the callback.
                mActivity.hideProgressDialog(mActivity);
            }

            @Override
            public void onFailure(Call<LedgerResponse> call, Throwable t) {
                Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                Log.e(TAG, t.toString());
                // Hiding the dialog here stops it staying on screen after network or parse
                // failures.
                mActivity.hideProgressDialog(mActivity);
            }
        });
    }

    //broadcast receiver on download complete
    private BroadcastReceiver onDownloadComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without an id give -1, which never matches an id returned by enqueue.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (downloadID == id) {
                Toast.makeText(mActivity, "Download Completed", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Both dates must be picked before a refresh; the order of the range is not checked.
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

    private Boolean validationForDownloadFile() {
        // -1 is what RadioGroup returns when no button is checked.
        if ((radioGroup.getCheckedRadioButtonId() == -1)) {
            Toast.makeText(mActivity, "Choose File Type", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView; skipping it would leave the receiver
        // attached to the activity after the view is gone.
        mActivity.unregisterReceiver(onDownloadComplete);
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[],
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only logs for request code 10; the grant results themselves are not inspected.
        if(requestCode == MY_PERMISSIONS_REQUEST_SMS_RECEIVE) {
            Log.i("TAG", "MY_PERMISSIONS_REQUEST_SMS_RECEIVE --> YES");
        }
    }
}
