/*
 * Covers the vehicle list that the home's near-me button opens. Stopping fueling for a vehicle
 * sets its preset on the server, and a second attempt is refused on screen. A vehicle sent without
 * its key-tag flag is still listed. Location is granted and GPS enabled before the near-me tap.
 * The private row helper waits until the list's adapter has rows and then builds the first row's
 * view anew.
 */
package com.selrelix.fastlane.bowser.views;

import static com.selrelix.fastlane.bowser.views.SignedInHome.dialogWith;
import static com.selrelix.fastlane.bowser.views.SignedInHome.shown;
import static com.selrelix.fastlane.bowser.views.SignedInHome.text;
import static com.selrelix.fastlane.bowser.views.SignedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.selrelix.fastlane.bowser.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;
import standin.bowser.BowserServer;

/** The "stop fueling" preset of a vehicle on the order screen. */
@RunWith(RobolectricTestRunner.class)
public class StopFuelingTest {

    @After
    public void stopServer() {
        SignedInHome.stop();
    }

    @Test
    public void stopFuelingSetsThePresetAndIsNotSentTwice() {
        Context context = SignedInHome.start();
        SignedInHome.allowLocation(context);
        Fragment_Home home = SignedInHome.home();
        FragmentActivity activity = home.getActivity();
        home.getView().findViewById(R.id.btnNearMe).performClick();
        Fragment_PresetAmount vehicles = waitFor(() -> shown(activity, R.id.container, Fragment_PresetAmount.class));
        assertEquals(View.GONE, row(vehicles).findViewById(R.id.ivFav).getVisibility()); // neither a favourite
        assertEquals(View.GONE, row(vehicles).findViewById(R.id.ivDot).getVisibility()); // nor a fuel signal
        row(vehicles).findViewById(R.id.tvStopFueling).performClick();
        // Taken as the latest dialog straight after the tap, with no wait, so the warning must
        // appear within the click itself.
        SweetAlertDialog warning = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        warning.cancelButton.performClick(); // "YES"

        FragmentSuccessfullScreen done = waitFor(() -> shown(activity, R.id.container, FragmentSuccessfullScreen.class));
        assertEquals("Fueling is stopped for MH01AB1234.", text(done.getView(), R.id.tv1));
        // The server stores a stopped vehicle's preset as the string "-1.0" on its first vehicle
        // map.
        assertEquals("-1.0", BowserServer.api().users.get(BowserServer.SEED_MOBILE).vehicles.get(0).get("PresetAmount"));

        // Back to the vehicle list, which is loaded again. The row is awaited until its preset
        // reads "Stop Fueling", so the second tap acts on the new data.
        activity.getSupportFragmentManager().popBackStack();
        Fragment_PresetAmount again = waitFor(() -> shown(activity, R.id.container, Fragment_PresetAmount.class));
        View row = waitFor(() -> "Stop Fueling".equals(text(row(again), R.id.tvPreset)) ? row(again) : null);
        row.findViewById(R.id.tvStopFueling).performClick();
        // The repeat stop must be refused with a message instead of being sent again.
        assertNotNull(dialogWith("Fueling is already stopped for this vehicle."));
    }

    /** A vehicle the server sends without its optional key-tag flag is still listed. */
    @Test
    public void aVehicleWithoutItsKeyTagFlagIsListed() {
        SignedInHome.allowLocation(SignedInHome.start());
        Fragment_Home home = SignedInHome.home();
        FragmentActivity activity = home.getActivity();
        // Removed after sign-in but before the list request, so only the vehicle list call sees
        // the vehicle without the flag.
        BowserServer.api().users.get(BowserServer.SEED_MOBILE).vehicles.get(0).remove("IsKeyTagTagIssued");
        home.getView().findViewById(R.id.btnNearMe).performClick();
        Fragment_PresetAmount vehicles = waitFor(() -> shown(activity, R.id.container, Fragment_PresetAmount.class));
        assertEquals("MH01AB1234", text(row(vehicles), R.id.tvVehicleNo));
    }

    /** The first vehicle's row, once the list has loaded. */
    private static View row(Fragment_PresetAmount vehicles) {
        ListView list = vehicles.getView().findViewById(R.id.lstVehicle);
        // Returns true rather than false when ready, because waitFor treats both null and FALSE as
        // not ready yet.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0 ? true : null);
        // A null convertView makes the adapter build a new row on each call, so every call to row
        // reflects the adapter's current data, never the same view twice.
        return list.getAdapter().getView(0, null, list);
    }
}
