/*
 * Holds one report response as Gson maps it: the status fields succ, public_msg, type and
 * _err_codes, a list of Asset entries, PDF URL strings and a TotalData totals object. Values
 * arrive through Gson reflection or through the setters. Nothing here checks or derives a value,
 * and every field stays null until it is set or parsed. The getters hand back the stored list and
 * object references, so a change made through a returned list shows up in this Report.
 */
package com.cynotro.fillnows.model.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Report {

    @SerializedName("pdfurls")
    private ArrayList<String> pdfUrls;

    @Expose
    @SerializedName("public_msg")
    private String publicMsg;
    @Expose
    @SerializedName("succ")
    private Boolean succ;
    @Expose
    @SerializedName("total_data")
    private TotalData totalData;
    @Expose
    @SerializedName("type")
    private String type;
    /**
     * The element type is Object, so Gson fills the list with whatever the JSON holds: strings,
     * Doubles for numbers, maps for objects. Callers must check the type of each element before
     * casting it.
     */
    @Expose
    @SerializedName("_err_codes")
    private List<Object> errCodes = null;

    @Expose
    @SerializedName("assets")
    private ArrayList<Asset> assets = null;

    public ArrayList<Asset> getAssets() {
        return assets;
    }

    public List<Object> getErrCodes() {
        return errCodes;
    }

    public ArrayList<String> getPdfUrls() {
        return pdfUrls;
    }

    public String getPublicMsg() {
        return publicMsg;
    }

    /**
     * This is a boxed Boolean and is null when "succ" is missing, so unboxing it in a condition
     * then throws NullPointerException.
     */
    public Boolean getSucc() {
        return succ;
    }

    public TotalData getTotalData() {
        return totalData;
    }

    public String getType() {
        return type;
    }

    public void setAssets(ArrayList<Asset> assets) {
        this.assets = assets;
    }

    public void setErrCodes(List<Object> errCodes) {
        this.errCodes = errCodes;
    }

    public void setPdfUrls(ArrayList<String> pdfUrls) {
        this.pdfUrls = pdfUrls;
    }

    public void setPublicMsg(String publicMsg) {
        this.publicMsg = publicMsg;
    }

    public void setSucc(Boolean succ) {
        this.succ = succ;
    }

    public void setTotalData(TotalData totalData) {
        this.totalData = totalData;
    }

    public void setType(String type) {
        this.type = type;
    }


    /**
     * This is a non-static inner class, so code outside Report must create it through a Report
     * instance, e.g. report.new TotalData().
     */
    public class TotalData {

        /**
         * Both totals are Doubles and stay null when their keys are absent. Gson also accepts a
         * JSON string holding a number for a Double field.
         */
        @Expose
        @SerializedName("total_ammount")
        private Double totalAmmount;
        @Expose
        @SerializedName("total_dispense_qty")
        private Double totalDispenseQty;


        public Double getTotalAmmount() {
            return totalAmmount;
        }

        public Double getTotalDispenseQty() {
            return totalDispenseQty;
        }

        public void setTotalAmmount(Double totalAmmount) {
            this.totalAmmount = totalAmmount;
        }

        public void setTotalDispenseQty(Double totalDispenseQty) {
            this.totalDispenseQty = totalDispenseQty;
        }
    }
}
