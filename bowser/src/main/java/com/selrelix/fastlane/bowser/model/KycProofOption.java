/*
 * Gson bean for one proof option: two Boolean flags, a code, a name and an Integer count, each
 * bound to its JSON key. Boxed types are used, so a missing key leaves null rather than false or
 * 0. Unboxing a null getter result in a condition or in arithmetic throws NullPointerException.
 */
package com.selrelix.fastlane.bowser.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KycProofOption {

    @SerializedName("address_proof")
    @Expose
    private Boolean addressProof;
    @SerializedName("code")
    @Expose
    private String code;
    /**
     * The key Id_proof has a capital I, while address_proof and id_proof_name are lower case. Each
     * key must match the JSON exactly.
     */
    @SerializedName("Id_proof")
    @Expose
    private Boolean idProof;
    @SerializedName("id_proof_name")
    @Expose
    private String idProofName;
    /**
     * Gson reads this as an integer. A fractional number, or text that is not an integer, makes
     * the whole parse fail.
     */
    @SerializedName("NoOfPhotoCopy")
    @Expose
    private Integer noOfPhotoCopy;

    /**
     * 
     * @return
     *     The addressProof
     */
    public Boolean getAddressProof() {
        return addressProof;
    }

    /**
     * 
     * @param addressProof
     *     The address_proof
     */
    public void setAddressProof(Boolean addressProof) {
        this.addressProof = addressProof;
    }

    /**
     * 
     * @return
     *     The code
     */
    public String getCode() {
        return code;
    }

    /**
     * 
     * @param code
     *     The code
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * 
     * @return
     *     The idProof
     */
    public Boolean getIdProof() {
        return idProof;
    }

    /**
     * 
     * @param idProof
     *     The Id_proof
     */
    public void setIdProof(Boolean idProof) {
        this.idProof = idProof;
    }

    /**
     * 
     * @return
     *     The idProofName
     */
    public String getIdProofName() {
        return idProofName;
    }

    /**
     * 
     * @param idProofName
     *     The id_proof_name
     */
    public void setIdProofName(String idProofName) {
        this.idProofName = idProofName;
    }

    /**
     * 
     * @return
     *     The noOfPhotoCopy
     */
    public Integer getNoOfPhotoCopy() {
        return noOfPhotoCopy;
    }

    /**
     * 
     * @param noOfPhotoCopy
     *     The NoOfPhotoCopy
     */
    public void setNoOfPhotoCopy(Integer noOfPhotoCopy) {
        this.noOfPhotoCopy = noOfPhotoCopy;
    }

}
