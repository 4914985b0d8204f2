/*
 * Gson mapping for a JSON object with the keys PGID and PGNAME, both kept as strings; a key
 * missing from the JSON leaves its field null.
 */
package com.selrelix.fastlane.bowser.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PG {

    @SerializedName("PGID")
    @Expose
    private String pGID;
    @SerializedName("PGNAME")
    @Expose
    private String pGNAME;

    public String getPGID() {
        return pGID;
    }

    public void setPGID(String pGID) {
        this.pGID = pGID;
    }

    public String getPGNAME() {
        return pGNAME;
    }

    public void setPGNAME(String pGNAME) {
        this.pGNAME = pGNAME;
    }

}
