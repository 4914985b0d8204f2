/*
 * Models the forgot-password verification response. It reuses Data and adds a type field.
 */
package com.cynotro.fillnows.model.ForgotResponse;

public class VerifyForgotResponse {

    /**
     * None of the fields is annotated, so Gson maps them by their exact names, such as
     * "_err_codes" and "public_msg". Renaming a field breaks that mapping.
     */
    private Data data;
    private String[] _err_codes;
    private String public_msg;
    private Boolean succ;
    private String type;

    public Data getData() {
        return data;
    }

    public String getPublic_msg() {
        return public_msg;
    }

    public Boolean getSucc() {
        return succ;
    }

    public String getType() {
        return type;
    }

    public String[] get_err_codes() {
        return _err_codes;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setPublic_msg(String public_msg) {
        this.public_msg = public_msg;
    }

    public void setSucc(Boolean succ) {
        this.succ = succ;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void set_err_codes(String[] _err_codes) {
        this._err_codes = _err_codes;
    }
}
