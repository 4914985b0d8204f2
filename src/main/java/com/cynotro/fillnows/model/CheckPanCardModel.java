/*
 * Gson reads an integer "msg" and an integer "err" into this class, and both stay null when their
 * keys are missing.
 */
package com.cynotro.fillnows.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckPanCardModel {
    /**
     * Typed Integer, so a non-numeric "msg" string such as "ok" makes Gson throw
     * JsonSyntaxException.
     */
    @SerializedName("msg")
    @Expose
    private Integer msg;
    @SerializedName("err")
    @Expose
    private Integer err;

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
