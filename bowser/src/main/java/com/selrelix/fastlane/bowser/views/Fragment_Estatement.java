/*
 * Lets the user request an e-statement either for a date range or for a month and year, then sends
 * that request in the background and moves to a success screen when the service accepts it.
 * onCreateView inflates the layout and calls setUpWidgets, which binds the views, fills the
 * spinners and works out the device IP. onClick and the date-picker listener fill the shared
 * request fields (strType, strFromDate, strToDate, strSelectedMonth, strSelectedYear). Submit then
 * starts getEstatement, whose doInBackground reads those fields to build an encrypted query. Its
 * onPostExecute picks success or error from the status and errormsg fields it set.
 */
package com.selrelix.fastlane.bowser.views;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.utils.AES;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.Log;
import com.selrelix.fastlane.bowser.utils.SaveUtils;
import com.selrelix.fastlane.bowser.utils.ServiceHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public class Fragment_Estatement extends Fragment implements View.OnClickListener
{
    /**
     * Inflated layout; setUpWidgets looks up every view through it, so it must be assigned before
     * that call.
     */
    public View rootView;
    public String strSelectedMonth, strSelectedYear, strSelectedFromDate, strSelectedToDate;
    /**
     * True while date-range mode is active and false in month/year mode; starts true, so the
     * layout opens in date mode, and the tvDate and tvMonth taps switch it.
     */
    public boolean bolDate = true;
    /**
     * year doubles as the loop counter that fills alYear, so after setUpWidgets it holds
     * currentYear + 1, not the first listed year.
     */
    public int year = 2017, currentYear;
    public String strMobileNo, strType, strFromDate, strToDate;
    /**
     * Either "from" or "to"; tells the shared date-picker listener which of the two date fields a
     * picked date belongs to.
     */
    public String strWhichDate;
    public ArrayList<Integer> alYear = new ArrayList<>();
    public ArrayAdapter adapter;
    public ImageView back, ivHome;
    /**
     * Device IP address, sent to the service in the encrypted message as MACHINEIP.
     */
    public String ip;

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment__estatement, container, false);
        setUpWidgets();
        // Window.setStatusBarColor exists only from API 21, and the system-bar flag must be set
        // for the colour to be drawn.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }
        back = rootView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With more than one back-stack entry only the top fragment is popped; otherwise
                // the activity's own back handling runs, which may close the screen.
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    getActivity().onBackPressed();
                }
            }
        });
        ivHome = rootView.findViewById(R.id.ivHome);
        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment_Home mFragment_Home = new Fragment_Home();
                // The home fragment replaces the container without addToBackStack, so this
                // transaction adds no entry for back to return to.
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.container, mFragment_Home);
                fragmentTransaction.commit();
            }
        });
        return rootView;
    }


    /**
     * Installs the given fragment with its arguments in the container, fading, and records the
     * step on the back stack so back returns to this screen.
     */
    public void replaceScreen(Fragment fragment, Bundle args) {
        fragment.setArguments(args);
        FragmentManager fm = getFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment, "successful");
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.addToBackStack("forgot");
        fragmentTransaction.commit();
    }

    public TextView tvDate, tvMonth, tvFirstSelection, tvSecondSelection, btnSubmit, tv1, tv2;
    public Date fromDate, toDate;
    public Spinner spinMonth, spinYear;

    @Override
    public void onClick(View view) {
        // All clickable views registered in setUpWidgets come through here and are told apart by
        // id.
        switch (view.getId()) {
            case R.id.tvDate:
                // Date mode shows the two date fields and hides both spinners; month mode below
                // does the reverse, and only the flag decides which fields Submit reads.
                bolDate = true;
                tvDate.setBackgroundDrawable(getResources().getDrawable(R.drawable.half_circle_left_edge_green_green_bg));
                tvMonth.setBackgroundDrawable(getResources().getDrawable(R.drawable.half_circle_right_edge_green_white_bg));
                tvMonth.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvDate.setTextColor(getResources().getColor(R.color.white));
                tv1.setText("From");
                tv2.setText("To");
                tvFirstSelection.setVisibility(View.VISIBLE);
                tvSecondSelection.setVisibility(View.VISIBLE);
                spinMonth.setVisibility(View.GONE);
                spinYear.setVisibility(View.GONE);
                break;

            case R.id.tvMonth:
                bolDate = false;
                tvDate.setBackgroundDrawable(getResources().getDrawable(R.drawable.half_circle_left_edge_green_white_bg));
                tvDate.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvMonth.setTextColor(getResources().getColor(R.color.white));
                tvMonth.setBackgroundDrawable(getResources().getDrawable(R.drawable.half_circle_right_edge_green_bg));
                tv1.setText("Month");
                tv2.setText("Year");
                tvFirstSelection.setVisibility(View.GONE);
                tvSecondSelection.setVisibility(View.GONE);
                spinMonth.setVisibility(View.VISIBLE);
                spinYear.setVisibility(View.VISIBLE);
                break;

            case R.id.tvFirstSelection:
                if (bolDate) {
                    // The dialog shows without blocking, and the listener runs only once a date is
                    // picked, so strWhichDate is already set when it is read.
                    showDatePickerDialog();
                    strWhichDate = "from";
                }
                break;

            case R.id.tvSecondSelection:
                if (bolDate) {
                    showDatePickerDialog();
                    strWhichDate = "to";
                }
                break;

            case R.id.btnSubmit:
                if (bolDate) {
                    // Month and year are cleared so the message sent for a date range carries
                    // empty MONTH and YEAR values.
                    strType = "DATERANGE";
                    strSelectedMonth = "";
                    strSelectedYear = "";
                    // The pattern matches the text the date picker writes; a single-digit day or
                    // month such as "5-3-" plus the year still parses, because numeric fields also
                    // accept fewer digits.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                    String currentDateandTime = sdf.format(new Date());
                    try {
                        fromDate = sdf.parse(tvFirstSelection.getText().toString().trim());
                        toDate = sdf.parse(tvSecondSelection.getText().toString().trim());
                    } catch (ParseException e1) {
                        e1.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Checks run in order: from date empty, from date in the future, to date
                    // empty, to date in the future; only the first failure is shown, and a request
                    // starts only if all pass.
                    if (tvFirstSelection.getText().toString().trim().isEmpty()) {
                        ConstantDeclaration.showMessageDialog(getActivity(), "Please Select From Date");
                    } else if (fromDate.after(new Date())) {
                        ConstantDeclaration.showMessageDialog(getActivity(), "Date cannot be after current date");
                    } else if (tvSecondSelection.getText().toString().trim().isEmpty()) {
                        ConstantDeclaration.showMessageDialog(getActivity(), "Please Select To Date");
                    } else if (toDate.after(new Date())) {
                        ConstantDeclaration.showMessageDialog(getActivity(), "Date cannot be after current date");
                    } else {
                        // Re-formats both parsed dates as year-month-day without zero padding, the
                        // same shape the picker listener writes into strFromDate and strToDate.
                        strFromDate = new SimpleDateFormat("yyyy-M-d", Locale.US).format(fromDate);
                        strToDate = new SimpleDateFormat("yyyy-M-d", Locale.US).format(toDate);
                        new getEstatement().execute();
                    }
                } else {
                    // Month/year mode clears every date field so the message carries empty
                    // FROMDATE and TODATE.
                    strType = "MONTHYEAR";
                    strSelectedFromDate = "";
                    strSelectedToDate = "";
                    strFromDate = "";
                    strToDate = "";
                    strSelectedYear = spinYear.getSelectedItem().toString();
                    // Spinner positions count from 0, so JANUARY at position 0 is sent as "1" and
                    // DECEMBER at position 11 as "12".
                    strSelectedMonth = String.valueOf(spinMonth.getSelectedItemPosition() + 1);
                    new getEstatement().execute();
                }
                break;
        }
    }

    /**
     * Binds the views and click listeners, reads the saved mobile number, picks the IP source, and
     * fills the month and year spinners.
     */
    public void setUpWidgets() {
        spinMonth = rootView.findViewById(R.id.spinMonth);
        spinYear = rootView.findViewById(R.id.spinYear);
        tvDate = rootView.findViewById(R.id.tvDate);
        tvDate.setOnClickListener(this);
        tvMonth = rootView.findViewById(R.id.tvMonth);
        tvMonth.setOnClickListener(this);
        tvFirstSelection = rootView.findViewById(R.id.tvFirstSelection);
        tvFirstSelection.setOnClickListener(this);
        tvSecondSelection = rootView.findViewById(R.id.tvSecondSelection);
        tvSecondSelection.setOnClickListener(this);
        tv1 = rootView.findViewById(R.id.tv1);
        tv2 = rootView.findViewById(R.id.tv2);
        btnSubmit = rootView.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);
        // The saved mobile number is sent both in plain form in the URL and inside the encrypted
        // message.
        strMobileNo = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null);
        //Find Whether WIFI or Mobile data is turn On
        ConnectivityManager connManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mMobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // devices without a mobile radio return no network info here
        if (mMobile != null) {
            mMobile.isConnectedOrConnecting();
        }
        // Wi-Fi takes priority: the Wi-Fi helper is used only when Wi-Fi is connected or
        // connecting, and the mobile-data helper in every other case.
        NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (mWifi != null && mWifi.isConnectedOrConnecting()) {
            ip = ConstantDeclaration.GetDeviceipWiFiData(getActivity());
        } else {
            ip = ConstantDeclaration.GetDeviceipMobileData();
        }
        // The IP is logged only when the debug setting is the string "true".
        if (Log.debugMode.equals("true"))
            Log.e("IP", "" + ip);

        String[] monthname = new String[]{"JANUARY", "FEBRUARY", "MARCH", "APRIL", "MAY", "JUNE", "JULY", "AUGUST", "SEPTEMBER", "OCTOBER", "NOVEMBER", "DECEMBER"};

        Calendar now = Calendar.getInstance();
        currentYear = now.get(Calendar.YEAR);
        // Lists every year from 2017 to the current year inclusive, so when the current year is
        // 2017 the year spinner holds a single entry.
        for (year = 2017; year <= currentYear; year++) {
            alYear.add(year);
        }
        adapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_textview_center, android.R.id.text1, monthname);
        adapter.setDropDownViewResource(R.layout.custom_spinner);
        spinMonth.setAdapter(adapter);

        // The same adapter field is reused; the month spinner keeps its own adapter reference from
        // the call above.
        adapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_textview_center, android.R.id.text1, alYear);
        adapter.setDropDownViewResource(R.layout.custom_spinner);
        spinYear.setAdapter(adapter);

        spinMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Keeps strSelectedMonth in step with the spinner, with the same 1-based value
                // that Submit also reads directly.
                strSelectedMonth = String.valueOf(position + 1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Opens a date picker preset to today in the default time zone; the chosen date is written
     * into the field named by strWhichDate.
     */
    public final void showDatePickerDialog() {
        final Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {

                try {
                    String xYear = String.valueOf(year);
                    // The picker's month is 0-based, so monthOfYear 2 becomes "3"; day 5 then
                    // gives the text "5-3-" followed by the year.
                    String xMonth = String.valueOf(monthOfYear + 1);
                    String xDay = String.valueOf(dayOfMonth);

                    String xday = xDay;
                    // Any value other than "from" writes the "to" field.
                    if (strWhichDate.equalsIgnoreCase("from")) {
                        tvFirstSelection.setText(xday + "-" + xMonth + "-" + xYear);
                        strFromDate = xYear + "-" + xMonth + "-" + xDay;
                    } else {
                        tvSecondSelection.setText(xday + "-" + xMonth + "-" + xYear);
                        strToDate = xYear + "-" + xMonth + "-" + xDay;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        try {
            final DatePickerDialog mDatePicker = new DatePickerDialog(getActivity(), R.style.Theme_AppCompat_DayNight, dateSetListener,

                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

            // The back key does not dismiss the dialog.
            mDatePicker.setCancelable(false);

            mDatePicker.setTitle("Select the date");

            mDatePicker.show();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * get estatement
     */
    public class getEstatement extends AsyncTask<String, Void, String> {
        /**
         * URL starts as the base address with TxnType=ESTATEMENT; doInBackground appends the
         * parameters to it, and each Submit creates a new task, so they are appended once per
         * request.
         */
        public String jsonStr, URL = ConstantDeclaration.url + "?TxnType=" + "ESTATEMENT",MESSAGE;
        public ProgressDialog dialog;
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        /**
         * Timestamp taken when the task object is built, that is when Submit is pressed, and sent
         * as TDTSM.
         */
        public String currentDateandTime = sdf.format(new Date());
        /**
         * status and errormsg are set by doInBackground and read by onPostExecute to choose
         * between the success screen and an error dialog.
         */
        public String errormsg,status,message,originalMessage;

        private getEstatement() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                // Failures while showing the progress dialog are ignored, so the request still
                // runs.
                dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception exception) {
            }
        }


        @Override
        public String doInBackground(String... arg0) {
            String result = null;
            try {
                ServiceHandler sh = new ServiceHandler();
                // The message is a pipe-separated list of KEY=value pairs encrypted with the
                // stored transaction key; fields that do not apply to the chosen mode are sent
                // empty.
                URL = URL + "&MOBILENO=" + strMobileNo + "&Msg=" + AES.encrypt("MOBILENO=" + strMobileNo + "|TYPE=" + strType + "|FROMDATE=" + strFromDate + "|TODATE=" + strToDate + "|MONTH=" + strSelectedMonth + "|YEAR=" + strSelectedYear + "|MACHINEIP=" + ip + "|TDTSM=" + currentDateandTime + "|GUID=" + ConstantDeclaration.GUID, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                jsonStr = sh.makeServiceCall(getActivity(), URL, 1);
                if (jsonStr != null) {
                    // A response holding an HTML page counts as failure; the dialog is posted to
                    // the UI thread because this method runs in the background, and status stays
                    // null, so onPostExecute shows nothing more.
                    if (jsonStr.contains("<!DOCTYPE html>")) {
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                MESSAGE = "Something went wrong.";
                                ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                            }
                        });
                    } else {
                        try {
                            JSONObject jsonobject = new JSONObject(jsonStr);
                            status = jsonobject.get("status").toString();
                            // Status "00" means success and the Msg payload is decrypted; any
                            // other status carries an encrypted JSON error whose "error" text
                            // becomes errormsg.
                            if (status.equals("00")) {
                                message = jsonobject.get("Msg").toString();
                                originalMessage = AES.decrypt(message, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                            } else {
                                errormsg = jsonobject.get("errormsg").toString();
                                errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                JSONObject json = new JSONObject(errormsg);
                                errormsg = json.get("error").toString();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            errormsg = "Something went wrong.";
                        }
                    }
                }
                // result is null only when the service call returned null; an exception sets it to
                // "" instead, with errormsg set, so the two paths end in different dialogs.
                result = jsonStr;
            } catch (Exception e) {
                e.printStackTrace();
                errormsg = "Something went wrong.";
                result = "";
            }
            return result;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                dialog.dismiss();
                if (result != null) {
                    // Success leads to the success screen tagged "Estatement"; otherwise a known
                    // errormsg is shown, and with neither nothing further appears.
                    if ("00".equals(status)) {
                        Bundle args = new Bundle();
                        args.putString("WHICH_SCREEN", "Estatement");
                        replaceScreen(new FragmentSuccessfullScreen(), args);
                    } else if (errormsg != null) {
                        ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                    }
                } else {

                    // A null result, meaning the service gave no response, is reported as a
                    // timeout.
                    MESSAGE = "Request timed out \n please try again.";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                }
            } catch (Exception e) {

            }
        }
    }
}
