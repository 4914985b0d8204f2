/*
 * Holds the fields of one JSON object as a plain Gson-mapped bean. Gson fills it by reflection:
 * each key named in a @SerializedName annotation is copied into the matching field, and keys with
 * no matching annotation are ignored. Most fields are typed String, so numbers and booleans arrive
 * as text. Fields typed Object keep whatever shape the JSON value has. The single int field
 * defaults to zero. Nothing is derived, checked or shared between members. Every getter returns
 * its field as stored and every setter overwrites it, so there is no required call order.
 */
package com.cynotro.fillnows.model.SignIn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * With no constructor declared, Java supplies the public no-argument one. Gson builds the object
 * through it, so any key absent from the JSON leaves its field at the Java default: null for every
 * String and Object field, 0 for group_id.
 */
public class Data {

    /**
     * The annotation, not the Java field name, decides the JSON key. Renaming this field leaves
     * parsing unchanged, but editing the string stops the old key from filling it. Key matching is
     * exact and case-sensitive.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("login_mast_id")
    @Expose
    private String loginMastId;
    @SerializedName("ops_cust_mast_id")
    @Expose
    private String opsCustMastId;
    @SerializedName("fname")
    @Expose
    private String fname;
    @SerializedName("mname")
    @Expose
    private String mname;
    @SerializedName("lname")
    @Expose
    private String lname;
    @SerializedName("user_type")
    @Expose
    private String userType;
    @SerializedName("user_head_id")
    @Expose
    private String userHeadId;
    @SerializedName("mob_no")
    @Expose
    private String mobNo;
    @SerializedName("email_id")
    @Expose
    private String emailId;
    @SerializedName("department_id")
    @Expose
    private String departmentId;
    @SerializedName("designation_id")
    @Expose
    private String designationId;
    @SerializedName("company_name")
    @Expose
    private String companyName;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("postcode")
    @Expose
    private String postcode;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("pin_code")
    @Expose
    private String pinCode;
    @SerializedName("emp_img_path")
    @Expose
    private String empImgPath;
    @SerializedName("pool_id")
    @Expose
    private String poolId;
    /**
     * Typed String, so a JSON number is kept as its text, with parsing left to the caller. For
     * example, 5000 reads as "5000" and 12.50 reads as "12.50". Integer.parseInt on the second
     * value would throw, so the parse must match the value's form.
     */
    @SerializedName("c_opening_bal")
    @Expose
    private String cOpeningBal;
    @SerializedName("credit_limit")
    @Expose
    private String creditLimit;
    /**
     * A JSON boolean true is stored here as the text "true" and a number 1 as "1". Any comparison
     * on this value has to match whichever form the JSON carries.
     */
    @SerializedName("is_gps_by_pass")
    @Expose
    private String isGpsByPass;
    @SerializedName("is_ref_id_by_pass")
    @Expose
    private String isRefIdByPass;
    /**
     * This key is camel-case while most keys are snake_case. Because matching is case-sensitive, a
     * key spelled allowed_ip would not fill this field.
     */
    @SerializedName("allowedIp")
    @Expose
    private String allowedIp;
    @SerializedName("allowedLocalIp")
    @Expose
    private String allowedLocalIp;
    /**
     * Kept as raw text, with no date parsing. The value's format is whatever arrives in the JSON,
     * and an absent key leaves null.
     */
    @SerializedName("createdDate")
    @Expose
    private String createdDate;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("currency_value")
    @Expose
    private String currencyValue;
    @SerializedName("crm_id")
    @Expose
    private String crmId;
    /**
     * The field keeps the underscore spelling of its key. Its accessors getQr_user_id and
     * setQr_user_id follow the field name, so renaming the field also renames those methods for
     * callers.
     */
    @SerializedName("qr_user_id")
    @Expose
    private String qr_user_id;
    /**
     * Filled and returned like every other String field, with no transformation on the way in or
     * out.
     */
    @SerializedName("qr_user_password")
    @Expose
    private String qr_user_password;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("is_flag")
    @Expose
    private String isFlag;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Filled from its own key, independently of image above. Setting one never changes the other.
     */
    @SerializedName("imagees")
    @Expose
    private String imagees;
    /**
     * Separate from empImgPath: the two keys map to two fields, and each stays null unless its own
     * key is present.
     */
    @SerializedName("emp_img_path1")
    @Expose
    private String empImgPath1;
    /**
     * This key and alteremail_id below feed two distinct fields. A JSON object may fill either,
     * both or neither.
     */
    @SerializedName("alternate_email_id")
    @Expose
    private String alternateEmailId;
    @SerializedName("alteremail_id")
    @Expose
    private String alteremailId;
    @SerializedName("created_by")
    @Expose
    private String createdBy;
    /**
     * The key starts with capital letters, unlike the field. Only the exact spelling SalesM_id
     * fills it.
     */
    @SerializedName("SalesM_id")
    @Expose
    private String salesMId;
    @SerializedName("sam_id")
    @Expose
    private String samId;
    @SerializedName("fax_no")
    @Expose
    private String faxNo;
    @SerializedName("phone_no")
    @Expose
    private String phoneNo;
    @SerializedName("dar_crm_id")
    @Expose
    private String darCrmId;
    @SerializedName("per_address")
    @Expose
    private String perAddress;
    @SerializedName("hold_invoices")
    @Expose
    private String holdInvoices;
    @SerializedName("min_qty")
    @Expose
    private String minQty;
    @SerializedName("due_days")
    @Expose
    private String dueDays;
    /**
     * The key is written in PascalCase. A lower-case or snake_case variant of it would be ignored.
     */
    @SerializedName("InvoicePeriodAdjustment")
    @Expose
    private String invoicePeriodAdjustment;
    @SerializedName("opening_status")
    @Expose
    private String openingStatus;
    @SerializedName("credit_limit_exceded")
    @Expose
    private String creditLimitExceded;
    @SerializedName("report_to")
    @Expose
    private String reportTo;
    @SerializedName("blood_group")
    @Expose
    private String bloodGroup;
    @SerializedName("customer_category")
    @Expose
    private String customerCategory;
    /**
     * Typed Object, so Gson's default handling picks the Java type from the JSON value. A string
     * becomes String, a number Double, a boolean Boolean, an object LinkedTreeMap, an array
     * ArrayList, and null stays null. A caller must check the runtime type before casting.
     */
    @SerializedName("date_of_registration")
    @Expose
    private Object dateOfRegistration;
    @SerializedName("company_type")
    @Expose
    private String companyType;
    @SerializedName("total_invoice")
    @Expose
    private String totalInvoice;
    @SerializedName("approx_month_vol")
    @Expose
    private String approxMonthVol;
    @SerializedName("customer_grade")
    @Expose
    private String customerGrade;
    /**
     * Typed Object like dateOfRegistration. If the JSON holds a string, getBankName returns a
     * String. If it holds an object, it returns a map, and casting that map to String throws
     * ClassCastException.
     */
    @SerializedName("bank_name")
    @Expose
    private Object bankName;
    @SerializedName("cust_code")
    @Expose
    private String custCode;
    @SerializedName("branch_id")
    @Expose
    private String branchId;
    /**
     * This field and its accessors keep the spelling of the JSON key, which must stay exactly as
     * written to keep matching.
     */
    @SerializedName("customer_code_bracnet")
    @Expose
    private String customerCodeBracnet;
    @SerializedName("channel_partner")
    @Expose
    private String channelPartner;
    @SerializedName("seller_code")
    @Expose
    private String sellerCode;
    @SerializedName("currency_code")
    @Expose
    private String currencyCode;
    @SerializedName("unique_code")
    @Expose
    private String uniqueCode;
    /**
     * Typed Object. A JSON number such as 42 arrives as the Double 42.0, not as an Integer.
     */
    @SerializedName("enrolled_by")
    @Expose
    private Object enrolledBy;
    @SerializedName("pan_card")
    @Expose
    private String panCard;
    @SerializedName("is_ref_id")
    @Expose
    private String isRefId;
    @SerializedName("cust_ref_num")
    @Expose
    private String custRefNum;
    /**
     * Typed Object, separate from the String fields address and perAddress. Each of the three keys
     * fills only its own field.
     */
    @SerializedName("present_address")
    @Expose
    private Object presentAddress;
    @SerializedName("adhar_card")
    @Expose
    private Object adharCard;
    @SerializedName("date_of_activation")
    @Expose
    private Object dateOfActivation;
    @SerializedName("date_of_deactivation")
    @Expose
    private Object dateOfDeactivation;
    @SerializedName("um_dactive_reason")
    @Expose
    private String umDactiveReason;
    @SerializedName("associated_branch")
    @Expose
    private String associatedBranch;
    @SerializedName("holiday_group_id")
    @Expose
    private String holidayGroupId;
    @SerializedName("debit_note_billing")
    @Expose
    private String debitNoteBilling;
    @SerializedName("bill_contact_person")
    @Expose
    private String billContactPerson;
    @SerializedName("business_type")
    @Expose
    private String businessType;
    @SerializedName("cnumber")
    @Expose
    private Object cnumber;
    @SerializedName("web_link")
    @Expose
    private String webLink;
    @SerializedName("client_type_id")
    @Expose
    private String clientTypeId;
    @SerializedName("custome_cate_type")
    @Expose
    private String customeCateType;
    /**
     * Capitalised key; only IsAdjusted, with that exact case, fills this field.
     */
    @SerializedName("IsAdjusted")
    @Expose
    private String isAdjusted;
    @SerializedName("customer_state_id")
    @Expose
    private Object customerStateId;
    @SerializedName("domain_name")
    @Expose
    private String domainName;
    @SerializedName("um_gl_code")
    @Expose
    private String umGlCode;
    /**
     * The key and field keep this spelling. Correcting either one alone breaks the mapping or the
     * accessor names.
     */
    @SerializedName("testting_purpose")
    @Expose
    private String testtingPurpose;
    @SerializedName("company_client")
    @Expose
    private String companyClient;
    @SerializedName("date_of_birth")
    @Expose
    private String dateOfBirth;
    /**
     * A String, unlike the Object field dateOfRegistration. The two are filled from different keys
     * and never copied into each other.
     */
    @SerializedName("date_of_register")
    @Expose
    private String dateOfRegister;
    @SerializedName("join_date")
    @Expose
    private String joinDate;
    @SerializedName("company_id")
    @Expose
    private String companyId;
    @SerializedName("tds_percentage")
    @Expose
    private String tdsPercentage;
    @SerializedName("sex")
    @Expose
    private String sex;
    /**
     * Typed Object, so a numeric JSON value such as 12345 is stored as the Double 12345.0.
     * String.valueOf on it gives "12345.0", not "12345". A JSON string keeps its exact text.
     */
    @SerializedName("bank_account_no")
    @Expose
    private Object bankAccountNo;
    @SerializedName("send_invoice_by")
    @Expose
    private String sendInvoiceBy;
    @SerializedName("merital_status")
    @Expose
    private String meritalStatus;
    /**
     * Typed Object, separate from the String field gstNb below. Each is filled only by its own
     * key.
     */
    @SerializedName("gstn_no")
    @Expose
    private Object gstnNo;
    @SerializedName("sl_nb")
    @Expose
    private Object slNb;
    @SerializedName("gst_nb")
    @Expose
    private String gstNb;
    @SerializedName("branch_association")
    @Expose
    private String branchAssociation;
    @SerializedName("emp_code")
    @Expose
    private String empCode;
    @SerializedName("r_invoice_amount")
    @Expose
    private String rInvoiceAmount;
    @SerializedName("retainership_fee")
    @Expose
    private Object retainershipFee;
    /**
     * The only primitive field. A missing key or a JSON null leaves it at 0, so 0 cannot be told
     * apart from an explicit zero. A numeric string such as "7" is read as 7. A non-numeric value
     * makes Gson throw JsonSyntaxException, which aborts the whole parse, not just this field.
     */
    @SerializedName("group_id")
    @Expose
    private int group_id;
    /**
     * Typed Object, so its runtime type follows the JSON value as described for
     * dateOfRegistration.
     */
    @SerializedName("vendorCode")
    @Expose
    private Object vendorCode;
    /**
     * Typed Object; when the JSON carries an object here, the stored value is a map.
     */
    @SerializedName("hold_description")
    @Expose
    private Object holdDescription;

    /**
     * Each getter returns the stored reference directly. A null comes back when the key was absent
     * or null in the JSON.
     */
    public String getAddress() {
        return address;
    }

    /**
     * For an Object field, the returned map or list is the same instance held by this bean.
     * Changes made through it are visible to later calls.
     */
    public Object getAdharCard() {
        return adharCard;
    }

    public String getAllowedIp() {
        return allowedIp;
    }

    public String getAllowedLocalIp() {
        return allowedLocalIp;
    }

    public String getAlteremailId() {
        return alteremailId;
    }

    public String getAlternateEmailId() {
        return alternateEmailId;
    }

    public String getApproxMonthVol() {
        return approxMonthVol;
    }

    public String getAssociatedBranch() {
        return associatedBranch;
    }

    /**
     * The result may be a Double, a String or null, depending on the JSON value that filled the
     * field.
     */
    public Object getBankAccountNo() {
        return bankAccountNo;
    }

    public Object getBankName() {
        return bankName;
    }

    public String getBillContactPerson() {
        return billContactPerson;
    }

    public String getBloodGroup() {
        return bloodGroup;
    }

    public String getBranchAssociation() {
        return branchAssociation;
    }

    public String getBranchId() {
        return branchId;
    }

    public String getBusinessType() {
        return businessType;
    }

    /**
     * The accessor name comes from the field cOpeningBal. The value is the text of c_opening_bal.
     */
    public String getCOpeningBal() {
        return cOpeningBal;
    }

    public String getChannelPartner() {
        return channelPartner;
    }

    public String getCity() {
        return city;
    }

    public String getClientTypeId() {
        return clientTypeId;
    }

    public Object getCnumber() {
        return cnumber;
    }

    public String getCompanyClient() {
        return companyClient;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyType() {
        return companyType;
    }

    public String getCountry() {
        return country;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getCreditLimit() {
        return creditLimit;
    }

    public String getCreditLimitExceded() {
        return creditLimitExceded;
    }

    public String getCrmId() {
        return crmId;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencyValue() {
        return currencyValue;
    }

    public String getCustCode() {
        return custCode;
    }

    public String getCustRefNum() {
        return custRefNum;
    }

    public String getCustomeCateType() {
        return customeCateType;
    }

    public String getCustomerCategory() {
        return customerCategory;
    }

    public String getCustomerCodeBracnet() {
        return customerCodeBracnet;
    }

    public String getCustomerGrade() {
        return customerGrade;
    }

    /**
     * Returns the value exactly as Gson built it, typed Object.
     */
    public Object getCustomerStateId() {
        return customerStateId;
    }

    public String getDarCrmId() {
        return darCrmId;
    }

    public Object getDateOfActivation() {
        return dateOfActivation;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public Object getDateOfDeactivation() {
        return dateOfDeactivation;
    }

    public String getDateOfRegister() {
        return dateOfRegister;
    }

    public Object getDateOfRegistration() {
        return dateOfRegistration;
    }

    public String getDebitNoteBilling() {
        return debitNoteBilling;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getDesignationId() {
        return designationId;
    }

    public String getDomainName() {
        return domainName;
    }

    public String getDueDays() {
        return dueDays;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getEmpCode() {
        return empCode;
    }

    public String getEmpImgPath() {
        return empImgPath;
    }

    public String getEmpImgPath1() {
        return empImgPath1;
    }

    public Object getEnrolledBy() {
        return enrolledBy;
    }

    public String getFaxNo() {
        return faxNo;
    }

    public String getFname() {
        return fname;
    }

    /**
     * Never null: returns 0 when group_id was absent or null in the JSON.
     */
    public int getGroup_id() {
        return group_id;
    }

    public String getGstNb() {
        return gstNb;
    }

    public Object getGstnNo() {
        return gstnNo;
    }

    public Object getHoldDescription() {
        return holdDescription;
    }

    public String getHoldInvoices() {
        return holdInvoices;
    }

    public String getHolidayGroupId() {
        return holidayGroupId;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getImagees() {
        return imagees;
    }

    public String getInvoicePeriodAdjustment() {
        return invoicePeriodAdjustment;
    }

    public String getIsAdjusted() {
        return isAdjusted;
    }

    public String getIsFlag() {
        return isFlag;
    }

    public String getIsGpsByPass() {
        return isGpsByPass;
    }

    public String getIsRefId() {
        return isRefId;
    }

    public String getIsRefIdByPass() {
        return isRefIdByPass;
    }

    public String getJoinDate() {
        return joinDate;
    }

    public String getLname() {
        return lname;
    }

    public String getLoginMastId() {
        return loginMastId;
    }

    public String getMeritalStatus() {
        return meritalStatus;
    }

    public String getMinQty() {
        return minQty;
    }

    public String getMname() {
        return mname;
    }

    public String getMobNo() {
        return mobNo;
    }

    public String getOpeningStatus() {
        return openingStatus;
    }

    public String getOpsCustMastId() {
        return opsCustMastId;
    }

    public String getPanCard() {
        return panCard;
    }

    public String getPerAddress() {
        return perAddress;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getPinCode() {
        return pinCode;
    }

    public String getPoolId() {
        return poolId;
    }

    public String getPostcode() {
        return postcode;
    }

    public Object getPresentAddress() {
        return presentAddress;
    }

    /**
     * Returns null when qr_user_id was not in the JSON.
     */
    public String getQr_user_id() {
        return qr_user_id;
    }

    /**
     * Returns the string as stored.
     */
    public String getQr_user_password() {
        return qr_user_password;
    }

    public String getRInvoiceAmount() {
        return rInvoiceAmount;
    }

    public String getReportTo() {
        return reportTo;
    }

    /**
     * Typed Object: a JSON number arrives as a Double.
     */
    public Object getRetainershipFee() {
        return retainershipFee;
    }

    public String getSalesMId() {
        return salesMId;
    }

    public String getSamId() {
        return samId;
    }

    public String getSellerCode() {
        return sellerCode;
    }

    public String getSendInvoiceBy() {
        return sendInvoiceBy;
    }

    public String getSex() {
        return sex;
    }

    public Object getSlNb() {
        return slNb;
    }

    public String getState() {
        return state;
    }

    public String getStatus() {
        return status;
    }

    public String getTdsPercentage() {
        return tdsPercentage;
    }

    public String getTesttingPurpose() {
        return testtingPurpose;
    }

    public String getTotalInvoice() {
        return totalInvoice;
    }

    public String getUmDactiveReason() {
        return umDactiveReason;
    }

    public String getUmGlCode() {
        return umGlCode;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public String getUserHeadId() {
        return userHeadId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    /**
     * Typed Object; its runtime type depends on the JSON value.
     */
    public Object getVendorCode() {
        return vendorCode;
    }

    /**
     * The final getter; returns the text of web_link unchanged.
     */
    public String getWebLink() {
        return webLink;
    }

    /**
     * Setters store the argument as given, with no validation, trimming or copying, and null is
     * accepted. When serialized with Gson's defaults, a field left null is left out of the output
     * JSON.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Accepts any Object. Gson serializes the object by its runtime type, so a String is written
     * as a JSON string and a Map as a JSON object.
     */
    public void setAdharCard(Object adharCard) {
        this.adharCard = adharCard;
    }

    public void setAllowedIp(String allowedIp) {
        this.allowedIp = allowedIp;
    }

    public void setAllowedLocalIp(String allowedLocalIp) {
        this.allowedLocalIp = allowedLocalIp;
    }

    public void setAlteremailId(String alteremailId) {
        this.alteremailId = alteremailId;
    }

    public void setAlternateEmailId(String alternateEmailId) {
        this.alternateEmailId = alternateEmailId;
    }

    public void setApproxMonthVol(String approxMonthVol) {
        this.approxMonthVol = approxMonthVol;
    }

    public void setAssociatedBranch(String associatedBranch) {
        this.associatedBranch = associatedBranch;
    }

    /**
     * Storing a String here and a number elsewhere changes the JSON type written for
     * bank_account_no, since Gson writes the runtime type.
     */
    public void setBankAccountNo(Object bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    public void setBankName(Object bankName) {
        this.bankName = bankName;
    }

    public void setBillContactPerson(String billContactPerson) {
        this.billContactPerson = billContactPerson;
    }

    public void setBloodGroup(String bloodGroup) {
        this.bloodGroup = bloodGroup;
    }

    public void setBranchAssociation(String branchAssociation) {
        this.branchAssociation = branchAssociation;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setCOpeningBal(String cOpeningBal) {
        this.cOpeningBal = cOpeningBal;
    }

    public void setChannelPartner(String channelPartner) {
        this.channelPartner = channelPartner;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClientTypeId(String clientTypeId) {
        this.clientTypeId = clientTypeId;
    }

    public void setCnumber(Object cnumber) {
        this.cnumber = cnumber;
    }

    public void setCompanyClient(String companyClient) {
        this.companyClient = companyClient;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCreditLimit(String creditLimit) {
        this.creditLimit = creditLimit;
    }

    public void setCreditLimitExceded(String creditLimitExceded) {
        this.creditLimitExceded = creditLimitExceded;
    }

    public void setCrmId(String crmId) {
        this.crmId = crmId;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCurrencyValue(String currencyValue) {
        this.currencyValue = currencyValue;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    public void setCustRefNum(String custRefNum) {
        this.custRefNum = custRefNum;
    }

    public void setCustomeCateType(String customeCateType) {
        this.customeCateType = customeCateType;
    }

    public void setCustomerCategory(String customerCategory) {
        this.customerCategory = customerCategory;
    }

    public void setCustomerCodeBracnet(String customerCodeBracnet) {
        this.customerCodeBracnet = customerCodeBracnet;
    }

    public void setCustomerGrade(String customerGrade) {
        this.customerGrade = customerGrade;
    }

    public void setCustomerStateId(Object customerStateId) {
        this.customerStateId = customerStateId;
    }

    public void setDarCrmId(String darCrmId) {
        this.darCrmId = darCrmId;
    }

    public void setDateOfActivation(Object dateOfActivation) {
        this.dateOfActivation = dateOfActivation;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDateOfDeactivation(Object dateOfDeactivation) {
        this.dateOfDeactivation = dateOfDeactivation;
    }

    public void setDateOfRegister(String dateOfRegister) {
        this.dateOfRegister = dateOfRegister;
    }

    public void setDateOfRegistration(Object dateOfRegistration) {
        this.dateOfRegistration = dateOfRegistration;
    }

    public void setDebitNoteBilling(String debitNoteBilling) {
        this.debitNoteBilling = debitNoteBilling;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setDesignationId(String designationId) {
        this.designationId = designationId;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public void setDueDays(String dueDays) {
        this.dueDays = dueDays;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    public void setEmpImgPath(String empImgPath) {
        this.empImgPath = empImgPath;
    }

    public void setEmpImgPath1(String empImgPath1) {
        this.empImgPath1 = empImgPath1;
    }

    public void setEnrolledBy(Object enrolledBy) {
        this.enrolledBy = enrolledBy;
    }

    public void setFaxNo(String faxNo) {
        this.faxNo = faxNo;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    /**
     * Any int is accepted, including negatives. Gson always writes this field as a JSON number
     * because a primitive cannot be null.
     */
    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public void setGstNb(String gstNb) {
        this.gstNb = gstNb;
    }

    public void setGstnNo(Object gstnNo) {
        this.gstnNo = gstnNo;
    }

    public void setHoldDescription(Object holdDescription) {
        this.holdDescription = holdDescription;
    }

    public void setHoldInvoices(String holdInvoices) {
        this.holdInvoices = holdInvoices;
    }

    public void setHolidayGroupId(String holidayGroupId) {
        this.holidayGroupId = holidayGroupId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImagees(String imagees) {
        this.imagees = imagees;
    }

    public void setInvoicePeriodAdjustment(String invoicePeriodAdjustment) {
        this.invoicePeriodAdjustment = invoicePeriodAdjustment;
    }

    public void setIsAdjusted(String isAdjusted) {
        this.isAdjusted = isAdjusted;
    }

    public void setIsFlag(String isFlag) {
        this.isFlag = isFlag;
    }

    public void setIsGpsByPass(String isGpsByPass) {
        this.isGpsByPass = isGpsByPass;
    }

    public void setIsRefId(String isRefId) {
        this.isRefId = isRefId;
    }

    public void setIsRefIdByPass(String isRefIdByPass) {
        this.isRefIdByPass = isRefIdByPass;
    }

    public void setJoinDate(String joinDate) {
        this.joinDate = joinDate;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public void setLoginMastId(String loginMastId) {
        this.loginMastId = loginMastId;
    }

    public void setMeritalStatus(String meritalStatus) {
        this.meritalStatus = meritalStatus;
    }

    public void setMinQty(String minQty) {
        this.minQty = minQty;
    }

    public void setMname(String mname) {
        this.mname = mname;
    }

    public void setMobNo(String mobNo) {
        this.mobNo = mobNo;
    }

    public void setOpeningStatus(String openingStatus) {
        this.openingStatus = openingStatus;
    }

    public void setOpsCustMastId(String opsCustMastId) {
        this.opsCustMastId = opsCustMastId;
    }

    public void setPanCard(String panCard) {
        this.panCard = panCard;
    }

    public void setPerAddress(String perAddress) {
        this.perAddress = perAddress;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setPoolId(String poolId) {
        this.poolId = poolId;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setPresentAddress(Object presentAddress) {
        this.presentAddress = presentAddress;
    }

    /**
     * Assigns the field behind the qr_user_id key; the method name keeps the field's underscore.
     */
    public void setQr_user_id(String qr_user_id) {
        this.qr_user_id = qr_user_id;
    }

    /**
     * Stores the value as given; Gson writes it under qr_user_password when serializing.
     */
    public void setQr_user_password(String qr_user_password) {
        this.qr_user_password = qr_user_password;
    }

    public void setRInvoiceAmount(String rInvoiceAmount) {
        this.rInvoiceAmount = rInvoiceAmount;
    }

    public void setReportTo(String reportTo) {
        this.reportTo = reportTo;
    }

    /**
     * An Object setter. Whatever runtime type is passed decides how retainership_fee is written.
     */
    public void setRetainershipFee(Object retainershipFee) {
        this.retainershipFee = retainershipFee;
    }

    public void setSalesMId(String salesMId) {
        this.salesMId = salesMId;
    }

    public void setSamId(String samId) {
        this.samId = samId;
    }

    public void setSellerCode(String sellerCode) {
        this.sellerCode = sellerCode;
    }

    public void setSendInvoiceBy(String sendInvoiceBy) {
        this.sendInvoiceBy = sendInvoiceBy;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSlNb(Object slNb) {
        this.slNb = slNb;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTdsPercentage(String tdsPercentage) {
        this.tdsPercentage = tdsPercentage;
    }

    public void setTesttingPurpose(String testtingPurpose) {
        this.testtingPurpose = testtingPurpose;
    }

    public void setTotalInvoice(String totalInvoice) {
        this.totalInvoice = totalInvoice;
    }

    public void setUmDactiveReason(String umDactiveReason) {
        this.umDactiveReason = umDactiveReason;
    }

    public void setUmGlCode(String umGlCode) {
        this.umGlCode = umGlCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public void setUserHeadId(String userHeadId) {
        this.userHeadId = userHeadId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * Accepts any Object, which Gson writes under vendorCode by its runtime type.
     */
    public void setVendorCode(Object vendorCode) {
        this.vendorCode = vendorCode;
    }

    /**
     * The final setter; it overwrites webLink and leaves every other field unchanged.
     */
    public void setWebLink(String webLink) {
        this.webLink = webLink;
    }
}
