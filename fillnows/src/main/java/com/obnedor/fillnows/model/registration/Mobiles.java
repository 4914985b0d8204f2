/*
 * Holds four values, filled by Gson or through the setters. With no @SerializedName, Gson matches
 * keys by these exact field names, leading underscore included, so renaming a field changes the
 * key it reads.
 */
package com.obnedor.fillnows.model.registration;

import java.util.List;

public class Mobiles {

    private String public_msg;
    private String succ;
    private String type;
    /**
     * As a List<Object>, each element gets Gson's default type: a JSON number becomes a Double and
     * an object becomes a map.
     */
    private List<Object> _err_codes;

    public String getPublic_msg() {
        return public_msg;
    }

    public String getSucc() {
        return succ;
    }

    public String getType() {
        return type;
    }

    public List<Object> get_err_codes() {
        return _err_codes;
    }

    public void setPublic_msg(String public_msg) {
        this.public_msg = public_msg;
    }

    public void setSucc(String succ) {
        this.succ = succ;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void set_err_codes(List<Object> _err_codes) {
        this._err_codes = _err_codes;
    }
}
