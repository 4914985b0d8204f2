/*
 * Holds the parsed reply to an order creation request. Gson fills the top-level "data",
 * "error_code", "msg" and "send_mail" keys, and the two inner classes carry the nested objects.
 * Data and SendMail both have keys for the invoice number, pid and email, so a caller can read
 * those values from either object. Nothing here checks the values, and each field stays null when
 * its key is missing from the JSON.
 */
package com.obnedor.fillnows.model.OrderCreated;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class  OrderCreated {

    @SerializedName("data")
    @Expose
    private Data data;

    /**
     * Kept as a String, so a numeric code in the JSON arrives as its text, for example 0 read as
     * "0". Callers compare text, not numbers.
     */
    @SerializedName("error_code")
    @Expose
    private String error_code;

    @SerializedName("msg")
    @Expose
    private String msg;

    /**
     * The Java name sendMail differs from the key "send_mail", so only the annotation links them.
     */
    @SerializedName("send_mail")
    @Expose
    private SendMail sendMail;



    public Data getData() {
        return data;
    }

    public String getError_code() {
        return error_code;
    }

    public String getMsg() {
        return msg;
    }

    public SendMail getSendMail() {
        return sendMail;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSendMail(SendMail sendMail) {
        this.sendMail = sendMail;
    }

    /**
     * Non-static inner class, so building one in code needs an enclosing instance, as in order.new
     * Data().
     */
    public class Data {

        @SerializedName("email_id")
        @Expose
        private String email_id;

        @SerializedName("inv_no")
        @Expose
        private String inv_no;

        /**
         * Field leadNumber is read from the key "lead_number".
         */
        @SerializedName("lead_number")
        @Expose
        private String leadNumber;

        @SerializedName("pid")
        @Expose
        private String pid;

        public String getEmail_id() {
            return email_id;
        }

        public String getInv_no() {
            return inv_no;
        }

        public String getLeadNumber() {
            return leadNumber;
        }

        public String getPid() {
            return pid;
        }

        public void setEmail_id(String email_id) {
            this.email_id = email_id;
        }

        public void setInv_no(String inv_no) {
            this.inv_no = inv_no;
        }

        public void setLeadNumber(String leadNumber) {
            this.leadNumber = leadNumber;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }
    }


    /**
     * Also non-static. Its fields use camelCase names while the JSON keys use underscores, so each
     * key is fixed only by its annotation.
     */
    public class SendMail{

        @SerializedName("company_name")
        @Expose
        private String companyName;

        @SerializedName("contact_person_email")
        @Expose
        private String contactPersonEmail;

        @SerializedName("email_id")
        @Expose
        private String emailId;

        @SerializedName("inv_no")
        @Expose
        private String invNo;

        @SerializedName("perform_link")
        @Expose
        private String performLink;

        @SerializedName("pid")
        @Expose
        private String pid;

        public String getCompanyName() {
            return companyName;
        }

        public String getContactPersonEmail() {
            return contactPersonEmail;
        }

        public String getEmailId() {
            return emailId;
        }

        public String getInvNo() {
            return invNo;
        }

        public String getPerformLink() {
            return performLink;
        }

        public String getPid() {
            return pid;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setContactPersonEmail(String contactPersonEmail) {
            this.contactPersonEmail = contactPersonEmail;
        }

        public void setEmailId(String emailId) {
            this.emailId = emailId;
        }

        public void setInvNo(String invNo) {
            this.invNo = invNo;
        }

        public void setPerformLink(String performLink) {
            this.performLink = performLink;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }
    }
}
