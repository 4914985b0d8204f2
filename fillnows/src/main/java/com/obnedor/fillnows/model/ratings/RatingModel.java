/*
 * Carries one parsed ratings response: paging text, a total, a success flag, a public message,
 * error codes, and two lists, one of per-star counts and one of individual reviews. Gson fills
 * each field from its @SerializedName key, so the JSON key decides where a value lands, not the
 * Java name. Callers reach the nested RatingGraph and RatingReviewModel entries through the outer
 * getters. Every value is a String or a boxed Boolean, so callers must parse and null-check it
 * before use.
 */
package com.obnedor.fillnows.model.ratings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RatingModel {

    @SerializedName("currentPage")
    @Expose
    private String currentPage;
    /**
     * Elements are untyped Object, so Gson builds whatever JSON shape arrives, such as strings,
     * Double for numbers, or maps; check the type before casting.
     */
    @SerializedName("_err_codes")
    @Expose
    private List<Object> errCodes = null;
    @SerializedName("public_msg")
    @Expose
    private String publicMsg;
    /**
     * Stays null, not empty, when the response has no "ratingGraph" key, so check for null before
     * iterating.
     */
    @SerializedName("ratingGraph")
    @Expose
    private ArrayList<RatingGraph> ratingGraphs = null;
    @SerializedName("ratingReview")
    @Expose
    private ArrayList<RatingReviewModel> ratingReviewModels = null;
    /**
     * Boxed, so a missing "succ" key leaves null, and unboxing it in a condition throws
     * NullPointerException; Boolean.TRUE.equals(getSucc()) treats null as false.
     */
    @SerializedName("succ")
    @Expose
    private Boolean succ;
    /**
     * Paging values arrive as text, for example "2" and "40", and must be parsed before comparing
     * pages or counting what remains.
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

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this model.
     */
    public ArrayList<RatingGraph> getRatingGraphs() {
        return ratingGraphs;
    }

    public ArrayList<RatingReviewModel> getRatingReviewModels() {
        return ratingReviewModels;
    }

    public Boolean getSucc() {
        return succ;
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

    public void setRatingGraphs(ArrayList<RatingGraph> ratingGraphs) {
        this.ratingGraphs = ratingGraphs;
    }

    public void setRatingReviewModels(ArrayList<RatingReviewModel> ratingReviewModels) {
        this.ratingReviewModels = ratingReviewModels;
    }

    public void setSucc(Boolean succ) {
        this.succ = succ;
    }

    public void setTotalData(String totalData) {
        this.totalData = totalData;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Non-static inner class, so building one by hand needs an enclosing instance, as in model.new
     * RatingGraph(). A JSON entry {"star":"4","count":"12"} gives getStar() "4" and getCount()
     * "12", both still strings.
     */
    public class RatingGraph {

        @SerializedName("count")
        @Expose
        private String count;
        @SerializedName("star")
        @Expose
        private String star;

        public String getCount() {
            return count;
        }

        public String getStar() {
            return star;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setStar(String star) {
            this.star = star;
        }

    }

    /**
     * One review entry, also a non-static inner class. Every field stays a raw String, including
     * rate and insert_on, so a rate of "3.5" must go through Double.parseDouble before any
     * averaging.
     */
    public class RatingReviewModel {

        @SerializedName("cust_id")
        @Expose
        private String cust_id;
        @SerializedName("cust_name")
        @Expose
        private String cust_name;
        @SerializedName("insert_on")
        @Expose
        private String insert_on;
        @SerializedName("rate")
        @Expose
        private String rate;
        @SerializedName("review")
        @Expose
        private String review;
        @SerializedName("vehicle_id")
        @Expose
        private String vehicle_id;
        @SerializedName("vehicle_name")
        @Expose
        private String vehicle_name;

        public String getCust_id() {
            return cust_id;
        }

        public String getCust_name() {
            return cust_name;
        }

        public String getInsert_on() {
            return insert_on;
        }

        public String getRate() {
            return rate;
        }

        public String getReview() {
            return review;
        }

        public String getVehicle_id() {
            return vehicle_id;
        }

        public String getVehicle_name() {
            return vehicle_name;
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

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setReview(String review) {
            this.review = review;
        }

        public void setVehicle_id(String vehicle_id) {
            this.vehicle_id = vehicle_id;
        }

        public void setVehicle_name(String vehicle_name) {
            this.vehicle_name = vehicle_name;
        }
    }
}
