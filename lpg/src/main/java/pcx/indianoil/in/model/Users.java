/*
 * Holder for a requestId and a list of the validateuser Field entity type. The list starts as
 * null, so callers must set it before they iterate it.
 */
package pcx.indianoil.in.model;

import java.util.List;

import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.validateuser.Field;

public class Users {

    private String requestId;
    private List<Field> fields = null;

    public List<Field> getFields() {
        return fields;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setFields(List<Field> fields) {
        this.fields = fields;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

}
