/*
 * Holds a transaction status result as strings behind plain accessors. It has a QR id, voucher
 * number, sale type, date, auth code, RRN number, transaction status, response description and
 * code, and an overall status.
 */
package com.obnedor.fillnows.model;

public class GenerateCheckStatusModel {

    private String MQR_Id;
    private String JV_Voucher_No;

    private String Sale_type;
    private String Tx_Date;
    private String Auth_code;
    private String RRN_No;
    private String Tx_Status;
    private String rsp_desc;
    private String rsp_code;
    private String status;

    public String getAuth_code() {
        return Auth_code;
    }

    public String getJV_Voucher_No() {
        return JV_Voucher_No;
    }

    public String getMQR_Id() {
        return MQR_Id;
    }

    public String getRRN_No() {
        return RRN_No;
    }

    public String getRsp_code() {
        return rsp_code;
    }

    public String getRsp_desc() {
        return rsp_desc;
    }

    public String getSale_type() {
        return Sale_type;
    }

    public String getStatus() {
        return status;
    }

    public String getTx_Date() {
        return Tx_Date;
    }

    public String getTx_Status() {
        return Tx_Status;
    }

    /**
     * The parameter differs from the field only by case, so the bare name Auth_code refers to the
     * field and no this prefix is needed. setSale_type, setTx_Date and setTx_Status work the same
     * way.
     */
    public void setAuth_code(String auth_code) {
        Auth_code = auth_code;
    }

    public void setJV_Voucher_No(String JV_Voucher_No) {
        this.JV_Voucher_No = JV_Voucher_No;
    }

    public void setMQR_Id(String MQR_Id) {
        this.MQR_Id = MQR_Id;
    }

    public void setRRN_No(String RRN_No) {
        this.RRN_No = RRN_No;
    }

    public void setRsp_code(String rsp_code) {
        this.rsp_code = rsp_code;
    }

    public void setRsp_desc(String rsp_desc) {
        this.rsp_desc = rsp_desc;
    }

    public void setSale_type(String sale_type) {
        Sale_type = sale_type;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTx_Date(String tx_Date) {
        Tx_Date = tx_Date;
    }

    public void setTx_Status(String tx_Status) {
        Tx_Status = tx_Status;
    }
}
