/*
 * Holds the JSON reply to a password change: an error-code list, an untyped data list, a message
 * and a success flag. Both lists start as null and stay null when their keys are missing. Gson
 * turns untyped JSON objects in them into maps and numbers into Double.
 */
package com.obnedor.fillnows.model.ChangedPassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChangePassword {

@Expose
@SerializedName("_err_codes")
private List<Object> errCodes = null;
@Expose
@SerializedName("data")
private List<Object> data = null;
@Expose
@SerializedName("public_msg")
private String publicMsg;
@Expose
@SerializedName("succ")
private Boolean succ;

public List<Object> getData() {
return data;
}

public List<Object> getErrCodes() {
return errCodes;
}

public String getPublicMsg() {
return publicMsg;
}

/**
 * A boxed Boolean, so it is null when "succ" is absent.
 */
public Boolean getSucc() {
return succ;
}

public void setData(List<Object> data) {
this.data = data;
}

public void setErrCodes(List<Object> errCodes) {
this.errCodes = errCodes;
}

public void setPublicMsg(String publicMsg) {
this.publicMsg = publicMsg;
}

public void setSucc(Boolean succ) {
this.succ = succ;
}

}
