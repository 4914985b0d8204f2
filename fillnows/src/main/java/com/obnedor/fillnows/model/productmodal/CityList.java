/*
 * Holds an id and a name as two strings behind plain accessors. With no annotations, any JSON
 * mapping keys on the field names bm_id and bm_name.
 */
package com.obnedor.fillnows.model.productmodal;

public class CityList
{
    private String bm_id;

    private String bm_name;

    public String getBm_id()
    {
        return bm_id;
    }

    public String getBm_name()
    {
        return bm_name;
    }

    public void setBm_id(String bm_id)
    {
        this.bm_id = bm_id;
    }

    public void setBm_name(String bm_name)
    {
        this.bm_name = bm_name;
    }

}
