/*
 * Holds one asset record as twenty plain strings, filled in one step by the constructor and then
 * read or changed through per-field accessors. Nothing is parsed or checked, so coordinates, tank
 * capacity and ids stay exactly as passed, null included. The object stays mutable after it is
 * built.
 */
package com.selrelix.fastlane.bowser.network.model;

public class ModelAssetD2 {
    private String custid;
    private String mobileno;
    private String assetno;
    private String assetid;
    private String assettype;
    private String fueltypeid;
    private String make;
    private String model;
    /**
     * tankcapacity is text, so no unit or range is enforced here and any arithmetic needs parsing
     * by the caller.
     */
    private String tankcapacity;
    /**
     * assetlat and assetlong are strings, so "12.97" is kept as those characters and "abc" would
     * be kept just the same.
     */
    private String assetlat;
    private String assetlong;
    private String assetaddr;
    /**
     * The six fields from stateid through SupplierID are assigned only by the constructor, and
     * this class declares no getter or setter for them.
     */
    private String stateid;
    private String statename;
    private String districtid;
    private String districtname;
    private String pin;
    /**
     * The field is capitalised while the constructor parameter is supplierID, so the assignment
     * reads the lower-case parameter into this upper-case field.
     */
    private String SupplierID;
    private String comm_mobileno;
    private String comm_email;

    /**
     * All twenty parameters are Strings taken by position in field order, so swapping two, for
     * example assetno and assetid in third and fourth place, still compiles and stores each value
     * in the other's field.
     */
    public ModelAssetD2(String custid, String mobileno, String assetno, String assetid, String assettype, String fueltypeid, String make, String model, String tankcapacity, String assetlat, String assetlong, String assetaddr, String stateid, String statename, String districtid, String districtname, String pin, String supplierID, String comm_mobileno, String comm_email) {
        this.custid = custid;
        this.mobileno = mobileno;
        this.assetno = assetno;
        this.assetid = assetid;
        this.assettype = assettype;
        this.fueltypeid = fueltypeid;
        this.make = make;
        this.model = model;
        this.tankcapacity = tankcapacity;
        this.assetlat = assetlat;
        this.assetlong = assetlong;
        this.assetaddr = assetaddr;
        this.stateid = stateid;
        this.statename = statename;
        this.districtid = districtid;
        this.districtname = districtname;
        this.pin = pin;
        this.SupplierID = supplierID;
        this.comm_mobileno = comm_mobileno;
        this.comm_email = comm_email;
    }

    public String getCustid() {
        return custid;
    }

    public void setCustid(String custid) {
        this.custid = custid;
    }

    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public String getAssetid() {
        return assetid;
    }

    public void setAssetid(String assetid) {
        this.assetid = assetid;
    }

    public String getAssettype() {
        return assettype;
    }

    public void setAssettype(String assettype) {
        this.assettype = assettype;
    }

    public String getFueltypeid() {
        return fueltypeid;
    }

    public void setFueltypeid(String fueltypeid) {
        this.fueltypeid = fueltypeid;
    }

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getTankcapacity() {
        return tankcapacity;
    }

    public void setTankcapacity(String tankcapacity) {
        this.tankcapacity = tankcapacity;
    }

    public String getAssetlat() {
        return assetlat;
    }

    public void setAssetlat(String assetlat) {
        this.assetlat = assetlat;
    }

    public String getAssetlong() {
        return assetlong;
    }

    public void setAssetlong(String assetlong) {
        this.assetlong = assetlong;
    }

    public String getAssetaddr() {
        return assetaddr;
    }

    public void setAssetaddr(String assetaddr) {
        this.assetaddr = assetaddr;
    }

    /**
     * The accessors come in a different order from the fields and the constructor parameters, so
     * match values by name, not by position in this listing.
     */
    public String getAssetno() {
        return assetno;
    }

    public void setAssetno(String assetno) {
        this.assetno = assetno;
    }

    /**
     * comm_mobileno and comm_email are separate from mobileno, so setting one leaves the other
     * unchanged.
     */
    public String getComm_mobileno() {
        return comm_mobileno;
    }

    public void setComm_mobileno(String comm_mobileno) {
        this.comm_mobileno = comm_mobileno;
    }

    public String getComm_email() {
        return comm_email;
    }

    public void setComm_email(String comm_email) {
        this.comm_email = comm_email;
    }
}
