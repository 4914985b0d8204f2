// Stand-in for the Places SDK (com.google.android.libraries.places: the versions Maven Central
// serves need newer AndroidX and material than this build can take): a place, its id, name and
// coordinates, and the fields a request may ask for.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public class Place {

    public enum Field {
        ID, NAME, LAT_LNG
    }

    public final String id, name;
    public final LatLng latLng;

    public Place(String id, String name, LatLng latLng) {
        this.id = id;
        this.name = name;
        this.latLng = latLng;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
