/*
 * Drives FuelIoclHomeActivity under Robolectric after a real login against LpgRule's test server,
 * covering the vendor list, location reporting and logout. home logs in through WelcomeActivity
 * and builds the home from the intent it started, so each test begins from the signed-in state the
 * app itself reaches. Server answers that arrive asynchronously are awaited with LpgRule.waitFor,
 * and dialog and intent effects with LpgRule.idle.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import pcx.indianoil.in.LpgRule;
import pcx.indianoil.in.R;
import pcx.indianoil.in.view.login.WelcomeActivity;
import pcx.indianoil.in.view.login.fragments.LoginFragment;
import pcx.indianoil.in.view.navigation.LocationFetchService;

@RunWith(RobolectricTestRunner.class)
public class FuelIoclHomeTest {

    @Rule
    public LpgRule lpg = new LpgRule();

    /** Logs in and opens the home as WelcomeActivity does. */
    private ActivityController<FuelIoclHomeActivity> home() {
        WelcomeActivity welcome = lpg.launch();
        LpgRule.logIn(welcome, LpgRule.MOBILE, LpgRule.PASSWORD);
        // setup takes the activity through create, start and resume; the controller is returned so
        // that a test can also recreate it.
        return Robolectric.buildActivity(FuelIoclHomeActivity.class, LpgRule.nextStarted(welcome)).setup();
    }

    @Test
    public void homeShowsTheVendorList() {
        // Vendors are added before the home opens, so they are on the server before the home makes
        // its first request.
        lpg.server.addVendor("Indane Gas Agency", "Karnataka");
        lpg.server.addVendor("Shree Gas Service", "Maharashtra");
        FuelIoclHomeActivity home = home().get();
        ListView list = home.findViewById(R.id.vendor_list);
        // The adapter fills only once the server answers, so the test waits until it holds both
        // vendors; each row reads the name, a dash, then the state.
        LpgRule.waitFor(() -> list.getAdapter().getCount() == 2 ? Boolean.TRUE : null);
        assertEquals("Indane Gas Agency - Karnataka", list.getAdapter().getItem(0));
        assertEquals("Shree Gas Service - Maharashtra", list.getAdapter().getItem(1));
    }

    @Test
    public void locationIsReportedWhileOnDuty() {
        // reportLocation returns the intent the home used to start LocationFetchService. The
        // server records each report as an array of user id, latitude and longitude strings.
        Intent started = LpgRule.reportLocation(home().get(), 12.9716, 77.5946);
        assertEquals(LocationFetchService.class.getName(), started.getComponent().getClassName());
        String[] reported = LpgRule.waitFor(() -> lpg.server.locations().isEmpty() ? null : lpg.server.locations().get(0));
        assertEquals(LpgRule.MOBILE, reported[0]);
        assertEquals("12.9716", reported[1]);
        assertEquals("77.5946", reported[2]);
    }

    @Test
    public void logoutReturnsToTheLoginWithTheSessionCleared() {
        FuelIoclHomeActivity home = home().get();
        // The logout item only asks; the positive button of the confirmation dialog is what logs
        // out.
        LpgRule.tap(home.findViewById(android.R.id.content), R.id.logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        LpgRule.idle();

        Intent back = shadowOf(home).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(home.isFinishing());
        // The stored user id is removed, not blanked, so the lookup falls back to null.
        assertNull(LpgRule.context().getSharedPreferences("Login", Context.MODE_PRIVATE).getString("LoginUserId", null));

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, back).setup().get();
        LpgRule.idle();
        // The new WelcomeActivity shows the login form and stops the location service, so reports
        // end at logout.
        assertTrue(welcome.getSupportFragmentManager().findFragmentById(R.id.welcome_content) instanceof LoginFragment);
        assertEquals(LocationFetchService.class.getName(), shadowOf(welcome).getNextStoppedService().getComponent().getClassName());
    }

    /** The logout question, rebuilt when the screen turns, still logs out. */
    @Test
    public void logoutAskedBeforeTheScreenTurnsStillLogsOut() {
        ActivityController<FuelIoclHomeActivity> home = home();
        LpgRule.tap(home.get().findViewById(android.R.id.content), R.id.logout);
        // recreate discards the activity as a rotation would. ShadowDialog.getLatestDialog then
        // gives the dialog shown after the rebuild, and the start of WelcomeActivity must be seen
        // on the new instance from home.get().
        home.recreate();
        LpgRule.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        LpgRule.idle();

        assertEquals(WelcomeActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
