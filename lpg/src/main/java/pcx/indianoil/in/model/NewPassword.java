/*
 * Gson model for a SCIM-style user resource. It holds the schemas list, three extension objects
 * keyed by URN names, userName, name, emails, phoneNumbers, groups and meta. The same object also
 * carries reply fields: EncResponse, detail, ErrorCode and ErrorMessage. Nested values are other
 * model types such as Group, and every list starts as null, so callers must null-check before
 * iterating.
 */
package pcx.indianoil.in.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewPassword {
    /**
     * Explicitly null, so a reply without "schemas" gives null, not an empty list.
     */
    @Expose
    @SerializedName("schemas")
    private List<String> schemas = null;
    @Expose
    @SerializedName("urn:ietf:params:scim:schemas:extension:enterprise:2.0:User")
    private UrnIetfParamsScimSchemasExtensionEnterprise20User urnIetfParamsScimSchemasExtensionEnterprise20User;
    @Expose
    @SerializedName("urn:ietf:params:scim:schemas:extension:oracle:2.0:IDM:User")
    private UrnIetfParamsScimSchemasExtensionOracle20IDMUser urnIetfParamsScimSchemasExtensionOracle20IDMUser;
    @Expose
    @SerializedName("urn:ietf:params:scim:schemas:extension:oracle:2.0:OIG:User")
    private UrnIetfParamsScimSchemasExtensionOracle20OIGUser urnIetfParamsScimSchemasExtensionOracle20OIGUser;
    /**
     * Gson matches keys case-sensitively, so "Id" fills userId and "id" fills the separate id
     * field; a reply may set either, both or neither.
     */
    @Expose
    @SerializedName("Id")
    private String userId;
    @Expose
    @SerializedName("userName")
    private String userName;
    @Expose
    @SerializedName("name")
    private Name name;
    /**
     * Boxed Boolean, so an absent "active" key stays null rather than false.
     */
    @Expose
    @SerializedName("active")
    private Boolean active;
    @Expose
    @SerializedName("userType")
    private String userType;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("displayName")
    private String displayName;
    /**
     * These three lists default to null like schemas. Gson replaces them with the parsed list only
     * when the key is present.
     */
    @Expose
    @SerializedName("emails")
    private List<Email> emails = null;
    @Expose
    @SerializedName("phoneNumbers")
    private List<PhoneNumber> phoneNumbers = null;
    @Expose
    @SerializedName("groups")
    private List<Group> groups = null;
    @Expose
    @SerializedName("meta")
    private Meta meta;
    /**
     * Lowercase "id", distinct from "Id" above, and read through getId rather than getUserId.
     */
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * The last four fields hold reply data rather than user attributes: an EncResponse string that
     * this class never decodes, a detail text, and the ErrorCode/ErrorMessage pair. In a failed
     * reply these may be the only ones set.
     */
    @Expose
    @SerializedName("EncResponse")
    private String EncResponse;
    @Expose
    @SerializedName("detail")
    private String detail;
    @Expose
    @SerializedName("ErrorCode")
    private String errorCode;
    @Expose
    @SerializedName("ErrorMessage")
    private String errorMessage;

    /**
     * May return null; unboxing it into a boolean throws a NullPointerException.
     */
    public Boolean getActive() {
        return active;
    }

    public String getDetail() {
        return detail;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show up in this object.
     */
    public List<Email> getEmails() {
        return emails;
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

    public List<Group> getGroups() {
        return groups;
    }

    /**
     * getId and getUserId read different fields, "id" and "Id"; pick the one matching the key the
     * payload uses.
     */
    public String getId() {
        return id;
    }

    public Meta getMeta() {
        return meta;
    }

    public Name getName() {
        return name;
    }

    public List<PhoneNumber> getPhoneNumbers() {
        return phoneNumbers;
    }

    public List<String> getSchemas() {
        return schemas;
    }

    public String getStatus() {
        return status;
    }

    public UrnIetfParamsScimSchemasExtensionEnterprise20User getUrnIetfParamsScimSchemasExtensionEnterprise20User() {
        return urnIetfParamsScimSchemasExtensionEnterprise20User;
    }

    public UrnIetfParamsScimSchemasExtensionOracle20IDMUser getUrnIetfParamsScimSchemasExtensionOracle20IDMUser() {
        return urnIetfParamsScimSchemasExtensionOracle20IDMUser;
    }

    public UrnIetfParamsScimSchemasExtensionOracle20OIGUser getUrnIetfParamsScimSchemasExtensionOracle20OIGUser() {
        return urnIetfParamsScimSchemasExtensionOracle20OIGUser;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return userType;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * List setters keep the caller's list reference without copying it.
     */
    public void setEmails(List<Email> emails) {
        this.emails = emails;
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

    public void setGroups(List<Group> groups) {
        this.groups = groups;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public void setName(Name name) {
        this.name = name;
    }

    public void setPhoneNumbers(List<PhoneNumber> phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    public void setSchemas(List<String> schemas) {
        this.schemas = schemas;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUrnIetfParamsScimSchemasExtensionEnterprise20User(UrnIetfParamsScimSchemasExtensionEnterprise20User urnIetfParamsScimSchemasExtensionEnterprise20User) {
        this.urnIetfParamsScimSchemasExtensionEnterprise20User = urnIetfParamsScimSchemasExtensionEnterprise20User;
    }

    public void setUrnIetfParamsScimSchemasExtensionOracle20IDMUser(UrnIetfParamsScimSchemasExtensionOracle20IDMUser urnIetfParamsScimSchemasExtensionOracle20IDMUser) {
        this.urnIetfParamsScimSchemasExtensionOracle20IDMUser = urnIetfParamsScimSchemasExtensionOracle20IDMUser;
    }

    public void setUrnIetfParamsScimSchemasExtensionOracle20OIGUser(UrnIetfParamsScimSchemasExtensionOracle20OIGUser urnIetfParamsScimSchemasExtensionOracle20OIGUser) {
        this.urnIetfParamsScimSchemasExtensionOracle20OIGUser = urnIetfParamsScimSchemasExtensionOracle20OIGUser;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
