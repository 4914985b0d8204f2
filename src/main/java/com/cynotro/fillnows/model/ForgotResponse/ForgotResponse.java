/*
 * Models the forgot-password response as a Data payload, a list of error codes, a public message
 * and a success flag. Gson fills it through the annotated keys.
 */
package com.cynotro.fillnows.model.ForgotResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ForgotResponse {

    @SerializedName("data")
    @Expose
    private Data data;
    /**
     * Holds untyped elements, so each error code stays whatever Gson decodes it as. The field
     * stays null when the key is missing.
     */
    @SerializedName("_err_codes")
    @Expose
    private List<Object> errCodes = null;
    @SerializedName("public_msg")
    @Expose
    private String publicMsg;
    /**
     * Boxed Boolean: it is null, not false, when "succ" is absent, so callers must check for null
     * before unboxing.
     */
    @SerializedName("succ")
    @Expose
    private Boolean succ;

    public Data getData() {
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

    public void setData(Data data) {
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
}
