/*
 * Carries a customer id, an xpowerid and a date-time as plain strings, with no parsing or checks,
 * so null or malformed text is stored as given.
 */
package com.selrelix.fastlane.bowser.model;

public class ModelD2 {
    private  String customerid;
    private  String xpowerid;
    private  String datetime;
    /**
     * Argument order is customerid, xpowerid, datetime; all three are Strings, so swapped
     * arguments still compile and land in the wrong fields.
     */
    public ModelD2(  String customerid,String xpowerid, String datetime) {

        this.customerid = customerid;
        this.xpowerid = xpowerid;
        this.datetime = datetime;
    }

    public String getCustomerid() {
        return customerid;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getXpowerid() {
        return xpowerid;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setXpowerid(String xpowerid) {
        this.xpowerid = xpowerid;
    }
}
