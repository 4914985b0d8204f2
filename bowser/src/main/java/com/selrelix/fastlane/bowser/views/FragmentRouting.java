/*
 * Inflates the routing layout as a map, location, marker-click and route-search listener, but
 * every callback body is empty apart from the marker click, which returns false. No state is
 * shared beyond the inflated view.
 */
package com.selrelix.fastlane.bowser.views;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.directions.route.Route;
import com.directions.route.RouteException;
import com.directions.route.RoutingListener;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Marker;
import com.selrelix.fastlane.bowser.R;

import java.util.ArrayList;

public class FragmentRouting extends Fragment implements OnMapReadyCallback, LocationListener,
        GoogleMap.OnMarkerClickListener, RoutingListener {

    /**
     * Set only in onCreateView, so it is null before the view is created.
     */
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the container to the fragment framework,
        // which adds the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_routing, container, false);
        return rootView;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false lets the map run its default marker handling, such as moving the camera
        // to the marker and showing its info window.
        return false;
    }

    @Override
    public void onRoutingFailure(RouteException e) {

    }

    @Override
    public void onRoutingStart() {

    }

    @Override
    public void onRoutingSuccess(ArrayList<Route> route, int shortestRouteIndex) {

    }

    @Override
    public void onRoutingCancelled() {

    }
}
