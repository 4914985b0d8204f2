/*
 * Gson bean for a status payload: an attendant name, a mobile number, current latitude and
 * longitude, an Integer ID, Msg and Status text, and a TDTSM value with no fixed type. Every
 * accessor reads or writes its field unchanged, and no field is checked or parsed here.
 */
package com.selrelix.fastlane.bowser.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Modalstatus {

    @SerializedName("Bowser_attendant_Name")
    @Expose
    private String bowserAttendantName;
    /**
     * Latitude and longitude arrive as strings. Building a map position from them needs
     * Double.parseDouble on each, which throws on null or non-numeric text, as the loop in
     * PlacesDisplayTask shows.
     */
    @SerializedName("Bowser_curr_lat")
    @Expose
    private String bowserCurrLat;
    @SerializedName("Bowser_curr_long")
    @Expose
    private String bowserCurrLong;
    /**
     * This is a boxed Integer under the lower-case key bowser_ID. A missing key gives null, and a
     * non-integer value makes Gson fail the whole parse.
     */
    @SerializedName("bowser_ID")
    @Expose
    private Integer bowserID;
    @SerializedName("Bowser_mobile_no")
    @Expose
    private String bowserMobileNo;
    @SerializedName("Msg")
    @Expose
    private String msg;
    @SerializedName("Status")
    @Expose
    private String status;
    /**
     * Declared as Object, so Gson fills it with whatever the JSON holds: a String, a Double for
     * any number, a Boolean, a LinkedTreeMap for an object or an ArrayList for an array. Callers
     * must check the type before casting.
     */
    @SerializedName("TDTSM")
    @Expose
    private Object tDTSM;

    /**
     * 
     * @return
     *     The bowserAttendantName
     */
    public String getBowserAttendantName() {
        return bowserAttendantName;
    }

    /**
     * 
     * @param bowserAttendantName
     *     The Bowser_attendant_Name
     */
    public void setBowserAttendantName(String bowserAttendantName) {
        this.bowserAttendantName = bowserAttendantName;
    }

    /**
     * 
     * @return
     *     The bowserCurrLat
     */
    public String getBowserCurrLat() {
        return bowserCurrLat;
    }

    /**
     * 
     * @param bowserCurrLat
     *     The Bowser_curr_lat
     */
    public void setBowserCurrLat(String bowserCurrLat) {
        this.bowserCurrLat = bowserCurrLat;
    }

    /**
     * 
     * @return
     *     The bowserCurrLong
     */
    public String getBowserCurrLong() {
        return bowserCurrLong;
    }

    /**
     * 
     * @param bowserCurrLong
     *     The Bowser_curr_long
     */
    public void setBowserCurrLong(String bowserCurrLong) {
        this.bowserCurrLong = bowserCurrLong;
    }

    /**
     * 
     * @return
     *     The bowserID
     */
    public Integer getBowserID() {
        return bowserID;
    }

    /**
     * 
     * @param bowserID
     *     The bowser_ID
     */
    public void setBowserID(Integer bowserID) {
        this.bowserID = bowserID;
    }

    /**
     * 
     * @return
     *     The bowserMobileNo
     */
    public String getBowserMobileNo() {
        return bowserMobileNo;
    }

    /**
     * 
     * @param bowserMobileNo
     *     The Bowser_mobile_no
     */
    public void setBowserMobileNo(String bowserMobileNo) {
        this.bowserMobileNo = bowserMobileNo;
    }

    /**
     * 
     * @return
     *     The msg
     */
    public String getMsg() {
        return msg;
    }

    /**
     * 
     * @param msg
     *     The Msg
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * 
     * @return
     *     The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * 
     * @param status
     *     The Status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * 
     * @return
     *     The tDTSM
     */
    public Object getTDTSM() {
        return tDTSM;
    }

    /**
     * 
     * @param tDTSM
     *     The TDTSM
     */
    public void setTDTSM(Object tDTSM) {
        // Accepts any object. When serializing, Gson writes it according to the runtime type of
        // the stored value.
        this.tDTSM = tDTSM;
    }

}
