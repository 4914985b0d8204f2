/*
 * Shows a report screen inside the navigation drawer activity. The user picks a location from a
 * spinner filled by a location API call, picks start and end dates through date pickers, and taps
 * go to fetch matching asset rows, totals and PDF links from a report API. The rows feed a
 * RecyclerView adapter, and the same response sets the Excel URL kept in downloadpath and the list
 * of PDF URLs. The download button hands one of these URLs to the system DownloadManager, with a
 * storage-permission check below API 32, and a receiver registered for the life of the view toasts
 * when the tracked download id completes. The selected location id and the two yyyy-MM-dd dates
 * are shared fields written by the spinner and pickers and read by getReports, so all three must
 * be set before go.
 */
package com.cynotro.fillnows.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynotro.fillnows.R;
import com.cynotro.fillnows.activity.NavigationDrawerActivity;
import com.cynotro.fillnows.adapter.ReportAdapter;
import com.cynotro.fillnows.constant.AppConstant;
import com.cynotro.fillnows.interfaces.ApiInterface;
import com.cynotro.fillnows.model.report.Asset;
import com.cynotro.fillnows.model.report.LocationAvailability;
import com.cynotro.fillnows.model.report.Locations;
import com.cynotro.fillnows.model.report.Report;
import com.cynotro.fillnows.network.ApiClient;
import com.cynotro.fillnows.preference.MySharedPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentReport extends Fragment implements View.OnClickListener {
    private NavigationDrawerActivity mActivity;
    private TextView mstartDate, go;
    EditText qty, amount;
    /**
     * Text of the selected spinner item. onCreateView starts it at the placeholder "Select
     * Location" when the spinner view exists, and validation rejects that value, so go does
     * nothing until a real location is picked.
     */
    private String spinner;
    /**
     * Read from the "user_id" preference and sent to the location API in getLocation.
     */
    public String login_id;
    public String user_id;
    public String param = "newFile";
    private TextView mEndDate;
    private Button download;
    private RadioButton exel;
    private RadioGroup radioGroup;
    private RadioButton pdf;
    public String ID;
    int locationId = 0;
    String location = "";
    RecyclerView reportsRecycler;
    /**
     * path and paString are written by the downloadfile task's background step and read by its
     * result dialog to show and open the saved file.
     */
    private Uri path;
    private String paString;
    /**
     * Location id of the selected spinner entry, taken from availableLocation at the same index.
     * It is "0" for the placeholder row and is sent as location_id in getReports and in the Excel
     * download URL.
     */
    private String locId;
    private NumberFormat formatter;
    /**
     * Excel download URL for the last report. getReports clears it before each request and sets it
     * only when rows come back, and the download button treats an empty value as no data.
     */
    String downloadpath = "";
    /**
     * List handed to the adapter in setRecyclerView. getReports replaces this field with the
     * response list and passes that list to the adapter through addData.
     */
    ArrayList<Asset> assetList = new ArrayList<>();
    /**
     * PDF URLs from the last report response. This can become null when the response carries none,
     * which is why onClick checks for null before looping.
     */
    ArrayList<String> pdfUrlArrayList = new ArrayList<>();
    List<Asset> assetss = new ArrayList<>();
    ReportAdapter adapters;
    /**
     * date and date1 hold the picked start and end dates in d-M-yyyy display form, for example day
     * 5 of month index 2 gives "5-3-yyyy". validation checks these, and they also go into the
     * Excel URL.
     */
    private String date = "";
    private String date1 = "";
    private String pdfUrl = "";
    private StringBuffer url;
    private List<String> IDs = new ArrayList<>();
    Spinner locationSpinner;
    private List<Locations> IDsV = new ArrayList<>();
    private List<String> locationName = new ArrayList<>();
    private ArrayList<String> locationList = new ArrayList<>();
    /**
     * Placeholder entry at index 0, followed by the API locations, so that spinner position i maps
     * to availableLocation.get(i) and to locationList.get(i).
     */
    List<Locations> availableLocation;
    List<String> avail_location;
    RecyclerView mLocRecyclerview;
        /**
         * convertedDate and convertedDate1 are the yyyy-MM-dd forms of date and date1. They are
         * sent as from_date and to_date to the report API.
         */
        String convertedDate;
        String convertedDate1;

    /**
     * Snapshot of the current date, taken once in onCreateView. day, month and year are the
     * initial values for both pickers, with month zero-based as DatePickerDialog expects.
     */
    private Calendar mCalendar;
    private int day;
    private int month;
    private int year;
    /**
     * Id of the most recently enqueued DownloadManager request. Each enqueue overwrites it, so
     * onDownloadComplete toasts only for the last one.
     */
    private long downloadID;

    public FragmentReport() {
    }

    /**
     * Inflates the report layout, wires the views to this listener, restyles the host toolbar,
     * registers the completion receiver and starts the location fetch. The cast below requires the
     * host to be a NavigationDrawerActivity.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fragment_report, container, false);
        mActivity = (NavigationDrawerActivity) getActivity();
        // Prepares the preferences wrapper before the two reads below use it.
        MySharedPreferences.getInstance(mActivity);
        user_id = MySharedPreferences.getString(mActivity, AppConstant.LOG_Must_Id);
        login_id = MySharedPreferences.getString(mActivity, "user_id");
        mstartDate = view.findViewById(R.id.tv_from_date);
        mEndDate = view.findViewById(R.id.tv_to_date);
        download = view.findViewById(R.id.download);
        exel = view.findViewById(R.id.exel);
        formatter = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
        pdf = view.findViewById(R.id.pdf);
        go = view.findViewById(R.id.go_invoice);
        radioGroup = view.findViewById(R.id.radioGroup);
        mstartDate.setOnClickListener(this);
        mEndDate.setOnClickListener(this);
        mLocRecyclerview = view.findViewById(R.id.recycler_viewloction);
        reportsRecycler = view.findViewById(R.id.reportsRecycler);
        mLocRecyclerview.setHasFixedSize(true);
        mCalendar = Calendar.getInstance();
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.noticationCount.setVisibility(View.GONE);
        NavigationDrawerActivity.ivNotification.setVisibility(View.GONE);
        // Restyles the shared toolbar for this screen and locks the drawer closed, so the drawer
        // cannot be swiped open while the report is shown.
        mActivity.mToolbar.setBackgroundColor(getResources().getColor(R.color.c_dark));
        mActivity.tvToolbar.setText("Report");
        mActivity.tvToolbar.setTextColor(getResources().getColor(R.color.c_white));
        mActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        mActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLocRecyclerview.setLayoutManager(layoutManager);
        download.setOnClickListener(this);
        IntentFilter intentFilters = new IntentFilter();

        intentFilters.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        intentFilters.setPriority(100);
        // Registered on the activity rather than on the fragment. onDestroyView unregisters it, so
        // each view creation must pair with exactly one destroy.
        mActivity.registerReceiver(onDownloadComplete, intentFilters);
        locationSpinner = view.findViewById(R.id.loc_spinner);
        qty = view.findViewById(R.id.qty);
        // Quantity and amount are output-only fields that getReports fills with the report totals.
        qty.setEnabled(false);
        amount = view.findViewById(R.id.amount);
        amount.setEnabled(false);
        availableLocation = new ArrayList<>();
        avail_location = new ArrayList<>();

        day = mCalendar.
                get(Calendar.DAY_OF_MONTH);
        month = mCalendar.get(Calendar.MONTH);
        year = mCalendar.get(Calendar.YEAR);
        // Asynchronous. The spinner is populated later in the callback, so until then it has no
        // entries.
        getLocation();
        // Creates the adapter before the go handler below can call clearData on it.
        setRecyclerView();
        spinner = locationSpinner == null ? "" : "Select Location";

        // On a valid form, clears the rows shown from any earlier report before fetching the new
        // one, so results never mix across requests.
        go.setOnClickListener(view1 -> {
            if (validation()) {
                adapters.clearData();
                adapters.notifyDataSetChanged();
                getReports();
            }
        });
        return view;
    }

    /**
     * Opens the start-date picker at the creation-time date. On a pick it stores the d-M-yyyy text
     * in date and the yyyy-MM-dd form in convertedDate.
     */
    private void DateDialog() {
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, so one is added. Picking March gives month 2,
                // which produces "-3-".
                mstartDate.setText(dayOfMonth + "-" + (month + 1) + "-" + year);
                date = mstartDate.getText().toString();
                Date c = Calendar.getInstance().getTime();
                SimpleDateFormat df = new SimpleDateFormat("d-M-yyyy ");
                String formattedDate = df.format(c);
                if (!date.equals("")) {
                    // When parsing, SimpleDateFormat accepts single-digit day and month values for
                    // dd and MM, so text such as "5-3-yyyy" from the line above parses.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                    Date date = null;
                    try {
                        date = sdf.parse(FragmentReport.this.date);
                        // Reformats with zero padding. Day 5 of March becomes yyyy-03-05, the form
                        // the report API receives.
                        SimpleDateFormat newFormat = new SimpleDateFormat("yyyy-MM-dd");
                        convertedDate = newFormat.format(date);
                        Log.e("Datefffffffffffff", convertedDate + "");
                        mstartDate.setText(FragmentReport.this.date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }


        };
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), dateSetListener, year, month, day);
        datePickerDialog.show();
    }

    /**
     * Same flow as DateDialog for the end date, writing date1 and convertedDate1, but the picker
     * also cannot go past the current moment.
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    private void DateDialog1() {
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                mEndDate.setText(dayOfMonth + "-" + (month + 1) + "-" + year);
                date1 = mEndDate.getText().toString();
                Date c = Calendar.getInstance().getTime();
                SimpleDateFormat df = new SimpleDateFormat("d-M-yyyy ");
                String formattedDate = df.format(c);
                if (!date1.equals("")) {
                    Date date;
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                    try {
                        date = sdf.parse(FragmentReport.this.date1);
                        SimpleDateFormat newFormat = new SimpleDateFormat("yyyy-MM-dd");
                        convertedDate1 = newFormat.format(date);
                        Log.e("Datefffffffffffff", convertedDate + "");
                        mEndDate.setText(FragmentReport.this.date1);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

            }
        };
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), dateSetListener, year, month, day);
        // Caps the end date at the current time less one second, so future days cannot be chosen.
        // The start picker has no such cap.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }


    /**
     * Fetches the locations for login_id and rebuilds availableLocation and locationList together.
     * This keeps their indexes aligned with the placeholder at position 0.
     */
    private void getLocation() {
        mActivity.showProgressDialog(mActivity);
        ApiClient.getClientCI().create(ApiInterface.class).getLocation(login_id).enqueue(new Callback<LocationAvailability>() {
            @Override
            public void onResponse(Call<LocationAvailability> call, Response<LocationAvailability> response) {
                mActivity.hideProgressDialog(mActivity);
                // A null body, and the onFailure path, only hide the progress dialog, leaving the
                // spinner as it was.
                if (response.body() != null) {
                    if (response.body().getSucc()) {
                        locationList.clear();
                        availableLocation.clear();

                        Locations locations = new Locations();
                        locations.setLocationId("0");
                        locations.setLocationName("Select Location");

                        availableLocation.add(locations);
                        availableLocation.addAll(response.body().getLocation());
                        // More than one entry means the API returned at least one location beyond
                        // the placeholder. A size of exactly one shows "Location Not Available".
                        if (availableLocation.size() > 1) {
                            for (int i = 0; i < availableLocation.size(); i++) {
                                locationList.add(availableLocation.get(i).getLocationName());
                                setLocationSpinner(availableLocation);
                            }
                        } else {
                            Toast.makeText(mActivity, "Location Not Available", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mActivity, "Location Not Available", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<LocationAvailability> call, Throwable t) {
                mActivity.hideProgressDialog(mActivity);
            }
        });
    }

    /**
     * Binds locationList to the spinner. On selection it copies the id from the same index of
     * locations, so picking position 1 yields the first API location's id, while position 0 yields
     * "0" and the placeholder text that validation rejects.
     */
    private void setLocationSpinner(List<Locations> locations) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mActivity, R.layout.spinner_textview, locationList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        locationSpinner.setAdapter(adapter);
        locationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                locId = locations.get(i).getLocationId();
                spinner = locationSpinner.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    /**
     * The adapter keeps the list it was created with. Later results arrive through addData, and
     * clearData empties it before each fetch.
     */
    private void setRecyclerView() {
        reportsRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        adapters = new ReportAdapter(mActivity, assetList);
        reportsRecycler.setAdapter(adapters);

    }

    /**
     * Requests the report for the selected location and the yyyy-MM-dd date range, then fills the
     * rows, the totals, the PDF URL list and the Excel URL from the response.
     */
    private void getReports() {
        mActivity.showProgressDialog(mActivity);
        // Cleared first, so a request that returns no rows, or that fails, leaves no Excel URL
        // from an earlier report.
        downloadpath = "";
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("location_id", locId);
        hashMap.put("from_date", convertedDate);
        hashMap.put("to_date", convertedDate1);
        ApiClient.getClientCI().create(ApiInterface.class).orderAsset(hashMap).enqueue(new Callback<Report>() {
            @Override
            public void onResponse(Call<Report> call, Response<Report> response) {
                mActivity.hideProgressDialog(mActivity);
                if (response.body() != null) {
                    // Replaced even when the asset list is empty, so the PDF buttons always
                    // reflect the latest response.
                    pdfUrlArrayList = response.body().getPdfUrls();
                    assetList = response.body().getAssets();
                    if (assetList != null && assetList.size() > 0) {
                        adapters.addData(assetList);
                        // The Excel URL carries the d-M-yyyy display dates rather than the
                        // yyyy-MM-dd values sent to the report API.
                        url = new StringBuffer("https://reports.example/api/Api/downloadOrderList?");
                        url.append("location_id="+locId);
                        url.append("&from_date="+ date);
                        url.append("&to_date="+  date1);
                        // This is only set when the report returned rows, so an empty result leaves
                        // it empty.
                        downloadpath = url.toString();
                    } else {
                        Toast.makeText(mActivity, "No Record found", Toast.LENGTH_SHORT).show();
                    }
                    // Both totals go through String.valueOf and then Double.parseDouble. A
                    // quantity of 12.5 is shown as "12.5Liter".
                    double Quantity = Double.parseDouble(String.valueOf(response.body().getTotalData().getTotalDispenseQty()));
                    qty.setText(Quantity+"Liter");
                    // The amount is formatted with the en-IN currency instance created in
                    // onCreateView, so it carries that locale's currency symbol and digit
                    // grouping.
                    amount.setText(String.valueOf(formatter.format(Double.parseDouble(String.valueOf(response.body().getTotalData().getTotalAmmount())))));

                } else {
                    Toast.makeText(mActivity, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            // A network failure only hides the progress dialog. The rows were already cleared by
            // the go handler, while the quantity and amount fields keep their previous text.
            @Override
            public void onFailure(Call<Report> call, Throwable t) {
                mActivity.hideProgressDialog(mActivity);
                String message = t.getMessage();
            }
        });
    }


    /**
     * Enqueues url into the public Downloads folder under name and registers a receiver that opens
     * the file once a download completes. An empty or null url does nothing.
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void downloadFile(Activity activity, String url, String name) {

        try {
            if (!TextUtils.isEmpty(url)) {
                Uri uri = Uri.parse(url);
                activity.registerReceiver(attachmentDownloadCompleteReceive,
                        new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                DownloadManager.Request request = new DownloadManager.Request(uri);
                // The MIME type comes from the URL's extension and may be null when there is none.
                request.setMimeType(getMimeType(uri.toString()));
                request.setTitle(name);
                request.setDescription("Downloading attachment..");
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);
                DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
                manager.enqueue(request);
            }
        } catch (IllegalStateException e) {
            Toast.makeText(activity, "Please insert an SD card to download file", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reacts to every download-complete broadcast. It looks up the id carried by the broadcast,
     * defaulting to 0 when the extra is absent, and tries to open that download.
     */
    BroadcastReceiver attachmentDownloadCompleteReceive = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                long downloadId = intent.getLongExtra(
                        DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                openDownloadedAttachment(context, downloadId);
            }
        }
    };

    /**
     * Maps the URL's extension to a MIME type. For example, a URL ending in report.pdf gives
     * extension pdf, which maps to application/pdf. It returns null when the extension is unknown
     * or missing.
     */
    private String getMimeType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

    private void openDownloadedAttachment(final Context context, final Uri attachmentUri, final String attachmentMimeType) {
        if (attachmentUri != null) {
            // Get Content Uri
            if (ContentResolver.SCHEME_FILE.equals(attachmentUri.getScheme())) {
                // FileUri - Convert it to contentUri.
                File file = new File(attachmentUri.getPath());
                // The authority string must match a provider declared in the app manifest, or
                // getUriForFile throws.
                Uri contentUri = FileProvider.getUriForFile(mActivity, "com.freshdesk.helpdesk.provider", file);
                openDownloadedAttachment(context, contentUri, attachmentMimeType);
            } else {

                Intent openAttachmentIntent = new Intent(Intent.ACTION_VIEW);
                openAttachmentIntent.setDataAndType(attachmentUri, attachmentMimeType);
                // Grants the viewer read access to the content URI for this launch only.
                openAttachmentIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    context.startActivity(openAttachmentIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "Unable to open file", Toast.LENGTH_LONG).show();

                }
            }
        }
    }


    /**
     * Looks up a download by id and opens it only when its status is successful and it has a local
     * URI. Pending or failed downloads are ignored.
     */
    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    private void openDownloadedAttachment(final Context context, final long downloadId) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        if (cursor.moveToFirst()) {
            int downloadStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            String downloadLocalUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            String downloadMimeType = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));
            if ((downloadStatus == DownloadManager.STATUS_SUCCESSFUL) && downloadLocalUri != null) {
                openDownloadedAttachment(context, Uri.parse(downloadLocalUri), downloadMimeType);
            }
        }
        // Closed on both paths, including when no row matches the id.
        cursor.close();
    }


    /**
     * Enqueues one PDF download from path, saved as report.pdf in the public Downloads folder. It
     * overwrites downloadID, so with several URLs only the last one triggers the completion toast.
     */
    @RequiresApi(api = Build.VERSION_CODES.FROYO)
    @SuppressLint("NewApi")
    private void beginDownloads(String path) {

        File file = new File(mActivity.getExternalFilesDir(null), "Report");
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
        DownloadManager.Request request = null;
        // Below GINGERBREAD the request stays null.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD)
            request = new DownloadManager.Request(Uri.parse(path))
                    .setTitle("Report File")// Title of the Download Notification
                    .setDescription("Downloading")// Description of the Download Notification
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)// Visibility of the download Notification
                    .setDestinationUri(Uri.fromFile(file)) // Uri of the destination file
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "report" + ".pdf")
                    .setAllowedOverMetered(true)// Set if download is allowed on Mobile network
                    .setAllowedOverRoaming(true);// Set if download is allowed on roaming network

        DownloadManager downloadManager = (DownloadManager) mActivity.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadID = downloadManager.enqueue(request);

    }

    /**
     * Enqueues the Excel report from downloadpath as ReportFile.xls in the public Downloads
     * folder. The caller checks that downloadpath is not empty first.
     */
    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    private void beginDownload() {
        File file = new File(mActivity.getExternalFilesDir(null), "Report File");
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadpath))
                .setTitle("Report File")// Title of the Download Notification
                .setDescription("Downloading")// Description of the Download Notification
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)// Visibility of the download Notification
                .setDestinationUri(Uri.fromFile(file)) // Uri of the destination file
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "ReportFile" + ".xls")
                .setAllowedOverMetered(true)// Set if download is allowed on Mobile network
                .setAllowedOverRoaming(true);// Set if download is allowed on roaming network
        DownloadManager downloadManager = (DownloadManager) mActivity.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadID = downloadManager.enqueue(request);


    }


    /**
     * Routes clicks from the date fields and the download button. The download branch needs a file
     * type chosen and then starts either the single Excel download or one download per PDF URL.
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loc_spinner:
                break;
            case R.id.tv_from_date:
                DateDialog();
                break;
            case R.id.tv_to_date:
                DateDialog1();
                break;
            case R.id.download:
                if (validationForDownloadFile()) {
                    if (exel.isChecked()) {
                        // From API 32 upward the download starts without the storage permission
                        // check. Below that, isStoragePermissionGranted may only request the
                        // permission and return false, so the user taps download again after
                        // granting it.
                        if (Build.VERSION.SDK_INT > 31) {
                            if (!TextUtils.isEmpty(downloadpath)) {
                                beginDownload();
                            } else {
                                Toast.makeText(mActivity, "No Data Found", Toast.LENGTH_SHORT).show();

                            }
                        } else {
                            if (isStoragePermissionGranted()) {
                                if (!TextUtils.isEmpty(downloadpath)) {
                                    beginDownload();
                                } else {
                                    Toast.makeText(mActivity, "No Data Found", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } else if (pdf.isChecked()) {
                        // Checked before the version branch because the last report response may
                        // have carried no PDF URLs, or a null list.
                        if (pdfUrlArrayList != null && pdfUrlArrayList.size() > 0) {
                            if (Build.VERSION.SDK_INT > 31) {
                                for (int i = 0; i < pdfUrlArrayList.size(); i++) {
                                    beginDownloads(pdfUrlArrayList.get(i));
                                }
                            } else {
                                if (isStoragePermissionGranted()) {
                                    for (int i = 0; i < pdfUrlArrayList.size(); i++) {
                                        beginDownloads(pdfUrlArrayList.get(i));
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(mActivity, "Report Pdf is not generated at this time", Toast.LENGTH_LONG).show();

                        }
                    } else {
                        break;
                    }
                }
        }
    }

    /**
     * Checks location, then start date, then end date, and toasts only the first one missing. It
     * tests the display text in date and date1 rather than the converted values.
     */
    private Boolean validation() {
        if (spinner.equals("Select Location")) {
            Toast.makeText(mActivity, "Please select location", Toast.LENGTH_SHORT).show();
        } else if (date.isEmpty()) {
            Toast.makeText(mActivity, "Please select from date", Toast.LENGTH_SHORT).show();
        } else if (date1.isEmpty()) {
            Toast.makeText(mActivity, "Please select to date", Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }

        return false;
    }

    private Boolean validationForDownloadFile() {
        // getCheckedRadioButtonId returns -1 when neither Excel nor PDF is selected.
        if (radioGroup.getCheckedRadioButtonId() == -1) {
            Toast.makeText(mActivity, "Choose File Type", Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }

        return false;
    }

    /**
     * Background download of a single file. params[0] is the URL and params[1] is the file name,
     * so both must be passed to execute. It saves into an "Applied Leave" folder at the external
     * storage root and then offers to open the result.
     */
    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    public class downloadfile extends AsyncTask<String, Void, Void> {
        Context activity;
        ProgressDialog progressDialog;
        boolean downloadFailed;

        public downloadfile(Context applied_leave) {
            this.activity = applied_leave;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is built on the fragment's activity, not on the context given to the
            // constructor.
            progressDialog = new ProgressDialog(mActivity);
            // The window feature has to be requested before show, which is called below.
            progressDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("Downloading Applied Leave Document...");
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            String url = params[0];
            String fileName = params[1];
            String extstorage = Environment.getExternalStorageDirectory().toString();
            File folder = new File(extstorage, "Applied Leave");
            folder.mkdirs();
            File pdfFile = new File(folder, fileName);

            try {
                // A failure to create the file is only logged, and the download is still attempted
                // into the same File.
                pdfFile.createNewFile();

            } catch (IOException e) {
                e.printStackTrace();
            }
            try {

                fileDownloader.downloadfile(url, pdfFile, mActivity);
            } catch (IOException e) {
                // Read in onPostExecute to show an error toast instead of the open dialog.
                downloadFailed = true;
            }
            // Set even when the download failed, but onPostExecute returns before using them in
            // that case.
            path = Uri.fromFile(pdfFile);
            paString = pdfFile.getAbsolutePath();


            return null;
        }

        @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressDialog.dismiss();
            if (downloadFailed) {
                Toast.makeText(mActivity, "Unable to download file", Toast.LENGTH_SHORT).show();
                return;
            }

            AlertDialog.Builder buildera = new AlertDialog.Builder(mActivity);

            buildera.setTitle("Document Downloaded");
            buildera.setMessage(paString);
            buildera.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {


                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // Wraps the saved file in a content URI through FileProvider and takes the
                        // MIME type from the file's extension.
                        intent.setDataAndType(FileProvider.getUriForFile(mActivity, "com.freshdesk.helpdesk.provider", new File(paString)), getMimeType(path.toString()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(mActivity, "No application available to view",
                                Toast.LENGTH_SHORT).show();
                    }
                }


            });
            buildera.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });

            AlertDialog alertDialog = buildera.create();
            alertDialog.show();
        }
    }

    /**
     * Streams an HTTP response body into a file. Any error closes whatever was opened and is
     * rethrown to the caller.
     */
    public static class fileDownloader {

        public static void downloadfile(String fileUrl, File directory, Context context) throws IOException {
            InputStream inputStream = null;
            FileOutputStream fileOutputStream = null;
            HttpURLConnection urlConnection = null;
            try {

                URL url = new URL(fileUrl);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.connect();

                inputStream = urlConnection.getInputStream();

                fileOutputStream = new FileOutputStream(directory);

                int totalSize = urlConnection.getContentLength();

                // Copies in chunks of up to 1 MiB.
                byte[] buffer = new byte[1024 * 1024];
                int bufferLength = 0;


                // read returns -1 at the end of the stream, which ends the loop. The output stream
                // is closed right after the loop on success.
                while ((bufferLength = inputStream.read(buffer)) > 0) {

                    fileOutputStream.write(buffer, 0, bufferLength);

                }
                fileOutputStream.close();

            } catch (Throwable e) {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
                // Java's precise rethrow lets this Throwable pass under the throws IOException
                // clause, because the try body throws only IOException or unchecked errors.
                throw e;
            }
            // On the success path the input stream and connection are released here, since the
            // output stream was already closed inside the try.
            inputStream.close();
            urlConnection.disconnect();
        }

    }


    /**
     * On API 23 and above it checks the write-storage permission. If the permission is missing, it
     * requests it with request code 1 and returns false at once, because the user's answer arrives
     * later in onRequestPermissionsResult.
     */
    private boolean isStoragePermissionGranted() {

        if (Build.VERSION.SDK_INT >= 23) {
            if (mActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {

                return true;
            } else {


                ActivityCompat.requestPermissions(mActivity,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation

            return true;
        }
    }

    /**
     * Reads only the first grant result. Granting does not resume the download, so the next tap on
     * download finds the permission already granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0) {
            boolean futurestudio = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }

    /**
     * Toasts only when the completed id equals downloadID. The -1 default means a broadcast
     * without an id never matches a real download.
     */
    private BroadcastReceiver onDownloadComplete = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
//            Fetching the download id received with the broadcast
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            //Checking if the received broadcast is for our enqueued download by matching download id
            if (downloadID == id) {
                Toast.makeText(mActivity, "Download Completed", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        assetss.size();
    }

    /**
     * Balances the registration in onCreateView. Unregistering a receiver that is not registered
     * throws IllegalArgumentException, so the two calls must stay paired.
     */
    @Override
    public void onDestroyView() {
        mActivity.unregisterReceiver(onDownloadComplete);
        super.onDestroyView();
    }
}
