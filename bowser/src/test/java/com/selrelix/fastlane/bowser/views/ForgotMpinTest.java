/*
 * Checks that "Forgot M-PIN" sends a reset only for the number saved on the device. The setup
 * starts the app and saves a mobile number and an M-PIN flag as a previous sign-in would, so
 * LoginActivity opens on the M-PIN screen. The test taps Forgot M-PIN, is refused for a different
 * number with a dialog, succeeds with the saved number, and then checks the success text, the
 * server-side reset value and that Back restarts LoginActivity.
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

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.main.LoginActivity;
import com.selrelix.fastlane.bowser.utils.SaveUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import infra.launch.AppStart;
import standin.bowser.BowserServer;

/** "Forgot M-PIN" on the M-PIN screen asks the server to mail a reset (MAILFORGETPIN, TOTYPE=M). */
@RunWith(RobolectricTestRunner.class)
public class ForgotMpinTest {

    @Before
    public void startServer() {
        // The application context is shared by the app start and the preferences written below,
        // and both must be in place before LoginActivity is built.
        Context context = ApplicationProvider.getApplicationContext();
        AppStart.start(context);
        // what an earlier sign-in on this device left: the number and "M-PIN set"
        SaveUtils.saveStringValue(SaveUtils.preferenceName, context, SaveUtils.mobile_no, BowserServer.SEED_MOBILE);
        // With the number and this flag saved, LoginActivity chooses FragmentValidateMPIN, which
        // the test waits for.
        SaveUtils.saveStringValue(SaveUtils.preferenceName, context, SaveUtils.isMpinSet, "set");
    }

    @After
    public void stopServer() {
        // Shuts down the session that the setup started.
        SignedInHome.stop();
    }

    @Test
    public void forgotMpinMailsTheResetForTheSavedNumberOnly() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(waitFor(() -> shown(login, R.id.frameLayout, FragmentValidateMPIN.class)).getView(), R.id.btnForgotMpin);

        Fragment_ForgotmPIN forgot = waitFor(() -> shown(login, R.id.frameLayout, Fragment_ForgotmPIN.class));
        // The merchant's number is a known server account but not the saved one, so the screen
        // must refuse it with the dialog below.
        type(forgot.getView(), R.id.etdMobileNumber, BowserServer.SEED_MERCHANT_MOBILE); // not the number signed in here
        tap(forgot.getView(), R.id.btnSubmit);
        // The refusal dialog must be dismissed before the second attempt so later dialog lookups
        // do not find it.
        dialogWith("Please enter valid Mobile Number.").dismiss();
        type(forgot.getView(), R.id.etdMobileNumber, BowserServer.SEED_MOBILE);
        tap(forgot.getView(), R.id.btnSubmit);

        FragmentSuccessfullScreen done = waitFor(() -> shown(login, R.id.frameLayout, FragmentSuccessfullScreen.class));
        assertTrue(text(done.getView(), R.id.tv1).contains("reset \n your MPIN has been sent"));
        // The server sets this user's otp field when it handles the reset, so a non-null value
        // shows the request reached it.
        assertNotNull(BowserServer.api().users.get(BowserServer.SEED_MOBILE).otp); // the reset the mail carries
        tap(done.getView(), R.id.back);
        // Back starts LoginActivity again rather than only popping the fragment.
        assertEquals(LoginActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
