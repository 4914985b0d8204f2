/*
 * Holds a reply without any Gson annotations. Field names spell the JSON keys as they stand, such
 * as public_msg and _err_codes, so a mapper that matches names exactly binds them directly, and
 * renaming a field breaks that binding.
 */
package com.obnedor.fillnows.model.userProfile;

public class MyPojo
{
    private Data data;

    private String public_msg;

    /**
     * A String here, not a Boolean, so a success check compares text.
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

    public String[] get_err_codes ()
    {
        return _err_codes;
    }

    public void set_err_codes (String[] _err_codes)
    {
        this._err_codes = _err_codes;
    }
}
