/*
 * Declares Room access to three tables: Profile and DownloadFile, both read and deleted by
 * EmployeeID, and AppKeys, which is read and cleared as a whole. Inserts replace clashing rows.
 * Each table has a LiveData read for observers, and Profile and DownloadFile also have synchronous
 * lookups that return null when the employee has no row.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.AppKeys;
import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.DownloadFile;
import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.Profile;

@Dao
public interface ProfileDAO {

    // Table - Profile
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addProfile(Profile profile);

    @Query("SELECT * FROM Profile WHERE EmployeeID = :employeeID")
    LiveData<Profile> getDBEmployeeProfile(String employeeID);

    @Query("DELETE FROM Profile WHERE EmployeeID = :employeeID")
    void deleteEmployeeProfile(String employeeID);

    @Query("SELECT * FROM Profile where EmployeeID = :employeeID")
    Profile hasProfile(String employeeID);

    /**
     * Changes only the image column of an existing row and does nothing when the employee has no
     * Profile row, so addProfile must run first for the image to be stored.
     */
    @Query("UPDATE Profile SET ProfileImage = :ProfileImage where EmployeeID = :employeeID")
    void updateProfileImage(byte[] ProfileImage, String employeeID);

    // Table - Profile Download
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addProfileImage(DownloadFile downloadFile);

    @Query("SELECT * FROM DownloadFile WHERE EmployeeID = :employeeID")
    LiveData<DownloadFile> getDBEmployeeProfileImage(String employeeID);

    @Query("SELECT * FROM DownloadFile WHERE EmployeeID = :employeeID")
    DownloadFile isProfileImageExists(String employeeID);

    @Query("DELETE FROM DownloadFile WHERE EmployeeID = :employeeID")
    void deleteEmployeeProfileImage(String employeeID);


    // Table - AppKeys
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addAppKeys(AppKeys appKeys);

    @Query("SELECT * FROM AppKeys")
    LiveData<List<AppKeys>> getAppKeys();

    @Query("DELETE FROM AppKeys")
    void deleteAppKeys();
}
