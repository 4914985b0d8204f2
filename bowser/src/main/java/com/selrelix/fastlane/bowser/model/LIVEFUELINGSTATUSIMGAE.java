/*
 * Holds a live fuelling status and its image, filled from JSON by Gson. Only getters are provided.
 */
package com.selrelix.fastlane.bowser.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LIVEFUELINGSTATUSIMGAE {

    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Image")
    @Expose
    private String image;

    public String getStatus() {
        return status;
    }

    public String getImage() {
        return image;
    }
}
