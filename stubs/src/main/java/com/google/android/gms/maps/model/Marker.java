// Stand-in for Google Play services' Marker (com.google.android.gms.maps.model, play-services-maps):
// a marker on a GoogleMap, built from the app's MarkerOptions; it can be moved.
package com.google.android.gms.maps.model;

public final class Marker {
    private LatLng position;
    private final String title;

    public Marker(MarkerOptions options) {
        position = options.position;
        title = options.title;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng latLng) {
        position = latLng;
    }

    public String getTitle() {
        return title;
    }
}
