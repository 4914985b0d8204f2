/*
 * Shows a styled map centred on the device's most likely current place and lets the user pick
 * another place by autocomplete. onCreateView sets up the Places client, then setUpCurrentLocation
 * asks for current-place likelihoods if fine-location permission is granted. Names and "lat,lng"
 * strings go into two parallel lists, and the first entry seeds latLan, the autocomplete text and
 * the map request. onMapReady centres and marks the map from that first entry. A selected
 * autocomplete place replaces the marker and moves the camera.
 */
package com.selrelix.fastlane.bowser.views;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.PlaceLikelihood;
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest;
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.utils.SaveUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragmentLocation extends Fragment implements OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    public View rootView;
    public SupportMapFragment mapFragment;
    public double lat = 0.0;
    public double lng = 0.0;
    public GoogleMap mGoogleMap;
    public GoogleApiClient mGoogleApiClient;
    public PlacesClient placesClient;
    public List<Place.Field> placeFields;


    public int i = 0;
    /**
     * Parallel lists: index k in alNearbyPlace names the place whose coordinates are at index k in
     * alNearbyLatLon, and entry 0 is the one shown.
     */
    public ArrayList<String> alNearbyPlace = new ArrayList<>();
    public ArrayList<String> alNearbyLatLon = new ArrayList<>();
    /**
     * Position of the current marker, set from the first likelihood or from an autocomplete
     * selection.
     */
    public LatLng latLan;

    public final void buildGoogleApiClient() {
        // Registers this fragment for connection callbacks and adds the LocationServices API; it
        // is built from onMapReady.
        mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    public final void initPlaceApi() {
        // The Places API key is read from saved preferences, falling back to the given default.
        String apiKey = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.GOOGLEMAPKEY, "");

        Places.initialize(getActivity(), apiKey);
        placesClient = Places.createClient(getActivity());

        // Only name and coordinates are requested, since those are the only fields the success
        // callback reads.
        placeFields = Arrays.asList(Place.Field.NAME,Place.Field.LAT_LNG);


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_location, container, false);
        // initPlaceApi must run before setUpCurrentLocation, which uses placesClient and
        // placeFields. The lists are cleared because the callback only appends, and a recreated
        // view would otherwise keep the old entries at index 0.
        initPlaceApi();
        alNearbyPlace.clear();
        alNearbyLatLon.clear();
        setUpCurrentLocation();
        return rootView;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            mGoogleMap = googleMap;
            try {
                // Customise the styling of the base map using a JSON object defined
                // in a raw resource file.
                mGoogleMap.setMapStyle(
                        MapStyleOptions.loadRawResourceStyle(
                                getActivity(), R.raw.style_jsom));
            } catch (Resources.NotFoundException e) {

            }

            mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            buildGoogleApiClient();
            // The first "lat,lng" string is split on the comma, so "12.5,77.25" centres on 12.5,
            // 77.25 at zoom 14. Any exception here, such as from an empty list, is caught and
            // printed.
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(alNearbyLatLon.get(0).split(",")[0]),
                    Double.parseDouble(alNearbyLatLon.get(0).split(",")[1])), 14.0f));
            mGoogleMap.setTrafficEnabled(true);
            // Reached only through setUpMap, which runs from the success callback after the
            // fine-location permission check.
            mGoogleMap.setMyLocationEnabled(true);
            mGoogleMap.addMarker(new MarkerOptions().position(latLan)
                    .title(alNearbyPlace.get(0).toUpperCase()).icon(BitmapDescriptorFactory.fromResource(R.drawable.otherpump)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Prefills the autocomplete with the first nearby name and asks selections to return ID, name
     * and coordinates.
     */
    public final void setUpAutoPlaceComplete() {
        AutocompleteSupportFragment placeAutoComplete = (AutocompleteSupportFragment) getChildFragmentManager().findFragmentById(R.id.autocomplete_fragment);
        placeAutoComplete.setText(alNearbyPlace.get(0));
        placeAutoComplete.setPlaceFields(Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG));
        placeAutoComplete.setOnPlaceSelectedListener(new PlaceSelectionListener() {
            @Override
            public void onPlaceSelected(Place place) {
                Log.e("AUTO", "Place: " + place.getName() + ", " + place.getId());
                Log.e("AUTO", "Place: " + place.getLatLng().latitude);

                // latLan is updated even when the map is not ready yet, so a later onMapReady
                // places its marker at the selected spot.
                latLan = new LatLng(Double.parseDouble(String.valueOf(place.getLatLng().latitude)),Double.parseDouble(String.valueOf(place.getLatLng().longitude)));
                if (mGoogleMap == null) {
                    return;
                }
                // Clearing first leaves only the marker for the newly selected place.
                mGoogleMap.clear();
                mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(place.getLatLng().latitude,place.getLatLng().longitude), 14.0f));
                mGoogleMap.addMarker(new MarkerOptions().position(latLan)
                        .title(place.getName().toUpperCase()).icon(BitmapDescriptorFactory.fromResource(R.drawable.otherpump)));
            }

            @Override
            public void onError(Status status) {
                Log.e("AUTO", "An error occurred: " + status);
            }
        });

    }

    /**
     * Without fine-location permission nothing is requested, so neither the autocomplete nor the
     * map is set up.
     */
    public final void setUpCurrentLocation() {
        // Use fields to define the data types to return, in this case name and coordinates represented by LatLng.
        FindCurrentPlaceRequest request = FindCurrentPlaceRequest.builder(placeFields).build();

        // We first check for permissions
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) {
            // Call findCurrentPlace and handle the response (first check that the user has granted permission).
            placesClient.findCurrentPlace(request).addOnSuccessListener(new OnSuccessListener<FindCurrentPlaceResponse>() {
                @Override
                public void onSuccess(FindCurrentPlaceResponse findCurrentPlaceResponse) {
                    // Likelihoods are appended in the order of the response, so entry 0 comes from
                    // the first likelihood returned.
                    for (PlaceLikelihood placeLikelihood : findCurrentPlaceResponse.getPlaceLikelihoods()) {
                        Log.e("test", "Place' has likelihood:"+placeLikelihood.getPlace().getName()+placeLikelihood.getPlace().getLatLng().latitude);
                        alNearbyPlace.add(placeLikelihood.getPlace().getName());
                        alNearbyLatLon.add(placeLikelihood.getPlace().getLatLng().latitude+","+placeLikelihood.getPlace().getLatLng().longitude);
                    }

                        // With no places returned, the method stops before latLan, the
                        // autocomplete or the map are set up.
                        if (alNearbyLatLon.isEmpty()) {
                            return;
                        }
                        latLan = new LatLng(Double.parseDouble(alNearbyLatLon.get(0).split(",")[0]), Double.parseDouble(alNearbyLatLon.get(0).split(",")[1]));
                        setUpAutoPlaceComplete();
                        setUpMap();

                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    // Only API failures are logged, with their status code; other exceptions are
                    // ignored.
                    if (e instanceof ApiException) {
                        ApiException apiException = (ApiException) e;
                        Log.e("test", "Place not found: " + apiException.getStatusCode());
                    }
                }
            });
        }
    }




    public final void setUpMap() {
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // The map is delivered later to onMapReady on this fragment.
        mapFragment.getMapAsync(this);

    }



    /**
     * The GoogleApiClient callbacks are no-ops; all map state is driven by the Places results and
     * onMapReady.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }
}
