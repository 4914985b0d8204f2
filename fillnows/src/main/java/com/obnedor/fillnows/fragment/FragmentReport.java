/*
 * Runs the report screen. It loads the user's locations into a spinner, takes a from date and a to
 * date from date pickers, and on Go sends the chosen location and date range to the report API.
 * The returned assets fill a list, and the totals show as quantity and amount. A successful report
 * also sets an Excel download URL and a list of PDF URLs, which the Download button later hands to
 * DownloadManager, so Go must succeed before Download has anything to fetch. The file also holds a
 * background task and a static helper that copy one URL into external storage over
 * HttpURLConnection and then offer to open the result.
 */
package com.obnedor.fillnows.fragment;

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

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;
import com.obnedor.fillnows.adapter.ReportAdapter;
import com.obnedor.fillnows.constant.AppConstant;
import com.obnedor.fillnows.interfaces.ApiInterface;
import com.obnedor.fillnows.model.report.Asset;
import com.obnedor.fillnows.model.report.LocationAvailability;
import com.obnedor.fillnows.model.report.Locations;
import com.obnedor.fillnows.model.report.Report;
import com.obnedor.fillnows.network.ApiClient;
import com.obnedor.fillnows.preference.MySharedPreferences;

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
    public String ID;
    public String param = "newFile";
    /**
     * Read in onCreateView from the preference key user_id and sent to the location API.
     */
    public String login_id;
    public String user_id;
    EditText amount;
    int locationId = 0;
    RecyclerView mLocRecyclerview;
    String location = "";
    Spinner locationSpinner;
    /**
     * The from date in yyyy-MM-dd form, sent as from_date; it stays null until a from date is
     * picked.
     */
    String convertedDate;
    String convertedDate1;
    /**
     * The Excel download URL. getReports empties it at the start of each request and sets it only
     * when the report has assets, so an empty value means there is nothing to download.
     */
    String downloadpath = "";
    EditText qty;
    ArrayList<Asset> assetList = new ArrayList<>();
    /**
     * PDF links from the last report response. Each response replaces the whole list, and it may
     * become null when the response has none.
     */
    ArrayList<String> pdfUrlArrayList = new ArrayList<>();
    List<Asset> assetss = new ArrayList<>();
    List<String> avail_location;
    List<Locations> availableLocation;
    RecyclerView reportsRecycler;
    ReportAdapter adapters;
    private TextView mstartDate;
    private TextView mEndDate;
    private Calendar mCalendar;
    private int day;
    private int month;
    private int year;
    private TextView go;
    /**
     * The from date as shown on screen, in d-M-yyyy text. An empty value means no date is picked,
     * which validation rejects. This display form, not convertedDate, goes into the Excel download
     * URL.
     */
    private String date = "";
    private String date1 = "";
    /**
     * Text of the selected spinner row. onCreateView sets it to the placeholder label, and
     * validation compares it against that label.
     */
    private String spinner;
    private Button download;
    private RadioButton exel;
    private RadioButton pdf;
    private String pdfUrl = "";
    private List<String> IDs = new ArrayList<>();
    private List<Locations> IDsV = new ArrayList<>();
    /**
     * Location id from the selected spinner row; the placeholder row gives "0".
     */
    private String locId;
    private List<String> locationName = new ArrayList<>();
    private ArrayList<String> locationList = new ArrayList<>();
    /**
     * Currency formatter for the en-IN locale, used for the total amount.
     */
    private NumberFormat formatter;
    private StringBuffer url;
    /**
     * Set by the downloadfile task and read by its dialog when it opens the saved file; path is
     * the file Uri and paString is the absolute path.
     */
    private Uri path;
    private String paString;
    private RadioGroup radioGroup;
    private NavigationDrawerActivity mActivity;
    /**
     * Handles completion broadcasts for downloads started by downloadFile and opens the finished
     * file. It receives nothing until downloadFile registers it.
     */
    BroadcastReceiver attachmentDownloadCompleteReceive = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                // A missing extra gives id 0, which the download query is then filtered on.
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                openDownloadedAttachment(context, downloadId);
            }
        }
    };
    /**
     * Shows a completion toast only for the download whose id is stored in downloadID.
     */
    private BroadcastReceiver onDownloadComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctxt, Intent intent) {

            // The default of -1 keeps a broadcast without an id from matching.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (downloadID == id) {
                Toast.makeText(mActivity, "Download Completed", Toast.LENGTH_SHORT).show();
            }
        }
    };
    /**
     * Each enqueue overwrites this id. When several PDFs are queued, only the last one's
     * completion triggers the toast.
     */
    private long downloadID;

    /**
     * Opens a date picker for the from date. The listener stores both the display text and the API
     * form of the chosen date.
     */
    private void DateDialog() {

        DatePickerDialog.OnDateSetListener dateSelectListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // monthOfYear is zero-based, so picking day 5 of the third month (monthOfYear 2)
                // shows 5-3 followed by the year.
                mstartDate.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                date = mstartDate.getText().toString();

                Date c = Calendar.getInstance().getTime();
                SimpleDateFormat df = new SimpleDateFormat("d-M-yyyy ");
                if (!date.equals("")) {
                    Date dates = null;
                    try {
                        // The display text is parsed back and reformatted. The picked day 5, month
                        // 3 becomes convertedDate in year-03-05 form; Locale.US keeps the digits
                        // ASCII.
                        dates = new SimpleDateFormat("dd-MM-yyyy").parse(date);
                        SimpleDateFormat newFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        convertedDate = newFormat.format(dates);
                        Log.e("Datefffffffffffff", "" + convertedDate);
                        mstartDate.setText(date);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // The picker opens on the date captured in onCreateView, not on any date picked earlier.
        DatePickerDialog dpdialog = new DatePickerDialog(getActivity(), dateSelectListener, year, month, day);

        dpdialog.show();

    }

    /**
     * Opens a date picker for the to date, limited to dates no later than today. The chosen date
     * goes into date1 and convertedDate1, which are sent as to_date.
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    private void DateDialog1() {

        DatePickerDialog.OnDateSetListener dateSelectListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                mEndDate.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                date1 = mEndDate.getText().toString();
                Date c = Calendar.getInstance().getTime();
                SimpleDateFormat df = new SimpleDateFormat("d-M-yyyy ");
                if (!date1.equals("")) {
                    Date dates1 = null;
                    try {
                        dates1 = new SimpleDateFormat("dd-MM-yyyy").parse(date1);
                        SimpleDateFormat newFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        convertedDate1 = newFormat.format(dates1);
                        Log.e("Datefffffffffffff", "" + convertedDate);
                        mEndDate.setText(date1);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        DatePickerDialog dpdialog = new DatePickerDialog(getActivity(), dateSelectListener, year, month, day);
        // Setting the max date to one second before now stops the picker from offering days after
        // today.
        dpdialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
        dpdialog.show();
    }

    /**
     * Queues the Excel report URL in downloadpath with DownloadManager and records its id in
     * downloadID so onDownloadComplete can report completion.
     */
    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    private void beginDownload() {
        File file = new File(mActivity.getExternalFilesDir(null), "Report File");
        File mFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
        mFolder.mkdirs();
        DownloadManager.Request request = null;

        // setDestinationInExternalPublicDir replaces the destination set by the earlier
        // setDestinationUri, so the file is saved as ReportFile.xls in the public Downloads
        // folder.
        request = new DownloadManager.Request(Uri.parse(downloadpath))
                .setTitle("Report File")
                .setDescription("Downloading")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationUri(Uri.fromFile(file))
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "ReportFile.xls")
                .setAllowedOverMetered(true)
                .setAllowedOverRoaming(true);

        // enqueue it to DownloadManager
        DownloadManager downloadManager = (DownloadManager) mActivity.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadID = downloadManager.enqueue(request);
    }

    /**
     * Queues one PDF URL with DownloadManager. onClick calls it once per URL in pdfUrlArrayList.
     */
    @SuppressLint("NewApi")
    @RequiresApi(api = Build.VERSION_CODES.FROYO)
    private void beginDownloads(String pathurl) {
        File file = new File(mActivity.getExternalFilesDir(null), "Report");
        File mFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
        mFolder.mkdirs();
        DownloadManager.Request request = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {

            // Every request names its target report.pdf in public Downloads, whatever the URL.
            request = new DownloadManager.Request(Uri.parse(pathurl))
                    .setTitle("Report File")
                    .setDescription("Downloading")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationUri(Uri.fromFile(file))
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "report.pdf")
                    .setAllowedOverMetered(true)
                    .setAllowedOverRoaming(true);
        }
        // enqueue it to DownloadManager
        DownloadManager downloadManager = (DownloadManager) mActivity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Each call overwrites downloadID, so only the last PDF queued is tracked.
        downloadID = downloadManager.enqueue(request);
    }

    /**
     * Fetches the locations for login_id. It rebuilds availableLocation and locationList in the
     * same order, then binds the spinner, whose row positions index into availableLocation.
     */
    private void getLocation() {
        mActivity.showProgressDialog(mActivity);

        ApiInterface apiInterface = ApiClient.getClientCI().create(ApiInterface.class);
        Call<LocationAvailability> call = apiInterface.getLocation(login_id);

        call.enqueue(new Callback<LocationAvailability>() {
            @Override
            public void onResponse(Call<LocationAvailability> call, Response<LocationAvailability> response) {
                mActivity.hideProgressDialog(mActivity);
                // A null body ends the callback silently; only a body whose success flag is false
                // produces the toast.
                if (response.body() != null) {
                    if (response.body().getSucc()) {
                        locationList.clear();
                        // Both lists are cleared so a repeat call cannot leave them out of step
                        // with each other.
                        availableLocation.clear();
                        // placeholder entry shown first in the spinner
                        Locations location = new Locations();
                        location.setLocationId("0");
                        location.setLocationName("Select Location");
                        availableLocation.add(location);
                        availableLocation.addAll(response.body().getLocation());
                        // The placeholder always fills slot 0, so a size above 1 means the server
                        // returned at least one real location.
                        if (availableLocation.size() > 1) {
                            for (int i = 0; i < availableLocation.size(); i++) {
                                // A label goes into locationList for each entry, at the same index
                                // as in availableLocation. The spinner is rebound on every pass,
                                // and the last pass leaves the full list bound.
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
     * Maps the URL's file extension to a MIME type through the platform table. A URL ending in
     * report.pdf gives "pdf" and then "application/pdf". An unknown extension gives null.
     */
    private String getMimeType(String url) {
        String mimeType = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            mimeType = mime.getMimeTypeFromExtension(extension);
        }
        return mimeType;
    }

    /**
     * Sends the selected location and the converted dates to the report API. On success it fills
     * the adapter, sets downloadpath and pdfUrlArrayList for the Download button, and shows the
     * totals.
     */
    private void getReports() {

        mActivity.showProgressDialog(mActivity);
        // Cleared first so a failed or empty report leaves no Excel URL from an earlier query.
        downloadpath = "";
        HashMap<String, String> hashMap = new HashMap<>();
        // The body uses the yyyy-MM-dd forms from the date pickers; locId comes from the spinner.
        hashMap.put("location_id", locId);
        hashMap.put("from_date", convertedDate);
        hashMap.put("to_date", convertedDate1);

        ApiInterface apiInterface = ApiClient.getClientCI().create(ApiInterface.class);
        Call<Report> call = apiInterface.orderAsset(hashMap);

        call.enqueue(new Callback<Report>() {
            @Override
            public void onResponse(Call<Report> call, Response<Report> response) {
                mActivity.hideProgressDialog(mActivity);
                if (response.body() != null) {
                    // Replaced on every successful response, so the PDF option always reflects the
                    // latest report.
                    pdfUrlArrayList = response.body().getPdfUrls();
                    if (pdfUrlArrayList != null) {
                        String s = "onResponse: " + pdfUrlArrayList.size();
                    }
                    assetList = response.body().getAssets();
                    if (assetList != null && assetList.size()>0) {
                        adapters.addData(assetList);
                        // The Excel URL takes the display dates (d-M-yyyy) rather than the
                        // converted ones sent in the request body.
                        url = new StringBuffer(ApiClient.onServer("https://reports.example/api/Api/downloadOrderList?"));
                        url.append("location_id=" + locId);
                        url.append("&from_date=" + date);
                        url.append("&to_date=" + date1);
                        String msg = "onCreateView: " + url;
                        downloadpath = url.toString();
                    } else {
                        Toast.makeText(mActivity, "No Record found", Toast.LENGTH_SHORT).show();
                    }
                    // The total goes through String.valueOf and parseDouble, so a total of 12
                    // shows as "12.0Liter".
                    qty.setText(Double.parseDouble(String.valueOf(response.body().getTotalData().getTotalDispenseQty())) + "Liter");
                    // The amount is parsed to a double and shown with the en-IN currency
                    // formatter.
                    amount.setText(String.valueOf(formatter.format(Double.parseDouble(String.valueOf(response.body().getTotalData().getTotalAmmount())))));
                } else {
                    // A null body shows the HTTP status message from the response.
                    Toast.makeText(mActivity, String.valueOf(response.message()), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<Report> call, Throwable t) {
                mActivity.hideProgressDialog(mActivity);
                Toast.makeText(mActivity, String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();


            }
        });
    }

    /**
     * Returns true below API 23, where storage permission is granted at install time. From API 23
     * it returns true only if already granted; otherwise it asks with request code 1 and returns
     * false, so the current click does nothing and the user must tap Download again after
     * granting.
     */
    private boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (mActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {

                return true;
            } else {

                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Looks up a finished download by id and opens its local file. It does so only when the status
     * is successful and a local URI exists, and it closes the cursor in every case.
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
        cursor.close();
    }

    /**
     * Binds locationList to the spinner. On selection it reads locId from the captured
     * availableLocation at the same position, which relies on the two lists staying index-aligned.
     */
    private void setLocationSpinner(List<Locations> availableLocation) {

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mActivity, R.layout.spinner_textview, locationList);

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        locationSpinner.setAdapter(dataAdapter);
        locationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Selecting the placeholder gives locId "0" and the placeholder text, which
                // validation rejects.
                locId = availableLocation.get(position).getLocationId();
                spinner = locationSpinner.getSelectedItem().toString();
                String p = "onItemSelected: " + locId;

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Creates the adapter over assetList. It must run before any getReports response arrives,
     * because the Go handler and the response callback use adapters.
     */
    private void setRecyclerView() {
        reportsRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        adapters = new ReportAdapter(mActivity, assetList);
        reportsRecycler.setAdapter(adapters);
    }

    /**
     * Checks in order: a real location, then the from date, then the to date. The first failing
     * check shows its toast and returns false.
     */
    private Boolean validation() {
        if (spinner.equals("Select Location")) {
            Toast.makeText(mActivity, "Please select location", Toast.LENGTH_SHORT).show();
            return false;
        } else if (date.isEmpty()) {
            Toast.makeText(mActivity, "Please select from date", Toast.LENGTH_SHORT).show();
            return false;
        } else if (date1.isEmpty()) {
            Toast.makeText(mActivity, "Please select to date", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private Boolean validationForDownloadFile() {
        // -1 from getCheckedRadioButtonId means neither Excel nor PDF is checked.
        if (radioGroup.getCheckedRadioButtonId() == -1) {
            Toast.makeText(mActivity, "Choose File Type", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Queues a download of downloadUrl into public Downloads under fileName, with a MIME type
     * guessed from the URL. It registers attachmentDownloadCompleteReceive so the file opens when
     * done. A null or empty URL does nothing.
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void downloadFile(Activity activity, String downloadUrl, String fileName) {
        try {
            if (downloadUrl != null && !downloadUrl.isEmpty()) {
                Uri downloadUri = Uri.parse(downloadUrl);
                // The receiver is registered again on every call with a non-empty URL.
                activity.registerReceiver(attachmentDownloadCompleteReceive, new IntentFilter(
                        DownloadManager.ACTION_DOWNLOAD_COMPLETE));

                DownloadManager.Request request = new DownloadManager.Request(downloadUri);
                request.setMimeType(getMimeType(downloadUri.toString()));
                request.setTitle(fileName);
                request.setDescription("Downloading attachment..");
                // Lets the media scanner index the saved file once it finishes.
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
                manager.enqueue(request);
            }
        } catch (IllegalStateException e) {
            // DownloadManager throws IllegalStateException when the external public directory
            // cannot be found or created.
            Toast.makeText(activity, "Please insert an SD card to download file", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles the date fields and the Download button. Download first needs a file type, then
     * either the Excel URL or at least one PDF URL from the last report.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clicks from the spinner id are ignored.
        if (id == R.id.loc_spinner) {
            return;
        }
        if (id == R.id.tv_from_date) {
            DateDialog();
        } else if (id == R.id.tv_to_date) {
            DateDialog1();
        } else if (id == R.id.download) {

            if (validationForDownloadFile()) {

                if (exel.isChecked()) {
                    // For SDK 32 and above the storage permission check is skipped and the
                    // download starts directly.
                    if (Build.VERSION.SDK_INT > 31){

                        // The Excel download is gated on downloadpath, which getReports sets only
                        // when the current report has assets.
                        if (!downloadpath.isEmpty()) {
                            beginDownload();
                        } else {
                            Toast.makeText(mActivity, "No Data Found", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (isStoragePermissionGranted()) {
                            if (!downloadpath.isEmpty()) {
                                beginDownload();
                            } else {
                                Toast.makeText(mActivity, "No Data Found", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else if (pdf.isChecked()) {
                    // With no PDF URLs from the last report, nothing is queued and the user is
                    // told the PDF is not ready.
                    if (pdfUrlArrayList != null && pdfUrlArrayList.size() > 0) {
                        if (Build.VERSION.SDK_INT > 31){
                            // One DownloadManager request is queued per PDF URL, in list order.
                            for (int i = 0; i<pdfUrlArrayList.size();i++) {
                                beginDownloads(pdfUrlArrayList.get(i));
                            }
                        } else {
                            if (isStoragePermissionGranted()) {
                                for (int i = 0; i<pdfUrlArrayList.size();i++) {
                                    beginDownloads(pdfUrlArrayList.get(i));
                                }
                            }
                        }

                    } else {

                        Toast.makeText(mActivity,"Report Pdf is not generated at this time",Toast.LENGTH_LONG).show();
                    }
                }

            }

        }
    }

    /**
     * Inflates the report layout, reads the user ids from preferences, restyles the host
     * activity's toolbar, and registers the completion receiver. It then starts the location fetch
     * and sets up the report list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_fragment_report, container, false);
        MySharedPreferences.getInstance(getActivity());
        // The host must be NavigationDrawerActivity. Every later call to mActivity uses its
        // progress dialogs, toolbar views and drawer.
        mActivity = (NavigationDrawerActivity) getActivity();
        user_id = MySharedPreferences.getString(mActivity, AppConstant.LOG_Must_Id);
        login_id = MySharedPreferences.getString(mActivity, "user_id");
        mstartDate = view.findViewById(R.id.tv_from_date);
        mEndDate = view.findViewById(R.id.tv_to_date);
        download = view.findViewById(R.id.download);
        exel = view.findViewById(R.id.exel);
        // Uses Indian currency formatting for the total amount.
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
        // Hides the logo and notification views, titles the toolbar Report, and locks the drawer
        // closed while this screen is shown.
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.noticationCount.setVisibility(View.GONE);
        NavigationDrawerActivity.ivNotification.setVisibility(View.GONE);
        mActivity.mToolbar.setBackgroundColor(getResources().getColor(R.color.c_dark));
        mActivity.tvToolbar.setText("Report");
        mActivity.tvToolbar.setTextColor(getResources().getColor(R.color.c_white));
        mActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        mActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView.LayoutManager recyce = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLocRecyclerview.setLayoutManager(linearLayoutManager);
        download.setOnClickListener(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.DOWNLOAD_COMPLETE");
        // Listens for the DownloadManager completion broadcast, with the action given as a literal
        // string.
        filter.setPriority(100);

        // Registered on the activity and unregistered in onDestroyView.
        mActivity.registerReceiver(onDownloadComplete, filter);
        locationSpinner = view.findViewById(R.id.loc_spinner);
        qty = view.findViewById(R.id.qty);
        qty.setEnabled(false);
        amount = view.findViewById(R.id.amount);
        amount.setEnabled(false);
        availableLocation = new ArrayList<>();
        avail_location = new ArrayList<>();
        // Today's date, used as the starting date in both date pickers.
        day = mCalendar.get(Calendar.DAY_OF_MONTH);
        month = mCalendar.get(Calendar.MONTH);
        year = mCalendar.get(Calendar.YEAR);

        // The location request is asynchronous, so the spinner fills after the view is returned.
        getLocation();
        setRecyclerView();
        // Starts as the placeholder label so validation fails until a real location is chosen.
        spinner = locationSpinner == null ? "" : "Select Location";
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validation()) {
                    // Clears the previous report rows before the new request, so an empty result
                    // leaves the list blank.
                    adapters.clearData();
                    adapters.notifyDataSetChanged();
                        getReports();

                }
            }
        });
        return view;
    }

    /**
     * Only the first grant result is read. The download is not restarted here, so the user must
     * tap Download again once permission is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0) {
            int per = grantResults[0];
        }
    }


    /**
     * Background task taking a URL and a file name. It saves the URL into an "Applied Leave"
     * folder at the external storage root, then shows a dialog that can open the saved file. It
     * writes the fragment's path and paString fields.
     */
    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    public class downloadfile extends AsyncTask<String, Void, Void> {
        ProgressDialog progressDialog;
        Context activity;
        boolean failed;

        public downloadfile(Context activity) {

            this.activity = activity;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is built on the fragment's activity, not the Context passed to the
            // constructor. requestFeature must run before show.
            progressDialog = new ProgressDialog(mActivity);
            progressDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("Downloading Applied Leave Document...");
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(String... strings) {
            // Expects exactly two strings in order: the URL, then the target file name.
            String url = strings[0];
            String fileName = strings[1];
            File direct = null;
            String externalStorageState = Environment.getExternalStorageDirectory().toString();
            direct = new File(externalStorageState, "Applied Leave");
            direct.mkdirs();


            File file = new File(direct, fileName);
            try {
                // Creates an empty file first. A failure here is only logged, and the download
                // still tries to write the file.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                // Download errors are recorded so onPostExecute can report them.
                fileDownloader.downloadfile(url, file, mActivity);
            } catch (IOException e) {
                failed = true;
            }
            // Set even after a failed download, but onPostExecute returns before reading them when
            // failed is true.
            path = Uri.fromFile(file);
            paString = file.getAbsolutePath();
            return null;
        }

        @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressDialog.dismiss();
            // failed is set only by an IOException from fileDownloader.
            if (failed) {
                Toast.makeText(mActivity, "Document download failed", Toast.LENGTH_SHORT).show();
                return;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setTitle("Document Downloaded");
            builder.setMessage(paString);
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // Shares the saved file through FileProvider, which throws
                        // IllegalArgumentException if the file lies outside the paths configured
                        // for that authority.
                        intent.setDataAndType(FileProvider.getUriForFile(mActivity, "com.freshdesk.helpdesk.provider", new File(paString)), getMimeType(path.toString()));
                        // FLAG_GRANT_READ_URI_PERMISSION lets the viewing app read the content
                        // Uri.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(mActivity, "No application available to view", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });


            AlertDialog alert11 = builder.create();
            alert11.show();
        }
    }

    /**
     * Copies a URL's response body into the given File, which is the target file itself rather
     * than a folder. Any connect, HTTP error or write failure surfaces as IOException to the
     * caller.
     */
    public static class fileDownloader {
        public static void downloadfile(String fileurl, File directory, Context activity) throws IOException {
            InputStream inputStream = null;
            HttpURLConnection urlConnection = null;
            FileOutputStream fileOutputStream = null;
            try {
                URL url = new URL(fileurl);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.connect();

                // getInputStream throws IOException when the server answers with an error status,
                // so no file content is written in that case.
                inputStream = urlConnection.getInputStream();
                fileOutputStream = new FileOutputStream(directory);
                int totalsize = urlConnection.getContentLength();
                // Copies in 1 MiB chunks (1024 × 1024 = 1,048,576 bytes).
                byte[] buffer = new byte[1024 * 1024];
                int bufferLength = 0;
                // read returns -1 at end of stream, which ends the loop; the chunk array is never
                // zero-length.
                while ((bufferLength = inputStream.read(buffer)) > 0) {
                    fileOutputStream.write(buffer, 0, bufferLength);
                }
                fileOutputStream.close();
            } finally {
                // Closes the output stream, input stream and connection whether or not the copy
                // succeeded. Closing the output stream a second time after a normal close has no
                // effect.
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
        }
    }

    /**
     * Unregisters before super.onDestroyView, so each view creation registers onDownloadComplete
     * exactly once.
     */
    @Override
    public void onDestroyView() {
        mActivity.unregisterReceiver(onDownloadComplete);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        int size = assetss.size();
    }

    private void openDownloadedAttachment(final Context context, Uri attachmentUri, final String attachmentMimeType) {
        if (attachmentUri != null) {
            // Get Content Uri.
            if (ContentResolver.SCHEME_FILE.equals(attachmentUri.getScheme())) {
                // FileUri - Convert it to contentUri.
                File file = new File(attachmentUri.getPath());
                attachmentUri = FileProvider.getUriForFile(mActivity, "com.freshdesk.helpdesk.provider", file);
            }
            Intent openAttachmentIntent = new Intent(Intent.ACTION_VIEW);
            openAttachmentIntent.setDataAndType(attachmentUri, attachmentMimeType);
            // The read grant lets the receiving app open the content Uri. If no app can handle the
            // type, the user sees a toast instead.
            openAttachmentIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                context.startActivity(openAttachmentIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "Unable to open file", Toast.LENGTH_LONG).show();
            }
        }
    }

}
