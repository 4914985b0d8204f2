/*
 * Gson mapping for a JSON object with the keys ID, NAME and TIME, where ID and TIME are read as
 * ints and NAME as a string.
 */
package com.selrelix.fastlane.bowser.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SLOTINFO {

    @SerializedName("ID")
    @Expose
    private int slotID;
    @SerializedName("NAME")
    @Expose
    private String slotName;
    /**
     * As a primitive int, slotTime, like slotID, reads 0 when the TIME key is absent, which cannot
     * be told apart from an explicit 0.
     */
    @SerializedName("TIME")
    @Expose
    private int slotTime;

    public int getSlotID() {
        return slotID;
    }

    public void setSlotID(int slotID) {
        this.slotID = slotID;
    }

    public String getSlotName() {
        return slotName;
    }

    public void setSlotName(String slotName) {
        this.slotName = slotName;
    }

    public int getSlotTime() {
        return slotTime;
    }

    public void setSlotTime(int slotTime) {
        this.slotTime = slotTime;
    }

}
