/*
 * Holds a two-field reply, with "err" parsed as an Integer and "msg" parsed as a Boolean. Either
 * field stays null when its key is absent.
 */
package com.cynotro.fillnows.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LinkingModel {

    @SerializedName("err")
    @Expose
    private Integer err;
    @SerializedName("msg")
    @Expose
    private Boolean msg;

    public Integer getErr() {
        return err;
    }

    public Boolean getMsg() {
        return msg;
    }

    public void setErr(Integer err) {
        this.err = err;
    }

    public void setMsg(Boolean msg) {
        this.msg = msg;
    }

}
