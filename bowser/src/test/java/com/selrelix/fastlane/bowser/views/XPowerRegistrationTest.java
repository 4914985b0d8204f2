/*
 * Registers the seed user for XPower from the home screen's tv_registerForXpower link, under
 * Robolectric. The test checks first that an empty form is rejected with a toast and links
 * nothing. It then fills the form and expects the linking page to report "DONE". After that the
 * user carries an XPower id derived from their customerId, both XPower flags are saved in
 * SaveUtils, and the home screen hides the registration link. A second ActivityHomeScreen, signed
 * in through SingleSignOnTest.from, then checks the drawer header count for the linked user.
 */
package com.selrelix.fastlane.bowser.views;

import static com.selrelix.fastlane.bowser.views.SignedInHome.shown;
import static com.selrelix.fastlane.bowser.views.SignedInHome.type;
import static com.selrelix.fastlane.bowser.views.SignedInHome.waitFor;
import static com.selrelix.fastlane.bowser.views.SignedInHome.xpowerPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.main.ActivityHomeScreen;
import com.selrelix.fastlane.bowser.utils.SaveUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.bowser.BowserApi;
import standin.bowser.BowserServer;

/** XPower registration from the home screen's link, ending in the account linking page. */
@RunWith(RobolectricTestRunner.class)
public class XPowerRegistrationTest {

    @After
    public void stopServer() {
        SignedInHome.stop();
    }

    @Test
    public void registrationLinksTheNewXPowerAccountAndReturnsHome() {
        Context context = SignedInHome.start();
        SignedInHome.allowLocation(context);
        Fragment_Home home = SignedInHome.home();
        FragmentActivity activity = home.getActivity();
        BowserApi.User user = BowserServer.api().users.get(BowserServer.SEED_MOBILE);
        // The link opens UploadXpowerdataFragment in R.id.container.
        home.getView().findViewById(R.id.tv_registerForXpower).performClick();
        UploadXpowerdataFragment form = waitFor(() -> shown(activity, R.id.container, UploadXpowerdataFragment.class));
        View view = form.getView();
        view.findViewById(R.id.btnSubmitXPowerReg).performClick(); // nothing filled in
        // The empty form fails on the customer name, shown as a toast rather than a dialog, and no
        // XPower id is set on the server.
        assertEquals("Please enter customer name", ShadowToast.getTextOfLatestToast());
        assertNull(user.xpowerId);

        waitFor(() -> form.constitutuinID); // the first constitution of the server's list
        type(view, R.id.edtcustname, "Ravi Kumar");
        type(view, R.id.edtnamoncard, "RAVI KUMAR");
        type(view, R.id.edtPanNo, "ABCDE1234F");
        type(view, R.id.edtDOb, "05/01/1990");
        type(view, R.id.edtContactPersonname, "Ravi");
        // The seed mobile number is used for both the main and the communication mobile fields.
        type(view, R.id.edtMobileno, BowserServer.SEED_MOBILE);
        type(view, R.id.edtCommAdd1, "MG Road");
        type(view, R.id.edtCommPincode, "400001");
        type(view, R.id.edtCommCity, "Mumbai");
        type(view, R.id.edtCommMobileno, BowserServer.SEED_MOBILE);
        view.findViewById(R.id.btnSubmitXPowerReg).performClick();

        // A valid submit starts the linking page with state "DONE".
        Intent linked = xpowerPage(activity);
        assertEquals("DONE", linked.getStringExtra("state"));
        // The new XPower id is "XP" followed by the user's customerId.
        assertEquals("XP" + user.customerId, user.xpowerId);
        assertTrue(SaveUtils.getBooleanValue(SaveUtils.preferenceName, context, SaveUtils.is_xpower_user_register, false));
        assertTrue(SaveUtils.getBooleanValue(SaveUtils.preferenceName, context, SaveUtils.is_xpower_user, false));
        Fragment_Home back = waitFor(() -> shown(activity, R.id.container, Fragment_Home.class));
        // Once linked, the home screen hides the registration link.
        assertEquals(View.GONE, back.getView().findViewById(R.id.tv_registerForXpower).getVisibility());

        // Signed in again (the sign-on saves the server's XPower flags): the linked user's drawer has no registration row.
        ActivityHomeScreen again = Robolectric.buildActivity(ActivityHomeScreen.class, SingleSignOnTest.from(BowserServer.SEED_MOBILE, "ravi@example.com")).setup().get();
        // The count pins the number of drawer header rows for a user already linked to XPower.
        assertEquals(10, waitFor(() -> shown(again, R.id.container, Fragment_Home.class)).listDrawerHeader.size());
    }
}
