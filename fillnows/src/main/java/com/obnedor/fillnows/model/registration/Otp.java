/*
 * Holds a single otp string behind a plain getter and setter, with no Gson annotations.
 */
package com.obnedor.fillnows.model.registration;

public class Otp {

    String otp;

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
