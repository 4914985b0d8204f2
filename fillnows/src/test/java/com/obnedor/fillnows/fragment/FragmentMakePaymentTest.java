/*
 * Books an order for 500 litres, goes from its summary to FragmentMakePayment and pays. It then
 * checks FragmentGeneratedTicket and the server's side effects. The test expects the payment
 * screen's quantity and total, and the ticket's order id and mobile. It also expects a proforma
 * number derived from the order id, one mail to the user with that proforma as subject, and a
 * Lottie animation that loads with a positive duration.
 */
package com.obnedor.fillnows.fragment;

import static com.obnedor.fillnows.OrdersCustomer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ViewFlipper;

import com.airbnb.lottie.LottieAnimationView;
import com.obnedor.fillnows.R;
import com.obnedor.fillnows.OrdersCustomer;
import com.obnedor.fillnows.placeOrder.FragmentPlaceOrderTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.fillnows.FillNowServer;

/** Paying the summarised order: FragmentMakePayment has the billing server make its invoice, FragmentGeneratedTicket mails it. */
@RunWith(RobolectricTestRunner.class)
public class FragmentMakePaymentTest {

    /**
     * Fresh signed-in app for each test.
     */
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
    public void paysTheOrderAndShowsItsTicket() throws Exception {
        FragmentLubricat summary = FragmentPlaceOrderTest.bookOrder(app, "500");
        ViewFlipper pages = summary.getView().findViewById(R.id.myViewFlipper);
        // Check-out is only pressed once the summary page, child 1, is shown.
        app.waitFor("the summary", () -> pages.getDisplayedChild() == 1);
        summary.getView().findViewById(R.id.btn_check_out).performClick();

        FragmentMakePayment payment = app.waitForScreen(FragmentMakePayment.class);
        assertEquals("500", text(payment.getView(), R.id.tv_quantity));
        // The total is the price used in FragmentLubricatTest times the quantity, 500 × 89.82 =
        // 44910.00, shown unrounded with two decimals after the Rs string.
        assertEquals(app.activity.getString(R.string.Rs) + " 44910.00", text(payment.getView(), R.id.tv_total));
        payment.getView().findViewById(R.id.btn_pay).performClick();

        FragmentGeneratedTicket ticket = app.waitForScreen(FragmentGeneratedTicket.class);
        FillNowServer.Order order = app.server.ordersOf(app.user).get(0);
        View view = ticket.getView();
        // The order is read from the server only after the ticket screen is up, so it is the order
        // just paid.
        assertEquals("Your Order ID for this order is " + order.orderId, text(view, R.id.tv_billing_id));
        assertEquals(app.user.mobile, text(view, R.id.tvMobile));
        // The proforma number is "PI" followed by the order id from its fourth character on.
        assertEquals("PI" + order.orderId.substring(3), order.proformaNo);
        // The mail is sent asynchronously, so the test waits for exactly one. Each entry holds the
        // recipient at index 0 and the subject at index 1.
        app.waitFor("the invoice mailed", () -> app.server.mails.size() == 1);
        assertEquals(app.user.email, app.server.mails.get(0)[0]);
        assertEquals("Invoice " + order.proformaNo, app.server.mails.get(0)[1]);
        LottieAnimationView done = view.findViewById(R.id.lottieAnimation);
        // The animation's composition loads asynchronously, and it stays null until then.
        app.waitFor("the animation loaded", () -> done.getComposition() != null);
        assertTrue(done.getComposition().getDuration() > 0);
    }
}
