/*
 * Holds a parsed reply with the usual status envelope plus a "wallet_data" array of entries. Each
 * entry gives ids, a date, a type, a comment, debit, credit and current balance amounts, a
 * reference id and a login id. Gson fills every field from its @SerializedName key. The list
 * getter returns the stored list itself, so edits to it change this model.
 */
package com.cynotro.fillnows.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WalletDetailsModel {
    @SerializedName("_err_codes")
    @Expose
    private List<Object> errCodes = null;
    /**
     * Read from "wallet_data", not from "data" as in the other models, and null when that key is
     * missing.
     */
    @SerializedName("wallet_data")
    @Expose
    private ArrayList<WalletData> walletDataArrayList = null;
    @SerializedName("public_msg")
    @Expose
    private String publicMsg;
    @SerializedName("succ")
    @Expose
    private Boolean succ;
    /**
     * Top-level reply type, distinct from WalletData.type, which Gson reads from the "type" key
     * inside each entry.
     */
    @SerializedName("type")
    @Expose
    private String type;

    public List<Object> getErrCodes() {
        return errCodes;
    }

    public String getPublicMsg() {
        return publicMsg;
    }

    public Boolean getSucc() {
        return succ;
    }

    public String getType() {
        return type;
    }

    public ArrayList<WalletData> getWalletDataArrayList() {
        return walletDataArrayList;
    }

    public void setErrCodes(List<Object> errCodes) {
        this.errCodes = errCodes;
    }

    public void setPublicMsg(String publicMsg) {
        this.publicMsg = publicMsg;
    }

    public void setSucc(Boolean succ) {
        this.succ = succ;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWalletDataArrayList(ArrayList<WalletData> walletDataArrayList) {
        this.walletDataArrayList = walletDataArrayList;
    }

    /**
     * Non-static inner class, so creating one outside Gson takes an enclosing model, as in
     * details.new WalletData(). List order follows the order of the JSON array.
     */
    public class WalletData{
        @SerializedName("user_id")
        @Expose
        private String user_id;
        @SerializedName("wallet_id")
        @Expose
        private String walletId;
        @SerializedName("date")
        @Expose
        private String date;
        @SerializedName("type")
        @Expose
        private String type;
        @SerializedName("comment")
        @Expose
        private String comment;
        /**
         * All three amounts are strings, so they need parsing before arithmetic; for example,
         * Double.parseDouble("150.50") gives 150.5. A missing key leaves null.
         */
        @SerializedName("debit_balance")
        @Expose
        private String debit_balance;
        /**
         * The key text must match the server's spelling letter for letter; only the Java name may
         * be changed freely.
         */
        @SerializedName("creadit_balance")
        @Expose
        private String creadit_balance;
        @SerializedName("current_balance")
        @Expose
        private String current_balance;
        /**
         * The same rule applies here: Gson matches the key string, so it is kept exactly as the
         * server sends it.
         */
        @SerializedName("referance_id")
        @Expose
        private String referance_id;
        @SerializedName("login_mast_id")
        @Expose
        private String login_mast_id;

        public String getComment() {
            return comment;
        }

        public String getCreadit_balance() {
            return creadit_balance;
        }

        public String getCurrent_balance() {
            return current_balance;
        }

        public String getDate() {
            return date;
        }

        public String getDebit_balance() {
            return debit_balance;
        }

        public String getLogin_mast_id() {
            return login_mast_id;
        }

        public String getReferance_id() {
            return referance_id;
        }

        public String getType() {
            return type;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getWalletId() {
            return walletId;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setCreadit_balance(String creadit_balance) {
            this.creadit_balance = creadit_balance;
        }

        public void setCurrent_balance(String current_balance) {
            this.current_balance = current_balance;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDebit_balance(String debit_balance) {
            this.debit_balance = debit_balance;
        }

        public void setLogin_mast_id(String login_mast_id) {
            this.login_mast_id = login_mast_id;
        }

        public void setReferance_id(String referance_id) {
            this.referance_id = referance_id;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setWalletId(String walletId) {
            this.walletId = walletId;
        }
    }
}
