/*
 * Gson reads the reply's data array into a list of this package's Datum rows; a missing array
 * leaves the list null.
 */
package com.obnedor.fillnows.model.order_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Order confirmation details (orderConfirmDetails of synergy_api.php).
 */
public class OrderDetail {

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }
}
