/*
 * Builds the Room database behind AppDatabase with one table, State, holding a text primary key id
 * and a nullable text state. createOpenHelper wires up a RoomOpenHelper delegate that creates,
 * drops, opens and validates that schema at version 1. createInvalidationTracker lets Room watch
 * State for changes, clearAllTables empties it, and stateDao hands out a single DAO built on first
 * use.
 */
package com.obnedor.fillnows.database.roomdb;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * What the Room compiler writes for AppDatabase (Room.databaseBuilder loads it by name): the State
 * table of the State entity, and StateDao_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile, so that the unlocked read in stateDao sees a fully built StateDao_Impl written by
  // another thread.
  private volatile StateDao _stateDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) sets the schema version; the identity hash passed after the delegate is the same
    // one createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `State` (`id` TEXT NOT NULL, `state` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash lives in row id 42, and INSERT OR REPLACE keeps that a single row when tables
        // are created again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '43c5300be691a9db0feaef89b21753b1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only State is dropped; the registered callbacks are then told of the destructive
        // migration.
        _db.execSQL("DROP TABLE IF EXISTS `State`");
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
        // The database is stored and the invalidation tracker set up before the callbacks run, so
        // their onOpen can already use both.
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected columns: id is TEXT NOT NULL at primary-key position 1, and state is nullable
        // TEXT, where 0 means it is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsState = new HashMap<String, TableInfo.Column>(2);
        _columnsState.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsState.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoState = new TableInfo("State", _columnsState, _foreignKeysState, _indicesState);
        final TableInfo _existingState = TableInfo.read(_db, "State");
        // Any difference between the expected and found table yields a failed result that carries
        // both descriptions.
        if (! _infoState.equals(_existingState)) {
          return new RoomOpenHelper.ValidationResult(false, "State(com.obnedor.fillnows.database.roomdb.State).\n"
                  + " Expected:\n" + _infoState + "\n"
                  + " Found:\n" + _existingState);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "43c5300be691a9db0feaef89b21753b1", "43c5300be691a9db0feaef89b21753b1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "State");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `State`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint runs, and VACUUM runs only when no outer
      // transaction is still open, since SQLite cannot VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public StateDao stateDao() {
    // Double-checked locking: once set, the fast path skips the lock, and the second check inside
    // the lock ensures that two threads never both build an instance.
    if (_stateDao != null) {
      return _stateDao;
    } else {
      synchronized(this) {
        if(_stateDao == null) {
          _stateDao = new StateDao_Impl(this);
        }
        return _stateDao;
      }
    }
  }
}
