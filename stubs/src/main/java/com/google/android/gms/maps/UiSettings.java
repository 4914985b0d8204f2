// Stand-in for Google Play services' UiSettings (com.google.android.gms.maps, play-services-maps):
// the map's controls; nothing draws them here, so it keeps what is asked.
package com.google.android.gms.maps;

public final class UiSettings {
    public boolean zoomControlsEnabled;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
