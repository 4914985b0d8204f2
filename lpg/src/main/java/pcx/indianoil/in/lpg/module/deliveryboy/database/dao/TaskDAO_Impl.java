/*
 * Stores delivery tasks and error records in a Room database and gives them to callers either as
 * plain values or as LiveData. Each write method runs one fixed SQL statement inside its own
 * transaction: an insertion adapter for inserts, or a shared UPDATE or DELETE for the rest. Every
 * value comes in through bound arguments. Two text columns steer a task through the readers:
 * status places it in the pending or completed lists, and synced decides whether it still waits to
 * be sent or may be purged by age. The LiveData readers keep their bound query and re-run it after
 * writes to the table they watch.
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
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.LoggingResponse;
import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.Task;
import pcx.indianoil.in.utils.DateConverter;

/**
 * The unchecked suppression covers the two insertion adapters, which are held as raw
 * EntityInsertionAdapter fields and given Task and LoggingResponse values.
 */
@SuppressWarnings("unchecked")
public final class TaskDAO_Impl implements TaskDAO {
  /**
   * All reads and writes below go through this one database. Its invalidation tracker is what
   * makes the LiveData readers re-run after these writes.
   */
  private final RoomDatabase __db;

  /**
   * This is built once in the constructor and reused for every addTask, so the insert statement is
   * compiled once and not per call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTask;

  /**
   * Used only by addLoggingResponse. Like the Task adapter, it is built once and compiles its
   * INSERT on first use, then reuses that compiled statement on later calls while no other thread
   * holds it. A second insert that runs at the same moment gets a freshly compiled statement
   * instead of waiting. Each call binds exactly two text values, ErrorMessage and ErrorCode.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLoggingResponse;

  /**
   * Each SharedSQLiteStatement hands out one reusable compiled statement. Bindings from a previous
   * call are overwritten by the next acquire and bind, so every argument must be bound again on
   * each call, as the methods below do.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTask;

  /**
   * Used only by deleteUnchangedTasks. There are three employee-scoped deletes. deleteTask ignores
   * status and sync state. deleteSyncedTasks needs 'SYNCED' and an old lastRefresh. This one needs
   * an empty status and ignores sync state. It is therefore the only one that clears untouched
   * tasks while keeping every task that already has an outcome.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUnchangedTasks;

  /**
   * Used only by deleteRefreshedTask. It is the only delete here keyed by task reference rather
   * than by employee, so it is the only way this class can remove a task whose employeeId is NULL.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteRefreshedTask;

  /**
   * Used only by deleteSyncedTasks. Its WHERE clause takes a long for the cut-off time at
   * placeholder 1 and the employee text at placeholder 2. It is the only statement here whose
   * WHERE clause compares a number rather than text.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSyncedTasks;

  /**
   * Used only by updateTaskReturnReasonStatus. It sets four columns in one statement, so status,
   * reason, date and sync state change together in one transaction. An observer never sees a row
   * that has the new status from this call but the old sync state.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateReturnReasonStatus;

  /**
   * Used only by updateTaskStatus. Of its seven placeholders, only the third, for lastRefresh,
   * takes a long; the other six take text or NULL. It is the only update here that writes the
   * payment, confirmation and delivery location columns.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTaskStatus;

  /**
   * Used only by updateSyncStatus. It writes the synced column and nothing else, so it can follow
   * either status update without undoing anything that update stored.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncStatus;

  /**
   * Used only by updateTaskEmployeeId. It changes which employee owns one task and leaves status,
   * sync state, times and every other column as they were. A task therefore keeps its progress
   * when it changes hands.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTaskEmployeeId;

  /**
   * Used only by deleteLoggingResponse. It is the only statement here with no placeholders, so
   * nothing is ever bound to it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteLoggingResponse;

  /**
   * All statements are set up here, and each SQL text is fixed. Only the bound arguments vary per
   * call, so no caller text is spliced into SQL.
   */
  public TaskDAO_Impl(RoomDatabase __db) {
    // Every adapter and statement below receives this same database. None of them compiles its SQL
    // in this constructor, because createQuery runs on the first acquire. A mistake in one of the
    // query texts therefore shows up the first time the matching method runs, not when the DAO is
    // built.
    this.__db = __db;
    // The Task adapter turns one Task object into one INSERT OR REPLACE with 56 bound values.
    // addTask is its only user.
    this.__insertionAdapterOfTask = new EntityInsertionAdapter<Task>(__db) {
      // createQuery is asked for the text whenever a new compiled statement is needed. That
      // happens on first use, and again whenever the cached statement is busy on another thread at
      // that moment.
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means that when the new row breaks a uniqueness constraint of the
        // table, SQLite deletes the old row and inserts the new one whole. Nothing is merged.
        // Local state held only in this row, such as status, synced, returnReason or deliveryLat,
        // is overwritten by whatever the new Task carries, including null. The list has 56 columns
        // and 56 placeholders, and both counts must change together.
        return "INSERT OR REPLACE INTO `Task`(`UniqueReferenceID`,`CashMemo`,`TypeOfTask`,`ConsumerID`,`AddressLine1`,`AddressLine2`,`AddressLine3`,`AddressCity`,`AddressState`,`AddressDistrict`,`AddressPinCode`,`PreferredDeliveryTime`,`BookingReferenceNumber`,`ConsumerNumber`,`ConsumerName`,`ConsumerMobileNo`,`ConsumerLatitude`,`ConsumerLongitude`,`ProductType`,`ProductID`,`ProductMeaning`,`CollectionAmount`,`TransactionAmount`,`DeliveryConfirmationPasscode`,`HotPlateIssuedFlag`,`OrderDate`,`SubsidizedFlag`,`ConnectionType`,`ReturnCount`,`NumberOfCylinders`,`TotalAmount`,`DueAmount`,`SchemeType`,`OrderMobileNo`,`PrePaidAmount`,`MessageType`,`MessageCode`,`MessageText`,`TrackingId`,`Source`,`DacFlag`,`status`,`synced`,`returnReason`,`returnDate`,`paymentMethod`,`deliveryConfirmationType`,`deliveryLat`,`deliveryLong`,`lastRefresh`,`currentServerDate`,`employeeId`,`partnerCode`,`backlogInDays`,`serverDate`,`BackLogDaysThreshold`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // insert calls bind once per Task, after acquiring the statement and before executing it.
      // Each of the 56 indexes is bound on every call, either to a value or to NULL. A reused
      // statement therefore cannot carry a value over from the Task inserted before.
      @Override
      public void bind(SupportSQLiteStatement stmt, Task value) {
        // Each bind index is the 1-based position of the column in the INSERT list above. For
        // example, index 42 is status and index 43 is synced. Adding, removing or reordering a
        // column means changing the query text, every index from that point on, and the column
        // lookups in every reader below. Otherwise values land in the wrong columns without any
        // error.
        if (value.getUniqueReferenceID() == null) {
          // A Task with no reference is still stored, with a NULL key. Every lookup, update and
          // delete by reference compares with '=', which a stored NULL never satisfies. Such a row
          // can only be reached through the employee-filtered lists and the employee-scoped
          // deletes.
          stmt.bindNull(1);
        } else {
          // The reference is stored exactly as given; nothing here trims or reformats it. Every
          // later call by reference must pass the same text to reach this row.
          stmt.bindString(1, value.getUniqueReferenceID());
        }
        if (value.getCashMemo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCashMemo());
        }
        if (value.getTypeOfTask() == null) {
          stmt.bindNull(3);
        } else {
          // TypeOfTask is the first sort key of the pending and completed lists, in descending
          // text order. For example, a task of type 'B' is listed before one of type 'A'. A task
          // whose type is NULL comes after both, because SQLite ranks NULL below every text value
          // and DESC reverses that ranking.
          stmt.bindString(3, value.getTypeOfTask());
        }
        if (value.getConsumerID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getConsumerID());
        }
        if (value.getAddressLine1() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddressLine1());
        }
        if (value.getAddressLine2() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddressLine2());
        }
        if (value.getAddressLine3() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAddressLine3());
        }
        if (value.getAddressCity() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAddressCity());
        }
        if (value.getAddressState() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAddressState());
        }
        if (value.getAddressDistrict() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAddressDistrict());
        }
        if (value.getAddressPinCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAddressPinCode());
        }
        if (value.getPreferredDeliveryTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPreferredDeliveryTime());
        }
        if (value.getBookingReferenceNumber() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBookingReferenceNumber());
        }
        if (value.getConsumerNumber() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getConsumerNumber());
        }
        if (value.getConsumerName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getConsumerName());
        }
        if (value.getConsumerMobileNo() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getConsumerMobileNo());
        }
        if (value.getConsumerLatitude() == null) {
          stmt.bindNull(17);
        } else {
          // Consumer coordinates are stored and returned as text. Nothing in this class parses,
          // rounds or range-checks them. A caller that needs numbers must convert them itself and
          // must also cope with null.
          stmt.bindString(17, value.getConsumerLatitude());
        }
        if (value.getConsumerLongitude() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getConsumerLongitude());
        }
        if (value.getProductType() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getProductType());
        }
        if (value.getProductID() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getProductID());
        }
        if (value.getProductMeaning() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getProductMeaning());
        }
        if (value.getCollectionAmount() == null) {
          stmt.bindNull(22);
        } else {
          // Amounts are bound as text. No query in this class sums, compares or sorts them, so
          // they come back in exactly the format the caller stored, and any arithmetic happens
          // outside the database.
          stmt.bindString(22, value.getCollectionAmount());
        }
        if (value.getTransactionAmount() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getTransactionAmount());
        }
        if (value.getDeliveryConfirmationPasscode() == null) {
          stmt.bindNull(24);
        } else {
          // This is the column that getDeliveryPasscode later reads on its own, for one task
          // reference, without mapping the rest of the row.
          stmt.bindString(24, value.getDeliveryConfirmationPasscode());
        }
        if (value.getHotPlateIssuedFlag() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getHotPlateIssuedFlag());
        }
        if (value.getOrderDate() == null) {
          stmt.bindNull(26);
        } else {
          // OrderDate is the second sort key of the pending and completed lists, in ascending
          // order. It only breaks ties between tasks with the same TypeOfTask. A task with a NULL
          // OrderDate is listed first within its type group, since NULL sorts lowest in ascending
          // order.
          stmt.bindString(26, value.getOrderDate());
        }
        if (value.getSubsidizedFlag() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSubsidizedFlag());
        }
        if (value.getConnectionType() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getConnectionType());
        }
        if (value.getReturnCount() == null) {
          stmt.bindNull(29);
        } else {
          // ReturnCount is stored as text, and no method here changes it afterwards.
          // updateTaskReturnReasonStatus records a return in status, returnReason and returnDate,
          // but leaves this count as it was inserted.
          stmt.bindString(29, value.getReturnCount());
        }
        if (value.getNumberOfCylinders() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getNumberOfCylinders());
        }
        if (value.getTotalAmount() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getTotalAmount());
        }
        if (value.getDueAmount() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getDueAmount());
        }
        if (value.getSchemeType() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getSchemeType());
        }
        if (value.getOrderMobileNo() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getOrderMobileNo());
        }
        if (value.getPrePaidAmount() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getPrePaidAmount());
        }
        if (value.getMessageType() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getMessageType());
        }
        if (value.getMessageCode() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getMessageCode());
        }
        if (value.getMessageText() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getMessageText());
        }
        if (value.getTrackingId() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getTrackingId());
        }
        if (value.getSource() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getSource());
        }
        if (value.getDacFlag() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getDacFlag());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(42);
        } else {
          // The status text decides where a task shows up. '' or 'RETURNED' puts it in the pending
          // list and count. 'DELIVERED' or 'INSTALLED' puts it in the completed list. NULL or any
          // other text keeps it out of every status-filtered list, though the lookups by reference
          // still find it.
          stmt.bindString(42, value.getStatus());
        }
        if (value.getSynced() == null) {
          stmt.bindNull(43);
        } else {
          // Only the exact texts 'NOT_SYNCED' and 'SYNCED' have an effect. A task with status
          // 'DELIVERED' and synced 'NOT_SYNCED' appears in getCompletedNotSyncedList. The same
          // task with 'SYNCED' drops out of that list and can be removed by deleteSyncedTasks once
          // its lastRefresh is below the cut-off.
          stmt.bindString(43, value.getSynced());
        }
        if (value.getReturnReason() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getReturnReason());
        }
        if (value.getReturnDate() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getReturnDate());
        }
        if (value.getPaymentMethod() == null) {
          stmt.bindNull(46);
        } else {
          // paymentMethod is column 46 here and placeholder 2 in the updateTaskStatus statement.
          // Each statement has its own numbering, so the same column has different indexes in
          // different statements. Each index must be checked against the SQL text of its own
          // statement.
          stmt.bindString(46, value.getPaymentMethod());
        }
        if (value.getDeliveryConfirmationType() == null) {
          stmt.bindNull(47);
        } else {
          // deliveryConfirmationType is placeholder 4 in the updateTaskStatus statement. There it
          // is bound after lastRefresh, even though its Java parameter comes before
          // lastRefreshTime in that method.
          stmt.bindString(47, value.getDeliveryConfirmationType());
        }
        if (value.getDeliveryLat() == null) {
          stmt.bindNull(48);
        } else {
          // deliveryLat and deliveryLong are written again by updateTaskStatus at its placeholders
          // 5 and 6, so the values inserted here last only until that update runs.
          stmt.bindString(48, value.getDeliveryLat());
        }
        if (value.getDeliveryLong() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getDeliveryLong());
        }
        // lastRefresh is the only column not stored as text. It is turned into a long by
        // DateConverter. When the converter yields null, SQL NULL is bound, and such a row is then
        // never matched by the age test in deleteSyncedTasks.
        final Long _tmp;
        // DateConverter.toTimestamp turns the Task's Date into the Long stored here, and every
        // reader turns it back with DateConverter.toDate. The two must stay inverse to each other
        // for a stored time to come back unchanged.
        _tmp = DateConverter.toTimestamp(value.getLastRefresh());
        if (_tmp == null) {
          stmt.bindNull(50);
        } else {
          // This long is what deleteSyncedTasks compares with its cut-off, and what
          // updateTaskStatus later replaces with its raw lastRefreshTime.
          stmt.bindLong(50, _tmp);
        }
        if (value.getCurrentServerDate() == null) {
          stmt.bindNull(51);
        } else {
          // currentServerDate, serverDate and backlogInDays are stored and returned as text. No
          // query here compares, orders or filters on them.
          stmt.bindString(51, value.getCurrentServerDate());
        }
        if (value.getEmployeeId() == null) {
          stmt.bindNull(52);
        } else {
          // employeeId scopes every list, the pending count and the employee-scoped deletes. For
          // example, a Task inserted with 'E2' while the screens observe 'E1' appears in none of
          // the 'E1' readers. It shows only in the 'E2' readers and in the lookups by reference.
          stmt.bindString(52, value.getEmployeeId());
        }
        if (value.getPartnerCode() == null) {
          stmt.bindNull(53);
        } else {
          // partnerCode is used as a filter only by getScanTaskList, where it must match together
          // with the reference.
          stmt.bindString(53, value.getPartnerCode());
        }
        if (value.getBacklogInDays() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getBacklogInDays());
        }
        if (value.getServerDate() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getServerDate());
        }
        if (value.getBackLogDaysThreshold() == null) {
          stmt.bindNull(56);
        } else {
          // Index 56 is the last placeholder of the INSERT. A Task field that has no column,
          // placeholder and bind in this adapter is not stored. After a round trip through the
          // database, that field keeps the value a new Task gives it.
          stmt.bindString(56, value.getBackLogDaysThreshold());
        }
      }
    };
    // INSERT OR REPLACE replaces the whole row when a uniqueness constraint of LoggingResponse
    // conflicts. Otherwise each call adds a row, and only the first row is ever read back.
    this.__insertionAdapterOfLoggingResponse = new EntityInsertionAdapter<LoggingResponse>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LoggingResponse`(`ErrorMessage`,`ErrorCode`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoggingResponse value) {
        // Index 1 is ErrorMessage and index 2 is ErrorCode, in the order of the column list above.
        // Null fields bind SQL NULL.
        if (value.getErrorMessage() == null) {
          // A LoggingResponse with no message is still stored. getLoggingResponse then emits an
          // object whose message is null, which observers must tell apart from the null emitted
          // for an empty table.
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getErrorMessage());
        }
        if (value.getErrorCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getErrorCode());
        }
      }
    };
    // Shared DELETE for deleteTask, acquired and released on each call.
    this.__preparedStmtOfDeleteTask = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This removes every task of the employee, whatever its status or sync state, including
        // work not yet synced. A null employeeId binds SQL NULL, and '= NULL' is never true, so a
        // null argument deletes nothing.
        final String _query = "DELETE FROM Task WHERE employeeId = ?";
        return _query;
      }
    };
    // Shared DELETE for deleteUnchangedTasks. It clears only part of the pending list: rows with
    // status '' go and rows with 'RETURNED' stay. For example, an employee with two '' tasks and
    // one 'RETURNED' task has a pending count of 3 before the call and 1 after it.
    this.__preparedStmtOfDeleteUnchangedTasks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only tasks whose status is the empty string are removed. A task with status NULL is
        // kept, and so is any task with a recorded outcome such as DELIVERED, INSTALLED or
        // RETURNED. Unsent local work therefore survives this call.
        final String _query = "DELETE FROM Task WHERE status = '' AND employeeId = ?";
        return _query;
      }
    };
    // Shared DELETE for deleteRefreshedTask. It matches on the reference alone, so it removes
    // every row that carries that reference, not only the first one hasTask would have returned.
    this.__preparedStmtOfDeleteRefreshedTask = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This deletes by UniqueReferenceID alone, with no employee filter. A task is removed even
        // if it has been moved to another employee with updateTaskEmployeeId.
        final String _query = "DELETE FROM Task WHERE UniqueReferenceID = ?";
        return _query;
      }
    };
    // Shared DELETE for deleteSyncedTasks, the only purge here that looks at a row's age.
    this.__preparedStmtOfDeleteSyncedTasks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison on lastRefresh is strict, and the value is compared as a stored long. A
        // task stored with lastRefresh 1000 survives a call with time 1000 and is removed with
        // time 1001. Rows whose lastRefresh is NULL never satisfy the comparison, so they are
        // never removed here. The rows must also be marked exactly 'SYNCED' and belong to the
        // given employee.
        final String _query = "DELETE FROM Task WHERE synced = 'SYNCED' AND lastRefresh < ? AND employeeId = ?";
        return _query;
      }
    };
    // Shared UPDATE for updateTaskReturnReasonStatus. It leaves lastRefresh alone, so a returned
    // task keeps the refresh time it already had, and deleteSyncedTasks judges its age by that
    // earlier value.
    this.__preparedStmtOfUpdateReturnReasonStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The key refId is bound last, at index 5, because it belongs to the WHERE clause. This
        // update also writes synced, while updateTaskStatus does not.
        final String _query = "UPDATE Task SET status = ?, returnReason = ?, returnDate = ?, synced = ? WHERE UniqueReferenceID = ?";
        return _query;
      }
    };
    // Shared UPDATE for updateTaskStatus. It is the only update here that writes lastRefresh, so
    // it is the call that sets the age deleteSyncedTasks later tests.
    this.__preparedStmtOfUpdateTaskStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This update leaves synced untouched, so a task keeps whatever sync state it had before.
        // Callers that need the task re-sent must also call updateSyncStatus. The double space
        // before WHERE is harmless to SQLite.
        final String _query = "UPDATE Task SET status = ?, paymentMethod = ?, lastRefresh = ?, deliveryConfirmationType = ?, deliveryLat = ?, deliveryLong = ?  WHERE UniqueReferenceID = ?";
        return _query;
      }
    };
    // Shared UPDATE for updateSyncStatus. For example, passing 'SYNCED' for a delivered task moves
    // it out of the not-synced list. If its lastRefresh is also below a later cut-off, the next
    // deleteSyncedTasks for its employee removes the row.
    this.__preparedStmtOfUpdateSyncStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Values written here are compared as exact text elsewhere: 'SYNCED' in deleteSyncedTasks
        // and 'NOT_SYNCED' in getCompletedNotSyncedList. Any other spelling or case leaves the
        // task out of both.
        final String _query = "UPDATE Task SET synced = ? WHERE UniqueReferenceID = ?";
        return _query;
      }
    };
    // Shared UPDATE for updateTaskEmployeeId.
    this.__preparedStmtOfUpdateTaskEmployeeId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The pending, completed, count and cleanup queries all filter on employeeId. After this
        // update the task disappears from the previous employee's lists and their LiveData, and
        // appears in the new employee's lists.
        final String _query = "UPDATE Task SET employeeId = ? WHERE UniqueReferenceID = ?";
        return _query;
      }
    };
    // Shared DELETE for deleteLoggingResponse.
    this.__preparedStmtOfDeleteLoggingResponse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause: every LoggingResponse row is removed. Observers of
        // getLoggingResponse then receive null.
        final String _query = "DELETE FROM LoggingResponse";
        return _query;
      }
    };
  }

  /**
   * Stores one Task and replaces any row it conflicts with. For example, inserting a Task with
   * status '' and employeeId 'E1' adds it to getPendingTaskList('E1') and raises
   * getPendingTasksCount('E1') by one. If it replaced a row that was already pending there, the
   * count stays the same.
   */
  @Override
  public void addTask(Task task) {
    // Room refuses a blocking write from inside a suspending transaction. The check comes first so
    // the failure happens before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction. A failure inside insert skips
    // setTransactionSuccessful, so endTransaction rolls back and no partial row is left.
    __db.beginTransaction();
    try {
      // insert acquires the adapter's statement, calls bind, executes the INSERT and releases the
      // statement. The new row id it yields is dropped, since this method returns nothing.
      __insertionAdapterOfTask.insert(task);
      // Success is marked only after insert returns. When addTask runs inside an outer
      // transaction, this marks just the inner level, and the row commits or rolls back together
      // with the outer transaction.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached. It is in finally so
      // the transaction is always closed, even when insert throws.
      __db.endTransaction();
    }
  }

  /**
   * Adds or replaces one LoggingResponse row in its own transaction. Only getLoggingResponse
   * watches this table, so this write makes no Task reader re-run.
   */
  @Override
  public void addLoggingResponse(LoggingResponse loggingResponse) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same single-insert transaction as addTask, applied to LoggingResponse.
      __insertionAdapterOfLoggingResponse.insert(loggingResponse);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row owned by one employee. For example, with tasks R1 and R2 for 'E1' and R3 for
   * 'E2', deleteTask('E1') leaves only R3. The 'E1' lists then emit empty lists and the 'E1' count
   * emits 0, while the 'E2' readers re-run and emit the same content as before.
   */
  @Override
  public void deleteTask(String employeeId) {
    // This check runs before the statement is acquired, so a call it refuses never takes the
    // shared statement away from other callers.
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding and released in finally after the
    // transaction ends. A failed delete still gives the statement back for the next caller.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTask.acquire();
    if (employeeId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, employeeId);
    }
    // Room's beginTransaction rejects the main thread unless the database was built to allow
    // main-thread queries. Each write method here must therefore be called from a background
    // thread.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of removed rows, which is not used. Zero matches is
      // not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Ending the outermost transaction makes Room check, in the background, which tables
      // changed. The Task LiveData readers therefore refresh shortly after this method returns,
      // not before.
      __db.endTransaction();
      // Release comes after endTransaction so the statement is not handed to another caller while
      // its transaction is still open.
      __preparedStmtOfDeleteTask.release(_stmt);
    }
  }

  /**
   * Removes only the employee's rows whose status is the empty string. Every other row of that
   * employee stays, whatever its status or sync state, and rows of other employees are not
   * touched.
   */
  @Override
  public void deleteUnchangedTasks(String employeeId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUnchangedTasks.acquire();
    // A null employeeId binds SQL NULL, and '= NULL' never matches, so the call removes nothing.
    if (employeeId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, employeeId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUnchangedTasks.release(_stmt);
    }
  }

  /**
   * Removes a task by reference alone. An observed getItemTaskDetail for that reference then emits
   * null, and the task leaves whichever list and count it was in.
   */
  @Override
  public void deleteRefreshedTask(String refID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRefreshedTask.acquire();
    // A null refID binds SQL NULL and removes nothing.
    if (refID == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, refID);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRefreshedTask.release(_stmt);
    }
  }

  /**
   * Purges old synced rows for one employee. Traced across methods: updateTaskStatus with
   * lastRefreshTime 5000 for R1, then updateSyncStatus('SYNCED', 'R1'). After that,
   * deleteSyncedTasks(5000, owner) keeps R1 and deleteSyncedTasks(5001, owner) removes it. A row
   * never marked exactly 'SYNCED' stays, however old it is.
   */
  @Override
  public void deleteSyncedTasks(long time, String employeeId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSyncedTasks.acquire();
    // Index 1 is the time bound in the WHERE clause and index 2 is the employee. The order must
    // follow the placeholders in the SQL text, not the Java parameters.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, time);
    _argIndex = 2;
    // A null employeeId matches no rows, so nothing is deleted however old the synced tasks are.
    if (employeeId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, employeeId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSyncedTasks.release(_stmt);
    }
  }

  /**
   * Records a return in one update. For example, status 'RETURNED', synced 'NOT_SYNCED' and refId
   * 'R1' put R1 into both the pending list and the not-synced list of its employee. A later
   * updateSyncStatus('SYNCED', 'R1') takes it out of the not-synced list but leaves it pending.
   */
  @Override
  public void updateTaskReturnReasonStatus(String status, String returnReason,
      String returnDate, String synced, String refId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReturnReasonStatus.acquire();
    // Indexes 1 to 4 follow the SET list, status, returnReason, returnDate and synced, and index 5
    // is the WHERE key. A null for any SET value writes SQL NULL into that column, it does not
    // keep the old value.
    int _argIndex = 1;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 2;
    if (returnReason == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // The reason text is stored as given and is read back only with the whole row; no query here
      // filters on it.
      _stmt.bindString(_argIndex, returnReason);
    }
    _argIndex = 3;
    // returnDate is stored as text exactly as given. Sorting or comparing it elsewhere works by
    // character order, not by date.
    if (returnDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, returnDate);
    }
    _argIndex = 4;
    if (synced == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // Passing 'NOT_SYNCED' here is what puts a returned task into getCompletedNotSyncedList.
      // Passing NULL or any other text keeps it out of that list.
      _stmt.bindString(_argIndex, synced);
    }
    _argIndex = 5;
    // A null refId matches no task, so the update silently changes nothing.
    if (refId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, refId);
    }
    __db.beginTransaction();
    try {
      // No error is raised when no task has this reference, because the affected-row count is not
      // checked.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReturnReasonStatus.release(_stmt);
    }
  }

  /**
   * Writes a task's new status together with its payment, confirmation, location and refresh time.
   * For example, status 'DELIVERED' with lastRefreshTime 5000 moves the task from the pending list
   * to the completed list. It enters the not-synced list only if its synced column already reads
   * 'NOT_SYNCED'.
   */
  @Override
  public void updateTaskStatus(String status, String paymentMethod,
      final String deliveryConfirmationType, long lastRefreshTime, String deliveryLat,
          String deliveryLong, String refId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTaskStatus.acquire();
    // Indexes 1 to 6 follow the SET list in the SQL text. Index 7 is the WHERE key.
    int _argIndex = 1;
    // A null status writes SQL NULL. Such a task then matches none of the pending or completed
    // filters and drops out of every list.
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 2;
    if (paymentMethod == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // paymentMethod is stored as given. No query here filters on it, so any text or NULL is
      // accepted.
      _stmt.bindString(_argIndex, paymentMethod);
    }
    _argIndex = 3;
    // lastRefreshTime is bound as a raw long and does not pass through DateConverter. It must use
    // the same unit the converter produces on insert and on read. Otherwise the Date rebuilt by
    // DateConverter.toDate, and the age test in deleteSyncedTasks, would be off by that factor.
    _stmt.bindLong(_argIndex, lastRefreshTime);
    _argIndex = 4;
    if (deliveryConfirmationType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deliveryConfirmationType);
    }
    _argIndex = 5;
    // Delivery coordinates are stored as text exactly as passed. Nothing here checks that they are
    // numbers or in range.
    if (deliveryLat == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deliveryLat);
    }
    _argIndex = 6;
    if (deliveryLong == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deliveryLong);
    }
    _argIndex = 7;
    // A null refId matches no task and nothing is updated.
    if (refId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, refId);
    }
    __db.beginTransaction();
    try {
      // The affected-row count is not checked, so updating an unknown reference is silent.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTaskStatus.release(_stmt);
    }
  }

  /**
   * Changes only the synced text of one task. For example, after updateTaskStatus sets R1 to
   * 'DELIVERED', updateSyncStatus('NOT_SYNCED', 'R1') makes R1 appear in getCompletedNotSyncedList
   * for its employee on the next emission.
   */
  @Override
  public void updateSyncStatus(String syncStatus, String refId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncStatus.acquire();
    // Index 1 is the new sync state and index 2 the task reference, as in the SQL text.
    int _argIndex = 1;
    // A null syncStatus writes NULL, which equals neither 'SYNCED' nor 'NOT_SYNCED'. The task then
    // leaves the not-synced list and cannot be purged by deleteSyncedTasks until a later call sets
    // one of those two texts.
    if (syncStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, syncStatus);
    }
    _argIndex = 2;
    // A null refId binds NULL and updates no row.
    if (refId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, refId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSyncStatus.release(_stmt);
    }
  }

  /**
   * Moves one task to another employee. For example, moving a pending R1 from 'E1' to 'E2' lowers
   * the 'E1' pending count by one and raises the 'E2' count by one. Both counts re-run, since both
   * watch the same table.
   */
  @Override
  public void updateTaskEmployeeId(String employeeId, String refId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTaskEmployeeId.acquire();
    // Index 1 is the new owner and index 2 the reference, as in the SQL text.
    int _argIndex = 1;
    // A null employeeId writes NULL. The task then matches no employee-filtered query and no
    // employee-scoped delete, and can only be reached by reference.
    if (employeeId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, employeeId);
    }
    _argIndex = 2;
    // A null refId matches no row, so nothing is reassigned and no error is raised.
    if (refId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, refId);
    }
    __db.beginTransaction();
    try {
      // Reassigning a task to the employee it already has still counts as a write to Task. Every
      // Task reader then re-runs and emits unchanged content.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTaskEmployeeId.release(_stmt);
    }
  }

  /**
   * Empties the LoggingResponse table in its own transaction. Task rows are untouched, so this
   * call does not disturb any pending, completed or not-synced list.
   */
  @Override
  public void deleteLoggingResponse() {
    __db.assertNotSuspendingTransaction();
    // No arguments to bind. The statement is still acquired and released like the others so it is
    // reused across calls.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLoggingResponse.acquire();
    __db.beginTransaction();
    try {
      // Emptying the table triggers invalidation of LoggingResponse, so observers of
      // getLoggingResponse re-query and receive null.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLoggingResponse.release(_stmt);
    }
  }

  /**
   * Returns a list even though the filter names one reference, so a caller that wants a single
   * task reads the first element and must allow for an empty list. A task that hasTask finds is
   * left out here when its partnerCode differs from the one passed.
   */
  @Override
  public LiveData<List<Task>> getScanTaskList(String refId, String partnerCode) {
    // Both conditions must hold, so a task with the right reference but another partnerCode, or a
    // NULL partnerCode, yields an empty list rather than null. A null refId or partnerCode also
    // yields an empty list, because '= NULL' is never true.
    final String _sql = "SELECT * FROM Task WHERE UniqueReferenceID = ? AND partnerCode = ?";
    // The pooled query is sized for exactly two arguments. The binds below must fill indexes 1 and
    // 2 and no others.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (refId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, refId);
    }
    _argIndex = 2;
    if (partnerCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, partnerCode);
    }
    // The LiveData re-runs the query whenever any write through this database touches the Task
    // table. That includes writes to unrelated rows, so observers can receive a fresh but equal
    // list. The arguments bound above are fixed for the life of this LiveData, so a changed refId
    // needs a new call.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Task"}, false, new Callable<List<Task>>() {
      // Each run opens a new cursor over the same bound query and builds new Task objects.
      // Observers never get the same instance twice, and changing an emitted Task writes nothing
      // back to the database.
      @Override
      public List<Task> call() throws Exception {
        // The third argument false asks for no cancellation signal. The query runs on Room's
        // background executor when the Task table is invalidated, not on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // getColumnIndexOrThrow fails if the table has no column of that name. A rename in the
          // Task table that is not repeated in these lookups breaks the query at run time rather
          // than at build time. The same names appear in all five Task readers.
          final int _cursorIndexOfUniqueReferenceID = CursorUtil.getColumnIndexOrThrow(_cursor, "UniqueReferenceID");
          // Positions are looked up by name on every run, so this reader does not depend on the
          // column order of the table. The insert adapter differs: its binds depend on the order
          // of its own INSERT column list.
          final int _cursorIndexOfCashMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "CashMemo");
          final int _cursorIndexOfTypeOfTask = CursorUtil.getColumnIndexOrThrow(_cursor, "TypeOfTask");
          final int _cursorIndexOfConsumerID = CursorUtil.getColumnIndexOrThrow(_cursor, "ConsumerID");
          final int _cursorIndexOfAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressLine1");
          final int _cursorIndexOfAddressLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressLine2");
          final int _cursorIndexOfAddressLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressLine3");
          final int _cursorIndexOfAddressCity = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressCity");
          final int _cursorIndexOfAddressState = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressState");
          final int _cursorIndexOfAddressDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressDistrict");
          final int _cursorIndexOfAddressPinCode = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressPinCode");
          final int _cursorIndexOfPreferredDeliveryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "PreferredDeliveryTime");
          final int _cursorIndexOfBookingReferenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "BookingReferenceNumber");
          final int _cursorIndexOfConsumerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ConsumerNumber");
          final int _cursorIndexOfConsumerName = CursorUtil.getColumnIndexOrThrow(_cursor, "ConsumerName");
          final int _cursorIndexOfConsumerMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ConsumerMobileNo");
          final int _cursorIndexOfConsumerLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "ConsumerLatitude");
          final int _cursorIndexOfConsumerLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "ConsumerLongitude");
          final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductType");
          final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductID");
          final int _cursorIndexOfProductMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductMeaning");
          final int _cursorIndexOfCollectionAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "CollectionAmount");
          final int _cursorIndexOfTransactionAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionAmount");
          final int _cursorIndexOfDeliveryConfirmationPasscode = CursorUtil.getColumnIndexOrThrow(_cursor, "DeliveryConfirmationPasscode");
          final int _cursorIndexOfHotPlateIssuedFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "HotPlateIssuedFlag");
          final int _cursorIndexOfOrderDate = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderDate");
          final int _cursorIndexOfSubsidizedFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "SubsidizedFlag");
          final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "ConnectionType");
          final int _cursorIndexOfReturnCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ReturnCount");
          final int _cursorIndexOfNumberOfCylinders = CursorUtil.getColumnIndexOrThrow(_cursor, "NumberOfCylinders");
          final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalAmount");
          final int _cursorIndexOfDueAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "DueAmount");
          final int _cursorIndexOfSchemeType = CursorUtil.getColumnIndexOrThrow(_cursor, "SchemeType");
          final int _cursorIndexOfOrderMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderMobileNo");
          final int _cursorIndexOfPrePaidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "PrePaidAmount");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "MessageType");
          final int _cursorIndexOfMessageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "MessageCode");
          final int _cursorIndexOfMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "MessageText");
          final int _cursorIndexOfTrackingId = CursorUtil.getColumnIndexOrThrow(_cursor, "TrackingId");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "Source");
          final int _cursorIndexOfDacFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "DacFlag");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final int _cursorIndexOfReturnReason = CursorUtil.getColumnIndexOrThrow(_cursor, "returnReason");
          final int _cursorIndexOfReturnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "returnDate");
          final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
          final int _cursorIndexOfDeliveryConfirmationType = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryConfirmationType");
          final int _cursorIndexOfDeliveryLat = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryLat");
          final int _cursorIndexOfDeliveryLong = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryLong");
          // lastRefresh is the only column in this mapping read as a number; all others are read
          // with getString.
          final int _cursorIndexOfLastRefresh = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRefresh");
          final int _cursorIndexOfCurrentServerDate = CursorUtil.getColumnIndexOrThrow(_cursor, "currentServerDate");
          final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
          final int _cursorIndexOfPartnerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerCode");
          final int _cursorIndexOfBacklogInDays = CursorUtil.getColumnIndexOrThrow(_cursor, "backlogInDays");
          final int _cursorIndexOfServerDate = CursorUtil.getColumnIndexOrThrow(_cursor, "serverDate");
          final int _cursorIndexOfBackLogDaysThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "BackLogDaysThreshold");
          // The list is sized from the row count so it does not grow while filling. An employee
          // with no matching tasks gets an empty list, never null.
          final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
          // The cursor starts before the first row, so each moveToNext both moves to a row and
          // reports whether one exists. The loop ends when it returns false.
          while(_cursor.moveToNext()) {
            final Task _item;
            // A new Task is built per row through its no-argument constructor and filled by
            // setters. Task must therefore keep an accessible empty constructor and a setter for
            // each column mapped here.
            _item = new Task();
            final String _tmpUniqueReferenceID;
            // For a NULL cell, getString on a SQLite cursor returns null, so every text field of
            // Task may come back null. Callers reading amounts, flags or coordinates must allow
            // for that.
            _tmpUniqueReferenceID = _cursor.getString(_cursorIndexOfUniqueReferenceID);
            _item.setUniqueReferenceID(_tmpUniqueReferenceID);
            final String _tmpCashMemo;
            _tmpCashMemo = _cursor.getString(_cursorIndexOfCashMemo);
            _item.setCashMemo(_tmpCashMemo);
            final String _tmpTypeOfTask;
            _tmpTypeOfTask = _cursor.getString(_cursorIndexOfTypeOfTask);
            _item.setTypeOfTask(_tmpTypeOfTask);
            final String _tmpConsumerID;
            _tmpConsumerID = _cursor.getString(_cursorIndexOfConsumerID);
            _item.setConsumerID(_tmpConsumerID);
            final String _tmpAddressLine1;
            _tmpAddressLine1 = _cursor.getString(_cursorIndexOfAddressLine1);
            _item.setAddressLine1(_tmpAddressLine1);
            final String _tmpAddressLine2;
            _tmpAddressLine2 = _cursor.getString(_cursorIndexOfAddressLine2);
            _item.setAddressLine2(_tmpAddressLine2);
            final String _tmpAddressLine3;
            _tmpAddressLine3 = _cursor.getString(_cursorIndexOfAddressLine3);
            _item.setAddressLine3(_tmpAddressLine3);
            final String _tmpAddressCity;
            _tmpAddressCity = _cursor.getString(_cursorIndexOfAddressCity);
            _item.setAddressCity(_tmpAddressCity);
            final String _tmpAddressState;
            _tmpAddressState = _cursor.getString(_cursorIndexOfAddressState);
            _item.setAddressState(_tmpAddressState);
            final String _tmpAddressDistrict;
            _tmpAddressDistrict = _cursor.getString(_cursorIndexOfAddressDistrict);
            _item.setAddressDistrict(_tmpAddressDistrict);
            final String _tmpAddressPinCode;
            _tmpAddressPinCode = _cursor.getString(_cursorIndexOfAddressPinCode);
            _item.setAddressPinCode(_tmpAddressPinCode);
            final String _tmpPreferredDeliveryTime;
            _tmpPreferredDeliveryTime = _cursor.getString(_cursorIndexOfPreferredDeliveryTime);
            _item.setPreferredDeliveryTime(_tmpPreferredDeliveryTime);
            final String _tmpBookingReferenceNumber;
            _tmpBookingReferenceNumber = _cursor.getString(_cursorIndexOfBookingReferenceNumber);
            _item.setBookingReferenceNumber(_tmpBookingReferenceNumber);
            final String _tmpConsumerNumber;
            _tmpConsumerNumber = _cursor.getString(_cursorIndexOfConsumerNumber);
            _item.setConsumerNumber(_tmpConsumerNumber);
            final String _tmpConsumerName;
            _tmpConsumerName = _cursor.getString(_cursorIndexOfConsumerName);
            _item.setConsumerName(_tmpConsumerName);
            final String _tmpConsumerMobileNo;
            _tmpConsumerMobileNo = _cursor.getString(_cursorIndexOfConsumerMobileNo);
            _item.setConsumerMobileNo(_tmpConsumerMobileNo);
            final String _tmpConsumerLatitude;
            _tmpConsumerLatitude = _cursor.getString(_cursorIndexOfConsumerLatitude);
            _item.setConsumerLatitude(_tmpConsumerLatitude);
            final String _tmpConsumerLongitude;
            _tmpConsumerLongitude = _cursor.getString(_cursorIndexOfConsumerLongitude);
            _item.setConsumerLongitude(_tmpConsumerLongitude);
            final String _tmpProductType;
            _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
            _item.setProductType(_tmpProductType);
            final String _tmpProductID;
            _tmpProductID = _cursor.getString(_cursorIndexOfProductID);
            _item.setProductID(_tmpProductID);
            final String _tmpProductMeaning;
            _tmpProductMeaning = _cursor.getString(_cursorIndexOfProductMeaning);
            _item.setProductMeaning(_tmpProductMeaning);
            final String _tmpCollectionAmount;
            _tmpCollectionAmount = _cursor.getString(_cursorIndexOfCollectionAmount);
            _item.setCollectionAmount(_tmpCollectionAmount);
            final String _tmpTransactionAmount;
            _tmpTransactionAmount = _cursor.getString(_cursorIndexOfTransactionAmount);
            _item.setTransactionAmount(_tmpTransactionAmount);
            final String _tmpDeliveryConfirmationPasscode;
            _tmpDeliveryConfirmationPasscode = _cursor.getString(_cursorIndexOfDeliveryConfirmationPasscode);
            _item.setDeliveryConfirmationPasscode(_tmpDeliveryConfirmationPasscode);
            final String _tmpHotPlateIssuedFlag;
            _tmpHotPlateIssuedFlag = _cursor.getString(_cursorIndexOfHotPlateIssuedFlag);
            _item.setHotPlateIssuedFlag(_tmpHotPlateIssuedFlag);
            final String _tmpOrderDate;
            _tmpOrderDate = _cursor.getString(_cursorIndexOfOrderDate);
            _item.setOrderDate(_tmpOrderDate);
            final String _tmpSubsidizedFlag;
            _tmpSubsidizedFlag = _cursor.getString(_cursorIndexOfSubsidizedFlag);
            _item.setSubsidizedFlag(_tmpSubsidizedFlag);
            final String _tmpConnectionType;
            _tmpConnectionType = _cursor.getString(_cursorIndexOfConnectionType);
            _item.setConnectionType(_tmpConnectionType);
            final String _tmpReturnCount;
            _tmpReturnCount = _cursor.getString(_cursorIndexOfReturnCount);
            _item.setReturnCount(_tmpReturnCount);
            final String _tmpNumberOfCylinders;
            _tmpNumberOfCylinders = _cursor.getString(_cursorIndexOfNumberOfCylinders);
            _item.setNumberOfCylinders(_tmpNumberOfCylinders);
            final String _tmpTotalAmount;
            _tmpTotalAmount = _cursor.getString(_cursorIndexOfTotalAmount);
            _item.setTotalAmount(_tmpTotalAmount);
            final String _tmpDueAmount;
            _tmpDueAmount = _cursor.getString(_cursorIndexOfDueAmount);
            _item.setDueAmount(_tmpDueAmount);
            final String _tmpSchemeType;
            _tmpSchemeType = _cursor.getString(_cursorIndexOfSchemeType);
            _item.setSchemeType(_tmpSchemeType);
            final String _tmpOrderMobileNo;
            _tmpOrderMobileNo = _cursor.getString(_cursorIndexOfOrderMobileNo);
            _item.setOrderMobileNo(_tmpOrderMobileNo);
            final String _tmpPrePaidAmount;
            _tmpPrePaidAmount = _cursor.getString(_cursorIndexOfPrePaidAmount);
            _item.setPrePaidAmount(_tmpPrePaidAmount);
            final String _tmpMessageType;
            _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
            _item.setMessageType(_tmpMessageType);
            final String _tmpMessageCode;
            _tmpMessageCode = _cursor.getString(_cursorIndexOfMessageCode);
            _item.setMessageCode(_tmpMessageCode);
            final String _tmpMessageText;
            _tmpMessageText = _cursor.getString(_cursorIndexOfMessageText);
            _item.setMessageText(_tmpMessageText);
            final String _tmpTrackingId;
            _tmpTrackingId = _cursor.getString(_cursorIndexOfTrackingId);
            _item.setTrackingId(_tmpTrackingId);
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            _item.setSource(_tmpSource);
            final String _tmpDacFlag;
            _tmpDacFlag = _cursor.getString(_cursorIndexOfDacFlag);
            _item.setDacFlag(_tmpDacFlag);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpSynced;
            _tmpSynced = _cursor.getString(_cursorIndexOfSynced);
            _item.setSynced(_tmpSynced);
            final String _tmpReturnReason;
            _tmpReturnReason = _cursor.getString(_cursorIndexOfReturnReason);
            _item.setReturnReason(_tmpReturnReason);
            final String _tmpReturnDate;
            _tmpReturnDate = _cursor.getString(_cursorIndexOfReturnDate);
            _item.setReturnDate(_tmpReturnDate);
            final String _tmpPaymentMethod;
            _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
            _item.setPaymentMethod(_tmpPaymentMethod);
            final String _tmpDeliveryConfirmationType;
            _tmpDeliveryConfirmationType = _cursor.getString(_cursorIndexOfDeliveryConfirmationType);
            _item.setDeliveryConfirmationType(_tmpDeliveryConfirmationType);
            final String _tmpDeliveryLat;
            _tmpDeliveryLat = _cursor.getString(_cursorIndexOfDeliveryLat);
            _item.setDeliveryLat(_tmpDeliveryLat);
            final String _tmpDeliveryLong;
            _tmpDeliveryLong = _cursor.getString(_cursorIndexOfDeliveryLong);
            _item.setDeliveryLong(_tmpDeliveryLong);
            final Date _tmpLastRefresh;
            final Long _tmp;
            // The isNull check comes before getLong because a SQLite cursor returns 0 from getLong
            // on a NULL cell. Without the check, a task that never had lastRefresh set would come
            // back with a Date built from 0 instead of a null Date. The same check is repeated in
            // every reader below.
            if (_cursor.isNull(_cursorIndexOfLastRefresh)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfLastRefresh);
            }
            // For a NULL cell, DateConverter.toDate receives null, and the Task holds whatever the
            // converter returns for null.
            _tmpLastRefresh = DateConverter.toDate(_tmp);
            _item.setLastRefresh(_tmpLastRefresh);
            final String _tmpCurrentServerDate;
            _tmpCurrentServerDate = _cursor.getString(_cursorIndexOfCurrentServerDate);
            _item.setCurrentServerDate(_tmpCurrentServerDate);
            final String _tmpEmployeeId;
            _tmpEmployeeId = _cursor.getString(_cursorIndexOfEmployeeId);
            _item.setEmployeeId(_tmpEmployeeId);
            final String _tmpPartnerCode;
            _tmpPartnerCode = _cursor.getString(_cursorIndexOfPartnerCode);
            _item.setPartnerCode(_tmpPartnerCode);
            final String _tmpBacklogInDays;
            _tmpBacklogInDays = _cursor.getString(_cursorIndexOfBacklogInDays);
            _item.setBacklogInDays(_tmpBacklogInDays);
            final String _tmpServerDate;
            _tmpServerDate = _cursor.getString(_cursorIndexOfServerDate);
            _item.setServerDate(_tmpServerDate);
            final String _tmpBackLogDaysThreshold;
            _tmpBackLogDaysThreshold = _cursor.getString(_cursorIndexOfBackLogDaysThreshold);
            _item.setBackLogDaysThreshold(_tmpBackLogDaysThreshold);
            // Rows are added in cursor order. This query has no ORDER BY, so with several rows the
            // list order is whatever SQLite returns.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor does not release the bound query; the LiveData keeps that query for
          // its next run.
          _cursor.close();
        }
      }

      // The bound query stays in use for as long as the LiveData can re-run it. It is handed back
      // to Room's statement pool only when this callable is finalized by the garbage collector,
      // not when observers detach.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up one full task by reference on the caller's thread and returns it, or null when none
   * exists. It maps every column even when the caller only needs to know whether the task exists.
   */
  @Override
  public Task hasTask(String refId) {
    // Same query text as getItemTaskDetail, but run once instead of being observed.
    final String _sql = "SELECT * FROM Task WHERE UniqueReferenceID = ?";
    // The pooled query is sized for one argument, which matches the single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (refId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, refId);
    }
    // This read runs on the calling thread. Room rejects it when made from inside a suspending
    // transaction. Like every synchronous call here, it must also run off the main thread unless
    // the database allows main-thread queries.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfUniqueReferenceID = CursorUtil.getColumnIndexOrThrow(_cursor, "UniqueReferenceID");
      final int _cursorIndexOfCashMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "CashMemo");
      final int _cursorIndexOfTypeOfTask = CursorUtil.getColumnIndexOrThrow(_cursor, "TypeOfTask");
      final int _cursorIndexOfConsumerID = CursorUtil.getColumnIndexOrThrow(_cursor, "ConsumerID");
      final int _cursorIndexOfAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressLine1");
      final int _cursorIndexOfAddressLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressLine2");
      final int _cursorIndexOfAddressLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressLine3");
      final int _cursorIndexOfAddressCity = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressCity");
      final int _cursorIndexOfAddressState = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressState");
      final int _cursorIndexOfAddressDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressDistrict");
      final int _cursorIndexOfAddressPinCode = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressPinCode");
      final int _cursorIndexOfPreferredDeliveryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "PreferredDeliveryTime");
      final int _cursorIndexOfBookingReferenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "BookingReferenceNumber");
      final int _cursorIndexOfConsumerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ConsumerNumber");
      final int _cursorIndexOfConsumerName = CursorUtil.getColumnIndexOrThrow(_cursor, "ConsumerName");
      final int _cursorIndexOfConsumerMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ConsumerMobileNo");
      final int _cursorIndexOfConsumerLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "ConsumerLatitude");
      final int _cursorIndexOfConsumerLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "ConsumerLongitude");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductType");
      final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductID");
      final int _cursorIndexOfProductMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductMeaning");
      final int _cursorIndexOfCollectionAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "CollectionAmount");
      final int _cursorIndexOfTransactionAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionAmount");
      final int _cursorIndexOfDeliveryConfirmationPasscode = CursorUtil.getColumnIndexOrThrow(_cursor, "DeliveryConfirmationPasscode");
      final int _cursorIndexOfHotPlateIssuedFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "HotPlateIssuedFlag");
      final int _cursorIndexOfOrderDate = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderDate");
      final int _cursorIndexOfSubsidizedFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "SubsidizedFlag");
      final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "ConnectionType");
      final int _cursorIndexOfReturnCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ReturnCount");
      final int _cursorIndexOfNumberOfCylinders = CursorUtil.getColumnIndexOrThrow(_cursor, "NumberOfCylinders");
      final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalAmount");
      final int _cursorIndexOfDueAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "DueAmount");
      final int _cursorIndexOfSchemeType = CursorUtil.getColumnIndexOrThrow(_cursor, "SchemeType");
      final int _cursorIndexOfOrderMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderMobileNo");
      final int _cursorIndexOfPrePaidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "PrePaidAmount");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "MessageType");
      final int _cursorIndexOfMessageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "MessageCode");
      final int _cursorIndexOfMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "MessageText");
      final int _cursorIndexOfTrackingId = CursorUtil.getColumnIndexOrThrow(_cursor, "TrackingId");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "Source");
      final int _cursorIndexOfDacFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "DacFlag");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
      final int _cursorIndexOfReturnReason = CursorUtil.getColumnIndexOrThrow(_cursor, "returnReason");
      final int _cursorIndexOfReturnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "returnDate");
      final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
      final int _cursorIndexOfDeliveryConfirmationType = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryConfirmationType");
      final int _cursorIndexOfDeliveryLat = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryLat");
      final int _cursorIndexOfDeliveryLong = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryLong");
      final int _cursorIndexOfLastRefresh = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRefresh");
      final int _cursorIndexOfCurrentServerDate = CursorUtil.getColumnIndexOrThrow(_cursor, "currentServerDate");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
      final int _cursorIndexOfPartnerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerCode");
      final int _cursorIndexOfBacklogInDays = CursorUtil.getColumnIndexOrThrow(_cursor, "backlogInDays");
      final int _cursorIndexOfServerDate = CursorUtil.getColumnIndexOrThrow(_cursor, "serverDate");
      final int _cursorIndexOfBackLogDaysThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "BackLogDaysThreshold");
      final Task _result;
      // Only the first row is read. If more than one row shares the UniqueReferenceID, which row
      // is returned is not defined by the query, since it has no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new Task();
        final String _tmpUniqueReferenceID;
        _tmpUniqueReferenceID = _cursor.getString(_cursorIndexOfUniqueReferenceID);
        _result.setUniqueReferenceID(_tmpUniqueReferenceID);
        final String _tmpCashMemo;
        _tmpCashMemo = _cursor.getString(_cursorIndexOfCashMemo);
        _result.setCashMemo(_tmpCashMemo);
        final String _tmpTypeOfTask;
        _tmpTypeOfTask = _cursor.getString(_cursorIndexOfTypeOfTask);
        _result.setTypeOfTask(_tmpTypeOfTask);
        final String _tmpConsumerID;
        _tmpConsumerID = _cursor.getString(_cursorIndexOfConsumerID);
        _result.setConsumerID(_tmpConsumerID);
        final String _tmpAddressLine1;
        _tmpAddressLine1 = _cursor.getString(_cursorIndexOfAddressLine1);
        _result.setAddressLine1(_tmpAddressLine1);
        final String _tmpAddressLine2;
        _tmpAddressLine2 = _cursor.getString(_cursorIndexOfAddressLine2);
        _result.setAddressLine2(_tmpAddressLine2);
        final String _tmpAddressLine3;
        _tmpAddressLine3 = _cursor.getString(_cursorIndexOfAddressLine3);
        _result.setAddressLine3(_tmpAddressLine3);
        final String _tmpAddressCity;
        _tmpAddressCity = _cursor.getString(_cursorIndexOfAddressCity);
        _result.setAddressCity(_tmpAddressCity);
        final String _tmpAddressState;
        _tmpAddressState = _cursor.getString(_cursorIndexOfAddressState);
        _result.setAddressState(_tmpAddressState);
        final String _tmpAddressDistrict;
        _tmpAddressDistrict = _cursor.getString(_cursorIndexOfAddressDistrict);
        _result.setAddressDistrict(_tmpAddressDistrict);
        final String _tmpAddressPinCode;
        _tmpAddressPinCode = _cursor.getString(_cursorIndexOfAddressPinCode);
        _result.setAddressPinCode(_tmpAddressPinCode);
        final String _tmpPreferredDeliveryTime;
        _tmpPreferredDeliveryTime = _cursor.getString(_cursorIndexOfPreferredDeliveryTime);
        _result.setPreferredDeliveryTime(_tmpPreferredDeliveryTime);
        final String _tmpBookingReferenceNumber;
        _tmpBookingReferenceNumber = _cursor.getString(_cursorIndexOfBookingReferenceNumber);
        _result.setBookingReferenceNumber(_tmpBookingReferenceNumber);
        final String _tmpConsumerNumber;
        _tmpConsumerNumber = _cursor.getString(_cursorIndexOfConsumerNumber);
        _result.setConsumerNumber(_tmpConsumerNumber);
        final String _tmpConsumerName;
        _tmpConsumerName = _cursor.getString(_cursorIndexOfConsumerName);
        _result.setConsumerName(_tmpConsumerName);
        final String _tmpConsumerMobileNo;
        _tmpConsumerMobileNo = _cursor.getString(_cursorIndexOfConsumerMobileNo);
        _result.setConsumerMobileNo(_tmpConsumerMobileNo);
        final String _tmpConsumerLatitude;
        _tmpConsumerLatitude = _cursor.getString(_cursorIndexOfConsumerLatitude);
        _result.setConsumerLatitude(_tmpConsumerLatitude);
        final String _tmpConsumerLongitude;
        _tmpConsumerLongitude = _cursor.getString(_cursorIndexOfConsumerLongitude);
        _result.setConsumerLongitude(_tmpConsumerLongitude);
        final String _tmpProductType;
        _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
        _result.setProductType(_tmpProductType);
        final String _tmpProductID;
        _tmpProductID = _cursor.getString(_cursorIndexOfProductID);
        _result.setProductID(_tmpProductID);
        final String _tmpProductMeaning;
        _tmpProductMeaning = _cursor.getString(_cursorIndexOfProductMeaning);
        _result.setProductMeaning(_tmpProductMeaning);
        final String _tmpCollectionAmount;
        _tmpCollectionAmount = _cursor.getString(_cursorIndexOfCollectionAmount);
        _result.setCollectionAmount(_tmpCollectionAmount);
        final String _tmpTransactionAmount;
        _tmpTransactionAmount = _cursor.getString(_cursorIndexOfTransactionAmount);
        _result.setTransactionAmount(_tmpTransactionAmount);
        final String _tmpDeliveryConfirmationPasscode;
        _tmpDeliveryConfirmationPasscode = _cursor.getString(_cursorIndexOfDeliveryConfirmationPasscode);
        _result.setDeliveryConfirmationPasscode(_tmpDeliveryConfirmationPasscode);
        final String _tmpHotPlateIssuedFlag;
        _tmpHotPlateIssuedFlag = _cursor.getString(_cursorIndexOfHotPlateIssuedFlag);
        _result.setHotPlateIssuedFlag(_tmpHotPlateIssuedFlag);
        final String _tmpOrderDate;
        _tmpOrderDate = _cursor.getString(_cursorIndexOfOrderDate);
        _result.setOrderDate(_tmpOrderDate);
        final String _tmpSubsidizedFlag;
        _tmpSubsidizedFlag = _cursor.getString(_cursorIndexOfSubsidizedFlag);
        _result.setSubsidizedFlag(_tmpSubsidizedFlag);
        final String _tmpConnectionType;
        _tmpConnectionType = _cursor.getString(_cursorIndexOfConnectionType);
        _result.setConnectionType(_tmpConnectionType);
        final String _tmpReturnCount;
        _tmpReturnCount = _cursor.getString(_cursorIndexOfReturnCount);
        _result.setReturnCount(_tmpReturnCount);
        final String _tmpNumberOfCylinders;
        _tmpNumberOfCylinders = _cursor.getString(_cursorIndexOfNumberOfCylinders);
        _result.setNumberOfCylinders(_tmpNumberOfCylinders);
        final String _tmpTotalAmount;
        _tmpTotalAmount = _cursor.getString(_cursorIndexOfTotalAmount);
        _result.setTotalAmount(_tmpTotalAmount);
        final String _tmpDueAmount;
        _tmpDueAmount = _cursor.getString(_cursorIndexOfDueAmount);
        _result.setDueAmount(_tmpDueAmount);
        final String _tmpSchemeType;
        _tmpSchemeType = _cursor.getString(_cursorIndexOfSchemeType);
        _result.setSchemeType(_tmpSchemeType);
        final String _tmpOrderMobileNo;
        _tmpOrderMobileNo = _cursor.getString(_cursorIndexOfOrderMobileNo);
        _result.setOrderMobileNo(_tmpOrderMobileNo);
        final String _tmpPrePaidAmount;
        _tmpPrePaidAmount = _cursor.getString(_cursorIndexOfPrePaidAmount);
        _result.setPrePaidAmount(_tmpPrePaidAmount);
        final String _tmpMessageType;
        _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
        _result.setMessageType(_tmpMessageType);
        final String _tmpMessageCode;
        _tmpMessageCode = _cursor.getString(_cursorIndexOfMessageCode);
        _result.setMessageCode(_tmpMessageCode);
        final String _tmpMessageText;
        _tmpMessageText = _cursor.getString(_cursorIndexOfMessageText);
        _result.setMessageText(_tmpMessageText);
        final String _tmpTrackingId;
        _tmpTrackingId = _cursor.getString(_cursorIndexOfTrackingId);
        _result.setTrackingId(_tmpTrackingId);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _result.setSource(_tmpSource);
        final String _tmpDacFlag;
        _tmpDacFlag = _cursor.getString(_cursorIndexOfDacFlag);
        _result.setDacFlag(_tmpDacFlag);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpSynced;
        _tmpSynced = _cursor.getString(_cursorIndexOfSynced);
        _result.setSynced(_tmpSynced);
        final String _tmpReturnReason;
        _tmpReturnReason = _cursor.getString(_cursorIndexOfReturnReason);
        _result.setReturnReason(_tmpReturnReason);
        final String _tmpReturnDate;
        _tmpReturnDate = _cursor.getString(_cursorIndexOfReturnDate);
        _result.setReturnDate(_tmpReturnDate);
        final String _tmpPaymentMethod;
        _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
        _result.setPaymentMethod(_tmpPaymentMethod);
        final String _tmpDeliveryConfirmationType;
        _tmpDeliveryConfirmationType = _cursor.getString(_cursorIndexOfDeliveryConfirmationType);
        _result.setDeliveryConfirmationType(_tmpDeliveryConfirmationType);
        final String _tmpDeliveryLat;
        _tmpDeliveryLat = _cursor.getString(_cursorIndexOfDeliveryLat);
        _result.setDeliveryLat(_tmpDeliveryLat);
        final String _tmpDeliveryLong;
        _tmpDeliveryLong = _cursor.getString(_cursorIndexOfDeliveryLong);
        _result.setDeliveryLong(_tmpDeliveryLong);
        final Date _tmpLastRefresh;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfLastRefresh)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfLastRefresh);
        }
        _tmpLastRefresh = DateConverter.toDate(_tmp);
        _result.setLastRefresh(_tmpLastRefresh);
        final String _tmpCurrentServerDate;
        _tmpCurrentServerDate = _cursor.getString(_cursorIndexOfCurrentServerDate);
        _result.setCurrentServerDate(_tmpCurrentServerDate);
        final String _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getString(_cursorIndexOfEmployeeId);
        _result.setEmployeeId(_tmpEmployeeId);
        final String _tmpPartnerCode;
        _tmpPartnerCode = _cursor.getString(_cursorIndexOfPartnerCode);
        _result.setPartnerCode(_tmpPartnerCode);
        final String _tmpBacklogInDays;
        _tmpBacklogInDays = _cursor.getString(_cursorIndexOfBacklogInDays);
        _result.setBacklogInDays(_tmpBacklogInDays);
        final String _tmpServerDate;
        _tmpServerDate = _cursor.getString(_cursorIndexOfServerDate);
        _result.setServerDate(_tmpServerDate);
        final String _tmpBackLogDaysThreshold;
        _tmpBackLogDaysThreshold = _cursor.getString(_cursorIndexOfBackLogDaysThreshold);
        _result.setBackLogDaysThreshold(_tmpBackLogDaysThreshold);
      } else {
        // A null return means no task has this UniqueReferenceID. Callers use this to tell a new
        // reference from a known one.
        _result = null;
      }
      // Every value was copied into the Task before this return, so the object stays usable after
      // the finally block closes the cursor.
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool on every path, including when
      // mapping throws. The statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads one column for one reference instead of mapping a whole Task, and runs once on the
   * caller's thread.
   */
  @Override
  public String getDeliveryPasscode(String refID) {
    // The column is written deliveryConfirmationPassCode here but declared
    // DeliveryConfirmationPasscode in the table. SQLite matches column names without regard to
    // case, so both name the same column. The value is read by position 0 rather than by name, so
    // the spelling never reaches a cursor lookup.
    final String _sql = "SELECT deliveryConfirmationPassCode FROM Task WHERE UniqueReferenceID = ?";
    // Sized for the single reference argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (refID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, refID);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor holds a single column, so the value is read at index 0.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final String _result;
      // Two cases both return null: no task with this UniqueReferenceID exists, or the task exists
      // but its passcode column is NULL. A caller cannot tell them apart from the return value
      // alone.
      if(_cursor.moveToFirst()) {
        final String _tmp;
        _tmp = _cursor.getString(0);
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in finally, so a failing read does not hold
      // the pooled object.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observed form of hasTask: the same query and mapping, re-run after each write to Task while
   * the LiveData is observed.
   */
  @Override
  public LiveData<Task> getItemTaskDetail(String refID) {
    // Each call acquires its own pooled query. Observing several references at once therefore
    // holds one query per LiveData until each LiveData is finalized.
    final String _sql = "SELECT * FROM Task WHERE UniqueReferenceID = ?";
    // One argument, the reference, bound below for the life of the returned LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (refID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, refID);
    }
    // Observers receive null while no row with this reference exists, and again after the row is
    // deleted or replaced under another key. They must handle null on every emission.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Task"}, false, new Callable<Task>() {
      @Override
      public Task call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfUniqueReferenceID = CursorUtil.getColumnIndexOrThrow(_cursor, "UniqueReferenceID");
          final int _cursorIndexOfCashMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "CashMemo");
          final int _cursorIndexOfTypeOfTask = CursorUtil.getColumnIndexOrThrow(_cursor, "TypeOfTask");
          final int _cursorIndexOfConsumerID = CursorUtil.getColumnIndexOrThrow(_cursor, "ConsumerID");
          final int _cursorIndexOfAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressLine1");
          final int _cursorIndexOfAddressLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressLine2");
          final int _cursorIndexOfAddressLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressLine3");
          final int _cursorIndexOfAddressCity = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressCity");
          final int _cursorIndexOfAddressState = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressState");
          final int _cursorIndexOfAddressDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressDistrict");
          final int _cursorIndexOfAddressPinCode = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressPinCode");
          final int _cursorIndexOfPreferredDeliveryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "PreferredDeliveryTime");
          final int _cursorIndexOfBookingReferenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "BookingReferenceNumber");
          final int _cursorIndexOfConsumerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ConsumerNumber");
          final int _cursorIndexOfConsumerName = CursorUtil.getColumnIndexOrThrow(_cursor, "ConsumerName");
          final int _cursorIndexOfConsumerMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ConsumerMobileNo");
          final int _cursorIndexOfConsumerLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "ConsumerLatitude");
          final int _cursorIndexOfConsumerLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "ConsumerLongitude");
          final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductType");
          final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductID");
          final int _cursorIndexOfProductMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductMeaning");
          final int _cursorIndexOfCollectionAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "CollectionAmount");
          final int _cursorIndexOfTransactionAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionAmount");
          final int _cursorIndexOfDeliveryConfirmationPasscode = CursorUtil.getColumnIndexOrThrow(_cursor, "DeliveryConfirmationPasscode");
          final int _cursorIndexOfHotPlateIssuedFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "HotPlateIssuedFlag");
          final int _cursorIndexOfOrderDate = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderDate");
          final int _cursorIndexOfSubsidizedFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "SubsidizedFlag");
          final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "ConnectionType");
          final int _cursorIndexOfReturnCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ReturnCount");
          final int _cursorIndexOfNumberOfCylinders = CursorUtil.getColumnIndexOrThrow(_cursor, "NumberOfCylinders");
          final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalAmount");
          final int _cursorIndexOfDueAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "DueAmount");
          final int _cursorIndexOfSchemeType = CursorUtil.getColumnIndexOrThrow(_cursor, "SchemeType");
          final int _cursorIndexOfOrderMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderMobileNo");
          final int _cursorIndexOfPrePaidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "PrePaidAmount");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "MessageType");
          final int _cursorIndexOfMessageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "MessageCode");
          final int _cursorIndexOfMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "MessageText");
          final int _cursorIndexOfTrackingId = CursorUtil.getColumnIndexOrThrow(_cursor, "TrackingId");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "Source");
          final int _cursorIndexOfDacFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "DacFlag");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final int _cursorIndexOfReturnReason = CursorUtil.getColumnIndexOrThrow(_cursor, "returnReason");
          final int _cursorIndexOfReturnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "returnDate");
          final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
          final int _cursorIndexOfDeliveryConfirmationType = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryConfirmationType");
          final int _cursorIndexOfDeliveryLat = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryLat");
          final int _cursorIndexOfDeliveryLong = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryLong");
          final int _cursorIndexOfLastRefresh = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRefresh");
          final int _cursorIndexOfCurrentServerDate = CursorUtil.getColumnIndexOrThrow(_cursor, "currentServerDate");
          final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
          final int _cursorIndexOfPartnerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerCode");
          final int _cursorIndexOfBacklogInDays = CursorUtil.getColumnIndexOrThrow(_cursor, "backlogInDays");
          final int _cursorIndexOfServerDate = CursorUtil.getColumnIndexOrThrow(_cursor, "serverDate");
          final int _cursorIndexOfBackLogDaysThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "BackLogDaysThreshold");
          final Task _result;
          // A missing row yields null rather than an exception, so the LiveData keeps emitting
          // through deletes and re-inserts.
          if(_cursor.moveToFirst()) {
            _result = new Task();
            final String _tmpUniqueReferenceID;
            _tmpUniqueReferenceID = _cursor.getString(_cursorIndexOfUniqueReferenceID);
            _result.setUniqueReferenceID(_tmpUniqueReferenceID);
            final String _tmpCashMemo;
            _tmpCashMemo = _cursor.getString(_cursorIndexOfCashMemo);
            _result.setCashMemo(_tmpCashMemo);
            final String _tmpTypeOfTask;
            _tmpTypeOfTask = _cursor.getString(_cursorIndexOfTypeOfTask);
            _result.setTypeOfTask(_tmpTypeOfTask);
            final String _tmpConsumerID;
            _tmpConsumerID = _cursor.getString(_cursorIndexOfConsumerID);
            _result.setConsumerID(_tmpConsumerID);
            final String _tmpAddressLine1;
            _tmpAddressLine1 = _cursor.getString(_cursorIndexOfAddressLine1);
            _result.setAddressLine1(_tmpAddressLine1);
            final String _tmpAddressLine2;
            _tmpAddressLine2 = _cursor.getString(_cursorIndexOfAddressLine2);
            _result.setAddressLine2(_tmpAddressLine2);
            final String _tmpAddressLine3;
            _tmpAddressLine3 = _cursor.getString(_cursorIndexOfAddressLine3);
            _result.setAddressLine3(_tmpAddressLine3);
            final String _tmpAddressCity;
            _tmpAddressCity = _cursor.getString(_cursorIndexOfAddressCity);
            _result.setAddressCity(_tmpAddressCity);
            final String _tmpAddressState;
            _tmpAddressState = _cursor.getString(_cursorIndexOfAddressState);
            _result.setAddressState(_tmpAddressState);
            final String _tmpAddressDistrict;
            _tmpAddressDistrict = _cursor.getString(_cursorIndexOfAddressDistrict);
            _result.setAddressDistrict(_tmpAddressDistrict);
            final String _tmpAddressPinCode;
            _tmpAddressPinCode = _cursor.getString(_cursorIndexOfAddressPinCode);
            _result.setAddressPinCode(_tmpAddressPinCode);
            final String _tmpPreferredDeliveryTime;
            _tmpPreferredDeliveryTime = _cursor.getString(_cursorIndexOfPreferredDeliveryTime);
            _result.setPreferredDeliveryTime(_tmpPreferredDeliveryTime);
            final String _tmpBookingReferenceNumber;
            _tmpBookingReferenceNumber = _cursor.getString(_cursorIndexOfBookingReferenceNumber);
            _result.setBookingReferenceNumber(_tmpBookingReferenceNumber);
            final String _tmpConsumerNumber;
            _tmpConsumerNumber = _cursor.getString(_cursorIndexOfConsumerNumber);
            _result.setConsumerNumber(_tmpConsumerNumber);
            final String _tmpConsumerName;
            _tmpConsumerName = _cursor.getString(_cursorIndexOfConsumerName);
            _result.setConsumerName(_tmpConsumerName);
            final String _tmpConsumerMobileNo;
            _tmpConsumerMobileNo = _cursor.getString(_cursorIndexOfConsumerMobileNo);
            _result.setConsumerMobileNo(_tmpConsumerMobileNo);
            final String _tmpConsumerLatitude;
            _tmpConsumerLatitude = _cursor.getString(_cursorIndexOfConsumerLatitude);
            _result.setConsumerLatitude(_tmpConsumerLatitude);
            final String _tmpConsumerLongitude;
            _tmpConsumerLongitude = _cursor.getString(_cursorIndexOfConsumerLongitude);
            _result.setConsumerLongitude(_tmpConsumerLongitude);
            final String _tmpProductType;
            _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
            _result.setProductType(_tmpProductType);
            final String _tmpProductID;
            _tmpProductID = _cursor.getString(_cursorIndexOfProductID);
            _result.setProductID(_tmpProductID);
            final String _tmpProductMeaning;
            _tmpProductMeaning = _cursor.getString(_cursorIndexOfProductMeaning);
            _result.setProductMeaning(_tmpProductMeaning);
            final String _tmpCollectionAmount;
            _tmpCollectionAmount = _cursor.getString(_cursorIndexOfCollectionAmount);
            _result.setCollectionAmount(_tmpCollectionAmount);
            final String _tmpTransactionAmount;
            _tmpTransactionAmount = _cursor.getString(_cursorIndexOfTransactionAmount);
            _result.setTransactionAmount(_tmpTransactionAmount);
            final String _tmpDeliveryConfirmationPasscode;
            _tmpDeliveryConfirmationPasscode = _cursor.getString(_cursorIndexOfDeliveryConfirmationPasscode);
            _result.setDeliveryConfirmationPasscode(_tmpDeliveryConfirmationPasscode);
            final String _tmpHotPlateIssuedFlag;
            _tmpHotPlateIssuedFlag = _cursor.getString(_cursorIndexOfHotPlateIssuedFlag);
            _result.setHotPlateIssuedFlag(_tmpHotPlateIssuedFlag);
            final String _tmpOrderDate;
            _tmpOrderDate = _cursor.getString(_cursorIndexOfOrderDate);
            _result.setOrderDate(_tmpOrderDate);
            final String _tmpSubsidizedFlag;
            _tmpSubsidizedFlag = _cursor.getString(_cursorIndexOfSubsidizedFlag);
            _result.setSubsidizedFlag(_tmpSubsidizedFlag);
            final String _tmpConnectionType;
            _tmpConnectionType = _cursor.getString(_cursorIndexOfConnectionType);
            _result.setConnectionType(_tmpConnectionType);
            final String _tmpReturnCount;
            _tmpReturnCount = _cursor.getString(_cursorIndexOfReturnCount);
            _result.setReturnCount(_tmpReturnCount);
            final String _tmpNumberOfCylinders;
            _tmpNumberOfCylinders = _cursor.getString(_cursorIndexOfNumberOfCylinders);
            _result.setNumberOfCylinders(_tmpNumberOfCylinders);
            final String _tmpTotalAmount;
            _tmpTotalAmount = _cursor.getString(_cursorIndexOfTotalAmount);
            _result.setTotalAmount(_tmpTotalAmount);
            final String _tmpDueAmount;
            _tmpDueAmount = _cursor.getString(_cursorIndexOfDueAmount);
            _result.setDueAmount(_tmpDueAmount);
            final String _tmpSchemeType;
            _tmpSchemeType = _cursor.getString(_cursorIndexOfSchemeType);
            _result.setSchemeType(_tmpSchemeType);
            final String _tmpOrderMobileNo;
            _tmpOrderMobileNo = _cursor.getString(_cursorIndexOfOrderMobileNo);
            _result.setOrderMobileNo(_tmpOrderMobileNo);
            final String _tmpPrePaidAmount;
            _tmpPrePaidAmount = _cursor.getString(_cursorIndexOfPrePaidAmount);
            _result.setPrePaidAmount(_tmpPrePaidAmount);
            final String _tmpMessageType;
            _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
            _result.setMessageType(_tmpMessageType);
            final String _tmpMessageCode;
            _tmpMessageCode = _cursor.getString(_cursorIndexOfMessageCode);
            _result.setMessageCode(_tmpMessageCode);
            final String _tmpMessageText;
            _tmpMessageText = _cursor.getString(_cursorIndexOfMessageText);
            _result.setMessageText(_tmpMessageText);
            final String _tmpTrackingId;
            _tmpTrackingId = _cursor.getString(_cursorIndexOfTrackingId);
            _result.setTrackingId(_tmpTrackingId);
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            _result.setSource(_tmpSource);
            final String _tmpDacFlag;
            _tmpDacFlag = _cursor.getString(_cursorIndexOfDacFlag);
            _result.setDacFlag(_tmpDacFlag);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _result.setStatus(_tmpStatus);
            final String _tmpSynced;
            _tmpSynced = _cursor.getString(_cursorIndexOfSynced);
            _result.setSynced(_tmpSynced);
            final String _tmpReturnReason;
            _tmpReturnReason = _cursor.getString(_cursorIndexOfReturnReason);
            _result.setReturnReason(_tmpReturnReason);
            final String _tmpReturnDate;
            _tmpReturnDate = _cursor.getString(_cursorIndexOfReturnDate);
            _result.setReturnDate(_tmpReturnDate);
            final String _tmpPaymentMethod;
            _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
            _result.setPaymentMethod(_tmpPaymentMethod);
            final String _tmpDeliveryConfirmationType;
            _tmpDeliveryConfirmationType = _cursor.getString(_cursorIndexOfDeliveryConfirmationType);
            _result.setDeliveryConfirmationType(_tmpDeliveryConfirmationType);
            final String _tmpDeliveryLat;
            _tmpDeliveryLat = _cursor.getString(_cursorIndexOfDeliveryLat);
            _result.setDeliveryLat(_tmpDeliveryLat);
            final String _tmpDeliveryLong;
            _tmpDeliveryLong = _cursor.getString(_cursorIndexOfDeliveryLong);
            _result.setDeliveryLong(_tmpDeliveryLong);
            final Date _tmpLastRefresh;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfLastRefresh)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfLastRefresh);
            }
            _tmpLastRefresh = DateConverter.toDate(_tmp);
            _result.setLastRefresh(_tmpLastRefresh);
            final String _tmpCurrentServerDate;
            _tmpCurrentServerDate = _cursor.getString(_cursorIndexOfCurrentServerDate);
            _result.setCurrentServerDate(_tmpCurrentServerDate);
            final String _tmpEmployeeId;
            _tmpEmployeeId = _cursor.getString(_cursorIndexOfEmployeeId);
            _result.setEmployeeId(_tmpEmployeeId);
            final String _tmpPartnerCode;
            _tmpPartnerCode = _cursor.getString(_cursorIndexOfPartnerCode);
            _result.setPartnerCode(_tmpPartnerCode);
            final String _tmpBacklogInDays;
            _tmpBacklogInDays = _cursor.getString(_cursorIndexOfBacklogInDays);
            _result.setBacklogInDays(_tmpBacklogInDays);
            final String _tmpServerDate;
            _tmpServerDate = _cursor.getString(_cursorIndexOfServerDate);
            _result.setServerDate(_tmpServerDate);
            final String _tmpBackLogDaysThreshold;
            _tmpBackLogDaysThreshold = _cursor.getString(_cursorIndexOfBackLogDaysThreshold);
            _result.setBackLogDaysThreshold(_tmpBackLogDaysThreshold);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after each run, while the bound statement stays ready for the
          // next one.
          _cursor.close();
        }
      }

      // As with the list readers, the pooled query is released only at finalization, because every
      // invalidation of Task re-runs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lists the employee's pending tasks in a fixed order. For example, rows with (TypeOfTask,
   * OrderDate) of ('A','x1'), ('B','x2') and ('B','x1') come out as ('B','x1'), ('B','x2'),
   * ('A','x1'). Type descending is applied first, then order date ascending within each type.
   */
  @Override
  public LiveData<List<Task>> getPendingTaskList(String employeeId) {
    // Only a status that is exactly '' or 'RETURNED' counts as pending. A NULL status matches
    // neither value, so such a task shows up in no list in this class. Both sort keys are stored
    // as text, so the ordering is by character comparison. For example, '9' sorts after '10', and
    // OrderDate sorts chronologically only if its text format places the most significant part
    // first.
    final String _sql = "SELECT * FROM Task WHERE status IN ('', 'RETURNED') AND employeeId = ? ORDER BY TypeOfTask DESC, OrderDate ASC";
    // Sized for the single employee argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (employeeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, employeeId);
    }
    // Any write to Task re-runs this list, including the status and sync updates above. A task
    // changed to DELIVERED therefore leaves the pending list on the next emission.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Task"}, false, new Callable<List<Task>>() {
      @Override
      public List<Task> call() throws Exception {
        // The whole ordered query runs again on each refresh. Nothing here keeps the previous
        // result, so a long list is rebuilt in full after every Task write.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfUniqueReferenceID = CursorUtil.getColumnIndexOrThrow(_cursor, "UniqueReferenceID");
          final int _cursorIndexOfCashMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "CashMemo");
          final int _cursorIndexOfTypeOfTask = CursorUtil.getColumnIndexOrThrow(_cursor, "TypeOfTask");
          final int _cursorIndexOfConsumerID = CursorUtil.getColumnIndexOrThrow(_cursor, "ConsumerID");
          final int _cursorIndexOfAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressLine1");
          final int _cursorIndexOfAddressLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressLine2");
          final int _cursorIndexOfAddressLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressLine3");
          final int _cursorIndexOfAddressCity = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressCity");
          final int _cursorIndexOfAddressState = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressState");
          final int _cursorIndexOfAddressDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressDistrict");
          final int _cursorIndexOfAddressPinCode = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressPinCode");
          final int _cursorIndexOfPreferredDeliveryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "PreferredDeliveryTime");
          final int _cursorIndexOfBookingReferenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "BookingReferenceNumber");
          final int _cursorIndexOfConsumerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ConsumerNumber");
          final int _cursorIndexOfConsumerName = CursorUtil.getColumnIndexOrThrow(_cursor, "ConsumerName");
          final int _cursorIndexOfConsumerMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ConsumerMobileNo");
          final int _cursorIndexOfConsumerLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "ConsumerLatitude");
          final int _cursorIndexOfConsumerLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "ConsumerLongitude");
          final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductType");
          final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductID");
          final int _cursorIndexOfProductMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductMeaning");
          final int _cursorIndexOfCollectionAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "CollectionAmount");
          final int _cursorIndexOfTransactionAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionAmount");
          final int _cursorIndexOfDeliveryConfirmationPasscode = CursorUtil.getColumnIndexOrThrow(_cursor, "DeliveryConfirmationPasscode");
          final int _cursorIndexOfHotPlateIssuedFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "HotPlateIssuedFlag");
          final int _cursorIndexOfOrderDate = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderDate");
          final int _cursorIndexOfSubsidizedFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "SubsidizedFlag");
          final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "ConnectionType");
          final int _cursorIndexOfReturnCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ReturnCount");
          final int _cursorIndexOfNumberOfCylinders = CursorUtil.getColumnIndexOrThrow(_cursor, "NumberOfCylinders");
          final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalAmount");
          final int _cursorIndexOfDueAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "DueAmount");
          final int _cursorIndexOfSchemeType = CursorUtil.getColumnIndexOrThrow(_cursor, "SchemeType");
          final int _cursorIndexOfOrderMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderMobileNo");
          final int _cursorIndexOfPrePaidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "PrePaidAmount");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "MessageType");
          final int _cursorIndexOfMessageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "MessageCode");
          final int _cursorIndexOfMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "MessageText");
          final int _cursorIndexOfTrackingId = CursorUtil.getColumnIndexOrThrow(_cursor, "TrackingId");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "Source");
          final int _cursorIndexOfDacFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "DacFlag");
          // In this list, status holds a value that passed the pending filter, so callers can use
          // it to tell a fresh task from a returned one.
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final int _cursorIndexOfReturnReason = CursorUtil.getColumnIndexOrThrow(_cursor, "returnReason");
          final int _cursorIndexOfReturnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "returnDate");
          final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
          final int _cursorIndexOfDeliveryConfirmationType = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryConfirmationType");
          final int _cursorIndexOfDeliveryLat = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryLat");
          final int _cursorIndexOfDeliveryLong = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryLong");
          final int _cursorIndexOfLastRefresh = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRefresh");
          final int _cursorIndexOfCurrentServerDate = CursorUtil.getColumnIndexOrThrow(_cursor, "currentServerDate");
          final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
          final int _cursorIndexOfPartnerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerCode");
          final int _cursorIndexOfBacklogInDays = CursorUtil.getColumnIndexOrThrow(_cursor, "backlogInDays");
          final int _cursorIndexOfServerDate = CursorUtil.getColumnIndexOrThrow(_cursor, "serverDate");
          final int _cursorIndexOfBackLogDaysThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "BackLogDaysThreshold");
          // An employee with no pending tasks gets an empty list, never null.
          final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
          // Rows arrive already sorted by the SQL, and the loop keeps that order in the list.
          while(_cursor.moveToNext()) {
            final Task _item;
            _item = new Task();
            final String _tmpUniqueReferenceID;
            _tmpUniqueReferenceID = _cursor.getString(_cursorIndexOfUniqueReferenceID);
            _item.setUniqueReferenceID(_tmpUniqueReferenceID);
            final String _tmpCashMemo;
            _tmpCashMemo = _cursor.getString(_cursorIndexOfCashMemo);
            _item.setCashMemo(_tmpCashMemo);
            final String _tmpTypeOfTask;
            _tmpTypeOfTask = _cursor.getString(_cursorIndexOfTypeOfTask);
            _item.setTypeOfTask(_tmpTypeOfTask);
            final String _tmpConsumerID;
            _tmpConsumerID = _cursor.getString(_cursorIndexOfConsumerID);
            _item.setConsumerID(_tmpConsumerID);
            final String _tmpAddressLine1;
            _tmpAddressLine1 = _cursor.getString(_cursorIndexOfAddressLine1);
            _item.setAddressLine1(_tmpAddressLine1);
            final String _tmpAddressLine2;
            _tmpAddressLine2 = _cursor.getString(_cursorIndexOfAddressLine2);
            _item.setAddressLine2(_tmpAddressLine2);
            final String _tmpAddressLine3;
            _tmpAddressLine3 = _cursor.getString(_cursorIndexOfAddressLine3);
            _item.setAddressLine3(_tmpAddressLine3);
            final String _tmpAddressCity;
            _tmpAddressCity = _cursor.getString(_cursorIndexOfAddressCity);
            _item.setAddressCity(_tmpAddressCity);
            final String _tmpAddressState;
            _tmpAddressState = _cursor.getString(_cursorIndexOfAddressState);
            _item.setAddressState(_tmpAddressState);
            final String _tmpAddressDistrict;
            _tmpAddressDistrict = _cursor.getString(_cursorIndexOfAddressDistrict);
            _item.setAddressDistrict(_tmpAddressDistrict);
            final String _tmpAddressPinCode;
            _tmpAddressPinCode = _cursor.getString(_cursorIndexOfAddressPinCode);
            _item.setAddressPinCode(_tmpAddressPinCode);
            final String _tmpPreferredDeliveryTime;
            _tmpPreferredDeliveryTime = _cursor.getString(_cursorIndexOfPreferredDeliveryTime);
            _item.setPreferredDeliveryTime(_tmpPreferredDeliveryTime);
            final String _tmpBookingReferenceNumber;
            _tmpBookingReferenceNumber = _cursor.getString(_cursorIndexOfBookingReferenceNumber);
            _item.setBookingReferenceNumber(_tmpBookingReferenceNumber);
            final String _tmpConsumerNumber;
            _tmpConsumerNumber = _cursor.getString(_cursorIndexOfConsumerNumber);
            _item.setConsumerNumber(_tmpConsumerNumber);
            final String _tmpConsumerName;
            _tmpConsumerName = _cursor.getString(_cursorIndexOfConsumerName);
            _item.setConsumerName(_tmpConsumerName);
            final String _tmpConsumerMobileNo;
            _tmpConsumerMobileNo = _cursor.getString(_cursorIndexOfConsumerMobileNo);
            _item.setConsumerMobileNo(_tmpConsumerMobileNo);
            final String _tmpConsumerLatitude;
            _tmpConsumerLatitude = _cursor.getString(_cursorIndexOfConsumerLatitude);
            _item.setConsumerLatitude(_tmpConsumerLatitude);
            final String _tmpConsumerLongitude;
            _tmpConsumerLongitude = _cursor.getString(_cursorIndexOfConsumerLongitude);
            _item.setConsumerLongitude(_tmpConsumerLongitude);
            final String _tmpProductType;
            _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
            _item.setProductType(_tmpProductType);
            final String _tmpProductID;
            _tmpProductID = _cursor.getString(_cursorIndexOfProductID);
            _item.setProductID(_tmpProductID);
            final String _tmpProductMeaning;
            _tmpProductMeaning = _cursor.getString(_cursorIndexOfProductMeaning);
            _item.setProductMeaning(_tmpProductMeaning);
            final String _tmpCollectionAmount;
            _tmpCollectionAmount = _cursor.getString(_cursorIndexOfCollectionAmount);
            _item.setCollectionAmount(_tmpCollectionAmount);
            final String _tmpTransactionAmount;
            _tmpTransactionAmount = _cursor.getString(_cursorIndexOfTransactionAmount);
            _item.setTransactionAmount(_tmpTransactionAmount);
            final String _tmpDeliveryConfirmationPasscode;
            _tmpDeliveryConfirmationPasscode = _cursor.getString(_cursorIndexOfDeliveryConfirmationPasscode);
            _item.setDeliveryConfirmationPasscode(_tmpDeliveryConfirmationPasscode);
            final String _tmpHotPlateIssuedFlag;
            _tmpHotPlateIssuedFlag = _cursor.getString(_cursorIndexOfHotPlateIssuedFlag);
            _item.setHotPlateIssuedFlag(_tmpHotPlateIssuedFlag);
            final String _tmpOrderDate;
            _tmpOrderDate = _cursor.getString(_cursorIndexOfOrderDate);
            _item.setOrderDate(_tmpOrderDate);
            final String _tmpSubsidizedFlag;
            _tmpSubsidizedFlag = _cursor.getString(_cursorIndexOfSubsidizedFlag);
            _item.setSubsidizedFlag(_tmpSubsidizedFlag);
            final String _tmpConnectionType;
            _tmpConnectionType = _cursor.getString(_cursorIndexOfConnectionType);
            _item.setConnectionType(_tmpConnectionType);
            final String _tmpReturnCount;
            _tmpReturnCount = _cursor.getString(_cursorIndexOfReturnCount);
            _item.setReturnCount(_tmpReturnCount);
            final String _tmpNumberOfCylinders;
            _tmpNumberOfCylinders = _cursor.getString(_cursorIndexOfNumberOfCylinders);
            _item.setNumberOfCylinders(_tmpNumberOfCylinders);
            final String _tmpTotalAmount;
            _tmpTotalAmount = _cursor.getString(_cursorIndexOfTotalAmount);
            _item.setTotalAmount(_tmpTotalAmount);
            final String _tmpDueAmount;
            _tmpDueAmount = _cursor.getString(_cursorIndexOfDueAmount);
            _item.setDueAmount(_tmpDueAmount);
            final String _tmpSchemeType;
            _tmpSchemeType = _cursor.getString(_cursorIndexOfSchemeType);
            _item.setSchemeType(_tmpSchemeType);
            final String _tmpOrderMobileNo;
            _tmpOrderMobileNo = _cursor.getString(_cursorIndexOfOrderMobileNo);
            _item.setOrderMobileNo(_tmpOrderMobileNo);
            final String _tmpPrePaidAmount;
            _tmpPrePaidAmount = _cursor.getString(_cursorIndexOfPrePaidAmount);
            _item.setPrePaidAmount(_tmpPrePaidAmount);
            final String _tmpMessageType;
            _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
            _item.setMessageType(_tmpMessageType);
            final String _tmpMessageCode;
            _tmpMessageCode = _cursor.getString(_cursorIndexOfMessageCode);
            _item.setMessageCode(_tmpMessageCode);
            final String _tmpMessageText;
            _tmpMessageText = _cursor.getString(_cursorIndexOfMessageText);
            _item.setMessageText(_tmpMessageText);
            final String _tmpTrackingId;
            _tmpTrackingId = _cursor.getString(_cursorIndexOfTrackingId);
            _item.setTrackingId(_tmpTrackingId);
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            _item.setSource(_tmpSource);
            final String _tmpDacFlag;
            _tmpDacFlag = _cursor.getString(_cursorIndexOfDacFlag);
            _item.setDacFlag(_tmpDacFlag);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpSynced;
            _tmpSynced = _cursor.getString(_cursorIndexOfSynced);
            _item.setSynced(_tmpSynced);
            final String _tmpReturnReason;
            _tmpReturnReason = _cursor.getString(_cursorIndexOfReturnReason);
            _item.setReturnReason(_tmpReturnReason);
            final String _tmpReturnDate;
            _tmpReturnDate = _cursor.getString(_cursorIndexOfReturnDate);
            _item.setReturnDate(_tmpReturnDate);
            final String _tmpPaymentMethod;
            _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
            _item.setPaymentMethod(_tmpPaymentMethod);
            final String _tmpDeliveryConfirmationType;
            _tmpDeliveryConfirmationType = _cursor.getString(_cursorIndexOfDeliveryConfirmationType);
            _item.setDeliveryConfirmationType(_tmpDeliveryConfirmationType);
            final String _tmpDeliveryLat;
            _tmpDeliveryLat = _cursor.getString(_cursorIndexOfDeliveryLat);
            _item.setDeliveryLat(_tmpDeliveryLat);
            final String _tmpDeliveryLong;
            _tmpDeliveryLong = _cursor.getString(_cursorIndexOfDeliveryLong);
            _item.setDeliveryLong(_tmpDeliveryLong);
            final Date _tmpLastRefresh;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfLastRefresh)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfLastRefresh);
            }
            _tmpLastRefresh = DateConverter.toDate(_tmp);
            _item.setLastRefresh(_tmpLastRefresh);
            final String _tmpCurrentServerDate;
            _tmpCurrentServerDate = _cursor.getString(_cursorIndexOfCurrentServerDate);
            _item.setCurrentServerDate(_tmpCurrentServerDate);
            final String _tmpEmployeeId;
            _tmpEmployeeId = _cursor.getString(_cursorIndexOfEmployeeId);
            _item.setEmployeeId(_tmpEmployeeId);
            final String _tmpPartnerCode;
            _tmpPartnerCode = _cursor.getString(_cursorIndexOfPartnerCode);
            _item.setPartnerCode(_tmpPartnerCode);
            final String _tmpBacklogInDays;
            _tmpBacklogInDays = _cursor.getString(_cursorIndexOfBacklogInDays);
            _item.setBacklogInDays(_tmpBacklogInDays);
            final String _tmpServerDate;
            _tmpServerDate = _cursor.getString(_cursorIndexOfServerDate);
            _item.setServerDate(_tmpServerDate);
            final String _tmpBackLogDaysThreshold;
            _tmpBackLogDaysThreshold = _cursor.getString(_cursorIndexOfBackLogDaysThreshold);
            _item.setBackLogDaysThreshold(_tmpBackLogDaysThreshold);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released only when the callable is finalized, because it is re-run on every
      // invalidation.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lists the employee's finished or returned tasks that are still marked 'NOT_SYNCED'. The query
   * has no ORDER BY, so callers that show or send them in a set order must sort the list
   * themselves.
   */
  @Override
  public LiveData<List<Task>> getCompletedNotSyncedList(String employeeId) {
    // RETURNED appears here and in the pending list. A returned task that is not yet synced
    // therefore shows in both places. The synced value must be exactly 'NOT_SYNCED' for a task to
    // be picked up, so updateSyncStatus and updateTaskReturnReasonStatus must write that literal.
    final String _sql = "SELECT * FROM Task WHERE status IN ('DELIVERED', 'INSTALLED', 'RETURNED') AND synced = 'NOT_SYNCED' AND employeeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (employeeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, employeeId);
    }
    // The list re-runs after updateSyncStatus, so a task marked 'SYNCED' leaves it on the next
    // emission.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Task"}, false, new Callable<List<Task>>() {
      @Override
      public List<Task> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Only the columns named in these lookups are mapped. A column added to the table is
          // ignored by this reader until a lookup and a setter call for it are added here.
          final int _cursorIndexOfUniqueReferenceID = CursorUtil.getColumnIndexOrThrow(_cursor, "UniqueReferenceID");
          final int _cursorIndexOfCashMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "CashMemo");
          final int _cursorIndexOfTypeOfTask = CursorUtil.getColumnIndexOrThrow(_cursor, "TypeOfTask");
          final int _cursorIndexOfConsumerID = CursorUtil.getColumnIndexOrThrow(_cursor, "ConsumerID");
          final int _cursorIndexOfAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressLine1");
          final int _cursorIndexOfAddressLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressLine2");
          final int _cursorIndexOfAddressLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressLine3");
          final int _cursorIndexOfAddressCity = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressCity");
          final int _cursorIndexOfAddressState = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressState");
          final int _cursorIndexOfAddressDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressDistrict");
          final int _cursorIndexOfAddressPinCode = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressPinCode");
          final int _cursorIndexOfPreferredDeliveryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "PreferredDeliveryTime");
          final int _cursorIndexOfBookingReferenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "BookingReferenceNumber");
          final int _cursorIndexOfConsumerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ConsumerNumber");
          final int _cursorIndexOfConsumerName = CursorUtil.getColumnIndexOrThrow(_cursor, "ConsumerName");
          final int _cursorIndexOfConsumerMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ConsumerMobileNo");
          final int _cursorIndexOfConsumerLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "ConsumerLatitude");
          final int _cursorIndexOfConsumerLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "ConsumerLongitude");
          final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductType");
          final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductID");
          final int _cursorIndexOfProductMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductMeaning");
          final int _cursorIndexOfCollectionAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "CollectionAmount");
          final int _cursorIndexOfTransactionAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionAmount");
          final int _cursorIndexOfDeliveryConfirmationPasscode = CursorUtil.getColumnIndexOrThrow(_cursor, "DeliveryConfirmationPasscode");
          final int _cursorIndexOfHotPlateIssuedFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "HotPlateIssuedFlag");
          final int _cursorIndexOfOrderDate = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderDate");
          final int _cursorIndexOfSubsidizedFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "SubsidizedFlag");
          final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "ConnectionType");
          final int _cursorIndexOfReturnCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ReturnCount");
          final int _cursorIndexOfNumberOfCylinders = CursorUtil.getColumnIndexOrThrow(_cursor, "NumberOfCylinders");
          final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalAmount");
          final int _cursorIndexOfDueAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "DueAmount");
          final int _cursorIndexOfSchemeType = CursorUtil.getColumnIndexOrThrow(_cursor, "SchemeType");
          final int _cursorIndexOfOrderMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderMobileNo");
          final int _cursorIndexOfPrePaidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "PrePaidAmount");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "MessageType");
          final int _cursorIndexOfMessageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "MessageCode");
          final int _cursorIndexOfMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "MessageText");
          final int _cursorIndexOfTrackingId = CursorUtil.getColumnIndexOrThrow(_cursor, "TrackingId");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "Source");
          final int _cursorIndexOfDacFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "DacFlag");
          // Finished and returned tasks share this list, so this status value is the only field
          // here that tells them apart.
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final int _cursorIndexOfReturnReason = CursorUtil.getColumnIndexOrThrow(_cursor, "returnReason");
          final int _cursorIndexOfReturnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "returnDate");
          final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
          final int _cursorIndexOfDeliveryConfirmationType = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryConfirmationType");
          final int _cursorIndexOfDeliveryLat = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryLat");
          final int _cursorIndexOfDeliveryLong = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryLong");
          final int _cursorIndexOfLastRefresh = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRefresh");
          final int _cursorIndexOfCurrentServerDate = CursorUtil.getColumnIndexOrThrow(_cursor, "currentServerDate");
          final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
          final int _cursorIndexOfPartnerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerCode");
          final int _cursorIndexOfBacklogInDays = CursorUtil.getColumnIndexOrThrow(_cursor, "backlogInDays");
          final int _cursorIndexOfServerDate = CursorUtil.getColumnIndexOrThrow(_cursor, "serverDate");
          final int _cursorIndexOfBackLogDaysThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "BackLogDaysThreshold");
          // An empty result is an empty list, not null.
          final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Task _item;
            _item = new Task();
            final String _tmpUniqueReferenceID;
            _tmpUniqueReferenceID = _cursor.getString(_cursorIndexOfUniqueReferenceID);
            _item.setUniqueReferenceID(_tmpUniqueReferenceID);
            final String _tmpCashMemo;
            _tmpCashMemo = _cursor.getString(_cursorIndexOfCashMemo);
            _item.setCashMemo(_tmpCashMemo);
            final String _tmpTypeOfTask;
            _tmpTypeOfTask = _cursor.getString(_cursorIndexOfTypeOfTask);
            _item.setTypeOfTask(_tmpTypeOfTask);
            final String _tmpConsumerID;
            _tmpConsumerID = _cursor.getString(_cursorIndexOfConsumerID);
            _item.setConsumerID(_tmpConsumerID);
            final String _tmpAddressLine1;
            _tmpAddressLine1 = _cursor.getString(_cursorIndexOfAddressLine1);
            _item.setAddressLine1(_tmpAddressLine1);
            final String _tmpAddressLine2;
            _tmpAddressLine2 = _cursor.getString(_cursorIndexOfAddressLine2);
            _item.setAddressLine2(_tmpAddressLine2);
            final String _tmpAddressLine3;
            _tmpAddressLine3 = _cursor.getString(_cursorIndexOfAddressLine3);
            _item.setAddressLine3(_tmpAddressLine3);
            final String _tmpAddressCity;
            _tmpAddressCity = _cursor.getString(_cursorIndexOfAddressCity);
            _item.setAddressCity(_tmpAddressCity);
            final String _tmpAddressState;
            _tmpAddressState = _cursor.getString(_cursorIndexOfAddressState);
            _item.setAddressState(_tmpAddressState);
            final String _tmpAddressDistrict;
            _tmpAddressDistrict = _cursor.getString(_cursorIndexOfAddressDistrict);
            _item.setAddressDistrict(_tmpAddressDistrict);
            final String _tmpAddressPinCode;
            _tmpAddressPinCode = _cursor.getString(_cursorIndexOfAddressPinCode);
            _item.setAddressPinCode(_tmpAddressPinCode);
            final String _tmpPreferredDeliveryTime;
            _tmpPreferredDeliveryTime = _cursor.getString(_cursorIndexOfPreferredDeliveryTime);
            _item.setPreferredDeliveryTime(_tmpPreferredDeliveryTime);
            final String _tmpBookingReferenceNumber;
            _tmpBookingReferenceNumber = _cursor.getString(_cursorIndexOfBookingReferenceNumber);
            _item.setBookingReferenceNumber(_tmpBookingReferenceNumber);
            final String _tmpConsumerNumber;
            _tmpConsumerNumber = _cursor.getString(_cursorIndexOfConsumerNumber);
            _item.setConsumerNumber(_tmpConsumerNumber);
            final String _tmpConsumerName;
            _tmpConsumerName = _cursor.getString(_cursorIndexOfConsumerName);
            _item.setConsumerName(_tmpConsumerName);
            final String _tmpConsumerMobileNo;
            _tmpConsumerMobileNo = _cursor.getString(_cursorIndexOfConsumerMobileNo);
            _item.setConsumerMobileNo(_tmpConsumerMobileNo);
            final String _tmpConsumerLatitude;
            _tmpConsumerLatitude = _cursor.getString(_cursorIndexOfConsumerLatitude);
            _item.setConsumerLatitude(_tmpConsumerLatitude);
            final String _tmpConsumerLongitude;
            _tmpConsumerLongitude = _cursor.getString(_cursorIndexOfConsumerLongitude);
            _item.setConsumerLongitude(_tmpConsumerLongitude);
            final String _tmpProductType;
            _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
            _item.setProductType(_tmpProductType);
            final String _tmpProductID;
            _tmpProductID = _cursor.getString(_cursorIndexOfProductID);
            _item.setProductID(_tmpProductID);
            final String _tmpProductMeaning;
            _tmpProductMeaning = _cursor.getString(_cursorIndexOfProductMeaning);
            _item.setProductMeaning(_tmpProductMeaning);
            final String _tmpCollectionAmount;
            _tmpCollectionAmount = _cursor.getString(_cursorIndexOfCollectionAmount);
            _item.setCollectionAmount(_tmpCollectionAmount);
            final String _tmpTransactionAmount;
            _tmpTransactionAmount = _cursor.getString(_cursorIndexOfTransactionAmount);
            _item.setTransactionAmount(_tmpTransactionAmount);
            final String _tmpDeliveryConfirmationPasscode;
            _tmpDeliveryConfirmationPasscode = _cursor.getString(_cursorIndexOfDeliveryConfirmationPasscode);
            _item.setDeliveryConfirmationPasscode(_tmpDeliveryConfirmationPasscode);
            final String _tmpHotPlateIssuedFlag;
            _tmpHotPlateIssuedFlag = _cursor.getString(_cursorIndexOfHotPlateIssuedFlag);
            _item.setHotPlateIssuedFlag(_tmpHotPlateIssuedFlag);
            final String _tmpOrderDate;
            _tmpOrderDate = _cursor.getString(_cursorIndexOfOrderDate);
            _item.setOrderDate(_tmpOrderDate);
            final String _tmpSubsidizedFlag;
            _tmpSubsidizedFlag = _cursor.getString(_cursorIndexOfSubsidizedFlag);
            _item.setSubsidizedFlag(_tmpSubsidizedFlag);
            final String _tmpConnectionType;
            _tmpConnectionType = _cursor.getString(_cursorIndexOfConnectionType);
            _item.setConnectionType(_tmpConnectionType);
            final String _tmpReturnCount;
            _tmpReturnCount = _cursor.getString(_cursorIndexOfReturnCount);
            _item.setReturnCount(_tmpReturnCount);
            final String _tmpNumberOfCylinders;
            _tmpNumberOfCylinders = _cursor.getString(_cursorIndexOfNumberOfCylinders);
            _item.setNumberOfCylinders(_tmpNumberOfCylinders);
            final String _tmpTotalAmount;
            _tmpTotalAmount = _cursor.getString(_cursorIndexOfTotalAmount);
            _item.setTotalAmount(_tmpTotalAmount);
            final String _tmpDueAmount;
            _tmpDueAmount = _cursor.getString(_cursorIndexOfDueAmount);
            _item.setDueAmount(_tmpDueAmount);
            final String _tmpSchemeType;
            _tmpSchemeType = _cursor.getString(_cursorIndexOfSchemeType);
            _item.setSchemeType(_tmpSchemeType);
            final String _tmpOrderMobileNo;
            _tmpOrderMobileNo = _cursor.getString(_cursorIndexOfOrderMobileNo);
            _item.setOrderMobileNo(_tmpOrderMobileNo);
            final String _tmpPrePaidAmount;
            _tmpPrePaidAmount = _cursor.getString(_cursorIndexOfPrePaidAmount);
            _item.setPrePaidAmount(_tmpPrePaidAmount);
            final String _tmpMessageType;
            _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
            _item.setMessageType(_tmpMessageType);
            final String _tmpMessageCode;
            _tmpMessageCode = _cursor.getString(_cursorIndexOfMessageCode);
            _item.setMessageCode(_tmpMessageCode);
            final String _tmpMessageText;
            _tmpMessageText = _cursor.getString(_cursorIndexOfMessageText);
            _item.setMessageText(_tmpMessageText);
            final String _tmpTrackingId;
            _tmpTrackingId = _cursor.getString(_cursorIndexOfTrackingId);
            _item.setTrackingId(_tmpTrackingId);
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            _item.setSource(_tmpSource);
            final String _tmpDacFlag;
            _tmpDacFlag = _cursor.getString(_cursorIndexOfDacFlag);
            _item.setDacFlag(_tmpDacFlag);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpSynced;
            _tmpSynced = _cursor.getString(_cursorIndexOfSynced);
            _item.setSynced(_tmpSynced);
            final String _tmpReturnReason;
            _tmpReturnReason = _cursor.getString(_cursorIndexOfReturnReason);
            _item.setReturnReason(_tmpReturnReason);
            final String _tmpReturnDate;
            _tmpReturnDate = _cursor.getString(_cursorIndexOfReturnDate);
            _item.setReturnDate(_tmpReturnDate);
            final String _tmpPaymentMethod;
            _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
            _item.setPaymentMethod(_tmpPaymentMethod);
            final String _tmpDeliveryConfirmationType;
            _tmpDeliveryConfirmationType = _cursor.getString(_cursorIndexOfDeliveryConfirmationType);
            _item.setDeliveryConfirmationType(_tmpDeliveryConfirmationType);
            final String _tmpDeliveryLat;
            _tmpDeliveryLat = _cursor.getString(_cursorIndexOfDeliveryLat);
            _item.setDeliveryLat(_tmpDeliveryLat);
            final String _tmpDeliveryLong;
            _tmpDeliveryLong = _cursor.getString(_cursorIndexOfDeliveryLong);
            _item.setDeliveryLong(_tmpDeliveryLong);
            final Date _tmpLastRefresh;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfLastRefresh)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfLastRefresh);
            }
            _tmpLastRefresh = DateConverter.toDate(_tmp);
            _item.setLastRefresh(_tmpLastRefresh);
            final String _tmpCurrentServerDate;
            _tmpCurrentServerDate = _cursor.getString(_cursorIndexOfCurrentServerDate);
            _item.setCurrentServerDate(_tmpCurrentServerDate);
            final String _tmpEmployeeId;
            _tmpEmployeeId = _cursor.getString(_cursorIndexOfEmployeeId);
            _item.setEmployeeId(_tmpEmployeeId);
            final String _tmpPartnerCode;
            _tmpPartnerCode = _cursor.getString(_cursorIndexOfPartnerCode);
            _item.setPartnerCode(_tmpPartnerCode);
            final String _tmpBacklogInDays;
            _tmpBacklogInDays = _cursor.getString(_cursorIndexOfBacklogInDays);
            _item.setBacklogInDays(_tmpBacklogInDays);
            final String _tmpServerDate;
            _tmpServerDate = _cursor.getString(_cursorIndexOfServerDate);
            _item.setServerDate(_tmpServerDate);
            final String _tmpBackLogDaysThreshold;
            _tmpBackLogDaysThreshold = _cursor.getString(_cursorIndexOfBackLogDaysThreshold);
            _item.setBackLogDaysThreshold(_tmpBackLogDaysThreshold);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released at finalization for the same reason as the other LiveData readers.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lists the employee's finished tasks in the same order as the pending list. Sync state is not
   * filtered, so a delivered task marked 'SYNCED' stays here until deleteSyncedTasks or another
   * delete removes the row.
   */
  @Override
  public LiveData<List<Task>> getCompletedTaskList(String employeeId) {
    // Unlike the not-synced list, this list leaves out RETURNED, so a returned task never counts
    // as completed here, whatever its sync state. The ordering matches the pending list and is by
    // text comparison on both keys.
    final String _sql = "SELECT * FROM Task WHERE status IN ('DELIVERED', 'INSTALLED') AND employeeId = ? ORDER BY TypeOfTask DESC, OrderDate ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (employeeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, employeeId);
    }
    // Re-runs on any Task write. A task returned after delivery moves out of this list once its
    // status becomes RETURNED.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Task"}, false, new Callable<List<Task>>() {
      @Override
      public List<Task> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfUniqueReferenceID = CursorUtil.getColumnIndexOrThrow(_cursor, "UniqueReferenceID");
          final int _cursorIndexOfCashMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "CashMemo");
          final int _cursorIndexOfTypeOfTask = CursorUtil.getColumnIndexOrThrow(_cursor, "TypeOfTask");
          final int _cursorIndexOfConsumerID = CursorUtil.getColumnIndexOrThrow(_cursor, "ConsumerID");
          final int _cursorIndexOfAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressLine1");
          final int _cursorIndexOfAddressLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressLine2");
          final int _cursorIndexOfAddressLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressLine3");
          final int _cursorIndexOfAddressCity = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressCity");
          final int _cursorIndexOfAddressState = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressState");
          final int _cursorIndexOfAddressDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressDistrict");
          final int _cursorIndexOfAddressPinCode = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressPinCode");
          final int _cursorIndexOfPreferredDeliveryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "PreferredDeliveryTime");
          final int _cursorIndexOfBookingReferenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "BookingReferenceNumber");
          final int _cursorIndexOfConsumerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ConsumerNumber");
          final int _cursorIndexOfConsumerName = CursorUtil.getColumnIndexOrThrow(_cursor, "ConsumerName");
          final int _cursorIndexOfConsumerMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ConsumerMobileNo");
          final int _cursorIndexOfConsumerLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "ConsumerLatitude");
          final int _cursorIndexOfConsumerLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "ConsumerLongitude");
          final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductType");
          final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductID");
          final int _cursorIndexOfProductMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductMeaning");
          final int _cursorIndexOfCollectionAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "CollectionAmount");
          final int _cursorIndexOfTransactionAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionAmount");
          final int _cursorIndexOfDeliveryConfirmationPasscode = CursorUtil.getColumnIndexOrThrow(_cursor, "DeliveryConfirmationPasscode");
          final int _cursorIndexOfHotPlateIssuedFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "HotPlateIssuedFlag");
          final int _cursorIndexOfOrderDate = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderDate");
          final int _cursorIndexOfSubsidizedFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "SubsidizedFlag");
          final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "ConnectionType");
          final int _cursorIndexOfReturnCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ReturnCount");
          final int _cursorIndexOfNumberOfCylinders = CursorUtil.getColumnIndexOrThrow(_cursor, "NumberOfCylinders");
          final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalAmount");
          final int _cursorIndexOfDueAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "DueAmount");
          final int _cursorIndexOfSchemeType = CursorUtil.getColumnIndexOrThrow(_cursor, "SchemeType");
          final int _cursorIndexOfOrderMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderMobileNo");
          final int _cursorIndexOfPrePaidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "PrePaidAmount");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "MessageType");
          final int _cursorIndexOfMessageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "MessageCode");
          final int _cursorIndexOfMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "MessageText");
          final int _cursorIndexOfTrackingId = CursorUtil.getColumnIndexOrThrow(_cursor, "TrackingId");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "Source");
          final int _cursorIndexOfDacFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "DacFlag");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // synced is read but not filtered on in this list, so callers can see from it which
          // finished tasks are still 'NOT_SYNCED'.
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final int _cursorIndexOfReturnReason = CursorUtil.getColumnIndexOrThrow(_cursor, "returnReason");
          final int _cursorIndexOfReturnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "returnDate");
          final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
          final int _cursorIndexOfDeliveryConfirmationType = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryConfirmationType");
          final int _cursorIndexOfDeliveryLat = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryLat");
          final int _cursorIndexOfDeliveryLong = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryLong");
          final int _cursorIndexOfLastRefresh = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRefresh");
          final int _cursorIndexOfCurrentServerDate = CursorUtil.getColumnIndexOrThrow(_cursor, "currentServerDate");
          final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
          final int _cursorIndexOfPartnerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerCode");
          final int _cursorIndexOfBacklogInDays = CursorUtil.getColumnIndexOrThrow(_cursor, "backlogInDays");
          final int _cursorIndexOfServerDate = CursorUtil.getColumnIndexOrThrow(_cursor, "serverDate");
          final int _cursorIndexOfBackLogDaysThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "BackLogDaysThreshold");
          // An empty result is an empty list, not null.
          final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Task _item;
            _item = new Task();
            final String _tmpUniqueReferenceID;
            _tmpUniqueReferenceID = _cursor.getString(_cursorIndexOfUniqueReferenceID);
            _item.setUniqueReferenceID(_tmpUniqueReferenceID);
            final String _tmpCashMemo;
            _tmpCashMemo = _cursor.getString(_cursorIndexOfCashMemo);
            _item.setCashMemo(_tmpCashMemo);
            final String _tmpTypeOfTask;
            _tmpTypeOfTask = _cursor.getString(_cursorIndexOfTypeOfTask);
            _item.setTypeOfTask(_tmpTypeOfTask);
            final String _tmpConsumerID;
            _tmpConsumerID = _cursor.getString(_cursorIndexOfConsumerID);
            _item.setConsumerID(_tmpConsumerID);
            final String _tmpAddressLine1;
            _tmpAddressLine1 = _cursor.getString(_cursorIndexOfAddressLine1);
            _item.setAddressLine1(_tmpAddressLine1);
            final String _tmpAddressLine2;
            _tmpAddressLine2 = _cursor.getString(_cursorIndexOfAddressLine2);
            _item.setAddressLine2(_tmpAddressLine2);
            final String _tmpAddressLine3;
            _tmpAddressLine3 = _cursor.getString(_cursorIndexOfAddressLine3);
            _item.setAddressLine3(_tmpAddressLine3);
            final String _tmpAddressCity;
            _tmpAddressCity = _cursor.getString(_cursorIndexOfAddressCity);
            _item.setAddressCity(_tmpAddressCity);
            final String _tmpAddressState;
            _tmpAddressState = _cursor.getString(_cursorIndexOfAddressState);
            _item.setAddressState(_tmpAddressState);
            final String _tmpAddressDistrict;
            _tmpAddressDistrict = _cursor.getString(_cursorIndexOfAddressDistrict);
            _item.setAddressDistrict(_tmpAddressDistrict);
            final String _tmpAddressPinCode;
            _tmpAddressPinCode = _cursor.getString(_cursorIndexOfAddressPinCode);
            _item.setAddressPinCode(_tmpAddressPinCode);
            final String _tmpPreferredDeliveryTime;
            _tmpPreferredDeliveryTime = _cursor.getString(_cursorIndexOfPreferredDeliveryTime);
            _item.setPreferredDeliveryTime(_tmpPreferredDeliveryTime);
            final String _tmpBookingReferenceNumber;
            _tmpBookingReferenceNumber = _cursor.getString(_cursorIndexOfBookingReferenceNumber);
            _item.setBookingReferenceNumber(_tmpBookingReferenceNumber);
            final String _tmpConsumerNumber;
            _tmpConsumerNumber = _cursor.getString(_cursorIndexOfConsumerNumber);
            _item.setConsumerNumber(_tmpConsumerNumber);
            final String _tmpConsumerName;
            _tmpConsumerName = _cursor.getString(_cursorIndexOfConsumerName);
            _item.setConsumerName(_tmpConsumerName);
            final String _tmpConsumerMobileNo;
            _tmpConsumerMobileNo = _cursor.getString(_cursorIndexOfConsumerMobileNo);
            _item.setConsumerMobileNo(_tmpConsumerMobileNo);
            final String _tmpConsumerLatitude;
            _tmpConsumerLatitude = _cursor.getString(_cursorIndexOfConsumerLatitude);
            _item.setConsumerLatitude(_tmpConsumerLatitude);
            final String _tmpConsumerLongitude;
            _tmpConsumerLongitude = _cursor.getString(_cursorIndexOfConsumerLongitude);
            _item.setConsumerLongitude(_tmpConsumerLongitude);
            final String _tmpProductType;
            _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
            _item.setProductType(_tmpProductType);
            final String _tmpProductID;
            _tmpProductID = _cursor.getString(_cursorIndexOfProductID);
            _item.setProductID(_tmpProductID);
            final String _tmpProductMeaning;
            _tmpProductMeaning = _cursor.getString(_cursorIndexOfProductMeaning);
            _item.setProductMeaning(_tmpProductMeaning);
            final String _tmpCollectionAmount;
            _tmpCollectionAmount = _cursor.getString(_cursorIndexOfCollectionAmount);
            _item.setCollectionAmount(_tmpCollectionAmount);
            final String _tmpTransactionAmount;
            _tmpTransactionAmount = _cursor.getString(_cursorIndexOfTransactionAmount);
            _item.setTransactionAmount(_tmpTransactionAmount);
            final String _tmpDeliveryConfirmationPasscode;
            _tmpDeliveryConfirmationPasscode = _cursor.getString(_cursorIndexOfDeliveryConfirmationPasscode);
            _item.setDeliveryConfirmationPasscode(_tmpDeliveryConfirmationPasscode);
            final String _tmpHotPlateIssuedFlag;
            _tmpHotPlateIssuedFlag = _cursor.getString(_cursorIndexOfHotPlateIssuedFlag);
            _item.setHotPlateIssuedFlag(_tmpHotPlateIssuedFlag);
            final String _tmpOrderDate;
            _tmpOrderDate = _cursor.getString(_cursorIndexOfOrderDate);
            _item.setOrderDate(_tmpOrderDate);
            final String _tmpSubsidizedFlag;
            _tmpSubsidizedFlag = _cursor.getString(_cursorIndexOfSubsidizedFlag);
            _item.setSubsidizedFlag(_tmpSubsidizedFlag);
            final String _tmpConnectionType;
            _tmpConnectionType = _cursor.getString(_cursorIndexOfConnectionType);
            _item.setConnectionType(_tmpConnectionType);
            final String _tmpReturnCount;
            _tmpReturnCount = _cursor.getString(_cursorIndexOfReturnCount);
            _item.setReturnCount(_tmpReturnCount);
            final String _tmpNumberOfCylinders;
            _tmpNumberOfCylinders = _cursor.getString(_cursorIndexOfNumberOfCylinders);
            _item.setNumberOfCylinders(_tmpNumberOfCylinders);
            final String _tmpTotalAmount;
            _tmpTotalAmount = _cursor.getString(_cursorIndexOfTotalAmount);
            _item.setTotalAmount(_tmpTotalAmount);
            final String _tmpDueAmount;
            _tmpDueAmount = _cursor.getString(_cursorIndexOfDueAmount);
            _item.setDueAmount(_tmpDueAmount);
            final String _tmpSchemeType;
            _tmpSchemeType = _cursor.getString(_cursorIndexOfSchemeType);
            _item.setSchemeType(_tmpSchemeType);
            final String _tmpOrderMobileNo;
            _tmpOrderMobileNo = _cursor.getString(_cursorIndexOfOrderMobileNo);
            _item.setOrderMobileNo(_tmpOrderMobileNo);
            final String _tmpPrePaidAmount;
            _tmpPrePaidAmount = _cursor.getString(_cursorIndexOfPrePaidAmount);
            _item.setPrePaidAmount(_tmpPrePaidAmount);
            final String _tmpMessageType;
            _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
            _item.setMessageType(_tmpMessageType);
            final String _tmpMessageCode;
            _tmpMessageCode = _cursor.getString(_cursorIndexOfMessageCode);
            _item.setMessageCode(_tmpMessageCode);
            final String _tmpMessageText;
            _tmpMessageText = _cursor.getString(_cursorIndexOfMessageText);
            _item.setMessageText(_tmpMessageText);
            final String _tmpTrackingId;
            _tmpTrackingId = _cursor.getString(_cursorIndexOfTrackingId);
            _item.setTrackingId(_tmpTrackingId);
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            _item.setSource(_tmpSource);
            final String _tmpDacFlag;
            _tmpDacFlag = _cursor.getString(_cursorIndexOfDacFlag);
            _item.setDacFlag(_tmpDacFlag);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpSynced;
            _tmpSynced = _cursor.getString(_cursorIndexOfSynced);
            _item.setSynced(_tmpSynced);
            final String _tmpReturnReason;
            _tmpReturnReason = _cursor.getString(_cursorIndexOfReturnReason);
            _item.setReturnReason(_tmpReturnReason);
            final String _tmpReturnDate;
            _tmpReturnDate = _cursor.getString(_cursorIndexOfReturnDate);
            _item.setReturnDate(_tmpReturnDate);
            final String _tmpPaymentMethod;
            _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
            _item.setPaymentMethod(_tmpPaymentMethod);
            final String _tmpDeliveryConfirmationType;
            _tmpDeliveryConfirmationType = _cursor.getString(_cursorIndexOfDeliveryConfirmationType);
            _item.setDeliveryConfirmationType(_tmpDeliveryConfirmationType);
            final String _tmpDeliveryLat;
            _tmpDeliveryLat = _cursor.getString(_cursorIndexOfDeliveryLat);
            _item.setDeliveryLat(_tmpDeliveryLat);
            final String _tmpDeliveryLong;
            _tmpDeliveryLong = _cursor.getString(_cursorIndexOfDeliveryLong);
            _item.setDeliveryLong(_tmpDeliveryLong);
            final Date _tmpLastRefresh;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfLastRefresh)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfLastRefresh);
            }
            _tmpLastRefresh = DateConverter.toDate(_tmp);
            _item.setLastRefresh(_tmpLastRefresh);
            final String _tmpCurrentServerDate;
            _tmpCurrentServerDate = _cursor.getString(_cursorIndexOfCurrentServerDate);
            _item.setCurrentServerDate(_tmpCurrentServerDate);
            final String _tmpEmployeeId;
            _tmpEmployeeId = _cursor.getString(_cursorIndexOfEmployeeId);
            _item.setEmployeeId(_tmpEmployeeId);
            final String _tmpPartnerCode;
            _tmpPartnerCode = _cursor.getString(_cursorIndexOfPartnerCode);
            _item.setPartnerCode(_tmpPartnerCode);
            final String _tmpBacklogInDays;
            _tmpBacklogInDays = _cursor.getString(_cursorIndexOfBacklogInDays);
            _item.setBacklogInDays(_tmpBacklogInDays);
            final String _tmpServerDate;
            _tmpServerDate = _cursor.getString(_cursorIndexOfServerDate);
            _item.setServerDate(_tmpServerDate);
            final String _tmpBackLogDaysThreshold;
            _tmpBackLogDaysThreshold = _cursor.getString(_cursorIndexOfBackLogDaysThreshold);
            _item.setBackLogDaysThreshold(_tmpBackLogDaysThreshold);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query lives as long as the LiveData can re-run it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observes one LoggingResponse, the first row of its table, or null when the table is empty.
   */
  @Override
  public LiveData<LoggingResponse> getLoggingResponse() {
    // No ORDER BY and no LIMIT, but only the first row is mapped. If several rows exist, which one
    // is observed is not defined by the query. deleteLoggingResponse clears all of them.
    final String _sql = "SELECT * FROM LoggingResponse ";
    // Sized for zero arguments, since this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only the LoggingResponse table is watched, so writes to Task do not re-run this query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"LoggingResponse"}, false, new Callable<LoggingResponse>() {
      @Override
      public LoggingResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Only the two columns of LoggingResponse are mapped. A column renamed in the table
          // without changing these lookups fails at run time.
          final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "ErrorMessage");
          final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ErrorCode");
          final LoggingResponse _result;
          // An empty table emits null, which is also what observers see right after
          // deleteLoggingResponse.
          if(_cursor.moveToFirst()) {
            // Both fields are copied before the cursor closes, so the emitted object does not
            // depend on the cursor.
            _result = new LoggingResponse();
            final String _tmpErrorMessage;
            _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
            _result.setErrorMessage(_tmpErrorMessage);
            final String _tmpErrorCode;
            _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
            _result.setErrorCode(_tmpErrorCode);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released at finalization, like the pooled queries of the Task readers, because this
      // LiveData re-runs its query after each LoggingResponse write.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Counts the employee's pending tasks. For example, with two '' tasks, one 'RETURNED' task and
   * one 'DELIVERED' task for 'E1', the count for 'E1' is 3. After updateTaskStatus marks one of
   * the '' tasks 'DELIVERED', the next emission is 2.
   */
  @Override
  public LiveData<Integer> getPendingTasksCount(String employeeId) {
    // The count uses the same status and employee filter as getPendingTaskList, so the badge
    // number and the list length agree. If one filter changes, the other must change with it.
    // COUNT(*) always yields one row, so an employee with no pending tasks gets 0.
    final String _sql = "SELECT COUNT(*) FROM Task WHERE status IN ('', 'RETURNED') AND employeeId = ?";
    // Sized for the single employee argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null employeeId matches no rows, so the count is 0.
    if (employeeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, employeeId);
    }
    // The count is re-run on every write to Task, including writes for other employees, so the
    // badge may re-emit an unchanged number.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Task"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // This re-runs after each Task write, like the list readers, but reads a single number. It
        // is much lighter than building the pending list just to count its rows.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          // Empty or NULL cases map to null, but COUNT(*) always gives one non-NULL row, so the
          // value seen is a number of 0 or more.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              // getInt reads the count as a Java int, which is boxed into the Integer that the
              // LiveData emits.
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is kept until finalization so the count can be re-run on each
      // invalidation.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
