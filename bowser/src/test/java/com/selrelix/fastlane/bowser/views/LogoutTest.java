/*
 * Ends the session in two ways: the drawer's LOGOUT row and the exit dialog that Back raises on
 * the home. The effect is read from the server's sessionKey and the saved preferences, and a fresh
 * LoginActivity is started to show that the next launch lands on the login screen.
 */
package com.selrelix.fastlane.bowser.views;

import static com.selrelix.fastlane.bowser.views.SignedInHome.dialogWith;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.main.LoginActivity;
import com.selrelix.fastlane.bowser.utils.SaveUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.bowser.BowserServer;

/** Signing out from the drawer's LOGOUT row, and leaving the home through the exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @After
    public void stopServer() {
        SignedInHome.stop();
    }

    @Test
    public void drawerLogoutEndsTheSessionAndClearsTheSavedUser() {
        Context context = SignedInHome.start();
        Fragment_Home home = SignedInHome.home();
        FragmentActivity activity = home.getActivity();
        ExpandableListView rows = home.dList;
        // performItemClick takes a flat list position, so the LOGOUT group is packed and then
        // converted. The group is found by its label, not a fixed index.
        int logout = rows.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(home.listDrawerHeader.indexOf("LOGOUT")));
        rows.performItemClick(null, logout, logout);
        ((AlertDialog) dialogWith("Do you want to Sign out?")).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Finishing the activity and clearing the server session both follow the positive answer.
        // The wait covers the time the sign-out takes.
        SignedInHome.waitFor(activity::isFinishing);
        assertNull(BowserServer.api().users.get(BowserServer.SEED_MOBILE).sessionKey);
        // The saved transactionKey is removed too, so nothing of the session is kept on the
        // device.
        assertNull(SaveUtils.getStringValue(SaveUtils.preferenceName, context, SaveUtils.transactionKey, null));
        // A new LoginActivity stands for the next app start. With no saved key it shows
        // FragmentLoginScreen in frameLayout.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get(); // the next start
        assertNotNull(SignedInHome.waitFor(() -> SignedInHome.shown(again, R.id.frameLayout, FragmentLoginScreen.class)));
    }

    @Test
    public void backOnHomeAsksAndExitEndsTheSession() {
        SignedInHome.start();
        FragmentActivity activity = SignedInHome.home().getActivity();
        activity.onBackPressed();
        ((AlertDialog) dialogWith("Do you want to Exit?")).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Settling first lets any work started by the negative button finish, so the checks below
        // see its final effect: the session and the activity both stay.
        SignedInHome.settle();
        assertNotNull(BowserServer.api().users.get(BowserServer.SEED_MOBILE).sessionKey);
        assertTrue(!activity.isFinishing());

        activity.onBackPressed();
        ((AlertDialog) dialogWith("Do you want to Exit?")).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignedInHome.waitFor(activity::isFinishing);
        // The session is cleared after the activity starts finishing, so this waits for it rather
        // than checking at once.
        SignedInHome.waitFor(() -> BowserServer.api().users.get(BowserServer.SEED_MOBILE).sessionKey == null);
    }
}
