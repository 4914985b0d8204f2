/*
 * Second level of the lubricant category tree: it lies between DataClass.parent and Child and
 * holds the id, parent id, name and child list.
 */
package com.cynotro.fillnows.model.LubricatsProduct;

import java.util.ArrayList;

public class Parent {

    /**
     * No annotations in this class, so every field is matched by its exact name, for example the
     * key "child".
     */
    private ArrayList<Child> child;

    private String cat_auto_id;

    private String cat_parent_id;

    private String cat_name;

    public ArrayList<Child> getChild ()
    {
        return child;
    }

    public void setChild (ArrayList<Child> child)
    {
        this.child = child;
    }

    public String getCat_auto_id ()
    {
        return cat_auto_id;
    }

    public void setCat_auto_id (String cat_auto_id)
    {
        this.cat_auto_id = cat_auto_id;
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

    /**
     * Printing child calls Child.toString for each element, which in turn prints that child's
     * products.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [cat_auto_id = "+cat_auto_id+", cat_parent_id = "+cat_parent_id+", cat_name = "+cat_name+", child = "+child+"]";
    }
}
