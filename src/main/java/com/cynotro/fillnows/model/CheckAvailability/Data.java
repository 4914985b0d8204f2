/*
 * Carries one booking record mapped from JSON by Gson, and implements Parcelable so it can be
 * passed between Android components. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, with a presence byte in front of the optional totalAmount.
 * totalAmount is a Double; every other value is a String.
 */
package com.cynotro.fillnows.model.CheckAvailability;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data implements Parcelable {

    @Expose
    @SerializedName("transaction_id")
    private String transactionId;
    @Expose
    @SerializedName("vehicle_id")
    private String vehicleId;
    @Expose
    @SerializedName("slot_id")
    private String slotId;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("cust_id")
    private String custId;
    @Expose
    @SerializedName("order_id")
    private String orderId;
    @Expose
    @SerializedName("staus")
    private String staus;
    @Expose
    @SerializedName("fuel")
    private String fuel;
    /**
     * userId has no getter or setter in this class; Gson or the Parcel constructor fills it, and
     * writeToParcel still writes it out.
     */
    @Expose
    @SerializedName("user_id")
    private String userId;
    @Expose
    @SerializedName("fuel_name")
    private String fuelName;
    @Expose
    @SerializedName("fuel_price")
    private String fuelPrice;
    /**
     * The only numeric field: Gson parses the JSON number into a Double, and the boxed type lets
     * it stay null when the key is absent, which the parcel code preserves.
     */
    @Expose
    @SerializedName("total_amount")
    private Double totalAmount;
    @Expose
    @SerializedName("quantity")
    private String quantity;

    /**
     * Reads the thirteen values in writeToParcel's order. A new field must go at the same position
     * in both methods, or every later read returns another field's value.
     */
    protected Data(Parcel in) {
        transactionId = in.readString();
        vehicleId = in.readString();
        slotId = in.readString();
        date = in.readString();
        custId = in.readString();
        orderId = in.readString();
        staus = in.readString();
        fuel = in.readString();
        userId = in.readString();
        fuelName = in.readString();
        fuelPrice = in.readString();
        // A 0 byte means totalAmount was null and no double follows; any other byte is followed by
        // the double, which must be consumed before quantity is read.
        if (in.readByte() == 0) {
            totalAmount = null;
        } else {
            totalAmount = in.readDouble();
        }
        quantity = in.readString();
    }

    /**
     * Android resolves this field by its name CREATOR; createFromParcel delegates to the protected
     * constructor, and newArray returns an array of nulls.
     */
    public static final Creator<Data> CREATOR = new Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel in) {
            return new Data(in);
        }

        @Override
        public Data[] newArray(int size) {
            return new Data[size];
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

    public String getFuelName() {
        return fuelName;
    }

    public String getFuelPrice() {
        return fuelPrice;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getStaus() {
        return staus;
    }

    public Double getTotalAmount() {
        return totalAmount;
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

    public void setFuelName(String fuelName) {
        this.fuelName = fuelName;
    }

    public void setFuelPrice(String fuelPrice) {
        this.fuelPrice = fuelPrice;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setStaus(String staus) {
        this.staus = staus;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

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
        dest.writeString(userId);
        dest.writeString(fuelName);
        dest.writeString(fuelPrice);
        // Example: a totalAmount of 250.5 is written as byte 1 followed by the double 250.5, while
        // null is written as byte 0 alone, which matches the reader's check.
        if (totalAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(totalAmount);
        }
        dest.writeString(quantity);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
