/*
 * Maps a JSON reply with Gson: a status string, a message string and a d3 array, each tied to its
 * key by @SerializedName. A key missing from the reply leaves its field null.
 */
package com.selrelix.fastlane.bowser.network.model;

import com.google.gson.JsonArray;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelResponse {
    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Gson's own JsonArray, which Gson builds from the array the key holds.
     */
    @Expose
    @SerializedName("d3")
    private JsonArray d3;

    public ModelResponse() {
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * getMsg and setMsg reach the field bound to the "message" key, so the accessor names differ
     * from the JSON key.
     */
    public String getMsg() {
        return message;
    }

    public void setMsg(String msg) {
        this.message = msg;
    }

    public JsonArray getD3() {
        return d3;
    }

    public void setD3(JsonArray d3) {
        this.d3 = d3;
    }
}
