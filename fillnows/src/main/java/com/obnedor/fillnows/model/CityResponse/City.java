/*
 * Gson maps the city_name key of each city record onto cityName, which only its getter exposes.
 */
package com.obnedor.fillnows.model.CityResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One city of a city list.
 */
public class City {

    @SerializedName("city_name")
    @Expose
    private String cityName;

    public String getCityName() {
        return cityName;
    }
}
