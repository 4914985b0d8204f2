/*
 * Maps a wallet history reply into objects through Gson. Status fields sit at the top level, and
 * the entries under the JSON key "wallet_data" become WalletData records. Each record carries its
 * debit, credit and current balance, a reference, comment, date and owner ids. Callers read succ
 * and the message, then iterate the list from its getter.
 */
package com.obnedor.fillnows.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WalletDetailsModel {

    /**
     * Read from "wallet_data", not "data" as in the other list replies, and null when that key is
     * absent. Its getter returns this same list, so edits by the caller reach this model.
     */
    @SerializedName("wallet_data")
    @Expose
    private ArrayList<WalletData> walletDataArrayList = null;

    @SerializedName("_err_codes")
    @Expose
    private List<Object> errCodes = null;

    @SerializedName("public_msg")
    @Expose
    private String publicMsg;

    @SerializedName("succ")
    @Expose
    private Boolean succ;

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
     * Non-static inner class, so each instance holds a reference to an enclosing
     * WalletDetailsModel. Gson builds these while parsing, but code that creates one needs an
     * outer instance.
     */
    public class WalletData {

        @SerializedName("wallet_id")
        @Expose
        private String walletId;

        @SerializedName("user_id")
        @Expose
        private String user_id;

        /**
         * Separate from the outer type field: each entry's nested "type" key lands here, while the
         * top-level one goes to WalletDetailsModel.type.
         */
        @SerializedName("type")
        @Expose
        private String type;

        /**
         * Amounts arrive as text, so debit, credit and current balance must be parsed before any
         * sum or comparison.
         */
        @SerializedName("debit_balance")
        @Expose
        private String debit_balance;

        /**
         * The key strings here must match the server's JSON exactly. Changing their spelling stops
         * these fields from being filled and leaves them null.
         */
        @SerializedName("creadit_balance")
        @Expose
        private String creadit_balance;

        @SerializedName("current_balance")
        @Expose
        private String current_balance;

        @SerializedName("referance_id")
        @Expose
        private String referance_id;

        @SerializedName("comment")
        @Expose
        private String comment;

        @SerializedName("date")
        @Expose
        private String date;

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
