/*
 * Holds the sign-in form's email and password as bindable properties and validates an email
 * string, showing a toast for each rejection.
 */
package com.obnedor.fillnows.signIn;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.obnedor.fillnows.BR;
import com.obnedor.fillnows.R;

public class SignInViewModel extends BaseObservable {

    private Context mContext;
    private String email="",password="";

    public SignInViewModel(Context mContext) {
        this.mContext = mContext;
    }

    @Bindable
    public String getEmail() {
        return email;
    }

    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    public boolean getEmailAuthentication(String name) {

        if(name==null||
                name.isEmpty()){
            Toast.makeText(mContext,mContext.getResources().getString(R.string.email_error),Toast.LENGTH_SHORT).show();
            return false;
        }
        else if(name.length()<6){
            Toast.makeText(mContext,"Email too short",Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Bindable
    public String getPassword() {
        return password;
    }

    public void setEmail(String email) {
        this.email = email;
        // Tells data binding that the email property changed so bound views refresh.
        notifyPropertyChanged(BR.email);
    }

    public void setPassword(String password) {
        this.password = password;
        notifyPropertyChanged(BR.password);
    }
}
