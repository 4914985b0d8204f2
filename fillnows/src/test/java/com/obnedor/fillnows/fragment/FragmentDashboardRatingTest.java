/*
 * Drives the signed-in app under Robolectric as a customer rates a delivered order from the
 * dashboard, then reads that rating back from a vehicle's rating dialog. start builds a fresh
 * OrdersCustomer and signs in, and stop shuts it down, so each test begins with its own server
 * orders. The order goes from the test server to the notification screen and back to the
 * dashboard, where the rating dialog is awaited. A refused and then an accepted rating are checked
 * through order.rated. The booking flow then reaches the vehicle list and its rating dialog.
 * bookedOrder is shared with FragmentNotificationTest.
 */
package com.obnedor.fillnows.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.OrdersCustomer;
import com.obnedor.fillnows.dialog.DialogBooking;
import com.obnedor.fillnows.placeOrder.FragmentPlaceOrderTest;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.fillnows.FillNowServer;

/**
 * A delivered order is offered for rating when the dashboard opens (checkrating, saverating), and the
 * vehicle's rating shows it (getRatingDetails).
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentDashboardRatingTest {

    /**
     * The app under test with its own FillNowServer, rebuilt for each test.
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
    public void deliveredOrderIsRatedFromTheDashboard() throws Exception {
        FillNowServer.Order order = bookedOrder(app);
        // Records a delivered step for the order on the server. order.rated stays false until the
        // server accepts a rating.
        app.server.advance(order, "12", "Order delivered");
        // Opening the notifications and pressing back brings the dashboard up again, and the test
        // waits on it before looking for the rating dialog.
        app.activity.findViewById(R.id.ivNotifictaion).performClick();
        app.waitForScreen(FragmentNotification.class);
        app.activity.onBackPressed();
        app.waitForScreen(FragmentDashboard.class);

        // The dialog is shown asynchronously after the dashboard appears, so the test polls
        // ShadowDialog rather than reading it at once.
        app.waitFor("the rating dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The title carries the vehicle's number, and the same number is later used to find that
        // vehicle's row in the booking list.
        assertEquals("Give Rating To MH12 FB 4021", ((TextView) dialog.findViewById(R.id.rank_dialog_text1)).getText().toString());
        // no star given: the server refuses and the order stays to be rated
        dialog.findViewById(R.id.rank_dialog_button).performClick();
        // idle lets the refused request finish before order.rated is checked.
        app.idle();
        assertFalse(order.rated);

        // Leaves and re-enters the dashboard by the same route to bring the rating offer back.
        app.activity.onBackPressed();
        app.activity.findViewById(R.id.ivNotifictaion).performClick();
        app.waitForScreen(FragmentNotification.class);
        app.activity.onBackPressed();
        // The identity check against the first dialog makes sure this is a newly shown dialog and
        // not the refused one still held by ShadowDialog.
        app.waitFor("the rating dialog again", () -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog again = ShadowDialog.getLatestDialog();
        ((RatingBar) again.findViewById(R.id.dialog_ratingbar)).setRating(4);
        ((EditText) again.findViewById(R.id.et_review)).setText("On time, polite driver");
        again.findViewById(R.id.rank_dialog_button).performClick();
        // order.rated is only checked after the thanks toast, which marks the server's answer as
        // handled.
        app.waitFor("the thanks", () -> "Thank you for your rating".equals(app.lastToast()));
        assertTrue(order.rated);

        // the vehicle's rating, opened from the booking dialog: all on the 4-star row, the review listed
        DialogFragment offer = FragmentPlaceOrderTest.checkAvailability(app, FragmentPlaceOrderTest.fillTheForm(app, "500"));
        // Uses FragmentPlaceOrderTest's helpers to fill the order form for "500" and check
        // availability, then picks the first slot and continues.
        offer.getDialog().findViewById(R.id.slot1).performClick();
        offer.getDialog().findViewById(R.id.select_continue).performClick();
        // The booking dialog is looked up by its fragment tag "dialog1". The following idle lets
        // its vehicle list fill.
        app.waitFor("the vehicles offered", () -> app.activity.getSupportFragmentManager().findFragmentByTag("dialog1") instanceof DialogBooking);
        app.idle();
        RecyclerView vehicles = ((DialogFragment) app.activity.getSupportFragmentManager().findFragmentByTag("dialog1")).getDialog().findViewById(R.id.booking_recycler);
        // Row 1 is expected to be the vehicle rated above, which the next assertion confirms by
        // its number.
        View vehicle = OrdersCustomer.row(vehicles, 1);
        assertEquals("MH12 FB 4021", OrdersCustomer.text(vehicle, R.id.tv_VehicleNumber));
        vehicle.findViewById(R.id.ratingLayoutBtn).performClick();
        app.idle();
        // The vehicle's rating dialog is found by its fragment tag "dialog2".
        Dialog rating = ((DialogFragment) app.activity.getSupportFragmentManager().findFragmentByTag("dialog2")).getDialog();
        // The single 4-star rating makes the 4-star row 100% and leaves the 2-star row at 0%.
        assertEquals("100%", ((TextView) rating.findViewById(R.id.fourStarPercentage)).getText().toString());
        assertEquals("0%", ((TextView) rating.findViewById(R.id.twoStarPercentage)).getText().toString());
        RecyclerView reviews = rating.findViewById(R.id.ratingListRecyclerView);
        assertEquals("On time, polite driver", OrdersCustomer.text(OrdersCustomer.row(reviews, 0), R.id.reviewText));
        // Switching tabs reloads the same RecyclerView, so the test waits for exactly one item
        // instead of reading at once.
        rating.findViewById(R.id.ratingReviewTab).performClick();
        RecyclerView tab = rating.findViewById(R.id.ratingListRecyclerView);
        app.waitFor("the review under Ratings", () -> tab.getAdapter().getItemCount() == 1);
        assertEquals("On time, polite driver", OrdersCustomer.text(OrdersCustomer.row(tab, 0), R.id.reviewText));
    }

    /** An order the customer booked earlier for tomorrow at their plant. */
    static FillNowServer.Order bookedOrder(OrdersCustomer app) {
        // Adds a 500-litre order at the signed-in customer's place dated tomorrow, so it lies in
        // the future for the date filters used by the tests.
        return app.server.addOrder(app.place, "500", LocalDate.now().plusDays(1));
    }
}
