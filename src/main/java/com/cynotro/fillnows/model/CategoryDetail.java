/*
 * Gson reads a response into this class: a "succ" flag, a "data" list of segment entries,
 * "_err_codes", "public_msg" and "type". Each Datum pairs a "seg_auto_id" with a "seg_name".
 * toString returns the name, so anything that shows a Datum by its string form displays the
 * segment name.
 */
package com.cynotro.fillnows.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryDetail {
    /**
     * A Boolean wrapper, so a missing "succ" yields null, and writing if (getSucc()) would then
     * throw NullPointerException.
     */
    @SerializedName("succ")
    @Expose
    private Boolean succ;
    /**
     * Null when "data" is absent, and empty when the JSON sends [], so check for null before
     * iterating.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;
    /**
     * Elements are untyped, so Gson stores numeric codes as Double (for example 3 becomes 3.0) and
     * text codes as String.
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


    public static class Datum {

        @SerializedName("seg_auto_id")
        @Expose
        private String segAutoId;
        @SerializedName("seg_name")
        @Expose
        private String segName;

        /**
         * Gson does not need this constructor, and it lets code build entries by hand, such as a
         * placeholder choice.
         */
        public Datum(String segAutoId, String segName) {
            this.segAutoId = segAutoId;
            this.segName = segName;
        }

        public String getSegAutoId() {
            return segAutoId;
        }

        public String getSegName() {
            return segName;
        }

        public void setSegAutoId(String segAutoId) {
            this.segAutoId = segAutoId;
        }

        public void setSegName(String segName) {
            this.segName = segName;
        }

        /**
         * Returns only the name, so the id is not visible in any text produced through toString.
         */
        @NonNull
        @Override
        public String toString() {
            return segName;
        }
    }
}
