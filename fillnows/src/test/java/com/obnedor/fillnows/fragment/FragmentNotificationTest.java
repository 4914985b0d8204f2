/*
 * Checks the notification bell in two ways. Push messages fed straight to the app's Firebase
 * messaging service raise the bell's badge and the stored NotificationCount. Opening the
 * notification screen resets that count to zero. The list pages through the server's
 * notifications, newest first: booking an order and advancing it eleven times gives twelve
 * entries, which load as ten and then two once the list is scrolled. A second test checks the
 * server's message shown as a toast when there are no notifications.
 */
package com.obnedor.fillnows.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.obnedor.fillnows.FirebaseMessaging.FireBaseMessagingServices;
import com.obnedor.fillnows.R;
import com.obnedor.fillnows.OrdersCustomer;
import com.obnedor.fillnows.preference.MySharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.fillnows.FillNowServer;

/** The bell opens the paged notifications; a push message counts on the bell's badge. */
@RunWith(RobolectricTestRunner.class)
public class FragmentNotificationTest {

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
    public void pushCountsOnTheBellAndTheListPagesThroughTheServersNotifications() throws Exception {
        push("Order dispatched");
        push("Order delivered");
        TextView badge = app.activity.findViewById(R.id.tv_toolbarS);
        // The badge shows the same count that is stored under NotificationCount.
        assertEquals("2", badge.getText().toString());
        assertEquals(2, MySharedPreferences.getInt(app.activity, "NotificationCount"));
        push("Order rated", null);
        // A message with no flag key still raises the count.
        assertEquals("a message without a flag is counted too", 3, MySharedPreferences.getInt(app.activity, "NotificationCount"));

        FillNowServer.Order order = FragmentDashboardRatingTest.bookedOrder(app);
        // The booking gives an "Order placed" entry and the loop adds "Step 1" to "Step 11",
        // twelve in all.
        for (int step = 1; step <= 11; step++) {
            app.server.advance(order, "2", "Step " + step);
        }
        app.activity.findViewById(R.id.ivNotifictaion).performClick();
        FragmentNotification screen = app.waitForScreen(FragmentNotification.class);
        RecyclerView list = screen.getView().findViewById(R.id.rv_notification);
        // The first page holds ten entries, and opening the screen sets the stored count to zero.
        app.waitFor("the first page", () -> list.getAdapter().getItemCount() == 10);
        assertEquals(0, MySharedPreferences.getInt(app.activity, "NotificationCount"));
        // Newest first, so row 0 is the last step, followed by the order id in brackets.
        assertEquals("Step 11 (" + order.orderId + ")", ((TextView) OrdersCustomer.row(list, 0)
                .findViewById(R.id.msg)).getText().toString());

        // The list is given a real size of 1080 by 300 and laid out, so that scrollBy can move it
        // and reach the end.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);
        list.scrollBy(0, 200);
        // Scrolling loads the next page, which adds the remaining two entries to make 12, with the
        // oldest, "Order placed", last.
        app.waitFor("the second page", () -> list.getAdapter().getItemCount() == 12);
        assertEquals("Order placed (" + order.orderId + ")", ((TextView) OrdersCustomer.row(list, 11)
                .findViewById(R.id.msg)).getText().toString());
    }

    @Test
    public void noNotificationShowsTheServersMessage() throws Exception {
        app.activity.findViewById(R.id.ivNotifictaion).performClick();
        FragmentNotification screen = app.waitForScreen(FragmentNotification.class);
        // The server's message arrives in square brackets, and the list stays empty with a count
        // of 0.
        app.waitFor("the server's answer", () -> "[No notification]".equals(app.lastToast()));
        assertEquals(0, ((RecyclerView) screen.getView().findViewById(R.id.rv_notification)).getAdapter().getItemCount());
    }

    /** A data message as Firebase hands it to the app's messaging service (its keys, as the service reads them). */
    private void push(String body) throws InterruptedException {
        // Sends with flag "0" by default.
        push(body, "0");
    }

    private void push(String body, String flag) throws InterruptedException {
        Bundle data = new Bundle();
        data.putString("title", "FillNow");
        data.putString("body", body);
        data.putString("image", "");
        // A null flag leaves the key out, so the message has no flag at all.
        if (flag != null) {
            data.putString("flag", flag);
        }
        data.putString("from", "fillnows");
        // setupService builds and creates the service, and the message is then passed to it
        // directly.
        FireBaseMessagingServices service = Robolectric.setupService(FireBaseMessagingServices.class);
        service.onMessageReceived(new RemoteMessage(data));
        // Runs what the service posted to the main looper before the test reads the badge.
        app.idle();
    }
}
