// Stand-in for Google Play services' map view (com.google.android.gms.maps, play-services-maps):
// no Play services runs here to render a map, so it is a plain view whose GoogleMap keeps what the app
// puts on it in memory; getMapAsync hands that map over on the main looper.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap();

    public MapView(Context context) {
        super(context);
        map.watch(this);
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        map.handTo(callback);
    }

    /** Nothing renders here, so the activity's lifecycle has nothing to start or stop. */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
