/*
 * Maps a paged user lookup response: Gson fills the count, the hasMore flag, totalResult, the
 * links and the list of User records. Each is read or replaced through getters and setters that
 * make no checks.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.database.entity.validateuser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ValidateUser {

    @SerializedName("count")
    @Expose
    private int count;
    /**
     * This is a primitive, so a response without "hasMore" leaves it false rather than null.
     */
    @SerializedName("hasMore")
    @Expose
    private boolean hasMore;
    @SerializedName("links")
    @Expose
    private List<Link> links = null;
    @SerializedName("totalResult")
    @Expose
    private int totalResult;
    /**
     * Is null, not an empty list, when the response has no "users" key, so callers must check it
     * before looping.
     */
    @SerializedName("users")
    @Expose
    private List<User> users = null;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public List<Link> getLinks() {
        return links;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public int getTotalResult() {
        return totalResult;
    }

    public void setTotalResult(int totalResult) {
        this.totalResult = totalResult;
    }

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

}
