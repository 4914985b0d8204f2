/*
 * Holds the data block of a sign-in reply as a flat bean that Gson fills by reflection: each JSON
 * key named in a @SerializedName annotation is copied into the matching field, and unknown keys
 * are skipped. The class has no logic of its own. Callers read the values through plain getters
 * and may overwrite them through setters, and no call order is needed. Most values stay as text, a
 * handful typed Object keep whatever JSON shape arrives, and group_id alone is a primitive int.
 * Instance fields are the only state, so an instance carries one reply and no more.
 */
package com.obnedor.fillnows.model.SignIn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Only the implicit no-argument constructor exists, so Gson can build an instance directly, with
 * every reference field starting as null and group_id as 0 until the JSON supplies them.
 */
public class Data {

    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("branch_id")
    @Expose
    private String branchId;
    @SerializedName("company_id")
    @Expose
    private String companyId;
    @SerializedName("cust_ref_num")
    @Expose
    private String custRefNum;
    /**
     * Because the JSON key comes from the annotation and not the field name, renaming a field like
     * opsCustMastId leaves parsing unchanged as long as the annotation value stays the same.
     */
    @SerializedName("ops_cust_mast_id")
    @Expose
    private String opsCustMastId;
    @SerializedName("login_mast_id")
    @Expose
    private String loginMastId;
    @SerializedName("user_head_id")
    @Expose
    private String userHeadId;
    @SerializedName("unique_code")
    @Expose
    private String uniqueCode;
    @SerializedName("fname")
    @Expose
    private String fname;
    @SerializedName("mname")
    @Expose
    private String mname;
    @SerializedName("lname")
    @Expose
    private String lname;
    @SerializedName("phone_no")
    @Expose
    private String phoneNo;
    @SerializedName("mob_no")
    @Expose
    private String mobNo;
    @SerializedName("sam_id")
    @Expose
    private String samId;
    /**
     * Unlike its neighbours, this field keeps the key's underscore form in Java, so its accessors
     * are getQr_user_id and setQr_user_id and not the camel-case pattern used elsewhere.
     */
    @SerializedName("qr_user_id")
    @Expose
    private String qr_user_id;
    @SerializedName("qr_user_password")
    @Expose
    private String qr_user_password;

    /**
     * These accessors sit between field declarations, and Java allows members in any order, so
     * moving them does not change behaviour.
     */
    public String getQr_user_id() {
        return qr_user_id;
    }

    public void setQr_user_id(String qr_user_id) {
        this.qr_user_id = qr_user_id;
    }

    /**
     * The value comes back exactly as the reply sent it, with nothing done to it in this class,
     * and it is null when the key was absent or null.
     */
    public String getQr_user_password() {
        return qr_user_password;
    }

    public void setQr_user_password(String qr_user_password) {
        this.qr_user_password = qr_user_password;
    }

    /**
     * Fields with a missing key stay null rather than taking an empty default, so callers must
     * check for null before using a value such as reportTo.
     */
    @SerializedName("report_to")
    @Expose
    private String reportTo;
    @SerializedName("crm_id")
    @Expose
    private String crmId;
    @SerializedName("user_type")
    @Expose
    private String userType;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("pool_id")
    @Expose
    private String poolId;
    @SerializedName("customer_category")
    @Expose
    private String customerCategory;
    /**
     * image and imagees are bound to two separate keys, so each holds only what the reply sent
     * under its own key and neither fills in for the other.
     */
    @SerializedName("image")
    @Expose
    private String image;


    @SerializedName("blood_group")
    @Expose
    private String bloodGroup;
    @SerializedName("imagees")
    @Expose
    private String imagees;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("seller_code")
    @Expose
    private String sellerCode;
    @SerializedName("domain_name")
    @Expose
    private String domainName;


    @SerializedName("status")
    @Expose
    private String status;
    /**
     * This key is camel case while most others use underscores, and since matching is exact, a
     * reply that sends created_date would leave this field null.
     */
    @SerializedName("createdDate")
    @Expose
    private String createdDate;
    @SerializedName("emp_code")
    @Expose
    private String empCode;
    @SerializedName("join_date")
    @Expose
    private String joinDate;
    @SerializedName("fax_no")
    @Expose
    private String faxNo;
    @SerializedName("email_id")
    @Expose
    private String emailId;
    @SerializedName("web_link")
    @Expose
    private String webLink;
    /**
     * The field name starts with a single lowercase letter, so its accessors become
     * getRInvoiceAmount and setRInvoiceAmount. The amount is kept as text, so a caller doing
     * arithmetic must parse it: JSON 1500 arrives as "1500".
     */
    @SerializedName("r_invoice_amount")
    @Expose
    private String rInvoiceAmount;
    /**
     * Object fields take Gson's default untyped mapping, where JSON null gives null, a string
     * gives a String, a number gives a Double by default, an object gives a map and an array gives
     * a list. For example 2500 arrives as the Double 2500.0, so callers must check the runtime
     * type before casting.
     */
    @SerializedName("retainership_fee")
    @Expose
    private Object retainershipFee;
    @SerializedName("is_flag")
    @Expose
    private String isFlag;


    @SerializedName("bill_contact_person")
    @Expose
    private String billContactPerson;
    @SerializedName("company_client")
    @Expose
    private String companyClient;
    @SerializedName("alternate_email_id")
    @Expose
    private String alternateEmailId;
    @SerializedName("gst_nb")
    @Expose
    private String gstNb;
    @SerializedName("postcode")
    @Expose
    private String postcode;


    @SerializedName("pan_card")
    @Expose
    private String panCard;
    /**
     * Flags such as isGpsByPass are kept as raw strings, and any test against a specific value is
     * done by whatever code reads them.
     */
    @SerializedName("is_gps_by_pass")
    @Expose
    private String isGpsByPass;
    /**
     * The allowedIp and allowedLocalIp keys are camel case, so only those exact spellings in the
     * reply fill these fields.
     */
    @SerializedName("allowedIp")
    @Expose
    private String allowedIp;
    @SerializedName("allowedLocalIp")
    @Expose
    private String allowedLocalIp;
    @SerializedName("is_ref_id")
    @Expose
    private String isRefId;
    @SerializedName("is_ref_id_by_pass")
    @Expose
    private String isRefIdByPass;
    @SerializedName("alteremail_id")
    @Expose
    private String alteremailId;
    @SerializedName("date_of_birth")
    @Expose
    private String dateOfBirth;
    @SerializedName("dar_crm_id")
    @Expose
    private String darCrmId;
    /**
     * As with the other Object fields, a numeric value here comes back as a Double and a text
     * value as a String, depending only on how the reply encodes it.
     */
    @SerializedName("sl_nb")
    @Expose
    private Object slNb;
    @SerializedName("um_gl_code")
    @Expose
    private String umGlCode;
    @SerializedName("min_qty")
    @Expose
    private String minQty;
    @SerializedName("customer_state_id")
    @Expose
    private Object customerStateId;
    @SerializedName("department_id")
    @Expose
    private String departmentId;


    @SerializedName("sex")
    @Expose
    private String sex;
    @SerializedName("adhar_card")
    @Expose
    private Object adharCard;
    @SerializedName("cnumber")
    @Expose
    private Object cnumber;
    @SerializedName("designation_id")
    @Expose
    private String designationId;
    @SerializedName("vendorCode")
    @Expose
    private Object vendorCode;
    @SerializedName("merital_status")
    @Expose
    private String meritalStatus;
    @SerializedName("channel_partner")
    @Expose
    private String channelPartner;

    @SerializedName("pin_code")
    @Expose
    private String pinCode;
    @SerializedName("client_type_id")
    @Expose
    private String clientTypeId;
    @SerializedName("associated_branch")
    @Expose
    private String associatedBranch;
    @SerializedName("holiday_group_id")
    @Expose
    private String holidayGroupId;
    /**
     * Like rInvoiceAmount, the single-letter prefix yields getCOpeningBal and setCOpeningBal as
     * accessor names, while the JSON key stays c_opening_bal.
     */
    @SerializedName("c_opening_bal")
    @Expose
    private String cOpeningBal;
    @SerializedName("bank_name")
    @Expose
    private Object bankName;
    @SerializedName("bank_account_no")
    @Expose
    private Object bankAccountNo;

    @SerializedName("company_name")
    @Expose
    private String companyName;
    @SerializedName("custome_cate_type")
    @Expose
    private String customeCateType;
    @SerializedName("company_type")
    @Expose
    private String companyType;
    @SerializedName("business_type")
    @Expose
    private String businessType;

    @SerializedName("gstn_no")
    @Expose
    private Object gstnNo;
    @SerializedName("credit_limit")
    @Expose
    private String creditLimit;
    @SerializedName("credit_limit_exceded")
    @Expose
    private String creditLimitExceded;
    @SerializedName("total_invoice")
    @Expose
    private String totalInvoice;
    @SerializedName("due_days")
    @Expose
    private String dueDays;
    /**
     * The annotation value must match the server's key exactly as spelled, so correcting the
     * spelling here would stop the value from being read.
     */
    @SerializedName("customer_code_bracnet")
    @Expose
    private String customerCodeBracnet;
    @SerializedName("enrolled_by")
    @Expose
    private Object enrolledBy;
    @SerializedName("approx_month_vol")
    @Expose
    private String approxMonthVol;
    @SerializedName("opening_status")
    @Expose
    private String openingStatus;
    @SerializedName("customer_grade")
    @Expose
    private String customerGrade;
    /**
     * Being a primitive, group_id cannot hold null: when the key is absent or JSON null, Gson
     * leaves it at 0, so 0 cannot be told apart from a missing value. A quoted number such as "7"
     * still parses to 7, while text that is not a whole number makes the parse fail.
     */
    @SerializedName("group_id")
    @Expose
    private int group_id;

    /**
     * This key begins with a capital letter, as does IsAdjusted below, and since matching is
     * case-sensitive a lowercase spelling in the reply would not fill it.
     */
    @SerializedName("InvoicePeriodAdjustment")
    @Expose
    private String invoicePeriodAdjustment;
    @SerializedName("IsAdjusted")
    @Expose
    private String isAdjusted;
    @SerializedName("currency_code")
    @Expose
    private String currencyCode;
    @SerializedName("currency_value")
    @Expose
    private String currencyValue;
    @SerializedName("debit_note_billing")
    @Expose
    private String debitNoteBilling;
    @SerializedName("hold_invoices")
    @Expose
    private String holdInvoices;
    @SerializedName("hold_description")
    @Expose
    private Object holdDescription;
    @SerializedName("send_invoice_by")
    @Expose
    private String sendInvoiceBy;

    /**
     * The key spelling testting_purpose is part of the mapping, so it must stay as written to keep
     * matching the reply.
     */
    @SerializedName("testting_purpose")
    @Expose
    private String testtingPurpose;
    @SerializedName("tds_percentage")
    @Expose
    private String tdsPercentage;

    @SerializedName("created_by")
    @Expose
    private String createdBy;
    /**
     * SalesM_id mixes capitals and an underscore, and only that exact form binds to salesMId.
     */
    @SerializedName("SalesM_id")
    @Expose
    private String salesMId;
    @SerializedName("um_dactive_reason")
    @Expose
    private String umDactiveReason;
    /**
     * Several date-like keys are typed Object rather than String, so a date sent as text comes
     * back as a String and a date sent as a number comes back as a Double.
     */
    @SerializedName("date_of_registration")
    @Expose
    private Object dateOfRegistration;
    @SerializedName("per_address")
    @Expose
    private String perAddress;
    @SerializedName("present_address")
    @Expose
    private Object presentAddress;
    @SerializedName("date_of_deactivation")
    @Expose
    private Object dateOfDeactivation;
    @SerializedName("date_of_activation")
    @Expose
    private Object dateOfActivation;
    /**
     * empImgPath1 and empImgPath are bound to distinct keys and are read and written on their own,
     * with no link between them in this class.
     */
    @SerializedName("emp_img_path1")
    @Expose
    private String empImgPath1;
    @SerializedName("emp_img_path")
    @Expose
    private String empImgPath;
    @SerializedName("branch_association")
    @Expose
    private String branchAssociation;
    @SerializedName("cust_code")
    @Expose
    private String custCode;
    @SerializedName("date_of_register")
    @Expose
    private String dateOfRegister;
    /**
     * The plain id key maps to its own field, separate from the user, login and customer
     * identifiers declared above.
     */
    @SerializedName("id")
    @Expose
    private String id;

    /**
     * Getters return the stored field directly with no defaulting or trimming.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCustRefNum() {
        return custRefNum;
    }

    public void setCustRefNum(String custRefNum) {
        this.custRefNum = custRefNum;
    }

    public String getOpsCustMastId() {
        return opsCustMastId;
    }

    public void setOpsCustMastId(String opsCustMastId) {
        this.opsCustMastId = opsCustMastId;
    }

    public String getLoginMastId() {
        return loginMastId;
    }

    public void setLoginMastId(String loginMastId) {
        this.loginMastId = loginMastId;
    }

    public String getUserHeadId() {
        return userHeadId;
    }

    public void setUserHeadId(String userHeadId) {
        this.userHeadId = userHeadId;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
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

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getMobNo() {
        return mobNo;
    }

    public void setMobNo(String mobNo) {
        this.mobNo = mobNo;
    }

    public String getSamId() {
        return samId;
    }

    public void setSamId(String samId) {
        this.samId = samId;
    }

    public String getReportTo() {
        return reportTo;
    }

    public void setReportTo(String reportTo) {
        this.reportTo = reportTo;
    }

    public String getCrmId() {
        return crmId;
    }

    public void setCrmId(String crmId) {
        this.crmId = crmId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPoolId() {
        return poolId;
    }

    public void setPoolId(String poolId) {
        this.poolId = poolId;
    }

    public String getCustomerCategory() {
        return customerCategory;
    }

    public void setCustomerCategory(String customerCategory) {
        this.customerCategory = customerCategory;
    }


    /**
     * Returns whatever the image key carried, or null when the reply had none.
     */
    public String getImage() {
        return image;
    }

    /**
     * Despite its parameter name, this setter writes only the image field, and empImgPath and
     * empImgPath1 keep their own values.
     */
    public void setImage(String emp_img_path) {
        this.image = emp_img_path;
    }

    public String getBloodGroup() {
        return bloodGroup;
    }

    public void setBloodGroup(String bloodGroup) {
        this.bloodGroup = bloodGroup;
    }

    public String getImagees() {
        return imagees;
    }

    public void setImagees(String imagees) {
        this.imagees = imagees;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSellerCode() {
        return sellerCode;
    }

    public void setSellerCode(String sellerCode) {
        this.sellerCode = sellerCode;
    }

    public String getDomainName() {
        return domainName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getEmpCode() {
        return empCode;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    public String getJoinDate() {
        return joinDate;
    }

    public void setJoinDate(String joinDate) {
        this.joinDate = joinDate;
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

    public String getWebLink() {
        return webLink;
    }

    public void setWebLink(String webLink) {
        this.webLink = webLink;
    }

    public String getRInvoiceAmount() {
        return rInvoiceAmount;
    }

    public void setRInvoiceAmount(String rInvoiceAmount) {
        this.rInvoiceAmount = rInvoiceAmount;
    }

    /**
     * Object getters hand back the same reference the field holds, so if Gson stored a map or
     * list, changes made through the returned object are seen by later calls on this instance.
     */
    public Object getRetainershipFee() {
        return retainershipFee;
    }

    /**
     * Any Object may be stored here, and when the bean is serialized back Gson writes it according
     * to the runtime type of what was stored.
     */
    public void setRetainershipFee(Object retainershipFee) {
        this.retainershipFee = retainershipFee;
    }

    public String getIsFlag() {
        return isFlag;
    }

    public void setIsFlag(String isFlag) {
        this.isFlag = isFlag;
    }

    public String getBillContactPerson() {
        return billContactPerson;
    }

    public void setBillContactPerson(String billContactPerson) {
        this.billContactPerson = billContactPerson;
    }

    public String getCompanyClient() {
        return companyClient;
    }

    public void setCompanyClient(String companyClient) {
        this.companyClient = companyClient;
    }

    public String getAlternateEmailId() {
        return alternateEmailId;
    }

    public void setAlternateEmailId(String alternateEmailId) {
        this.alternateEmailId = alternateEmailId;
    }

    public String getGstNb() {
        return gstNb;
    }

    public void setGstNb(String gstNb) {
        this.gstNb = gstNb;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getPanCard() {
        return panCard;
    }

    public void setPanCard(String panCard) {
        this.panCard = panCard;
    }

    public String getIsGpsByPass() {
        return isGpsByPass;
    }

    public void setIsGpsByPass(String isGpsByPass) {
        this.isGpsByPass = isGpsByPass;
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

    public String getAlteremailId() {
        return alteremailId;
    }

    public void setAlteremailId(String alteremailId) {
        this.alteremailId = alteremailId;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getDarCrmId() {
        return darCrmId;
    }

    public void setDarCrmId(String darCrmId) {
        this.darCrmId = darCrmId;
    }

    public Object getSlNb() {
        return slNb;
    }

    /**
     * Replaces the value with no type check, so later readers cannot rely on its runtime type.
     */
    public void setSlNb(Object slNb) {
        this.slNb = slNb;
    }

    public String getUmGlCode() {
        return umGlCode;
    }

    public void setUmGlCode(String umGlCode) {
        this.umGlCode = umGlCode;
    }

    public String getMinQty() {
        return minQty;
    }

    public void setMinQty(String minQty) {
        this.minQty = minQty;
    }

    public Object getCustomerStateId() {
        return customerStateId;
    }

    public void setCustomerStateId(Object customerStateId) {
        this.customerStateId = customerStateId;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public Object getAdharCard() {
        return adharCard;
    }

    public void setAdharCard(Object adharCard) {
        this.adharCard = adharCard;
    }

    public Object getCnumber() {
        return cnumber;
    }

    public void setCnumber(Object cnumber) {
        this.cnumber = cnumber;
    }

    public String getDesignationId() {
        return designationId;
    }

    public void setDesignationId(String designationId) {
        this.designationId = designationId;
    }

    public Object getVendorCode() {
        return vendorCode;
    }

    public void setVendorCode(Object vendorCode) {
        this.vendorCode = vendorCode;
    }

    public String getMeritalStatus() {
        return meritalStatus;
    }

    public void setMeritalStatus(String meritalStatus) {
        this.meritalStatus = meritalStatus;
    }

    public String getChannelPartner() {
        return channelPartner;
    }

    public void setChannelPartner(String channelPartner) {
        this.channelPartner = channelPartner;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getClientTypeId() {
        return clientTypeId;
    }

    public void setClientTypeId(String clientTypeId) {
        this.clientTypeId = clientTypeId;
    }

    public String getAssociatedBranch() {
        return associatedBranch;
    }

    public void setAssociatedBranch(String associatedBranch) {
        this.associatedBranch = associatedBranch;
    }

    public String getHolidayGroupId() {
        return holidayGroupId;
    }

    public void setHolidayGroupId(String holidayGroupId) {
        this.holidayGroupId = holidayGroupId;
    }

    /**
     * Returns the opening balance exactly as the reply sent it, as text, so any sign or decimal
     * point is left for the caller to handle.
     */
    public String getCOpeningBal() {
        return cOpeningBal;
    }

    public void setCOpeningBal(String cOpeningBal) {
        this.cOpeningBal = cOpeningBal;
    }

    public Object getBankName() {
        return bankName;
    }

    public void setBankName(Object bankName) {
        this.bankName = bankName;
    }

    public Object getBankAccountNo() {
        return bankAccountNo;
    }

    public void setBankAccountNo(Object bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCustomeCateType() {
        return customeCateType;
    }

    public void setCustomeCateType(String customeCateType) {
        this.customeCateType = customeCateType;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public Object getGstnNo() {
        return gstnNo;
    }

    public void setGstnNo(Object gstnNo) {
        this.gstnNo = gstnNo;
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

    public String getTotalInvoice() {
        return totalInvoice;
    }

    public void setTotalInvoice(String totalInvoice) {
        this.totalInvoice = totalInvoice;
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

    public Object getEnrolledBy() {
        return enrolledBy;
    }

    public void setEnrolledBy(Object enrolledBy) {
        this.enrolledBy = enrolledBy;
    }

    public String getApproxMonthVol() {
        return approxMonthVol;
    }

    public void setApproxMonthVol(String approxMonthVol) {
        this.approxMonthVol = approxMonthVol;
    }

    public String getOpeningStatus() {
        return openingStatus;
    }

    public void setOpeningStatus(String openingStatus) {
        this.openingStatus = openingStatus;
    }

    public String getCustomerGrade() {
        return customerGrade;
    }

    public void setCustomerGrade(String customerGrade) {
        this.customerGrade = customerGrade;
    }

    public String getIsAdjusted() {
        return isAdjusted;
    }

    public void setIsAdjusted(String isAdjusted) {
        this.isAdjusted = isAdjusted;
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

    public String getDebitNoteBilling() {
        return debitNoteBilling;
    }

    public void setDebitNoteBilling(String debitNoteBilling) {
        this.debitNoteBilling = debitNoteBilling;
    }

    public String getHoldInvoices() {
        return holdInvoices;
    }

    public void setHoldInvoices(String holdInvoices) {
        this.holdInvoices = holdInvoices;
    }

    public Object getHoldDescription() {
        return holdDescription;
    }

    public void setHoldDescription(Object holdDescription) {
        this.holdDescription = holdDescription;
    }

    public String getSendInvoiceBy() {
        return sendInvoiceBy;
    }

    public void setSendInvoiceBy(String sendInvoiceBy) {
        this.sendInvoiceBy = sendInvoiceBy;
    }

    public String getTesttingPurpose() {
        return testtingPurpose;
    }

    public void setTesttingPurpose(String testtingPurpose) {
        this.testtingPurpose = testtingPurpose;
    }

    public String getTdsPercentage() {
        return tdsPercentage;
    }

    public void setTdsPercentage(String tdsPercentage) {
        this.tdsPercentage = tdsPercentage;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getSalesMId() {
        return salesMId;
    }

    public void setSalesMId(String salesMId) {
        this.salesMId = salesMId;
    }

    /**
     * Accessors for invoicePeriodAdjustment sit after those of fields declared later, and this
     * order has no effect on Gson, which binds by annotation.
     */
    public String getInvoicePeriodAdjustment() {
        return invoicePeriodAdjustment;
    }

    public void setInvoicePeriodAdjustment(String invoicePeriodAdjustment) {
        this.invoicePeriodAdjustment = invoicePeriodAdjustment;
    }

    public String getUmDactiveReason() {
        return umDactiveReason;
    }

    public void setUmDactiveReason(String umDactiveReason) {
        this.umDactiveReason = umDactiveReason;
    }

    /**
     * Returns null, a String or a Double depending on how the reply encoded the registration date.
     */
    public Object getDateOfRegistration() {
        return dateOfRegistration;
    }

    public void setDateOfRegistration(Object dateOfRegistration) {
        this.dateOfRegistration = dateOfRegistration;
    }

    public String getPerAddress() {
        return perAddress;
    }

    public void setPerAddress(String perAddress) {
        this.perAddress = perAddress;
    }

    public Object getPresentAddress() {
        return presentAddress;
    }

    public void setPresentAddress(Object presentAddress) {
        this.presentAddress = presentAddress;
    }

    public Object getDateOfDeactivation() {
        return dateOfDeactivation;
    }

    public void setDateOfDeactivation(Object dateOfDeactivation) {
        this.dateOfDeactivation = dateOfDeactivation;
    }

    public Object getDateOfActivation() {
        return dateOfActivation;
    }

    public void setDateOfActivation(Object dateOfActivation) {
        this.dateOfActivation = dateOfActivation;
    }

    /**
     * Returns 0 both when the reply sent 0 and when it sent nothing, because the primitive field
     * has no null state.
     */
    public int getGroup_id() {
        return group_id;
    }

    /**
     * When the bean is serialized, Gson's default settings leave out null reference fields, but
     * group_id is always written because a primitive always holds a value, so setting it to 0
     * still emits group_id as 0.
     */
    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public String getEmpImgPath1() {
        return empImgPath1;
    }

    public void setEmpImgPath1(String empImgPath1) {
        this.empImgPath1 = empImgPath1;
    }

    /**
     * Returns only the emp_img_path value, and setImage never changes it.
     */
    public String getEmpImgPath() {
        return empImgPath;
    }

    public void setEmpImgPath(String empImgPath) {
        this.empImgPath = empImgPath;
    }

    public String getBranchAssociation() {
        return branchAssociation;
    }

    public void setBranchAssociation(String branchAssociation) {
        this.branchAssociation = branchAssociation;
    }

    public String getCustCode() {
        return custCode;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    public String getDateOfRegister() {
        return dateOfRegister;
    }

    public void setDateOfRegister(String dateOfRegister) {
        this.dateOfRegister = dateOfRegister;
    }

    /**
     * Returns the value bound to the id key, or null when the reply left it out.
     */
    public String getId() {
        return id;
    }

    /**
     * Overwrites the id with no check, so a caller may set null, and a later Gson serialization
     * with default settings would then leave the id key out.
     */
    public void setId(String id) {
        this.id = id;
    }
}
