/*
 * Declares the app's Room database: the AddMoneyOptions table with columns id, version and data,
 * at schema version 1. createOpenHelper builds the SQLite helper whose delegate creates, drops,
 * opens and checks that table. createInvalidationTracker names the tables that observers can
 * watch. clearAllTables empties the table and compacts the file. getOptionsDao hands out one
 * shared AddMoneyDao_Impl bound to this database.
 */
package com.selrelix.fastlane.bowser.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.selrelix.fastlane.bowser.database.dao.AddMoneyDao;
import com.selrelix.fastlane.bowser.database.dao.AddMoneyDao_Impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The implementation Room's compiler writes for AppDatabase (Room 2.3.0 form): schema version 1,
 * one table AddMoneyOptions.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Created on first use by getOptionsDao. It is volatile so that a thread reading it outside the
  // lock sees a fully built DAO.
  private volatile AddMoneyDao _addMoneyDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the delegate is the schema version. The two hash strings are the identity
    // hash that Room compares with the one stored in room_master_table. A stored hash that differs
    // makes the open fail instead of using a schema that does not match.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AddMoneyOptions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `version` TEXT, `data` TEXT)");
        // room_master_table holds the identity hash in a single row with id 42. INSERT OR REPLACE
        // keeps it at one row even if this runs twice.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3ae36412d5db74cc31e54175ad45b9ee')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `AddMoneyOptions`");
        // mCallbacks is null when no callbacks were added to the builder, so every loop first
        // checks for null.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before the tracker is set up and before the callbacks run, so both
        // can already use the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before a migration. No FTS table is declared here, so this
        // only clears any that exist.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected shape of the table. id is an INTEGER, NOT NULL, and first in the primary
        // key (position 1). version and data are nullable TEXT and not part of the key. There are
        // no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsAddMoneyOptions = new HashMap<String, TableInfo.Column>(3);
        _columnsAddMoneyOptions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddMoneyOptions.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddMoneyOptions.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddMoneyOptions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAddMoneyOptions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAddMoneyOptions = new TableInfo("AddMoneyOptions", _columnsAddMoneyOptions, _foreignKeysAddMoneyOptions, _indicesAddMoneyOptions);
        final TableInfo _existingAddMoneyOptions = TableInfo.read(_db, "AddMoneyOptions");
        // Any difference from the table read from the file gives an invalid result. Its message
        // lists the expected table and the found table side by side.
        if (! _infoAddMoneyOptions.equals(_existingAddMoneyOptions)) {
          return new RoomOpenHelper.ValidationResult(false, "AddMoneyOptions(com.selrelix.fastlane.bowser.database.data.AddMoneyOptions).\n"
                  + " Expected:\n" + _infoAddMoneyOptions + "\n"
                  + " Found:\n" + _existingAddMoneyOptions);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3ae36412d5db74cc31e54175ad45b9ee", "3ae36412d5db74cc31e54175ad45b9ee");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the builder's configuration turns the name and callback into the helper
    // Room opens the file with.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The table has no FTS shadow tables and no views, so both maps stay empty. Only
    // AddMoneyOptions is tracked for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AddMoneyOptions");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, unless main-thread queries were allowed on the builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside Room's transaction. If it throws, endTransaction in the finally
      // block rolls it back because it was never marked successful.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AddMoneyOptions`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction has ended. The FULL WAL checkpoint writes the logged changes
      // into the main file. VACUUM runs only when no outer transaction is open, because SQLite
      // cannot vacuum inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // AddMoneyDao needs no type converters, so its list is empty.
    _typeConvertersMap.put(AddMoneyDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public AddMoneyDao getOptionsDao() {
    // Double-checked locking. The fast path skips the lock once the DAO exists. The check inside
    // the lock keeps two threads from each building one.
    if (_addMoneyDao != null) {
      return _addMoneyDao;
    } else {
      synchronized(this) {
        if(_addMoneyDao == null) {
          _addMoneyDao = new AddMoneyDao_Impl(this);
        }
        return _addMoneyDao;
      }
    }
  }
}
