/*
 * One top-level entry in LubricantModel's data list: a category id and name plus a list of Parent
 * entries. Each Parent holds Child categories, and each Child holds Product lists, giving four
 * nested levels. Gson builds the whole tree in one pass from the nested JSON arrays.
 */
package com.obnedor.fillnows.model.LubricatsProduct;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DataClass
{
    /**
     * Null when the key is absent, so callers must check it before iterating.
     */
    @SerializedName("parent")
    private ArrayList<Parent> parent;

    @SerializedName("")
    private String cat_parent_id;

    @SerializedName("cat_auto_id")
    private String cat_auto_id;

    @SerializedName("cat_name")
    private String cat_name;

    public ArrayList<Parent> getParent ()
    {
        return parent;
    }

    public void setParent (ArrayList<Parent> parent)
    {


        this.parent = parent;
    }

    public String getCat_parent_id ()
    {
        return cat_parent_id;
    }

    public void setCat_parent_id (String cat_parent_id)
    {
        this.cat_parent_id = cat_parent_id;
    }

    public String getCat_auto_id ()
    {
        return cat_auto_id;
    }

    public void setCat_auto_id (String cat_auto_id)
    {
        this.cat_auto_id = cat_auto_id;
    }

    public String getCat_name ()
    {
        return cat_name;
    }

    public void setCat_name (String cat_name)
    {
        this.cat_name = cat_name;
    }
}
