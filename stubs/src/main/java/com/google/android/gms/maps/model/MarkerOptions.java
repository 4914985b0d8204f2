// Stand-in for Google Play services' MarkerOptions (com.google.android.gms.maps.model, play-services-maps):
// what a marker that the app adds to a GoogleMap shows.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    public LatLng position;
    public String title, snippet;
    public BitmapDescriptor icon;

    public MarkerOptions position(LatLng latLng) {
        position = latLng;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
