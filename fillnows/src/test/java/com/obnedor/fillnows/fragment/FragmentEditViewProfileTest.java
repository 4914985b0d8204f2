/*
 * Opens View Profile from drawer row 2 and checks that the profile fields match the signed-in
 * user. It then steps through the user's sites and their assets on the location screen. The test
 * adds a second asset to the first site, a depot with one asset and a yard with none. It shows
 * that prev and next stop at the ends of a site's asset list, that next_loc moves to the next
 * site's first asset, and that next_loc stops at the last site.
 */
package com.obnedor.fillnows.fragment;

import static com.obnedor.fillnows.OrdersCustomer.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.OrdersCustomer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.fillnows.FillNowServer;

/** View Profile (drawer row 2) shows the customer's profile; View Location walks through the sites and their assets. */
@RunWith(RobolectricTestRunner.class)
public class FragmentEditViewProfileTest {

    /**
     * Fresh signed-in app for each test, stopped in stop.
     */
    private OrdersCustomer app;

    @Before
    public void start() throws Exception {
        app = new OrdersCustomer();
        app.signIn();
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }

    @Test
    public void profileAndSitesWithTheirAssets() throws Exception {
        // The user's first place is expected to already carry "DG set 1", which the first asset
        // assertion relies on, and the storage tank becomes its second asset.
        FillNowServer.Place plant = app.server.placesOf(app.user).get(0);
        app.server.addAsset(plant, "Storage tank", "Tank");
        FillNowServer.Place depot = app.server.addPlace(app.user, "Chakan depot", "Gate 3, Chakan MIDC", "410501", "1", "12");
        app.server.addAsset(depot, "Loader", "Vehicle");
        // The yard gets no asset, which gives an empty asset field below.
        FillNowServer.Place yard = app.server.addPlace(app.user, "Talegaon yard", "Plot 7, Talegaon MIDC", "410507", "1", "12");

        ((ListView) app.activity.findViewById(R.id.left_drawer)).performItemClick(null, 2, 2);
        View profile = app.waitForScreen(FragmentEditViewProfile.class).getView();
        // The profile loads asynchronously, so the email field is polled before the other fields
        // are compared.
        app.waitFor("the profile", () -> app.user.email.equals(text(profile, R.id.et_customer_email)));
        assertEquals(app.user.mobile, text(profile, R.id.et_CustomerMobile));
        assertEquals(app.user.address, text(profile, R.id.et_address));
        assertEquals(app.user.pin, text(profile, R.id.et_pincode));

        profile.findViewById(R.id.viewLocation).performClick();
        View sites = app.waitForScreen(Fragment_location.class).getView();
        app.waitFor("the first site", () -> plant.address.equals(text(sites, R.id.loc)));
        assertEquals("DG set 1", text(sites, R.id.assetName));
        // prev on the first asset leaves the name unchanged.
        sites.findViewById(R.id.prev).performClick();
        assertEquals("DG set 1", text(sites, R.id.assetName));
        sites.findViewById(R.id.next).performClick();
        assertEquals("Storage tank", text(sites, R.id.assetName));
        // next on the last of the plant's two assets also leaves the name unchanged.
        sites.findViewById(R.id.next).performClick();
        assertEquals("Storage tank", text(sites, R.id.assetName));

        // Moving to the next site shows its address and its first asset.
        sites.findViewById(R.id.next_loc).performClick();
        assertEquals(depot.address, text(sites, R.id.loc));
        assertEquals("Loader", text(sites, R.id.assetName));
        // a site without assets shows none
        sites.findViewById(R.id.next_loc).performClick();
        assertEquals(yard.address, text(sites, R.id.loc));
        assertEquals("", text(sites, R.id.assetName));
        // next_loc on the last site keeps the yard shown.
        sites.findViewById(R.id.next_loc).performClick();
        assertEquals(yard.address, text(sites, R.id.loc));
    }
}
