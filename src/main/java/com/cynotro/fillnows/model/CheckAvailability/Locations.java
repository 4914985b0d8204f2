/*
 * Wraps one customer location that Gson reads from the JSON key "0". The class implements
 * Parcelable, but its constructor and writeToParcel move no data.
 */
package com.cynotro.fillnows.model.CheckAvailability;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Locations  implements Parcelable {

    /**
     * The key "0" means the response carries this location under a numeric-string key rather than
     * a named one.
     */
    @SerializedName("0")
    @Expose
    private CustomerLocation customerLocation;

    /**
     * Reads nothing from the parcel, so customerLocation starts as null.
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

    /**
     * Writes nothing, to match the constructor. Any field added to the parcel must be written here
     * and read there in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
