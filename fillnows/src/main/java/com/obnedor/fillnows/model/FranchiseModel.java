/*
 * Models a JSON reply that lists id and name pairs under "data", alongside a success flag, a type,
 * a public message and error codes. Gson fills the fields from their @SerializedName keys. Each
 * nested Datum's toString yields its name, so the entries can be displayed by their string form.
 */
package com.obnedor.fillnows.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FranchiseModel {
    @SerializedName("_err_codes")
    @Expose
    private List<Object> errCodes = null;
    @SerializedName("succ")
    @Expose
    private Boolean succ;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Null, not empty, when the reply has no "data" key, because Gson leaves an absent field at
     * its initial value.
     */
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
         * The second argument is stored as name, so new Datum("3", "North") has id 3 and shows as
         * North.
         */
        public Datum(String id, String franchise_name) {
            this.id = id;
            this.name = franchise_name;
        }

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("name")
        @Expose
        private String name;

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

        @NonNull
        @Override
        public String toString() {
            // Returns name as stored, so it returns null if name was never set.
            return name;
        }
    }
}
