/*
 * Keeps the mobile number for a forgot-password form as a bindable property and validates it,
 * showing a toast for each rejection.
 */
package com.cynotro.fillnows.forgotpassword.viewmodel;

import android.content.Context;
import android.widget.Toast;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.cynotro.fillnows.BR;

public class ForgotPasswordViewModel extends BaseObservable {


    private String mobile;

    @Bindable
    public String getMobile() {
        return this.mobile;
    }

    public boolean getMobileValidation(Context context) {
        if (mobile == null) {
            Toast.makeText(context, "Mobile number cannot be blank", Toast.LENGTH_SHORT).show();
            return false;
        } else if (mobile.length() < 10 || mobile.length() >= 12) {
            Toast.makeText(context, "Invalid Mobile Number.", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
        notifyPropertyChanged(BR.mobile);
    }


}
