package com.selrelix.fastlane.bowser.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CONSTITUTION {

    @SerializedName("Government")
    @Expose
    private String Government;
    @SerializedName("HUF")
    @Expose
    private String HUF;
    @SerializedName("Individual")
    @Expose
    private String Individual;
    @SerializedName("Others")
    @Expose
    private String Others;
    @SerializedName("Partnership")
    @Expose
    private String Partnership;
    @SerializedName("Proprietorship")
    @Expose
    private String Proprietorship;
    /**
     * The key contains a space, which no Java identifier can. This annotation is the only link
     * between "Public Ltd" and PubliLtd; without it Gson would look for the key "PubliLtd"
     * instead.
     */
    @SerializedName("Public Ltd")
    @Expose
    private String PubliLtd;
    /**
     * The spaced key "Pvt Ltd" likewise reaches PvtLtd only through this annotation.
     */
    @SerializedName("Pvt Ltd")
    @Expose
    private String PvtLtd;
    @SerializedName("School")
    @Expose
    private String School;
    @SerializedName("Society")
    @Expose
    private String Society;
    @SerializedName("Trust")
    @Expose
    private String Trust;

    /**
     * 
     * @return
     *     The Government
     */
    public String getGovernment() {
        return Government;
    }

    /**
     * 
     * @param Government
     *     The Government
     */
    public void setGovernment(String Government) {
        this.Government = Government;
    }

    /**
     * 
     * @return
     *     The HUF
     */
    public String getHUF() {
        return HUF;
    }

    /**
     * 
     * @param HUF
     *     The HUF
     */
    public void setHUF(String HUF) {
        this.HUF = HUF;
    }

    /**
     * 
     * @return
     *     The Individual
     */
    public String getIndividual() {
        return Individual;
    }

    /**
     * 
     * @param Individual
     *     The Individual
     */
    public void setIndividual(String Individual) {
        this.Individual = Individual;
    }

    /**
     * 
     * @return
     *     The Others
     */
    public String getOthers() {
        return Others;
    }

    /**
     * 
     * @param Others
     *     The Others
     */
    public void setOthers(String Others) {
        this.Others = Others;
    }

    /**
     * 
     * @return
     *     The Partnership
     */
    public String getPartnership() {
        return Partnership;
    }

    /**
     * 
     * @param Partnership
     *     The Partnership
     */
    public void setPartnership(String Partnership) {
        this.Partnership = Partnership;
    }

    /**
     * 
     * @return
     *     The Proprietorship
     */
    public String getProprietorship() {
        return Proprietorship;
    }

    /**
     * 
     * @param Proprietorship
     *     The Proprietorship
     */
    public void setProprietorship(String Proprietorship) {
        this.Proprietorship = Proprietorship;
    }

    /**
     * 
     * @return
     *     The PubliLtd
     */
    public String getPubliLtd() {
        return PubliLtd;
    }

    /**
     * 
     * @param PubliLtd
     *     The Public Ltd
     */
    public void setPubliLtd(String PubliLtd) {
        this.PubliLtd = PubliLtd;
    }

    /**
     * 
     * @return
     *     The PvtLtd
     */
    public String getPvtLtd() {
        return PvtLtd;
    }

    /**
     * 
     * @param PvtLtd
     *     The Pvt Ltd
     */
    public void setPvtLtd(String PvtLtd) {
        this.PvtLtd = PvtLtd;
    }

    /**
     * 
     * @return
     *     The School
     */
    public String getSchool() {
        return School;
    }

    /**
     * 
     * @param School
     *     The School
     */
    public void setSchool(String School) {
        this.School = School;
    }

    /**
     * 
     * @return
     *     The Society
     */
    public String getSociety() {
        return Society;
    }

    /**
     * 
     * @param Society
     *     The Society
     */
    public void setSociety(String Society) {
        this.Society = Society;
    }

    /**
     * 
     * @return
     *     The Trust
     */
    public String getTrust() {
        return Trust;
    }

    /**
     * 
     * @param Trust
     *     The Trust
     */
    public void setTrust(String Trust) {
        this.Trust = Trust;
    }

}
