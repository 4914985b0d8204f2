/*
 * Holds a mobile number, country id, customer id, TDSM and Orgid as strings. The no-argument
 * constructor leaves all five null, and the four-argument one fills every field except Orgid.
 */
package com.selrelix.fastlane.bowser.network.model;

public class ModelData1 {
    private String MOBILENO;
    private String COUNTRYID;
    private String CUSTID;
    private String TDSM;
    private String Orgid;

    public ModelData1() {

    }

    public String getMOBILENO() {
        return MOBILENO;
    }

    public void setMOBILENO(String MOBILENO) {
        this.MOBILENO = MOBILENO;
    }

    public String getCOUNTRYID() {
        return COUNTRYID;
    }

    public void setCOUNTRYID(String COUNTRYID) {
        this.COUNTRYID = COUNTRYID;
    }

    public String getCUSTID() {
        return CUSTID;
    }

    public void setCUSTID(String CUSTID) {
        this.CUSTID = CUSTID;
    }

    public String getTDSM() {
        return TDSM;
    }

    public void setTDSM(String TDSM) {
        this.TDSM = TDSM;
    }

    public String getOrgid() {
        return Orgid;
    }

    public void setOrgid(String orgid) {
        Orgid = orgid;
    }

    /**
     * Orgid is not a parameter here, so it stays null until setOrgid is called. Arguments go in
     * the order MOBILENO, COUNTRYID, CUSTID, TDSM.
     */
    public ModelData1(String MOBILENO, String COUNTRYID, String CUSTID, String TDSM) {
        this.MOBILENO = MOBILENO;
        this.COUNTRYID = COUNTRYID;
        this.CUSTID = CUSTID;
        this.TDSM = TDSM;
    }
}
