/*
 * Gson reads a response envelope into this class: an integer "err", a string "msg" and a nested
 * "csrf" object with a "name" string and a "hash" value of any JSON type. Each field defaults to
 * null when its key is missing.
 */
package com.cynotro.fillnows.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BasicModel  {

    /**
     * Integer rather than int, so a missing "err" gives null, and unboxing it into an int would
     * throw NullPointerException.
     */
    @SerializedName("err")
    @Expose
    private Integer err;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("csrf")
    @Expose
    private Csrf csrf;

    public Csrf getCsrf() {
        return csrf;
    }

    public Integer getErr() {
        return err;
    }

    public String getMsg() {
        return msg;
    }

    public void setCsrf(Csrf csrf) {
        this.csrf = csrf;
    }

    public void setErr(Integer err) {
        this.err = err;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Csrf is a non-static inner class, so each instance holds an implicit reference to an
     * enclosing BasicModel.
     */
    public class Csrf {
        @SerializedName("hash")
        @Expose
        private Object hash;
        @SerializedName("name")
        @Expose
        private String name;

        public Object getHash() {
            return hash;
        }

        public String getName() {
            return name;
        }

        public void setHash(Object hash) {
            this.hash = hash;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

}
