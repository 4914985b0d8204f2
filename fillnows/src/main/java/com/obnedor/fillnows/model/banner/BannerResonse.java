/*
 * Gson fills this reply from JSON; succ is a primitive boolean, so a missing key reads as false,
 * while a missing data array leaves the list null, not empty.
 */
package com.obnedor.fillnows.model.banner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Dashboard banners (banners).
 */
public class BannerResonse {

    @SerializedName("succ")
    @Expose
    private boolean succ;
    @SerializedName("data")
    @Expose
    private List<Banner> data;

    public boolean getSucc() {
        return succ;
    }

    public List<Banner> getData() {
        return data;
    }
}
