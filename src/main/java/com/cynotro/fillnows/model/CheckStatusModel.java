/*
 * Holds a receipt flag, userid, custcode and qrid. Without annotations, a reflective JSON mapper
 * such as Gson uses the exact field names as keys.
 */
package com.cynotro.fillnows.model;

public class CheckStatusModel {
    /**
     * The key would be "isReceiptReq", the field name, and not the "receiptReq" suggested by the
     * accessors.
     */
    private Boolean isReceiptReq;
    private String userid;
    private String custcode;
    private String qrid;

    public String getCustcode() {
        return custcode;
    }

    public String getQrid() {
        return qrid;
    }

    public Boolean getReceiptReq() {
        return isReceiptReq;
    }

    public String getUserid() {
        return userid;
    }

    public void setCustcode(String custcode) {
        this.custcode = custcode;
    }

    public void setQrid(String qrid) {
        this.qrid = qrid;
    }

    public void setReceiptReq(Boolean receiptReq) {
        isReceiptReq = receiptReq;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
