/*
 * Drives the registration flow of WelcomeActivity under Robolectric against the server held by the
 * LpgRule rule. Each test opens the register form from the welcome screen, then checks the OTP
 * dialog, toasts, the terms sheet and what the server recorded. openRegister fills the form with a
 * fixed name, the given mobile and ticked terms, then taps register. Tests that reach the OTP step
 * wait for the dialog and read the OTP the server issued for that number.
 */
package pcx.indianoil.in.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pcx.indianoil.in.LpgRule;
import pcx.indianoil.in.R;
import pcx.indianoil.in.lpg.module.deliveryboy.view.activity.FuelIoclHomeActivity;
import pcx.indianoil.in.view.login.fragments.LoginFragment;
import pcx.indianoil.in.view.login.fragments.RegisterFragment;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * Must not be known to the server yet, since the first test registers it and expects "User
     * Created Successfully!".
     */
    private static final String NEW_MOBILE = "9123456780";

    @Rule
    public LpgRule lpg = new LpgRule();

    /**
     * Returns the welcome_content root so callers can read field errors on the form. The assert
     * checks that tapping create_or_reset_pwd replaced the welcome content with RegisterFragment
     * before the form is filled.
     */
    private View openRegister(WelcomeActivity welcome, String mobile) {
        View root = welcome.findViewById(R.id.welcome_content);
        LpgRule.tap(root, R.id.create_or_reset_pwd);
        assertTrue(welcome.getSupportFragmentManager().findFragmentById(R.id.welcome_content) instanceof RegisterFragment);
        LpgRule.type(root, R.id.first_name, "Asha");
        LpgRule.type(root, R.id.last_name, "Verma");
        LpgRule.type(root, R.id.mobile_number, mobile);
        ((CheckBox) root.findViewById(R.id.agree_terms)).setChecked(true);
        LpgRule.tap(root, R.id.register_btn);
        return root;
    }

    @Test
    public void newUserRegistersWithTheOtpAndLogsIn() {
        WelcomeActivity welcome = lpg.launch();
        openRegister(welcome, NEW_MOBILE);
        // The OTP dialog is waited for rather than looked up at once, because it appears only
        // after the register request is answered.
        Dialog dialog = LpgRule.waitFor(() -> LpgRule.dialogWith(R.id.otp_edit_text));
        String otp = lpg.server.otpFor(NEW_MOBILE);
        assertNotNull("the server sent an OTP", otp);

        LpgRule.submitPassword(dialog, otp, "Gas@2024");
        LpgRule.waitForToast("User Created Successfully!");
        // After a successful registration the welcome content must be back on LoginFragment, which
        // the following logIn relies on.
        assertTrue(welcome.getSupportFragmentManager().findFragmentById(R.id.welcome_content) instanceof LoginFragment);

        LpgRule.logIn(welcome, NEW_MOBILE, "Gas@2024");
        // The home screen is checked through the intent Robolectric recorded as the next started
        // activity, not by running it.
        assertEquals(FuelIoclHomeActivity.class.getName(), LpgRule.nextStarted(welcome).getComponent().getClassName());
    }

    @Test
    public void termsLinkShowsTheTermsPageInASheetItsCloseIconCloses() {
        View root = lpg.launch().findViewById(R.id.welcome_content);
        LpgRule.tap(root, R.id.create_or_reset_pwd);
        LpgRule.tap(root, R.id.tview_terms_conditions);
        Dialog sheet = LpgRule.dialogWith(R.id.webView_popup);
        assertEquals("Terms and Conditions", ((TextView) sheet.findViewById(R.id.text_agreement)).getText().toString());
        // The terms page is the server's base URL plus "FuelCallTnC.html"; the WebView shadow
        // gives the last URL loaded without rendering it.
        assertEquals(lpg.server.url() + "FuelCallTnC.html", shadowOf((WebView) sheet.findViewById(R.id.webView_popup)).getLastLoadedUrl());
        sheet.findViewById(R.id.cancel_popup).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void wrongOtpKeepsTheDialogWithItsError() {
        WelcomeActivity welcome = lpg.launch();
        openRegister(welcome, NEW_MOBILE);
        Dialog dialog = LpgRule.waitFor(() -> LpgRule.dialogWith(R.id.otp_edit_text));
        // Picks an OTP that surely differs from the issued one: if the server sent "000000" the
        // test submits "111111", otherwise "000000".
        String wrong = "000000".equals(lpg.server.otpFor(NEW_MOBILE)) ? "111111" : "000000";

        LpgRule.submitPassword(dialog, wrong, "Gas@2024");
        TextView otpError = dialog.findViewById(R.id.otp_error);
        // The supplier returns null until otp_error is visible, and Boolean.TRUE then ends the
        // wait.
        LpgRule.waitFor(() -> otpError.getVisibility() == View.VISIBLE ? Boolean.TRUE : null);
        assertEquals("Invalid OTP !", otpError.getText().toString());
        assertTrue(dialog.isShowing());
        // A rejected OTP must leave no user for the number on the server.
        assertNull(lpg.server.user(NEW_MOBILE));
    }

    @Test
    public void invalidMobileNumberIsRejectedBeforeAnyCall() {
        WelcomeActivity welcome = lpg.launch();
        // "12345" has only five digits, so the form must reject it locally. The next lines check
        // that no OTP dialog opened and that the server issued no OTP for it.
        View root = openRegister(welcome, "12345");
        assertEquals("Invalid Mobile No", ((EditText) root.findViewById(R.id.mobile_number)).getError().toString());
        assertNull(LpgRule.dialogWith(R.id.otp_edit_text));
        assertNull(lpg.server.otpFor("12345"));
    }

    @Test
    public void registeredMobileIsSentToLoginOrReset() {
        WelcomeActivity welcome = lpg.launch();
        // LpgRule.MOBILE is a number the server already has, so registration must stop with a
        // toast before any OTP is sent.
        openRegister(welcome, LpgRule.MOBILE);
        LpgRule.waitForToast("This mobile number is already registered");
        assertNull(lpg.server.otpFor(LpgRule.MOBILE));
    }
}
