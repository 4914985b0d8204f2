/*
 * Runs a verification screen for a user who is signing in. onCreate reads the user's details from
 * the launching intent's extras, fills in and locks the email and mobile fields, and shows the
 * mobile or email section based on two status flags. Each button handler validates its input and
 * then starts an asynchronous Retrofit call to send a mobile OTP, check the OTP, request email
 * verification, or sign in. A successful OTP check leads into userLogin, whose response either
 * reopens a verification section or moves on to the location, GST or main navigation screen.
 */
package com.cynotro.fillnows.activity;

import android.content.Context;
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

import com.cynotro.fillnows.R;
import com.cynotro.fillnows.constant.AppConstant;
import com.cynotro.fillnows.interfaces.ApiInterface;
import com.cynotro.fillnows.model.SignIn.SignIn;
import com.cynotro.fillnows.model.VerifyEmailModel;
import com.cynotro.fillnows.model.mobileotpverification.SendOtpModel;
import com.cynotro.fillnows.model.mobileotpverification.VerifyMobileOtp;
import com.cynotro.fillnows.network.ApiClient;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyMobileEmailActivity extends AppCompatActivity {

    private Bundle bundle;
    /**
     * These are copied from the intent extras in onCreate. mobileStatus and emailStatus are
     * compared with "Yes" and "No" to choose the visible section, and mobileOtp holds the OTP
     * value returned by a successful send call.
     */
    private String email, mobile, name, state, mobileStatus,emailStatus,mobileOtp;
    /**
     * userLogin passes these unchanged to the next screen. Fname is read from the extras, but the
     * next screens get fname from the sign-in response instead.
     */
    private String address,contactNumber,Fname,userId,companyName;
    private EditText mobileEditText,otpEditText,emailEditText;
    private LinearLayout verifyOtpLayout,emailLayout,mobileLayout;
    private ProgressBar otpProgressBar,verifyOtpProgressBar,emailProgressBar, loginProgressBar;
    Button verifyOtpBtn,verifyEmailBtn,sendOtpBtn,loginBtn;
    private TextView resendOtpText;
    /**
     * Set to 1 only when an email verification request is made. userLogin then shows the login
     * button again after its response; otherwise the button stays hidden.
     */
    private int flag =0;

    /**
     * Each of the four buttons validates first, so invalid input shows an inline error on the
     * field and sends no request.
     */
    private void clickListener(){

        sendOtpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mobileNumberValidation()){
                    sendOtp();
                }
            }
        });

        verifyOtpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (otpValidation()){
                    verifyOtp();
                }
            }
        });

        verifyEmailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (emailValidation()){
                    // Set before the request, so a later sign-in response knows the email path was
                    // used and brings the login button back.
                    flag=1;
                    verifyEmail();
                }
            }
        });

        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button is hidden while the request runs so it cannot be tapped twice;
                // userLogin's callbacks decide whether it comes back.
                loginBtn.setVisibility(View.GONE);
                loginProgressBar.setVisibility(View.VISIBLE);
                userLogin();
            }
        });
    }

    /**
     * Started on every send-OTP response, whether it succeeded or not. onTick fires about once a
     * second, so with 30000 ms the label counts down from about 30 to 1, and onFinish then shows
     * the send button again.
     */
    private void countdownTimerForResendOTP()
    {
        // Hide the send button for 30 seconds before the OTP can be resent
        new CountDownTimer(1000*30,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                sendOtpBtn.setVisibility(View.GONE);
                resendOtpText.setVisibility(View.VISIBLE);
                // ORs in the underline bit so that existing paint flags are kept; setting it again
                // on later ticks changes nothing.
                resendOtpText.setPaintFlags(resendOtpText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                resendOtpText.setText("Resend OTP in: "+millisUntilFinished/1000);
            }

            @Override
            public void onFinish() {
                sendOtpBtn.setVisibility(View.VISIBLE);
                resendOtpText.setVisibility(View.GONE);
            }
        }.start();
    }

    private Boolean emailValidation() {
        if (emailEditText.getText().toString().isEmpty()) {
            emailEditText.setError("Enter Email");
            return false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(emailEditText.getText().toString()).matches()) {
            emailEditText.setError("Please enter valid email address");
            return false;
        }
        return true;
    }


    /**
     * Only the length is checked: exactly 10 characters pass, so a number typed with a leading 0
     * (11 characters) is rejected.
     */
    private Boolean mobileNumberValidation() {
        if (mobileEditText.getText().toString().isEmpty()) {
            mobileEditText.setError("Enter Mobile Number");
            return false;
        }else if (mobileEditText.getText().toString().length() != 10) {
            mobileEditText.setError("Enter 10 digit mobile number");
            return false;

        }
        return true;
    }

    /**
     * Closes the soft keyboard as soon as the OTP field holds 6 characters, the same length
     * otpValidation requires.
     */
    private void otpKeyboardHide(){
        otpEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 6){
                    hideKeyboardFormUser();
                }
            }
        });
    }

    /**
     * Fails with an inline error when the field is empty or holds any length other than 6.
     */
    private Boolean otpValidation() {
        if (otpEditText.getText().toString().isEmpty()) {
            otpEditText.setError("Enter OTP");
            return false;
        }else if (otpEditText.getText().toString().length() != 6) {
            otpEditText.setError("Enter 6 digit OTP");
            return false;

        }
        return true;
    }
    /**
     * Replaces the send button with a spinner, then asks the server to send an OTP to the number
     * in the field.
     */
    private void sendOtp() {
        otpProgressBar.setVisibility(View.VISIBLE);
        sendOtpBtn.setVisibility(View.GONE);
        Call<SendOtpModel> sendOtpModelCall = ApiClient
                .getClientCI()

                .create(ApiInterface.class).sendOtpForMobileVerification(mobileEditText.getText().toString());
        sendOtpModelCall.enqueue(new Callback<SendOtpModel>() {
            @Override
            public void onResponse(Call<SendOtpModel> call, Response<SendOtpModel> response) {
                try {
                    otpProgressBar.setVisibility(View.GONE);
                    // The resend countdown starts on any HTTP response, including error statuses
                    // with a null body, and it is what brings the send button back after 30
                    // seconds.
                    countdownTimerForResendOTP();
                    if (response.body() != null) {
                        // Only a successful body reveals the OTP entry section; a false result
                        // leaves it hidden and shows no message.
                        if (response.body().getSucc()) {
                            mobileOtp = String.valueOf(response.body().getData().getOtp());
                            verifyOtpLayout.setVisibility(View.VISIBLE);
                        }
                    }

                }catch (NullPointerException e){
                    // A null success flag or data object throws here; by this point the spinner is
                    // already hidden and the countdown has started.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<SendOtpModel> call, Throwable t) {
                // A network failure starts no countdown, so the send button is restored at once.
                otpProgressBar.setVisibility(View.GONE);
                sendOtpBtn.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Must run before anything touches a view, because every view field stays null until it is
     * assigned here.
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
     * When both statuses are "No", the mobile section is shown first. "Yes"/"Yes" matches no
     * branch and leaves both layouts at their inflated visibility.
     */
    private void setVisibilitiesOfLayout() {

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
     * Sends the four identity values as a map to the sign-in endpoint. The response flags are
     * checked in a fixed order (mobile, email, location, GST), so the first one that is not "Yes"
     * decides what happens.
     */
    private void userLogin() {
        HashMap<String, String> data = new HashMap<>();
        data.put("email", email);
        data.put("phone", mobile);
        data.put("name", name);
        data.put("state", state);


        Call<SignIn> signInCall = ApiClient
                .getClientCI()
                .create(ApiInterface.class).getSignIn(data);

        signInCall.enqueue(new Callback<SignIn>() {
            @Override
            public void onResponse(Call<SignIn> call, Response<SignIn> response) {

                try {
                    loginProgressBar.setVisibility(View.GONE);
                    if (flag == 1) {
                        loginBtn.setVisibility(View.VISIBLE);
                    }
                    if (response.body() != null) {
                        if (response.body().getSucc()) {
                            // If the mobile number is not verified, the mobile section reopens
                            // with the OTP entry already visible, so a code can be entered without
                            // resending.
                            if (!response.body().getMobile_verified().equals("Yes")) {
                                mobileLayout.setVisibility(View.VISIBLE);
                                emailLayout.setVisibility(View.GONE);
                                verifyOtpLayout.setVisibility(View.VISIBLE);
                            } else if (!response.body().getEmail_verified().equals("Yes")) {
                                mobileLayout.setVisibility(View.GONE);
                                emailLayout.setVisibility(View.VISIBLE);
                                verifyOtpLayout.setVisibility(View.GONE);
                                Toast.makeText(VerifyMobileEmailActivity.this, "Please verify your Email", Toast.LENGTH_SHORT).show();
                            } else if (!response.body().getLocation_filled().equals("Yes")) {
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
                            } else if (!response.body().getGst_filled().equals("Yes")) {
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

                                // All four flags are "Yes", so the main screen opens with only the
                                // company, contact and user values plus the response's fname.
                                Intent intentNavi = new Intent(getApplicationContext(), NavigationDrawerActivity.class);
                                intentNavi.putExtra(AppConstant.KEY_ADDRESS, address);
                                intentNavi.putExtra(AppConstant.KEY_COMPANY_NAME, companyName);
                                intentNavi.putExtra(AppConstant.KEY_CONTACTNUMBER, contactNumber);
                                intentNavi.putExtra("user_id", userId);
                                intentNavi.putExtra("fname", response.body().getData().getFname());
                                startActivity(intentNavi);
                            }
                        }
                    }
                }catch (NullPointerException e){
                    // A null flag string or data object in the response lands here. The spinner is
                    // already hidden, but the login button stays hidden unless flag is 1.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<SignIn> call, Throwable t) {
                // Unlike onResponse, a network failure always restores the login button.
                loginProgressBar.setVisibility(View.GONE);
                loginBtn.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Asks the server to start email verification for the address in the field. On success only
     * the server's message is shown, and the login button is revealed so that signing in can
     * recheck the flags.
     */
    private void verifyEmail(){
        verifyEmailBtn.setVisibility(View.GONE);
        emailProgressBar.setVisibility(View.VISIBLE);
        Call<VerifyEmailModel> verifyEmailModelCall = ApiClient
                .getClientCI()

                .create(ApiInterface.class).verifyEmail(emailEditText.getText().toString());
        verifyEmailModelCall.enqueue(new Callback<VerifyEmailModel>() {
            @Override
            public void onResponse(Call<VerifyEmailModel> call, Response<VerifyEmailModel> response) {
                try{
                    verifyEmailBtn.setVisibility(View.VISIBLE);
                    // The login button appears on any HTTP response, successful or not, but not on
                    // a network failure.
                    loginBtn.setVisibility(View.VISIBLE);
                    emailProgressBar.setVisibility(View.GONE);
                    if(response.body()!=null){
                        if(response.body().getSucc()){
                            Toast.makeText(VerifyMobileEmailActivity.this, response.body().getPublicMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }catch (NullPointerException e){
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
     * Sends the mobile extra rather than the field text, along with the entered OTP. The mobile
     * field is filled from that extra and made non-focusable, so both hold the same number.
     */
    private void verifyOtp() {
        verifyOtpProgressBar.setVisibility(View.VISIBLE);
        verifyOtpBtn.setVisibility(View.GONE);
        Call<VerifyMobileOtp> verifyMobileOtpCall =  ApiClient
                .getClientCI()
                .create(ApiInterface.class)
                .verifyMobileOtp(mobile, otpEditText.getText().toString());

        verifyMobileOtpCall.enqueue(new Callback<VerifyMobileOtp>() {
            @Override
            public void onResponse(Call<VerifyMobileOtp> call, Response<VerifyMobileOtp> response) {
                try {
                    verifyOtpProgressBar.setVisibility(View.GONE);
                    verifyOtpBtn.setVisibility(View.VISIBLE);
                    if (response.body() != null) {
                        if (response.body().getSucc()) {

                            Toast.makeText(VerifyMobileEmailActivity.this, response.body().getPublicMsg(), Toast.LENGTH_SHORT).show();

                            // Signing in again lets the server's updated flags choose the next
                            // step; for example, it moves on to email verification while email is
                            // still "No".
                            userLogin();
                        }else
                        {
                            // On a false result, the error codes object is shown through its
                            // toString.
                            Toast.makeText(VerifyMobileEmailActivity.this, response.body().getErrCodes().toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }catch (NullPointerException e){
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
     * Hides the soft keyboard for the window of the view that currently has focus. The OTP watcher
     * calls this while the OTP field has focus.
     */
    public void hideKeyboardFormUser() {
        View view = this.getCurrentFocus();

        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    /**
     * getColor(int) on Context needs API 23, which this annotation declares for onCreate.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_mobile_email);


        setViews();
        try {
            // All extras are read inside one try, so a missing extras bundle skips every
            // assignment and leaves these fields null.
            bundle = getIntent().getExtras();
            email = bundle.getString("email");
            mobile = bundle.getString("mobile");
            name = bundle.getString("name");
            state = bundle.getString("state");
            mobileStatus=bundle.getString("mobile_status");
            emailStatus = bundle.getString("email_status");
            address = bundle.getString(AppConstant.KEY_ADDRESS);
            companyName = bundle.getString(AppConstant.KEY_COMPANY_NAME);
            Fname = bundle.getString("fname");
            contactNumber = bundle.getString(AppConstant.KEY_CONTACTNUMBER);
            userId = bundle.getString("user_id");
        }catch (NullPointerException e){
            e.printStackTrace();
        }
        setVisibilitiesOfLayout();
        emailEditText.setText(email);
        mobileEditText.setText(mobile);
        // Both pre-filled fields are made non-focusable, so the address and number sent to the
        // server cannot be edited here.
        emailEditText.setFocusable(false);
        mobileEditText.setFocusable(false);

        getSupportActionBar().setTitle("Verify Mobile");
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getColor(R.color.c_dark)));
        // Listeners are attached only after the views and extras are in place, since the handlers
        // read both.
        clickListener();
        otpKeyboardHide();
    }


}
