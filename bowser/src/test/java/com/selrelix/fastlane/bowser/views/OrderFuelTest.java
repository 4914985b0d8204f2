package com.selrelix.fastlane.bowser.views;

import static com.selrelix.fastlane.bowser.views.SignedIn.dialogSaying;
import static com.selrelix.fastlane.bowser.views.SignedIn.text;
import static com.selrelix.fastlane.bowser.views.SignedIn.type;
import static com.selrelix.fastlane.bowser.views.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrelix.fastlane.bowser.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import standin.bowser.BowserApi;
import standin.bowser.BowserServer;

/** Issue 14: ordering fuel now from the home screen, through preset, supplier and confirmation to the accepted order. */
@RunWith(RobolectricTestRunner.class)
public class OrderFuelTest {

    @After
    public void stopServer() {
        BowserServer.stop();
    }

    @Test
    public void orderNowWaitsForTheBowserAndShowsTheAcceptedOrder() {
        SignedIn app = new SignedIn();
        BowserApi.User user = BowserServer.api().users.get(BowserServer.SEED_MOBILE);
        app.home.getView().findViewById(R.id.btnNearMe).performClick();
        Fragment_Preset preset = openPreset(app);

        preset.getView().findViewById(R.id.btnSubmit).performClick(); // no amount yet
        assertNotNull(waitFor(() -> dialogSaying("Please input valid amount.")));
        dialogSaying("Please input valid amount.").dismiss();

        type(preset.getView(), R.id.etdAmount, "500");
        preset.getView().findViewById(R.id.btnSubmit).performClick();
        FragmentSupplier suppliers = waitFor(() -> app.shown(FragmentSupplier.class));
        RecyclerView list = suppliers.getView().findViewById(R.id.lstSupplier);
        waitFor(() -> list.findViewHolderForAdapterPosition(0)).itemView.performClick();

        ConfirmBottomDialogFragment confirm = waitFor(() -> app.sheet(ConfirmBottomDialogFragment.class));
        View sheet = confirm.getDialog().getWindow().getDecorView();
        sheet.findViewById(R.id.radioButton1).performClick(); // wallet
        sheet.findViewById(R.id.btnOrder).performClick();
        waitFor(() -> sheet.findViewById(R.id.constraintLayout).getVisibility() == View.VISIBLE ? true : null);
        assertEquals("\u20b9 640.0", text(sheet, R.id.tv12)); // 500 + 2 x 45 GST + 50 convenience
        Map<String, Object> order = user.orders.get(0);
        assertEquals("Pending", order.get("OrderStatusdesc"));

        sheet.findViewById(R.id.btnConfirm).performClick();
        FragmentSuccessfullScreen done = waitFor(() -> app.shown(FragmentSuccessfullScreen.class));
        assertEquals("You have successfully ordered fuel", text(done.getView(), R.id.tv1));
        assertEquals(String.valueOf(order.get("OrderID")), text(done.getView(), R.id.tv2));
        assertEquals("Suresh", text(done.getView(), R.id.tv3));
        assertEquals("Accepted", order.get("OrderStatusdesc"));
        assertEquals(1500.50 - 640, user.balance, 0.001);
    }

    /** A fuel-now order of Rs. 500 paid from the wallet, from the home screen to the success screen. */
    static FragmentSuccessfullScreen orderFromHome(SignedIn app) {
        app.home.getView().findViewById(R.id.btnNearMe).performClick();
        Fragment_Preset preset = openPreset(app);
        type(preset.getView(), R.id.etdAmount, "500");
        preset.getView().findViewById(R.id.btnSubmit).performClick();
        RecyclerView list = waitFor(() -> app.shown(FragmentSupplier.class)).getView().findViewById(R.id.lstSupplier);
        waitFor(() -> list.findViewHolderForAdapterPosition(0)).itemView.performClick();
        View sheet = waitFor(() -> app.sheet(ConfirmBottomDialogFragment.class)).getDialog().getWindow().getDecorView();
        sheet.findViewById(R.id.radioButton1).performClick();
        sheet.findViewById(R.id.btnOrder).performClick();
        waitFor(() -> sheet.findViewById(R.id.constraintLayout).getVisibility() == View.VISIBLE ? true : null);
        sheet.findViewById(R.id.btnConfirm).performClick();
        return waitFor(() -> app.shown(FragmentSuccessfullScreen.class));
    }

    /** The order screen lists the vehicles; "set preset" on the first opens its preset screen. */
    static Fragment_Preset openPreset(SignedIn app) {
        Fragment_PresetAmount vehicles = waitFor(() -> app.shown(Fragment_PresetAmount.class));
        ListView list = vehicles.getView().findViewById(R.id.lstVehicle);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0 ? true : null);
        list.getAdapter().getView(0, null, list).findViewById(R.id.tvSetPreset).performClick();
        return waitFor(() -> app.shown(Fragment_Preset.class));
    }
}
