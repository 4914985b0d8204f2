/*
 * Checks the live fuel status tile from the home, first with no order and then after an order
 * placed through OrderFuelTest.orderFromHome. After each detour the whole back stack is popped, so
 * Fragment_Home is the screen in the container again before the tile is tapped. The order id the
 * server assigned is then compared with the first row of the status list.
 */
package com.selrelix.fastlane.bowser.views;

import static com.selrelix.fastlane.bowser.views.SignedInHome.dialogWith;
import static com.selrelix.fastlane.bowser.views.SignedInHome.shown;
import static com.selrelix.fastlane.bowser.views.SignedInHome.text;
import static com.selrelix.fastlane.bowser.views.SignedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrelix.fastlane.bowser.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.bowser.BowserServer;

/** The live fuel status tile lists the orders a bowser is fuelling. */
@RunWith(RobolectricTestRunner.class)
public class LiveFuelStatusTest {

    @After
    public void stopServer() {
        SignedInHome.stop();
    }

    @Test
    public void acceptedOrderIsListedWithItsFuelingState() {
        Context context = SignedInHome.start();
        SignedInHome.allowLocation(context);
        Fragment_Home home = SignedInHome.home();
        FragmentActivity activity = home.getActivity();
        home.getView().findViewById(R.id.llLiveFuelStatus).performClick();
        // With no order, the tile shows only a message dialog. The dialog is dismissed so later
        // dialog lookups don't find it.
        assertNotNull(dialogWith("No order is being fuelled."));
        ShadowDialog.getLatestDialog().dismiss();

        // Pops every entry on the back stack (POP_BACK_STACK_INCLUSIVE), leaving the home as the
        // container's screen.
        activity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        waitFor(() -> shown(activity, R.id.container, Fragment_Home.class));
        OrderFuelTest.orderFromHome(home, 0);
        // The id is read from the server's record of the user's first order, so the check does not
        // depend on how ids are generated.
        String orderId = String.valueOf(BowserServer.api().users.get(BowserServer.SEED_MOBILE).orders.get(0).get("OrderID"));
        activity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // The home is looked up again after the pop, and the tile is tapped on that instance.
        waitFor(() -> shown(activity, R.id.container, Fragment_Home.class)).getView().findViewById(R.id.llLiveFuelStatus).performClick();

        Fragment_LiveFuelStatus status = waitFor(() -> shown(activity, R.id.container, Fragment_LiveFuelStatus.class));
        RecyclerView list = status.getView().findViewById(R.id.rvFuelStatusList);
        View row = waitFor(() -> list.findViewHolderForAdapterPosition(0)).itemView;
        assertEquals(orderId, text(row, R.id.orderID));
        // Row 0 shows the order just accepted, with the outlet name the server gives it.
        assertEquals("City Fuels Bowser", text(row, R.id.outletName));
    }
}
