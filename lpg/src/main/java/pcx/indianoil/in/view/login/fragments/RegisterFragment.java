/*
 * Runs a self-registration screen that checks the mobile number, first and last name and the terms
 * checkbox. It then asks a validation service whether the mobile number is already known, sends an
 * OTP and opens a dialog that collects the OTP and a new password. Requests go through view models
 * taken from the host WelcomeActivity, and each answer arrives in a LiveData observer tied to this
 * fragment, which dismisses the shared progress dialog and branches on the response's error code.
 * The OTP dialog's OK button sends either a combined create-user request or a SCIM PatchOp
 * password request; the isUserCreated flag picks which, and it turns true only after a code "105"
 * answer has been acknowledged. Screen changes go through the BaseWelcomeFragmentView callback,
 * and a delayed Handler task re-enables the resend-OTP link.
 */
package pcx.indianoil.in.view.login.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pcx.indianoil.in.App;
import pcx.indianoil.in.R;
import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.SendOTPGuest;
import pcx.indianoil.in.lpg.module.deliveryboy.model.Operation;
import pcx.indianoil.in.lpg.module.deliveryboy.model.UserCreationModel;
import pcx.indianoil.in.lpg.module.deliveryboy.model.Value;
import pcx.indianoil.in.lpg.module.deliveryboy.model.postRequest.NewPasswordPatchRequest;
import pcx.indianoil.in.lpg.module.deliveryboy.model.postRequest.SendOtpPostRequest;
import pcx.indianoil.in.lpg.module.deliveryboy.viewmodel.LoggingViewModel;
import pcx.indianoil.in.lpg.module.deliveryboy.viewmodel.NewPasswordViewModel;
import pcx.indianoil.in.lpg.module.deliveryboy.viewmodel.SendOTPViewModel;
import pcx.indianoil.in.model.NewPassword;
import pcx.indianoil.in.model.NewUser;
import pcx.indianoil.in.model.UserCreationPwdUpdatePostRequest;
import pcx.indianoil.in.model.UserValidationPostRequest;
import pcx.indianoil.in.model.ValidateUserResponse;
import pcx.indianoil.in.utils.Constants;
import pcx.indianoil.in.utils.CustomProgress;
import pcx.indianoil.in.utils.ErrorMessage;
import pcx.indianoil.in.utils.LogUtils;
import pcx.indianoil.in.utils.Utils;
import pcx.indianoil.in.view.BaseActivity;
import pcx.indianoil.in.view.login.WelcomeActivity;

/**
 * Acts as the click and editor-action listener for its own views, and returns its injected
 * dispatcher as the activity injector.
 */
public class RegisterFragment extends BaseWelcomeFragment implements View.OnClickListener,
		TextView.OnEditorActionListener, HasActivityInjector {
	public static final String FRAGMENT_TAG = RegisterFragment.class.getSimpleName();

	private EditText mMobileNumber;
	private TextView mMobileNumberError;
	private EditText mFirstName, mLastName;
	private TextView mFirstNameError, mLastNameError;
	private Button mRegisterButton;
	private TextView mLoginText;
	/**
	 * One progress dialog reference shared by every request; each request replaces it, and the
	 * matching observer or failure branch dismisses it.
	 */
	private ProgressDialog progressDialog;
	/**
	 * Set in onAttach from the host context, and used as the Context for toasts, dialogs and
	 * requests.
	 */
	private FragmentActivity mActivity;

	private WebView mWebview;
	private CheckBox mAgreeTerms;
	private TextView mTermsConditioinsText, mTextError, mTextPasswordPolicy, mTextOTPError;
	private TextView mTextAgreement;
	private ImageView mImageCancelPopUp;
	private EditText mEditCreatePassword, mEditConfirmPassword;
	private LinearLayout mLayoutPasswordPolicy;
	private TextView mResendOTP;
	/**
	 * The OTP and password dialog built in showOTPDialog; response handlers dismiss it on success
	 * and on most server errors.
	 */
	private AlertDialog alertDialogSetPassword;

	List<NewUser> newUserList = new ArrayList<>();

	/**
	 * Runs the delayed resend-OTP task; onDestroy clears it so that task never runs after the
	 * fragment is destroyed.
	 */
	final Handler handler = new Handler();
	private SendOTPViewModel sendOTPViewModel;
	/**
	 * Navigation callback for the login and forgot-password screens. It is set only by
	 * newInstance, so build the fragment through that method.
	 */
	BaseWelcomeFragmentView mBaseWelcomeFragmentView;

	@Inject
	DispatchingAndroidInjector<Activity> dispatchingAndroidInjector;
	@Inject
	ViewModelProvider.Factory factoryModel;
	private LoggingViewModel loggingViewModel;
	/**
	 * Built in initializeHandler and dispatched by message code; nothing in this class clears it.
	 */
	private Handler mHandler;

	/**
	 * User id taken from a code "105" create-user answer and sent in the createPassword patch
	 * request.
	 */
	String ID;
	/**
	 * Chooses what the OTP dialog's OK button does: false sends registerPasswordUpdateUser, true
	 * sends createPassword. onClick and a code "0" validation reset it to false, and the "Invalid
	 * user id" alert sets it to true.
	 */
	private boolean isUserCreated;

	/**
	 * Stores the callback in a plain field rather than in the arguments Bundle, so the field is
	 * set only on instances made here.
	 */
	public static RegisterFragment newInstance(BaseWelcomeFragmentView baseWelcomeFragmentView) {
		RegisterFragment registerFragment = new RegisterFragment();
		registerFragment.mBaseWelcomeFragmentView = baseWelcomeFragmentView;
		return registerFragment;
	}

	/**
	 * Builds a new bottom sheet on each call, fills its agreement text with the tapped label's
	 * text, and loads the terms page into its WebView. The views are looked up after
	 * setContentView, because findViewById on the dialog searches the layout set there.
	 */
	private void openPopUpWindow(CharSequence text) {
		BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
		bottomSheetDialog.setContentView(R.layout.terms_conditions_popup);
		mTextAgreement = bottomSheetDialog.findViewById(R.id.text_agreement);
		mImageCancelPopUp = bottomSheetDialog.findViewById(R.id.cancel_popup);
		mWebview = bottomSheetDialog.findViewById(R.id.webView_popup);
		bottomSheetDialog.setCancelable(true);
		bottomSheetDialog.show();
		mTextAgreement.setText(text);
		mImageCancelPopUp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bottomSheetDialog.dismiss();
			}
		});

		mWebview.loadUrl(App.serverUrl("https://portal.example/FuelCallTnC.html"));
	}

	@Override
	public AndroidInjector<Activity> activityInjector() {
		return dispatchingAndroidInjector;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		mActivity = (WelcomeActivity) context;
	}

	@Override
	public void onDestroy() {
		// Drops the pending resend-OTP task so it cannot touch views after destruction.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		final int id = v.getId();
		if (id == mRegisterButton.getId()) {
			mFirstNameError.setVisibility(View.GONE);
			mLastNameError.setVisibility(View.GONE);
			mMobileNumberError.setVisibility(View.GONE);
			// The order is: empty mobile, pattern, length, first name empty, first name html
			// check, last name empty, last name html check, terms box. The pattern needs exactly
			// ten digits with a first digit of 6 to 9: "9876543210" passes, while "5876543210" and
			// "987654321" are rejected.
			if (TextUtils.isEmpty(mMobileNumber.getText())) {
				mMobileNumberError.setVisibility(View.VISIBLE);
				mMobileNumberError.setText("Mobile.No is required");
			} else if (!mMobileNumber.getText().toString().matches("^[6-9][0-9]{9}$")) {
				// Only an empty number uses the separate error label; the other mobile failures
				// put the error on the field itself.
				mMobileNumber.requestFocus();
				mMobileNumber.setError("Invalid Mobile No");
			} else if (mMobileNumber.getText().toString().length() < 10) {
				mMobileNumber.setError("Mobile No. having Atleast 10 Digits");
				mMobileNumber.requestFocus();
			} else if (mFirstName.getText().toString().length() == 0) {
				mFirstName.setError("Firstname is required");
				mFirstName.requestFocus();
			} else if (!BaseActivity.checkIfValidInput("html", mFirstName.getText().toString().trim())) {
				// Input that BaseActivity.checkIfValidInput rejects under its "html" rule is
				// refused here, after the empty check.
				mFirstName.setError(Constants.INVALID_INPUT);
				mFirstName.requestFocus();
			} else if (mLastName.getText().toString().length() == 0) {
				mLastName.setError("Lastname is required");
				mLastName.requestFocus();
			} else if (!BaseActivity.checkIfValidInput("html", mLastName.getText().toString().trim())) {
				mLastName.setError(Constants.INVALID_INPUT);
				mLastName.requestFocus();
			} else if (!mAgreeTerms.isChecked()) {
				// The terms checkbox is checked last, so it only gets a toast once every text
				// field has passed.
				Toast.makeText(mActivity,
						"Please accept Terms & Conditions",
						Toast.LENGTH_SHORT).show();
			} else {
				// Errors left from earlier attempts are cleared before the request, and the flag
				// is reset so the coming OTP dialog sends a create-user request.
				mFirstName.setError(null);
				mLastName.setError(null);
				mMobileNumber.setError(null);
				mAgreeTerms.setError(null);
				isUserCreated = false;
				validateUser();
			}
		} else if (id == mTermsConditioinsText.getId()) {
			openPopUpWindow(mTermsConditioinsText.getText());
		}

		if (id == mLoginText.getId()) {
			mBaseWelcomeFragmentView.showLoginFragment(false);
		}
	}


	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// mActivity must already be set by onAttach. The view models come from the activity, so
		// this fragment shares those instances with the host and its other fragments.
		View view = inflater.inflate(R.layout.fragment_register, container, false);
		configureDagger();
		loggingViewModel = ((WelcomeActivity) mActivity).getLoggingViewModel();
		sendOTPViewModel = ((WelcomeActivity) mActivity).getSendOTPViewModel();
		initViews(view);
		initializeHandler();
		return view;
	}

	private void configureDagger() {
		// Dagger injection runs on the host activity, not on this fragment.
		AndroidInjection.inject(mActivity);
	}

	/**
	 * Binds the form views, marks the three inputs as mandatory through their hints, and registers
	 * this fragment as their click and editor listener.
	 */
	private void initViews(View view) {
		mMobileNumber = view.findViewById(R.id.mobile_number);
		// The hint is read from the layout before being rewritten, so each input must declare a
		// hint or toString throws NullPointerException.
		mMobileNumber.setHint(Utils.updateLabelAsMandatory(mMobileNumber.getHint().toString()));
		mMobileNumberError = view.findViewById(R.id.mobile_number_error);
		mFirstName = view.findViewById(R.id.first_name);
		mFirstName.setHint(Utils.updateLabelAsMandatory(mFirstName.getHint().toString()));
		mFirstNameError = view.findViewById(R.id.firstname_error);
		mLastName = view.findViewById(R.id.last_name);
		mLastName.setHint(Utils.updateLabelAsMandatory(mLastName.getHint().toString()));
		mLastNameError = view.findViewById(R.id.lastname_error);
		mLoginText = view.findViewById(R.id.already_have_account);
		mRegisterButton = view.findViewById(R.id.register_btn);
		mAgreeTerms = view.findViewById(R.id.agree_terms);
		mTermsConditioinsText = view.findViewById(R.id.tview_terms_conditions);
		mMobileNumber.setOnEditorActionListener(this);
		mFirstName.setOnEditorActionListener(this);
		mLastName.setOnEditorActionListener(this);
		mRegisterButton.setOnClickListener(this);
		mLoginText.setOnClickListener(this);
		mTermsConditioinsText.setOnClickListener(this);
		// Keeps an inserted chunk only if every character is a letter or a space. Otherwise the
		// whole chunk is dropped: typing "A" is kept, while pasting "Ann-Marie" inserts nothing
		// because of the hyphen.
		mFirstName.setFilters(new InputFilter[]{new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				// A deletion passes an empty source. Returning it as it is lets the deletion go
				// through, and an empty non-String source fails the pattern, which returns "" with
				// the same effect.
				if (source.equals("")) {
					return source;
				}
				if (source.toString().matches("[a-zA-Z ]+")) {
					return source;
				}
				return "";
			}
		}});

		mLastName.setFilters(new InputFilter[]{new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				if (source.equals("")) {
					return source;
				}
				if (source.toString().matches("[a-zA-Z ]+")) {
					return source;
				}
				return "";
			}
		}});
	}

	private void initializeHandler() {
		// Message code 1 logs the UserCreationModel carried in msg.obj; the HIDE_PROGRESS_POP_UP
		// code expects a CustomProgress in msg.obj and hides it.
		mHandler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				switch (msg.what) {
					case 1:
						onFilterMenuClick((UserCreationModel) msg.obj);
						break;
					case Constants.HIDE_PROGRESS_POP_UP:
						((CustomProgress) msg.obj).hideProgress();
						break;
				}

				// Returning false lets the Handler's own handleMessage run after this callback.
				return false;
			}
		});
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean isHandled = false;
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			if (TextUtils.isEmpty(mMobileNumber.getText())) {
				mMobileNumberError.setVisibility(View.VISIBLE);
			} else {
				mMobileNumberError.setVisibility(View.GONE);
			}

			if (TextUtils.isEmpty(mFirstName.getText())) {
				mFirstNameError.setVisibility(View.VISIBLE);
			} else {
				mFirstNameError.setVisibility(View.GONE);
			}

			if (TextUtils.isEmpty(mLastName.getText())) {
				mLastNameError.setVisibility(View.VISIBLE);
			} else {
				mLastNameError.setVisibility(View.GONE);
			}
			// Returning true tells the framework the Done action was consumed; any other action
			// returns false and keeps its default handling.
			isHandled = true;
		}
		return isHandled;
	}

	/**
	 * Makes the already-have-account label tappable from character 24 to the end, without an
	 * underline and in bold. The string resource must have at least 24 characters, or setSpan
	 * throws IndexOutOfBoundsException.
	 */
	public void setRegisterTextClickable() {

		String txtAlreadyHave = mActivity.getString(R.string.already_have_account);
		SpannableString ss = new SpannableString(txtAlreadyHave);

		ClickableSpan clickableSpan = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				mBaseWelcomeFragmentView.showLoginFragment(false);
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setUnderlineText(false);
				ds.setTypeface(Typeface.DEFAULT_BOLD);
			}
		};
		// The clickable part of the label starts at index 24
		ss.setSpan(clickableSpan, 24, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		mLoginText.setText(ss);
		// LinkMovementMethod is what sends taps to the ClickableSpan; the transparent highlight
		// hides the tap background.
		mLoginText.setMovementMethod(LinkMovementMethod.getInstance());
		mLoginText.setHighlightColor(Color.TRANSPARENT);
	}

	/**
	 * Only logs the users of a non-null model; it is reached through message code 1 on mHandler.
	 */
	public void onFilterMenuClick(UserCreationModel userCreationModel) {
		if (userCreationModel != null) {
			LogUtils.e("UserCreationModel: ", " " + userCreationModel.getUsers().toString());
		}
	}

	/**
	 * First step of registration: asks the service whether the mobile number is free, then
	 * branches on the error code. Code "0" starts the OTP step, "100" opens the registered-mobile
	 * alert, "101" the email alert, other codes the shared error message, and a null answer an
	 * apology toast.
	 */
	private void validateUser() {
		// The request carries the tracking id, a channel name, the trimmed mobile number and a
		// product name.
		final UserValidationPostRequest userValidationPostRequest = new UserValidationPostRequest(Utils.getTrackingID(getActivity()), "Mobility", mMobileNumber.getText().toString().trim(), "Fuel");
		if (isAdded()) {
			// Shown only while the fragment is added, because getActivity and getResources below
			// need an attached fragment.
			this.progressDialog = BaseActivity.showProgressDialog1(getActivity(), "Registering User...");
			if (BaseActivity.isNetworkAvailable(getActivity())) {
				if (this.loggingViewModel != null) {
					// The observer is tied to this fragment's lifecycle, so results that arrive
					// after destruction are not delivered.
					this.loggingViewModel.getUserValidationLiveData(userValidationPostRequest).observe(this, new Observer<ValidateUserResponse>() {
						@Override
						public void onChanged(@Nullable ValidateUserResponse userValidationResponse) {
							RegisterFragment.this.progressDialog.dismiss();
							if (userValidationResponse != null) {
								// Clears the flag again so the OTP dialog's OK button sends the
								// create-user request.
								if (userValidationResponse.getErrorCode().equals("0")) {
									isUserCreated = false;
									showOTPDialog();
								} else if (userValidationResponse.getErrorCode().equals("100")) {
									// The server message is shown as a toast, and an alert follows
									// that offers the Login and Forgot Password buttons.
									Toast.makeText(RegisterFragment.this.mActivity, userValidationResponse.getErrorMessage(), Toast.LENGTH_SHORT).show();
									String str = mMobileNumber.getText().toString().trim();
									// Only the last four digits are shown: "9876543210" becomes
									// "XXXXXX3210", and a number shorter than four characters
									// shows just "XXXXXX".
									final String message = String.format("You are an already registered user with this mobile number (%s). Please login or reset your password using link below.", String.format("XXXXXX%s", (str.length() >= 4) ? str.substring(str.length() - 4) : ""));
									// Kept in a shared static field for other screens, such as the
									// forgot-password flow opened from the alert.
									Constants.holdEMailMobileValue = mMobileNumber.getText().toString();
									alertDataExists(message, "Mobile");
								}else if (userValidationResponse.getErrorCode().equals("101")) {
									final String message = "The email id you have entered already exist in our system. Kindly choose another email id for registration or login using  your existing id.";
									alertDataExists(message, "Email");
								} else {
									// Any other code shows the server's error message through the
									// common ErrorMessage helper.
									ErrorMessage.showErrorMessage(mActivity, BaseActivity.isNull(userValidationResponse.getErrorMessage()));
								}
								return;
							} else {
								Toast.makeText(mActivity, "We apologize for the inconvenience. Please try again later.", Toast.LENGTH_SHORT).show();
								return;
							}
						}
					});

					return;
				}
			}
			// Reached when there is no network or when loggingViewModel is null; both cases show
			// the connection error.
			this.progressDialog.dismiss();
			Toast.makeText(this.mActivity, this.getResources().getString(R.string.error_connection), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Sends names, mobile number, OTP and password in one request and handles the result while the
	 * password dialog is still open. The id parameter is not placed in the request.
	 */
	private void registerPasswordUpdateUser(final String otp, final String password, final String id) {
		// The first tracking id becomes "" when the fragment is detached. The password comes from
		// the confirm field, which the caller has already checked against the create field.
		final UserCreationPwdUpdatePostRequest userCreationPwdUpdatePostRequest = new UserCreationPwdUpdatePostRequest((getActivity() != null) ? Utils.getTrackingID(this.mActivity) : "", "Mobility", Utils.getTrackingID(this.mActivity), "Mobile", this.mFirstName.getText().toString().trim(), this.mLastName.getText().toString().trim(), this.mMobileNumber.getText().toString().trim(), "", "Fuel", otp, password, "27", "");
		if (isAdded()) {
			this.progressDialog = BaseActivity.showProgressDialog1(getActivity(), "Registering User...");
			if (BaseActivity.isNetworkAvailable(getActivity())) {
				if (this.loggingViewModel != null) {
					this.loggingViewModel.getUserCreationPwdUpdateLiveData(userCreationPwdUpdatePostRequest).observe(this, new Observer<NewPassword>() {
						@Override
						public void onChanged(@Nullable NewPassword newPassword) {
							RegisterFragment.this.progressDialog.dismiss();
							if (newPassword != null) {
								// Codes "102" and "103" leave the password dialog open, and so
								// does "104", which adds an alert over it; codes not listed here
								// only dismiss the progress dialog.
								switch (newPassword.getErrorCode()) {
									// On success the password dialog closes and the login screen
									// is shown.
									case "0": {
										Toast.makeText(RegisterFragment.this.mActivity, "User Created Successfully!", Toast.LENGTH_SHORT).show();
										RegisterFragment.this.alertDialogSetPassword.dismiss();
										RegisterFragment.this.mBaseWelcomeFragmentView.showLoginFragment(false);
										break;
									}
									case "100": {
										RegisterFragment.this.alertDialogSetPassword.dismiss();
										String format = "";
										if (RegisterFragment.this.mMobileNumber.getText().toString().trim().length() >= 4) {
											format = RegisterFragment.this.mMobileNumber.getText().toString().trim().substring(RegisterFragment.this.mMobileNumber.getText().toString().trim().length() - 4);
										}
										String message = String.format("You are an already registered user with this mobile number (%s). Please login or reset your password using link below.", String.format("XXXXXX%s", format));
										Constants.holdEMailMobileValue = mMobileNumber.getText().toString();
										alertDataExists(message, "Mobile");
										break;
									}
									case "101": {
										RegisterFragment.this.alertDialogSetPassword.dismiss();
										alertDataExists("The email id you have entered already exist in our system. Kindly choose another email id for registration or login using  your existing id.", "Email");
										break;
									}
									// A wrong OTP is shown inside the still-open dialog so the
									// user can enter it again.
									case "102": {
										RegisterFragment.this.mTextOTPError.setVisibility(View.VISIBLE);
										RegisterFragment.this.mTextOTPError.setText("Invalid OTP !");
										break;
									}
									case "103": {
										alertDataExists("Invalid Login Type", Constants.LOGIN_TYPE);
										break;
									}
									case "104": {
										alertDataExists(newPassword.getErrorMessage(), "error");
										break;
									}
									// Saves the returned user id and shows an alert; tapping its
									// Okay button sets isUserCreated and sends a new OTP, so the
									// next OK sends createPassword with this id.
									case "105": {
										RegisterFragment.this.alertDialogSetPassword.dismiss();
										RegisterFragment.this.ID = newPassword.getUserId();
										// Shows the text between the first colon and the last two
										// characters. For a detail of "E:Hello!!", i is 1 and j is
										// max(7, 2) = 7, which gives "Hello". With no colon, i is
										// -1 and the text starts at 0; the max keeps j at least i
										// + 1, so substring never gets an end before its start.
										int i = BaseActivity.isNull(newPassword.getDetail()).indexOf(":", 0);
										int j = Math.max(BaseActivity.isNull(newPassword.getDetail()).length() - 2, i + 1);
										alertDataExists(BaseActivity.isNull(newPassword.getDetail()).substring(i + 1, j), "Invalid user id");
										break;
									}
									case "500": {
										RegisterFragment.this.alertDialogSetPassword.dismiss();
										alertDataExists(newPassword.getErrorMessage(), "error");
										break;
									}
									// Codes not listed here only dismiss the progress dialog.
									default:
										break;
								}
							} else {
								Toast.makeText(RegisterFragment.this.mActivity, "We apologize for the inconvenience. Please try again later.", Toast.LENGTH_SHORT).show();
							}
						}
					});
					return;
				}
			}
			this.progressDialog.dismiss();
			Toast.makeText(this.mActivity, this.getResources().getString(R.string.error_connection), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Requests an OTP for the entered mobile number. When the answer says it was sent and the
	 * device is online, this builds the password dialog with OTP, create and confirm fields, a
	 * password policy text and a disabled resend link.
	 */
	private void showOTPDialog() {
		// Same request shape as resendOTP: tracking id, channel, mobile number, an empty field and
		// a fixed message template code.
		SendOtpPostRequest sendOtpPostRequest = new SendOtpPostRequest(Utils.getTrackingID(mActivity), "Mobility", mMobileNumber.getText().toString(), "", "MOBILITY_MSG0021");
		progressDialog = BaseActivity.showProgressDialog1(mActivity, "Loading...");
		if (sendOTPViewModel != null) {
			// The request is also stored in the view model before its LiveData is fetched for the
			// same request.
			sendOTPViewModel.setOTPSendRequest(sendOtpPostRequest);
			sendOTPViewModel.getOTPAuthenticationLiveDataGuest(sendOtpPostRequest).observe(this, new Observer<SendOTPGuest>() {
				@Override
				public void onChanged(@Nullable SendOTPGuest sendOTPGuest) {
					progressDialog.dismiss();
					// Only an IsSent value of "Y" opens the dialog. Any other non-null value shows
					// "OTP Not Sent", and a null answer shows the apology toast.
					if (sendOTPGuest != null && sendOTPGuest.getIsSent() != null) {
						if (sendOTPGuest.getIsSent().equals("Y")) {
							if (BaseActivity.isNetworkAvailable(getActivity())) {
								LayoutInflater inflater = getLayoutInflater();
								View view = inflater.inflate(R.layout.dialog_create_password_otp, null);
								mEditCreatePassword = view.findViewById(R.id.create_password);
								mEditConfirmPassword = view.findViewById(R.id.confirm_password);
								WelcomeActivity.setEditTextInputSpace(mEditCreatePassword);
								WelcomeActivity.setEditTextInputSpace(mEditConfirmPassword);
								mTextError = view.findViewById(R.id.error_text);
								mLayoutPasswordPolicy = view.findViewById(R.id.layout_password_policy);
								mTextPasswordPolicy = view.findViewById(R.id.text_password_policy);
								final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
								builder.setCancelable(false);
								mLayoutPasswordPolicy.setVisibility(View.VISIBLE);
								mTextPasswordPolicy.setText("Password Must be at least 6 characters\nHave at least 1 number (1, 2, 3...)\nHave at least 1 alphabet\nSpecial characters allowed are @!$*~");
								mTextOTPError = view.findViewById(R.id.otp_error);
								mTextOTPError.setVisibility(View.GONE);
								TextView mTextViewHeader = view.findViewById(R.id.header);
								final EditText mEditOTP = view.findViewById(R.id.otp_edit_text);
								String str = mMobileNumber.getText().toString().trim();
								mTextViewHeader.setText(String.format("Please Enter OTP sent to your \nMobile No. XXXXXX%s", (str.length() >= 4) ? str.substring(str.length() - 4) : ""));
								mResendOTP = view.findViewById(R.id.resend_otp);
								// The resend link starts disabled and grey until the delayed task
								// below enables it.
								mResendOTP.setEnabled(false);
								mResendOTP.setTextColor(getResources().getColor(R.color.common_google_signin_btn_text_light_disabled));
								builder.setView(view);
								builder.setTitle("Create Password");
								builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {

									}

								});
								builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {

									}
								});
								// show() must come before the getButton calls below, because
								// AlertDialog buttons exist only once the dialog has been shown.
								alertDialogSetPassword = builder.create();
								alertDialogSetPassword.show();
								// Editing either password field hides the shared password error
								// text.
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

								// Replaces the default button handler so the dialog stays open on validation errors
								alertDialogSetPassword.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										String password = mEditCreatePassword.getText().toString() + "||confirm" + mEditConfirmPassword.getText().toString();
										// Checks run in order: OTP empty, OTP html check, create
										// password empty, confirm password empty, mismatch, then
										// length. Only the first failure is shown, and the dialog
										// stays open.
										if (mEditOTP.getText().toString().isEmpty()) {
											mEditOTP.setError("OTP");
											mEditOTP.requestFocus();
										} else if (!BaseActivity.checkIfValidInput("html", mEditOTP.getText().toString().trim())) {
											mEditOTP.setError(Constants.INVALID_INPUT);
											mEditOTP.requestFocus();
										} else if (mEditCreatePassword.getText().toString().length() == 0) {
											// The cast requires the password field to sit directly
											// in a FrameLayout. The 120-pixel right margin is
											// applied before the error is set.
											FrameLayout.LayoutParams params =
													(FrameLayout.LayoutParams)
															mEditCreatePassword.getLayoutParams();
											params.setMargins(0, 0, 120, 0);
											mEditCreatePassword.setLayoutParams(params);
											mEditCreatePassword.setError("Password is required");
											mEditCreatePassword.requestFocus();
										} else if (mEditConfirmPassword.getText().toString().length() == 0) {
											FrameLayout.LayoutParams params =
													(FrameLayout.LayoutParams)
															mEditConfirmPassword.getLayoutParams();
											params.setMargins(0, 0, 120, 0);
											mEditConfirmPassword.setLayoutParams(params);
											mEditConfirmPassword.setError("Confirm Password is required");
											mEditConfirmPassword.requestFocus();
										} else if (!mEditCreatePassword.getText().toString().equals((mEditConfirmPassword.getText().toString()))) {
											FrameLayout.LayoutParams params =
													(FrameLayout.LayoutParams)
															mEditConfirmPassword.getLayoutParams();
											params.setMargins(0, 0, 120, 0);
											mEditConfirmPassword.setLayoutParams(params);
											mEditConfirmPassword.setError("Password is not matched");
											mEditConfirmPassword.requestFocus();
										} else if (mEditCreatePassword.getText().toString().length() >= 6 && mEditConfirmPassword.getText().toString().length() >= 6) {
											// Both fields hold the same text of at least six
											// characters at this point. For "abc12" the length
											// check fails and the policy error below is shown
											// instead.
											if (isUserCreated) {
												createPassword(BaseActivity.isNullNA(mMobileNumber.getText().toString().trim()), BaseActivity.isNullNA(mEditOTP.getText().toString().trim()));
											} else {
												registerPasswordUpdateUser(BaseActivity.isNullNA(mEditOTP.getText().toString().trim()), BaseActivity.isNullNA(mEditConfirmPassword.getText().toString().trim()), ID);
											}
										} else {
											// The only branch reported through the red error text
											// rather than an error on a field.
											mTextError.setVisibility(View.VISIBLE);
											mTextError.setTextColor(Color.RED);
											mTextError.setText("Password Must be at least 6 characters");
										}
									}
								});
								alertDialogSetPassword.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										// The negative button's listener is replaced as well, so
										// Cancel just closes the dialog.
										alertDialogSetPassword.dismiss();
									}
								});
							} else {
								Toast.makeText(mActivity, getResources().getString(R.string.error_connection), Toast.LENGTH_LONG).show();
							}
							// Re-enable "resend OTP" after two minutes
							handler.postDelayed(new Runnable() {
								// The task is posted even when the dialog was not built because
								// the network was down; it then works on whatever mResendOTP
								// holds.
								public void run() {
									// Skipped once the fragment is detached, because getResources
									// would throw there.
									if (RegisterFragment.this.isAdded() && mResendOTP != null) {
										mResendOTP.setEnabled(true);
										if (RegisterFragment.this.isAdded()) {
											mResendOTP.setTextColor(getResources().getColor(R.color.linkColor));
										}
									}
								}
							}, 120000L);
							// The null check covers a first call in which the dialog was never
							// built, so mResendOTP was never assigned.
							if (mResendOTP != null) mResendOTP.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									resendOTP();
								}
							});
						} else {
							// Unused copy of the flag; this branch only reports that the OTP was
							// not sent.
							String isSent = "" + sendOTPGuest.getIsSent();
							progressDialog.dismiss();
							Toast.makeText(mActivity, "OTP Not Sent", Toast.LENGTH_SHORT).show();
						}
					} else if (sendOTPGuest == null) {
						// A null answer shows the apology toast; a non-null answer with no IsSent
						// value skips both branches after the progress dialog has closed.
						Toast.makeText(mActivity, "We apologize for the inconvenience. Please try again later.", Toast.LENGTH_SHORT).show();
						progressDialog.dismiss();
					}
				}
			});
		} else {
			Toast.makeText(mActivity, "We apologize for the inconvenience. Please try again later.", Toast.LENGTH_SHORT).show();
			progressDialog.dismiss();
		}
	}

	/**
	 * Sends the same OTP request again. On a "Y" answer it greys out and disables the link again
	 * and confirms with a toast; other answers only close the progress dialog.
	 */
	private void resendOTP() {
		progressDialog = BaseActivity.showProgressDialog1(mActivity, "Loading...");
		final SendOtpPostRequest sendOtpPostRequest = new SendOtpPostRequest(Utils.getTrackingID(getActivity()), "Mobility", mMobileNumber.getText().toString(), "", "MOBILITY_MSG0021");
		if (sendOTPViewModel != null) {
			sendOTPViewModel.getOTPAuthenticationLiveDataGuest(sendOtpPostRequest).observe(this, new Observer<SendOTPGuest>() {
				@Override
				public void onChanged(@Nullable SendOTPGuest sendOTPGuest) {
					progressDialog.dismiss();
					if (sendOTPGuest != null && sendOTPGuest.getIsSent() != null) {
						if (sendOTPGuest.getIsSent().equals("Y")) {
							// Assumes the OTP dialog was built, because mResendOTP is used here
							// without a null check.
							mResendOTP.setEnabled(false);
							mResendOTP.setTextColor(getResources().getColor(R.color.common_google_signin_btn_text_light_disabled));
							Toast.makeText(mActivity, getResources().getString(R.string.error_otp_resent_success), Toast.LENGTH_LONG).show();
						}
					}
				}
			});

		}
	}

	/**
	 * Sets the password for the user id saved from a code "105" answer by sending a SCIM 2.0
	 * PatchOp with one "replace" operation. The new value is the trimmed create-password text.
	 */
	private void createPassword(String mobileNumber, String otp) {
		Value value = new Value();
		value.setValue(mEditCreatePassword.getText().toString().trim());
		List<Operation> operations = new ArrayList<>();
		Operation operation = new Operation();
		operation.setOp("replace");
		// Attribute path of the password in the identity server's user schema extension; the value
		// sits in the Value object above.
		operation.setPath("urn:ietf:params:scim:schemas:extension:oracle:2.0:IDM:User:passwd");
		operation.setValue(value);
		operations.add(operation);
		progressDialog = BaseActivity.showProgressDialog1(mActivity, "Loading...");
		// Besides the PatchOp schema, id and operations, the request carries the mobile number and
		// OTP the caller passed, plus the tracking id.
		final NewPasswordPatchRequest newPasswordPatchRequest = new NewPasswordPatchRequest("urn:ietf:params:scim:api:messages:2.0:PatchOp", ID, operations, mobileNumber, otp, Utils.getTrackingID(mActivity));
		// Taken from the activity scope, so the view model lasts as long as the host activity
		// rather than this fragment.
		NewPasswordViewModel newPasswordViewModel = ViewModelProviders.of(getActivity()).get(NewPasswordViewModel.class);
		newPasswordViewModel.getNewPasswordLiveData(newPasswordPatchRequest).observe(this, new Observer<NewPassword>() {
			@Override
			public void onChanged(@Nullable NewPassword password) {
				progressDialog.dismiss();
				// Network state is checked when the answer arrives, not before sending. Both
				// inline errors are cleared before the new result is shown.
				if (BaseActivity.isNetworkAvailable(getActivity())) {
					mTextError.setVisibility(View.GONE);
					mTextOTPError.setVisibility(View.GONE);
					if (password != null) {
						// Code "0" closes the dialog and returns to login; a null response object
						// only closes the progress dialog.
						if (BaseActivity.isNull(password.getErrorCode()).equalsIgnoreCase("0")) {
							Toast.makeText(mActivity, "Password Created Successfully", Toast.LENGTH_SHORT).show();
							alertDialogSetPassword.dismiss();
							mBaseWelcomeFragmentView.showLoginFragment(false);
						} else if (BaseActivity.isNull(password.getErrorCode()).equalsIgnoreCase("100")) {
							// A wrong OTP is shown inline and a new OTP is requested at once.
							mTextOTPError.setVisibility(View.VISIBLE);
							mTextOTPError.setText("Invalid OTP !");
							resendOTP();
						} else if (BaseActivity.isNull(password.getErrorCode()).equalsIgnoreCase("101")) {
							// The detail is cut the same way as the "105" case: for "E:Hello!!" it
							// shows "Hello". A new OTP is then requested.
							mTextError.setVisibility(View.VISIBLE);
							int i = BaseActivity.isNull(password.getDetail()).indexOf(":", 0);
							int j = Math.max(BaseActivity.isNull(password.getDetail()).length() - 2, i + 1);
							mTextError.setText(BaseActivity.isNull(password.getDetail()).substring(i + 1, j));
							resendOTP();
						} else {
							// Other codes use the common ErrorMessage helper and leave the
							// password dialog open.
							ErrorMessage.showErrorMessage(mActivity, BaseActivity.isNull(password.getErrorMessage()));
						}
					}
				} else {
					Toast.makeText(mActivity, getResources().getString(R.string.error_connection), Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/**
	 * Builds a non-cancelable alert whose buttons depend on alertFrom. "Email" and "Mobile" get a
	 * Login button, and "Email" adds Use Another Email while "Mobile" adds Forgot Password.
	 * Constants.LOGIN_TYPE and "error" get Okay, "Invalid user id" gets an Okay that restarts the
	 * OTP step, and any other key adds no button.
	 */
	private void alertDataExists(String message, String alertFrom) {

		final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);

		builder.setCancelable(false);
		builder.setMessage(message);

		// The negative button is added first and the positive button after it, in separate blocks,
		// so "Email" and "Mobile" each end up with two buttons.
		if (alertFrom.equals("Email")) {
			builder.setNegativeButton("Use Another Email", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
		} else if (alertFrom.equals("Mobile")) {
			builder.setNegativeButton("Forgot Password", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					mBaseWelcomeFragmentView.showForgotPasswordFragment();
				}
			});
		}

		if ((alertFrom.equals("Email")) || (alertFrom.equals("Mobile"))) {
			builder.setPositiveButton("Login", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					mBaseWelcomeFragmentView.showLoginFragment(false);
				}
			});
		} else if (alertFrom.equals(Constants.LOGIN_TYPE) || (alertFrom.equals("error"))) {
			builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
		} else if (alertFrom.equals("Invalid user id")) {
			builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					// The flag must be set before showOTPDialog, so the new dialog's OK button
					// sends createPassword with the saved ID instead of creating the user again.
					isUserCreated = true;
					showOTPDialog();
				}
			});
		}

		final AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

}
