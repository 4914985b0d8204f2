/*
 * Holds the result of generating a QR code: its id, the QR string, and a response code and
 * description, all strings set and read through plain accessors.
 */
package com.obnedor.fillnows.model;

public class GenerateCodeModel {

    /**
     * These fields are unannotated, so any JSON mapping relies on their exact names.
     */
    private String qrid;
    private String qrstring;
    private String rsp_desc;
    private String rsp_code;

    public String getQrid() {
        return qrid;
    }

    public String getQrstring() {
        return qrstring;
    }

    public String getRsp_code() {
        return rsp_code;
    }

    public String getRsp_desc() {
        return rsp_desc;
    }

    public void setQrid(String qrid) {
        this.qrid = qrid;
    }

    public void setQrstring(String qrstring) {
        this.qrstring = qrstring;
    }

    public void setRsp_code(String rsp_code) {
        this.rsp_code = rsp_code;
    }

    public void setRsp_desc(String rsp_desc) {
        this.rsp_desc = rsp_desc;
    }
}
