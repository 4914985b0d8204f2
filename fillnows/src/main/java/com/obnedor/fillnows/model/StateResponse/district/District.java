/*
 * Gson maps the district reply onto three fields, each read through its getter: the data list, an
 * error_code number and a msg string.
 */
package com.obnedor.fillnows.model.StateResponse.district;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Districts of a state (get_district of synergy_api.php).
 */
public class District {

    @SerializedName("data")
    @Expose
    private List<Datum> data;
    /**
     * Integer rather than int, so a missing code is null, and unboxing it into an int throws.
     */
    @SerializedName("error_code")
    @Expose
    private Integer errorCode;
    @SerializedName("msg")
    @Expose
    private String msg;

    public List<Datum> getData() {
        return data;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }
}
