/*
 * Describes one lubricant product entry from JSON: its product id and name, its category id and
 * name, and its price, each mapped by Gson from the key in its @SerializedName and exposed through
 * plain getters and setters.
 */
package com.obnedor.fillnows.model.lubricant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {
    /**
     * The key is spelled "catagory_name" and must match the JSON exactly; renaming the field is
     * harmless as long as this annotation stays.
     */
    @SerializedName("catagory_name")
    @Expose
    private String catagory_name;
    @SerializedName("category_Id")
    @Expose
    private String category_Id;
    /**
     * The price arrives as text, so any sum or comparison needs parsing first.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("product_id")
    @Expose
    private String product_id;
    @SerializedName("product_name")
    @Expose
    private String product_name;

    public String getCatagory_name() {
        return catagory_name;
    }

    public String getCategory_Id() {
        return category_Id;
    }

    public String getPrice() {
        return price;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setCatagory_name(String catagory_name) {
        this.catagory_name = catagory_name;
    }

    public void setCategory_Id(String category_Id) {
        this.category_Id = category_Id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }
}
