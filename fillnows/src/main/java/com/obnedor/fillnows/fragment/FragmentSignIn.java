/*
 * Shows the sign-in screen and sends the entered email and password to the sign-in endpoint
 * through Retrofit. When the stored "saveLogin" flag is set, onCreateView pre-fills the view model
 * from the stored "user_name" and "password". The inner SignInClickHandler is bound to the layout
 * through data binding. Its forgot-password and registration handlers swap other fragments into
 * the host's ll_container, and its sign-in handler checks the email and connectivity before
 * calling hitSignIn. On a successful reply, hitSignIn stores the user's fields, enables FCM,
 * starts NavigationDrawerActivity and finishes the host, which must be a FillNowMainActivity.
 */
package com.obnedor.fillnows.fragment;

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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.FillNowMainActivity;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;
import com.obnedor.fillnows.constant.AppConstant;
import com.obnedor.fillnows.databinding.FragmentSignInBinding;
import com.obnedor.fillnows.forgotpassword.view.FragmentForgotPassword;
import com.obnedor.fillnows.interfaces.ApiInterface;
import com.obnedor.fillnows.model.SignIn.SignIn;
import com.obnedor.fillnows.network.ApiClient;
import com.obnedor.fillnows.preference.MySharedPreferences;
import com.obnedor.fillnows.signIn.SignInViewModel;
import com.obnedor.fillnows.utils.FcmHandler;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the binding, view model and host activity in fields so the inner click handler and the
 * Retrofit callback can reach them after onCreateView returns.
 */
public class FragmentSignIn extends Fragment {
    private FragmentSignInBinding mFragmentSignInBinding;
    private SignInViewModel mSignInViewModel;
    private FillNowMainActivity mActivity;
    public String TAG = FragmentSignIn.class.getSimpleName();
    public interface OnMessageSendListener {
        void onMessageSend(String message);
    }
    private MySharedPreferences mPreference;
    private CheckBox mRememberMe;
    private String user,password;
    private Boolean isSaved;
    private String minQuantity = "";

    public FragmentSignIn() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //We use the binding object for our fragment components and set the viewModel for them
        mFragmentSignInBinding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_sign_in, container, false);
        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        // Every later method relies on mActivity being this type.
        mActivity = (FillNowMainActivity) getActivity();
        final View root = mFragmentSignInBinding.getRoot();
        EditText etEmailAddress = root.findViewById(R.id.et_email_address);
        EditText etPassword = root.findViewById(R.id.et_email_password);
        // The layout calls the handler's methods through its binding expressions, so the handler
        // must be set on the binding before the view is shown.
        SignInClickHandler signInClickHandler = new SignInClickHandler(mActivity);
        mFragmentSignInBinding.setClickListener(signInClickHandler);

        // A new view model is built on each onCreateView, so typed input is not kept when the view
        // is recreated.
        mSignInViewModel = new SignInViewModel(mActivity);
        mFragmentSignInBinding.setSignInViewModel(mSignInViewModel);
        Log.i(TAG, "onCreateView");
        mRememberMe = root.findViewById(R.id.chkbx_remember_me);
        MySharedPreferences.getInstance(mActivity);
        isSaved = MySharedPreferences.getBoolean(mActivity, "saveLogin");
        user = MySharedPreferences.getString(mActivity, "user_name");
        password = MySharedPreferences.getString(mActivity, "password");

        // The stored user name and password are only copied into the view model when "saveLogin"
        // is true. They are read in every case.
        if (isSaved) {
            mFragmentSignInBinding.getSignInViewModel().setEmail(user);
            mFragmentSignInBinding.getSignInViewModel().setPassword(password);
            mRememberMe.setChecked(true);

        }

        return root;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i(TAG, "onStart");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.i(TAG, "onActivityCreated");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i(TAG, "onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i(TAG, "onStop");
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

    public class SignInClickHandler {
        Context mContext;

        public SignInClickHandler(Context mContext) {
            this.mContext = mContext;
        }

        /**
         * Replaces the contents of ll_container with the forgot-password screen, using the host's
         * replaceFragment helper.
         */
        public void forgotPasswordClick(View view) {

            FragmentForgotPassword mSignInFragment = new FragmentForgotPassword();
            mActivity.replaceFragment(mActivity, R.id.ll_container, mSignInFragment, null, true);
        }

        /**
         * Registration is gated by a terms dialog. Tapping its button with the checkbox clear only
         * shows a toast and keeps the dialog open. With it ticked, the dialog closes and
         * FragmentIntroduce replaces the container.
         */
        public void registrationClick(View view) {

            final Dialog mDialogTermofPolicy = new Dialog(mActivity);
            mDialogTermofPolicy.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialogTermofPolicy.setContentView(R.layout.fragment_termof_policy);
            Button toterm = mDialogTermofPolicy.findViewById(R.id.okterm);
            final CheckBox tick = mDialogTermofPolicy.findViewById(R.id.checkBox2);
            toterm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (tick.isChecked()) {
                        mDialogTermofPolicy.dismiss();
                        FragmentIntroduce fragmentIntroduce = new FragmentIntroduce();
                        mActivity.replaceFragment(mActivity, R.id.ll_container, fragmentIntroduce, null, true);

                    } else {
                        Toast.makeText(mActivity, "Please check Accept before continuing ", Toast.LENGTH_LONG).show();
                    }
                }
            });
            // The width is set on the dialog window after setContentView and before show, so the
            // dialog spans the screen width instead of wrapping its content.
            mDialogTermofPolicy.getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            mDialogTermofPolicy.show();
        }


        @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
        public void hitSignInApi(View view) {
            // Only the email is checked here, by the view model; the password is sent as typed,
            // even if empty. When the email is rejected, this method does nothing further.
            if (mFragmentSignInBinding.getSignInViewModel().getEmailAuthentication(mFragmentSignInBinding.getSignInViewModel().getEmail())) {
                final String email = mFragmentSignInBinding.getSignInViewModel().getEmail();
                String password = mFragmentSignInBinding.getSignInViewModel().getPassword();
                if (mActivity.isNetworkAvailable()) {

                    // The progress dialog opened here is closed by each branch of hitSignIn's
                    // callback: null body, success, error reply and failure.
                    mActivity.showProgressDialog(mActivity);
                    hitSignIn(email, password);

                } else {
                    mActivity.showToast(mActivity.getResources().getString(R.string.no_internet));
                }

            }

        }
    }

    /**
     * Posts a two-entry map, email and password, built under the AppConstant keys. Retrofit's
     * enqueue runs the call off the main thread and delivers the callback on the Android main
     * thread, so the UI work inside it runs directly.
     */
    private void hitSignIn(final String email, final String password) {
        final HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(AppConstant.KEY_EMAIL, email);
        hashMap.put(AppConstant.KEY_PASSWORD, password);
        Call<SignIn> signInCall = ApiClient.getClientCI().create(ApiInterface.class).getSignIn(hashMap);
        signInCall.enqueue(new Callback<SignIn>() {
            @SuppressLint("ResourceType")
            @Override
            public void onResponse(Call<SignIn> call, Response<SignIn> response) {
                String url=""+call.request().url();

                // Retrofit leaves body() null for non-2xx statuses and for empty bodies. Both
                // cases end here with the server-problem toast.
                if (response.body() == null) {
                    mActivity.hideProgressDialog(mActivity);
                    mActivity.showToast(mActivity.getResources().getString(R.string.server_problem));
                    return;
                }
                if (response.body().getSucc()) {
                    mActivity.hideProgressDialog(mActivity);
                    // Wipes the APP_PREF preferences file with a synchronous commit before this
                    // session's values are written below.
                    mActivity.getSharedPreferences("APP_PREF",Context.MODE_PRIVATE).edit().clear().commit();
                    new FcmHandler().enableFCM();
                    String user_id = response.body().getData().getUserId();
                    String loginMastId = response.body().getData().getLoginMastId();
                    String company_name = response.body().getData().getCompanyName();
                    String address = response.body().getData().getAddress();
                    String contact_person = response.body().getData().getBillContactPerson();
                    String contact_number = response.body().getData().getMobNo();
                    String designation_id = response.body().getData().getDesignationId();
                    // The "Login" key holds the reply's complete_profile flag, not a plain
                    // logged-in marker.
                    MySharedPreferences.putBoolean(mActivity, "Login", response.body().isComplete_profile());
                    MySharedPreferences.putString(mActivity, AppConstant.KEY_CONTACTPERSON, contact_person);
                    MySharedPreferences.putString(mActivity, "designation", designation_id);
                    MySharedPreferences.putString(mActivity, "userId", user_id);
                    MySharedPreferences.putString(mActivity, "user_name", email);
                    MySharedPreferences.putInt(mActivity, "Group", response.body().getData().getGroup_id());

                    // The password and "saveLogin" are written only when Remember Me is ticked.
                    // When it is unticked, nothing here writes them, so the next pre-fill depends
                    // on what is still stored.
                    if (mRememberMe.isChecked()) {
                        MySharedPreferences.putString(mActivity, "password", password);
                        MySharedPreferences.putBoolean(mActivity, "saveLogin", true);
                    }
                    MySharedPreferences.putString(mActivity, AppConstant.KEY_MOBILE_NO, contact_number);
                    MySharedPreferences.putString(mActivity, "user_id", user_id);
                    MySharedPreferences.putString(mActivity, AppConstant.KEY_CONTACTPERSON, contact_person);
                    MySharedPreferences.putString(mActivity, AppConstant.LOG_Must_Id, loginMastId);

                    // The address, company name and contact number are passed as extras rather
                    // than stored, so NavigationDrawerActivity receives them only through this
                    // intent.
                    Intent intent = new Intent(mActivity, NavigationDrawerActivity.class);
                    intent.putExtra(AppConstant.KEY_ADDRESS, address);
                    intent.putExtra(AppConstant.KEY_COMPANY_NAME, company_name);
                    intent.putExtra(AppConstant.KEY_CONTACTNUMBER, contact_number);
                    intent.putExtra("user_id", user_id);

                    startActivity(intent);
                    // Finishing the host removes the sign-in screen from the back stack, so Back
                    // from the drawer activity does not return here.
                    mActivity.finish();


                } else {
                    // On a reply with succ false, the first entry of errCodes is shown as the
                    // toast text.
                    List <Object> errCodes = response.body().getErrCodes();
                    Toast.makeText(mActivity, errCodes.get(0).toString(), Toast.LENGTH_LONG).show();
                    mActivity.hideProgressDialog(mActivity);
                }
            }

            // Reached on transport errors such as no connection or a response that cannot be
            // parsed. The throwable is logged and the dialog is closed.
            @Override
            public void onFailure(Call<SignIn> call, Throwable t) {
                Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                Log.e(TAG, t.toString());
                mActivity.hideProgressDialog(mActivity);
            }
        });
    }


}
