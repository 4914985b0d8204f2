/*
 * Gson-mapped extension block of a user record that groups createBy, locked and updateBy objects
 * with a passwordExpireDate string.
 */
package pcx.indianoil.in.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UrnIetfParamsScimSchemasExtensionOracle20IDMUser {
    @SerializedName("createBy")
    @Expose
    private CreateBy createBy;
    /**
     * Locked is an object, not a flag, so the lock state must be read through its own fields.
     */
    @SerializedName("locked")
    @Expose
    private Locked locked;
    /**
     * The expiry date stays a raw string because Gson does no date parsing here. Callers must
     * parse it in whatever format the server sends.
     */
    @SerializedName("passwordExpireDate")
    @Expose
    private String passwordExpireDate;
    @SerializedName("updateBy")
    @Expose
    private UpdateBy updateBy;

    public CreateBy getCreateBy() {
        return createBy;
    }

    public Locked getLocked() {
        return locked;
    }

    public String getPasswordExpireDate() {
        return passwordExpireDate;
    }

    public UpdateBy getUpdateBy() {
        return updateBy;
    }

    public void setCreateBy(CreateBy createBy) {
        this.createBy = createBy;
    }

    public void setLocked(Locked locked) {
        this.locked = locked;
    }

    public void setPasswordExpireDate(String passwordExpireDate) {
        this.passwordExpireDate = passwordExpireDate;
    }

    public void setUpdateBy(UpdateBy updateBy) {
        this.updateBy = updateBy;
    }
}
