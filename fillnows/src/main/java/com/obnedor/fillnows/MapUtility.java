package com.obnedor.fillnows;

/**
 * The Maps API key the host gives (FillNowSdk.setApiKey) and the result keys of LocationPickerActivity.
 */
public class MapUtility {

    public static String apiKey = "";

    public static final String ADDRESS = "address";
    public static final String LATITUDE = "lat";
    public static final String LONGITUDE = "long";
}
