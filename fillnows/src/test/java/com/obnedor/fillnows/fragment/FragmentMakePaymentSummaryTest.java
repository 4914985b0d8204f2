/*
 * Checks the Pay Dues screens, which list unpaid invoiced orders for a period and status and send
 * a checked one to the WebViewPayment page. Each test seeds a delivered order before signIn, picks
 * a period from seven days back to today and fetches with textView15. The first test refuses a
 * fetch without a from date, then checks that the pay button shows, that the payment page ends on
 * paymentSuccess and that the next activity started is the drawer. The second shows that the
 * status filter decides which dues are listed. The third opens FragmentMakePaymentSummary2
 * directly and checks that the stored password reaches the payment URL but none of the logs.
 */
package com.obnedor.fillnows.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnedor.fillnows.OrdersCustomer;
import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;
import com.obnedor.fillnows.activity.WebViewPayment;
import com.obnedor.fillnows.preference.MySharedPreferences;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import standin.fillnows.FillNowServer;

/** Pay dues: the drawer's Pay Dues lists the unpaid invoiced orders; Pay opens the payment page, which returns to the drawer. */
@RunWith(RobolectricTestRunner.class)
public class FragmentMakePaymentSummaryTest {

    private OrdersCustomer customer;

    @Before
    public void start() throws Exception {
        // Not signed in here, so each test can seed its order first.
        customer = new OrdersCustomer();
    }

    @After
    public void stop() throws Exception {
        customer.stop();
    }

    @Test
    public void aCheckedDueIsPaidOnThePaymentPage() throws Exception {
        FillNowServer.Order delivered = customer.server.addOrder(customer.place, "300", LocalDate.now().minusDays(2));
        customer.server.advance(delivered, "12", "Delivered");
        customer.signIn();
        customer.openDrawer("Pay Dues");
        View root = customer.waitForScreen(FragmentMakePaymentSummary.class).getView();

        // textView15 acts as the fetch button, and without a from date it only shows a toast.
        root.findViewById(R.id.textView15).performClick();
        assertEquals("Please select from date", OrdersCustomer.lastToast());

        OrdersCustomer.pickDate(root.findViewById(R.id.textView16), LocalDate.now().minusDays(7));
        OrdersCustomer.pickDate(root.findViewById(R.id.textView17), LocalDate.now());
        root.findViewById(R.id.textView15).performClick();
        RecyclerView list = root.findViewById(R.id.make_recyclerview);
        customer.waitFor("the due", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Clicking the row checks it, and the pay button, button5, is then visible.
        OrdersCustomer.row(list, 0).performClick();
        OrdersCustomer.row(list, 0);
        assertEquals(View.VISIBLE, root.findViewById(R.id.button5).getVisibility());
        root.findViewById(R.id.button5).performClick();

        // The intent the fragment started is taken and used to build the payment activity by hand.
        Intent pay = customer.nextStarted();
        assertEquals(WebViewPayment.class.getName(), pay.getComponent().getClassName());
        WebViewPayment page = Robolectric.buildActivity(WebViewPayment.class, pay).setup().get();
        // The payment page is expected to end on a paymentSuccess address, and the server then
        // marks the order paid.
        assertTrue(OrdersCustomer.browse(page, R.id.webview).endsWith("paymentSuccess"));
        assertTrue(delivered.paid);
        assertEquals(NavigationDrawerActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Payment Success", OrdersCustomer.lastToast());
    }

    @Test
    public void theChosenStatusPicksTheDues() throws Exception {
        FillNowServer.Order delivered = customer.server.addOrder(customer.place, "300", LocalDate.now().minusDays(2));
        customer.server.advance(delivered, "12", "Delivered");
        customer.signIn();
        customer.openDrawer("Pay Dues");
        View root = customer.waitForScreen(FragmentMakePaymentSummary.class).getView();
        OrdersCustomer.pickDate(root.findViewById(R.id.textView16), LocalDate.now().minusDays(7));
        OrdersCustomer.pickDate(root.findViewById(R.id.textView17), LocalDate.now());
        RecyclerView list = root.findViewById(R.id.make_recyclerview);

        // the due is unpaid, not part paid
        OrdersCustomer.choose(root.findViewById(R.id.status), "PartialPaid");
        root.findViewById(R.id.textView15).performClick();
        // The progress dialog is the newest dialog right after the fetch, and its closing shows
        // that the answer arrived.
        Dialog progress = ShadowDialog.getLatestDialog();
        customer.waitFor("the answer", () -> !progress.isShowing());
        // With no matching due the adapter is never set, so it stays null instead of being empty.
        assertNull(list.getAdapter());

        OrdersCustomer.choose(root.findViewById(R.id.status), "Unpaid");
        root.findViewById(R.id.textView15).performClick();
        customer.waitFor("the due", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aCheckedInvoiceIsPaidOnThePaymentPage() throws Exception {
        FillNowServer.Order delivered = customer.server.addOrder(customer.place, "300", LocalDate.now().minusDays(2));
        customer.server.advance(delivered, "12", "Delivered");
        customer.signIn();
        // The stored password is later read back from the payment URL's password parameter.
        MySharedPreferences.putString(customer.activity, "password", "Fill&Go+12");
        // FragmentMakePaymentSummary2 is placed straight into the dashboard container, without
        // going through the drawer.
        customer.activity.replaceFragment(customer.activity, R.id.ll_dashboard_container, new FragmentMakePaymentSummary2(), null, false);
        View root = customer.waitForScreen(FragmentMakePaymentSummary2.class).getView();

        // The status is chosen before the dates, the other way round from the first screen's
        // tests.
        OrdersCustomer.choose(root.findViewById(R.id.status), "Unpaid");
        OrdersCustomer.pickDate(root.findViewById(R.id.textView16), LocalDate.now().minusDays(7));
        OrdersCustomer.pickDate(root.findViewById(R.id.textView17), LocalDate.now());
        root.findViewById(R.id.textView15).performClick();
        RecyclerView list = root.findViewById(R.id.make_recyclerview);
        customer.waitFor("the invoice", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        OrdersCustomer.row(list, 0).performClick();
        OrdersCustomer.row(list, 0);
        root.findViewById(R.id.button5).performClick();

        WebViewPayment page = Robolectric.buildActivity(WebViewPayment.class, customer.nextStarted()).setup().get();
        // Parses the last URL loaded into the WebView, so its query parameters can be read.
        Uri asked = Uri.parse(shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("Fill&Go+12", asked.getQueryParameter("password"));
        // the page at that address loads and finishes; what the screen logs of it keeps the password out
        WebView web = page.findViewById(R.id.webview);
        // The client's callbacks are called by hand with the payment URL, since the WebView loads
        // nothing here on its own.
        shadowOf(web).getWebViewClient().onLoadResource(web, asked.toString());
        shadowOf(web).getWebViewClient().onPageFinished(web, asked.toString());
        // Every log line is checked against the URL-encoded password, in which "&" is written as
        // %26 and "+" as %2B.
        for (ShadowLog.LogItem logged : ShadowLog.getLogs()) {
            assertFalse(logged.msg, logged.msg.contains("Fill%26Go%2B12"));
        }
        assertTrue(OrdersCustomer.browse(page, R.id.webview).endsWith("paymentSuccess"));
        assertTrue(delivered.paid);
    }
}
