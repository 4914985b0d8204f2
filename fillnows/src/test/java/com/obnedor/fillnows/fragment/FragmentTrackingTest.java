/*
 * Drives the tracking screen for orders created on FillNowServer through OrdersCustomer. A screen
 * is reached in one of two ways: customer.track after signIn, or openFromItsNotification, which
 * builds a signed-in drawer intent carrying the order id as notification JSON. The tests cancel
 * from the timeline, reschedule through the dialog's date and slot list, reopen a cancelled
 * reschedule dialog, and pay through the XtraPower confirmation into WebViewPayment. After each
 * step they check the order's or user's fields on the server.
 */
package com.obnedor.fillnows.fragment;

import static com.obnedor.fillnows.OrdersCustomer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.obnedor.fillnows.OrdersCustomer;
import com.obnedor.fillnows.R;

import java.time.Duration;
import java.time.LocalDate;

import infra.launch.AppStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.fillnows.FillNowServer;

/** Track an order: the dashboard's Tracking tile, the order picker, the timeline, cancel and reschedule. */
@RunWith(RobolectricTestRunner.class)
public class FragmentTrackingTest {

    /**
     * Fresh per test: built in start, stopped in stop.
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
    public void pickedOrderShowsItsTimelineAndIsCancelledOnce() throws Exception {
        FillNowServer.Order order = customer.server.addOrder(customer.place, "500", LocalDate.now().plusDays(1));
        customer.signIn();
        // root is the tracking screen's view; every lookup in this test goes through it.
        View root = customer.track(order);
        assertEquals("Order placed", text(root, R.id.status_text1));
        // The first timeline step is ticked for a freshly placed order.
        assertTrue(((android.widget.CheckBox) root.findViewById(R.id.cb_1)).isChecked());

        root.findViewById(R.id.cancel_1).performClick();
        // The test waits first for the server's status to become "7", then for the timeline's
        // second step to show the cancel.
        customer.waitFor("the cancel", () -> "7".equals(order.status));
        customer.waitFor("the cancelled timeline", () -> "Order cancelled".equals(text(root, R.id.status_text2)));
        assertEquals("Order Cancel", text(root, R.id.cb_2));

        // a second tap is refused on the screen: the order is cancelled
        root.findViewById(R.id.cancel_1).performClick();
        // Asserted without waiting: the second tap is expected to be refused at once with this
        // toast.
        assertEquals("Order already cancelled", OrdersCustomer.lastToast());
    }

    @Test
    public void rescheduleMovesTheOrderToThePickedDayAndSlot() throws Exception {
        FillNowServer.Order order = customer.server.addOrder(customer.place, "500", LocalDate.now().plusDays(1));
        // Three days ahead, unlike the booked next day, so a changed date shows the reschedule
        // took effect.
        LocalDate day = LocalDate.now().plusDays(3);
        customer.signIn();
        View root = customer.track(order);

        // no day or slot picked: the server refuses and the screen says so
        root.findViewById(R.id.reschedule1).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).findViewById(R.id.rescheduleBtn).performClick();
        customer.waitFor("the refusal", () -> "Please select the date and slot".equals(OrdersCustomer.lastToast()));

        root.findViewById(R.id.reschedule1).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Picking the day is what loads that day's slots into the dialog's list.
        OrdersCustomer.pickDate(dialog.findViewById(R.id.getDate), day);
        RecyclerView slots = dialog.findViewById(R.id.rv_add_sub_lubricants);
        // Five slots are expected; row 3, counting from zero, is tapped, and the server is then
        // expected to store slot id "4".
        customer.waitFor("the day's slots", () -> slots.getAdapter() != null && slots.getAdapter().getItemCount() == 5);
        OrdersCustomer.row(slots, 3).findViewById(R.id.rb_preferred_slot).performClick();
        dialog.findViewById(R.id.rescheduleBtn).performClick();

        // order.date is compared with the picked day's LocalDate.toString, the ISO form.
        customer.waitFor("the reschedule", () -> day.toString().equals(order.date));
        assertEquals("4", order.slotId);
        // A successful reschedule leaves tracking for the dashboard before the toast is checked.
        customer.waitFor("back on the dashboard", () -> customer.shown() instanceof FragmentDashboard);
        assertEquals("Order rescheduled", OrdersCustomer.lastToast());
    }

    @Test
    public void orderOpenedFromANotificationIsTheOneCancelled() throws Exception {
        FillNowServer.Order order = customer.server.addOrder(customer.place, "500", LocalDate.now().plusDays(1));
        // No signIn call here: the notification intent is built by AppStart.signIn.
        View root = openFromItsNotification(order);
        // Non-empty status text means the notified order's timeline has loaded.
        customer.waitFor("the order's timeline", () -> !text(root, R.id.status_text1).isEmpty());

        root.findViewById(R.id.cancel_1).performClick();
        customer.waitFor("the cancel", () -> "7".equals(order.status));
    }

    @Test
    public void notifiedOrderOpensWhileAnEarlierScreenKeepsThePickerList() throws Exception {
        FillNowServer.Order order = customer.server.addOrder(customer.place, "500", LocalDate.now().plusDays(1));
        customer.signIn();
        // A tracking screen opened earlier from the picker must not stop the notified order from
        // being shown afterwards.
        customer.track(order);
        View root = openFromItsNotification(order);
        // The notified order's id must appear in loc_spinners, and its timeline must load.
        customer.waitFor("the order's timeline", () -> order.orderId.equals(text(root, R.id.loc_spinners))
                && !text(root, R.id.status_text1).isEmpty());
    }

    @Test
    public void rescheduleDialogOpenedAgainAsksForTheDayAgain() throws Exception {
        FillNowServer.Order order = customer.server.addOrder(customer.place, "500", LocalDate.now().plusDays(1));
        // The booked date is kept so the end of the test can show that nothing moved.
        String booked = order.date;
        customer.signIn();
        View root = customer.track(order);

        // a day and slot picked, then the dialog closed without rescheduling
        root.findViewById(R.id.reschedule1).performClick();
        AlertDialog closed = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        OrdersCustomer.pickDate(closed.findViewById(R.id.getDate), LocalDate.now().plusDays(3));
        RecyclerView slots = closed.findViewById(R.id.rv_add_sub_lubricants);
        customer.waitFor("the day's slots", () -> slots.getAdapter() != null && slots.getAdapter().getItemCount() == 5);
        OrdersCustomer.row(slots, 3).findViewById(R.id.rb_preferred_slot).performClick();
        // The dialog is dismissed without rescheduling; the test then expects the next dialog not
        // to carry over that day and slot.
        closed.cancel();

        root.findViewById(R.id.reschedule1).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).findViewById(R.id.rescheduleBtn).performClick();
        customer.waitFor("the refusal", () -> "Please select the date and slot".equals(OrdersCustomer.lastToast()));
        // The server's date must still be the booked one.
        assertEquals(booked, order.date);
    }

    @Test
    public void payNowConfirmsTheLinkedXtraPowerIdBeforeReplacingIt() throws Exception {
        customer.server.addOrder(customer.place, "500", LocalDate.now().plusDays(1));
        // With an XtraPower id already linked to the user, Pay Now is expected to ask for
        // confirmation first.
        customer.user.xpCid = "XP-1001";
        customer.signIn();
        customer.tapTile(R.string.tracking);
        View root = customer.waitForScreen(FragmentTracking.class).getView();

        root.findViewById(R.id.btn_order_delivered_pay_now).performClick();
        // This is the appcompat AlertDialog class, not the framework one the reschedule dialog
        // uses, so the check looks for that exact type.
        customer.waitFor("the confirmation", () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        OrdersCustomer.confirm(ShadowDialog.getLatestDialog());
        customer.answer("XP-2002");
        // The confirmed answer must start a payment activity, whose intent is captured here.
        android.content.Intent started = customer.nextStarted();
        // The payment intent is marked with paymentextra "extrapower".
        assertEquals("extrapower", started.getStringExtra("paymentextra"));
        com.obnedor.fillnows.activity.WebViewPayment page = org.robolectric.Robolectric
                .buildActivity(com.obnedor.fillnows.activity.WebViewPayment.class, started).setup().get();
        // Only after the payment page has been browsed is the user's id expected to read
        // "XP-2002".
        OrdersCustomer.browse(page, R.id.webview);
        assertEquals("XP-2002", customer.user.xpCid);
    }

    /** The drawer opened as a tap on this order's notification opens it; the tracking screen it shows. */
    private View openFromItsNotification(FillNowServer.Order order) throws Exception {
        // A signed-in drawer intent for the first seeded user, built against this server.
        Intent routed = AppStart.signIn(ApplicationProvider.getApplicationContext(), customer.server, AppStart.USERS[0]);
        // The extra is a JSON object whose order_id names the order to open, as a notification tap
        // would supply.
        routed.putExtra("notification_data", "{\"order_id\":\"" + order.orderId + "\"}");
        customer.open(routed);
        // Advances the main looper's clock 1.5 s so that tasks posted with delays of up to that
        // length run before the wait for the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        View root = customer.waitForScreen(FragmentTracking.class).getView();
        // Another 2 s lets the notified order's delayed work run before the view is handed back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        return root;
    }
}
