/*
 * Holds an error code and message returned by a logging call, read from JSON by Gson and stored by
 * Room in a table keyed by ErrorCode.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity
public class LoggingResponse {


    /**
     * ErrorCode doubles as the primary key, so the table keeps at most one row per code, and the
     * code must be non-null before insert.
     */
    @SerializedName("ErrorCode")

    @Expose

    @PrimaryKey

    @NonNull

    private String ErrorCode;

    @SerializedName("ErrorMessage")

    @Expose

    private String ErrorMessage;

    /**
     *
     * @return
     *     The ErrorCode
     */

    @NonNull
    public String getErrorCode() {

        return ErrorCode;

    }

    /**
     *
     * @param ErrorCode

     *     The ErrorCode

     */

    public void setErrorCode(@NonNull String ErrorCode) {

        this.ErrorCode = ErrorCode;

    }

    /**
     *
     * @return
     *     The ErrorMessage
     */

    public String getErrorMessage() {

        return ErrorMessage;

    }

    /**
     *
     * @param ErrorMessage

     *     The ErrorMessage

     */

    public void setErrorMessage(String ErrorMessage) {

        this.ErrorMessage = ErrorMessage;

    }
}
