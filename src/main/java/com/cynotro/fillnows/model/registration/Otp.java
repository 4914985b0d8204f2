/*
 * Carries a single one-time code string through a getter and setter.
 */
package com.cynotro.fillnows.model.registration;

public class Otp {
    String otp;

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
