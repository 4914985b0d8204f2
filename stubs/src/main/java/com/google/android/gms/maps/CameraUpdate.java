// Stand-in for Google Play services' CameraUpdate (com.google.android.gms.maps, play-services-maps):
// the place and zoom a GoogleMap's camera moves to.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
