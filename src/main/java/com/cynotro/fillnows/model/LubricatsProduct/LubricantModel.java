/*
 * Top-level lubricant catalogue response: a list of DataClass categories plus message, success,
 * type and error codes. Fields without annotations map by their names.
 */
package com.cynotro.fillnows.model.LubricatsProduct;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LubricantModel {

    @SerializedName("data")
    private List<DataClass> data;

    private String public_msg;

    /**
     * A String here, not the Boolean used by the other responses, so callers compare text rather
     * than unbox it.
     */
    private String succ;

    private String type;

    /**
     * Gson matches this to the "_err_codes" key by name, and it stays null when that key is
     * absent.
     */
    private String[] _err_codes;

    public List<DataClass> getData ()
    {
        return data;
    }

    public void setData (List<DataClass> data)
    {
        this.data = data;
    }

    public String getPublic_msg ()
    {
        return public_msg;
    }

    public void setPublic_msg (String public_msg)
    {
        this.public_msg = public_msg;
    }

    public String getSucc ()
    {
        return succ;
    }

    public void setSucc (String succ)
    {
        this.succ = succ;
    }

    public String getType ()
    {
        return type;
    }

    public void setType (String type)
    {
        this.type = type;
    }

    public String[] get_err_codes ()
    {
        return _err_codes;
    }

    public void set_err_codes (String[] _err_codes)
    {
        this._err_codes = _err_codes;
    }

    /**
     * _err_codes is an array, so it prints as its identity string, not its elements. The data list
     * prints each DataClass with the default Object form, since DataClass has no toString.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [public_msg = "+public_msg+", succ = "+succ+", data = "+data+", type = "+type+", _err_codes = "+_err_codes+"]";
    }
}
