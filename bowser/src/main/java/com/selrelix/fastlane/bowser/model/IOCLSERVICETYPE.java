/*
 * Gson bean holding one ID and name pair read from the ServiceTypeID and ServiceTypeName keys. It
 * also has a two-argument constructor for building instances directly.
 */
package com.selrelix.fastlane.bowser.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IOCLSERVICETYPE {

    @SerializedName("ServiceTypeID")
    @Expose
    private String serviceTypeid;
    @SerializedName("ServiceTypeName")
    @Expose
    private String serviceTypename;

    /**
     * No args constructor for use in serialization
     * 
     */
    public IOCLSERVICETYPE() {
    }

    /**
     * 
     * @return
     *     The serviceTypeid
     */
    public String getServiceTypeid() {
        return serviceTypeid;
    }

    /**
     * 
     * @param serviceTypeid
     *     The ServiceTypeID
     */
    public void setServiceTypeid(String serviceTypeid) {
        this.serviceTypeid = serviceTypeid;
    }

    /**
     * 
     * @return
     *     The serviceTypename
     */
    public String getServiceTypename() {
        return serviceTypename;
    }

    /**
     * 
     * @param serviceTypename
     *     The ServiceTypeName
     */
    public void setServiceTypename(String serviceTypename) {
        this.serviceTypename = serviceTypename;
    }

    /**
     * Sets both fields in one step. The explicit no-argument constructor above is still needed,
     * because declaring this one removes Java's implicit default and Gson uses a no-argument
     * constructor when one exists.
     */
    public IOCLSERVICETYPE(String serviceTypeid, String serviceTypename) {
        super();
        this.serviceTypeid = serviceTypeid;
        this.serviceTypename = serviceTypename;
    }

}
