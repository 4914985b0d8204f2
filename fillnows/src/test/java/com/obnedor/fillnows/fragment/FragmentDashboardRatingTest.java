package com.obnedor.fillnows.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.OrdersCustomer;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.fillnows.FillNowServer;

/** A delivered order is offered for rating when the dashboard opens (checkrating, saverating). */
@RunWith(RobolectricTestRunner.class)
public class FragmentDashboardRatingTest {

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
        app.server.advance(order, "12", "Order delivered");
        app.activity.findViewById(R.id.ivNotifictaion).performClick();
        app.waitForScreen(FragmentNotification.class);
        app.activity.onBackPressed();
        app.waitForScreen(FragmentDashboard.class);

        app.waitFor("the rating dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Give Rating To MH12 FB 4021", ((TextView) dialog.findViewById(R.id.rank_dialog_text1)).getText().toString());
        // no star given: the server refuses and the order stays to be rated
        dialog.findViewById(R.id.rank_dialog_button).performClick();
        app.idle();
        assertFalse(order.rated);

        app.activity.onBackPressed();
        app.activity.findViewById(R.id.ivNotifictaion).performClick();
        app.waitForScreen(FragmentNotification.class);
        app.activity.onBackPressed();
        app.waitFor("the rating dialog again", () -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog again = ShadowDialog.getLatestDialog();
        ((RatingBar) again.findViewById(R.id.dialog_ratingbar)).setRating(4);
        ((EditText) again.findViewById(R.id.et_review)).setText("On time, polite driver");
        again.findViewById(R.id.rank_dialog_button).performClick();
        app.waitFor("the thanks", () -> "Thank you for your rating".equals(app.lastToast()));
        assertTrue(order.rated);
    }

    /** An order the customer booked earlier for tomorrow at their plant. */
    static FillNowServer.Order bookedOrder(OrdersCustomer app) {
        return app.server.addOrder(app.place, "500", LocalDate.now().plusDays(1));
    }
}
