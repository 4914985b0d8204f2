/*
 * Wraps a list reply with the same envelope as OmcList (success flag, type, public message, error
 * codes), but with Datum entries under data, each field bound to its JSON key.
 */
package com.obnedor.fillnows.model.product_price;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProuctCityWise {
    @SerializedName("_err_codes")
    @Expose
    private List<Object> errCodes = null;
    /**
     * This is null until it is set or deserialized, so getData returns null for a reply with no
     * data key.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;
    @SerializedName("public_msg")
    @Expose
    private String publicMsg;
    /**
     * It is a boxed Boolean, so check it for null before unboxing.
     */
    @SerializedName("succ")
    @Expose
    private Boolean succ;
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

}
