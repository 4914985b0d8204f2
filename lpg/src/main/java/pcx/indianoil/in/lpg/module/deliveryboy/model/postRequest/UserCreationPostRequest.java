/*
 * Wraps a list of Users with a tracking id and source for a user creation request.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.model.postRequest;

import java.util.List;

import pcx.indianoil.in.model.Users;

public class UserCreationPostRequest {
    private List<Users> users;
    private String trackingId;
    private String source;

    public UserCreationPostRequest(List<Users> users, String trackingId, String source) {
        // The list reference is kept, not copied, so later edits to the list, by the caller or
        // through getUsers, change this request.
        this.users = users;
        this.trackingId = trackingId;
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    public List<Users> getUsers() {
        return users;
    }

    public void setUsers(List<Users> users) {
        this.users = users;
    }
}
