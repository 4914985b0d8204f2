// Stand-in for Google Play services' BitmapDescriptor (com.google.android.gms.maps.model, play-services-maps):
// the image a marker shows, named by its drawable resource.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
