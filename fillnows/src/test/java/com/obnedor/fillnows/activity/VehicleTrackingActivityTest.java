package com.obnedor.fillnows.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.internal.maps.zze;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.obnedor.fillnows.OrdersCustomer;
import com.obnedor.fillnows.R;

import java.lang.reflect.Proxy;
import java.time.LocalDate;
import java.util.ArrayList;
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
    private final List<LatLng> markers = new ArrayList<>();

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
        customer.server.advance(order, "2", "Vehicle assigned");
        customer.server.advance(order, "3", "Out for delivery");
        customer.signIn();
        View root = customer.track(order);
        customer.waitFor("Track Now", () -> root.findViewById(R.id.track).getVisibility() == View.VISIBLE);
        root.findViewById(R.id.track).performClick();
        Intent started = customer.nextStarted();
        assertEquals(VehicleTrackingActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(order.orderId, started.getStringExtra("order_id"));

        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<VehicleTrackingActivity> screen = Robolectric.buildActivity(VehicleTrackingActivity.class, started).create();
        screen.get().onMapReady(map());
        screen.start().resume();
        customer.waitFor("the vehicle half way", () -> markers.size() >= 2);
        double placeLat = Double.parseDouble(customer.place.latitude);
        assertEquals(placeLat, markers.get(1).latitude, 1e-6);
        assertEquals((18.5204 + placeLat) / 2, markers.get(0).latitude, 1e-6);

        // the back office reports the vehicle at the location; the next poll shows it there
        customer.server.advance(order, "4", "Vehicle reached");
        customer.waitFor("the vehicle at the location", () -> markers.size() >= 4 && markers.get(markers.size() - 2).latitude == placeLat);
        screen.pause().stop().destroy();
    }

    /** The map service's side of one interface: markers are kept, UI settings taken, other calls answer nothing. */
    private Object delegate(Class<?> type) {
        return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getName().equals("addMarker")) {
                markers.add(((MarkerOptions) args[0]).getPosition());
            }
            Class<?> returned = method.getReturnType();
            Object none = null;
            if (returned == boolean.class) {
                none = Boolean.FALSE;
            } else if (returned == int.class) {
                none = 0;
            } else if (returned == float.class) {
                none = 0f;
            } else if (returned.isInterface() && returned.getName().startsWith("com.google.android.gms.")) {
                none = delegate(returned);
            }
            return none;
        });
    }

    /** A map as a device's map service hands it over: it keeps the markers' positions. */
    private GoogleMap map() {
        ClassLoader loader = getClass().getClassLoader();
        CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) Proxy.newProxyInstance(loader,
                new Class<?>[]{ICameraUpdateFactoryDelegate.class}, (proxy, method, args) -> ObjectWrapper.wrap(method.getName())));
        BitmapDescriptorFactory.zza((zze) Proxy.newProxyInstance(loader, new Class<?>[]{zze.class},
                (proxy, method, args) -> ObjectWrapper.wrap(method.getName())));
        return new GoogleMap((IGoogleMapDelegate) delegate(IGoogleMapDelegate.class));
    }
}
