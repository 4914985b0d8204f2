/*
 * Declares the Room operations on the AddMoneyOptions table: read every row, insert or update any
 * number of rows in one call, and empty the table.
 */
package com.selrelix.fastlane.bowser.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.selrelix.fastlane.bowser.database.data.AddMoneyOptions;

import java.util.List;

@Dao
public interface AddMoneyDao {
    @Query("SELECT * FROM AddMoneyOptions")
    List<AddMoneyOptions> getAll();

    @Insert
    void insertAll(AddMoneyOptions... users);

    @Update
    void updateAll(AddMoneyOptions... users);

    @Query("DELETE FROM AddMoneyOptions")
    void deleteAll();

}
