package com.selrelix.fastlane.bowser.views;

import static com.selrelix.fastlane.bowser.views.ScreenDriver.messageShown;
import static com.selrelix.fastlane.bowser.views.ScreenDriver.shows;
import static com.selrelix.fastlane.bowser.views.ScreenDriver.tap;
import static com.selrelix.fastlane.bowser.views.ScreenDriver.text;
import static com.selrelix.fastlane.bowser.views.ScreenDriver.type;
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

/** Issue 11: "Forgot password" on the login screen asks the server to mail a reset (MAILFORGETPIN, TOTYPE=P). */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    @Before
    public void startServer() {
        AppStart.start(ApplicationProvider.getApplicationContext());
    }

    @After
    public void stopServer() {
        BowserServer.stop();
    }

    @Test
    public void forgotPasswordMailsTheResetAndReturnsToLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(shows(login, R.id.frameLayout, FragmentLoginScreen.class), R.id.txtForgotPassword);

        FragmentForgotPinScreen forgot = shows(login, R.id.frameLayout, FragmentForgotPinScreen.class);
        tap(forgot, R.id.btnSubmit);
        messageShown("Please enter Mobile Number").dismiss();
        type(forgot, R.id.etdMobileNumber, BowserServer.SEED_MOBILE);
        tap(forgot, R.id.btnSubmit);

        FragmentSuccessfullScreen done = shows(login, R.id.frameLayout, FragmentSuccessfullScreen.class);
        assertTrue(text(done, R.id.tv1).contains("reset \n your password has been sent"));
        assertNotNull(BowserServer.api().users.get(BowserServer.SEED_MOBILE).otp); // the reset the mail carries
        tap(done, R.id.back);
        assertEquals(LoginActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
