/*
 * Gson bean with one String field read from the KycRequired key. The field stays null when the key
 * is absent and is never turned into a boolean here.
 */
package com.selrelix.fastlane.bowser.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Kyc {

    @SerializedName("KycRequired")
    @Expose
    private String kycRequired;

    /**
     * 
     * @return
     *     The kycRequired
     */
    public String getKycRequired() {
        return kycRequired;
    }

    /**
     * 
     * @param kycRequired
     *     The KycRequired
     */
    public void setKycRequired(String kycRequired) {
        this.kycRequired = kycRequired;
    }

}
