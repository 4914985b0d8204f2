/*
 * Declares Room access to the ResendPassCode table: a replacing insert, a delete of every row, and
 * a LiveData read that yields the first row, or null while the table is empty.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.ResendPassCode;

@Dao
public interface PassCodeDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addResendPassCode(ResendPassCode addResend);

    @Query("SELECT * FROM ResendPassCode")
    LiveData<ResendPassCode> getResendPassCode();

    @Query("DELETE FROM ResendPassCode")
    void deleteResendPassCode();

}
