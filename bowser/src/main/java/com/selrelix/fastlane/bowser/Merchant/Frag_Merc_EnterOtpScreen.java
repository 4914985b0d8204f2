/*
 * Screen where the user enters a four-character one-time code. The code is then either validated
 * with the server or, for the two merchant tag flows, sent along with a tag assignment request.
 * The WHICH_SCREEN argument picks the mobile number and the request to use. The same argument
 * bundle b is extended and handed to the next fragment. Characters typed into a hidden EditText
 * are mirrored into four masked boxes, and reaching four characters starts ValOTP or
 * ClsPostTagAssignAsyncTask. A 15-second CountDownTimer gates the resend link, and the AsyncTasks
 * pass results to onPostExecute through shared fields such as status and errormsg.
 */
package com.selrelix.fastlane.bowser.Merchant;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.main.LoginActivity;
import com.selrelix.fastlane.bowser.utils.AES;
import com.selrelix.fastlane.bowser.utils.ConnectionDetector;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.SaveUtils;
import com.selrelix.fastlane.bowser.utils.ServiceHandler;
import com.selrelix.fastlane.bowser.views.FragmentLoginScreen;
import com.selrelix.fastlane.bowser.views.FragmentSuccessfullScreen;
import com.selrelix.fastlane.bowser.views.Fragment_Confirm;
import com.selrelix.fastlane.bowser.views.Fragment_CreatemPinScreen;
import com.selrelix.fastlane.bowser.views.Fragment_TagVehicle;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class Frag_Merc_EnterOtpScreen extends Fragment  implements
		View.OnClickListener, View.OnFocusChangeListener, View.OnKeyListener, TextWatcher {

	/**
	 * Most of these are filled from the arguments in setUpViews. jsonStr, errormsg and orgnMsg are
	 * written by ResendOTP and ValOTP on their worker threads and read back in onPostExecute.
	 */
	public String MESSAGE,strTagNo,user_first_name,user_last_name,user_dob,user_email_id,user_pin,whichScreen,msg,orgnMsg,jsonStr,mobileNo,errormsg,strVehNO;
	/**
	 * status is reset to null at the start of each ResendOTP and ValOTP request. A null value in
	 * onPostExecute means no status was parsed.
	 */
	public String status,strMobile,ip;
	public Typeface face;
	/**
	 * Static so that the static AUTOReceiveOTP can reach it. setUpViews points it at the hidden
	 * input of whichever instance ran setUpViews last, which includes every onResume.
	 */
	public static EditText etdEnterOTP;
	public Boolean isInternetPresent = false;
	public ConnectionDetector cd;
	public EditText edtPinForTxn1, edtPinForTxn2, edtPinForTxn3, edtPinForTxn4,mPinHiddenEditText;
	public String strMPIN,strMerchMob;
	// number of OTP resends done so far
	public int i = 0;
	/**
	 * Cleared when a countdown starts and set when it finishes. setUpViews copies it onto the
	 * resend link, so re-running setUpViews in onResume keeps the link's enabled state.
	 */
	private boolean resendReady = false;

	public TextView tv2, btnResendOtp,tvAttempt,tvTitle;
	public ImageView back;
	public Bundle b;
	public View rootView;

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.activity_enter_otp_screen,
				null, false);
		// The status bar colour can only be set from API 21 on, so older devices keep the default.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getActivity().getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
		}
		ConnectivityManager connec = (ConnectivityManager)getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
		android.net.NetworkInfo mobNetInfo = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (mobNetInfo != null)
			mobNetInfo.isConnectedOrConnecting();
		// The device IP comes from Wi-Fi when Wi-Fi is connected or connecting, otherwise from
		// mobile data. The result is sent as MACHINEIP inside the encrypted messages of ValOTP and
		// ClsPostTagAssignAsyncTask.
		android.net.NetworkInfo wifiNetInfo = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (wifiNetInfo.isConnectedOrConnecting()) {
			ip = ConstantDeclaration.GetDeviceipWiFiData(getActivity());
		} else {
			ip = ConstantDeclaration.GetDeviceipMobileData();
		}
		back = rootView.findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ConstantDeclaration.hideKeyboard(getActivity(),getActivity(),rootView);
				// With more than one back-stack entry, only this fragment is popped. Otherwise the
				// activity's own back handling runs, which may close it.
				if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
					getActivity().getSupportFragmentManager().popBackStack();
				} else {
					getActivity().onBackPressed();
				}
			}
		});
		setUpViews();
		setPINListeners();
		// i is an instance field, so a view rebuilt after one or more resends does not start a
		// fresh countdown here.
		if (i == 0) {
			Timer();
		}
		return rootView;
	}

	// interface to AUTO fecth OTP
	public static void AUTOReceiveOTP(String otp) {
		try
		{
			// Null or empty codes are ignored. Setting the text fires the TextWatcher, so a
			// four-character code is submitted at once. The field is then disabled so it can't be
			// edited, and any exception, for example when no screen has set etdEnterOTP yet, is
			// swallowed.
			if (otp == (null)||otp.equalsIgnoreCase(""))
			{
				return;
			}
			else {
				etdEnterOTP.setText(otp);
				etdEnterOTP.setEnabled(false);
			}
		}
		catch (Exception e)
		{

		}
	}

	public final void setUpViews() {
		face = Typeface.createFromAsset(getActivity().getAssets(),
				"opensans_regular.ttf");

		// The merchant's stored mobile number is sent as the plain MOBILENO query parameter by
		// ValOTP and ClsPostTagAssignAsyncTask.
		strMerchMob = SaveUtils.getStringValue(SaveUtils.preferenceName,getActivity(),SaveUtils.mobile_no,null);
		tvTitle=rootView.findViewById(R.id.tvTitle);
		// FragmentLoginScreen.role must be non-null here. Roles "A" and "N", compared
		// case-insensitively, get the alternate title.
		if (FragmentLoginScreen.role.equalsIgnoreCase("A")||FragmentLoginScreen.role.equalsIgnoreCase("N")) {
			tvTitle.setText("ENROLLMENTS");
		}
		cd = new ConnectionDetector(getActivity());
		isInternetPresent = cd.isConnectingToInternet();

		//getting data from previous screens

		b = new Bundle();
		// The new Bundle is discarded, so b is the very bundle this fragment was created with.
		// Later putString calls add to it before it becomes the next screen's arguments.
		b = getArguments();
		whichScreen = b.getString("WHICH_SCREEN");
		strVehNO=b.getString("vehNo");
		strTagNo=b.getString("TagNo");
		// The arguments must carry WHICH_SCREEN, or this call throws. REGISTER and FORGOTPIN store
		// the number in mobileNo, while FORGOTMPIN stores it in strMobile and leaves mobileNo
		// null. Every other value, such as ExistingCustomer, falls back to the stored merchant
		// number.
		if (whichScreen.equalsIgnoreCase("REGISTER")) {
			mobileNo = b.getString("MOBILE_NUMBER");
			user_first_name = b.getString("FIRSTNAME");
			user_last_name = b.getString("LASTNAME");
			user_dob = b.getString("DOB");
			user_email_id = b.getString("EMAIL");
			user_pin = b.getString("PIN");
		}
		else if (whichScreen.equalsIgnoreCase("FORGOTPIN")) {
			mobileNo = b.getString("MOBILE_NUMBER");
		}
		else if (whichScreen.equalsIgnoreCase("FORGOTMPIN")) {
			strMobile = b.getString("MOBILE_NUMBER");
		}
		else
			mobileNo = SaveUtils.getStringValue(SaveUtils.preferenceName,getActivity(),SaveUtils.mobile_no,null);

		edtPinForTxn1 = rootView.findViewById(R.id.et1);
		edtPinForTxn2 = rootView.findViewById(R.id.et2);
		edtPinForTxn3 = rootView.findViewById(R.id.et3);
		edtPinForTxn4 = rootView.findViewById(R.id.et4);

		// Each box shows a star for every character while the real digits stay in the hidden
		// field.
		edtPinForTxn1.setTransformationMethod(new MyPasswordTransformationMethod());
		edtPinForTxn2
				.setTransformationMethod(new MyPasswordTransformationMethod());
		edtPinForTxn3
				.setTransformationMethod(new MyPasswordTransformationMethod());
		edtPinForTxn4
				.setTransformationMethod(new MyPasswordTransformationMethod());
		mPinHiddenEditText = rootView
				.findViewById(R.id.mPinHiddenEditText);
		// the field AUTOReceiveOTP fills with the code an SMS brings
		etdEnterOTP = mPinHiddenEditText;

		tvAttempt = rootView.findViewById(R.id.tvAttempt);
		tv2 = rootView.findViewById(R.id.tv2);
		btnResendOtp = rootView.findViewById(R.id.txtResendOtp);
		// Restores the link state kept across calls, since this method runs again on every resume.
		btnResendOtp.setEnabled(resendReady);
		btnResendOtp.setOnClickListener(this);
		btnResendOtp.setTypeface(face);
		if(whichScreen.equalsIgnoreCase("REGISTER"))
		{
		}
		else if(whichScreen.equalsIgnoreCase("FORGOTPIN"))
		{
		}

	}

	@Override
	public void onClick(View v) {
		// Connectivity is checked on each tap, and a resend is only requested when
		// ConnectionDetector reports a connection.
		if (v.getId() == R.id.txtResendOtp) {
			cd = new ConnectionDetector(getActivity());
			isInternetPresent = cd.isConnectingToInternet();
			try {
				if (isInternetPresent) {
					new ResendOTP().execute();
				} else {
					MESSAGE = "No internet connection!";
					ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-running setUpViews rereads the arguments and re-finds the views. The listeners from
		// setPINListeners remain, since they sit on the same view objects.
		setUpViews();
		ConstantDeclaration.hideKeyboard(getActivity(),getActivity(),null);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	//timer for OTP
	public void Timer() {
		// The label is chosen from the resend count: i = 0 shows 3 of 3 left, and i = 2 shows 1 of
		// 3. Each countdown lasts 15000 ms with a tick every 1000 ms.
		resendReady = false;
		switch (i) {
			case 0:
				tvAttempt.setText("3 out of 3 attempts left");
				break;
			case 1:
				tvAttempt.setText("2 out of 3 attempts left");
				break;
			case 2:
				tvAttempt.setText("1 out of 3 attempts left");
				break;
			case 3:
				tvAttempt.setText("0 out of 3 attempts left");
				break;

			default:
				break;
		}
		new CountDownTimer(15000, 1000) {
			public void onTick(long millisUntilFinished) {
				btnResendOtp.setEnabled(false);
				tv2.setVisibility(View.VISIBLE);
				// Seconds come from integer division, so 9500 ms remaining shows "9sec".
				tv2.setText(" your OTP in " + millisUntilFinished / 1000 + "sec.");
			}

			// Only when the countdown ends does the resend link become usable again, and
			// resendReady records this for setUpViews.
			public void onFinish() {
				tv2.setVisibility(View.GONE);
				resendReady = true;
				btnResendOtp.setEnabled(true);
				if (i == 3) {
					tvAttempt.setText("0 out of 3 attempts left");
				}
			}
		}.start();
	}

	// ////////////////////////////////////////PIN S///////////////////////////

	public final void setPINListeners() {
		// Only the hidden field takes input, and the four boxes just display it. Focus on any box
		// is redirected to the hidden field, and key presses on the hidden field handle deletion.
		mPinHiddenEditText.addTextChangedListener(this);

		edtPinForTxn1.setOnFocusChangeListener(this);
		edtPinForTxn2.setOnFocusChangeListener(this);
		edtPinForTxn3.setOnFocusChangeListener(this);
		edtPinForTxn4.setOnFocusChangeListener(this);

		edtPinForTxn1.setOnKeyListener(this);
		edtPinForTxn2.setOnKeyListener(this);
		edtPinForTxn3.setOnKeyListener(this);
		edtPinForTxn4.setOnKeyListener(this);

		mPinHiddenEditText.setOnKeyListener(this);
	}

	/**
	 * Null is ignored. The view is made focusable in both modes first, since requestFocus does
	 * nothing on a view that can't take focus.
	 */
	public static void setFocus(EditText editText) {
		if (editText == null)
			return;

		editText.setFocusable(true);
		editText.setFocusableInTouchMode(true);
		editText.requestFocus();
	}

	public void showSoftKeyboard(EditText editText) {
		if (editText == null)
			return;

		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(editText, 0);
	}

	public void hideSoftKeyboard(EditText editText) {
		if (editText == null)
			return;

		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}

	/**
	 * All four boxes behave the same way: gaining focus moves it to the hidden field and opens the
	 * keyboard there.
	 */
	public void onFocusChange(View v, boolean hasFocus) {
		switch (v.getId()) {
			case R.id.et1:
				if (hasFocus) {
					setFocus(mPinHiddenEditText);
					showSoftKeyboard(mPinHiddenEditText);
				}
				break;
			case R.id.et2:
				if (hasFocus) {
					setFocus(mPinHiddenEditText);
					showSoftKeyboard(mPinHiddenEditText);
				}
				break;
			case R.id.et3:
				if (hasFocus) {
					setFocus(mPinHiddenEditText);
					showSoftKeyboard(mPinHiddenEditText);
				}
				break;
			case R.id.et4:
				if (hasFocus) {
					setFocus(mPinHiddenEditText);
					showSoftKeyboard(mPinHiddenEditText);
				}
				break;

		}
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Only key-down on the hidden field is handled, and only for delete. The box matching the
		// current length is cleared and the last character is dropped. Example: "123" clears box 3
		// and leaves "12".
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (v.getId()) {
				case R.id.mPinHiddenEditText:
					if (keyCode == KeyEvent.KEYCODE_DEL) {
						if (mPinHiddenEditText.getText().length() == 4)
							edtPinForTxn4.setText("");
						else if (mPinHiddenEditText.getText().length() == 3)
							edtPinForTxn3.setText("");
						else if (mPinHiddenEditText.getText().length() == 2)
							edtPinForTxn2.setText("");
						else if (mPinHiddenEditText.getText().length() == 1)
							edtPinForTxn1.setText("");

						if (mPinHiddenEditText.length() > 0) {
							// Removing the character here and moving the cursor to the end
							// replaces the default delete. This text change also re-runs
							// onTextChanged for the new length.
							mPinHiddenEditText.setText(mPinHiddenEditText.getText().subSequence(0,mPinHiddenEditText.length() - 1));
							mPinHiddenEditText.setSelection(mPinHiddenEditText.length());
						}

						// Consuming the event stops the framework from deleting a second
						// character. Other keys return false so normal typing proceeds.
						return true;
					}

					break;

			}
		}

		return false;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Box n gets the nth character and the boxes after it are cleared. Example: "12" sets box
		// 2 to "2" and empties boxes 3 and 4, while box 1 keeps "1". Length 0 clears box 1 only.
		// Lengths above four match no branch and leave the boxes unchanged.
		if (s.length() == 0)
			edtPinForTxn1.setText("");
		else if (s.length() == 1) {
			edtPinForTxn1.setText("" + s.charAt(0));
			edtPinForTxn2.setText("");
			edtPinForTxn3.setText("");
			edtPinForTxn4.setText("");
		} else if (s.length() == 2) {
			edtPinForTxn2.setText("" + s.charAt(1));
			edtPinForTxn3.setText("");
			edtPinForTxn4.setText("");
		} else if (s.length() == 3) {
			edtPinForTxn3.setText("" + s.charAt(2));
			edtPinForTxn4.setText("");
		} else if (s.length() == 4) {
			edtPinForTxn4.setText("" + s.charAt(3));
			hideSoftKeyboard(edtPinForTxn4);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		// strMPIN is the code each request sends. A request starts every time the length becomes
		// exactly four, so clearing and retyping resubmits. Clearing the fields after a response
		// sets the length to zero and starts nothing.
		strMPIN = s.toString();
		if (strMPIN.length() == 4) {
			// The two merchant tag flows submit the code with the tag assignment. Every other
			// screen value validates it with ValOTP.
			if(whichScreen.equalsIgnoreCase("ExistingCustomer") || whichScreen.equalsIgnoreCase("Merch_AddVeh"))
				new ClsPostTagAssignAsyncTask().execute();
			else
				new ValOTP().execute();
		}
	}

	// ////////////////////////////////////////PIN E///////////////////////////

	// /////////////////////AsyncTask to called on Resent
	// otp//////////////////////////

	public class ResendOTP extends AsyncTask<String, Void, String> {
		public ProgressDialog dialog;
		public String currentDateandTime;
		public SimpleDateFormat sdf;
		/**
		 * Each task object starts from the base URL, so the parameters appended in doInBackground
		 * never pile up across resends.
		 */
		public String URL = ConstantDeclaration.url+"?TxnType=ResendOTP";

		private ResendOTP() {
			// The timestamp is taken when the task is built, with US locale so its digits are
			// ASCII. It is sent as TDTSM.
			sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
			currentDateandTime = sdf.format(new Date());
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
			try {
				// The dialog can't be dismissed by the user, only by onPostExecute. Failures, for
				// example after the fragment has left its activity, are ignored.
				dialog = ProgressDialog.show(getActivity(), "",getResources().getString(R.string.pro_dialog_title), true);
				dialog.setCancelable(false);
				dialog.show();
			} catch (Exception e) {

			}
		}

		@Override
		public String doInBackground(String... params) {
			try {
				ServiceHandler serviceHandler = new ServiceHandler();
				status = null;
				try {
					// REGISTER and FORGOTPIN send mobileNo, while every other screen, FORGOTMPIN
					// included, sends the stored number. The pipe-separated fields are
					// AES-encrypted under the fixed key string and appended as Msg, after the
					// plain MOBILENO.
					if (whichScreen.equalsIgnoreCase("FORGOTPIN")||whichScreen.equalsIgnoreCase("REGISTER")) {
						URL = URL
								+ "&MOBILENO="
								+ mobileNo
								+ "&Msg="
								+ AES.encrypt(
								"MOBILENO="
										+ mobileNo
										+ "|GUID="
										+ ConstantDeclaration.GUID
										+ "|TDTSM="
										+ currentDateandTime,
								"YOUR_AES_KEY_16B");
					} else {
						URL = URL
								+ "&MOBILENO="
								+ SaveUtils.getStringValue(SaveUtils.preferenceName,getActivity(),SaveUtils.mobile_no,null)
								+ "&Msg="
								+ AES.encrypt(
								"MOBILENO="
										+ SaveUtils.getStringValue(SaveUtils.preferenceName,getActivity(),SaveUtils.mobile_no,null)
										+ "|GUID="
										+ ConstantDeclaration.GUID
										+ "|TDTSM="
										+ currentDateandTime,
								"YOUR_AES_KEY_16B");

					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				jsonStr = serviceHandler.makeServiceCall(getActivity(),URL, 1);
				// An HTML page in place of JSON counts as a failure. The dialog is posted to the
				// UI thread because this method runs on a worker thread, and status stays null so
				// onPostExecute shows no second message.
				if (jsonStr.contains("<!DOCTYPE html>"))
				{
					getActivity().runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							MESSAGE = "Something went wrong !";
							ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
						}
					});
				}
				else if (jsonStr != null)
				{
					try {
						JSONObject jsonObject = new JSONObject(jsonStr);
						// Any status other than "00" also reads errormsg, which here is used as
						// sent, without decryption.
						status = jsonObject.get("status").toString();
						if(!status.equals("00"))
						{
							errormsg = jsonObject.get("errormsg").toString();
						}
					} catch (JSONException e1) {
						e1.printStackTrace();
					}
				}
				else {
					MESSAGE = "Sometning went wrong!";
					ConstantDeclaration.showMessageDialog(getActivity(),MESSAGE);
				}

				// Any exception in this block, including one from a null response, ends in the
				// null return below. onPostExecute reports that null as a timeout.
				return jsonStr;
			} catch (Exception e) {
			}

			return null;
		}

		@Override
		public void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				if (dialog.isShowing()) {
					dialog.dismiss();
				}

				// A null result means the request failed outright. A null status with a non-HTML
				// body means the JSON couldn't be read.
				if (result != null)
				{
					try {
						if (status == null)
						{
							if (!result.contains("<!DOCTYPE html>"))
								ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong !");
						}
						else if(status.equals("00"))
						{
							MESSAGE="OTP send successfully !";
							ConstantDeclaration.showMessageDialog(getActivity(),MESSAGE);
							// The count only rises on a confirmed resend. Example: the third
							// success makes i = 3, so the link is disabled for good and
							// resendReady stays false through later setUpViews calls.
							i++;
							if (i < 3)
								Timer();
							else {
								tvAttempt.setText("0 out of 3 attempts left");
								resendReady = false;
								btnResendOtp.setEnabled(false);
							}
						}
						else if(status.equals("01"))
						{
							ConstantDeclaration.showMessageDialog(getActivity(),errormsg);
						}
						else if(status.equals("02"))
						{
							ConstantDeclaration.showMessageDialog(getActivity(),errormsg);
						}
						else if(status.equals("03"))
						{
							ConstantDeclaration.showMessageDialog(getActivity(),errormsg);
						}
						else
						{
							ConstantDeclaration.showMessageDialog(getActivity(),errormsg);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					MESSAGE="Request timed out \n please try again !";
					ConstantDeclaration.showMessageDialog(getActivity(),MESSAGE);
				}

			} catch (Exception e) {
			}

		}

	}

	public class ValOTP extends AsyncTask<String, Void, String> {
		public ProgressDialog dialog;
		public String currentDateandTime;
		public SimpleDateFormat sdf;
		public String URL = ConstantDeclaration.url + "?TxnType=ValOTP";

		private ValOTP() {
			sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
			currentDateandTime = sdf.format(new Date());
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
			try {
				dialog = ProgressDialog.show(getActivity(), "",getResources().getString(R.string.pro_dialog_title), true);
				dialog.setCancelable(false);
				dialog.show();
			} catch (Exception e) {

			}
		}

		@Override
		public String doInBackground(String... params) {
			try {
				ServiceHandler serviceHandler = new ServiceHandler();
				try {

					status = null;
					// FORGOTMPIN validates against the number passed as strMobile, every other
					// screen against mobileNo. The query's MOBILENO is always the merchant number
					// from preferences, and the encrypted part adds the code and the device IP.
					String otpMobile = whichScreen.equalsIgnoreCase("FORGOTMPIN") ? strMobile : mobileNo;
					URL = URL + "&MOBILENO=" + strMerchMob + "&Msg="
							+ AES.encrypt("MOBILENO=" + otpMobile + "|OTP="+ strMPIN + "|GUID=" + ConstantDeclaration.GUID+ "|TDTSM=" + currentDateandTime+"|MACHINEIP="+ip,"YOUR_AES_KEY_16B");
				} catch (Exception e) {
					e.printStackTrace();
				}

				jsonStr = serviceHandler.makeServiceCall(getActivity(),URL, 1);
				if (jsonStr.contains("<!DOCTYPE html>"))
				{

					getActivity().runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							MESSAGE = "Something went wrong !";
							ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
						}
					});
				}
				else if(jsonStr != null)
				{
					try {
						JSONObject jsonObject = new JSONObject(jsonStr);
						status = jsonObject.get("status").toString();
						// On "00" the encrypted Msg is decrypted into orgnMsg. Otherwise errormsg
						// is decrypted with the same key, and a decryption failure is caught,
						// leaving errormsg as received.
						if(status.equals("00"))
						{
							msg = jsonObject.get("Msg").toString();
							orgnMsg = AES.decrypt(msg, "YOUR_AES_KEY_16B");
						}
						else
						{
							errormsg = jsonObject.get("errormsg").toString();
							errormsg = AES.decrypt(errormsg, "YOUR_AES_KEY_16B");
						}

					} catch (Exception e1)
					{
						e1.printStackTrace();
					}
				}

				else
				{
					MESSAGE = "Something went wrong!";
					ConstantDeclaration.showMessageDialog(getActivity(),MESSAGE);
				}

				return jsonStr;
			} catch (Exception e) {
			}

			return null;
		}

		@Override
		public void onPostExecute(String result) {
			super.onPostExecute(result);
			try
			{
				dialog.dismiss();
				if (result!= null)
				{
					try {

						if (status == null) {
							if (!result.contains("<!DOCTYPE html>"))
								ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong !");
						} else if (status.equals("00")) {
							// FORGOTMPIN moves on to Fragment_CreatemPinScreen with its mobile
							// number. Every other screen goes to Fragment_Confirm with the code
							// under MPIN. b still carries all the original arguments too.
							if (whichScreen.equalsIgnoreCase("FORGOTMPIN")) {
								b.putString("WHICH_SCREEN", "FORGOTMPIN");
								b .putString("MOBILE_NUMBER", strMobile);
								replaceScreen(new Fragment_CreatemPinScreen(),b);
							} else {
								b.putString("WHICHSCREEN","Merc_Reg");
								b.putString("MPIN", strMPIN);
								replaceScreen(new Fragment_Confirm(),b);
							}
							// Clearing the hidden field fires the TextWatcher with length zero,
							// which starts no new request.
							edtPinForTxn1.setText("");
							edtPinForTxn2.setText("");
							edtPinForTxn3.setText("");
							edtPinForTxn4.setText("");
							mPinHiddenEditText.setText("");

						}
						else if(status.equals("01"))
						{
							ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
							edtPinForTxn1.setText("");
							edtPinForTxn2.setText("");
							edtPinForTxn3.setText("");
							edtPinForTxn4.setText("");
							mPinHiddenEditText.setText("");
						}
						else if(status.equals("02"))
						{
							ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
							edtPinForTxn1.setText("");
							edtPinForTxn2.setText("");
							edtPinForTxn3.setText("");
							edtPinForTxn4.setText("");
							mPinHiddenEditText.setText("");
						}
						else if(status.equals("03"))
						{
							edtPinForTxn1.setText("");
							edtPinForTxn2.setText("");
							edtPinForTxn3.setText("");
							edtPinForTxn4.setText("");
							mPinHiddenEditText.setText("");
							ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
						}
						else
							{
							MESSAGE="Unable to proceed !";
							ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				else
				{
					MESSAGE="Request timed out \n please try again !";
					ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
				}

			} catch (Exception e) {
			}

		}
	}

	public class ClsPostTagAssignAsyncTask extends AsyncTask<String, Void, String>
	{
		public ProgressDialog dialog;
		/**
		 * MESSAGE, jsonStr, status and errormsg here shadow the fragment's fields of the same
		 * names. This task never touches the status used by ResendOTP and ValOTP.
		 */
		public String URL = ConstantDeclaration.url + "?TxnType=POSTTAGASSIGN",MESSAGE,jsonStr,originalMessage,status,errormsg,strTimeStamp;

		@Override
		public void onPreExecute() {
			super.onPreExecute();
			// The URL is built on the UI thread before the dialog shows. Both branches encrypt
			// with the transaction key from preferences, not the fixed key used by the other
			// tasks.
			strTimeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
			// Merch_AddVeh reads the customer number from the CustMob argument. Every other screen
			// that starts this task reads it from the static
			// Fragment_TagVehicle.strCustomerMobile.
			if (whichScreen.equalsIgnoreCase("Merch_AddVeh"))
			{
				try {
					URL = URL + "&MOBILENO=" + strMerchMob + "&Msg="
							+AES.encrypt("MOBILENO="
									+ b.getString("CustMob")
									+ "|VEHICLENO="
									+ strVehNO
									+ "|OTP="
									+ strMPIN + "|GUID="
									+ ConstantDeclaration.GUID
									+"|MACHINEIP="+ip
									+ "|TDTSM="
									+ strTimeStamp,
							SaveUtils.getStringValue(SaveUtils.preferenceName,getActivity(),SaveUtils.transactionKey,null));
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else
			{
				try {
					URL = URL + "&MOBILENO=" + strMerchMob + "&Msg="
							+ AES.encrypt("MOBILENO="
									+ Fragment_TagVehicle.strCustomerMobile
									+ "|VEHICLENO="
									+ strVehNO
									+ "|OTP="
									+ strMPIN + "|GUID="
									+ ConstantDeclaration.GUID
									+"|MACHINEIP="+ip
									+ "|TDTSM=" +
									strTimeStamp,
							SaveUtils.getStringValue(SaveUtils.preferenceName,getActivity(),SaveUtils.transactionKey,null));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			try {
				dialog = ProgressDialog.show(getActivity(), "",
						getResources().getString(R.string.pro_dialog_title), true);
				dialog.setCancelable(false);
				dialog.show();
			} catch (Exception e) {
			}
		}

		@Override
		public String doInBackground(String... Params) {
			try
			{
				ServiceHandler serviceHandler = new ServiceHandler();
				jsonStr = serviceHandler.makeServiceCall(getActivity(),URL, 1);
				// An HTML page is reported from the UI thread, and status stays null so
				// onPostExecute adds no second message.
				if (jsonStr.contains("<!DOCTYPE html>"))
				{
					getActivity().runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							MESSAGE = "Something went wrong.";
							ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
						}
					});
				}
				else if (jsonStr != null)
				{
					try {
						JSONObject jsonObject = new JSONObject(jsonStr);
						status = jsonObject.get("status").toString();
						if (status.equals("00"))
						{
							originalMessage = jsonObject.get("Msg").toString();
							originalMessage = AES.decrypt(originalMessage,SaveUtils.getStringValue(SaveUtils.preferenceName,getActivity(),SaveUtils.transactionKey,null));
						} else
						{
							// The error travels encrypted and, once decrypted, is itself JSON.
							// Only its "error" field is kept, so decrypted text {"error":"x"}
							// leaves errormsg as "x".
							errormsg = jsonObject.get("errormsg").toString();
							errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName,getActivity(),SaveUtils.transactionKey,null));
							JSONObject jobj = new JSONObject(errormsg);
							errormsg = jobj.get("error").toString();
						}
					}
					catch (Exception e1)
					{
						e1.printStackTrace();
					}
				}
			} catch (Exception e) {
			}
			// The result is null unless status was "00" and decryption worked. onPostExecute
			// ignores it and reads this task's fields.
			return originalMessage;
		}

		@Override
		public void onPostExecute(String result) {
			super.onPostExecute(result);
			if (isDetached() || !isAdded()) {
				// The fragment is not on screen
				// no need to execute onPostExecute
				try {
					dialog.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			else
			{
				try
				{
					dialog.dismiss();
					// A null status means no JSON was parsed. The generic message is skipped only
					// when an HTML page was already reported.
					if (status == null)
					{
						if (jsonStr == null || !jsonStr.contains("<!DOCTYPE html>"))
							ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong.");
					}
					else if ( status.equals("00"))
					{
						// Success shows FragmentSuccessfullScreen with this screen's arguments
						// unchanged.
						replaceSuccessful(new FragmentSuccessfullScreen(),b);

					}
					else if (status.equalsIgnoreCase("101")||status.equalsIgnoreCase("102")) {
						userSessionExipred();
					}
					else {
						ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void userSessionExipred() {
		// The dialog can't be cancelled, so OK is the only way out. OK clears the saved user data,
		// opens LoginActivity and finishes the current activity.
		AlertDialog.Builder inputAlert = new AlertDialog.Builder(getActivity());
		inputAlert.setCancelable(false);
		TextView edtInput = new TextView(getActivity());
		edtInput.setText("Session expired\nYou will need to login again !");
		edtInput.setPadding(10, 35, 10, 10);
		edtInput.setGravity(Gravity.CENTER);
		edtInput.setTextSize(15);
		inputAlert.setView(edtInput);
		inputAlert.setPositiveButton("Ok",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						ConstantDeclaration.ClearUserSavedData(getActivity());
						Intent loginScreen = new Intent(getActivity(), LoginActivity.class);
						startActivity(loginScreen);
						getActivity().finish();
					}
				});
		inputAlert.create().show();
	}

	public void replaceScreen(Fragment fragment) {
		FragmentTransaction fragmentTransaction = getFragmentManager()
				.beginTransaction();
		fragmentTransaction.replace(R.id.frameLayout, fragment, "Login");
		fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		fragmentTransaction.addToBackStack("Login");
		fragmentTransaction.commit();
	}

	/**
	 * The bundle becomes the fragment's arguments before the swap into R.id.container. Adding the
	 * transaction to the back stack lets back return to this screen.
	 */
	public void replaceScreen(Fragment fragment, Bundle bundle) {
		fragment.setArguments(bundle);
		FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.container, fragment, "VehicleType");
		fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		fragmentTransaction.addToBackStack("VehicleType");
		fragmentTransaction.commit();
	}

	public void replaceScreenMerch(Fragment fragment, Bundle bundle) {
		fragment.setArguments(bundle);
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		transaction.replace(R.id.container, fragment, "forgot");
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		transaction.addToBackStack("forgot");
		transaction.commit();
	}

	/**
	 * Same swap into R.id.container, tagged "successful" and added to the back stack under the
	 * name "forgot".
	 */
	public void replaceSuccessful(Fragment fragment, Bundle bundle) {
		fragment.setArguments(bundle);
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		transaction.replace(R.id.container, fragment, "successful");
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		transaction.addToBackStack("forgot");
		transaction.commit();
	}

	// shows every PIN digit as '*'
	public class MyPasswordTransformationMethod extends PasswordTransformationMethod {

		@Override
		public CharSequence getTransformation(CharSequence source, View view) {
			// A new wrapper is returned for each call. It shows a star per character while keeping
			// the source's length.
			return new PasswordCharSequence(source);
		}

		public class PasswordCharSequence implements CharSequence {
			public CharSequence mSource;

			public PasswordCharSequence(CharSequence source) {
				mSource = source; // Store char sequence
			}

			@Override
			public char charAt(int index) {
				return '*'; // This is the important part
			}

			@Override
			public int length() {
				return mSource.length(); // Return default
			}

			@Override
			public CharSequence subSequence(int start, int end) {
				return mSource.subSequence(start, end); // Return default
			}
		}
	}
}
