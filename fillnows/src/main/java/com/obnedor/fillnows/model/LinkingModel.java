/*
 * Holds a two-field JSON reply made of an integer "err" and a Boolean "msg", each left null when
 * its key is absent.
 */
package com.obnedor.fillnows.model;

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

    public void setErr(Integer err) {
        this.err = err;
    }

    public Boolean getMsg() {
        return msg;
    }

    public void setMsg(Boolean msg) {
        this.msg = msg;
    }

}
