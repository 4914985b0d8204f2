/*
 * Gson mapping for a JSON object with the keys TDTSM and V, both held as strings and null when the
 * key is missing.
 */
package com.selrelix.fastlane.bowser.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Version {

    @SerializedName("TDTSM")
    @Expose
    private String tDTSM;
    @SerializedName("V")
    @Expose
    private String v;

    public String getTDTSM() {
        return tDTSM;
    }

    public void setTDTSM(String tDTSM) {
        this.tDTSM = tDTSM;
    }

    public String getV() {
        return v;
    }

    public void setV(String v) {
        this.v = v;
    }

}
