/*
 * Drives the signed-in home through Robolectric against a local server to check the "My orders"
 * screen. The first test places one order with each of two suppliers, opens the list from the
 * drawer, then uses the first row's receipt, live-tracking, feedback and cancel buttons in turn,
 * checking both the screen and the server's user record. The second test recreates the bowser's
 * map activity and checks its marker. The third stops the server before a cancel, so the failure
 * path must show an error and close the screen's dialog. The shared session is stopped after each
 * test.
 */
package com.selrelix.fastlane.bowser.views;

import static com.selrelix.fastlane.bowser.views.SignedInHome.dialogWith;
import static com.selrelix.fastlane.bowser.views.SignedInHome.shown;
import static com.selrelix.fastlane.bowser.views.SignedInHome.text;
import static com.selrelix.fastlane.bowser.views.SignedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.map.MapMarkerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import standin.bowser.BowserApi;
import standin.bowser.BowserServer;

/** "My orders" with accepted orders from two suppliers: receipts, live tracking, rating and cancelling. */
@RunWith(RobolectricTestRunner.class)
public class CurrentOrderTest {

    @After
    public void stopServer() {
        // Shuts down the shared session so the next test starts from a fresh server and sign-in.
        SignedInHome.stop();
    }

    @Test
    public void acceptedOrderShowsReceiptTrackingFeedbackAndCancels() {
        // Starting the session returns the context that the location permission is granted on,
        // before the home is fetched.
        Context context = SignedInHome.start();
        SignedInHome.allowLocation(context);
        Fragment_Home home = SignedInHome.home();
        FragmentActivity activity = home.getActivity();
        // The server-side record of the seeded user, whose order list and balance the later steps
        // read directly.
        BowserApi.User user = BowserServer.api().users.get(BowserServer.SEED_MOBILE);
        myOrders(activity);
        // Before any order is placed, opening My orders only pops a dialog, which must be
        // dismissed before the drawer is used again.
        assertNotNull(dialogWith("No orders found."));
        ShadowDialog.getLatestDialog().dismiss();

        OrderFuelTest.orderFromHome(home, 0);
        // The order placed first is index 0 of the user's server-side list, and later checks read
        // its ID, status and feedback flag from this map.
        Map<String, Object> order = user.orders.get(0);
        // Pops every back-stack entry back to the home; popBackStack is asynchronous, so the next
        // line waits for the home to show again.
        activity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        OrderFuelTest.orderFromHome(waitFor(() -> shown(activity, R.id.container, Fragment_Home.class)), 1); // the other supplier
        activity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        myOrders(activity);
        // The orders screen replaces the home asynchronously, so the test waits until the
        // container holds it.
        Fragment_Current_Order orders = waitFor(() -> shown(activity, R.id.container, Fragment_Current_Order.class));
        RecyclerView list = orders.getView().findViewById(R.id.lstMyOrders);
        // The row only exists once the RecyclerView has laid it out, so the holder is polled until
        // it is non-null.
        View row = waitFor(() -> list.findViewHolderForAdapterPosition(0)).itemView;
        assertEquals(String.valueOf(order.get("OrderID")), text(row, R.id.tvOrderID));
        assertEquals("Accepted", text(row, R.id.tvOrdStatus));

        // The receipt is found by the dialog that contains the first order's bowser number, and
        // its merchant name must be the first supplier.
        row.findViewById(R.id.txtViewReceipt).performClick();
        Dialog receipt = dialogWith("MH01BW0077");
        assertEquals("City Fuels Bowser", text(receipt.getWindow().getDecorView(), R.id.merchantname));
        receipt.dismiss();

        row.findViewById(R.id.btnLiveTracking).performClick();
        // getNextStartedActivity returns null until the tracking click has started an activity, so
        // it is polled.
        Intent map = waitFor(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(MapMarkerActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("LiveTracking", map.getStringExtra("whichScreen"));
        // Builds the map activity from the captured intent and runs it through create, start and
        // resume, so its position comes from that intent.
        MapMarkerActivity bowser = Robolectric.buildActivity(MapMarkerActivity.class, map).setup().get();
        // The expected latitude works out as 19.0760 - 0.01 = 19.066 and is compared within 1e-9,
        // the same value the map test below passes in as "lat".
        assertEquals(19.0760 - 0.01, bowser.position.latitude, 1e-9); // a little short of the vehicle's site

        row.findViewById(R.id.btnFeedback).performClick();
        View rating = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        rating.findViewById(R.id.rtSubmit).performClick(); // no stars yet
        assertEquals("Click on the stars to give ratings.", ShadowToast.getTextOfLatestToast());
        ((RatingBar) rating.findViewById(R.id.ratingBar)).setRating(4);
        rating.findViewById(R.id.rtSubmit).performClick();
        // The condition stays null until the server map records IsorderFeedBack as the Integer 1,
        // so the test waits for the submitted rating to reach the server.
        waitFor(() -> Integer.valueOf(1).equals(order.get("IsorderFeedBack")) ? true : null);

        // Cancelling needs the confirmation dialog's positive button; the server must then mark
        // the order Cancelled and change the balance.
        row.findViewById(R.id.btncancelOrder).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertNotNull(dialogWith("Order " + order.get("OrderID") + " cancelled."));
        assertEquals("Cancelled", order.get("OrderStatusdesc"));
        // The expected balance is 1500.50 - 640 = 860.50, checked to within 0.001.
        assertEquals(1500.50 - 640, user.balance, 0.001); // the first refunded

        // The second row may not be laid out yet, so the list is scrolled to it first and its
        // holder is then polled.
        list.scrollToPosition(1); // each receipt names the order's own supplier and its bowser
        waitFor(() -> list.findViewHolderForAdapterPosition(1)).itemView.findViewById(R.id.txtViewReceipt).performClick();
        assertEquals("Highway Bowser", text(dialogWith("MH04BW0078").getWindow().getDecorView(), R.id.merchantname));
    }

    /** Turning the device while the bowser's map shows keeps the bowser on it. */
    @Test
    public void theBowsersMapSurvivesTurningTheDevice() {
        // Latitude and longitude travel as string extras, with whichScreen set as the tracking
        // button sets it.
        Intent map = new Intent(ApplicationProvider.getApplicationContext(), MapMarkerActivity.class)
                .putExtra("lat", "19.066").putExtra("lng", "72.8777").putExtra("whichScreen", "LiveTracking");
        // recreate() destroys the set-up activity and builds a new one as a configuration change
        // does, and the markers are read from that new instance.
        MapMarkerActivity turned = Robolectric.buildActivity(MapMarkerActivity.class, map).setup().recreate().get();
        // Exactly one marker, titled "Bowser", must be on the rebuilt activity's maps.
        assertEquals(List.of("Bowser"), DeviceMaps.markers(turned));
    }

    @Test
    public void aCancelThatFailsOnTheNetworkFreesTheScreen() {
        // start() returns the context, and location is allowed on it before the home is fetched.
        SignedInHome.allowLocation(SignedInHome.start());
        Fragment_Home home = SignedInHome.home();
        FragmentActivity activity = home.getActivity();
        OrderFuelTest.orderFromHome(home, 0);
        activity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        myOrders(activity);
        Fragment_Current_Order orders = waitFor(() -> shown(activity, R.id.container, Fragment_Current_Order.class));
        RecyclerView list = orders.getView().findViewById(R.id.lstMyOrders);
        // The row is reached through the same steps as in the first test, and only one order
        // exists, so it is at position 0.
        View row = waitFor(() -> list.findViewHolderForAdapterPosition(0)).itemView;

        // The server goes down after the list has loaded and before the confirmation, so only the
        // cancel request fails.
        BowserServer.stop();
        row.findViewById(R.id.btncancelOrder).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertNotNull(dialogWith("Unable to cancel the order. Please try again."));
        // After the failed request, the screen's own dialog must be closed so the user can act
        // again.
        assertFalse(orders.dialog.isShowing());
    }

    /** The drawer's MY ORDERS row. */
    private static void myOrders(FragmentActivity activity) {
        // The drawer belongs to the home, so the helper first waits for the home to be in the
        // container.
        Fragment_Home home = waitFor(() -> shown(activity, R.id.container, Fragment_Home.class));
        ExpandableListView drawer = home.getView().findViewById(R.id.left_drawer);
        // Position is header count plus 2, the third drawer group, which is "MY ORDERS" in the
        // drawer titles checked elsewhere; this holds only while no earlier group is expanded.
        drawer.performItemClick(null, drawer.getHeaderViewsCount() + 2, 2);
    }
}
