/*
 * Maps one JSON object with the keys OptionID, OptionName, PGID and ShortName onto string fields
 * for Gson, with plain getters and setters. @SerializedName fixes each JSON key whatever the Java
 * field is called, and @Expose marks each field for Gson builders set to include only exposed
 * fields.
 */
package com.selrelix.fastlane.bowser.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Option {

    @SerializedName("OptionID")
    @Expose
    private String optionID;
    @SerializedName("OptionName")
    @Expose
    private String optionName;
    @SerializedName("PGID")
    @Expose
    private String pGID;
    @SerializedName("ShortName")
    @Expose
    private String shortName;

    public String getOptionID() {
        return optionID;
    }

    public void setOptionID(String optionID) {
        this.optionID = optionID;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public String getPGID() {
        return pGID;
    }

    public void setPGID(String pGID) {
        this.pGID = pGID;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

}
