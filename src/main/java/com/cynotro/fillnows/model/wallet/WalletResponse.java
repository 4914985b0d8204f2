/*
 * Gson model for a wallet response, holding a numeric error_code, a msg text and a data array
 * whose entries become DataBalance rows. DataBalance can also be passed through a Parcel, for
 * example in an Intent or Bundle. Its Parcel constructor and writeToParcel must keep the same
 * field order, and only the ledger id, account number, date-time and closing balance travel
 * through it.
 */
package com.cynotro.fillnows.model.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WalletResponse {

    /**
     * Gson fills this from error_code; if the key is absent it keeps the int default of 0.
     */
    @SerializedName("error_code")
    private int error_code;


    @SerializedName("msg")
    private String msg;


    /**
     * Stays null when the JSON has no data key, because Gson leaves fields it does not find at
     * their Java default.
     */
    @SerializedName("data")
    public ArrayList<DataBalance> data;


    public ArrayList<DataBalance> getData() {
        return data;
    }

    public int getError_code() {
        return error_code;
    }


    public String getMsg() {
        return msg;
    }



    public void setData(ArrayList<DataBalance> data) {
        this.data = data;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBalance implements Parcelable {


        @SerializedName("account_no")
        private String account_no;

        @SerializedName("report")
        private String url;

        @SerializedName("b_vdatetime")
        private String b_vdatetime;

        @SerializedName("b_ledger_id")
        private String b_ledger_id;

        public String getB_ledger_id() {
            return b_ledger_id;
        }

        public void setB_ledger_id(String b_ledger_id) {
            this.b_ledger_id = b_ledger_id;
        }

        @SerializedName("cust_closing_bal_amt")
        private String closing_balance;

        @SerializedName("entry_type")
        private String opening_balance;

        /**
         * Reads strings in the order writeToParcel writes them: ledger id, account number,
         * date-time, closing balance. Changing the order or adding a field on one side only shifts
         * every later value into the wrong field. url and opening_balance are not read, so they
         * are null in the rebuilt object.
         */
        protected DataBalance(Parcel in) {


            b_ledger_id = in.readString();
            account_no = in.readString();
            b_vdatetime = in.readString();
            closing_balance = in.readString();
        }


        public String getAccount_no() {
            return account_no;
        }

        public String getB_vdatetime() {
            return b_vdatetime;
        }

        public String getClosing_balance() {
            return closing_balance;
        }


        public String getOpening_balance() {
            return opening_balance;
        }


        public void setAccount_no(String account_no) {
            this.account_no = account_no;
        }

        public void setB_vdatetime(String b_vdatetime) {
            this.b_vdatetime = b_vdatetime;
        }



        public void setClosing_balance(String closing_balance) {
            this.closing_balance = closing_balance;
        }

        public void setOpening_balance(String opening_balance) {
            this.opening_balance = opening_balance;
        }




        /**
         * Instance accessor for the static CREATOR; Android itself looks up the public static
         * CREATOR field when it unparcels.
         */
        public Parcelable.Creator<DataBalance> getCREATOR() {
            return CREATOR;
        }

        /**
         * Rebuilds each DataBalance through the Parcel constructor; newArray lets the framework
         * allocate typed arrays when it unparcels a list.
         */
        public static final Parcelable.Creator<DataBalance> CREATOR = new Parcelable.Creator<DataBalance>() {
            @Override
            public DataBalance createFromParcel(Parcel in) {
                return new DataBalance(in);
            }

            @Override
            public DataBalance[] newArray(int size) {
                return new DataBalance[size];
            }
        };

        @Override
        public int describeContents() {
            // Returning 0 means the parcel carries no file descriptors.
            return 0;
        }



        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Writes four strings in the same order the Parcel constructor reads them;
         * Parcel.writeString accepts null values.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {

            dest.writeString(b_ledger_id);
            dest.writeString(account_no);
            dest.writeString(b_vdatetime);
            dest.writeString(closing_balance);
        }
    }
}
