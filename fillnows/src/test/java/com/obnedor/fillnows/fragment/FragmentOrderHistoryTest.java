/*
 * Drives the order-history and support screens through OrdersCustomer against a FillNowServer that
 * is set up fresh for each test. The first test adds two orders on the server before signing in: a
 * delivered one at the customer's place and an open one at a new Mumbai place. It then walks the
 * history list, one order's summary and two cancel swipes. The second test opens Support's
 * other-orders screen and expects an empty list.
 */
package com.obnedor.fillnows.fragment;

import static com.obnedor.fillnows.OrdersCustomer.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obnedor.fillnows.OrdersCustomer;
import com.obnedor.fillnows.R;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.fillnows.FillNowServer;

/** Order history: the drawer's Order History, the list by status and period, the order's summary and cancel. */
@RunWith(RobolectricTestRunner.class)
public class FragmentOrderHistoryTest {

    /**
     * Built in start and stopped in stop; its server, place and user are what the tests add orders
     * to.
     */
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
    public void historyListsTheOrdersShowsASummaryAndCancelsAnOpenOne() throws Exception {
        // Dated two days back, so it falls inside the seven-day window picked below.
        FillNowServer.Order delivered = customer.server.addOrder(customer.place, "300", LocalDate.now().minusDays(2));
        customer.server.advance(delivered, "12", "Delivered");
        FillNowServer.Place mumbai = customer.server.addPlace(customer.user, "Andheri depot", "Andheri East", "400069", "1", "11");
        // Dated a day ahead, inside the window's upper bound of seven days ahead.
        FillNowServer.Order open = customer.server.addOrder(mumbai, "500", LocalDate.now().plusDays(1));
        customer.server.advance(open, "2", "Vehicle assigned");
        customer.signIn();
        customer.openDrawer("Order History");
        View root = customer.waitForScreen(FragmentOrderHistory.class).getView();

        root.findViewById(R.id.lbl_go).performClick();
        // Go with no status chosen is answered with this toast instead of a list.
        assertEquals("Please Select Status", OrdersCustomer.lastToast());

        OrdersCustomer.choose(root.findViewById(R.id.lbl_rg), "Both");
        OrdersCustomer.pickDate(root.findViewById(R.id.tv_from_date), LocalDate.now().minusDays(7));
        OrdersCustomer.pickDate(root.findViewById(R.id.tv_to_date), LocalDate.now().plusDays(7));
        root.findViewById(R.id.lbl_go).performClick();
        RecyclerView list = root.findViewById(R.id.rv_open_close_summary);
        // The rows arrive asynchronously, so the test waits until the adapter is set and holds
        // both orders.
        customer.waitFor("both orders", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The open order is expected in row 0 and the delivered one in row 1.
        assertEquals(open.orderId, text(OrdersCustomer.row(list, 0), R.id.tv_urn));
        assertEquals(delivered.orderId, text(OrdersCustomer.row(list, 1), R.id.tv_urn));
        // each order is priced in its location's city: 500 l at Mumbai's 89.72, 300 l at Pune's 89.82
        assertEquals("44860.00", text(OrdersCustomer.row(list, 0), R.id.tv_amount));
        assertEquals("26946.00", text(OrdersCustomer.row(list, 1), R.id.tv_amount));

        OrdersCustomer.swipeAndTap(list, 0, "view");
        View summary = customer.waitForScreen(ViewOrderSummary.class).getView();
        // The summary fills in after the screen appears; waiting for a non-empty quantity avoids
        // reading blank fields.
        customer.waitFor("the summary", () -> !text(summary, R.id.tv_qty).isEmpty());
        assertEquals("Andheri depot", text(summary, R.id.tv_location));
        assertEquals("500 Lts", text(summary, R.id.tv_qty));

        // Back shows the history again, so the list is found afresh in the view now shown rather
        // than reusing list.
        customer.activity.onBackPressed();
        View again = customer.waitForScreen(FragmentOrderHistory.class).getView();
        RecyclerView reloaded = again.findViewById(R.id.rv_open_close_summary);
        customer.waitFor("the list again", () -> reloaded.getAdapter() != null && reloaded.getAdapter().getItemCount() == 2);
        OrdersCustomer.swipeAndTap(reloaded, 0, "cancel");
        // The cancel is checked on the server too: the open order's status must become "7" along
        // with the toast.
        customer.waitFor("the cancel", () -> "7".equals(open.status) && "Order cancelled".equals(OrdersCustomer.lastToast()));
        // the delivered order's status "12" passes the screen's rule; the server refuses it
        OrdersCustomer.swipeAndTap(reloaded, 1, "cancel");
        customer.waitFor("the refusal", () -> "This order can no longer be cancelled".equals(OrdersCustomer.lastToast()));
    }

    @Test
    public void otherOrdersOfSupportOpenEmptyWhenNoOrderIsOpen() throws Exception {
        customer.signIn();
        customer.openDrawer("Support");
        View support = customer.waitForScreen(Support.class).getView();
        // No orders were added in this test, so the screen has nothing to list.
        support.findViewById(R.id.otherOrder).performClick();
        View all = customer.waitForScreen(All_Order_Fragment.class).getView();
        // The adapter is expected to be set with zero rows rather than left null.
        assertEquals(0, ((RecyclerView) all.findViewById(R.id.allorder)).getAdapter().getItemCount());
    }
}
