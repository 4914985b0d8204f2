/*
 * Holds a reply's Mail and Mobile values, filled from JSON by Gson. Only getters are provided.
 */
package com.selrelix.fastlane.bowser.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ASSETCOMMUNICATIONBY {

    @SerializedName("Mail")
    @Expose
    private String mail;
    @SerializedName("Mobile")
    @Expose
    private String mobile;

    public String getMail() {
        return mail;
    }

    public String getMobile() {
        return mobile;
    }
}
