/*
 * Maps the same kind of envelope as ForgotResponse plus a type string, but without annotations.
 * Each JSON key must therefore equal a field name exactly, such as public_msg and _err_codes.
 * Error codes here are a String array rather than a list, and data reuses the same Data class.
 */
package com.obnedor.fillnows.model.ForgotResponse;

public class VerifyForgotResponse {
    private Data data;

    private Boolean succ;

    private String public_msg;

    private String type;

    /**
     * Gson fills the array from a JSON array; a missing key leaves it null, not empty.
     */
    private String[]  _err_codes;

    public Data getData ()
    {
        return data;
    }

    public void setData (Data data)
    {
        this.data = data;
    }

    public Boolean getSucc ()
    {
        return succ;
    }

    public void setSucc (Boolean succ)
    {
        this.succ = succ;
    }

    public String getPublic_msg ()
    {
        return public_msg;
    }

    public void setPublic_msg (String public_msg)
    {
        this.public_msg = public_msg;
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
