/*
 * Root of the product category response: the envelope fields public_msg, succ, type and _err_codes
 * sit beside a data list of DataClass, which leads down through Parent and Child to Product.
 * Unlike the other envelopes, succ here is a String. A JSON boolean therefore arrives as the text
 * "true" or "false" and must be compared as text.
 */
package com.obnedor.fillnows.model.LubricatsProduct;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LubricantModel {
    private String public_msg;

    private String succ;

    /**
     * Gson takes DataClass from the generic field type, so each JSON object in the array becomes
     * one DataClass.
     */
    @SerializedName("data")
    private List<DataClass> data;

    private String type;

    private String[] _err_codes;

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

    public List<DataClass> getData ()
    {
        return data;
    }

    public void setData (List<DataClass> data)
    {
        this.data = data;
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
     * The concatenation prints data through List.toString, which calls each element's toString in
     * turn.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [public_msg = "+public_msg+", succ = "+succ+", data = "+data+", type = "+type+", _err_codes = "+_err_codes+"]";
    }
}
