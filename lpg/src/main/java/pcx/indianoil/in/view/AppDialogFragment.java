/*
 * Builds one of many alert dialogs, picked by an integer id, and reports the user's choices to a
 * caller-supplied listener. A static newInstance overload stores the id and a layout resource in
 * the fragment's arguments, and some overloads also set static fields: a DAC-only flag, a list of
 * app keys and two mobile numbers. onCreateDialog reads the arguments and builds the matching
 * dialog with one AlertDialog.Builder. For the input dialogs it attaches the positive-button
 * handler from an OnShowListener, so that failed validation can keep the dialog open. Valid input
 * goes to AppDialogListeners.onPositiveClick, and the password dialogs wait for an
 * AppDialogNetworkCallback before closing. A static click timestamp throttles resend taps across
 * all instances.
 */
package pcx.indianoil.in.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.List;

import pcx.indianoil.in.R;
import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.AppKeys;
import pcx.indianoil.in.utils.Utils;

/**
 * Each instance builds a single dialog in onCreateDialog. DIALOG_ID decides which one, and the
 * layout-based dialogs also need a real LAYOUT_ID. Callers pick an id from the constants below and
 * pass the listener that should receive the results.
 */
public class AppDialogFragment extends DialogFragment {

    /**
     * Evaluates to "AppDialogFragment", the class's simple name, which gives callers a ready tag
     * string when they add the fragment to a FragmentManager.
     */
    public static final String FRAGMENT_TAG = AppDialogFragment.class.getSimpleName();

    /**
     * Selects a single-choice list of confirmation methods. Done passes the checked list index as
     * methodPosition, and the list shown depends on the static DAC-only flag.
     */
    public static final int CONFIRM_METHOD_DIALOG_ID = 1;

    /**
     * Selects the OTP entry dialog with the masked-number header, the throttled resend link and
     * the override link. A valid entry is parsed to an int and passed together with its raw text.
     */
    public static final int OTP_METHOD_DIALOG_ID = 2;

    /**
     * Shares one case body with OTP_METHOD_WITHOUT_OVERRIDE_DIALOG_ID and
     * OTP_METHOD_WITHOUT_OVERRIDE_RESEND_DIALOG_ID. With this id both the resend link and the
     * override row are hidden, and a valid OTP does not close the dialog.
     */
    public static final int OTP_METHOD_WITHOUT_RESEND_DIALOG_ID = 3;

    public static final int RETURN_DIALOG_ID = 4;

    /**
     * Selects a plain confirm dialog. Its positive button passes the button's which value, -1, as
     * methodPosition.
     */
    public static final int LOGOUT_DIALOG_ID = 5;

    /**
     * Selects the login OTP dialog. It submits from either the OK button or the keyboard Done
     * action and never calls checkIfOtpValid.
     */
    public static final int LOGIN_SEND_OTP_DIALOG_ID = 6;

    /**
     * Create and reset run the same case body, so the two ids give identical dialogs apart from
     * the id passed back to the listener.
     */
    public static final int LOGIN_CREATE_PASSWORD_DIALOG_ID = 7;

    /**
     * Selects an OTP dialog for the forgot-password flow that rejects only blank input.
     */
    public static final int LOGIN_FORGOT_PASSWORD_SEND_OTP_DIALOG_ID = 8;

    public static final int LOGIN_RESET_PASSWORD_DIALOG_ID = 9;

    public static final int SERVICE_DETAIL_COLLECT_CASH = 10;

    /**
     * Selects a message-only dialog whose body is the DATA string. Its OK button closes it without
     * calling the listener.
     */
    public static final int DISTRIBUTOR_KNOW_SAP_STATUS = 11;

    public static final int RETURN_WARNING_DIALOG_ID = 12;

    public static final int CUSTOMER_ATTENDANT_ON_BOARD = 13;

    public static final int CUSTOMER_ATTENDANT_ADD_VEHICLE = 14;

    /**
     * Selects the payment-device dialog. It needs the list overload of newInstance for its radio
     * buttons to be shown.
     */
    public static final int DELIVERY_BOY_PREPARE_DEVICE = 15;

    /**
     * With this id the resend link stays visible and throttled, and the override row is hidden.
     */
    public static final int OTP_METHOD_WITHOUT_OVERRIDE_DIALOG_ID = 16;

    public static final int CUSTOMER_ATTENDANT_MEMBER_CREATION = 17;

    /**
     * Selects the DAC dialog, which offers the order and consumer numbers set through the
     * five-argument newInstance.
     */
    public static final int DAC_METHOD_DIALOG_ID = 18;

    public static final int ADD_MOBILE_NUMBER = 19;

    public static final int LUBES_KNOW_YOUR_STATUS = 20;

    /**
     * Selects a copy of the OTP dialog whose resend link calls the one-argument onResendOTPClick
     * with mData.
     */
    public static final int OTP_METHOD_DIALOG_ID_MECHANIC_PAYMENT = 21;

    /**
     * Selects an OTP dialog with resend and override hidden that closes before it notifies the
     * listener.
     */
    public static final int OTP_METHOD_REDEEM_DIALOG_ID = 22;

    public static final int QUANTITY_MISMATCH = 23;

    public static final int RESELLER_CANCEL_ORDER = 24;

    /**
     * With this id the top header is hidden, the number line shows fixed text, and both resend and
     * override are hidden.
     */
    public static final int OTP_METHOD_WITHOUT_OVERRIDE_RESEND_DIALOG_ID = 25;

    /**
     * Passing this as layoutId makes every layout-based case skip building. The message-only cases
     * ignore layoutId altogether.
     */
    public static final int NO_LAYOUT_ID = -1;

    /**
     * Upper bound on the typed OTP length. For example "123456" passes the length check and
     * "1234567" shows the length error. The login dialog applies the same bound, and the
     * forgot-password dialog applies none.
     */
    public static final int OTP_LENGTH = 6;

    /**
     * mIsShowDacOnly, mListOfAppKeys, consumerMobileNo and orderMobileNo are static. Every
     * instance sees the values from the most recent newInstance call that set them. mIsShowDacOnly
     * is reset by all overloads except the mobile-number one. mListOfAppKeys is only ever
     * overwritten by the list overload and is never cleared.
     */
    private static boolean mIsShowDacOnly;

    /**
     * Null until the list overload runs. The prepare-device case checks it for null and for
     * emptiness before looping, so in either case both radio buttons keep the visibility their
     * layout gives them.
     */
    private static List<AppKeys> mListOfAppKeys;

    /**
     * Set only when the arguments contain DATA. The OTP cases read it at build time for the masked
     * header and again at tap time in their resend handlers.
     */
    private String mData;

    /**
     * The default 0 matches no case in the switch. It matters only until onCreateDialog reads the
     * arguments.
     */
    private int mDialogId = 0;

    /**
     * Overwritten from the arguments in onCreateDialog and not read before that.
     */
    private int mLayoutId = NO_LAYOUT_ID;

    /**
     * Handlers dismiss the dialog and look up its buttons through this field rather than through
     * the DialogInterface they receive. The confirmation case reassigns it from getDialog when
     * Done is pressed.
     */
    private AlertDialog mAlertDialog;

    /**
     * Static, so one value is shared by every instance and by every throttled handler. It is read
     * and written only in disableButtonTwoSecs.
     */
    private static long mLastClickTime;

    /**
     * Package-visible and static. They keep the values from the last five-argument newInstance
     * call, so a DAC dialog created through another overload shows the numbers set earlier, or
     * none if none were ever set.
     */
    static String consumerMobileNo, orderMobileNo;

    /**
     * Returns true, meaning "ignore this click", when the last accepted call was less than one
     * minute ago (DateUtils.MINUTE_IN_MILLIS, despite the name). Otherwise it records the time and
     * returns false. The timestamp is static, so one accepted click blocks every throttled button
     * in every instance of this fragment for that minute.
     */
    public static boolean disableButtonTwoSecs() {

        // Preventing multiple clicks, using threshold of 1 Min
        if (SystemClock.elapsedRealtime() - mLastClickTime < DateUtils.MINUTE_IN_MILLIS) {
            return true;
        } else {
            // elapsedRealtime counts from boot and ignores wall-clock changes. mLastClickTime
            // starts at 0, so the first call is accepted once the device has been up for at least
            // a minute.
            mLastClickTime = SystemClock.elapsedRealtime();
            return false;
        }
    }

    /**
     * Callbacks the dialogs use to report back. The meaning of onPositiveClick's arguments depends
     * on the dialog. methodPosition may be a list index, a parsed OTP, -1 from a button's which
     * value, 0, or -1 alongside a password. The string carries the raw OTP, the password or an
     * empty string.
     */
    public interface AppDialogListeners {

        /**
         * callback is non-null only from the create and reset password dialogs. Every other case
         * passes null.
         */
        void onPositiveClick(int dialogId, int methodPosition, String MPIN, AppDialogNetworkCallback callback);

        void onNegativeClick(int dialogId);

        /**
         * Called with no number by the resend links of the OTP dialogs, the login dialog and the
         * redeem dialog.
         */
        void onResendOTPClick();

        /**
         * Called with a specific number by the two DAC number entries and by the mechanic-payment
         * resend link, which passes mData.
         */
        void onResendOTPClick(String mobile_number);

        /**
         * Consulted only after the blank check and the length check pass. Returning false shows
         * the mismatch error and keeps the dialog open. The login and forgot-password dialogs
         * never call it.
         */
        boolean checkIfOtpValid(String otp);

        /**
         * Called from the override links of the OTP, mechanic-payment and DAC dialogs, before or
         * after dismiss depending on the case.
         */
        void onOverride();
    }

    /**
     * The listener is held only in this field and never in the arguments Bundle. An instance
     * rebuilt through the empty constructor takes its host in onAttach when the host is a
     * listener; the handlers still check it for null before calling it.
     */
    AppDialogListeners appDialogListeners;
    /**
     * These two flags are written only by the radio-button listeners in the prepare-device case.
     * Both start false, and OK reads them to choose which value to store.
     */
    boolean typeEzetap;
    boolean typeMosambee;

    /**
     * Supplied only by the create and reset password dialogs. The listener calls success to close
     * the dialog, or error with a message to show in the dialog's error text.
     */
    public interface AppDialogNetworkCallback {
        /**
         * Dismisses the password dialog through mAlertDialog. Nothing else in the password dialogs
         * closes it on a successful submit.
         */
        void onNetworkOperationSuccess();

        /**
         * The dialog stays open after an error, so the user can edit the fields and submit again,
         * which creates a new callback.
         */
        void onNetworkOperationError(String error);
    }

    /**
     * Every overload stores DIALOG_ID and LAYOUT_ID in the arguments. onCreateDialog reads them
     * from there, so create instances through one of these factories.
     */
    public static AppDialogFragment newInstance(int dialogId, int layoutId, AppDialogListeners i) {

        AppDialogFragment fragment = new AppDialogFragment();
        fragment.appDialogListeners = i;

        Bundle args = new Bundle();
        // These key names must match the ones read in onCreateDialog. A mismatched key reads back
        // through getInt as 0, which matches no dialog case.
        args.putInt("DIALOG_ID", dialogId);
        args.putInt("LAYOUT_ID", layoutId);
        fragment.setArguments(args);
        mIsShowDacOnly = false;
        return fragment;
    }

    /**
     * data is the mobile number for the OTP dialogs or the message body for the status dialogs.
     * For the OTP headers a non-empty value needs at least four characters.
     */
    public static AppDialogFragment newInstance(int dialogId, int layoutId, String data, AppDialogListeners i) {

        AppDialogFragment fragment = new AppDialogFragment();
        fragment.appDialogListeners = i;

        Bundle args = new Bundle();
        // Bundle accepts a null value here. containsKey then still returns true and mData ends up
        // null, the same as when DATA is left out.
        args.putString("DATA", data);
        args.putInt("DIALOG_ID", dialogId);
        args.putInt("LAYOUT_ID", layoutId);
        fragment.setArguments(args);
        mIsShowDacOnly = false;
        return fragment;
    }

    /**
     * The list is kept in a static field, not in the Bundle. The prepare-device dialog reads it
     * when it builds its radio buttons.
     */
    public static AppDialogFragment newInstance(int dialogId, int layoutId, List<AppKeys> listOfAppKeys, AppDialogListeners i) {

        AppDialogFragment fragment = new AppDialogFragment();
        fragment.appDialogListeners = i;

        Bundle args = new Bundle();
        args.putInt("DIALOG_ID", dialogId);
        args.putInt("LAYOUT_ID", layoutId);
        fragment.setArguments(args);
        // Only the reference is stored. Changes the caller makes to the list before onCreateDialog
        // runs show up in the radio buttons.
        mListOfAppKeys = listOfAppKeys;
        mIsShowDacOnly = false;
        return fragment;
    }

    /**
     * Only here can mIsShowDacOnly become true. The confirmation-method list then uses its
     * DAC-only array.
     */
    public static AppDialogFragment newInstance(int dialogId, int layoutId, boolean isShowDAC, AppDialogListeners i) {

        AppDialogFragment fragment = new AppDialogFragment();
        fragment.appDialogListeners = i;

        Bundle args = new Bundle();
        args.putInt("DIALOG_ID", dialogId);
        args.putInt("LAYOUT_ID", layoutId);
        fragment.setArguments(args);
        mIsShowDacOnly = isShowDAC;

        return fragment;
    }

    /**
     * Sets the two static numbers the DAC dialog offers for resending. mIsShowDacOnly is left as
     * it was.
     */
    public static AppDialogFragment newInstance(int dialogId, int layoutId, AppDialogListeners i, String mobileNo, String mobileNo1) {

        AppDialogFragment fragment = new AppDialogFragment();
        fragment.appDialogListeners = i;

        Bundle args = new Bundle();
        args.putInt("DIALOG_ID", dialogId);
        args.putInt("LAYOUT_ID", layoutId);

        fragment.setArguments(args);

        // Either number may be null or empty, and the DAC case then hides that entry. A non-empty
        // number needs at least four characters, because the DAC case and its tap handlers both
        // take its last four.
        consumerMobileNo = mobileNo;
        orderMobileNo = mobileNo1;

        return fragment;
    }

    /**
     * The framework re-creates fragments through this constructor. The arguments come back with
     * the fragment, but appDialogListeners starts out null.
     */
    public AppDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Adds nothing to DialogFragment's own onCreate. All setup happens in onCreateDialog from
        // the arguments.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // onAttach runs before onCreateDialog, so a listener taken from the host here is already
        // in place when the cases that build only with a listener are reached.
        super.onAttach(context);
        // A dialog rebuilt after a configuration change takes its host as the listener.
        if (appDialogListeners == null && context instanceof AppDialogListeners) {
            appDialogListeners = (AppDialogListeners) context;
        }
    }

    /**
     * Reads the id and layout from the arguments, builds the matching dialog with a single
     * AlertDialog.Builder tied to the activity, and returns mAlertDialog. Layout-based cases
     * inflate their view, wire their own error text and listeners, and leave the positive button's
     * behaviour to an OnShowListener.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Assumes creation through newInstance. Without arguments, getArguments returns null. DATA
        // is optional, and when absent mData stays null, which the cases below treat as "no mobile
        // number".
        Bundle args = getArguments();
        // getInt returns 0 for a missing key. For DIALOG_ID, 0 matches no case. For LAYOUT_ID it
        // differs from NO_LAYOUT_ID, so the layout guards below would not stop it.
        mDialogId = args.getInt("DIALOG_ID");
        mLayoutId = args.getInt("LAYOUT_ID");
        if (args.containsKey("DATA")) {
            mData = args.getString("DATA");
        }

        // Each case assigns mAlertDialog. Cases that inflate a layout build nothing when given
        // NO_LAYOUT_ID, and neither does a dialog id with no case.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Each case ends with break, so no body runs into the next one. Grouped labels share a
        // single body.
        switch (mDialogId) {
            // Item 0 is preselected, so getCheckedItemPosition returns a valid index unless the
            // user clears the choice. The array shown depends on mIsShowDacOnly.
            case CONFIRM_METHOD_DIALOG_ID:
                // The item click listener is empty. The selection lives in the ListView and is
                // read only when Done is pressed, and tapping an item does not close the dialog.
                builder.setTitle(R.string.title_confirmation_method)
                        .setSingleChoiceItems(mIsShowDacOnly ? R.array.confirmation_method_list_delivery_boy_only_dac : R.array.confirmation_method_list_delivery_boy, 0, (dialog, which) -> {

                        })
                        .setPositiveButton(R.string.done, (dialog, which) -> {
                            // getDialog is the dialog this fragment returned from onCreateDialog,
                            // so the cast to AlertDialog holds.
                            mAlertDialog = (AlertDialog) getDialog();
                            int selectedPosition = mAlertDialog.getListView().getCheckedItemPosition();
                            if (appDialogListeners != null) {
                                // Sends the checked index as methodPosition with an empty string
                                // and no callback. For example, picking the second entry sends 1.
                                appDialogListeners.onPositiveClick(mDialogId, selectedPosition, "", null);
                            }
                        })
                        .setNegativeButton(R.string.cancel, (dialog, which) -> {
                            if (appDialogListeners != null) {
                                appDialogListeners.onNegativeClick(mDialogId);
                            }
                        });
                // Done and Cancel close the dialog after their handlers run, because both buttons
                // were added through the builder.
                mAlertDialog = builder.create();
                break;

            case OTP_METHOD_DIALOG_ID:
                if (mLayoutId != NO_LAYOUT_ID) {
                    // Inflated with a null parent, so the root view's layout parameters are not
                    // applied. setView below places the view in the dialog's content area.
                    View view = LayoutInflater.from(getContext()).inflate(mLayoutId, null);
                    TextView header_1 = view.findViewById(R.id.header_1);
                    String boldText;
                    // TextUtils.isEmpty is true for both null and "", so a missing DATA argument
                    // and an empty string give the same no-number text.
                    if (TextUtils.isEmpty(mData)) {
                        boldText = getString(R.string.otp_mobile_number) + " " + getString(R.string.otp_no_mobile_number_mask);
                    } else {
                        // Expects a non-empty mData of at least four characters. Only its last
                        // four are shown after the mask, so "9876543210" is shown as the mask
                        // followed by "3210".
                        String lastFourDigit = mData.substring(mData.length() - 4, mData.length());
                        boldText = getString(R.string.otp_mobile_number) + " " + getString(R.string.otp_mobile_number_mask) + lastFourDigit;
                    }
                    header_1.setText(boldText);
                    final TextView otpError = view.findViewById(R.id.otp_error);
                    otpError.setVisibility(View.GONE);
                    TextView resendOTP = view.findViewById(R.id.resend_otp);
                    // Resend is throttled by disableButtonTwoSecs. With no mobile number it shows
                    // an error instead of calling the listener.
                    resendOTP.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view12) {
                            // While the throttle is active, the tap is dropped without any message
                            // and the error text is left as it was.
                            if (!disableButtonTwoSecs()) {
                                if (TextUtils.isEmpty(mData)) {
                                    otpError.setText(getString(R.string.error_no_mobile));
                                    otpError.setVisibility(View.VISIBLE);
                                } else {
                                    otpError.setVisibility(View.GONE);
                                    if (appDialogListeners != null) {
                                        appDialogListeners.onResendOTPClick();
                                    }
                                }
                            }
                        }
                    });
                    TextView otpOverride = view.findViewById(R.id.otp_override);
                    // Dismisses first, then hands control to the listener's override flow.
                    otpOverride.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view12) {
                            dismiss();
                            if (appDialogListeners != null) {
                                appDialogListeners.onOverride();
                            }
                        }
                    });
                    // The entered text is never trimmed below, so spaces count toward the
                    // six-character limit and reach checkIfOtpValid as typed.
                    final EditText editText = view.findViewById(R.id.otp_edit_text);
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Any edit hides a visible error, so the message always refers to the
                            // last submitted value.
                            if (otpError.getVisibility() == View.VISIBLE) {
                                otpError.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                    // The positive button gets a null listener here and a real one in the
                    // OnShowListener below. A listener set through the builder always closes the
                    // dialog after the click. Setting it on the Button after show lets a failed
                    // check keep the dialog open with the error visible.
                    builder.setTitle(R.string.title_otp)
                            .setView(view)
                            .setCancelable(false)
                            .setPositiveButton(R.string.done, null)
                            .setNegativeButton(R.string.cancel, (dialog, which) -> {
                                if (appDialogListeners != null) {
                                    appDialogListeners.onNegativeClick(mDialogId);
                                }
                            });
                    // create() builds the dialog but does not show it. Showing is left to the
                    // fragment, and that fires the OnShowListener attached next.
                    mAlertDialog = builder.create();
                    // Done runs three checks in order: blank, longer than OTP_LENGTH, then the
                    // listener's checkIfOtpValid. Only when all three pass is the listener
                    // notified and the dialog dismissed.
                    mAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            // getButton only returns the button once the dialog has been shown, so
                            // the click handler has to be attached here and not right after
                            // create().
                            Button b = mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                            // Replaces the builder's null listener. This handler dismisses only in
                            // its success branch, so each error branch leaves the dialog open with
                            // its message.
                            b.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String otp = editText.getText().toString();
                                    if (TextUtils.isEmpty(otp)) {
                                        otpError.setVisibility(View.VISIBLE);
                                        otpError.setText(getString(R.string.error_otp_blank));
                                    } else if (otp.length() > OTP_LENGTH) {
                                        // Only the upper bound is checked here. A shorter OTP goes
                                        // on to checkIfOtpValid.
                                        otpError.setVisibility(View.VISIBLE);
                                        otpError.setText(getString(R.string.error_otp_length));
                                    } else if (appDialogListeners != null && !appDialogListeners.checkIfOtpValid(otp)) {
                                        otpError.setVisibility(View.VISIBLE);
                                        otpError.setText(getString(R.string.error_otp_mismatch));
                                    } else {
                                        // Reached only with one to six characters that passed
                                        // checkIfOtpValid, or with no listener. The largest
                                        // six-digit value, 999999, fits in an int. parseInt throws
                                        // on any non-digit character. Leading zeros are dropped
                                        // ("012345" becomes 12345), which is why the raw string is
                                        // also passed as the third argument.
                                        int selectedPosition = Integer.parseInt(otp);
                                        if (appDialogListeners != null) {
                                            appDialogListeners.onPositiveClick(mDialogId, selectedPosition, otp, null);
                                        }
                                        // Allow dialog to dismiss.
                                        mAlertDialog.dismiss();
                                    }
                                }
                            });
                        }
                    });
                }
                break;

            // These three ids share one layout path and differ only in what is shown. 16 keeps
            // resend, 25 hides the header and uses fixed text, and 3 keeps the dialog open after a
            // valid OTP.
            case OTP_METHOD_WITHOUT_RESEND_DIALOG_ID:
            case OTP_METHOD_WITHOUT_OVERRIDE_DIALOG_ID:
            case OTP_METHOD_WITHOUT_OVERRIDE_RESEND_DIALOG_ID:
                if (mLayoutId != NO_LAYOUT_ID) {
                    // All three ids inflate the caller's layout and then hide parts of it
                    // according to mDialogId, so the layout must contain every view looked up
                    // below.
                    View view = LayoutInflater.from(getContext()).inflate(mLayoutId, null);
                    TextView header_1 = view.findViewById(R.id.header_1);
                    // Only id 25 hides the top header and replaces the masked-number line with
                    // R.string.otp_text. The masked text is still built for all three.
                    if (mDialogId == OTP_METHOD_WITHOUT_OVERRIDE_RESEND_DIALOG_ID) {
                        TextView header = view.findViewById(R.id.header);
                        header.setVisibility(View.GONE);
                    }
                    String boldText;
                    // Because the masked text is computed for id 25 as well, a non-empty mData
                    // shorter than four characters throws for that id too.
                    if (TextUtils.isEmpty(mData)) {
                        boldText = getString(R.string.otp_mobile_number) + " " + getString(R.string.otp_no_mobile_number_mask);
                    } else {
                        String lastFourDigit = mData.substring(mData.length() - 4, mData.length());
                        boldText = getString(R.string.otp_mobile_number) + " " + getString(R.string.otp_mobile_number_mask) + lastFourDigit;
                    }
                    if (mDialogId == OTP_METHOD_WITHOUT_OVERRIDE_RESEND_DIALOG_ID) {
                        header_1.setText(R.string.otp_text);
                    } else {
                        header_1.setText(boldText);
                    }
                    final TextView otpError = view.findViewById(R.id.otp_error);
                    otpError.setVisibility(View.GONE);
                    TextView resendOTP = view.findViewById(R.id.resend_otp);
                    // The resend link stays visible only for
                    // OTP_METHOD_WITHOUT_OVERRIDE_DIALOG_ID.
                    if (mDialogId != OTP_METHOD_WITHOUT_OVERRIDE_DIALOG_ID) {
                        resendOTP.setVisibility(View.GONE);
                    }
                    if (mDialogId == OTP_METHOD_WITHOUT_OVERRIDE_DIALOG_ID) {
                        resendOTP.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view12) {
                                // Throttled through the same static timestamp as every other
                                // throttled resend link, so a recent tap in any dialog blocks this
                                // one.
                                if (!disableButtonTwoSecs()) {
                                    if (TextUtils.isEmpty(mData)) {
                                        otpError.setText(getString(R.string.error_no_mobile));
                                        otpError.setVisibility(View.VISIBLE);
                                    } else {
                                        otpError.setVisibility(View.GONE);
                                        if (appDialogListeners != null) {
                                            appDialogListeners.onResendOTPClick();
                                        }
                                    }
                                }
                            }
                        });
                    } else if (mDialogId == OTP_METHOD_WITHOUT_OVERRIDE_RESEND_DIALOG_ID) {
                        resendOTP.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view12) {
                                if (TextUtils.isEmpty(mData)) {
                                    otpError.setText(getString(R.string.error_no_mobile));
                                    otpError.setVisibility(View.VISIBLE);
                                } else {
                                    otpError.setVisibility(View.GONE);
                                    if (appDialogListeners != null) {
                                        appDialogListeners.onResendOTPClick();
                                    }
                                }
                            }
                        });
                    }
                    // The override row is hidden for all three ids.
                    RelativeLayout overrideDAC = view.findViewById(R.id.otp_override_container);
                    overrideDAC.setVisibility(View.GONE);
                    if (mDialogId == OTP_METHOD_WITHOUT_RESEND_DIALOG_ID) {
                        overrideDAC.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view12) {
                                dismiss();
                                if (appDialogListeners != null) {
                                    appDialogListeners.onOverride();
                                }
                            }
                        });
                    }
                    final EditText editText = view.findViewById(R.id.otp_edit_text);
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            if (otpError.getVisibility() == View.VISIBLE) {
                                otpError.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                    builder.setTitle(R.string.title_otp)
                            .setView(view)
                            .setCancelable(false)
                            .setPositiveButton(R.string.done, null)
                            .setNegativeButton(R.string.cancel, (dialog, which) -> {
                                if (appDialogListeners != null) {
                                    appDialogListeners.onNegativeClick(mDialogId);
                                }
                            });
                    mAlertDialog = builder.create();
                    // As in the first OTP case, the positive handler is attached on show so that a
                    // validation error keeps the dialog open.
                    mAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            Button b = mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                            b.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String otp = editText.getText().toString();
                                    if (TextUtils.isEmpty(otp)) {
                                        otpError.setVisibility(View.VISIBLE);
                                        otpError.setText(getString(R.string.error_otp_blank));
                                    } else if (otp.length() > OTP_LENGTH) {
                                        otpError.setVisibility(View.VISIBLE);
                                        otpError.setText(getString(R.string.error_otp_length));
                                    } else if (appDialogListeners != null && !appDialogListeners.checkIfOtpValid(otp)) {
                                        otpError.setVisibility(View.VISIBLE);
                                        otpError.setText(getString(R.string.error_otp_mismatch));
                                    } else {
                                        // Parsed before the dismiss check, so a non-digit OTP
                                        // throws before the listener is called.
                                        int selectedPosition = Integer.parseInt(otp);
                                        // The dialog without resend stays open here.
                                        if (mDialogId != OTP_METHOD_WITHOUT_RESEND_DIALOG_ID) {
                                            mAlertDialog.dismiss();
                                        }
                                        if (appDialogListeners != null) {
                                            appDialogListeners.onPositiveClick(mDialogId, selectedPosition, otp, null);
                                        }
                                    }
                                }
                            });
                        }
                    });
                }
                break;

            // setCancelable(false) blocks back and outside taps, so the user has to pick Yes or
            // No. Yes notifies the listener before cancel() closes the dialog.
            case RESELLER_CANCEL_ORDER:
                builder.setTitle(R.string.title_cancel)
                        .setMessage(R.string.subtitle_cancel)
                        .setCancelable(false)
                        .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                if (appDialogListeners != null) {
                                    appDialogListeners.onNegativeClick(mDialogId);
                                }
                            }
                        })
                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                if (appDialogListeners != null) {
                                    appDialogListeners.onPositiveClick(mDialogId, 0, "", null);
                                }
                                // An AlertDialog button click already dismisses the dialog.
                                // cancel() additionally fires any cancel listener set on it.
                                dialog.cancel();
                            }
                        });
                mAlertDialog = builder.create();
                break;

            // Same shape as the cancel-order dialog. It is not cancelable, No reports a negative
            // click, and Yes reports position 0 and then cancels the dialog.
            case QUANTITY_MISMATCH:
                builder.setTitle(R.string.quantity_mismatch)
                        .setMessage(R.string.mismatch)
                        .setCancelable(false)
                        .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                if (appDialogListeners != null) {
                                    appDialogListeners.onNegativeClick(mDialogId);
                                }
                            }
                        })
                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                if (appDialogListeners != null) {
                                    appDialogListeners.onPositiveClick(mDialogId, 0, "", null);
                                }
                                dialog.cancel();
                            }
                        });
                mAlertDialog = builder.create();
                break;

            // This dialog is cancelable, so back or an outside tap closes it without calling
            // onNegativeClick.
            case LOGOUT_DIALOG_ID:
                builder.setTitle(R.string.title_logout)
                        .setMessage(R.string.subtitle_logout)
                        .setPositiveButton(R.string.logout, (dialog, which) -> {
                            // which is DialogInterface.BUTTON_POSITIVE, so methodPosition arrives
                            // as -1.
                            if (appDialogListeners != null) {
                                appDialogListeners.onPositiveClick(mDialogId, which, "", null);
                            }
                        })
                        .setNegativeButton(R.string.cancel, (dialog, which) -> {
                            if (appDialogListeners != null) {
                                appDialogListeners.onNegativeClick(mDialogId);
                            }
                        });
                mAlertDialog = builder.create();
                break;

            // Login OTP entry differs from the OTP cases above. There is no checkIfOtpValid step,
            // methodPosition is always 0, and the keyboard's Done action submits as well as the OK
            // button. The dialog is cancelable, so back closes it without onNegativeClick.
            case LOGIN_SEND_OTP_DIALOG_ID:
                if (mLayoutId != NO_LAYOUT_ID) {
                    View view = LayoutInflater.from(getContext()).inflate(mLayoutId, null);
                    TextView header = view.findViewById(R.id.header);
                    TextView header_1 = view.findViewById(R.id.header_1);
                    String boldText;
                    if (TextUtils.isEmpty(mData)) {
                        boldText = getString(R.string.otp_mobile_number) + " " + getString(R.string.otp_no_mobile_number_mask);
                    } else {
                        // Same rule as above: a non-empty mData must have at least four
                        // characters.
                        String lastFourDigit = mData.substring(mData.length() - 4, mData.length());
                        boldText = getString(R.string.otp_mobile_number) + " " + getString(R.string.otp_mobile_number_mask) + lastFourDigit;
                    }
                    header_1.setText(boldText);
                    // The description row and the override row are hidden for login. Only the
                    // number header, the entry field, the error and the resend link remain.
                    TextView description = view.findViewById(R.id.description);
                    description.setVisibility(View.GONE);
                    RelativeLayout overrideDAC = view.findViewById(R.id.otp_override_container);
                    overrideDAC.setVisibility(View.GONE);
                    final EditText editText = view.findViewById(R.id.otp_edit_text);
                    // Replaces whatever hint the layout sets with R.string.otp.
                    editText.setHint(getString(R.string.otp));

                    final TextView otpError = view.findViewById(R.id.otp_error);
                    otpError.setVisibility(View.GONE);
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            if (otpError.getVisibility() == View.VISIBLE) {
                                otpError.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                    TextView resendOTP = view.findViewById(R.id.resend_otp);
                    // Resend here is not throttled and does not require mData.
                    resendOTP.setVisibility(View.VISIBLE);
                    resendOTP.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view12) {
                            if (appDialogListeners != null) {
                                appDialogListeners.onResendOTPClick();
                            }
                        }
                    });
                    editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                            // Only IME_ACTION_DONE is handled. Returning true consumes it,
                            // including after a validation error, so the keyboard action never
                            // falls through to default handling.
                            if (actionId == EditorInfo.IME_ACTION_DONE) {
                                String otp = editText.getText().toString();
                                if (TextUtils.isEmpty(otp)) {
                                    otpError.setVisibility(View.VISIBLE);
                                    otpError.setText(getString(R.string.error_otp_blank));
                                } else if (otp.length() > OTP_LENGTH) {
                                    otpError.setVisibility(View.VISIBLE);
                                    otpError.setText(getString(R.string.error_otp_length));
                                } else {
                                    // mAlertDialog is assigned below, before the dialog can show,
                                    // so it is set by the time the keyboard action fires.
                                    if (appDialogListeners != null) {
                                        appDialogListeners.onPositiveClick(mDialogId, 0, otp, null);
                                    }
                                    // Allow dialog to dismiss.
                                    mAlertDialog.dismiss();
                                }
                                return true;
                            }
                            return false;
                        }
                    });
                    builder.setTitle(R.string.enter_otp)
                            .setView(view)
                            .setPositiveButton(R.string.ok, null)
                            .setNegativeButton(R.string.cancel, (dialog, which) -> {
                                if (appDialogListeners != null) {
                                    appDialogListeners.onNegativeClick(mDialogId);
                                }
                            });
                    mAlertDialog = builder.create();
                    mAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            Button b = mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                            b.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Mirrors the keyboard Done path above. A change to these
                                    // checks has to be made in both places.
                                    String otp = editText.getText().toString();
                                    if (TextUtils.isEmpty(otp)) {
                                        otpError.setVisibility(View.VISIBLE);
                                        otpError.setText(getString(R.string.error_otp_blank));
                                    } else if (otp.length() > OTP_LENGTH) {
                                        otpError.setVisibility(View.VISIBLE);
                                        otpError.setText(getString(R.string.error_otp_length));
                                    } else {
                                        if (appDialogListeners != null) {
                                            appDialogListeners.onPositiveClick(mDialogId, 0, otp, null);
                                        }
                                        // Allow dialog to dismiss.
                                        mAlertDialog.dismiss();
                                    }
                                }
                            });
                        }
                    });
                }
                break;

            // The dialog is built only when a listener exists, which lets its button lambdas call
            // it without a null check. With no listener this case creates nothing.
            case ADD_MOBILE_NUMBER:
                if (appDialogListeners != null) {
                    builder.setTitle(R.string.add_mobile_number_tittle)
                            .setMessage(R.string.add_mobile_number_warning)
                            .setPositiveButton(R.string.yes, (dialog, which) -> {
                                appDialogListeners.onPositiveClick(mDialogId, which, "", null);
                            })
                            .setNegativeButton(R.string.no, (dialog, which) -> {
                                // No calls onNegativeClick. The dialog is cancelable, so back or
                                // an outside tap closes it without calling either listener method.
                                appDialogListeners.onNegativeClick(mDialogId);
                            });
                    mAlertDialog = builder.create();
                }
                break;

            // Create and reset share one flow. Both fields must be non-empty, equal, and pass
            // Utils.isRegex. The listener receives -1 and the confirmed password, together with a
            // callback that decides whether the dialog closes.
            case LOGIN_CREATE_PASSWORD_DIALOG_ID:
            case LOGIN_RESET_PASSWORD_DIALOG_ID:
                if (mLayoutId != NO_LAYOUT_ID) {
                    View view = LayoutInflater.from(getContext()).inflate(mLayoutId, null);
                    // The layout passed for these ids has to contain these three views. A missing
                    // one gives null, and the next call made on it throws.
                    final EditText enterPassword = view.findViewById(R.id.create_password);
                    final EditText confirmPassword = view.findViewById(R.id.confirm_password);
                    final TextView errorText = view.findViewById(R.id.error_text);
                    // An edit in either field hides the shared error text.
                    enterPassword.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            if (errorText.getVisibility() == View.VISIBLE) {
                                errorText.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                    confirmPassword.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            if (errorText.getVisibility() == View.VISIBLE) {
                                errorText.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                    // The keyboard Done on the confirm field runs the same checks as the OK button
                    // below.
                    confirmPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                            if (actionId == EditorInfo.IME_ACTION_DONE) {
                                String enterPassword_ = enterPassword.getText().toString();
                                String confirmPassword_ = confirmPassword.getText().toString();
                                // Checks run in this order: blank, unequal, then Utils.isRegex on
                                // each field. For example "abc" and "abd" stop at the mismatch
                                // error and never reach isRegex. By the third check the two
                                // strings are equal, so both isRegex calls test the same text.
                                if (TextUtils.isEmpty(enterPassword_) || TextUtils.isEmpty(confirmPassword_)) {
                                    errorText.setVisibility(View.VISIBLE);
                                    errorText.setText(getString(R.string.error_blank_field));
                                } else if (!enterPassword_.equals(confirmPassword_)) {
                                    errorText.setVisibility(View.VISIBLE);
                                    errorText.setText(getString(R.string.error_password_mismatch));
                                } else if (!Utils.isRegex(enterPassword_) || !Utils.isRegex(confirmPassword_)) {
                                    errorText.setVisibility(View.VISIBLE);
                                    errorText.setText(getString(R.string.error_password_special_char_missing));
                                } else {
                                    // The dialog stays open while the listener's network call
                                    // runs. Success dismisses it, and failure shows the parsed
                                    // message in errorText.
                                    AppDialogNetworkCallback appDialogNetworkCallback = new AppDialogNetworkCallback() {
                                        @Override
                                        public void onNetworkOperationError(String error) {
                                            // Keeps the text after the first ':' and drops the
                                            // last two characters. For example, "ERR:Weak
                                            // password}}" becomes "Weak password". With no ':'
                                            // indexOf returns -1 and the cut starts at 0. The
                                            // error must be at least two characters long, or
                                            // substring throws.
                                            String errorDisplay = error.substring(error.indexOf(":", 0) + 1, error.length() - 2);
                                            errorText.setVisibility(View.VISIBLE);
                                            errorText.setText(errorDisplay);
                                        }

                                        @Override
                                        public void onNetworkOperationSuccess() {
                                            // Allow dialog to dismiss.
                                            mAlertDialog.dismiss();
                                        }
                                    };
                                    if (appDialogListeners != null) {
                                        // A new callback is created for each submit. Every one
                                        // writes to the same errorText or dismisses the same
                                        // dialog.
                                        appDialogListeners.onPositiveClick(mDialogId, -1, confirmPassword_, appDialogNetworkCallback);
                                    }
                                }
                                // Done is consumed even after a validation error. That skips
                                // TextView's default Done handling, which would hide the keyboard.
                                return true;
                            }
                            return false;
                        }
                    });
                    // This dialog is not marked non-cancelable, so back or an outside tap closes
                    // it without calling onNegativeClick.
                    builder.setTitle(R.string.create_or_reset_password)
                            .setView(view)
                            .setPositiveButton(R.string.ok, null)
                            .setNegativeButton(R.string.cancel, (dialog, which) -> {
                                if (appDialogListeners != null) {
                                    appDialogListeners.onNegativeClick(mDialogId);
                                }
                            });
                    mAlertDialog = builder.create();
                    mAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            // Same pattern as the OTP dialogs: the dialog closes only from the
                            // network callback, never directly on click.
                            Button b = mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                            b.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Same checks in the same order as the keyboard Done path on
                                    // the confirm field. Keep the two in step.
                                    String enterPassword_ = enterPassword.getText().toString();
                                    String confirmPassword_ = confirmPassword.getText().toString();
                                    if (TextUtils.isEmpty(enterPassword_) || TextUtils.isEmpty(confirmPassword_)) {
                                        errorText.setVisibility(View.VISIBLE);
                                        errorText.setText(getString(R.string.error_blank_field));
                                    } else if (!enterPassword_.equals(confirmPassword_)) {
                                        errorText.setVisibility(View.VISIBLE);
                                        errorText.setText(getString(R.string.error_password_mismatch));
                                    } else if (!Utils.isRegex(enterPassword_) || !Utils.isRegex(confirmPassword_)) {
                                        errorText.setVisibility(View.VISIBLE);
                                        errorText.setText(getString(R.string.error_password_special_char_missing));
                                    } else {
                                        AppDialogNetworkCallback appDialogNetworkCallback = new AppDialogNetworkCallback() {
                                            @Override
                                            public void onNetworkOperationError(String error) {
                                                String errorDisplay = error.substring(error.indexOf(":", 0) + 1, error.length() - 2);
                                                errorText.setVisibility(View.VISIBLE);
                                                errorText.setText(errorDisplay);
                                            }

                                            @Override
                                            public void onNetworkOperationSuccess() {
                                                // Allow dialog to dismiss.
                                                mAlertDialog.dismiss();
                                            }
                                        };
                                        if (appDialogListeners != null) {
                                            appDialogListeners.onPositiveClick(mDialogId, -1, confirmPassword_, appDialogNetworkCallback);
                                        }
                                    }
                                }
                            });
                        }
                    });
                }
                break;

            // The OTP from the forgot-password flow is checked only for blankness, with no length
            // limit and no checkIfOtpValid. methodPosition is always 0.
            case LOGIN_FORGOT_PASSWORD_SEND_OTP_DIALOG_ID:
                if (mLayoutId != NO_LAYOUT_ID) {
                    View view = LayoutInflater.from(getContext()).inflate(mLayoutId, null);
                    TextView header = view.findViewById(R.id.header);
                    // Uses LEFT rather than START, so the header stays left-aligned in
                    // right-to-left layouts too.
                    header.setGravity(Gravity.LEFT);
                    TextView header_1 = view.findViewById(R.id.header_1);
                    // The number line, the description, the resend link and the override row are
                    // all hidden, leaving only the header text and the entry field.
                    header_1.setVisibility(View.GONE);
                    header.setText(getString(R.string.enter_the_otp_received_on_email_or_number));
                    TextView description = view.findViewById(R.id.description);
                    description.setVisibility(View.GONE);
                    TextView resendOTP = view.findViewById(R.id.resend_otp);
                    resendOTP.setVisibility(View.GONE);
                    RelativeLayout overrideDAC = view.findViewById(R.id.otp_override_container);
                    overrideDAC.setVisibility(View.GONE);
                    View dividerView = view.findViewById(R.id.divider_view);
                    // getResources().getColor(int) is the deprecated single-argument form; it
                    // resolves against the app theme's resources.
                    dividerView.setBackgroundColor(getResources().getColor(R.color.dividerColor));
                    final EditText editText = view.findViewById(R.id.otp_edit_text);
                    editText.setHint(getString(R.string.otp));
                    final TextView otpError = view.findViewById(R.id.otp_error);
                    otpError.setVisibility(View.GONE);
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            if (otpError.getVisibility() == View.VISIBLE) {
                                // INVISIBLE keeps the error's space in the layout, unlike the GONE
                                // used by the other dialogs.
                                otpError.setVisibility(View.INVISIBLE);
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                    builder.setTitle(R.string.enter_otp)
                            .setView(view)
                            .setPositiveButton(R.string.ok, null)
                            .setNegativeButton(R.string.cancel, (dialog, which) -> {
                                if (appDialogListeners != null) {
                                    appDialogListeners.onNegativeClick(mDialogId);
                                }
                            });
                    mAlertDialog = builder.create();
                    mAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            Button b = mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                            b.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String otp = editText.getText().toString();
                                    if (TextUtils.isEmpty(otp)) {
                                        otpError.setVisibility(View.VISIBLE);
                                        otpError.setText(getString(R.string.error_otp_blank));
                                    } else {
                                        if (appDialogListeners != null) {
                                            appDialogListeners.onPositiveClick(mDialogId, 0, otp, null);
                                        }
                                        // Allow dialog to dismiss.
                                        mAlertDialog.dismiss();
                                    }
                                }
                            });
                        }
                    });
                }
                break;

            // Shows mData as the message. With no DATA argument it is null and the dialog has no
            // body text. OK only closes it, and the listener is never called.
            case DISTRIBUTOR_KNOW_SAP_STATUS:
                builder.setTitle(R.string.title_sap_status)
                        .setMessage(mData)
                        .setCancelable(false)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                dialog.cancel();
                            }
                        });
                mAlertDialog = builder.create();
                break;

            // Built the same way as the previous status dialog, with the same title and mData as
            // its message. OK only cancels it.
            case LUBES_KNOW_YOUR_STATUS:
                builder.setTitle(R.string.title_sap_status)
                        .setMessage(mData)
                        .setCancelable(false)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                dialog.cancel();
                            }
                        });
                mAlertDialog = builder.create();
                break;

            // The two buttons here call the listener when one is set. The positive call
            // passes which, equal to -1.
            case RETURN_WARNING_DIALOG_ID:
                builder.setTitle(R.string.title_return_warning)
                        .setMessage(R.string.return_warning_text)
                        .setPositiveButton(R.string.yes, (dialog, which) -> {
                            if (appDialogListeners != null) {
                                appDialogListeners.onPositiveClick(mDialogId, which, "", null);
                            }
                        })
                        .setNegativeButton(R.string.no, (dialog, which) -> {
                            if (appDialogListeners != null) {
                                appDialogListeners.onNegativeClick(mDialogId);
                            }
                        });
                mAlertDialog = builder.create();
                break;

            // Only a Yes button is added, and it is built only when a listener exists.
            case CUSTOMER_ATTENDANT_ON_BOARD:
                if (appDialogListeners != null) {
                    builder.setTitle(R.string.ca_customer_onboard)
                            .setMessage(R.string.add_new_customer_warning)
                            .setPositiveButton(R.string.yes, (dialog, which) -> {
                                // With one button and no setCancelable(false), back or an outside
                                // tap closes the dialog without any call to the listener.
                                appDialogListeners.onPositiveClick(mDialogId, which, "", null);
                            });
                    mAlertDialog = builder.create();
                }
                break;

            // Built like ADD_MOBILE_NUMBER: only when a listener exists. Yes passes which, -1, No
            // reports a negative click, and back closes it without either call.
            case CUSTOMER_ATTENDANT_MEMBER_CREATION:
                if (appDialogListeners != null) {
                    builder.setTitle(R.string.label_add_customer)
                            .setMessage(R.string.loyalty_member_creation)
                            .setPositiveButton(R.string.yes, (dialog, which) -> {
                                appDialogListeners.onPositiveClick(mDialogId, which, "", null);
                            })
                            .setNegativeButton(R.string.no, (dialog, which) -> {
                                appDialogListeners.onNegativeClick(mDialogId);
                            });
                    mAlertDialog = builder.create();
                }
                break;

            // The prepare-device dialog offers Ezetap and Mosambee radio buttons for matching key
            // types in the static mListOfAppKeys. The choice is saved under "PaymentDeviceType" in
            // the "Login" preferences.
            case DELIVERY_BOY_PREPARE_DEVICE:
                if (mLayoutId != NO_LAYOUT_ID) {
                    View view = LayoutInflater.from(getContext()).inflate(mLayoutId, null);
                    // Visibility is only ever set to VISIBLE here, so a type with no matching key
                    // keeps whatever visibility the layout gives that button.
                    RadioButton ezetapRadioButton = view.findViewById(R.id.rb_ezetap);
                    RadioButton mosambeeRadioButton = view.findViewById(R.id.rb_mosambee);
                    if (mListOfAppKeys != null) {
                        if (mListOfAppKeys.size() > 0) {
                            for (AppKeys appKeys : mListOfAppKeys) {
                                // Matching ignores case. The button then shows the key type
                                // exactly as stored.
                                if (appKeys.getKeyType().equalsIgnoreCase("Ezetap")) {

                                    ezetapRadioButton.setVisibility(View.VISIBLE);
                                    ezetapRadioButton.setText(appKeys.getKeyType());
                                }
                                else if (appKeys.getKeyType().equalsIgnoreCase("Mosambee")) {

                                    mosambeeRadioButton.setVisibility(View.VISIBLE);
                                    mosambeeRadioButton.setText(appKeys.getKeyType());
                                }
                            }
                        }
                    }

                    // One editor is created when the dialog is built and reused by every OK press.
                    // Each press overwrites the same key.
                    SharedPreferences loginSharedPref = getContext().getSharedPreferences("Login", Context.MODE_PRIVATE);
                    SharedPreferences.Editor prefsEditor = loginSharedPref.edit();
                    // onCheckedChanged fires on both check and uncheck. The isChecked guard lets
                    // only the newly checked button update the two flags.
                    ezetapRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            if (ezetapRadioButton.isChecked()) {
                                typeEzetap = true;
                                typeMosambee = false;
                            }
                        }
                    });
                    mosambeeRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                            if (mosambeeRadioButton.isChecked()){
                                typeEzetap = false;
                                typeMosambee = true;
                            }

                        }
                    });
                    // Only OK writes the preference. Cancel leaves the stored value as it was.
                    builder.setTitle(R.string.prepare_device)
                            .setView(view)
                            .setPositiveButton(R.string.ok, null)
                            .setNegativeButton(R.string.cancel, (dialog, which) -> {
                                if (appDialogListeners != null) {
                                    appDialogListeners.onNegativeClick(mDialogId);
                                }
                            });
                    mAlertDialog = builder.create();
                    mAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            Button b = mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                            b.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // With neither button checked, an empty string is stored,
                                    // replacing any earlier choice.
                                    if(typeEzetap) {
                                        prefsEditor.putString("PaymentDeviceType", "ezetap");
                                    }else if (typeMosambee){
                                        prefsEditor.putString("PaymentDeviceType", "mosambee");

                                    }else {
                                        prefsEditor.putString("PaymentDeviceType", "");
                                    }
                                    // commit() writes synchronously, so the new value is already
                                    // stored when the listener runs next.
                                    prefsEditor.commit();
                                    if (appDialogListeners != null) {
                                        // The listener receives 0 here whatever was chosen. The
                                        // choice reaches it only through the saved preference.
                                        appDialogListeners.onPositiveClick(mDialogId, 0, "", null);
                                    }
                                    // Allow dialog to dismiss.
                                    mAlertDialog.dismiss();
                                }
                            });
                        }
                    });
                }
                break;

            // The DAC dialog lists up to two numbers, order and consumer, from the static fields.
            // Tapping one asks the listener to resend to that number and shows it in the header.
            case DAC_METHOD_DIALOG_ID:
                if (mLayoutId != NO_LAYOUT_ID) {
                    View view = LayoutInflater.from(getContext()).inflate(mLayoutId, null);
                    // Declared final so that the tap handlers below can change the header after a
                    // number is chosen.
                    final TextView header_1 = view.findViewById(R.id.header_1);
                    String boldText;
                    // This masked header is the starting text. It remains only when neither stored
                    // number is non-empty.
                    if (TextUtils.isEmpty(mData)) {
                        boldText = getString(R.string.otp_mobile_number) + " " + getString(R.string.otp_no_mobile_number_mask);
                    } else {
                        // Uses otp_mobile_number_mask_4 here, unlike the OTP cases. As above, a
                        // non-empty mData needs at least four characters.
                        String lastFourDigit = mData.substring(mData.length() - 4, mData.length());
                        boldText = getString(R.string.otp_mobile_number) + " " + getString(R.string.otp_mobile_number_mask_4) + lastFourDigit;
                    }
                    header_1.setText(boldText);
                    final TextView otpError = view.findViewById(R.id.otp_error);
                    otpError.setVisibility(View.GONE);

                    TextView resendOTP = view.findViewById(R.id.resend_otp);

                    TextView cusumer = view.findViewById(R.id.rb_cusumer_mobile_no);
                    TextView order = view.findViewById(R.id.rb_order_mobile_no);


                    // A present order number replaces the masked header with the full number. The
                    // consumer block runs after it, so when both exist the header shows the
                    // consumer number.
                    if (orderMobileNo == null) {
                        order.setVisibility(View.GONE);
                    } else {
                        // An empty number hides its entry in the same way a null one does.
                        if (orderMobileNo.isEmpty()) {
                            order.setVisibility(View.GONE);
                        } else {
                            // A non-empty number needs at least four characters here, or substring
                            // throws.
                            String lastFourDigitOrder = orderMobileNo.substring(orderMobileNo.length() - 4, orderMobileNo.length());
                            String maskedOrderNo = orderMobileNo.substring(0, 2) + getString(R.string.otp_mobile_number_mask_4) + lastFourDigitOrder;
                            String boldOrderNo = getString(R.string.otp_mobile_number) + " " + maskedOrderNo;

                            header_1.setText(orderMobileNo);
                            order.setVisibility(View.VISIBLE);
                            order.setText(orderMobileNo);
                        }
                    }
                    if (consumerMobileNo == null) {
                        cusumer.setVisibility(View.GONE);
                    } else {
                        if (consumerMobileNo.isEmpty()) {
                            cusumer.setVisibility(View.GONE);
                        } else {
                            String lastFourDigitOrder = consumerMobileNo.substring(consumerMobileNo.length() - 4, consumerMobileNo.length());
                            String maskedOrderNo = consumerMobileNo.substring(0, 2) + getString(R.string.otp_mobile_number_mask_4) + lastFourDigitOrder;
                            String boldOrderNo = getString(R.string.otp_mobile_number) + " " + maskedOrderNo;

                            header_1.setText(consumerMobileNo);
                            cusumer.setVisibility(View.VISIBLE);
                            cusumer.setText(consumerMobileNo);
                        }
                    }
                    // When both numbers are equal only the consumer entry stays visible, so the
                    // same number is not offered twice.
                    if (orderMobileNo != null && consumerMobileNo != null) {
                        if (orderMobileNo.equals(consumerMobileNo)) {
                            order.setVisibility(View.GONE);
                        }
                    }
                    cusumer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view12) {
                            if (appDialogListeners != null) {
                                // Throttled through the shared one-minute timer, so tapping either
                                // number blocks the other for that minute.
                                if (!disableButtonTwoSecs()) {
                                    // The number is read from the static field at tap time, so a
                                    // five-argument newInstance call made while this dialog is
                                    // open changes the number this entry sends.
                                    appDialogListeners.onResendOTPClick(consumerMobileNo);
                                    String mobilLastFourDigit = consumerMobileNo.substring(consumerMobileNo.length() - 4, consumerMobileNo.length());
                                    String maskedCusumerNo = consumerMobileNo.substring(0, 2) + getString(R.string.otp_mobile_number_mask_4) + mobilLastFourDigit;
                                    String boldOrderNo = getString(R.string.otp_mobile_number) + " " + maskedCusumerNo;
                                    // After an accepted tap, the header shows the full chosen
                                    // number, not a masked form.
                                    header_1.setText(consumerMobileNo);
                                }
                            }
                        }
                    });
                    order.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view12) {
                            if (appDialogListeners != null) {
                                if (!disableButtonTwoSecs()) {
                                    appDialogListeners.onResendOTPClick(orderMobileNo);
                                    String mobilLastFourDigit = orderMobileNo.substring(orderMobileNo.length() - 4, orderMobileNo.length());
                                    String maskedCusumerNo = orderMobileNo.substring(0, 2) + getString(R.string.otp_mobile_number_mask_4) + mobilLastFourDigit;
                                    String boldOrderNo = getString(R.string.otp_mobile_number) + " " + maskedCusumerNo;
                                    header_1.setText(orderMobileNo);

                                }
                            }

                        }
                    });

                    // In this dialog, resend only hides the error. Sending goes through the number
                    // entries above.
                    resendOTP.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view12) {
                            otpError.setVisibility(View.GONE);
                        }
                    });

                    TextView otpOverride = view.findViewById(R.id.otp_override);
                    otpOverride.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view12) {
                            // Unlike the OTP dialogs, the listener is called before dismiss here.
                            if (appDialogListeners != null) {
                                appDialogListeners.onOverride();
                            }
                            dismiss();

                        }
                    });
                    final EditText editText = view.findViewById(R.id.otp_edit_text);
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            if (otpError.getVisibility() == View.VISIBLE) {
                                otpError.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                    // Not cancelable, so the dialog closes only through Done with a valid code,
                    // through Cancel, or through the override link.
                    builder.setTitle(R.string.title_dac)
                            .setView(view)
                            .setCancelable(false)
                            .setPositiveButton(R.string.done, null)
                            .setNegativeButton(R.string.cancel, (dialog, which) -> {
                                if (appDialogListeners != null) {
                                    appDialogListeners.onNegativeClick(mDialogId);
                                }
                            });
                    mAlertDialog = builder.create();
                    mAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            Button b = mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                            b.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String otp = editText.getText().toString();
                                    if (TextUtils.isEmpty(otp)) {
                                        otpError.setVisibility(View.VISIBLE);
                                        otpError.setText(getString(R.string.error_otp_blank));
                                    } else if (otp.length() > OTP_LENGTH) {
                                        otpError.setVisibility(View.VISIBLE);
                                        otpError.setText(getString(R.string.error_otp_length));
                                    } else if (appDialogListeners != null && !appDialogListeners.checkIfOtpValid(otp)) {
                                        otpError.setVisibility(View.VISIBLE);
                                        otpError.setText(getString(R.string.error_otp_mismatch));
                                    } else {
                                        // A valid code is parsed, sent with its raw text, and the
                                        // dialog closes after the listener returns.
                                        int selectedPosition = Integer.parseInt(otp);
                                        if (appDialogListeners != null) {
                                            appDialogListeners.onPositiveClick(mDialogId, selectedPosition, otp, null);
                                        }
                                        // Allow dialog to dismiss.
                                        mAlertDialog.dismiss();
                                    }
                                }
                            });
                        }
                    });
                }
                break;
            // Same as OTP_METHOD_DIALOG_ID, except that resend passes mData to the listener's
            // one-argument onResendOTPClick.
            case OTP_METHOD_DIALOG_ID_MECHANIC_PAYMENT:
                if (mLayoutId != NO_LAYOUT_ID) {
                    // Same header rules as the first OTP case, including the four-character
                    // minimum for a non-empty mData.
                    View view = LayoutInflater.from(getContext()).inflate(mLayoutId, null);
                    TextView header_1 = view.findViewById(R.id.header_1);
                    String boldText;
                    if (TextUtils.isEmpty(mData)) {
                        boldText = getString(R.string.otp_mobile_number) + " " + getString(R.string.otp_no_mobile_number_mask);
                    } else {
                        String lastFourDigit = mData.substring(mData.length() - 4, mData.length());
                        boldText = getString(R.string.otp_mobile_number) + " " + getString(R.string.otp_mobile_number_mask) + lastFourDigit;
                    }
                    header_1.setText(boldText);
                    final TextView otpError = view.findViewById(R.id.otp_error);
                    otpError.setVisibility(View.GONE);
                    TextView resendOTP = view.findViewById(R.id.resend_otp);
                    resendOTP.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view12) {
                            if (!disableButtonTwoSecs()) {
                                if (TextUtils.isEmpty(mData)) {
                                    otpError.setText(getString(R.string.error_no_mobile));
                                    otpError.setVisibility(View.VISIBLE);
                                } else {
                                    otpError.setVisibility(View.GONE);
                                    if (appDialogListeners != null) {
                                        // Passes the full unmasked mData, the same value whose
                                        // last four characters the header shows.
                                        appDialogListeners.onResendOTPClick(mData);
                                    }
                                }
                            }
                        }
                    });
                    TextView otpOverride = view.findViewById(R.id.otp_override);
                    otpOverride.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view12) {
                            // Dismisses before calling onOverride, as in the first OTP case.
                            dismiss();
                            if (appDialogListeners != null) {
                                appDialogListeners.onOverride();
                            }
                        }
                    });
                    final EditText editText = view.findViewById(R.id.otp_edit_text);
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            if (otpError.getVisibility() == View.VISIBLE) {
                                otpError.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                    // Not cancelable, like the other OTP entry dialogs, so back and outside taps
                    // are ignored.
                    builder.setTitle(R.string.title_otp)
                            .setView(view)
                            .setCancelable(false)
                            .setPositiveButton(R.string.done, null)
                            .setNegativeButton(R.string.cancel, (dialog, which) -> {
                                if (appDialogListeners != null) {
                                    appDialogListeners.onNegativeClick(mDialogId);
                                }
                            });
                    mAlertDialog = builder.create();
                    mAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            Button b = mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                            b.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String otp = editText.getText().toString();
                                    if (TextUtils.isEmpty(otp)) {
                                        otpError.setVisibility(View.VISIBLE);
                                        otpError.setText(getString(R.string.error_otp_blank));
                                    } else if (otp.length() > OTP_LENGTH) {
                                        otpError.setVisibility(View.VISIBLE);
                                        otpError.setText(getString(R.string.error_otp_length));
                                    } else if (appDialogListeners != null && !appDialogListeners.checkIfOtpValid(otp)) {
                                        otpError.setVisibility(View.VISIBLE);
                                        otpError.setText(getString(R.string.error_otp_mismatch));
                                    } else {
                                        int selectedPosition = Integer.parseInt(otp);
                                        if (appDialogListeners != null) {
                                            appDialogListeners.onPositiveClick(mDialogId, selectedPosition, otp, null);
                                        }
                                        // Allow dialog to dismiss.
                                        mAlertDialog.dismiss();
                                    }
                                }
                            });
                        }
                    });
                }

                break;
            // Same header, validation and non-cancelable setup as OTP_METHOD_DIALOG_ID, with the
            // resend link and the override row hidden.
            case OTP_METHOD_REDEEM_DIALOG_ID:
                if (mLayoutId != NO_LAYOUT_ID) {
                    View view = LayoutInflater.from(getContext()).inflate(mLayoutId, null);
                    TextView header_1 = view.findViewById(R.id.header_1);
                    String boldText;
                    if (TextUtils.isEmpty(mData)) {
                        boldText = getString(R.string.otp_mobile_number) + " " + getString(R.string.otp_no_mobile_number_mask);
                    } else {
                        String lastFourDigit = mData.substring(mData.length() - 4, mData.length());
                        boldText = getString(R.string.otp_mobile_number) + " " + getString(R.string.otp_mobile_number_mask) + lastFourDigit;
                    }
                    header_1.setText(boldText);
                    final TextView otpError = view.findViewById(R.id.otp_error);
                    otpError.setVisibility(View.GONE);
                    TextView resendOTP = view.findViewById(R.id.resend_otp);
                    // Resend is hidden in the redeem dialog, and so is the override row below.
                    resendOTP.setVisibility(View.GONE);
                    resendOTP.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view12) {
                            if (!disableButtonTwoSecs()) {
                                if (TextUtils.isEmpty(mData)) {
                                    otpError.setText(getString(R.string.error_no_mobile));
                                    otpError.setVisibility(View.VISIBLE);
                                } else {
                                    otpError.setVisibility(View.GONE);
                                    if (appDialogListeners != null) {
                                        appDialogListeners.onResendOTPClick();
                                    }
                                }
                            }
                        }
                    });
                    RelativeLayout overrideDAC = view.findViewById(R.id.otp_override_container);
                    overrideDAC.setVisibility(View.GONE);
                    final EditText editText = view.findViewById(R.id.otp_edit_text);
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            if (otpError.getVisibility() == View.VISIBLE) {
                                otpError.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                    builder.setTitle(R.string.title_otp)
                            .setView(view)
                            .setCancelable(false)
                            .setPositiveButton(R.string.done, null)
                            .setNegativeButton(R.string.cancel, (dialog, which) -> {
                                if (appDialogListeners != null) {
                                    appDialogListeners.onNegativeClick(mDialogId);
                                }
                            });
                    mAlertDialog = builder.create();
                    mAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            Button b = mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                            b.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String otp = editText.getText().toString();
                                    if (TextUtils.isEmpty(otp)) {
                                        otpError.setVisibility(View.VISIBLE);
                                        otpError.setText(getString(R.string.error_otp_blank));
                                    } else if (otp.length() > OTP_LENGTH) {
                                        otpError.setVisibility(View.VISIBLE);
                                        otpError.setText(getString(R.string.error_otp_length));
                                    } else if (appDialogListeners != null && !appDialogListeners.checkIfOtpValid(otp)) {
                                        otpError.setVisibility(View.VISIBLE);
                                        otpError.setText(getString(R.string.error_otp_mismatch));
                                    } else {
                                        int selectedPosition = Integer.parseInt(otp);
                                        // Dismiss before notifying the listener.
                                        mAlertDialog.dismiss();
                                        if (appDialogListeners != null) {
                                            appDialogListeners.onPositiveClick(mDialogId, selectedPosition, otp, null);
                                        }
                                    }
                                }
                            });
                        }
                    });
                }
                break;
        }
        // Whatever the case assigned. An id with no case, or NO_LAYOUT_ID for a layout case,
        // leaves this unassigned by the current call.
        return mAlertDialog;
    }

    /**
     * The dialog's content comes entirely from onCreateDialog. This just defers to DialogFragment.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

}
