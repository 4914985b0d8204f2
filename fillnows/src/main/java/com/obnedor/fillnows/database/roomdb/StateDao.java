package com.obnedor.fillnows.database.roomdb;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao

public interface StateDao {
    //returns all the stored states from the database
    @Query("SELECT * FROM state")
    List<State> getAllState();

    @Insert
    void insert(State state);

    /**
     * COUNT(id) skips rows whose id is null. An empty table gives 0.
     */
    @Query("SELECT COUNT(id) FROM state")
    Integer getCount();

}
