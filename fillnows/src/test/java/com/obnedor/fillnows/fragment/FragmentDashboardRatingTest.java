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

import java.io.IOException;
import java.time.LocalDate;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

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

    /** An order the customer booked earlier for tomorrow at their plant (bookSlot, as the booking dialog posts it). */
    static FillNowServer.Order bookedOrder(OrdersCustomer app) throws IOException {
        FillNowServer.Place place = app.server.placesOf(app.user).get(0);
        FormBody form = new FormBody.Builder().add("location_id", place.id).add("slot_id", "2").add("fuel_id", "3")
                .add("qty", "500").add("date", LocalDate.now().plusDays(1).toString()).add("order_type", "1").add("flag", "1")
                .add("cust_id", app.user.loginMastId).add("vehicle_id", "71").add("service_type", "1")
                .add("delivery_unit", "1").add("cantainer_qty", "").build();
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(app.server.url() + "api/Api/bookSlot").post(form).build()).execute()) {
            assertTrue(response.body().string(), response.isSuccessful());
        }
        return app.server.ordersOf(app.user).get(0);
    }
}
