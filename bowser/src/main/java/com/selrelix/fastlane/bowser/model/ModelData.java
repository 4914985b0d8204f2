/*
 * Maps one JSON object into lists of lookup records, one list per top-level key, for Gson to fill
 * by reflection. Each field's @SerializedName gives the exact, case-sensitive key, so renaming a
 * field keeps the binding but editing a key string stops it matching the payload. Every list
 * starts null and stays null when its key is absent or sent as null, so callers must null-check
 * before iterating. Getters and setters pass the same list reference in and out, so a caller that
 * changes a returned list changes the one held here.
 */
package com.selrelix.fastlane.bowser.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Only the implicit no-arg constructor exists; Gson uses it before writing fields, and new
 * ModelData() yields an instance with every list null.
 */
public class ModelData {

    @SerializedName("PG")
    @Expose
    private List<PG> pG = null;
    /**
     * Gson builds each element through the element type's own mapping, and a value under this key
     * that is not a JSON array makes the whole parse throw a JsonSyntaxException.
     */
    @SerializedName("Option")
    @Expose
    private List<Option> option = null;
    @SerializedName("City")
    @Expose
    private List<City> city = null;
    @SerializedName("Version")
    @Expose
    private List<Version> version = null;
    @SerializedName("WEBPINCRITERIA")
    @Expose
    private List<WEBPINCRITERIum> wEBPINCRITERIA = null;
    @SerializedName("TAGTYPE")
    @Expose
    private List<TAGTYPE> tAGTYPE = null;
    @SerializedName("Kyc")
    @Expose
    private List<Kyc> kyc = null;
    @SerializedName("MiniKycRequired")
    @Expose
    private List<MiniKycRequired> miniKycRequired = null;
    @SerializedName("FullKycRequired")
    @Expose
    private List<FullKycRequired> fullKycRequired = null;
    @SerializedName("KycProofOptions")
    @Expose
    private List<KycProofOption> kycProofOptions = null;
    @SerializedName("PRESETINFO")
    @Expose
    private List<PRESETINFO> pRESETINFO = null;
    @SerializedName("CUSTOPTIONALDOC")
    @Expose
    private List<CUSTOPTIONALDOC> cUSTOPTIONALDOC = null;
    @SerializedName("BOWSEROPTIONALDOC")
    @Expose
    private List<BOWSEROPTIONALDOC> bOWSEROPTIONALDOC = null;

    @SerializedName("SUPPORTDETAILS")
    @Expose
    private List<SUPPORTDETAIL> sUPPORTDETAILS = null;

    /**
     * The field name slotinfos differs from the key SLOTINFO; only the annotation ties them, so
     * without it the default naming policy would look for a key named slotinfos.
     */
    @SerializedName("SLOTINFO")
    @Expose
    private List<SLOTINFO> slotinfos = null;

    @SerializedName("ASSETCOMMUNICATIONBY")
    @Expose
    private List<ASSETCOMMUNICATIONBY> aSSETCOMMUNICATIONBY = null;
    @SerializedName("CONSTITUTION")
    @Expose
    private List<CONSTITUTION> constitution = null;
    @SerializedName("IOCLSERVICETYPE")
    @Expose
    private List<IOCLSERVICETYPE> ioclservicetype = null;

    /**
     * Gson binds this list only to a key spelled exactly LIVEFUELINGSTATUSIMGAE, so respelling it
     * here without the same change in the payload leaves the list null.
     */
    @SerializedName("LIVEFUELINGSTATUSIMGAE")
    @Expose
    private List<LIVEFUELINGSTATUSIMGAE> livefuelingstatusimgaes = null;

    public List<BOWSEROPTIONALDOC> getBOWSEROPTIONALDOC() {
        return bOWSEROPTIONALDOC;
    }

    public List<CUSTOPTIONALDOC> getCUSTOPTIONALDOC() {
        return cUSTOPTIONALDOC;
    }

    public List<City> getCity() {
        return city;
    }

    public List<CONSTITUTION> getConstitution() {
        return constitution;
    }

    public List<FullKycRequired> getFullKycRequired() {
        return fullKycRequired;
    }

    public List<IOCLSERVICETYPE> getIoclservicetype() {
        return ioclservicetype;
    }

    public List<Kyc> getKyc() {
        return kyc;
    }

    public List<KycProofOption> getKycProofOptions() {
        return kycProofOptions;
    }

    public List<LIVEFUELINGSTATUSIMGAE> getLivefuelingstatusimgaes() {
        return livefuelingstatusimgaes;
    }

    public List<MiniKycRequired> getMiniKycRequired() {
        return miniKycRequired;
    }

    public List<Option> getOption() {
        return option;
    }

    /**
     * Most getter names echo the key casing, such as getPG and getTAGTYPE, while some follow the
     * field name, such as getSlotinfos for SLOTINFO and getIoclservicetype for IOCLSERVICETYPE.
     */
    public List<PG> getPG() {
        return pG;
    }

    public List<PRESETINFO> getPRESETINFO() {
        return pRESETINFO;
    }

    public List<SUPPORTDETAIL> getSUPPORTDETAILS() {
        return sUPPORTDETAILS;
    }

    public List<SLOTINFO> getSlotinfos() {
        return slotinfos;
    }

    public List<TAGTYPE> getTAGTYPE() {
        return tAGTYPE;
    }

    public List<Version> getVersion() {
        return version;
    }

    public List<WEBPINCRITERIum> getWEBPINCRITERIA() {
        return wEBPINCRITERIA;
    }

    /**
     * This accessor keeps the field's lowercase first letter, so callers must use
     * getaSSETCOMMUNICATIONBY exactly as written.
     */
    public List<ASSETCOMMUNICATIONBY> getaSSETCOMMUNICATIONBY() {
        return aSSETCOMMUNICATIONBY;
    }

    /**
     * Setters store the given reference without copying; passing null clears the section, and Gson
     * then leaves the key out on serialization unless serializeNulls is enabled.
     */
    public void setBOWSEROPTIONALDOC(List<BOWSEROPTIONALDOC> bOWSEROPTIONALDOC) {
        this.bOWSEROPTIONALDOC = bOWSEROPTIONALDOC;
    }

    public void setCUSTOPTIONALDOC(List<CUSTOPTIONALDOC> cUSTOPTIONALDOC) {
        this.cUSTOPTIONALDOC = cUSTOPTIONALDOC;
    }

    public void setCity(List<City> city) {
        this.city = city;
    }

    public void setConstitution(List<CONSTITUTION> constitution) {
        this.constitution = constitution;
    }

    public void setFullKycRequired(List<FullKycRequired> fullKycRequired) {
        this.fullKycRequired = fullKycRequired;
    }

    public void setIoclservicetype(List<IOCLSERVICETYPE> ioclservicetype) {
        this.ioclservicetype = ioclservicetype;
    }

    public void setKyc(List<Kyc> kyc) {
        this.kyc = kyc;
    }

    public void setKycProofOptions(List<KycProofOption> kycProofOptions) {
        this.kycProofOptions = kycProofOptions;
    }

    public void setLivefuelingstatusimgaes(List<LIVEFUELINGSTATUSIMGAE> livefuelingstatusimgaes) {
        this.livefuelingstatusimgaes = livefuelingstatusimgaes;
    }

    public void setMiniKycRequired(List<MiniKycRequired> miniKycRequired) {
        this.miniKycRequired = miniKycRequired;
    }

    public void setOption(List<Option> option) {
        this.option = option;
    }

    public void setPG(List<PG> pG) {
        this.pG = pG;
    }

    public void setPRESETINFO(List<PRESETINFO> pRESETINFO) {
        this.pRESETINFO = pRESETINFO;
    }

    public void setSUPPORTDETAILS(List<SUPPORTDETAIL> sUPPORTDETAILS) {
        this.sUPPORTDETAILS = sUPPORTDETAILS;
    }

    public void setSlotinfos(List<SLOTINFO> slotinfos) {
        this.slotinfos = slotinfos;
    }

    public void setTAGTYPE(List<TAGTYPE> tAGTYPE) {
        this.tAGTYPE = tAGTYPE;
    }

    public void setVersion(List<Version> version) {
        this.version = version;
    }

    public void setWEBPINCRITERIA(List<WEBPINCRITERIum> wEBPINCRITERIA) {
        this.wEBPINCRITERIA = wEBPINCRITERIA;
    }

    public void setaSSETCOMMUNICATIONBY(List<ASSETCOMMUNICATIONBY> aSSETCOMMUNICATIONBY) {
        this.aSSETCOMMUNICATIONBY = aSSETCOMMUNICATIONBY;
    }
}
