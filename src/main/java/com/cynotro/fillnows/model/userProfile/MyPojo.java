/*
 * Holds a response envelope made of a Data payload, a message, a success flag, a type and an
 * error-code array, as plain fields with get/set pairs. It has no annotations, so a
 * reflection-based mapper such as Gson would match JSON keys spelled exactly like the field names,
 * e.g. public_msg and _err_codes.
 */
package com.cynotro.fillnows.model.userProfile;

public class MyPojo
{
    private Data data;

    private String public_msg;

    /**
     * succ is a String here, unlike the Boolean succ in the annotated models, so callers compare
     * text rather than unbox a value.
     */
    private String succ;

    private String type;

    private String[] _err_codes;

    public Data getData ()
    {
        return data;
    }

    public void setData (Data data)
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

    /**
     * Returns the stored array itself, so writes into it change this object.
     */
    public String[] get_err_codes ()
    {
        return _err_codes;
    }

    public void set_err_codes (String[] _err_codes)
    {
        this._err_codes = _err_codes;
    }
}
