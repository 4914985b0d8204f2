/*
 * Books an order for 333 litres through FragmentPlaceOrderTest and checks the order summary page
 * on FragmentLubricat. It checks the amounts in rupees, the quantity, the place, the slot, the
 * date and the toolbar title. It also checks that the server marked the order confirmed and that a
 * token was stored. Edit then returns to FragmentPlaceOrder, carrying the order's transactionId in
 * its arguments.
 */
package com.obnedor.fillnows.fragment;

import static com.obnedor.fillnows.OrdersCustomer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.OrdersCustomer;
import com.obnedor.fillnows.placeOrder.FragmentPlaceOrderTest;
import com.obnedor.fillnows.placeOrder.view.FragmentPlaceOrder;
import com.obnedor.fillnows.preference.MySharedPreferences;

import java.text.NumberFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.fillnows.FillNowServer;

/** The order summary after booking (orderConfirmDetails, the QR login), and Edit back to the order form. */
@RunWith(RobolectricTestRunner.class)
public class FragmentLubricatTest {

    private OrdersCustomer app;

    @Before
    public void start() throws Exception {
        app = new OrdersCustomer();
        app.signIn();
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }

    @Test
    public void summarisesTheBookedOrderAndEditsIt() throws Exception {
        // Books the order through the shared helper, which returns the summary fragment.
        FragmentLubricat summary = FragmentPlaceOrderTest.bookOrder(app, "333");
        View view = summary.getView();
        ViewFlipper pages = view.findViewById(R.id.myViewFlipper);
        TextView total = view.findViewById(R.id.tv_total_payable);
        // The summary is the flipper's second child, and the total is filled in only after the
        // server answers, so the test waits on both.
        app.waitFor("the summary", () -> pages.getDisplayedChild() == 1 && total.getText().length() > 0);
        // The only order of this user on the server.
        FillNowServer.Order order = app.server.ordersOf(app.user).get(0);

        // Amounts are formatted like the app's, with the currency format of English in India.
        NumberFormat rupees = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
        // 333 l at Pune's 89.82 is 29910.06, rounded to whole rupees
        assertEquals(rupees.format(29910), total.getText().toString());
        // The round-off is the rounded total minus the exact amount, 29910 − 29910.06 = −0.06.
        assertEquals(rupees.format(-0.06), text(view, R.id.tv_round_off));
        assertEquals(rupees.format(29910.06), text(view, R.id.tv_fuel));
        assertEquals("333 Lts", text(view, R.id.tv_qty));
        assertEquals("Bhosari plant", text(view, R.id.tv_comapany_name));
        assertEquals("09:00 AM - 12:00 PM", text(view, R.id.tv_selected_delivery_slot));
        // The date is tomorrow in day-month-year form.
        assertEquals(LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), text(view, R.id.tv_date));
        assertEquals("Order Summary", app.activity.tvToolbar.getText().toString());
        assertTrue(order.confirmed);
        // The token is stored asynchronously, so the test polls until it is no longer empty.
        app.waitFor("the QR login's token", () -> !MySharedPreferences.getToken().isEmpty());

        view.findViewById(R.id.btn_edit).performClick();
        FragmentPlaceOrder form = app.waitForScreen(FragmentPlaceOrder.class);
        assertEquals("Bhosari plant", text(form.getView(), R.id.tv_selected_location));
        // The form receives the order's transactionId as the argument "transactionId".
        assertEquals(order.transactionId, form.getArguments().getString("transactionId"));
    }
}
