/*
 * Gson reads a data list of category rows, each holding an id and a name. The getter returns that
 * list as parsed, or null if the key is absent.
 */
package com.obnedor.fillnows.model;

import androidx.annotation.NonNull;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Product categories (getproductcategory); each row shows its name in a spinner.
 */
public class Product {

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        @SerializedName("cat_auto_id")
        @Expose
        private String catAutoId;
        @SerializedName("cat_name")
        @Expose
        private String catName;

        public String getCatAutoId() {
            return catAutoId;
        }

        /**
         * ArrayAdapter shows each item through toString, so a spinner lists catName while
         * getCatAutoId supplies the id.
         */
        @NonNull
        @Override
        public String toString() {
            return catName;
        }
    }

}
