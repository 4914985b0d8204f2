/*
 * Gson model for an entry of a "groups" array with "$ref", "type" and "value" keys. NewPassword
 * holds a list of these, and every field is a nullable String.
 */
package pcx.indianoil.in.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Group {
    @Expose
    @SerializedName("$ref")
    private String $ref;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("value")
    private String value;

    public String get$ref() {
        return $ref;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void set$ref(String $ref) {
        this.$ref = $ref;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
