/*
 * Groups a string error code, a message and a list of StateList entries behind plain accessors.
 */
package com.obnedor.fillnows.model.productmodal;

import java.util.ArrayList;

public class StateModal
{
    private String error_code;

    private String msg;

    /**
     * This field is reached through getState and setState, but a field-based mapper still keys it
     * as data, not state.
     */
    private ArrayList<StateList> data;

    public String getError_code ()
    {
        return error_code;
    }

    public void setError_code (String error_code)
    {
        this.error_code = error_code;
    }

    public String getMsg ()
    {
        return msg;
    }

    public void setMsg (String msg)
    {
        this.msg = msg;
    }

    public ArrayList<StateList> getState ()
    {
        return data;
    }

    public void setState (ArrayList<StateList> data)
    {
        this.data = data;
    }

}
