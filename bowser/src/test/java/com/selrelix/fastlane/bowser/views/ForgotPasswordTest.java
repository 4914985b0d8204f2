/*
 * Checks "Forgot password" from the login screen against the local server. With nothing saved on
 * the device, LoginActivity opens on the password login screen. The test taps the forgot link,
 * submits an empty number and dismisses the prompt, submits the seeded number, and then checks the
 * success text, the server-side reset value and that Back restarts LoginActivity.
 */
package com.selrelix.fastlane.bowser.views;

import static com.selrelix.fastlane.bowser.views.SignedInHome.dialogWith;
import static com.selrelix.fastlane.bowser.views.SignedInHome.shown;
import static com.selrelix.fastlane.bowser.views.SignedInHome.tap;
import static com.selrelix.fastlane.bowser.views.SignedInHome.text;
import static com.selrelix.fastlane.bowser.views.SignedInHome.type;
import static com.selrelix.fastlane.bowser.views.SignedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.test.core.app.ApplicationProvider;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.main.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import infra.launch.AppStart;
import standin.bowser.BowserServer;

/** "Forgot password" on the login screen asks the server to mail a reset (MAILFORGETPIN, TOTYPE=P). */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    @Before
    public void startServer() {
        // Only the app is started and no sign-in is saved, so LoginActivity shows
        // FragmentLoginScreen rather than the M-PIN screen.
        AppStart.start(ApplicationProvider.getApplicationContext());
    }

    @After
    public void stopServer() {
        // Shuts down the session that the setup started.
        SignedInHome.stop();
    }

    @Test
    public void forgotPasswordMailsTheResetAndReturnsToLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(waitFor(() -> shown(login, R.id.frameLayout, FragmentLoginScreen.class)).getView(), R.id.txtForgotPassword);

        FragmentForgotPinScreen forgot = waitFor(() -> shown(login, R.id.frameLayout, FragmentForgotPinScreen.class));
        // Submitting with an empty number must be refused before any request, and the prompt is
        // dismissed before retrying.
        tap(forgot.getView(), R.id.btnSubmit);
        dialogWith("Please enter Mobile Number").dismiss();
        type(forgot.getView(), R.id.etdMobileNumber, BowserServer.SEED_MOBILE);
        tap(forgot.getView(), R.id.btnSubmit);

        FragmentSuccessfullScreen done = waitFor(() -> shown(login, R.id.frameLayout, FragmentSuccessfullScreen.class));
        assertTrue(text(done.getView(), R.id.tv1).contains("reset \n your password has been sent"));
        // A non-null otp on the server's user shows the reset request was handled.
        assertNotNull(BowserServer.api().users.get(BowserServer.SEED_MOBILE).otp); // the reset the mail carries
        tap(done.getView(), R.id.back);
        // Back must start LoginActivity anew.
        assertEquals(LoginActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
