/*
 * Holds a testimonials response with the same status fields as the ratings model, plus one list of
 * entries decoded by Gson through the @SerializedName keys. Every field is a reference type, so
 * any key the JSON omits stays null, and callers check before use.
 */
package com.cynotro.fillnows.model.ratings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TestimonialModel {

    @SerializedName("public_msg")
    @Expose
    private String publicMsg;
    @SerializedName("currentPage")
    @Expose
    private String currentPage;
    @SerializedName("totalData")
    @Expose
    private String totalData;
    /**
     * Null when the key is absent, so test it with Boolean.TRUE.equals(...) rather than unboxing.
     */
    @SerializedName("succ")
    @Expose
    private Boolean succ;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Elements may be strings, numbers, maps or lists, depending on what the JSON sends.
     */
    @SerializedName("_err_codes")
    @Expose
    private List<Object> errCodes = null;
    /**
     * Uses a concrete ArrayList type, which the getter and setter pass through unchanged.
     */
    @SerializedName("testimonialData")
    @Expose
    private ArrayList<TestimonialData> testimonialData = null;

    public String getCurrentPage() {
        return currentPage;
    }

    public List<Object> getErrCodes() {
        return errCodes;
    }

    public String getPublicMsg() {
        return publicMsg;
    }

    public Boolean getSucc() {
        return succ;
    }

    /**
     * Hands back the internal list, not a copy. A null result means the key was missing, which is
     * different from an empty array.
     */
    public ArrayList<TestimonialData> getTestimonialData() {
        return testimonialData;
    }

    public String getTotalData() {
        return totalData;
    }

    public String getType() {
        return type;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setErrCodes(List<Object> errCodes) {
        this.errCodes = errCodes;
    }

    public void setPublicMsg(String publicMsg) {
        this.publicMsg = publicMsg;
    }

    public void setSucc(Boolean succ) {
        this.succ = succ;
    }

    public void setTestimonialData(ArrayList<TestimonialData> testimonialData) {
        this.testimonialData = testimonialData;
    }

    public void setTotalData(String totalData) {
        this.totalData = totalData;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Non-static inner class. Creating one outside Gson needs an enclosing TestimonialModel, as in
     * model.new TestimonialData().
     */
    public class TestimonialData {

        @SerializedName("content")
        @Expose
        private String content;
        @SerializedName("cust_id")
        @Expose
        private String cust_id;
        @SerializedName("cust_name")
        @Expose
        private String cust_name;
        /**
         * Raw timestamp text with no format enforced here. Parsing is left to the reader.
         */
        @SerializedName("insert_on")
        @Expose
        private String insert_on;
        @SerializedName("vehicle_id")
        @Expose
        private String vehicle_id;
        @SerializedName("vehicle_name")
        @Expose
        private String vehicle_name;

        public String getContent() {
            return content;
        }

        public String getCust_id() {
            return cust_id;
        }

        public String getCust_name() {
            return cust_name;
        }

        public String getInsert_on() {
            return insert_on;
        }

        public String getVehicle_id() {
            return vehicle_id;
        }

        public String getVehicle_name() {
            return vehicle_name;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCust_id(String cust_id) {
            this.cust_id = cust_id;
        }

        public void setCust_name(String cust_name) {
            this.cust_name = cust_name;
        }

        public void setInsert_on(String insert_on) {
            this.insert_on = insert_on;
        }

        public void setVehicle_id(String vehicle_id) {
            this.vehicle_id = vehicle_id;
        }

        public void setVehicle_name(String vehicle_name) {
            this.vehicle_name = vehicle_name;
        }
    }
}
