// Stand-in for Google Play services' fused location client (com.google.android.gms.location, play-services-location):
// without Play services, it answers from the platform's LocationManager. The last location is the last known fix of
// the GPS, network or passive provider (null when none is known, as the library answers), and updates come from the
// GPS provider for high accuracy and from the network provider otherwise.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {
    private final LocationManager manager;

    public FusedLocationProviderClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressLint("MissingPermission")
    public Task<Location> getLastLocation() {
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null) {
                return Tasks.forResult(location);
            }
        }
        return Tasks.forResult(null);
    }

    @SuppressLint("MissingPermission")
    public Task<Void> requestLocationUpdates(final LocationRequest request, final LocationCallback callback, Looper looper) {
        String provider = request.priority == LocationRequest.PRIORITY_HIGH_ACCURACY ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        manager.requestLocationUpdates(provider, request.interval, 0, new LocationListener() {
            int delivered;

            @Override
            public void onLocationChanged(Location location) {
                callback.onLocationResult(new LocationResult(location));
                if (++delivered == request.numUpdates) {
                    manager.removeUpdates(this);
                }
            }
        }, looper);
        return Tasks.forResult(null);
    }
}
