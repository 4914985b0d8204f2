/*
 * Checks the dashboard's PAN check, which shows a blocking upload dialog only when the customer
 * has no PAN. The first test signs the same seeded customer in twice, once with a PAN and once
 * after blanking it. It then follows the dialog's button to the documents form and saves a PAN.
 * The second test delays the server's replies until the customer has left the dashboard, then
 * checks that no dialog appears.
 */
package com.obnedor.fillnows.fragment;

import static com.obnedor.fillnows.OrdersCustomer.idle;
import static com.obnedor.fillnows.OrdersCustomer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.obnedor.fillnows.OrdersCustomer;
import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;

import infra.launch.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.fillnows.FillNowServer;

/**
 * PAN check (check_pan_card) on the dashboard: a customer with a PAN sees no dialog; one without
 * gets the blocking upload dialog, whose button opens the documents form where the PAN is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class PanCheckTest {

    private FillNowServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void missingPanAsksForTheUpload() throws Exception {
        server = FillNowServer.start();
        AppStart.seed(server);
        // USERS[0] is a complete customer. Index 1 of its array is the key used to find its server
        // record.
        String[] complete = AppStart.USERS[0];
        drawerOf(complete);
        assertNull("a customer with a PAN is not asked", uploadDialog());

        FillNowServer.User user = server.user(complete[1]);
        // Blanking the server record's PAN makes the next dashboard's check report it missing.
        user.pan = "";
        NavigationDrawerActivity drawer = drawerOf(complete);
        waitFor("the upload dialog", () -> uploadDialog() != null);
        Dialog dialog = uploadDialog();
        dialog.findViewById(R.id.btn_upload_pan).performClick();
        // idle() lets the fragment transaction started by the button commit before the container
        // is read.
        idle();
        Fragment shown = drawer.getSupportFragmentManager().findFragmentById(R.id.ll_dashboard_container);
        assertTrue(shown instanceof ProfileStep2Fragment);
        View form = shown.getView();
        ((EditText) form.findViewById(R.id.et_pan_no)).setText("AAACR5055K");
        form.findViewById(R.id.updateBtn).performClick();
        waitFor("the update", () -> "Updated  successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The change lands on the server's user record, the same object fetched above.
        assertEquals("AAACR5055K", user.pan);
    }

    @Test
    public void anAnswerAfterLeavingTheDashboardShowsNothing() throws Exception {
        OrdersCustomer customer = new OrdersCustomer();
        server = customer.server;
        // Without a PAN the check would ask for it, so a missing dialog shows the late answer was
        // ignored.
        customer.user.pan = "";
        ShadowDialog.reset();
        Intent routed = AppStart.signIn(ApplicationProvider.getApplicationContext(), server, AppStart.USERS[0]);
        // the server answers the dashboards' checks only once the customer has gone Home and on to
        // Order History
        synchronized (server) {
            customer.activity = Robolectric.buildActivity(NavigationDrawerActivity.class, routed).setup().get();
            customer.openDrawer("Home");
            customer.openDrawer("Order History");
        }
        // The monitor is released above, so the held replies are delivered here, after Order
        // History is already shown.
        idle();
        assertTrue(customer.shown() instanceof FragmentOrderHistory);
        assertNull(uploadDialog());
    }

    private NavigationDrawerActivity drawerOf(String[] customer) throws Exception {
        // Clearing the dialog record first means uploadDialog sees only dialogs from this drawer.
        ShadowDialog.reset();
        Intent routed = AppStart.signIn(ApplicationProvider.getApplicationContext(), server, customer);
        NavigationDrawerActivity drawer = Robolectric.buildActivity(NavigationDrawerActivity.class, routed).setup().get();
        // idle() runs the dashboard's startup work, including the PAN check, before the caller
        // looks for a dialog.
        idle();
        return drawer;
    }

    /** The shown dialog that asks for the PAN card, if any. */
    private static Dialog uploadDialog() {
        // Dismissed dialogs can stay in the record, so only a dialog still showing that has the
        // upload button counts.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.btn_upload_pan) != null) {
                return dialog;
            }
        }
        return null;
    }
}
