/*
 * Gson model for a login reply whose lowercase JSON keys map onto String fields, plus ErrorCode,
 * ErrorMessage and EncResponse. getLob and setLob are a second name for epicpartnertype, so both
 * pairs read and write one field. toString builds a JSON-like text of most fields for logging or
 * display.
 */
package pcx.indianoil.in.model;

import com.google.gson.annotations.SerializedName;

public class LoginResponse2 {
    @SerializedName("uid")
    private String uid;
    @SerializedName("title")
    private String title;
    @SerializedName("defaultrole")
    private String defaultrole;
    @SerializedName("ucmid")
    private String ucmid;
    @SerializedName("lastname")
    private String lastname;
    @SerializedName("commonname")
    private String commonname;
    @SerializedName("employeetype")
    private String employeetype;
    @SerializedName("firstname")
    private String firstname;
    @SerializedName("uri")
    private String uri;
    @SerializedName("partnersapcode")
    private String partnersapcode;
    @SerializedName("propsapcode")
    private String propsapcode;
    @SerializedName("mposappkey")
    private String mposappkey;
    /**
     * The JSON key ErrorCode fills oicErrorCode, so code and key differ in name; toString writes
     * it out under "oicErrorCode".
     */
    @SerializedName("ErrorCode")
    private String oicErrorCode;
    /**
     * The JSON key ErrorMessage fills message. toString writes it under "message", so that output
     * does not map back through these annotations.
     */
    @SerializedName("ErrorMessage")
    private String message;
    @SerializedName("contactucmid")
    private String contactucmid;
    @SerializedName("contactid")
    private String contactid;
    /**
     * This one field is reached through two pairs of accessors,
     * getEpicpartnertype/setEpicpartnertype and getLob/setLob; a write through either is seen by
     * both.
     */
    @SerializedName("epicpartnertype")
    private String epicpartnertype;
    /**
     * The Java names here use camel case while the JSON keys are all lowercase; the annotation
     * binds them, so renaming the field is safe but changing the key string is not.
     */
    @SerializedName("epiclpgucmid")
    private String epicLpgUcmId;
    @SerializedName("epicretailucmid")
    private String epicRetailUcmId;
    /**
     * mail is read from JSON but is one of two fields left out of toString.
     */
    @SerializedName("mail")
    private String mail;
    @SerializedName("epicbarelucmid")
    private String epicBaRelUcmId;
    @SerializedName("epiclpgreltype")
    private String epiclpgreltype;
    @SerializedName("epicretailreltype")
    private String epicretailreltype;
    @SerializedName("lubesstockautorelid")
    private String lubesstockautorelid;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("epicpartnerrelpartyuid")
    private String epicpartnerrelpartyuid;
    @SerializedName("epiclubesstockcalcrelid")
    private String epiclubesstockcalcrelid;
    @SerializedName("epiclubesstockcalcucmid")
    private String epiclubesstockcalcucmid;
    @SerializedName("epiclubesstockcalcreltype")
    private String epiclubesstockcalcreltype;
    @SerializedName("epicbareltype")
    private String epicbareltype;


    /**
     * EncResponse holds a raw string that this class never decodes or parses. Like mail, it is not
     * part of toString.
     */
    @SerializedName("EncResponse")
    private String EncResponse;


    /**
     * Each getter returns its field as stored, null when the reply lacked the key; none of them
     * trims or converts the value.
     */
    public String getCommonname() {
        return commonname;
    }

    public String getContactid() {
        return contactid;
    }

    public String getContactucmid() {
        return contactucmid;
    }

    public String getDefaultrole() {
        return defaultrole;
    }

    public String getEmployeetype() {
        return employeetype;
    }

    public String getEncResponse() {
        return EncResponse;
    }

    public String getEpicBaRelUcmId() {
        return epicBaRelUcmId;
    }

    public String getEpicLpgUcmId() {
        return epicLpgUcmId;
    }

    public String getEpicRetailUcmId() {
        return epicRetailUcmId;
    }

    public String getEpicbareltype() {
        return epicbareltype;
    }

    public String getEpiclpgreltype() {
        return epiclpgreltype;
    }

    public String getEpiclubesstockcalcrelid() {
        return epiclubesstockcalcrelid;
    }

    public String getEpiclubesstockcalcreltype() {
        return epiclubesstockcalcreltype;
    }

    public String getEpiclubesstockcalcucmid() {
        return epiclubesstockcalcucmid;
    }

    public String getEpicpartnerrelpartyuid() {
        return epicpartnerrelpartyuid;
    }

    public String getEpicpartnertype() {
        return epicpartnertype;
    }

    public String getEpicretailreltype() {
        return epicretailreltype;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    /**
     * Returns the same field as getEpicpartnertype, so the two always agree.
     */
    public String getLob() {
        return epicpartnertype;
    }

    public String getLubesstockautorelid() {
        return lubesstockautorelid;
    }

    public String getMail() {
        return mail;
    }

    public String getMessage() {
        return message;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMposappkey() {
        return mposappkey;
    }

    public String getOicErrorCode() {
        return oicErrorCode;
    }

    public String getPartnersapcode() {
        return partnersapcode;
    }

    public String getPropsapcode() {
        return propsapcode;
    }

    public String getTitle() {
        return title;
    }

    public String getUcmid() {
        return ucmid;
    }

    public String getUid() {
        return uid;
    }

    public String getUri() {
        return uri;
    }

    /**
     * Each setter stores its argument as given, null included, with no checks.
     */
    public void setCommonname(String commonname) {
        this.commonname = commonname;
    }

    public void setContactid(String contactid) {
        this.contactid = contactid;
    }

    public void setContactucmid(String contactucmid) {
        this.contactucmid = contactucmid;
    }

    public void setDefaultrole(String defaultrole) {
        this.defaultrole = defaultrole;
    }

    public void setEmployeetype(String employeetype) {
        this.employeetype = employeetype;
    }

    public void setEncResponse(String encResponse) {
        EncResponse = encResponse;
    }

    public void setEpicBaRelUcmId(String epicBaRelUcmId) {
        this.epicBaRelUcmId = epicBaRelUcmId;
    }

    public void setEpicLpgUcmId(String epicLpgUcmId) {
        this.epicLpgUcmId = epicLpgUcmId;
    }

    public void setEpicRetailUcmId(String epicRetailUcmId) {
        this.epicRetailUcmId = epicRetailUcmId;
    }

    public void setEpicbareltype(String epicbareltype) {
        this.epicbareltype = epicbareltype;
    }

    public void setEpiclpgreltype(String epiclpgreltype) {
        this.epiclpgreltype = epiclpgreltype;
    }

    public void setEpiclubesstockcalcrelid(String epiclubesstockcalcrelid) {
        this.epiclubesstockcalcrelid = epiclubesstockcalcrelid;
    }

    public void setEpiclubesstockcalcreltype(String epiclubesstockcalcreltype) {
        this.epiclubesstockcalcreltype = epiclubesstockcalcreltype;
    }

    public void setEpiclubesstockcalcucmid(String epiclubesstockcalcucmid) {
        this.epiclubesstockcalcucmid = epiclubesstockcalcucmid;
    }

    public void setEpicpartnerrelpartyuid(String epicpartnerrelpartyuid) {
        this.epicpartnerrelpartyuid = epicpartnerrelpartyuid;
    }

    public void setEpicpartnertype(String epicpartnertype) {
        this.epicpartnertype = epicpartnertype;
    }

    public void setEpicretailreltype(String epicretailreltype) {
        this.epicretailreltype = epicretailreltype;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    /**
     * Overwrites epicpartnertype, the same field setEpicpartnertype writes; whichever runs last
     * wins.
     */
    public void setLob(String epicpartnertype) {
        this.epicpartnertype = epicpartnertype;
    }

    public void setLubesstockautorelid(String lubesstockautorelid) {
        this.lubesstockautorelid = lubesstockautorelid;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMposappkey(String mposappkey) {
        this.mposappkey = mposappkey;
    }

    public void setOicErrorCode(String oicErrorCode) {
        this.oicErrorCode = oicErrorCode;
    }

    public void setPartnersapcode(String partnersapcode) {
        this.partnersapcode = partnersapcode;
    }

    public void setPropsapcode(String propsapcode) {
        this.propsapcode = propsapcode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUcmid(String ucmid) {
        this.ucmid = ucmid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    /**
     * Builds the text by plain concatenation, wrapping each value in quotes as-is. A null field
     * therefore appears as "null" in quotes, and a value holding a quote or backslash is copied
     * unchanged. For example, an object whose only set field is uid "u1" gives
     * {"Class":"LoginResponse2","uid":"u1","title":"null",...,"epicbareltype":"null"}. The "Class"
     * entry comes from getSimpleName, so a subclass would print its own name. The epicpartnertype
     * entry reads through getLob, and mail and EncResponse are omitted.
     */
    @Override
    public String toString() {
        return "{\"Class\":\"" + this.getClass().getSimpleName() +
                "\",\"uid\":\"" + this.getUid() +
                "\",\"title\":\"" + this.getTitle() +
                "\",\"defaultrole\":\"" + this.getDefaultrole() +
                "\",\"ucmid\":\"" + this.getUcmid() +
                "\",\"lastname\":\"" + this.getLastname() +
                "\",\"commonname\":\"" + this.getCommonname() +
                "\",\"employeetype\":\"" + this.getEmployeetype() +
                "\",\"firstname\":\"" + this.getFirstname() +
                "\",\"uri\":\"" + this.getUri() +
                "\",\"partnersapcode\":\"" + this.getPartnersapcode() +
                "\",\"propsapcode\":\"" + this.getPropsapcode() +
                "\",\"mposappkey\":\"" + this.getMposappkey() +
                "\",\"oicErrorCode\":\"" + this.getOicErrorCode() +
                "\",\"message\":\"" + this.getMessage() +
                "\",\"contactucmid\":\"" + this.getContactucmid() +
                "\",\"contactid\":\"" + this.getContactid() +
                "\",\"epicpartnertype\":\"" + this.getLob() +
                "\",\"epiclpgucmid\":\"" + this.getEpicLpgUcmId() +
                "\",\"epicretailucmid\":\"" + this.getEpicRetailUcmId() +
                "\",\"epicbarelucmid\":\"" + this.getEpicBaRelUcmId() +
                "\",\"epiclpgreltype\":\"" + this.getEpiclpgreltype() +
                "\",\"epicretailreltype\":\"" + this.getEpicretailreltype() +
                "\",\"lubesstockautorelid\":\"" + this.getLubesstockautorelid() +
                "\",\"mobile\":\"" + this.getMobile() +
                "\",\"epicpartnerrelpartyuid\":\"" + this.getEpicpartnerrelpartyuid() +
                "\",\"epiclubesstockcalcrelid\":\"" + this.getEpiclubesstockcalcrelid() +
                "\",\"epiclubesstockcalcucmid\":\"" + this.getEpiclubesstockcalcucmid() +
                "\",\"epiclubesstockcalcreltype\":\"" + this.getEpiclubesstockcalcreltype() +
                "\",\"epicbareltype\":\"" + this.getEpicbareltype() + "\"}";
    }

}
