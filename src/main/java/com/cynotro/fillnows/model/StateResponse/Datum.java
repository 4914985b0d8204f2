/*
 * Maps one entry with the keys bm_id and bm_name to a pair of strings, either of which is null
 * when its key is absent.
 */
package com.cynotro.fillnows.model.StateResponse;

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
