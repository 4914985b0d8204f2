/*
 * Completes a user's verification before sign-in, either by an SMS one-time code for the mobile
 * number or by an email check, then logs in and opens the next screen. onCreate reads the user's
 * details from the intent extras and shows the mobile or email section based on the two status
 * strings. It pre-fills both fields and locks them against editing. Sending a code reveals the OTP
 * section and starts a 30-second resend countdown. A verified code, or a tap on the login button
 * after the email request, calls userLogin, whose reply picks the location, GST or main screen.
 */
package com.obnedor.fillnows.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.constant.AppConstant;
import com.obnedor.fillnows.interfaces.ApiInterface;
import com.obnedor.fillnows.model.SignIn.SignIn;
import com.obnedor.fillnows.model.VerifyEmailModel;
import com.obnedor.fillnows.model.mobileotpverification.SendOtpModel;
import com.obnedor.fillnows.model.mobileotpverification.VerifyMobileOtp;
import com.obnedor.fillnows.network.ApiClient;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyMobileEmailActivity extends AppCompatActivity {
	Button sendOtpBtn, verifyOtpBtn, verifyEmailBtn, loginBtn;
	private EditText mobileEditText, otpEditText, emailEditText;
	private LinearLayout verifyOtpLayout, emailLayout, mobileLayout;
	private String mobile, name, state, mobileStatus, emailStatus, email, Fname;
	private Bundle bundle;
	private String mobileOtp, address;
	private ProgressBar otpProgressBar, verifyOtpProgressBar, emailProgressBar, loginProgressBar;
	/**
	 * Set to 1 by the email button; after a sign-in reply, userLogin shows the login button again
	 * only when this is 1.
	 */
	private int flag = 0;
	private String userId, companyName, contactNumber;
	private TextView resendOtpText;
	/**
	 * Kept so a running countdown can be cancelled before a new one starts and in onDestroy.
	 */
	private CountDownTimer resendTimer;

	/**
	 * Each verification button runs its validator first, and starts its network request only when
	 * the validator returns true.
	 */
	private void clickListener() {
		sendOtpBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mobileNumberValidation()) {
					sendOtp();
				}
			}
		});

		verifyOtpBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (otpValidation()) {
					verifyOtp();
				}
			}
		});

		verifyEmailBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (emailValidation()) {
					flag = 1;
					verifyEmail();
				}
			}
		});

		loginBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Swapping the button for the progress bar keeps it from being tapped again while
				// the sign-in call is pending.
				loginBtn.setVisibility(View.GONE);
				loginProgressBar.setVisibility(View.VISIBLE);
				userLogin();
			}
		});
	}

	/**
	 * Runs a 30-second countdown that ticks once per second. Any earlier timer is cancelled first,
	 * so two timers never toggle the same views.
	 */
	private void countdownTimerForResendOTP() {
		if (resendTimer != null) {
			resendTimer.cancel();
		}
		resendTimer = new CountDownTimer(30000, 1000) {
			public void onTick(long millisUntilFinished) {
				sendOtpBtn.setVisibility(View.GONE);
				resendOtpText.setVisibility(View.VISIBLE);
				resendOtpText.setPaintFlags(resendOtpText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
				// Integer division drops the milliseconds: 29 999 ms left shows "Resend OTP in:
				// 29".
				resendOtpText.setText("Resend OTP in: " + millisUntilFinished / 1000);
			}

			public void onFinish() {
				sendOtpBtn.setVisibility(View.VISIBLE);
				resendOtpText.setVisibility(View.GONE);
			}
		}.start();
	}

	/**
	 * The empty check comes first, so an empty field gets the "Enter Email" error rather than the
	 * format error.
	 */
	private Boolean emailValidation() {
		String emailName = emailEditText.getText().toString();
		if (emailName.isEmpty()) {
			emailEditText.setError("Enter Email");
			return false;
		} else if (!Patterns.EMAIL_ADDRESS.matcher(emailEditText.getText().toString()).matches()) {
			emailEditText.setError("Please enter valid email address");
			return false;
		} else
			return true;
	}

	/**
	 * Only the length is checked: "9876543210" passes, and so does any other 10-character string.
	 */
	private Boolean mobileNumberValidation() {
		if (mobileEditText.getText().toString().isEmpty()) {
			mobileEditText.setError("Enter Mobile Number");
			return false;
		} else if (mobileEditText.getText().toString().length() != 10) {
			mobileEditText.setError("Enter 10 digit mobile number");
			return false;
		} else
			return true;
	}

	/**
	 * Closes the soft keyboard when the OTP field reaches 6 characters, the same length
	 * otpValidation requires.
	 */
	private void otpKeyboardHide() {
		otpEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.toString().length() == 6) {
					hideKeyboardFormUser();
				}
			}
		});
	}

	private Boolean otpValidation() {
		if (otpEditText.getText().toString().isEmpty()) {
			otpEditText.setError("Enter OTP");
			return false;
		} else if (otpEditText.getText().toString().length() != 6) {
			otpEditText.setError("Enter 6 digit OTP");
			return false;
		} else
			return true;
	}

	/**
	 * Sends the number shown in the mobile field. The progress bar replaces the send button until
	 * the server answers.
	 */
	private void sendOtp() {
		otpProgressBar.setVisibility(View.VISIBLE);
		sendOtpBtn.setVisibility(View.GONE);
		ApiInterface apiInterface = ApiClient.getClientCI().create(ApiInterface.class);
		Call<SendOtpModel> responseCall = apiInterface.sendOtpForMobileVerification(mobileEditText.getText().toString());
		responseCall.enqueue(new Callback<SendOtpModel>() {
			@Override
			public void onResponse(Call<SendOtpModel> call, Response<SendOtpModel> response) {
				try {
					otpProgressBar.setVisibility(View.GONE);
					// The countdown starts on any server reply, successful or not, and its
					// onFinish is what brings the send button back. On a network failure the
					// button is restored at once instead.
					countdownTimerForResendOTP();
					if (response.body() != null) {
						if (response.body().getSucc()) {
							// The OTP section is revealed only when the server reports success.
							mobileOtp = String.valueOf(response.body().getData().getOtp());
							verifyOtpLayout.setVisibility(View.VISIBLE);
						}
					}
				} catch (NullPointerException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Call<SendOtpModel> call, Throwable t) {
				otpProgressBar.setVisibility(View.GONE);
				sendOtpBtn.setVisibility(View.VISIBLE);
				String msg = "onFailure: " + t;
			}
		});

	}

	/**
	 * Must run after setContentView and before any other method touches these views.
	 */
	private void setViews() {
		sendOtpBtn = findViewById(R.id.sendOtpBtn);
		verifyOtpBtn = findViewById(R.id.verifyOtpBtn);
		mobileEditText = findViewById(R.id.mobileET);
		otpEditText = findViewById(R.id.otpEt);
		verifyOtpLayout = findViewById(R.id.verifyOtpLayout);
		verifyEmailBtn = findViewById(R.id.verifyEmailBtn);
		emailLayout = findViewById(R.id.emailLayout);
		mobileLayout = findViewById(R.id.mobileLayout);
		emailEditText = findViewById(R.id.emailET);
		otpProgressBar = findViewById(R.id.otpProgressBar);
		verifyOtpProgressBar = findViewById(R.id.verifyOtpProgressBar);
		emailProgressBar = findViewById(R.id.emailProgressBar);
		loginBtn = findViewById(R.id.loginButton);
		loginProgressBar = findViewById(R.id.loginProgressBar);
		resendOtpText = findViewById(R.id.resendOtpText);
	}

	/**
	 * Both statuses must be non-null, since equals is called on them. When both are "Yes", or
	 * either holds any other value, the layout's default visibility is left as it is.
	 */
	private void setVisibilitiesOfLayout() {
		// Example: email verified ("Yes") and mobile not ("No") shows only the mobile section.
		if (emailStatus.equals("Yes") && mobileStatus.equals("No")) {
			mobileLayout.setVisibility(View.VISIBLE);
			emailLayout.setVisibility(View.GONE);
		} else if (emailStatus.equals("No") && mobileStatus.equals("Yes")) {
			emailLayout.setVisibility(View.VISIBLE);
			mobileLayout.setVisibility(View.GONE);
		} else if (emailStatus.equals("No") && mobileStatus.equals("No")) {
			mobileLayout.setVisibility(View.VISIBLE);
			emailLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Sends the email, phone, name and state from the intent extras, not from the text fields. The
	 * reply's flags are checked in order: mobile verified, then location filled, then GST filled.
	 */
	private void userLogin() {
		HashMap<String, String> map = new HashMap<>();
		map.put("email", email);
		map.put("phone", mobile);
		map.put("name", name);
		map.put("state", state);
		ApiClient.getClientCI().create(ApiInterface.class).getSignIn(map).enqueue(new Callback<SignIn>() {
			@Override
			public void onResponse(Call<SignIn> call, Response<SignIn> response) {
				try {
					loginProgressBar.setVisibility(View.GONE);
					if (flag == 1)
						loginBtn.setVisibility(View.VISIBLE);

					if (response.body() != null) {
						if (response.body().getSucc()) {
							// An unverified mobile brings back the mobile and OTP sections, even
							// after an email-only flow.
							if (!response.body().getMobile_verified().equals("Yes")) {
								mobileLayout.setVisibility(View.VISIBLE);
								emailLayout.setVisibility(View.GONE);
								verifyOtpLayout.setVisibility(View.VISIBLE);
							}
							else {
								// Location is checked before GST, so a user missing both goes to
								// the location screen first.
								if (!response.body().getLocation_filled().equals("Yes")) {
									Intent intent = new Intent(VerifyMobileEmailActivity.this, AddLocationActivity.class);
									intent.putExtra("email", email);
									intent.putExtra("mobile", mobile);
									intent.putExtra("name", name);
									intent.putExtra("state", state);
									intent.putExtra(AppConstant.KEY_ADDRESS, address);
									intent.putExtra(AppConstant.KEY_COMPANY_NAME, companyName);
									intent.putExtra(AppConstant.KEY_CONTACTNUMBER, contactNumber);
									intent.putExtra("user_id", userId);
									intent.putExtra("fname", response.body().getData().getFname());
									intent.putExtra("flag", 1);
									Log.e("Fname", String.valueOf(response.body().getData().getFname()));
									startActivity(intent);
								} else if(!response.body().getGst_filled().equals("Yes")) {
									Intent intent = new Intent(VerifyMobileEmailActivity.this, AddGSTActivity.class);
									intent.putExtra("email", email);
									intent.putExtra("mobile", mobile);
									intent.putExtra("name", name);
									intent.putExtra("state", state);
									intent.putExtra(AppConstant.KEY_ADDRESS, address);
									intent.putExtra(AppConstant.KEY_COMPANY_NAME, companyName);
									intent.putExtra(AppConstant.KEY_CONTACTNUMBER, contactNumber);
									intent.putExtra("user_id", userId);
									intent.putExtra("fname", response.body().getData().getFname());
									intent.putExtra("flag", 1);
									Log.e("Fname", String.valueOf(response.body().getData().getFname()));
									startActivity(intent);
								} else {
									// This screen receives only the address, company, contact,
									// user id and first name, not the email, mobile, name or
									// state. This activity is not finished here.
									Intent intent = new Intent(getApplicationContext(), NavigationDrawerActivity.class);
									intent.putExtra(AppConstant.KEY_ADDRESS, address);
									intent.putExtra(AppConstant.KEY_COMPANY_NAME, companyName);
									intent.putExtra(AppConstant.KEY_CONTACTNUMBER, contactNumber);
									intent.putExtra("user_id", userId);
									intent.putExtra("fname", response.body().getData().getFname());
									startActivity(intent);
								}
							}

						}
					}
				} catch (NullPointerException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Call<SignIn> call, Throwable t) {
				loginProgressBar.setVisibility(View.GONE);
				loginBtn.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * Sends the address shown in the email field. Any server reply, successful or not, reveals the
	 * login button so the user can continue with userLogin.
	 */
	private void verifyEmail() {
		verifyEmailBtn.setVisibility(View.GONE);
		emailProgressBar.setVisibility(View.VISIBLE);
		ApiClient.getClientCI().create(ApiInterface.class).verifyEmail(emailEditText.getText().toString()).enqueue(new Callback<VerifyEmailModel>() {
			@Override
			public void onResponse(Call<VerifyEmailModel> call, Response<VerifyEmailModel> response) {
				try {
					verifyEmailBtn.setVisibility(View.VISIBLE);
					loginBtn.setVisibility(View.VISIBLE);
					emailProgressBar.setVisibility(View.GONE);
					if (response.body() != null) {
						// The server's public message is toasted only on success; other replies
						// show nothing.
						if (response.body().getSucc()) {
							Toast.makeText(VerifyMobileEmailActivity.this, response.body().getPublicMsg(), Toast.LENGTH_SHORT).show();
						}
					}
				} catch (NullPointerException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Call<VerifyEmailModel> call, Throwable t) {
				verifyEmailBtn.setVisibility(View.VISIBLE);
				emailProgressBar.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Sends the mobile number from the extras together with the typed code. On success it chains
	 * straight into userLogin without the login button.
	 */
	private void verifyOtp() {
		verifyOtpProgressBar.setVisibility(View.VISIBLE);
		verifyOtpBtn.setVisibility(View.GONE);
		ApiClient.getClientCI().create(ApiInterface.class).verifyMobileOtp(mobile, otpEditText.getText().toString()).enqueue(new Callback<VerifyMobileOtp>() {
			@Override
			public void onResponse(Call<VerifyMobileOtp> call, Response<VerifyMobileOtp> response) {
				try {
					verifyOtpProgressBar.setVisibility(View.GONE);
					verifyOtpBtn.setVisibility(View.VISIBLE);
					if (response.body() != null) {
						if (response.body().getSucc()) {
							Toast.makeText(VerifyMobileEmailActivity.this, response.body().getPublicMsg(), Toast.LENGTH_SHORT).show();
							userLogin();
						} else
							Toast.makeText(VerifyMobileEmailActivity.this, response.body().getErrCodes().toString(), Toast.LENGTH_SHORT).show();
					}
				} catch (NullPointerException e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onFailure(Call<VerifyMobileOtp> call, Throwable t) {
				verifyOtpProgressBar.setVisibility(View.GONE);
				verifyOtpBtn.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * Called from the OTP watcher while the OTP field has focus, so getCurrentFocus supplies the
	 * window token.
	 */
	public void hideKeyboardFormUser() {
		View view = this.getCurrentFocus();
		InputMethodManager imm = (InputMethodManager)
				getSystemService(Activity.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * Context.getColor(int), used below for the action bar colour, needs API level 23 (M).
	 */
	@RequiresApi(api = Build.VERSION_CODES.M)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_verify_mobile_email);
		setViews();
		// If the intent carries no extras, bundle is null and all these fields stay null.
		try {
			bundle = getIntent().getExtras();
			email = bundle.getString("email");
			mobile = bundle.getString("mobile");
			name = bundle.getString("name");
			state = bundle.getString("state");
			mobileStatus = bundle.getString("mobile_status");
			emailStatus = bundle.getString("email_status");
			address = bundle.getString(AppConstant.KEY_ADDRESS);
			companyName = bundle.getString(AppConstant.KEY_COMPANY_NAME);
			Fname = bundle.getString("fname");
			contactNumber = bundle.getString(AppConstant.KEY_CONTACTNUMBER);
			userId = bundle.getString("user_id");
		} catch (NullPointerException e) {
			e.printStackTrace();
		}

		setVisibilitiesOfLayout();
		emailEditText.setText(email);
		mobileEditText.setText(mobile);
		// Making the fields non-focusable stops edits, so the number sent by sendOtp matches the
		// mobile extra used by verifyOtp.
		emailEditText.setFocusable(false);
		mobileEditText.setFocusable(false);
		getSupportActionBar().setTitle("Verify Mobile");
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getColor(R.color.c_dark)));
		clickListener();
		otpKeyboardHide();
	}

	/**
	 * Cancelling stops later ticks from touching views after the activity is destroyed.
	 */
	@Override
	protected void onDestroy() {
		if (resendTimer != null) {
			resendTimer.cancel();
		}
		super.onDestroy();
	}
}
