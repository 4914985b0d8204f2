/*
 * Implements the SendOTP and ValidateOTP operations over a RoomDatabase. The constructor prepares
 * two insert adapters and two delete statements once, and the write methods reuse them inside a
 * transaction of their own that rolls back if the statement throws. The two reads each build a
 * LiveData whose query re-runs on every change to its table and turns the first cursor row into an
 * object, or null when the table is empty. The tables share the same four string columns except
 * the last, isSent versus isAuthenticated.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.SendOTP;
import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.ValidateOTP;

public final class SENDOTPDAO_Impl implements SENDOTPDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSendOTP;

  private final EntityInsertionAdapter __insertionAdapterOfValidateOTP;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSendOTP;

  private final SharedSQLiteStatement __preparedStmtOfDeleteValidateOTP;

  public SENDOTPDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSendOTP = new EntityInsertionAdapter<SendOTP>(__db) {
      @Override
      public String createQuery() {
        // Values are bound by position, so the column order here must match the bind indexes
        // below; a row clashing with an existing key replaces it.
        return "INSERT OR REPLACE INTO `SendOTP`(`trackingId`,`errorCode`,`errorMessage`,`isSent`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SendOTP value) {
        // Every column is a nullable string, so each null getter result is bound as SQL NULL
        // instead of being passed to bindString.
        if (value.getTrackingId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTrackingId());
        }
        if (value.getErrorCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getErrorCode());
        }
        if (value.getErrorMessage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getErrorMessage());
        }
        if (value.getIsSent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIsSent());
        }
      }
    };
    this.__insertionAdapterOfValidateOTP = new EntityInsertionAdapter<ValidateOTP>(__db) {
      @Override
      public String createQuery() {
        // Same layout as SendOTP except that the fourth value is isAuthenticated.
        return "INSERT OR REPLACE INTO `ValidateOTP`(`trackingId`,`errorCode`,`errorMessage`,`isAuthenticated`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ValidateOTP value) {
        if (value.getTrackingId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTrackingId());
        }
        if (value.getErrorCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getErrorCode());
        }
        if (value.getErrorMessage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getErrorMessage());
        }
        if (value.getIsAuthenticated() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIsAuthenticated());
        }
      }
    };
    this.__preparedStmtOfDeleteSendOTP = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM SendOTP";
      }
    };
    this.__preparedStmtOfDeleteValidateOTP = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM ValidateOTP";
      }
    };
  }

  @Override
  public void sendOTP(SendOTP addLead) {
    // Guards against running this blocking write inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSendOTP.insert(addLead);
      // Without this mark, endTransaction in finally rolls the insert back; an exception from
      // insert skips it and so discards the row.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void validateOTP(ValidateOTP addLead) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfValidateOTP.insert(addLead);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSendOTP() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the shared statement returns for
    // reuse even when the delete throws.
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSendOTP.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSendOTP.release(_stmt);
    }
  }

  @Override
  public void deleteValidateOTP() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, transaction and release order as deleteSendOTP, applied to the ValidateOTP
    // table.
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteValidateOTP.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteValidateOTP.release(_stmt);
    }
  }

  @Override
  public LiveData<SendOTP> getOTPDetails() {
    final String _sql = "SELECT * FROM SendOTP";
    // Zero bind arguments; the query object comes from a pool and is handed back in finalize
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData calls the Callable while observed and again after each write to SendOTP; false
    // means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"SendOTP"}, false, new Callable<SendOTP>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public SendOTP call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column indexes are looked up by name on each run and throw if the table lacks a
          // column.
          final int _cursorIndexOfTrackingId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingId");
          final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
          final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
          final int _cursorIndexOfIsSent = CursorUtil.getColumnIndexOrThrow(_cursor, "isSent");
          final SendOTP _result;
          // Only the first row is read; further rows are ignored, and an empty table gives null,
          // which observers must handle.
          if(_cursor.moveToFirst()) {
            _result = new SendOTP();
            _result.setTrackingId(_cursor.getString(_cursorIndexOfTrackingId));
            _result.setErrorCode(_cursor.getString(_cursorIndexOfErrorCode));
            _result.setErrorMessage(_cursor.getString(_cursorIndexOfErrorMessage));
            _result.setIsSent(_cursor.getString(_cursorIndexOfIsSent));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a getter throws.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public LiveData<ValidateOTP> getValidateOTPDetails() {
    final String _sql = "SELECT * FROM ValidateOTP";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Mirrors getOTPDetails for ValidateOTP; it refreshes only on writes to that table, not on
    // changes to SendOTP.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ValidateOTP"}, false, new Callable<ValidateOTP>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public ValidateOTP call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfTrackingId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingId");
          final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
          final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
          final int _cursorIndexOfIsAuthenticated = CursorUtil.getColumnIndexOrThrow(_cursor, "isAuthenticated");
          final ValidateOTP _result;
          // As above, an empty ValidateOTP table gives observers null.
          if(_cursor.moveToFirst()) {
            _result = new ValidateOTP();
            _result.setTrackingId(_cursor.getString(_cursorIndexOfTrackingId));
            _result.setErrorCode(_cursor.getString(_cursorIndexOfErrorCode));
            _result.setErrorMessage(_cursor.getString(_cursorIndexOfErrorMessage));
            _result.setIsAuthenticated(_cursor.getString(_cursorIndexOfIsAuthenticated));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
