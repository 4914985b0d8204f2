// Stand-in for Google Play services' BitmapDescriptorFactory (com.google.android.gms.maps.model,
// play-services-maps): marker images from the app's drawables.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
