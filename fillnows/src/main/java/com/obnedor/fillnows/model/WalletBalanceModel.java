/*
 * Gson target for a wallet balance reply. The current balance arrives as text under the camelCase
 * key "currentBalance", while the status fields use the snake_case keys shared by the other
 * replies.
 */
package com.obnedor.fillnows.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WalletBalanceModel {

    @SerializedName("_err_codes")
    @Expose
    private List<Object> errCodes = null;

    /**
     * A string rather than a number, so callers parse it before any arithmetic. It stays null when
     * the reply has no such key.
     */
    @SerializedName("currentBalance")
    @Expose
    private String currentBalance = null;

    @SerializedName("public_msg")
    @Expose
    private String publicMsg;

    /**
     * Null if "succ" is missing, so check before unboxing.
     */
    @SerializedName("succ")
    @Expose
    private Boolean succ;

    @SerializedName("type")
    @Expose
    private String type;


    public String getCurrentBalance() {
        return currentBalance;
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

    public void setCurrentBalance(String currentBalance) {
        this.currentBalance = currentBalance;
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
