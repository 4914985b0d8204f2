/*
 * Pairs a customer id and an order id with a date-time string. All three are plain text, set by
 * the constructor and changeable through setters.
 */
package com.selrelix.fastlane.bowser.network.model;

public class ModelPayD2 {
    private String customerid;
    private String Orderid;
    /**
     * datetime has no enforced format, so getDatetime returns whatever string was passed in.
     */
    private String datetime;

    public ModelPayD2(String customerid, String orderid, String datetime) {
        this.customerid = customerid;
        Orderid = orderid;
        this.datetime = datetime;
    }

    public String getCustomerid() {
        return customerid;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public String getOrderid() {
        return Orderid;
    }

    public void setOrderid(String orderid) {
        Orderid = orderid;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }
}
