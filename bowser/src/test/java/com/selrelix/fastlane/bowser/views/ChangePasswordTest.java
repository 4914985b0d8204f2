/*
 * Changes the password through the drawer and proves it with a second login. The first submit uses
 * a mismatched confirmation to check the on-screen rule, and the second reaches the server. The
 * success screen's back button must start LoginActivity. SignedInHome.home then signs in afresh
 * with the new password, which works only if the server stored it.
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

/** Drawer PROFILE → Change Password (CHANGEPASSWORD); the next login takes the new password. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    @Before
    public void startServer() {
        AppStart.start(ApplicationProvider.getApplicationContext());
    }

    @After
    public void stopServer() {
        SignedInHome.stop();
    }

    @Test
    public void changedPasswordIsTheOneTheNextLoginTakes() {
        Fragment_Home home = SignedInHome.home(BowserServer.SEED_MOBILE, BowserServer.SEED_PASSWORD);
        FragmentActivity activity = home.getActivity();
        Fragment_ChangePwd change = openChild(home, 1, 0, Fragment_ChangePwd.class); // PROFILE, Change Password
        type(change.getView(), R.id.etdOldEnterPin, BowserServer.SEED_PASSWORD);
        type(change.getView(), R.id.etdNewEnterPin, "Fresh2026");
        // The confirmation differs by one digit from the new password, so the submit must stop at
        // the mismatch dialog.
        type(change.getView(), R.id.etdConfirmPin, "Fresh2025");
        tap(change.getView(), R.id.btnSubmit);
        dialogWith("New password and Confirm password should match.").dismiss();
        // Only the confirmation is retyped; the old and new fields keep what was typed above.
        type(change.getView(), R.id.etdConfirmPin, "Fresh2026");
        tap(change.getView(), R.id.btnSubmit);

        FragmentSuccessfullScreen done = waitFor(() -> shown(activity, R.id.container, FragmentSuccessfullScreen.class));
        assertEquals("Successfully Changed Your Password", text(done.getView(), R.id.tv1));
        // The server's record now holds the new password.
        assertEquals("Fresh2026", BowserServer.api().users.get(BowserServer.SEED_MOBILE).password);
        tap(done.getView(), R.id.back);
        // Back from the success screen must start the login activity.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The old password is no longer on the server, so this login succeeds only with the new
        // one.
        Fragment_Home again = SignedInHome.home(BowserServer.SEED_MOBILE, "Fresh2026");
        assertEquals(true, text(again.getView(), R.id.txtUserName).contains("Ravi"));
    }
}
