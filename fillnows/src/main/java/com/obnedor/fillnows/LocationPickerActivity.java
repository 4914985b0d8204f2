/*
 * Lets the user pick a place on a map and returns it to the caller as an activity result. onCreate
 * builds the map and a Select button in code, seeds the picked point from the last known location
 * when fine-location permission is granted, and hands the map to onMapReady once it loads. From
 * then on, map taps move both the picked point and the marker. Select runs returnPlace, which
 * reverse-geocodes the point, fills the result intent and finishes. The MapView is driven through
 * the activity's own lifecycle callbacks.
 */
package com.obnedor.fillnows;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Map picker for a location form: a tap on the map sets the place (first the last known position);
 * "Select" returns it with its address (extras MapUtility.ADDRESS, LATITUDE, LONGITUDE and the
 * bundle "fullAddress" with addressline2, city, state and postalcode).
 */
public class LocationPickerActivity extends AppCompatActivity {

    private MapView mapView;
    /**
     * Starts at 0,0, which is what the map shows and returns when there is no last known location
     * and the user never taps.
     */
    private LatLng picked = new LatLng(0, 0);
    /**
     * Set only in onMapReady, and the map click listener is installed after it, so taps always
     * find it set.
     */
    private Marker marker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        mapView = new MapView(this);
        root.addView(mapView);
        Button select = new Button(this);
        select.setText("Select");
        // The button is laid over the map, pinned bottom centre, because the FrameLayout draws
        // children in the order they were added.
        root.addView(select, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        // Read before getMapAsync, so onMapReady can centre the map on it.
        Location last = lastKnownLocation();
        if (last != null) {
            picked = new LatLng(last.getLatitude(), last.getLongitude());
        }
        // MapView needs its own onCreate before getMapAsync, and onResume, onPause and onDestroy
        // below forward the rest of the lifecycle to it.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this::onMapReady);
        select.setOnClickListener(v -> returnPlace());
    }

    private void onMapReady(GoogleMap map) {
        marker = map.addMarker(new MarkerOptions().position(picked));
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(picked, 15));
        map.setOnMapClickListener(latLng -> {
            picked = latLng;
            marker.setPosition(latLng);
        });
    }

    @SuppressLint("MissingPermission")
    private Location lastKnownLocation() {
        // Without fine-location permission the picker falls back to 0,0; the permission is only
        // checked here, never requested.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Only enabled providers are queried, and the first one with a fix wins in the order the
        // manager lists them, so it need not be the freshest.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null) {
                return location;
            }
        }
        return null;
    }

    /**
     * The picked place's address as the forms show it: its parts joined with ", ", leaving out
     * missing or empty ones.
     */
    public static String joinAddress(Bundle fullAddress) {
        StringBuilder joined = new StringBuilder();
        // Order is addressline2, city, postalcode, state, and a missing key gives null. Example:
        // "A", "", "P", "S" yields "A, P, S".
        for (String part : new String[]{fullAddress.getString("addressline2"), fullAddress.getString("city"), fullAddress.getString("postalcode"), fullAddress.getString("state")}) {
            if (part != null && !part.isEmpty()) joined.append(joined.length() > 0 ? ", " : "").append(part);
        }
        return joined.toString();
    }

    private void returnPlace() {
        // the forms join these parts with joinAddress: a part the geocoder doesn't know stays empty and is left out
        Bundle fullAddress = new Bundle();
        String address = "";
        // An empty Address, so that when geocoding finds nothing or throws, every getter below
        // returns null and each part becomes "".
        Address place = new Address(Locale.getDefault());
        try {
            List<Address> found = new Geocoder(this, Locale.getDefault()).getFromLocation(picked.latitude, picked.longitude, 1);
            if (found != null && !found.isEmpty()) {
                place = found.get(0);
                // Only the first address line is used, both for the ADDRESS extra and for
                // addressline2.
                address = place.getAddressLine(0) == null ? "" : place.getAddressLine(0);
            }
        } catch (IOException e) {
            // no geocoder answer: the place goes back with its coordinates only
        }
        fullAddress.putString("addressline2", address);
        fullAddress.putString("city", place.getLocality() == null ? "" : place.getLocality());
        fullAddress.putString("state", place.getAdminArea() == null ? "" : place.getAdminArea());
        fullAddress.putString("postalcode", place.getPostalCode() == null ? "" : place.getPostalCode());
        Intent result = new Intent();
        result.putExtra(MapUtility.ADDRESS, address);
        result.putExtra(MapUtility.LATITUDE, picked.latitude);
        result.putExtra(MapUtility.LONGITUDE, picked.longitude);
        result.putExtra("fullAddress", fullAddress);
        // RESULT_OK is returned even when geocoding failed; the address and every part are then
        // empty.
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused before the activity and destroyed before it, the reverse of onResume,
        // where the activity goes first.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }
}
