/*
 * Declares the Room queries for five tables used when creating an order: NewOrderTask rows keyed
 * by ConsumerId, ProductType rows with an isSelected flag, CashMemo rows looked up by OrderNumber,
 * an AddMobileNumber response and a RefillCylinder record. Each insert replaces a row that clashes
 * on its key, and each delete empties its whole table. Reads come back as LiveData, so observers
 * get a fresh value whenever the table changes; a single-row read yields null while nothing
 * matches.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.AddMobileNumber;
import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.CashMemo;
import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.NewOrderTask;
import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.ProductType;
import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.RefillCylinder;

/**
 * updateNewOrderDetails and updateProductTypeStatus only change rows that already exist, so
 * running either before the matching add touches zero rows. getSelectedProductType returns one row
 * matching both ConsumerId and the flag, so if several products of a consumer are marked selected
 * only one reaches observers. getAddMobileNumberResponse and getRefillCylinder likewise expose
 * only the first row.
 */
@Dao
public interface CreateOrderDAO {

    // NewOrderTask
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addOrder(NewOrderTask addOrder);

    // NewOrderTask
    @Query("SELECT * FROM NewOrderTask WHERE ConsumerId = :lpgId")
    LiveData<NewOrderTask> getDBNewOrderTask(String lpgId);

    // NewOrderTask
    @Query("UPDATE NewOrderTask SET orderNumberCreated = :orderNo, " +
            "cashMemoCreated = :cashMemo WHERE ConsumerId = :lpgId")
    void updateNewOrderDetails(String orderNo, String cashMemo, String lpgId);

    // NewOrderTask
    @Query("DELETE FROM NewOrderTask")
    void deleteNewOrderTask();

    // ProductType
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addProductType(ProductType addProduct);

    // ProductType
    @Query("SELECT * FROM ProductType")
    LiveData<List<ProductType>> getDBProductTypeList();

    // ProductType
    @Query("SELECT * FROM ProductType WHERE ConsumerId = :id AND isSelected = :status")
    LiveData<ProductType> getSelectedProductType(String id, boolean status);

    // ProductType
    @Query("UPDATE ProductType SET isSelected = :selected WHERE ProductId = :id")
    void updateProductTypeStatus(String id, boolean selected);

    // ProductType
    @Query("DELETE FROM ProductType")
    void deleteProductType();

    // CashMemo
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addCashMemo(CashMemo cashMemo);

    // CashMemo
    @Query("SELECT * FROM CashMemo WHERE OrderNumber = :OrderNumber")
    LiveData<CashMemo> getCashMemoGenerated(String OrderNumber);

    // CashMemo
    @Query("DELETE FROM CashMemo")
    void deleteCashMemo();

    // AddMobileNumber
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addMobileNumber(AddMobileNumber addMobileNumber);

    // AddMobileNumber
    @Query("DELETE FROM AddMobileNumber")
    void deleteAddMobileNumber();

    // AddMobileNumber
    @Query("SELECT * FROM AddMobileNumber")
    LiveData<AddMobileNumber> getAddMobileNumberResponse();

    // RefillCylinder
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addRefillCylinder(RefillCylinder refillCylinder);

    // RefillCylinder
    @Query("SELECT * FROM RefillCylinder")
    LiveData<RefillCylinder> getRefillCylinder();

    // RefillCylinder
    @Query("DELETE FROM RefillCylinder")
    void deleteRefillCylinder();
}
