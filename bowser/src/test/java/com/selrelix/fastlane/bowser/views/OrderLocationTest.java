/*
 * Orders fuel for a vehicle flagged GetLocation, whose site is taken from the device. After the
 * amount is submitted, the app shows Frag_Order_Loca and starts Get_Location for a result. The
 * test first cancels that screen, then runs Get_Location itself with the same intent, confirms,
 * and hands its result back to the home activity. The simulated GPS fix at 19.2, 72.9 must then
 * appear in the confirm sheet's address and in the order the server records.
 */
package com.selrelix.fastlane.bowser.views;

import static com.selrelix.fastlane.bowser.views.SignedInHome.sheet;
import static com.selrelix.fastlane.bowser.views.SignedInHome.shown;
import static com.selrelix.fastlane.bowser.views.SignedInHome.type;
import static com.selrelix.fastlane.bowser.views.SignedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selrelix.fastlane.bowser.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import standin.bowser.BowserApi;
import standin.bowser.BowserServer;

/** A vehicle without a fixed site (GetLocation) is ordered for where the device is. */
@RunWith(RobolectricTestRunner.class)
public class OrderLocationTest {

    @After
    public void stopServer() {
        SignedInHome.stop();
    }

    @Test
    public void orderGoesToTheDevicesPlace() {
        Context context = SignedInHome.start();
        SignedInHome.allowLocation(context);
        Fragment_Home home = SignedInHome.home();
        FragmentActivity activity = home.getActivity();
        BowserApi.User user = BowserServer.api().users.get(BowserServer.SEED_MOBILE);
        // The flag is stored as the string "true" in the vehicle's server record, which makes the
        // order ask for a location.
        user.vehicles.get(0).put("GetLocation", "true"); // its site is not fixed
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(19.2);
        here.setLongitude(72.9);
        // Stamps the fix with the current time, so it reads as a recent position.
        here.setTime(System.currentTimeMillis());
        // simulateLocation gives the fix to the location manager before the order starts, so it is
        // already there when the screen reads it.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);

        home.getView().findViewById(R.id.btnNearMe).performClick();
        Fragment_Preset preset = OrderFuelTest.openPreset(activity);
        type(preset.getView(), R.id.etdAmount, "500");
        preset.getView().findViewById(R.id.btnSubmit).performClick();
        Intent ask = getLocation(activity);
        // A cancelled location screen sends the user back to the preset screen with no order
        // started.
        shadowOf(activity).receiveResult(ask, Activity.RESULT_CANCELED, null); // back from the location screen
        waitFor(() -> shown(activity, R.id.container, Fragment_Preset.class));

        // Submitting again asks for the location a second time, so a new Get_Location intent is
        // taken.
        preset.getView().findViewById(R.id.btnSubmit).performClick();
        ask = getLocation(activity);
        // Builds Get_Location from the intent the app started, so it receives the same extras it
        // would in a real launch.
        Get_Location locate = Robolectric.buildActivity(Get_Location.class, ask).setup().get();
        locate.btnConfirm.performClick();
        // Hands Get_Location's result code and intent back to the home activity, as the system
        // does when that activity finishes.
        shadowOf(activity).receiveResult(ask, shadowOf(locate).getResultCode(), shadowOf(locate).getResultIntent());

        RecyclerView list = waitFor(() -> shown(activity, R.id.container, FragmentSupplier.class)).getView().findViewById(R.id.lstSupplier);
        waitFor(() -> list.findViewHolderForAdapterPosition(0)).itemView.performClick();
        View sheet = waitFor(() -> sheet(activity, ConfirmBottomDialogFragment.class)).getDialog().getWindow().getDecorView();
        // The sheet's address is filled as "latitude, longitude" from the simulated fix.
        assertEquals("19.2, 72.9", ((EditText) sheet.findViewById(R.id.etAddress)).getText().toString());
        sheet.findViewById(R.id.radioButton1).performClick();
        sheet.findViewById(R.id.btnOrder).performClick();
        waitFor(() -> sheet.findViewById(R.id.constraintLayout).getVisibility() == View.VISIBLE ? true : null);
        Map<String, Object> order = user.orders.get(0);
        // The server stores the order's coordinates as strings.
        assertEquals("19.2", order.get("order_lat"));
        assertEquals("72.9", order.get("order_long"));
    }

    /** The location screen Frag_Order_Loca opened for its result. */
    private static Intent getLocation(FragmentActivity activity) {
        // Waits for Frag_Order_Loca to be shown before looking for the intent it starts.
        waitFor(() -> shown(activity, R.id.container, Frag_Order_Loca.class));
        return waitFor(() -> {
            // Each call takes the next started-for-result entry off the shadow's queue, so entries
            // that do not target Get_Location are dropped while waiting.
            org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            return next != null && Get_Location.class.getName().equals(next.intent.getComponent().getClassName()) ? next.intent : null;
        });
    }
}
