/*
 * Pairs a customer id with a PANBase64 string, set by the two-argument constructor or the setters.
 * The no-argument constructor leaves both null.
 */
package com.selrelix.fastlane.bowser.network.model;

public class ModelRequestXpower {
    private String CustID;
    /**
     * PANBase64 is stored exactly as passed, and this class neither encodes nor decodes it.
     */
    private String PANBase64;

    public ModelRequestXpower(String custID, String PANBase64) {
        CustID = custID;
        this.PANBase64 = PANBase64;
    }

    public String getCustID() {
        return CustID;
    }

    public void setCustID(String custID) {
        CustID = custID;
    }

    public String getPANBase64() {
        return PANBase64;
    }

    public void setPANBase64(String PANBase64) {
        this.PANBase64 = PANBase64;
    }

    public ModelRequestXpower(){}
}
