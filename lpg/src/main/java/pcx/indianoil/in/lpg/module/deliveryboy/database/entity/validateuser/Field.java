package pcx.indianoil.in.lpg.module.deliveryboy.database.entity.validateuser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One name/value attribute of a user in the validate-user answer (e.g. "Mobile").
 */
public class Field {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("value")
    @Expose
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
