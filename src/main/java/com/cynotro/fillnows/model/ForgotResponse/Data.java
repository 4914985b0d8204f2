/*
 * Holds the otp and user_id returned by the forgot-password calls and is shared by ForgotResponse
 * and VerifyForgotResponse.
 */
package com.cynotro.fillnows.model.ForgotResponse;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("otp")
    private String otp;
    /**
     * This field has no annotation, so Gson matches it to the JSON key "user_id" by its field
     * name.
     */
    private String user_id;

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
