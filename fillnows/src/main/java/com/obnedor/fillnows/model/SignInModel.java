/*
 * A data-binding model for a sign-in form holding an email and a password. Its setters notify
 * BR.email and BR.password so bound views refresh. validationSignIn checks the email and then the
 * password, shows a toast for the first failure and returns false, or returns true when both pass.
 */
package com.obnedor.fillnows.model;

import android.content.Context;
import android.widget.Toast;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.obnedor.fillnows.BR;

public class SignInModel extends BaseObservable {
    private String email;
    private String password;

    private boolean validatingEmail() {
        return email == null || email.length() <= 1 || !email.contains(".") || !email.contains("@");
    }

    /**
     * Returns true for any non-null, non-empty password, so a password of spaces is accepted.
     */
    private boolean validatingPassword() {
        return password != null && password.length() > 0 && !password.equalsIgnoreCase("");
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

    public boolean validationSignIn(Context context) {
        if (validatingEmail()) {
            Toast.makeText(context, "Invalid email address.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!validatingPassword()) {
            Toast.makeText(context, "Password cannot be blank.", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
