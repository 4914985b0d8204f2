/*
 * Turns a place-search JSON reply into a list of string maps keyed place_name, vicinity, lat and
 * lng.
 */
package com.selrelix.fastlane.bowser.map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Reads a place-search reply ({"results":[{"name","vicinity","geometry":{"location":{"lat","lng"}}}]})
 * into one map per place with the keys place_name, vicinity, lat and lng.
 */
public class Places {

    public List<HashMap<String, String>> parse(JSONObject jsonObject) {
        List<HashMap<String, String>> placesList = new ArrayList<HashMap<String, String>>();
        JSONArray results;
        try {
            // A reply without a results array gives an empty list, not an error.
            results = jsonObject.getJSONArray("results");
        } catch (JSONException e) {
            return placesList;
        }
        for (int i = 0; i < results.length(); i++) {
            try {
                placesList.add(getPlace(results.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return placesList;
    }

    public HashMap<String, String> getPlace(JSONObject googlePlaceJson) throws JSONException {
        HashMap<String, String> googlePlaceMap = new HashMap<String, String>();
        JSONObject location = googlePlaceJson.getJSONObject("geometry").getJSONObject("location");
        // name and vicinity are optional and default to "-NA-". lat and lng are required and kept
        // as their text form.
        googlePlaceMap.put("place_name", googlePlaceJson.optString("name", "-NA-"));
        googlePlaceMap.put("vicinity", googlePlaceJson.optString("vicinity", "-NA-"));
        googlePlaceMap.put("lat", location.getString("lat"));
        googlePlaceMap.put("lng", location.getString("lng"));
        return googlePlaceMap;
    }
}
