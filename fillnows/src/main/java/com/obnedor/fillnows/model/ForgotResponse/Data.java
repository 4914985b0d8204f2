/*
 * Holds the data object shared by ForgotResponse and VerifyForgotResponse: two strings that Gson
 * fills or leaves null.
 */
package com.obnedor.fillnows.model.ForgotResponse;

import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * Has no annotation, so under the default naming policy Gson matches it by its own name,
     * user_id.
     */
    private String user_id;
    @SerializedName("otp")
    private String otp;

    public String getOtp() {
        return otp;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

}
