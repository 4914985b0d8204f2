/*
 * Holds one record of an availability check response. Gson fills it from the JSON keys named in
 * each @SerializedName, and it travels between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel move the same nine strings in the same order, so they must change
 * together: a new field needs a read and a write at matching positions. Getters and setters only
 * read and replace fields, with no checks, so any field is null when its key is missing from the
 * JSON.
 */
package com.obnedor.fillnows.model.CheckAvailability;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum  implements Parcelable {

    @SerializedName("transaction_id")
    @Expose
    private String transactionId;
    @SerializedName("vehicle_id")
    @Expose
    private String vehicleId;
    @SerializedName("slot_id")
    @Expose
    private String slotId;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("cust_id")
    @Expose
    private String custId;
    @SerializedName("order_id")
    @Expose
    private String orderId;
    /**
     * The JSON key and the field share the spelling "staus". Renaming the field alone keeps the
     * mapping, but changing the key string breaks it.
     */
    @SerializedName("staus")
    @Expose
    private String staus;
    @SerializedName("fuel")
    @Expose
    private String fuel;
    @SerializedName("fuel_name")
    @Expose
    private String fuel_name;

    /**
     * Reads the fields in the exact order writeToParcel wrote them. Parcel values carry no names,
     * so a mismatch silently shifts values into the wrong fields. readString gives back null where
     * a null was written.
     */
    protected Datum(Parcel in) {
        transactionId = in.readString();
        vehicleId = in.readString();
        slotId = in.readString();
        date = in.readString();
        custId = in.readString();
        orderId = in.readString();
        staus = in.readString();
        fuel = in.readString();
        fuel_name = in.readString();
    }

    /**
     * The Android framework uses this to rebuild Datum objects and arrays from a Parcel.
     */
    public static final Creator<Datum> CREATOR = new Creator<Datum>() {
        @Override
        public Datum createFromParcel(Parcel in) {
            return new Datum(in);
        }

        @Override
        public Datum[] newArray(int size) {
            return new Datum[size];
        }
    };

    public String getCustId() {
        return custId;
    }

    public String getDate() {
        return date;
    }

    public String getFuel() {
        return fuel;
    }

    public String getFuel_name() {
        return fuel_name;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getStaus() {
        return staus;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFuel(String fuel) {
        this.fuel = fuel;
    }

    public void setFuel_name(String fuel_name) {
        this.fuel_name = fuel_name;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setStaus(String staus) {
        this.staus = staus;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Null fields are written as null strings, and the Parcel constructor reads them back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(transactionId);
        dest.writeString(vehicleId);
        dest.writeString(slotId);
        dest.writeString(date);
        dest.writeString(custId);
        dest.writeString(orderId);
        dest.writeString(staus);
        dest.writeString(fuel);
        dest.writeString(fuel_name);
    }
}
