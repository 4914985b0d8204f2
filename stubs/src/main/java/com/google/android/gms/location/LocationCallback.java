// Stand-in for Google Play services' LocationCallback (com.google.android.gms.location, play-services-location):
// FusedLocationProviderClient hands it each location update.
package com.google.android.gms.location;

public class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
