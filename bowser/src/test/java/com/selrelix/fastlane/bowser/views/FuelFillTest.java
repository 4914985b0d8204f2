package com.selrelix.fastlane.bowser.views;

import static com.selrelix.fastlane.bowser.views.SignedInHome.text;
import static com.selrelix.fastlane.bowser.views.SignedInHome.waitFor;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selrelix.fastlane.bowser.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.bowser.BowserApi;
import standin.bowser.BowserServer;

/**
 * Fuel fill report: nothing in the app opens Fragment_Fuel_Fill (no tile, row or link names it), so it is
 * shown in the signed-in home activity's container as the app shows its screens; each vehicle's fuel and spend.
 */
@RunWith(RobolectricTestRunner.class)
public class FuelFillTest {

    @After
    public void stopServer() {
        SignedInHome.stop();
    }

    @Test
    public void eachVehicleShowsTheFuelFilledAndTheAmountSpent() {
        SignedInHome.start();
        BowserApi.User user = BowserServer.api().users.get(BowserServer.SEED_MOBILE);
        BowserServer.api().transaction(user, "23", 892, "Fuel at City Fuels", "MH01AB1234");
        BowserServer.api().addVehicle(user, "MH02CD5678", "1016", "Maruti", "2", "40");
        BowserServer.api().transaction(user, "23", 446, "Fuel at City Fuels", "MH02CD5678");
        FragmentActivity activity = SignedInHome.home().getActivity();
        Fragment_Fuel_Fill report = show(activity, new Fragment_Fuel_Fill());

        RecyclerView rows = report.lstFuelFill;
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        SignedInHome.settle();
        assertEquals("20.60", report.tvTotFUel.getText().toString()); // 15.60 + 5.00 litres, both vehicles
        assertEquals("Amount Spent: \u20B9 1391.50", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.tvAmtSpent));
    }

    @Test
    public void aUserWithoutVehiclesSeesTheServersText() {
        SignedInHome.start();
        BowserServer.api().addUser("9876512345", "secret34", "4321", "Meena", "Shah", "meena@example.com").pesoDocument = "pdf";
        Fragment_Fuel_Fill report = show(SignedInHome.home("9876512345", "secret34").getActivity(), new Fragment_Fuel_Fill());
        waitFor(() -> report.tvRecord.getVisibility() == android.view.View.VISIBLE);
        assertEquals("No record found.", report.tvRecord.getText().toString());
    }

    /** The app's way to show a screen: a replace in ActivityHomeScreen's container, kept on the back stack. */
    static <T extends Fragment> T show(FragmentActivity activity, T screen) {
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, screen, "first").addToBackStack("first").commit();
        return SignedInHome.screen(activity, (Class<T>) screen.getClass());
    }
}
