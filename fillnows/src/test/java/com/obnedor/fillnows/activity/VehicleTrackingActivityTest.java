/*
 * Drives an order on the fake server to "Out for delivery", opens it in the app and follows Track
 * Now into VehicleTrackingActivity, then checks the vehicle and location markers on its map. The
 * customer helper supplies the server, the seeded place and the sign-in. It is created before each
 * test and stopped after it. The map arrives through a callback and is read by polling waits, and
 * the back office's next status change moves the vehicle marker.
 */
package com.obnedor.fillnows.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.obnedor.fillnows.OrdersCustomer;
import com.obnedor.fillnows.R;

import java.time.LocalDate;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.fillnows.FillNowServer;

/**
 * The live vehicle: Track Now on an order out for delivery opens the map, which shows the vehicle
 * and the location and moves the vehicle on every poll (every 4 s).
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleTrackingActivityTest {

    private OrdersCustomer customer;
    /**
     * Set by the getMapAsync callback and null until the map is ready, so every wait checks it for
     * null before reading markers.
     */
    private GoogleMap map;

    @Before
    public void start() throws Exception {
        customer = new OrdersCustomer();
    }

    @After
    public void stop() throws Exception {
        customer.stop();
    }

    @Test
    public void trackNowFollowsTheVehicleToTheLocation() throws Exception {
        FillNowServer.Order order = customer.server.addOrder(customer.place, "500", LocalDate.now());
        // Status codes go in order, "2" and then "3", before sign-in, so the order is already out
        // for delivery when the customer opens it.
        customer.server.advance(order, "2", "Vehicle assigned");
        customer.server.advance(order, "3", "Out for delivery");
        customer.signIn();
        View root = customer.track(order);
        customer.waitFor("Track Now", () -> root.findViewById(R.id.track).getVisibility() == View.VISIBLE);
        root.findViewById(R.id.track).performClick();
        Intent started = customer.nextStarted();
        assertEquals(VehicleTrackingActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(order.orderId, started.getStringExtra("order_id"));

        // Granted before the activity is created, so the location checks it makes on start already
        // see both permissions.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<VehicleTrackingActivity> screen = Robolectric.buildActivity(VehicleTrackingActivity.class, started).create();
        ((SupportMapFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(ready -> map = ready);
        screen.start().resume();
        customer.waitFor("the vehicle half way", () -> map != null && map.markers.size() == 2);
        List<Marker> markers = map.markers;
        double placeLat = Double.parseDouble(customer.place.latitude);
        assertEquals(placeLat, markers.get(1).getPosition().latitude, 1e-6);
        // Marker 0 is the vehicle, placed half way between 18.5204 and the place: with a place
        // latitude of 18.6, for example, it sits at 18.5602.
        assertEquals((18.5204 + placeLat) / 2, markers.get(0).getPosition().latitude, 1e-6);

        // the back office reports the vehicle at the location; the next poll shows it there
        customer.server.advance(order, "4", "Vehicle reached");
        // Exact equality is expected because, after status "4", the poll puts the vehicle on the
        // location's own latitude.
        customer.waitFor("the vehicle at the location", () -> markers.get(0).getPosition().latitude == placeLat);
        screen.pause().stop().destroy();
    }
}
