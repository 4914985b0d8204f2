/*
 * Groups a string error code, a message and a list of CityList entries behind plain accessors.
 * Unlike the annotated models, any JSON mapping here relies on the field names themselves.
 */
package com.obnedor.fillnows.model.productmodal;

import java.util.ArrayList;

public class CityModal
{   private String error_code;

    private ArrayList<CityList> data;

    private String msg;

    public String getError_code()
    {
        return error_code;
    }

    public ArrayList<CityList> getData()
    {
        return data;
    }

    public String getMsg()
    {
        return msg;
    }

    public void setError_code(String error_code)
    {
        this.error_code = error_code;
    }

    public void setData(ArrayList<CityList> data)
    {
        this.data = data;
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }

}
