/*
 * Holds a reply of an integer error code and a message from the "err" and "msg" keys; err is
 * boxed, so it is null, not 0, when absent.
 */
package com.cynotro.fillnows.model;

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
