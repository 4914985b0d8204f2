/*
 * Plain holder that pairs an id with a list of Fields. It has no Gson annotations, so any JSON
 * binding uses the field names fields and id as written.
 */
package pcx.indianoil.in.model;

import java.util.List;

public class NewUser {

    private List<Fields> fields = null;
    private String id;

    public List<Fields> getFields() {
        return fields;
    }

    public String getId() {
        return id;
    }

    public void setFields(List<Fields> fields) {
        this.fields = fields;
    }

    public void setId(String id) {
        this.id = id;
    }
}
