/*
 * Turns a places JSON string into map markers in two AsyncTask stages. doInBackground takes the
 * GoogleMap as inputObj[0] and the JSON text as inputObj[1], keeps both in the public fields, and
 * returns the list of maps built by Places.parse. onPostExecute, which AsyncTask runs on the main
 * thread afterwards, reads lat, lng, place_name and vicinity from each map and adds one marker for
 * each entry. Any exception in the first stage is logged, and only when Log.debugMode equals
 * "true", and the list then comes back null.
 */
package com.selrelix.fastlane.bowser.map;

import android.os.AsyncTask;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.utils.Log;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class PlacesDisplayTask extends AsyncTask<Object, Integer, List<HashMap<String, String>>> {
    public GoogleMap googleMap;
    public JSONObject googlePlacesJson;

    @Override
    public List<HashMap<String, String>> doInBackground(Object... inputObj) {

        List<HashMap<String, String>> googlePlacesList = null;
        Places placeJsonParser = new Places();


        try {
            googleMap = (GoogleMap) inputObj[0];
            googlePlacesJson = new JSONObject((String) inputObj[1]);

            googlePlacesList = placeJsonParser.parse(googlePlacesJson);

        } catch (Exception e) {
            if (Log.debugMode.equals("true"))
                Log.d("Exception", e.toString());
        }
        return googlePlacesList;
    }

    @Override
    public void onPostExecute(List<HashMap<String, String>> list) {

        if (Log.debugMode.equals("true"))
            Log.e("Here", "Here");

        if (Log.debugMode.equals("true"))
            Log.e("PLACES LIST", "" + list);
        // Parsing failed in the background; nothing to draw
        if (list == null)
            return;
        for (int i = 0; i < list.size(); i++) {
            MarkerOptions markerOptions = new MarkerOptions();
            HashMap<String, String> googlePlace = list.get(i);
            // Each map must hold lat and lng as numeric text. parseDouble is outside any try here,
            // so a missing or non-numeric value stops the loop with an exception.
            double lat = Double.parseDouble(googlePlace.get("lat"));
            double lng = Double.parseDouble(googlePlace.get("lng"));

            String placeName = googlePlace.get("place_name");
            String vicinity = googlePlace.get("vicinity");

            if (Log.debugMode.equals("true"))
                Log.e("ALL PLACES DATA : ", "" + lat + lng + placeName + vicinity);

            LatLng latLng = new LatLng(lat, lng);
            markerOptions.position(latLng);
            // For place_name "A" and vicinity "B" the title is "A : B". A missing value shows as
            // the text null.
            markerOptions.title(placeName + " : " + vicinity);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_action_marker));

            googleMap.addMarker(markerOptions);
        }
    }
}
