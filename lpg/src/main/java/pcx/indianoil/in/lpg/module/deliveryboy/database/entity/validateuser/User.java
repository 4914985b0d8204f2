/*
 * Holds one user record from a user lookup response. Gson fills it from the JSON keys "fields",
 * "id" and "links". It has plain getters and setters and no logic of its own.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.database.entity.validateuser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class User {

    /**
     * Starts null and stays null when the JSON has no "fields" key, so check it before iterating.
     */
    @SerializedName("fields")
    @Expose
    private List<Field> fields = null;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("links")
    @Expose
    private List<Link> links = null;

    public List<Field> getFields() {
        return fields;
    }

    public void setFields(List<Field> fields) {
        this.fields = fields;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<Link> getLinks() {
        return links;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

}
