/*
 * Shows the confirmation screen that follows a completed flow, chosen by the WHICH_SCREEN extra
 * (registration, PIN creation, send money, top up, add money, tag purchase), and decides where the
 * user goes next. onCreate reads the extras and preferences, stores the new balance for ADDMONEY,
 * and for BUYTAG reveals a button that starts SendGSTInvoice; setUpViews then fills the title and
 * message texts. The Back key, the back arrow and the home icon all leave through doThis or a
 * direct jump home. SendGSTInvoice builds its request from fields set in onCreate (mobile number,
 * tag request id, device IP) and reports the server reply through showMessageDialog or the shared
 * ConstantDeclaration dialog.
 */
package com.selrelix.fastlane.bowser.views;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.main.ActivityHomeScreen;
import com.selrelix.fastlane.bowser.main.LoginActivity;
import com.selrelix.fastlane.bowser.utils.AES;
import com.selrelix.fastlane.bowser.utils.ConnectionDetector;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.SaveUtils;
import com.selrelix.fastlane.bowser.utils.ServiceHandler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class ActivitySuccessfullScreen extends FragmentActivity implements View.OnClickListener {

	public Intent intent;
	public ImageView backArraow,ivHome;
	/**
	 * whichScreen selects the texts and the navigation in every branch below; stan, bal and
	 * datetime come from the launching intent.
	 */
	public String whichScreen, userMobileNumber, stan,bal,datetime;
	public TextView tv1, tv2, tv3,tv4, screenTitle,btnADD,btnSendGstInvoice;

	/**
	 * tagRequestId is set only for BUYTAG, and ip is the device address sent as MACHINEIP in the
	 * invoice request.
	 */
	public String tagRequestId, ip;


	
	public ConnectionDetector cd;
	public Boolean isInternetPresent = false;



	@Override
	public void onBackPressed() {


		showCancelRegistrationDialog();

	}
	
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sucessfull_screen);

		// setStatusBarColor exists only from API 21, so older devices keep the default status bar
		// colour.
		if (android.os.Build.VERSION.SDK_INT >= 21) {
			Window window = this.getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(this.getResources().getColor(R.color.orange_logo));
		}
		
		intent = getIntent();

		// Read before anything else because the branches here and in setUpViews compare against it
		// with equalsIgnoreCase, so "addmoney" matches the same as "ADDMONEY".
		whichScreen = intent.getStringExtra("WHICH_SCREEN");
		userMobileNumber = SaveUtils.getStringValue(SaveUtils.preferenceName, this, SaveUtils.mobile_no,null);
		btnADD = findViewById(R.id.btnADD);
		// The add button is hidden for every flow; the invoice button gets its listener here, but
		// only the BUYTAG branch below makes it visible.
		btnADD.setVisibility(View.GONE);

		btnSendGstInvoice=findViewById(R.id.btnSendGstInvoice);
		btnSendGstInvoice.setOnClickListener(this);

		ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mWifi = connManager
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

		if (mWifi != null)
			mWifi.isConnectedOrConnecting();

		// A Wi-Fi network that is connected or connecting wins; otherwise the mobile-data address
		// is used, and the chosen value later fills MACHINEIP.
		NetworkInfo wifiCheck = connManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (wifiCheck.isConnectedOrConnecting())
			ip = ConstantDeclaration.GetDeviceipWiFiData(ActivitySuccessfullScreen.this);
		else
			ip = ConstantDeclaration.GetDeviceipMobileData();


		// getStringExtra returns null for a missing key rather than throwing, so the fallback to
		// empty strings only runs if reading the intent itself fails.
		try {
			stan = intent.getStringExtra("STAN");
			bal = intent.getStringExtra("BAL");
			datetime = intent.getStringExtra("DATETIME");
		} catch (Exception e) {
			e.printStackTrace();
			bal = "";
			stan = "";
			datetime = "";
		}


		// For ADDMONEY the balance from the intent replaces the stored balance, so later reads of
		// SaveUtils.balance see the new total.
		if (whichScreen.equalsIgnoreCase("ADDMONEY")) {
			SaveUtils.saveStringValue(SaveUtils.preferenceName, this, SaveUtils.balance,bal);
		}else if (whichScreen.equalsIgnoreCase("BUYTAG")) {
			tagRequestId = intent.getStringExtra("TagRequestID");
			btnSendGstInvoice.setVisibility(View.VISIBLE);
		}


		cd = new ConnectionDetector(ActivitySuccessfullScreen.this);
		isInternetPresent = cd.isConnectingToInternet();


		// Must run after the extras are read, since the ADDMONEY and BUYTAG texts use bal and
		// datetime.
		setUpViews();

	}

	public final void setUpViews() {

		backArraow = findViewById(R.id.back);
		backArraow.setOnClickListener(this);

		ivHome = findViewById(R.id.ivHome);
		// The home icon goes straight to the home screen for every flow, without the confirmation
		// dialog, and finish() removes this screen from the back stack.
		ivHome.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				intent = new Intent(ActivitySuccessfullScreen.this,ActivityHomeScreen.class);
				startActivity(intent);
				finish();
			}
		});
		
		tv1 = findViewById(R.id.tv1);
		tv2 = findViewById(R.id.tv2);
		tv3 = findViewById(R.id.tv3);
		tv4 = findViewById(R.id.tv4);

		screenTitle = findViewById(R.id.screenTitle);

		// CREATE_PIN, REGISTER, SENDMONEY and TOPUP only change the title, so their message views
		// keep the layout's text.
		if (whichScreen.equalsIgnoreCase("CREATE_PIN")) {
			screenTitle.setText("Create Password");

		} else if (whichScreen.equalsIgnoreCase("REGISTER")) {
			screenTitle.setText("Registration");

		} else if (whichScreen.equalsIgnoreCase("SENDMONEY")) {
			screenTitle.setText("send money");


		} else if (whichScreen.equalsIgnoreCase("TOPUP")) {
			screenTitle.setText("top Up");


		}

		else if (whichScreen.equalsIgnoreCase("ADDMONEY")) {
			screenTitle.setText("ADD MONEY");
			tv1.setText("You Have Successfully Added Money");
			tv2.setText("to your Wallet");
			tv4.setVisibility(View.VISIBLE);
			tv4.setText("Total Balance: \u20B9 "
					+ ConstantDeclaration.addCommasToNumericString(bal));

		}

		else if (whichScreen.equalsIgnoreCase("BUYTAG")) {
			screenTitle.setText("BUY TAG");
			tv1.setText("You have successfully purchased TAG");
			tv2.setVisibility(View.GONE);

			tv3.setVisibility(View.VISIBLE);

			tv3.setText("Date/Time:  "+datetime);

		}


	}

	public final void showCancelRegistrationDialog() {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				this);

		// Not cancelable, so tapping outside or pressing Back does not dismiss it; the user must
		// pick Yes or No.
		alertDialogBuilder.setCancelable(false);
		TextView message = new TextView(this);

		// The wording follows where doThis will send the user: login for REGISTER and CREATE_PIN,
		// home otherwise.
		if (whichScreen.equalsIgnoreCase("REGISTER")||whichScreen.equalsIgnoreCase("CREATE_PIN"))


			message.setText("Do you want to login ?");
		else

			message.setText("Do you want to go back ?");

		message.setPadding(10, 35, 10, 10);

		message.setGravity(Gravity.CENTER);
		message.setTextSize(15);
		alertDialogBuilder.setView(message);

		alertDialogBuilder.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						doThis();
					}
				});

		alertDialogBuilder.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();

	}

	public final void doThis() {

		// CREATE_PIN and REGISTER go to the login, the other listed values go home. Any other value
		// leaves this screen open.
		if( (whichScreen.equalsIgnoreCase("CREATE_PIN"))||(whichScreen.equalsIgnoreCase("REGISTER"))){
			intent = new Intent(getBaseContext(),LoginActivity.class);
			startActivity(intent);
			finish();
		}
		else if ((whichScreen.equalsIgnoreCase("LOGIN") || 
				   (whichScreen.equalsIgnoreCase("SENDMONEY")) || 
				   (whichScreen.equalsIgnoreCase("TOPUP"))||
				   (whichScreen.equalsIgnoreCase("ADDMONEY"))||(whichScreen.equalsIgnoreCase("BUYTAG")))) {
	            intent = new Intent(getBaseContext(),ActivityHomeScreen.class);
	            startActivity(intent);
	            finish();  
	        }  
	}

	@Override
	public void onClick(View v) {
		// The back arrow calls doThis directly, skipping the confirmation that the Back key shows;
		// the invoice button starts a new task on each click because an AsyncTask instance can
		// execute only once.
		switch (v.getId()) {
		
		case R.id.back:
			doThis();
			break;

		case R.id.btnSendGstInvoice:
			new SendGSTInvoice().execute();
			break;

		}
	}

	/**
	 * These lifecycle overrides only call through to super.
	 */
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * Used only for a successful invoice reply; its OK button takes the user home and closes this
	 * screen.
	 */
	public void showMessageDialog(Context context, String message) {

		androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.MyDialogTheme);



		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);


		TextView tv = new TextView(context);
		tv.setTextSize(15);
		tv.setText(message);
		tv.setGravity(Gravity.CENTER);


		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 20, 0, 0);

		tv.setPadding(0, 55, 0, 35);

		tv.setLayoutParams(params);

		alert.setView(tv);

		layout.addView(tv);


		View line = new View(context);

		LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 1);

		line.setBackgroundColor(context.getResources().getColor(R.color.grey_bg1));

		line.setLayoutParams(ll);
		line.setPadding(0, 0, 0, 0);

		layout.addView(line);

		// This second setView replaces the bare TextView set earlier, so the dialog shows the
		// vertical layout holding the text and the one-pixel grey divider.
		alert.setView(layout);
		
		alert.setPositiveButton("ok", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();

				intent = new Intent(getBaseContext(),ActivityHomeScreen.class);
				startActivity(intent);
				finish();
			}
		});

		androidx.appcompat.app.AlertDialog mAlertDialog = alert.create();
		mAlertDialog.show();


		// getButton is called after show() because the dialog's buttons are created when it is
		// shown; the positive button is then stretched to full width.
		Button positive = mAlertDialog.getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE);
		LinearLayout.LayoutParams positiveButtonParams = (LinearLayout.LayoutParams) positive.getLayoutParams();
		positiveButtonParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
		positive.setLayoutParams(positiveButtonParams);

	}

	/**
	 * Adds a fixed 4 percent: 250.0 becomes 250 * 4 / 100 + 250 = 260.0, and the result is also
	 * printed to standard output.
	 */
	public double getIncludeServiceTax(double amount) {
		double i = 4;
		double p = (amount * i / 100) + amount;
		System.out.print("Local Calculated Amount is" + p);
		return p;
	}




	/**
	 * Runs the invoice request off the UI thread; its fields carry results from doInBackground to
	 * onPostExecute.
	 */
	public class SendGSTInvoice extends AsyncTask<String, Void, String> {
		public String jsonStr,MESSAGE;
		
		public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
		/**
		 * The timestamp is captured when the task object is constructed, in yyyy-MM-dd
		 * HH:mm:ss.SSS form, and the US locale keeps Western digits whatever the device language;
		 * it is sent as TDTSM.
		 */
		public String currentDateandTime = sdf.format(new Date());
		public String URL = ConstantDeclaration.url + "?TxnType=SEND_TAG_PURCHASE_INVOICE";
		public String status, message, errormsg,originalMessage;
		public ProgressDialog dialog;

		private SendGSTInvoice() {
		}
		
		@Override
		public void onPreExecute() {
			super.onPreExecute();

			try {

			
			// The progress dialog is modal and not cancelable, so the user waits for onPostExecute
			// to dismiss it; any failure creating it is swallowed.
			dialog = ProgressDialog.show(ActivitySuccessfullScreen.this, "", ActivitySuccessfullScreen.this.getResources().getString(R.string.pro_dialog_title), true);
			dialog.setCancelable(false);
			dialog.show();
			} catch (Exception e) {
			}
			
		}

		@Override
		public String doInBackground(String... arg) {
			try {
				ServiceHandler sh = new ServiceHandler();
				
				
				// Only MOBILENO goes in plain text; the pipe-separated MOBILENO, TAGREQUESTID,
				// MACHINEIP, TDTSM and GUID fields are passed to AES.encrypt with the transaction
				// key from preferences, and the output is appended as Msg.
				URL = URL + "&MOBILENO=" + userMobileNumber + "&Msg="
						+ AES.encrypt("MOBILENO=" + userMobileNumber
						+ "|TAGREQUESTID="+tagRequestId+"|MACHINEIP="+ip+"|TDTSM="+currentDateandTime+"|GUID="+ConstantDeclaration.GUID, SaveUtils.getStringValue(SaveUtils.preferenceName, ActivitySuccessfullScreen.this, SaveUtils.transactionKey, null));

				jsonStr = sh.makeServiceCall(ActivitySuccessfullScreen.this, URL, 1);
				if (jsonStr != null) {
					// An HTML page instead of JSON is treated as a server failure; the dialog is
					// posted through runOnUiThread because this method runs on a background
					// thread.
					if (jsonStr.contains("<!DOCTYPE html>")) {
						runOnUiThread(new Runnable() {

							@Override
							public void run() {

								MESSAGE = "Something went wrong.";
								ConstantDeclaration.showMessageDialog(ActivitySuccessfullScreen.this, "Something went wrong.");
							}
						});
					} else {
						try {
							JSONObject json = new JSONObject(jsonStr);
							
							status = json.get("status").toString();

							// "00" is the success status: Msg is decrypted with the same key,
							// parsed as JSON again, and its inner Msg becomes the text shown. Any
							// other status takes the same decrypt-and-parse route on errormsg and
							// reads its error field.
							if (status.equals("00")) {
								message = json.get("Msg").toString();
								originalMessage = AES.decrypt(message, SaveUtils.getStringValue(SaveUtils.preferenceName, ActivitySuccessfullScreen.this, SaveUtils.transactionKey, null));

								JSONObject jgson;
								jgson = new JSONObject(originalMessage);
								originalMessage = jgson.get("Msg").toString();
							} else {

								errormsg = json.get("errormsg").toString();
								errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, ActivitySuccessfullScreen.this, SaveUtils.transactionKey, null));
								JSONObject jgson;
								jgson = new JSONObject(errormsg);
								errormsg = jgson.get("error").toString();
							}

						} catch (Exception e) {
							// A parse or decrypt failure sets status to an empty string, so
							// onPostExecute takes the error branch and shows the generic message.
							e.printStackTrace();
							status = "";
							errormsg = "Something went wrong.";
						}
					}

				}
				return jsonStr;
			} catch (Exception e) {
				// Returning null makes onPostExecute show the timeout message.
				return null;
			} 
		}

		@Override
		public void onPostExecute(String jgson) {
			super.onPostExecute(jgson);

			dialog.dismiss();
			try {
				// A null result means the call returned nothing or threw; otherwise status picks
				// the success dialog, which leads home, or the shared error dialog.
				if (jgson!=null) {
					
					if (status.equals("00")) {
						showMessageDialog(ActivitySuccessfullScreen.this,originalMessage);
						
					} else {
						ConstantDeclaration.showMessageDialog(ActivitySuccessfullScreen.this,errormsg);

					}

				} else {
					MESSAGE = "Request timed out \n please try again.";
					ConstantDeclaration.showMessageDialog(ActivitySuccessfullScreen.this, MESSAGE);

				}
			} catch (Exception e) {
			}
		}

	}
	
}
