package com.selrelix.fastlane.bowser.views;

import static com.selrelix.fastlane.bowser.views.SignedInHome.dialogWith;
import static com.selrelix.fastlane.bowser.views.SignedInHome.sheet;
import static com.selrelix.fastlane.bowser.views.SignedInHome.shown;
import static com.selrelix.fastlane.bowser.views.SignedInHome.text;
import static com.selrelix.fastlane.bowser.views.SignedInHome.type;
import static com.selrelix.fastlane.bowser.views.SignedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selrelix.fastlane.bowser.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.bowser.BowserServer;

/** A jerry-can delivery booked for a day and a time slot. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleOrderTest {

    @After
    public void stopServer() {
        SignedInHome.stop();
    }

    @Test
    public void jerryCanOrderIsBookedForTheChosenSlot() {
        Context context = SignedInHome.start();
        SignedInHome.allowLocation(context);
        Fragment_Home home = SignedInHome.home();
        FragmentActivity activity = home.getActivity();
        BowserServer.api().users.get(BowserServer.SEED_MOBILE).balance = 5000; // enough for 40 litres
        home.getView().findViewById(R.id.llScheduledOrder).performClick(); // no order type chosen yet
        assertEquals("Please select order type", ShadowToast.getTextOfLatestToast());
        // The toast is the only outcome; no preset-amount screen is pushed.
        assertNull(shown(activity, R.id.container, Fragment_PresetAmount.class));

        // Choosing the jerry-can type first lets the same tile open the preset screen.
        home.getView().findViewById(R.id.img_jerrycan).performClick();
        home.getView().findViewById(R.id.llScheduledOrder).performClick();
        Fragment_Preset preset = OrderFuelTest.openPreset(activity);
        type(preset.getView(), R.id.etdAmount, "30"); // litres, in cans of 20
        preset.getView().findViewById(R.id.btnSubmit).performClick();
        // 30 is not a multiple of 20 (30 = 20 + 10), so it is refused. dialogWith is called a
        // second time to get the same dialog and dismiss it.
        assertNotNull(dialogWith("Please enter the amount multiply by 20"));
        dialogWith("Please enter the amount multiply by 20").dismiss();

        // 40 is two cans of 20, so it passes and the supplier list opens.
        type(preset.getView(), R.id.etdAmount, "40");
        preset.getView().findViewById(R.id.btnSubmit).performClick();
        FragmentSupplier suppliers = waitFor(() -> shown(activity, R.id.container, FragmentSupplier.class));
        RecyclerView list = suppliers.getView().findViewById(R.id.lstSupplier);
        // Waits until the first supplier row has a view holder, then taps it.
        waitFor(() -> list.findViewHolderForAdapterPosition(0)).itemView.performClick();

        ConfirmScheduleBottomDialogFragment confirm = waitFor(() -> sheet(activity, ConfirmScheduleBottomDialogFragment.class));
        // The sheet's views sit in its dialog's window, so they are found from that window's decor
        // view.
        View sheet = confirm.getDialog().getWindow().getDecorView();
        sheet.findViewById(R.id.radioButton1).performClick(); // wallet
        ((Spinner) sheet.findViewById(R.id.spinDate)).setSelection(2); // tomorrow
        // The time spinner is enabled only once a date is picked; null keeps the wait going.
        waitFor(() -> sheet.findViewById(R.id.spinTime).isEnabled() ? true : null);
        ((Spinner) sheet.findViewById(R.id.spinTime)).setSelection(2);
        // slotTime stays 0 until the time choice is handled. Its value is kept to compare with the
        // server's SlotID.
        int slot = waitFor(() -> confirm.slotTime > 0 ? confirm.slotTime : null);
        sheet.findViewById(R.id.btnOrder).performClick();
        // After Order, the sheet shows its confirm section. The server already holds the order at
        // this point, and it is read below before confirming.
        waitFor(() -> sheet.findViewById(R.id.constraintLayout).getVisibility() == View.VISIBLE ? true : null);

        Map<String, Object> order = BowserServer.api().users.get(BowserServer.SEED_MOBILE).orders.get(0);
        assertEquals("Schedule", order.get("BookingTypeName"));
        assertEquals("3182", order.get("ServiceType"));
        assertEquals(slot, order.get("SlotID"));
        assertEquals(40.0, (double) order.get("Order_Qty"), 0.001);
        sheet.findViewById(R.id.btnConfirm).performClick();
        FragmentSuccessfullScreen done = waitFor(() -> shown(activity, R.id.container, FragmentSuccessfullScreen.class));
        assertEquals("You have successfully ordered fuel", text(done.getView(), R.id.tv1));
        // The same order map read before confirming now shows the accepted status, so the confirm
        // call updated the stored order.
        assertEquals("Accepted", order.get("OrderStatusdesc"));
    }
}
