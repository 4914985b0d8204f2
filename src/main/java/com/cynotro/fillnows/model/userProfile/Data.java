/*
 * Holds a user profile read from JSON by Gson: Data wraps one nested UserData taken from the
 * "user_data" key, and UserData has one field for each key of that object, each bound by its
 * @SerializedName text. Values pass through as received: most keys land in String fields and some
 * in Object fields, and the getters and setters shown do not convert, check or combine anything. A
 * caller reads the profile with getUserData() and then the getter for a key, so that chain throws
 * a NullPointerException when "user_data" was missing or null. A key absent from the response
 * leaves its field null.
 */
package com.cynotro.fillnows.model.userProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Outer wrapper for the response object. Its only job is to hold the nested record, so a JSON
 * shape of {"user_data": {...}} deserializes into one Data with one UserData inside.
 */
public class Data {

    /**
     * Stays null when the response has no "user_data" key or sends it as null. Gson then never
     * creates a UserData, and every read through this field needs a null check first.
     */
    @SerializedName("user_data")
    @Expose
    private UserData userData;

    /**
     * Returns the nested record as Gson built it, or null. For example, a body of {"user_data":
     * null} makes this return null, so getUserData().getUserId() would throw.
     */
    public UserData getUserData() {
        return userData;
    }

    /**
     * Replaces the whole nested record at once. Because UserData is a non-static inner class, an
     * instance made in code needs an enclosing Data, as in data.new UserData().
     */
    public void setUserData(UserData userData) {
        this.userData = userData;
    }


    public class UserData {

        /**
         * "user_id", "id" and "login_mast_id" are three separate keys kept in three separate
         * fields. Nothing in this class links them or copies one into another, so a caller must
         * pick the one it needs.
         */
        @SerializedName("user_id")
        @Expose
        private String userId;
        /**
         * Kept as the raw string the server sends. There is no enum or set of allowed values here,
         * so any comparison must use equals() on the text.
         */
        @SerializedName("user_type")
        @Expose
        private String userType;
        @SerializedName("id")
        @Expose
        private String id;
        /**
         * The three name parts are stored apart and never joined here. A caller building a full
         * name must skip nulls itself: plain concatenation of "A", a null mname and "B" with
         * spaces gives "A null B".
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
        @SerializedName("sex")
        @Expose
        private String sex;
        /**
         * Kept as text with no date parsing. The format is whatever the server sends, so a caller
         * must parse it and handle null or an empty string.
         */
        @SerializedName("date_of_birth")
        @Expose
        private String dateOfBirth;
        /**
         * "mob_no" and "phone_no" (below) are distinct keys with distinct fields. Setting one
         * leaves the other unchanged.
         */
        @SerializedName("mob_no")
        @Expose
        private String mobNo;
        /**
         * Not the same key as "alteremail_id" further down. Both are bound, each to its own field,
         * so the two can hold different values.
         */
        @SerializedName("alternate_email_id")
        @Expose
        private String alternateEmailId;
        /**
         * "address", "present_address" and "per_address" are three independent keys. This class
         * does not fall back from one to another when one of them is empty.
         */
        @SerializedName("address")
        @Expose
        private String address;
        /**
         * Separate from "pin_code" below. Each field holds only what its own key carried.
         */
        @SerializedName("postcode")
        @Expose
        private String postcode;
        @SerializedName("city")
        @Expose
        private String city;
        @SerializedName("country")
        @Expose
        private String country;
        @SerializedName("state")
        @Expose
        private String state;
        @SerializedName("phone_no")
        @Expose
        private String phoneNo;
        @SerializedName("emp_code")
        @Expose
        private String empCode;
        @SerializedName("department_id")
        @Expose
        private String departmentId;
        /**
         * A numeric value kept as String. Gson's String handling turns a JSON number into its
         * text, so 5000 arrives as "5000". A caller doing arithmetic must parse it:
         * Double.parseDouble("5000") gives 5000.0, an empty string throws NumberFormatException,
         * and null throws NullPointerException.
         */
        @SerializedName("credit_limit")
        @Expose
        private String creditLimit;
        @SerializedName("branch_id")
        @Expose
        private String branchId;
        /**
         * Kept as an identifier string. This class does not resolve it to another UserData.
         */
        @SerializedName("report_to")
        @Expose
        private String reportTo;
        @SerializedName("login_mast_id")
        @Expose
        private String loginMastId;
        /**
         * Declared as Object, so Gson picks the Java type from the JSON value. A string becomes
         * String, a number becomes Double, an object becomes a Map, an array becomes a List, and
         * null stays null. A caller must test with instanceof before casting; a JSON 20 comes back
         * as 20.0.
         */
        @SerializedName("date_of_registration")
        @Expose
        private Object dateOfRegistration;
        /**
         * Same Object mapping as the registration date. A date sent as a string arrives as String,
         * but nothing here enforces that.
         */
        @SerializedName("date_of_activation")
        @Expose
        private Object dateOfActivation;
        /**
         * Same Object handling as the two dates above, so a caller casting straight to String
         * fails whenever the server sends any non-string value.
         */
        @SerializedName("date_of_deactivation")
        @Expose
        private Object dateOfDeactivation;
        /**
         * "emp_img_path" and "emp_img_path1" are two keys with two fields. Each getter returns
         * only its own key's value.
         */
        @SerializedName("emp_img_path")
        @Expose
        private String empImgPath;
        @SerializedName("emp_img_path1")
        @Expose
        private String empImgPath1;
        @SerializedName("fax_no")
        @Expose
        private String faxNo;
        /**
         * Alert settings stay as strings. A JSON boolean true is turned into the text "true" by
         * Gson's String handling, so checks must compare text, for example
         * "true".equals(getSmsAlert()).
         */
        @SerializedName("sms_alert")
        @Expose
        private String smsAlert;
        @SerializedName("email_alert")
        @Expose
        private String emailAlert;
        @SerializedName("pan_card")
        @Expose
        private String panCard;
        @SerializedName("adhar_card")
        @Expose
        private String adharCard;
        @SerializedName("join_date")
        @Expose
        private String joinDate;
        /**
         * An Object field. A long numeric account number sent as a JSON number becomes a Double,
         * and Double.toString(123456789012.0) prints "1.23456789012E11", not the digits. A caller
         * wanting the digits must handle the Double case itself.
         */
        @SerializedName("bank_account_no")
        @Expose
        private Object bankAccountNo;
        /**
         * Same Object handling as the account number. A caller must check the runtime type before
         * using it as text.
         */
        @SerializedName("bank_name")
        @Expose
        private Object bankName;
        /**
         * Object-typed like the bank fields, with the same instanceof check needed before a cast.
         */
        @SerializedName("cnumber")
        @Expose
        private Object cnumber;
        @SerializedName("bill_contact_person")
        @Expose
        private String billContactPerson;
        @SerializedName("sl_nb")
        @Expose
        private String slNb;
        /**
         * "gst_nb" binds to a String, while "gstn_no" below binds to an Object. The two keys are
         * independent and their getters return different declared types.
         */
        @SerializedName("gst_nb")
        @Expose
        private String gstNb;
        /**
         * Object-typed, so a string value still arrives as String, but callers only see it
         * declared as Object and must cast.
         */
        @SerializedName("gstn_no")
        @Expose
        private Object gstnNo;
        @SerializedName("web_login")
        @Expose
        private String webLogin;
        @SerializedName("password")
        @Expose
        private String password;
        @SerializedName("domain_name")
        @Expose
        private String domainName;
        /**
         * The key is camelCase "allowedIp", unlike the snake_case keys around it. Gson matches key
         * text exactly and by case, so "allowed_ip" in a response would leave this field null.
         */
        @SerializedName("allowedIp")
        @Expose
        private String allowedIp;
        /**
         * Also a camelCase key, matched exactly as written in the annotation.
         */
        @SerializedName("allowedLocalIp")
        @Expose
        private String allowedLocalIp;
        /**
         * A second alternate email key, separate from "alternate_email_id" above. Each is bound
         * and read on its own.
         */
        @SerializedName("alteremail_id")
        @Expose
        private String alteremailId;
        /**
         * Bound to the key "imagees" exactly as spelled. It is distinct from "image" on the next
         * field.
         */
        @SerializedName("imagees")
        @Expose
        private String imagees;
        @SerializedName("image")
        @Expose
        private String image;
        @SerializedName("ops_cust_mast_id")
        @Expose
        private String opsCustMastId;
        @SerializedName("opening_status")
        @Expose
        private String openingStatus;
        @SerializedName("blood_group")
        @Expose
        private String bloodGroup;
        @SerializedName("designation_id")
        @Expose
        private String designationId;
        /**
         * The primary email key, kept apart from both alternate email keys above.
         */
        @SerializedName("email_id")
        @Expose
        private String emailId;
        @SerializedName("web_link")
        @Expose
        private String webLink;
        @SerializedName("customer_grade")
        @Expose
        private String customerGrade;
        @SerializedName("customer_category")
        @Expose
        private String customerCategory;
        /**
         * Bound to the key exactly as spelled in the annotation. The getter and setter names
         * follow the field, and the JSON key does not depend on them.
         */
        @SerializedName("merital_status")
        @Expose
        private String meritalStatus;
        @SerializedName("seller_code")
        @Expose
        private String sellerCode;
        /**
         * A numeric-looking value held as text, like "tds_percentage" and "retainership_fee" after
         * it. Any calculation needs parsing, and null or empty input must be handled first.
         */
        @SerializedName("discount")
        @Expose
        private String discount;
        @SerializedName("tds_percentage")
        @Expose
        private String tdsPercentage;
        @SerializedName("retainership_fee")
        @Expose
        private String retainershipFee;
        @SerializedName("company_client")
        @Expose
        private String companyClient;
        /**
         * Independent of "postcode" above. A caller choosing between the two must do so itself.
         */
        @SerializedName("pin_code")
        @Expose
        private String pinCode;
        @SerializedName("customer_serial_no")
        @Expose
        private String customerSerialNo;
        @SerializedName("client_type_id")
        @Expose
        private String clientTypeId;
        @SerializedName("pool_id")
        @Expose
        private String poolId;
        @SerializedName("user_head_id")
        @Expose
        private String userHeadId;
        @SerializedName("sam_id")
        @Expose
        private String samId;
        @SerializedName("dar_crm_id")
        @Expose
        private String darCrmId;
        /**
         * The key "SalesM_id" has capital letters, and Gson matches it case-sensitively, so a
         * response sending "salesm_id" would not fill this field.
         */
        @SerializedName("SalesM_id")
        @Expose
        private String salesMId;
        @SerializedName("remark")
        @Expose
        private String remark;
        /**
         * Status is free text with no defined set of values here, so compare it with equals().
         * Using == on strings that came from parsed JSON compares references, not content.
         */
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("created_by")
        @Expose
        private String createdBy;
        /**
         * A camelCase key like "allowedIp". Its value stays unparsed text, unlike the Object-typed
         * date fields.
         */
        @SerializedName("createdDate")
        @Expose
        private String createdDate;
        /**
         * Flag-like values held as String, as with "is_ref_id_by_pass". A JSON boolean becomes
         * "true" or "false" and a JSON number becomes its text, so the test a caller uses must
         * match what the server sends.
         */
        @SerializedName("is_ref_id")
        @Expose
        private String isRefId;
        @SerializedName("is_ref_id_by_pass")
        @Expose
        private String isRefIdByPass;
        @SerializedName("customer_segment")
        @Expose
        private String customerSegment;
        @SerializedName("crm_id")
        @Expose
        private String crmId;
        @SerializedName("custome_cate_type")
        @Expose
        private String customeCateType;
        /**
         * The four "_file" keys (gst, address, pan, adhar) each hold a string as sent. This class
         * does not load or check any file.
         */
        @SerializedName("gst_file")
        @Expose
        private String gstFile;
        @SerializedName("address_file")
        @Expose
        private String addressFile;
        @SerializedName("pan_file")
        @Expose
        private String panFile;
        @SerializedName("adhar_file")
        @Expose
        private String adharFile;
        @SerializedName("min_qty")
        @Expose
        private String minQty;
        @SerializedName("agent_id")
        @Expose
        private String agentId;
        @SerializedName("holiday_group_id")
        @Expose
        private String holidayGroupId;
        /**
         * Object-typed, unlike the String "state" key above. The two are separate keys with
         * different declared types.
         */
        @SerializedName("customer_state_id")
        @Expose
        private Object customerStateId;
        /**
         * Day counts as text. For example Integer.parseInt("30") gives 30, while a decimal such as
         * "30.0" would throw, so the parse method must fit the server's format.
         */
        @SerializedName("credit_days")
        @Expose
        private String creditDays;
        @SerializedName("channel_partner")
        @Expose
        private String channelPartner;
        /**
         * Object-typed, with the same instanceof check before casting as the other Object fields.
         */
        @SerializedName("hold_description")
        @Expose
        private Object holdDescription;
        @SerializedName("billing")
        @Expose
        private String billing;
        @SerializedName("hold_invoices")
        @Expose
        private String holdInvoices;
        @SerializedName("present_address")
        @Expose
        private String presentAddress;
        @SerializedName("per_address")
        @Expose
        private String perAddress;
        /**
         * A total kept as text, with the same parsing and null handling as the other numeric
         * strings.
         */
        @SerializedName("total_invoice")
        @Expose
        private String totalInvoice;
        /**
         * The currency code and the "currency_value" below are stored side by side but never
         * combined here. Any conversion using them is up to the caller.
         */
        @SerializedName("currency_code")
        @Expose
        private String currencyCode;
        @SerializedName("currency_value")
        @Expose
        private String currencyValue;
        @SerializedName("due_days")
        @Expose
        private String dueDays;
        /**
         * Bound to the key exactly as spelled in the annotation.
         */
        @SerializedName("customer_code_bracnet")
        @Expose
        private String customerCodeBracnet;
        @SerializedName("business_type")
        @Expose
        private String businessType;
        /**
         * Gson binds by field through reflection, so the key "r_invoice_amount" maps to this
         * field. The accessor names getRInvoiceAmount and setRInvoiceAmount play no part in the
         * JSON mapping.
         */
        @SerializedName("r_invoice_amount")
        @Expose
        private String rInvoiceAmount;
        @SerializedName("approx_month_vol")
        @Expose
        private String approxMonthVol;
        /**
         * Object-typed, as is "enrolled_by" below. Check the runtime type before casting.
         */
        @SerializedName("vendorCode")
        @Expose
        private Object vendorCode;
        @SerializedName("enrolled_by")
        @Expose
        private Object enrolledBy;
        @SerializedName("cust_code")
        @Expose
        private String custCode;
        @SerializedName("is_flag")
        @Expose
        private String isFlag;
        /**
         * Bound to the key exactly as spelled. The value is kept as text.
         */
        @SerializedName("testting_purpose")
        @Expose
        private String testtingPurpose;
        @SerializedName("billing_date")
        @Expose
        private String billingDate;
        @SerializedName("send_invoice_by")
        @Expose
        private String sendInvoiceBy;
        /**
         * As with rInvoiceAmount, the field name carries the binding through its annotation, and
         * the capitalised getter name getCOpeningBal does not affect it.
         */
        @SerializedName("c_opening_bal")
        @Expose
        private String cOpeningBal;
        /**
         * "IsAdjusted" and "InvoicePeriodAdjustment" are PascalCase keys. Exact-case matching
         * means only those spellings fill these fields.
         */
        @SerializedName("IsAdjusted")
        @Expose
        private String isAdjusted;
        @SerializedName("InvoicePeriodAdjustment")
        @Expose
        private String invoicePeriodAdjustment;
        /**
         * Another flag held as text. A JSON boolean arrives as "true" or "false".
         */
        @SerializedName("credit_limit_exceded")
        @Expose
        private String creditLimitExceded;
        @SerializedName("is_gps_by_pass")
        @Expose
        private String isGpsByPass;
        @SerializedName("um_dactive_reason")
        @Expose
        private String umDactiveReason;
        @SerializedName("um_gl_code")
        @Expose
        private String umGlCode;
        @SerializedName("cust_ref_num")
        @Expose
        private String custRefNum;
        /**
         * Company details ("company_name", "company_id", "company_type") are separate strings,
         * with no lookup between them.
         */
        @SerializedName("company_name")
        @Expose
        private String companyName;
        @SerializedName("associated_branch")
        @Expose
        private String associatedBranch;
        @SerializedName("company_id")
        @Expose
        private String companyId;
        @SerializedName("app_login")
        @Expose
        private String appLogin;
        @SerializedName("branch_association")
        @Expose
        private String branchAssociation;
        @SerializedName("company_type")
        @Expose
        private String companyType;
        /**
         * "date_of_register" is a String field, while "date_of_registration" above is an Object
         * field. These are different keys, so both can be filled and they may disagree.
         */
        @SerializedName("date_of_register")
        @Expose
        private String dateOfRegister;
        @SerializedName("debit_note_billing")
        @Expose
        private String debitNoteBilling;
        /**
         * The last key in the record. Like the rest, it stays null if the response leaves it out.
         */
        @SerializedName("unique_code")
        @Expose
        private String uniqueCode;

        /**
         * Returns the field as parsed or last set, or null when the key was absent. The getters in
         * this class add no defaults, so callers handle null themselves.
         */
        public String getUserId() {
            return userId;
        }

        /**
         * Assigns the field and nothing else. No validation or change notification happens, and
         * only this in-memory object is altered.
         */
        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns only the first name part. The middle and last parts come from their own getters.
         */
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

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getDateOfBirth() {
            return dateOfBirth;
        }

        public void setDateOfBirth(String dateOfBirth) {
            this.dateOfBirth = dateOfBirth;
        }

        public String getMobNo() {
            return mobNo;
        }

        public void setMobNo(String mobNo) {
            this.mobNo = mobNo;
        }

        public String getAlternateEmailId() {
            return alternateEmailId;
        }

        public void setAlternateEmailId(String alternateEmailId) {
            this.alternateEmailId = alternateEmailId;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPostcode() {
            return postcode;
        }

        public void setPostcode(String postcode) {
            this.postcode = postcode;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public String getEmpCode() {
            return empCode;
        }

        public void setEmpCode(String empCode) {
            this.empCode = empCode;
        }

        public String getDepartmentId() {
            return departmentId;
        }

        public void setDepartmentId(String departmentId) {
            this.departmentId = departmentId;
        }

        /**
         * Returns the raw text. See the field comment for how parsing behaves on null and empty
         * values.
         */
        public String getCreditLimit() {
            return creditLimit;
        }

        public void setCreditLimit(String creditLimit) {
            this.creditLimit = creditLimit;
        }

        public String getBranchId() {
            return branchId;
        }

        public void setBranchId(String branchId) {
            this.branchId = branchId;
        }

        public String getReportTo() {
            return reportTo;
        }

        public void setReportTo(String reportTo) {
            this.reportTo = reportTo;
        }

        public String getLoginMastId() {
            return loginMastId;
        }

        public void setLoginMastId(String loginMastId) {
            this.loginMastId = loginMastId;
        }

        /**
         * Declared to return Object. The runtime type depends on the JSON value (String, Double,
         * Map, List or null), so casting without an instanceof check can throw ClassCastException.
         */
        public Object getDateOfRegistration() {
            return dateOfRegistration;
        }

        /**
         * Accepts any Object. Nothing here restricts the value to a date type.
         */
        public void setDateOfRegistration(Object dateOfRegistration) {
            this.dateOfRegistration = dateOfRegistration;
        }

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

        public String getEmpImgPath() {
            return empImgPath;
        }

        public void setEmpImgPath(String empImgPath) {
            this.empImgPath = empImgPath;
        }

        public String getEmpImgPath1() {
            return empImgPath1;
        }

        public void setEmpImgPath1(String empImgPath1) {
            this.empImgPath1 = empImgPath1;
        }

        public String getFaxNo() {
            return faxNo;
        }

        public void setFaxNo(String faxNo) {
            this.faxNo = faxNo;
        }

        public String getSmsAlert() {
            return smsAlert;
        }

        public void setSmsAlert(String smsAlert) {
            this.smsAlert = smsAlert;
        }

        public String getEmailAlert() {
            return emailAlert;
        }

        public void setEmailAlert(String emailAlert) {
            this.emailAlert = emailAlert;
        }

        public String getPanCard() {
            return panCard;
        }

        public void setPanCard(String panCard) {
            this.panCard = panCard;
        }

        public String getAdharCard() {
            return adharCard;
        }

        public void setAdharCard(String adharCard) {
            this.adharCard = adharCard;
        }

        public String getJoinDate() {
            return joinDate;
        }

        public void setJoinDate(String joinDate) {
            this.joinDate = joinDate;
        }

        /**
         * May return a Double for a numeric JSON value. See the field comment for how such a value
         * prints.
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

        public Object getCnumber() {
            return cnumber;
        }

        public void setCnumber(Object cnumber) {
            this.cnumber = cnumber;
        }

        public String getBillContactPerson() {
            return billContactPerson;
        }

        public void setBillContactPerson(String billContactPerson) {
            this.billContactPerson = billContactPerson;
        }

        public String getSlNb() {
            return slNb;
        }

        public void setSlNb(String slNb) {
            this.slNb = slNb;
        }

        public String getGstNb() {
            return gstNb;
        }

        public void setGstNb(String gstNb) {
            this.gstNb = gstNb;
        }

        /**
         * Declared as Object even though "gst_nb" has a String getter. A cast is needed here.
         */
        public Object getGstnNo() {
            return gstnNo;
        }

        public void setGstnNo(Object gstnNo) {
            this.gstnNo = gstnNo;
        }

        public String getWebLogin() {
            return webLogin;
        }

        public void setWebLogin(String webLogin) {
            this.webLogin = webLogin;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getDomainName() {
            return domainName;
        }

        public void setDomainName(String domainName) {
            this.domainName = domainName;
        }

        /**
         * Returns the text exactly as received. Any splitting or matching of addresses happens
         * outside this class.
         */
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

        public String getAlteremailId() {
            return alteremailId;
        }

        public void setAlteremailId(String alteremailId) {
            this.alteremailId = alteremailId;
        }

        public String getImagees() {
            return imagees;
        }

        public void setImagees(String imagees) {
            this.imagees = imagees;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getOpsCustMastId() {
            return opsCustMastId;
        }

        public void setOpsCustMastId(String opsCustMastId) {
            this.opsCustMastId = opsCustMastId;
        }

        public String getOpeningStatus() {
            return openingStatus;
        }

        public void setOpeningStatus(String openingStatus) {
            this.openingStatus = openingStatus;
        }

        public String getBloodGroup() {
            return bloodGroup;
        }

        public void setBloodGroup(String bloodGroup) {
            this.bloodGroup = bloodGroup;
        }

        public String getDesignationId() {
            return designationId;
        }

        public void setDesignationId(String designationId) {
            this.designationId = designationId;
        }

        public String getEmailId() {
            return emailId;
        }

        public void setEmailId(String emailId) {
            this.emailId = emailId;
        }

        public String getWebLink() {
            return webLink;
        }

        public void setWebLink(String webLink) {
            this.webLink = webLink;
        }

        public String getCustomerGrade() {
            return customerGrade;
        }

        public void setCustomerGrade(String customerGrade) {
            this.customerGrade = customerGrade;
        }

        public String getCustomerCategory() {
            return customerCategory;
        }

        public void setCustomerCategory(String customerCategory) {
            this.customerCategory = customerCategory;
        }

        public String getMeritalStatus() {
            return meritalStatus;
        }

        public void setMeritalStatus(String meritalStatus) {
            this.meritalStatus = meritalStatus;
        }

        public String getSellerCode() {
            return sellerCode;
        }

        public void setSellerCode(String sellerCode) {
            this.sellerCode = sellerCode;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getTdsPercentage() {
            return tdsPercentage;
        }

        public void setTdsPercentage(String tdsPercentage) {
            this.tdsPercentage = tdsPercentage;
        }

        public String getRetainershipFee() {
            return retainershipFee;
        }

        public void setRetainershipFee(String retainershipFee) {
            this.retainershipFee = retainershipFee;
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

        public String getCustomerSerialNo() {
            return customerSerialNo;
        }

        public void setCustomerSerialNo(String customerSerialNo) {
            this.customerSerialNo = customerSerialNo;
        }

        public String getClientTypeId() {
            return clientTypeId;
        }

        public void setClientTypeId(String clientTypeId) {
            this.clientTypeId = clientTypeId;
        }

        public String getPoolId() {
            return poolId;
        }

        public void setPoolId(String poolId) {
            this.poolId = poolId;
        }

        public String getUserHeadId() {
            return userHeadId;
        }

        public void setUserHeadId(String userHeadId) {
            this.userHeadId = userHeadId;
        }

        public String getSamId() {
            return samId;
        }

        public void setSamId(String samId) {
            this.samId = samId;
        }

        public String getDarCrmId() {
            return darCrmId;
        }

        public void setDarCrmId(String darCrmId) {
            this.darCrmId = darCrmId;
        }

        public String getSalesMId() {
            return salesMId;
        }

        public void setSalesMId(String salesMId) {
            this.salesMId = salesMId;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * The raw status text. Compare it with equals() rather than ==.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public String getIsRefId() {
            return isRefId;
        }

        public void setIsRefId(String isRefId) {
            this.isRefId = isRefId;
        }

        public String getIsRefIdByPass() {
            return isRefIdByPass;
        }

        public void setIsRefIdByPass(String isRefIdByPass) {
            this.isRefIdByPass = isRefIdByPass;
        }

        public String getCustomerSegment() {
            return customerSegment;
        }

        public void setCustomerSegment(String customerSegment) {
            this.customerSegment = customerSegment;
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

        public String getGstFile() {
            return gstFile;
        }

        public void setGstFile(String gstFile) {
            this.gstFile = gstFile;
        }

        public String getAddressFile() {
            return addressFile;
        }

        public void setAddressFile(String addressFile) {
            this.addressFile = addressFile;
        }

        public String getPanFile() {
            return panFile;
        }

        public void setPanFile(String panFile) {
            this.panFile = panFile;
        }

        public String getAdharFile() {
            return adharFile;
        }

        public void setAdharFile(String adharFile) {
            this.adharFile = adharFile;
        }

        public String getMinQty() {
            return minQty;
        }

        public void setMinQty(String minQty) {
            this.minQty = minQty;
        }

        public String getAgentId() {
            return agentId;
        }

        public void setAgentId(String agentId) {
            this.agentId = agentId;
        }

        public String getHolidayGroupId() {
            return holidayGroupId;
        }

        public void setHolidayGroupId(String holidayGroupId) {
            this.holidayGroupId = holidayGroupId;
        }

        /**
         * Returns an Object, unlike getState(), which returns a String.
         */
        public Object getCustomerStateId() {
            return customerStateId;
        }

        public void setCustomerStateId(Object customerStateId) {
            this.customerStateId = customerStateId;
        }

        public String getCreditDays() {
            return creditDays;
        }

        public void setCreditDays(String creditDays) {
            this.creditDays = creditDays;
        }

        public String getChannelPartner() {
            return channelPartner;
        }

        public void setChannelPartner(String channelPartner) {
            this.channelPartner = channelPartner;
        }

        public Object getHoldDescription() {
            return holdDescription;
        }

        public void setHoldDescription(Object holdDescription) {
            this.holdDescription = holdDescription;
        }

        public String getBilling() {
            return billing;
        }

        public void setBilling(String billing) {
            this.billing = billing;
        }

        public String getHoldInvoices() {
            return holdInvoices;
        }

        public void setHoldInvoices(String holdInvoices) {
            this.holdInvoices = holdInvoices;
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

        public String getTotalInvoice() {
            return totalInvoice;
        }

        public void setTotalInvoice(String totalInvoice) {
            this.totalInvoice = totalInvoice;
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

        public String getDueDays() {
            return dueDays;
        }

        public void setDueDays(String dueDays) {
            this.dueDays = dueDays;
        }

        public String getCustomerCodeBracnet() {
            return customerCodeBracnet;
        }

        public void setCustomerCodeBracnet(String customerCodeBracnet) {
            this.customerCodeBracnet = customerCodeBracnet;
        }

        public String getBusinessType() {
            return businessType;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        /**
         * Gson does not use this accessor, so its name does not affect the JSON mapping.
         */
        public String getRInvoiceAmount() {
            return rInvoiceAmount;
        }

        public void setRInvoiceAmount(String rInvoiceAmount) {
            this.rInvoiceAmount = rInvoiceAmount;
        }

        public String getApproxMonthVol() {
            return approxMonthVol;
        }

        public void setApproxMonthVol(String approxMonthVol) {
            this.approxMonthVol = approxMonthVol;
        }

        public Object getVendorCode() {
            return vendorCode;
        }

        public void setVendorCode(Object vendorCode) {
            this.vendorCode = vendorCode;
        }

        public Object getEnrolledBy() {
            return enrolledBy;
        }

        public void setEnrolledBy(Object enrolledBy) {
            this.enrolledBy = enrolledBy;
        }

        public String getCustCode() {
            return custCode;
        }

        public void setCustCode(String custCode) {
            this.custCode = custCode;
        }

        public String getIsFlag() {
            return isFlag;
        }

        public void setIsFlag(String isFlag) {
            this.isFlag = isFlag;
        }

        public String getTesttingPurpose() {
            return testtingPurpose;
        }

        public void setTesttingPurpose(String testtingPurpose) {
            this.testtingPurpose = testtingPurpose;
        }

        public String getBillingDate() {
            return billingDate;
        }

        public void setBillingDate(String billingDate) {
            this.billingDate = billingDate;
        }

        public String getSendInvoiceBy() {
            return sendInvoiceBy;
        }

        public void setSendInvoiceBy(String sendInvoiceBy) {
            this.sendInvoiceBy = sendInvoiceBy;
        }

        /**
         * Returns the opening balance as unparsed text.
         */
        public String getCOpeningBal() {
            return cOpeningBal;
        }

        public void setCOpeningBal(String cOpeningBal) {
            this.cOpeningBal = cOpeningBal;
        }

        public String getIsAdjusted() {
            return isAdjusted;
        }

        public void setIsAdjusted(String isAdjusted) {
            this.isAdjusted = isAdjusted;
        }

        public String getInvoicePeriodAdjustment() {
            return invoicePeriodAdjustment;
        }

        public void setInvoicePeriodAdjustment(String invoicePeriodAdjustment) {
            this.invoicePeriodAdjustment = invoicePeriodAdjustment;
        }

        public String getCreditLimitExceded() {
            return creditLimitExceded;
        }

        public void setCreditLimitExceded(String creditLimitExceded) {
            this.creditLimitExceded = creditLimitExceded;
        }

        public String getIsGpsByPass() {
            return isGpsByPass;
        }

        public void setIsGpsByPass(String isGpsByPass) {
            this.isGpsByPass = isGpsByPass;
        }

        public String getUmDactiveReason() {
            return umDactiveReason;
        }

        public void setUmDactiveReason(String umDactiveReason) {
            this.umDactiveReason = umDactiveReason;
        }

        public String getUmGlCode() {
            return umGlCode;
        }

        public void setUmGlCode(String umGlCode) {
            this.umGlCode = umGlCode;
        }

        public String getCustRefNum() {
            return custRefNum;
        }

        public void setCustRefNum(String custRefNum) {
            this.custRefNum = custRefNum;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getAssociatedBranch() {
            return associatedBranch;
        }

        public void setAssociatedBranch(String associatedBranch) {
            this.associatedBranch = associatedBranch;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getAppLogin() {
            return appLogin;
        }

        public void setAppLogin(String appLogin) {
            this.appLogin = appLogin;
        }

        public String getBranchAssociation() {
            return branchAssociation;
        }

        public void setBranchAssociation(String branchAssociation) {
            this.branchAssociation = branchAssociation;
        }

        public String getCompanyType() {
            return companyType;
        }

        public void setCompanyType(String companyType) {
            this.companyType = companyType;
        }

        /**
         * Reads "date_of_register", not "date_of_registration". Use getDateOfRegistration() for
         * the other key.
         */
        public String getDateOfRegister() {
            return dateOfRegister;
        }

        public void setDateOfRegister(String dateOfRegister) {
            this.dateOfRegister = dateOfRegister;
        }

        public String getDebitNoteBilling() {
            return debitNoteBilling;
        }

        public void setDebitNoteBilling(String debitNoteBilling) {
            this.debitNoteBilling = debitNoteBilling;
        }

        /**
         * Returns the last mapped key's value, or null when the response lacked it.
         */
        public String getUniqueCode() {
            return uniqueCode;
        }

        /**
         * Assigns the field only. No other field changes.
         */
        public void setUniqueCode(String uniqueCode) {
            this.uniqueCode = uniqueCode;
        }
    }
}
