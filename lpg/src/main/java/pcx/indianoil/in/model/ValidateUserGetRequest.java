/*
 * Pairs a userID string with a userIDType string, both set by the constructor. The constructor
 * always overwrites the null initializers, even when the arguments passed to it are themselves
 * null.
 */
package pcx.indianoil.in.model;

public class ValidateUserGetRequest {

    private String userID = null;
    private String userIDType = null;

    public ValidateUserGetRequest(String userID, String userIDType) {
        this.userID = userID;
        this.userIDType = userIDType;
    }

    public String getUserID() {
        return userID;
    }

    public String getUserIDType() {
        return userIDType;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setUserIDType(String userIDType) {
        this.userIDType = userIDType;
    }
}
