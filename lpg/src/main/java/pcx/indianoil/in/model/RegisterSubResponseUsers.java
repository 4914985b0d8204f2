/*
 * One entry of a Gson-mapped user list, holding an id, a userName and a phoneNumbers list of
 * RegisterSubResponseLinks objects. It is the element type of RegisterResponse1's Resources list.
 */
package pcx.indianoil.in.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegisterSubResponseUsers {

    @SerializedName("id")
    @Expose
    private String id;
    /**
     * This stays null when the reply has no "phoneNumbers" key, so callers that iterate it must
     * check for null first.
     */
    @SerializedName("phoneNumbers")
    @Expose
    private List<RegisterSubResponseLinks> phoneNumbers = null;
    @SerializedName("userName")
    @Expose
    private String userName;

    public String getId() {
        return id;
    }

    public List<RegisterSubResponseLinks> getPhoneNumbers() {
        return phoneNumbers;
    }

    public String getUserName() {
        return userName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPhoneNumbers(List<RegisterSubResponseLinks> phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
