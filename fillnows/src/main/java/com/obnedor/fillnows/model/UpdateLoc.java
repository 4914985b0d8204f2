/*
 * Gson target for a short reply shaped as an integer "err" code and a "msg" text, unlike the
 * succ/public_msg replies; err stays null when absent.
 */
package com.obnedor.fillnows.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateLoc {

    @SerializedName("err")
    @Expose
    private Integer err;
    @SerializedName("msg")
    @Expose
    private String msg;

    public Integer getErr() {
        return err;
    }

    public String getMsg() {
        return msg;
    }


    public void setErr(Integer err) {
        this.err = err;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
