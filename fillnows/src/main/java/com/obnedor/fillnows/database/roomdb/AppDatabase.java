package com.obnedor.fillnows.database.roomdb;

import androidx.room.Database;
import androidx.room.RoomDatabase;

//If you add a new entity you need to add here also with comma separator from the next entity
@Database(entities = {State.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract StateDao stateDao();
}
