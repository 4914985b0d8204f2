/*
 * A mutable holder with no checks of its own: op, path and value stay null until their setters
 * run, and the setters accept any value, null included.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.model;

/**
 * One SCIM patch operation (op, path, value) of NewPasswordPatchRequest.
 */
public class Operation {

    private String op;
    private String path;
    private Value value;

    public String getOp() {
        return op;
    }

    public void setOp(String op) {
        this.op = op;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Value getValue() {
        return value;
    }

    public void setValue(Value value) {
        this.value = value;
    }
}
