/*
 * Middle level of the category tree: a category with an id, a parent id and a name, plus the Child
 * categories under it. No field is annotated, so Gson matches each JSON key to a field name
 * exactly, and a missing key leaves that field null. toString prints the child list through
 * ArrayList.toString, which uses Child's own toString.
 */
package com.obnedor.fillnows.model.LubricatsProduct;

import java.util.ArrayList;

public class Parent
{
    private String cat_auto_id;

    private ArrayList<Child> child;

    private String cat_parent_id;

    private String cat_name;

    public String getCat_auto_id ()
    {
        return cat_auto_id;
    }

    public void setCat_auto_id (String cat_auto_id)
    {
        this.cat_auto_id = cat_auto_id;
    }

    public ArrayList<Child> getChild ()
    {
        return child;
    }

    public void setChild (ArrayList<Child> child)
    {
        this.child = child;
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
        return "ClassPojo [cat_auto_id = "+cat_auto_id+", cat_parent_id = "+cat_parent_id+", cat_name = "+cat_name+", child = "+child+"]";
    }
}
