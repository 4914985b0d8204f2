package com.obnedor.fillnows.model.report;

import android.os.Parcel;
import android.os.Parcelable;

import com.obnedor.fillnows.model.viewLocation.Site;

/**
 * A location of the report screen (getCustomerLoc): the keys of a Site; id and name travel in a Parcel.
 */
public class Locations extends Site implements Parcelable {

    public Locations() {
    }

    protected Locations(Parcel in) {
        setLocationId(in.readString());
        setLocationName(in.readString());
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getLocationId());
        dest.writeString(getLocationName());
    }
}
