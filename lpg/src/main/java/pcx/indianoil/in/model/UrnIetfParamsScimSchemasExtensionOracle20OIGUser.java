/*
 * Gson-mapped extension block for a user account: disabled state, home and member organizations,
 * password dates and policy text, and counters for login and reset attempts. Every field has a
 * wrapper or reference type, so any key missing from the JSON leaves null rather than a default.
 * Several yes/no values arrive as strings, not booleans.
 */
package pcx.indianoil.in.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UrnIetfParamsScimSchemasExtensionOracle20OIGUser {

    /**
     * This is a boxed Boolean, so unboxing it directly, as in if (getDisabled()), throws
     * NullPointerException when the key was absent.
     */
    @SerializedName("disabled")
    @Expose
    private Boolean disabled;
    @SerializedName("homeOrganization")
    @Expose
    private HomeOrganization homeOrganization;
    /**
     * This is an Integer rather than a boolean, so the server's number is kept as sent. A null
     * here means the key was missing.
     */
    @SerializedName("ldapCommonNameGenerated")
    @Expose
    private Integer ldapCommonNameGenerated;
    /**
     * A list of Organization entries, each holding $ref, display and value. It is null rather than
     * empty when the key is absent.
     */
    @SerializedName("organizations")
    @Expose
    private List<Organization> organizations = null;
    @SerializedName("passwordCreateDate")
    @Expose
    private String passwordCreateDate;
    /**
     * This is held as a String, so a check such as "true".equals(getPasswordIsExpired()) handles
     * both the text and a missing key, which leaves null.
     */
    @SerializedName("passwordIsExpired")
    @Expose
    private String passwordIsExpired;
    /**
     * A list of PasswordPolicyDescription objects. Like the organizations list, it is null when
     * the key is absent.
     */
    @SerializedName("passwordPolicyDescription")
    @Expose
    private List<PasswordPolicyDescription> passwordPolicyDescription = null;
    @SerializedName("passwordWarnDate")
    @Expose
    private String passwordWarnDate;
    /**
     * The provisioned, create and warn dates are all kept as unparsed strings, the same as
     * passwordExpireDate in the IDM block.
     */
    @SerializedName("provisionedDate")
    @Expose
    private String provisionedDate;
    /**
     * These counters are Integer values. Arithmetic such as getUserLoginAttemptsCounter() + 1
     * unboxes them and throws on null, so test for null first.
     */
    @SerializedName("userLoginAttemptsCounter")
    @Expose
    private Integer userLoginAttemptsCounter;
    /**
     * Another yes/no value held as a string. Read it the same way as passwordIsExpired.
     */
    @SerializedName("userMustChangePasswordAtNextLogin")
    @Expose
    private String userMustChangePasswordAtNextLogin;
    @SerializedName("userPasswordResetAttemptsCounter")
    @Expose
    private Integer userPasswordResetAttemptsCounter;

    public Boolean getDisabled() {
        return disabled;
    }

    public HomeOrganization getHomeOrganization() {
        return homeOrganization;
    }

    public Integer getLdapCommonNameGenerated() {
        return ldapCommonNameGenerated;
    }

    public List<Organization> getOrganizations() {
        return organizations;
    }

    public String getPasswordCreateDate() {
        return passwordCreateDate;
    }

    public String getPasswordIsExpired() {
        return passwordIsExpired;
    }

    public List<PasswordPolicyDescription> getPasswordPolicyDescription() {
        return passwordPolicyDescription;
    }

    public String getPasswordWarnDate() {
        return passwordWarnDate;
    }

    public String getProvisionedDate() {
        return provisionedDate;
    }

    public Integer getUserLoginAttemptsCounter() {
        return userLoginAttemptsCounter;
    }

    public String getUserMustChangePasswordAtNextLogin() {
        return userMustChangePasswordAtNextLogin;
    }

    public Integer getUserPasswordResetAttemptsCounter() {
        return userPasswordResetAttemptsCounter;
    }

    public void setDisabled(Boolean disabled) {
        this.disabled = disabled;
    }

    public void setHomeOrganization(HomeOrganization homeOrganization) {
        this.homeOrganization = homeOrganization;
    }

    public void setLdapCommonNameGenerated(Integer ldapCommonNameGenerated) {
        this.ldapCommonNameGenerated = ldapCommonNameGenerated;
    }

    public void setOrganizations(List<Organization> organizations) {
        this.organizations = organizations;
    }

    public void setPasswordCreateDate(String passwordCreateDate) {
        this.passwordCreateDate = passwordCreateDate;
    }

    public void setPasswordIsExpired(String passwordIsExpired) {
        this.passwordIsExpired = passwordIsExpired;
    }

    public void setPasswordPolicyDescription(List<PasswordPolicyDescription> passwordPolicyDescription) {
        this.passwordPolicyDescription = passwordPolicyDescription;
    }

    public void setPasswordWarnDate(String passwordWarnDate) {
        this.passwordWarnDate = passwordWarnDate;
    }

    public void setProvisionedDate(String provisionedDate) {
        this.provisionedDate = provisionedDate;
    }

    public void setUserLoginAttemptsCounter(Integer userLoginAttemptsCounter) {
        this.userLoginAttemptsCounter = userLoginAttemptsCounter;
    }

    public void setUserMustChangePasswordAtNextLogin(String userMustChangePasswordAtNextLogin) {
        this.userMustChangePasswordAtNextLogin = userMustChangePasswordAtNextLogin;
    }

    public void setUserPasswordResetAttemptsCounter(Integer userPasswordResetAttemptsCounter) {
        this.userPasswordResetAttemptsCounter = userPasswordResetAttemptsCounter;
    }
}
