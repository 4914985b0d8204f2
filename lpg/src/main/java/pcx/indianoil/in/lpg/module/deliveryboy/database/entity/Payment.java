/*
 * Holds one payment line (an amount, a description and a sequence number read from JSON by Gson)
 * together with an order number. All four values are Strings.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.database.entity;

import androidx.annotation.NonNull;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payment {

    @SerializedName("Amount")

    @Expose

    private String Amount;

    @SerializedName("Description")

    @Expose

    private String Description;

    @PrimaryKey

    @NonNull

    private String OrderNum;

    @SerializedName("SequenceNo")

    @Expose

    private String SequenceNo;

    /**
     * @return The Amount
     */

    public String getAmount() {

        return Amount;

    }

    /**
     * @param Amount The Amount
     */

    public void setAmount(String Amount) {

        this.Amount = Amount;

    }


    /**
     * @return The Description
     */

    public String getDescription() {

        return Description;

    }

    /**
     * @param Description The Description
     */

    public void setDescription(String Description) {

        this.Description = Description;

    }


    /**
     * @return The OrderNum
     */

    @NonNull
    public String getOrderNum() {

        return OrderNum;

    }

    /**
     * @param OrderNum The OrderNum
     */

    public void setOrderNum(@NonNull String OrderNum) {

        this.OrderNum = OrderNum;

    }


    /**
     * @return The SequenceNo
     */

    public String getSequenceNo() {

        return SequenceNo;

    }

    /**
     * @param SequenceNo The SequenceNo
     */

    public void setSequenceNo(String SequenceNo) {

        this.SequenceNo = SequenceNo;

    }

}
