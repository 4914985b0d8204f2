/*
 * One slot entry: id, slot, status, display title and happy-hours value, each kept as the String
 * it arrives as in the "data" array. Its text form is the display title alone. Code that shows the
 * object through toString therefore shows only that title.
 */
package com.obnedor.fillnows.model.SlotAvailable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SlotAvailableData {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("slot")
    @Expose
    private String slot;

    @SerializedName("status")
    @Expose
    private String status;


    @SerializedName("display_title")
    @Expose
    private String displayTitle;

    /**
     * Read from "is_happy_hours" as a String, not a boolean, so callers compare its text.
     */
    @SerializedName("is_happy_hours")
    @Expose
    private String ishappyhours;

    public SlotAvailableData(String id, String slot, String status, String displayTitle, String ishappyhours) {
        this.id = id;
        this.slot = slot;
        this.status = status;
        this.displayTitle = displayTitle;
        this.ishappyhours = ishappyhours;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public String getId() {
        return id;
    }

    public String getIshappyhours() {
        return ishappyhours;
    }

    public String getSlot() {
        return slot;
    }

    public String getStatus() {
        return status;
    }

    public void setDisplayTitle(String displayTitle) {
        this.displayTitle = displayTitle;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIshappyhours(String ishappyhours) {
        this.ishappyhours = ishappyhours;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns displayTitle unchanged, which is null when "display_title" was absent from the JSON.
     */
    @Override
    public String toString() {
        return this.displayTitle;
    }
}
