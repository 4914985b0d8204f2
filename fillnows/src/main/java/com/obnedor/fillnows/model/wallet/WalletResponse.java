/*
 * Holds a wallet API response that Gson fills from JSON: the @SerializedName keys map data,
 * error_code and msg onto fields, and each element of the data array becomes a DataBalance.
 * DataBalance can also pass between Android components as a Parcelable. The Parcel carries only
 * four of its six fields, so a copy rebuilt from a Parcel returns null from getOpening_balance and
 * getUrl.
 */
package com.obnedor.fillnows.model.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WalletResponse {
    /**
     * Gson leaves this null when the JSON has no data key, so callers must check for null before
     * iterating getData.
     */
    @SerializedName("data")
    public ArrayList<DataBalance> data;
    /**
     * A primitive int, so a missing error_code key reads back as 0, the same as an explicit 0.
     */
    @SerializedName("error_code")
    private int error_code;
    @SerializedName("msg")
    private String msg;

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

    /**
     * One ledger row in the data list. A Parcel carries four of its fields, in a fixed order
     * shared by the constructor and writeToParcel.
     */
    public static class DataBalance implements Parcelable {
        @SerializedName("b_ledger_id")
        private String b_ledger_id;
        @SerializedName("account_no")
        private String account_no;
        @SerializedName("b_vdatetime")
        private String b_vdatetime;
        @SerializedName("cust_closing_bal_amt")
        private String closing_balance;
        /**
         * Holds the JSON entry_type value, and getOpening_balance returns that value.
         */
        @SerializedName("entry_type")
        private String opening_balance;
        /**
         * Holds the JSON report value. Like opening_balance, it is not written to the Parcel.
         */
        @SerializedName("report")
        private String url;


    /**
     * Reads must follow the order writeToParcel writes: b_ledger_id, account_no, b_vdatetime,
     * closing_balance. A mismatch shifts every later value into the wrong field.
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

        public String getB_ledger_id() {
            return b_ledger_id;
        }

        public String getB_vdatetime() {
            return b_vdatetime;
        }

        /**
         * Returns the same static CREATOR that the framework uses to rebuild instances.
         */
        public Creator<DataBalance> getCREATOR() {
            return CREATOR;
        }

        public String getClosing_balance() {
            return closing_balance;
        }

        public String getOpening_balance() {
            return opening_balance;
        }

        public String getUrl() {
            return url;
        }

        public void setAccount_no(String account_no) {
            this.account_no = account_no;
        }

        public void setB_ledger_id(String b_ledger_id) {
            this.b_ledger_id = b_ledger_id;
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

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public int describeContents() {
            // 0 because only strings are written and no file descriptors.
            return 0;
        }

        /**
         * Any field added here must also be read at the same position in the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(b_ledger_id);
            dest.writeString(account_no);
            dest.writeString(b_vdatetime);
            dest.writeString(closing_balance);
        }

        /**
         * Android looks this field up by name to unparcel DataBalance objects, so it must stay
         * public static final and keep the name CREATOR.
         */
        public static final Creator<DataBalance> CREATOR = new Creator<DataBalance>() {
            @Override
            public DataBalance createFromParcel(Parcel in) {
                return new DataBalance(in);
            }

            @Override
            public DataBalance[] newArray(int size) {
                // Returns an array of the requested size with every slot null, which the framework
                // then fills.
                return new DataBalance[size];
            }
        };
    }
}
