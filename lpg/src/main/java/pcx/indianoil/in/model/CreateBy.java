/*
 * Gson model for a nested object with a "$ref" and a "value" key; "$ref" is a legal Java
 * identifier, so the field keeps that name.
 */
package pcx.indianoil.in.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateBy {
    @Expose
    @SerializedName("$ref")
    private String $ref;
    @Expose
    @SerializedName("value")
    private String value;

    public String get$ref() {
        return $ref;
    }

    public String getValue() {
        return value;
    }

    public void set$ref(
            String $ref) {
        this.$ref = $ref;
    }

    public void setValue(
            String value) {
        this.value = value;
    }
}
