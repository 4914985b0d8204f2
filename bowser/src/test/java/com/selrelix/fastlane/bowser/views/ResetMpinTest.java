package com.selrelix.fastlane.bowser.views;

import static com.selrelix.fastlane.bowser.views.ScreenDriver.messageShown;
import static com.selrelix.fastlane.bowser.views.ScreenDriver.shows;
import static com.selrelix.fastlane.bowser.views.ScreenDriver.signedInHome;
import static com.selrelix.fastlane.bowser.views.ScreenDriver.tap;
import static com.selrelix.fastlane.bowser.views.ScreenDriver.tapDrawerRow;
import static com.selrelix.fastlane.bowser.views.ScreenDriver.text;
import static com.selrelix.fastlane.bowser.views.ScreenDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.selrelix.fastlane.bowser.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import infra.launch.AppStart;
import standin.bowser.BowserServer;

/** Issue 11: drawer PROFILE → Re-set M-PIN: the current M-PIN, the new one twice (CHANGEMPIN). */
@RunWith(RobolectricTestRunner.class)
public class ResetMpinTest {

    @Before
    public void startServer() {
        AppStart.start(ApplicationProvider.getApplicationContext());
    }

    @After
    public void stopServer() {
        BowserServer.stop();
    }

    private static void enter(Fragment_CreatemPinScreen screen, String pin) {
        type(screen, R.id.mPinHiddenEditText, pin);
        tap(screen, R.id.btnSubmit);
    }

    @Test
    public void resetMpinTakesTheNewPinTwice() {
        Fragment_Home home = signedInHome(BowserServer.SEED_MOBILE, BowserServer.SEED_PASSWORD);
        FragmentActivity activity = home.getActivity();
        tapDrawerRow(home, 1); // PROFILE
        tapDrawerRow(home, 3); // its second child, Re-set M-PIN

        Fragment_CreatemPinScreen mpin = shows(activity, R.id.container, Fragment_CreatemPinScreen.class);
        enter(mpin, BowserServer.SEED_MPIN);
        enter(mpin, "5678");
        enter(mpin, "5679");
        messageShown("Re- Entered M-PIN mismatched.").dismiss();
        enter(mpin, "5678");
        enter(mpin, "5678");

        FragmentSuccessfullScreen done = shows(activity, R.id.container, FragmentSuccessfullScreen.class);
        assertTrue(text(done, R.id.tv1).startsWith("M-PIN has been successfully reset"));
        assertEquals("5678", BowserServer.api().users.get(BowserServer.SEED_MOBILE).mpin);
    }
}
