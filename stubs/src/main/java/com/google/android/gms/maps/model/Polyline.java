// Stand-in for Google Play services' Polyline (com.google.android.gms.maps.model, play-services-maps):
// a line on a GoogleMap, as its PolylineOptions describe it.
package com.google.android.gms.maps.model;

public final class Polyline {
    public final PolylineOptions options;

    public Polyline(PolylineOptions options) {
        this.options = options;
    }
}
