/*
 * Shows a change-password form inside NavigationDrawerActivity and reshapes that activity's
 * toolbar and drawer for it. The tap handler checks the three fields and then posts them, with the
 * stored user_id, to the change-password endpoint. Any 2xx response logs the user out: the stored
 * identity and saved login are blanked, FCM is disabled, and FillNowMainActivity is restarted with
 * a "signin" extra. Other responses only show a toast.
 */
package com.obnedor.fillnows.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.firebase.messaging.FirebaseMessaging;
import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.FillNowMainActivity;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;
import com.obnedor.fillnows.constant.AppConstant;
import com.obnedor.fillnows.interfaces.ApiInterface;
import com.obnedor.fillnows.model.ChangePasswordbean;
import com.obnedor.fillnows.network.ApiClient;
import com.obnedor.fillnows.preference.MySharedPreferences;
import com.obnedor.fillnows.utils.FcmHandler;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentUpdatePassword extends Fragment implements View.OnClickListener {

    private NavigationDrawerActivity mActivity;
    private EditText edChnPass,edConPass;
    private Button btn_change_password;
    private String user_id;
    private EditText oldpassword;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_update_password, container, false);
        mActivity = (NavigationDrawerActivity) getActivity();
        // user_id is read once, when the view is created, and hitChangePassApi later sends that
        // copy.
        user_id = AppConstant.mPreference.getString(mActivity, "user_id");
        MySharedPreferences.getInstance(mActivity);

        edChnPass = view.findViewById(R.id.ed_change_password);
        edConPass = view.findViewById(R.id.ed_con_password);

        // The logo and notification views are hidden, the drawer toggle is disabled and the drawer
        // is locked closed. Nothing in this class restores them.
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.noticationCount.setVisibility(View.GONE);
        NavigationDrawerActivity.ivNotification.setVisibility(View.GONE);
        mActivity.mToolbar.setBackgroundColor(getResources().getColor(R.color.c_dark));
        mActivity.tvToolbar.setText("Update Password");
        mActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        mActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mActivity.tvToolbar.setTextColor(getResources().getColor(R.color.c_white));
        oldpassword=view.findViewById(R.id.ed_oldPassword);
        btn_change_password = view.findViewById(R.id.chn_pass_btn);
        btn_change_password.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.chn_pass_btn:

                // The checks run in a fixed order: old password non-empty, then both new fields
                // non-empty, then the new fields equal. For example, old "a", new "x", confirm "y"
                // reaches the "insert valid password" toast.
                if(!oldpassword.getText().toString().contentEquals("")){
                    if (!edChnPass.getText().toString().isEmpty() && !edConPass.getText().toString().isEmpty()) {

                        if (edChnPass.getText().toString().equals(edConPass.getText().toString())) {
                            hitChangePassApi(edChnPass.getText().toString(), edConPass.getText().toString(),oldpassword.getText().toString());

                        } else {
                            Toast.makeText(mActivity, "insert valid password", Toast.LENGTH_SHORT).show();

                        }

                    } else {
                        Toast.makeText(mActivity, "Enter some text", Toast.LENGTH_SHORT).show();
                    }

                }else{
                    Toast.makeText(mActivity, "Old Password is mandetory", Toast.LENGTH_SHORT).show();
                }



                break;

        }


    }

    /**
     * Both new-password values are sent, as password and confirm_password, even though onClick has
     * already made them equal.
     */
    private void hitChangePassApi(String chnpass, String conpass,String oldPass) {

        mActivity.showProgressDialog(mActivity);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("user_id", user_id);
        hashMap.put("old_pass",oldPass);
        hashMap.put(AppConstant.KEY_PASSWORD, chnpass);
        hashMap.put("confirm_password",conpass);
        ApiInterface apiInterface = ApiClient.getClientCI().create(ApiInterface.class);
        Call<ChangePasswordbean> call = apiInterface.changePaswordApi(hashMap);
        call.enqueue(new Callback<ChangePasswordbean>() {
            @Override
            public void onResponse(Call<ChangePasswordbean> call, Response<ChangePasswordbean> response) {

                // Only the HTTP status decides the branch; the body's fields are not checked
                // before logout.
                if (response.isSuccessful()) {

                    mActivity.hideProgressDialog(mActivity);
                    Log.e("Change Password Url", "" + call.request().url());
                    // setUpLogout finishes the activity, but mActivity remains usable as a
                    // Context, so the toast after it still shows.
                    setUpLogout();
                    Toast.makeText(mActivity, "" + response.body().getPublicMsg(), Toast.LENGTH_SHORT).show();


                } else {
                    try {
                        mActivity.hideProgressDialog(mActivity);
                        // When the body is null, the server-problem string is shown instead of the
                        // error codes. A NullPointerException inside this block is caught and
                        // printed.
                        Toast.makeText(mActivity, response.body() != null ? "" + response.body().getErrCodes() : mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                    } catch (NullPointerException npe) {
                        npe.printStackTrace();
                    }

                }

            }

            @Override
            public void onFailure(Call<ChangePasswordbean> call, Throwable t) {

                Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                mActivity.hideProgressDialog(mActivity);
            }
        });

    }

    /**
     * Blanks user_id, the LOG_Must_Id value, user_name and password, and sets saveLogin false, so
     * FragmentSignIn will not pre-fill the next time. Push is turned off through both FcmHandler
     * and Firebase auto-init.
     */
    private void setUpLogout() {

        MySharedPreferences.putString(mActivity, "user_id", "");
        MySharedPreferences.putString(mActivity,AppConstant.LOG_Must_Id,"");
        MySharedPreferences.putBoolean(mActivity, "saveLogin", false);
        MySharedPreferences.putString(mActivity, "user_name", "");
        MySharedPreferences.putString(mActivity, "password", "");
        new FcmHandler().disableFCM();
        FirebaseMessaging.getInstance().setAutoInitEnabled(false);
        Intent intent = new Intent(mActivity, FillNowMainActivity.class);
        // The "fragment" extra set to "signin" is passed to FillNowMainActivity with the intent.
        intent.putExtra("fragment", "signin");
        startActivity(intent);
        mActivity.finish();


    }
}
