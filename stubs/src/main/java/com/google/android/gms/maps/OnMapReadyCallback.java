// Stand-in for Google Play services' maps callback (com.google.android.gms.maps, play-services-maps):
// SupportMapFragment and MapView hand it their GoogleMap.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
