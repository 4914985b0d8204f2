/*
 * Signs in a customer whose profile is incomplete and checks that the drawer opens on the profile
 * form, prefilled from the server. It checks that an empty address is refused. A valid save starts
 * a new sign-in intent, and a drawer built from that intent shows the dashboard.
 */
package com.obnedor.fillnows.fragment;

import static com.obnedor.fillnows.OrdersCustomer.idle;
import static com.obnedor.fillnows.OrdersCustomer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;
import com.obnedor.fillnows.preference.MySharedPreferences;

import infra.launch.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.fillnows.FillNowServer;

/**
 * First login: a customer whose profile is not complete gets the profile form in the drawer,
 * prefilled from the server; saving it (InsertCustomerInfo) signs in again and opens the
 * dashboard.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileUpdateFragmentTest {

    private FillNowServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void savedProfileSignsInAgainToTheDashboard() throws Exception {
        server = FillNowServer.start();
        AppStart.seed(server);
        // USERS[4] is the seeded customer whose profile is incomplete.
        String[] incomplete = AppStart.USERS[4];
        FillNowServer.User user = server.user(incomplete[1]);
        Intent routed = AppStart.signIn(ApplicationProvider.getApplicationContext(), server, incomplete);
        NavigationDrawerActivity drawer = Robolectric.buildActivity(NavigationDrawerActivity.class, routed).setup().get();
        // The profile form is in the container as soon as setup returns, before any idle().
        assertTrue(shown(drawer) instanceof ProfileUpdateFragment);
        Spinner city = drawer.findViewById(R.id.et_city);
        // the saved state (Maharashtra) and city (Pune) are selected once their lists arrive
        waitFor("the saved city", () -> city.getCount() == 3 && city.getSelectedItemPosition() == 1);
        EditText address = drawer.findViewById(R.id.et_address);
        // The address field holds the server's saved address before it is edited.
        assertEquals(user.address, address.getText().toString());
        type(drawer, R.id.et_pincode, "411027");
        type(drawer, R.id.et_designation, "Plant manager");

        address.setText("");
        drawer.findViewById(R.id.nextBtn).performClick();
        // The refusal is the server's reply, so it is waited for, not read at once.
        waitFor("the refusal", () -> "Name and address are required".equals(ShadowToast.getTextOfLatestToast()));

        address.setText("Gat 7, Chakan MIDC");
        drawer.findViewById(R.id.nextBtn).performClick();
        Intent[] started = new Intent[1];
        // The intent is stored as it is found, because getNextStartedActivity removes each intent
        // it returns.
        waitFor("the next sign-in", () -> (started[0] = shadowOf(drawer).getNextStartedActivity()) != null);
        assertEquals("Gat 7, Chakan MIDC", user.address);
        assertEquals("411027", user.pin);
        assertEquals("12", user.city);
        // The saved "Login" flag is set after a successful save.
        assertTrue(MySharedPreferences.getBoolean(drawer, "Login"));
        NavigationDrawerActivity again = Robolectric.buildActivity(NavigationDrawerActivity.class, started[0]).setup().get();
        idle();
        assertTrue(shown(again) instanceof FragmentDashboard);
    }

    /**
     * Sets a field's text by id on the whole activity, since these fields sit in the drawer's
     * container and are found through the activity.
     */
    private static void type(NavigationDrawerActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Returns whatever fragment currently fills the drawer's container, or null if it is empty.
     */
    private static Fragment shown(NavigationDrawerActivity drawer) {
        return drawer.getSupportFragmentManager().findFragmentById(R.id.ll_dashboard_container);
    }
}
