/*
 * Describes return reasons as Room rows keyed by ReasonCode. It also keeps one static list of
 * reasons that all callers share through setReturnList and getReturnList. getReasonMeaningList
 * reads only that shared list, so it returns null until setReturnList has been given a non-empty
 * list.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Entity
public class ReturnReason {
    /**
     * Because the field is static, Room does not make it a column, and every caller sees the same
     * list until it is replaced.
     */
    private static List<ReturnReason> returnList;

    @Expose
    @PrimaryKey
    @NonNull
    @SerializedName("ReasonCode")
    private String ReasonCode;

    @Expose
    @SerializedName("ReasonMeaning")
    private String ReasonMeaning;

    /**
     * Copies each ReasonMeaning into an array in list order; for example, three reasons give a
     * three-slot array with the first reason in slot 0. A null or empty list yields null, not an
     * empty array.
     */
    public static String[] getReasonMeaningList() {
        if ((getReturnList() != null) && getReturnList().size() > 0) {
            String[] reasonMeaningList = new String[getReturnList().size()];
            int i = 0;
            for (ReturnReason returnReason : getReturnList()) {
                reasonMeaningList[i] = returnReason.getReasonMeaning();
                i++;
            }
            return reasonMeaningList;
        }
        return null;
    }

    public static List<ReturnReason> getReturnList() {
        return returnList;
    }

    public static void setReturnList(List<ReturnReason> returnList) {
        ReturnReason.returnList = returnList;
    }

    @NonNull
    public String getReasonCode() {
        return ReasonCode;
    }

    public void setReasonCode(@NonNull String reasonCode) {
        ReasonCode = reasonCode;
    }

    public String getReasonMeaning() {
        return ReasonMeaning;
    }

    public void setReasonMeaning(String reasonMeaning) {
        ReasonMeaning = reasonMeaning;
    }
}
