/*
 * Groups fuel-fill records as ten parallel-looking string lists: vehicle number, fuel filled,
 * vehicle, make, fuel type and description, amount spent, mileage, quantity and date. Unlike the
 * feedback model, no list is created here, so each field is null until its setter runs. Getters
 * and setters only hand references in and out.
 */
package com.selrelix.fastlane.bowser.model;

import java.io.Serializable;
import java.util.ArrayList;

public class modelFuelFill implements Serializable {

    /**
     * None of these fields is initialised, so calling a getter and then add() on a new instance
     * throws a NullPointerException until the setter has supplied a list.
     */
    public ArrayList<String> alVehicleNo;
    public ArrayList<String> alFuellFilled;
    public ArrayList<String> alVehicle;
    public ArrayList<String> alMake;
    public ArrayList<String> alFuelType;
    public ArrayList<String> alFuelDesc;
    public ArrayList<String> alAmtSpent;
    public ArrayList<String> alMilage;
    public ArrayList<String> alFuelQty;
    public ArrayList<String> alDate;

    /**
     * Returns the stored list itself, or null if setAlAmtSpent was never called; changes to the
     * result show up in this object.
     */
    public ArrayList<String> getAlAmtSpent() {
        return alAmtSpent;
    }

    public ArrayList<String> getAlDate() {
        return alDate;
    }

    public ArrayList<String> getAlFuelDesc() {
        return alFuelDesc;
    }

    public ArrayList<String> getAlFuelQty() {
        return alFuelQty;
    }

    public ArrayList<String> getAlFuelType() {
        return alFuelType;
    }

    public ArrayList<String> getAlFuellFilled() {
        return alFuellFilled;
    }

    public ArrayList<String> getAlMake() {
        return alMake;
    }

    public ArrayList<String> getAlMilage() {
        return alMilage;
    }

    public ArrayList<String> getAlVehicle() {
        return alVehicle;
    }

    public ArrayList<String> getAlVehicleNo() {
        return alVehicleNo;
    }

    /**
     * Keeps the caller's list reference with no copy, so later edits the caller makes to that list
     * are seen here too.
     */
    public void setAlAmtSpent(ArrayList<String> alAmtSpent) {
        this.alAmtSpent = alAmtSpent;
    }

    public void setAlDate(ArrayList<String> alDate) {
        this.alDate = alDate;
    }

    public void setAlFuelDesc(ArrayList<String> alFuelDesc) {
        this.alFuelDesc = alFuelDesc;
    }

    public void setAlFuelQty(ArrayList<String> alFuelQty) {
        this.alFuelQty = alFuelQty;
    }

    public void setAlFuelType(ArrayList<String> alFuelType) {
        this.alFuelType = alFuelType;
    }

    public void setAlFuellFilled(ArrayList<String> alFuellFilled) {
        this.alFuellFilled = alFuellFilled;
    }

    public void setAlMake(ArrayList<String> alMake) {
        this.alMake = alMake;
    }

    public void setAlMilage(ArrayList<String> alMilage) {
        this.alMilage = alMilage;
    }

    public void setAlVehicle(ArrayList<String> alVehicle) {
        this.alVehicle = alVehicle;
    }

    public void setAlVehicleNo(ArrayList<String> alVehicleNo) {
        this.alVehicleNo = alVehicleNo;
    }
}
