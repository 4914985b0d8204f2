// Stand-in for Google Play services' CameraUpdateFactory (com.google.android.gms.maps, play-services-maps):
// builds the camera moves the app asks a GoogleMap for.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
