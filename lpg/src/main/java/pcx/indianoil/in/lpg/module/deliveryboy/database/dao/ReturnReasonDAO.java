/*
 * Declares Room access to the ReturnReason table: a replacing insert of one reason, a LiveData of
 * all rows that re-emits on each change, and a delete of every row.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.ReturnReason;

@Dao
public interface ReturnReasonDAO {

    // ReturnReason
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addReturnReason(ReturnReason returnReason);

    // ReturnReason
    @Query("SELECT * FROM ReturnReason")
    LiveData<List<ReturnReason>> getReasonListFromDB();

    // ReturnReason
    @Query("DELETE FROM ReturnReason")
    void deleteReasonList();

}
