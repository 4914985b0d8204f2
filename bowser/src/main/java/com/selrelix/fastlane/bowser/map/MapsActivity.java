/*
 * Shows pumps as markers on a map fragment that is nested inside this fragment's own container.
 * When the arguments carry WHICHSCREEN set to FUELPRICES, only the pump named in MarkerName, at
 * MarkerLat and MarkerLong, is shown. Otherwise the saved pump list is read from preferences and
 * one marker is added per pump. The camera is centred at zoom 12 on the first pump whose
 * coordinates parse.
 */
package com.selrelix.fastlane.bowser.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.model.ModNearbyPump;
import com.selrelix.fastlane.bowser.utils.SaveUtils;

import java.util.ArrayList;

/**
 * The map tab of the pumps screen: one marker per pump of the last near-me list (PUMPSLIST),
 * the camera on the first of them. Opened from the fuel prices list (WHICHSCREEN FUELPRICES) it
 * shows the one pump handed on in MarkerLat, MarkerLong and MarkerName.
 */
public class MapsActivity extends Fragment implements OnMapReadyCallback {
    public FrameLayout mapContainer;
    public ArrayList<ModNearbyPump> pumpList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container has no XML layout. Its generated id is what the child map fragment is
        // placed into.
        mapContainer = new FrameLayout(getActivity());
        mapContainer.setId(View.generateViewId());
        return mapContainer;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        // The child fragment manager ties the map's lifetime to this fragment.
        getChildFragmentManager().beginTransaction().replace(mapContainer.getId(), mapFragment).commit();
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        Bundle marker = getArguments();
        if (marker != null && "FUELPRICES".equals(marker.getString("WHICHSCREEN"))) {
            // Coordinates arrive as text in the arguments and are parsed here.
            LatLng position = new LatLng(Double.parseDouble(marker.getString("MarkerLat")), Double.parseDouble(marker.getString("MarkerLong")));
            googleMap.addMarker(new MarkerOptions().position(position).title(marker.getString("MarkerName")));
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 12.0f));
            return;
        }
        pumpList = SaveUtils.getArrayList(SaveUtils.preferenceName, getActivity(), SaveUtils.PumpsList);
        // Null when no list has been saved. The map then stays empty, with no markers and no
        // camera move.
        if (pumpList == null) {
            return;
        }
        LatLng first = null;
        for (ModNearbyPump pump : pumpList) {
            // A pump whose lat or long does not parse is skipped, and the loop goes on. For
            // example, with pumps ["x", valid A, valid B], the camera goes to A.
            try {
                LatLng position = new LatLng(Double.parseDouble(pump.getLat()), Double.parseDouble(pump.getLong()));
                googleMap.addMarker(new MarkerOptions().position(position).title(pump.getName())
                        .snippet(pump.getAddress()).icon(BitmapDescriptorFactory.fromResource(R.drawable.otherpump)));
                if (first == null) {
                    first = position;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (first != null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(first, 12.0f));
        }
    }
}
