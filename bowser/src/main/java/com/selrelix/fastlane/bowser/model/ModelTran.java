/*
 * Holds a set of transaction columns, one ArrayList<String> per attribute such as amount,
 * quantity, date, pump and receipt, so a caller can fill the lists and pass the whole set along as
 * one Java-serializable object. Every list is a public field and also has a getter/setter pair
 * that reads or replaces that same field, so either path reaches the same data. Nothing in the
 * class keeps the lists the same length or links entries by index. Any reader that takes element i
 * from several lists depends on the code that filled them having appended in step.
 */
package com.selrelix.fastlane.bowser.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization works here because every field is an ArrayList of Strings, and both types are
 * serializable; a field still null is written as null and comes back as null after
 * deserialization.
 */
public class ModelTran implements Serializable {

    /**
     * Every list field starts as null, so a caller has to assign a list, directly or through its
     * setter, before adding to it, or add() throws NullPointerException.
     */
    public ArrayList<String> alTxnId;
    public ArrayList<String> alVehNo;
    public ArrayList<String> alMake;
    public ArrayList<String> alName;
    public ArrayList<String> alRecieptID;
    public ArrayList<String> alPumpName;
    public ArrayList<String> alAmount;
    public ArrayList<String> alProduct;
    public ArrayList<String> alQuantity;
    public ArrayList<String> alDate;
    public ArrayList<String> alTime;
    /**
     * Held as a String like every other column, so any yes/no meaning is decided by the text
     * callers compare against.
     */
    public ArrayList<String> alIsRaiseDispute;
    /**
     * tran_type breaks the al prefix pattern, and its accessors are named getTran_type and
     * setTran_type to match.
     */
    public ArrayList<String> tran_type;
    public ArrayList<String> alVisId;
    public ArrayList<String> alMobile;
    public ArrayList<String> alAddress;
    public ArrayList<String> alDesc;
    public ArrayList<String> alVat;
    public ArrayList<String> alFuel;
    public ArrayList<String> alPricce;


    /**
     * alCode and alFccId, like the other columns, are independent lists; setting or clearing one
     * does not resize or touch any other.
     */
    public ArrayList<String> alCode;
    public ArrayList<String> alFccId;

    public ArrayList<String> alApprovCode;
    public ArrayList<String> alPumpNO;
    /**
     * alSucces holds text like the rest, and no method here interprets it.
     */
    public ArrayList<String> alSucces;

    public ArrayList<String> alFuelAmnt;
    public ArrayList<String> alNozzleNo;
    /**
     * Getters return the stored list itself, not a copy, so changes made through a returned list
     * show up in this object and in anything else holding that list.
     */
    public ArrayList<String> getAlAddress() {
        return alAddress;
    }

    /**
     * Setters keep the caller's list by reference: passing null clears the field, and later
     * changes to the caller's list are seen here.
     */
    public void setAlAddress(ArrayList<String> alAddress) {
        this.alAddress = alAddress;
    }

    public ArrayList<String> getAlAmount() {
        return alAmount;
    }

    public void setAlAmount(ArrayList<String> alAmount) {
        this.alAmount = alAmount;
    }

    public ArrayList<String> getAlApprovCode() {
        return alApprovCode;
    }

    public void setAlApprovCode(ArrayList<String> alApprovCode) {
        this.alApprovCode = alApprovCode;
    }

    public ArrayList<String> getAlCode() {
        return alCode;
    }

    public void setAlCode(ArrayList<String> alCode) {
        this.alCode = alCode;
    }

    public ArrayList<String> getAlDate() {
        return alDate;
    }

    public void setAlDate(ArrayList<String> alDate) {
        this.alDate = alDate;
    }

    public ArrayList<String> getAlDesc() {
        return alDesc;
    }

    public void setAlDesc(ArrayList<String> alDesc) {
        this.alDesc = alDesc;
    }

    public ArrayList<String> getAlFccId() {
        return alFccId;
    }

    public void setAlFccId(ArrayList<String> alFccId) {
        this.alFccId = alFccId;
    }

    public ArrayList<String> getAlFuel() {
        return alFuel;
    }

    public void setAlFuel(ArrayList<String> alFuel) {
        this.alFuel = alFuel;
    }

    public ArrayList<String> getAlFuelAmnt() {
        return alFuelAmnt;
    }

    public void setAlFuelAmnt(ArrayList<String> alFuelAmnt) {
        this.alFuelAmnt = alFuelAmnt;
    }

    public ArrayList<String> getAlIsRaiseDispute() {
        return alIsRaiseDispute;
    }

    public void setAlIsRaiseDispute(ArrayList<String> alIsRaiseDispute) {
        this.alIsRaiseDispute = alIsRaiseDispute;
    }

    public ArrayList<String> getAlMake() {
        return alMake;
    }

    public void setAlMake(ArrayList<String> alMake) {
        this.alMake = alMake;
    }

    public ArrayList<String> getAlMobile() {
        return alMobile;
    }

    public void setAlMobile(ArrayList<String> alMobile) {
        this.alMobile = alMobile;
    }

    public ArrayList<String> getAlName() {
        return alName;
    }

    public void setAlName(ArrayList<String> alName) {
        this.alName = alName;
    }

    public ArrayList<String> getAlNozzleNo() {
        return alNozzleNo;
    }

    public void setAlNozzleNo(ArrayList<String> alNozzleNo) {
        this.alNozzleNo = alNozzleNo;
    }

    public ArrayList<String> getAlPricce() {
        return alPricce;
    }

    public void setAlPricce(ArrayList<String> alPricce) {
        this.alPricce = alPricce;
    }

    public ArrayList<String> getAlProduct() {
        return alProduct;
    }

    public void setAlProduct(ArrayList<String> alProduct) {
        this.alProduct = alProduct;
    }

    public ArrayList<String> getAlPumpNO() {
        return alPumpNO;
    }

    public void setAlPumpNO(ArrayList<String> alPumpNO) {
        this.alPumpNO = alPumpNO;
    }

    public ArrayList<String> getAlPumpName() {
        return alPumpName;
    }

    public void setAlPumpName(ArrayList<String> alPumpName) {
        this.alPumpName = alPumpName;
    }

    public ArrayList<String> getAlQuantity() {
        return alQuantity;
    }

    public void setAlQuantity(ArrayList<String> alQuantity) {
        this.alQuantity = alQuantity;
    }

    public ArrayList<String> getAlRecieptID() {
        return alRecieptID;
    }

    public void setAlRecieptID(ArrayList<String> alRecieptID) {
        this.alRecieptID = alRecieptID;
    }

    public ArrayList<String> getAlSucces() {
        return alSucces;
    }

    public void setAlSucces(ArrayList<String> alSucces) {
        this.alSucces = alSucces;
    }

    public ArrayList<String> getAlTime() {
        return alTime;
    }

    public void setAlTime(ArrayList<String> alTime) {
        this.alTime = alTime;
    }

    public ArrayList<String> getAlTxnId() {
        return alTxnId;
    }

    public void setAlTxnId(ArrayList<String> alTxnId) {
        this.alTxnId = alTxnId;
    }

    public ArrayList<String> getAlVat() {
        return alVat;
    }

    public void setAlVat(ArrayList<String> alVat) {
        this.alVat = alVat;
    }

    public ArrayList<String> getAlVehNo() {
        return alVehNo;
    }

    public void setAlVehNo(ArrayList<String> alVehNo) {
        this.alVehNo = alVehNo;
    }

    public ArrayList<String> getAlVisId() {
        return alVisId;
    }

    public void setAlVisId(ArrayList<String> alVisId) {
        this.alVisId = alVisId;
    }

    public ArrayList<String> getTran_type() {
        return tran_type;
    }

    public void setTran_type(ArrayList<String> tran_type) {
        this.tran_type = tran_type;
    }
}
