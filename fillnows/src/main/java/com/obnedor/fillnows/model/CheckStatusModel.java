/*
 * Bundles the customer code, user id, QR id and receipt flag for a status check, set and read
 * through plain accessors with no JSON annotations.
 */
package com.obnedor.fillnows.model;

public class CheckStatusModel {
    private String custcode;
    private String userid;

    private String qrid;

    /**
     * A boxed Boolean, so getReceiptReq returns null rather than false until setReceiptReq is
     * called.
     */
    private Boolean isReceiptReq;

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
