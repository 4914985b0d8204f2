/*
 * Request body of thirteen strings, all set by one constructor. They run from tracking id, source
 * and request id, through name and contact details, to role, OTP, password, act_key and Id. The
 * class has no serializer annotations, so a JSON mapper that works by field name sends these names
 * exactly as declared, including the capitals and the underscore.
 */
package pcx.indianoil.in.model;

public class UserCreationPwdUpdatePostRequest {

    /**
     * If the object is serialized by field name, renaming any field here changes its wire name.
     * Keep spellings such as act_key and OTP as they are.
     */
    private String TrackingId;
    private String Source;
    private String RequestId;
    private String LoginType;
    private String FirstName;
    private String LastName;
    private String MobileNo;
    private String EmailId;
    private String Role;
    private String OTP;
    private String Password;
    private String act_key;
    private String Id;

    /**
     * All thirteen arguments are strings, so the compiler cannot catch swapped positions. The
     * order is tracking id, source, request id, login type, first name, last name, mobile, email,
     * role, OTP, password, act_key, id.
     */
    public UserCreationPwdUpdatePostRequest(String trackingId, String source, String requestId, String loginType, String firstName, String lastName, String mobileNo, String emailId, String role, String OTP, String password, String act_key, String id) {
        TrackingId = trackingId;
        Source = source;
        RequestId = requestId;
        LoginType = loginType;
        FirstName = firstName;
        LastName = lastName;
        MobileNo = mobileNo;
        EmailId = emailId;
        Role = role;
        // this. is needed only where a parameter has exactly the field's name, as OTP and act_key
        // do. The other parameters start lower-case and do not shadow their fields.
        this.OTP = OTP;
        Password = password;
        this.act_key = act_key;
        Id = id;
    }

    public String getAct_key() {
        return act_key;
    }

    public String getEmailId() {
        return EmailId;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getId() {
        return Id;
    }

    public String getLastName() {
        return LastName;
    }

    public String getLoginType() {
        return LoginType;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public String getOTP() {
        return OTP;
    }

    public String getPassword() {
        return Password;
    }

    public String getRequestId() {
        return RequestId;
    }

    public String getRole() {
        return Role;
    }

    public String getSource() {
        return Source;
    }

    public String getTrackingId() {
        return TrackingId;
    }

    public void setAct_key(String act_key) {
        this.act_key = act_key;
    }

    public void setEmailId(String emailId) {
        EmailId = emailId;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setLoginType(String loginType) {
        LoginType = loginType;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public void setOTP(String OTP) {
        this.OTP = OTP;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public void setRole(String role) {
        Role = role;
    }

    public void setSource(String source) {
        Source = source;
    }

    public void setTrackingId(String trackingId) {
        TrackingId = trackingId;
    }
}
