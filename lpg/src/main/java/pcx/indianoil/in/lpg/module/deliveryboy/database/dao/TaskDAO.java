/*
 * Room data-access interface for the Task and LoggingResponse tables, with most queries scoped by
 * employeeId. Status strings drive a lifecycle: a task with an empty status or RETURNED is
 * pending, DELIVERED or INSTALLED is completed, and the synced column separates rows marked SYNCED
 * from those still NOT_SYNCED. LiveData queries run in the background and re-emit whenever their
 * table changes, so observers see every insert, update or delete made here. The plain-return
 * methods block the caller, and Room rejects them on the main thread unless the database is built
 * to allow it.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.LoggingResponse;
import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.Task;

@Dao
public interface TaskDAO {

    /**
     * Returns null when no row has this reference, so callers can use it as an existence check.
     */
    @Query("SELECT * FROM Task WHERE UniqueReferenceID = :UniqueReferenceID")
    Task hasTask(String UniqueReferenceID);

    /**
     * If the table holds several rows, only the first row found is delivered;
     * deleteLoggingResponse empties the table.
     */
    @Query("SELECT * FROM LoggingResponse ")
    LiveData<LoggingResponse> getLoggingResponse();

    @Query("SELECT * FROM Task WHERE UniqueReferenceID = :uniqueReferenceID AND partnerCode = :partnerCode")
    LiveData<List<Task>> getScanTaskList(String uniqueReferenceID, String partnerCode);

    /**
     * REPLACE removes any row that clashes on the primary key or a unique index and inserts this
     * one in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addTask(Task deliveries);

    @Query("DELETE FROM Task WHERE employeeId = :employeeId")
    void deleteTask(String employeeId);

    @Query("DELETE FROM Task WHERE status = '' AND employeeId = :employeeId")
    void deleteUnchangedTasks(String employeeId);

    /**
     * Prunes old rows: only SYNCED tasks whose lastRefresh, written by updateTaskStatus, is below
     * the cutoff are removed. For example, a cutoff of 200 removes a synced task refreshed at 150,
     * but keeps one refreshed at 250 and any NOT_SYNCED task.
     */
    @Query("DELETE FROM Task WHERE synced = 'SYNCED' AND lastRefresh < :date AND employeeId = :employeeId")
    void deleteSyncedTasks(long date, String employeeId);

    @Query("DELETE FROM Task WHERE UniqueReferenceID = :uniqueReferenceId")
    void deleteRefreshedTask(String uniqueReferenceId);

    /**
     * Does not change synced. getCompletedNotSyncedList only sees the row once synced is
     * NOT_SYNCED, which updateSyncStatus can set.
     */
    @Query("UPDATE Task SET status = :status, paymentMethod = :method, lastRefresh = :date, deliveryConfirmationType = :type, deliveryLat = :deliveryLat, deliveryLong = :deliveryLong  WHERE UniqueReferenceID = :UniqueReferenceID")
    void updateTaskStatus(String status, String method, String type, long date, String deliveryLat, String deliveryLong, String UniqueReferenceID);

    /**
     * Tasks are grouped by TypeOfTask in descending order, and within a group older OrderDate
     * values come first.
     */
    @Query("SELECT * FROM Task WHERE status IN ('', 'RETURNED') AND employeeId = :employeeId ORDER BY TypeOfTask DESC, OrderDate ASC")
    LiveData<List<Task>> getPendingTaskList(String employeeId);

    @Query("SELECT COUNT(*) FROM Task WHERE status IN ('', 'RETURNED') AND employeeId = :employeeId")
    LiveData<Integer> getPendingTasksCount(String employeeId);

    @Query("SELECT * FROM Task WHERE status IN ('DELIVERED', 'INSTALLED') AND employeeId = :employeeId ORDER BY TypeOfTask DESC, OrderDate ASC")
    LiveData<List<Task>> getCompletedTaskList(String employeeId);

    @Query("SELECT * FROM Task WHERE UniqueReferenceID = :UniqueReferenceID")
    LiveData<Task> getItemTaskDetail(String UniqueReferenceID);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addLoggingResponse(LoggingResponse loggingResponse);

    @Query("SELECT deliveryConfirmationPassCode FROM Task WHERE UniqueReferenceID = :UniqueReferenceID")
    String getDeliveryPasscode(String UniqueReferenceID);

    @Query("UPDATE Task SET synced = :synced WHERE UniqueReferenceID = :uniqueReferenceID")
    void updateSyncStatus(String synced, String uniqueReferenceID);

    @Query("UPDATE Task SET status = :status, returnReason = :returnReason, returnDate = :returnDate, synced = :synced WHERE UniqueReferenceID = :UniqueReferenceID")
    void updateTaskReturnReasonStatus(String status, String returnReason, String returnDate, String synced, String UniqueReferenceID);

    /**
     * Unlike getCompletedTaskList, this includes RETURNED rows, so returns written through
     * updateTaskReturnReasonStatus with NOT_SYNCED are listed too.
     */
    @Query("SELECT * FROM Task WHERE status IN ('DELIVERED', 'INSTALLED', 'RETURNED') AND synced = 'NOT_SYNCED' AND employeeId = :employeeId")
    LiveData<List<Task>> getCompletedNotSyncedList(String employeeId);

    @Query("UPDATE Task SET employeeId = :newId WHERE UniqueReferenceID = :uniqueReferenceID")
    void updateTaskEmployeeId(String newId, String uniqueReferenceID);

    @Query("DELETE FROM LoggingResponse")
    void deleteLoggingResponse();
}
