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

/** Issue 11: "Forgot M-PIN" on the M-PIN screen asks the server to mail a reset (MAILFORGETPIN, TOTYPE=M). */
@RunWith(RobolectricTestRunner.class)
public class ForgotMpinTest {

    @Before
    public void startServer() {
        Context context = ApplicationProvider.getApplicationContext();
        AppStart.start(context);
        // what an earlier sign-in on this device left: the number and "M-PIN set"
        SaveUtils.saveStringValue(SaveUtils.preferenceName, context, SaveUtils.mobile_no, BowserServer.SEED_MOBILE);
        SaveUtils.saveStringValue(SaveUtils.preferenceName, context, SaveUtils.isMpinSet, "set");
    }

    @After
    public void stopServer() {
        BowserServer.stop();
    }

    @Test
    public void forgotMpinMailsTheResetForTheSavedNumberOnly() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(shows(login, R.id.frameLayout, FragmentValidateMPIN.class), R.id.btnForgotMpin);

        Fragment_ForgotmPIN forgot = shows(login, R.id.frameLayout, Fragment_ForgotmPIN.class);
        type(forgot, R.id.etdMobileNumber, BowserServer.SEED_MERCHANT_MOBILE); // not the number signed in here
        tap(forgot, R.id.btnSubmit);
        messageShown("Please enter valid Mobile Number.").dismiss();
        type(forgot, R.id.etdMobileNumber, BowserServer.SEED_MOBILE);
        tap(forgot, R.id.btnSubmit);

        FragmentSuccessfullScreen done = shows(login, R.id.frameLayout, FragmentSuccessfullScreen.class);
        assertTrue(text(done, R.id.tv1).contains("reset \n your MPIN has been sent"));
        assertNotNull(BowserServer.api().users.get(BowserServer.SEED_MOBILE).otp); // the reset the mail carries
        tap(done, R.id.back);
        assertEquals(LoginActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
