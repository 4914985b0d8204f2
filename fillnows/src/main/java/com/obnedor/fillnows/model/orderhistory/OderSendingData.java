/*
 * Holds four string values, each bound by annotation to a snake_case JSON key, behind plain
 * getters and setters, so a caller can fill the object and have it serialized.
 */
package com.obnedor.fillnows.model.orderhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OderSendingData {

    /**
     * Both dates are kept as raw strings, and nothing here checks their format or that from_date
     * comes before end_date.
     */
    @SerializedName("end_date")
    @Expose
    private String end_date;
    @SerializedName("from_date")
    @Expose
    private String from_date;
    @SerializedName("function_name")
    @Expose
    private String function_name;
    @SerializedName("user_id")
    @Expose
    private String user_id;

    public String getEnd_date() { return end_date; }

    public String getFrom_date() { return from_date; }

    public String getFunction_name() { return function_name; }

    public String getUser_id() { return user_id; }

    public void setEnd_date(String end_date) { this.end_date = end_date; }

    public void setFrom_date(String from_date) { this.from_date = from_date; }

    public void setFunction_name(String function_name) { this.function_name = function_name; }

    public void setUser_id(String user_id) { this.user_id = user_id; }
}
