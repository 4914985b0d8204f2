// Stand-in for the Places SDK (see Place): a place and how likely the device is there.
package com.google.android.libraries.places.api.model;

public class PlaceLikelihood {
    public final Place place;
    public final double likelihood;

    public PlaceLikelihood(Place place, double likelihood) {
        this.place = place;
        this.likelihood = likelihood;
    }

    public Place getPlace() {
        return place;
    }
}
