/*
 * View model for the sign-in form. Email and password are bindable and notify on change.
 * getEmailAuthentication checks an email string and, when the check fails, shows a short toast
 * through the stored context.
 */
package com.cynotro.fillnows.signIn;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.cynotro.fillnows.BR;
import com.cynotro.fillnows.R;

public class SignInViewModel extends BaseObservable {

    /**
     * Starts empty rather than null, so a bound field shows nothing and reading it before the user
     * types never gives null.
     */
    private String email = "";

    private String password = "";

    /**
     * Used to show toasts and to read the email error string resource.
     */
    private Context mContext;

    public SignInViewModel(Context mContext) {
        this.mContext = mContext;
    }

    @Bindable
    public String getEmail() {
        return email;
    }

    @Bindable
    public String getPassword() {
        return password;
    }

    public void setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(BR.email);
    }

    public void setPassword(String password) {
        this.password = password;
        notifyPropertyChanged(BR.password);
    }

    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    public boolean getEmailAuthentication(String email) {
        if (email == null || email.isEmpty()) {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.email_error), Toast.LENGTH_SHORT).show();
            return false;
        } else if (email.length() < 6) {
            Toast.makeText(mContext, "Email too short", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }


}
