/*
 * Gson model pairing a "duration" with a "value". Duration is a boxed Integer, so a missing key
 * leaves null, and unboxing that to int throws.
 */
package pcx.indianoil.in.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Locked {
    @Expose
    @SerializedName("duration")
    private Integer duration;
    @Expose
    @SerializedName("value")
    private String value;

    public Integer getDuration() {
        return duration;
    }

    public String getValue() {
        return value;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
