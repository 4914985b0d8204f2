/*
 * Shows the sign-in form for business and partner users, remembers the last mode and user ID, and
 * runs a two-step sign-in against a remote service. Taps and the keyboard Done action reach
 * onLogin, which checks for empty fields, sorts the ID into email or mobile in idType, and in
 * business mode calls authenticateLoginNew. That call sends a CryptLib-encrypted token request. On
 * success, loadLoginApiNew posts the token to fetch the profile, retrying up to six times, then
 * decrypts the result, writes it to the "Login" SharedPreferences and asks the host to show the
 * home screen. Progress pop-ups and screen changes all go through mBaseWelcomeFragmentView.
 */
package pcx.indianoil.in.view.login.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import cryptlib.CryptLib;

import java.lang.reflect.Type;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import pcx.indianoil.in.R;
import pcx.indianoil.in.di.module.loginModule.LoginApiClient;
import pcx.indianoil.in.di.module.loginModule.LoginApiInterface;
import pcx.indianoil.in.model.LoginResponse1;
import pcx.indianoil.in.model.LoginResponse2;
import pcx.indianoil.in.utils.Constants;
import pcx.indianoil.in.utils.CustomProgress;
import pcx.indianoil.in.utils.LogUtils;
import pcx.indianoil.in.utils.Utils;
import pcx.indianoil.in.view.login.WelcomeActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginFragment extends Fragment implements View.OnClickListener, TextView.OnEditorActionListener {
    public static final String FRAGMENT_TAG = LoginFragment.class.getSimpleName();
    /**
     * Set to the token URL by authenticateLoginNew and passed to Utils.logNetworkCall by both the
     * token callbacks and the profile callbacks.
     */
    private String mLoginUrl;
    private TextView mUsernameError;
    private EditText mUserName;
    private TextInputLayout mPasswordContainer;
    private TextView mForgotPasswordTv;
    private TextView mCreateResetPasswordText;
    private Button mLoginButton;
    private TextView mPartnerTv;
    private View mPartnerView;
    private View mBusinessView;
    private TextView mBusinessTv;
    private ImageView logoImg;
    private ImageView mCheckbox;
    private TextView mPasswordError;
    private FragmentActivity mActivity;
    String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";
    /**
     * True selects business mode and is the default. onBusinessClick and onPartnerClick flip it,
     * and onLogin starts the network sign-in only while it is true.
     */
    private boolean isClickBusiness = true;
    /**
     * Retry counter for the profile fetch. loadLoginApiNew resets it to 0, and every retry shares
     * it because the same callback object is enqueued again.
     */
    private int count = 0;
    /**
     * Host callbacks for navigation and progress pop-ups. Only newInstance assigns this field, so
     * the fragment must be built through newInstance.
     */
    BaseWelcomeFragment.BaseWelcomeFragmentView mBaseWelcomeFragmentView;
    boolean temp = false;
    /**
     * Holds "Email" or "Mobile" once onLogin has passed validation. authenticateLoginNew and
     * loadLoginApiNew read it to pick the login type, and while it is still empty neither of them
     * adds a login type or scope.
     */
    String idType = "";

    /**
     * Stores the host callback directly on the new instance, not in an arguments bundle.
     */
    public static LoginFragment newInstance(BaseWelcomeFragment.BaseWelcomeFragmentView baseWelcomeFragmentView) {
        LoginFragment fragment = new LoginFragment();
        fragment.mBaseWelcomeFragmentView = baseWelcomeFragmentView;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        // initViews reads mActivity, which onAttach has already set before the view is created.
        initViews(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }



    /**
     * Binds the views and listeners, then restores the state saved by the profile callback. When
     * this is not the first launch and IS_REMEMBERED is true, the saved LoginUserId is filled in
     * and the checkbox is ticked. In every case the saved IsIBLogin and IsBusinessLogin flags pick
     * the mode. If both are true, business mode wins because it is applied last; if neither is
     * set, no mode method runs and isClickBusiness stays true.
     */
    private void initViews(View view) {

        mForgotPasswordTv = view.findViewById(R.id.forgot_password);
        mUsernameError = view.findViewById(R.id.username_error);
        mPasswordError = view.findViewById(R.id.password_error);
        mUserName = view.findViewById(R.id.username);
        mUserName.setHint(Utils.updateLabelAsMandatory(getString(R.string.mobile_number)));
        mCreateResetPasswordText = view.findViewById(R.id.create_or_reset_pwd);
        mCheckbox = view.findViewById(R.id.img_checkbox);
        mLoginButton = view.findViewById(R.id.login_now);
        mPasswordContainer = view.findViewById(R.id.password_layout);
        mPasswordContainer.getEditText().setHint(Utils.updateLabelAsMandatory(getString(R.string.password)));
        mPasswordContainer.setHintAnimationEnabled(false);

        mCreateResetPasswordText.setOnClickListener(this);
        mLoginButton.setOnClickListener(this);
        mCheckbox.setOnClickListener(this);
        mForgotPasswordTv.setOnClickListener(this);
        mPasswordContainer.getEditText().setOnEditorActionListener(this);

        mBusinessTv = view.findViewById(R.id.btn_business);
        mPartnerTv = view.findViewById(R.id.btn_partner);
        mBusinessView = view.findViewById(R.id.business_view);
        mPartnerView = view.findViewById(R.id.partner_view);
        logoImg = view.findViewById(R.id.logo_img);
        mBusinessTv.setOnClickListener(this);
        mPartnerTv.setOnClickListener(this);

        SharedPreferences sharedpreferences = mActivity.getSharedPreferences("Login", Context.MODE_PRIVATE);


        boolean firstTimeLaunch = sharedpreferences.getBoolean("FirstTimeLaunch", true);
        sharedpreferences.getBoolean("IS_REMEMBERED", false);
        if (firstTimeLaunch == false) {
            if (sharedpreferences.getBoolean("IS_REMEMBERED", false)) {
                String username = sharedpreferences.getString("LoginUserId", null);
                mUserName.setText(username);
                mCheckbox.setImageResource(R.mipmap.ic_checkbox_checked);
                mCheckbox.setTag("checked");
                boolean isIbLogin = sharedpreferences.getBoolean("IsIBLogin", false);
                boolean isBusinessLogin = sharedpreferences.getBoolean("IsBusinessLogin", false);
                if (isIbLogin == true) {
                    onPartnerClick();
                }
                if (isBusinessLogin == true) {
                    onBusinessClick();
                }
            } else {
                boolean isIbLogin = sharedpreferences.getBoolean("IsIBLogin", false);
                boolean isBusinessLogin = sharedpreferences.getBoolean("IsBusinessLogin", false);
                if (isIbLogin == true) {
                    onPartnerClick();
                }
                if (isBusinessLogin == true) {
                    onBusinessClick();
                }
            }
        } else {
            // On first launch the checkbox starts unticked and gets its tag, which onClick and the
            // profile callback compare against "checked".
            mUserName.clearComposingText();
            mCheckbox.setImageResource(R.mipmap.ic_checkbox_unchecked);
            mCheckbox.setTag("unchecked");
            boolean isIbLogin = sharedpreferences.getBoolean("IsIBLogin", false);
            boolean isBusinessLogin = sharedpreferences.getBoolean("IsBusinessLogin", false);
            if (isIbLogin == true) {
                onPartnerClick();
            }
            if (isBusinessLogin == true) {
                onBusinessClick();
            }

        }

    }

    @Override
    public void onClick(View view) {
        // Dispatches by comparing the clicked view's ID with each bound view's ID. The checkbox
        // keeps its state in its tag and swaps its icon to match.
        int id = view.getId();

        if (id == mCreateResetPasswordText.getId()) {
            mBaseWelcomeFragmentView.showRegisterFragment();
        } else if (id == mLoginButton.getId()) {
            onLogin();
        } else if (id == mCheckbox.getId()) {
            ImageView checkbox = (ImageView) view;
            if (checkbox.getTag().equals("checked")) {
                checkbox.setImageResource(R.mipmap.ic_checkbox_unchecked);
                checkbox.setTag("unchecked");
            } else {
                checkbox.setImageResource(R.mipmap.ic_checkbox_checked);
                checkbox.setTag("checked");
            }
        } else if (id == mBusinessTv.getId()) {
            onBusinessClick();
        } else if (id == mPartnerTv.getId()) {
            onPartnerClick();
        }else if (id == mForgotPasswordTv.getId()) {
            mBaseWelcomeFragmentView.showForgotPasswordFragment();
        }
    }

    /**
     * Applies business mode: shows the business panel, hides the partner panel, greys the business
     * tab, whitens the partner tab and shows the business logo.
     */
    private void onBusinessClick() {
        mUserName.setHint(Utils.updateLabelAsMandatory(getString(R.string.mobile_number)));
        mBusinessView.setVisibility(View.VISIBLE);
        mPartnerView.setVisibility(View.GONE);
        mBusinessTv.setTextColor(ContextCompat.getColor(mActivity, R.color.grey_EAEAEA));
        mPartnerTv.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
        logoImg.setImageResource(R.mipmap.ic_login_logo);
        isClickBusiness = true;
    }

    /**
     * Mirror of onBusinessClick for partner mode; it also sets isClickBusiness to false, which
     * stops onLogin from sending a request.
     */
    private void onPartnerClick() {
        mUserName.setHint(Utils.updateLabelAsMandatory(getString(R.string.mobile_number)));
        mPartnerView.setVisibility(View.VISIBLE);
        mBusinessView.setVisibility(View.GONE);
        mPartnerTv.setTextColor(ContextCompat.getColor(mActivity, R.color.grey_EAEAEA));
        mBusinessTv.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
        logoImg.setImageResource(R.mipmap.ib_logo);
        isClickBusiness = false;
    }

    /**
     * Validates the input and starts sign-in. If either field is empty after trimming, the method
     * only shows or hides the two error labels and sends nothing; for example, a blank user ID
     * with a filled password shows only the user error. With both fields filled, both labels are
     * hidden and idType is set before the mode check.
     */
    private void onLogin() {
        String username = mUserName.getText().toString().trim();
        String password = mPasswordContainer.getEditText().getText().toString().trim();
        if (TextUtils.isEmpty(username.trim()) || TextUtils.isEmpty(password.trim())) {
            if (TextUtils.isEmpty(username)) {
                mUsernameError.setVisibility(View.VISIBLE);
            } else {
                mUsernameError.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(password)) {
                mPasswordError.setVisibility(View.VISIBLE);
            } else {
                mPasswordError.setVisibility(View.GONE);
            }
        } else {
            mUsernameError.setVisibility(View.GONE);
            mPasswordError.setVisibility(View.GONE);
            if (username.matches(emailPattern)) {
                idType = "Email";
            } else {
                idType = "Mobile";
            }

            // Only business mode calls authenticateLoginNew; in partner mode idType is set and no
            // request is sent.
            if (isClickBusiness) {
                authenticateLoginNew(username, password);
            } else {
                if (username.matches(emailPattern)) {
                    idType = "Email";
                } else {
                    idType = "Mobile";
                }
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Returns true only for the Done action, so only that action is consumed and triggers
        // onLogin.
        boolean isDone = actionId == EditorInfo.IME_ACTION_DONE;
        if (isDone) {
            onLogin();
        }
        return isDone;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a WelcomeActivity, or this cast throws. The network callbacks also cast
        // mActivity to WelcomeActivity to read getIsLoggingEnabled.
        mActivity = (WelcomeActivity) context;
    }

    /**
     * First step of sign-in: requests an access token. The grant type, login type, scope,
     * credentials and source go into an inner JSON object. That object is encrypted with CryptLib
     * and sent as UpdatedEncPayload beside TrackingId. A progress pop-up is shown first and hidden
     * at the start of either callback.
     */
    public void authenticateLoginNew(String username, String password) {
        String tokenUrl = "https://api.fuel-login.example/secured/" + Constants.URL_ACCESS_TOKEN;
        mLoginUrl = tokenUrl;
        temp = false;
        final CustomProgress customProgress = CustomProgress.getInstance();
        mBaseWelcomeFragmentView.callHandler(Constants.SHOW_PROGRESS_POP_UP, customProgress, Constants.AUTHENTICATING_LOGIN);

        JSONObject jsonObject1 = new JSONObject();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("grant_type", "password");
            // Mobile IDs ask for the mobile profile scope and email IDs ask for the mail one.
            if (idType.equals("Mobile")) {
                jsonObject.put(Constants.LOGIN_TYPE, "mobile");
                jsonObject.put("scope", "FuelMobileUserProfileService.me");
            } else if (idType.equals("Email")) {
                jsonObject.put(Constants.LOGIN_TYPE, "mail");
                jsonObject.put("scope", "FuelMailUserProfileService.me");
            }
            jsonObject.put("username", username);
            jsonObject.put("password", password);
            jsonObject.put("Source", "Mobility");
            String keyBuff1 = "YOUR_ENCRYPTION_KEY";
            // The key passed to CryptLib.encrypt is the MD5 of a fixed string, used with a fixed
            // IV. The profile callback decrypts its response with the same key and IV.
            String keyBuff = CryptLib.md5(keyBuff1);
            String IV = "abcdefghijklmnop";
            String encryptpayLoad = CryptLib.encrypt(jsonObject.toString(), keyBuff, IV);
            jsonObject1.put("UpdatedEncPayload", encryptpayLoad);
            jsonObject1.put("TrackingId", Utils.getTrackingID(getContext()));
        } catch (JSONException e) {
            // If building the JSON throws, the exception is only printed and the request is still
            // sent with whatever the outer object holds.
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject1.toString());
        // Get access token of a user
        Call<LoginResponse1> call = LoginApiClient.getClient("https://api.fuel-login.example/secured/", jsonObject1).create(LoginApiInterface.class).getAccessToken(tokenUrl, body);
        // Runs asynchronously. The callbacks check isAdded before reading resources or showing a
        // toast, so a detached fragment shows no message.
        call.enqueue(new Callback<LoginResponse1>() {
            @Override
            public void onFailure(Call<LoginResponse1> call, Throwable e) {
                mBaseWelcomeFragmentView.callHandler(Constants.HIDE_PROGRESS_POP_UP, customProgress, 0);
                LogUtils.e("Fuel-at-call", e.toString());
                if (isAdded()) {
                    Toast.makeText(mActivity, "ERROR : " + getResources().getString(R.string.error_idam), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onResponse(Call<LoginResponse1> call, final Response<LoginResponse1> response) {
                mBaseWelcomeFragmentView.callHandler(Constants.HIDE_PROGRESS_POP_UP, customProgress, 0);
                if (response.body() != null) {
                    final String error = response.body().getError();
                    // Success needs an error field equal to "0"; a missing, empty or any other
                    // value counts as failure. On failure the error description is toasted when
                    // present, and a generic message otherwise.
                    if (TextUtils.isEmpty(error) || !error.equals("0")) {
                        if (response.body().getError_description() != null) {
                            LogUtils.d("Fuel-at-call", response.body().getError_description());
                            if (isAdded()) {
                                Toast.makeText(mActivity, "ERROR : " + response.body().getError_description(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (isAdded()) {
                                Toast.makeText(mActivity, "ERROR : " + getResources().getString(R.string.error_idam), Toast.LENGTH_SHORT).show();
                            }
                        }
                        Utils.logNetworkCall(mLoginUrl, "Response Code " + response.code() + " Response Message " + response.message(), mLoginUrl, mActivity, true, ((WelcomeActivity) mActivity).getIsLoggingEnabled(), "true");
                    } else {
                        Utils.logNetworkCall(mLoginUrl, "Response Code " + response.code() + " Response Message " + response.message(), mLoginUrl, mActivity, true, ((WelcomeActivity) mActivity).getIsLoggingEnabled(), "false");
                        // The profile fetch is enqueued before the token and its lifetime are
                        // saved. That request does not depend on the saved values, because it
                        // receives the token as an argument.
                        loadLoginApiNew(response.body().getAccess_token());
                        // expires_in is scaled by 1000, so 3600 is stored as 3600000 under
                        // LoginExpiresIn.
                        long expiresIn = response.body().getExpires_in() * 1000L;
                        SharedPreferences sharedpreferences = mActivity.getSharedPreferences("Login", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putLong("LoginExpiresIn", expiresIn);
                        editor.putString("LoginToken", response.body().getAccess_token());
                        editor.commit();
                    }
                } else {
                    // With no body, a 401 gets the invalid-login message and any other code gets
                    // the generic one; both are logged as errors.
                    if (response.code() == 401) {
                        if (isAdded()) {
                            Toast.makeText(mActivity, "ERROR : " + getResources().getString(R.string.error_login_invalid), Toast.LENGTH_SHORT).show();
                        }
                        Utils.logNetworkCall(mLoginUrl, "Response Code" + response.code() + " Response Message " + response.message(), mLoginUrl, mActivity, true, ((WelcomeActivity) mActivity).getIsLoggingEnabled(), "true");
                    } else {
                        if (isAdded()) {
                            Toast.makeText(mActivity, "ERROR : " + getResources().getString(R.string.error_idam), Toast.LENGTH_SHORT).show();
                        }
                        Utils.logNetworkCall(mLoginUrl, "Error Code" + response.code() + " Error Message " + response.message(), mLoginUrl, mActivity, true, ((WelcomeActivity) mActivity).getIsLoggingEnabled(), "true");
                    }
                }
            }
        });
    }


    /**
     * Second step of sign-in: posts the access token, login type, source and TrackingId to fetch
     * the profile. The request is built once and retried through clones, so every retry sends the
     * same body.
     */
    private void loadLoginApiNew(String token) {
        String mProfileUrl = "https://api.fuel-login.example/secured/" + Constants.URL_FETCH_PROFILE;
        count = 0;
        temp = false;
        final CustomProgress customProgress = CustomProgress.getInstance();
        mBaseWelcomeFragmentView.callHandler(Constants.SHOW_PROGRESS_POP_UP, customProgress, Constants.AUTHENTICATING_LOGIN);
        JSONObject param = new JSONObject();
        try {
            param.put("AccessToken", token);
            if (idType.equals("Mobile")) {
                param.put(Constants.LOGIN_TYPE, "mobile");
            } else if (idType.equals("Email")) {
                param.put(Constants.LOGIN_TYPE, "mail");
            }
            param.put("Source", "Mobility");
            param.put("TrackingId", Utils.getTrackingID(getContext()));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), param.toString());
        final Call<LoginResponse2> call = LoginApiClient.getClient("https://api.fuel-login.example/secured/", param).create(LoginApiInterface.class).fetchProfile(mProfileUrl, body);
        call.enqueue(new Callback<LoginResponse2>() {
            @Override
            public void onFailure(Call<LoginResponse2> call, Throwable e) {
                mBaseWelcomeFragmentView.callHandler(Constants.HIDE_PROGRESS_POP_UP, customProgress, 0);
                LogUtils.e("Fuel-at-call", e.toString());
                Utils.logNetworkCall(mLoginUrl, " Error Message " + e.getMessage(), mLoginUrl, mActivity, true, ((WelcomeActivity) mActivity).getIsLoggingEnabled(), "true");
                // count++ compares before it increments: failures seen at counts 0 to 5 retry, so
                // there are at most six retries (seven attempts) before the error toast. The
                // progress pop-up is shown again for each retry.
                if (count++ < 6) {
                    LogUtils.d("Fuel-at-call", "Retry Login Count : " + count);
                    if (customProgress != null) {
                        mBaseWelcomeFragmentView.callHandler(Constants.SHOW_PROGRESS_POP_UP, customProgress, Constants.AUTHENTICATING_LOGIN);
                    }
                    // A Retrofit Call can run only once, so a retry enqueues a clone with this
                    // same callback, which keeps count shared across attempts.
                    call.clone().enqueue(this);
                } else {
                    if (isAdded()) {
                        Toast.makeText(mActivity, "ERROR : " + getResources().getString(R.string.error_idam), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onResponse(Call<LoginResponse2> call, @NonNull Response<LoginResponse2> response) {
                mBaseWelcomeFragmentView.callHandler(Constants.HIDE_PROGRESS_POP_UP, customProgress, 0);
                // Accepted only for an HTTP success with OicErrorCode "0". Any other result,
                // including a non-zero code, takes the same retry path as a network failure.
                if (response.isSuccessful() && !TextUtils.isEmpty(response.body().getOicErrorCode()) && response.body().getOicErrorCode().equals("0")) {
                    String keyBuff1 = "YOUR_ENCRYPTION_KEY";
                    String keyBuff = CryptLib.md5(keyBuff1);
                    String IV = "abcdefghijklmnop";
                    String encryptpayLoad1 = response.body().getEncResponse();
                    // The profile itself is inside EncResponse. It is decrypted with the same
                    // MD5-derived key and IV as the token request, then parsed by Gson into a
                    // second LoginResponse2.
                    String decryptPayload = CryptLib.decrypt(encryptpayLoad1, keyBuff, IV);
                    Type listType = new TypeToken<LoginResponse2>() {
                    }.getType();
                    Gson gson = new Gson();
                    LoginResponse2 data = gson.fromJson(decryptPayload, listType);
                    SharedPreferences sharedpreferences = mActivity.getSharedPreferences("Login", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    // The role is always written as a fixed value, not taken from the response.
                    editor.putString("LoginUserRole", "Delivery Man");
                    editor.putString("LoginUserName", data.getCommonname());
                    editor.putString("MobileNumber", data.getMobile());
                    editor.putString("email", data.getMail());
                    // The user ID is read from the field when the response arrives, not when the
                    // request was sent.
                    editor.putString("LoginUserId", mUserName.getText().toString().trim());
                    editor.putLong("LoginLastTime", Calendar.getInstance().getTimeInMillis());
                    // Clearing FirstTimeLaunch and saving the checkbox state here let initViews
                    // restore the user ID and checkbox on the next launch.
                    editor.putBoolean("FirstTimeLaunch", false);
                    editor.putBoolean("IS_REMEMBERED", "checked".equals(mCheckbox.getTag()));
                    editor.commit();
                    // Navigation happens only after commit has written the preferences
                    // synchronously.
                    mBaseWelcomeFragmentView.showHomeScreen();
                } else {
                    if (count++ < 6) {
                        LogUtils.d("Fuel-at-call", "Retry Login Count : " + count);
                        if (customProgress != null) {
                            mBaseWelcomeFragmentView.callHandler(Constants.SHOW_PROGRESS_POP_UP, customProgress, Constants.AUTHENTICATING_LOGIN);
                        }
                        call.clone().enqueue(this);
                    } else {
                        if (isAdded()) {
                            Toast.makeText(mActivity, "ERROR : " + getResources().getString(R.string.error_idam), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
    }
}
