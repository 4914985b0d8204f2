/*
 * Declares Room access to two tables, SendOTP and ValidateOTP, each with a replacing insert, a
 * LiveData read and a delete of every row.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.SendOTP;
import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.ValidateOTP;

/**
 * The reads return a single object, so only the first stored row reaches observers and null
 * arrives while the table is empty.
 */
@Dao
public interface SENDOTPDAO {

    //SENDOTP
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void sendOTP(SendOTP addLead);

    //GETSENDOTP

    @Query("SELECT * FROM SendOTP")
    LiveData<SendOTP> getOTPDetails();

    //DELETEOTP

    @Query("DELETE FROM SendOTP")
    void deleteSendOTP();

    //VALIDATEOTP
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void validateOTP(ValidateOTP addLead);

    //GETVALIDATEOTP

    @Query("SELECT * FROM ValidateOTP")
    LiveData<ValidateOTP> getValidateOTPDetails();

    //DELETEVALIDATEOTP

    @Query("DELETE FROM ValidateOTP")
    void deleteValidateOTP();



}
