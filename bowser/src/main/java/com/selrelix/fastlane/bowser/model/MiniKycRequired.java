/*
 * Gson bean with the same two keys as FullKycRequired, AddProof and IDProof, kept as a separate
 * type. Its accessors read and write the fields unchanged, and missing keys stay null.
 */
package com.selrelix.fastlane.bowser.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MiniKycRequired {

    @SerializedName("AddProof")
    @Expose
    private String addProof;
    /**
     * The field spelling iDProof differs from the key IDProof. Only the annotation value decides
     * the match.
     */
    @SerializedName("IDProof")
    @Expose
    private String iDProof;

    /**
     * 
     * @return
     *     The addProof
     */
    public String getAddProof() {
        return addProof;
    }

    /**
     * 
     * @param addProof
     *     The AddProof
     */
    public void setAddProof(String addProof) {
        this.addProof = addProof;
    }

    /**
     * 
     * @return
     *     The iDProof
     */
    public String getIDProof() {
        return iDProof;
    }

    /**
     * 
     * @param iDProof
     *     The IDProof
     */
    public void setIDProof(String iDProof) {
        this.iDProof = iDProof;
    }

}
