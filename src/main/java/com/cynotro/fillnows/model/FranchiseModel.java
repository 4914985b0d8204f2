/*
 * Gson reads a response into this class: a "succ" flag, a "data" list of id/name entries,
 * "_err_codes", "public_msg" and "type". Each Datum's toString returns its name, so code that
 * shows entries through their string form, such as a selection list, displays names while the id
 * stays available through getId.
 */
package com.cynotro.fillnows.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FranchiseModel {
    /**
     * A Boolean wrapper, so it is null when "succ" is absent, and unboxing it then throws
     * NullPointerException.
     */
    @SerializedName("succ")
    @Expose
    private Boolean succ;
    /**
     * Null if "data" is missing and empty if it is [], so both cases need handling before
     * indexing, since get(0) on an empty list throws IndexOutOfBoundsException.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;
    /**
     * Gson gives numeric codes as Double and text codes as String.
     */
    @SerializedName("_err_codes")
    @Expose
    private List<Object> errCodes = null;
    @SerializedName("public_msg")
    @Expose
    private String publicMsg;
    @SerializedName("type")
    @Expose
    private String type;

    public List<Datum> getData() {
        return data;
    }

    public List<Object> getErrCodes() {
        return errCodes;
    }

    public String getPublicMsg() {
        return publicMsg;
    }

    public Boolean getSucc() {
        return succ;
    }

    public String getType() {
        return type;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public void setErrCodes(List<Object> errCodes) {
        this.errCodes = errCodes;
    }

    public void setPublicMsg(String publicMsg) {
        this.publicMsg = publicMsg;
    }

    public void setSucc(Boolean succ) {
        this.succ = succ;
    }

    public void setType(String type) {
        this.type = type;
    }


    /**
     * Because the class is static, Gson can create instances without an outer FranchiseModel.
     */
    public static class Datum {

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("name")
        @Expose
        private String name;

        /**
         * Lets code build entries directly, for example a first entry inserted ahead of the server
         * data.
         */
        public Datum(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns only the name, so two entries with the same name but different ids render
         * identically.
         */
        @NonNull
        @Override
        public String toString() {
            return name;
        }
    }

}
