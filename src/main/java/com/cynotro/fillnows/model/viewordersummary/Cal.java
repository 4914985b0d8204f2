/*
 * Holds the computed figures for one order: slot id, total discount, fuel and lube names,
 * subtotal, round-off and total payable. The text fields stay null when their key is missing. The
 * two float fields fall back to 0.
 */
package com.cynotro.fillnows.model.viewordersummary;

import com.google.gson.annotations.SerializedName;

public class Cal {
    @SerializedName("slot_id")
    private String slot_id;

    @SerializedName("total_discount")
    private String total_discount;

    public String getSlot_id() {
        return slot_id;
    }

    public void setSlot_id(String slot_id) {
        this.slot_id = slot_id;
    }

    public String getTotal_discount() {
        return total_discount;
    }

    public void setTotal_discount(String total_discount) {
        this.total_discount = total_discount;
    }
    @SerializedName("fuel_name")


    private String fuel_name;

    @SerializedName("lube_name")


    private String lube_name;

    /**
     * This is a primitive float, so a missing round_off reads as 0.0f, not null. Sums of several
     * float amounts can drift in the last decimal places.
     */
    @SerializedName("round_off")


    private float round_off;

    /**
     * The key sub_total maps to the field subtotal. Likewise, total_payable maps to totalPayable.
     */
    @SerializedName("sub_total")


    private String subtotal;

    @SerializedName("total_payable")


    private float totalPayable;

    public String getFuel_name() {
        return fuel_name;
    }

    public void setFuel_name(String fuel_name) {
        this.fuel_name = fuel_name;
    }

    public String getLube_name() {
        return lube_name;
    }

    public void setLube_name(String lube_name) {
        this.lube_name = lube_name;
    }

    public float getRound_off() {
        return round_off;
    }

    public void setRound_off(float round_off) {
        this.round_off = round_off;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }

    public float getTotalPayable() {
        return totalPayable;
    }

    public void setTotalPayable(float totalPayable) {
        this.totalPayable = totalPayable;
    }
}
