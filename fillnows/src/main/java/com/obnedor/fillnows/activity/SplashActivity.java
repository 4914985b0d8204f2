/*
 * Signs the user in as soon as the splash screen opens, using the email, mobile, name and state
 * extras from the launching intent, then routes by the server's reply. A successful reply wipes
 * the APP_PREF preferences and stores the returned profile through MySharedPreferences. It then
 * starts one of four screens, chosen by checking the mobile/email verification, location and GST
 * flags in that order. An unsuccessful reply or a network failure shows a toast and closes the
 * activity. A separate login method posts a username and password to another client and keeps or
 * clears the token it returns.
 */
package com.obnedor.fillnows.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.constant.AppConstant;
import com.obnedor.fillnows.interfaces.ApiInterface;
import com.obnedor.fillnows.model.LoginModel;
import com.obnedor.fillnows.model.SignIn.SignIn;
import com.obnedor.fillnows.model.UserClass;
import com.obnedor.fillnows.network.ApiClient;
import com.obnedor.fillnows.preference.MySharedPreferences;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {


    public MySharedPreferences mSharedPerferences;
    private String user_name;
    private String password;
    private boolean saveLogin;
    private final String mEmail = "";
    private final String mPassword = "";
    private  final String minQuantity = "";
    private final String TAG = SplashActivity.class.getSimpleName();
    UserClass userClass;

    private String mRememberMe = "";


    /**
     * Sends the four values as a key/value map and handles the reply asynchronously through the
     * callback below. This request goes to the client from getClientCI, while login uses
     * getClientUAT.
     */
    public void hitSignIn(String email,String mobile,String name,String state){
        HashMap<String, String> param = new HashMap<>();

        param.put("email", email);
        param.put("phone", mobile);
        param.put("name",name);
        param.put("state",state);
        ApiInterface apiInterface = ApiClient.getClientCI().create(ApiInterface.class);
       Call<SignIn> call= apiInterface.getSignIn(param);
       call.enqueue(new Callback<SignIn>() {
           @SuppressLint("ResourceType")
           @Override
           public void onResponse(Call<SignIn> call, Response<SignIn> response) {
             String s = "" + call.request().url();


               // A 2xx status alone is not enough: the body's succ flag must also be true. A 2xx
               // reply with succ false falls to the error branch and shows the body's first error
               // code.
               if (response.isSuccessful() && response.body().getSucc()) {

                   // Clears every key in the APP_PREF file with a synchronous commit, so nothing
                   // left in that file from an earlier sign-in survives next to the values stored
                   // below.
                   getSharedPreferences("APP_PREF", MODE_PRIVATE).edit().clear().commit();

                       // Set on every successful sign-in; onCreate reads this flag back on the
                       // next launch.
                       MySharedPreferences.putBoolean(SplashActivity.this, "saveLogin", true);
                       String user_id = response.body().getData().getUserId();
                       String log_mast_id = response.body().getData().getLoginMastId();
                       String company_name = response.body().getData().getCompanyName();
                       String address = response.body().getData().getAddress();
                       String contact_person = response.body().getData().getBillContactPerson();
                       String mob_no = response.body().getData().getMobNo();
                       String designation_id = response .body().getData().getDesignationId();



                       String email_id = response .body().getData().getEmailId();


                       // Both QR fields default to empty strings when the reply carries no QR user
                       // id.
                       String qruserid = "";
                       String qruserpass = "";

                       if (response.body().getData().getQr_user_id() != null) {
                           qruserid = response.body().getData().getQr_user_id();
                       }

                       if (response.body().getData().getQr_user_id() != null) {
                           qruserpass = response.body().getData().getQr_user_password();
                       }



                       // The Login flag records whether the server reports the profile as
                       // complete, not merely that sign-in succeeded.
                       MySharedPreferences.putBoolean(SplashActivity.this, "Login",  response.body().isComplete_profile());

                       MySharedPreferences.putString(SplashActivity.this, AppConstant.KEY_CONTACTPERSON, contact_person);
                       MySharedPreferences.putString(SplashActivity.this, "designation", designation_id);
                       MySharedPreferences.putString(SplashActivity.this, "userId", user_id);
                       MySharedPreferences.putString(SplashActivity.this, "user_name", user_name);
                       MySharedPreferences.putString(SplashActivity.this, "password", password);
                       MySharedPreferences.putString(SplashActivity.this, AppConstant.KEY_MOBILE_NO, mob_no);
                       MySharedPreferences.putString(SplashActivity.this, "user_id", user_id);
                       MySharedPreferences.putString(SplashActivity.this, AppConstant.KEY_CONTACTPERSON, contact_person);
                       MySharedPreferences.putString(SplashActivity.this, AppConstant.LOG_Must_Id, log_mast_id);
                       MySharedPreferences.putString(SplashActivity.this, "fname", response.body().getData().getFname());
                       MySharedPreferences.putString(SplashActivity.this, AppConstant.KEY_ADDRESS, address);
                       MySharedPreferences.putString(SplashActivity.this, AppConstant.KEY_COMPANY_NAME, company_name);
                       MySharedPreferences.putString(SplashActivity.this, "fname", response.body().getData().getFname());
                       MySharedPreferences.putString(SplashActivity.this, AppConstant.KEY_EMAIL, response.body().getData().getEmailId());


                       // Routing order: unless both mobile and email read exactly "Yes", the
                       // verification screen opens. Otherwise, a location not filled opens the
                       // location screen, and missing GST opens the GST screen. Only when all four
                       // flags are "Yes" does the main drawer open. Example: mobile Yes, email
                       // Yes, location Yes, GST No leads to AddGSTActivity. The comparison is
                       // case-sensitive, so "yes" counts as not done.
                       if (response.body().getMobile_verified().equals("Yes") && response.body().getEmail_verified().equals("Yes")) {

                           if (response.body().getLocation_filled().equals("Yes")) {

                               if (response.body().getGst_filled().equals("Yes")) {
                                   // Only this branch calls finish(); the other three leave the
                                   // splash screen on the back stack beneath the screen they
                                   // start.
                                   Intent mainIntent = new Intent(SplashActivity.this, NavigationDrawerActivity.class);
                                   mainIntent.putExtra(AppConstant.KEY_ADDRESS, address);
                                   mainIntent.putExtra(AppConstant.KEY_COMPANY_NAME, company_name);

                                   mainIntent.putExtra(AppConstant.KEY_CONTACTNUMBER, mob_no);
                                   mainIntent.putExtra("user_id", user_id);
                                   mainIntent.putExtra("fname", response.body().getData().getFname());

                                   Log.e("Fname", String.valueOf(response.body().getData().getFname()));

                                   SplashActivity.this.startActivity(mainIntent);
                                   finish();

                               }else{
                                   Intent mainIntent = new Intent(SplashActivity.this, AddGSTActivity.class);
                                   // Unlike the main screen, the setup screens also receive the
                                   // four sign-in values that were sent in the request.
                                   mainIntent.putExtra("email", email);
                                   mainIntent.putExtra("mobile", mobile);
                                   mainIntent.putExtra("name",name);
                                   mainIntent.putExtra("state",state);
                                   mainIntent.putExtra(AppConstant.KEY_ADDRESS, address);
                                   mainIntent.putExtra(AppConstant.KEY_COMPANY_NAME,company_name);
                                   mainIntent.putExtra(AppConstant.KEY_CONTACTNUMBER, mob_no);
                                   mainIntent.putExtra("user_id", user_id);
                                   mainIntent.putExtra("fname", response.body().getData().getFname());
                                   mainIntent.putExtra("flag", 1);

                                   Log.e("Fname", String.valueOf(response.body().getData().getFname()));

                                   SplashActivity.this.startActivity(mainIntent);
                               }



                           }else{
                               Intent mainIntent = new Intent(SplashActivity.this, AddLocationActivity.class);
                               mainIntent.putExtra("email", email);
                               mainIntent.putExtra("mobile", mobile);
                               mainIntent.putExtra("name",name);
                               mainIntent.putExtra("state",state);
                               mainIntent.putExtra(AppConstant.KEY_ADDRESS, address);
                               mainIntent.putExtra(AppConstant.KEY_COMPANY_NAME,company_name);
                               mainIntent.putExtra(AppConstant.KEY_CONTACTNUMBER, mob_no);
                               mainIntent.putExtra("user_id", user_id);
                               mainIntent.putExtra("fname", response.body().getData().getFname());
                               mainIntent.putExtra("flag", 1);

                               Log.e("Fname", String.valueOf(response.body().getData().getFname()));

                               SplashActivity.this.startActivity(mainIntent);




                           }



                       }else{
                           // Both raw verification statuses go along, since reaching this branch
                           // only means at least one of them was not "Yes".
                           Intent mainIntent = new Intent(SplashActivity.this, VerifyMobileEmailActivity.class);

                           mainIntent.putExtra("email", email);
                           mainIntent.putExtra("mobile", mobile);
                           mainIntent.putExtra("name",name);
                           mainIntent.putExtra("state",state);
                           mainIntent.putExtra("mobile_status", response.body().getMobile_verified());
                           mainIntent.putExtra("email_status", response.body().getEmail_verified());
                           mainIntent.putExtra(AppConstant.KEY_ADDRESS, address);
                           mainIntent.putExtra(AppConstant.KEY_COMPANY_NAME, company_name);
                           mainIntent.putExtra(AppConstant.KEY_CONTACTNUMBER, mob_no);
                           mainIntent.putExtra("user_id", user_id);
                           mainIntent.putExtra("fname", response.body().getData().getFname());
                           SplashActivity.this.startActivity(mainIntent);

                       }

               }else{
                   // On a non-2xx status Retrofit leaves the body null, so reading the error codes
                   // throws. That, an empty list or any other failure here falls back to the
                   // generic server-problem toast. Either way the activity closes afterwards.
                   try {
                       List<Object> errCodes = response.body().getErrCodes();
                       Toast.makeText(SplashActivity.this, errCodes.get(0).toString(), Toast.LENGTH_LONG).show();
                   }catch (Exception e){
                       e.printStackTrace();
                       Toast.makeText(SplashActivity.this, getResources().getString(R.string.server_problem), Toast.LENGTH_LONG).show();
                   }
                   finish();
               }

           }
           // Called for transport-level failures such as no connection or an unreadable reply; the
           // splash screen closes rather than retrying.
           @Override
           public void onFailure(Call<SignIn> call, Throwable t) {
               Toast.makeText(SplashActivity.this, getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
               Log.e(TAG, t.toString());
               finish();

           }
       });

    }


    /**
     * Posts the credentials wrapped in a UserClass to the client from getClientUAT. A 2xx reply
     * saves its token; any other status stores an empty token and toasts the raw error body.
     * Nothing in this class waits for the result.
     */
    public void login(String username, String password) {


       userClass = new UserClass(username , password);


        ApiClient.getClientUAT().create(ApiInterface.class)
                .getLogin(userClass)
                .enqueue(new Callback<LoginModel>() {
                    @Override
                    public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {

                        if(response.isSuccessful()) {

                              String res = ""+response.body().getToken();

                            MySharedPreferences.setToken(response.body().getToken());

                        }
                        else {
                            // Overwrites any earlier token with an empty string when the server
                            // rejects the login.
                            MySharedPreferences.setToken("");

                            try {
                                // errorBody().string() consumes the body stream, so it can be read
                                // only once; the IOException it may throw is only logged.
                                Toast.makeText(SplashActivity.this ,""+response.errorBody().string(),Toast.LENGTH_LONG).show();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            String resError = ""+response.errorBody().toString();

                        }
                    }

                    @Override
                    public void onFailure(Call<LoginModel> call, Throwable t) {
                        // Network failures leave the stored token untouched and show the
                        // throwable's message.
                        Toast.makeText(SplashActivity.this ,""+t.getMessage(),Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        MySharedPreferences.getInstance(this);
        saveLogin = MySharedPreferences.getBoolean(SplashActivity.this, "saveLogin");

        // Any extra missing from the intent comes back as null and is put into the request map as
        // null.
        hitSignIn(getIntent().getStringExtra("email"),getIntent().getStringExtra("mobile"),getIntent().getStringExtra("name"),getIntent().getStringExtra("state"));

        // Assigned after the request is queued. The Retrofit callback runs on the main thread only
        // after onCreate returns, so the reply handler already sees this value when it stores
        // user_name.
        user_name = getIntent().getStringExtra("name");



    }

}
