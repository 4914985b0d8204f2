/*
 * Shows a registration form (name, password, date of birth, gender, mobile number) inside a host
 * activity's fragment container. onCreateView copies the mobile number and email from the
 * arguments into static fields and picks the device IP source from the WiFi state. It also reads
 * the device ID and a stored push registration ID, and asks for phone-state permission when
 * reading the ID fails. setUpViews computes an 18-years-back cutoff date, binds the form widgets
 * and registers their listeners; it runs on creation and again on each resume, followed by a fresh
 * location lookup. Date picking, password visibility and the over-18 checkbox update fields the
 * rest of the class reads, and screen changes go through replaceScreen on the shared container.
 */
package com.selrelix.fastlane.bowser.Merchant;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.map.GPSTracker;
import com.selrelix.fastlane.bowser.utils.ConnectionDetector;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.SaveUtils;
import com.selrelix.fastlane.bowser.views.FragmentLoginScreen;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Frag_Regs_NextScreen extends Fragment implements View.OnClickListener {

    /**
     * Device IP address, taken in onCreateView from the WiFi helper when WiFi is connected or
     * connecting, otherwise from the mobile-data helper.
     */
    public String ip;
    public EditText etdFirstName, etdLastName, etdEnterPassword, etdMobileNumber;
    public GPSTracker gps;
    /**
     * Filled by getCurrentLocationDetails on each resume; they keep their previous values (0.0 at
     * first) when no location can be read.
     */
    public double currentLatitude, currentLongitude;
    public ImageView back;
    public RadioButton rbMale, rbFemale;
    public CheckBox chkAboveEighteen;
    public TextView txtTermsAndConditions, btnSubmit, tvTitle;
    public CheckedTextView checkTextView;
    public View rootView;
    public LinearLayout llMobileNo, datePickerLayout, newPinView;
    public Typeface face;
    public static String f_name;
    public static String l_name;
    public Calendar cal;
    /**
     * Date the DatePickerDialog from onCreateDialog opens at, with a zero-based month as in
     * Calendar. getCalender sets them to today and pickerListener overwrites them with the last
     * picked date.
     */
    public int year;
    public int month;
    public int day;
    /**
     * Cutoff date computed by setUpViews, 6570 days before now in GMT; the month is zero-based.
     */
    public int yearAbove18;
    public int monthAbove18;
    public int dayAbove18;
    /**
     * The same cutoff as day-month-year text produced by getDate.
     */
    public String accepted_date;
    public Intent intent;
    public Bundle b;
    public TextView txtDateOfBirth;
    public String strMerchMob;
    public ConnectionDetector cd;
    public String deviceID, GcmID;
    /**
     * Static, so they hold the values from the most recently created instance and other classes
     * can read them without a reference to this fragment.
     */
    public static String mobileNumber, emailId;
    public String MESSAGE;
    public TelephonyManager telephonyManager;

    /**
     * Refreshed by setUpViews on creation and on each resume, so it reflects connectivity at the
     * last resume.
     */
    public Boolean isInternetPresent = false;
    /**
     * Mirrors chkAboveEighteen; while true the date-of-birth row is hidden.
     */
    public boolean bolAbove18 = false;
    public PasswordValidator passwordValidator;

    public Frag_Regs_NextScreen() {
        // Required empty public constructor
    }

    /**
     * Builds the view and gathers device data before binding widgets. getArguments must return a
     * non-null Bundle, since getString is called on it directly; missing keys only leave
     * mobileNumber or emailId null.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_registration_next_screen, null, false);
        // Loaded before setUpViews, which applies it to several text fields.
        face = Typeface.createFromAsset(getActivity().getAssets(), "opensans_regular.ttf");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // change the status bar color
            Window window = getActivity().getWindow();

            // setStatusBarColor only takes effect when the window draws the system bar
            // backgrounds, so the flag is added first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }

        back = rootView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConstantDeclaration.hideKeyboard(getActivity(), getActivity(), rootView);
                // With more than one back stack entry, pop to the previous fragment; otherwise
                // hand back handling to the activity, which may close it.
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    getActivity().onBackPressed();
                }
            }
        });

        intent = getActivity().getIntent();
        b = new Bundle();
        b = getArguments();
        mobileNumber = b.getString("MOBILE_NUMBER");
        emailId = b.getString("EMAIL_ID");

        passwordValidator = new PasswordValidator();

        // get Connectivity Manager object to check connection
        ConnectivityManager cm =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        // Check for network connections
        cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Only the WiFi state decides which IP helper is used.
        boolean isWiFi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();

        if (isWiFi) {
            ip = ConstantDeclaration.GetDeviceipWiFiData(getActivity());
        } else {
            ip = ConstantDeclaration.GetDeviceipMobileData();
        }


        // Runs after ip and the argument fields are set; onResume calls it again.
        setUpViews();

        try {

            telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId needs READ_PHONE_STATE. When it throws, the outer catch blanks the ID
            // and requests the permission, and GcmID is then left unread.
            deviceID = telephonyManager.getDeviceId();


            try {
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences(
                        "ah_firebase", Context.MODE_PRIVATE);
                // Null when no registration ID has been stored; an exception while reading falls
                // back to an empty string.
                GcmID = sharedPreferences.getString("regId", null);

            } catch (Exception e1) {
                GcmID = "";
            }
        } catch (Exception e) {
            deviceID = "";
            doAllowPermission();
        }

        // Sets the picker's starting date to today.
        getCalender();

        return rootView;
    }

    /**
     * Handles the request made in doAllowPermission under code 100. On grant the device ID is read
     * again; on denial a message dialog is shown whose OK button goes to the login screen. An
     * empty grantResults array, as on a cancelled request, throws inside the try and is ignored.
     */
    @SuppressLint("NewApi")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 100:
                try {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        deviceID = telephonyManager.getDeviceId();
                    } else {
                        MESSAGE = "Unbale to proceed further..\n need to allow permission.";
                        showMessageDialog(getActivity(), MESSAGE);
                    }
                } catch (Exception e) {
                }
                break;

            default:
                break;
        }
    }

    /**
     * Asks for READ_PHONE_STATE only when it is not yet granted, using request code 100, which
     * onRequestPermissionsResult checks.
     */
    @SuppressLint("NewApi")
    public final void doAllowPermission() {
        try {
            if ((ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) &&
                    (ContextCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)) {
                // The request goes through this fragment, so its result is delivered to the
                // fragment's onRequestPermissionsResult.
                requestPermissions(
                        new String[]{Manifest.permission.READ_PHONE_STATE},
                        100);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Resets year, month and day to today in the device's default time zone, discarding any
     * earlier pick.
     */
    public final void getCalender() {
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Listener for the dialog from onCreateDialog(1111). It stores the pick so the next dialog
     * opens at it and shows it as day-month-year with a trailing space: picking day 5 of March
     * gives selectedMonth 2, so the text starts "5-3-" and ends with the year and a space.
     */
    public DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            year = selectedYear;
            month = selectedMonth;
            day = selectedDay;

            txtDateOfBirth.setText(new StringBuilder().append(day)
                    .append("-").append(month + 1).append("-").append(year)
                    .append(" "));
        }
    };

    @Override
    public void onResume() {
        super.onResume();


        // Re-binds the widgets and listeners on each resume; each setOn...Listener call replaces
        // the earlier listener instead of adding a second one.
        setUpViews();
        // Location is looked up afresh each time the fragment returns to the foreground.
        getCurrentLocationDetails();
    }

    /**
     * Swaps the shared container to targetFragment under the tag VehicleType and adds the
     * transaction to the back stack, so back returns here. Arguments are attached before commit,
     * and getFragmentManager needs this fragment to be attached.
     */
    public void replaceScreen(Fragment targetFragment, Bundle arguments) {
        targetFragment.setArguments(arguments);
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, targetFragment, "VehicleType");
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.addToBackStack("VehicleType");
        fragmentTransaction.commit();
    }

    /**
     * Creates a new GPSTracker on every call. When canGetLocation is false, the coordinates keep
     * their last values and the tracker's settings alert is shown with the REGISTRATION label.
     */
    public final void getCurrentLocationDetails() {
        gps = new GPSTracker(getActivity());

        // check if GPS enabled
        if (gps.canGetLocation()) {

            currentLatitude = gps.getLatitude();
            currentLongitude = gps.getLongitude();

        } else {
            // can't get location
            // GPS or Network is not enabled
            // Ask user to enable GPS/network in settings
            gps.showSettingsAlert("REGISTRATION");
        }
    }

    /**
     * Fragment has no back-press callback of its own, so this runs only when the host calls it
     * directly; the back arrow uses its own handler instead.
     */
    public void onBackPressed() {
        showCancelRegistrationDialog();
    }

    public final void setUpViews() {

        // The cutoff is computed in GMT, so near midnight its calendar day can differ from the
        // local date.
        cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("GMT"));
        // go back 6570 days (about 18 years)
        cal.add(Calendar.DATE, -6570);

        // An 18-year span holds four or five leap days and 6570 is 18 × 365, so the cutoff lands
        // four or five days later than the same calendar date 18 years back.
        accepted_date = getDate(cal);

        yearAbove18 = cal.get(Calendar.YEAR);
        monthAbove18 = cal.get(Calendar.MONTH);
        dayAbove18 = cal.get(Calendar.DAY_OF_MONTH);

        // Stored mobile number from shared preferences, or null when none is saved.
        strMerchMob = SaveUtils.getStringValue(SaveUtils.preferenceName,
                getActivity(), SaveUtils.mobile_no, null);

        cd = new ConnectionDetector(getActivity());
        isInternetPresent = cd.isConnectingToInternet();

        tvTitle = rootView.findViewById(R.id.tvTitle);
        llMobileNo = rootView.findViewById(R.id.llMobileNo);

        newPinView = rootView
                .findViewById(R.id.newPinView);

        // role is a static field on the login screen and must be set before this runs, since
        // equalsIgnoreCase is called on it; role A hides the PIN section and retitles the screen.
        if (FragmentLoginScreen.role.equalsIgnoreCase("A")) {
            newPinView.setVisibility(View.GONE);
            tvTitle.setText("ENROLLMENTS");
        }

        etdFirstName = rootView.findViewById(R.id.etdFirstName);
        etdFirstName.setTypeface(face);

        etdLastName = rootView.findViewById(R.id.etdLastName);
        etdLastName.setTypeface(face);

        etdEnterPassword = rootView.findViewById(R.id.etdEnterPassword);

        txtDateOfBirth = rootView.findViewById(R.id.txtDateOfBirth);
        txtDateOfBirth.setTypeface(face);
        datePickerLayout = rootView.findViewById(R.id.datePickerLayout);

        etdMobileNumber = rootView.findViewById(R.id.etdMobileNumber);
        etdMobileNumber.setTypeface(face);

        rbMale = rootView.findViewById(R.id.rbMale);
        rbMale.setOnClickListener(this);

        rbFemale = rootView.findViewById(R.id.rbFemale);
        rbFemale.setOnClickListener(this);

        chkAboveEighteen = rootView.findViewById(R.id.chkAboveEighteen);
        // Checking the box hides the date-of-birth row and sets bolAbove18; unchecking shows the
        // row again.
        chkAboveEighteen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    bolAbove18 = true;
                    datePickerLayout.setVisibility(View.GONE);
                } else {
                    bolAbove18 = false;
                    datePickerLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        checkTextView = rootView.findViewById(R.id.checkTextView);
        // The checked state tracks whether the password is visible: unchecked masks it, checked
        // shows plain text.
        checkTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkTextView.isChecked()) {
                    checkTextView.setChecked(false);

                    etdEnterPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // move cursor to end
                    etdEnterPassword.setSelection(etdEnterPassword.length());
                } else {
                    checkTextView.setChecked(true);

                    etdEnterPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // move cursor to end
                    etdEnterPassword.setSelection(etdEnterPassword.length());
                }
            }
        });

        txtTermsAndConditions = rootView.findViewById(R.id.txtTermsConditions);
        txtTermsAndConditions.setTypeface(face);
        txtTermsAndConditions.setOnClickListener(this);

        btnSubmit = rootView.findViewById(R.id.btnSubmit);

        // The date row, submit button, gender buttons and terms text all route to onClick(View).
        datePickerLayout.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);

        btnSubmit.setTypeface(face);
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Shows msgResponse centred in a dialog that back presses and outside taps cannot dismiss. OK
     * closes it and replaces the container with a new FragmentLoginScreen.
     */
    public void showMessageDialog(Context mContext, String msgResponse) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
        alertDialogBuilder.setCancelable(false);
        Typeface.createFromAsset(mContext.getAssets(), "fonts/Hero.otf");
        TextView textView = new TextView(mContext);
        textView.setText(msgResponse);
        textView.setPadding(10, 28, 10, 10);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(15);
        alertDialogBuilder.setView(textView);
        alertDialogBuilder.setPositiveButton("ok",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        // go back to the login screen
                        replaceScreen(new FragmentLoginScreen());
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show alert
        alertDialog.show();
    }

    /**
     * Tags the transaction Login and adds it to the back stack, so back from the login screen
     * returns to this form.
     */
    public void replaceScreen(Fragment targetFragment) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, targetFragment, "Login");
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.addToBackStack("Login");
        fragmentTransaction.commit();
    }

    /**
     * Asks whether to cancel registration in a dialog that back presses and outside taps cannot
     * dismiss; No closes it and leaves the form unchanged.
     */
    public final void showCancelRegistrationDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setCancelable(false);
        TextView textView = new TextView(getActivity());
        textView.setText("Do you want to cancel registration?");
        textView.setPadding(10, 35, 10, 10);
        textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        textView.setTextSize(15);
        alertDialogBuilder.setView(textView);
        alertDialogBuilder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });
        alertDialogBuilder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show alert
        alertDialog.show();
    }

    /**
     * Builds a DatePickerDialog at the current year, month and day fields for id 1111 and returns
     * null for any other id. Fragment has no framework callback with this signature, so it runs
     * only on direct calls.
     */
    public Dialog onCreateDialog(int id) {
        switch (id) {
            case 1111:
                return new DatePickerDialog(getActivity(), pickerListener, year, month, day);
        }
        return null;
    }

    /**
     * Formats a Calendar as day-month-year without zero padding and adds 1 to the zero-based
     * month, so day 7 of January gives "7-1-" followed by the year.
     */
    public static String getDate(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return (day + "-" + month + "-" + year);
    }

    /**
     * Checks a password against one regex that needs at least one digit, one lowercase letter, one
     * uppercase letter and one listed symbol, with 6 to 20 characters in all. matches() tests the
     * whole string, so "Abc1!x" passes, "abc1!x" fails for lacking an uppercase letter and "Ab1!"
     * fails for length.
     */
    public class PasswordValidator {

        public Pattern pattern;

        public Matcher matcher;

        private static final String PASSWORD_PATTERN =
                "((?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[.!@#$%&*()_+=|<>?{}\\[\\]~-]).{6,20})";

        public PasswordValidator() {
            pattern = Pattern.compile(PASSWORD_PATTERN);
        }

        public boolean validate(final String password) {

            // The matcher field is replaced on each call; a null password throws
            // NullPointerException from Pattern.matcher.
            matcher = pattern.matcher(password);
            return matcher.matches();

        }
    }

    /**
     * Date picker in DialogFragment form. As an inner class it writes straight into this
     * fragment's txtDateOfBirth, using slashes where pickerListener uses dashes. Each time it
     * opens at today's date and does not read the year, month and day fields.
     */
    @SuppressLint("ValidFragment")
    public class SelectDateFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(getActivity(), this, year, month, day);
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // DatePicker months are zero-based, so 1 is added before formatting; day 5 of March
            // shows as "5/3/" followed by the year.
            populateSetDate(year, month + 1, day);
        }

        public void populateSetDate(int year, int month, int day) {
            txtDateOfBirth.setText(day + "/" + month + "/" + year);
        }
    }

}
