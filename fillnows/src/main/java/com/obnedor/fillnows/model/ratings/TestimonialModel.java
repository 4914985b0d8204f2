/*
 * Carries one parsed testimonials response: paging text, a total, a success flag, a public
 * message, error codes, and a list of TestimonialData entries. Each entry holds customer and
 * vehicle identifiers, a timestamp and the written content. Gson matches each field to its
 * @SerializedName key. The envelope keys match the ratings response, with "testimonialData" in
 * place of the two rating lists.
 */
package com.obnedor.fillnows.model.ratings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TestimonialModel {

    @SerializedName("currentPage")
    @Expose
    private String currentPage;
    /**
     * Untyped elements; the field stays null when the key is absent.
     */
    @SerializedName("_err_codes")
    @Expose
    private List<Object> errCodes = null;
    @SerializedName("public_msg")
    @Expose
    private String publicMsg;
    /**
     * Boxed, so it is null when "succ" is missing; guard against null before unboxing.
     */
    @SerializedName("succ")
    @Expose
    private Boolean succ;
    /**
     * Null rather than empty when absent, and the getter hands back this same list, so changes
     * through it affect the model.
     */
    @SerializedName("testimonialData")
    @Expose
    private ArrayList<TestimonialData> testimonialData = null;
    /**
     * Arrives as text such as "25". Integer.parseInt turns it into 25 and throws
     * NumberFormatException if the value is null or not a number.
     */
    @SerializedName("totalData")
    @Expose
    private String totalData;
    @SerializedName("type")
    @Expose
    private String type;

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
     * Non-static inner class, so manual construction needs an outer instance, as in model.new
     * TestimonialData(). Every field is a String, including insert_on, which callers must parse
     * themselves if they need a date.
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
