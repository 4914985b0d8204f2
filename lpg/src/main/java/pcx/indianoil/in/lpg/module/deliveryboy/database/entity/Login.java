/*
 * Records one login identity with two timestamps, stored by Room; only id is mapped to JSON, while
 * the two dates exist only in the local table.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

import pcx.indianoil.in.utils.DateConverter;

@Entity
public class Login {

    /**
     * Room cannot store a Date directly, so DateConverter turns it into a storable value and back.
     */
    @TypeConverters(DateConverter.class)
    private Date lastRefresh;
    @SerializedName("id")
    @Expose
    @PrimaryKey
    @NonNull
    private String id;
    @TypeConverters(DateConverter.class)
    private Date lastSyncTime;

    /**
     * This is the only constructor, so Room builds rows through it by matching parameter names to
     * fields; the dates may be null, but id must not be.
     */
    public Login(@NonNull String id, Date lastRefresh, Date lastSyncTime) {
        this.id = id;
        this.lastRefresh = lastRefresh;
        this.lastSyncTime = lastSyncTime;
    }

    /**
     * @return The id
     */
    @NonNull
    public String getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(@NonNull String id) {
        this.id = id;
    }

    public Date getLastRefresh() {
        return lastRefresh;
    }

    public void setLastRefresh(Date lastRefresh) {
        this.lastRefresh = lastRefresh;
    }

    public Date getLastSyncTime() {
        return lastSyncTime;
    }

    public void setLastSyncTime(Date lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

}
