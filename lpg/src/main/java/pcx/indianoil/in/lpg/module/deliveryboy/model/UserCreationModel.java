/*
 * Maps a user creation reply that may carry status strings, a tracking id, an encoded response, an
 * id, links and a list of UserCreation entries. Gson fills each field from its JSON key, and no
 * method adds logic.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserCreationModel {

    @SerializedName("ErrorCode")
    @Expose
    private String errorCode;
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;
    /**
     * Keeps the server's string untouched; nothing in this class decodes it.
     */
    @SerializedName("EncResponse")
    @Expose
    private String EncResponse;
    @SerializedName("TrackingId")
    @Expose
    private String trackingId;
    /**
     * The list fields start null and stay null when their key is absent, so check both links and
     * users before iterating.
     */
    @SerializedName("links")
    @Expose
    private List<Links> links = null;
    /**
     * The JSON key here is "Id" with a capital I, so a reply that uses lowercase "id" does not
     * fill this field.
     */
    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("users")
    @Expose
    private List<UserCreation> users = null;

    public String getEncResponse() {
        return EncResponse;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getId() {
        return id;
    }

    public List<Links> getLinks() {
        return links;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public List<UserCreation> getUsers() {
        return users;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setLinks(List<Links> links) {
        this.links = links;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setUsers(List<UserCreation> users) {
        this.users = users;
    }
}
