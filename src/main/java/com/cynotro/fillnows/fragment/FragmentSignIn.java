/*
 * Runs the sign-in screen: it inflates a data-bound layout, fills in saved credentials when the
 * "saveLogin" flag is set, and binds an inner click handler to the layout. A sign-in click checks
 * the email through the view model and the network state, then shows a progress dialog and posts
 * the email and password to the API. On success the callback clears the "APP_PREF" preferences,
 * enables FCM, stores the user's data in MySharedPreferences, starts the navigation drawer
 * activity and finishes the host. Other clicks open a terms dialog that leads to the introduce
 * fragment, or open the forgot-password fragment. mActivity is set in onCreateView, and every
 * handler and callback uses it, so they rely on the view having been created first.
 */
package com.cynotro.fillnows.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.cynotro.fillnows.R;
import com.cynotro.fillnows.activity.FillNowMainActivity;
import com.cynotro.fillnows.activity.NavigationDrawerActivity;
import com.cynotro.fillnows.constant.AppConstant;
import com.cynotro.fillnows.databinding.FragmentSignInBinding;
import com.cynotro.fillnows.forgotpassword.view.FragmentForgotPassword;
import com.cynotro.fillnows.interfaces.ApiInterface;
import com.cynotro.fillnows.model.SignIn.SignIn;
import com.cynotro.fillnows.network.ApiClient;
import com.cynotro.fillnows.preference.MySharedPreferences;
import com.cynotro.fillnows.signIn.SignInViewModel;
import com.cynotro.fillnows.utils.FcmHandler;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentSignIn extends Fragment {

    /**
     * Tag for the lifecycle logs and for the log written when a request fails.
     */
    public String TAG = FragmentSignIn.class.getSimpleName();
    /**
     * Host activity, cast in onCreateView; it supplies the progress dialog, network check, toasts
     * and fragment replacement, so any other host type makes that cast throw ClassCastException.
     */
    private FillNowMainActivity mActivity;
    private SignInViewModel mSignInViewModel;
    private FragmentSignInBinding mFragmentSignInBinding;

    /**
     * Saved credentials read in onCreateView for prefilling; hitSignInApi declares its own local
     * password.
     */
    private String password, user;
    /**
     * Read when sign-in succeeds, to decide whether the password and the saveLogin flag are
     * stored.
     */
    private CheckBox mRememberMe;
    private MySharedPreferences mPreference;
    /**
     * Value of the "saveLogin" preference; when true, onCreateView fills in the stored
     * credentials.
     */
    private Boolean isSaved;
    private String minQuantity = "";

    /**
     * Call to SignIn Api
     */
    private void hitSignIn(String mEmail, String mPassword) {
        // Request body: exactly two entries, keyed by the AppConstant email and password keys,
        // passed to getSignIn.
        HashMap<String, String> map = new HashMap<>();
        map.put(AppConstant.KEY_EMAIL, mEmail);
        map.put(AppConstant.KEY_PASSWORD, mPassword);
        ApiInterface apiService =
                ApiClient.getClientCI().create(ApiInterface.class);
        Call<SignIn> call = apiService.getSignIn(map);
        // enqueue runs the call in the background; Retrofit on Android delivers these callbacks on
        // the main thread, so they can show toasts and start activities.
        call.enqueue(new Callback<SignIn>() {
            @SuppressLint("ResourceType")
            @Override
            public void onResponse(Call<SignIn> call, Response<SignIn> response) {
                String url = call.request().url() + "";
                // Retrofit gives a null body for a non-2xx response or an empty body; this is
                // reported as a server problem, and the dialog is hidden before returning.
                if (response.body() == null) {
                    Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                    mActivity.hideProgressDialog(mActivity);
                    return;
                }
                // The server's succ flag separates an accepted login from an error that comes with
                // a body.
                if (response.body().getSucc()) {
                    mActivity.hideProgressDialog(mActivity);
                    // commit writes synchronously, so the "APP_PREF" file is already cleared
                    // before any of the session values below are stored.
                    mActivity.getSharedPreferences("APP_PREF", Context.MODE_PRIVATE).edit().clear().commit();

                    FcmHandler fcmHandler = new FcmHandler();
                    fcmHandler.enableFCM();

                    String user_id = response.body().getData().getUserId();
                    String loginMastId = response.body().getData().getLoginMastId();
                    String companyName = response.body().getData().getCompanyName();
                    String address = response.body().getData().getAddress();
                    String billContactPerson = response.body().getData().getBillContactPerson();
                    String mobNo = response.body().getData().getMobNo();
                    String designation = response.body().getData().getDesignationId();
                    // The "Login" key holds the server's complete-profile flag.
                    MySharedPreferences.putBoolean(mActivity, "Login", response.body().isComplete_profile());
                    MySharedPreferences.putString(mActivity, AppConstant.KEY_CONTACTPERSON, billContactPerson);
                    MySharedPreferences.putString(mActivity, "designation", designation);
                    MySharedPreferences.putString(mActivity, "userId", user_id);
                    // The typed email is stored as user_name; onCreateView reads it back for the
                    // prefill.
                    MySharedPreferences.putString(mActivity, "user_name", mEmail);
                    MySharedPreferences.putInt(mActivity, "Group", response.body().getData().getGroup_id());
                    // Only a checked box writes the password and saveLogin=true; when it is
                    // unchecked, this branch writes neither key.
                    if (mRememberMe.isChecked()) {
                        MySharedPreferences.putString(mActivity, "password", mPassword);
                        MySharedPreferences.putBoolean(mActivity, "saveLogin", true);
                    }
                    MySharedPreferences.putString(mActivity, AppConstant.KEY_MOBILE_NO, mobNo);
                    // The user id is stored under both "userId" and "user_id".
                    MySharedPreferences.putString(mActivity, "user_id", user_id);
                    MySharedPreferences.putString(mActivity, AppConstant.KEY_CONTACTPERSON, billContactPerson);
                    MySharedPreferences.putString(mActivity,AppConstant.LOG_Must_Id,loginMastId);
                    // Address, company name, mobile number and user id travel as extras; finishing
                    // the host afterwards keeps Back from returning to this screen.
                    Intent intent = new Intent(mActivity, NavigationDrawerActivity.class);
                    intent.putExtra(AppConstant.KEY_ADDRESS, address);
                    intent.putExtra(AppConstant.KEY_COMPANY_NAME, companyName);
                    intent.putExtra(AppConstant.KEY_CONTACTNUMBER, mobNo);
                    intent.putExtra("user_id", user_id);
                    startActivity(intent);
                    mActivity.finish();
                } else {
                    // Only the first error code is shown, as a long toast.
                    List<Object> errCode = response.body().getErrCodes();
                    Toast.makeText(mActivity, errCode.get(0).toString(), Toast.LENGTH_LONG).show();
                    mActivity.hideProgressDialog(mActivity);
                }
            }

            @Override
            public void onFailure(Call<SignIn> call, Throwable t) {
                // Covers a network error or a response that could not be converted; the dialog is
                // hidden so the screen stays usable.
                Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                Log.e(TAG, t.toString());
                mActivity.hideProgressDialog(mActivity);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.i(TAG, "onActivityCreated");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        mFragmentSignInBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_in, container, false);
        mActivity = (FillNowMainActivity) getActivity();

        View view = mFragmentSignInBinding.getRoot();
        EditText email_address = view.findViewById(R.id.et_email_address);
        EditText email_password = view.findViewById(R.id.et_email_password);

        // The handler is set as the layout's click-listener variable, so the layout's bound clicks
        // reach its public methods.
        SignInClickHandler signInClickHandler = new SignInClickHandler(mActivity);
        mFragmentSignInBinding.setClickListener(signInClickHandler);
        // The view model holds the email and password that hitSignInApi reads at sign-in time.
        mSignInViewModel = new SignInViewModel(mActivity);
        mFragmentSignInBinding.setSignInViewModel(mSignInViewModel);
        Log.i(TAG, "onCreateView");


        mRememberMe = view.findViewById(R.id.chkbx_remember_me);
        // Called before the static getters below; its return value is discarded.
        MySharedPreferences.getInstance(mActivity);
        isSaved = MySharedPreferences.getBoolean(mActivity, "saveLogin");
        user = MySharedPreferences.getString(mActivity, "user_name");
        password = MySharedPreferences.getString(mActivity, "password");

        // Prefill the saved credentials when "remember me" was chosen
        if (isSaved) {
            mFragmentSignInBinding.getSignInViewModel().setEmail(user);
            mFragmentSignInBinding.getSignInViewModel().setPassword(password);
            // Keeping the box checked means the next successful sign-in stores the credentials
            // again.
            mRememberMe.setChecked(true);
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i(TAG, "onDestroyView");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.i(TAG, "onDetach");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i(TAG, "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i(TAG, "onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i(TAG, "onStop");
    }

    /**
     * One-method callback that takes an associate id.
     */
    public interface OnMessageSendListener {
        void onMessageSend(String mAssociateId);
    }

    /*Click Handler of Sign In page*/
    public class SignInClickHandler {
        /**
         * Stored from the constructor; the methods below use mActivity instead.
         */
        Context mContext;

        public SignInClickHandler(Context context) {
            this.mContext = context;
        }

        /**
         * Each click builds a new title-less terms dialog; its OK button continues only when the
         * checkbox is ticked, then dismisses the dialog and puts FragmentIntroduce into
         * ll_container, and otherwise shows a long toast.
         */
        public void registrationClick(View view) {


            Dialog mDialogTermofPolicy = new Dialog(mActivity);
            mDialogTermofPolicy.requestWindowFeature(Window.FEATURE_NO_TITLE);

            mDialogTermofPolicy.setContentView(R.layout.fragment_termof_policy);
            Button okterms =  mDialogTermofPolicy.findViewById(R.id.okterm);
            CheckBox termbox=  mDialogTermofPolicy.findViewById(R.id.checkBox2);
            okterms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(termbox.isChecked()){
                        mDialogTermofPolicy.dismiss();
                        FragmentIntroduce mFragmentIntroduce= new FragmentIntroduce();
                        mActivity.replaceFragment(mActivity, R.id.ll_container, mFragmentIntroduce, null, true);
                    }
                    else
                        Toast.makeText(mActivity, "Please check Accept before continuing ", Toast.LENGTH_LONG).show();
                }
            });

            // Applied after setContentView and before show so the dialog spans the full width and
            // wraps its content height.
            mDialogTermofPolicy.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mDialogTermofPolicy.show();
        }

        @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
        public void hitSignInApi(View view) {
            // When the email fails the view model's check, nothing is sent; the password is not
            // checked here.
            if (mFragmentSignInBinding.getSignInViewModel().getEmailAuthentication(mFragmentSignInBinding.getSignInViewModel().getEmail())) {
                String email = mFragmentSignInBinding.getSignInViewModel().getEmail();
                String password = mFragmentSignInBinding.getSignInViewModel().getPassword();
                if (mActivity.isNetworkAvailable()) {
                    // The dialog is shown before the request; every path of the callback hides it
                    // again.
                    mActivity.showProgressDialog(mActivity);
                    hitSignIn(email, password);
                } else {
                    // When offline, no request is made and no dialog is shown.
                    mActivity.showToast(mActivity.getResources().getString(R.string.no_internet));
                }
            }
        }


        public void forgotPasswordClick(View view) {
            // A new forgot-password fragment replaces ll_container, called with the same arguments
            // as the terms flow uses.
            FragmentForgotPassword mFragmentForgotPassword = new FragmentForgotPassword();
            mActivity.replaceFragment(mActivity, R.id.ll_container, mFragmentForgotPassword, null, true);
        }
    }
}
