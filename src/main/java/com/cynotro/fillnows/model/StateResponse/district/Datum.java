/*
 * Maps one entry with the keys bm_id and bm_name, just as the Datum in the parent package does,
 * and callers pick between the two by which package they import.
 */
package com.cynotro.fillnows.model.StateResponse.district;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("bm_id")
    @Expose
    private String bmId;
    @SerializedName("bm_name")
    @Expose
    private String bmName;

    public String getBmId() {
        return bmId;
    }

    public String getBmName() {
        return bmName;
    }

    public void setBmId(String bmId) {
        this.bmId = bmId;
    }

    public void setBmName(String bmName) {
        this.bmName = bmName;
    }

}
