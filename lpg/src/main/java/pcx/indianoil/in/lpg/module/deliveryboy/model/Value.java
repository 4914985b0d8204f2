package pcx.indianoil.in.lpg.module.deliveryboy.model;

/**
 * The value of a SCIM patch operation: the new password.
 */
public class Value {

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
