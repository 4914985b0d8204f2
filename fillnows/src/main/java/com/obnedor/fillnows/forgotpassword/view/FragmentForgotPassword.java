/*
 * Runs a password reset in three calls. Submitting sends the mobile number, and a successful reply
 * opens a dialog for the OTP and a new password. The OTP check returns a user id, which is used to
 * set the password before the back stack is popped. Each asynchronous Retrofit call starts only
 * from the success branch of the one before. mActivity and apiInterface are set in onCreateView,
 * so it must run before any network method, and one progress dialog spans both the OTP check and
 * the password change.
 */
package com.obnedor.fillnows.forgotpassword.view;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.FillNowMainActivity;
import com.obnedor.fillnows.databinding.FragmentForgotPasswordBinding;
import com.obnedor.fillnows.forgotpassword.viewmodel.ForgotPasswordViewModel;
import com.obnedor.fillnows.interfaces.ApiInterface;
import com.obnedor.fillnows.model.ChangedPassword.ChangePassword;
import com.obnedor.fillnows.model.ForgotResponse.ForgotResponse;
import com.obnedor.fillnows.model.registration.Mobiles;
import com.obnedor.fillnows.network.ApiClient;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Password reset from the sign-in screen: the mobile number gets an OTP (forgotPassword); the OTP
 * is checked (verifyOtp) and the new password set for the user it names (changePasswordForForgotPassword).
 */
public class FragmentForgotPassword extends Fragment {

    private FillNowMainActivity mActivity;
    private FragmentForgotPasswordBinding mBinding;
    private ApiInterface apiInterface;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_forgot_password, container, false);
        // The host must be a FillNowMainActivity, otherwise this cast throws ClassCastException.
        mActivity = (FillNowMainActivity) getActivity();
        apiInterface = ApiClient.getClientCI().create(ApiInterface.class);
        mBinding.setForgotpassword(new ForgotPasswordViewModel());
        mBinding.btnSubmit.setOnClickListener(v -> {
            // Nothing is sent unless the view model's mobile check passes. The network check comes
            // second, so an invalid number never gets the no-internet toast.
            if (mBinding.getForgotpassword().getMobileValidation(mActivity)) {
                if (mActivity.isNetworkAvailable()) {
                    sendOtp(mBinding.getForgotpassword().getMobile());
                } else {
                    mActivity.showToast(getResources().getString(R.string.no_internet));
                }
            }
        });
        return mBinding.getRoot();
    }

    /**
     * mobile is carried to every later step as a parameter, so editing the field after submitting
     * does not change this reset.
     */
    private void sendOtp(String mobile) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", mobile);
        mActivity.showProgressDialog(mActivity);
        apiInterface.getForgot(map).enqueue(new Callback<Mobiles>() {
            @Override
            public void onResponse(Call<Mobiles> call, Response<Mobiles> response) {
                mActivity.hideProgressDialog(mActivity);
                // Success here is a string: getSucc must equal "true" ignoring case. A null or any
                // other value counts as failure.
                if (response.isSuccessful() && response.body() != null && "true".equalsIgnoreCase(response.body().getSucc())) {
                    askOtpAndPassword(mobile);
                } else {
                    // An unsuccessful HTTP reply has no body in Retrofit, so it shows the generic
                    // server message. A body with a failing flag shows the server's public
                    // message.
                    mActivity.showToast(response.body() == null ? mActivity.getResources().getString(R.string.server_problem) : response.body().getPublic_msg());
                }
            }

            @Override
            public void onFailure(Call<Mobiles> call, Throwable t) {
                mActivity.hideProgressDialog(mActivity);
                mActivity.showToast(mActivity.getResources().getString(R.string.server_problem));
            }
        });
    }

    private void askOtpAndPassword(String mobile) {
        LinearLayout form = new LinearLayout(mActivity);
        form.setOrientation(LinearLayout.VERTICAL);
        EditText otp = new EditText(mActivity);
        otp.setHint("OTP");
        otp.setInputType(InputType.TYPE_CLASS_NUMBER);
        EditText password = new EditText(mActivity);
        password.setHint("New password");
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        form.addView(otp);
        form.addView(password);
        new AlertDialog.Builder(mActivity)
                .setTitle("Reset password")
                .setView(form)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> verifyOtp(mobile, otp.getText().toString().trim(), password.getText().toString()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void verifyOtp(String mobile, String otp, String password) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", mobile);
        map.put("otp", otp);
        mActivity.showProgressDialog(mActivity);
        apiInterface.getVerfityForgotPassword(map).enqueue(new Callback<ForgotResponse>() {
            @Override
            public void onResponse(Call<ForgotResponse> call, Response<ForgotResponse> response) {
                // On success, the progress dialog shown above stays up, because changePassword
                // hides it when its own call ends. Only the failure branches here hide it.
                ForgotResponse body = response.body();
                // Boolean.TRUE.equals is false for a null flag. A missing data block also fails,
                // since it carries the user id.
                if (body != null && Boolean.TRUE.equals(body.getSucc()) && body.getData() != null) {
                    changePassword(body.getData().getUser_id(), password);
                } else {
                    mActivity.hideProgressDialog(mActivity);
                    mActivity.showToast(body == null ? mActivity.getResources().getString(R.string.server_problem) : body.getPublicMsg());
                }
            }

            @Override
            public void onFailure(Call<ForgotResponse> call, Throwable t) {
                mActivity.hideProgressDialog(mActivity);
                mActivity.showToast(mActivity.getResources().getString(R.string.server_problem));
            }
        });
    }

    /**
     * Shows no progress dialog of its own; it relies on the one verifyOtp left open.
     */
    private void changePassword(String userId, String password) {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("password", password);
        apiInterface.getForgotPassword(map).enqueue(new Callback<ChangePassword>() {
            @Override
            public void onResponse(Call<ChangePassword> call, Response<ChangePassword> response) {
                mActivity.hideProgressDialog(mActivity);
                ChangePassword body = response.body();
                // The server's message is shown whatever the outcome; only a true success flag
                // leaves the screen.
                mActivity.showToast(body == null ? mActivity.getResources().getString(R.string.server_problem) : body.getPublicMsg());
                if (body != null && Boolean.TRUE.equals(body.getSucc())) {
                    mActivity.getSupportFragmentManager().popBackStack();
                }
            }

            @Override
            public void onFailure(Call<ChangePassword> call, Throwable t) {
                mActivity.hideProgressDialog(mActivity);
                mActivity.showToast(mActivity.getResources().getString(R.string.server_problem));
            }
        });
    }
}
