package com.obnedor.fillnows.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON body of the login call: the QR user name and password.
 */
public class UserClass {

    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("password")
    @Expose
    private String password;

    public UserClass(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
