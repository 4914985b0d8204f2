/*
 * Declares a Room database with a single entity table, AddMoneyOptions, at schema version 1 with
 * no exported schema, and hands out AddMoneyDao for access to it.
 */
package com.selrelix.fastlane.bowser.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.selrelix.fastlane.bowser.database.dao.AddMoneyDao;
import com.selrelix.fastlane.bowser.database.data.AddMoneyOptions;

@Database(entities = AddMoneyOptions.class, version = 1,exportSchema = false)
public abstract class AppDatabase  extends RoomDatabase {
    public static final String DB_NAME = "fastlane_db";
    public abstract AddMoneyDao getOptionsDao();
}
