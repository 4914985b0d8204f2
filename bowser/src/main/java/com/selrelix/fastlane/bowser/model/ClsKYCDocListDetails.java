/*
 * Plain mutable bean pairing a code and a name with two boolean flags. Unlike the Gson models
 * beside it, it has no annotations, and both flags default to false.
 */
package com.selrelix.fastlane.bowser.model;

public class ClsKYCDocListDetails {
    private String code;
    private String id_proof_name;
    private boolean Id_proof;
    private boolean address_proof;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getId_proof_name() {
        return id_proof_name;
    }

    public void setId_proof_name(String id_proof_name) {
        this.id_proof_name = id_proof_name;
    }

    public boolean isId_proof() {
        return Id_proof;
    }

    public void setId_proof(boolean id_proof) {
        // The parameter differs from the field Id_proof only by case, so this assignment reaches
        // the field without needing this.
        Id_proof = id_proof;
    }

    public boolean isAddress_proof() {
        return address_proof;
    }

    public void setAddress_proof(boolean address_proof) {
        this.address_proof = address_proof;
    }
}
