// Stand-in for Google Play services' GoogleMap (com.google.android.gms.maps, play-services-maps): no
// Play services runs here to render a map, so the map keeps in memory what the app puts on it (markers,
// lines, camera, type, style, traffic and my-location layers) and draws nothing. A tap on its view goes
// to the map click listener with the place under the finger, taken from the camera in the Web Mercator
// projection (256 dp per world at zoom 0).
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;

    /** The markers and lines on the map, in the order they were added. */
    public final List<Marker> markers = new ArrayList<>();
    public final List<Polyline> polylines = new ArrayList<>();
    /** Where the camera looks; a move or an animation takes it there at once. */
    public LatLng target = new LatLng(0, 0);
    public float zoom;
    public int mapType = MAP_TYPE_NORMAL;
    public MapStyleOptions style;
    public boolean trafficEnabled, myLocationEnabled;
    private final UiSettings uiSettings = new UiSettings();
    private OnMapClickListener onMapClickListener;

    GoogleMap() {
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    public void clear() {
        markers.clear();
        polylines.clear();
    }

    public void moveCamera(CameraUpdate update) {
        target = update.target;
        zoom = update.zoom;
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    /** Returns whether the style's JSON could be read, as the library reports a style it cannot parse. */
    public boolean setMapStyle(MapStyleOptions style) {
        this.style = style;
        try {
            new JSONArray(style.json);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    /** Hands this map to the callback on the main looper, as the map service answers. */
    void handTo(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(GoogleMap.this);
            }
        });
    }

    /** Takes the taps on the view that shows this map. */
    void watch(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (onMapClickListener == null) {
                    return false;
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    onMapClickListener.onMapClick(placeAt(view, event.getX(), event.getY()));
                }
                return true;
            }
        });
    }

    private LatLng placeAt(View view, float x, float y) {
        double world = 256 * view.getResources().getDisplayMetrics().density * Math.pow(2, zoom);
        double sin = Math.sin(Math.toRadians(target.latitude));
        double left = (target.longitude + 180) / 360 * world + x - view.getWidth() / 2.0;
        double top = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world + y - view.getHeight() / 2.0;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * top / world)))), left / world * 360 - 180);
    }
}
