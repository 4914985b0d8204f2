/*
 * Runs Fragment_FuelPrices inside the signed-in home and checks two things: that it lists each
 * pump with its prices, and that the Directions link opens the map on that pump.
 * SignedInHome.start gives the app Context before any screen exists, so location permissions and a
 * GPS fix can be set up before the fragment first asks for them. The fragment is shown through the
 * home's replaceScreen. DeviceMaps.row then waits for its first laid-out row, and
 * SignedInHome.screen waits for whatever screen the next tap opens.
 */
package com.selrelix.fastlane.bowser.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.map.MapsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;


/**
 * Fragment_FuelPrices (nothing in the app opens it; here it is put in the home's container as
 * the app's screens are) and its Directions link, which opens the map screen on that pump.
 */
@RunWith(RobolectricTestRunner.class)
public class FuelPricesTest {

    /**
     * Runs after each test and ends what SignedInHome.start began, so the next test starts from a
     * new server and a new home.
     */
    @After
    public void stopServer() {
        SignedInHome.stop();
    }

    @Test
    public void fuelPricesListsEachPumpsPricesAndItsDirectionsShowThePumpOnTheMap() {
        Context context = SignedInHome.start();
        // Grants both location permissions on the application shadow before the home exists, so
        // the screen can read the device's position.
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(18.95);
        here.setLongitude(72.84);
        // This fix's latitude, 18.95, is the value the map's MarkerLat argument is checked against
        // below.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Fragment_Home home = SignedInHome.home();
        FragmentActivity activity = home.getActivity();
        home.replaceScreen(new Fragment_FuelPrices());
        Fragment_FuelPrices prices = SignedInHome.screen(activity, Fragment_FuelPrices.class);

        // Waits until row 0 is laid out and returns its view. The adapter is only complete once
        // that row exists, so the count is read after it.
        View nearest = SignedInHome.waitFor(() -> DeviceMaps.row(prices.listFuelPrices, 0));
        assertEquals(3, prices.listFuelPrices.getAdapter().getItemCount());
        assertEquals("Harbour Fuels", SignedInHome.text(nearest, R.id.tvPumpName));
        assertEquals("Diesel 89.20", SignedInHome.text(nearest, R.id.tv2));

        // MapsActivity is reached through screen() and read with getArguments, so the map is a
        // fragment in the same activity, not a separate activity.
        nearest.findViewById(R.id.tvDirections).performClick();
        MapsActivity map = SignedInHome.screen(activity, MapsActivity.class);
        assertEquals("18.95", map.getArguments().getString("MarkerLat"));
        assertEquals(List.of("Harbour Fuels"), DeviceMaps.markers(activity));
    }

    @Test
    public void backFromTheMapListsEachPumpOnce() {
        SignedInHome.allowLocation(SignedInHome.start());
        FragmentActivity activity = SignedInHome.home().getActivity();
        SignedInHome.screen(activity, Fragment_Home.class).replaceScreen(new Fragment_FuelPrices());
        Fragment_FuelPrices prices = SignedInHome.screen(activity, Fragment_FuelPrices.class);
        SignedInHome.waitFor(() -> DeviceMaps.row(prices.listFuelPrices, 0)).findViewById(R.id.tvDirections).performClick();
        // Keeps the adapter that is in place before leaving, so the wait below can tell when
        // returning builds a new one.
        Object first = prices.adapter;
        SignedInHome.screen(activity, MapsActivity.class);
        activity.getSupportFragmentManager().popBackStackImmediate();
        // Both conditions are needed: a new adapter that is also the one set on the list. A count
        // of 3, not 6, shows the pumps are not appended a second time.
        SignedInHome.waitFor(() -> prices.adapter != first && prices.listFuelPrices.getAdapter() == prices.adapter);
        assertEquals(3, prices.adapter.getItemCount());
    }
}
