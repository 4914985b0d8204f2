/*
 * Room entity pairing a key string with its KeyType, filled by Gson from the AppKey and KeyType
 * JSON fields.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity
public class AppKeys {

    @SerializedName("AppKey")
    @Expose
    private String AppKey;
    @SerializedName("KeyType")
    @Expose
    private String KeyType;

    public String getAppKey() {
        return AppKey;
    }

    public void setAppKey(String appKey) {
        AppKey = appKey;
    }

    public String getKeyType() {
        return KeyType;
    }

    public void setKeyType(String keyType) {
        KeyType = keyType;
    }

    @PrimaryKey (autoGenerate = true)
    @NonNull
    private int indexOfProduct;

    public int getIndexOfProduct() {
        return indexOfProduct;
    }

    public void setIndexOfProduct(int indexOfProduct) {
        this.indexOfProduct = indexOfProduct;
    }
}
