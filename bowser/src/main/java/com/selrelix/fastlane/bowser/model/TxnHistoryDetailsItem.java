/*
 * Holds one transaction history record: receipt, vehicle, merchant, pump and nozzle, fuel quantity
 * and price, amount, date and time, dispute state and related IDs, each behind a getter and
 * setter. Many accessor names differ from their field names. For example, getMakeName reads
 * Make_Name, getPumpNo reads Pump_No and getTranAmount reads tran_amount, so a search by field
 * name and one by accessor name find different spellings. Values are only stored and returned; no
 * method derives one field from another.
 */
package com.selrelix.fastlane.bowser.model;

public class TxnHistoryDetailsItem {
    /**
     * All String fields start as null and all int and double fields as 0 until their setters run,
     * so an unset numeric value reads the same as a real zero.
     */
    private String RecieptID;

    private String Make_Name;
    /**
     * model and make are int fields, while ModelName and Make_Name are separate strings; setting
     * one does not change the other.
     */
    private int model;

    private String ModelName;

    private String vcrVehicleno;

    private String vcrFuelType;

    private String vcrTankCapacity;

    private String ResponseName;

    /**
     * fuel_typeID is read by getFuelTypeID and written by setFuelTypeID; vcrFuelType is a separate
     * string, not derived from it.
     */
    private int fuel_typeID;

    private int vehicleID;

    private String drcr;

    private String tran_type;

    private String Mobile;

    private String MerchentName;

    private String MerchantAddress;

    private String MerchantLocation;

    private String MerchentCity;

    private String MerchentState;

    private String date;

    private String Name;

    private String time;

    /**
     * isRaiseDispute is a Boolean object, not a primitive, so it has three states: true, false,
     * and null when never set. Unboxing a null into a boolean throws NullPointerException.
     */
    private Boolean isRaiseDispute;

    /**
     * Pump_No and Nozzle_No are strings, not ints, and are reached through getPumpNo and
     * getNozzleNo.
     */
    private String Pump_No;

    private String Nozzle_No;

    /**
     * No method relates FuelQty, FuelPrice and tran_amount. Each is stored as given, so a record
     * with FuelQty 2.0 and FuelPrice 50.0 keeps whatever tran_amount its setter received, not a
     * computed 100.0.
     */
    private double FuelQty;

    private double FuelPrice;

    private String desc;

    private String wefDate;

    /**
     * VAT and VehicleType are text; VehicleType_ID holds a separate int reached through
     * getVehicleTypeID.
     */
    private String VAT;

    private String VehicleType;

    private String custid;

    private int code;

    private int VehicleType_ID;

    private double tran_amount;

    private int make;

    private int txnid;

    public String getRecieptID() {
        return RecieptID;
    }

    public void setRecieptID(String recieptID) {
        this.RecieptID = recieptID;
    }

    public String getMakeName() {
        return Make_Name;
    }

    public void setMakeName(String make_Name) {
        this.Make_Name = make_Name;
    }

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public String getModelName() {
        return ModelName;
    }

    public void setModelName(String modelName) {
        this.ModelName = modelName;
    }

    public String getVcrVehicleno() {
        return vcrVehicleno;
    }

    public void setVcrVehicleno(String vcrVehicleno) {
        this.vcrVehicleno = vcrVehicleno;
    }

    public String getVcrFuelType() {
        return vcrFuelType;
    }

    public void setVcrFuelType(String vcrFuelType) {
        this.vcrFuelType = vcrFuelType;
    }

    public String getVcrTankCapacity() {
        return vcrTankCapacity;
    }

    public void setVcrTankCapacity(String vcrTankCapacity) {
        this.vcrTankCapacity = vcrTankCapacity;
    }

    public String getResponseName() {
        return ResponseName;
    }

    public void setResponseName(String responseName) {
        this.ResponseName = responseName;
    }

    public int getFuelTypeID() {
        return fuel_typeID;
    }

    public void setFuelTypeID(int fuel_typeID) {
        this.fuel_typeID = fuel_typeID;
    }

    public int getVehicleID() {
        return vehicleID;
    }

    public void setVehicleID(int vehicleID) {
        this.vehicleID = vehicleID;
    }

    public String getDrcr() {
        return drcr;
    }

    public void setDrcr(String drcr) {
        this.drcr = drcr;
    }

    /**
     * getTranType and setTranType read and write the field tran_type, a single string per record.
     */
    public String getTranType() {
        return tran_type;
    }

    public void setTranType(String tran_type) {
        this.tran_type = tran_type;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        this.Mobile = mobile;
    }

    public String getMerchentName() {
        return MerchentName;
    }

    public void setMerchentName(String merchentName) {
        this.MerchentName = merchentName;
    }

    public String getMerchantAddress() {
        return MerchantAddress;
    }

    public void setMerchantAddress(String merchantAddress) {
        this.MerchantAddress = merchantAddress;
    }

    public String getMerchantLocation() {
        return MerchantLocation;
    }

    public void setMerchantLocation(String merchantLocation) {
        this.MerchantLocation = merchantLocation;
    }

    public String getMerchentCity() {
        return MerchentCity;
    }

    public void setMerchentCity(String merchentCity) {
        this.MerchentCity = merchentCity;
    }

    public String getMerchentState() {
        return MerchentState;
    }

    public void setMerchentState(String merchentState) {
        this.MerchentState = merchentState;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Boolean getIsRaiseDispute() {
        return isRaiseDispute;
    }

    /**
     * The parameter is named ifRaiseDispute, but it sets isRaiseDispute; passing null returns the
     * field to its unset state.
     */
    public void setIsRaiseDispute(Boolean ifRaiseDispute) {
        this.isRaiseDispute = ifRaiseDispute;
    }

    public String getPumpNo() {
        return Pump_No;
    }

    public void setPumpNo(String pump_No) {
        this.Pump_No = pump_No;
    }

    public String getNozzleNo() {
        return Nozzle_No;
    }

    public void setNozzleNo(String nozzle_No) {
        this.Nozzle_No = nozzle_No;
    }

    public double getFuelQty() {
        return FuelQty;
    }

    public void setFuelQty(double fuelQty) {
        this.FuelQty = fuelQty;
    }

    public double getFuelPrice() {
        return FuelPrice;
    }

    public void setFuelPrice(double fuelPrice) {
        this.FuelPrice = fuelPrice;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getWefDate() {
        return wefDate;
    }

    public void setWefDate(String wefDate) {
        this.wefDate = wefDate;
    }

    public String getVAT() {
        return VAT;
    }

    public void setVAT(String VAT) {
        this.VAT = VAT;
    }

    public String getVehicleType() {
        return VehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.VehicleType = vehicleType;
    }

    public String getCustid() {
        return custid;
    }

    public void setCustid(String custid) {
        this.custid = custid;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getVehicleTypeID() {
        return VehicleType_ID;
    }

    public void setVehicleTypeID(int vehicleTypeID) {
        this.VehicleType_ID = vehicleTypeID;
    }

    public double getTranAmount() {
        return tran_amount;
    }

    /**
     * No rounding is applied, so getTranAmount returns exactly the double passed in.
     */
    public void setTranAmount(double tran_amount) {
        this.tran_amount = tran_amount;
    }

    public int getMake() {
        return make;
    }

    public void setMake(int make) {
        this.make = make;
    }

    public int getTxnid() {
        return txnid;
    }

    public void setTxnid(int txnid) {
        this.txnid = txnid;
    }

}
