/*
 * Forgot-password screen of the welcome flow. onAttach stores the host, which must be a
 * WelcomeActivity. onCreateView then inflates the layout, and initViews runs injection, takes
 * three view models from that activity and wires the two click targets. Pressing send OTP checks
 * the input and, for a ten-digit number, hands it to the activity's validateUser. The register
 * link goes through the welcome-flow listener instead.
 */
package pcx.indianoil.in.view.login.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import javax.inject.Inject;

import pcx.indianoil.in.R;
import pcx.indianoil.in.lpg.module.deliveryboy.viewmodel.GenerateEmailOTPViewModel;
import pcx.indianoil.in.lpg.module.deliveryboy.viewmodel.SendOTPViewModel;
import pcx.indianoil.in.lpg.module.deliveryboy.viewmodel.ValidateOTPViewModel;
import pcx.indianoil.in.view.login.WelcomeActivity;

public class ForgotPasswordFragment extends BaseWelcomeFragment implements View.OnClickListener, HasActivityInjector {

    public static final String FRAGMENT_TAG = ForgotPasswordFragment.class.getSimpleName();
    BaseWelcomeFragmentView mBaseWelcomeFragmentView;
    /**
     * Set to "Mobile" just before validateUser, the only value this code assigns.
     */
    String idType;

    @Inject
    DispatchingAndroidInjector<Activity> dispatchingAndroidInjector;
    @Inject
    ViewModelProvider.Factory factoryModel;
    private SendOTPViewModel sendOTPViewModel;
    private GenerateEmailOTPViewModel generateEmailOTPViewModel;
    private ValidateOTPViewModel validateOTPViewModel;
    private FragmentActivity mActivity;
    private EditText mEmail;
    private Button mSendOtpButton;
    private TextView mRegisterUserTv;
    private TextView mSkipText;
    private TableRow mRegisterText;

    private void configureDagger() {
        // Passes the host activity to AndroidInjection, so the activity's own fields are injected;
        // mActivity is already set because onAttach runs before onCreateView.
        AndroidInjection.inject(mActivity);
    }

    private void initViews(View view) {
        configureDagger();

        // The view models come from the activity rather than from factoryModel, so this screen
        // shares the activity's instances.
        sendOTPViewModel = ((WelcomeActivity) mActivity).getSendOTPViewModel();
        generateEmailOTPViewModel = ((WelcomeActivity) mActivity).getgenerateEmailOTPViewModel();
        validateOTPViewModel = ((WelcomeActivity) mActivity).getValidateOTPViewModel();
        mSkipText = view.findViewById(R.id.skip);
        mRegisterText = view.findViewById(R.id.dont_have_account);
        mSendOtpButton = view.findViewById(R.id.send_otp);
        mEmail = view.findViewById(R.id.email_and_mobile_number);
        mRegisterUserTv = view.findViewById(R.id.register_user);

        // Only the button and the register text get this listener; onClick tells them apart by
        // view id.
        mSendOtpButton.setOnClickListener(this);
        mRegisterUserTv.setOnClickListener(this);
    }

    public static ForgotPasswordFragment newInstance(BaseWelcomeFragmentView baseWelcomeFragmentView) {
        ForgotPasswordFragment forgotPasswordFragment = new ForgotPasswordFragment();
        // The listener is stored in a field, not in arguments, so a fragment re-created from saved
        // state takes it from the host in onAttach.
        forgotPasswordFragment.mBaseWelcomeFragmentView = baseWelcomeFragmentView;
        return forgotPasswordFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return dispatchingAndroidInjector;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a WelcomeActivity.
        mActivity = (WelcomeActivity)context;
        // A listener given to newInstance takes precedence; the host is used only when none was
        // set and it implements the interface.
        if (mBaseWelcomeFragmentView == null && context instanceof BaseWelcomeFragmentView) {
            mBaseWelcomeFragmentView = (BaseWelcomeFragmentView) context;
        }
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        if (id == mSendOtpButton.getId()) {

            // Empty input shows an inline error on the field and stops here.
            if(mEmail.getText().toString().length() == 0 ){
                mEmail.setError("Email ID or Mobile Number is required");
                mEmail.requestFocus();
                return;
            }


            else if(mEmail.getText().toString().matches("^[0-9][0-9]{9}$")){

                // The pattern accepts exactly ten digits, e.g. 9876543210; eleven digits, spaces
                // or an email address fail it and reach the toast.
                idType = "Mobile";
                ((WelcomeActivity)mActivity).validateUser(idType,mEmail.getText().toString());

            } else {
                Toast.makeText(mActivity, "Enter Valid Details...", Toast.LENGTH_SHORT).show();
            }
        } else if (id == mRegisterUserTv.getId()) {
            // Uses the listener set by newInstance or taken from the host.
            mBaseWelcomeFragmentView.showRegisterFragment();
        }
    }
}
