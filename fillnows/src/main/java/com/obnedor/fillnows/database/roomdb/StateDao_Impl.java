/*
 * Implements StateDao on a RoomDatabase with three operations: an insert that writes a State's id
 * and name, a read of every row, and a row count. Each insert runs in a transaction that is marked
 * successful only after the write. Each query takes a pooled RoomSQLiteQuery and a cursor, and
 * returns both in a finally block whether the read succeeds or throws.
 */
package com.obnedor.fillnows.database.roomdb;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StateDao_Impl implements StateDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<State> __insertionAdapterOfState;

  public StateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfState = new EntityInsertionAdapter<State>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash throw and end the statement rather than replace the
        // existing row.
        return "INSERT OR ABORT INTO `State` (`id`,`state`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, State value) {
        // Placeholders are 1-based, with 1 for id and 2 for the state column. Null fields are
        // bound as SQL NULL through bindNull instead of being passed to bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getState_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getState_name());
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(State state) {
    __db.assertNotSuspendingTransaction();
    // endTransaction commits only if setTransactionSuccessful ran. If the insert throws, that call
    // is skipped and the write is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfState.insert(state);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<State> getAllState() {
    final String _sql = "SELECT * FROM state";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The entity's name field is read from a column named state. If either column is missing,
      // this throws before any row is read.
      final int _cursorIndexOfStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      // Sized to the cursor's row count so the list never has to grow. An empty table gives an
      // empty list, not null.
      final List<State> _result = new ArrayList<State>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final State _item;
        _item = new State();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpState_name;
        if (_cursor.isNull(_cursorIndexOfStateName)) {
          _tmpState_name = null;
        } else {
          _tmpState_name = _cursor.getString(_cursorIndexOfStateName);
        }
        _item.setState_name(_tmpState_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Integer getCount() {
    final String _sql = "SELECT COUNT(id) FROM state";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // SQL COUNT with no GROUP BY returns exactly one row, and COUNT(id) counts only rows whose
      // id is not null. An empty table therefore yields 0, not null.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
