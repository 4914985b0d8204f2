/*
 * Runs the forgot-password flow from the login screen against LpgRule's server. askForOtp opens
 * the form, types a number and asks for an OTP. The tests then either reset with the server's OTP
 * and log in with the new password, reset with a wrong OTP, or use a number the server does not
 * know.
 */
package pcx.indianoil.in.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pcx.indianoil.in.LpgRule;
import pcx.indianoil.in.R;
import pcx.indianoil.in.lpg.module.deliveryboy.view.activity.FuelIoclHomeActivity;
import pcx.indianoil.in.view.login.fragments.LoginFragment;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    @Rule
    public LpgRule lpg = new LpgRule();

    /**
     * Only asks for the OTP; the caller waits for the dialog holding otp_edit_text, since it opens
     * asynchronously.
     */
    private static void askForOtp(WelcomeActivity welcome, String mobile) {
        View root = welcome.findViewById(R.id.welcome_content);
        LpgRule.tap(root, R.id.forgot_password);
        LpgRule.type(welcome.findViewById(R.id.welcome_content), R.id.email_and_mobile_number, mobile);
        LpgRule.tap(welcome.findViewById(R.id.welcome_content), R.id.send_otp);
    }

    @Test
    public void resetWithTheOtpThenTheNewPasswordLogsIn() {
        WelcomeActivity welcome = lpg.launch();
        askForOtp(welcome, LpgRule.MOBILE);
        Dialog dialog = LpgRule.waitFor(() -> LpgRule.dialogWith(R.id.otp_edit_text));

        // The server's current OTP for the number makes the reset succeed.
        LpgRule.submitPassword(dialog, lpg.server.otpFor(LpgRule.MOBILE), "Cyl1nder");
        LpgRule.waitForToast("Password Created Successfully");
        assertTrue(welcome.getSupportFragmentManager().findFragmentById(R.id.welcome_content) instanceof LoginFragment);

        LpgRule.logIn(welcome, LpgRule.MOBILE, "Cyl1nder");
        assertEquals(FuelIoclHomeActivity.class.getName(), LpgRule.nextStarted(welcome).getComponent().getClassName());
    }

    @Test
    public void wrongOtpIsRefusedAndTheOldPasswordStays() {
        WelcomeActivity welcome = lpg.launch();
        askForOtp(welcome, LpgRule.MOBILE);
        Dialog dialog = LpgRule.waitFor(() -> LpgRule.dialogWith(R.id.otp_edit_text));
        // Picks a code that differs from the real OTP: "000000", or "111111" if that happens to be
        // the server's.
        String wrong = "000000".equals(lpg.server.otpFor(LpgRule.MOBILE)) ? "111111" : "000000";

        LpgRule.submitPassword(dialog, wrong, "Cyl1nder");
        LpgRule.waitForToast("Invalid OTP !");
        assertEquals(LpgRule.PASSWORD, lpg.server.user(LpgRule.MOBILE).password);
    }

    @Test
    public void unknownMobileNumberIsToldSo() {
        WelcomeActivity welcome = lpg.launch();
        askForOtp(welcome, "9000000001");
        LpgRule.waitForToast("Invalid user id or password");
        // No OTP is stored for a number the server refuses.
        assertNull(lpg.server.otpFor("9000000001"));
    }
}
