/*
 * Adds an order for today to the server and advances it through status codes 2, 3, 4 and 11 with
 * their labels, then signs in and opens tracking for it. Once tv_watch_live becomes visible,
 * status_text5 must show the last label. Clicking Watch Live must start LiveFuelingActivity, which
 * shows the order id in tv_transaction_id and finishes on Exit.
 */
package com.obnedor.fillnows.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obnedor.fillnows.OrdersCustomer;
import com.obnedor.fillnows.R;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.fillnows.FillNowServer;

/** Live dispensing: Watch Live on an order being filled opens the dispensing screen with its ticket. */
@RunWith(RobolectricTestRunner.class)
public class LiveFuelingActivityTest {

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
    public void watchLiveShowsTheTicketBeingDispensed() throws Exception {
        FillNowServer.Order order = customer.server.addOrder(customer.place, "500", LocalDate.now());
        // Steps run in order before signIn, so tracking loads the order already dispensing. Each
        // pair is a status code and its label.
        for (String[] step : new String[][]{{"2", "Vehicle assigned"}, {"3", "Out for delivery"}, {"4", "Vehicle reached"},
                {"11", "Dispensing started"}}) {
            customer.server.advance(order, step[0], step[1]);
        }
        customer.signIn();
        View root = customer.track(order);
        // Visibility changes only after tracking data arrives, so the test waits instead of
        // checking at once.
        customer.waitFor("Watch Live", () -> root.findViewById(R.id.tv_watch_live).getVisibility() == View.VISIBLE);
        assertEquals("Dispensing started", ((TextView) root.findViewById(R.id.status_text5)).getText().toString());

        root.findViewById(R.id.tv_watch_live).performClick();
        Intent started = customer.nextStarted();
        assertEquals(LiveFuelingActivity.class.getName(), started.getComponent().getClassName());
        // Building from the started intent passes its extras in, and that is how the screen
        // receives the order it shows.
        LiveFuelingActivity live = Robolectric.buildActivity(LiveFuelingActivity.class, started).setup().get();
        assertEquals(order.orderId, ((TextView) live.findViewById(R.id.tv_transaction_id)).getText().toString());
        live.findViewById(R.id.btn_exit).performClick();
        assertTrue(live.isFinishing());
    }
}
