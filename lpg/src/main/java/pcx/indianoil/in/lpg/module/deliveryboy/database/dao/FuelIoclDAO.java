/*
 * Declares the Room operations on the VendorList table: a replace-on-conflict insert of one row, a
 * LiveData of all rows that refreshes when the table changes, and a delete of every row.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.VendorList;

@Dao
public interface FuelIoclDAO {

    // Vendor List Insert & Select
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addVendorList(VendorList vendorList);

    @Query("SELECT * FROM VendorList")
    LiveData<List<VendorList>> getVendorList();

    @Query("DELETE FROM VendorList")
    void clearVendorList();
}
