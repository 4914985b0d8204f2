/*
 * Holds the parsed reply of a vehicle validation request and lets its entries move between Android
 * components. Gson fills the wrapper from JSON through the @SerializedName keys, building one
 * HappyHour, VehicleData or VehicleOrder for each element of the matching array. Each nested type
 * is also Parcelable. Its protected Parcel constructor reads the fields back in exactly the order
 * its writeToParcel wrote them, and a static CREATOR lets the platform rebuild instances. The
 * outer wrapper implements only Serializable, not Parcelable. The three nested types share many
 * keys but give them different Java types and parcel orders, so each parcel layout stands alone.
 */
package com.obnedor.fillnows.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Response wrapper for the vehicle validation call. succ, type and public_msg form the status
 * header, and the three lists carry the payload. Any list stays null when its key is missing from
 * the JSON.
 */
public class GetValidateVehicles implements Serializable {
    /**
     * Boxed Boolean, so a reply without succ leaves this null rather than false. Testing getSucc()
     * directly in an if would then throw on unboxing, so null-check it first.
     */
    @SerializedName("succ")
    @Expose
    private Boolean succ;
    /**
     * Kept as the raw text from the reply, and nothing in this class interprets it.
     */
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * The Java name differs from the JSON key, and only the annotation links them. Renaming the
     * field keeps the mapping, but editing the annotation string breaks it.
     */
    @SerializedName("public_msg")
    @Expose
    private String publicMsg;

    /**
     * Starts as null, not empty, so callers must null-check it before iterating.
     */
    @SerializedName("_err_codes")
    @Expose
    public ArrayList<String> errCodes = null;

    /**
     * The key is "Data" with a capital D, and "Happy" below is capitalised too. JSON keys match
     * case-sensitively, so a lower-case "data" would leave this list null.
     */
    @SerializedName("Data")
    @Expose
    public ArrayList<VehicleData> vehicleData;

    /**
     * Holds HappyHour entries, not VehicleData, even though both types share most of their keys.
     */
    @SerializedName("Happy")

    @Expose
    public ArrayList<HappyHour> nextHappyhour;

    /**
     * One entry per vehicle order. Each entry carries the same slot and delivery counters as the
     * lists above, plus order totals.
     */
    @SerializedName("vehicle_order")

    @Expose
    public ArrayList<VehicleOrder> vehicleOrders;

    /**
     * Returns the field itself, not a copy, so changes made through the returned list show in this
     * object.
     */
    public ArrayList<String> getErrCodes() {
        return errCodes;
    }

    /**
     * Stores the reference as given. Passing null returns the field to the same state as a missing
     * key.
     */
    public void setErrCodes(ArrayList<String> errCodes) {
        this.errCodes = errCodes;
    }

    public ArrayList<HappyHour> getNextHappyhour() {
        return nextHappyhour;
    }

    public void setNextHappyhour(ArrayList<HappyHour> nextHappyhour) {
        this.nextHappyhour = nextHappyhour;
    }

    public String getPublicMsg() {
        return publicMsg;
    }

    public void setPublicMsg(String publicMsg) {
        this.publicMsg = publicMsg;
    }

    /**
     * May return null, as described on the field.
     */
    public Boolean getSucc() {
        return succ;
    }

    public void setSucc(Boolean succ) {
        this.succ = succ;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Null when the reply had no "Data" key. Otherwise the list holds one element per array entry,
     * in JSON order.
     */
    public ArrayList<VehicleData> getVehicleData() {
        return vehicleData;
    }

    public void setVehicleData(ArrayList<VehicleData> vehicleData) {
        this.vehicleData = vehicleData;
    }

    public ArrayList<VehicleOrder> getVehicleOrders() {
        return vehicleOrders;
    }

    public void setVehicleOrders(ArrayList<VehicleOrder> vehicleOrders) {
        this.vehicleOrders = vehicleOrders;
    }

    /**
     * One slot offered under the "Happy" key. As a static nested class, an instance keeps no
     * reference to any GetValidateVehicles.
     */
    public static class HappyHour implements Parcelable, Serializable {

        /**
         * A String here, while left_delivery next to it is an Integer, so comparing the two counts
         * needs a parse of this one.
         */
        @SerializedName("reserve_delivery")
        @Expose
        private String reserveDelivery;
        /**
         * Boxed Integer, so a missing left_delivery stays null. The parcel code keeps that null by
         * writing a flag byte.
         */
        @SerializedName("left_delivery")
        @Expose
        private Integer leftDelivery;
        /**
         * Also text, so arithmetic with leftDelivery needs an explicit parse first.
         */
        @SerializedName("total_delivery")
        @Expose
        private String totalDelivery;
        @SerializedName("slot_id")
        @Expose
        private String slotId;
        @SerializedName("vehicle_id")
        @Expose
        private String vehicleId;
        @SerializedName("vehicle_name")
        @Expose
        private String vehicleName;

        @SerializedName("display_title")
        @Expose
        private String displayTitle;
        /**
         * A String, not a Boolean. Gson stores whatever text the reply sends, and the parcel round
         * trip keeps that text unchanged.
         */
        @SerializedName("is_happy_hours")
        @Expose
        private String isHappyHours;

        @SerializedName("date")
        @Expose
        private String date;

        /**
         * Public and also reachable through getRate and setRate, so direct writes bypass the
         * setter. Both paths touch the same field.
         */
        @SerializedName("rate")
        @Expose
        public String rate;

        /**
         * The key is camelCase, unlike the snake_case keys around it, and it must match the JSON
         * exactly.
         */
        @SerializedName("rateCount")
        @Expose
        public String rateCount;

        /**
         * The JSON key "distance" maps to this field.
         */
        @SerializedName("distance")
        @Expose
        private Double dis;

        @SerializedName("vehicle_logo")
        private String vehicle_image;

        /**
         * Reads fields in exactly the order writeToParcel writes them. A Parcel stores no field
         * names, so any reorder, addition or removal must be made in both methods.
         */
        protected HappyHour(Parcel in) {
            // Strings need no presence byte, because Parcel.writeString marks null itself and
            // readString returns it as null.
            reserveDelivery = in.readString();
            // Flag byte: 0 means leftDelivery was null, and 1 means an int follows.
            if (in.readByte() == 0) {
                leftDelivery = null;
            } else {
                // Reached only when the flag byte was 1, so an int is read only where one was
                // written.
                leftDelivery = in.readInt();
            }
            totalDelivery = in.readString();
            slotId = in.readString();
            vehicleId = in.readString();
            vehicleName = in.readString();
            displayTitle = in.readString();
            isHappyHours = in.readString();
            date = in.readString();
            rate = in.readString();
            rateCount = in.readString();
            // 0 means dis was null, and 1 means a double follows.
            if (in.readByte() == 0) {
                dis = null;
            } else {
                dis = in.readDouble();
            }
            // Last item of the layout, mirroring the final writeString in writeToParcel.
            vehicle_image=in.readString();

        }

        /**
         * Returns the static CREATOR through an instance.
         */
        public Parcelable.Creator<HappyHour> getCREATOR() {
            return CREATOR;
        }

        public String getDate() {
            return date;
        }

        /**
         * Null when the reply had no distance.
         */
        public Double getDis() {
            return dis;
        }

        public String getDisplayTitle() {
            return displayTitle;
        }

        public String getIsHappyHours() {
            return isHappyHours;
        }

        /**
         * Null when the reply had no left_delivery. Assigning it straight to an int would throw on
         * unboxing.
         */
        public Integer getLeftDelivery() {
            return leftDelivery;
        }

        public String getRate() {
            return rate;
        }

        public String getRateCount() {
            return rateCount;
        }

        public String getReserveDelivery() {
            return reserveDelivery;
        }

        public String getSlotId() {
            return slotId;
        }

        public String getTotalDelivery() {
            return totalDelivery;
        }

        public String getVehicleId() {
            return vehicleId;
        }

        public String getVehicleName() {
            return vehicleName;
        }

        public String getVehicle_image() {
            return vehicle_image;
        }

        public void setDate(String date) {
            this.date = date;
        }

        /**
         * Null is accepted and travels through the parcel as a single 0 byte with no double after
         * it.
         */
        public void setDis(Double dis) {
            this.dis = dis;
        }

        public void setDisplayTitle(String displayTitle) {
            this.displayTitle = displayTitle;
        }

        public void setIsHappyHours(String isHappyHours) {
            this.isHappyHours = isHappyHours;
        }

        /**
         * Null is accepted and is written as a single 0 byte. A value such as 3 is written as the
         * bytes 1 then 3.
         */
        public void setLeftDelivery(Integer leftDelivery) {
            this.leftDelivery = leftDelivery;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setRateCount(String rateCount) {
            this.rateCount = rateCount;
        }

        public void setReserveDelivery(String reserveDelivery) {
            this.reserveDelivery = reserveDelivery;
        }

        public void setSlotId(String slotId) {
            this.slotId = slotId;
        }

        public void setTotalDelivery(String totalDelivery) {
            this.totalDelivery = totalDelivery;
        }

        public void setVehicleId(String vehicleId) {
            this.vehicleId = vehicleId;
        }

        public void setVehicleName(String vehicleName) {
            this.vehicleName = vehicleName;
        }

        public void setVehicle_image(String vehicle_image) {
            this.vehicle_image = vehicle_image;
        }

        /**
         * Rebuilds a HappyHour from a parcel. newArray only allocates the slots, all null, for the
         * caller to fill.
         */
        public static final Creator<HappyHour> CREATOR = new Creator<HappyHour>() {
            @Override
            public HappyHour createFromParcel(Parcel in) {
                // Delegates to the Parcel constructor, which reads exactly the sequence
                // writeToParcel produced for one object.
                return new HappyHour(in);
            }

            @Override
            public HappyHour[] newArray(int size) {
                return new HappyHour[size];
            }
        };

        /**
         * Returns 0 because nothing here holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes fields in the same order the Parcel constructor reads them. The flags argument is
         * ignored.
         */
        @Override
        public void writeToParcel(Parcel dest, int i) {
            // First item written, matching the first readString in the constructor.
            dest.writeString(reserveDelivery);
            // A presence byte goes before the value, so a null count survives the parcel. For
            // example, null is written as [0] and 5 as [1, 5].
            if (leftDelivery == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                // Unboxes leftDelivery. The null check above is what keeps this from throwing.
                dest.writeInt(leftDelivery);
            }
            dest.writeString(totalDelivery);
            dest.writeString(slotId);
            dest.writeString(vehicleId);
            dest.writeString(vehicleName);
            dest.writeString(displayTitle);
            dest.writeString(isHappyHours);
            dest.writeString(date);
            dest.writeString(rate);
            dest.writeString(rateCount);
            // A presence byte goes before dis too, so a null distance survives the parcel.
            if (dis == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeDouble(dis);
            }
            // Written last, so the constructor must read vehicle_image last.
            dest.writeString(vehicle_image);
        }
    }

    public static class VehicleData implements Parcelable, Serializable {

        @SerializedName("reserve_delivery")
        public String reserve_delivery;
        /**
         * Read here as a String, whereas HappyHour reads the same key as an Integer.
         */
        @SerializedName("left_delivery")
        public String left_delivery;
        @SerializedName("total_delivery")
        public String total_delivery;
        /**
         * Same slot_id key as in HappyHour and VehicleOrder, held as text in all three.
         */
        @SerializedName("slot_id")
        public String slot_id;
        @SerializedName("vehicle_id")
        public String vehicle_id;
        @SerializedName("vehicle_name")
        public String vehicle_name;

        @SerializedName("display_title")
        public String display_title;
        @SerializedName("is_happy_hours")
        public String is_happy_hours;

        @SerializedName("date")
        public String date;

        @SerializedName("rate")
        @Expose
        public String rate;

        @SerializedName("rateCount")
        @Expose
        public String rateCount;

        @SerializedName("vehicle_logo")
        public String vehicle_image;

        /**
         * Has no JSON key annotation, so Gson can match it only under its own field name. The
         * initializer equals Java's default for boolean.
         */
        public boolean isImageChanged = false;


        /**
         * Boxed, so a missing distance stays null. The parcel code keeps that null with a presence
         * byte.
         */
        @SerializedName("distance")
        public Double dis;

        /**
         * The read order differs from the declaration order: vehicle_image comes before date and
         * vehicle_name. It must match the write order in writeToParcel, not the field list.
         */
        protected VehicleData(Parcel in) {
            // Starts the fixed parcel order. Each readString takes the string written at the same
            // position.
            reserve_delivery = in.readString();
            left_delivery = in.readString();
            total_delivery = in.readString();
            slot_id = in.readString();
            vehicle_id = in.readString();
            display_title = in.readString();
            is_happy_hours = in.readString();
            vehicle_image = in.readString();
            date = in.readString();
            // vehicle_name comes tenth in both methods, after date.
            vehicle_name = in.readString();
            rate = in.readString();
            rateCount = in.readString();
            // 0 means dis was null, and 1 means a double follows.
            if (in.readByte() == 0) {
                dis = null;
            } else {
                // Reached only when the flag byte was 1.
                dis = in.readDouble();
            }
            // The boolean is packed as one byte, and any nonzero value reads as true.
            isImageChanged = in.readByte() != 0;
        }

        /**
         * Instance access to the static CREATOR, as in HappyHour.
         */
        public Parcelable.Creator<VehicleData> getCREATOR() {
            return CREATOR;
        }

        public String getDate() {
            return date;
        }

        /**
         * Null when the reply had no distance.
         */
        public Double getDis() {
            return dis;
        }

        public String getDisplay_title() {
            return display_title;
        }

        public String getIs_happy_hours() {
            return is_happy_hours;
        }

        public String getLeft_delivery() {
            return left_delivery;
        }

        public String getRate() {
            return rate;
        }

        public String getRateCount() {
            return rateCount;
        }

        public String getReserve_delivery() {
            return reserve_delivery;
        }

        public String getSlot_id() {
            return slot_id;
        }

        public String getTotal_delivery() {
            return total_delivery;
        }

        public String getVehicle_id() {
            return vehicle_id;
        }

        public String getVehicle_image() {
            return vehicle_image;
        }

        public String getVehicle_name() {
            return vehicle_name;
        }

        /**
         * Returns the value last set through setImageChanged or read from a parcel. A freshly
         * parsed entry is false unless the reply carried a matching key.
         */
        public boolean isImageChanged() {
            return isImageChanged;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDis(Double dis) {
            this.dis = dis;
        }

        public void setDisplay_title(String display_title) {
            this.display_title = display_title;
        }

        /**
         * The only setter for the flag. writeToParcel then stores it as 1 or 0.
         */
        public void setImageChanged(boolean imageChanged) {
            isImageChanged = imageChanged;
        }

        public void setIs_happy_hours(String is_happy_hours) {
            this.is_happy_hours = is_happy_hours;
        }

        /**
         * Takes text. Unlike HappyHour, no number type applies here.
         */
        public void setLeft_delivery(String left_delivery) {
            this.left_delivery = left_delivery;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setRateCount(String rateCount) {
            this.rateCount = rateCount;
        }

        public void setReserve_delivery(String reserve_delivery) {
            this.reserve_delivery = reserve_delivery;
        }

        public void setSlot_id(String slot_id) {
            this.slot_id = slot_id;
        }

        public void setTotal_delivery(String total_delivery) {
            this.total_delivery = total_delivery;
        }

        public void setVehicle_id(String vehicle_id) {
            this.vehicle_id = vehicle_id;
        }

        public void setVehicle_image(String vehicle_image) {
            this.vehicle_image = vehicle_image;
        }

        public void setVehicle_name(String vehicle_name) {
            this.vehicle_name = vehicle_name;
        }

        @Override
        public int describeContents() {
            // Returns 0, since only strings, bytes and a double are written.
            return 0;
        }

        public static final Creator<VehicleData> CREATOR = new Creator<VehicleData>() {
            @Override
            public VehicleData createFromParcel(Parcel in) {
                // Builds the entry from the bytes writeToParcel produced, in that same order.
                return new VehicleData(in);
            }

            @Override
            public VehicleData[] newArray(int size) {
                // Allocates the slots only, and every one starts null.
                return new VehicleData[size];
            }
        };

        /**
         * Mirror of the Parcel constructor. The last entries are dis behind a presence byte and
         * isImageChanged as 1 or 0.
         */
        @Override
        public void writeToParcel(Parcel dest, int i) {
            // Layout: twelve strings, a presence byte with an optional double, then the flag byte.
            dest.writeString(reserve_delivery);
            dest.writeString(left_delivery);
            dest.writeString(total_delivery);
            dest.writeString(slot_id);
            dest.writeString(vehicle_id);
            dest.writeString(display_title);
            dest.writeString(is_happy_hours);
            // vehicle_image sits eighth, where the constructor reads it.
            dest.writeString(vehicle_image);
            dest.writeString(date);
            dest.writeString(vehicle_name);
            dest.writeString(rate);
            dest.writeString(rateCount);
            // Presence byte as in HappyHour. Null is written as a lone 0, and 2.5 as 1 then 2.5.
            if (dis == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeDouble(dis);
            }
            // True becomes 1 and false becomes 0. The reader treats any nonzero byte as true.
            dest.writeByte((byte) (isImageChanged ? 1 : 0));

        }
    }

    public static class VehicleOrder implements Parcelable, Serializable {

        @SerializedName("title")
        @Expose
        public String title;

        /**
         * Text, so a numeric quantity needs an explicit parse.
         */
        @SerializedName("order_qty")
        @Expose
        public String orderQty;

        @SerializedName("vehicle_id")
        @Expose
        public String vehicle_id;

        /**
         * A String here, as in VehicleData, while HappyHour reads this key as an Integer.
         */
        @SerializedName("left_delivery")
        @Expose
        public String left_delivery;

        @SerializedName("reserve_delivery")
        @Expose
        public String reserve_delivery;

        @SerializedName("total_delivery")
        @Expose
        public String total_delivery;

        @SerializedName("slot_id")
        @Expose
        public String slot_id;

        /**
         * Boxed, so a missing distance stays null, and the parcel code keeps that null.
         */
        @SerializedName("distance")
        @Expose
        public Double distance;

        @SerializedName("is_happy_hours")
        @Expose
        public String is_happy_hours;

        @SerializedName("date")
        @Expose
        public String date;

        @SerializedName("display_title")
        @Expose
        public String displayTitle;

        /**
         * Filled from the same vehicle_logo key that the other two types store as vehicle_image.
         */
        @SerializedName("vehicle_logo")
        @Expose
        public String vehicleLogo;

        /**
         * Text, like the other counts. Nothing here checks it against orderQty.
         */
        @SerializedName("total_order")
        @Expose
        public String totalOrder;

        @SerializedName("rate")
        @Expose
        public String rate;

        @SerializedName("rateCount")
        @Expose
        public String rateCount;


        /**
         * Same order as writeToParcel, including reserve_delivery before left_delivery, which
         * differs from the declaration order.
         */
        protected VehicleOrder(Parcel in) {
            // Layout: seven strings, the distance presence byte with an optional double, then
            // seven more strings.
            title = in.readString();
            orderQty = in.readString();
            vehicle_id = in.readString();
            reserve_delivery = in.readString();
            left_delivery = in.readString();
            total_delivery = in.readString();
            slot_id = in.readString();
            // 0 means distance was null, and 1 means a double follows.
            if (in.readByte() == 0) {
                distance = null;
            } else {
                // Reached only when the flag byte was 1.
                distance = in.readDouble();
            }
            // String reads resume after the optional double. Skipping the flag byte would shift
            // every read from here on.
            is_happy_hours = in.readString();
            date = in.readString();
            displayTitle = in.readString();
            vehicleLogo = in.readString();
            totalOrder = in.readString();
            rate = in.readString();
            // Last read, matching the final writeString of rateCount.
            rateCount = in.readString();
        }
        public String getDate() {
            return date;
        }

        public String getDisplayTitle() {
            return displayTitle;
        }

        /**
         * Null when the reply had no distance.
         */
        public Double getDistance() {
            return distance;
        }

        public String getIs_happy_hours() {
            return is_happy_hours;
        }

        public String getLeft_delivery() {
            return left_delivery;
        }

        public String getOrderQty() {
            return orderQty;
        }

        public String getRate() {
            return rate;
        }

        public String getRateCount() {
            return rateCount;
        }

        public String getReserve_delivery() {
            return reserve_delivery;
        }

        public String getSlot_id() {
            return slot_id;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Returns the raw text from total_order, or null if that key was missing.
         */
        public String getTotalOrder() {
            return totalOrder;
        }

        public String getTotal_delivery() {
            return total_delivery;
        }

        public String getVehicleLogo() {
            return vehicleLogo;
        }

        public String getVehicle_id() {
            return vehicle_id;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDisplayTitle(String displayTitle) {
            this.displayTitle = displayTitle;
        }

        public void setDistance(Double distance) {
            this.distance = distance;
        }

        public void setIs_happy_hours(String is_happy_hours) {
            this.is_happy_hours = is_happy_hours;
        }

        public void setLeft_delivery(String left_delivery) {
            this.left_delivery = left_delivery;
        }

        public void setOrderQty(String orderQty) {
            this.orderQty = orderQty;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setRateCount(String rateCount) {
            this.rateCount = rateCount;
        }

        public void setReserve_delivery(String reserve_delivery) {
            this.reserve_delivery = reserve_delivery;
        }

        public void setSlot_id(String slot_id) {
            this.slot_id = slot_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotalOrder(String totalOrder) {
            this.totalOrder = totalOrder;
        }

        public void setTotal_delivery(String total_delivery) {
            this.total_delivery = total_delivery;
        }

        public void setVehicleLogo(String vehicleLogo) {
            this.vehicleLogo = vehicleLogo;
        }

        public void setVehicle_id(String vehicle_id) {
            this.vehicle_id = vehicle_id;
        }

        @Override
        public int describeContents() {
            // Returns 0, since no file descriptors are written.
            return 0;
        }

        /**
         * The order must match the Parcel constructor field for field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // First of the seven leading strings, read back first by the constructor.
            dest.writeString(title);
            dest.writeString(orderQty);
            dest.writeString(vehicle_id);
            dest.writeString(reserve_delivery);
            dest.writeString(left_delivery);
            dest.writeString(total_delivery);
            dest.writeString(slot_id);
            // The presence byte before the double keeps null distinct from 0.0.
            if (distance == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                // Unboxes distance, which the null check above guarantees is present.
                dest.writeDouble(distance);
            }
            dest.writeString(is_happy_hours);
            dest.writeString(date);
            dest.writeString(displayTitle);
            dest.writeString(vehicleLogo);
            dest.writeString(totalOrder);
            dest.writeString(rate);
            // Written last, matching the final read in the constructor.
            dest.writeString(rateCount);
        }

        public static final Creator<VehicleOrder> CREATOR = new Creator<VehicleOrder>() {
            @Override
            public VehicleOrder createFromParcel(Parcel in) {
                // Delegates to the Parcel constructor for one entry's bytes.
                return new VehicleOrder(in);
            }

            @Override
            public VehicleOrder[] newArray(int size) {
                // Allocates the slots only, and every one starts null.
                return new VehicleOrder[size];
            }
        };

    }
}
