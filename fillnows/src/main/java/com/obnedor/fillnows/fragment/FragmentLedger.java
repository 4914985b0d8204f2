/*
 * Shows a customer's ledger for a chosen date range and lets the user download it as Excel or PDF.
 * The two date pickers fill date and date1 as d-M-yyyy text, and the refresh button checks both
 * and calls hitLedger. hitLedger sends the dates with the stored customer id through Retrofit and
 * fills the RecyclerView. That response also sets pdfUrl, which must be non-empty before either
 * download starts, so a successful fetch has to come first. Downloads go through DownloadManager,
 * and a receiver registered in onCreateView and removed in onDestroyView shows a toast when the
 * last queued download finishes.
 */
package com.obnedor.fillnows.fragment;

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

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;
import com.obnedor.fillnows.adapter.LedgerAdapter;
import com.obnedor.fillnows.constant.AppConstant;
import com.obnedor.fillnows.interfaces.ApiInterface;
import com.obnedor.fillnows.model.ledger.Datum;
import com.obnedor.fillnows.model.ledger.LedgerResponse;
import com.obnedor.fillnows.network.ApiClient;
import com.obnedor.fillnows.preference.MySharedPreferences;
import com.obnedor.fillnows.utils.Utility;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener: onClick picks a branch by view id for the four views wired in
 * setViews.
 */
public class FragmentLedger extends Fragment implements View.OnClickListener {

    private Button downloadnow;
    public LedgerAdapter ledgerAdapter;
    public TextView tvTodate, tvFromDate, go;
    private NavigationDrawerActivity mActivity;
    private RecyclerView rvLedger;
    private List<Datum> listLedger;
    /**
     * Id returned by the most recent enqueue from either download method. Each new download
     * overwrites it, so the receiver only reacts to the latest one.
     */
    private long downloadID;
    private TextView tv_balance;
    /**
     * From and to dates exactly as shown in their text views. Both stay empty until a date is
     * picked, which validation relies on to block the refresh.
     */
    private String date = "";
    private String date1 = "";
    private RadioButton exel, pdfs;
    /**
     * Today's date, taken in onCreateView. Both pickers open on it, and a selection does not
     * change it, so each dialog starts on today again.
     */
    private int day;
    private int month;
    private int year;
    private RadioGroup radioGroup;
    private String logMustId;
    public TextView openBallance;
    private Calendar mCalendar;
    /**
     * Request code checked in onRequestPermissionsResult. This fragment only logs when it matches.
     */
    private int MY_PERMISSIONS_REQUEST_SMS_RECEIVE = 10;
    private TextView excel;
    /**
     * Report link from the last successful ledger response. A null or empty value blocks both the
     * Excel and the PDF download.
     */
    private String pdfUrl="";
    /**
     * Built by beginDownload from the export endpoint plus customer and date query parameters. It
     * is kept in fields between building and queueing.
     */
    private StringBuffer url;
    private String urls;

    private String TAG = FragmentLedger.class.getSimpleName();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_ledger, container, false);

        mActivity = (NavigationDrawerActivity) getActivity();
        MySharedPreferences.getInstance(mActivity);
        // Id read from preferences. It is sent as user_id to the ledger API and as customer_id in
        // the Excel export query.
        logMustId = MySharedPreferences.getString(mActivity, AppConstant.LOG_Must_Id);

        setViews(v);

         mCalendar = Calendar.getInstance();
        day = mCalendar.get(Calendar.DAY_OF_MONTH);
        month = mCalendar.get(Calendar.MONTH);
        year = mCalendar.get(Calendar.YEAR);

        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        filter.setPriority(100);
        // This registration pairs with unregisterReceiver in onDestroyView, so the two must stay
        // in matching lifecycle callbacks.
        mActivity.registerReceiver(onDownloadComplete, filter);
        // Sets up the toolbar for this screen: it hides the logo and notification badge, locks the
        // drawer closed, and sets the title and colors.
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        mActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mActivity.tvToolbar.setText("Ledger");
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.noticationCount.setVisibility(View.GONE);
        NavigationDrawerActivity.ivNotification.setVisibility(View.GONE);
        mActivity.mToolbar.setBackgroundColor(getResources().getColor(R.color.c_dark));
        mActivity.tvToolbar.setTextColor(getResources().getColor(R.color.c_white));

        rvLedger = v.findViewById(R.id.rv_ledger_entry);
        excel = v.findViewById(R.id.lbl_download_excel);
        listLedger = new ArrayList<>();

        // When offline this only shows a warning. Nothing is requested when the screen opens; the
        // ledger loads only after the refresh button.
        if (!Utility.isNetworkConnected(mActivity)) {
            Toast.makeText(mActivity, "" + getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            mCalendar = Calendar.getInstance();
            day = mCalendar.get(Calendar.DAY_OF_MONTH);
            month = mCalendar.get(Calendar.MONTH);
            year = mCalendar.get(Calendar.YEAR);

        }
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must match the registration in onCreateView, because unregistering a receiver that is
        // not registered throws IllegalArgumentException.
        mActivity.unregisterReceiver(onDownloadComplete);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_SMS_RECEIVE) {
            Log.i("TAG", "MY_PERMISSIONS_REQUEST_SMS_RECEIVE --> YES");
        }

    }

    /**
     * Binds the form views and sends clicks to onClick. The radio buttons get no listener because
     * they are only read when a download starts.
     */
    public void setViews(View v) {
        tvFromDate = v.findViewById(R.id.tv_from_date);
        openBallance = v.findViewById(R.id.open_balance);
        tvTodate = v.findViewById(R.id.tv_to_date);
        exel = v.findViewById(R.id.lbl_download_excel);
        pdfs = v.findViewById(R.id.lbl_download_pdf);
        radioGroup = v.findViewById(R.id.lbl);
        downloadnow = v.findViewById(R.id.btn_download_now);
        tv_balance = v.findViewById(R.id.opening_balance);
        go = v.findViewById(R.id.lbl_refeesh);

        tvFromDate.setOnClickListener(this);
        tvTodate.setOnClickListener(this);
        downloadnow.setOnClickListener(this);
        go.setOnClickListener(this);
    }

    /**
     * Opens the from-date picker. The chosen date is written to tvFromDate and then copied into
     * date.
     */
    private void DateDialog() {

        DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year1, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, so day 5 with monthOfYear 2 shows "5-3-" followed by
                // the year. Day and month are not zero-padded.
                tvFromDate.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year1);
                date = tvFromDate.getText().toString();
            }
        };

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), dateListener, year, month, day);

        // Caps the from-date at the current time minus one second, so future dates are blocked
        // while today can still be picked.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }

    /**
     * Opens the to-date picker and stores the pick in date1 the same way. No max date is set for
     * this picker.
     */
    private void DateDialog1() {

        DatePickerDialog.OnDateSetListener dateListener1 = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year1, int monthOfYear, int dayOfMonth) {
                tvTodate.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year1);
                date1 = tvTodate.getText().toString();
            }
        };
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), dateListener1, year, month, day);
        datePickerDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Refresh needs both dates. A download needs a file type chosen and, for either type, a
        // non-empty pdfUrl from an earlier fetch.
        switch (v.getId()) {
            case R.id.lbl_refeesh:
                if (validation()) {
                    // Removes the old adapter so the previous rows disappear while the new request
                    // runs.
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
                if (validationForDownloadFile())
                    if (exel.isChecked()) {
                        beginDownload();
                    } else if (pdfs.isChecked()) {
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
                break;
        }
    }

    /**
     * Compares the finished download's id with downloadID. When the intent carries no id, -1 is
     * used instead.
     */
    private BroadcastReceiver onDownloadComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long refID = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (downloadID == refID) {
                Toast.makeText(mActivity, "Download Completed", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Queues the Excel export. The URL is built from the export endpoint with customer_id, from
     * and to added, and the request only runs when pdfUrl is non-empty, which means after a fetch
     * that returned a report link.
     */
    private void beginDownload() {

        if (pdfUrl != null && !pdfUrl.contentEquals("") && pdfUrl.length()>0) {

            url = new StringBuffer(ApiClient.onServer("http://api.example/smart_oms/bms/export_ledger_api.php?flag=1"));
            url.append("&customer_id=" + logMustId);
            url.append("&from=" + date);
            url.append("&to=" + date1);
            urls = url.toString();
            String s="beginDownload: "+urls;

            File file = new File(mActivity.getExternalFilesDir(null), "Ledger.xls");
            File direct = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

            // Creates the public Downloads directory if it does not exist before the request
            // points there.
            if (!direct.exists()) {
                direct.mkdirs();
            }
            // The notification stays visible after completion, and metered and roaming networks
            // are allowed for the transfer.
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(urls))
                    .setTitle("Ledger Xls")
                    .setDescription("Downloading")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationUri(Uri.fromFile(file))
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "ledger-report.xls")
                    .setAllowedOverMetered(true)
                    .setAllowedOverRoaming(true);

            DownloadManager downloadManager = (DownloadManager) mActivity.getSystemService(Context.DOWNLOAD_SERVICE);
            // enqueue returns immediately. Completion is reported later through the broadcast
            // handled by onDownloadComplete, matched by this id.
            downloadID = downloadManager.enqueue(request);
        } else {
            Toast.makeText(mActivity, "Data not found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Queues the PDF download directly from pdfUrl as the ledger API returned it, using the same
     * request options as the Excel export.
     */
    private void beginDownloads() {

        if (pdfUrl != null && !pdfUrl.contentEquals("") && pdfUrl.length()>0) {

            Log.e("devXls", "" + pdfUrl.length());
            File file = new File(mActivity.getExternalFilesDir(null), "Ledger.pdf");
            File direct = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

            if (!direct.exists()) {
                direct.mkdirs();
            }
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(pdfUrl))
                    .setTitle("Ledger Pdf")
                    .setDescription("Downloading")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationUri(Uri.fromFile(file))
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "ledger.pdf")
                    .setAllowedOverMetered(true)
                    .setAllowedOverRoaming(true);

            DownloadManager downloadManager = (DownloadManager) mActivity.getSystemService(Context.DOWNLOAD_SERVICE);
            downloadID = downloadManager.enqueue(request);
        } else {
            Toast.makeText(mActivity, "" + pdfUrl.length(), Toast.LENGTH_SHORT).show();
            Toast.makeText(mActivity, "No data found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches the ledger for the range from date to date1 through ApiInterface.getLedger. The
     * progress dialog shown here is hidden in both callbacks.
     */
    private void hitLedger() {
        mActivity.showProgressDialog(mActivity);

        final HashMap<String, String> param = new HashMap<>();
        param.put("function_name", "ledgerList");
        param.put("user_id", logMustId);
        param.put("from", date);
        param.put("to", date1);

        // Retrofit's enqueue runs the call in the background and, on Android, delivers onFailure
        // and onResponse on the main thread, so the UI can be updated directly in them.
        ApiClient.getClient().create(ApiInterface.class).getLedger(param).enqueue(new Callback<LedgerResponse>() {
            @Override
            public void onFailure(Call<LedgerResponse> call, Throwable t) {
                Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                Log.e(TAG, t.toString());
                mActivity.hideProgressDialog(mActivity);
            }

            @Override
            public void onResponse(Call<LedgerResponse> call, Response<LedgerResponse> response) {

                mActivity.hideProgressDialog(mActivity);
                // A null body covers non-2xx responses and empty bodies, and both are reported as
                // a server problem.
                if (response.body() == null) {
                    Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                    return;
                }
                // errorCode 0 means success. Any other code shows the server's msg text as a
                // toast.
                if (response.body().getErrorCode() == 0) {
                    if (listLedger != null) listLedger.clear();
                    // The list is replaced rather than merged, and pdfUrl is updated even when the
                    // data is empty, so later downloads follow the latest range.
                    listLedger = response.body().getData();
                    pdfUrl = response.body().getUrl();

                    if (listLedger != null && listLedger.size() > 0) {
                        // A new adapter is built for each fetch. The divider is only added when
                        // none exists, so repeated refreshes don't stack extra lines.
                        ledgerAdapter = new LedgerAdapter(mActivity, listLedger);
                        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL);
                        if (rvLedger.getItemDecorationCount() == 0) rvLedger.addItemDecoration(dividerItemDecoration);
                        rvLedger.setLayoutManager(new LinearLayoutManager(mActivity));
                        rvLedger.setItemAnimator(new DefaultItemAnimator());
                        rvLedger.setAdapter(ledgerAdapter);
                        ledgerAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(mActivity, "No data found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mActivity, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                }

                mActivity.hideProgressDialog(mActivity);
            }
        });
    }

    /**
     * Only checks that both dates were picked; it does not compare whether from comes before to.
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

    /**
     * A value of -1 means no radio button in the group is checked.
     */
    private Boolean validationForDownloadFile() {
        if (radioGroup.getCheckedRadioButtonId() == -1) {
            Toast.makeText(mActivity, "Choose File Type", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
