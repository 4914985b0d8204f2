/*
 * Describes one slot entry from the data array of a slot-availability reply, holding its id, slot
 * text, status, display title and happy-hours value, all as strings. Its toString() returns the
 * display title.
 */
package com.cynotro.fillnows.model.SlotAvailable;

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
     * Kept as a string from is_happy_hours rather than a boolean, so callers compare its text.
     */
    @SerializedName("is_happy_hours")
    @Expose
    private String ishappyhours;

    /**
     * Lets code build a slot entry directly. Gson calls only a no-argument constructor, so with
     * none here it creates instances without running this one and fills the fields straight from
     * the JSON.
     */
    public SlotAvailableData(String id, String slot, String status, String displayTitle, String ishappyhours)
    {
        this.id = id;
        this.slot = slot;
        this.status = status;
        this.displayTitle = displayTitle;
        this.ishappyhours = ishappyhours;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public void setDisplayTitle(String displayTitle) {
        this.displayTitle = displayTitle;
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
     * Returns only the display title, so any view that renders items through toString() shows that
     * title, and it returns null when the title is unset.
     */
    @Override
    public String toString() {
        return displayTitle;
    }

}
