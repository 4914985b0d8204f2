/*
 * Gson bean for a JSON object with AddProof and IDProof string keys. The accessors only read and
 * write the two fields, and a missing key leaves its field null.
 */
package com.selrelix.fastlane.bowser.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FullKycRequired {

    @SerializedName("AddProof")
    @Expose
    private String addProof;
    /**
     * The JSON key is IDProof with upper-case ID, while the field and accessors use iDProof.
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
