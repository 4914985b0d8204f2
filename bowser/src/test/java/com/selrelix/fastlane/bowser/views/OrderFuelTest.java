/*
 * Walks an order-now through the app: Near Me on the home, the vehicle list
 * (Fragment_PresetAmount), the preset amount screen, the supplier list, and the confirm bottom
 * sheet, ending on the success screen. Each step waits for the next fragment to be shown in
 * R.id.container or for the sheet to appear. The sheet's views are found through its dialog
 * window's decor view. The helpers orderFromHome, confirmSheet and openPreset repeat this path for
 * other tests, and the main test also checks the totals the sheet shows and the order's status and
 * wallet balance on the server.
 */
package com.selrelix.fastlane.bowser.views;

import static com.selrelix.fastlane.bowser.views.SignedInHome.sheet;
import static com.selrelix.fastlane.bowser.views.SignedInHome.shown;
import static com.selrelix.fastlane.bowser.views.SignedInHome.text;
import static com.selrelix.fastlane.bowser.views.SignedInHome.type;
import static com.selrelix.fastlane.bowser.views.SignedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selrelix.fastlane.bowser.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.bowser.BowserApi;
import standin.bowser.BowserServer;

/** Ordering fuel now from the home screen, through preset, supplier and confirmation to the accepted order. */
@RunWith(RobolectricTestRunner.class)
public class OrderFuelTest {

    @After
    public void stopServer() {
        SignedInHome.stop();
    }

    @Test
    public void orderNowWaitsForTheBowserAndShowsTheAcceptedOrder() {
        Context context = SignedInHome.start();
        SignedInHome.allowLocation(context);
        Fragment_Home home = SignedInHome.home();
        FragmentActivity activity = home.getActivity();
        BowserApi.User user = BowserServer.api().users.get(BowserServer.SEED_MOBILE);
        // Tying the vehicle to supplier 502 narrows the supplier list to that one and opens the
        // confirm sheet without a tap.
        user.vehicles.get(0).put("binded_merchant_id", "502"); // the supplier chosen when the vehicle was added
        home.getView().findViewById(R.id.btnNearMe).performClick();
        Fragment_Preset preset = openPreset(activity);
        assertEquals("", text(preset.getView(), R.id.textView1)); // no "Text View 1" placeholder

        preset.getView().findViewById(R.id.btnSubmit).performClick(); // no amount yet
        // With the amount empty, submit only shows a toast and stays on the preset screen.
        assertEquals("Please enter the amount", ShadowToast.getTextOfLatestToast());

        type(preset.getView(), R.id.etdAmount, "500");
        preset.getView().findViewById(R.id.btnSubmit).performClick();
        FragmentSupplier suppliers = waitFor(() -> shown(activity, R.id.container, FragmentSupplier.class));
        RecyclerView list = suppliers.getView().findViewById(R.id.lstSupplier);
        assertEquals("Highway Bowser", text(waitFor(() -> list.findViewHolderForAdapterPosition(0)).itemView, R.id.tvName));
        assertEquals(1, list.getAdapter().getItemCount()); // the vehicle's own supplier alone, picked at once

        // No supplier row is tapped: the single bound supplier is chosen at once and the sheet
        // opens by itself.
        ConfirmBottomDialogFragment confirm = waitFor(() -> sheet(activity, ConfirmBottomDialogFragment.class));
        // Views of a bottom sheet live in its dialog's window, not in the activity's view tree.
        View sheet = confirm.getDialog().getWindow().getDecorView();
        sheet.findViewById(R.id.radioButton1).performClick(); // wallet
        sheet.findViewById(R.id.btnOrder).performClick();
        // Waits for the summary block to become visible. By then btnOrder has created the order on
        // the server, still Pending.
        waitFor(() -> sheet.findViewById(R.id.constraintLayout).getVisibility() == View.VISIBLE ? true : null);
        // This 640 is the sum taken from the wallet in the balance check at the end.
        assertEquals("\u20b9 640.0", text(sheet, R.id.tv12)); // 500 + 2 x 45 GST + 50 convenience
        assertEquals("\u20b9 89.2", text(sheet, R.id.tv6)); // the supplier's diesel price, as its row lists it
        Map<String, Object> order = user.orders.get(0);
        assertEquals("Pending", order.get("OrderStatusdesc"));

        // Confirming moves the same order to Accepted and shows the success screen.
        sheet.findViewById(R.id.btnConfirm).performClick();
        FragmentSuccessfullScreen done = waitFor(() -> shown(activity, R.id.container, FragmentSuccessfullScreen.class));
        assertEquals("You have successfully ordered fuel", text(done.getView(), R.id.tv1));
        assertEquals(String.valueOf(order.get("OrderID")), text(done.getView(), R.id.tv2));
        // tv3 shows the name the server returns with the accepted order.
        assertEquals("Mahesh", text(done.getView(), R.id.tv3));
        assertEquals("Accepted", order.get("OrderStatusdesc"));
        // The seed wallet of 1500.50 less the 640 total leaves 860.50.
        assertEquals(1500.50 - 640, user.balance, 0.001);
    }

    /** A fuel-now order of Rs. 500 from the supplier at that row, paid from the wallet, from the home screen to the success screen. */
    static FragmentSuccessfullScreen orderFromHome(Fragment_Home home, int supplier) {
        FragmentActivity activity = home.getActivity();
        View sheet = confirmSheet(home, supplier);
        sheet.findViewById(R.id.radioButton1).performClick();
        sheet.findViewById(R.id.btnOrder).performClick();
        // The confirm button is only tapped after the summary is visible, that is, after the
        // server has created the order.
        waitFor(() -> sheet.findViewById(R.id.constraintLayout).getVisibility() == View.VISIBLE ? true : null);
        sheet.findViewById(R.id.btnConfirm).performClick();
        return waitFor(() -> shown(activity, R.id.container, FragmentSuccessfullScreen.class));
    }

    /** A fuel-now order of Rs. 500 from the supplier at that row, up to its confirm sheet (returned). */
    static View confirmSheet(Fragment_Home home, int supplier) {
        FragmentActivity activity = home.getActivity();
        home.getView().findViewById(R.id.btnNearMe).performClick();
        Fragment_Preset preset = openPreset(activity);
        type(preset.getView(), R.id.etdAmount, "500");
        preset.getView().findViewById(R.id.btnSubmit).performClick();
        RecyclerView list = waitFor(() -> shown(activity, R.id.container, FragmentSupplier.class)).getView().findViewById(R.id.lstSupplier);
        // Taps the supplier row at the given position, which lets a caller choose among several
        // suppliers instead of relying on the single-supplier path.
        waitFor(() -> list.findViewHolderForAdapterPosition(supplier)).itemView.performClick();
        return waitFor(() -> sheet(activity, ConfirmBottomDialogFragment.class)).getDialog().getWindow().getDecorView();
    }

    /** Backing out of the delivery-time screen brings no result intent; the amount screen stays. */
    @Test
    public void backingOutOfTheDeliveryTimeKeepsTheAmountScreen() {
        // start returns the Context that allowLocation needs, so the two calls are chained.
        SignedInHome.allowLocation(SignedInHome.start());
        Fragment_Home home = SignedInHome.home();
        FragmentActivity activity = home.getActivity();
        home.getView().findViewById(R.id.btnNearMe).performClick();
        Fragment_Preset preset = openPreset(activity);

        preset.getView().findViewById(R.id.ivBookDeliveryTime).performClick();
        // The clock icon starts the delivery-time screen for a result, and the test takes its
        // intent from the queue.
        Intent booking = shadowOf(activity).getNextStartedActivityForResult().intent;
        // RESULT_CANCELED with no data is what Back on that screen sends back.
        shadowOf(activity).receiveResult(booking, Activity.RESULT_CANCELED, null);
        // The very same Preset instance must still be in the container: no new screen replaced it.
        assertEquals(preset, shown(activity, R.id.container, Fragment_Preset.class));
    }

    /** The order screen lists the vehicles; "set preset" on the first opens its preset screen. */
    static Fragment_Preset openPreset(FragmentActivity activity) {
        Fragment_PresetAmount vehicles = waitFor(() -> shown(activity, R.id.container, Fragment_PresetAmount.class));
        ListView list = vehicles.getView().findViewById(R.id.lstVehicle);
        // Waits until the vehicle list has an adapter with at least one vehicle.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0 ? true : null);
        // Builds row 0 through the adapter rather than the laid-out ListView, so the tap reaches
        // the listener getView sets on tvSetPreset even if the row is not on screen.
        list.getAdapter().getView(0, null, list).findViewById(R.id.tvSetPreset).performClick();
        return waitFor(() -> shown(activity, R.id.container, Fragment_Preset.class));
    }
}
