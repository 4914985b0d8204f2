/*
 * Declares Room access to the Login table keyed by id: a replacing insert, a synchronous lookup,
 * two timestamp updates and an observable read.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.Login;

@Dao
public interface LoginDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addUser(Login user);

    /**
     * Runs synchronously and returns null when no row has this id, so a null result means the user
     * is not stored.
     */
    @Query("SELECT * FROM Login where id = :id")
    Login hasUser(String id);

    @Query("UPDATE Login SET lastRefresh = :lastRefreshTime WHERE id = :id")
    void updateRefreshTime(Long lastRefreshTime, String id);

    @Query("UPDATE Login SET lastSyncTime = :lastSyncTime WHERE id = :id")
    void updateSyncTime(Long lastSyncTime, String id);

    @Query("SELECT * FROM Login WHERE id = :id")
    LiveData<Login> getLastRefresh(String id);



}
