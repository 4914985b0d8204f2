/*
 * Holds a report reply as Gson binds it. Each field takes the JSON key named in its
 * @SerializedName, the assets array becomes Asset objects and total_data becomes the nested
 * TotalData. Nothing is derived or checked, so a missing key simply leaves null.
 */
package com.obnedor.fillnows.model.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Report {

    /**
     * Inner, not static, so code that builds one by hand needs an enclosing Report, as in
     * report.new TotalData().
     */
    public class TotalData {

        /**
         * Boxed Double, so an absent key leaves null rather than 0.0, and unboxing that null
         * throws NullPointerException.
         */
        @SerializedName("total_ammount")
        @Expose
        private Double totalAmmount;

        @SerializedName("total_dispense_qty")
        @Expose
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

    /**
     * Null when the reply lacks succ, so test it with Boolean.TRUE.equals(getSucc()) rather than
     * unboxing it.
     */
    @SerializedName("succ")
    @Expose
    private Boolean succ;

    /**
     * Typed as Object, so Gson keeps each code in its generic JSON form: a string stays a String
     * and a number becomes a Double.
     */
    @SerializedName("_err_codes")
    @Expose
    private List<Object> errCodes = null;

    @SerializedName("assets")
    @Expose
    private ArrayList<Asset> assets = null;

    @SerializedName("public_msg")
    @Expose
    private String publicMsg;

    @SerializedName("total_data")
    @Expose
    private TotalData totalData;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("pdfurls")
    private ArrayList<String> pdfUrls;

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
}
