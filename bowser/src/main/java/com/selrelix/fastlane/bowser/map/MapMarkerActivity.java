/*
 * Shows one point on a map with a single marker. The map fragment is placed into a container built
 * in code. The point comes from the text extras lat and lng, and the marker is titled "Bowser"
 * when whichScreen is LiveTracking and "Location" otherwise.
 */
package com.selrelix.fastlane.bowser.map;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Shows one position on a map: extras "lat" and "lng" (text), "whichScreen" ("LiveTracking" for
 * an order's bowser).
 */
public class MapMarkerActivity extends AppCompatActivity implements OnMapReadyCallback {
    public String whichScreen;
    public LatLng position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The generated id is saved across recreation. The restored map fragment then sits in a
        // container with the same id and is found at findFragmentById, instead of a second map
        // being added.
        containerId = savedInstanceState != null && savedInstanceState.containsKey(KEY_CONTAINER_ID)
                ? savedInstanceState.getInt(KEY_CONTAINER_ID) : View.generateViewId();
        container.setId(containerId);
        setContentView(container);

        whichScreen = getIntent().getStringExtra("whichScreen");
        // A missing or non-numeric lat or lng leaves position null. onMapReady then draws nothing.
        try {
            position = new LatLng(Double.parseDouble(getIntent().getStringExtra("lat")),
                    Double.parseDouble(getIntent().getStringExtra("lng")));
        } catch (Exception e) {
            position = null;
        }
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(container.getId());
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
            // commitNow attaches the fragment before this method goes on.
            getSupportFragmentManager().beginTransaction().replace(container.getId(), mapFragment).commitNow();
        }
        mapFragment.getMapAsync(this);
    }

    private static final String KEY_CONTAINER_ID = "containerId";
    private int containerId;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CONTAINER_ID, containerId);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (position == null) {
            return;
        }
        String title = "LiveTracking".equalsIgnoreCase(whichScreen) ? "Bowser" : "Location";
        googleMap.addMarker(new MarkerOptions().position(position).title(title));
        // Zoom level 15 shows the street around the point.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15.0f));
    }
}
