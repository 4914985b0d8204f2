/*
 * Exercises the home screen's pumps-near tile under Robolectric, with location permissions granted
 * and the shadow LocationManager's providers switched by hand. With both providers off, the tile
 * only shows a dialog. With GPS on and a last known location set, it opens Fragment_Pumps, whose
 * child fragments hold a list tab and a map tab. The test then checks the list's contents and
 * order, the directions intent, the search filter and the map markers, and finally that the screen
 * can be left and opened again.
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.selrelix.fastlane.bowser.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;


/** The home's "Pumps near" tile, its list tab and its map tab. */
@RunWith(RobolectricTestRunner.class)
public class PumpsNearMeTest {

    @After
    public void stopServer() {
        SignedInHome.stop();
    }

    /** Location off: the tile asks to turn it on. On: NEARME's pumps nearest first, directions, search, map markers. */
    @Test
    public void pumpsNearTileListsTheNearestPumpsAndMarksThemOnTheMap() {
        Context context = SignedInHome.start();
        // Both location permissions are granted, which leaves the disabled providers as the cause
        // of the first dialog.
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // With both providers off, the tile's first click stops at the GPS dialog.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        Fragment_Home home = SignedInHome.home();
        FragmentActivity activity = home.getActivity();

        home.getView().findViewById(R.id.llPumpsNear).performClick();
        SignedInHome.dialogWith("GPS Not Enabled").dismiss();

        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(19.1136);
        here.setLongitude(72.8697);
        // The shadow now returns this fix as GPS's last known location, which the second click
        // uses.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        home.getView().findViewById(R.id.llPumpsNear).performClick();
        Fragment_Pumps pumps = SignedInHome.screen(activity, Fragment_Pumps.class);
        // The list page is a child of Fragment_Pumps' own fragment manager. The lambda returns
        // null until that page exists and has a view, and null stands for "not ready yet".
        Fragment_NearMe_List list = SignedInHome.waitFor(() -> {
            for (Fragment page : pumps.getChildFragmentManager().getFragments()) {
                if (page instanceof Fragment_NearMe_List && page.getView() != null) {
                    return (Fragment_NearMe_List) page;
                }
            }
            return null;
        });
        // Position 0 is the nearest pump; the wait lasts until that row is laid out.
        View nearest = SignedInHome.waitFor(() -> DeviceMaps.row(list.lstMap, 0));
        assertEquals(3, list.lstMap.getAdapter().getItemCount());
        assertEquals("Highway Fuels", SignedInHome.text(nearest, R.id.tvName));
        assertEquals("Petrol : 96.50", SignedInHome.text(nearest, R.id.tvFuel1));
        assertEquals("Until 22:00", SignedInHome.text(nearest, R.id.tvUntil));
        nearest.findViewById(R.id.tvDirections).performClick();
        // The intent's data string is checked exactly; the expected coordinates are the same as
        // the location set above.
        assertEquals("http://maps.google.com/maps?&daddr=19.1136,72.8697", shadowOf(activity).getNextStartedActivity().getDataString());
        // The filter applies at once, with no wait, and the three rows fall to one.
        list.searchView.setQuery("dock", false);
        assertEquals(1, list.lstMap.getAdapter().getItemCount());
        assertEquals("Harbour Fuels", SignedInHome.text(DeviceMaps.row(list.lstMap, 0), R.id.tvName));

        pumps.tabLayout.getTabAt(1).select();
        // Waits for all three markers, then checks their titles in the same nearest-first order as
        // the list.
        SignedInHome.waitFor(() -> DeviceMaps.markers(activity).size() == 3);
        assertEquals(List.of("Highway Fuels", "City Fuels", "Harbour Fuels"), DeviceMaps.markers(activity));

        pumps.tabLayout.getTabAt(0).select(); // the list's back arrow goes home; the screen opens again with its list
        SignedInHome.tap(list.getView(), R.id.back);
        // The home fragment is looked up again from the activity, not through the old reference,
        // before its tile is clicked.
        SignedInHome.screen(activity, Fragment_Home.class).getView().findViewById(R.id.llPumpsNear).performClick();
        Fragment_Pumps again = SignedInHome.screen(activity, Fragment_Pumps.class);
        // Passes once a Fragment_NearMe_List with a view exists inside the new Fragment_Pumps;
        // returning null keeps the wait going.
        SignedInHome.waitFor(() -> {
            for (Fragment page : again.getChildFragmentManager().getFragments()) {
                if (page instanceof Fragment_NearMe_List && page.getView() != null) {
                    return true;
                }
            }
            return null;
        });
    }
}
