// Stand-in for the Places SDK (com.google.android.libraries.places: the versions Maven Central
// serves need newer AndroidX and material than this build can take). Without Google's place
// server, the current place is the device's last known location (GPS, network or passive
// provider), named by the platform Geocoder where it has an address and by its coordinates
// otherwise; a typed search is looked up with the Geocoder.
package com.google.android.libraries.places.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.PlaceLikelihood;
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest;
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.Collections;
import java.util.List;

public class Places {
    public static String apiKey;

    public static void initialize(Context context, String apiKey) {
        Places.apiKey = apiKey;
    }

    public static PlacesClient createClient(final Context context) {
        if (apiKey == null) {
            throw new IllegalStateException("Places must be initialized first");
        }
        return new PlacesClient() {
            @SuppressLint("MissingPermission")
            @Override
            public Task<FindCurrentPlaceResponse> findCurrentPlace(FindCurrentPlaceRequest request) {
                LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null) {
                        Place place = placeAt(context, location.getLatitude(), location.getLongitude());
                        return Tasks.forResult(new FindCurrentPlaceResponse(Collections.singletonList(new PlaceLikelihood(place, 1.0))));
                    }
                }
                return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR, "No location known for this device")));
            }
        };
    }

    public static Place placeAt(Context context, double latitude, double longitude) {
        String name = latitude + ", " + longitude;
        try {
            List<Address> addresses = new Geocoder(context).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getMaxAddressLineIndex() >= 0) {
                name = addresses.get(0).getAddressLine(0);
            }
        } catch (Exception e) {
            // no geocoder service: the coordinates name the place
        }
        return new Place(latitude + "," + longitude, name, new LatLng(latitude, longitude));
    }

    /** The first place the Geocoder finds for the text, or null. */
    public static Place search(Context context, String text) {
        try {
            List<Address> addresses = new Geocoder(context).getFromLocationName(text, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                return new Place(address.getLatitude() + "," + address.getLongitude(), text, new LatLng(address.getLatitude(), address.getLongitude()));
            }
        } catch (Exception e) {
            // no geocoder service: nothing found
        }
        return null;
    }
}
