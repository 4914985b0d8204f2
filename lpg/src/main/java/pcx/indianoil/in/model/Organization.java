/*
 * Gson-mapped reference that holds $ref, display and value strings.
 */
package pcx.indianoil.in.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Organization {
    /**
     * "$ref" is also a legal Java identifier, so the field, the getter get$ref and the setter
     * set$ref all keep the dollar sign.
     */
    @SerializedName("$ref")
    @Expose
    private String $ref;
    @SerializedName("display")
    @Expose
    private String display;
    @SerializedName("value")
    @Expose
    private String value;

    public String get$ref() {
        return $ref;
    }

    public String getDisplay() {
        return display;
    }

    public String getValue() {
        return value;
    }

    public void set$ref(String $ref) {
        this.$ref = $ref;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
