/*
 * A Gson response shape holding a success flag, a type, a public message and a list of error code
 * strings, mapped from the keys succ, type, public_msg and _err_codes. It has getters and setters
 * and no other logic.
 */
package com.obnedor.fillnows.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestOptModel {


    @SerializedName("succ")
    @Expose
    private Boolean succ;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("public_msg")
    @Expose
    private String publicMsg;

    /**
     * Gson reads each element of _err_codes as a String; the list stays null when the key is
     * missing.
     */
    @SerializedName("_err_codes")
    @Expose
    private List<String> errCodes = null;

    public List<String> getErrCodes ()
    {
        return errCodes;
    }

    public void setErrCodes (List<String> errCodes)
    {
        this.errCodes = errCodes;
    }

    public String getPublicMsg ()
    {
        return publicMsg;
    }

    public void setPublicMsg (String publicMsg)
    {
        this.publicMsg = publicMsg;
    }

    /**
     * A boxed Boolean, so it is null when succ is absent from the JSON; a caller that unboxes it
     * needs a value.
     */
    public Boolean getSucc ()
    {
        return succ;
    }

    public void setSucc (Boolean succ)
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
}
