/*
 * Carries a reply's message, type and success flag, plus a list of Frenchise entries held under
 * the field name _err_codes, all behind plain accessors.
 */
package com.obnedor.fillnows.model.productmodal;

import java.util.ArrayList;

public class FrenchiseModal
{

    private String public_msg;
    /**
     * It starts as an empty list, so get_err_codes returns a non-null list unless set_err_codes
     * stores null. It is package-private, so code in the same package can also reach it directly.
     */
    ArrayList<Frenchise>_err_codes=new ArrayList<>();
    /**
     * It is a primitive, so it defaults to false, and getSucc and isSucc return the same value.
     */
    private boolean succ;

    private String type;

    public String getPublic_msg ()
    {
        return public_msg;
    }

    public boolean getSucc ()
    {
        return succ;
    }

    public String getType ()
    {
        return type;
    }

    public ArrayList<Frenchise> get_err_codes() {
        return _err_codes;
    }

    public boolean isSucc() {
        return succ;
    }

    public void setPublic_msg (String public_msg)
    {
        this.public_msg = public_msg;
    }

    public void setSucc (boolean succ)
    {
        this.succ = succ;
    }

    public void setType (String type)
    {
        this.type = type;
    }

    public void set_err_codes(ArrayList<Frenchise> _err_codes) {
        this._err_codes = _err_codes;
    }

}
