package com.selrelix.fastlane.bowser.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONArray;

public class ModelResponse {
    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * The declared type is org.json's JSONArray rather than a Gson type.
     */
    @Expose
    @SerializedName("d3")
    private JSONArray d3;

    public ModelResponse() {
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The accessor is named Msg, but the field and its JSON key are message.
     */
    public String getMsg() {
        return message;
    }

    public void setMsg(String msg) {
        this.message = msg;
    }

    public JSONArray getD3() {
        return d3;
    }

    public void setD3(JSONArray d3) {
        this.d3 = d3;
    }
}
