/*
 * Gson-bound holder for a JSON status reply carrying an error-code list, a public message, a
 * Boolean flag, a type string and a vehicle string. Each field is filled from the key named in its
 * SerializedName and read back through plain getters and setters.
 */
package com.cynotro.fillnows.model.liveTracking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveStatus {

   public LiveStatus() {
           }

    /**
     * Elements arrive as whatever JSON type the server sent, so callers must check each one before
     * casting it.
     */
    public List<Object> getErrCodes() {
        return errCodes;
    }

    public String getPublicMsg() {
        return publicMsg;
    }

    /**
     * Returns null, not false, when "succ" is absent, so unboxing it directly in a condition
     * throws a NullPointerException.
     */
    public Boolean getSucc() {
        return succ;
    }

    public String getType() {
        return type;
    }

    public String getVehicle() {
        return vehicle;
    }

    @SerializedName("_err_codes")
    @Expose
    private List<Object> errCodes = null;
    @SerializedName("public_msg")
    @Expose
    private String publicMsg;
    @SerializedName("succ")
    @Expose
    private Boolean succ;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("vehicle")
    @Expose
    private String vehicle;

    public void setErrCodes(List<Object> errCodes) {
        this.errCodes = errCodes;
    }

    public void setPublicMsg(String publicMsg) {
        this.publicMsg = publicMsg;
    }

    public void setSucc(Boolean succ) {
        this.succ = succ;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }


}
