/*
 * Leaf of the lubricant catalogue: one product with its id, name and the id of the category that
 * holds it.
 */
package com.cynotro.fillnows.model.LubricatsProduct;

public class Product {
    /**
     * Unannotated, so Gson reads "auto_id", "product_name" and "prod_parent_id" by field name when
     * filling Child.product.
     */
    private String auto_id;

    private String product_name;

    private String prod_parent_id;

    public String getAuto_id ()
    {
        return auto_id;
    }

    public void setAuto_id (String auto_id)
    {
        this.auto_id = auto_id;
    }

    public String getProduct_name ()
    {
        return product_name;
    }

    public void setProduct_name (String product_name)
    {
        this.product_name = product_name;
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
