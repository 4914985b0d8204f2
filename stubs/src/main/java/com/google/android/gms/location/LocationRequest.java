// Stand-in for Google Play services' LocationRequest (com.google.android.gms.location, play-services-location):
// what FusedLocationProviderClient.requestLocationUpdates asks the platform for, with the library's defaults.
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    /** The library's default priority is 102, balanced power and accuracy. */
    public int priority = 102;
    public long interval = 3600000;
    public int numUpdates = Integer.MAX_VALUE;

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    /** Updates come from one platform provider, so only the interval paces them. */
    public LocationRequest setFastestInterval(long millis) {
        return this;
    }

    public LocationRequest setNumUpdates(int numUpdates) {
        this.numUpdates = numUpdates;
        return this;
    }
}
