/*
 * Models a JSON reply that lists categories, with a success flag, a type, a public message and
 * error codes. Its data list holds Datum entries, each pairing a seg_auto_id with a seg_name. Gson
 * fills every field from its @SerializedName key. Datum's toString gives only the name, so a Datum
 * shows as its name wherever its string form is displayed.
 */
package com.obnedor.fillnows.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryDetail {

    /**
     * Left null when the reply omits "_err_codes". The elements are untyped Objects, so Gson keeps
     * each one in its generic JSON form.
     */
    @SerializedName("_err_codes")
    @Expose
    private List<Object> errCodes = null;

    @SerializedName("succ")
    @Expose
    private Boolean succ;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    @SerializedName("public_msg")
    @Expose
    private String publicMsg;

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
        /**
         * The second argument becomes segName, so new Datum("7", "Books") has id 7 and displays as
         * Books.
         */
        public Datum(String seg_autoid, String category) {
            this.segAutoId = seg_autoid;
            this.segName = category;
        }

        @SerializedName("seg_auto_id")
        @Expose
        private String segAutoId;

        @SerializedName("seg_name")
        @Expose
        private String segName;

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

        @NonNull
        @Override
        public String toString() {
            // Returns segName as stored, so it returns null when segName was never set.
            return segName;
        }
    }
}
