/*
 * Tests the drawer's XTRAPOWER row on a signed-in customer. An empty id must start nothing, and an
 * entered id must open WebViewPayment, whose page reports the link and sets user.xpCid. A second
 * entry must pass a confirmation dialog before it replaces the stored id. The other test points
 * FillNowSdk.URL_CI at a path answered with 404 and expects the drawer to stay on the dashboard
 * with no prompt.
 */
package com.obnedor.fillnows.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.obnedor.fillnows.OrdersCustomer;
import com.obnedor.fillnows.R;
import com.obnedor.fillnows.fragment.FragmentDashboard;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** XTRAPOWER linking: the drawer's row asks for the id (after confirming when one is linked) and links it on the web page. */
@RunWith(RobolectricTestRunner.class)
public class ExtraPowerLinkingTest {

    private OrdersCustomer customer;

    @Before
    public void start() throws Exception {
        customer = new OrdersCustomer();
    }

    @After
    public void stop() throws Exception {
        customer.stop();
    }

    @Test
    public void enteredIdIsLinkedAndALinkedOneIsReplacedAfterConfirming() throws Exception {
        customer.signIn();
        customer.openDrawer("XTRAPOWER Linking");
        // an empty id: the prompt closes and nothing opens
        submit("");
        // nextStarted returning null is the proof that the empty answer led nowhere.
        assertNull(customer.nextStarted());

        customer.openDrawer("XTRAPOWER Linking");
        submit("XP-4410");
        link();
        // The stored id is read only after link has set up the payment page, matching the order
        // the flow runs in.
        assertEquals("XP-4410", customer.user.xpCid);

        customer.openDrawer("XTRAPOWER Linking");
        // The confirmation and the id prompt are both AlertDialogs, and only the confirmation has
        // no input field. Waiting on that keeps confirm from pressing the wrong dialog.
        customer.waitFor("the confirmation", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing() && OrdersCustomer.input(ShadowDialog.getLatestDialog()) == null);
        OrdersCustomer.confirm(ShadowDialog.getLatestDialog());
        submit("XP-5520");
        link();
        assertEquals("XP-5520", customer.user.xpCid);
    }

    @Test
    public void aLinkageCheckAnsweredWithAnErrorLeavesTheDrawerAsItWas() throws Exception {
        customer.signIn();
        // Set after signIn, so only the linkage check reaches the failing path and sign-in itself
        // is unaffected.
        FillNowSdk.URL_CI = customer.server.url() + "gone/api/Api/"; // the portal answers with an error status (404)
        customer.openDrawer("XTRAPOWER Linking");
        customer.idle();
        assertFalse(customer.activity.isFinishing());
        assertFalse("no prompt", ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(customer.shown() instanceof FragmentDashboard);
    }

    private void submit(String id) throws InterruptedException {
        customer.answer(id);
    }

    /**
     * Takes the next started intent and requires that it targets WebViewPayment. It builds that
     * activity from the same intent so its extras reach it, then reads the webview's page for the
     * success text.
     */
    private void link() throws Exception {
        Intent started = customer.nextStarted();
        assertEquals(WebViewPayment.class.getName(), started.getComponent().getClassName());
        WebViewPayment page = Robolectric.buildActivity(WebViewPayment.class, started).setup().get();
        assertTrue(OrdersCustomer.fetch(OrdersCustomer.browse(page, R.id.webview)).contains("XTRAPOWER linked"));
    }
}
