/*
 * Carries an order id and a bowser id as two strings, set together by the constructor and
 * replaceable one at a time through setters, with no checks.
 */
package com.selrelix.fastlane.bowser.network.model;

public class ModelCancelReq {
    private String ORDERID;
    private String BOWSERID;

    public ModelCancelReq(String ORDERID, String BOWSERID) {
        this.ORDERID = ORDERID;
        this.BOWSERID = BOWSERID;
    }

    public String getORDERID() {
        return ORDERID;
    }

    public void setORDERID(String ORDERID) {
        this.ORDERID = ORDERID;
    }

    public String getBOWSERID() {
        return BOWSERID;
    }

    public void setBOWSERID(String BOWSERID) {
        this.BOWSERID = BOWSERID;
    }
}
