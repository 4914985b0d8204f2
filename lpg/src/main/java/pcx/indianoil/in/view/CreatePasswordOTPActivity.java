/*
 * Screen where a user enters an OTP sent to their mobile and chooses a password, then submits it
 * either as a password patch or as a user-registration request. onCreate reads the mobile number,
 * names and a created-user flag from the intent. inItViews then wires the fields, an ordered
 * submit check, and a resend link that unlocks after two minutes. Submit goes to createPassword
 * when isUserCreated is true and to registerPasswordUpdateUser otherwise; a registration reply
 * with code 105 stores a user ID, and confirming its dialog flips isUserCreated so the next submit
 * takes the password path. Each service call shows a progress dialog held in one shared field and
 * dismisses it in its LiveData observer, and some password failures call resendOTP automatically.
 */
package pcx.indianoil.in.view;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pcx.indianoil.in.R;
import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.SendOTPGuest;
import pcx.indianoil.in.lpg.module.deliveryboy.model.Operation;
import pcx.indianoil.in.lpg.module.deliveryboy.model.Value;
import pcx.indianoil.in.lpg.module.deliveryboy.model.postRequest.NewPasswordPatchRequest;
import pcx.indianoil.in.lpg.module.deliveryboy.model.postRequest.SendOtpPostRequest;
import pcx.indianoil.in.lpg.module.deliveryboy.viewmodel.LoggingViewModel;
import pcx.indianoil.in.lpg.module.deliveryboy.viewmodel.NewPasswordViewModel;
import pcx.indianoil.in.lpg.module.deliveryboy.viewmodel.SendOTPViewModel;
import pcx.indianoil.in.model.NewPassword;
import pcx.indianoil.in.model.UserCreationPwdUpdatePostRequest;
import pcx.indianoil.in.utils.Constants;
import pcx.indianoil.in.utils.ErrorMessage;
import pcx.indianoil.in.utils.Utils;
import pcx.indianoil.in.view.login.WelcomeActivity;

public class CreatePasswordOTPActivity extends AppCompatActivity {

    private EditText mEditOTP;
    private EditText mEditCreatePassword, mEditConfirmPassword;
    private Button btnSubmit;
    private LinearLayout mLayoutPasswordPolicy;
    private TextView mTextPasswordPolicy;
    /**
     * Resend link: it starts disabled and greyed, the delayed handler task enables it, and a
     * confirmed resend disables it again.
     */
    private TextView mResendOTP;
    /**
     * mTextError carries password-length and detail errors and hides on any edit of either
     * password field; mTextOTPError carries Invalid OTP from either service.
     */
    private TextView mTextError, mTextOTPError;
    /**
     * Created with the looper of the thread that builds the activity; its only posted task enables
     * the resend link, and onDestroy clears it.
     */
    final Handler handler = new Handler();
    /**
     * Shared by all three service calls: each call replaces it, and its observer dismisses
     * whatever dialog the field holds when the reply arrives.
     */
    private ProgressDialog progressDialog;
    /**
     * Chooses the submit path: true sends a password patch and false registers the user. It starts
     * from the intent and becomes true after the Invalid user id dialog is confirmed.
     */
    private boolean isUserCreated;
    /**
     * User ID sent with the password patch; in this class it is set only from a code 105
     * registration reply.
     */
    private String ID;
    private String mobileNumber;
    private String firstName, lastName;
    private LoggingViewModel loggingViewModel;
    private SendOTPViewModel sendOTPViewModel;

    /**
     * Filled by Dagger through CreatePasswordOTPActivity_MembersInjector; it is package-private so
     * that injector can assign it.
     */
    @Inject
    ViewModelProvider.Factory factoryModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_create_password);
        // Must run before inItViews, which passes factoryModel to ViewModelProviders.
        AndroidInjection.inject(this);

        final Intent intent = getIntent();
        // A missing flag defaults to false, which sends submit to the registration path.
        isUserCreated = intent.getBooleanExtra("KEY_USER_CREATED", false);
        // The mobile number must be present, because inItViews and both request builders call
        // methods on it without a null check.
        mobileNumber = intent.getStringExtra("KEY_MOBILE");
        firstName = intent.getStringExtra("KEY_FIRST_NAME");
        lastName = intent.getStringExtra("KEY_LAST_NAME");

        inItViews();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending resend-enable task so it cannot touch views after the screen is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Init Views and set listeners
     */
    private void inItViews() {
        // Both view models come from the injected factory and are scoped to this activity, so
        // repeated lookups return the same instances.
        loggingViewModel = ViewModelProviders.of(this,factoryModel).get(LoggingViewModel.class);
        sendOTPViewModel = ViewModelProviders.of(this,factoryModel).get(SendOTPViewModel.class);
        btnSubmit = findViewById(R.id.btn_next);
        mEditCreatePassword = findViewById(R.id.et_create_password);
        mEditConfirmPassword = findViewById(R.id.et_confirm_password);
        WelcomeActivity.setEditTextInputSpace(mEditCreatePassword);
        WelcomeActivity.setEditTextInputSpace(mEditConfirmPassword);
        mTextError = findViewById(R.id.error_text);
        mLayoutPasswordPolicy = findViewById(R.id.layout_password_policy);
        mTextPasswordPolicy = findViewById(R.id.text_password_policy);
        // The policy panel is made visible with fixed text describing the password rules.
        mLayoutPasswordPolicy.setVisibility(View.VISIBLE);
        mTextPasswordPolicy.setText("Password Must be at least 6 characters\n" +
                "Have at least 1 number (1, 2, 3...)\n" +
                "Have at least 1 alphabet\n" +
                "Special characters allowed are @!$*~");
        mTextOTPError = findViewById(R.id.otp_error);
        mTextOTPError.setVisibility(View.GONE);
        TextView mTextHeader = findViewById(R.id.header);
        mEditOTP = findViewById(R.id.otp_edit_text);
        // Masks all but the last four digits: for 9876543210 the header ends XXXXXX3210, and a
        // number shorter than four digits leaves the suffix empty.
        String last4 = "";
        if(mobileNumber.length() >=4){
            last4 = mobileNumber.substring(mobileNumber.length() - 4);
        }

        mTextHeader.setText(String.format("Please Enter OTP sent to your \n" +
                "Mobile No. XXXXXX%s",last4));
        mResendOTP = findViewById(R.id.resend_otp);
        // Resend starts disabled and greyed; the delayed task posted below enables it.
        mResendOTP.setEnabled(false);
        mResendOTP.setTextColor(getResources().getColor(R.color.common_google_signin_btn_text_light_disabled));
        // Any edit in either password field hides the shared password error text.
        mEditCreatePassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mTextError.setVisibility(View.GONE);
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
        mEditConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mTextError.setVisibility(View.GONE);
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
        // Checks run in order and the first failure stops the submit: OTP empty, OTP rejected by
        // the html input check, password empty, confirm empty, mismatch, then length below six.
        btnSubmit.setOnClickListener(view -> {
            String value = mEditCreatePassword.getText().toString() + "||confirm" + mEditConfirmPassword.getText().toString();
            if (mEditOTP.getText().toString().isEmpty()) {
                mEditOTP.setError("OTP");
                mEditOTP.requestFocus();
            } else if (!BaseActivity.checkIfValidInput("html",mEditOTP.getText().toString().trim())) {
                mEditOTP.setError(Constants.INVALID_INPUT);
                mEditOTP.requestFocus();
            } else if (mEditCreatePassword.getText().toString().length() == 0) {
                // The cast requires the field's parent to be a FrameLayout, otherwise it throws
                // ClassCastException; a 120 px right margin is set before the field error is
                // shown.
                FrameLayout.LayoutParams params =
                        (FrameLayout.LayoutParams) mEditCreatePassword.getLayoutParams();
                params.setMargins(0, 0, 120, 0);
                mEditCreatePassword.setLayoutParams(params);
                mEditCreatePassword.setError("Password is required");
                mEditCreatePassword.requestFocus();
            } else if (mEditConfirmPassword.getText().toString().length() == 0) {
                FrameLayout.LayoutParams params =
                        (FrameLayout.LayoutParams) mEditConfirmPassword.getLayoutParams();
                params.setMargins(0, 0, 120, 0);
                mEditConfirmPassword.setLayoutParams(params);
                mEditConfirmPassword.setError("Confirm Password is required");
                mEditConfirmPassword.requestFocus();
            } else if (!mEditCreatePassword.getText().toString().equals(mEditConfirmPassword.getText().toString())) {
                FrameLayout.LayoutParams params =
                        (FrameLayout.LayoutParams) mEditConfirmPassword.getLayoutParams();
                params.setMargins(0, 0, 120, 0);
                mEditConfirmPassword.setLayoutParams(params);
                mEditConfirmPassword.setError("Password is not matched");
                mEditConfirmPassword.requestFocus();
            } else if (mEditCreatePassword.getText().toString().length() < 6 || mEditConfirmPassword.getText().toString().length() < 6) {
                mTextError.setVisibility(View.VISIBLE);
                mTextError.setTextColor(Color.RED);
                mTextError.setText("Password Must be at least 6 characters");
            } else {
                if (isUserCreated) {
                    // Patch path: mobile and OTP are trimmed and passed through
                    // BaseActivity.isNullNA, and createPassword reads the password field itself.
                    String mobile = mobileNumber.trim();
                    String otp = mEditOTP.getText().toString().trim();
                    mobile = BaseActivity.isNullNA(mobile);
                    otp = BaseActivity.isNullNA(otp);
                    createPassword(mobile, otp);
                } else {
                    // Registration path sends the confirm text, which equals the create text here,
                    // along with the ID from any earlier 105 reply.
                    registerPasswordUpdateUser(BaseActivity.isNullNA((mEditOTP.getText().toString().trim())), BaseActivity.isNullNA(mEditConfirmPassword.getText().
                            toString().trim()), ID);
                }

            }
        });
        // Enables the resend link 120000 ms (two minutes) after the views are set up; it is posted
        // once per inItViews call.
        handler.postDelayed(() -> {
            if (mResendOTP != null) {
                mResendOTP.setEnabled(true);
                mResendOTP.setTextColor(getResources().getColor(R.color.linkColor));
            }
        }, 120000);
        // Each tap sends a new OTP request through resendOTP.
        mResendOTP.setOnClickListener(view -> {
            resendOTP();
        });
    }

    /**
     * register password update service call
     */
    private void registerPasswordUpdateUser(String otp, String newPassword, String userID) {
        // The request combines intent data (names, mobile) with the OTP and password, and the
        // remaining values are fixed literals; firstName and lastName must be non-null because
        // they are trimmed.
        UserCreationPwdUpdatePostRequest request = new UserCreationPwdUpdatePostRequest(Utils.getTrackingID(this), "Source", Utils.getTrackingID(this), "Mobile", firstName.trim(),
                lastName.trim(), mobileNumber.trim(), "", "Fuel", otp, newPassword, "27", "");
        // The dialog is shown before the network check, so both branches below must dismiss it.
        progressDialog = BaseActivity.showProgressDialog1(this, "Registering User...");
        if (BaseActivity.isNetworkAvailable(this) && loggingViewModel!= null) {
            // Observation is bound to this activity's lifecycle, so replies arriving after
            // destruction are not delivered.
            loggingViewModel.getUserCreationPwdUpdateLiveData(request).observe(this, userCreationPwdUpdateResponse -> {
                progressDialog.dismiss();
                if (userCreationPwdUpdateResponse != null) {
                    // Codes not listed in the switch only dismiss the progress dialog and show
                    // nothing else.
                    switch (userCreationPwdUpdateResponse.getErrorCode()) {
                        case "0":
                            Toast.makeText(this, "User Created Successfully!", Toast.LENGTH_SHORT).show();
                            break;
                        case "100":
                            String last4 = "";
                            if(mobileNumber.trim().length() >=4){
                                last4 = mobileNumber.trim().substring(mobileNumber.trim().length() - 4);
                            }
                            // The message uses the full trimmed number, and the number is saved in
                            // Constants.holdEMailMobileValue before the dialog opens.
                            String msg2 = String.format("You are an already registered user with this mobile number (%s). Please login or reset your password using link below.", mobileNumber.trim());
                            Constants.holdEMailMobileValue = mobileNumber.toString();
                            alertDataExists(msg2, "Mobile");
                            break;
                        case "101":
                            String msg1 = "The email id you have entered already exist in our system. Kindly choose another email id for registration or login using  your existing id.";
                            alertDataExists(msg1, "Email");
                            break;
                        case "102":
                            mTextOTPError.setVisibility(View.VISIBLE);
                            mTextOTPError.setText("Invalid OTP !");
                            break;
                        case "103":
                            alertDataExists("Invalid Login Type", Constants.LOGIN_TYPE);
                            break;
                        case "104":
                            alertDataExists(userCreationPwdUpdateResponse.getErrorMessage(), "error");
                            break;
                        case "500":
                            alertDataExists(userCreationPwdUpdateResponse.getErrorMessage(), "error");
                            break;
                        case "105":
                            // Stores the returned user ID for the next submit; confirming this
                            // dialog sets isUserCreated, so that submit goes to createPassword.
                            ID = userCreationPwdUpdateResponse.getUserId();
                            String detail = BaseActivity.isNull(userCreationPwdUpdateResponse.getDetail());
                            // Keeps the text after the first colon and drops the last two
                            // characters: X:abcd!! (length 8) gives index 1, end 6, start 2,
                            // result abcd. With no colon the start is 0, and min keeps start at or
                            // below end, so ab: yields an empty string instead of throwing.
                            int index = detail.indexOf(":", 0);
                            int end = Math.max(detail.length() - 2, 0);
                            alertDataExists(detail.substring(Math.min(index + 1, end), end), "Invalid user id");
                            break;
                    }
                } else {
                    // A null reply is reported with a generic retry toast.
                    Toast.makeText(this,"We apologize for the inconvenience. Please try again later.",Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            progressDialog.dismiss();
            Toast.makeText(this, getResources().getString(R.string.error_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Create Data exist alert Dialog
     */
    private void alertDataExists(String msg, String type) {
        // The dialog cannot be dismissed by back or outside taps. Its buttons depend on type:
        // Email and Mobile get a negative action plus Login, LOGIN_TYPE and error get Okay, and
        // Invalid user id gets an Okay that also sets isUserCreated.
        AlertDialog.Builder a_builder = new AlertDialog.Builder(this);
        a_builder.setCancelable(false);
        a_builder.setMessage(msg);
        if (type.equals("Email")) {
            a_builder.setNegativeButton("Use Another Email", (dialog, which) -> {
                dialog.dismiss();
            });
        } else if (type.equals("Mobile")) {
            // Forgot Password and Login only show a toast naming a screen; no navigation happens
            // here.
            a_builder.setNegativeButton("Forgot Password", (dialog, which) -> {
                dialog.dismiss();
                Toast.makeText(this,"showForgotPasswordFragment!",Toast.LENGTH_SHORT).show();
            });
        }
        if (type.equals("Email") || type.equals("Mobile")) {
            a_builder.setPositiveButton("Login", (dialog, which) -> {
                dialog.dismiss();
                Toast.makeText(this,"showLoginFragment!",Toast.LENGTH_SHORT).show();
            });
        } else if (type.equals(Constants.LOGIN_TYPE) || type.equals("error")) {
            a_builder.setPositiveButton("Okay", (dialog, which) -> {
                dialog.dismiss();
            });
        } else if (type.equals("Invalid user id")) {
            a_builder.setPositiveButton("Okay", (dialog, which) -> {
                dialog.dismiss();
                // Switches later submits to the password patch path, which uses the ID stored from
                // the 105 reply.
                isUserCreated = true;
            });
        }
        AlertDialog alertDialog = a_builder.create();
        alertDialog.show();
    }

    /**
     * create password service call
     */
    private void createPassword(String mobile, String otp) {
        // Builds a single replace operation whose value is the trimmed new password, then wraps it
        // in a PatchOp message with ID, mobile, OTP and a tracking ID.
        Value value = new Value();
        value.setValue(mEditCreatePassword.getText().toString().trim());
        List<Operation> operations = new ArrayList<>();
        Operation operation = new Operation();
        operation.setOp("replace");
        operation.setPath("urn:ietf:params:scim:schemas:extension:oracle:2.0:IDM:User:passwd");
        operation.setValue(value);
        operations.add(operation);
        progressDialog = BaseActivity.showProgressDialog1(this, "Loading...");
        NewPasswordPatchRequest newPasswordPatchRequest = new NewPasswordPatchRequest("urn:ietf:params:scim:api:messages:2.0:PatchOp", ID, operations, mobile, otp, Utils.getTrackingID(this));
        // Unlike the other two view models, this one is obtained with the default factory rather
        // than factoryModel.
        NewPasswordViewModel newPasswordViewModel = ViewModelProviders.of(this).get(NewPasswordViewModel.class);
        newPasswordViewModel.getNewPasswordLiveData(newPasswordPatchRequest).observe(this, newPasswordPatchResponse -> {
            progressDialog.dismiss();
            // Network state is checked after the reply arrives; when offline, the reply is ignored
            // and a connection toast is shown.
            if (BaseActivity.isNetworkAvailable(this)) {
                // Both error texts are cleared before the reply decides which, if any, to show; a
                // null reply leaves both hidden.
                mTextError.setVisibility(View.GONE);
                mTextOTPError.setVisibility(View.GONE);
                if (newPasswordPatchResponse != null) {
                    // Error codes pass through BaseActivity.isNull and are compared
                    // case-insensitively. Code 100 marks a bad OTP and 101 shows the trimmed
                    // detail, and both request a fresh OTP right away.
                    if (BaseActivity.isNull(newPasswordPatchResponse.getErrorCode()).equalsIgnoreCase("0")) {
                        Toast.makeText(this, "Password Created Successfully", Toast.LENGTH_SHORT).show();
                    } else if (BaseActivity.isNull(newPasswordPatchResponse.getErrorCode()).equalsIgnoreCase("100")) {
                        mTextOTPError.setVisibility(View.VISIBLE);
                        mTextOTPError.setText("Invalid OTP !");
                        resendOTP();
                    } else if (BaseActivity.isNull(newPasswordPatchResponse.getErrorCode()).equalsIgnoreCase("101")) {
                        mTextError.setVisibility(View.VISIBLE);
                        String detail = BaseActivity.isNull(newPasswordPatchResponse.getDetail());
                        int index = detail.indexOf(":", 0);
                        int end = Math.max(detail.length() - 2, 0);
                        // Same trimming as the 105 case: the text after the first colon, minus the
                        // last two characters.
                        mTextError.setText(detail.substring(Math.min(index + 1, end), end));
                        resendOTP();
                    } else {
                        // Any other code is shown through ErrorMessage.showErrorMessage.
                        ErrorMessage.showErrorMessage(this, BaseActivity.isNull(newPasswordPatchResponse.getErrorMessage()));
                    }
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.error_connection), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * resend otp service call
     */
    private void resendOTP() {
        progressDialog = BaseActivity.showProgressDialog1(this, "Loading...");
        // Requests an OTP for the trimmed mobile number, using fixed literal values from this
        // class.
        SendOtpPostRequest sendOTP = new SendOtpPostRequest(Utils.getTrackingID(this), "Source", mobileNumber.trim(), "", "MOBILITY_MSG0021");
        if(sendOTPViewModel != null) {
            sendOTPViewModel.getOTPAuthenticationLiveDataGuest(sendOTP)
                    .observe(this, sendOtpGuest -> {
                        progressDialog.dismiss();
                        if (sendOtpGuest != null) {
                            // Only an explicit Y disables the link again and confirms with a
                            // toast; null or any other value leaves the link as it is.
                            if (sendOtpGuest.getIsSent() != null && sendOtpGuest.getIsSent().equals("Y")) {
                                mResendOTP.setEnabled(false);
                                mResendOTP.setTextColor(getResources().getColor(R.color.common_google_signin_btn_text_light_disabled));
                                Toast.makeText(this, getResources().getString(R.string.error_otp_resent_success), Toast.LENGTH_LONG).show();
                            }
                        }
                    });
        }
    }
}
