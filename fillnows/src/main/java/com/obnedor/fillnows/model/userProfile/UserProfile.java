/*
 * Plain bean for one user's profile, with every field a String and no annotations. Each field name
 * is the exact key a name-matching mapper reads, so renaming one stops it filling. Setters store
 * values as given, and getters return null for anything never set.
 */
package com.obnedor.fillnows.model.userProfile;

public class UserProfile {

    /**
     * Separate from present_address below; the bean keeps both and never copies one into the
     * other.
     */
    private String address;

    private String sex;

    private String bill_contact_person;

    /**
     * Ids are text, not numbers, so compare them with equals: "12".equals(getState_id()) holds,
     * while == on two separately built strings may not.
     */
    private String state_id;

    private String merital_status;

    private String city_id;

    private String fname;

    /**
     * As text, a code such as 0560 keeps its leading zero, which parsing it to an int would drop,
     * giving 560.
     */
    private String pin_code;

    private String mname;

    private String user_id;

    private String state_name;

    private String email_id;

    /**
     * Held beside city_id; nothing here keeps the name and the id in step, so setting one leaves
     * the other as it was.
     */
    private String city_name;

    /**
     * Kept apart from mob_no; neither is checked for format, so any text, including an empty
     * string, is stored.
     */
    private String phone_no;

    private String present_address;

    private String company_name;

    /**
     * Stored as the given text; nothing in this class resolves or loads it.
     */
    private String image;

    private String lname;

    private String mob_no;

    /**
     * Each getter hands back the field itself, which stays null until a setter or the mapper fills
     * it.
     */
    public String getAddress() {
        return address;
    }

    public String getBill_contact_person() {
        return bill_contact_person;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getEmail_id() {
        return email_id;
    }

    public String getFname() {
        return fname;
    }

    public String getImage() {
        return image;
    }

    public String getLname() {
        return lname;
    }

    public String getMerital_status() {
        return merital_status;
    }

    public String getMname() {
        return mname;
    }

    public String getMob_no() {
        return mob_no;
    }

    public String getPhone_no() {
        return phone_no;
    }

    public String getPin_code() {
        return pin_code;
    }

    public String getPresent_address() {
        return present_address;
    }

    public String getSex() {
        return sex;
    }

    public String getState_id() {
        return state_id;
    }

    public String getState_name() {
        return state_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBill_contact_person(String bill_contact_person) {
        this.bill_contact_person = bill_contact_person;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setEmail_id(String email_id) {
        this.email_id = email_id;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public void setMerital_status(String merital_status) {
        this.merital_status = merital_status;
    }

    public void setMname(String mname) {
        this.mname = mname;
    }

    public void setMob_no(String mob_no) {
        this.mob_no = mob_no;
    }

    public void setPhone_no(String phone_no) {
        this.phone_no = phone_no;
    }

    public void setPin_code(String pin_code) {
        this.pin_code = pin_code;
    }

    public void setPresent_address(String present_address) {
        this.present_address = present_address;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setState_id(String state_id) {
        this.state_id = state_id;
    }

    public void setState_name(String state_name) {
        this.state_name = state_name;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
