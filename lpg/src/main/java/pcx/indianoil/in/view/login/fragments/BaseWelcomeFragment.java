/*
 * Common base for the welcome-flow fragments, holding the callback interface through which they
 * ask the host to switch screens or run login and registration steps.
 */
package pcx.indianoil.in.view.login.fragments;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class BaseWelcomeFragment extends Fragment {

    /**
     * Subclasses declare their own FRAGMENT_TAG, which hides this one, so each tag is that class's
     * simple name.
     */
    public static final String FRAGMENT_TAG = BaseWelcomeFragment.class.getSimpleName();
    private FragmentActivity mActivity;

    public interface BaseWelcomeFragmentView{

        void showRegisterFragment();
        void showLoginFragment(boolean showBackBtn);
        void showForgotPasswordFragment();
        void checkVersionUpgrade();
        void showHomeScreen();
        void callHandler(int targetCode, Object data, int actionCode);
        void requestMessageReadPermission();
        void validateUser(String idType,String id);
        void registerSendOtp(boolean otpBasedLoginFlag, String identificationProof, String identificationValue, boolean resend);
        void registerValidateOtp(String otp);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = getActivity();
    }
}
