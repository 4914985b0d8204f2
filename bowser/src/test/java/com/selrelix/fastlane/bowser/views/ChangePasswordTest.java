package com.selrelix.fastlane.bowser.views;

import static com.selrelix.fastlane.bowser.views.ScreenDriver.messageShown;
import static com.selrelix.fastlane.bowser.views.ScreenDriver.shows;
import static com.selrelix.fastlane.bowser.views.ScreenDriver.signedInHome;
import static com.selrelix.fastlane.bowser.views.ScreenDriver.tap;
import static com.selrelix.fastlane.bowser.views.ScreenDriver.tapDrawerRow;
import static com.selrelix.fastlane.bowser.views.ScreenDriver.text;
import static com.selrelix.fastlane.bowser.views.ScreenDriver.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.main.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import infra.launch.AppStart;
import standin.bowser.BowserServer;

/** Issue 11: drawer PROFILE → Change Password (CHANGEPASSWORD); the next login takes the new password. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    @Before
    public void startServer() {
        AppStart.start(ApplicationProvider.getApplicationContext());
    }

    @After
    public void stopServer() {
        BowserServer.stop();
    }

    @Test
    public void changedPasswordIsTheOneTheNextLoginTakes() {
        Fragment_Home home = signedInHome(BowserServer.SEED_MOBILE, BowserServer.SEED_PASSWORD);
        FragmentActivity activity = home.getActivity();
        tapDrawerRow(home, 1); // PROFILE
        tapDrawerRow(home, 2); // its first child, Change Password

        Fragment_ChangePwd change = shows(activity, R.id.container, Fragment_ChangePwd.class);
        type(change, R.id.etdOldEnterPin, BowserServer.SEED_PASSWORD);
        type(change, R.id.etdNewEnterPin, "Fresh2026");
        type(change, R.id.etdConfirmPin, "Fresh2025");
        tap(change, R.id.btnSubmit);
        messageShown("New password and Confirm password should match.").dismiss();
        type(change, R.id.etdConfirmPin, "Fresh2026");
        tap(change, R.id.btnSubmit);

        FragmentSuccessfullScreen done = shows(activity, R.id.container, FragmentSuccessfullScreen.class);
        assertEquals("Successfully Changed Your Password", text(done, R.id.tv1));
        assertEquals("Fresh2026", BowserServer.api().users.get(BowserServer.SEED_MOBILE).password);
        tap(done, R.id.back);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Fragment_Home again = signedInHome(BowserServer.SEED_MOBILE, "Fresh2026");
        assertEquals(true, text(again, R.id.txtUserName).contains("Ravi"));
    }
}
