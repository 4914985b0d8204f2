/*
 * Holds one parsed server reply as a success flag, a type, a public message, error codes and three
 * lists of vehicle rows: "Data" fills VehicleData, "Happy" fills HappyHour and "vehicle_order"
 * fills VehicleOrder. Gson fills every field by reflection from the key named in its
 * @SerializedName. The outer class is Serializable. The three row classes are Parcelable, so
 * single rows can be passed between Android components. Each row class writes its fields to a
 * Parcel in a fixed order, and its Parcel constructor, reached through CREATOR, reads them back in
 * that same order. Nullable boxed numbers are parcelled behind a presence byte.
 */
package com.cynotro.fillnows.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Has no explicit constructor, so Gson can use the default one. Any key missing from the JSON
 * leaves its field null, including succ. Unboxing getSucc() into a boolean when it is null throws
 * NullPointerException, so callers must allow for null.
 */
public class GetValidateVehicles implements Serializable {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("succ")
    @Expose
    private Boolean succ;
    @SerializedName("public_msg")
    @Expose
    private String publicMsg;
    /**
     * The key is "Data" with a capital D, while other replies in this package use "data". Gson
     * matches keys by exact case, so a lowercase key would leave this list null.
     */
    @SerializedName("Data")
    @Expose
    public ArrayList<VehicleData> vehicleData;
    /**
     * Rows of the "Happy" key are parsed into HappyHour, which types left_delivery as an Integer
     * rather than the String used by the other two row classes.
     */
    @SerializedName("Happy")
    @Expose
    public ArrayList<HappyHour>nextHappyhour;
    @SerializedName("vehicle_order")
    @Expose
    public ArrayList<VehicleOrder> vehicleOrders;
    /**
     * The explicit null is the same as the default. Gson replaces it only when "_err_codes" is
     * present, so an absent key still gives null, not an empty list.
     */
    @SerializedName("_err_codes")
    @Expose
    public ArrayList<String> errCodes = null;


    public ArrayList<String> getErrCodes() {
        return errCodes;
    }

    public ArrayList<HappyHour> getNextHappyhour() {
        return nextHappyhour;
    }

    public String getPublicMsg() {
        return publicMsg;
    }

    public Boolean getSucc() {
        return succ;
    }

    public String getType() {
        return type;
    }

    public ArrayList<VehicleData> getVehicleData() {
        return vehicleData;
    }

    public ArrayList<VehicleOrder> getVehicleOrders() {
        return vehicleOrders;
    }

    public void setErrCodes(ArrayList<String> errCodes) {
        this.errCodes = errCodes;
    }

    public void setNextHappyhour(ArrayList<HappyHour> nextHappyhour) {
        this.nextHappyhour = nextHappyhour;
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

    public void setVehicleData(ArrayList<VehicleData> vehicleData) {
        this.vehicleData = vehicleData;
    }

    public void setVehicleOrders(ArrayList<VehicleOrder> vehicleOrders) {
        this.vehicleOrders = vehicleOrders;
    }

    /**
     * One row of the "vehicle_order" list. It is a static nested class, so an instance holds no
     * reference to an enclosing GetValidateVehicles.
     */
    public static class VehicleOrder implements Parcelable {

        @SerializedName("date")
        @Expose
        public String date;
        @SerializedName("display_title")
        @Expose
        public String displayTitle;
        /**
         * A boxed Double, so an absent or JSON-null "distance" stays null. That is why
         * writeToParcel puts a presence byte ahead of it.
         */
        @SerializedName("distance")
        @Expose
        public Double distance;
        /**
         * Kept as the raw string from the JSON. Nothing in this class parses or checks it.
         */
        @SerializedName("is_happy_hours")
        @Expose
        public String is_happy_hours;
        @SerializedName("left_delivery")
        @Expose
        public String left_delivery;

        @SerializedName("order_qty")
        @Expose
        public String orderQty;

        @SerializedName("rate")
        @Expose
        public String rate;
        @SerializedName("rateCount")
        @Expose
        public String rateCount;
        @SerializedName("reserve_delivery")
        @Expose
        public String reserve_delivery;
        @SerializedName("slot_id")
        @Expose
        public String slot_id;
        @SerializedName("total_delivery")
        @Expose
        public String total_delivery;

        @SerializedName("title")
        @Expose
        public String title;

        @SerializedName("total_order")
        @Expose
        public String totalOrder;
        @SerializedName("vehicle_id")
        @Expose
        public String vehicle_id;

        @SerializedName("vehicle_logo")
        @Expose
        public String vehicleLogo;

        /**
         * The only constructor takes a Parcel, so Gson cannot call it when parsing JSON. It reads
         * fields in exactly the order writeToParcel writes them: seven strings, then the distance
         * flag byte, then seven more strings. If either side changes alone, every later read
         * shifts and values land in the wrong fields.
         */
        protected VehicleOrder(Parcel in) {
            title = in.readString();
            orderQty = in.readString();
            vehicle_id = in.readString();
            reserve_delivery = in.readString();
            left_delivery = in.readString();
            total_delivery = in.readString();
            slot_id = in.readString();
            // The byte comes from writeToParcel. A 0 means distance was null and no double
            // follows. Any other value means a double follows. For example, bytes 1 then 4.2 give
            // distance = 4.2.
            if (in.readByte() == 0) {
                distance = null;
            } else {
                distance = in.readDouble();
            }
            is_happy_hours = in.readString();
            date = in.readString();
            displayTitle = in.readString();
            vehicleLogo = in.readString();
            totalOrder = in.readString();
            rate = in.readString();
            rateCount = in.readString();
        }

        /**
         * Android rebuilds Parcelable objects through this public static final field named
         * CREATOR. createFromParcel hands the Parcel to the protected constructor. newArray
         * supplies a typed array when a Parcel holds an array of rows.
         */
        public static final Creator<VehicleOrder> CREATOR = new Creator<VehicleOrder>() {
            @Override
            public VehicleOrder createFromParcel(Parcel in) {
                return new VehicleOrder(in);
            }

            @Override
            public VehicleOrder[] newArray(int size) {
                return new VehicleOrder[size];
            }
        };

        public String getDate() {
            return date;
        }

        public String getDisplayTitle() {
            return displayTitle;
        }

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

        /**
         * A return of 0 means the parcelled contents hold no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order here is a contract with the Parcel constructor above, which must read
         * each field in the same position. Add any new field to both methods at the same spot.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(orderQty);
            dest.writeString(vehicle_id);
            dest.writeString(reserve_delivery);
            dest.writeString(left_delivery);
            dest.writeString(total_delivery);
            dest.writeString(slot_id);
            // writeDouble takes a primitive, so a null distance would throw NullPointerException
            // on unboxing. A null therefore writes only byte 0. A value such as 2.5 writes byte 1
            // and then 2.5.
            if (distance == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeDouble(distance);
            }
            dest.writeString(is_happy_hours);
            dest.writeString(date);
            dest.writeString(displayTitle);
            dest.writeString(vehicleLogo);
            dest.writeString(totalOrder);
            dest.writeString(rate);
            dest.writeString(rateCount);
        }
    }

    /**
     * One row of the "Happy" list. Most fields are private and reached through getters and
     * setters, but rate and rateCount are public as well.
     */
    public static class HappyHour implements Parcelable {


        @SerializedName("reserve_delivery")
        @Expose
        private String reserveDelivery;
        /**
         * An Integer here, while VehicleOrder and VehicleData hold the same key as a String. A
         * null value is parcelled with a presence byte, like dis.
         */
        @SerializedName("left_delivery")
        @Expose
        private Integer leftDelivery;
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

        @SerializedName("is_happy_hours")
        @Expose
        private String isHappyHours;

        @SerializedName("date")
        @Expose
        private String date;

        @SerializedName("rate")
        @Expose
        public String rate;

        @SerializedName("rateCount")
        @Expose
        public String rateCount;

        /**
         * The Java name dis holds the JSON "distance" value. It is boxed so it can be null, which
         * is why it is parcelled behind a flag byte.
         */
        @SerializedName("distance")
        @Expose
        private Double dis;

        @SerializedName("vehicle_logo")
        private String vehicle_image;

        /**
         * Mirrors writeToParcel field for field. leftDelivery and dis are each preceded by a
         * presence byte.
         */
        protected HappyHour(Parcel in) {
            reserveDelivery = in.readString();
            if (in.readByte() == 0) {
                leftDelivery = null;
            } else {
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
            // A flag byte precedes dis: 0 means null, otherwise a double follows, matching
            // writeToParcel.
            if (in.readByte() == 0) {
                dis = null;
            } else {
                dis = in.readDouble();
            }
            vehicle_image = in.readString();
        }



        /**
         * An instance method returning the same static CREATOR, so it needs an existing HappyHour.
         * Android itself looks up the static field.
         */
        public Creator<HappyHour> getCREATOR() {
            return CREATOR;
        }

        public String getDate() {
            return date;
        }

        public Double getDis() {
            return dis;
        }

        public String getDisplayTitle() {
            return displayTitle;
        }

        public String getIsHappyHours() {
            return isHappyHours;
        }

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

        public void setDis(Double dis) {
            this.dis = dis;
        }

        public void setDisplayTitle(String displayTitle) {
            this.displayTitle = displayTitle;
        }

        public void setIsHappyHours(String isHappyHours) {
            this.isHappyHours = isHappyHours;
        }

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
         * Android uses this CREATOR to rebuild HappyHour from a Parcel through the protected
         * constructor, and to allocate typed arrays.
         */
        public static final Creator<HappyHour> CREATOR = new Creator<HappyHour>() {
            @Override
            public HappyHour createFromParcel(Parcel in) {
                return new HappyHour(in);
            }

            @Override
            public HappyHour[] newArray(int size) {
                return new HappyHour[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes two presence bytes: one after reserveDelivery for leftDelivery, and one after
         * rateCount for dis. For example, leftDelivery = 3 and dis = null writes byte 1, int 3,
         * the nine strings, byte 0, then vehicle_image.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(reserveDelivery);
            if (leftDelivery == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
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
            if (dis == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeDouble(dis);
            }
            dest.writeString(vehicle_image);

        }
    }

    public static class VehicleData implements Parcelable {


        @SerializedName("reserve_delivery")
        public String reserve_delivery;
        @SerializedName("left_delivery")
        public String left_delivery;
        @SerializedName("date")
        public String date;
        @SerializedName("vehicle_name")
        public String vehicle_name;
        @SerializedName("total_delivery")
        public String total_delivery;
        @SerializedName("slot_id")
        public String slot_id;

        @SerializedName("vehicle_id")
        public String vehicle_id;

        @SerializedName("display_title")
        public String display_title;

        @SerializedName("is_happy_hours")
        public String is_happy_hours;


        @SerializedName("rate")
        @Expose
        public String rate;

        @SerializedName("rateCount")
        @Expose
        public String rateCount;

        /**
         * Boxed, so a missing "distance" stays null. It is parcelled behind a presence byte.
         */
        @SerializedName("distance")
        public Double dis;

        @SerializedName("vehicle_logo")
        public String vehicle_image;

        /**
         * Reads twelve strings, the dis flag and optional double, and finally the isImageChanged
         * byte. This is the same order writeToParcel uses, and the two must change together.
         */
        protected VehicleData(Parcel in) {
            reserve_delivery = in.readString();
            left_delivery = in.readString();
            total_delivery = in.readString();
            slot_id = in.readString();
            vehicle_id = in.readString();
            display_title = in.readString();
            is_happy_hours = in.readString();
            vehicle_image = in.readString();
            date = in.readString();
            vehicle_name = in.readString();
            rate = in.readString();
            rateCount = in.readString();
            if (in.readByte() == 0) {
                dis = null;
            } else {
                dis = in.readDouble();
            }
            // Any nonzero byte becomes true. writeToParcel only ever writes 1 or 0.
            isImageChanged = in.readByte() != 0;
        }


        public Creator<VehicleData> getCREATOR() {
            return CREATOR;
        }

        public String getDate() {
            return date;
        }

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

        public void setDate(String date) {
            this.date = date;
        }

        public void setDis(Double dis) {
            this.dis = dis;
        }

        public void setDisplay_title(String display_title) {
            this.display_title = display_title;
        }


        public void setIs_happy_hours(String is_happy_hours) {
            this.is_happy_hours = is_happy_hours;
        }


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

        /**
         * Only changes this object. Nothing in these classes reads the flag except
         * isImageChanged() and the Parcel round trip.
         */
        public void setImageChanged(boolean imageChanged) {
            isImageChanged = imageChanged;
        }

        public static final Creator<VehicleData> CREATOR = new Creator<VehicleData>() {
            @Override
            public VehicleData createFromParcel(Parcel in) {
                return new VehicleData(in);
            }

            @Override
            public VehicleData[] newArray(int size) {
                return new VehicleData[size];
            }
        };

        public boolean isImageChanged() {
            return isImageChanged;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Mirrors the constructor's read order. vehicle_image is written before date and
         * vehicle_name, the same position in which the constructor reads it back.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(reserve_delivery);
            dest.writeString(left_delivery);
            dest.writeString(total_delivery);
            dest.writeString(slot_id);
            dest.writeString(vehicle_id);
            dest.writeString(display_title);
            dest.writeString(is_happy_hours);

            dest.writeString(vehicle_image);
            dest.writeString(date);
            dest.writeString(vehicle_name);


            dest.writeString(rate);
            dest.writeString(rateCount);
            // writeDouble needs a primitive, so a null dis writes only byte 0 instead of unboxing
            // null. A value such as 1.8 writes byte 1 and then 1.8.
            if (dis == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeDouble(dis);
            }
            // Stored as 1 for true and 0 for false, and read back as the last item in the
            // constructor.
            dest.writeByte((byte) (isImageChanged ? 1 : 0));
        }

        public boolean isImageChanged;
    }

}
