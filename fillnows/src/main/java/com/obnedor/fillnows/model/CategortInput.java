package com.obnedor.fillnows.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The category part of a location upload: the chosen category ids.
 */
public class CategortInput {

    @SerializedName("category")
    @Expose
    private List<String> category;

    public List<String> getCategory() {
        return category;
    }

    public void setCategory(List<String> category) {
        this.category = category;
    }
}
