package com.selrelix.fastlane.bowser.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of the Retrofit calls: d1 encrypted with the app key, d2 with the session key, d3
 * in clear (e.g. a document).
 */
public class ModelRequest {
    @Expose
    @SerializedName("d1")
    private String d1;

    @Expose
    @SerializedName("d2")
    private String d2;

    @Expose
    @SerializedName("d3")
    private String d3;

    public ModelRequest(String d1, String d2) {
        this.d1 = d1;
        this.d2 = d2;
    }

    public ModelRequest(String d1, String d2, String d3) {
        this.d1 = d1;
        this.d2 = d2;
        this.d3 = d3;
    }

    public String getD1() {
        return d1;
    }

    public String getD2() {
        return d2;
    }

    public String getD3() {
        return d3;
    }
}
