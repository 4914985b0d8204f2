/*
 * Holds one record of a check-availability response: transaction, vehicle, slot, date, customer,
 * order, status and fuel values, all kept as strings. Gson fills the fields from JSON keys named
 * in the annotations. The class also implements Parcelable so that a record can be passed between
 * Android components. The Parcel constructor reads the nine strings in exactly the order
 * writeToParcel writes them, and CREATOR rebuilds the object from that stream.
 */
package com.cynotro.fillnows.model.CheckAvailability;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum implements Parcelable {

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
     * The JSON key is spelled "staus", and the field, getter and setter use the same spelling, so
     * any change must keep the serialized name unchanged.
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
     * Reads fields in the same order writeToParcel writes them: transactionId, vehicleId, slotId,
     * date, custId, orderId, staus, fuel, fuel_name. If one read is dropped or swapped, every
     * later field gets the wrong value.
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
     * Android uses this to rebuild parcelled records, one by one through the Parcel constructor,
     * or as an empty array of the requested size.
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
     * Returns 0 because only strings are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each writeString has a matching readString in the constructor at the same position, and null
     * fields are written and read back as null.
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
