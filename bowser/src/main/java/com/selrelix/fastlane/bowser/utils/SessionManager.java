/*
 * Keeps a simple login session in the plain SharedPreferences file AndroidHivePref.
 * createLoginSession marks the user as logged in and stores the mobile number, isLoggedIn and
 * getUserDetails read these back, and both logout methods wipe the file.
 */
package com.selrelix.fastlane.bowser.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import java.util.HashMap;

public class SessionManager {

    public SharedPreferences pref;

    public SharedPreferences.Editor editor;

    public Context _context;

    public int PRIVATE_MODE = 0;

    public static final String KEY_MOBILE = "mobile";

    public SessionManager(Context context)
    {
        this._context = context;
        pref = _context.getSharedPreferences("AndroidHivePref", PRIVATE_MODE);

        // One editor is created here and reused by every write method, so all writes through this
        // instance share its pending changes.
        editor = pref.edit();

    }

    //Create Login session
    public void createLoginSession(String mobile){

        editor.putBoolean("IsLoggedIn", true);

        editor.putString(KEY_MOBILE, mobile);

        editor.commit();
    }

    public void checkLogin(String strFlg){

        if(!this.isLoggedIn() && strFlg.equalsIgnoreCase("BackGround")){
            Toast.makeText(_context, "Session Expired", Toast.LENGTH_SHORT).show();
        }

    }

    public HashMap<String, String> getUserDetails(){

        HashMap<String, String> user = new HashMap<String, String>();
        user.put(KEY_MOBILE, pref.getString(KEY_MOBILE, null));
        return user;
    }


    public boolean isLoggedIn(){
        return pref.getBoolean("IsLoggedIn", false);
    }

    public void logoutUser(){

        editor.clear();
        editor.commit();
    }

    public void logoutUserFrmBackground(){

        editor.putBoolean("IsLoggedIn", false);
        // At commit, the editor applies clear() before any puts, so the file ends up holding only
        // IsLoggedIn set to false.
        editor.clear();
        editor.commit();
    }
}
