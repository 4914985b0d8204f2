/*
 * A plain mutable holder for an amount, a user id and password, a customer code, invoice and
 * mobile numbers, and ten free-text notes. Every field starts null and is read and written only
 * through its getter and setter. Two extra methods, getCustcose and setCustcose, work on the same
 * custcode field as getCustcode and setCustcode. toString lists every field.
 */
package com.obnedor.fillnows.model;

public class QRmodel {
    /**
     * A boxed Double, so it stays null until set; unboxing a null amount into a double would throw
     * NullPointerException.
     */
    private Double amount;
    private String userid;
    private String password;
    private String custcode;
    /**
     * These fields begin with a capital letter but are ordinary fields; the setters assign them
     * without this because the parameter names differ in case.
     */
    private String InvoiceNo;
    private String MobileNo;
    /**
     * The notes AddlNote1 to AddlNote10 each have their own getter and setter and share no logic.
     */
    private String AddlNote1;
    private String AddlNote2;
    private String AddlNote3;
    private String AddlNote4;
    private String AddlNote5;
    private String AddlNote6;
    private String AddlNote7;
    private String AddlNote8;
    private String AddlNote9;
    private String AddlNote10;

    /**
     * The no-argument constructor leaves every field null.
     */
    public QRmodel() {
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCustcode() {
        return custcode;
    }

    public void setCustcode(String custcode) {
        this.custcode = custcode;
    }

    public String getInvoiceNo() {
        return InvoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        InvoiceNo = invoiceNo;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getAddlNote1() {
        return AddlNote1;
    }

    public void setAddlNote1(String addlNote1) {
        AddlNote1 = addlNote1;
    }

    public String getAddlNote2() {
        return AddlNote2;
    }

    public void setAddlNote2(String addlNote2) {
        AddlNote2 = addlNote2;
    }

    public String getAddlNote3() {
        return AddlNote3;
    }

    public void setAddlNote3(String addlNote3) {
        AddlNote3 = addlNote3;
    }

    public String getAddlNote4() {
        return AddlNote4;
    }

    public void setAddlNote4(String addlNote4) {
        AddlNote4 = addlNote4;
    }

    public String getAddlNote5() {
        return AddlNote5;
    }

    public void setAddlNote5(String addlNote5) {
        AddlNote5 = addlNote5;
    }

    public String getAddlNote6() {
        return AddlNote6;
    }

    public void setAddlNote6(String addlNote6) {
        AddlNote6 = addlNote6;
    }

    public String getAddlNote7() {
        return AddlNote7;
    }

    public void setAddlNote7(String addlNote7) {
        AddlNote7 = addlNote7;
    }

    public String getAddlNote8() {
        return AddlNote8;
    }

    public void setAddlNote8(String addlNote8) {
        AddlNote8 = addlNote8;
    }

    public String getAddlNote9() {
        return AddlNote9;
    }

    public void setAddlNote9(String addlNote9) {
        AddlNote9 = addlNote9;
    }

    public String getAddlNote10() {
        return AddlNote10;
    }

    public void setAddlNote10(String addlNote10) {
        AddlNote10 = addlNote10;
    }

    /**
     * Reads custcode, the same field as getCustcode, so a value set through either setter is seen
     * by both getters.
     */
    public String getCustcose() {
        return custcode;
    }

    public void setCustcose(String custcose) {
        this.custcode = custcose;
    }

    /**
     * Wraps every value in single quotes, amount included, and prints unset fields as the text
     * null; for example, amount 10.5 with no invoice gives amount='10.5' and InvoiceNo='null'.
     */
    @Override
    public String toString() {
        return "QRmodel{" +
                "amount='" + amount + '\'' +
                ", userid='" + userid + '\'' +
                ", password='" + password + '\'' +
                ", custcode='" + custcode + '\'' +
                ", InvoiceNo='" + InvoiceNo + '\'' +
                ", MobileNo='" + MobileNo + '\'' +
                ", AddlNote1='" + AddlNote1 + '\'' +
                ", AddlNote2='" + AddlNote2 + '\'' +
                ", AddlNote3='" + AddlNote3 + '\'' +
                ", AddlNote4='" + AddlNote4 + '\'' +
                ", AddlNote5='" + AddlNote5 + '\'' +
                ", AddlNote6='" + AddlNote6 + '\'' +
                ", AddlNote7='" + AddlNote7 + '\'' +
                ", AddlNote8='" + AddlNote8 + '\'' +
                ", AddlNote9='" + AddlNote9 + '\'' +
                ", AddlNote10='" + AddlNote10 + '\'' +
                '}';
    }
}
