/*
 * Maps a JSON object with the same eleven upper-case keys as BOWSEROPTIONALDOC onto String fields
 * through Gson. The two classes share no parent type, so a key added or renamed in one must be
 * changed in the other by hand. Accessors pass values through untouched, and any key missing from
 * the input stays null.
 */
package com.selrelix.fastlane.bowser.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Java supplies a no-argument one and Gson uses it. Each field
 * stays null until a matching key is read.
 */
public class CUSTOPTIONALDOC {

    @SerializedName("DESC")
    @Expose
    private String dESC;
    @SerializedName("DOCID")
    @Expose
    private String dOCID;
    @SerializedName("DOCNAME")
    @Expose
    private String dOCNAME;
    @SerializedName("ENABLED")
    @Expose
    private String eNABLED;
    @SerializedName("MAXSIZE")
    @Expose
    private String mAXSIZE;
    @SerializedName("MAXSIZEMSG")
    @Expose
    private String mAXSIZEMSG;
    /**
     * The field under NOOfFile is a String, as is the one under MAXSIZE. Gson turns a JSON number
     * into its text here, so any arithmetic needs the caller to parse the value and to allow for
     * null.
     */
    @SerializedName("NOOfFile")
    @Expose
    private String nOOfFile;
    @SerializedName("SKIPBUTTONENABLE")
    @Expose
    private String sKIPBUTTONENABLE;
    @SerializedName("TITLE")
    @Expose
    private String tITLE;
    @SerializedName("VALIDEXTENSIONMSG")
    @Expose
    private String vALIDEXTENSIONMSG;
    @SerializedName("VALIDEXTENSIONS")
    @Expose
    private String vALIDEXTENSIONS;

    /**
     * 
     * @return
     *     The dESC
     */
    public String getDESC() {
        return dESC;
    }

    /**
     * 
     * @param dESC
     *     The DESC
     */
    public void setDESC(String dESC) {
        this.dESC = dESC;
    }

    /**
     * 
     * @return
     *     The dOCID
     */
    public String getDOCID() {
        return dOCID;
    }

    /**
     * 
     * @param dOCID
     *     The DOCID
     */
    public void setDOCID(String dOCID) {
        this.dOCID = dOCID;
    }

    /**
     * 
     * @return
     *     The dOCNAME
     */
    public String getDOCNAME() {
        return dOCNAME;
    }

    /**
     * 
     * @param dOCNAME
     *     The DOCNAME
     */
    public void setDOCNAME(String dOCNAME) {
        this.dOCNAME = dOCNAME;
    }

    /**
     * 
     * @return
     *     The eNABLED
     */
    public String getENABLED() {
        return eNABLED;
    }

    /**
     * 
     * @param eNABLED
     *     The ENABLED
     */
    public void setENABLED(String eNABLED) {
        this.eNABLED = eNABLED;
    }

    /**
     * 
     * @return
     *     The mAXSIZE
     */
    public String getMAXSIZE() {
        return mAXSIZE;
    }

    /**
     * 
     * @param mAXSIZE
     *     The MAXSIZE
     */
    public void setMAXSIZE(String mAXSIZE) {
        this.mAXSIZE = mAXSIZE;
    }

    /**
     * 
     * @return
     *     The mAXSIZEMSG
     */
    public String getMAXSIZEMSG() {
        return mAXSIZEMSG;
    }

    /**
     * 
     * @param mAXSIZEMSG
     *     The MAXSIZEMSG
     */
    public void setMAXSIZEMSG(String mAXSIZEMSG) {
        this.mAXSIZEMSG = mAXSIZEMSG;
    }

    /**
     * 
     * @return
     *     The nOOfFile
     */
    public String getNOOfFile() {
        return nOOfFile;
    }

    /**
     * 
     * @param nOOfFile
     *     The NOOfFile
     */
    public void setNOOfFile(String nOOfFile) {
        this.nOOfFile = nOOfFile;
    }

    /**
     * 
     * @return
     *     The sKIPBUTTONENABLE
     */
    public String getSKIPBUTTONENABLE() {
        return sKIPBUTTONENABLE;
    }

    /**
     * 
     * @param sKIPBUTTONENABLE
     *     The SKIPBUTTONENABLE
     */
    public void setSKIPBUTTONENABLE(String sKIPBUTTONENABLE) {
        this.sKIPBUTTONENABLE = sKIPBUTTONENABLE;
    }

    /**
     * 
     * @return
     *     The tITLE
     */
    public String getTITLE() {
        return tITLE;
    }

    /**
     * 
     * @param tITLE
     *     The TITLE
     */
    public void setTITLE(String tITLE) {
        this.tITLE = tITLE;
    }

    /**
     * 
     * @return
     *     The vALIDEXTENSIONMSG
     */
    public String getVALIDEXTENSIONMSG() {
        return vALIDEXTENSIONMSG;
    }

    /**
     * 
     * @param vALIDEXTENSIONMSG
     *     The VALIDEXTENSIONMSG
     */
    public void setVALIDEXTENSIONMSG(String vALIDEXTENSIONMSG) {
        this.vALIDEXTENSIONMSG = vALIDEXTENSIONMSG;
    }

    /**
     * 
     * @return
     *     The vALIDEXTENSIONS
     */
    public String getVALIDEXTENSIONS() {
        return vALIDEXTENSIONS;
    }

    /**
     * 
     * @param vALIDEXTENSIONS
     *     The VALIDEXTENSIONS
     */
    public void setVALIDEXTENSIONS(String vALIDEXTENSIONS) {
        // The setter keeps the given reference without validation. A null value makes Gson skip
        // the VALIDEXTENSIONS key on output unless serializeNulls is enabled.
        this.vALIDEXTENSIONS = vALIDEXTENSIONS;
    }

}
