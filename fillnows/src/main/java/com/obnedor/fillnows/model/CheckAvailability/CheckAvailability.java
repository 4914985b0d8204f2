/*
 * Models a slot-availability response that Gson builds from JSON and that Android can pass between
 * components as a Parcelable. Gson maps the top-level keys into four private fields and three slot
 * objects. writeToParcel flattens each slot into a String array, or null, and the Parcel
 * constructor rebuilds it from that array, so the two must change together. The three slot types
 * are inner, non-static classes, so each instance belongs to an enclosing CheckAvailability, which
 * the constructor supplies when it creates them. Getters and setters give plain access to every
 * field.
 */
package com.obnedor.fillnows.model.CheckAvailability;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Slot availability response. Gson fills all seven fields, and the parcel carries all seven too.
 */
public class CheckAvailability implements Parcelable {

    /**
     * These keys contain spaces and capitals and are matched exactly against the JSON. The Java
     * field names play no part in matching.
     */
    @SerializedName("Available Slot")
    public AvailableSlot availableSlot;
    /**
     * Filled from the "Not Available Slot" object; when that key is absent the field stays null
     * and writeToParcel writes a null array in its place.
     */
    @SerializedName("Not Available Slot")
    public NotAvailableSlot notAvailableSlot;
    /**
     * Filled from the "Happy Slot Available" object; it uses the same eight keys as availableSlot
     * but goes into a separate type.
     */
    @SerializedName("Happy Slot Available")
    public HappySlotAvailable happyslotavailable;

    /**
     * The read order must mirror writeToParcel: succ byte, type, publicMsg, errCodes, then the
     * available, not available and happy slots. A field added to one side must go in at the same
     * position on the other, or every later value shifts.
     */
    protected CheckAvailability(Parcel in) {
        // Three-state flag: 0 reads as null, 1 as true, and any other byte as false.
        byte tmpSucc = in.readByte();
        succ = tmpSucc == 0 ? null : tmpSucc == 1;
        type = in.readString();
        publicMsg = in.readString();
        // A null list written by writeStringList reads back as null, not as an empty list.
        errCodes = in.createStringArrayList();
        // A null array means the slot was null when written. A non-null array holds eight values
        // in the order date, display title, happy-hours flag, left, reserve, slot id, total and
        // vehicle id, the same order writeToParcel builds. The fixed indices assume a length of
        // eight; a shorter array throws ArrayIndexOutOfBoundsException.
        String[] tmpAvailable = in.createStringArray();
        if (tmpAvailable != null) {
            // Calling new on the inner class here binds the slot to the CheckAvailability being
            // built.
            availableSlot = new AvailableSlot();
            availableSlot.date = tmpAvailable[0];
            availableSlot.display_title_available = tmpAvailable[1];
            availableSlot.is_happy_hours_available = tmpAvailable[2];
            availableSlot.left_delivery_available = tmpAvailable[3];
            availableSlot.reserve_delivery_available = tmpAvailable[4];
            availableSlot.slot_id_available = tmpAvailable[5];
            availableSlot.total_delivery_available = tmpAvailable[6];
            availableSlot.vehicle_id_available = tmpAvailable[7];
        }
        // Two values only: the display title at index 0 and the slot id at index 1. That is the
        // reverse of the field declaration order but matches the array in writeToParcel.
        String[] tmpNotAvailable = in.createStringArray();
        if (tmpNotAvailable != null) {
            notAvailableSlot = new NotAvailableSlot();
            notAvailableSlot.display_title_not_available = tmpNotAvailable[0];
            notAvailableSlot.slot_id_not_available = tmpNotAvailable[1];
        }
        // Same eight-value layout as the available slot, read into the happy-slot fields.
        String[] tmpHappy = in.createStringArray();
        if (tmpHappy != null) {
            happyslotavailable = new HappySlotAvailable();
            happyslotavailable.date = tmpHappy[0];
            happyslotavailable.display_title_happy = tmpHappy[1];
            happyslotavailable.is_happy_hours_happy = tmpHappy[2];
            happyslotavailable.left_delivery_happy = tmpHappy[3];
            happyslotavailable.reserve_delivery_happy = tmpHappy[4];
            happyslotavailable.slot_id_happy = tmpHappy[5];
            happyslotavailable.total_delivery_happy = tmpHappy[6];
            happyslotavailable.vehicle_id_happy = tmpHappy[7];
        }
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild instances. createFromParcel
     * defers to the Parcel constructor, and newArray only allocates an array whose elements are
     * null.
     */
    public static final Creator<CheckAvailability> CREATOR = new Creator<CheckAvailability>() {
        @Override
        public CheckAvailability createFromParcel(Parcel in) {
            return new CheckAvailability(in);
        }

        @Override
        public CheckAvailability[] newArray(int size) {
            return new CheckAvailability[size];
        }
    };

    public AvailableSlot getAvailableSlot() {
        return availableSlot;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this object's list too.
     */
    public ArrayList<String> getErrCodes() {
        return errCodes;
    }

    public HappySlotAvailable getHappyslotavailable() {
        return happyslotavailable;
    }

    public NotAvailableSlot getNotAvailableSlot() {
        return notAvailableSlot;
    }

    public String getPublicMsg() {
        return publicMsg;
    }

    /**
     * Null when the JSON had no "succ" key or the parcel held a 0 byte; unboxing that to a boolean
     * throws NullPointerException.
     */
    public Boolean getSucc() {
        return succ;
    }

    public String getType() {
        return type;
    }

    public void setAvailableSlot(AvailableSlot availableSlot) {
        this.availableSlot = availableSlot;
    }

    public void setErrCodes(ArrayList<String> errCodes) {
        this.errCodes = errCodes;
    }

    public void setHappyslotavailable(HappySlotAvailable happyslotavailable) {
        this.happyslotavailable = happyslotavailable;
    }

    public void setNotAvailableSlot(NotAvailableSlot notAvailableSlot) {
        this.notAvailableSlot = notAvailableSlot;
    }

    public void setPublicMsg(String publicMsg) {
        this.publicMsg = publicMsg;
    }

    public void setSucc(Boolean succ) {
        this.succ = succ;
    }

    public void setType(String type) {
        this.type = type;
    }

/**
 * Boxed, so it is null when "succ" is absent; it is null-checked before being parceled.
 */
@Expose
@SerializedName("succ")
private Boolean succ;
/**
 * Holds the "type" value as sent; no check is made on its content.
 */
@Expose
@SerializedName("type")
private String type;
/**
 * The JSON key uses an underscore while the Java name is camel case; only the annotation decides
 * the match.
 */
@Expose
@SerializedName("public_msg")
private String publicMsg;
/**
 * The key begins with an underscore, and leaving it out of the JSON leaves this list null.
 */
@Expose
@SerializedName("_err_codes")
private ArrayList<String> errCodes;


    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only bytes and strings, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: true writes 1, false writes 2 and null writes 0. This lets the reader tell null
        // apart from false.
        dest.writeByte((byte) (succ == null ? 0 : succ ? 1 : 2));
        // writeString accepts null and readString gives null back, so type and publicMsg survive
        // as null without a marker byte.
        dest.writeString(type);
        dest.writeString(publicMsg);
        dest.writeStringList(errCodes);
        // A present slot with every field null still writes an eight-element array of nulls.
        // Reading it back creates a slot object whose fields are all null, which is different from
        // the null slot that a null array produces.
        dest.writeStringArray(availableSlot == null ? null : new String[]{
                availableSlot.date, availableSlot.display_title_available,
                availableSlot.is_happy_hours_available, availableSlot.left_delivery_available,
                availableSlot.reserve_delivery_available, availableSlot.slot_id_available,
                availableSlot.total_delivery_available, availableSlot.vehicle_id_available});
        // The display title goes first and the slot id second, the order the constructor reads
        // them at indices 0 and 1.
        dest.writeStringArray(notAvailableSlot == null ? null : new String[]{
                notAvailableSlot.display_title_not_available,
                notAvailableSlot.slot_id_not_available});
        // Same eight-value order as the available slot; keeping the two layouts identical lets
        // both read loops use the same indices.
        dest.writeStringArray(happyslotavailable == null ? null : new String[]{
                happyslotavailable.date, happyslotavailable.display_title_happy,
                happyslotavailable.is_happy_hours_happy, happyslotavailable.left_delivery_happy,
                happyslotavailable.reserve_delivery_happy, happyslotavailable.slot_id_happy,
                happyslotavailable.total_delivery_happy, happyslotavailable.vehicle_id_happy});
    }

    /**
     * AvailableSlot and HappySlotAvailable read the same JSON keys and differ only in their Java
     * field-name suffixes. Delivery counts and is_happy_hours are Strings that callers must parse.
     */
    public class AvailableSlot {

        /**
         * Each field's key comes from its annotation, so the _available suffix on the Java names
         * never appears in the JSON.
         */
        @SerializedName("slot_id")
        public String slot_id_available;
        @SerializedName("display_title")
        public String display_title_available;
        @SerializedName("vehicle_id")
        public String vehicle_id_available;
        @SerializedName("total_delivery")
        public String total_delivery_available;
        @SerializedName("reserve_delivery")
        public String reserve_delivery_available;
        @SerializedName("left_delivery")
        public String left_delivery_available;
        @SerializedName("is_happy_hours")
        public String is_happy_hours_available;
        /**
         * The only field whose Java name equals its JSON key; the happy slot also has a date field
         * under the same name.
         */
        @SerializedName("date")
        public String date;

        public String getDate() {
            return date;
        }

        public String getDisplay_title_available() {
            return display_title_available;
        }

        /**
         * Returns the raw string; turning it into a boolean is left to the caller.
         */
        public String getIs_happy_hours_available() {
            return is_happy_hours_available;
        }

        /**
         * Like the total and reserve counts, this stays a String here, so arithmetic needs
         * parsing, which fails on null or non-numeric text.
         */
        public String getLeft_delivery_available() {
            return left_delivery_available;
        }

        public String getReserve_delivery_available() {
            return reserve_delivery_available;
        }

        public String getSlot_id_available() {
            return slot_id_available;
        }

        public String getTotal_delivery_available() {
            return total_delivery_available;
        }

        public String getVehicle_id_available() {
            return vehicle_id_available;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDisplay_title_available(String display_title_available) {
            this.display_title_available = display_title_available;
        }

        public void setIs_happy_hours_available(String is_happy_hours_available) {
            this.is_happy_hours_available = is_happy_hours_available;
        }

        public void setLeft_delivery_available(String left_delivery_available) {
            this.left_delivery_available = left_delivery_available;
        }

        public void setReserve_delivery_available(String reserve_delivery_available) {
            this.reserve_delivery_available = reserve_delivery_available;
        }

        public void setSlot_id_available(String slot_id_available) {
            this.slot_id_available = slot_id_available;
        }

        public void setTotal_delivery_available(String total_delivery_available) {
            this.total_delivery_available = total_delivery_available;
        }

        public void setVehicle_id_available(String vehicle_id_available) {
            this.vehicle_id_available = vehicle_id_available;
        }
    }

    /**
     * Holds only slot_id and display_title; no count or vehicle keys are read for this slot.
     */
    public class NotAvailableSlot {

        /**
         * Reads the same "slot_id" and "display_title" keys as the other slot types; which of the
         * three objects Gson fills depends only on the outer key that encloses the object.
         */
        @SerializedName("slot_id")
        public String slot_id_not_available;
        @SerializedName("display_title")
        public String display_title_not_available;

        public String getDisplay_title_not_available() {
            return display_title_not_available;
        }

        public String getSlot_id_not_available() {
            return slot_id_not_available;
        }

        public void setDisplay_title_not_available(String display_title_not_available) {
            this.display_title_not_available = display_title_not_available;
        }

        public void setSlot_id_not_available(String slot_id_not_available) {
            this.slot_id_not_available = slot_id_not_available;
        }
    }

    /**
     * Same eight keys as AvailableSlot, filled from the "Happy Slot Available" object and parceled
     * as the third array.
     */
    public class HappySlotAvailable {

        @SerializedName("slot_id")
        public String slot_id_happy;
        @SerializedName("display_title")
        public String display_title_happy;
        @SerializedName("vehicle_id")
        public String vehicle_id_happy;
        @SerializedName("total_delivery")
        public String total_delivery_happy;
        @SerializedName("reserve_delivery")
        public String reserve_delivery_happy;
        @SerializedName("left_delivery")
        public String left_delivery_happy;
        @SerializedName("is_happy_hours")
        public String is_happy_hours_happy;
        /**
         * The date is kept as an unparsed String; its format comes from the JSON unchanged.
         */
        @SerializedName("date")
        public String date;

        public String getDate() {
            return date;
        }

        public String getDisplay_title_happy() {
            return display_title_happy;
        }

        /**
         * The value comes from the "is_happy_hours" key inside the happy object and is returned
         * without parsing.
         */
        public String getIs_happy_hours_happy() {
            return is_happy_hours_happy;
        }

        public String getLeft_delivery_happy() {
            return left_delivery_happy;
        }

        public String getReserve_delivery_happy() {
            return reserve_delivery_happy;
        }

        public String getSlot_id_happy() {
            return slot_id_happy;
        }

        public String getTotal_delivery_happy() {
            return total_delivery_happy;
        }

        public String getVehicle_id_happy() {
            return vehicle_id_happy;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDisplay_title_happy(String display_title_happy) {
            this.display_title_happy = display_title_happy;
        }

        public void setIs_happy_hours_happy(String is_happy_hours_happy) {
            this.is_happy_hours_happy = is_happy_hours_happy;
        }

        public void setLeft_delivery_happy(String left_delivery_happy) {
            this.left_delivery_happy = left_delivery_happy;
        }

        public void setReserve_delivery_happy(String reserve_delivery_happy) {
            this.reserve_delivery_happy = reserve_delivery_happy;
        }

        public void setSlot_id_happy(String slot_id_happy) {
            this.slot_id_happy = slot_id_happy;
        }

        public void setTotal_delivery_happy(String total_delivery_happy) {
            this.total_delivery_happy = total_delivery_happy;
        }

        /**
         * The setters store any value, null included, without checks; writeToParcel writes
         * whatever they hold.
         */
        public void setVehicle_id_happy(String vehicle_id_happy) {
            this.vehicle_id_happy = vehicle_id_happy;
        }
    }

}
