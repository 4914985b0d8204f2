/*
 * Holds one record of the list that FrenchiseModal carries under _err_codes, with every value kept
 * as the raw string from the JSON. Each field has a plain getter and setter that store and return
 * the reference without checking, trimming or converting it, so a key missing from the response
 * leaves its getter returning null. The object has no shared state and needs no order of calls,
 * and toString is the only method that reads all the fields together.
 */
package com.obnedor.fillnows.model.productmodal;

/**
 * There are no annotations, so every JSON key is the exact, case-sensitive field name. Sl_no,
 * Product_id and IFSC_code keep their capitals because the keys do. Renaming any field, or
 * changing its case, silently leaves that value null on parse.
 */
public class Frenchise {
    private String email_id;

    /**
     * Kept as a String, so any leading zeros in the value survive; converting it to a number type
     * would drop them.
     */
    private String account_number;

    private String account_type;

    /**
     * Capital S; a lower-case "sl_no" in the JSON would not be read into this field.
     */
    private String Sl_no;

    /**
     * omc and omc_id are two separate keys; nothing here derives one from the other or checks that
     * they agree.
     */
    private String omc;

    private String city;

    /**
     * Capital P, unlike product_id in HistoricalPrice; the two classes expect different keys.
     */
    private String Product_id;

    /**
     * The key must be upper-case "IFSC_code" to be picked up.
     */
    private String IFSC_code;

    private String omc_id;

    /**
     * login_mast_id, omc_id and id each map to their own key, so setting one leaves the others
     * untouched.
     */
    private String login_mast_id;

    private String gst_userid;

    /**
     * Credential fields are plain strings held in memory, and they also appear in toString output.
     */
    private String password;

    /**
     * As text, a leading plus sign or zero in the number is kept exactly as received.
     */
    private String contact_num;

    private String gst_no;

    private String branch_name;

    private String bank_name;

    private String id;

    private String state;

    /**
     * Paired with ewaybill_userid below, as gst_password is with gst_userid; each is a separate
     * key, and nothing here checks that both halves of a pair are present.
     */
    private String ewaybill_password;

    /**
     * The coordinates use the keys "lat" and "longitude", not a matching pair. Both are strings
     * and must be parsed before any use as numbers.
     */
    private String lat;

    private String gst_password;

    private String longitude;

    private String ewaybill_userid;

    /**
     * footer_message and the other text fields are stored exactly as sent, with no trimming and no
     * length limit.
     */
    private String footer_message;

    /**
     * A String like account_number, so a pincode that starts with zero keeps that leading zero.
     */
    private String pincode;

    private String address;

    private String contact_person;

    /**
     * franchise_serial_no is a different key from Sl_no; both can be set at once, and neither
     * overrides the other.
     */
    private String franchise_serial_no;

    /**
     * This holds only the string the server sends; nothing here loads or decodes an image.
     */
    private String signature_image;

    /**
     * bank_add is its own key, separate from address; nothing here copies one into the other.
     */
    private String bank_add;

    /**
     * Spelt franchisee, unlike franchise_serial_no; the JSON key must use this exact spelling or
     * the field stays null.
     */
    private String franchisee_code_omc;

    /**
     * The only camelCase field, so the key is createdDate, and a snake_case created_date would not
     * be read.
     */
    private String createdDate;

    private String name;

    private String status;

    /**
     * Like every accessor here, this returns the stored reference as is, so callers get null
     * rather than an empty string for a missing key.
     */
    public String getEmail_id ()
    {
        return email_id;
    }

    public void setEmail_id (String email_id)
    {
        this.email_id = email_id;
    }

    public String getAccount_number ()
    {
        return account_number;
    }

    public void setAccount_number (String account_number)
    {
        this.account_number = account_number;
    }

    public String getAccount_type ()
    {
        return account_type;
    }

    public void setAccount_type (String account_type)
    {
        this.account_type = account_type;
    }

    public String getSl_no ()
    {
        return Sl_no;
    }

    /**
     * The parameter shadows the field, so the this. prefix is what makes the assignment reach the
     * field; without it the value would be assigned to itself and the field would not change.
     */
    public void setSl_no (String Sl_no)
    {
        this.Sl_no = Sl_no;
    }

    public String getOmc ()
    {
        return omc;
    }

    public void setOmc (String omc)
    {
        this.omc = omc;
    }

    public String getCity ()
    {
        return city;
    }

    public void setCity (String city)
    {
        this.city = city;
    }

    public String getProduct_id ()
    {
        return Product_id;
    }

    public void setProduct_id (String Product_id)
    {
        this.Product_id = Product_id;
    }

    public String getIFSC_code ()
    {
        return IFSC_code;
    }

    public void setIFSC_code (String IFSC_code)
    {
        this.IFSC_code = IFSC_code;
    }

    public String getOmc_id ()
    {
        return omc_id;
    }

    public void setOmc_id (String omc_id)
    {
        this.omc_id = omc_id;
    }

    public String getLogin_mast_id ()
    {
        return login_mast_id;
    }

    public void setLogin_mast_id (String login_mast_id)
    {
        this.login_mast_id = login_mast_id;
    }

    public String getGst_userid ()
    {
        return gst_userid;
    }

    public void setGst_userid (String gst_userid)
    {
        this.gst_userid = gst_userid;
    }

    public String getPassword ()
    {
        return password;
    }

    public void setPassword (String password)
    {
        this.password = password;
    }

    public String getContact_num ()
    {
        return contact_num;
    }

    public void setContact_num (String contact_num)
    {
        this.contact_num = contact_num;
    }

    public String getGst_no ()
    {
        return gst_no;
    }

    public void setGst_no (String gst_no)
    {
        this.gst_no = gst_no;
    }

    public String getBranch_name ()
    {
        return branch_name;
    }

    public void setBranch_name (String branch_name)
    {
        this.branch_name = branch_name;
    }

    public String getBank_name ()
    {
        return bank_name;
    }

    public void setBank_name (String bank_name)
    {
        this.bank_name = bank_name;
    }

    public String getId ()
    {
        return id;
    }

    public void setId (String id)
    {
        this.id = id;
    }

    public String getState ()
    {
        return state;
    }

    public void setState (String state)
    {
        this.state = state;
    }

    public String getEwaybill_password ()
    {
        return ewaybill_password;
    }

    public void setEwaybill_password (String ewaybill_password)
    {
        this.ewaybill_password = ewaybill_password;
    }

    /**
     * Returns the text unparsed; Double.parseDouble on it gives 12.5 for "12.5" but throws
     * NumberFormatException for non-numeric text and NullPointerException when the key was
     * missing.
     */
    public String getLat ()
    {
        return lat;
    }

    public void setLat (String lat)
    {
        this.lat = lat;
    }

    public String getGst_password ()
    {
        return gst_password;
    }

    public void setGst_password (String gst_password)
    {
        this.gst_password = gst_password;
    }

    public String getLongitude ()
    {
        return longitude;
    }

    public void setLongitude (String longitude)
    {
        this.longitude = longitude;
    }

    public String getEwaybill_userid ()
    {
        return ewaybill_userid;
    }

    public void setEwaybill_userid (String ewaybill_userid)
    {
        this.ewaybill_userid = ewaybill_userid;
    }

    public String getFooter_message ()
    {
        return footer_message;
    }

    public void setFooter_message (String footer_message)
    {
        this.footer_message = footer_message;
    }

    public String getPincode ()
    {
        return pincode;
    }

    public void setPincode (String pincode)
    {
        this.pincode = pincode;
    }

    public String getAddress ()
    {
        return address;
    }

    public void setAddress (String address)
    {
        this.address = address;
    }

    public String getContact_person ()
    {
        return contact_person;
    }

    public void setContact_person (String contact_person)
    {
        this.contact_person = contact_person;
    }

    public String getFranchise_serial_no ()
    {
        return franchise_serial_no;
    }

    public void setFranchise_serial_no (String franchise_serial_no)
    {
        this.franchise_serial_no = franchise_serial_no;
    }

    public String getSignature_image ()
    {
        return signature_image;
    }

    public void setSignature_image (String signature_image)
    {
        this.signature_image = signature_image;
    }

    public String getBank_add ()
    {
        return bank_add;
    }

    public void setBank_add (String bank_add)
    {
        this.bank_add = bank_add;
    }

    public String getFranchisee_code_omc ()
    {
        return franchisee_code_omc;
    }

    public void setFranchisee_code_omc (String franchisee_code_omc)
    {
        this.franchisee_code_omc = franchisee_code_omc;
    }

    public String getCreatedDate ()
    {
        return createdDate;
    }

    public void setCreatedDate (String createdDate)
    {
        this.createdDate = createdDate;
    }

    public String getName ()
    {
        return name;
    }

    public void setName (String name)
    {
        this.name = name;
    }

    public String getStatus ()
    {
        return status;
    }

    /**
     * Any string is accepted; nothing restricts status to a set of values.
     */
    public void setStatus (String status)
    {
        this.status = status;
    }

    /**
     * This prints every field, credentials included, and string concatenation shows an unset field
     * as the text "null". It is prefixed "ClassPojo", not the class name, so the label does not
     * identify the type.
     */
    @Override
    public String toString()
    {
        // Pairs appear in field declaration order as "name = value", joined by ", ", and values
        // are not quoted; a new field shows up here only if it is also added to this expression.
        return "ClassPojo [email_id = "+email_id+", account_number = "+account_number+", account_type = "+account_type+", Sl_no = "+Sl_no+", omc = "+omc+", city = "+city+", Product_id = "+Product_id+", IFSC_code = "+IFSC_code+", omc_id = "+omc_id+", login_mast_id = "+login_mast_id+", gst_userid = "+gst_userid+", password = "+password+", contact_num = "+contact_num+", gst_no = "+gst_no+", branch_name = "+branch_name+", bank_name = "+bank_name+", id = "+id+", state = "+state+", ewaybill_password = "+ewaybill_password+", lat = "+lat+", gst_password = "+gst_password+", longitude = "+longitude+", ewaybill_userid = "+ewaybill_userid+", footer_message = "+footer_message+", pincode = "+pincode+", address = "+address+", contact_person = "+contact_person+", franchise_serial_no = "+franchise_serial_no+", signature_image = "+signature_image+", bank_add = "+bank_add+", franchisee_code_omc = "+franchisee_code_omc+", createdDate = "+createdDate+", name = "+name+", status = "+status+"]";
    }
}
