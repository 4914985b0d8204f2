/*
 * Wraps a single customer location that Gson reads from the JSON key "0", and declares itself
 * Parcelable. Its parcel form holds no fields: the Parcel constructor reads nothing and
 * writeToParcel writes nothing, so an object rebuilt from a Parcel has customerLocation null.
 */
package com.obnedor.fillnows.model.CheckAvailability;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Locations implements Parcelable {

    @SerializedName("0")
    @Expose
    private CustomerLocation customerLocation;

    /**
     * Reads nothing, which matches the empty writeToParcel below.
     */
    protected Locations(Parcel in) {
    }

    public static final Creator<Locations> CREATOR = new Creator<Locations>() {
        @Override
        public Locations createFromParcel(Parcel in) {
            return new Locations(in);
        }

        @Override
        public Locations[] newArray(int size) {
            return new Locations[size];
        }
    };

    public CustomerLocation getCustomerLocation() {
        return customerLocation;
    }

    public void setCustomerLocation(CustomerLocation customerLocation) {
        this.customerLocation = customerLocation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
