/*
 * Implements the database declared by DeliveryDB on top of a SupportSQLiteOpenHelper. It creates
 * the six tables on first open, checks after each migration that every table matches the expected
 * columns, and tracks changes to those tables so observers can be notified. createOpenHelper
 * builds the helper from the supplied configuration, and its RoomOpenHelper delegate drives the
 * create, open and migrate steps. Each DAO getter lazily builds one DAO per database instance and
 * passes this object to it. clearAllTables wipes all six tables in one transaction and then
 * compacts the file.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.database;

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

import pcx.indianoil.in.lpg.module.deliveryboy.database.dao.FuelIoclDAO;
import pcx.indianoil.in.lpg.module.deliveryboy.database.dao.FuelIoclDAO_Impl;
import pcx.indianoil.in.lpg.module.deliveryboy.database.dao.SENDOTPDAO;
import pcx.indianoil.in.lpg.module.deliveryboy.database.dao.SENDOTPDAO_Impl;
import pcx.indianoil.in.lpg.module.deliveryboy.database.dao.TaskDAO;
import pcx.indianoil.in.lpg.module.deliveryboy.database.dao.TaskDAO_Impl;

public final class DeliveryDB_Impl extends DeliveryDB {
  /**
   * Each DAO is cached here after first use; the fields are volatile so that a DAO created under
   * the lock in its getter is fully visible to threads that read the field without locking.
   */
  private volatile FuelIoclDAO _fuelIoclDAO;

  private volatile SENDOTPDAO _sENDOTPDAO;

  private volatile TaskDAO _taskDAO;

  /**
   * Deletes every row from all six tables at once; callers must be off the main thread, since
   * assertNotMainThread throws there unless the configuration permits main-thread queries.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Deleting within one transaction means a failure on any table leaves all six tables
    // unchanged, because endTransaction rolls back when setTransactionSuccessful was never
    // reached.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Task`");
      _db.execSQL("DELETE FROM `LoggingResponse`");
      _db.execSQL("DELETE FROM `AppKeys`");
      _db.execSQL("DELETE FROM `SendOTP`");
      _db.execSQL("DELETE FROM `ValidateOTP`");
      _db.execSQL("DELETE FROM `VendorList`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in the finally block so the connection never stays inside an open
      // transaction; the checkpoint and the VACUUM step also run after a failed delete.
      super.endTransaction();
      // The checkpoint copies pending write-ahead-log pages into the main database file before
      // compaction; the cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so when the caller holds an outer transaction
      // the rows are still deleted but the file is not shrunk.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Lists the six tables whose changes are tracked for observers; both maps are empty because this
   * database declares no full-text shadow tables and no views.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Task","LoggingResponse","AppKeys","SendOTP","ValidateOTP","VendorList");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(64) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Task is keyed by UniqueReferenceID, its only NOT NULL column; lastRefresh is its only
        // INTEGER column, and every other value, including amounts, counts and coordinates, is
        // stored as TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Task` (`UniqueReferenceID` TEXT NOT NULL, `CashMemo` TEXT, `TypeOfTask` TEXT, `ConsumerID` TEXT, `AddressLine1` TEXT, `AddressLine2` TEXT, `AddressLine3` TEXT, `AddressCity` TEXT, `AddressState` TEXT, `AddressDistrict` TEXT, `AddressPinCode` TEXT, `PreferredDeliveryTime` TEXT, `BookingReferenceNumber` TEXT, `ConsumerNumber` TEXT, `ConsumerName` TEXT, `ConsumerMobileNo` TEXT, `ConsumerLatitude` TEXT, `ConsumerLongitude` TEXT, `ProductType` TEXT, `ProductID` TEXT, `ProductMeaning` TEXT, `CollectionAmount` TEXT, `TransactionAmount` TEXT, `DeliveryConfirmationPasscode` TEXT, `HotPlateIssuedFlag` TEXT, `OrderDate` TEXT, `SubsidizedFlag` TEXT, `ConnectionType` TEXT, `ReturnCount` TEXT, `NumberOfCylinders` TEXT, `TotalAmount` TEXT, `DueAmount` TEXT, `SchemeType` TEXT, `OrderMobileNo` TEXT, `PrePaidAmount` TEXT, `MessageType` TEXT, `MessageCode` TEXT, `MessageText` TEXT, `TrackingId` TEXT, `Source` TEXT, `DacFlag` TEXT, `status` TEXT, `synced` TEXT, `returnReason` TEXT, `returnDate` TEXT, `paymentMethod` TEXT, `deliveryConfirmationType` TEXT, `deliveryLat` TEXT, `deliveryLong` TEXT, `lastRefresh` INTEGER, `currentServerDate` TEXT, `employeeId` TEXT, `partnerCode` TEXT, `backlogInDays` TEXT, `serverDate` TEXT, `BackLogDaysThreshold` TEXT, PRIMARY KEY(`UniqueReferenceID`))");
        // The ErrorCode primary key allows at most one row per error code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LoggingResponse` (`ErrorMessage` TEXT, `ErrorCode` TEXT NOT NULL, PRIMARY KEY(`ErrorCode`))");
        // With AUTOINCREMENT, SQLite assigns indexOfProduct itself and never reuses an id of a
        // deleted row, so ids keep rising even after clearAllTables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppKeys` (`indexOfProduct` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `KeyType` TEXT, `AppKey` TEXT)");
        // SendOTP and ValidateOTP are keyed by errorCode, not by trackingId, so each table holds
        // at most one row per errorCode value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SendOTP` (`trackingId` TEXT, `errorCode` TEXT NOT NULL, `errorMessage` TEXT, `isSent` TEXT, PRIMARY KEY(`errorCode`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ValidateOTP` (`trackingId` TEXT, `errorCode` TEXT NOT NULL, `errorMessage` TEXT, `isAuthenticated` TEXT, PRIMARY KEY(`errorCode`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VendorList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `State` TEXT, `Vendor` TEXT)");
        // room_master_table records the schema identity hash. INSERT OR REPLACE on the fixed id
        // keeps it to a single row. The stored string must match the first hash passed to
        // RoomOpenHelper below, or opening fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ca9688a5b69ec5b82ce9f77a01abab40')");
      }

      // Drops all six entity tables but leaves room_master_table; no table declares foreign keys,
      // so the drop order does not matter.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Task`");
        _db.execSQL("DROP TABLE IF EXISTS `LoggingResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `AppKeys`");
        _db.execSQL("DROP TABLE IF EXISTS `SendOTP`");
        _db.execSQL("DROP TABLE IF EXISTS `ValidateOTP`");
        _db.execSQL("DROP TABLE IF EXISTS `VendorList`");
      }

      // Runs after the tables are created in a fresh database and forwards the event to each
      // callback registered on the builder, in registration order.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Stores the open connection first, so the tracker setup and the callbacks that follow work
      // against it.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // The invalidation tracker is set up before user callbacks run, so it is ready before any
        // callback can write to the tables.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes full-text sync triggers before migrations alter tables; with no full-text tables
      // declared here, this only has an effect if such triggers exist in the file.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Runs after a migration and compares each of the six tables, as read back from the
      // database, with the columns, foreign keys and indices expected here. The first mismatch
      // throws IllegalStateException showing both the expected and the found schema. A migration
      // that forgets or mistypes a column therefore stops the open instead of continuing with a
      // table that differs from its entity.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The capacity 56 equals the number of Task columns put below.
        final HashMap<String, TableInfo.Column> _columnsTask = new HashMap<String, TableInfo.Column>(56);
        // Column arguments are name, SQL type, NOT NULL and position in the primary key; position
        // 1 marks the single key column, and 0 marks a column outside the key.
        _columnsTask.put("UniqueReferenceID", new TableInfo.Column("UniqueReferenceID", "TEXT", true, 1));
        _columnsTask.put("CashMemo", new TableInfo.Column("CashMemo", "TEXT", false, 0));
        _columnsTask.put("TypeOfTask", new TableInfo.Column("TypeOfTask", "TEXT", false, 0));
        _columnsTask.put("ConsumerID", new TableInfo.Column("ConsumerID", "TEXT", false, 0));
        _columnsTask.put("AddressLine1", new TableInfo.Column("AddressLine1", "TEXT", false, 0));
        _columnsTask.put("AddressLine2", new TableInfo.Column("AddressLine2", "TEXT", false, 0));
        _columnsTask.put("AddressLine3", new TableInfo.Column("AddressLine3", "TEXT", false, 0));
        _columnsTask.put("AddressCity", new TableInfo.Column("AddressCity", "TEXT", false, 0));
        _columnsTask.put("AddressState", new TableInfo.Column("AddressState", "TEXT", false, 0));
        _columnsTask.put("AddressDistrict", new TableInfo.Column("AddressDistrict", "TEXT", false, 0));
        _columnsTask.put("AddressPinCode", new TableInfo.Column("AddressPinCode", "TEXT", false, 0));
        _columnsTask.put("PreferredDeliveryTime", new TableInfo.Column("PreferredDeliveryTime", "TEXT", false, 0));
        _columnsTask.put("BookingReferenceNumber", new TableInfo.Column("BookingReferenceNumber", "TEXT", false, 0));
        _columnsTask.put("ConsumerNumber", new TableInfo.Column("ConsumerNumber", "TEXT", false, 0));
        _columnsTask.put("ConsumerName", new TableInfo.Column("ConsumerName", "TEXT", false, 0));
        _columnsTask.put("ConsumerMobileNo", new TableInfo.Column("ConsumerMobileNo", "TEXT", false, 0));
        _columnsTask.put("ConsumerLatitude", new TableInfo.Column("ConsumerLatitude", "TEXT", false, 0));
        _columnsTask.put("ConsumerLongitude", new TableInfo.Column("ConsumerLongitude", "TEXT", false, 0));
        _columnsTask.put("ProductType", new TableInfo.Column("ProductType", "TEXT", false, 0));
        _columnsTask.put("ProductID", new TableInfo.Column("ProductID", "TEXT", false, 0));
        _columnsTask.put("ProductMeaning", new TableInfo.Column("ProductMeaning", "TEXT", false, 0));
        _columnsTask.put("CollectionAmount", new TableInfo.Column("CollectionAmount", "TEXT", false, 0));
        _columnsTask.put("TransactionAmount", new TableInfo.Column("TransactionAmount", "TEXT", false, 0));
        _columnsTask.put("DeliveryConfirmationPasscode", new TableInfo.Column("DeliveryConfirmationPasscode", "TEXT", false, 0));
        _columnsTask.put("HotPlateIssuedFlag", new TableInfo.Column("HotPlateIssuedFlag", "TEXT", false, 0));
        _columnsTask.put("OrderDate", new TableInfo.Column("OrderDate", "TEXT", false, 0));
        _columnsTask.put("SubsidizedFlag", new TableInfo.Column("SubsidizedFlag", "TEXT", false, 0));
        _columnsTask.put("ConnectionType", new TableInfo.Column("ConnectionType", "TEXT", false, 0));
        _columnsTask.put("ReturnCount", new TableInfo.Column("ReturnCount", "TEXT", false, 0));
        _columnsTask.put("NumberOfCylinders", new TableInfo.Column("NumberOfCylinders", "TEXT", false, 0));
        _columnsTask.put("TotalAmount", new TableInfo.Column("TotalAmount", "TEXT", false, 0));
        _columnsTask.put("DueAmount", new TableInfo.Column("DueAmount", "TEXT", false, 0));
        _columnsTask.put("SchemeType", new TableInfo.Column("SchemeType", "TEXT", false, 0));
        _columnsTask.put("OrderMobileNo", new TableInfo.Column("OrderMobileNo", "TEXT", false, 0));
        _columnsTask.put("PrePaidAmount", new TableInfo.Column("PrePaidAmount", "TEXT", false, 0));
        _columnsTask.put("MessageType", new TableInfo.Column("MessageType", "TEXT", false, 0));
        _columnsTask.put("MessageCode", new TableInfo.Column("MessageCode", "TEXT", false, 0));
        _columnsTask.put("MessageText", new TableInfo.Column("MessageText", "TEXT", false, 0));
        _columnsTask.put("TrackingId", new TableInfo.Column("TrackingId", "TEXT", false, 0));
        _columnsTask.put("Source", new TableInfo.Column("Source", "TEXT", false, 0));
        _columnsTask.put("DacFlag", new TableInfo.Column("DacFlag", "TEXT", false, 0));
        _columnsTask.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsTask.put("synced", new TableInfo.Column("synced", "TEXT", false, 0));
        _columnsTask.put("returnReason", new TableInfo.Column("returnReason", "TEXT", false, 0));
        _columnsTask.put("returnDate", new TableInfo.Column("returnDate", "TEXT", false, 0));
        _columnsTask.put("paymentMethod", new TableInfo.Column("paymentMethod", "TEXT", false, 0));
        _columnsTask.put("deliveryConfirmationType", new TableInfo.Column("deliveryConfirmationType", "TEXT", false, 0));
        _columnsTask.put("deliveryLat", new TableInfo.Column("deliveryLat", "TEXT", false, 0));
        _columnsTask.put("deliveryLong", new TableInfo.Column("deliveryLong", "TEXT", false, 0));
        // lastRefresh is expected as INTEGER, matching its declaration in createAllTables; a
        // migration that adds it as TEXT fails this check.
        _columnsTask.put("lastRefresh", new TableInfo.Column("lastRefresh", "INTEGER", false, 0));
        _columnsTask.put("currentServerDate", new TableInfo.Column("currentServerDate", "TEXT", false, 0));
        _columnsTask.put("employeeId", new TableInfo.Column("employeeId", "TEXT", false, 0));
        _columnsTask.put("partnerCode", new TableInfo.Column("partnerCode", "TEXT", false, 0));
        _columnsTask.put("backlogInDays", new TableInfo.Column("backlogInDays", "TEXT", false, 0));
        _columnsTask.put("serverDate", new TableInfo.Column("serverDate", "TEXT", false, 0));
        _columnsTask.put("BackLogDaysThreshold", new TableInfo.Column("BackLogDaysThreshold", "TEXT", false, 0));
        // Empty sets mean the expected Task table declares no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTask = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTask = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTask = new TableInfo("Task", _columnsTask, _foreignKeysTask, _indicesTask);
        // TableInfo.read takes the actual shape of Task from the open database, so the comparison
        // reflects what the migration produced rather than what the entity declares.
        final TableInfo _existingTask = TableInfo.read(_db, "Task");
        if (! _infoTask.equals(_existingTask)) {
          throw new IllegalStateException("Migration didn't properly handle Task(pcx.indianoil.in.lpg.module.deliveryboy.database.entity.Task).\n"
                  + " Expected:\n" + _infoTask + "\n"
                  + " Found:\n" + _existingTask);
        }
        // ErrorCode is the NOT NULL key column at position 1, matching PRIMARY KEY(`ErrorCode`) in
        // createAllTables.
        final HashMap<String, TableInfo.Column> _columnsLoggingResponse = new HashMap<String, TableInfo.Column>(2);
        _columnsLoggingResponse.put("ErrorMessage", new TableInfo.Column("ErrorMessage", "TEXT", false, 0));
        _columnsLoggingResponse.put("ErrorCode", new TableInfo.Column("ErrorCode", "TEXT", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoggingResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoggingResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLoggingResponse = new TableInfo("LoggingResponse", _columnsLoggingResponse, _foreignKeysLoggingResponse, _indicesLoggingResponse);
        final TableInfo _existingLoggingResponse = TableInfo.read(_db, "LoggingResponse");
        if (! _infoLoggingResponse.equals(_existingLoggingResponse)) {
          throw new IllegalStateException("Migration didn't properly handle LoggingResponse(pcx.indianoil.in.lpg.module.deliveryboy.database.entity.LoggingResponse).\n"
                  + " Expected:\n" + _infoLoggingResponse + "\n"
                  + " Found:\n" + _existingLoggingResponse);
        }
        final HashMap<String, TableInfo.Column> _columnsAppKeys = new HashMap<String, TableInfo.Column>(3);
        // indexOfProduct is expected NOT NULL with key position 1, as declared by INTEGER PRIMARY
        // KEY AUTOINCREMENT NOT NULL.
        _columnsAppKeys.put("indexOfProduct", new TableInfo.Column("indexOfProduct", "INTEGER", true, 1));
        _columnsAppKeys.put("KeyType", new TableInfo.Column("KeyType", "TEXT", false, 0));
        _columnsAppKeys.put("AppKey", new TableInfo.Column("AppKey", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppKeys = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppKeys = new TableInfo("AppKeys", _columnsAppKeys, _foreignKeysAppKeys, _indicesAppKeys);
        final TableInfo _existingAppKeys = TableInfo.read(_db, "AppKeys");
        if (! _infoAppKeys.equals(_existingAppKeys)) {
          throw new IllegalStateException("Migration didn't properly handle AppKeys(pcx.indianoil.in.lpg.module.deliveryboy.database.entity.AppKeys).\n"
                  + " Expected:\n" + _infoAppKeys + "\n"
                  + " Found:\n" + _existingAppKeys);
        }
        // SendOTP and ValidateOTP differ only in their last flag column, isSent here and
        // isAuthenticated below, so a migration must give each table its own flag name.
        final HashMap<String, TableInfo.Column> _columnsSendOTP = new HashMap<String, TableInfo.Column>(4);
        _columnsSendOTP.put("trackingId", new TableInfo.Column("trackingId", "TEXT", false, 0));
        _columnsSendOTP.put("errorCode", new TableInfo.Column("errorCode", "TEXT", true, 1));
        _columnsSendOTP.put("errorMessage", new TableInfo.Column("errorMessage", "TEXT", false, 0));
        _columnsSendOTP.put("isSent", new TableInfo.Column("isSent", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSendOTP = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSendOTP = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSendOTP = new TableInfo("SendOTP", _columnsSendOTP, _foreignKeysSendOTP, _indicesSendOTP);
        final TableInfo _existingSendOTP = TableInfo.read(_db, "SendOTP");
        if (! _infoSendOTP.equals(_existingSendOTP)) {
          throw new IllegalStateException("Migration didn't properly handle SendOTP(pcx.indianoil.in.lpg.module.deliveryboy.database.entity.SendOTP).\n"
                  + " Expected:\n" + _infoSendOTP + "\n"
                  + " Found:\n" + _existingSendOTP);
        }
        final HashMap<String, TableInfo.Column> _columnsValidateOTP = new HashMap<String, TableInfo.Column>(4);
        _columnsValidateOTP.put("trackingId", new TableInfo.Column("trackingId", "TEXT", false, 0));
        _columnsValidateOTP.put("errorCode", new TableInfo.Column("errorCode", "TEXT", true, 1));
        _columnsValidateOTP.put("errorMessage", new TableInfo.Column("errorMessage", "TEXT", false, 0));
        _columnsValidateOTP.put("isAuthenticated", new TableInfo.Column("isAuthenticated", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysValidateOTP = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesValidateOTP = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoValidateOTP = new TableInfo("ValidateOTP", _columnsValidateOTP, _foreignKeysValidateOTP, _indicesValidateOTP);
        final TableInfo _existingValidateOTP = TableInfo.read(_db, "ValidateOTP");
        if (! _infoValidateOTP.equals(_existingValidateOTP)) {
          throw new IllegalStateException("Migration didn't properly handle ValidateOTP(pcx.indianoil.in.lpg.module.deliveryboy.database.entity.ValidateOTP).\n"
                  + " Expected:\n" + _infoValidateOTP + "\n"
                  + " Found:\n" + _existingValidateOTP);
        }
        // Last table checked; returning normally means every table matched and the open continues.
        final HashMap<String, TableInfo.Column> _columnsVendorList = new HashMap<String, TableInfo.Column>(3);
        _columnsVendorList.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsVendorList.put("State", new TableInfo.Column("State", "TEXT", false, 0));
        _columnsVendorList.put("Vendor", new TableInfo.Column("Vendor", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVendorList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVendorList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVendorList = new TableInfo("VendorList", _columnsVendorList, _foreignKeysVendorList, _indicesVendorList);
        final TableInfo _existingVendorList = TableInfo.read(_db, "VendorList");
        if (! _infoVendorList.equals(_existingVendorList)) {
          throw new IllegalStateException("Migration didn't properly handle VendorList(pcx.indianoil.in.lpg.module.deliveryboy.database.entity.VendorList).\n"
                  + " Expected:\n" + _infoVendorList + "\n"
                  + " Found:\n" + _existingVendorList);
        }
      }
    }, "ca9688a5b69ec5b82ce9f77a01abab40", "e7c5211dd23ec15f722f4d9685d256f9");
    // The helper gets the database name from the configuration, where a null name means an
    // in-memory database. It also gets the RoomOpenHelper callback, so every open, create and
    // upgrade goes through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration decides which SQLite helper implementation backs this
    // database; this method only returns what it builds.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Returns the FuelIoclDAO tied to this database, building it on the first call. The unlocked
   * check serves later calls quickly. The repeated check under the lock stops two threads that
   * both saw null from each creating a DAO.
   */
  @Override
  public FuelIoclDAO fuelIoclDAO() {
    if (_fuelIoclDAO != null) {
      return _fuelIoclDAO;
    } else {
      synchronized(this) {
        if(_fuelIoclDAO == null) {
          _fuelIoclDAO = new FuelIoclDAO_Impl(this);
        }
        return _fuelIoclDAO;
      }
    }
  }

  /**
   * Same lazy single-instance scheme as fuelIoclDAO, for SENDOTPDAO; all three getters lock on
   * this database object.
   */
  @Override
  public SENDOTPDAO sendotpdao() {
    if (_sENDOTPDAO != null) {
      return _sENDOTPDAO;
    } else {
      synchronized(this) {
        if(_sENDOTPDAO == null) {
          _sENDOTPDAO = new SENDOTPDAO_Impl(this);
        }
        return _sENDOTPDAO;
      }
    }
  }

  /**
   * Same scheme for TaskDAO; each DAO is built with this database object as its only argument.
   */
  @Override
  public TaskDAO taskDAO() {
    if (_taskDAO != null) {
      return _taskDAO;
    } else {
      synchronized(this) {
        if(_taskDAO == null) {
          _taskDAO = new TaskDAO_Impl(this);
        }
        return _taskDAO;
      }
    }
  }
}
