/*
 * Carries a reply's message, type and success flag, plus a list of HistoricalPrice entries under
 * the field name _err_codes, in the same shape as FrenchiseModal.
 */
package com.obnedor.fillnows.model.productmodal;

import java.util.List;

public class GetHistoricalModal {


    private String public_msg;

    /**
     * Unlike in FrenchiseModal, this is not initialized, so get_err_codes returns null until a
     * list is set.
     */
    private List<HistoricalPrice> _err_codes;

    /**
     * getSucc and isSucc both return this primitive, which defaults to false.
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

    public List<HistoricalPrice> get_err_codes() {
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

    public void set_err_codes(List<HistoricalPrice> _err_codes) {
        this._err_codes = _err_codes;
    }

}
