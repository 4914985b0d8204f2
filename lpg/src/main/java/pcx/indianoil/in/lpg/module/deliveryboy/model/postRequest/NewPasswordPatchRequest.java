/*
 * Bundles a password change request: schema text, user id, a list of operations, mobile number,
 * OTP value and tracking id. The constructor sets all of them, and getters and setters expose
 * them.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.model.postRequest;

import java.util.List;

import pcx.indianoil.in.lpg.module.deliveryboy.model.Operation;

public class NewPasswordPatchRequest {
    /**
     * The null initialisers have no effect once the constructor runs, because the only constructor
     * assigns all three fields.
     */
    private String schemas = null;
    private String userID = null;
    private List<Operation> operations = null;
    private String mobile;
    private String otpValue;
    private String trackingid;

    public NewPasswordPatchRequest(String schemas, String userID, List<Operation> operations, String mobile, String OtpValue, String trackingid) {
        this.schemas = schemas;
        this.userID = userID;
        // The list is stored as passed, not copied, so any later change the caller makes to it
        // shows up in this request.
        this.operations = operations;
        this.mobile = mobile;
        this.otpValue = OtpValue;
        this.trackingid = trackingid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public List<Operation> getOperations() {
        return operations;
    }

    public void setOperations(List<Operation> operations) {
        this.operations = operations;
    }

    public String getOtpValue() {
        return otpValue;
    }

    public void setOtpValue(String otpValue) {
        this.otpValue = otpValue;
    }

    public String getSchemas() {
        return schemas;
    }

    public void setSchemas(String schemas) {
        this.schemas = schemas;
    }

    public String getTrackingid() {
        return trackingid;
    }

    public void setTrackingid(String trackingid) {
        this.trackingid = trackingid;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
