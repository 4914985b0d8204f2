/*
 * Checks changing an existing M-PIN from the drawer, for the seeded user signed in with its
 * password. A single Fragment_CreatemPinScreen takes every step in turn through the enter helper.
 * The server's stored mpin is read at the end.
 */
package com.selrelix.fastlane.bowser.views;

import static com.selrelix.fastlane.bowser.views.SignedInHome.dialogWith;
import static com.selrelix.fastlane.bowser.views.SignedInHome.openChild;
import static com.selrelix.fastlane.bowser.views.SignedInHome.shown;
import static com.selrelix.fastlane.bowser.views.SignedInHome.tap;
import static com.selrelix.fastlane.bowser.views.SignedInHome.text;
import static com.selrelix.fastlane.bowser.views.SignedInHome.type;
import static com.selrelix.fastlane.bowser.views.SignedInHome.waitFor;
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

/** Drawer PROFILE → Re-set M-PIN: the current M-PIN, the new one twice (CHANGEMPIN). */
@RunWith(RobolectricTestRunner.class)
public class ResetMpinTest {

    @Before
    public void startServer() {
        AppStart.start(ApplicationProvider.getApplicationContext());
    }

    @After
    public void stopServer() {
        SignedInHome.stop();
    }

    /**
     * One step on the PIN screen: type into the hidden field, then submit. The screen then moves
     * to its next step or shows a dialog.
     */
    private static void enter(Fragment_CreatemPinScreen screen, String pin) {
        type(screen.getView(), R.id.mPinHiddenEditText, pin);
        tap(screen.getView(), R.id.btnSubmit);
    }

    @Test
    public void resetMpinTakesTheNewPinTwice() {
        Fragment_Home home = SignedInHome.home(BowserServer.SEED_MOBILE, BowserServer.SEED_PASSWORD);
        FragmentActivity activity = home.getActivity();
        Fragment_CreatemPinScreen mpin = openChild(home, 1, 1, Fragment_CreatemPinScreen.class); // PROFILE, Re-set M-PIN
        enter(mpin, BowserServer.SEED_MPIN);
        enter(mpin, "5678");
        // A confirmation that differs (5679 against 5678) gives the mismatch dialog. The two
        // entries after it show that the screen then asks for the new PIN again, not only for its
        // confirmation.
        enter(mpin, "5679");
        dialogWith("Re- Entered M-PIN mismatched.").dismiss();
        enter(mpin, "5678");
        enter(mpin, "5678");

        FragmentSuccessfullScreen done = waitFor(() -> shown(activity, R.id.container, FragmentSuccessfullScreen.class));
        assertTrue(text(done.getView(), R.id.tv1).startsWith("M-PIN has been successfully reset"));
        // Read from the server's user record, so the new PIN is confirmed as stored there and not
        // only accepted by the screen.
        assertEquals("5678", BowserServer.api().users.get(BowserServer.SEED_MOBILE).mpin);
    }
}
