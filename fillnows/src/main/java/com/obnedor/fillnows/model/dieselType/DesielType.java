/*
 * Gson fills data from the reply's data array; when the key is missing, the list stays null, not
 * empty.
 */
package com.obnedor.fillnows.model.dieselType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Fuels sold at a location (getFuel).
 */
public class DesielType {

    @SerializedName("data")
    @Expose
    private ArrayList<DieselTypeData> data;

    public ArrayList<DieselTypeData> getData() {
        return data;
    }
}
