package com.obnedor.fillnows.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The product part of a location upload: the chosen product ids.
 */
public class ProductInput {

    @SerializedName("product")
    @Expose
    private List<String> product;

    public List<String> getProduct() {
        return product;
    }

    public void setProduct(List<String> product) {
        this.product = product;
    }
}
