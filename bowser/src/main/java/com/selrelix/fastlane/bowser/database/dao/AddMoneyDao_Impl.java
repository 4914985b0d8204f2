/*
 * Implements AddMoneyDao with hand-written SQL over the id, version and data columns of the
 * AddMoneyOptions table. The constructor builds three statement holders once, on the given
 * RoomDatabase: an insertion adapter, an update adapter and a shared delete statement. Each write
 * method runs its statement inside a transaction that commits only when setTransactionSuccessful
 * is reached before endTransaction. getAll runs a plain query outside any transaction and maps
 * each cursor row into a new AddMoneyOptions.
 */
package com.selrelix.fastlane.bowser.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selrelix.fastlane.bowser.database.data.AddMoneyOptions;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AddMoneyDao_Impl implements AddMoneyDao {
  // Every statement, query and transaction in this class runs against this database.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfAddMoneyOptions;

  public final EntityDeletionOrUpdateAdapter __updateAdapterOfAddMoneyOptions;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AddMoneyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAddMoneyOptions = new EntityInsertionAdapter<AddMoneyOptions>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL while any other id, e.g. 5, is bound as 5; OR
        // ABORT makes a constraint failure such as a duplicate key fail the statement.
        return "INSERT OR ABORT INTO `AddMoneyOptions`(`id`,`version`,`data`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AddMoneyOptions value) {
        stmt.bindLong(1, value.getId());
        // A null field is bound with bindNull, so the column is stored as SQL NULL rather than
        // null being passed to bindString.
        if (value.getVersion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVersion());
        }
        if (value.getData() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getData());
        }
      }
    };
    this.__updateAdapterOfAddMoneyOptions = new EntityDeletionOrUpdateAdapter<AddMoneyOptions>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice from the same getId: slot 1 sets it and slot 4 picks the row, so
        // an update never moves a row to another key, and an object whose id matches no row
        // changes nothing.
        return "UPDATE OR ABORT `AddMoneyOptions` SET `id` = ?,`version` = ?,`data` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AddMoneyOptions value) {
        stmt.bindLong(1, value.getId());
        if (value.getVersion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVersion());
        }
        if (value.getData() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getData());
        }
        stmt.bindLong(4, value.getId());
      }
    };
    // One DELETE statement is compiled and reused through acquire and release instead of being
    // rebuilt on each deleteAll call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AddMoneyOptions";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final AddMoneyOptions... users) {
    // If inserting any element throws, setTransactionSuccessful is skipped and endTransaction
    // rolls back the rows already inserted in this call, so the varargs are stored all or nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAddMoneyOptions.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final AddMoneyOptions... users) {
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the update once for each element, all inside the same
      // transaction.
      __updateAdapterOfAddMoneyOptions.handleMultiple(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction opens and released in finally after it
    // ends, so it returns to the shared holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<AddMoneyOptions> getAll() {
    final String _sql = "SELECT * FROM AddMoneyOptions";
    // The query takes no bind arguments, hence the count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop, and getColumnIndexOrThrow
      // throws if the result set lacks a column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      // The list is sized from the row count, and an empty table returns an empty list rather than
      // null.
      final List<AddMoneyOptions> _result = new ArrayList<AddMoneyOptions>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AddMoneyOptions _item;
        _item = new AddMoneyOptions();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpVersion;
        _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        _item.setData(_tmpData);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query object are both released in finally, even when mapping a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
