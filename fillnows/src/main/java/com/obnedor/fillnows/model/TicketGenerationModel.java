/*
 * Gson target for a reply that carries only status fields and no payload: success flag, message,
 * type and error codes, each mapped from the JSON key in its @SerializedName.
 */
package com.obnedor.fillnows.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TicketGenerationModel {

    @SerializedName("_err_codes")
    @Expose
    private List<Object> errCodes = null;
    @SerializedName("public_msg")
    @Expose
    private String publicMsg;
    /**
     * Null when the reply omits "succ", so test for null before unboxing.
     */
    @SerializedName("succ")
    @Expose
    private Boolean succ;
    @SerializedName("type")
    @Expose
    private String type;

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
