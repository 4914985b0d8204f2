/*
 * Gson-mapped reply to a user lookup. It combines error and tracking fields and an EncResponse
 * string with a users list of User entries, a links list, and count, totalResult and hasMore
 * values.
 */
package pcx.indianoil.in.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.validateuser.Link;
import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.validateuser.User;

public class ValidateUserResponse {
    /**
     * count, totalResult and hasMore are primitives. A reply missing those keys yields 0, 0 and
     * false, which cannot be told apart from a real empty result.
     */
    @SerializedName("count")
    @Expose
    private int count;
    @SerializedName("EncResponse")
    @Expose
    private String EncResponse;
    @SerializedName("ErrorCode")
    @Expose
    private String errorCode;
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("hasMore")
    @Expose
    private boolean hasMore;
    /**
     * links and users stay null, not empty, when their keys are absent, so check for null before
     * looping.
     */
    @SerializedName("links")
    @Expose
    private List<Link> links = null;
    /**
     * The key is "totalResult", singular, unlike the "totalResults" key in RegisterResponse1. Gson
     * fills the field only on an exact key match.
     */
    @SerializedName("totalResult")
    @Expose
    private int totalResult;
    /**
     * The Java field is lower-case trackingId, but the JSON key keeps the capital T, and ErrorCode
     * and ErrorMessage do the same.
     */
    @SerializedName("TrackingId")
    @Expose
    private String trackingId;
    @SerializedName("users")
    @Expose
    private List<User> users = null;

    public int getCount() {
        return count;
    }

    public String getEncResponse() {
        return EncResponse;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<Link> getLinks() {
        return links;
    }

    public int getTotalResult() {
        return totalResult;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public List<User> getUsers() {
        return users;
    }

    /**
     * Gson fills fields directly, so the getter name isHasMore has no effect on which JSON key is
     * read.
     */
    public boolean isHasMore() {
        return hasMore;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setEncResponse(String encResponse) {
        EncResponse = encResponse;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public void setTotalResult(int totalResult) {
        this.totalResult = totalResult;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }
}
