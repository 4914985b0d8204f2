/*
 * Carries one availability or booking record both from JSON through Gson and between Android
 * components as a Parcelable. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, so any added, removed or reordered field must change both methods the
 * same way. All values are Strings except totalAmount, which is a nullable Double sent behind a
 * one-byte null marker.
 */
package com.obnedor.fillnows.model.CheckAvailability;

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
 * userId is filled by Gson and written to and read from the parcel at the ninth string position
 * like the others.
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
 * The only numeric field, a boxed Double, so it can hold null; the parcel code encodes that case
 * with a marker byte.
 */
@Expose
@SerializedName("total_amount")
private Double totalAmount;
@Expose
@SerializedName("quantity")
private String quantity;

    /**
     * The reads mirror writeToParcel one for one. A single missing or extra read would shift every
     * later value into the wrong field.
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
        // A marker of 0 means totalAmount was null, and no double follows. Any other value means
        // the next eight bytes are the double.
        if (in.readByte() == 0) {
            totalAmount = null;
        } else {
            totalAmount = in.readDouble();
        }
        quantity = in.readString();
    }

    /**
     * Android finds this by the name CREATOR; createFromParcel hands off to the protected
     * constructor.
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

    /**
     * May return null, so unboxing it straight into a double can throw NullPointerException.
     */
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

    /**
     * Returning 0 declares that no file descriptors are among the contents.
     */
    @Override
    public int describeContents() {
        return 0;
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
        // For 250.0, this writes byte 1 and then 250.0; for null, it writes only byte 0, so the
        // reader knows to skip readDouble.
        if (totalAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(totalAmount);
        }
        dest.writeString(quantity);
    }
}
