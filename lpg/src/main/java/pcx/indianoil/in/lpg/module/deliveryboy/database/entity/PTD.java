/*
 * Pairs a Day with a TimeSlot, both Strings that Gson maps from JSON keys of the same names.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.database.entity;

import androidx.annotation.NonNull;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PTD {

    /**
     * Day is annotated as the non-null primary key, so wherever Room stores this class, a Day
     * value must be set before insert and identifies the row.
     */
    @SerializedName("Day")

    @Expose

    @PrimaryKey

    @NonNull

    private String Day;

    @SerializedName("TimeSlot")

    @Expose

    private String TimeSlot;

    /**
     *
     * @return
     *     The Day
     */

    @NonNull
    public String getDay() {

        return Day;

    }

    /**
     *
     * @param Day

     *     The Day

     */

    public void setDay(@NonNull String Day) {

        this.Day = Day;

    }

    /**
     *
     * @return
     *     The TimeSlot
     */

    public String getTimeSlot() {

        return TimeSlot;

    }

    /**
     *
     * @param TimeSlot

     *     The TimeSlot

     */

    public void setTimeSlot(String TimeSlot) {

        this.TimeSlot = TimeSlot;

    }

}
