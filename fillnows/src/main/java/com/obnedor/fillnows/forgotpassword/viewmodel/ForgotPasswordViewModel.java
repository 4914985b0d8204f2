/*
 * Holds the mobile number entered on a data-bound form and checks it, showing a short toast and
 * returning false when it is missing or of the wrong length.
 */
package com.obnedor.fillnows.forgotpassword.viewmodel;

import android.content.Context;
import android.widget.Toast;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.obnedor.fillnows.BR;

public class ForgotPasswordViewModel extends BaseObservable {
    private String mobile;

    @Bindable
    public String getMobile() {
        return mobile;
    }

    public boolean getMobileValidation(Context activity) {
        if (mobile == null) {
            Toast.makeText(activity, "Mobile number cannot be blank", Toast.LENGTH_SHORT).show();
            return false;
        } else if (mobile.length() < 10 || mobile.length() >= 12) {
            Toast.makeText(activity, "Invalid Mobile Number.", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
        notifyPropertyChanged(BR.mobile);
    }
}
