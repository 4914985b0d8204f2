/*
 * Maps a JSON reply whose "user_data" key holds one flat object of user and account values onto
 * plain Java fields that Gson fills by reflection. Data holds a single UserData, reached through
 * getUserData, and UserData keeps each value in its own field bound to one exact JSON key by
 * @SerializedName. Data flows one way on reading: Gson walks the JSON object, matches each key to
 * the annotated field and stores the value, skipping keys it does not know. After that the getters
 * hand back whatever was stored, or null for keys that were absent. No call order is needed and no
 * state is shared between fields.
 */
package com.obnedor.fillnows.model.userProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Outer wrapper whose only job is to match the top-level object that carries the "user_data" key,
 * so a Gson fromJson call aimed at this class reaches the nested record. Any other top-level keys
 * in the reply find no field here and Gson skips them.
 */
public class Data {

    @SerializedName("user_data")
    @Expose
    private UserData userData;

    public UserData getUserData() {
        return userData;
    }

    /**
     * Stores the given reference as is, so the caller and this Data share one UserData and later
     * setter calls on it show through getUserData. On serialization with default Gson settings a
     * null here drops the "user_data" key from the output entirely, because null fields are not
     * written unless serializeNulls is turned on.
     */
    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    /**
     * Non-static inner class, so Java code outside Data can only build one from an existing Data
     * instance, written as data.new UserData(); none of its methods touch the outer instance. Each
     * field is an independent slot: no constructor, no defaults and no checks, so a key missing
     * from the reply simply leaves its field null. Getters and setters work on fields directly,
     * and Gson reads and writes the fields themselves, not these methods.
     */
    public class UserData {

        /**
         * A String field accepts more than JSON strings: Gson turns a JSON number into its literal
         * text and a boolean into "true" or "false", so {"id": 42} yields "42" and {"id": 7.50}
         * yields "7.50" with the trailing zero kept. A JSON object or array under this key makes
         * Gson throw JsonSyntaxException, which aborts the whole fromJson call, not just this
         * field.
         */
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("branch_id")
        @Expose
        private String branchId;
        @SerializedName("customer_serial_no")
        @Expose
        private String customerSerialNo;
        @SerializedName("user_id")
        @Expose
        private String userId;
        @SerializedName("crm_id")
        @Expose
        private String crmId;
        @SerializedName("custome_cate_type")
        @Expose
        private String customeCateType;
        @SerializedName("password")
        @Expose
        private String password;
        @SerializedName("user_type")
        @Expose
        private String userType;
        @SerializedName("branch_association")
        @Expose
        private String branchAssociation;
        @SerializedName("sam_id")
        @Expose
        private String samId;
        /**
         * The three name parts arrive under separate keys and nothing here joins them; a caller
         * building a full name must handle nulls itself, because plain string concatenation of
         * "A", " " and a null middle part produces "A null".
         */
        @SerializedName("fname")
        @Expose
        private String fname;
        @SerializedName("mname")
        @Expose
        private String mname;
        @SerializedName("lname")
        @Expose
        private String lname;
        @SerializedName("dar_crm_id")
        @Expose
        private String darCrmId;
        @SerializedName("seller_code")
        @Expose
        private String sellerCode;
        @SerializedName("client_type_id")
        @Expose
        private String clientTypeId;
        @SerializedName("company_id")
        @Expose
        private String companyId;
        @SerializedName("designation_id")
        @Expose
        private String designationId;
        @SerializedName("holiday_group_id")
        @Expose
        private String holidayGroupId;
        @SerializedName("report_to")
        @Expose
        private String reportTo;
        @SerializedName("user_head_id")
        @Expose
        private String userHeadId;
        @SerializedName("image")
        @Expose
        private String image;
        /**
         * Dates are kept as the raw text the reply sent, with no parsing or format check, so any
         * conversion to a date type happens in the caller and must expect null or an empty string.
         */
        @SerializedName("join_date")
        @Expose
        private String joinDate;
        /**
         * Distinct from "date_of_registration" further down: the two are separate keys with
         * separate fields, and this one is a String while that one is an Object, so the same date
         * may arrive in different Java types.
         */
        @SerializedName("date_of_register")
        @Expose
        private String dateOfRegister;
        @SerializedName("mob_no")
        @Expose
        private String mobNo;
        @SerializedName("phone_no")
        @Expose
        private String phoneNo;
        /**
         * Declared as Object, so Gson's generic adapter picks the Java type from the JSON token: a
         * string gives a String, a number gives a Double, true or false gives a Boolean, an object
         * gives a LinkedTreeMap and an array gives an ArrayList. For example 12 arrives as the
         * Double 12.0, while "12" arrives as the String "12".
         */
        @SerializedName("cnumber")
        @Expose
        private Object cnumber;
        @SerializedName("fax_no")
        @Expose
        private String faxNo;
        @SerializedName("email_id")
        @Expose
        private String emailId;
        /**
         * This key and "alternate_email_id" below are two separate keys filled independently;
         * neither falls back to the other, so one can be null while the other holds a value.
         */
        @SerializedName("alteremail_id")
        @Expose
        private String alteremailId;
        @SerializedName("alternate_email_id")
        @Expose
        private String alternateEmailId;
        @SerializedName("adhar_card")
        @Expose
        private String adharCard;
        @SerializedName("pan_card")
        @Expose
        private String panCard;
        /**
         * Typed Object and bound to "gstn_no", unlike the String field bound to "gst_nb" further
         * down; the two keys are read separately and nothing here keeps them in step.
         */
        @SerializedName("gstn_no")
        @Expose
        private Object gstnNo;
        @SerializedName("sex")
        @Expose
        private String sex;
        @SerializedName("merital_status")
        @Expose
        private String meritalStatus;
        @SerializedName("date_of_birth")
        @Expose
        private String dateOfBirth;
        @SerializedName("blood_group")
        @Expose
        private String bloodGroup;
        @SerializedName("agent_id")
        @Expose
        private String agentId;
        @SerializedName("status")
        @Expose
        private String status;
        /**
         * These three date-like fields are Object, so an absent key or JSON null gives null, a
         * quoted value gives a String, and an unquoted number gives a Double; code reading them
         * must test the type with instanceof before casting.
         */
        @SerializedName("date_of_activation")
        @Expose
        private Object dateOfActivation;
        @SerializedName("date_of_deactivation")
        @Expose
        private Object dateOfDeactivation;
        @SerializedName("date_of_registration")
        @Expose
        private Object dateOfRegistration;
        @SerializedName("remark")
        @Expose
        private String remark;
        /**
         * Same Object handling as the other untyped fields: a JSON null stays null, and a nested
         * object arrives as a map of its keys rather than as a typed class.
         */
        @SerializedName("hold_description")
        @Expose
        private Object holdDescription;
        @SerializedName("web_login")
        @Expose
        private String webLogin;
        @SerializedName("web_link")
        @Expose
        private String webLink;
        /**
         * Amounts and limits are held as text, so arithmetic needs an explicit parse;
         * Double.parseDouble("5000.00") gives 5000.0, but an empty string or null throws, so
         * callers have to guard for both before converting.
         */
        @SerializedName("credit_limit")
        @Expose
        private String creditLimit;
        /**
         * Stored exactly as sent, so any test of this value has to compare against the server's
         * own text; Boolean.parseBoolean returns true only for "true" in any letter case, which
         * means a value such as "1" would read as false.
         */
        @SerializedName("credit_limit_exceded")
        @Expose
        private String creditLimitExceded;
        @SerializedName("app_login")
        @Expose
        private String appLogin;
        @SerializedName("associated_branch")
        @Expose
        private String associatedBranch;
        @SerializedName("customer_code_bracnet")
        @Expose
        private String customerCodeBracnet;
        @SerializedName("billing")
        @Expose
        private String billing;
        @SerializedName("company_name")
        @Expose
        private String companyName;
        /**
         * The getter and setter for this field are named getCOpeningBal and setCOpeningBal; Gson
         * binds through the field and its annotation, not through these names, so their
         * capitalization has no effect on parsing or output.
         */
        @SerializedName("c_opening_bal")
        @Expose
        private String cOpeningBal;
        /**
         * This key starts with a capital letter; a reply that sent "invoicePeriodAdjustment"
         * instead would not match, and the field would stay null without any error.
         */
        @SerializedName("InvoicePeriodAdjustment")
        @Expose
        private String invoicePeriodAdjustment;
        @SerializedName("created_by")
        @Expose
        private String createdBy;
        @SerializedName("min_qty")
        @Expose
        private String minQty;
        @SerializedName("department_id")
        @Expose
        private String departmentId;
        /**
         * One of several keys in mixed or camel case ("vendorCode", "createdDate", "allowedIp",
         * "SalesM_id", "IsAdjusted"); matching is exact, so each must appear in the reply in the
         * same letter case as written here.
         */
        @SerializedName("vendorCode")
        @Expose
        private Object vendorCode;
        @SerializedName("ops_cust_mast_id")
        @Expose
        private String opsCustMastId;
        @SerializedName("customer_segment")
        @Expose
        private String customerSegment;
        @SerializedName("customer_category")
        @Expose
        private String customerCategory;
        @SerializedName("channel_partner")
        @Expose
        private String channelPartner;
        /**
         * Like the other is_ and flag fields, this is plain text with no fixed set of values
         * enforced here; a setter call can store any string, including null.
         */
        @SerializedName("is_gps_by_pass")
        @Expose
        private String isGpsByPass;
        /**
         * Read from "gst_nb" as a String, separately from the Object field bound to "gstn_no", so
         * a number sent under this key arrives as its digit text, not as a Double.
         */
        @SerializedName("gst_nb")
        @Expose
        private String gstNb;
        @SerializedName("state")
        @Expose
        private String state;
        @SerializedName("country")
        @Expose
        private String country;
        @SerializedName("city")
        @Expose
        private String city;
        @SerializedName("um_dactive_reason")
        @Expose
        private String umDactiveReason;
        @SerializedName("pan_file")
        @Expose
        private String panFile;
        @SerializedName("gst_file")
        @Expose
        private String gstFile;
        @SerializedName("adhar_file")
        @Expose
        private String adharFile;
        @SerializedName("address_file")
        @Expose
        private String addressFile;
        @SerializedName("is_flag")
        @Expose
        private String isFlag;
        /**
         * "postcode" and "pin_code" are independent keys with independent fields; one being filled
         * says nothing about the other.
         */
        @SerializedName("postcode")
        @Expose
        private String postcode;
        @SerializedName("sms_alert")
        @Expose
        private String smsAlert;
        @SerializedName("is_ref_id_by_pass")
        @Expose
        private String isRefIdByPass;
        @SerializedName("is_ref_id")
        @Expose
        private String isRefId;
        @SerializedName("approx_month_vol")
        @Expose
        private String approxMonthVol;
        @SerializedName("address")
        @Expose
        private String address;
        /**
         * Camel-case key, unlike most keys here; the created date is kept as raw text, like the
         * other date strings.
         */
        @SerializedName("createdDate")
        @Expose
        private String createdDate;
        @SerializedName("allowedIp")
        @Expose
        private String allowedIp;
        @SerializedName("allowedLocalIp")
        @Expose
        private String allowedLocalIp;
        /**
         * Object-typed, so a numeric value under "enrolled_by" comes back as a Double, for example
         * 3 becomes 3.0, and calling toString on it gives "3.0" rather than "3".
         */
        @SerializedName("enrolled_by")
        @Expose
        private Object enrolledBy;
        @SerializedName("company_client")
        @Expose
        private String companyClient;
        @SerializedName("pin_code")
        @Expose
        private String pinCode;
        @SerializedName("domain_name")
        @Expose
        private String domainName;
        @SerializedName("testting_purpose")
        @Expose
        private String testtingPurpose;
        @SerializedName("present_address")
        @Expose
        private String presentAddress;
        @SerializedName("per_address")
        @Expose
        private String perAddress;
        @SerializedName("emp_code")
        @Expose
        private String empCode;
        @SerializedName("login_mast_id")
        @Expose
        private String loginMastId;
        @SerializedName("customer_grade")
        @Expose
        private String customerGrade;
        /**
         * Accessors are named getRInvoiceAmount and setRInvoiceAmount; the value is text and needs
         * a parse before any sum with the other invoice fields below.
         */
        @SerializedName("r_invoice_amount")
        @Expose
        private String rInvoiceAmount;
        /**
         * Counts and totals held as strings; Integer.parseInt("10") gives 10, but
         * Integer.parseInt("10.0") throws NumberFormatException, so the parse chosen must suit the
         * form the reply actually uses.
         */
        @SerializedName("total_invoice")
        @Expose
        private String totalInvoice;
        @SerializedName("hold_invoices")
        @Expose
        private String holdInvoices;
        @SerializedName("emp_img_path")
        @Expose
        private String empImgPath;
        @SerializedName("email_alert")
        @Expose
        private String emailAlert;
        /**
         * Code and value arrive as two unrelated strings; nothing here checks that one matches the
         * other or converts any amount with them.
         */
        @SerializedName("currency_code")
        @Expose
        private String currencyCode;
        @SerializedName("currency_value")
        @Expose
        private String currencyValue;
        @SerializedName("credit_days")
        @Expose
        private String creditDays;
        @SerializedName("billing_date")
        @Expose
        private String billingDate;
        @SerializedName("debit_note_billing")
        @Expose
        private String debitNoteBilling;
        @SerializedName("send_invoice_by")
        @Expose
        private String sendInvoiceBy;
        @SerializedName("discount")
        @Expose
        private String discount;
        @SerializedName("retainership_fee")
        @Expose
        private String retainershipFee;
        /**
         * Percentages and discounts are text as well; Double.parseDouble("2.5") gives 2.5, and any
         * division by 100 or rounding is left entirely to the caller.
         */
        @SerializedName("tds_percentage")
        @Expose
        private String tdsPercentage;
        /**
         * Key with a capital S and M followed by an underscore; it must be sent exactly so for
         * this field to be filled.
         */
        @SerializedName("SalesM_id")
        @Expose
        private String salesMId;
        @SerializedName("IsAdjusted")
        @Expose
        private String isAdjusted;
        @SerializedName("business_type")
        @Expose
        private String businessType;
        @SerializedName("company_type")
        @Expose
        private String companyType;
        @SerializedName("um_gl_code")
        @Expose
        private String umGlCode;
        @SerializedName("unique_code")
        @Expose
        private String uniqueCode;
        /**
         * "imagees" and "emp_img_path1" are separate keys from "image" and "emp_img_path" above,
         * each with its own field; nothing here chooses between them.
         */
        @SerializedName("imagees")
        @Expose
        private String imagees;
        @SerializedName("emp_img_path1")
        @Expose
        private String empImgPath1;
        @SerializedName("cust_code")
        @Expose
        private String custCode;
        @SerializedName("cust_ref_num")
        @Expose
        private String custRefNum;
        /**
         * Object-typed, so a numeric id arrives as a Double; comparing it with a String id from
         * another field needs a conversion first, because equals between a Double and a String is
         * always false.
         */
        @SerializedName("customer_state_id")
        @Expose
        private Object customerStateId;
        @SerializedName("due_days")
        @Expose
        private String dueDays;
        @SerializedName("pool_id")
        @Expose
        private String poolId;
        /**
         * When these arrive as unquoted JSON numbers they become Double values, which keep only
         * about 15 to 17 significant digits, so 12345678901234567890 comes back as
         * 1.2345678901234567E19; a quoted value stays an exact String.
         */
        @SerializedName("bank_account_no")
        @Expose
        private Object bankAccountNo;
        @SerializedName("bank_name")
        @Expose
        private Object bankName;
        @SerializedName("bill_contact_person")
        @Expose
        private String billContactPerson;
        @SerializedName("opening_status")
        @Expose
        private String openingStatus;
        @SerializedName("sl_nb")
        @Expose
        private String slNb;

        /**
         * Each getter returns the field as stored: null when the key was absent or JSON null,
         * otherwise the reply's own text for String fields.
         */
        public String getId() {
            return id;
        }

        /**
         * Each setter overwrites the field with no check, so it can store null or an empty string;
         * the change lives only in this object until the caller serializes it.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getBranchId() {
            return branchId;
        }

        public void setBranchId(String branchId) {
            this.branchId = branchId;
        }

        public String getCustomerSerialNo() {
            return customerSerialNo;
        }

        public void setCustomerSerialNo(String customerSerialNo) {
            this.customerSerialNo = customerSerialNo;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getCrmId() {
            return crmId;
        }

        public void setCrmId(String crmId) {
            this.crmId = crmId;
        }

        public String getCustomeCateType() {
            return customeCateType;
        }

        public void setCustomeCateType(String customeCateType) {
            this.customeCateType = customeCateType;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getBranchAssociation() {
            return branchAssociation;
        }

        public void setBranchAssociation(String branchAssociation) {
            this.branchAssociation = branchAssociation;
        }

        public String getSamId() {
            return samId;
        }

        public void setSamId(String samId) {
            this.samId = samId;
        }

        public String getFname() {
            return fname;
        }

        public void setFname(String fname) {
            this.fname = fname;
        }

        public String getMname() {
            return mname;
        }

        public void setMname(String mname) {
            this.mname = mname;
        }

        public String getLname() {
            return lname;
        }

        public void setLname(String lname) {
            this.lname = lname;
        }

        public String getDarCrmId() {
            return darCrmId;
        }

        public void setDarCrmId(String darCrmId) {
            this.darCrmId = darCrmId;
        }

        public String getSellerCode() {
            return sellerCode;
        }

        public void setSellerCode(String sellerCode) {
            this.sellerCode = sellerCode;
        }

        public String getClientTypeId() {
            return clientTypeId;
        }

        public void setClientTypeId(String clientTypeId) {
            this.clientTypeId = clientTypeId;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getDesignationId() {
            return designationId;
        }

        public void setDesignationId(String designationId) {
            this.designationId = designationId;
        }

        public String getHolidayGroupId() {
            return holidayGroupId;
        }

        public void setHolidayGroupId(String holidayGroupId) {
            this.holidayGroupId = holidayGroupId;
        }

        public String getReportTo() {
            return reportTo;
        }

        public void setReportTo(String reportTo) {
            this.reportTo = reportTo;
        }

        public String getUserHeadId() {
            return userHeadId;
        }

        public void setUserHeadId(String userHeadId) {
            this.userHeadId = userHeadId;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getJoinDate() {
            return joinDate;
        }

        public void setJoinDate(String joinDate) {
            this.joinDate = joinDate;
        }

        public String getDateOfRegister() {
            return dateOfRegister;
        }

        public void setDateOfRegister(String dateOfRegister) {
            this.dateOfRegister = dateOfRegister;
        }

        public String getMobNo() {
            return mobNo;
        }

        public void setMobNo(String mobNo) {
            this.mobNo = mobNo;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        /**
         * Returns whatever Java type Gson chose for the JSON token; casting the result straight to
         * String throws ClassCastException when the reply sent a number, because the value is then
         * a Double.
         */
        public Object getCnumber() {
            return cnumber;
        }

        public void setCnumber(Object cnumber) {
            this.cnumber = cnumber;
        }

        public String getFaxNo() {
            return faxNo;
        }

        public void setFaxNo(String faxNo) {
            this.faxNo = faxNo;
        }

        public String getEmailId() {
            return emailId;
        }

        public void setEmailId(String emailId) {
            this.emailId = emailId;
        }

        public String getAlteremailId() {
            return alteremailId;
        }

        public void setAlteremailId(String alteremailId) {
            this.alteremailId = alteremailId;
        }

        public String getAlternateEmailId() {
            return alternateEmailId;
        }

        public void setAlternateEmailId(String alternateEmailId) {
            this.alternateEmailId = alternateEmailId;
        }

        public String getAdharCard() {
            return adharCard;
        }

        public void setAdharCard(String adharCard) {
            this.adharCard = adharCard;
        }

        public String getPanCard() {
            return panCard;
        }

        public void setPanCard(String panCard) {
            this.panCard = panCard;
        }

        public Object getGstnNo() {
            return gstnNo;
        }

        public void setGstnNo(Object gstnNo) {
            this.gstnNo = gstnNo;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getMeritalStatus() {
            return meritalStatus;
        }

        public void setMeritalStatus(String meritalStatus) {
            this.meritalStatus = meritalStatus;
        }

        public String getDateOfBirth() {
            return dateOfBirth;
        }

        public void setDateOfBirth(String dateOfBirth) {
            this.dateOfBirth = dateOfBirth;
        }

        public String getBloodGroup() {
            return bloodGroup;
        }

        public void setBloodGroup(String bloodGroup) {
            this.bloodGroup = bloodGroup;
        }

        public String getAgentId() {
            return agentId;
        }

        public void setAgentId(String agentId) {
            this.agentId = agentId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Null, String or Double depending on how the reply sent the value; a caller that formats
         * it as a date must handle each of these cases.
         */
        public Object getDateOfActivation() {
            return dateOfActivation;
        }

        public void setDateOfActivation(Object dateOfActivation) {
            this.dateOfActivation = dateOfActivation;
        }

        public Object getDateOfDeactivation() {
            return dateOfDeactivation;
        }

        public void setDateOfDeactivation(Object dateOfDeactivation) {
            this.dateOfDeactivation = dateOfDeactivation;
        }

        public Object getDateOfRegistration() {
            return dateOfRegistration;
        }

        public void setDateOfRegistration(Object dateOfRegistration) {
            this.dateOfRegistration = dateOfRegistration;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public Object getHoldDescription() {
            return holdDescription;
        }

        public void setHoldDescription(Object holdDescription) {
            this.holdDescription = holdDescription;
        }

        public String getWebLogin() {
            return webLogin;
        }

        public void setWebLogin(String webLogin) {
            this.webLogin = webLogin;
        }

        public String getWebLink() {
            return webLink;
        }

        public void setWebLink(String webLink) {
            this.webLink = webLink;
        }

        public String getCreditLimit() {
            return creditLimit;
        }

        public void setCreditLimit(String creditLimit) {
            this.creditLimit = creditLimit;
        }

        public String getCreditLimitExceded() {
            return creditLimitExceded;
        }

        public void setCreditLimitExceded(String creditLimitExceded) {
            this.creditLimitExceded = creditLimitExceded;
        }

        public String getAppLogin() {
            return appLogin;
        }

        public void setAppLogin(String appLogin) {
            this.appLogin = appLogin;
        }

        public String getAssociatedBranch() {
            return associatedBranch;
        }

        public void setAssociatedBranch(String associatedBranch) {
            this.associatedBranch = associatedBranch;
        }

        public String getCustomerCodeBracnet() {
            return customerCodeBracnet;
        }

        public void setCustomerCodeBracnet(String customerCodeBracnet) {
            this.customerCodeBracnet = customerCodeBracnet;
        }

        public String getBilling() {
            return billing;
        }

        public void setBilling(String billing) {
            this.billing = billing;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCOpeningBal() {
            return cOpeningBal;
        }

        public void setCOpeningBal(String cOpeningBal) {
            this.cOpeningBal = cOpeningBal;
        }

        public String getInvoicePeriodAdjustment() {
            return invoicePeriodAdjustment;
        }

        public void setInvoicePeriodAdjustment(String invoicePeriodAdjustment) {
            this.invoicePeriodAdjustment = invoicePeriodAdjustment;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getMinQty() {
            return minQty;
        }

        public void setMinQty(String minQty) {
            this.minQty = minQty;
        }

        public String getDepartmentId() {
            return departmentId;
        }

        public void setDepartmentId(String departmentId) {
            this.departmentId = departmentId;
        }

        public Object getVendorCode() {
            return vendorCode;
        }

        public void setVendorCode(Object vendorCode) {
            this.vendorCode = vendorCode;
        }

        public String getOpsCustMastId() {
            return opsCustMastId;
        }

        public void setOpsCustMastId(String opsCustMastId) {
            this.opsCustMastId = opsCustMastId;
        }

        public String getCustomerSegment() {
            return customerSegment;
        }

        public void setCustomerSegment(String customerSegment) {
            this.customerSegment = customerSegment;
        }

        public String getCustomerCategory() {
            return customerCategory;
        }

        public void setCustomerCategory(String customerCategory) {
            this.customerCategory = customerCategory;
        }

        public String getChannelPartner() {
            return channelPartner;
        }

        public void setChannelPartner(String channelPartner) {
            this.channelPartner = channelPartner;
        }

        public String getIsGpsByPass() {
            return isGpsByPass;
        }

        public void setIsGpsByPass(String isGpsByPass) {
            this.isGpsByPass = isGpsByPass;
        }

        public String getGstNb() {
            return gstNb;
        }

        public void setGstNb(String gstNb) {
            this.gstNb = gstNb;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getUmDactiveReason() {
            return umDactiveReason;
        }

        public void setUmDactiveReason(String umDactiveReason) {
            this.umDactiveReason = umDactiveReason;
        }

        public String getPanFile() {
            return panFile;
        }

        public void setPanFile(String panFile) {
            this.panFile = panFile;
        }

        public String getGstFile() {
            return gstFile;
        }

        public void setGstFile(String gstFile) {
            this.gstFile = gstFile;
        }

        public String getAdharFile() {
            return adharFile;
        }

        public void setAdharFile(String adharFile) {
            this.adharFile = adharFile;
        }

        public String getAddressFile() {
            return addressFile;
        }

        public void setAddressFile(String addressFile) {
            this.addressFile = addressFile;
        }

        public String getIsFlag() {
            return isFlag;
        }

        public void setIsFlag(String isFlag) {
            this.isFlag = isFlag;
        }

        public String getPostcode() {
            return postcode;
        }

        public void setPostcode(String postcode) {
            this.postcode = postcode;
        }

        public String getSmsAlert() {
            return smsAlert;
        }

        public void setSmsAlert(String smsAlert) {
            this.smsAlert = smsAlert;
        }

        public String getIsRefIdByPass() {
            return isRefIdByPass;
        }

        public void setIsRefIdByPass(String isRefIdByPass) {
            this.isRefIdByPass = isRefIdByPass;
        }

        public String getIsRefId() {
            return isRefId;
        }

        public void setIsRefId(String isRefId) {
            this.isRefId = isRefId;
        }

        public String getApproxMonthVol() {
            return approxMonthVol;
        }

        public void setApproxMonthVol(String approxMonthVol) {
            this.approxMonthVol = approxMonthVol;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public String getAllowedIp() {
            return allowedIp;
        }

        public void setAllowedIp(String allowedIp) {
            this.allowedIp = allowedIp;
        }

        public String getAllowedLocalIp() {
            return allowedLocalIp;
        }

        public void setAllowedLocalIp(String allowedLocalIp) {
            this.allowedLocalIp = allowedLocalIp;
        }

        public Object getEnrolledBy() {
            return enrolledBy;
        }

        public void setEnrolledBy(Object enrolledBy) {
            this.enrolledBy = enrolledBy;
        }

        public String getCompanyClient() {
            return companyClient;
        }

        public void setCompanyClient(String companyClient) {
            this.companyClient = companyClient;
        }

        public String getPinCode() {
            return pinCode;
        }

        public void setPinCode(String pinCode) {
            this.pinCode = pinCode;
        }

        public String getDomainName() {
            return domainName;
        }

        public void setDomainName(String domainName) {
            this.domainName = domainName;
        }

        public String getTesttingPurpose() {
            return testtingPurpose;
        }

        public void setTesttingPurpose(String testtingPurpose) {
            this.testtingPurpose = testtingPurpose;
        }

        public String getPresentAddress() {
            return presentAddress;
        }

        public void setPresentAddress(String presentAddress) {
            this.presentAddress = presentAddress;
        }

        public String getPerAddress() {
            return perAddress;
        }

        public void setPerAddress(String perAddress) {
            this.perAddress = perAddress;
        }

        public String getEmpCode() {
            return empCode;
        }

        public void setEmpCode(String empCode) {
            this.empCode = empCode;
        }

        public String getLoginMastId() {
            return loginMastId;
        }

        public void setLoginMastId(String loginMastId) {
            this.loginMastId = loginMastId;
        }

        public String getCustomerGrade() {
            return customerGrade;
        }

        public void setCustomerGrade(String customerGrade) {
            this.customerGrade = customerGrade;
        }

        public String getRInvoiceAmount() {
            return rInvoiceAmount;
        }

        public void setRInvoiceAmount(String rInvoiceAmount) {
            this.rInvoiceAmount = rInvoiceAmount;
        }

        public String getTotalInvoice() {
            return totalInvoice;
        }

        public void setTotalInvoice(String totalInvoice) {
            this.totalInvoice = totalInvoice;
        }

        public String getHoldInvoices() {
            return holdInvoices;
        }

        public void setHoldInvoices(String holdInvoices) {
            this.holdInvoices = holdInvoices;
        }

        public String getEmpImgPath() {
            return empImgPath;
        }

        public void setEmpImgPath(String empImgPath) {
            this.empImgPath = empImgPath;
        }

        public String getEmailAlert() {
            return emailAlert;
        }

        public void setEmailAlert(String emailAlert) {
            this.emailAlert = emailAlert;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        public String getCurrencyValue() {
            return currencyValue;
        }

        public void setCurrencyValue(String currencyValue) {
            this.currencyValue = currencyValue;
        }

        public String getCreditDays() {
            return creditDays;
        }

        public void setCreditDays(String creditDays) {
            this.creditDays = creditDays;
        }

        public String getBillingDate() {
            return billingDate;
        }

        public void setBillingDate(String billingDate) {
            this.billingDate = billingDate;
        }

        public String getDebitNoteBilling() {
            return debitNoteBilling;
        }

        public void setDebitNoteBilling(String debitNoteBilling) {
            this.debitNoteBilling = debitNoteBilling;
        }

        public String getSendInvoiceBy() {
            return sendInvoiceBy;
        }

        public void setSendInvoiceBy(String sendInvoiceBy) {
            this.sendInvoiceBy = sendInvoiceBy;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getRetainershipFee() {
            return retainershipFee;
        }

        public void setRetainershipFee(String retainershipFee) {
            this.retainershipFee = retainershipFee;
        }

        public String getTdsPercentage() {
            return tdsPercentage;
        }

        public void setTdsPercentage(String tdsPercentage) {
            this.tdsPercentage = tdsPercentage;
        }

        public String getSalesMId() {
            return salesMId;
        }

        public void setSalesMId(String salesMId) {
            this.salesMId = salesMId;
        }

        public String getIsAdjusted() {
            return isAdjusted;
        }

        public void setIsAdjusted(String isAdjusted) {
            this.isAdjusted = isAdjusted;
        }

        public String getBusinessType() {
            return businessType;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public String getCompanyType() {
            return companyType;
        }

        public void setCompanyType(String companyType) {
            this.companyType = companyType;
        }

        public String getUmGlCode() {
            return umGlCode;
        }

        public void setUmGlCode(String umGlCode) {
            this.umGlCode = umGlCode;
        }

        public String getUniqueCode() {
            return uniqueCode;
        }

        public void setUniqueCode(String uniqueCode) {
            this.uniqueCode = uniqueCode;
        }

        public String getImagees() {
            return imagees;
        }

        public void setImagees(String imagees) {
            this.imagees = imagees;
        }

        public String getEmpImgPath1() {
            return empImgPath1;
        }

        public void setEmpImgPath1(String empImgPath1) {
            this.empImgPath1 = empImgPath1;
        }

        public String getCustCode() {
            return custCode;
        }

        public void setCustCode(String custCode) {
            this.custCode = custCode;
        }

        public String getCustRefNum() {
            return custRefNum;
        }

        public void setCustRefNum(String custRefNum) {
            this.custRefNum = custRefNum;
        }

        public Object getCustomerStateId() {
            return customerStateId;
        }

        public void setCustomerStateId(Object customerStateId) {
            this.customerStateId = customerStateId;
        }

        public String getDueDays() {
            return dueDays;
        }

        public void setDueDays(String dueDays) {
            this.dueDays = dueDays;
        }

        public String getPoolId() {
            return poolId;
        }

        public void setPoolId(String poolId) {
            this.poolId = poolId;
        }

        /**
         * Type depends on the JSON token, as for the other Object fields; test with instanceof
         * String or instanceof Number before using the value.
         */
        public Object getBankAccountNo() {
            return bankAccountNo;
        }

        public void setBankAccountNo(Object bankAccountNo) {
            this.bankAccountNo = bankAccountNo;
        }

        public Object getBankName() {
            return bankName;
        }

        public void setBankName(Object bankName) {
            this.bankName = bankName;
        }

        public String getBillContactPerson() {
            return billContactPerson;
        }

        public void setBillContactPerson(String billContactPerson) {
            this.billContactPerson = billContactPerson;
        }

        public String getOpeningStatus() {
            return openingStatus;
        }

        public void setOpeningStatus(String openingStatus) {
            this.openingStatus = openingStatus;
        }

        public String getSlNb() {
            return slNb;
        }

        /**
         * Closes the list of accessors; like the others it only changes the in-memory field, and
         * with default Gson settings a field left null is omitted from any JSON written from this
         * object.
         */
        public void setSlNb(String slNb) {
            this.slNb = slNb;
        }

    }
}
