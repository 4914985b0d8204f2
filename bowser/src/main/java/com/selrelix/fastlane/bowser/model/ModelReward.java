/*
 * Maps one reward transaction record from JSON via Gson, thirteen fields each bound by
 * @SerializedName to a case-sensitive key, with getters and setters that only read and write them.
 * Instances come from the implicit no-arg constructor, and a key absent from the payload leaves
 * its field null.
 */
package com.selrelix.fastlane.bowser.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelReward {
    @SerializedName("CustMobile")
    @Expose
    private String custMobile;
    @SerializedName("CustName")
    @Expose
    private String custName;
    /**
     * Keys mix cases, CustMobile and CustName against custid, and Gson matches them exactly, so a
     * payload key CustID would leave custid null.
     */
    @SerializedName("custid")
    @Expose
    private String custid;
    /**
     * date and time arrive as two separate unparsed strings, so sorting records by them as text
     * gives chronological order only for fixed-width formats.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("desc")
    @Expose
    private String desc;
    /**
     * drcr is kept as raw text; no constant or check here limits its values.
     */
    @SerializedName("drcr")
    @Expose
    private String drcr;
    @SerializedName("ReferralMobile")
    @Expose
    private String referralMobile;
    @SerializedName("RefferralUsersName")
    @Expose
    private String refferralUsersName;
    @SerializedName("time")
    @Expose
    private String time;
    /**
     * tran_amount is Double, so 100 in JSON reads as 100.0, sums can show binary rounding such as
     * 0.1 + 0.2 = 0.30000000000000004, and a null amount throws on unboxing.
     */
    @SerializedName("tran_amount")
    @Expose
    private Double tranAmount;
    /**
     * TranID is an Integer while txnid is a String; the two are bound separately and nothing here
     * links them.
     */
    @SerializedName("TranID")
    @Expose
    private Integer tranID;
    @SerializedName("tran_type")
    @Expose
    private String tranType;
    @SerializedName("txnid")
    @Expose
    private String txnid;

    public String getCustMobile() {
        return custMobile;
    }

    public String getCustName() {
        return custName;
    }

    public String getCustid() {
        return custid;
    }

    public String getDate() {
        return date;
    }

    public String getDesc() {
        return desc;
    }

    public String getDrcr() {
        return drcr;
    }

    public String getReferralMobile() {
        return referralMobile;
    }

    public String getRefferralUsersName() {
        return refferralUsersName;
    }

    public String getTime() {
        return time;
    }

    public Double getTranAmount() {
        return tranAmount;
    }

    public Integer getTranID() {
        return tranID;
    }

    public String getTranType() {
        return tranType;
    }

    public String getTxnid() {
        return txnid;
    }

    public void setCustMobile(String custMobile) {
        this.custMobile = custMobile;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public void setCustid(String custid) {
        this.custid = custid;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDrcr(String drcr) {
        this.drcr = drcr;
    }

    public void setReferralMobile(String referralMobile) {
        this.referralMobile = referralMobile;
    }

    public void setRefferralUsersName(String refferralUsersName) {
        this.refferralUsersName = refferralUsersName;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTranAmount(Double tranAmount) {
        this.tranAmount = tranAmount;
    }

    public void setTranID(Integer tranID) {
        this.tranID = tranID;
    }

    public void setTranType(String tranType) {
        this.tranType = tranType;
    }

    public void setTxnid(String txnid) {
        this.txnid = txnid;
    }
}
