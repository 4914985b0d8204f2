/*
 * Carries six string values (status, Msg, TagList, TagPurchase, BUYTAG_ENABLE and MOP) and
 * implements Parcelable so it can be passed between Android components. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, because a Parcel is read back
 * strictly in the sequence it was written.
 */
package com.selrelix.fastlane.bowser.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VehicleList implements Parcelable {

    public String status;
    public String Msg;
    public String TagList;
    public String TagPurchase;
    public String BUYTAG_ENABLE;
    public String MOP;

    /**
     * The only constructor reads from a Parcel, so an instance is built through CREATOR or from a
     * Parcel. Adding a field means inserting a readString here at the same position as its
     * writeString below.
     */
    public VehicleList(Parcel in) {
        status = in.readString();
        Msg = in.readString();
        TagList = in.readString();
        TagPurchase = in.readString();
        BUYTAG_ENABLE = in.readString();
        MOP = in.readString();
    }

    /**
     * Android recreates the object through a public static field that must be named CREATOR.
     */
    public static final Creator<VehicleList> CREATOR = new Creator<VehicleList>() {
        @Override
        public VehicleList createFromParcel(Parcel in) {
            return new VehicleList(in);
        }

        @Override
        public VehicleList[] newArray(int size) {
            return new VehicleList[size];
        }
    };

    public String getBUYTAG_ENABLE() {
        return BUYTAG_ENABLE;
    }

    public void setBUYTAG_ENABLE(String BUYTAG_ENABLE) {
        this.BUYTAG_ENABLE = BUYTAG_ENABLE;
    }

    public String getMOP() {
        return MOP;
    }

    public void setMOP(String MOP) {
        this.MOP = MOP;
    }

    public String getMsg() {
        return Msg;
    }

    public String getStatus() {
        return status;
    }

    public String getTagList() {
        return TagList;
    }

    public String getTagPurchase() {
        return TagPurchase;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTagList(String tagList) {
        TagList = tagList;
    }

    public void setTagPurchase(String tagPurchase) {
        TagPurchase = tagPurchase;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(status);
        parcel.writeString(Msg);
        parcel.writeString(TagList);
        parcel.writeString(TagPurchase);
        parcel.writeString(BUYTAG_ENABLE);
        parcel.writeString(MOP);

    }
}
