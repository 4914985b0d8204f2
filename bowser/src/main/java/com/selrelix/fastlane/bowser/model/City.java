package com.selrelix.fastlane.bowser.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson binds the lowercase keys "buytag", "id" and "name" by exact text. All three, id included,
 * are Strings, so numeric ids arrive as text and absent keys leave null.
 */
public class City {

    @SerializedName("buytag")
    @Expose
    private String buytag;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;

    /**
     * @return The buytag
     */
    public String getBuytag() {
        return buytag;
    }

    /**
     * @param buytag The buytag
     */
    public void setBuytag(String buytag) {
        this.buytag = buytag;
    }

    /**
     * @return The id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

}
