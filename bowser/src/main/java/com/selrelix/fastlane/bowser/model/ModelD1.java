/*
 * Mutable holder for three strings, customerid, trantype and datetime, all set together by its
 * only constructor. There is no no-argument constructor, so every instance is created with all
 * three, though any of them may be null.
 */
package com.selrelix.fastlane.bowser.model;

public class ModelD1 {
    private String customerid;
    private String trantype;
    private String datetime;

    public ModelD1(String customerid, String trantype, String datetime) {
        this.customerid = customerid;
        this.trantype = trantype;
        this.datetime = datetime;
    }

    public String getCustomerid() {
        return customerid;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public String getTrantype() {
        return trantype;
    }

    public void setTrantype(String trantype) {
        this.trantype = trantype;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }
}
