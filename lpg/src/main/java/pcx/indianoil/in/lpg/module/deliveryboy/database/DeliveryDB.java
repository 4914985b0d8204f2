/*
 * Declares the Room database at schema version 64 over six tables: delivery tasks, logging
 * responses, app keys, OTP send results, OTP validation results and vendor lists. It hands out the
 * three DAOs through which the rest of the module reads and writes those tables.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import pcx.indianoil.in.lpg.module.deliveryboy.database.dao.FuelIoclDAO;
import pcx.indianoil.in.lpg.module.deliveryboy.database.dao.SENDOTPDAO;
import pcx.indianoil.in.lpg.module.deliveryboy.database.dao.TaskDAO;
import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.AppKeys;
import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.LoggingResponse;
import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.SendOTP;
import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.Task;
import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.ValidateOTP;
import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.VendorList;

/**
 * Changing the columns of any listed entity without raising this version makes the schema check on
 * open fail.
 */
@Database(entities = {Task.class, LoggingResponse.class, AppKeys.class, SendOTP.class, ValidateOTP.class, VendorList.class}, version = 64)
public abstract class DeliveryDB extends RoomDatabase {

    public abstract FuelIoclDAO fuelIoclDAO();

    public abstract SENDOTPDAO sendotpdao();

    public abstract TaskDAO taskDAO();
}
