/*
 * Opens My Wallet, adds money through the payment page and checks that the balance and history
 * change. addMoney submits the amount dialog and builds the WebViewPayment activity from the
 * intent it starts. The page's final URL then decides the outcome. A refused payment starts
 * nothing. A paid one starts the drawer again, and the wallet is reopened there to read the new
 * balance and the single entry.
 */
package com.obnedor.fillnows.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnedor.fillnows.OrdersCustomer;
import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;
import com.obnedor.fillnows.activity.WebViewPayment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Wallet: the drawer's My Wallet shows the balance and entries; Add money pays on the payment page and returns to the drawer. */
@RunWith(RobolectricTestRunner.class)
public class FragmentWalletTest {

    private OrdersCustomer customer;

    /**
     * Unlike the other tests, this setup does not sign in; the test does that itself.
     */
    @Before
    public void start() throws Exception {
        customer = new OrdersCustomer();
    }

    @After
    public void stop() throws Exception {
        customer.stop();
    }

    @Test
    public void addedMoneyShowsInTheBalanceAndEntries() throws Exception {
        customer.signIn();
        customer.openDrawer("My Wallet");
        View root = customer.waitForScreen(FragmentWallet.class).getView();
        // The balance starts at zero, so the 2500 added later is shown exactly as "₹ 2500.00".
        customer.waitFor("the balance", () -> "₹ 0.00".equals(OrdersCustomer.text(root, R.id.textView5)));

        // an empty amount: the payment page refuses it
        WebViewPayment refused = addMoney(root, "");
        // browse loads the page, and the URL it ends on tells failure from success.
        assertTrue(OrdersCustomer.browse(refused, R.id.webview).endsWith("paymentFailure"));
        assertEquals("Error in payment", OrdersCustomer.lastToast());
        // After a refused payment no activity is started, so the customer stays on the payment
        // page.
        assertNull(shadowOf(refused).getNextStartedActivity());

        WebViewPayment paid = addMoney(root, "2500");
        assertTrue(OrdersCustomer.browse(paid, R.id.webview).endsWith("paymentSuccess"));
        Intent back = shadowOf(paid).getNextStartedActivity();
        assertEquals(NavigationDrawerActivity.class.getName(), back.getComponent().getClassName());

        // Opening the returned intent replaces the drawer, so the wallet must be chosen again to
        // reload from the server.
        customer.open(back);
        customer.openDrawer("My Wallet");
        View again = customer.waitForScreen(FragmentWallet.class).getView();
        customer.waitFor("the new balance", () -> "₹ 2500.00".equals(OrdersCustomer.text(again, R.id.textView5)));
        RecyclerView entries = again.findViewById(R.id.rv_transaction_history);
        // Only the paid top-up creates an entry, and the refused empty amount adds none, so the
        // count is 1.
        customer.waitFor("the entry", () -> entries.getAdapter().getItemCount() == 1);
        assertTrue(OrdersCustomer.shows(OrdersCustomer.row(entries, 0), "Money added online"));
    }

    /**
     * Taps Add money, types the amount into the dialog and submits it. It checks that the started
     * intent is tagged as a wallet payment, then creates and sets up the payment activity from
     * that intent.
     */
    private WebViewPayment addMoney(View root, String amount) {
        root.findViewById(R.id.button3).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_emergency)).setText(amount);
        dialog.findViewById(R.id.btn_submit).performClick();
        Intent pay = customer.nextStarted();
        assertEquals("wallet", pay.getStringExtra("method_name"));
        return Robolectric.buildActivity(WebViewPayment.class, pay).setup().get();
    }
}
