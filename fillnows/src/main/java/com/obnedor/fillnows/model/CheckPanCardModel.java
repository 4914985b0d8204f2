/*
 * Holds a two-field reply with an integer err and an integer msg. Both are boxed Integers, so
 * either one stays null when its key is missing.
 */
package com.obnedor.fillnows.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckPanCardModel {

    @SerializedName("err")
    @Expose
    private Integer err;

    @SerializedName("msg")
    @Expose
    private Integer msg;

    public Integer getErr() {
        return err;
    }

    public Integer getMsg() {
        return msg;
    }

    public void setErr(Integer err) {
        this.err = err;
    }

    public void setMsg(Integer msg) {
        this.msg = msg;
    }
}
