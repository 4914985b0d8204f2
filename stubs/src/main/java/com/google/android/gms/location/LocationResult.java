// Stand-in for Google Play services' LocationResult (com.google.android.gms.location, play-services-location):
// one update from FusedLocationProviderClient, holding the platform provider's fix.
package com.google.android.gms.location;

import android.location.Location;

public final class LocationResult {
    private final Location location;

    public LocationResult(Location location) {
        this.location = location;
    }

    public Location getLastLocation() {
        return location;
    }
}
