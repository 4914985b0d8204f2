/*
 * Parses a notification list reply: the shared status fields plus a "data" array whose elements
 * Gson builds as NotifyBean objects, reached through getData(). The accessors only read and write
 * fields.
 */
package com.obnedor.fillnows.model.notificationBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationHelper {
    /**
     * Elements keep the JSON types Gson picks for Object: String, Double, map or list.
     */
    @SerializedName("_err_codes")
    @Expose
    private List<Object> errCodes = null;
    @SerializedName("public_msg")
    @Expose
    private String publicMsg;
    @SerializedName("succ")
    @Expose
    private Boolean succ;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Stays null when the reply omits "data", while an empty JSON array gives an empty list, so
     * the two cases differ to callers.
     */
    @SerializedName("data")
    @Expose
    private List<NotifyBean> data = null;

    public List<NotifyBean> getData() {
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

    public void setData(List<NotifyBean> data) {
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
