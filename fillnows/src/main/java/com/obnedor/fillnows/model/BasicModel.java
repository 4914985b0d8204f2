/*
 * Holds a generic server reply: a message, an integer error code and a nested Csrf object with a
 * token name and hash, all filled by Gson from matching JSON keys.
 */
package com.obnedor.fillnows.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BasicModel {

    @SerializedName("msg")
    @Expose
    private String msg;

    @SerializedName("err")
    @Expose
    private Integer err;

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
     * Declared as an inner class, not static, so each Csrf instance is tied to an enclosing
     * BasicModel.
     */
    public class Csrf {

        /**
         * Typed as Object, so Gson stores whatever JSON value appears under "hash" as a generic
         * type such as a String, a Double or a map.
         */
        @SerializedName("hash")
        @Expose
        private Object hash;

        @SerializedName("name")
        @Expose
        private String name;

        public Object getHash() {
            return hash;
        }

        public void setHash(Object hash) {
            this.hash = hash;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
