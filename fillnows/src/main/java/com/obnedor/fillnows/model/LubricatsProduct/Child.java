/*
 * One child category in the tree read by LubricantModel, holding its id, its parent id, its name
 * and the Product entries under it. Gson fills the annotated fields from the keys given and
 * cat_name by its field name. toString prints all four fields and renders the product list through
 * ArrayList.toString.
 */
package com.obnedor.fillnows.model.LubricatsProduct;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Child
{
    @SerializedName("cat_auto_id")
    private String cat_auto_id;

    /**
     * Null if the JSON has no product key; an empty JSON array gives an empty list.
     */
    @SerializedName("product")
    private ArrayList<Product> product;

    @SerializedName("cat_parent_id")
    private String cat_parent_id;

    /**
     * Unannotated, so Gson matches it by the field name cat_name.
     */
    private String cat_name;

    public String getCat_auto_id ()
    {
        return cat_auto_id;
    }

    public void setCat_auto_id (String cat_auto_id)
    {
        this.cat_auto_id = cat_auto_id;
    }

    public ArrayList<Product> getProduct ()
    {
        return product;
    }

    public void setProduct (ArrayList<Product> product)
    {
        this.product = product;
    }

    public String getCat_parent_id ()
    {
        return cat_parent_id;
    }

    public void setCat_parent_id (String cat_parent_id)
    {
        this.cat_parent_id = cat_parent_id;
    }

    public String getCat_name ()
    {
        return cat_name;
    }

    public void setCat_name (String cat_name)
    {
        this.cat_name = cat_name;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [cat_auto_id = "+cat_auto_id+", product = "+product+", cat_parent_id = "+cat_parent_id+", cat_name = "+cat_name+"]";
    }
}
