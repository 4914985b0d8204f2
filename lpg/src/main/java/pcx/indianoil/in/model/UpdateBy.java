/*
 * Gson-mapped reference with a "$ref" key and a value string. Both fields keep the JSON spelling,
 * dollar sign included, and so do the getters and setters.
 */
package pcx.indianoil.in.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateBy {
    @SerializedName("$ref")
    @Expose
    private String $ref;
    @SerializedName("value")
    @Expose
    private String value;

    public String get$ref() {
        return $ref;
    }

    public String getValue() {
        return value;
    }

    public void set$ref(String $ref) {
        this.$ref = $ref;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
