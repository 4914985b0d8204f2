/*
 * Implements the VendorList operations over a RoomDatabase by preparing two statements once in the
 * constructor and reusing them on each call. Each write runs inside its own transaction, which
 * rolls back if the statement throws. The read builds a LiveData whose query re-runs on every
 * change to VendorList and maps each cursor row into a new VendorList.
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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.VendorList;

public final class FuelIoclDAO_Impl implements FuelIoclDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfVendorList;

  private final SharedSQLiteStatement __preparedStmtOfClearVendorList;

  public FuelIoclDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVendorList = new EntityInsertionAdapter<VendorList>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is bound as NULL through nullif, so for an integer primary key SQLite assigns
        // a fresh row id; a nonzero id that clashes with an existing key replaces that row.
        return "INSERT OR REPLACE INTO `VendorList`(`id`,`State`,`Vendor`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VendorList value) {
        stmt.bindLong(1, value.getId());
        // State and Vendor may be null, so null is bound explicitly rather than passed to
        // bindString.
        if (value.getState() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getState());
        }
        if (value.getVendor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVendor());
        }
      }
    };
    this.__preparedStmtOfClearVendorList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM VendorList";
      }
    };
  }

  @Override
  public void addVendorList(VendorList vendorList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVendorList.insert(vendorList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearVendorList() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the shared statement goes back
    // for reuse even when the delete throws.
    SupportSQLiteStatement _stmt = __preparedStmtOfClearVendorList.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearVendorList.release(_stmt);
    }
  }

  @Override
  public LiveData<List<VendorList>> getVendorList() {
    final String _sql = "SELECT * FROM VendorList";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData calls the Callable while observed and again after each write to VendorList;
    // false means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"VendorList"}, false, new Callable<List<VendorList>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<VendorList> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "State");
          final int _cursorIndexOfVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "Vendor");
          // Sized to the row count; an empty table yields an empty list, not null.
          final List<VendorList> _result = new ArrayList<VendorList>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VendorList _item;
            _item = new VendorList();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setState(_cursor.getString(_cursorIndexOfState));
            _item.setVendor(_cursor.getString(_cursorIndexOfVendor));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
