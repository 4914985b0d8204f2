/*
 * Leaf of the category tree: one product with product_name, auto_id and prod_parent_id strings.
 * Nothing is annotated, so Gson fills these by field name. There is no toString here, so it prints
 * in Object's default form inside Child.toString.
 */
package com.obnedor.fillnows.model.LubricatsProduct;

public class Product {
    private String product_name;

    private String auto_id;

    private String prod_parent_id;

    public String getProduct_name ()
    {
        return product_name;
    }

    public void setProduct_name (String product_name)
    {
        this.product_name = product_name;
    }

    public String getAuto_id ()
    {
        return auto_id;
    }

    public void setAuto_id (String auto_id)
    {
        this.auto_id = auto_id;
    }

    public String getProd_parent_id ()
    {
        return prod_parent_id;
    }

    public void setProd_parent_id (String prod_parent_id)
    {
        this.prod_parent_id = prod_parent_id;
    }

}
