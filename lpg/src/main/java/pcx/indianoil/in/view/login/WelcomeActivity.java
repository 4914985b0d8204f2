/*
 * Runs the sign-in screen: it swaps login, registration, forgot-password and loading fragments in
 * one container and drives a mobile-number OTP flow against remote REST endpoints. onStart shows
 * the login or loading fragment, and checkVersionUpgrade leads to initializeActivity, which either
 * reuses a recent login or asks for one. validateUser looks the user up by mobile number and hands
 * the id to registerSendOtp, which can open a reset-password dialog whose OK button calls
 * updatePasswordApi. registerValidateOtp confirms a typed OTP and either records the login time
 * and opens the home screen or asks for a new password. Each request wraps a CryptLib-encrypted
 * JSON payload with a tracking id, and the fields mobile, ID and mIsLogin carry state between
 * these calls.
 */
package pcx.indianoil.in.view.login;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import cryptlib.CryptLib;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import pcx.indianoil.in.R;
import pcx.indianoil.in.di.module.loginModule.LoginApiClient;
import pcx.indianoil.in.di.module.loginModule.LoginApiInterface;
import pcx.indianoil.in.lpg.module.deliveryboy.api.GuestUserRetroClass;
import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.SendOTPGuest;
import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.validateuser.Field;
import pcx.indianoil.in.lpg.module.deliveryboy.view.activity.FuelIoclHomeActivity;
import pcx.indianoil.in.lpg.module.deliveryboy.viewmodel.GenerateEmailOTPViewModel;
import pcx.indianoil.in.lpg.module.deliveryboy.viewmodel.LoggingViewModel;
import pcx.indianoil.in.lpg.module.deliveryboy.viewmodel.SendOTPViewModel;
import pcx.indianoil.in.lpg.module.deliveryboy.viewmodel.ValidateOTPViewModel;
import pcx.indianoil.in.model.NewPasswordResponse;
import pcx.indianoil.in.model.OtpResponse;
import pcx.indianoil.in.model.ValidateUserResponse;
import pcx.indianoil.in.utils.Constants;
import pcx.indianoil.in.utils.CustomProgress;
import pcx.indianoil.in.utils.ErrorMessage;
import pcx.indianoil.in.utils.LogUtils;
import pcx.indianoil.in.utils.Utils;
import pcx.indianoil.in.view.AppDialogFragment;
import pcx.indianoil.in.view.BaseActivity;
import pcx.indianoil.in.view.login.fragments.BaseWelcomeFragment;
import pcx.indianoil.in.view.login.fragments.ForgotPasswordFragment;
import pcx.indianoil.in.view.login.fragments.LoadingFragment;
import pcx.indianoil.in.view.login.fragments.LoginFragment;
import pcx.indianoil.in.view.login.fragments.RegisterFragment;
import pcx.indianoil.in.view.navigation.LocationFetchService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements the callbacks the welcome fragments and AppDialogFragment call back into, and hands
 * Dagger's activity injector to the injection framework.
 */
public class WelcomeActivity extends BaseActivity implements BaseWelcomeFragment.BaseWelcomeFragmentView, HasActivityInjector {

    /**
     * Window in milliseconds within which a second back press closes the screen instead of showing
     * the hint toast again.
     */
    private final int TOAST_DURATION = 5000;

    /**
     * Passed to the type-0 OTP dialog as the number the code was sent to.
     */
    public String mMobileNumber;
    /**
     * Filled by configureDagger in onCreate; activityInjector returns it.
     */
    @Inject
    DispatchingAndroidInjector<Activity> dispatchingAndroidInjector;
    private LoggingViewModel loggingViewModel;
    private SendOTPViewModel sendOTPViewModel;
    private GenerateEmailOTPViewModel generateEmailOTPViewModel;
    private ValidateOTPViewModel validateOTPViewModel;

    /**
     * Injected factory that builds all four view models. It is null until AndroidInjection.inject
     * has run, so the ViewModelProviders calls must come after configureDagger.
     */
    @Inject
    ViewModelProvider.Factory factoryModel;

    /**
     * Starts at 0, so the first back press is always more than TOAST_DURATION after it and only
     * shows the hint.
     */
    private long mLastBackPress = 0;
    private Toast onBackPressedToast;
    /**
     * Created in onCreate by initializeHandler. callHandler, the resend-enable timer and onDestroy
     * all use it, so none of them may run before onCreate.
     */
    private Handler mHandler;
    LinearLayout mLayoutPasswordPolicy;
    /**
     * Views of the reset-password dialog, rebound each time showCreatePasswordDialog inflates a
     * new layout. updatePasswordApi's callback reads mTextError and mTextOTPError, so they must
     * point at the dialog currently on screen.
     */
    private EditText mEditOTP, mEditCreatePassword, mEditConfirmPassword;
    private TextView mTextError, mTextPasswordPolicy;
    TextView mTextOTPError, mTextHeader;
    private LinearLayout loader;
    TextView mResendOTP;
    /**
     * mobile is overwritten by validateUser, registerSendOtp and the validateUser response.
     * mIsLogin is set by registerSendOtp and later read by registerValidateOtp and both resend
     * paths to decide where a validated OTP leads.
     */
    String mobile,userId,otp; private String mRegisterUrl; private boolean mIsLogin;
    AlertDialog alertDialogSetPassword;
    /**
     * User id taken from the first user in the validateUser response; onResendOTPClick sends it
     * again.
     */
    String ID;
    /**
     * Intent extra key; when it is present and true, onStart skips the loading fragment and goes
     * straight to login.
     */
    public static final String INTENT_EXTRA_SHOW_LOGIN = "show_login";

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return dispatchingAndroidInjector;
    }

    public LoggingViewModel getLoggingViewModel() {
        return loggingViewModel;
    }

    public SendOTPViewModel getSendOTPViewModel() {
        return sendOTPViewModel;
    }

    public ValidateOTPViewModel getValidateOTPViewModel() {
        return validateOTPViewModel;
    }

    public GenerateEmailOTPViewModel getgenerateEmailOTPViewModel() {
        return generateEmailOTPViewModel;
    }


    /**
     * The handler uses the looper of the thread that builds it, which is the main thread because
     * onCreate calls this. It shows the upgrade dialog, or shows or hides the CustomProgress
     * passed in msg.obj, with msg.arg1 passed to showProgress. Returning false lets the Handler's
     * own handleMessage run too.
     */
    public void initializeHandler() {
        mHandler = new Handler(msg -> {
            switch (msg.what) {
                case Constants.SHOW_DIALOG_POP_UP:
                    showUpgradeDialog();
                    break;
                case Constants.SHOW_PROGRESS_POP_UP:
                    ((CustomProgress) (msg.obj)).showProgress(WelcomeActivity.this, msg.arg1);
                    break;
                case Constants.HIDE_PROGRESS_POP_UP:
                    ((CustomProgress) msg.obj).hideProgress();
                    break;
            }
            return false;
        });
    }

    /**
     * A null obj sends only the what code, which is enough for SHOW_DIALOG_POP_UP. Otherwise obj
     * and arg1 ride along in the message. For example, callHandler(SHOW_PROGRESS_POP_UP, progress,
     * AUTHENTICATING_LOGIN) ends up as progress.showProgress(this, AUTHENTICATING_LOGIN) when the
     * handler runs the message.
     */
    @Override
    public void callHandler(int param, Object obj, int arg1) {
        if (obj == null) {
            mHandler.sendEmptyMessage(param);
        } else {
            Message msg = new Message();
            msg.what = param;
            msg.obj = obj;
            msg.arg1 = arg1;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Configure the dagger for performing dependency injections on this
     * WelcomeActivity
     */
    private void configureDagger() {
        AndroidInjection.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        // Injection must precede the ViewModelProviders lookups below, which read factoryModel.
        configureDagger();

        // The provider is scoped to this activity, so each get returns the same instance for the
        // activity's lifetime, including across configuration changes.
        loggingViewModel = ViewModelProviders.of(this, factoryModel).get(LoggingViewModel.class);
        sendOTPViewModel = ViewModelProviders.of(this, factoryModel).get(SendOTPViewModel.class);
        generateEmailOTPViewModel = ViewModelProviders.of(this, factoryModel).get(GenerateEmailOTPViewModel.class);
        validateOTPViewModel = ViewModelProviders.of(this, factoryModel).get(ValidateOTPViewModel.class);

        setActionBarIcon(Boolean.TRUE);
        disableDrawer();
        disableFloatingActionButton();
        // Must run before anything calls callHandler or posts to mHandler.
        initializeHandler();

        loader = findViewById(R.id.loader);
    }

    /**
     * Requests the runtime permissions and stores the device id, then decides whether the saved
     * login is still valid. A last login time of 0 counts as no login. For example, with the last
     * login at 1,000,000 ms, an expiry of 3,600,000 ms and a current time of 5,000,000 ms, the gap
     * of 4,000,000 exceeds the expiry, so services are stopped and the login fragment appears
     * without animation.
     */
    private void initializeActivity() {
         requestMessageReadPermission();
         long currentTime = Calendar.getInstance().getTimeInMillis();
        if (Utils.getLastLoginTime(this) == 0 || currentTime - Utils.getLastLoginTime(this) > Utils.getLoginExpiresIn(this)) {
        stopAllServices();
            showLoginFragment(false);
        } else {
            // Still inside the expiry window, so the user goes to the home screen without signing
            // in again.
            showHomeScreen();
        }
    }

    /**
     * Two presses within TOAST_DURATION close the screen. For example, a press at t=10,000 shows
     * the toast and stores 10,000. A press at 12,000 is 2,000 later, which is not more than 5,000,
     * so the screen closes. A press at 16,000 instead would be 6,000 later and would show the
     * toast again.
     */
    @Override
    public void onBackPressed() {
            long currentTime = System.currentTimeMillis();
            if (currentTime - mLastBackPress > TOAST_DURATION) {
                onBackPressedToast = Toast.makeText(this, R.string.press_again_to_exit, Toast.LENGTH_SHORT);
                onBackPressedToast.show();
                mLastBackPress = currentTime;
            } else {
                // Cancels the hint so it does not stay on screen after the activity is gone.
                if (onBackPressedToast != null) {
                    onBackPressedToast.cancel();
                    onBackPressedToast = null;
                }
                super.onBackPressed();
            }

    }

    @Override
    public void onOverride() {
    }

    /**
     * Goes straight to initializeActivity. The upgrade dialog appears only when something posts
     * SHOW_DIALOG_POP_UP through callHandler.
     */
    @Override
    public void checkVersionUpgrade() {
        initializeActivity();
    }

    /**
     * Replaces whatever is in welcome_content with a new LoginFragment and passes the slide-in and
     * slide-out animations plus the animated flag to showFragment. It is called with false from
     * initializeActivity and with true from onStart, from showHomeScreen on an unknown role, and
     * after a password update succeeds.
     */
    @Override
    public void showLoginFragment(boolean animated) {
        Fragment fragment = LoginFragment.newInstance(this);

        if (fragment != null) {
            showFragment(R.id.welcome_content, fragment,
                    LoginFragment.FRAGMENT_TAG, false, animated,
                    R.anim.slide_in_bottom, R.anim.slide_out_bottom,
                    R.anim.slide_in_bottom, R.anim.slide_out_bottom);
        }
    }

    /**
     * Replaces the container content with the registration form, without animation.
     */
    @Override
    public void showRegisterFragment() {
        Fragment fragment = RegisterFragment.newInstance(this);

        showFragment(R.id.welcome_content, fragment,
                RegisterFragment.FRAGMENT_TAG, false, false);
    }

    /**
     * Replaces the container content with the forgot-password form, without animation.
     */
    @Override
    public void showForgotPasswordFragment() {
        showFragment(R.id.welcome_content, ForgotPasswordFragment.newInstance(this),
                ForgotPasswordFragment.FRAGMENT_TAG, false, false);
    }

    /**
     * Shows the OTP dialog (0), the create password dialog (1) or the home screen (2).
     *
     * @param type type
     */
    private void showOtpDialog(int type) {
        if (type == 0) {
            // The OTP entered here comes back through onPositiveClick, which matches
            // LOGIN_SEND_OTP_DIALOG_ID and validates it.
            AppDialogFragment.newInstance(AppDialogFragment.LOGIN_SEND_OTP_DIALOG_ID,
                    R.layout.dialog_otp, mMobileNumber, this)
                    .show(getSupportFragmentManager(), AppDialogFragment.FRAGMENT_TAG);
        } else if (type == 1) {
            // Reached after an OTP validates while mIsLogin is false.
            AppDialogFragment.newInstance(AppDialogFragment.LOGIN_RESET_PASSWORD_DIALOG_ID ,
                    R.layout.dialog_create_password, this)
                    .show(getSupportFragmentManager(), AppDialogFragment.FRAGMENT_TAG);
        }
        else if(type==2)
        {
            // Reached after a login OTP validates and the login time has been saved.
            showHomeScreen();

        }
    }

    /**
     * Shown only for a SHOW_DIALOG_POP_UP message. It cannot be cancelled, so the upgrade button
     * is the only way out. The button builds a store link by formatting Constants.URL_PLAY_STORE
     * with the package name, opens it with ACTION_VIEW and then dismisses the dialog.
     */
    private void showUpgradeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.title_upgrade)
                .setMessage(R.string.upgrade_text)
                .setCancelable(false)
                .setPositiveButton(R.string.upgrade, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        String url = String.format(Constants.URL_PLAY_STORE, "pcx.indianoil.in");
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

                        dialog.dismiss();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }



    /**
     * Does nothing when no user is stored. Only the role "Delivery Man" has a destination. For
     * that role it subscribes to FCM for the role, starts FuelIoclHomeActivity and finishes this
     * activity, so Back does not return to sign-in. Any other role shows an error toast and brings
     * the login fragment back with animation.
     */
    @Override
    public void showHomeScreen() {
        Intent intent = null;


        if (!TextUtils.isEmpty(Utils.getUser(this))) {
            String role = Utils.getUserRole(this);
            switch (role) {
                case "Delivery Man":
                    intent = new Intent(WelcomeActivity.this, FuelIoclHomeActivity.class);
                    break;
                default:
                    intent = null;
                    break;
            }

            if (intent != null) {
                subscribeToFCM(role);
                startActivity(intent);
                // Finishing removes the welcome screen from the back stack once the home screen is
                // launched.
                finish();
            } else {
                Toast.makeText(this, "ERROR : " + getResources().getString(R.string.error_role),
                        Toast.LENGTH_SHORT).show();

                showLoginFragment(true);
            }
        }
    }

    @Override
    public void requestMessageReadPermission() {
        // If any one of the six permissions is missing, all six are requested together. The
        // request is asynchronous, and its answer arrives in onRequestPermissionsResult under
        // REQUEST_MESSAGE_REQUEST.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

            // grantResults follow this array's order, which differs from the checks above: index 4
            // is CALL_PHONE and index 5 is CAMERA.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,  Manifest.permission.CALL_PHONE,
                    Manifest.permission.CAMERA}, Constants.REQUEST_MESSAGE_REQUEST);
        }
        // Runs right away, whether or not permissions were requested or granted, because the
        // permission dialog does not block.
        storeDeviceId();
    }


    /**
     * Only REQUEST_MESSAGE_REQUEST is matched. Nothing here changes what the screen does based on
     * the grant results, and other request codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case Constants.REQUEST_MESSAGE_REQUEST: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults != null && grantResults.length>1 && (grantResults[0] == PackageManager.PERMISSION_GRANTED) && (grantResults[1] == PackageManager.PERMISSION_GRANTED) &&
                        (grantResults[2] == PackageManager.PERMISSION_GRANTED) && (grantResults[3] == PackageManager.PERMISSION_GRANTED) && (grantResults[4] == PackageManager.PERMISSION_GRANTED)) {

                }
                return;
            }
        }
    }

    /**
     * Key for the device id inside the "Login" shared preferences file.
     */
    private static final String PROPERTY_DEVICE_ID = "LoginUserDeviceId";

    /**
     * Reads the platform's Settings.Secure ANDROID_ID. TextUtils.isEmpty treats null and "" alike,
     * so either falls back to storing the literal "NoDeviceId".
     */
    private void storeDeviceId() {

        String android_id = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        if (!TextUtils.isEmpty(android_id)) {
            setDeviceID(android_id);
        } else {
            setDeviceID("NoDeviceId");
        }
    }

    /**
     * Writes the id into the private "Login" preferences. commit writes synchronously on the
     * calling thread, so the value is on disk before storeDeviceId returns.
     */
    private void setDeviceID(String deviceId) {

        // Get the Shared Preference

        SharedPreferences sharedPreferences = getSharedPreferences("Login", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Edit the shared preference
        editor.putString(PROPERTY_DEVICE_ID, deviceId);

        // commit to shared preference
        editor.commit();
    }


    /**
     * Used when a fresh login is needed. It unsubscribes from the current role's FCM topic and
     * stops LocationFetchService. Stopping a service that is not running has no effect.
     */
    private void stopAllServices() {
        unSubscribeToFCM(Utils.getUserRole(this));
        stopService(new Intent(WelcomeActivity.this, LocationFetchService.class));
    }

    /**
     * The filter drops an insertion only when the whole inserted text is exactly one space or one
     * newline; returning null keeps the input as typed. Typing a space is therefore blocked, but
     * pasting "a b" arrives as one source of three characters and keeps its space. setFilters
     * replaces any filters the field already had.
     */
    static public void setEditTextInputSpace(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(" ") || source.toString().contentEquals("\n"))
                    return "";
                return null;
            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }

    /**
     * Needs a network connection; without one it only shows a connection error toast. Otherwise it
     * inflates a fresh reset-password layout, rebinds the view fields, shows the dialog, then
     * wires the text watchers, the resend timer and the button handlers. userId1 and mobile1 are
     * captured by those handlers for this dialog's lifetime.
     */
    private void showCreatePasswordDialog(String userId1,String mobile1) {
        if (isNetworkAvailable(this)) {
            View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_create_password_otp, null);
            mEditCreatePassword = dialogLayout.findViewById(R.id.create_password);
            mEditConfirmPassword = dialogLayout.findViewById(R.id.confirm_password);
            setEditTextInputSpace(mEditCreatePassword);
            setEditTextInputSpace(mEditConfirmPassword);
            mTextError = dialogLayout.findViewById(R.id.error_text);
            mLayoutPasswordPolicy = dialogLayout.findViewById(R.id.layout_password_policy);
            mTextPasswordPolicy = dialogLayout.findViewById(R.id.text_password_policy);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            mLayoutPasswordPolicy.setVisibility(View.VISIBLE);
            alertDialogBuilder.setCancelable(false);
            mTextPasswordPolicy.setText("Password Must be at least 6 characters\nHave at least 1 number (1, 2, 3...)\nHave at least 1 alphabet\nSpecial characters allowed are @!$*~");
            mTextOTPError = dialogLayout.findViewById(R.id.otp_error);
            mTextOTPError.setVisibility(View.GONE);
            mTextHeader = dialogLayout.findViewById(R.id.header);
            mEditOTP = dialogLayout.findViewById(R.id.otp_edit_text);

            // Shows only the last four digits. For example, "9876543210" gives "3210" and the
            // header reads "XXXXXX3210". A number shorter than four characters leaves the suffix
            // empty.
            String string="";
            if(mobile1.length()>=4)
                string=mobile1.substring(mobile1.length() - 4);
            mTextHeader.setText(String.format("Please Enter OTP sent to your " +
                    "\nMobile No. XXXXXX%s", string));

            mResendOTP = dialogLayout.findViewById(R.id.resend_otp);
            // Resend starts disabled and greyed out. The timer further down enables it.
            mResendOTP.setEnabled(false);
            mResendOTP.setTextColor(getResources().getColor(R.color.common_google_signin_btn_text_light_disabled));
            alertDialogBuilder.setView(dialogLayout);

            alertDialogBuilder.setTitle("Reset Password");

            // Placeholder listeners make the dialog create its buttons. Their real handlers are
            // attached after show(), because getButton returns null before the dialog is shown.
            alertDialogBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {

                }
            });
            alertDialogBuilder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                }
            });

            alertDialogSetPassword = alertDialogBuilder.create();
            alertDialogSetPassword.show();

            // Any edit to either password field hides the server error left by the last
            // updatePasswordApi response.
            mEditCreatePassword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    mTextError.setVisibility(View.GONE);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            mEditConfirmPassword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    mTextError.setVisibility(View.GONE);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Resend is enabled after two minutes
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The dialog may have been replaced by then. mResendOTP then points at the
                    // newest layout's button.
                    if (mResendOTP != null) {
                        mResendOTP.setEnabled(true);
                        mResendOTP.setTextColor(getResources().getColor(R.color.linkColor));
                    }
                }
            }, 2 * 60 * 1000);

            mResendOTP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isForgot is false, so a new OTP is sent without opening another dialog.
                    // mIsLogin keeps the value from the last registerSendOtp call.
                    registerSendOtp(mIsLogin,userId1,mobile1,false);

                }
            });
            // Replacing the positive button's listener after show() stops the dialog from closing
            // itself on OK. A failed check leaves it open with the error on the field. The checks
            // run in order: OTP present, OTP passes the "html" input check, password present,
            // confirmation present, the two match.
            alertDialogSetPassword.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String password = mEditCreatePassword.getText().toString() + "||confirm" + mEditConfirmPassword.getText().toString();
                    if (mEditOTP.getText().toString().isEmpty()) {
                        mEditOTP.setError("OTP");
                        mEditOTP.requestFocus();
                    } else if (!BaseActivity.checkIfValidInput("html", mEditOTP.getText().toString().trim())) {
                        mEditOTP.setError(Constants.INVALID_INPUT);
                        mEditOTP.requestFocus();
                    } else if (mEditCreatePassword.getText().toString().length() == 0) {
                        // The cast needs the field's parent to be a FrameLayout, or it throws
                        // ClassCastException. The 120-pixel right margin is applied before
                        // setError.
                        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) mEditCreatePassword.getLayoutParams();
                        param.setMargins(0, 0, 120, 0);//substitute parameter for left and width
                        mEditCreatePassword.setLayoutParams(param); //causes layout update
                        mEditCreatePassword.setError("Password is required");
                        mEditCreatePassword.requestFocus();
                    } else if (mEditConfirmPassword.getText().toString().length() == 0) {
                        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) mEditConfirmPassword.getLayoutParams();
                        param.setMargins(0, 0, 120, 0);//substitute parameter for left and width
                        mEditConfirmPassword.setLayoutParams(param); //causes layout update
                        mEditConfirmPassword.setError("Confirm Password is required");
                        mEditConfirmPassword.requestFocus();
                    } else if (!(mEditCreatePassword.getText().toString()).equals(mEditConfirmPassword.getText().toString())) {
                        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) mEditConfirmPassword.getLayoutParams();
                        param.setMargins(0, 0, 120, 0);//substitute parameter for left and width
                        mEditConfirmPassword.setLayoutParams(param); //causes layout update
                        mEditConfirmPassword.setError("Password is not matched");
                        mEditConfirmPassword.requestFocus();
                    } else {
                        // All checks passed. Trimmed password and OTP go to updatePasswordApi
                        // along with the user id and number captured when the dialog opened.
                        updatePasswordApi(mIsLogin,mEditCreatePassword.getText().toString().trim(),userId1,mEditOTP.getText().toString().trim(),mobile1,
                                new AppDialogFragment.AppDialogNetworkCallback() {
                                    @Override
                                    public void onNetworkOperationSuccess() {
                                        // Closes the dialog only after the server reports
                                        // errorCode "0".
                                        alertDialogSetPassword.dismiss();
                                    }

                                    @Override
                                    public void onNetworkOperationError(String error) {

                                    }
                                });

                    }
                }
            });
            alertDialogSetPassword.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialogSetPassword.dismiss();

                }
            });
            alertDialogSetPassword.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialogSetPassword.dismiss();

                }
            });

        } else {
            Toast.makeText(this, getResources().getString(R.string.error_connection), Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Stores the typed number, shows progress, and posts the encrypted lookup request to the
     * validate-user endpoint. If building the JSON throws, the trace is printed and the request
     * still goes out with whatever fields were added. Responses are handled on the Retrofit
     * callback, which hides the progress first.
     */
    @Override
    public void validateUser(String idType, String mobile) {
        this.mobile = mobile;

        String URL = "https://api.fuel-service.example/secured/" + Constants.URL_VALIDATE_USER;

        CustomProgress customProgress = CustomProgress.getInstance();
        callHandler(Constants.SHOW_PROGRESS_POP_UP, customProgress, Constants.AUTHENTICATING_LOGIN);

        JSONObject hashMapSendOTP = new JSONObject();

        try {
            JSONObject hashMap = new JSONObject();
            hashMap.put("Source", "Mobility");
            hashMap.put(Constants.LOGIN_TYPE, "Mobile");
            hashMap.put("MobileNo", mobile);
            hashMap.put("Role", "Fuel");

            LogUtils.d("Validate User Request", hashMap.toString());

            // The plain JSON is encrypted with CryptLib using the MD5 of the key string and the IV
            // string. Every call and every response decrypt in this class uses the same pair.
            String encripted = CryptLib.encrypt(hashMap.toString(), CryptLib.md5(
                    "YOUR_ENCRYPTION_KEY"), "YOUR_ENCRYPTION_IV");

            hashMapSendOTP.put("UpdatedEncPayload", encripted);

            hashMapSendOTP.put("TrackingId", Utils.getTrackingID(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), hashMapSendOTP.toString());
        Retrofit retrofit = LoginApiClient.getClient("https://api.fuel-service.example/secured/", hashMapSendOTP);
        LoginApiInterface loginApiInterface = retrofit.create(LoginApiInterface.class);

        loginApiInterface.validateUser(URL, body).enqueue(new Callback<ValidateUserResponse>() {
            @Override
            public void onResponse(@NonNull Call<ValidateUserResponse> call, @NonNull Response<ValidateUserResponse> response) {
                callHandler(Constants.HIDE_PROGRESS_POP_UP, customProgress, 0);

                if (response.isSuccessful() && response.body() != null) {

                    // A missing encrypted body means failure. The body's own error message is
                    // shown if it has one, otherwise the error_idam string.
                    if (response.body().getEncResponse() == null) {
                        String errorMsg = getResources().getString(R.string.error_idam);
                        String errorMessage = !TextUtils.isEmpty(response.body().getErrorMessage()) ? response.body().getErrorMessage() : errorMsg;
                        Toast.makeText(WelcomeActivity.this, "ERROR : " + errorMessage, Toast.LENGTH_SHORT).show();

                    } else {
                        String decryptedResponse = CryptLib.decrypt(response.body().getEncResponse(),
                                CryptLib.md5("YOUR_ENCRYPTION_KEY"), "YOUR_ENCRYPTION_IV");
                        Type userType = new TypeToken<ValidateUserResponse>() {
                        }.getType();
                        LogUtils.d("Validate User Response", decryptedResponse);
                        ValidateUserResponse validateUserResponse =
                                new Gson().fromJson(decryptedResponse, userType);

                        // A count of 0 means no user matched the number.
                        if (validateUserResponse.getCount() == 0) {
                            Toast.makeText(WelcomeActivity.this, "Invalid user id or password", Toast.LENGTH_SHORT).show();
                        } else {
                            List<Field> fields = validateUserResponse.getUsers().get(0).getFields();
                            ID = validateUserResponse.getUsers().get(0).getId();

                            // Copies into mobile the value of each field whose name equals idType.
                            // If several fields share that name, the last one wins; if none match,
                            // mobile keeps the typed number.
                            for (int i = 0; i < fields.size(); i++) {
                                LogUtils.d("idType:", idType + "||" + fields.get(i).getName());
                                if (idType.equals(fields.get(i).getName())) {
                                    WelcomeActivity.this.mobile = fields.get(i).getValue();
                                    LogUtils.d("user:", WelcomeActivity.this.mobile);
                                }
                            }
                            if (TextUtils.isEmpty(ID)) {
                                Toast.makeText(WelcomeActivity.this, "Invalid user id or password", Toast.LENGTH_SHORT).show();
                                return;
                            } else {


                                if (idType.equals("Mobile")) {

                                    // isLogin false and isForgot true: once the OTP is sent, the
                                    // reset-password dialog opens. A validated OTP would then lead
                                    // to showOtpDialog(1) rather than the home screen.
                                    WelcomeActivity.this.registerSendOtp(false,ID,WelcomeActivity.this.mobile,true);


                                } else {
                                    Toast.makeText(WelcomeActivity.this, "Enter Proper Details", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                    }
                } else {
                    Toast.makeText(WelcomeActivity.this, "ERROR : " + getResources().getString(R.string.error_idam),
                            Toast.LENGTH_SHORT).show();
                    if (response.errorBody() != null) {
                        LogUtils.d("Fuel-at-call", response.errorBody().toString());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ValidateUserResponse> call, @NonNull Throwable t) {
                callHandler(Constants.HIDE_PROGRESS_POP_UP, customProgress, 0);

                LogUtils.e("Fuel-at-call", t.toString());
            }
        });
    }

    /**
     * Saves isLogin and mobile first, because registerValidateOtp and both resend paths read these
     * fields later. It sends an encrypted OTP request with a fixed mapping code. An IsSent of "Y",
     * in any case, shows the sent toast and, only when isForgot is true, opens the reset-password
     * dialog for id and mobile. Any other reply shows error_idam.
     */
    @Override
    public void registerSendOtp(boolean isLogin, String id, String mobile, boolean isForgot) {
        mIsLogin = isLogin;
        this.mobile = mobile;
        CustomProgress customProgress = CustomProgress.getInstance();
        callHandler(Constants.SHOW_PROGRESS_POP_UP, customProgress, Constants.AUTHENTICATING_LOGIN);

        mRegisterUrl = "https://api.fuel-service.example/secured/" + "OTPAuthentication/OTPAuthenticationRest/SendOTP";
        LogUtils.d("Fuel-at-call", "REGISTER SEND OTP URL " + mRegisterUrl);
        JSONObject hashMapSendOTP = new JSONObject();

        try {
            hashMapSendOTP.put("TrackingId", Utils.getTrackingID(this));

            JSONObject hashMap = new JSONObject();
            hashMap.put("MobileNumber", mobile);
            hashMap.put("Source", "Mobility");
            hashMap.put("MappingCode", "MOBILITY_MSG0021");

            String encodedKey = CryptLib.md5("YOUR_ENCRYPTION_KEY");
            String encripted = CryptLib.encrypt(hashMap.toString(), encodedKey, "YOUR_ENCRYPTION_IV");

            hashMapSendOTP.put("UpdatedEncPayload", encripted);
            LogUtils.d("Fuel-at-call", "SEND OTP REQUEST PARAM " + hashMap.toString());

            RequestBody body = RequestBody.create(MediaType.parse("application/json"), hashMapSendOTP.toString());

            // The request sits inside the try block, so a JSONException while building the payload
            // means no request is sent at all.
            GuestUserRetroClass.getAPIService(body).
                    getOTPAuthenticationGuest(body).enqueue(new Callback<SendOTPGuest>() {
                @Override
                public void onResponse(@NonNull Call<SendOTPGuest> call, @NonNull Response<SendOTPGuest> response) {
                    callHandler(Constants.HIDE_PROGRESS_POP_UP, customProgress, 0);
                    if (response.isSuccessful() && response.body() != null) {
                        String decryptedResponse = CryptLib.decrypt(response.body().getEncResponse(),
                                CryptLib.md5("YOUR_ENCRYPTION_KEY"), "YOUR_ENCRYPTION_IV");
                        Type userType = new TypeToken<SendOTPGuest>() {
                        }.getType();
                        SendOTPGuest sendOTPGuest = new Gson().fromJson(decryptedResponse, userType);

                        // "y" also counts as sent, because the comparison ignores case.
                        if (sendOTPGuest.getIsSent().equalsIgnoreCase("Y")) {
                            Toast.makeText(WelcomeActivity.this, "INFO : " + getResources().getString(R.string.otp_sent), Toast.LENGTH_SHORT).show();
                            LogUtils.d("Fuel-at-call", getResources().getString(R.string.otp_sent));

                            if(isForgot) {
                                showCreatePasswordDialog(id,mobile);
                            }
                        } else {
                            Toast.makeText(WelcomeActivity.this, "ERROR : " + getResources().getString(R.string.error_idam), Toast.LENGTH_SHORT).show();
                            LogUtils.d("Fuel-at-call", response.body().toString());
                        }
                    } else {
                        Toast.makeText(WelcomeActivity.this, "ERROR : " + getResources().getString(R.string.error_idam), Toast.LENGTH_SHORT).show();
                        if (response.errorBody() != null) {
                            LogUtils.d("Fuel-at-call", response.errorBody().toString());
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<SendOTPGuest> call, @NonNull Throwable t) {
                    callHandler(Constants.HIDE_PROGRESS_POP_UP, customProgress, 0);

                    LogUtils.e("Fuel-at-call", t.toString());
                    Toast.makeText(WelcomeActivity.this, "ERROR : " + getResources().getString(R.string.error_idam), Toast.LENGTH_SHORT).show();

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.e("Fuel-at-call", e.toString());

        }
    }

    /**
     * Always answers false; s is not examined.
     */
    @Override
    public boolean checkIfOtpValid(String s) {
        return false;
    }

    /**
     * Resends for the stored ID and number with isForgot true. On success a new reset-password
     * dialog is inflated and the view fields are rebound to it.
     */
    @Override
    public void onResendOTPClick() {
        registerSendOtp(mIsLogin,ID,mobile,true);

    }

    /**
     * Saves the code, then posts it with the stored mobile to the validate-OTP endpoint on a
     * different base path. Here TrackingId and Source sit in the outer JSON, and only the number
     * and OTP are encrypted. An IsAuthenticated of "Y", in any case, leads to the home screen when
     * mIsLogin is true, or to the create-password dialog otherwise. Any other value shows the
     * OTP-mismatch error.
     */
    @Override
    public void registerValidateOtp(String code) {
           otp = code;

        CustomProgress customProgress = CustomProgress.getInstance();
        callHandler(Constants.SHOW_PROGRESS_POP_UP, customProgress, Constants.AUTHENTICATING_LOGIN);

        mRegisterUrl = "https://api.fuel-service.example/CRMNexPRDExt/" + "OTPAuthentication/OTPAuthenticationRest/ValidateOTP";
        LogUtils.d("Fuel-at-call", "REGISTER VALIDATE OTP URL " + mRegisterUrl);

        JSONObject hashMapSendOTP = new JSONObject();

        try {
            hashMapSendOTP.put("TrackingId", Utils.getTrackingID(this));
            hashMapSendOTP.put("Source", "Mobility");

            JSONObject hashMap = new JSONObject();
            hashMap.put("MobileNumber", mobile);
            hashMap.put("OTP", otp);

            String encodedKey = CryptLib.md5("YOUR_ENCRYPTION_KEY");
            String encripted = CryptLib.encrypt(hashMap.toString(), encodedKey, "YOUR_ENCRYPTION_IV");

            hashMapSendOTP.put("UpdatedEncPayload", encripted);
            LogUtils.d("Fuel-at-call", "OTP VALIDATE REQUEST PARAM " + hashMapSendOTP.toString());

            RequestBody body = RequestBody.create(MediaType.parse("application/json"), hashMapSendOTP.toString());

            Retrofit retrofit = LoginApiClient.getClient("https://api.fuel-service.example/CRMNexPRDExt/", "OTP");
            LoginApiInterface loginApiInterface = retrofit.create(LoginApiInterface.class);

            loginApiInterface.getValidateOtpRequest(mRegisterUrl, body).enqueue(new Callback<OtpResponse>() {
                @Override
                public void onResponse(@NonNull Call<OtpResponse> call, @NonNull Response<OtpResponse> response) {
                    callHandler(Constants.HIDE_PROGRESS_POP_UP, customProgress, 0);

                    if (response.isSuccessful() && response.body() != null) {
                        String decryptedResponse = CryptLib.decrypt(response.body().getEncResponse(),
                                CryptLib.md5("YOUR_ENCRYPTION_KEY"), "YOUR_ENCRYPTION_IV");
                        Type userType = new TypeToken<OtpResponse>() {
                        }.getType();
                        OtpResponse otpResponse = new Gson().fromJson(decryptedResponse, userType);

                        if (otpResponse.getIsAuthenticated().equalsIgnoreCase("Y")) {
                            LogUtils.d("Fuel-at-call", "OTP VALIDATED");


                            if(mIsLogin)
                            {
                                // Writes the current time as "LoginLastTime" in the "Login"
                                // preferences with a synchronous commit, before the home screen
                                // starts.
                                SharedPreferences preferences =
                                        WelcomeActivity.this.getSharedPreferences("Login", MODE_PRIVATE);
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putLong("LoginLastTime", Calendar.getInstance().getTimeInMillis());
                                editor.commit();

                                showOtpDialog(2);

                            }
                            else {
                                showOtpDialog(1);
                            }


                        } else {
                            Toast.makeText(WelcomeActivity.this, "ERROR : " + getResources().getString(R.string.error_otp_mismatch), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(WelcomeActivity.this, "ERROR : " + getResources().getString(R.string.error_idam), Toast.LENGTH_SHORT).show();
                        if (response.errorBody() != null) {
                            LogUtils.d("Fuel-at-call", response.errorBody().toString());
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<OtpResponse> call, @NonNull Throwable t) {
                    callHandler(Constants.HIDE_PROGRESS_POP_UP, customProgress, 0);
                    LogUtils.e("Fuel-at-call", t.toString());
                    Toast.makeText(WelcomeActivity.this, "ERROR : " + getResources().getString(R.string.error_idam), Toast.LENGTH_SHORT).show();

                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.e("Fuel-at-call", e.toString());

        }
    }

    /**
     * Only the send-OTP and forgot-password send-OTP dialog ids lead to validation. Other dialog
     * ids and the type and callback arguments are ignored.
     */
    @Override
    public void onPositiveClick(int requestType, int type, String otp, AppDialogFragment.AppDialogNetworkCallback appDialogNetworkCallback) {
        if (requestType == AppDialogFragment.LOGIN_SEND_OTP_DIALOG_ID || requestType == AppDialogFragment.LOGIN_FORGOT_PASSWORD_SEND_OTP_DIALOG_ID) {
            registerValidateOtp(otp);
        }
    }

    @Override
    public void onNegativeClick(int type) {

    }

    /**
     * Sends the new password with the OTP, user id and number, with an empty EmailId, to the
     * update-password endpoint. It reports success through appDialogNetworkCallback. Its response
     * handler writes to mTextError and mTextOTPError, so it must only be called from the
     * reset-password dialog, whose views those fields hold.
     */
    public void updatePasswordApi(boolean isLogin,String password,String userId,String otp,String mobile,AppDialogFragment.AppDialogNetworkCallback appDialogNetworkCallback) {

        String URL = "https://api.fuel-service.example/secured/" + Constants.URL_UPDATE_PASSWORD;
        LogUtils.d("Fuel-at-call", "UpdatePassword URL " + URL);
        CustomProgress customProgress = CustomProgress.getInstance();
        callHandler(Constants.SHOW_PROGRESS_POP_UP, customProgress, Constants.AUTHENTICATING_LOGIN);
        JSONObject hashMapSendOTP = new JSONObject();
        try {
            JSONObject hashMap = new JSONObject();
            hashMap.put("MobileNo", mobile);
            hashMap.put("EmailId", "");
            hashMap.put("UserUId", userId);
            hashMap.put("Source",  "Mobility");
            hashMap.put(Constants.LOGIN_TYPE,  "Mobile");
            hashMap.put("OTP", otp);
            hashMap.put("Password", password);

            String encodedKey = CryptLib.md5("YOUR_ENCRYPTION_KEY");
            String encripted = CryptLib.encrypt(hashMap.toString(), encodedKey,
                    "YOUR_ENCRYPTION_IV");
            hashMapSendOTP.put("UpdatedEncPayload", encripted);
            hashMapSendOTP.put("TrackingId", Utils.getTrackingID(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), hashMapSendOTP.toString());
        Retrofit retrofit = LoginApiClient.getClient("https://api.fuel-service.example/secured/", hashMapSendOTP);
        LoginApiInterface loginApiInterface = retrofit.create(LoginApiInterface.class);

        loginApiInterface.updatePassword(URL, body).enqueue(new Callback<NewPasswordResponse>() {
            @Override
            public void onResponse(@NonNull Call<NewPasswordResponse> call, @NonNull Response<NewPasswordResponse> response) {
                callHandler(Constants.HIDE_PROGRESS_POP_UP, customProgress, 0);
                customProgress.hideProgress();
                // The branch is chosen from errorCode and errorMessage on the outer body, after it
                // passes through isNull. The decrypted copy is used only for the "101" detail
                // text.
                NewPasswordResponse newPasswordResponse = response.body();
                if (newPasswordResponse != null && !TextUtils.isEmpty(newPasswordResponse.getEncResponse())) {
                    String decryptedResponse = CryptLib.decrypt(newPasswordResponse.getEncResponse(),
                            CryptLib.md5("YOUR_ENCRYPTION_KEY"), "YOUR_ENCRYPTION_IV");
                    Type userType = new TypeToken<NewPasswordResponse>() {
                    }.getType();
                    NewPasswordResponse mCreatePasswordReason = null;
                    try {
                        // A malformed decrypted body is caught and leaves mCreatePasswordReason
                        // null.
                        mCreatePasswordReason = new Gson().fromJson(decryptedResponse, userType);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    // Both labels are hidden first, so only the one for this response shows.
                    mTextError.setVisibility(View.GONE);
                    mTextOTPError.setVisibility(View.GONE);
                    if (isNull(newPasswordResponse.getErrorCode()).equalsIgnoreCase("0")) {
                        // On "0" the shared preferences are cleared through
                        // Utils.clearSharedPreference, the dialog is closed through the callback,
                        // and the user returns to the login form.
                        Utils.clearSharedPreference(WelcomeActivity.this,true);
                        appDialogNetworkCallback.onNetworkOperationSuccess();
                        showLoginFragment(true);
                        Toast.makeText(WelcomeActivity.this, "Password Created Successfully", Toast.LENGTH_SHORT).show();
                        alertDialogSetPassword.dismiss();
                        showLoginFragment(true);
                    } else if (isNull(newPasswordResponse.getErrorCode()).equalsIgnoreCase("100")) {
                        mTextOTPError.setVisibility(View.VISIBLE);
                        mTextOTPError.setText("Invalid OTP !");

                        Toast.makeText(WelcomeActivity.this,  "Invalid OTP !", Toast.LENGTH_SHORT).show();
                        // On "100" the error shows in the still-open dialog and a fresh OTP is
                        // sent with isForgot false, so no second dialog appears.
                        registerSendOtp(isLogin,userId,mobile,false);

                    } else if (isNull(newPasswordResponse.getErrorCode()).equalsIgnoreCase("101")) {
                        mTextError.setVisibility(View.VISIBLE);

                        // On "101" the label shows the text after the first ':' up to two
                        // characters before the end. For example, "Policy:Too short!!" has length
                        // 18 and the colon at 6; since 16 > 6 it shows substring(7, 16), "Too
                        // short". With no colon, indexOf gives -1 and the text from 0 to length-2
                        // is shown. A string of two characters or fewer is shown whole.
                        String detail = isNull(mCreatePasswordReason.getDetail());
                        int index1 = detail.indexOf(":", 0);

                        mTextError.setText(detail.length() - 2 > index1 ? detail.substring(index1 + 1, detail.length() - 2) : detail);

                        registerSendOtp(isLogin,userId,mobile,false);

                    } else
                        ErrorMessage.showErrorMessage(WelcomeActivity.this, isNull(newPasswordResponse.getErrorMessage()));
                } else {
                    ErrorMessage.showErrorMessage(WelcomeActivity.this, WelcomeActivity.this.getResources().getString(R.string.error_general));
                }
            }

            @Override
            public void onFailure(@NonNull Call<NewPasswordResponse> call, @NonNull Throwable t) {
                callHandler(Constants.HIDE_PROGRESS_POP_UP, customProgress, 0);
                LogUtils.e("Fuel-at-call", t.toString());
                Toast.makeText(WelcomeActivity.this,  "ERROR : " + WelcomeActivity.this.getResources().getString(R.string.error_idam), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onResendOTPClick(String mobile) {
    }
    /**
     * Runs every time the activity becomes visible, not only on creation, so a return from the
     * background replaces the fragment again. With the show-login extra set true, services are
     * stopped and the login form slides in. Otherwise the loading fragment is shown.
     */
    @Override
    protected void onStart() {
        super.onStart();

        Bundle bundle = getIntent().getExtras();

        if (bundle != null && bundle.containsKey(INTENT_EXTRA_SHOW_LOGIN) && bundle.getBoolean(INTENT_EXTRA_SHOW_LOGIN)) {

            stopAllServices();

            showLoginFragment(true);

        } else {

            showLoadingFragment();
        }

    }

    /**
     * Drops every queued message and the pending resend-enable runnable, so none of them touch
     * views after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Puts the loading fragment in welcome_content without animation. onStart shows it when the
     * show-login extra is missing or false.
     */
    public void showLoadingFragment() {

        showFragment(R.id.welcome_content, LoadingFragment.newInstance(this),
                LoadingFragment.FRAGMENT_TAG, false, false);
    }



}
