package pcx.indianoil.in.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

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

    private static void askForOtp(WelcomeActivity welcome, String mobile) {
        View root = welcome.findViewById(R.id.welcome_content);
        LpgRule.tap(root, R.id.forgot_password);
        LpgRule.type(welcome.findViewById(R.id.welcome_content), R.id.email_and_mobile_number, mobile);
        LpgRule.tap(welcome.findViewById(R.id.welcome_content), R.id.send_otp);
    }

    private static void submit(Dialog dialog, String otp, String password) {
        View content = dialog.findViewById(android.R.id.content);
        LpgRule.type(content, R.id.otp_edit_text, otp);
        LpgRule.type(content, R.id.create_password, password);
        LpgRule.type(content, R.id.confirm_password, password);
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void resetWithTheOtpThenTheNewPasswordLogsIn() {
        WelcomeActivity welcome = lpg.launch();
        askForOtp(welcome, LpgRule.MOBILE);
        Dialog dialog = LpgRule.waitFor(() -> LpgRule.dialogWith(R.id.otp_edit_text));

        submit(dialog, lpg.server.otpFor(LpgRule.MOBILE), "Cyl1nder");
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
        String wrong = "000000".equals(lpg.server.otpFor(LpgRule.MOBILE)) ? "111111" : "000000";

        submit(dialog, wrong, "Cyl1nder");
        LpgRule.waitForToast("Invalid OTP !");
        assertEquals(LpgRule.PASSWORD, lpg.server.user(LpgRule.MOBILE).password);
    }

    @Test
    public void unknownMobileNumberIsToldSo() {
        WelcomeActivity welcome = lpg.launch();
        askForOtp(welcome, "9000000001");
        LpgRule.waitForToast("Invalid user id or password");
        assertNull(lpg.server.otpFor("9000000001"));
    }
}
