/*
 * Gson reads a data list of product rows, each holding an auto_id and a name. Callers take the id
 * through getAutoId and show or read the name.
 */
package com.obnedor.fillnows.model;

import androidx.annotation.NonNull;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Products of one category (getproductDetails); each row shows its name in a spinner.
 */
public class ProductDetail {

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        @SerializedName("auto_id")
        @Expose
        private String autoId;
        @SerializedName("name")
        @Expose
        private String name;

        public String getAutoId() {
            return autoId;
        }

        public String getName() {
            return name;
        }

        /**
         * ArrayAdapter shows each item through toString, so a spinner bound to these rows lists
         * the same value that getName returns.
         */
        @NonNull
        @Override
        public String toString() {
            return name;
        }
    }

}
