/*
 * Runs the second registration step: it collects first and last name, a password (hidden when
 * FragmentLoginScreen.role is "A"), an age confirmation or birth date, gender and an optional
 * referral code, then checks them when Submit is tapped. When the checks and a connectivity test
 * pass, PreRegistrationRequest builds a query whose Msg part is an AES-encrypted, pipe-delimited
 * key=value list and sends it through ServiceHandler. On a "00" status it calls migrate(), which
 * opens FragmentEnterOtpScreen with the mobile number, name, birth date, email and password.
 * Mobile number and email come from the fragment arguments in onCreateView. setUpViews runs in
 * both onCreateView and onResume, so views and listeners are looked up again and rebound on every
 * resume.
 */
package com.selrelix.fastlane.bowser.views;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.format.Formatter;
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
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.map.GPSTracker;
import com.selrelix.fastlane.bowser.utils.AES;
import com.selrelix.fastlane.bowser.utils.ConnectionDetector;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.Log;
import com.selrelix.fastlane.bowser.utils.SaveUtils;
import com.selrelix.fastlane.bowser.utils.ServiceHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class FragmentRegistrationNextScreen extends Fragment implements View.OnClickListener {

	public View rootView;
	/**
	 * Static, so these values are shared by every instance of this screen. mobileNumber and
	 * emailId are overwritten from the arguments each time a view is created, and f_name is set on
	 * each Submit.
	 */
	public static String emailId, mobileNumber, f_name, l_name;
	public Bundle b;
	public EditText etdFirstName, etdLastName, etdEnterPassword,
			etGender, etdMobileNumber,etdReferral;
	public LinearLayout datePickerLayout, llMobileNo,newPinView;
	public TextView txtDateOfBirth,tvTitle;
	public RadioButton rbMale, rbFemale;
	/**
	 * getCalender seeds year, month and day with today's date, and pickerListener can change them.
	 * doInBackground builds the birth date from them when the age box is ticked. month is 0-based,
	 * as Calendar uses. The Above18 trio is filled in setUpViews from the date 6570 days back.
	 */
	public int year, month, day, yearAbove18, monthAbove18, dayAbove18;
	public TextView btnSubmit, txtTermsAndConditions;
	public GPSTracker gps;
	public double currentLatitude, currentLongitude;
	/**
	 * str_dob holds the picked date in d-M-yyyy form. setUpViews writes it back into
	 * txtDateOfBirth, so the choice survives a resume.
	 */
	public String GcmID, deviceID, str_dob;
	public ConnectionDetector cd;
	public Date date1, date2;
	public String MESSAGE;
	public Intent intent;
	public TelephonyManager telephonyManager;
	public CheckedTextView checkTextView;
	public String jsonStr, status, errormsg, ip;
	/**
	 * Form is year-month-day with no zero padding. Picking 5 March 1990 gives "1990-3-5". This is
	 * the DOB that is sent to the server and passed on to the OTP screen.
	 */
	public String strSelectedDate;
	public Calendar cal;
	public Boolean isInternetPresent = false;
	/**
	 * Only the checkbox listener writes this, and only ever to true. Unticking the box leaves it
	 * true, which is why Submit also checks chkAboveEighteen.isChecked().
	 */
	public boolean bolAbove18 = false;
	public ImageView back;
	public String accepted_date;
	public String strMerchMob,strGender = "";
	public CheckBox chkAboveEighteen;
	public PasswordValidator passwordValidator;


	/**
	 * Fragment has no callback with this name, so this runs only when other code calls it. It only
	 * asks the user to confirm cancelling.
	 */
	public void onBackPressed() {
		showCancelRegistrationDialog();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.txtTermsConditions:

			Intent _intent = new Intent(Intent.ACTION_VIEW);
			_intent.setData(Uri.parse("https://app.portal.example/link/TnC.html"));
			startActivity(_intent);

			break;

			// The keyboard is hidden first so the picker dialog is not drawn behind it.
			case R.id.datePickerLayout:
				try {
					ConstantDeclaration.hideKeyboard(getActivity(), getActivity(), rootView);
					showDatePickerDialog();
				} catch (Exception e) {
					e.printStackTrace();
				}
			break;
			// These buttons are styled by hand by swapping the two drawables. strGender stays ""
			// until one of them is tapped, and the empty value is then sent as GENDER.
			case R.id.rbMale:
				strGender="MALE";
				rbMale.setButtonDrawable(getResources().getDrawable(R.drawable.radio_select));
				rbFemale.setButtonDrawable(getResources().getDrawable(R.drawable.radio_unselect));
			break;
			case R.id.rbFemale:
				strGender="FEMALE";
				rbFemale.setButtonDrawable(getResources().getDrawable(R.drawable.radio_select));
				rbMale.setButtonDrawable(getResources().getDrawable(R.drawable.radio_unselect));
			break;
			case R.id.btnSubmit:

				ConstantDeclaration.hideKeyboard(getActivity(), getActivity(), rootView);

				// Both strings are parsed as day-month-year. A parse failure, such as an empty
				// birth-date text, is only printed and keeps the earlier date1 and date2 values.
				// Validation goes ahead either way.
				SimpleDateFormat dates = new SimpleDateFormat("dd-MM-yyyy");
				try {
					date1 = dates.parse(accepted_date);
					date2 = dates.parse(txtDateOfBirth.getText().toString());
				} catch (ParseException e) {
					e.printStackTrace();
				}

				f_name = etdFirstName.getText().toString();



				// Role "A" skips the password checks because setUpViews hides the password view
				// for that role. Its request then carries an empty PIN.
				if (FragmentLoginScreen.role.equalsIgnoreCase("A")) {
					if (etdFirstName.getText().toString()==null || etdFirstName.getText().toString().length() <= 0){
						MESSAGE ="Enter first name ";
						ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
						return;
					}

					if (etdLastName.getText().toString()==null || etdLastName.getText().toString().length() <= 0) {
						MESSAGE ="Enter last name ";
						ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
						return;
					}

					// bolAbove18 turns true only when the age box is ticked, so this test really
					// asks for the confirmation box rather than a picked date.
					if (!bolAbove18) {
						MESSAGE = "Select date of birth ";
						ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
						return;
					}

					if (!chkAboveEighteen.isChecked()) {
						ConstantDeclaration.showMessageDialog(getActivity(), "Please confirm your age.");
						return;
					}

					// Connectivity is tested again at submit time, since the value read in
					// setUpViews may be stale.
					isInternetPresent = false;
					cd=new ConnectionDetector(getActivity());
					isInternetPresent = cd
							.isConnectingToInternet();
					try{
						if (isInternetPresent) {
							new PreRegistrationRequest().execute();
						} else {
							MESSAGE ="No internet connection ";
							ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
						}
					}catch (Exception e){
						e.printStackTrace();
					}



				}else {


					if (etdFirstName.getText().toString()==null || etdFirstName.getText().toString().length() <= 0){
						MESSAGE ="Enter first name ";
						ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
						return;
					}

					if (etdLastName.getText().toString()==null || etdLastName.getText().toString().length() <= 0) {
						MESSAGE ="Enter last name ";
						ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
						return;
					}

					// getText().toString() does not return null for an EditText, so the trimmed
					// length is what decides this check.
					if (etdEnterPassword.getText().toString().trim()==null || etdEnterPassword.getText().toString().trim().length() <= 0){
						MESSAGE ="Enter password ";
						ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
						return;
					}

					// The 15-character LengthFilter from setUpViews caps the other end. "Abc12"
					// fails here as too short. "abcdef1" passes this check but fails the validator
					// for lack of an uppercase letter, while "Abcdef1" passes both.
					if (etdEnterPassword.getText().toString().trim().length() < 6) {
						MESSAGE ="Password length should be minimum of 6 characters";
						ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
						return;
					}

					if (!passwordValidator.validate(etdEnterPassword.getText().toString().trim())) {
						MESSAGE ="Password must contain Uppercase,Lowercase and Number character.";
						ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
						return;
					}

					if (!bolAbove18) {
						MESSAGE = "Please verify your age. ";
						ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
						return;
					}

					if (!chkAboveEighteen.isChecked()) {
						ConstantDeclaration.showMessageDialog(getActivity(), "Please verify your age.");
						return;
					}

					isInternetPresent = false;
					cd=new ConnectionDetector(getActivity());
					isInternetPresent = cd
							.isConnectingToInternet();
					try{
						if (isInternetPresent) {
							new PreRegistrationRequest().execute();
						} else {
							MESSAGE ="No internet connection ";
							ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
						}
					}catch (Exception e){
						e.printStackTrace();
					}
				}

			// The Submit case has no break and falls into this default, which only breaks.
			default:
				break;
		}

	}

	/**
	 * Not a Fragment callback, so it runs only when called directly. For id 1111 it builds a
	 * picker wired to pickerListener and opens it at the current year, month and day fields. Any
	 * other id gets null.
	 */
	public Dialog onCreateDialog(int id) {
		switch (id) {
			case 1111:
				return new DatePickerDialog(getActivity(), pickerListener, year,
						month, day);
		}
		return null;
	}

	/**
	 * DatePicker months are 0-based, hence month + 1. Picking 5 March 1990 shows "5-3-1990 " with
	 * a trailing space. SimpleDateFormat.parse ignores that space because it reads only as much
	 * text as the pattern needs.
	 */
	public DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int selectedYear,
							  int selectedMonth, int selectedDay) {
			year = selectedYear;
			month = selectedMonth;
			day = selectedDay;

			txtDateOfBirth.setText(new StringBuilder().append(day).append("-")
					.append(month + 1).append("-").append(year).append(" "));

		}
	};

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// No parent is passed, so the layout params of the XML root are not resolved against the
		// container.
		rootView = inflater.inflate(R.layout.activity_registration_next_screen, null,
				false);
		// setStatusBarColor exists only from API 21, so older devices keep the theme colour.
		if(Build.VERSION.SDK_INT >= 21){
			Window window = getActivity().getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
		}
		back = rootView.findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ConstantDeclaration.hideKeyboard(getActivity(), getActivity(), rootView);
				// Pops this screen when more than one entry is on the back stack. Otherwise it
				// hands the press to the activity, which may close it.
				if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
					getActivity().getSupportFragmentManager().popBackStack();
				} else {
					getActivity().onBackPressed();
				}
			}
		});
		intent = getActivity().getIntent();
		b = new Bundle();
		// The new Bundle is replaced at once by the arguments. If no arguments were set, b is null
		// and the next line throws a NullPointerException.
		b = getArguments();
		mobileNumber = b.getString("MOBILE_NUMBER");
		emailId = b.getString("EMAIL_ID");
		passwordValidator = new PasswordValidator();

		ConnectivityManager ic = (ConnectivityManager) getActivity()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean is3g = ic.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null
				&& ic.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting();
		boolean iswf = ic.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
				.isConnectedOrConnecting();
		// The device IP comes from the Wi-Fi helper while Wi-Fi is connected or connecting, and
		// from the mobile-data helper otherwise. The request sends it as MACHINEIP.
		if (iswf == true) {
			ip = ConstantDeclaration.GetDeviceipWiFiData(getActivity());

		} else {
			ip = ConstantDeclaration.GetDeviceipMobileData();
		}
		setUpViews();

		try {
			// getDeviceId needs the phone-state permission and can throw without it. The catch
			// then stores "" so the request still has a value.
			telephonyManager = (TelephonyManager) getActivity()
					.getSystemService(Context.TELEPHONY_SERVICE);
			if (Log.debugMode.equals("true")) {
				Log.e("Emi::", "" + telephonyManager.getDeviceId());
			}
			deviceID = telephonyManager.getDeviceId();
		} catch (Exception e) {
			deviceID = "";
		}

		try {
			final SharedPreferences prefs = getActivity()
					.getSharedPreferences("ah_firebase",
							Context.MODE_PRIVATE);
			// When "regId" is missing this yields null. String concatenation then sends the text
			// "null" as REGIDGCM.
			GcmID = prefs.getString("regId", null);
		} catch (Exception e) {
			GcmID = "";
		}

		getCalender();

		return rootView;
	}

	/**
	 * Builds an unpadded day-month-year string. Day 5 of March 2006 (MONTH 2) becomes "5-3-2006",
	 * which the dd-MM-yyyy parser in onClick still reads.
	 */
	public static String getDate(Calendar cal) {
		int mYear = cal.get(Calendar.YEAR);
		int mMonth = cal.get(Calendar.MONTH);
		int mDay = cal.get(Calendar.DAY_OF_MONTH);

		return mDay + "-" + (mMonth + 1) + "-" + mYear;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
										   String[] permissions, int[] grantResults) {
		// For request code 100 a granted result reads the device ID again. A denial shows this
		// fragment's own dialog, whose OK goes to the login screen. Any exception is swallowed,
		// including an empty grantResults array. The case then falls into an empty default.
		switch (requestCode) {
			case 100:
				try {
					if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
						if (Log.debugMode.equals("true")) {
							Log.e("Emi::",
									"" + telephonyManager.getDeviceId());
						}
						deviceID = telephonyManager.getDeviceId();
					} else {
						MESSAGE ="Unbale to proceed further..\n need to allow permission.";
						showMessageDialog(getActivity(), MESSAGE);
					}
				} catch (Exception e) {
				}
			default:
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// setUpViews runs again here, so accepted_date is recomputed and every view and listener
		// is rebound. The location is then refreshed.
		setUpViews();
		getCurrentLocationDetails();
	}

	public final void getCalender() {
		final Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * When no location is available a settings prompt is shown, and the latitude and longitude
	 * keep their old values, which start at 0.0.
	 */
	public final void getCurrentLocationDetails() {
		gps = new GPSTracker(getActivity());
		if (gps.canGetLocation()) {
			currentLatitude = gps.getLatitude();
			currentLongitude = gps.getLongitude();
			if (Log.debugMode.equals("true")) {
				Log.e(" ANS " + currentLatitude, " " + currentLongitude);
			}

		} else {
			gps.showSettingsAlert("REGISTRATION");
		}
	}

	/**
	 * Builds the hand-off to the OTP screen. DOB is strSelectedDate, which may still be null if
	 * neither the picker nor the background task set it. PIN is the trimmed password, which is
	 * empty for role "A".
	 */
	public final void migrate() {
		Bundle arguments = new Bundle();
		arguments.putString("MOBILE_NUMBER",
				mobileNumber);
		arguments.putString("WHICH_SCREEN",
				"REGISTER");
		arguments.putString("FIRSTNAME",
				etdFirstName.getText().toString().trim());
		arguments.putString("DOB",
				strSelectedDate);
		arguments.putString("EMAIL", emailId);
		arguments.putString("PIN", etdEnterPassword.getText().toString().trim());

		replaceScreen(new FragmentEnterOtpScreen(), arguments);
	}

	public final void setUpViews() {



		// 6570 is 18 × 365 and ignores leap days. Because an 18-year span holds four or five of
		// them, the computed day lands a few days after the exact 18th birthday.
		cal = Calendar.getInstance();
		cal.setTimeZone(TimeZone.getTimeZone("GMT"));
		// Subtract 6570 days (about 18 years)
		cal.add(Calendar.DATE, -6570);

		// earliest accepted date of birth
		accepted_date = getDate(cal);

		yearAbove18 = cal.get(Calendar.YEAR);
		monthAbove18 = cal.get(Calendar.MONTH);
		dayAbove18 = cal.get(Calendar.DAY_OF_MONTH);



		strMerchMob = SaveUtils.getStringValue(SaveUtils.preferenceName,
				getActivity(), SaveUtils.mobile_no, null);
		cd = new ConnectionDetector(getActivity());

		isInternetPresent = cd.isConnectingToInternet();

		tvTitle = rootView.findViewById(R.id.tvTitle);
		llMobileNo = rootView.findViewById(R.id.llMobileNo);
		newPinView = rootView.findViewById(R.id.newPinView);

		// Role "A" hides the password block and is titled ENROLLMENT. It must stay in step with
		// the branch in onClick that skips the password checks.
		if(FragmentLoginScreen.role.equalsIgnoreCase("A")){
			newPinView.setVisibility(View.GONE);
			tvTitle.setText("ENROLLMENT");
		}




		etdFirstName = rootView.findViewById(R.id.etdFirstName);
		etdLastName = rootView.findViewById(R.id.etdLastName);
		etdEnterPassword = rootView
				.findViewById(R.id.etdEnterPassword);


		// Accepts an edit only when each inserted character is a letter, a digit, '_' or '-'.
		// Returning "" drops the whole inserted chunk, and null keeps it unchanged.
		InputFilter filter = new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				for (int i = start; i < end; i++) {
					if (!Character.isLetterOrDigit(source.charAt(i)) && !Character.toString(source.charAt(i)).equals("_") && !Character.toString(source.charAt(i)).equals("-")) {
						return "";
					}
				}
				return null;
			}
		};

		// setFilters replaces any filters set in the layout, so only the 15-character cap applies
		// to the password.
		InputFilter[] EditTextFilters = new InputFilter[1];
		EditTextFilters[0] = new InputFilter.LengthFilter(15);
		etdEnterPassword.setFilters(EditTextFilters);

		txtDateOfBirth = rootView.findViewById(R.id.txtDateOfBirth);
		etGender = rootView.findViewById(R.id.tvGender);
		datePickerLayout = rootView
				.findViewById(R.id.datePickerLayout);
		etdMobileNumber = rootView.findViewById(R.id.etdMobileNumber);
		rbMale = rootView.findViewById(R.id.rbMale);
		rbMale.setOnClickListener(this);
		rbFemale = rootView.findViewById(R.id.rbFemale);
		rbFemale.setOnClickListener(this);

		etdReferral = rootView.findViewById(R.id.etdReferral);

		chkAboveEighteen = rootView.findViewById(R.id.chkAboveEighteen);
		// Only ticking the box has an effect: it sets bolAbove18 and hides the date row. Unticking
		// changes neither.
		chkAboveEighteen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

				if (isChecked) {
					bolAbove18 = true;
					datePickerLayout.setVisibility(View.GONE);
				}
			}
		});

		// Pre-fills the referral code saved in preferences. An empty stored value leaves the field
		// as it is.
		if (!SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(),
				SaveUtils.Received_referral_code, "").isEmpty()) {
			etdReferral.setText(SaveUtils.getStringValue(SaveUtils.preferenceName,
					getActivity(),
					SaveUtils.Received_referral_code,""));
		}


		// Restores the date picked before a resume, because the view lookups above do not carry
		// text over.
		if(str_dob != null ) {
			txtDateOfBirth.setText(str_dob);
		}

		checkTextView = rootView
				.findViewById(R.id.checkTextView);

		// Toggles between masked and plain password text. After each switch the cursor is moved
		// back to the end of the text.
		checkTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (checkTextView.isChecked()) {

					checkTextView.setChecked(false);

					etdEnterPassword
							.setTransformationMethod(PasswordTransformationMethod
									.getInstance());
					etdEnterPassword.setSelection(etdEnterPassword.length());

				} else {
					checkTextView.setChecked(true);

					etdEnterPassword
							.setTransformationMethod(HideReturnsTransformationMethod
									.getInstance());

					etdEnterPassword.setSelection(etdEnterPassword.length());
				}

			}
		});



		txtTermsAndConditions = rootView.findViewById(R.id.txtTermsConditions);
		txtTermsAndConditions.setOnClickListener(FragmentRegistrationNextScreen.this);

		btnSubmit = rootView.findViewById(R.id.btnSubmit);

		datePickerLayout.setOnClickListener(this);
		btnSubmit.setOnClickListener(this);

	}

	/**
	 * Puts the given fragment into R.id.frameLayout under the tag "Otp" and on the back stack as
	 * "forgot", so Back returns to this screen.
	 */
	public void replaceScreen(Fragment fragment, Bundle arguments) {
		fragment.setArguments(arguments);
		FragmentManager fragmentManager = getFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		fragmentTransaction.replace(R.id.frameLayout, fragment, "Otp");
		fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		fragmentTransaction.addToBackStack("forgot");
		fragmentTransaction.commit();

	}

	/**
	 * Same as replaceScreen with arguments, but it targets R.id.container.
	 */
	public void replaceScreenMerch(Fragment fragment, Bundle arguments) {
		fragment.setArguments(arguments);
		FragmentManager fragmentManager = getFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		fragmentTransaction.replace(R.id.container, fragment, "Otp");
		fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		fragmentTransaction.addToBackStack("forgot");
		fragmentTransaction.commit();

	}


	/**
	 * Opens the given fragment without arguments in R.id.frameLayout, with the tag and back-stack
	 * name "Login".
	 */
	public void replaceScreen(Fragment fragment) {
		FragmentManager fragmentManager = getFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		fragmentTransaction.replace(R.id.frameLayout, fragment, "Login");
		fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		fragmentTransaction.addToBackStack("Login");
		fragmentTransaction.commit();

	}



	/**
	 * The dialog cannot be dismissed by touching outside it. Its Yes handler is empty, so both
	 * buttons simply close it.
	 */
	public final void showCancelRegistrationDialog() {
		final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				getActivity());
		alertDialogBuilder.setCancelable(false);
		TextView alertTextView = new TextView(getActivity());
		alertTextView.setText("Do you want to cancel registration?");
		alertTextView.setPadding(10, 35, 10, 10);
		alertTextView.setGravity(Gravity.CENTER);
		alertTextView.setTextSize(15);
		alertDialogBuilder.setView(alertTextView);
		alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		final AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	/**
	 * Unlike ConstantDeclaration.showMessageDialog, this version's OK button also sends the user
	 * to FragmentLoginScreen. The permission denial path uses it.
	 */
	public void showMessageDialog(Context context, String message) {

		final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				context);
		alertDialogBuilder.setCancelable(false);
		TextView alertTextView = new TextView(context);
		alertTextView.setText(message);
		alertTextView.setPadding(10, 28, 10, 10);
		alertTextView.setGravity(Gravity.CENTER);
		alertTextView.setTextSize(15);
		alertDialogBuilder.setView(alertTextView);
		alertDialogBuilder.setPositiveButton("ok",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						replaceScreen(new FragmentLoginScreen());
					}
				});

		final AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	public final void showDatePickerDialog() {

		// The picker opens at today's date in the default zone, not at a previously picked date.
		Calendar calendar = Calendar.getInstance(TimeZone.getDefault());

		DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
								  int dayOfMonth) {
				try {
					String yearString=String.valueOf(year);
					String monthString=String.valueOf(monthOfYear+1);

					String dayOfString=String.valueOf(dayOfMonth);
					// Picking 5 March 1990 sets str_dob to "5-3-1990" for display and
					// strSelectedDate to "1990-3-5" for the request.
					str_dob = dayOfString+"-"+monthString+"-"+yearString;
					txtDateOfBirth.setText(str_dob);

					strSelectedDate = yearString+"-"+monthString+"-"+dayOfString;

					if (Log.debugMode.equals("true")) {
						Log.e("SELCTEDDATE", ""+strSelectedDate);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		try{
			DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),R.style.AppTheme,date,
					calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
			// Not cancelable, so the user must press a dialog button to leave the picker.
			datePickerDialog.setCancelable(false);
			datePickerDialog.setTitle("Select the date");
			datePickerDialog.show();
		}catch(Exception e){
			e.printStackTrace();
		}

	}


	/**
	 * Posts the registration and routes the result. The field initialisers run when execute is set
	 * up on the UI thread, so the TDTSM timestamp is taken at creation. This class's own ip field
	 * hides the outer one, which is why the message names FragmentRegistrationNextScreen.this.ip.
	 */
	public class PreRegistrationRequest extends AsyncTask<String, Void, String>{
		public ProgressDialog dialog;
		public String referralcode;
		public String URL = ConstantDeclaration.url + "?TxnType=PREREGISTRATION";
		public SimpleDateFormat sdf = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
		public String currentDateandTime = sdf.format(new Date());
		public WifiManager wm = (WifiManager) getActivity()
				.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		public String ip = Formatter
				.formatIpAddress(wm.getConnectionInfo().getIpAddress());

		/**
		 * Private, so only the enclosing fragment creates these tasks.
		 */
		private PreRegistrationRequest() {
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
			try{
				dialog = ProgressDialog.show(getActivity(), "", getResources()
						.getString(R.string.pro_dialog_title), true);
				dialog.setCancelable(false);
				dialog.show();
			}catch(Exception e){

			}

		}

		@Override
		public String doInBackground(String... strings) {

			try{
				ServiceHandler hand = new ServiceHandler();

				// request building failures are logged; the call is still made
				try{

					// When the age box is ticked, any picked date is replaced by today's calendar
					// fields minus 18 years. With year 2030, month index 4 and day 9 the result is
					// "2012-5-9".
					if(bolAbove18){
						try{
							strSelectedDate = String.valueOf(year - 18 + "-" + (month + 1) + "-" + day);
							Log.e("STRSELECTED",""+strSelectedDate);
						}catch(Exception e){
							strSelectedDate="";
						}
					}

					 referralcode = etdReferral.getText().toString().trim();

					// The debug line puts **** in place of the password; the real request below
					// carries it.
					if (Log.debugMode.equals("true")) {
						Log.e("URL",
								""
										+ URL
										+ "&MOBILENO="
										+ mobileNumber
										+ "&Msg="
										+ "FIRSTNAME="
										+ etdFirstName.getText().toString().trim()
										+ "|LASTNAME="
										+ etdLastName.getText().toString().trim()
										+ "|DOB="
										+ strSelectedDate
										+ "|MOBILENO="
										+ mobileNumber
										+ "|EMAIL="
										+ emailId
										+ "|GENDER="
										+ strGender
										+ "|PIN="
										+ "****"
										+ "|ROLE="
										+ "C"
										+ "|GUID="
										+ ConstantDeclaration.GUID
										+ "|REFID="
										+ ""
										+ "|DEVICEID="
										+ deviceID
										+ "|REGIDGCM="
										+ GcmID
										+ "|LATITUDE="
										+ currentLatitude
										+ "|LONGITUDE="
										+ currentLongitude
										+ "|LOCATION="
										+ ""
										+ "|TDTSM="
										+ currentDateandTime
										+ "|REFERRALCODE="
										+ referralcode
										+ "|MACHINEIP=" + FragmentRegistrationNextScreen.this.ip);

					}
					// Only MOBILENO travels in plain text. The rest, including the password, goes
					// inside the encrypted Msg value as key=value pairs joined by '|'. ROLE is
					// fixed to "C", and REFID and LOCATION are sent empty.
					URL = URL
							+ "&MOBILENO="
							+ mobileNumber
							+ "&Msg="
							+ AES.encrypt("FIRSTNAME="
											+ etdFirstName.getText().toString().trim()
											+ "|LASTNAME="
											+ etdLastName.getText().toString().trim()
											+ "|DOB="
											+ strSelectedDate
											+ "|MOBILENO="
											+ mobileNumber
											+ "|EMAIL="
											+ emailId
											+ "|PIN="
											+ etdEnterPassword.getText().toString().trim()
											+ "|ROLE="
											+ "C"
											+ "|GENDER="
											+ strGender
											+ "|GUID="
											+ ConstantDeclaration.GUID
											+ "|REFID="
											+ ""
											+ "|DEVICEID="
											+ deviceID
											+ "|REGIDGCM="
											+ GcmID
											+ "|LATITUDE="
											+ currentLatitude
											+ "|LONGITUDE="
											+ currentLongitude
											+ "|LOCATION=" + ""
											+ "|TDTSM=" + currentDateandTime
											+ "|REFERRALCODE=" + referralcode
											+ "|MACHINEIP=" + FragmentRegistrationNextScreen.this.ip,
									"AES_KEY_PLACEHOLDER");
					if (Log.debugMode.equals("true")) {
						Log.e("URL::", "" + URL);
					}
				}catch (Exception e){
					e.printStackTrace();
				}

				jsonStr = hand.makeServiceCall(
						getActivity(), URL,
						1);
				if (Log.debugMode.equals("true")) {
					Log.e("Response: ", "> " + jsonStr);
				}
				// An HTML page means the server returned an error page rather than JSON, so a
				// generic message is shown on the UI thread.
				if (jsonStr != null && jsonStr.contains("<!DOCTYPE html>")) {
					getActivity().runOnUiThread(
							new Runnable() {
								@Override
								public void run() {
									MESSAGE = "Something went wrong ";
									ConstantDeclaration
											.showMessageDialog(
													getActivity(),
													MESSAGE);
								}
							});

				} else if(jsonStr != null) {
					// A "00" status needs no further parsing. Any other status carries an
					// encrypted errormsg that decrypts to JSON, and its "error" field becomes the
					// text shown to the user.
					JSONObject object = new JSONObject(jsonStr);

					status = object.get("status").toString();
					if (status.equals("00")) {


					} else {

						errormsg = object.get("errormsg").toString();
						errormsg = AES.decrypt(errormsg, "AES_KEY_PLACEHOLDER");
						object = new JSONObject(errormsg);
						errormsg = object.get("error").toString();
						if (Log.debugMode.equals("true")) {
							Log.e("MSG", ""
									+ errormsg);
						}
					}
				}else {
					getActivity().runOnUiThread(
							new Runnable() {
								@Override
								public void run() {
									MESSAGE = "Something went wrong ";
									ConstantDeclaration
											.showMessageDialog(
													getActivity(),
													MESSAGE);
								}
							});
				}

				// Any exception in building, sending, decrypting or parsing lands in the catch
				// below. The task then returns null, which onPostExecute reports as a timeout.
				return jsonStr;
			}catch (Exception e){

			}

			return null;
		}

		@Override
		public void onPostExecute(String s) {
			super.onPostExecute(s);

			try{
				dialog.dismiss();
				if (s != null) {
					// "00" moves on to OTP entry. "01" and "02" show the server's decrypted error
					// text. Any other status shows a generic message.
					if (status.equals("00")) {

						migrate();

					} else if (status.equals("01")) {
						MESSAGE = "User already registered ";

						ConstantDeclaration.showMessageDialog(
								getActivity(), errormsg);

					} else if (status.equals("02")) {
						MESSAGE = "User already registered ";

						ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
					} else {
						MESSAGE = "Something went wrong ";

						ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
					}
				} else {

					// Null means there was no response or an exception happened in doInBackground.
					MESSAGE = "Request timed out \n please try again ";

					ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);

				}

			}catch (Exception e){

			}
		}
	}

	/**
	 * An inner DialogFragment that opens at today's date. It writes day/month/year with slashes
	 * and a 1-based month, so 5 March 1990 appears as "5/3/1990".
	 */
	public class SelectDateFragment extends DialogFragment implements
			DatePickerDialog.OnDateSetListener {

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			Calendar c = Calendar.getInstance();
			int year = c.get(Calendar.YEAR);
			int month = c.get(Calendar.MONTH);
			int day = c.get(Calendar.DAY_OF_MONTH);

			// Create a new instance of DatePickerDialog and return it
			return new DatePickerDialog(getActivity(), this, year, month, day);
		}

		@Override
		public void onDateSet(DatePicker view, int year, int month, int day) {
			populateSetDate(year, month + 1, day);
		}

		public void populateSetDate(int year, int month, int day) {
			txtDateOfBirth.setText(day + "/" + month + "/" + year);

		}
	}

	/**
	 * Checks passwords with one compiled pattern. The Matcher from the last call is stored in a
	 * field, so one instance should not be shared across threads.
	 */
	public class PasswordValidator{
		public Pattern pattern;
		public Matcher matcher;

		private static final String password_pattern = "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z]).{4,}$";
		//Checks for at least one digit. Checks for at least one lower case letter. Checks for at least one upper case letter.
		// Checks for at least 4 character


		/**
		 * Constructor
		 */
		public PasswordValidator(){
			pattern = Pattern.compile(password_pattern);
		}

		/**
		 * Validate a password with the regular expression
		 * @param hex	password for validation
		 * @return		true if the password matches, false otherwise
		 */
		public boolean validate(final String hex){
			// matches() tests the whole string. "Abc1" passes, while "abc1" fails for want of an
			// uppercase letter. A null argument would throw, but onClick always passes trimmed
			// EditText text.
			matcher = pattern.matcher(hex);
			return matcher.matches();
		}
	}

}
