/*
 * Carries the computed figures for one order: subtotal, total discount, round-off and total
 * payable, along with the slot id and the fuel and lube names.
 */
package com.obnedor.fillnows.model.viewordersummary;

import com.google.gson.annotations.SerializedName;

public class Cal {
    /**
     * round_off and totalPayable are primitive floats, so a missing key leaves 0.0. A float keeps
     * only about seven significant digits, so 1234567.89 is held as 1234567.875; round or format
     * it before showing it as money.
     */
    @SerializedName("round_off")
    private float round_off;

    @SerializedName("fuel_name")
    private String fuel_name;
    @SerializedName("lube_name")
    private String lube_name;
    @SerializedName("slot_id")
    private String slot_id;
    /**
     * Unlike the two floats, subtotal and total_discount stay as text, so combining them with
     * totalPayable in arithmetic needs a parse first.
     */
    @SerializedName("sub_total")
    private String subtotal;
    @SerializedName("total_discount")
    private String total_discount;
    @SerializedName("total_payable")
    private float totalPayable;

    public String getFuel_name() {
        return fuel_name;
    }

    public String getLube_name() {
        return lube_name;
    }

    public float getRound_off() {
        return round_off;
    }

    public String getSlot_id() {
        return slot_id;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public float getTotalPayable() {
        return totalPayable;
    }

    public String getTotal_discount() {
        return total_discount;
    }

    public void setFuel_name(String fuel_name) {
        this.fuel_name = fuel_name;
    }

    public void setLube_name(String lube_name) {
        this.lube_name = lube_name;
    }

    public void setRound_off(float round_off) {
        this.round_off = round_off;
    }

    public void setSlot_id(String slot_id) {
        this.slot_id = slot_id;
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }

    public void setTotalPayable(float totalPayable) {
        this.totalPayable = totalPayable;
    }

    public void setTotal_discount(String total_discount) {
        this.total_discount = total_discount;
    }


}
