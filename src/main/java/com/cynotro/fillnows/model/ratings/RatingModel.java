/*
 * Holds a ratings response that Gson decodes. Each @SerializedName maps a JSON key onto a field,
 * and @Expose keeps that field when Gson is set to require the annotation. Counters stay as
 * strings. The two lists hold summary rows and single reviews built from the inner classes below,
 * so one RatingModel owns every row it returns.
 */
package com.cynotro.fillnows.model.ratings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RatingModel {
    /**
     * The JSON key lives in the annotation value. A field can be renamed freely, but changing the
     * annotation value stops that key from reaching it.
     */
    @SerializedName("public_msg")
    @Expose
    private String publicMsg;

    @SerializedName("currentPage")
    @Expose
    private String currentPage;
    /**
     * Kept as text, so a caller parses it before doing arithmetic, and it stays null when the key
     * is missing.
     */
    @SerializedName("totalData")
    @Expose
    private String totalData;
    /**
     * A boxed Boolean stays null when the key is absent. Unboxing it directly, as in if
     * (getSucc()), then throws NullPointerException.
     */
    @SerializedName("succ")
    @Expose
    private Boolean succ;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * With Object elements, Gson fills the list with strings, numbers, maps or lists as the JSON
     * holds them. The explicit null only repeats the default.
     */
    @SerializedName("_err_codes")
    @Expose
    private List<Object> errCodes = null;
    @SerializedName("ratingGraph")
    @Expose
    private ArrayList<RatingGraph> ratingGraphs = null;
    @SerializedName("ratingReview")
    @Expose
    private ArrayList<RatingReviewModel> ratingReviewModels = null;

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
     * Returns the stored list itself, so a caller that edits it changes this model too.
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
     * A non-static inner class, so building one in code needs an enclosing instance, as in
     * model.new RatingGraph().
     */
    public class RatingGraph {

        /**
         * Both values stay text. To sort rows by star, values such as "10" and "9" must be parsed
         * first, because "10" sorts before "9" as a string.
         */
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
     * Also non-static. The field, getter and setter names keep the JSON's underscore style.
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
        /**
         * Stored as text like the rest, so a caller averaging it must parse each entry and decide
         * how to treat a null rate.
         */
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
